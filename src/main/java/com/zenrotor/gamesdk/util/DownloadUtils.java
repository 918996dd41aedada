/*
 * Downloads a file over HTTP into the app's external files directory, reporting progress, the
 * saved file or a failure to an UpdateDownloadListener, and opens a downloaded APK with the system
 * installer. download queues the request on one OkHttpClient that all calls share, so the listener
 * runs on OkHttp's worker thread. installApk chooses a content URI or a file URI depending on the
 * API level.
 */
package com.zenrotor.gamesdk.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import com.zenrotor.gamesdk.listener.UpdateDownloadListener;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 简单封装版Http下载工具类
 */
public class DownloadUtils {

    /**
     * Created on the first download call and reused after that, so every download shares one
     * client.
     */
    private static OkHttpClient okHttpClient;

    public static void download(final Context context, final String url, final String fileName, final UpdateDownloadListener callback) {
        // Resolved before the request is sent, so the file is saved as savePath/fileName and the
        // FileOutputStream overwrites any existing file with that name.
        final String savePath = context.getExternalFilesDir("").getAbsolutePath();
        final Request request = new Request.Builder()
                .url(url)
                .build();

        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }

        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Logger.e("DownloadUtils onFailure：" + e.getMessage());
                callback.onFailure();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                byte[] buf = new byte[1024];
                int len;
                // A missing body or a non-2xx status ends the call with onFailure only, with no
                // progress or success callback.
                if (response.body() == null || !response.isSuccessful()) {
                    callback.onFailure();
                    Logger.e("DownloadUtils onFailure response.body null or code：" + response.code());
                    return;
                }

                //储存下载文件的目录
                File dir = new File(savePath);
                if (!dir.exists()) {
                    dir.mkdirs();
                }

                // contentLength is -1 when the server sends no length, and the formula below then
                // reports 0 for the whole download.
                long total = response.body().contentLength();
                File file = new File(savePath + "/" + fileName);

                if (dir.mkdirs()) {
                    file.createNewFile();
                }
                long sum = 0;
                try (InputStream is = response.body().byteStream();
                     FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    Logger.e("保存路径：" + file);
                    while ((len = is.read(buf)) != -1) {
                        fileOutputStream.write(buf, 0, len);
                        sum += len;
                        // With total 2,000,000 and sum 500,000 this gives 0.25 * 100 = 25, and it
                        // is sent after every chunk of up to 1024 bytes.
                        int progress = total > 0 ? (int) (sum * 1.0f / total * 100) : 0;
                        callback.onProgress(progress);
                    }
                    fileOutputStream.flush();
                    //下载完成
                    callback.onSuccess(file);
                } catch (Exception e) {
                    // A read or write error ends in onFailure, and the partly written file is not
                    // deleted.
                    Logger.e("DownloadUtils onFailure Exception：" + e.getMessage());
                    callback.onFailure();
                }
            }
        });
    }

    public static void installApk(Context context, File file) {

        Intent intent = new Intent(Intent.ACTION_VIEW);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // From API 24 the APK is shared through a FileProvider content URI, and the installer
            // is given read access to it.
            Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".huo.fileprovider", file);
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }
}
