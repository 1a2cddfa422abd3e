/*
 * Binds each article row: the posting time is reparsed and shown without year or seconds, and the
 * title, hit, comment and like counts are set as text. The picture field holds a JSON array of
 * paths. Those paths fill a nested RecyclerView whose cells are drawn by ShopArticleItemAdapter.
 * Each bind first clears the nested list's decorations and adapter. It then picks a three-column
 * square grid for several pictures, or one wide column for a single picture, and forwards touches
 * on that list to the row itself.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.ArticleListBean;
import com.lorvenor.chapifa.common.utils.JsonUtils;
import com.lorvenor.chapifa.common.utils.TimeUtils;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品文章列表适配器
 */

public class ShopArticleListItemAdapter extends BaseQuickAdapter<ArticleListBean.ListBean, BaseViewHolder> {

    /**
     * Used to build the nested layout managers, to measure the screen in pixels, and as the nested
     * picture adapter's context.
     */
    private final Context context;

    public ShopArticleListItemAdapter(Context context) {
        super(R.layout.article_list_item);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder holder, ArticleListBean.ListBean item) {
        // The stored time string is parsed with the full date-time pattern and formatted again as
        // month, day, hour and minute; both steps go through TimeUtils.
        holder.setText(R.id.tv_time, TimeUtils.formatTime("MM月dd日 HH:mm", TimeUtils.parseTime("yyyy-MM-dd HH:mm:ss", item.getInfoDateTime())))
                .setText(R.id.tv_title, item.getInfoTitle())
                .setText(R.id.tv_pv, item.getInfoHits() + "浏览")
                .setText(R.id.tv_comment, item.getInfoCommentCount() + "")
                .setText(R.id.tv_heart, item.getInfoLikeCount() + "");
        String picUrl = item.getPicUrl();
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // Turning off nested scrolling keeps the picture list from scrolling on its own inside the
        // outer list.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        // Removes every decoration before the layout is chosen, so a row rebound with one
        // picture does not keep the spacing from an earlier multi-picture bind.
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        // Clearing the adapter means a row whose picture field is empty, or parses to no paths,
        // shows no pictures left over from the item this recycled holder showed before.
        recyclerView.setAdapter(null);
        if (!TextUtils.isEmpty(picUrl)) {
            List<String> strings = JsonUtils.parseJsonType(picUrl, new TypeToken<ArrayList<String>>() {
            }.getType());
            if (strings != null && strings.size() > 0) {
                List<LocalMedia> localMedias = new ArrayList<>();
                for (int i = 0; i < strings.size(); i++) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(UrlUtils.toOssUrl(strings.get(i)));
                    localMedias.add(media);
                }
                int itemWidth = 0;
                int itemHeight = 0;
                if (strings.size() > 1) {
                    GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
                    recyclerView.setLayoutManager(layoutManager);
                    // Because the loop above removed every decoration, this check always passes,
                    // so each multi-picture bind adds exactly one spacing decoration.
                    if (recyclerView.getItemDecorationCount() == 0) {
                        recyclerView.addItemDecoration(new SpaceItemDecoration(QMUIDisplayHelper.dp2px(context, 4), 0, false, 1));
                    }

                    // Three square cells share the screen width less 48dp. For example, a 1080px
                    // screen at density 3 gives (1080 - 144) / 3 = 312px per side.
                    itemWidth = (QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 48)) / 3;
                    itemHeight = itemWidth;
                } else {
                    // A single picture spans the screen width less 40dp and is 200dp tall. On a
                    // 1080px screen at density 3 that is 960px by 600px.
                    itemWidth = QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 40);
                    itemHeight = QMUIDisplayHelper.dp2px(context, 200);
                    GridLayoutManager layoutManager = new GridLayoutManager(context, 1);
                    recyclerView.setLayoutManager(layoutManager);
                }
                // The nested adapter is handed the raw path strings together with the cell size
                // chosen above.
                BaseQuickAdapter adapter = new ShopArticleItemAdapter(context, itemWidth, itemHeight);
                adapter.setNewData(strings);
                recyclerView.setAdapter(adapter);
                // Touches on the picture area are passed to the row's item view, so the row keeps
                // its own touch handling there.
                recyclerView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View view, MotionEvent motionEvent) {
                        return holder.itemView.onTouchEvent(motionEvent);
                    }
                });
            }
        }
    }

}
