// Stand-in for PictureSelector 2.2: com.luck.picture.lib.widget.longimage.ImageSource
// (the picture lib's copy of SubsamplingScaleImageView; this one wraps the served library's ImageSource).
package com.luck.picture.lib.widget.longimage;

import android.graphics.Bitmap;

public final class ImageSource {

    final com.davemorrissey.labs.subscaleview.ImageSource source;

    private ImageSource(com.davemorrissey.labs.subscaleview.ImageSource source) {
        this.source = source;
    }

    /** A bitmap the caller keeps; the view won't recycle it. */
    public static ImageSource cachedBitmap(Bitmap bitmap) {
        return new ImageSource(com.davemorrissey.labs.subscaleview.ImageSource.cachedBitmap(bitmap));
    }
}
