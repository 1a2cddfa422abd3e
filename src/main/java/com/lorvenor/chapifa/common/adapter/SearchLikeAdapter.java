/*
 * Binds search-suggestion rows and highlights the current keyword inside each suggestion.
 * setKeyword must be called before rows are bound, since convert reads the keyword field on every
 * bind.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.SearchLikeModel;
import com.lorvenor.chapifa.common.utils.SpanFactory;

public class SearchLikeAdapter extends BaseQuickAdapter<SearchLikeModel, BaseViewHolder> {
    private final Context context;
    private String keyword;

    public SearchLikeAdapter(Context context) {
        super(R.layout.item_search_like,null);
        this.context = context;

    }
    @Override
    protected void convert(BaseViewHolder helper, SearchLikeModel likeModel) {
        String keywords = likeModel.getKeywords();
        int index = -1;
        // indexOf returns the first match, so only that occurrence is colored.
        if (keywords.contains(keyword))
            index = keywords.indexOf(keyword);
        SpannableStringBuilder span;
        if (index != -1) {
            // Example: the suggestion "abcdef" with keyword "cd" gives index 2, before "ab" and
            // later "ef", shown as " ab", then "cd" in mall_color, then "ef".
            String before=keywords.substring(0,index);
            String later=keywords.substring(index+keyword.length(),keywords.length());
            // A leading space always precedes the text, and an empty prefix or suffix is replaced
            // by a single space.
            span = SpanFactory.create(context, TextUtils.isEmpty(before) ? " " : " " + before)
                    .setForegroundColor(context.getResources().getColor(R.color.text_title))
                    .append(keyword)
                    .setForegroundColor(context.getResources().getColor(R.color.mall_color))
                    .append(TextUtils.isEmpty(later) ? " " : later)
                    .setForegroundColor(context.getResources().getColor(R.color.text_title))
                    .build();
        } else {
        // With no match, the whole suggestion is shown in the title color, again after a leading
        // space.
        span = SpanFactory.create(context, TextUtils.isEmpty(keywords) ? " " : " " + keywords)
                .setForegroundColor(context.getResources().getColor(R.color.text_title))
                .build();}
        helper.setText(R.id.tv_title, span);
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }
}
