package com.lorvenor.chapifa.common.view.Redpacketanim;

/**
 * 红包弹框点击事件接口
 */
public interface OnRedPacketDialogClickListener {
    /**
     * 开启红包点击事件
     */
    void onOpenClick();

    /**
     * 关闭弹框点击事件
     */
    void onCloseClick();
}
