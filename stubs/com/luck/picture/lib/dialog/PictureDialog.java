// Stand-in for PictureSelector 2.2: com.luck.picture.lib.dialog.PictureDialog (the "please wait" spinner).
package com.luck.picture.lib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

/**
 * A bare ProgressBar, not the library's styled dialog layout.
 */
public class PictureDialog extends Dialog {
    public PictureDialog(Context context) {
        super(context);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        setContentView(new ProgressBar(context));
    }
}
