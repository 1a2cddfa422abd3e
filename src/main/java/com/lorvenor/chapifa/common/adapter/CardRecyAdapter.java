/*
 * Fills bank-card rows from CardListBean items: account name, bank name, a masked card number and
 * a small and a large card image loaded from UrlUtils.toOssUrl paths with per-image placeholders.
 * The list starts empty and is filled later by the caller, and taps on the large image reach the
 * host as child clicks.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.CardListBean;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.image.UrlUtils;

import java.util.ArrayList;
import java.util.List;

public class CardRecyAdapter extends BaseQuickAdapter<CardListBean, BaseViewHolder> {
    private List<ShoppingItemAdapter> shoppingItems = new ArrayList<>();
    private Context context;


    public CardRecyAdapter(Context context) {
        // The row layout is fixed here; a null list makes the base adapter start with its own
        // empty list.
        super(R.layout.layout_manager_item, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CardListBean item) {
        helper.addOnClickListener(R.id.iv_big);
        helper.setText(R.id.tv_account_name,item.getAccountName());
        helper.setText(R.id.tv_bank,item.getBankName());
        // Spaces are stripped before masking, so "6222 0200 1234" is masked as "622202001234"; a
        // null account number throws a NullPointerException here.
        String s = item.getAccountNumber().replace(" ","");
        helper.setText(R.id.tv_bank_number, AppUtils2.maskPhoneNumber(s));
        ImageView ivSmall = helper.getView(R.id.iv_small);
        ImageView ivBig = helper.getView(R.id.iv_big);
        String picSmall = item.getPicSmall();
        String picBig = item.getPicBig();
        // Both stored picture paths are mapped through toOssUrl before loading.
        String pic1 = UrlUtils.toOssUrl(picSmall);
        String pic2 = UrlUtils.toOssUrl(picBig);
        // Each image has its own placeholder resource, default3 for the small image and default2
        // for the large one.
        ImageLoader3.loadImageWithPlaceholder(context,pic1,ivSmall, R.mipmap.default3);
        ImageLoader3.loadImageWithPlaceholder(context,pic2,ivBig,R.mipmap.default2);

    }

}
