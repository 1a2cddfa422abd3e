/*
 * Keeps a single static ProgressDialog that show replaces and dismiss cancels. Because the field
 * is shared by every caller, a dismiss from any screen closes whichever dialog was shown last.
 */
package com.lorvenor.chapifa.common.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

public class LoadingDialogUtils {
    private static ProgressDialog progressDialog;

    /**
     * Does nothing when no dialog has been shown yet or the last one is no longer showing.
     */
    public static void dismiss(){
        if (progressDialog==null){
            return;
        }else {
            if (progressDialog.isShowing()){
                progressDialog.cancel();
            }
        }
    }

    public static void show(Context context,String msg){
        try {
            // A dialog still showing is dismissed, not cancelled: its cancel listener runs later
            // and would cancel the new dialog held in progressDialog by then.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            progressDialog = new ProgressDialog(context);
            // Not cancelable, so the back key does not close it; only dismiss or a later show
            // removes it.
            progressDialog.setCancelable(false);
            progressDialog.setMessage(msg);
            progressDialog.show();
            progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    progressDialog.cancel();
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Alias of show; dismissLoading below delegates to dismiss in the same way.
     */
    public static void showLoading(Context context, String msg) {
        show(context, msg);
    }

    public static void dismissLoading() {
        dismiss();
    }
}
