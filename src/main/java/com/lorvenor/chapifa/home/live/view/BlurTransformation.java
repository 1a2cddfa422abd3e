/*
 * Glide bitmap transformation that passes each bitmap to BlurUtils with a fixed radius of 25 and
 * half the requested output size, using the Context kept from construction for that call.
 */
package com.lorvenor.chapifa.home.live.view;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.lorvenor.chapifa.common.utils.BlurUtils;

import java.security.MessageDigest;

/**
 * Blurs the image, scaled to half of the target size.
 */
public class BlurTransformation extends BitmapTransformation {
    private Context context;

    public BlurTransformation(Context context) {
        this.context = context;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
        // The casts truncate, so a 301 by 200 target becomes 150 by 100; the pool argument is not
        // used here.
        return BlurUtils.blurBitmap(context, bitmap, 25.0F, (int) (outWidth * 0.5), (int) (outHeight * 0.5));
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}
