/*
 * Lists product attributes in a bottom sheet dialog fragment that opens fully expanded. The first
 * onCreateDialog creates the dialog and its views, and later calls reuse them, so the attribute
 * list must be passed through setData before that first call. The clear button dismisses the
 * fragment, while doclick hides the sheet through its behavior.
 */
package com.lorvenor.chapifa.common.view;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ProductDetailBean;
import com.lorvenor.chapifa.common.adapter.AttrPopAdapter;

import java.util.List;

@Deprecated
public class AttrBottomSheetDialog extends BottomSheetDialogFragment implements View.OnClickListener {

  private BottomSheetDialog dialog;
  private AttrPopAdapter attrPopAdapter;
  private BottomSheetBehavior mBehavior;
  private List<ProductDetailBean.Attr> attr;

  @Override public Dialog onCreateDialog(Bundle savedInstanceState) {
    // The dialog is cached, so later calls return the same dialog with its views already built.
    if (dialog == null) {
      dialog = (BottomSheetDialog)super.onCreateDialog(savedInstanceState);
      View inflate = View.inflate(getContext(), R.layout.layout_common_popwindow, null);
      initView(inflate);
      dialog.setContentView(inflate);
      // Makes the design library's sheet container transparent so that the layout's own background
      // shows.
      dialog.getDelegate().findViewById(R.id.design_bottom_sheet)
          .setBackgroundColor(getContext().getResources().getColor(R.color.transparent));

      setCancelable(true);
      // The parent exists only after setContentView above, so this line must come after it.
      mBehavior = BottomSheetBehavior.from(((View)inflate.getParent()));
    }
    return dialog;
  }

  @Override public void onStart() {
    super.onStart();
    // mBehavior is set in onCreateDialog, which the fragment runs before onStart. Skipping the
    // collapsed state lets a downward drag hide the sheet instead of stopping half open.
    mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    mBehavior.setSkipCollapsed(true);
  }

  public void setData(List<ProductDetailBean.Attr> attr) {
    // This only takes effect if called before the dialog is first created; after that the adapter
    // keeps the earlier list.
    this.attr = attr;
  }

  private void initView(View view) {
    RecyclerView rvAttr = (RecyclerView)view.findViewById(R.id.rv_common);
    rvAttr.setLayoutManager(new LinearLayoutManager(getContext()));
    attrPopAdapter = new AttrPopAdapter(R.layout.item_attr, attr, getContext());
    rvAttr.setAdapter(attrPopAdapter);
    view.findViewById(R.id.iv_attr_clear).setOnClickListener(this);
  }

  public void doclick(View view) {
    mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_attr_clear:
        dismiss();
        break;
    }
  }
}
