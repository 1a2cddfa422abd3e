/*
 * Lets the user keep an ordered list of image paths shown in a RecyclerView: add more from the
 * picture selector, move an image toward the front, delete one, and send the list back by
 * broadcast. initData reads the starting list from the intent and builds the adapter. The picker
 * result and the child clicks all change the same imageList that the adapter shows, so each change
 * is followed by an adapter notification. The title bar's right button broadcasts the list and
 * closes the screen.
 */
package com.lorvenor.chapifa.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.common.adapter.BabyDescriptionAdapter;
import com.lorvenor.chapifa.common.utils.PictureSelectUtils;
import com.lorvenor.chapifa.common.view.WrapContentLinearLayoutManager;
import com.linchaolong.android.imagepicker.ImagePicker;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BabyDescriptionActivity extends BaseActivity implements View.OnClickListener {

    private RecyclerView recyclerView;
    /**
     * Shared with the adapter; the positions passed to the child-click listener index straight
     * into this list.
     */
    private List<String> imageList;
    private BabyDescriptionAdapter adapter;
    private ImagePicker imagePicker = new ImagePicker();

    private void initRecyclerView(){

        findViewById(R.id.tv_save).setOnClickListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        adapter = new BabyDescriptionAdapter(R.layout.item_baby_description,imageList,this);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_set_cover:{
                        // Swaps the image with the one before it, so each tap moves it one place
                        // toward the front; the first item has nothing before it and is left
                        // alone.
                        if (position != 0){
                            Collections.swap(imageList, position - 1 ,position);
                            BabyDescriptionActivity.this.adapter.notifyDataSetChanged();
                        }
                        break;
                    }
                    case R.id.iv_delete_pic:{
                        imageList.remove(position);
                        // Adapter positions count header views, so the list index is shifted by
                        // the header count before notifying.
                        int itemPosition = position + BabyDescriptionActivity.this.adapter.getHeaderLayoutCount();
                        BabyDescriptionActivity.this.adapter.notifyItemRemoved(itemPosition);
                        // Rebinds the rows after the removed one so their positions stay current.
                        // For example, with no header, removing index 1 leaves 4 items, so 3 rows
                        // are refreshed starting from position 1.
                        BabyDescriptionActivity.this.adapter.notifyItemRangeChanged(itemPosition,imageList.size()-itemPosition);
                        break;
                    }
                }
            }
        });
    }

    private void openImagePicker() {
        // The selected images come back in onActivityResult under request code 0x000000bc.
        PictureSelectUtils.openPictureSelector(this, PictureMimeType.ofImage(), 15, 2,false, 1, 1,null, 0x000000bc);
    }

    @Override
    protected boolean isShowRightText() {
        return true;
    }

    @Override
    protected int getRightTextColor() {
        return getResources().getColor(R.color.white);
    }

    @Override
    protected String getTitleText() {
        return "宝贝描述";
    }

    @Override
    protected int getTitleBarBackgroundRes() {
        return 2131166989;
    }

    @Override
    protected int getRightIconRes() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baby_description;
    }

    @Override
    protected String getRightText() {
        return "保存";
    }

    @Override
    protected void onRightClick(View view) {
        super.onRightClick(view);

        Intent broadcastIntent = new Intent();
        // Receivers registered for this action get the current list under the babyList key.
        broadcastIntent.setAction("com.cn.chadianwnag.babyDesc");
        broadcastIntent.putStringArrayListExtra("babyList",(ArrayList)imageList);
        sendBroadcast(broadcastIntent);

        onBackPressed();
    }

    @Override
    protected void initData(Bundle bundle) {

        // A missing extra yields null, which is replaced below with an empty list so later adds
        // and the adapter have a list to work on.
        imageList = (List<String>) getIntent().getSerializableExtra("list");

        if (imageList == null){
            imageList = new ArrayList<>();
        }

        // Must come after the list setup, because the adapter is constructed with imageList.
        initRecyclerView();

        adapter.setNewData(imageList);
    }

    @Override
    public void onActivityResult(int i, int j, Intent intent) {
        super.onActivityResult(i, j, intent);
        if (j == RESULT_OK && i == 0x000000bc) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(intent);

            if (selectList == null || selectList.size() == 0)return;
            for (int index = 0; index < selectList.size(); index++){
                LocalMedia localMedia = selectList.get(index);

                // Prefers the compressed path and falls back to the original path when the
                // compressed one is empty.
                String path = TextUtils.isEmpty(localMedia.getCompressPath()) ? localMedia.getPath():localMedia.getCompressPath();

                // New picks are appended after the existing images, keeping their order.
                imageList.add(path);
            }
            adapter.setNewData(imageList);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                // The tv_save view opens the picker to add images; the list itself is sent by the
                // title bar's right button.
                openImagePicker();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the permission result to the ImagePicker instance as well.
        imagePicker.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

}
