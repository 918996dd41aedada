/*
 * FileProvider subclass whose helper builds content URIs with the authority packageName +
 * ".huo.fileprovider", the same authority DownloadUtils.installApk uses.
 */
package com.zenrotor.gamesdk.util;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

public class HuoFileProvider extends FileProvider {

    public static Uri getUriForFile(Context context, File file) {
        return getUriForFile(context, context.getApplicationContext().getPackageName() + ".huo.fileprovider", file);
    }
    @Override
    public boolean onCreate() {
        return true;
    }
}
