/*
 * Shows product attributes in a list inside a bottom popup built with CommonPopWindow. The
 * builder's view callback runs initView for the common popup layout, which gives the attribute
 * list to an AttrPopAdapter and makes the clear button close the window.
 */
package com.lorvenor.chapifa.common.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ProductDetailBean;
import com.lorvenor.chapifa.common.adapter.AttrPopAdapter;

import java.util.List;

public class AttrPopupWindow implements View.OnClickListener {

  private final Context context;
  private CommonPopWindow atrrPop;
  private AttrPopAdapter attrPopAdapter;
  /**
   * This list is passed to the adapter when initView runs, so replacing it later through setData
   * does not reach an adapter that already exists.
   */
  private List<ProductDetailBean.Attr> attr;

  public AttrPopupWindow(Context context, List<ProductDetailBean.Attr> attr) {
    this.context = context;
    this.attr = attr;
    atrrPop = CommonPopWindow.newBuilder()
        .setView(R.layout.layout_common_popwindow)
        .setAnimationStyle(R.style.myDialogScale)
        .setBackgroundDrawable(new BitmapDrawable())
        .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        .setBackgroundDarkEnable(true)
        .setBackgroundAlpha(0.8f)
        .setAnimationStyle(R.style.myPopupWindowAnimStyle)
        .setViewOnClickListener(new CommonPopWindow.ViewClickListener() {
          @Override public void getChildView(PopupWindow popupWindow, View view, int layoutResId) {
            if (layoutResId == R.layout.layout_common_popwindow) {
              initView(view);
            }
          }
        })
        .build(context);
  }

  private void initView(View view) {
    RecyclerView rvAttr = (RecyclerView)view.findViewById(R.id.rv_common);
    rvAttr.setLayoutManager(new LinearLayoutManager(context));
    attrPopAdapter = new AttrPopAdapter(R.layout.item_attr, attr, context);
    rvAttr.setAdapter(attrPopAdapter);
    view.findViewById(R.id.iv_attr_clear).setOnClickListener(this);
  }

  public void dismiss() {
    // Does nothing unless this popup's window is showing.
    if (atrrPop != null && atrrPop.getPopupWindow().isShowing()) {
      CommonPopWindow.dismiss();
    }
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_attr_clear:
        // Closes the PopupWindow directly rather than through dismiss(), so the showing check is
        // skipped.
        atrrPop.getPopupWindow().dismiss();
        break;
    }
  }

  /**
   * Changes only the field, so it affects only an adapter created after this call.
   */
  public void setData(List<ProductDetailBean.Attr> attr) {
    this.attr = attr;
  }

  public void show(View v) {
    // The anchor view is passed on to showAsBottom.
    if (atrrPop != null) {
      atrrPop.showAsBottom(v);
    }
  }
}
