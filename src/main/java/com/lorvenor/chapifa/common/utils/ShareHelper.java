package com.lorvenor.chapifa.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.lorvenor.chapifa.base.share.ShareCallback;
import com.lorvenor.chapifa.common.view.SharePopupWindow;

/**
 * A screen's WeChat share (and WeChat login) helper: the share popup for a typed item (the server
 * gives the link for type and id) or a bitmap, the WeChat API and its result receiver. release()
 * in onDestroy.
 */
public class ShareHelper {

    private final WXShare wxShare;
    private final SharePopupWindow sharePopup;

    /** Told when a share target in the popup is tapped. */
    public interface ShareClickListener extends SharePopupWindow.onShareClick {
    }

    public ShareHelper(Context context) {
        this.wxShare = new WXShare(context);
        this.sharePopup = new SharePopupWindow(context);
    }

    public void setShareModel(ShareCallback callback) {
        wxShare.setListener(callback);
    }

    public void setShareListener(ShareCallback callback) {
        setShareModel(callback);
    }

    public void setShareListener(ShareClickListener listener) {
        sharePopup.setOnShareClickListener(listener);
    }

    public void showSharePopup(View anchor, String type, String id) {
        sharePopup.setData(wxShare, type, id);
        sharePopup.show(anchor);
    }

    public void showShare(View anchor, String type, String id) {
        showSharePopup(anchor, type, id);
    }

    public void showBitmapSharePopup(View anchor, Bitmap bitmap) {
        sharePopup.setBitmap(wxShare, bitmap);
        sharePopup.show(anchor);
    }

    /** Closes the popup, e.g. when the screen comes back. */
    public void reset() {
        sharePopup.dismiss();
    }

    public void release() {
        sharePopup.dismiss();
        wxShare.unregister();
    }
}
