/*
 * Binds one category section of a shop: its title, a two-column grid of its subcategories shown by
 * SortLIstItemAdapter, and a see-more button that opens ShopSearchResultActivity for the whole
 * section. shopNo goes from the constructor to every nested adapter and intent.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.SorShopFLListModel;
import com.lorvenor.chapifa.home.ShopSearchResultActivity;

import java.util.List;

public class SortLIstAdapter extends BaseQuickAdapter<SorShopFLListModel.DataBean.ListBeanX, BaseViewHolder> {
    private Context context;
    private String shopNo;
    public SortLIstAdapter(int layoutResId, Context context, String shopNo) {
        super(layoutResId, null);
        this.context = context;
        this.shopNo = shopNo;
    }

    @Override
    protected void convert(BaseViewHolder helper, SorShopFLListModel.DataBean.ListBeanX item) {
        helper.setText(R.id.title, item.getColTitle());
        RecyclerView rv_view = helper.getView(R.id.rv_view);
        rv_view.setLayoutManager(new GridLayoutManager(context, 2));
        // With nested scrolling off, the grid scrolls with the outer list instead of on its own.
        rv_view.setNestedScrollingEnabled(false);
        List<SorShopFLListModel.DataBean.ListBeanX.ListBean> list = item.getList();
        BaseQuickAdapter adapter = new SortLIstItemAdapter(R.layout.itemsortevery, list, context, shopNo);
        rv_view.setAdapter(adapter);
        helper.getView(R.id.iv_see_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ShopSearchResultActivity.class);
                intent.putExtra("cid", item.getColId());
                // Concatenating with "" always sends a string; a null shopNo arrives as the text
                // "null".
                intent.putExtra("shopNo", shopNo + "");
                context.startActivity(intent);
            }
        });
    }
}
