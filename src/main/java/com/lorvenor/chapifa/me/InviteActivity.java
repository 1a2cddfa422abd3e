/*
 * Builds an invitation screen that shows a QR code of the user's stored share URL and sends that
 * URL to WeChat. initData2 reads the URL, composes a title and description from the app name and
 * the user's nickname, and starts a worker thread that renders the QR bitmap and posts it back to
 * the UI thread. The two WeChat buttons call shareWebpage with flag 0 or 1, while the share button
 * and a long press on the QR code open a lazily created ShareDialog. ShareHelper's listener
 * reports results with toasts, and onDestroy recycles the QR bitmap.
 */
package com.lorvenor.chapifa.me;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.lorvenor.chapifa.MyApplication;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.common.utils.AppUtils;
import com.lorvenor.chapifa.common.utils.ShareHelper;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.view.ShareDialog;
import com.lorvenor.chapifa.mvp.listener.ShareCallback;
import com.lorvenor.chapifa.image.Constants;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.yzq.zxinglibrary.encode.CodeCreator;

public class InviteActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Read by QrCodeRunnable on the worker thread, so it must be assigned before that thread
     * starts.
     */
    String shareUrl = "";
    /**
     * Written on the worker thread, shown on the UI thread, and recycled in onDestroy; it stays
     * null until generation finishes.
     */
    Bitmap qrBitmap;
    private String shareTitle = "";
    private String shareDescription = "";
    private String shopName = "";
    private ShareDialog shareDialog;
    private ShareHelper shareHelper;

    public static Intent newIntent(Context context) {
        return new Intent(context, InviteActivity.class);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_invite;
    }

    @Override
    protected int getBackgroundRes() {
        return R.color.white;
    }

    @Override
    protected int getBackIconRes() {
        return R.drawable.icon_back_black;
    }

    @Override
    protected String getTitle2() {
        return "分享有赏";
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {

        shareUrl = UserPrefs.getShareUrl();
        shareTitle = AppUtils.getAppName(this) + "送您888元新人大礼包";
        // The "专业茶商城" suffix is added only when Constants.APP_PACKAGE equals "com.lorvenor.chapifa".
        // Any other package shows the bare app name.
        if ("com.lorvenor.chapifa".equals(Constants.APP_PACKAGE)) {
            shopName = AppUtils.getAppName(this) + "-专业茶商城";
        } else {
            shopName = AppUtils.getAppName(this);
        }
        // With a nickname of "Ann", the text embeds "Ann" followed by shopName inside the fixed
        // invitation sentence.
        shareDescription = "好友" + UserPrefs.getNickName() + "给您推荐" + shopName + "并奉上【888元大礼包】,点击领取";
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        QMUILinearLayout layout = (QMUILinearLayout) findViewById(R.id.share);
        // Rounds the share card to a 5dp radius and gives it shadow elevation 6 at alpha 0.8.
        layout.setRadiusAndShadow(QMUIDisplayHelper.dp2px(this, 5), 6, 0.8f);
        ImageView iv_qrcode = (ImageView) findViewById(R.id.qrcode);
        // QR encoding runs off the main thread, and the result is put into the view later through
        // runOnUiThread.
        new Thread(new QrCodeRunnable(this, iv_qrcode)).start();
        iv_qrcode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {

                showShareDialog();
                return false;
            }
        });
        // Results only show toasts; onStart and onResult do nothing.
        shareHelper = new ShareHelper(this);
        shareHelper.setShareListener(new ShareCallback() {
            @Override
            public void onStart(String platform) {

            }

            @Override
            public void onSuccess() {
                ToastUtils2.show(getApplicationContext(), "分享成功");

            }

            @Override
            public void onCancel() {
                ToastUtils2.show(getApplicationContext(), "分享取消");

            }

            @Override
            public void onError(String messageRes) {
                ToastUtils2.show(getApplicationContext(), "分享失败");

            }

            @Override
            public void onResult(String result) {

            }
        });
        findViewById(R.id.tv_share).setOnClickListener(this);
        findViewById(R.id.wxhy).setOnClickListener(this);
        findViewById(R.id.wxpyq).setOnClickListener(this);
    }

    /**
     * 微信网页分享
     *
     * @param flag        0:微信好友;1:微信朋友圈
     */
    public void shareWebpage(int flag, Context mActivity,
                             String webpageUrl, String title, String description) {
        // The message carries the page URL, title, description and the launcher icon as a
        // thumbnail.
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webpageUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        Bitmap thumb = BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.ic_launcher);
        msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the request's transaction tag.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // Flag 0 picks a chat session; any other value, not only 1, picks the timeline.
        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        // Sent through the app-wide API object in MyApplication; the return value of sendReq is
        // not checked here.
        MyApplication.wxApiAlt.sendReq(req);

    }

    private void showShareDialog() {

        // The dialog is created on the first request and the same instance is shown afterwards.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this);
        }
        shareDialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wxhy:
                shareWebpage(0, this, shareUrl, shareTitle, shareDescription);
                break;
            case R.id.wxpyq:
                shareWebpage(1, this, shareUrl, shareTitle, shareDescription);
                break;
            case R.id.tv_share:
                showShareDialog();
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The bitmap is null if the worker has not finished, so it is recycled only when one
        // exists.
        if (qrBitmap != null) {
            qrBitmap.recycle();
        }
    }

    /**
     * Keeps explicit activity and view references, yet writes qrBitmap straight into the enclosing
     * activity.
     */
    private class QrCodeRunnable implements Runnable {
        final InviteActivity activity;
        final ImageView imageView;

        QrCodeRunnable(InviteActivity activity, ImageView imageView) {

            this.activity = activity;
            this.imageView = imageView;
        }

        @Override
        public void run() {

            // Width and height are both QMUIDisplayHelper.dp2px(activity, 218), so the code comes out square.
            qrBitmap = CodeCreator.createQRCode(shareUrl,
                    QMUIDisplayHelper.dp2px(activity, 218), QMUIDisplayHelper.dp2px(activity, 218), null);
            // ImageView updates must happen on the UI thread, hence the hop through runOnUiThread.
            activity.runOnUiThread(new UpdateImageRunnable(this));
        }

        private class UpdateImageRunnable implements Runnable {
            final QrCodeRunnable parent;

            UpdateImageRunnable(QrCodeRunnable parent) {
                this.parent = parent;
            }

            @Override
            public void run() {

                // Reads the bitmap back from the activity field that run() just assigned.
                parent.imageView.setImageBitmap(parent.activity.qrBitmap);
            }
        }
    }
}
