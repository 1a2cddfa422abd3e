/*
 * Produces a blurred Bitmap with RenderScript's intrinsic Gaussian blur, working on a copy resized
 * to the given width and height.
 */
package com.lorvenor.chapifa.common.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public class BlurUtils {


    /**
     * 高斯模糊
     *
     * @param context
     * @param bmOrg   源图片
     * @param radius  图片的模糊度
     * @param width   缩放后的宽
     * @param height  缩放后的高
     * @return 模糊处理后的bitmap
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static Bitmap blurBitmap(Context context, Bitmap bmOrg, float radius, int width, int height) {
        // Blurring the scaled copy makes the work and the result size depend on width and height
        // rather than on the source size.
        Bitmap bmOriginalScaled = Bitmap.createScaledBitmap(bmOrg, width, height, false);
        Bitmap bmOriginalBlurred = Bitmap.createBitmap(bmOriginalScaled);
        RenderScript rs = RenderScript.create(context);
        // U8_4 means four 8-bit channels per pixel, which matches ARGB_8888 bitmaps.
        ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation blurInput = Allocation.createFromBitmap(rs, bmOriginalScaled);
        Allocation blurOutput = Allocation.createFromBitmap(rs, bmOriginalBlurred);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // ScriptIntrinsicBlur accepts radii above 0 and up to 25; other values make setRadius
            // throw.
            blur.setRadius(radius);
        }
        blur.setInput(blurInput);
        blur.forEach(blurOutput);
        blurOutput.copyTo(bmOriginalBlurred);
        // The allocations, script and context hold native memory, so they are destroyed once the
        // result has been copied back into the bitmap.
        blurInput.destroy();
        blurOutput.destroy();
        blur.destroy();
        rs.destroy();
        return bmOriginalBlurred;
    }
}
