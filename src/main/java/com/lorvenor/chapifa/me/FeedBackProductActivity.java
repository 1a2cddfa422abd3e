/*
 * Collects a complaint about one product and posts it to the feedback endpoint. The complaint
 * holds a type picked from two options, a description with a live character count, and up to four
 * pictures uploaded to object storage. The images list drives the horizontal thumbnail strip. It
 * holds the uploaded object keys, or empty strings for failed uploads, followed by an "add_img"
 * placeholder tile while there are fewer than four entries. Tapping the placeholder opens the
 * picture selector, limited to the slots left; onActivityResult starts one upload per picked
 * picture, and each upload's callback rewrites the end of the list on the UI thread.
 */
package com.lorvenor.chapifa.me;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.MyApplication;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.Base64strModel;
import com.lorvenor.chapifa.common.adapter.FeedbackAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.ImageLoader2;
import com.lorvenor.chapifa.common.utils.PictureSelectUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.utils.oss.OssUploader;
import com.linchaolong.android.imagepicker.ImagePicker;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.config.PictureConfig;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.shehuan.niv.NiceImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedBackProductActivity extends BaseActivity implements View.OnClickListener {
    private TextView typeView;
    private EditText descriptionEdit;
    private TextView countView;
    private RecyclerView picRecycler;
    private FeedbackAdapter imageAdapter;
    private ImagePicker imagePicker = new ImagePicker();
    /**
     * Screen density from the display metrics, used to turn dp sizes into pixels for the adapter.
     */
    private float density;
    /**
     * Thumbnail width in dp, worked out in initData2.
     */
    private int itemWidth;
    /**
     * Entries are object keys, "" for a failed upload, or the "add_img" placeholder. The
     * placeholder is kept as the last entry whenever there are fewer than four entries.
     */
    private List<Base64strModel> images = new ArrayList<>();
    private List<String> complaintTypes = new ArrayList<>();
    private String productId = "",productImageUrl="",productName="";
    /**
     * Each call makes its own uploader, so several picked pictures upload separately and land in
     * the list in the order their uploads finish.
     */
    private void uploadImage(String path,int index) {
        OssUploader ossUploader = new OssUploader(MyApplication.getInstance());
        long timestamp = ossUploader.getCurrentTime();
        int randomCode = ossUploader.generateRandomCode();
        String folderPath = ossUploader.getFolderName(ossUploader.feedbackType);
        String imageSuffix = ossUploader.getImageSuffix(path);
        // Built from the same timestamp, random code and suffix that are handed to
        // uploadFileWithId. This key, not the local path, is stored in the list and later sent as
        // "pic".
        String objectKey = ossUploader.buildObjectKeyDup(folderPath, timestamp, randomCode, imageSuffix);
        ossUploader.uploadFileWithId(ossUploader.feedbackType, path, timestamp, randomCode, imageSuffix);
        ossUploader.setProgressListener(new OssUploader.ProgressListener() {
            @Override
            public void onProgress2(double progress) {
                // The list and the adapter are touched only on the UI thread, because the progress
                // callback may arrive on another thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On completion the placeholder is removed, the key is added, and the
                        // placeholder comes back if room is left. For example, [a, add_img]
                        // becomes [a, key, add_img]. [a, b, c, add_img] becomes [a, b, c, key]
                        // with no placeholder, because the list is now full.
                        if (progress == 100) {
                            if (images.get(images.size()-1).getBase64str().equals("add_img"))
                                images.remove(images.size()-1);
                            if (images.size()<4)
                                images.add(new Base64strModel(objectKey));
                            if(images.size()<4) {
                                if(!images.get(images.size()-1).getBase64str().equals("add_img"))
                                    images.add(new Base64strModel("add_img"));
                            }
                            imageAdapter.notifyDataSetChanged();
                        } else if(progress==-1){
                            if (images.get(images.size()-1).getBase64str().equals("add_img"))
                                images.remove(images.size()-1);
                            if (images.size()<4)
                                images.add(new Base64strModel(""));
                            if(images.size()<4) {
                                if(!images.get(images.size()-1).getBase64str().equals("add_img"))
                                    images.add(new Base64strModel("add_img"));
                            }
                            imageAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });
    }

    private void initViews() {
        TextView productNameText = findViewById(R.id.productNameText);
        NiceImageView productImageView = findViewById(R.id.image);
        productNameText.setText(productName);
        ImageLoader2.loadImage(this,productImageView,"https://images.example/",productImageUrl,ImageLoader2.DEFAULT_STYLE);

        typeView = findViewById(R.id.type);
        descriptionEdit = findViewById(R.id.description);
        countView = findViewById(R.id.count);
        descriptionEdit.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                int currentNumber = s.length();
                countView.setText(currentNumber+"/200");
            }
            @Override
            public void beforeTextChanged(CharSequence sequence, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
            }
        });
        findViewById(R.id.submitBtn).setOnClickListener(this);
        findViewById(R.id.typeLayout).setOnClickListener(this);

        picRecycler = findViewById(R.id.picRecycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        picRecycler.setLayoutManager(linearLayoutManager);
        // The dp width and a 10 dp margin are both multiplied by density, so the adapter gets
        // pixel sizes.
        imageAdapter = new FeedbackAdapter(R.layout.item_feedback_img,images,this,(int)(itemWidth*density),(int)(10*density));
        picRecycler.setAdapter(imageAdapter);
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img:
                        // The placeholder's position equals the number of entries before it, so
                        // the picker allows 4 minus that many. For example, position 1 allows 3
                        // more pictures.
                        if (images.get(position).getBase64str().equals("add_img")) {
                            if (position==0){
                                openImagePicker(4);
                            }else if (position==1){
                                openImagePicker(3);
                            }else if (position==2){
                                openImagePicker(2);
                            }else if (position==3){
                                openImagePicker(1);
                            }
                        }
                        break;
                    case R.id.fb_close:
                        // Closing a thumbnail removes its entry and puts the placeholder back at
                        // the end if it isn't already there.
                        images.remove(position);
                        if(!images.get(images.size()-1).getBase64str().equals("add_img")) {
                            images.add(new Base64strModel("add_img"));
                        }
                        imageAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void submitFeedback(){
        // The trailing placeholder is left out of a copy so "pic" holds only image entries,
        // including empty strings from failed uploads, and the screen keeps its placeholder.
        List<Base64strModel> pics = new ArrayList<>(images);
        if (!pics.isEmpty() && pics.get(pics.size()-1).getBase64str().equals("add_img")) {
            pics.remove(pics.size() - 1);
        }
        // The description and the type label are sent as shown on screen. "pic" is the JSON array
        // of the copied models.
        OkHttpUtils.post()
                .url(ApiUrls.PRODUCT_FEEDBACK)
                .addParams("prid",productId)
                .addParams("userid", UserPrefs.getUserId())
                .addParams("description",descriptionEdit.getText().toString())
                .addParams("feedback_type",typeView.getText().toString())
                .addParams("pic",com.alibaba.fastjson.JSON.toJSONString(pics))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        ToastUtils2.show(FeedBackProductActivity.this,"网络异常，请稍后重试");
                    }

                    @Override
                    public void onResponse(String s, int i) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String error = jsonObject.getString("errmsg");
                            // The server's errmsg is shown whatever the code; only code 0 closes
                            // the screen.
                            ToastUtils2.show(FeedBackProductActivity.this,error);
                            if (code==0){
                                finish();

                            }
                        } catch (JSONException e) {
                            // A body that isn't the expected JSON is only logged, and the screen
                            // stays open.
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void openImagePicker(int maxCount){
        // Request code CHOOSE_REQUEST must match the check in onActivityResult.
        PictureSelectUtils.selectPictures(this, PictureMimeType.ofImage(),maxCount,2,false,1,1,null,PictureConfig.CHOOSE_REQUEST);
    }
    @Override
    protected int getBackgroundRes() {
        return R.color.white;
    }

    @Override
    protected int getBackIconRes() {
        return R.mipmap.small_close;
    }

    @Override
    protected String getTitle2() {
        return "问题反馈";
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_feedback_product;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // The product id, image path and name come from the launching intent. The image path is
        // appended to the fixed image host when loading.
        productId = getIntent().getStringExtra("prid");
        productImageUrl = getIntent().getStringExtra("url");
        productName = getIntent().getStringExtra("name");
        acceptText(productId);
        acceptText(productImageUrl);
        acceptText(productName);
        // The placeholder is added before initViews, so the adapter starts with only the "add"
        // tile.
        images.add(new Base64strModel("add_img"));
        complaintTypes.add("出售禁售品");
        complaintTypes.add("假冒及盗版");
        WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE );
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        density = displayMetrics.density;
        // The width in dp, less 50, is split four ways with integer division. For example, 1080 px
        // at density 3 gives 360 dp, (360 - 50) / 4 = 77 dp, and the adapter gets 231 px.
        itemWidth = ((int) (displayMetrics.widthPixels/density)-50)/4;
        initViews();
    }

    private void acceptText(String text){

    }

    /**
     * Only the first-level index is used. It selects from complaintTypes, and that text becomes
     * the value sent as feedback_type.
     */
    public void showTypePicker(){
        com.bigkoo.pickerview.view.OptionsPickerView sexPickerView = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(FeedBackProductActivity.this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                typeView.setText(complaintTypes.get(options1));
                // The label turns black once a real type has been chosen.
                typeView.setTextColor(Color.parseColor("#000000"));
            }
        }).build();
        sexPickerView.setPicker(complaintTypes);
        sexPickerView.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other requests, or canceled picks, are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            for (int i = 0; i < selectList.size(); i++) {
                String compressPath = selectList.get(i).getPath();
                String originalPath = selectList.get(i).getCutPath();
                // The media path of each picked item is uploaded; its index is passed along too.
                uploadImage(compressPath,i);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submitBtn:
                // Submission needs a type other than the text that this toast also shows, and a
                // non-empty description. Otherwise the matching toast is shown.
                if (!typeView.getText().toString().equals("请选择您要反馈的类型")){
                    if (!descriptionEdit.getText().toString().equals("")){
                        submitFeedback();
                    }else {
                        ToastUtils2.show(this,"请填写现象描述和意见");
                    }
                } else
                    ToastUtils2.show(this,"请选择您要反馈的类型");
                break;
            case R.id.typeLayout:
                showTypePicker();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are also passed to the ImagePicker helper.
        imagePicker.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
