/*
 * Wraps the WeChat Open SDK to share images and web pages to a chat session or the timeline, and
 * to receive the outcome. The constructor creates and registers the IWXAPI and registers a
 * ShareResultReceiver for the action_wx_share_response broadcast. When that broadcast carries a
 * Response under the result extra, the receiver routes it to the ShareCallback given to
 * setListener. Routing depends on the error code and on whether the response came from an auth or
 * a share request. unregister releases both the API and the receiver.
 */
package com.lorvenor.chapifa.common.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import com.lorvenor.chapifa.base.share.ShareCallback;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXShare {
    private final IWXAPI api;
    private final Context context;

    /**
     * Replaced on each register call; unregister removes only the receiver held here.
     */
    private ShareResultReceiver receiver;

    /**
     * Optional; while it is null, results are received but ignored, toasts included.
     */
    private ShareCallback listener;

    private String buildTransaction(final String type) {
        // The ternary covers the whole concatenation: null gives the bare millisecond count, any
        // other type is prefixed, as in img followed by the count.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type
                + System.currentTimeMillis();
    }

    public WXShare(Context context) {
        api = WXAPIFactory.createWXAPI(
                context,
                "YOUR_WX_APP_ID"
        );
        this.context = context;
        api.registerApp("YOUR_WX_APP_ID");
        // The receiver is registered at construction, so each instance needs a matching unregister
        // call.
        register();
    }

    public WXShare register() {
        api.registerApp("YOUR_WX_APP_ID");
        receiver = new ShareResultReceiver();
        IntentFilter filter = new IntentFilter("action_wx_share_response");
        // From Android 13 the not-exported flag limits the receiver to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
        return this;
    }

    public void setListener(ShareCallback listener) {
        this.listener = listener;
    }

    /**
     * The same bytes serve as both image and thumbnail; type 0 sends to a chat session, any other
     * value to the timeline.
     */
    public WXShare shareImage(int type, Context context, byte[] previewImage) {
        WXImageObject imgObj = new WXImageObject(previewImage);

        WXMediaMessage msg = new WXMediaMessage();
        msg.thumbData = previewImage;
        msg.mediaObject = imgObj;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = type == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;

        api.sendReq(req);
        return this;
    }

    public WXShare shareWebpage(int type, String link, byte[] previewImage, String title, String context) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = link;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = context;
        msg.thumbData = previewImage;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is the bare millisecond count, with no prefix as in shareImage.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = type == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
        return this;
    }

    public void unregister() {
        // Both steps share one try, so an exception from unregisterApp also skips removing the
        // receiver; errors, such as a second unregister, are only logged.
        try {
            api.unregisterApp();
            context.unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parcelable copy of an SDK BaseResp so it can travel as an intent extra. The public fields
     * redeclare and hide those of BaseResp. Type and validity are stored at construction and
     * returned by the overridden getType and checkArgs.
     */
    public static class Response extends BaseResp implements Parcelable {

        /**
         * 错误码
         */
        public int errCode;

        /**
         * 错误提示字符串
         */
        public String errStr;

        /**
         * 个性化数据,与发送bundle中的transaction一致
         */
        public String transaction;

        /**
         * 授权的用户唯一标示
         */
        public String openId;

        private int type;

        private boolean valid;

        public Response(BaseResp baseResp) {
            this.errCode = baseResp.errCode;
            this.errStr = baseResp.errStr;
            this.transaction = baseResp.transaction;
            this.openId = baseResp.openId;
            this.type = baseResp.getType();
            this.valid = baseResp.checkArgs();
        }

        @Override
        public boolean checkArgs() {
            return valid;
        }

        @Override
        public int getType() {
            return type;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.errCode);
            dest.writeString(this.errStr);
            dest.writeString(this.transaction);
            dest.writeString(this.openId);
            dest.writeInt(this.type);
            dest.writeByte(this.valid ? (byte) 1 : (byte) 0);
        }

        protected Response(Parcel in) {
            this.errCode = in.readInt();
            this.errStr = in.readString();
            this.transaction = in.readString();
            this.openId = in.readString();
            this.type = in.readInt();
            // Any non-zero byte reads as true.
            this.valid = in.readByte() != 0;
        }

        public static final Parcelable.Creator<Response> CREATOR = new Parcelable.Creator<Response>() {
            @Override
            public Response createFromParcel(Parcel source) {
                return new Response(source);
            }

            @Override
            public Response[] newArray(int size) {
                return new Response[size];
            }
        };
    }

    private class ShareResultReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent data) {
            // Read through Response's CREATOR; the value is only used when a listener is set.
            WXShare.Response baseResp = data.getParcelableExtra("result");

            String result = "";

            if (listener != null) {
                WXShare.Response response = baseResp;
                int type = response.getType();
                switch (response.errCode) {
                    case BaseResp.ErrCode.ERR_OK:
                        // On success, auth responses pass the mycode extra to onCodeReceived and
                        // share responses call onSuccess; any other type does nothing.
                        if (type == WXShare.TYPE_AUTH) {
                            String mycode = data.getStringExtra("mycode");
                            listener.onCodeReceived(mycode);
                        } else if (type == WXShare.TYPE_SHARE) {
                            listener.onSuccess();
                        }
                        break;
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        // A denial is reported to the listener and also shown as a toast.
                        listener.onAuthDenied("拒绝授权微信登录");
                        // 单独处理拒绝授权
                        ToastUtils2.show(context, "拒绝授权微信登录");
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        // Cancel maps to onAuthDenied for auth and onCancel for share; for any
                        // other type result stays empty, and the toast is shown either way.
                        if (type == WXShare.TYPE_AUTH) {
                            result = "取消了微信登录";
                            listener.onAuthDenied("取消了微信登录");
                        } else if (type == WXShare.TYPE_SHARE) {
                            result = "取消了微信分享";
                            listener.onCancel();
                        }
                        ToastUtils2.show(context, result);
                        break;
                    // Unsupported and every remaining error code go to onError with a fixed
                    // message.
                    case BaseResp.ErrCode.ERR_UNSUPPORT:
                        listener.onError("不支持错误");
                        break;
                    default:
                        listener.onError("发送返回");
                        break;
                }
            }

        }
    }

    /**
     * Compared with Response.getType() to tell auth responses from share responses.
     */
    public static final int TYPE_AUTH = 1;
    public static final int TYPE_SHARE = 2;

}
