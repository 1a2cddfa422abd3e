/*
 * Shows one subcategory title; tapping it opens ShopSearchResultActivity with the subcategory's
 * col id as "cid" and the shop number as "shopNo".
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.SorShopFLListModel;
import com.lorvenor.chapifa.home.ShopSearchResultActivity;

import java.util.List;

public class SortLIstItemAdapter extends BaseQuickAdapter<SorShopFLListModel.DataBean.ListBeanX.ListBean, BaseViewHolder> {

    private Context context;
    private String shopNo;
    /**
     * data may be null; BaseQuickAdapter then starts with an empty list.
     */
    public SortLIstItemAdapter(int layoutResId, List<SorShopFLListModel.DataBean.ListBeanX.ListBean> data, Context context, String shopNo) {
        super(layoutResId, data);
        this.context = context;
        this.shopNo = shopNo;
    }

    @Override
    protected void convert(BaseViewHolder helper, SorShopFLListModel.DataBean.ListBeanX.ListBean item) {
        helper.setText(R.id.title,item.getColTitle());
        // The listener sits on the title view itself rather than being a registered child click,
        // so the enclosing adapter is never told about the tap.
        helper.getView(R.id.title).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ShopSearchResultActivity.class);
                intent.putExtra("cid",item.getColId());
                intent.putExtra("shopNo",shopNo);
                context.startActivity(intent);
            }
        });
    }
}
