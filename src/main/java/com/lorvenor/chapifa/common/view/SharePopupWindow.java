/*
 * Builds a bottom-sliding share sheet with two buttons, and shares either a stored bitmap or a
 * titled web link through a WXShare instance. Callers first pick a mode with setBitmap or setData,
 * then call show. A button tap reaches onClick. In bitmap mode the image is shrunk and compressed
 * with bitmap2Bytes, then handed to shareImage. In data mode the link fields come either from JSON
 * held in id or from a server request in getShareInfo, and ShareToWx loads the icon and calls
 * shareWebpage. The first button passes flag 0 and the second passes 1.
 */
package com.lorvenor.chapifa.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ShareInfoBean;
import com.lorvenor.chapifa.bean.ShareModel;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.GsonUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.WXShare;
import com.lorvenor.chapifa.image.UrlUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.ByteArrayOutputStream;

import okhttp3.Call;

public class SharePopupWindow implements View.OnClickListener {
    private WXShare wxShare;
    private final Context context;
    private CommonPopWindow sharePop;
    /**
     * When type is "5", id holds a JSON string that is parsed into ShareInfoBean. For any other
     * type, type and id are posted to the share-info endpoint.
     */
    private String type;
    private String id;
    /**
     * Chooses between the two share modes: setBitmap sets it to true and setData sets it to false,
     * so the last of those calls decides what a tap shares.
     */
    private boolean isShareBitMap = false;
    private Bitmap shareBitmap;
    /**
     * Optional listener, called from onClick once a share has been started.
     */
    private onShareClick osc;

    public SharePopupWindow(Context context) {
        this.context = context;
        // The popup is full width and wraps its height, with a dimmed background. Its view-click
        // callback is the only route by which the inflated sharelay view reaches initView, so the
        // buttons get no listener without it.
        sharePop = CommonPopWindow.newBuilder().setView(R.layout.sharelay).setBackgroundDrawable(
                new BitmapDrawable()).setSize(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT).setBackgroundDarkEnable(true)
                .setBackgroundAlpha(0.8f)
                .setAnimationStyle(R.style.DialogAnimationFromBottom)
                .setViewOnClickListener(new CommonPopWindow.ViewClickListener() {
                    @Override
                    public void getChildView(PopupWindow popupwindow, View view, int layoutResId) {
                        switch (layoutResId) {
                            case R.layout.sharelay:
                                initView(view);
                                break;
                        }
                    }
                }).build(context);
    }

    /**
     * Glide loads shareimage after mapping it through UrlUtils.toOssUrl, at 200x200 pixels, with
     * the placeholder used on error. The bitmap is compressed to about 32 KB and passed with the
     * wechat flag to shareWebpage. A null or empty sentent becomes "".
     */
    private void ShareToWx(String sharetitle, String shareimage, String surl, String sentent, int wechat) {
        RequestOptions options = new RequestOptions();
        options.diskCacheStrategy(DiskCacheStrategy.ALL);
        options.error(R.drawable.image_placeloder);
        options.override(200, 200);

        Glide.with(context)
                .asBitmap()
                .load(UrlUtils.toOssUrl(shareimage))
                .apply(options).into(new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                byte[] bytes = bitmap2Bytes(resource, 32);
                wxShare.shareWebpage(wechat, surl, bytes, sharetitle, TextUtils.isEmpty(sentent) ? "" : sentent);
            }
        });
        // This runs as soon as the load is queued, so the popup closes before the bitmap arrives
        // and the share is sent.
        sharePop.getPopupWindow().dismiss();
    }

    /**
     * Returns the first encoding at or under mSize kilobytes. If none fits, it returns the last
     * attempt, which may still be larger than mSize.
     */
    public static byte[] bitmap2Bytes(Bitmap bm, int mSize) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The JPEG quality goes 100, 90, …, 20; each pass compresses first and decreases
        // afterwards. When options reaches 10 the loop breaks without compressing at 10.
        int options = 100;
        // The first attempt is PNG, which Android compresses without loss and so ignores the
        // quality value. Only the JPEG retries actually shrink the output.
        bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
        // For example, with mSize 32 the limit is 32 * 1024 = 32768 bytes. A 50000-byte PNG leads
        // to a JPEG at quality 100, then at 90, and so on, until one attempt is at or under 32768
        // bytes or the attempt at 20 is reached.
        while (baos.toByteArray().length > mSize * 1024) {   //循环判断压缩后图片是否大于mSize,大于继续压缩
            if (options != 10) {
                baos.reset();//重置baos即清空baos
                bm.compress(Bitmap.CompressFormat.JPEG, options, baos);//这里压缩options%，把压缩后的数据存放到baos中
                options -= 10;
            } else {
                break;
            }
        }
        return baos.toByteArray();
    }

    /**
     * Posts type and id to ApiUrls.shareInfoUrl. A reply parsed as ShareModel with code 0 and
     * non-null data is turned into a web-link share. Any other reply shows a failure toast and
     * closes the popup.
     */
    private void getShareInfo(String type, String id, final int share_type) {
        OkHttpUtils
                .post()
                .url(ApiUrls.shareInfoUrl)
                .addParams("type", type)
                .addParams("id", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        ShareModel model = JSON.parseObject(response, ShareModel.class);
                        if (model.getCode() == 0) {
                            ShareModel.DataBean data = model.getData();
                            if (data != null) {
                                String shareLinkUrl = data.getShareLinkUrl();
                                String shareIconUrl = data.getShareIconUrl();
                                String shareText = data.getShareText();
                                String shareTitle = data.getShareTitle();
                                // A share_type of 1 maps to flag 1, and every other value maps to
                                // 0, so a share_type of 2 would share with 0.
                                if (share_type == 1) {
                                    ShareToWx(shareTitle, shareIconUrl, shareLinkUrl, shareText, 1);
                                } else {
                                    ShareToWx(shareTitle, shareIconUrl, shareLinkUrl, shareText, 0);
                                }
                            } else {
                                ToastUtils.show("分享失败");
                                sharePop.getPopupWindow().dismiss();
                            }
                        } else {
                            ToastUtils.show("分享失败");
                            sharePop.getPopupWindow().dismiss();
                        }

                    }
                });
    }

    /**
     * Both buttons use this object as their click listener, so onClick tells them apart by view
     * id.
     */
    private void initView(View view) {
        view.findViewById(R.id.sumb_share_wx).setOnClickListener(this);
        view.findViewById(R.id.sumb_share_py).setOnClickListener(this);
    }

    /**
     * The popup is only closed when it is currently showing.
     */
    public void dismiss() {
        if (sharePop != null) {
            if (sharePop.getPopupWindow().isShowing()) {
                CommonPopWindow.dismiss();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The two cases mirror each other and differ only in the flag they pass: 0 for
        // sumb_share_wx and 1 for sumb_share_py.
        switch (v.getId()) {
            case R.id.sumb_share_wx:
                // Bitmap mode: shareBitmap is reloaded through Glide at 200x200 and compressed to
                // about 32 KB. Unlike ShareToWx, the popup is dismissed inside the callback, after
                // shareImage has been called.
                if (isShareBitMap) {
                    RequestOptions options = new RequestOptions();
                    options.diskCacheStrategy(DiskCacheStrategy.ALL);
                    options.error(R.drawable.image_placeloder);
                    options.override(200, 200);
                    Glide.with(context)
                            .asBitmap()
                            .load(shareBitmap)
                            .apply(options)
                            .into(new SimpleTarget<Bitmap>() {

                                @Override
                                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                                    byte[] bytes = bitmap2Bytes(resource, 32);
                                    wxShare.shareImage(0, context, bytes);
                                    sharePop.getPopupWindow().dismiss();
                                }
                            });

                } else {
                    // Type "5" builds the share from the JSON in id, with no network call. Any
                    // parse exception here is printed and the tap does nothing more.
                    if (type.equals("5")) {
                        try {
                            ShareInfoBean bean = GsonUtils.parseJson(id, ShareInfoBean.class);
                            // A null bean returns straight away, which skips osc and leaves the
                            // popup open.
                            if (bean == null) return;
                            ShareToWx(bean.getWx_title(), bean.getWx_pic(), bean.getWx_url(), bean.getWx_desc(), 0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        getShareInfo(type, id, 0);
                    }
                }
                // This runs as soon as the share is started, before any image load or server reply
                // has finished.
                if (osc != null) osc.shareClick();
                break;
            case R.id.sumb_share_py:
                if (isShareBitMap) {
                    RequestOptions options = new RequestOptions();
                    options.diskCacheStrategy(DiskCacheStrategy.ALL);
                    options.error(R.drawable.image_placeloder);
                    options.override(200, 200);
                    Glide.with(context)
                            .asBitmap()
                            .load(shareBitmap)
                            .apply(options).into(new SimpleTarget<Bitmap>() {

                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> glideAnimation) {
                            byte[] bytes = bitmap2Bytes(resource, 32);
                            wxShare.shareImage(1, context, bytes);
                            sharePop.getPopupWindow().dismiss();
                        }
                    });
                } else {
                    // Same as the first button's branch, but with flag 1. Here the parse is not
                    // wrapped in try/catch.
                    if (type.equals("5")) {
                        ShareInfoBean bean = GsonUtils.parseJson(id, ShareInfoBean.class);
                        if (bean == null) return;
                        ShareToWx(bean.getWx_title(), bean.getWx_pic(), bean.getWx_url(), bean.getWx_desc(), 1);
                    } else {
                        getShareInfo(type, id, 1);
                    }
                }
                if (osc != null) osc.shareClick();
                break;
        }
    }

    /**
     * Switches to bitmap mode. Either this or setData must be called before a tap, because both
     * are the only places that set wxShare.
     */
    public void setBitmap(WXShare wxShare, Bitmap shareBitmap) {
        this.wxShare = wxShare;
        this.shareBitmap = shareBitmap;
        isShareBitMap = true;
    }

    /**
     * Switches to link mode, with the type and id that onClick uses.
     */
    public void setData(WXShare wxShare, String type, String id) {
        this.wxShare = wxShare;
        this.type = type;
        this.id = id;
        isShareBitMap = false;
    }

    public void setOnShareClickListener(onShareClick onShareClickListener) {
        this.osc = onShareClickListener;
    }

    /**
     * Shows the popup anchored at the bottom relative to view.
     */
    public void show(View view) {
        if (sharePop != null) {
            sharePop.showAsBottom(view);
        }
    }

    /**
     * Callback fired after either share button starts a share.
     */
    public interface onShareClick {
        void shareClick();
    }
}
