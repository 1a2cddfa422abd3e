/*
 * Refund application form with two photo grids, a reason section toggled by a radio group, and a
 * popup menu behind the secondary title-bar icon. Each grid is backed by its own list, which is
 * given to its AddPhotoAdapter. A tap on the slot just past the last photo opens the picture
 * selector with that list and a request code, 110 or 111, and onActivityResult then refills the
 * matching list with the returned selection. Deleting removes an item through the adapter's data
 * and redraws the grid.
 */
package com.lorvenor.chapifa.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.common.adapter.AddPhotoAdapter;
import com.lorvenor.chapifa.common.utils.PictureSelectUtils;
import com.lorvenor.chapifa.common.utils.QuickMenuPopup;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.ArrayList;
import java.util.List;

public class UserRefundActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Anchored to llSecondIconParent in initData2 and null before that, which
     * onSecondaryImageClick checks.
     */
    private QuickMenuPopup helper;
    //退货原因
    private LinearLayout reasonLayout;
    //上传照片
    private AddPhotoAdapter photoAdapter;
    //上传照片
    private AddPhotoAdapter refundPhotoAdapter;
    //上传凭证照片
    private List<LocalMedia> selectedPhotos = new ArrayList<>();
    /**
     * Passed to the selector for request 111 and refilled from that request's result.
     */
    private List<LocalMedia> selectedRefundPhotos = new ArrayList<>();


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_user_refund;
    }


    @Override
    protected int getBackIconRes() {
        return R.drawable.ic_back_to_gray;
    }


    @Override
    protected String getTitle2() {
        return "申请退款";
    }


    @Override
    protected int getMainViewId() {
        return 0;
    }


    @Override
    protected int getBackgroundRes() {
        return R.color.white;
    }


    @Override
    protected int getSecondaryImageIconRes() {
        return R.drawable.ic_more_gray;
    }


    @Override
    protected boolean isSecondaryImageButtonEnabled() {
        return true;
    }


    @Override
    protected void initData2(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        helper = new QuickMenuPopup(this, findViewById(R.id.llSecondIconParent), 1);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.uploadRecycler);
        // Five photos per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerView.setHasFixedSize(true);
        photoAdapter = new AddPhotoAdapter(this, 10, R.drawable.ic_comment_camera, 5);
        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(QMUIDisplayHelper.dp2px(this, 6),
                photoAdapter.getHeaderLayoutCount(), true, 1);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(photoAdapter);
        photoAdapter.setNewData(selectedPhotos);
        photoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int size = photoAdapter.getData().size();
                switch (view.getId()) {
                    case R.id.iv_photo:
                        // Only a tap whose position equals the photo count opens the selector; for
                        // example, with three photos that is position 3. Taps on existing photos
                        // do nothing. Request code 110 sends the result to selectedPhotos.
                        if (size == position) {
                            //添加照片
                            PictureSelectUtils.openPictureSelector(UserRefundActivity.this, PictureMimeType.ofImage(),
                                    10, 2, false, 1, 1, selectedPhotos, 110);
                        }

                        break;
                    case R.id.iv_del:
                        // Removes by adapter position, then redraws the whole grid so the later
                        // items and the add slot shift back by one.
                        photoAdapter.getData().remove(position);
                        photoAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        });
        //上传凭证
        RecyclerView uploadRecyclerView = (RecyclerView) findViewById(R.id.uploadRecyclerView);
        uploadRecyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        uploadRecyclerView.setHasFixedSize(true);
        refundPhotoAdapter = new AddPhotoAdapter(this, 10, R.drawable.ic_comment_camera, 5);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(QMUIDisplayHelper.dp2px(this, 6),
                refundPhotoAdapter.getHeaderLayoutCount(), true, 1);
        uploadRecyclerView.addItemDecoration(spaceItemDecoration);
        uploadRecyclerView.setAdapter(refundPhotoAdapter);
        refundPhotoAdapter.setNewData(selectedRefundPhotos);
        refundPhotoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int size = refundPhotoAdapter.getData().size();
                switch (view.getId()) {
                    case R.id.iv_photo:
                        // Same add-slot rule as the first grid; request code 111 sends the result
                        // to selectedRefundPhotos.
                        if (size == position) {
                            //添加凭证照片
                            PictureSelectUtils.openPictureSelector(UserRefundActivity.this, PictureMimeType.ofImage(),
                                    10, 2, false, 1, 1, selectedRefundPhotos, 111);
                        }
                        break;
                    case R.id.iv_del:
                        refundPhotoAdapter.getData().remove(position);
                        refundPhotoAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        });
        reasonLayout = (LinearLayout) findViewById(R.id.reasonLayout);
        RadioGroup radio = (RadioGroup) findViewById(R.id.radio);
        radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // type1 hides the reason section and type2 shows it; any other id leaves it as it
                // is.
                switch (checkedId) {
                    case R.id.type1:
                        reasonLayout.setVisibility(View.GONE);
                        break;
                    case R.id.type2:
                        reasonLayout.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        });
        //button
        QMUIRoundButton roundButton = (QMUIRoundButton) findViewById(R.id.addressButton);
        // The button dims while pressed.
        roundButton.setChangeAlphaWhenPress(true);
        roundButton.setOnClickListener(this);

    }


    @Override
    protected void onSecondaryImageClick(View v) {
        super.onSecondaryImageClick(v);
        // Guards taps that arrive before initData2 has created the popup.
        if (helper != null) {
            helper.show();
        }

    }


    /**
     * For requests 110 and 111, the returned selection replaces the matching list rather than
     * adding to it.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            switch (requestCode) {
                case 110:
                    //添加图片
                    if (selectList != null && selectList.size() > 0) {
                        selectedPhotos.clear();
                        selectedPhotos.addAll(selectList);
                        // Setting the list again refreshes the grid after it has been refilled.
                        photoAdapter.setNewData(selectedPhotos);
                    }
                    break;
                case 111:
                    if (selectList != null && selectList.size() > 0) {
                        selectedRefundPhotos.clear();
                        // Mirrors request 110 for the refund-proof grid.
                        selectedRefundPhotos.addAll(selectList);
                        refundPhotoAdapter.setNewData(selectedRefundPhotos);
                    }
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addressButton:
                break;
            default:
                break;
        }
    }
}
