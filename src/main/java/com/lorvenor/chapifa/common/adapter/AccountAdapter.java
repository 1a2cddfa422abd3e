/*
 * Binds chat account rows for a BaseQuickAdapter list: nickname and avatar from the user, shop
 * title, unread count, and a highlighted background for the current account. Clicks on the delete
 * view and the row container, and long-clicks on the container, are forwarded to the adapter's
 * child listeners. The hosting screen tells them apart by view id.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.UserDataModel;
import com.lorvenor.chapifa.common.utils.ImageLoader3;

import java.util.ArrayList;

public class AccountAdapter extends BaseQuickAdapter<UserDataModel.DataBean, BaseViewHolder> {

    private final Context context;

    public AccountAdapter(Context context,ArrayList<UserDataModel.DataBean> dataList) {
        super(R.layout.layout_item_chat_account, dataList);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserDataModel.DataBean item) {

        ImageView imgIcon = helper.getView(R.id.img_head);
        // The waiter label is shown only for the current account and hidden for every other row.
        helper.setGone(R.id.tv_waiter, item.isCurrentUser());
        // A null user or shop skips setting those views, so a recycled holder keeps the text or
        // image of the row it showed before.
        if (item.getUser()!=null){
            helper.setText(R.id.tv_nickName, item.getUser().getNickname());

            String imgUrl = UrlUtils.toOssUrl(item.getUser().getHead_Url());
            ImageLoader3.loadImageOrGif(context, imgUrl,imgIcon);

        }
        if (item.getShop()!=null){
            helper.setText(R.id.tv_shop_title, item.getShop().getShopName());
        }

        // Appending "" turns the int into a String, so the CharSequence overload of setText is
        // used rather than the resource-id one.
        helper.setText(R.id.tv_message_count, item.getUnReadCount()+"");

        helper.setBackgroundColor(R.id.rl_content,(item.isCurrentUser())?
                context.getResources().getColor(R.color.app_bg):context.getResources().getColor(R.color.white));

        helper.addOnClickListener(R.id.tv_delete,R.id.rl_container);
        helper.addOnLongClickListener(R.id.rl_container);



    }
}
