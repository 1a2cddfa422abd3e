/*
 * Resolves directories on external storage for saved photos and downloads, creating them when they
 * are missing. getPhotoDirectory falls back to the app's external files directory when the shared
 * folder cannot be made. getFilePath builds a per-namespace file path on top of it.
 */
package com.lorvenor.chapifa.common.utils;

import android.content.Context;
import android.os.Environment;

import com.lorvenor.chapifa.MyApplication;

import java.io.File;

public class StorageUtils {

    private static final String EXTERNAL_STORAGE_PATH;
    static {
        EXTERNAL_STORAGE_PATH = Environment.getExternalStorageDirectory().getPath();
    }
    public static String getPhotoDirectory(){
        String path = Environment.getExternalStorageDirectory() +"/chadianPhoto/";
        File file = new File(path);
        if (!file.exists()) {
            // mkdirs returns false when creation fails. The fallback path also ends with a slash,
            // so callers can append file names directly.
            if (!file.mkdirs()) {
                return MyApplication.getInstance().getExternalFilesDir(null).getAbsolutePath()+"/";
            }
        }
        return path;
    }
    public static String getFilePath(String nameSpace, String fileName) {
        // nameSpace is appended with no separator, so the caller supplies the trailing one.
        // Example: "avatar/" and "a.jpg" give the photo directory followed by "avatar/a.jpg". If
        // that folder cannot be made, the file goes straight into the photo directory.
        String path = getPhotoDirectory() + nameSpace;

        File file = new File(path);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                return getPhotoDirectory() + fileName;
            }
        }
        return path + fileName;
    }

    /**
     * 获得系统默认下载目录
     * @param context 上下文
     * @return
     */
    public static String getDownloadDirectory(Context context) {
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // Example: package com.x gives the subpath com.x/chadian under the public Downloads
        // folder. The mkdirs result is not checked, and the path is returned either way.
        String subPath = String.format("%s%schadian", context.getPackageName(), File.separator);

        File ret = new File(downloads, subPath);
        if (!ret.exists()) {
            ret.mkdirs();
        }
        return ret.getAbsolutePath();
    }
}
