/*
 * Shows article rows with a title, read, like and comment counts, and a cover image. The cover
 * comes from the first entry of a JSON array of picture names held in picUrl. Card taps are
 * registered as child clicks for the host to handle.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ArticleListBean;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.JsonUtils;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ArticleListAdapter extends BaseQuickAdapter<ArticleListBean.ListBean,BaseViewHolder> {

    private final Context context;

    public ArticleListAdapter(Context context) {
        super(R.layout.item_article_list,null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleListBean.ListBean item) {
        // Each count is joined to an empty string so setText receives text and not a number.
        helper.setText(R.id.tv_article_title,item.getInfoTitle())
               .setText(R.id.tv_read_num,""+ item.getInfoHits())
               .setText(R.id.tv_collect_num,""+ item.getInfoLikeCount())
               .setText(R.id.tv_comment_num,""+ item.getInfoCommentCount());
        String picUrl = item.getPicUrl();
        // picUrl is parsed as a JSON array of strings, and only its first name is loaded, with the
        // 200-size suffix. An empty picUrl or an empty or null parse result leaves the cover view
        // untouched.
        if(!TextUtils.isEmpty(picUrl)){
            List<String> list = (List<String>) JsonUtils.parseJsonType(picUrl, new TypeToken<ArrayList<String>>() {
            }.getType());
            if(list != null && list.size() > 0) {
                String s = list.get(0);
                ImageLoader3.loadImageOrGif(context, UrlUtils.toImageUrl(s, Constants.IMAGE_200_URL), ((ImageView) helper.getView(R.id.iv_cover)));
            }
        }
        helper.addOnClickListener(R.id.cardView);
    }
}
