/*
 * Collects a real name, an ID number and six photos for identity verification, then submits them
 * through RequestPresenter. Each photo slot is a rounded frame sized to half the screen width.
 * Tapping a slot records its number in selectedIndex and opens a single-image gallery. The picked
 * image comes back through onActivityResult. It is then uploaded to OSS object storage by
 * uploadImages, which uses the uploadIndex counter and the shared loading dialog. Submit checks
 * the fields in a fixed order and stops at the first problem with a toast. The server's reply
 * arrives in onBaseActionResult, which closes the screen only on code 0.
 */
package com.lorvenor.chapifa.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.lorvenor.chapifa.MyApplication;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.common.utils.IdCardUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.PictureSelectUtils;
import com.lorvenor.chapifa.common.utils.oss.OssUploader;
import com.lorvenor.chapifa.presenter.RequestPresenter;
import com.lorvenor.chapifa.view.BaseResultView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.config.PictureConfig;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;

import java.util.List;

/**
 * 授权提交
 */
public class UserApproveActivity extends BaseActivity implements View.OnClickListener,BaseResultView {

    private EditText realNameInput;
    private EditText idNumberInput;
    /**
     * Created with this activity as its result view, so submit results come back through
     * onBaseActionResult. It is released in onDestroy.
     */
    private RequestPresenter presenter;
    /**
     * Image views for the six slots: ID front, ID back, handheld ID, shop door, in-store goods and
     * business licence.
     */
    ImageView frontPhoto;
    ImageView backPhoto;
    ImageView handheldPhoto;
    ImageView doorPhoto;
    ImageView storePhoto;
    ImageView licensePhoto;
    ImageView frontClearIcon;
    ImageView backClearIcon;
    ImageView handheldClearIcon;
    ImageView doorClearIcon;
    ImageView storeClearIcon;
    ImageView licenseClearIcon;
    /**
     * Remote addresses of the six photos. Submit requires every one of them to be non-empty.
     */
    String frontUrl;
    String backUrl;
    String handheldUrl;
    String doorUrl;
    String storeUrl;
    String licenseUrl;

    private OssUploader ossUploader;
    /**
     * Position, within the current picked list, of the image being uploaded. It is reset to 0 once
     * the whole list is done, so the next pick starts from the first item.
     */
    int uploadIndex = 0;//上传index
    /**
     * Slot number set just before the gallery opens: 2 for the ID front up to 7 for the licence,
     * in the same order as the fields above.
     */
    int selectedIndex ;//选中的编号
    /**
     * Taken from the "user_id" extra. It is 0 if the extra is missing, and it is sent as a string
     * on submit.
     */
    private int userId;

    /**
     * Builds the intent that carries the user id under the same key that initData2 reads.
     */
    public static Intent newIntent(Context context,int userId){
        Intent intent = new Intent(context,UserApproveActivity.class);
        intent.putExtra("user_id",userId);
        return intent;
    }

    @Override
    protected int getBackgroundRes() {
        return R.drawable.main_bg;
    }

    @Override
    protected String getTitle2() {
        return "实名认证";
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_user_approve;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        userId = getIntent().getIntExtra("user_id",0);
        presenter =  new RequestPresenter(this);
        realNameInput = findViewById(R.id.real_name);
        idNumberInput = findViewById(R.id.id_number);
        frontPhoto = findViewById(R.id.front_photo);
        backPhoto = findViewById(R.id.back_photo);
        handheldPhoto = findViewById(R.id.handheld_photo);
        doorPhoto = findViewById(R.id.door_photo);
        storePhoto = findViewById(R.id.store_photo);
        licensePhoto = findViewById(R.id.license_photo);

        frontClearIcon =findViewById(R.id.front_clear_icon);
        backClearIcon=findViewById(R.id.back_clear_icon);
        handheldClearIcon=findViewById(R.id.handheld_clear_icon);
        doorClearIcon=findViewById(R.id.door_clear_icon);
        storeClearIcon=findViewById(R.id.store_clear_icon);
        licenseClearIcon=findViewById(R.id.license_clear_icon);

        // 每张照片占半屏宽，高度按固定宽高比计算
        final int width = (QMUIDisplayHelper.getScreenWidth(this) - QMUIDisplayHelper.dp2px(this,30))/2;
        // The six slots repeat the same setup: 5dp corner radius, the shared width, a height of
        // width × 0.5630252361297607, and this activity as click listener.
        QMUIFrameLayout qmuiFrameLayout = findViewById(R.id.front_result_layout);
        qmuiFrameLayout.setRadius(QMUIDisplayHelper.dp2px(this,5));
        ViewGroup.LayoutParams lp = qmuiFrameLayout.getLayoutParams();
        lp.width =width;
        // The int cast truncates. For example, a 1080px screen with 30dp = 90px gives width (1080
        // − 90) / 2 = 495, and height 495 × 0.5630… = 278.69, which becomes 278.
        lp.height = (int) (width * 0.5630252361297607);

        qmuiFrameLayout.setOnClickListener(this);

        // The image inside each frame gets the same width and height as its frame, so it fills the
        // rounded area.
        ImageView textView = findViewById(R.id.front_result_text);
        ViewGroup.LayoutParams lp2 = textView.getLayoutParams();
        lp2.width = width;
        lp2.height = (int) (width * 0.5630252361297607);

        QMUIFrameLayout qmuiFrameLayout2 = findViewById(R.id.back_result_layout);
        qmuiFrameLayout2.setRadius(QMUIDisplayHelper.dp2px(this,5));
        qmuiFrameLayout2.setOnClickListener(this);
        ViewGroup.LayoutParams lp3 = qmuiFrameLayout2.getLayoutParams();
        lp3.width = width;
        lp3.height = (int) (width * 0.5630252361297607);
        ImageView imageView = findViewById(R.id.back_result_text);
        ViewGroup.LayoutParams iv2lp = imageView.getLayoutParams();
        iv2lp.width = width;
        iv2lp.height = (int) (width * 0.5630252361297607);

        QMUIFrameLayout qmuiFrameLayout3 = findViewById(R.id.handheld_result_layout);
        qmuiFrameLayout3.setRadius(QMUIDisplayHelper.dp2px(this,5));
        qmuiFrameLayout3.setOnClickListener(this);
        ViewGroup.LayoutParams lp4 = qmuiFrameLayout3.getLayoutParams();
        lp4.width = width;
        lp4.height = (int) (width * 0.5630252361297607);
        ImageView imageView2 = findViewById(R.id.handheld_result_text);
        ViewGroup.LayoutParams iv2lp2 = imageView2.getLayoutParams();
        iv2lp2.width = width;
        iv2lp2.height = (int) (width * 0.5630252361297607);

        QMUIFrameLayout qmuiFrameLayout4 = findViewById(R.id.door_result_layout);
        qmuiFrameLayout4.setRadius(QMUIDisplayHelper.dp2px(this,5));
        qmuiFrameLayout4.setOnClickListener(this);
        ViewGroup.LayoutParams lp5 = qmuiFrameLayout4.getLayoutParams();
        lp5.width = width;
        lp5.height = (int) (width * 0.5630252361297607);
        ImageView imageView3 = findViewById(R.id.door_result_text);
        ViewGroup.LayoutParams iv2lp3 = imageView3.getLayoutParams();
        iv2lp3.width = width;
        iv2lp3.height = (int) (width * 0.5630252361297607);

        QMUIFrameLayout qmuiFrameLayout5 = findViewById(R.id.store_result_layout);
        qmuiFrameLayout5.setRadius(QMUIDisplayHelper.dp2px(this,5));
        qmuiFrameLayout5.setOnClickListener(this);
        ViewGroup.LayoutParams lp6 = qmuiFrameLayout5.getLayoutParams();
        lp6.width = width;
        lp6.height = (int) (width * 0.5630252361297607);
        ImageView imageView4 = findViewById(R.id.store_result_text);
        ViewGroup.LayoutParams iv2lp4 = imageView4.getLayoutParams();
        iv2lp4.width = width;
        iv2lp4.height = (int) (width * 0.5630252361297607);

        QMUIFrameLayout qmuiFrameLayout6 = findViewById(R.id.license_result_layout);
        qmuiFrameLayout6.setRadius(QMUIDisplayHelper.dp2px(this,5));
        qmuiFrameLayout6.setOnClickListener(this);
        ViewGroup.LayoutParams lp7 = qmuiFrameLayout6.getLayoutParams();
        lp7.width = width;
        lp7.height = (int) (width * 0.5630252361297607);
        ImageView imageView5 = findViewById(R.id.license_result_text);
        ViewGroup.LayoutParams iv2lp5 = imageView5.getLayoutParams();
        iv2lp5.width = width;
        iv2lp5.height = (int) (width * 0.5630252361297607);

        findViewById(R.id.submit_button).setOnClickListener(this);

        // Built with the application context rather than the activity. It supplies the timestamp,
        // random number, folder and suffix used to build each upload key.
        ossUploader =new OssUploader(MyApplication.getInstance());
    }

    @Override
    public void onBaseActionResult(BaseResponse<BaseBean> response) {
        // Code 0 leaves the screen. The toast below is shown on both success and failure, so the
        // server message is always visible.
        if(response.getCode() ==0){
            onBackPressed();
        }
        ToastUtils.show(response.getMsg());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CHOOSE_REQUEST must match the request code passed to openGallery in onClick, or picked
        // images are ignored.
        if(requestCode == PictureConfig.CHOOSE_REQUEST){
            // Reads the picked images from the result intent. A null or empty list, such as a
            // cancelled pick, starts no upload.
            List<LocalMedia> pathList = PictureSelector.obtainMultipleResult(data);
            if(pathList!=null && pathList.size()>0){
                startUpload(pathList);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each slot case differs only in the slot number. Every case opens the gallery with the
        // request code that onActivityResult checks for.
        switch (v.getId()){
            case R.id.front_result_layout:
                selectedIndex = 2;
                PictureSelectUtils.openGallery(UserApproveActivity.this, PictureMimeType.ofImage(),1,1,false,1,1,null,PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.back_result_layout:
                selectedIndex = 3;
                PictureSelectUtils.openGallery(UserApproveActivity.this, PictureMimeType.ofImage(),1,1,false,1,1,null,PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.handheld_result_layout:
                selectedIndex = 4;
                PictureSelectUtils.openGallery(UserApproveActivity.this, PictureMimeType.ofImage(),1,1,false,1,1,null,PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.door_result_layout:
                selectedIndex = 5;
                PictureSelectUtils.openGallery(UserApproveActivity.this, PictureMimeType.ofImage(),1,1,false,1,1,null,PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.store_result_layout:
                selectedIndex = 6;
                PictureSelectUtils.openGallery(UserApproveActivity.this, PictureMimeType.ofImage(),1,1,false,1,1,null,PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.license_result_layout:
                selectedIndex = 7;
                PictureSelectUtils.openGallery(UserApproveActivity.this, PictureMimeType.ofImage(),1,1,false,1,1,null,PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.submit_button:
                // Both inputs are trimmed, so text made only of spaces counts as empty.
                String realName = realNameInput.getText().toString().trim();
                String idNumber = idNumberInput.getText().toString().trim();
                if(TextUtils.isEmpty(realName)){
                    ToastUtils.show("请输入真实的姓名");
                    return;
                }
                if(TextUtils.isEmpty(idNumber)){
                    ToastUtils.show("请输入身份证号");
                    return;
                }
                // Rejects an ID number that IdCardUtils does not accept before any photo is
                // checked.
                if(!IdCardUtils.isValid(idNumber)){
                    ToastUtils.show("身份证号有误");
                    return;
                }
                // The photos are checked in slot order, and only the first missing one is
                // reported.
                if(TextUtils.isEmpty(frontUrl)){
                    ToastUtils.show("请上传身份证正面照");
                    return;
                }
                if(TextUtils.isEmpty(backUrl)){
                    ToastUtils.show("请上传身份证反面照");
                    return;
                }
                if(TextUtils.isEmpty(handheldUrl)){
                    ToastUtils.show("请上传手持身份证照");
                    return;
                }
                if(TextUtils.isEmpty(doorUrl)){
                    ToastUtils.show("请上传门头照");
                    return;
                }
                if(TextUtils.isEmpty(storeUrl)){
                    ToastUtils.show("请上传店内商品照");
                    return;
                }
                if(TextUtils.isEmpty(licenseUrl)){
                    ToastUtils.show("请上传营业执照");
                    return;
                }
                // The dialog is shown before the request so the user sees progress while the
                // presenter sends all nine values.
                loadingDialog.show();
                presenter.submitDetails(""+userId,idNumber,realName,frontUrl,backUrl,handheldUrl,doorUrl,storeUrl,licenseUrl);
                break;
        }
    }
    /**
     * Uploads one item per call, the one at uploadIndex, and starts an asynchronous put with
     * UploadCallback, which receives the object key and the whole list. When uploadIndex equals
     * the list size, the dialog closes, the counter resets and a success toast appears. The UI
     * work runs through runOnUiThread, so the method can also be called off the main thread.
     */
    final void uploadImages(final List<LocalMedia> pathList){
        if(pathList!=null && pathList.size()!=0){
            if(uploadIndex==pathList.size()){
                this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        uploadIndex=0;
                        ToastUtils.show("图片上传成功");
                    }
                });
                return;
            }
            LocalMedia localMedia = pathList.get(uploadIndex);
            String mColorPath = localMedia.getPath();
            loadingDialog.show();
            // Shows 1-based progress. For example, uploadIndex 0 with one picked image shows
            // "上传中（1/1)".
            loadingDialog.setTip("上传中（"+(uploadIndex+1)+"/"+pathList.size()+")");
            // The object key is built from the folder, a timestamp, a random number and the file's
            // suffix.
            long key = ossUploader.getTimestamp();
            int random= ossUploader.getRandomNumber();
            String folderName = ossUploader.getFolderName(ossUploader.shopType);
            String suffix =  ossUploader.getImageSuffix(mColorPath);
            // 准备文件
            String objectKey =  ossUploader.buildObjectKeyDup(
                    folderName,
                    key,
                    random,
                    suffix);
            // Uploads the compressed file when the picker produced one, and the original path
            // otherwise.
            String fileName = localMedia.isCompressed()?localMedia.getCompressPath():localMedia.getPath();

            PutObjectRequest put = new PutObjectRequest(OssUploader.bucketName, objectKey, fileName);
            // Returns at once; the put finishes later on the OSS client.
            MyApplication.ossClient.asyncPutObject(put, new UploadCallback(UserApproveActivity.this,objectKey,pathList));

        }else{
            // A null or empty list uploads nothing, and only the dialog is closed.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.dismiss();
                }
            });
        }
    }
    private void startUpload(List<LocalMedia> pathList){
        uploadImages(pathList);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded because presenter is set only in initData2.
        if(presenter!=null){
            presenter.unsubscribe();
        }
    }
}
