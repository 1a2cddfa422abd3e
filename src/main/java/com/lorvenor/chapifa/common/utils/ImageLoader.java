package com.lorvenor.chapifa.common.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * ImageLoader3 under the name the product pages and the red packet use, plus a local file and a
 * fixed-size load.
 */
public class ImageLoader extends ImageLoader3 {

    public static void loadImageWithSize(Context context, String uri, ImageView img, int width, int height) {
        loadSizedImage(context, uri, img, width, height);
    }

    /** A picture from a file on the device. */
    public static void loadLocalImage(Context context, String path, ImageView img) {
        Glide.with(context).load(new File(path)).into(img);
    }
}
