/*
 * Lists app-market entries, each showing the market name and an icon drawable taken directly from
 * the bean. The data list is passed in when the adapter is constructed.
 */
package com.lorvenor.chapifa.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.MarKetInfoBean;

import java.util.List;

public class MarketInfoAdapter extends BaseQuickAdapter<MarKetInfoBean, BaseViewHolder> {

    public MarketInfoAdapter(List<MarKetInfoBean> data) {
        super(R.layout.item_installed_application_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MarKetInfoBean item) {
        helper.setText(R.id.tvName, item.getMarketName());
        helper.setImageDrawable(R.id.imgIcon, item.getAppIcon());
    }
}
