/*
 * Binds one day's group of shop articles. Each row is a map whose "time" entry holds a yyyy-MM-dd
 * date and whose "data" entry holds a JSON array of articles. The date becomes a weekday-and-year
 * heading, and the array is parsed into a nested article list. Tapping an article that has a URL
 * opens it in AboutUsWebViewActivity.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ArticleListBean;
import com.lorvenor.chapifa.common.utils.JsonUtils;
import com.lorvenor.chapifa.common.utils.TimeUtils;
import com.lorvenor.chapifa.home.webview.AboutUsWebViewActivity;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ShopArticleAdapter extends BaseQuickAdapter<Map<String, String>, BaseViewHolder> {
    private final Context context;

    public ShopArticleAdapter(Context context) {
        super(R.layout.item_shop_index_article, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, String> item) {
        String time = item.get("time");
        String datalist = item.get("data");

        // The JSON is parsed with a Gson TypeToken for an ArrayList of ListBean, and the result
        // goes to the nested adapter.
        List<ArticleListBean.ListBean> list = (List<ArticleListBean.ListBean>) JsonUtils.parseJsonType(datalist, new TypeToken<ArrayList<ArticleListBean.ListBean>>() {
        }.getType());

        // 格式化文章头部时间
        helper.setText(R.id.tv_article_time, TimeUtils.formatWeekdayText(TimeUtils.parseTime("yyyy-MM-dd", time)) + "  "
                + TimeUtils.formatTime("yyyy", TimeUtils.parseTime("yyyy-MM-dd", time)));
        RecyclerView rv = helper.getView(R.id.rv_article);
        rv.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is off and the size is fixed, so the inner list lays out inside the
        // outer row instead of scrolling by itself.
        rv.setNestedScrollingEnabled(false);
        rv.setHasFixedSize(true);
        // A new inner adapter is built on every bind, and its click listener reads from that same
        // adapter's data.
        final ShopArticleListItemAdapter adapter = new ShopArticleListItemAdapter(context);
        adapter.setNewData(list);
        rv.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                ArticleListBean.ListBean ds = adapter.getData().get(position);
                String url = ds.getUrl();
                // Articles with a null or empty URL do nothing when tapped; others pass their URL
                // as the "url" extra.
                if (TextUtils.isEmpty(url))
                    return;
                context.startActivity(new Intent(context, AboutUsWebViewActivity.class).putExtra("url",url));
            }
        });

    }
}
