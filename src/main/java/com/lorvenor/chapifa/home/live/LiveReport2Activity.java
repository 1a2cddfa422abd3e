/*
 * Second step of a live-stream report: the user picks screenshots, types a description and
 * submits. Submit uploads the selected images to OSS one at a time. For each upload,
 * UploadCallback posts UploadSuccessTask to the main thread, which records the object key,
 * advances uploadIndex and calls uploadImages again for the next image. When uploadIndex reaches
 * the list size, the keys go out as JSON through LivePresenter together with the room id, report
 * type and description. A failed upload dismisses the loading dialog and stops the chain. A code-0
 * server result calls finishShopActivities on ActivityStack.
 */
package com.lorvenor.chapifa.home.live;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.MyApplication;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.CreatRoomBean;
import com.lorvenor.chapifa.bean.LiveGoodsBean;
import com.lorvenor.chapifa.bean.LiveInfoBean;
import com.lorvenor.chapifa.bean.LiveListBean;
import com.lorvenor.chapifa.bean.LiveStartInfoBean;
import com.lorvenor.chapifa.common.adapter.AddPhotoAdapter;
import com.lorvenor.chapifa.common.utils.ActivityStack;
import com.lorvenor.chapifa.common.utils.PictureSelectUtils;
import com.lorvenor.chapifa.common.utils.QuickMenuPopup;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.utils.oss.OssUploader;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.lorvenor.chapifa.presenter.LivePresenter;
import com.lorvenor.chapifa.view.LiveView;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.config.PictureConfig;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.List;

public class LiveReport2Activity extends BaseActivity implements View.OnClickListener, LiveView {
    private EditText descriptionInput;
    private AddPhotoAdapter photoAdapter;
    /**
     * The images shown in the grid. They are handed to the picker as its preselection and read by
     * index during upload.
     */
    private List<LocalMedia> selectedMedia = new ArrayList<>();
    private QuickMenuPopup statusView;
    private String reportType;
    private int roomId;
    private LivePresenter reportPresenter;

    /**
     * roomId and the reason chosen on the previous screen travel as extras and are read back in
     * initData2.
     */
    public static Intent createIntent(Context context, String selectedReason, int roomId) {
        Intent intent = new Intent(context, LiveReport2Activity.class);
        intent.putExtra("reportType", selectedReason);
        intent.putExtra("roomId", roomId);
        return intent;
    }

    @Override
    public void onLiveActionResult(BaseResponse<BaseBean> baseBeanBaseResponse) {
        // Code 0 counts as success and triggers finishShopActivities on the stack that both this
        // screen and LiveReportActivity join in initData2. The server message is shown in every
        // case.
        if (baseBeanBaseResponse.getCode() == 0) {
            ActivityStack.getInstance().finishShopActivities();
        }
        ToastUtils.show(baseBeanBaseResponse.getMsg());
    }

    @Override
    protected void onSecondaryImageClick(View view) {
        super.onSecondaryImageClick(view);
        if (statusView != null) {
            statusView.show();
        }
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // Registers this screen so that finishShopActivities after a successful report covers it.
        ActivityStack.getInstance().addShopActivity(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        reportType = getIntent().getStringExtra("reportType");
        // Missing extras give a null reportType and room 0.
        roomId = getIntent().getIntExtra("roomId", 0);
        reportPresenter = new LivePresenter(this);
        RecyclerView recyclerView = findViewById(R.id.rv_photos);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
        recyclerView.setHasFixedSize(true);
        photoAdapter = new AddPhotoAdapter(
                this,
                10,
                R.drawable.item_add_img,
                5
        );
        recyclerView.addItemDecoration(new SpaceItemDecoration(QMUIDisplayHelper.dp2px(this, 6), photoAdapter.getHeaderLayoutCount(), true, 1));
        recyclerView.setAdapter(photoAdapter);
        photoAdapter.setNewData(selectedMedia);
        photoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only a tap on position size, one past the last picked image, opens the picker.
                // Taps on existing images do nothing here.
                int size = photoAdapter.getData().size();
                switch (view.getId()) {
                    case R.id.iv_photo:
                        if (size == position) {
                            // The current selection is passed in so the picker opens with it
                            // preselected. Request code CHOOSE_REQUEST is matched in
                            // onActivityResult.
                            PictureSelectUtils.selectPictures(LiveReport2Activity.this, PictureMimeType.ofImage(), 10, 2, false, 1, 1, selectedMedia, PictureConfig.CHOOSE_REQUEST);
                        }
                        break;
                    case R.id.iv_del:
                        // Removes the tapped entry and redraws the whole grid.
                        photoAdapter.getData().remove(position);
                        photoAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        });

        descriptionInput = findViewById(R.id.et_comment_content);

        statusView = new QuickMenuPopup(this, recyclerView, 1);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        // The uploader is built with the application object, not the activity.
        ossUploader = new OssUploader(MyApplication.getInstance());
    }

    @Override
    public void onLiveGenericResult(BaseResponse<BaseBean> baseBeanBaseResponse) {

    }

    @Override
    public void onLiveStartInfo(BaseResponse<LiveStartInfoBean> baseResponse) {

    }

    @Override
    public void onLiveList(BaseResponse<LiveListBean> baseResponse) {

    }

    @Override
    public void onLiveCount(BaseResponse<Integer> baseResponse) {

    }

    @Override
    public void onLiveFollowResult(BaseResponse<BaseBean> baseBeanBaseResponse) {

    }

    @Override
    public void onLiveShareResult(BaseResponse<BaseBean> baseBeanBaseResponse) {

    }

    @Override
    public void onRoomCreated(BaseResponse<CreatRoomBean> baseResponse) {

    }

    @Override
    public void onLiveNoticeResult(BaseResponse<BaseBean> baseBeanBaseResponse) {

    }

    @Override
    public void onLiveGoodsList(BaseResponse<List<LiveGoodsBean>> baseResponse) {

    }

    @Override
    public void onLiveInfo(BaseResponse<LiveInfoBean> baseResponse) {

    }

    @Override
    public void onLiveStopResult(BaseResponse<BaseBean> baseBeanBaseResponse) {

    }

    @Override
    public void onLiveTags(BaseResponse<List<String>> baseResponse) {

    }


    private OssUploader ossUploader;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick leaves the current selection as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // A non-empty result replaces the whole selection rather than adding to it,
                    // because the picker opened with the current images already chosen.
                    if (selectList != null && selectList.size() > 0) {
                        selectedMedia.clear();
                        selectedMedia.addAll(selectList);
                        photoAdapter.setNewData(selectedMedia);
                    }

                    break;
            }
        }
    }

    /**
     * Object keys of the images uploaded so far in the current submit, in selection order. They
     * are serialized to JSON once every image is done.
     */
    List<String> uploadedUrls = new ArrayList<>();
    /**
     * Index of the next image to upload. Only UploadSuccessTask advances it, so after a failure it
     * stays at the image that failed.
     */
    int uploadIndex = 0;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_submit:
                // A report needs at least one screenshot.
                if (selectedMedia.size() == 0) {
                    ToastUtils.show("请上传您的截图凭证");
                    return;
                }
                // Resets the chain, so a submit after a failure uploads every image again from the
                // first one.
                uploadIndex = 0;
                uploadedUrls.clear();
                uploadImages(selectedMedia);
                break;
        }
    }

    // Uploads the images one after another; once all are uploaded, submits the report.
    final void uploadImages(List<LocalMedia> selectList) {
        // The recursive step, called once from onClick and again after each successful upload.
        // With 3 images it uploads indexes 0, 1 and 2; on the fourth call uploadIndex is 3, equal
        // to the size, so it submits.
        if (selectList != null && selectList.size() != 0) {
            if (uploadIndex == selectList.size()) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Reset here so the next submit starts from the first image.
                        uploadIndex=0;
                        ToastUtils.show("图片上传成功");
                        loadingDialog.setTip("提交中");
                        String description = descriptionInput.getText().toString().trim();
                        // Gson turns the key list into a JSON array string, for example ["a","b"],
                        // sent as a single report field.
                        String json = new Gson().toJson(uploadedUrls);
                        reportPresenter.updateLiveSchedule(UserPrefs.getUserId(),roomId+"", reportType, json, description);
                    }
                });
                return;
            }
            LocalMedia localMedia = selectList.get(uploadIndex);
            String path = localMedia.getPath();
            loadingDialog.show();
            // Progress shows uploadIndex + 1 over the total, for example 2/3 while the second of
            // three images uploads.
            loadingDialog.setTip("上传中（" + (uploadIndex + 1) + "/" + selectList.size() + ")");
            long currentTime = ossUploader.getCurrentTime();
            int randomCode = ossUploader.generateRandomCode();
            String folderName = ossUploader.getFolderName(ossUploader.feedbackType);
            String suffix = ossUploader.getImageSuffix(path);
            // The key combines the feedback folder, the time, a random code and the suffix taken
            // from the original path.
            String objectKey = ossUploader.buildObjectKeyDup(folderName, currentTime, randomCode, suffix);
            // Uploads the compressed copy when the picker made one, otherwise the original file.
            String filePath = localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.getPath();
            PutObjectRequest put = new PutObjectRequest(OssUploader.bucketName, objectKey, filePath);

            // asyncPutObject returns at once. The outcome arrives in UploadCallback, which hands
            // it to the main thread before touching any activity state.
            MyApplication.ossClient.asyncPutObject(put, new UploadCallback(this, objectKey, selectList));

        } else {
            // A null or empty list only dismisses the loading dialog.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.dismiss();
                }
            });
        }
    }

    @Override
    protected int getBackgroundRes() {
        return R.color.color_f2;
    }

    @Override
    protected String getTitle2() {
        return "视频举报";
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_live_report_edit;
    }

    @Override
    protected int getBackIconRes() {
        return R.drawable.ic_back2;
    }

    @Override
    protected boolean isSecondaryImageButtonEnabled() {
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (reportPresenter != null) {
            reportPresenter.unsubscribe();
        }
    }

/**
 * Carries the activity, the uploaded key and the image list across the async upload so the
 * main-thread tasks can continue the chain.
 */
class UploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    UploadCallback(LiveReport2Activity liveReport2Activity, String objectKey, List selectList) {
        activity = liveReport2Activity;
        key = objectKey;
        list = selectList;
    }

    LiveReport2Activity activity;
    String key;
    List list;


    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        // The success task is posted to the main looper, so uploadIndex and uploadedUrls are only
        // changed on that thread.
        new Handler(activity.getMainLooper()).post(new UploadSuccessTask(this));
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        // Failure ends the chain: uploadIndex is not advanced and uploadImages is not called
        // again, so the user has to press submit again.
        activity.runOnUiThread(new UploadFailureTask(this));
        // 请求异常。
        if (clientException != null) {
            // 本地异常，例如网络异常等。
            clientException.printStackTrace();
        }
        if (serviceException != null) {
            // 服务异常。
            serviceException.getErrorCode();
            serviceException.getRequestId();
            serviceException.getHostId();
            serviceException.getRawMessage();
        }
    }
}

class UploadFailureTask implements Runnable {
    UploadCallback callback;
    UploadFailureTask(UploadCallback uploadCallback) {
        callback=uploadCallback;
    }
    @Override
    public void run() {
        callback.activity.loadingDialog.dismiss();
        ToastUtils.show("图片上传失败！");
    }
}

class UploadSuccessTask implements Runnable {
    UploadCallback callback;
    UploadSuccessTask(UploadCallback uploadCallback) {
        callback=uploadCallback;
    }
    @Override
    public void run() {
        // The key is recorded and the index advanced before the recursive call, because
        // uploadImages reads uploadIndex to choose the next image or to submit.
        callback.activity.uploadedUrls.add(callback.key);
        callback.activity.uploadIndex++;
        callback.activity.uploadImages(callback.list);
    }
}
}
