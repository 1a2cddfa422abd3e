/*
 * Shows headline groups as shadowed cards, each titled by its reformatted add time and holding a
 * nested HeadLineItemAdapter list of articles. Before the nested adapter is built, the group's
 * articles are tagged so the first uses the type-1 layout and the rest type 2. Tapping an article
 * that has a URL opens AboutUsWebViewActivity with that URL under the "url" extra.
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
import com.lorvenor.chapifa.bean.HeadLineListBean;
import com.lorvenor.chapifa.common.utils.TimeUtils;
import com.lorvenor.chapifa.home.webview.AboutUsWebViewActivity;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import java.util.List;

public class HeadLineAdapter extends BaseQuickAdapter<HeadLineListBean.ListBeanX, BaseViewHolder> {
    private final Context context;

    public HeadLineAdapter(Context context) {
        super(R.layout.item_head_line, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HeadLineListBean.ListBeanX item) {
        String cTime = item.getAddtime();
        // addtime must be "yyyy-MM-dd HH:mm:ss"; it is parsed to milliseconds and rewritten in
        // year, month and day form with Chinese unit characters, keeping the clock time.
        long timeMillis = TimeUtils.parseTime("yyyy-MM-dd HH:mm:ss", cTime);
        String time = TimeUtils.formatTime("yyyy年MM月dd日 HH:mm:ss", timeMillis);
        helper.setText(R.id.item_title_tv, time);

        List<HeadLineListBean.ListBeanX.ListBean> list = item.getList();
        if (list != null && list.size() > 0) {
            // The types are written into the shared beans on every bind, before the nested
            // multi-item adapter reads them to choose a layout; three articles, for example,
            // become 1, 2, 2.
            for (int i = 0; i < list.size(); i++) {
                if (i == 0) {
                    list.get(i).setItemType(1);
                } else {
                    list.get(i).setItemType(2);
                }
            }
        }


        QMUILinearLayout qmuiLinearLayout = helper.getView(R.id.item_parent_qll);
        // Corner radius is 10dp, shadow elevation 2 and shadow alpha 0.4.
        qmuiLinearLayout.setRadiusAndShadow(QMUIDisplayHelper.dp2px(context, 10), 2, 0.4f);

        RecyclerView recyclerView = helper.getView(R.id.item_list_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setHasFixedSize(true);
        HeadLineItemAdapter itemAdapter = new HeadLineItemAdapter(context, list);
        recyclerView.setAdapter(itemAdapter);

        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HeadLineListBean.ListBeanX.ListBean bean = itemAdapter.getData().get(position);
                String url = bean.getUrl();
                // Articles without a URL ignore the tap.
                if (TextUtils.isEmpty(url)) {
                    return;
                }
                context.startActivity(new Intent(context, AboutUsWebViewActivity.class).putExtra
                        ("url", url));
            }
        });


    }


}
