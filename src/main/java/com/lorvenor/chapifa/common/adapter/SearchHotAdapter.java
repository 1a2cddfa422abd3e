/*
 * Binds hot-search product rows, giving the first three list positions a medal look and every
 * later row a plain orange rank. The rank comes from the holder's layout position, so a product's
 * style follows where it sits in the list. The title, hit count and a 200-size cover come from the
 * product bean.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.HomeProductsModel;
import com.lorvenor.chapifa.common.utils.ImageLoader3;

public class SearchHotAdapter extends BaseQuickAdapter<HomeProductsModel.ListBean, BaseViewHolder> {
    private final Context context;

    public SearchHotAdapter(Context context) {
            super(R.layout.item_search_hot, null);
            this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, HomeProductsModel.ListBean details) {
        TextView tvRank = helper.getView(R.id.tv_item_hot_rank);
        // The rank is the zero-based layout position, so positions 0 to 2 get the rank_a, rank_b
        // and rank_c drawables above the text.
        int rank = helper.getLayoutPosition();
        switch (rank) {
            case 0:
                tvRank.setTextColor(Color.parseColor("#f9a922"));
                tvRank.setCompoundDrawablesWithIntrinsicBounds(null, context.getDrawable(R.drawable.rank_a), null, null);
                break;
            case 1:
                tvRank.setTextColor(Color.parseColor("#a9a7a7"));
                tvRank.setCompoundDrawablesWithIntrinsicBounds(null, context.getDrawable(R.drawable.rank_b), null, null);
                break;
            case 2:
                tvRank.setTextColor(Color.parseColor("#b98047"));
                tvRank.setCompoundDrawablesWithIntrinsicBounds(null, context.getDrawable(R.drawable.rank_c), null, null);
                break;
            default:
                tvRank.setTextColor(Color.parseColor("#ff8d40"));
                // The drawables are cleared here because a recycled holder may still carry a medal
                // from a top-three row.
                tvRank.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                break;
        }
        // Integer addition happens before string concatenation, so position 0 shows "1 " rather
        // than "01 ".
        tvRank.setText(rank + 1 + " ");

        helper.setText(R.id.tv_title, details.getProductname())
                .setText(R.id.item_hot_num, details.getHits() + "");
        ImageView ivCover = helper.getView(R.id.item_hot_sku);
        ImageLoader3.loadImageOrGif(context, UrlUtils.toImageUrl(details.getPicurl(), Constants.IMAGE_200_URL), ivCover);
    }
}
