/*
 * Declares version-check and download operations; OkHttpUpdateApi uses checkVersion's first
 * argument as the URL to post to.
 */
package com.lorvenor.chapifa.common.update;

import java.io.File;

public interface UpdateApi {
    void checkVersion(String version,VersionListener versionListener);

    void download(String url, File file, DownloadListener downloadListener);
}
