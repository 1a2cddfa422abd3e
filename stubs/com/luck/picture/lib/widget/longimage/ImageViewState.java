// Stand-in for PictureSelector 2.2: com.luck.picture.lib.widget.longimage.ImageViewState
// (scale, centre and orientation to restore; wraps the served library's ImageViewState).
package com.luck.picture.lib.widget.longimage;

import android.graphics.PointF;

public class ImageViewState {

    final com.davemorrissey.labs.subscaleview.ImageViewState state;

    public ImageViewState(float scale, PointF center, int orientation) {
        state = new com.davemorrissey.labs.subscaleview.ImageViewState(scale, center, orientation);
    }
}
