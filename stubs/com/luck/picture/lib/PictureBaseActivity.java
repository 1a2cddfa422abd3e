// Stand-in for PictureSelector 2.2: com.luck.picture.lib.PictureBaseActivity
// (base of the picker screens: a context field and the "please wait" dialog).
package com.luck.picture.lib;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.luck.picture.lib.dialog.PictureDialog;

public class PictureBaseActivity extends FragmentActivity {

    protected Context mContext;
    protected PictureDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This only sets the context. The library's onCreate also loads the picker's config.
        mContext = this;
        super.onCreate(savedInstanceState);
    }

    protected void showPleaseDialog() {
        if (!isFinishing()) {
            dismissDialog();
            dialog = new PictureDialog(this);
            dialog.show();
        }
    }

    protected void dismissDialog() {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
