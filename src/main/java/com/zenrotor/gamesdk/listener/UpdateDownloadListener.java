/*
 * Callback contract for an update download: it reports progress, then either the downloaded file
 * or a failure.
 */
package com.zenrotor.gamesdk.listener;

import java.io.File;

public interface UpdateDownloadListener {

    void onProgress(int progress);

    void onSuccess(File file);

    void onFailure();
}
