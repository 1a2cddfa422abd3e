/*
 * Shows the result of adding an item to the shopping cart in a bottom popup, with a two-column
 * grid of recommended products below it. The constructor builds a CommonPopWindow whose view
 * callback runs initView for the cart layout. initView sets the success or failure header, creates
 * the adapter and asks RecommendPresenter for recommendations, which return through the
 * RecommendView callback getOrderRecommendProducts. The cart button sends a logged-out user to
 * login and any other user to the cart screen.
 */
package com.lorvenor.chapifa.common.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.RecommendBean;
import com.lorvenor.chapifa.common.adapter.RecommendAdapter;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.lorvenor.chapifa.common.view.loadmore.CustomLoadMoreView;
import com.lorvenor.chapifa.me.LoginActivity;
import com.lorvenor.chapifa.presenter.RecommendPresenter;
import com.lorvenor.chapifa.view.RecommendView;
import com.lorvenor.chapifa.shopcar.DetailShoppingCartActivity;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

public class AddShopCarPopupWindow implements View.OnClickListener, RecommendView {

  private final Context context;
  private CommonPopWindow addCarPop;
  private RecommendAdapter recommendAdapter;
  private RecommendPresenter recommendPresenter;
  /**
   * 0 means the add succeeded; any other value shows the failure state.
   */
  private final int status;

  public AddShopCarPopupWindow(Context context, int status) {
    this.status = status;
    this.context = context;
    addCarPop = CommonPopWindow.newBuilder()
        .setView(R.layout.layout_addcar_popup_window)
        .setAnimationStyle(R.style.myDialogScale)
        .setBackgroundDrawable(new BitmapDrawable())
        .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        .setBackgroundDarkEnable(true)
        .setBackgroundAlpha(0.8f)
        .setAnimationStyle(R.style.myPopupWindowAnimStyle)
        .setViewOnClickListener(new CommonPopWindow.ViewClickListener() {
          @Override public void getChildView(PopupWindow popupWindow, View view, int layoutResId) {
            // Only the cart layout is set up; any other layout id reaching this callback is
            // ignored.
            if (layoutResId == R.layout.layout_addcar_popup_window) {
              initView(view);
            }
          }
        })
        .build(context);
  }

  private void initView(View view) {
    ImageView iv_type = (ImageView)view.findViewById(R.id.iv_type);
    TextView tv_type = (TextView)view.findViewById(R.id.tv_type);
    // Status 0 gives ic_gou_cao and the success text; any other value, such as 1, gives
    // ic_kong_cao and the failure text.
    iv_type.setImageResource(status == 0 ? R.drawable.ic_gou_cao : R.drawable.ic_kong_cao);
    tv_type.setText(status == 0 ? "加购成功" : "加购失败");
    //推荐商品
    recommendPresenter = new RecommendPresenter(this);
    RecyclerView rv_car_tuijian = (RecyclerView)view.findViewById(R.id.rv_common);
    rv_car_tuijian.setLayoutManager(new GridLayoutManager(context, 2));
    rv_car_tuijian.setHasFixedSize(true);
    rv_car_tuijian.setItemViewCacheSize(200);
    rv_car_tuijian.setNestedScrollingEnabled(false);
    // The adapter must exist before loadRecommend below, because the result callback writes
    // straight into it.
    recommendAdapter = new RecommendAdapter(context);
    recommendAdapter.setLoadMoreView(new CustomLoadMoreView());
    // The 6dp spacing is converted to pixels, and the header count is read now, before any data is
    // loaded.
    rv_car_tuijian.addItemDecoration(
        new SpaceItemDecoration(QMUIDisplayHelper.dp2px(context, 6), recommendAdapter.getHeaderLayoutCount(), true,
            1));
    rv_car_tuijian.setAdapter(recommendAdapter);
    // Recommendations are requested with the stored user id, which can be empty when nobody is
    // logged in.
    recommendPresenter.loadRecommend(UserPrefs.getUserId());
    view.findViewById(R.id.tv_shopCar).setOnClickListener(this);
  }

  public void dismiss() {
    // Does nothing unless this popup's window is showing.
    if (addCarPop != null && addCarPop.getPopupWindow().isShowing()) {
      CommonPopWindow.dismiss();
    }
  }

  @Override public void getOrderRecommendProducts(RecommendBean recommendBean) {
    // A null result keeps the current list; a non-null one replaces all of the adapter's data.
    if (recommendBean == null) return;
    List<RecommendBean.ListBean> list = recommendBean.getList();
    recommendAdapter.setNewData(list);
  }

  /**
   * Re-login requests, errors and loading completion are ignored, so a failed load leaves the grid
   * as it was.
   */
  @Override public void Relogin(String msg) {
  }

  @Override public void showDataException(String msg) {
  }

  @Override public void showLoadingComplete() {
  }

  @Override public void showNetworkException() {
  }

  @Override public void showUnknownException() {
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_shopCar:          //查看购物车
        // TextUtils.isEmpty also treats a null id as empty, so a missing user id leads to login as
        // well.
        if (TextUtils.isEmpty(UserPrefs.getUserId())) {
          context.startActivity(new Intent(context, LoginActivity.class));
        } else {
          Intent intent = new Intent(context, DetailShoppingCartActivity.class);
          context.startActivity(intent);
        }
        break;
    }
  }

  public void show(View v) {
    // The anchor view is passed on to showAsBottom.
    if (addCarPop != null) {
      addCarPop.showAsBottom(v);
    }
  }
}
