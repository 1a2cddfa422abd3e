/*
 * Binds the red packet dialog's views: it finds the close and open buttons, the avatar and the
 * text fields in a container, fills them from a RedPacketEntity, and forwards taps to an
 * OnRedPacketDialogClickListener. setData starts a pulse on the open button and keeps its
 * AnimatorSet. An open tap cancels that pulse, starts an endlessly repeating flip, then calls
 * onOpenClick.
 */
package com.lorvenor.chapifa.common.view.Redpacketanim;

import android.animation.AnimatorSet;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.animation.FlipAnimation;
import com.lorvenor.chapifa.common.utils.AnimUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader;
import com.lorvenor.chapifa.image.UrlUtils;
import com.shehuan.niv.NiceImageView;

public class RedPacketViewHolder implements View.OnClickListener {
    ImageView mIvClose;
    NiceImageView mIvAvatar;
    TextView mTvName;
    TextView mTvMsg;
    ImageView mIvOpen;
    private final TextView tvSubtitle;
    private OnRedPacketDialogClickListener mListener;
    private FrameAnimation mFrameAnimation;
    private Context mContext;
    private AnimatorSet animatorSet = null;
    private long lastOpenClickTime;
    /**
     * Looks up each child view by id in containerView and registers this object as the click
     * handler for both images, so onClick receives both taps.
     */
    public RedPacketViewHolder(Context context, View containerView) {
        mContext = context;
        mIvClose = (ImageView) containerView.findViewById(R.id.redpacket_iv_close);
        mIvAvatar = (NiceImageView) containerView.findViewById(R.id.redpacket_iv_avatar);
        mTvName = (TextView) containerView.findViewById(R.id.redpacket_tv_name);
        mTvMsg = (TextView) containerView.findViewById(R.id.redpacket_tv_msg);
        tvSubtitle = (TextView) containerView.findViewById(R.id.tv_subtitle);
        mIvOpen = (ImageView) containerView.findViewById(R.id.redpacket_iv_open);
        mIvClose.setOnClickListener(this);
        mIvOpen.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.redpacket_iv_close://关闭按钮
                stopAnim();
                if (null != mListener) {
                    mListener.onCloseClick();
                }
                break;
            case R.id.redpacket_iv_open://打开红包
                // animatorSet stays null until setData runs, hence the check; cancelling stops the
                // pulse so it does not overlap the flip started below.
                if (animatorSet!=null){
                    animatorSet.cancel();
                }
                if (mFrameAnimation!=null){
                    return;
                }
                // A tap within 800 ms of the last accepted one is ignored, so a double tap opens
                // the packet once. A later tap (a retry after an error or a login) still fires.
                long now = System.currentTimeMillis();
                if (now - lastOpenClickTime < 800) {
                    return;
                }
                // Only accepted taps move the timestamp, so ignored taps do not extend the window:
                // taps at 0, 500 and 900 ms give accepted, ignored, accepted.
                lastOpenClickTime = now;
                // The flip starts before the listener is told, so the button is already spinning
                // while the open is handled.
                startAnim();
                if (null != mListener) {
                    mListener.onOpenClick();
                }
                break;
        }
    }

    /**
     * 设置数据
     */
    public void setData(RedPacketEntity redPacketEntity) {
        String pic = redPacketEntity.avatar;
        // A null or empty avatar gets a bundled placeholder; otherwise the value goes through
        // UrlUtils.toOssUrl and is loaded as an image or GIF.
        if (TextUtils.isEmpty(pic)) {
            mIvAvatar.setImageResource(R.mipmap.icon_kong2);
        } else {
            ImageLoader.loadImageOrGif(mContext, UrlUtils.toOssUrl(pic), mIvAvatar);

        }
        mTvName.setText(redPacketEntity.name);
        tvSubtitle.setText(redPacketEntity.subtitle);
        mTvMsg.setText(redPacketEntity.remark);
        // The returned set is stored so an open tap can cancel it; another setData call overwrites
        // the stored reference.
        animatorSet = AnimUtils.startPulseAnimation(mIvOpen,1000);
    }

    /**
     * Replaces any earlier listener; null is allowed because onClick checks before each call.
     */
    public void setOnRedPacketDialogClickListener(OnRedPacketDialogClickListener onRedPacketDialogClickListener) {
        mListener = onRedPacketDialogClickListener;
    }


    public void stopAnim() {
    }

    public void startAnim() {
        // Each accepted open tap makes a new FlipAnimation and replaces the view animation on
        // mIvOpen.
        FlipAnimation flipAnimation = new FlipAnimation();
        //设置动画执行次数，这里是重复执行
        flipAnimation.setRepeatCount(Animation.INFINITE);
        mIvOpen.startAnimation(flipAnimation);
    }


}
