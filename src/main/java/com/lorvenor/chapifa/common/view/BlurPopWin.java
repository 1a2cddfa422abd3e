/*
 * A blurred popup that shows a four-column category grid with search and close controls. The
 * constructor shows a PictureDialog and asks CategoryPresenter for categories. onCreatView
 * inflates the content into the given frame, binds the grid adapter and registers the clickable
 * views. getCategorylist fills the grid and needs onCreatView to have run first, because it uses
 * lyParent and the adapter set there. A category tap opens SeckillClassifyActivity with its colId.
 * Search opens SearchActivity, and the container or the close button dismisses the popup.
 */
package com.lorvenor.chapifa.common.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ClassifyBean;
import com.lorvenor.chapifa.common.adapter.MainClassifyGridAdapter;
import com.lorvenor.chapifa.home.SearchActivity;
import com.lorvenor.chapifa.home.SeckillClassifyActivity;
import com.lorvenor.chapifa.presenter.CategoryPresenter;
import com.lorvenor.chapifa.view.CategoryView;
import com.luck.picture.lib.dialog.PictureDialog;

import java.util.List;

public class BlurPopWin extends BlurPopupWindow implements CategoryView {

    Context mContext;
    private final CategoryPresenter classifyPre;
    private LinearLayout lyParent;
    private MainClassifyGridAdapter classifyTabAdapter;
    /**
     * Loading dialog shown for the whole category request.
     */
    private final PictureDialog pictureDialog;

    public BlurPopWin(Context context, View view, int width, int height) {
        super(context, view, width, height);
        this.mContext = context;
        classifyPre = new CategoryPresenter(this);
        pictureDialog = new PictureDialog(mContext);
        // Only showLoadingComplete hides this dialog. The error callbacks below leave it as it is.
        pictureDialog.show();
        classifyPre.loadCategories();

    }

    @Override
    public void getCategorylist(ClassifyBean classifyBean) {
        // The content is made visible before the null check, so it appears even when no data came
        // back.
        lyParent.setVisibility(View.VISIBLE);
        if (classifyBean == null) return;
        List<ClassifyBean.ListBeanXX> listBeanXXES = classifyBean.getList();
        classifyTabAdapter.setNewData(listBeanXXES);
    }

    @Override
    public boolean onBackpressed() {
        return super.onBackpressed();
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ly_parent:
                dismiss();
                break;
            case R.id.ly_search:
                mContext.startActivity(new Intent(mContext, SearchActivity.class));
                dismiss();
                break;
            case R.id.ly_close:
                dismiss();
                break;
        }

    }

    @Override
    public void onCreatView(FrameLayout parentFrame) {
        super.onCreatView(parentFrame);
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_classify_popupwindow, parentFrame, false);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        // Pins the content to the top of the frame.
        params.gravity = (Gravity.TOP);
        RecyclerView rvClassifyTab = (RecyclerView) view.findViewById(R.id.recyclerView);
        rvClassifyTab.setLayoutManager(new GridLayoutManager(mContext, 4));
        rvClassifyTab.setHasFixedSize(true);
        rvClassifyTab.setAdapter(classifyTabAdapter = new MainClassifyGridAdapter(mContext));
        classifyTabAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position indexes the adapter's data list directly to get the
                // category's colId.
                int colId = classifyTabAdapter.getData().get(position).getColId();
                mContext.startActivity(SeckillClassifyActivity.newIntent(mContext).putExtra("colId", colId));
                dismiss();
            }
        });
        LinearLayout lySearch = (LinearLayout) view.findViewById(R.id.ly_search);
        lyParent = (LinearLayout) view.findViewById(R.id.ly_parent);
        View lyClose = view.findViewById(R.id.ly_close);
        // These three views are the ones whose clicks onClick handles by ID, after super.onClick
        // has run.
        setClickableItems(new View[]{lySearch, lyParent, lyClose});
        parentFrame.addView(view);
    }

    @Override
    public void showLoadingComplete() {
        if (pictureDialog != null && pictureDialog.isShowing())
            pictureDialog.dismiss();
    }

    @Override
    public void showNetworkException() {

    }

    @Override
    public void showDataException(String message) {

    }

    @Override
    public void showUnknownException() {

    }

    @Override
    public void Relogin(String message) {

    }
}
