/*
 * Screen for writing a review of each item in an order, or a follow-up review when the intent's
 * type is 1. initData2 reads the intent and builds one model per order item, whose photo list ends
 * with an add-image slot and an add-video slot. It then sizes the thumbnails and calls initViews,
 * which wires the adapter, the photo clicks and the three shop-rating stars. Picked images upload
 * one at a time through uploadNextImage and ImageUploadCallback. A picked video first uploads a
 * cover frame through uploadImage and CoverUploadListener, then the file itself through
 * uploadVideo; the send button calls submitAppraise, and onSimpleResult handles the presenter's
 * reply.
 */
package com.lorvenor.chapifa.me;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.lorvenor.chapifa.MyApplication;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.MyAppraiseModel;
import com.lorvenor.chapifa.bean.OrderDarelisDataModel;
import com.lorvenor.chapifa.common.adapter.AppraiseMAdapter;
import com.lorvenor.chapifa.common.utils.BitmapUtils;
import com.lorvenor.chapifa.common.utils.GsonUtils;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.lorvenor.chapifa.common.utils.PictureSelectUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.utils.oss.OssUploader;
import com.lorvenor.chapifa.common.view.Star;
import com.lorvenor.chapifa.presenter.OrderPresenter;
import com.lorvenor.chapifa.view.SimpleResultView;
import com.google.gson.Gson;
import com.linchaolong.android.imagepicker.ImagePicker;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.shehuan.niv.NiceImageView;

import java.util.ArrayList;
import java.util.List;

//评价页面
public class AppraiseActivity extends BaseActivity implements SimpleResultView {

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_appraise;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getBackgroundRes() {
        return 0;
    }

    @Override
    protected int getPrimaryColor() {
        return getResources().getColor(R.color.white);
    }

    @Override
    protected int getBackIconRes() {
        return R.mipmap.img_back_b;
    }


    private RecyclerView recyclerView;
    /**
     * Thumbnail width in dp, set in initData2 before initViews turns it into pixels for the
     * adapter.
     */
    private int itemWidth;
    /**
     * Read directly by the upload runnables in this package, which change its data and redraw it.
     */
    AppraiseMAdapter adapter;

    private ImagePicker imagePicker = new ImagePicker();
    /**
     * Sizes the picker request and is checked by ImageUploadSuccessRunnable; since the trailing
     * video slot counts too, an item holds at most five images.
     */
    int maxPhotoCount = 6;
    private OrderPresenter appraisePresenter;
    public int screenWidthDp;
    private float density;
    private NiceImageView coverImage;
    /**
     * Models handed to the adapter; initData2 fills it before initViews creates the adapter with
     * it, so the adapter's data is this list.
     */
    private List<MyAppraiseModel> appraiseList=new ArrayList<>();
    private String imageUrl;
    private String commentId;
    private String itemId;
    /**
     * Items of the order passed under the "item" extra; an absent extra becomes an empty list, so
     * no models are built.
     */
    private List<OrderDarelisDataModel.DataBean.OrderItemsBean> orderItems;
    /**
     * Index of the adapter item whose photo slot was last tapped; -1 until the first tap.
     */
    int currentPosition=-1;
    /**
     * Also decides whether uploads write the ZJ video fields and whether the shop-rating footer is
     * shown.
     */
    int type=0;//0发表评价，1发表追评

    private TextView descriptionRankText,qualityRankText,deliveryRankText;
    private Star descriptionStar,qualityStar,deliveryStar;
    /**
     * Shop ratings sent with the submit, 1 to 5 from the stars; initData2 sets all three to 0 for
     * a follow-up, whose rating footer is hidden.
     */
    private int deliveryRank=5;
    private int descriptionRank=5;
    private int qualityRank=5;
    /**
     * Position in the current image batch; ImageUploadSuccessRunnable advances it and
     * uploadNextImage resets it to 0 when the batch ends.
     */
    int uploadIndex=0;

    /**
     * Builds the request from the adapter's models and sends the three shop ratings as strings.
     * addAll copies references only, so each photo list is copied before slots are removed and the
     * shown lists are put back once the JSON is built.
     */
    private void submitAppraise() {
        List<MyAppraiseModel> data = adapter.getData();
        appraiseData.clear();
        appraiseData.addAll(data);

        // One entry per model, in the same order, so the loop after serializing can hand each
        // model its own list back.
        List<List<MyAppraiseModel.Base64strModel>> shownPhotos = new ArrayList<>();
        for(int i=0;i<appraiseData.size();i++){
            shownPhotos.add(appraiseData.get(i).getPhoto());
            appraiseData.get(i).setPhoto(new ArrayList<>(appraiseData.get(i).getPhoto()));
            // Drops the trailing slot, which holds either the add-video marker or the cover key;
            // the video itself travels in the model's video field.
            appraiseData.get(i).getPhoto().remove(appraiseData.get(i).getPhoto().size() - 1);
            List<MyAppraiseModel.Base64strModel> photo1 = appraiseData.get(i).getPhoto();

            // Leaves only uploaded image keys, e.g. [k1, addimg_null, addvideo] loses addvideo
            // above, then j=0 keeps k1 and j=1 removes the marker, giving [k1].
            for(int j=0;j<photo1.size();j++){
                if(appraiseData.get(i).getPhoto().get(j).getBase64str().equals("addimg_null")){
                    appraiseData.get(i).getPhoto().remove(j);
                }
            }
        }

        // Serialized while the photo lists hold only keys; restoring them first would send the
        // marker slots to the server.
        String appraiseJson = JSON.toJSONString(appraiseData);
        for(int i=0;i<appraiseData.size();i++){
            appraiseData.get(i).setPhoto(shownPhotos.get(i));
        }

        LogUtils.logLongMessage("提交评价","提交:" + appraiseJson);

        // Ranks go as strings; for a follow-up they are the zeros set in initData2.
        appraisePresenter.submitOrder(
                        UserPrefs.getUserId(),
                        appraiseJson,
                         descriptionRank+"",
                         qualityRank+"",
                         deliveryRank+"");
    }

    private List<MyAppraiseModel> appraiseData = new ArrayList<>();

    private void initViews() {
        recyclerView = findViewById(R.id.ada_whole_evaluation_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Inflated against the RecyclerView's parent without attaching, so the footer gets layout
        // params but is added only through the adapter.
        View footerView = getLayoutInflater().inflate(R.layout.activity_appraise_footer, (ViewGroup) recyclerView.getParent(), false);
        // Pixel sizes come from the dp width set in initData2, e.g. 77 dp at density 3 gives 231
        // px thumbnails and a 30 px gap, so initData2 must compute them first.
        adapter = new AppraiseMAdapter(R.layout.item_adapter_whole_evaluation, appraiseList, this, (int) (itemWidth * density), (int) (10 * density), type);

        adapter.addFooterView(footerView);
        recyclerView.setAdapter(adapter);

        // A follow-up carries no shop rating, so the whole rating block is hidden.
        if(type==1){
            footerView.findViewById(R.id.re_rate).setVisibility(View.GONE);
        }else {
            footerView.findViewById(R.id.re_rate).setVisibility(View.VISIBLE);

        }
        // A slot with the add-image marker opens the image picker, one with the add-video marker
        // opens the video picker, and any other slot is an uploaded image or a video cover that
        // can be deleted.
        adapter.setListener(new AppraiseMAdapter.OnPhotoClickListener() {
            @Override
            public void onPhotoClick(int position,int photoIndex) {
                // Kept for the picker and upload callbacks to find the item to update. The video
                // upload keeps the value it had when its cover upload started.
                currentPosition = position;
                //判断是不是加图按钮
                if (adapter.getData().get(position).getPhoto().get(photoIndex).getBase64str().equals("addimg_null")) {
                    List<MyAppraiseModel.Base64strModel> photos = adapter.getData().get(position).getPhoto();
                    // Subtracts the trailing video slot, so a fresh list [addimg_null, addvideo]
                    // allows 6 - 1 = 5 images to be picked.
                    int img_num = maxPhotoCount - (photos.size() - 1);//剩余照片个数
                    LogUtils.logLongMessage("选择照片数量", "photo：" + photos.size() + "img_num:" + img_num);

                    // Request code 10 routes the picked images to onActivityResult, which starts
                    // the upload chain.
                    PictureSelectUtils.selectMedia(AppraiseActivity.this, PictureMimeType.ofImage(), img_num
                            ,2
                            ,false
                            ,1
                            ,1
                            ,null
                            ,10);


                } else if (adapter.getData().get(position).getPhoto().get(photoIndex).getBase64str().equals("addvideo")) {

                    //点击添加视频
                    PictureSelectUtils.selectMedia(AppraiseActivity.this, PictureMimeType.ofVideo(), 1
                            ,1
                            ,false
                            ,1
                            ,1
                            ,null
                            ,20);
                } else {
                    //说明是点击的已选择的照片，弹出提示框询问是否删除
                    AlertDialog.Builder alert = new AlertDialog.Builder(AppraiseActivity.this);
                    alert.setMessage("您要删除这张照片吗？").setPositiveButton("删除", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            List<MyAppraiseModel.Base64strModel> photos = adapter.getData().get(position).getPhoto();
                            // The last slot belongs to the video, so deleting it puts the
                            // add-video marker back and clears the video JSON that submitAppraise
                            // would send.
                            if (photoIndex == photos.size() - 1) {
                                //说明是视频
                                adapter.getData().get(position).getPhoto().get(photoIndex).setBase64str("addvideo");
                                adapter.getData().get(position).setVideo("");
                            } else if (photoIndex == photos.size() - 2) {
                                //恢复加图按钮
                                adapter.getData().get(position).getPhoto().get(photoIndex).setBase64str("addimg_null");
                            } else {
                                // The slot at size - 2 holds an image only after the fifth image
                                // replaced the add-image marker, so that slot is turned back into
                                // the marker; any other image slot is removed outright.
                                adapter.getData().get(position).getPhoto().remove(photoIndex);
                            }
                            //刷新recycleview
                            adapter.notifyDataSetChanged();
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    alert.create().show();
                }
            }
        });

        coverImage = (NiceImageView) findViewById(R.id.appraise_cover_iv);
        descriptionStar = footerView.findViewById(R.id.star_description);
        qualityStar = footerView.findViewById(R.id.star_quality);
        deliveryStar = footerView.findViewById(R.id.star_delivery);

        descriptionRankText = footerView.findViewById(R.id.tv_description_rank);
        qualityRankText = footerView.findViewById(R.id.tv_quality_rank);
        deliveryRankText = footerView.findViewById(R.id.tv_delivery_rank);

        // Stars start at 5 to match the default ranks; each listener below rounds the mark, e.g.
        // 3.5 becomes 4, stores it and shows its word.
        deliveryStar.setMark(5.0F);
        descriptionStar.setMark(5.0F);
        qualityStar.setMark(5.0F);

        deliveryStar.setStarChangeLister(new Star.OnStarChangeListener(){
            @Override
            public void onStarChange(Float mark) {
                int roundedNumber = Math.round(mark);
                deliveryRank=roundedNumber;
                deliveryRankText.setText(getRankText(roundedNumber));
            }
        });

        descriptionStar.setStarChangeLister(new Star.OnStarChangeListener(){
            @Override
            public void onStarChange(Float mark) {
                int roundedNumber = Math.round(mark);
                descriptionRankText.setText(getRankText(roundedNumber));
                descriptionRank=roundedNumber;
            }
        });

        qualityStar.setStarChangeLister(new Star.OnStarChangeListener(){
            @Override
            public void onStarChange(Float mark) {
                int roundedNumber = Math.round(mark);
                qualityRankText.setText(getRankText(roundedNumber));
                qualityRank=roundedNumber;
            }
        });


    }
    /**
     * Maps a rounded rank to its word, from the worst at 1 to the best at 5; 0 and values above 5
     * give an empty string, while negatives fall into the worst word.
     */
    private String getRankText(int r){

        if(r==0){
            return "";
        }else if(r<=1){
            return "非常差";
        } else if(r<=2){
            return "差";
        }else if(r<=3){
            return "一般";
        }else if(r<=4){
            return "好";
        }else if(r<=5){
            return "非常好";
        }

        return "";
    }

    @Override
    protected String getTitle2() {
        return type==1?"发表追评": "发表评价";
    }

    @Override
    protected String getRightText() {
        return type==1?"发表追评": "发布";
    }
    @Override
    protected boolean isRightTextButtonEnabled() {
        return true;
    }
    @Override
    protected void onRightTextClick(View v) {

        // The dialog goes up before the request is built and sent.
        loadingDialog.show();

        submitAppraise();

    }

    @Override
    protected void initData2(Bundle savedInstanceState) {

        QMUIStatusBarHelper.setStatusBarLightMode(this);

        // Read before the models are built and before initViews, because both branch on it.
        type=getIntent().getIntExtra("type",0);
        commentId = getIntent().getStringExtra("commentid");
        itemId = getIntent().getStringExtra("itemid");
        imageUrl = getIntent().getStringExtra("imgurl");
        // The extra is cast unchecked to the list type.
        orderItems = (List<OrderDarelisDataModel.DataBean.OrderItemsBean>) getIntent().getSerializableExtra("item");
        appraisePresenter = new OrderPresenter(this);
        if(orderItems==null){
            orderItems=new ArrayList<>();
        }

        // Cleared so a repeated call does not append a second set of models.
        appraiseList.clear();

        for (int i = 0; i < orderItems.size(); i++) {

            OrderDarelisDataModel.DataBean.OrderItemsBean order = orderItems.get(i);
            // Each order item must carry both an item and a comment object, since both are read
            // unguarded.
            String product_img = order.getItem().getProduct_img();

            int commentid = order.getItem().getCommentid();
            int item_id = order.getItem().getItem_id();
            String productname = order.getItem().getProductname();

            String content_goods=order.getComment().getContent_goods();
            String content_sec=order.getComment().getContent_sec();

            MyAppraiseModel myAppraiseModel = new MyAppraiseModel();
            myAppraiseModel.setCommentid(commentid);
            // A follow-up starts from the earlier follow-up text with zero stars; the shop ranks
            // are reset on every pass, so they end with the value of the chosen branch.
            if(type==1){
                myAppraiseModel.setContent_goods(content_sec);
                myAppraiseModel.setRank_star(0);
                deliveryRank=0;
                descriptionRank=0;
                qualityRank=0;
            }else {
                myAppraiseModel.setContent_goods(content_goods);
                myAppraiseModel.setRank_star(5);
                deliveryRank=5;
                descriptionRank=5;
                qualityRank=5;
            }

            myAppraiseModel.setImgPic(product_img);
            myAppraiseModel.setItemid(item_id);
            myAppraiseModel.setRank_str("非常好");
            myAppraiseModel.setTitle(productname);
            // The video starts empty, so the check below always adds the add-video slot.
            myAppraiseModel.setVideo("");
            /*初始化图片数据*/
            List<MyAppraiseModel.Base64strModel> initPhoto = new ArrayList<>();
            //添加一个代表加图按钮的url
            initPhoto.add(new MyAppraiseModel.Base64strModel("addimg_null"));
            //如果没有视频则添加一个代表视频按钮的url

            if (TextUtils.isEmpty(myAppraiseModel.getVideo())) {
                initPhoto.add(new MyAppraiseModel.Base64strModel("addvideo"));
            }
            // The list is [addimg_null, addvideo]; deleting and uploading rely on the video slot
            // being last and the add-image slot just before it.
            myAppraiseModel.setPhoto(initPhoto);
            appraiseList.add(myAppraiseModel);
        }

        //按屏幕宽度(dp)计算每张图片的宽度
        WindowManager manager = (WindowManager) getSystemService(WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        // E.g. a 1080 px screen at density 3 is 360 dp wide, so itemWidth = (360 - 50) / 4 = 77
        // dp.
        density = outMetrics.density;
        screenWidthDp = (int) (outMetrics.widthPixels / density);//屏幕宽度(dp)
        itemWidth = (screenWidthDp - 50) / 4;
        // Runs last because the adapter's sizes come from itemWidth and density.
        initViews();
    }

    @Override
    public void onSimpleResult(BaseResponse<BaseBean> res) {
        // Code 0 is success: an order update is broadcast, the pending-review screen is opened and
        // this one closes; the server message is shown either way.
        if(res.getCode()==0){
            sendBroadcast(new Intent("com.chadianwang.orderupdate"));
            //成功提交
            //退回到wait2Comment

            startActivity(Wait2CommentActivity.createIntent(AppraiseActivity.this));

            onBackPressed();
        }
        ToastUtils.showToast(res.getMsg());
    }

    //回调
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers are ignored; 10 and 20 are the request codes passed to selectMedia in
        // initViews.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    uploadNextImage(selectList);
                    break;
                case 20:
                    List<LocalMedia> videoList = PictureSelector.obtainMultipleResult(data);

                    if (videoList != null && videoList.size() > 0) {
                        LocalMedia localMedia = videoList.get(0);
                        long duration = localMedia.getDuration();
                        // Duration is in milliseconds here, so clips longer than 60 s are refused
                        // before anything uploads.
                        if (duration > 60000) {
                            ToastUtils.showToast("视频时长不能大于60s");
                            return;
                        }
                        String path = localMedia.getPath();

                        // A frame of the video is encoded as PNG and uploaded first as the cover;
                        // the video file goes up only after the cover finishes, from
                        // CoverUploadRunnable.
                        byte[] bytes = BitmapUtils.bitmapToPngBytes(BitmapUtils.getVideoFrame(path),true);
                        uploadImage("png",bytes,path);
                    }
                    break;
            }
        }
    }

    /**
     * Uploads one file per call; each success callback advances uploadIndex and calls back in, so
     * the batch goes up in order, one file at a time.
     */
    final void uploadNextImage(List<LocalMedia> mediaList){

        if(mediaList==null||mediaList.size()==0) {
            return;
        }

        // Every file is done, so the index is reset for the next batch and the list redrawn on the
        // UI thread.
        if(uploadIndex==mediaList.size()){

            //表示上传结束了
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    uploadIndex=0;
                    adapter.notifyDataSetChanged();
                }
            });
            return;
        }
        
        LocalMedia localMedia = mediaList.get(uploadIndex);
        String path = localMedia.getPath();

        // Images take their folder from usersType, while the cover and video uploads use
        // productType.
        OssUploader ossManager = new OssUploader(MyApplication.getInstance());

        // 调用获取当前时间的函数
        long currentTime = ossManager.getCurrentTime();
        // 调用生成随机数的函数
        int randomNumber = ossManager.generateRandomCode();
        // 调用构建objectKey的函数
        String objectKey = ossManager.buildObjectKeyDup(ossManager.getFolderName(ossManager.usersType), currentTime, randomNumber, ossManager.getImageSuffix(path));
        // 生成上传任务

        //有压缩图时传入压缩后的图片
        String filePath = localMedia.isCompressed()? localMedia.getCompressPath():localMedia.getPath();

        PutObjectRequest put = new PutObjectRequest("chadian-img", objectKey, filePath);
        // The callback keeps the key and the list so the success path can store the key and
        // continue with the next file.
        MyApplication.ossClient.asyncPutObject(put, new ImageUploadCallback(this, objectKey, mediaList));

    }
    /**
     * Sends the cover bytes through OssUploader, passing the same time, random number and suffix
     * that built objectKey, which the listener later stores as the cover key.
     */
    private void uploadImage(String suffix ,byte[] bytes,String videoPath){

        OssUploader ossUploader = new OssUploader(MyApplication.getInstance());
        // 调用获取当前时间的函数
        long currentTime = ossUploader.getCurrentTime();
        // 调用生成随机数的函数
        int randomNumber = ossUploader.generateRandomCode();
        // 调用构建objectKey的函数
        String objectKey = ossUploader.buildObjectKeyDup(ossUploader.getFolderName(ossUploader.productType), currentTime, randomNumber, suffix);
        ossUploader.uploadBytes(ossUploader.productType, bytes, currentTime, randomNumber, suffix);

        // On 100 the listener stores the cover and starts uploadVideo; on -1 it only logs.
        ossUploader.setProgressListener(new CoverUploadListener(AppraiseActivity.this,objectKey,videoPath));



    }
    //上传视频
    final void uploadVideo(String path, final int position){
        // No path means nothing to upload and no listener is set.
        if(TextUtils.isEmpty(path))
            return;

        OssUploader manager = new OssUploader(MyApplication.getInstance());
        // 调用获取当前时间的函数
        long currentTime = manager.getCurrentTime();
        // 调用生成随机数的函数
        int randomNumber = manager.generateRandomCode();
        // 调用构建objectKey的函数
        String folder = manager.getFolderName(manager.productType);

        // The extension after the last dot, e.g. /sdcard/a.mp4 gives mp4; a path without a dot
        // gives the whole path.
        String suffix = path.substring(path.lastIndexOf(".")+1);//后缀名
        String objectKey = manager.buildObjectKeyDup(folder, currentTime, randomNumber, suffix);
        // Uses the same time, random number and suffix that built objectKey above.
        manager.uploadFileWithId(manager.productType, path, currentTime, randomNumber, suffix);

        manager.setProgressListener(new OssUploader.ProgressListener() {
            @Override
            public void onProgress2(double progress) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 100 means the upload finished and -1 that it failed; other progress
                        // values change nothing.
                        if (progress == 100.0) {

                            String videoStr = adapter.getData().get(position).getVideo();
                            // CoverUploadRunnable writes the JSON with the cover key before this
                            // upload starts; if the video was deleted meanwhile the field is empty
                            // and the upload is reported as failed.
                            if(TextUtils.isEmpty(videoStr)){
                                ToastUtils.showToast("上传视频失败！");
                                return;
                            }

                            // A follow-up uses the ZJ fields; either way the cover key parsed back
                            // and the new video key end up in one JSON string.
                            if(type==1){
                                MyAppraiseModel.ZJVideoBean model = GsonUtils.parseJson(videoStr, MyAppraiseModel.ZJVideoBean.class);

                                model.setZj_videourl(objectKey);

                                videoStr= new Gson().toJson(model);

                            }else{
                                MyAppraiseModel.VideoBean model = GsonUtils.parseJson(videoStr, MyAppraiseModel.VideoBean.class);

                                model.setVideourl(objectKey);

                                videoStr= new Gson().toJson(model);
                            }



                            // The merged JSON replaces the model's video, and submitAppraise sends
                            // it as part of the model.
                            adapter.getData().get(position).setVideo(videoStr);
                            LogUtils.logLongMessage("上传视频", "上传成功:" + objectKey + "-videoStr:" + videoStr);
                        } else if (progress == -1.0) {
                            LogUtils.logLongMessage("上传视频", "上传失败");
                        }
                    }
                });
            }


        });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (appraisePresenter != null) {
            appraisePresenter.unsubscribe();
        }
    }

    //将权限请求结果交给图片选择器处理
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        imagePicker.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }
}
