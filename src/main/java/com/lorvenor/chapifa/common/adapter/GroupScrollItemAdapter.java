/*
 * Binds each group-buy entry of a product detail into a row with the starter's nickname, avatar
 * and time left until the entry's end time, and labels the action button differently when the
 * entry belongs to the signed-in user. The button is registered as a child click target, so the
 * host's item-child-click listener decides what a tap does.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ProductDetailBean;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.TimeUtils;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.image.UrlUtils;

import java.util.List;

public class GroupScrollItemAdapter extends BaseQuickAdapter<ProductDetailBean.PintuanlistBean, BaseViewHolder> {

    private Context context;
    public GroupScrollItemAdapter(Context context, List<ProductDetailBean.PintuanlistBean> data) {
        super(R.layout.item_product_detail_group_scroll, data);
        this.context=context;
    }


    @Override
    protected void convert(BaseViewHolder helper, ProductDetailBean.PintuanlistBean item) {
        String endTime = item.getEndtime();
        // endtime must be in "yyyy-MM-dd HH:mm:ss"; the millisecond gap from now is what
        // formatDuration turns into text, e.g. an end two hours ahead gives 7,200,000.
        long endMill = TimeUtils.parseTime("yyyy-MM-dd HH:mm:ss", endTime);
        long currentTimeMillis = System.currentTimeMillis();
        String deTime = TimeUtils.formatDuration(endMill - currentTimeMillis);

        helper.setText(R.id.item_name_tv, item.getNickname())
                .setText(R.id.item_end_timd_tv, "还差1人 距结束"+deTime);
        ImageLoader3.loadImageOrGif(context, UrlUtils.toOssUrl(item.getHead_url()),
                (ImageView) helper.getView(R.id.item_icon_iv));
        // userid is concatenated with "" so it compares as a string with the stored user id.
        if((item.getUserid()+"").equals(UserPrefs.getUserId())){
            helper.setText(R.id.item_join_group_tv,"邀请好友");
        }else {
            helper.setText(R.id.item_join_group_tv,"参与拼团");
        }
        helper.addOnClickListener(R.id.item_join_group_tv);
    }
}
