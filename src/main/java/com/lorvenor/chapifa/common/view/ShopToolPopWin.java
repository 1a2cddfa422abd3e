/*
 * Shows a top-anchored blurred panel with a title and a four-column grid of tool entries built
 * from a list of LogoModel. The constructor sizes the window to the given width and the usable
 * screen height. onCreatView inflates the content, fills the grid through ShopToolAdapter and
 * registers the back icon as clickable. A tap on a grid entry starts an activity chosen by the
 * entry's name, and every tap then dismisses the panel. onClick handles the back, search and
 * huiyuanicon ids.
 */
package com.lorvenor.chapifa.common.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.LogoModel;
import com.lorvenor.chapifa.common.adapter.ShopToolAdapter;
import com.lorvenor.chapifa.home.SearchActivity;
import com.lorvenor.chapifa.me.ActivityHotActivity;
import com.lorvenor.chapifa.me.ActivityPointsRegistrationActivity;
import com.lorvenor.chapifa.me.ActivityProjectActivity;
import com.lorvenor.chapifa.me.ActivityStrictActivity;
import com.lorvenor.chapifa.me.BabyPromoteListActivity;
import com.lorvenor.chapifa.me.ClassificationOfSetTopActivity;
import com.lorvenor.chapifa.me.CommonRegistrationActivity;
import com.lorvenor.chapifa.me.HeadLineListActivity;
import com.lorvenor.chapifa.me.HomeAdPromoteActivity;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

public class ShopToolPopWin extends BlurPopupWindow {
    Context mContext;
    private final List<LogoModel> modelList;
    private final String title;
    /**
     * Sent as the "zhekou" extra to ActivityProjectActivity when that entry is tapped.
     */
    private final double zhekou;

    /**
     * The context is cast to Activity to measure the usable screen height, so it must be an
     * Activity or construction fails with ClassCastException.
     */
    public ShopToolPopWin(Context context, View anchorView, List<LogoModel> list, int w, String title, double zhekou) {
        super(context, anchorView, w, QMUIDisplayHelper.getUsefulScreenHeight((Activity) context));
        mContext = context;
        this.modelList = list;
        this.title = title;
        this.zhekou = zhekou;
        // The slide-from-top animation is only applied when the base class has already created a
        // PopupWindow.
        PopupWindow popWindow = this.getPopWindow();
        if (popWindow != null) {
            popWindow.setAnimationStyle(R.style.POPTOPAnimationFromTop);
        }
    }

    @Override
    public void onClick(View v) {
        // The base handling runs first; the search id then opens SearchActivity before closing,
        // while the other two ids only close.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.fanhuiicon:
                dismiss();
                break;
            case R.id.ll_serach:
                mContext.startActivity(new Intent(mContext, SearchActivity.class));
                dismiss();
                break;
            case R.id.huiyuanicon:
                dismiss();
                break;
        }
    }

    @Override
    public void onCreatView(FrameLayout mPopRoot) {
        super.onCreatView(mPopRoot);
        View view = LayoutInflater.from(mContext).inflate(R.layout.popwin_enterprise, mPopRoot, false);
        // The params are a FrameLayout.LayoutParams because the view was inflated against
        // mPopRoot, a FrameLayout. Setting TOP gravity pins the panel to the top of the root.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        params.gravity = Gravity.TOP; // 重新设置了重心
        TextView layout_title = view.findViewById(R.id.layout_title);
        layout_title.setText(title);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4);
        recyclerView.setLayoutManager(gridLayoutManager);//四列
        recyclerView.setHasFixedSize(true);

        ShopToolAdapter shopToolAdapter = new ShopToolAdapter(mContext, modelList);

        recyclerView.setAdapter(shopToolAdapter);

        shopToolAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Entries are matched by their display name, not by position. A name with no case
                // starts nothing but still reaches dismiss below.
                String name = shopToolAdapter.getData().get(position).getName();
                switch (name) {
                    case "分类置顶":
                        mContext.startActivity(new Intent(mContext, ClassificationOfSetTopActivity.class));
                        break;
                    case "上传样品":
                        //上传样品
                        mContext.startActivity(CommonRegistrationActivity.newIntent(mContext, name, 11));
                        break;
                    case "限时特卖":
                        //限时特卖
                        mContext.startActivity(new Intent(mContext, ActivityProjectActivity.class).putExtra("zhekou", zhekou));
                        break;
                    case "火拼爆款":
                        //火拼爆款
                        mContext.startActivity(CommonRegistrationActivity.newIntent(mContext, name, 4));
                        break;
                    case "商品报名":
                        mContext.startActivity(new Intent(mContext, ActivityPointsRegistrationActivity.class));
                        break;
                    case "门店专供":
                        mContext.startActivity(ActivityStrictActivity.newIntent(mContext));
                        break;
                    case "设置爆款":
                        //设置爆款
                        mContext.startActivity(ActivityHotActivity.createIntent(mContext));
                        break;
                    case "超值精选":
                        //超值精选
                        mContext.startActivity(CommonRegistrationActivity.newIntent(mContext, name, 9));
                        break;
                    case "发现好茶":
                        //发现好茶
                        mContext.startActivity(CommonRegistrationActivity.newIntent(mContext, name, 3));
                        break;
                    case "轮播推广":
                        mContext.startActivity(HomeAdPromoteActivity.newIntent(mContext));
                        break;
                    case "搜索推广":
                        mContext.startActivity(BabyPromoteListActivity.newIntent(mContext));
                        break;
                    case "头条推广":
                        mContext.startActivity(HeadLineListActivity.getStartIntent(mContext));
                        break;
                }
                // Runs after every item tap, whether or not an activity was started.
                dismiss();
            }
        });
        // Only the back icon is passed to setClickableItems here.
        setClickableItems(new View[]{view.findViewById(R.id.fanhuiicon)});
        // The view is added last, after its title, grid and listeners are all set.
        mPopRoot.addView(view);
    }
}
