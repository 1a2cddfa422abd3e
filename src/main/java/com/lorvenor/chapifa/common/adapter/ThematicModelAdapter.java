/*
 * Binds each theme section of the home page as a rounded card with a label, a title area, a
 * background image and a nested three-column grid of recommended goods. The background is loaded
 * with Glide into a target kept as the card's view tag, so a later bind of the same view can
 * cancel it first. The first card's title area depends on showHeader and hides the more button,
 * while later cards depend on showSubHeader and show it. Taps on a grid item open the product
 * details screen, and taps on the more button go to the child-click listener.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.ThematicHomeBean;
import com.lorvenor.chapifa.home.ProductdetailsActivity;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.List;

/**
 * 主页，主题模块的adapter
 */

public class ThematicModelAdapter extends BaseQuickAdapter<ThematicHomeBean.ListBeanXX, BaseViewHolder> {

    /**
     * Controls the title area and background of the card at position 0 only. It is read on each
     * bind, so a change takes effect when rows are rebound.
     */
    private boolean showHeader = true;
    /**
     * Plays the same role for every card after the first.
     */
    private boolean showSubHeader = true;
    private final Context context;
    private final int itemWidth;

    public ThematicModelAdapter(Context context) {
        super(R.layout.rv_item_thematic, null);
        this.context = context;
        // Full width minus QMUIDisplayHelper.dp2px(context, 20). If screenWidth were 1080 and QMUIDisplayHelper.dp2px gave 60, the
        // width would be 1020.
        itemWidth = QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context,20);//屏幕宽-(左右的Margin+padding)
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    @Override
    protected void convert(BaseViewHolder helper, ThematicHomeBean.ListBeanXX item) {

        String labels = item.getMainTag();//推荐标签
        String moreLine = item.getBghome();//背景图
        List<ThematicHomeBean.ListBeanXX.ListBeanX> product = item.getList();//推荐商品

        final QMUILinearLayout layout = helper.getView(R.id.qll_root);
        layout.setRadius(QMUIDisplayHelper.dp2px(context,10));
        // Cancelling the earlier target keeps a background request made for a previous item from
        // landing on this reused card.
        Object previousTarget = layout.getTag(R.id.qll_root);
        if (previousTarget instanceof SimpleTarget) {
            Glide.with(context).clear((SimpleTarget<?>) previousTarget);
        }

        //推荐标签
        View ll_label = helper.getView(R.id.ll_label);
        if(TextUtils.isEmpty(labels)) {
            ll_label.setVisibility(View.GONE);
        } else{

            ll_label.setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_label, labels);
        }

        //标题
        LinearLayout ll_title = helper.getView(R.id.ll_title);

        int layoutPosition = helper.getLayoutPosition();
        if (layoutPosition == 0) {//第一个
            if (showHeader) {
                // setGone with false hides the more button on the first card.
                helper.setGone(R.id.btn_more, false);
                layout.setTag(R.id.qll_root, Glide.with(context).asDrawable().load(UrlUtils.toOssUrl(moreLine)).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        // If the image fails to load, the card gets a plain color instead.
                        layout.setBackgroundColor(context.getResources().getColor(R.color.item_bg_unselect));
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // The loaded drawable becomes the card's whole background.
                        layout.setBackground(resource);
                    }


                }));
                ll_title.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_title, TextUtils.isEmpty(item.getColTitle()) ? "" : item.getColTitle());
                helper.setText(R.id.tv_sub_title, (TextUtils.isEmpty(item.getSubtitle())) ? "" : item.getSubtitle());
            }else {
                ll_title.setVisibility(View.GONE);
            }
        } else{
            if (showSubHeader) {

                layout.setTag(R.id.qll_root, Glide.with(context).asDrawable().load(UrlUtils.toOssUrl(moreLine)).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                        layout.setBackgroundColor(context.getResources().getColor(R.color.item_bg_unselect));
                    }

                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        layout.setBackground(resource);
                    }
                }));

                ll_title.setVisibility(View.VISIBLE);
                // Later cards show the more button.
                helper.setGone(R.id.btn_more, true);
            } else {
                ll_title.setVisibility(View.GONE);
            }

            // Titles are set for every later card, even when its title area is hidden.
            helper.setText(R.id.tv_title, TextUtils.isEmpty(item.getColTitle()) ? "" : item.getColTitle());
            helper.setText(R.id.tv_sub_title, (TextUtils.isEmpty(item.getSubtitle())) ? "" : item.getSubtitle());
        }

        RecyclerView rv_recommend = helper.getView(R.id.rv_recommend);
        // A new layout manager and child adapter are created on each bind, so the grid always
        // reflects the current item's goods.
        rv_recommend.setLayoutManager(new GridLayoutManager(context, 3));
        rv_recommend.setHasFixedSize(true);
        // The child adapter also receives this row's position.
        final ThematicRecommendAdapter recommendAdapter = new ThematicRecommendAdapter(context,helper.getLayoutPosition());
        recommendAdapter.setNewData(product);
        rv_recommend.setAdapter(recommendAdapter);

        recommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                List<ThematicHomeBean.ListBeanXX.ListBeanX> data = recommendAdapter.getData();
                // position indexes the child grid's data, not this outer list.
                ThematicHomeBean.ListBeanXX.ListBeanX listBeanX = data.get(position);


                ThematicHomeBean.ListBeanXX.ListBeanX.ProductBeanXXX product = listBeanX.getProduct();
                // Items without product details are ignored, so no screen opens.
                if (product == null){
                    return;
                }
                Intent intent = new Intent(context, ProductdetailsActivity.class);
                // The product id is passed to the details screen under the key id.
                intent.putExtra("id", product.getId());
                context.startActivity(intent);

            }
        });

        QMUIRoundButton btn = helper.getView(R.id.btn_more);
        btn.setChangeAlphaWhenPress(true);
        // A tap on the more button reaches this adapter's child-click listener with the card's
        // position.
        helper.addOnClickListener(R.id.btn_more);
        }
    }
