// Stand-in for PictureSelector 2.2: com.luck.picture.lib.photoview.OnViewTapListener.
package com.luck.picture.lib.photoview;

import android.view.View;

public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
