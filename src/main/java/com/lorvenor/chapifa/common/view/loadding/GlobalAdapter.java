/*
 * Supplies the status view for the Gloading library by reusing convertView when it is already a
 * GlobalLoadingStatusView, else building one from the holder's context and retry task, then
 * applying the status.
 */
package com.lorvenor.chapifa.common.view.loadding;

import android.view.View;

import com.lorvenor.chapifa.image.Constants;

public class GlobalAdapter implements Gloading.Adapter {

    @Override
    public View getView(Gloading.Holder holder, View convertView, int status) {
        GlobalLoadingStatusView statusView = null;
        // Only a view of this exact type is reused; a null or different convertView falls through
        // to a new view.
        if (convertView != null && convertView instanceof GlobalLoadingStatusView) {
            statusView = (GlobalLoadingStatusView) convertView;
        }
        if (statusView == null) {
            statusView = new GlobalLoadingStatusView(holder.getContext(), holder.getRetryTask());
        }
        statusView.setStatus(status);
        // 数据为隐藏标记时不显示提示文字
        Object data = holder.getData();
        statusView.setMsgViewVisibility(!Constants.HIDE_LOADING_STATUS_MSG.equals(data));
        return statusView;
    }

}
