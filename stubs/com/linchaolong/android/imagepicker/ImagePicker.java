// Stand-in for linchaolong ImagePicker com.linchaolong.android.imagepicker.ImagePicker: the chooser's title and
// crop switch, and the permission result hook. The app starts no chooser through it, so the settings change
// nothing, no request of its own is ever waiting for a permission and the results pass by.
package com.linchaolong.android.imagepicker;

import android.app.Activity;

public class ImagePicker {
    public void setTitle(CharSequence title) {
    }

    public void setCropImage(boolean cropImage) {
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    }
}
