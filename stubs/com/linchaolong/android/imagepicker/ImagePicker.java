// Stand-in for linchaolong ImagePicker com.linchaolong.android.imagepicker.ImagePicker: the chooser's title and
// crop switch, and the permission result hook. The app starts no chooser through it, so no request of its own
// is ever waiting for a permission and the results pass by.
package com.linchaolong.android.imagepicker;

import android.app.Activity;

public class ImagePicker {
    private CharSequence mTitle;
    private boolean mCropImage;

    public void setTitle(CharSequence title) {
        mTitle = title;
    }

    public void setCropImage(boolean cropImage) {
        mCropImage = cropImage;
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }
}
