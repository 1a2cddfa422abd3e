/*
 * Wraps an address picker in a bottom popup built with CommonPopWindow. The builder's view
 * callback runs initView for the address layout. initView makes the picker's image click close the
 * popup, and makes its confirm click pass province, city, area and code to the registered listener
 * before closing.
 */
package com.lorvenor.chapifa.common.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.common.view.AddressPickerView.AddressPickerView;

public class AddressPopupWindow {

  private final Context context;
  private CommonPopWindow addressPop;
  private AddressPickerView addressPickerView;
  /**
   * This is read when confirm is clicked, so it can be set before or after the popup is built.
   */
  private OnAddressPickerSureListener listener;

  public interface OnAddressPickerSureListener {
    void onSureClick(String province, String city, String area, String code);
  }

  public AddressPopupWindow(Context context) {
    this.context = context;
    addressPop = CommonPopWindow.newBuilder()
        .setView(R.layout.layout_address_popup_window)
        .setAnimationStyle(R.style.myDialogScale)
        .setBackgroundDrawable(new BitmapDrawable())
        .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        .setBackgroundDarkEnable(true)
        .setBackgroundAlpha(0.8f)
        .setAnimationStyle(R.style.myPopupWindowAnimStyle)
        .setViewOnClickListener(new CommonPopWindow.ViewClickListener() {
          @Override public void getChildView(PopupWindow popupWindow, View view, int layoutResId) {
            if (layoutResId == R.layout.layout_address_popup_window) {
              initView(view);
            }
          }
        })
        .build(context);
  }

  private void initView(View view) {
    addressPickerView = (AddressPickerView)view.findViewById(R.id.address);
    addressPickerView.setonImgOnclick(new AddressPickerView.onImgOnclick() {
      @Override public void OnImgOnclick() {
        dismiss();
      }
    });
    addressPickerView.setOnAddressPickerSure(new AddressPickerView.OnAddressPickerSureListener() {
      @Override
      public void onSureClick(String province, String city, String area, String code) {
        // Without a listener the selection is dropped, but the popup still closes.
        if (listener != null) {
          listener.onSureClick(province, city, area, code);
        }
        dismiss();
      }
    });
  }

  public void dismiss() {
    // Acts only while this popup's window is showing, so a second call does nothing.
    if (addressPop != null && addressPop.getPopupWindow().isShowing()) {
      CommonPopWindow.dismiss();
    }
  }

  /**
   * This stays null until initView has run for the address layout.
   */
  public AddressPickerView getPickerView() {
    return addressPickerView;
  }

  public void setOnAddressPickerSure(OnAddressPickerSureListener listener) {
    this.listener = listener;
  }

  public void show(View v) {
    if (addressPop != null) {
      addressPop.showAsBottom(v);
    }
  }
}
