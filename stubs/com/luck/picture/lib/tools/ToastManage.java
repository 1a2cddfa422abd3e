// Stand-in for PictureSelector 2.2: com.luck.picture.lib.tools.ToastManage (a short toast).
package com.luck.picture.lib.tools;

import android.content.Context;
import android.widget.Toast;

public class ToastManage {
    public static void s(Context mContext, String s) {
        Toast.makeText(mContext.getApplicationContext(), s, Toast.LENGTH_SHORT).show();
    }
}
