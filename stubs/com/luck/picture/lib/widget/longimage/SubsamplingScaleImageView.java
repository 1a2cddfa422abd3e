// Stand-in for PictureSelector 2.2: com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView
// (the picture lib's copy of the long-image view). Built on the served
// com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView, which does the zoom and pan.
package com.luck.picture.lib.widget.longimage;

import android.content.Context;
import android.util.AttributeSet;

public class SubsamplingScaleImageView extends com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView {

    public SubsamplingScaleImageView(Context context) {
        super(context);
    }

    public SubsamplingScaleImageView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    public final void setImage(ImageSource imageSource, ImageViewState state) {
        setImage(imageSource.source, state == null ? null : state.state);
    }
}
