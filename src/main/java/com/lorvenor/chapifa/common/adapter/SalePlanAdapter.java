/*
 * Binds the after-sale progress log as a timeline. Each entry shows the log's date, time,
 * operator, content and status title, plus a three-column grid of its pictures. Each bind gives
 * the grid a new SalePlanItemAdapyer. A tap on one of the pictures calls previewPictures with
 * LocalMedia entries built from the same list, so grid and preview positions match. The entry at
 * adapter position 0 is highlighted and all others are gray.
 */
package com.lorvenor.chapifa.common.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.SalePlanModel;
import com.lorvenor.chapifa.home.PicturePreviewActivity;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SalePlanAdapter extends BaseQuickAdapter<SalePlanModel.DataBean, BaseViewHolder> {
    private Context context;

    public SalePlanAdapter(int layoutResId, List<SalePlanModel.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    //点击预览图片
    private void previewPictures(List<LocalMedia> selectImages, int position) {
        // 预览图片
        if (!DoubleUtils.isFastDoubleClick()) {
            // DoubleUtils ignores fast repeated taps, so only one preview opens; the list, start
            // position and a false isShowButton flag go in as extras.
            Intent intent = new Intent(context, PicturePreviewActivity.class);

            intent.putExtra("previewSelectList", (Serializable) selectImages);
            intent.putExtra("position", position);
            intent.putExtra("isShowButton", false);
            // The context must be an Activity, because it is cast to Activity next to set the
            // opening animation.
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(R.anim.a3, 0);
        }

    }

    @Override
    protected void convert(BaseViewHolder helper, SalePlanModel.DataBean item) {
        String createTime = item.getLog().getCreateTime();
        // createTime must be at least 16 characters long; for a "yyyy-MM-dd HH:mm:ss" value,
        // characters 5 to 10 give "MM-dd" and 11 to 16 give "HH:mm".
        String date = createTime.substring(5, 10);
        String time = createTime.substring(11, 16);
        helper.setText(R.id.month, date);
        helper.setText(R.id.year, time);
        helper.setText(R.id.operator_name, item.getLog().getCreater());
        // Both "<br>" and "<br/>" markup breaks become real newlines, because the TextView shows
        // plain text.
        helper.setText(R.id.tv_content, item.getLog().getContents().replaceAll("<br>","\n").replaceAll("<br/>","\n"));
        String statusStr = item.getLog().getAfterSaleTitle();
        helper.setText(R.id.status, statusStr);
        List<SalePlanModel.DataBean.PicListBean> select = item.getPic_list();
        RecyclerView recyclerView = helper.getView(R.id.recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));


        final SalePlanItemAdapyer adapyer = new SalePlanItemAdapyer(R.layout.item_sale_plan_image, select, context);
        List<String> images = new ArrayList<>();
        final List<LocalMedia> medias = new ArrayList<>();
        // Each big picture path becomes a LocalMedia path through UrlUtils.toOssUrl, in the same
        // order as the grid items, so a tapped grid position indexes the matching preview image.
        for (int i = 0; i < select.size(); i++) {
            String url = select.get(i).getPicBig();
            images.add("https://pictures.example/" + url);
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(UrlUtils.toOssUrl(url));
            medias.add(localMedia);
        }
        TextView indicator = helper.getView(R.id.id_indicator);
        // 根据位置设置第一个条目字体颜色 为深橙色
        if (helper.getAdapterPosition() == 0) {
            helper.setTextColor(R.id.month, Color.parseColor("#e6841b"));
            helper.setTextColor(R.id.year, Color.parseColor("#e6841b"));
            helper.setTextColor(R.id.operator_name, Color.parseColor("#e6841b"));
            helper.setTextColor(R.id.tv_content, Color.parseColor("#e6841b"));
            helper.setTextColor(R.id.status, Color.parseColor("#e6841b"));
            indicator.setBackground(context.getResources().getDrawable(R.drawable.first));
        } else {
            helper.setTextColor(R.id.month, Color.parseColor("#848484"));
            helper.setTextColor(R.id.year, Color.parseColor("#848484"));
            helper.setTextColor(R.id.operator_name, Color.parseColor("#848484"));
            helper.setTextColor(R.id.tv_content, Color.parseColor("#848484"));
            helper.setTextColor(R.id.status, Color.parseColor("#848484"));
            indicator.setBackground(context.getResources().getDrawable(R.drawable.defalut_dot));
        }
        recyclerView.setAdapter(adapyer);
        adapyer.notifyDataSetChanged();

        // The listener captures this row's medias list, so a tap previews this entry's pictures
        // starting at the tapped one.
        adapyer.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                previewPictures(medias, position);
            }
        });

    }

}
