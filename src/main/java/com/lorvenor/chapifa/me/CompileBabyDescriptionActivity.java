/*
 * Lets the user build an ordered set of description images for an item, then sends that set out by
 * broadcast. Two parallel lists are kept: selectList holds the LocalMedia entries shown by the
 * adapter, and selectedPaths holds the matching strings that are returned. Paths passed in through
 * the "list" extra seed both lists, and a picker result replaces them. The adapter's move and
 * delete buttons edit both lists at the same index, and the save button broadcasts selectedPaths
 * and closes the screen.
 */
package com.lorvenor.chapifa.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.common.adapter.ProductDescriptionAdapter;
import com.lorvenor.chapifa.common.utils.Logger;
import com.lorvenor.chapifa.common.utils.PictureSelectUtils;
import com.lorvenor.chapifa.image.UrlUtils;
import com.linchaolong.android.imagepicker.ImagePicker;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.config.PictureConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 宝贝详情上传图片
 *
 */

public class CompileBabyDescriptionActivity extends BaseActivity implements View.OnClickListener {

    //存储所有选择的图片
    private List<String> selectedPaths = new ArrayList<>();

    private RecyclerView recyclerView;

    private ProductDescriptionAdapter descriptionAdapter;

    /**
     * Used here only to receive the forwarded permission results in onRequestPermissionsResult.
     */
    private ImagePicker imagePicker = new ImagePicker();
    /**
     * Passed to the picker as the selection limit each time it is opened.
     */
    private int maxSelectCount = 15;
    /**
     * Kept index-aligned with selectedPaths, so entry i displays the image whose returned string
     * is selectedPaths entry i.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    @Override
    protected void initData2(Bundle savedInstanceState) {

        // Without a supplied list, selectedPaths stays the empty ArrayList, so the later swap,
        // remove and broadcast calls still have a list to work on.
        if (getIntent().getSerializableExtra("list") != null) {
            selectedPaths = (List<String>) getIntent().getSerializableExtra("list");
        }

        initViews();

        // Incoming entries are in key form, so each one is turned back into a full URL with
        // toOssUrl for display while selectedPaths keeps the key. Two incoming keys give two
        // LocalMedia entries at indices 0 and 1.
        if(selectedPaths != null && selectedPaths.size()>0){
            // Clearing first keeps the seeded entries from being added a second time.
            selectList.clear();
            for(int i=0;i<selectedPaths.size();i++){
                String path = selectedPaths.get(i);
                LocalMedia media = new LocalMedia();
                media.setMimeType(1);
                media.setPath(UrlUtils.toOssUrl(path));
                selectList.add(media);
            }
        }


    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            // Opens the picker with the current selection and the 15-image limit, and the choice
            // comes back through onActivityResult.
            case R.id.addPictureView:
                // CHOOSE_REQUEST must match the request code checked in onActivityResult.
                PictureSelectUtils.openImagePicker(this , PictureMimeType.ofImage(),maxSelectCount,2,false,1,1,selectList,PictureConfig.CHOOSE_REQUEST);

                break;

        }
    }

    private void initViews() {

        findViewById(R.id.addPictureView).setOnClickListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));


        //初始化adapter
        descriptionAdapter = new ProductDescriptionAdapter(R.layout.item_baby_description,selectList,this);
        recyclerView.setAdapter(descriptionAdapter);

        descriptionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {

                    //左移
                    case R.id.leftMoveIv:

                        // The first image has nowhere to move left. For position 2, the swap
                        // exchanges indices 1 and 2.
                        if (position == 0) {
                            return;
                        }

                        // Both lists are swapped with the same indices, so each displayed image
                        // stays paired with the path that will be returned.
                        Collections.swap(selectList, position - 1, position);
                        Collections.swap(selectedPaths, position - 1, position);
                        descriptionAdapter.notifyDataSetChanged();
                        break;

                    //删除
                    case R.id.removePicIv:

                        // Removing at the same index from both lists keeps them aligned.
                        selectList.remove(position);
                        selectedPaths.remove(position);
                        // Adapter positions count header views, so the data index is shifted by
                        // the header count. With no headers and five images, removing index 1
                        // leaves four, notifies a removal at 1, and rebinds the 3 rows from 1
                        // onward so their positions refresh.
                        int wholePosition = position + descriptionAdapter.getHeaderLayoutCount();
                        descriptionAdapter.notifyItemRemoved(wholePosition);
                        descriptionAdapter.notifyItemRangeChanged(wholePosition, selectList.size() - wholePosition);
                        break;
                }
            }
        });

    }

    @Override
    protected String getRightText() {
        return "保存";
    }

    @Override
    protected int getPrimaryColor() {
        return getResources().getColor(R.color.white);
    }

    @Override
    protected boolean isRightTextButtonEnabled() {

        return true;
    }

    @Override
    protected void onRightTextClick(View view) {
        super.onRightTextClick(view);

        Intent intent = new Intent();
        // Receivers of this action get the final ordered list under "babyList", with local files
        // as storage paths and remote images as keys.
        intent.setAction("com.cn.chadianwnag.babyDesc");
        intent.putStringArrayListExtra("babyList", (ArrayList<String>) selectedPaths);
        sendBroadcast(intent);

        // Leaves the screen right after broadcasting, with no result set for the caller.
        onBackPressed();
    }

    @Override
    protected int getBackgroundRes() {
        return R.drawable.top_round_bg;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_baby_description;
    }

    @Override
    protected String getTitle2() {
        return "宝贝描述";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves both lists untouched.
        boolean isSelecte = (resultCode == RESULT_OK) ? true : false;

        if (isSelecte && requestCode == PictureConfig.CHOOSE_REQUEST) {

            // A picker result replaces the whole selection instead of appending to it, so both
            // lists are emptied first.
            selectedPaths.clear();
            selectList.clear();

            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < list.size(); i++) {

                LocalMedia localMedia = list.get(i);
                String path = localMedia.getPath();
                Logger.logLongMessage("上传描述图片", "选择的图片：" + path);
                selectList.add(localMedia);
                // Local files keep their storage path. HTTPS URLs are stored as keys by removing
                // the host prefix, which reverses toOssUrl. A path with neither prefix is kept as
                // it is.
                if (path.startsWith("/storage/")) {
                    selectedPaths.add(path);
                } else if (path.startsWith("https")) {
                    String oss = path.replace("https://media.example/", "");
                    selectedPaths.add(oss);
                } else {
                    selectedPaths.add(path);
                }
            }

            // Gives the rebuilt selectList to the adapter so the rows match the new choice.
            descriptionAdapter.setNewData(selectList);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the permission result on so the image picker can continue its own flow.
        imagePicker.onRequestPermissionsResult(this, requestCode, permissions, grantResults);

    }

}
