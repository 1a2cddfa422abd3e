// Stand-in for PictureSelector 2.2: com.luck.picture.lib.config.PictureMimeType
// (what the picker lists, and tests on a media's path and type).
package com.luck.picture.lib.config;

import com.luck.picture.lib.entity.LocalMedia;

public final class PictureMimeType {

    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    public static boolean isGif(String pictureType) {
        return pictureType != null && (pictureType.equals("image/gif") || pictureType.equals("image/GIF"));
    }

    public static boolean isHttp(String path) {
        return path != null && (path.startsWith("http") || path.startsWith("https"));
    }

    /** Taller than three times its width. */
    public static boolean isLongImg(LocalMedia media) {
        return media != null && media.getHeight() > media.getWidth() * 3;
    }
}
