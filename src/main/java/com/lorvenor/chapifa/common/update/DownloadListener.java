/*
 * Receives download outcomes, each delivered on the main thread by OkHttpUpdateApi, with progress
 * as a percentage.
 */
package com.lorvenor.chapifa.common.update;

import java.io.File;

public interface DownloadListener {

    public void onFailure(Throwable throwable);

    public void onProgress(int progress);

    public void onComplete(File file);
}
