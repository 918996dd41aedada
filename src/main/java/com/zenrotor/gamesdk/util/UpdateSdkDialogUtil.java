/*
 * Shows a modal update dialog that describes a new version and lets the user exit the app or
 * download and install the APK. showDialog rebuilds the dialog through init each time it is
 * called. The update button starts DownloadUtils.download, and its listener callbacks, which run
 * on OkHttp's thread, are posted back through handler before they touch views. When the download
 * succeeds, the installer is launched; when it fails, the button is enabled again so the user can
 * retry.
 */
package com.zenrotor.gamesdk.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.zenrotor.gamesdk.listener.UpdateDownloadListener;
import com.zenrotor.gamesdk.model.UpInfo;

import java.io.File;

public class UpdateSdkDialogUtil {

    private View view;
    private Context mContext;
    private TextView btn_exit;
    private TextView btn_update;
    private TextView txt_content;
    private ProgressBar progressBar;
    private Dialog mDialog;
    private UpInfo mUpInfo;
    private String mFileName = "";
    /**
     * Created with the looper of the thread that builds this object, so callbacks posted to it run
     * there; views may only be touched if that thread is the UI thread.
     */
    private Handler handler = new Handler();

    public UpdateSdkDialogUtil(Context context, UpInfo upInfo, String fileName) {
        mUpInfo = upInfo;
        mFileName = fileName;
        mContext = context;
    }

    // 取消升级
    public void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    // 初始化渲染升级框
    public void init() {
        mDialog = new Dialog(mContext, MResource.getIdByName(mContext, "R.style.huo_sdk_customDialog"));
        // Neither back presses nor outside touches close the dialog, which leaves exit or update
        // as the only ways out.
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        LayoutInflater inflater = LayoutInflater.from(mContext);
        view = inflater.inflate(MResource.getIdByName(mContext, "R.layout.huo_sdk_update_dialog"), null);
        txt_content = view.findViewById(MResource.getIdByName(mContext, "R.id.huo_update_content"));
        btn_exit = view.findViewById(MResource.getIdByName(mContext, "R.id.huo_update_exit"));
        btn_update = view.findViewById(MResource.getIdByName(mContext, "R.id.huo_update_btn"));
        progressBar = view.findViewById(MResource.getIdByName(mContext, "R.id.huo_update_progressbar"));
        btn_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ends the whole process instead of just dismissing the dialog.
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(0);
            }
        });

        // Throws if upInfo was null, because the content is read here and not in the constructor.
        txt_content.setText(mUpInfo.getContent());
        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                downloadApk();
            }
        });
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 将xml布局添加到dialog中
        mDialog.setContentView(view);
        Window window = mDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
    }

    // 显示升级框
    public void showDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // Builds new views and listeners on every show, so state left by an earlier dialog, such
        // as progress, is dropped.
        init();
        if (mDialog != null) {
            mDialog.show();
        }
    }

    private void downloadApk() {
        progressBar.setVisibility(View.VISIBLE);
        // The button is disabled to block a second download while one is running. Only onFailure
        // and onSuccess enable it again.
        btn_update.setEnabled(false);
        DownloadUtils.download(mContext, mUpInfo.getDown_url(), mFileName, new UpdateDownloadListener() {
            @Override
            public void onFailure() {
                Logger.e("UpdateSdk onFailure：");
                // Posted to the handler because OkHttp calls this from its worker thread, and
                // Android views can't be changed from there.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        btn_update.setEnabled(true);
                        progressBar.setVisibility(View.GONE);
                        Toast.makeText(mContext, "下载APP失败！", Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onProgress(int progress) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Receives the 0 to 100 values computed in DownloadUtils.download.
                        progressBar.setProgress(progress);
                    }
                });
            }

            @Override
            public void onSuccess(File file) {
                Logger.e("UpdateSdk onSuccess：");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The progress bar stays visible after success, and installApk opens the
                        // system installer for the saved file.
                        btn_update.setEnabled(true);
                        DownloadUtils.installApk(mContext, file);
                    }
                });
            }
        });

    }

}
