/*
 * Collects the settings for a new live broadcast (cover images, title, intro, category, location
 * and products), then asks the presenter to create a room and opens the room screen. On start it
 * registers a receiver for category picks and requests the user's earlier start info through
 * LivePresenter. onLiveStartInfo prefills the form and then fetches the category tree, so the
 * stored category id can be shown as a title. Cover images go through the picture selector and are
 * uploaded one at a time to OSS, and the upload callback classes write each object key back into
 * coverPicUrl or coverPicUrlH according to coverMode. The create button checks the form, turns the
 * fields into JSON and asks for camera and microphone permission before calling createLiveRoom.
 */
package com.lorvenor.chapifa.home.live;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.lorvenor.chapifa.MyApplication;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.CreatRoomBean;
import com.lorvenor.chapifa.bean.GetcategorylistModel;
import com.lorvenor.chapifa.bean.LiveGoodsBean;
import com.lorvenor.chapifa.bean.LiveInfoBean;
import com.lorvenor.chapifa.bean.LiveListBean;
import com.lorvenor.chapifa.bean.LiveStartInfoBean;
import com.lorvenor.chapifa.bean.ShopProductBean;
import com.lorvenor.chapifa.bean.TwoGetcategorylistModel;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.GsonUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.lorvenor.chapifa.common.utils.PictureSelectUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.utils.oss.OssUploader;
import com.lorvenor.chapifa.common.websocket.util.WebSocketLog;
import com.lorvenor.chapifa.home.live.location.LocationHelper;
import com.lorvenor.chapifa.me.PingTaiFenLei.three.ThreeAActivity;
import com.lorvenor.chapifa.me.PingTaiFenLei.tow.TowAActivity;
import com.lorvenor.chapifa.message.IM.SendTheBabyActivity;
import com.lorvenor.chapifa.presenter.LivePresenter;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.view.LiveView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveCoverActivity extends BaseActivity implements View.OnClickListener, LiveView {

    /**
     * Package-private so UploadSuccessTask can load the uploaded cover straight into these views.
     */
    ImageView ivCoverSquare;
    ImageView ivCoverLandscape;
    private TextView tvLiveList;
    private EditText etTitle;
    private EditText etIntro;
    private TextView tvCategory;
    private TextView tvLocation;
    private TextView tvBabyCount;
    /**
     * Holds the OSS object key of the square cover, from the earlier start info or from
     * UploadSuccessTask; an empty value blocks creation, and UrlUtils.toOssUrl turns it into a
     * loadable address for display.
     */
    String coverPicUrl = "";
    /**
     * The landscape cover key, written only by UploadSuccessTask when coverMode is 2; it is sent
     * as picurl_h even when empty.
     */
    String coverPicUrlH = "";
    private RxPermissions rxPermissions;
    private LivePresenter presenter;
    /**
     * Text form of the chosen category id, set from the start info or from a CommodityReceiver
     * broadcast; empty blocks creation and is compared as 0 in loadCategoryTitle.
     */
    private String categoryId = "";
    /**
     * Address text from the start info or the location callback; every "市" is removed from it when
     * the request is built.
     */
    private String location;
    /**
     * Product ids parsed from the earlier prid JSON; handed to the product picker as "prid" so it
     * can show the earlier choice.
     */
    private List<String> selectedBabyIds;
    /**
     * Products returned by the picker for request code 100, passed back to it as "data" on the
     * next open.
     */
    private List<ShopProductBean.ListBean> selectedProducts;
    /**
     * JSON array text of product ids, e.g. products with ids 3 and 8 give "[3,8]"; creation is
     * refused while it is empty.
     */
    private String prIds;
    /**
     * Zero in either coordinate counts as "not located", and the create check rejects it.
     */
    private double latitude;
    private double longitude;

    public static Intent newIntent(Context context) {
        return new Intent(context, LiveCoverActivity.class);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_live_cover;
    }

    @Override
    protected String getTitle2() {
        return "创建直播";
    }

    @Override
    protected int getTitleBarRes() {
        return 0;
    }

    private CommodityReceiver commodityReceiver;

    @Override
    protected int getBackgroundRes() {
        return R.color.gray_f8;
    }

    /**
     * Takes a category choice from a broadcast with action "com.cn.addcommodity" and extras "id"
     * and "title"; this screen reads the chosen category only from this broadcast, not from an
     * activity result.
     */
    class CommodityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.cn.addcommodity")) {
                categoryId = intent.getStringExtra("id");
                String title = intent.getStringExtra("title");
                tvCategory.setText(title);
            }
        }
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // Created before the views are wired because the last step of this method calls
        // loadLiveStartInfo on it.
        presenter = new LivePresenter(this);

        ivCoverSquare = (ImageView) findViewById(R.id.iv_cover_square);
        ivCoverLandscape = (ImageView) findViewById(R.id.iv_cover_landscape);
        tvLiveList = (TextView) findViewById(R.id.tv_live_list);
        etTitle = (EditText) findViewById(R.id.et_title);
        etIntro = (EditText) findViewById(R.id.et_intro);
        tvCategory = (TextView) findViewById(R.id.tv_category);
        tvLocation = (TextView) findViewById(R.id.tv_location);
        tvBabyCount = (TextView) findViewById(R.id.tv_baby_count);

        ivCoverSquare.setOnClickListener(this);
        ivCoverLandscape.setOnClickListener(this);
        tvLiveList.setOnClickListener(this);
        tvCategory.setOnClickListener(this);
        tvLocation.setOnClickListener(this);
        tvBabyCount.setOnClickListener(this);
        findViewById(R.id.btn_create).setOnClickListener(this);

        // The uploader supplies the folder, time, random code and suffix that uploadCoverImages
        // combines into each object key.
        ossUploadHelper = new OssUploader(MyApplication.getInstance());

        commodityReceiver = new CommodityReceiver();
        IntentFilter intent = new IntentFilter();
        intent.addAction("com.cn.addcommodity");
        // Registered here and unregistered in onDestroy, so category broadcasts reach the screen
        // for its whole lifetime.
        registerReceiver(commodityReceiver, intent);
        // The answer arrives in onLiveStartInfo, which in turn calls loadCategoryTitle.
        presenter.loadLiveStartInfo(UserPrefs.getUserId());
    }

    @Override
    public void onLiveStartInfo(BaseResponse<LiveStartInfoBean> info) {
        // A non-zero code skips the prefill, but the category tree is still loaded below so the
        // category picker has data.
        if (info.getCode() == 0) {
            LiveStartInfoBean infoBean = info.getData();
            if (infoBean != null) {
                coverPicUrl = infoBean.getPicurl();
                String title = infoBean.getTitle();
                String shortcontent = infoBean.getShortcontent();
                location = infoBean.getLocation();
                String lat = infoBean.getLat();
                String lng = infoBean.getLng();
                // An empty lat or lng becomes 0.0, which leaves the create check asking for a
                // location.
                latitude = Double.parseDouble(TextUtils.isEmpty(lat) ? "0" : lat);
                longitude = Double.parseDouble(TextUtils.isEmpty(lng) ? "0" : lng);
                int cid = infoBean.getCid();
                // The int cid becomes its decimal text, e.g. 37 gives "37". A cid of 0 means no
                // category, so it stays empty and the category check still applies.
                categoryId = cid == 0 ? "" : cid + "";
                // A non-empty prid from the server satisfies the product check on create without
                // opening the picker again.
                prIds = infoBean.getPrid();
                if(!TextUtils.isEmpty(coverPicUrl)){
                    ImageLoader3.loadImageOrGif(this, UrlUtils.toOssUrl(coverPicUrl), ivCoverSquare);
                }
                etTitle.setText(TextUtils.isEmpty(title) ? "" : title);
                // Puts the cursor after the prefilled title, or at 0 when there is none.
                etTitle.setSelection(TextUtils.isEmpty(title) ? 0 : title.length());
                etIntro.setText(TextUtils.isEmpty(shortcontent) ? "" : shortcontent);
                tvLocation.setText(TextUtils.isEmpty(location) ? "" : location);
                try {
                    if (!TextUtils.isEmpty(prIds)) {
                        // prid is read as a JSON array of strings, e.g. ["3","8"] gives 2 ids and
                        // the text "已添加2个宝贝"; a parse failure is caught and leaves the count text
                        // unchanged.
                        selectedBabyIds=(List<String>) GsonUtils.parseJsonType(prIds,new TypeToken<ArrayList<String>>(){}.getType());
                        tvBabyCount.setText("已添加"+selectedBabyIds.size()+"个宝贝");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        // Runs whatever the code was, so the category tree also loads for a user with no earlier
        // start info.
        loadCategoryTitle();
    }

    /**
     * 加载分类标题，根据分类层级自动显示
     */
    private void loadCategoryTitle() {
        // Posts the category list request, keeps the tree depth and the tree itself for the picker
        // in onClick, and searches only the leaf level (second for depth 2, third otherwise) for
        // the entry whose colId equals categoryId, showing its title and stopping at the first
        // match.
        loadingDialog.show();
        OkHttpUtils.post()
                .url(ApiUrls.categoryListUrl)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network error the trees stay null, so tapping the category row
                        // returns without opening a picker.
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        loadingDialog.dismiss();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getInt("code") == 0) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                // "deep" decides which fastjson model the whole response is parsed
                                // into; 2 is the two-level tree, any other value the three-level
                                // one.
                                categoryDepth = data.getInt("deep");
                                if (categoryDepth == 2) {
                                    TwoGetcategorylistModel categorylistModel = JSON.parseObject(response, TwoGetcategorylistModel.class);
                                    twoCategories = categorylistModel.getData().getList();
                                    if (twoCategories != null && twoCategories.size() > 0) {
                                        for (int i = 0; i < twoCategories.size(); i++) {
                                            TwoGetcategorylistModel.DataBean.ListBeanX listBeanX = twoCategories.get(i);
                                            List<TwoGetcategorylistModel.DataBean.ListBeanX.ListBean> list = listBeanX.getList();
                                            if(list!=null&&list.size()>0){
                                                for (int j = 0; j < list.size(); j++) {
                                                    TwoGetcategorylistModel.DataBean.ListBeanX.ListBean listBean = list.get(j);
                                                    // An empty categoryId is compared as 0; e.g.
                                                    // categoryId "37" matches the entry with colId 37
                                                    // and its title replaces the row text.
                                                    if(listBean.getColId()==Integer.parseInt(TextUtils.isEmpty(categoryId) ? "0" : categoryId)){
                                                        String col_title = listBean.getColTitle();
                                                        tvCategory.setText(col_title);
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    GetcategorylistModel categorylistModel = JSON.parseObject(response, GetcategorylistModel.class);
                                    threeCategories = categorylistModel.getData().getList();
                                    if (threeCategories != null && threeCategories.size() > 0) {
                                        for (int i = 0; i < threeCategories.size(); i++) {
                                            GetcategorylistModel.DataBean.ListBeanXX listBeanX = threeCategories.get(i);
                                            List<GetcategorylistModel.DataBean.ListBeanXX.ListBeanX> list = listBeanX.getList();
                                            if(list!=null&&list.size()>0){
                                                for (int j = 0; j < list.size(); j++) {
                                                    GetcategorylistModel.DataBean.ListBeanXX.ListBeanX listBeans = list.get(j);
                                                    List<GetcategorylistModel.DataBean.ListBeanXX.ListBeanX.ListBean> list1 = listBeans.getList();
                                                    // Second-level entries with no child list are
                                                    // skipped instead of ending the search.
                                                    if (list1 == null) continue;
                                                    for (int k = 0; k < list1.size(); k++) {
                                                        GetcategorylistModel.DataBean.ListBeanXX.ListBeanX.ListBean listBean=list1.get(k);
                                                        if(listBean.getColId()==Integer.parseInt(TextUtils.isEmpty(categoryId) ? "0" : categoryId)){
                                                            String col_title = listBean.getColTitle();
                                                            tvCategory.setText(col_title);
                                                            return;
                                                        }
                                                    }
                                                }

                                            }
                                        }
                                    }

                                }
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * This screen uses only onLiveStartInfo and onRoomCreated from LiveView; the other callbacks
     * are left empty.
     */
    @Override
    public void onLiveList(BaseResponse<LiveListBean> liveList) {

    }

    @Override
    public void onLiveCount(BaseResponse<Integer> count) {

    }

    @Override
    public void onLiveActionResult(BaseResponse<BaseBean> result) {

    }

    @Override
    public void onLiveStopResult(BaseResponse<BaseBean> result) {

    }

    @Override
    public void onRoomCreated(BaseResponse<CreatRoomBean> response) {
        // On success the room screen gets the push url, room id, the fixed mode 1, prid, socket
        // url, notice, live number and intro, and then this screen is left via onBackPressed; a
        // failure shows the server message.
        if (response.getCode() == 0) {
            CreatRoomBean data = response.getData();
            // Null data on a success code ends here without opening the room.
            if (data == null) return;
             String pushUrl = data.getPushurl();
             int id =data.getId();
             String prid =data.getPrid();
             String liveno = data.getLiveno();
             this.startActivity(LiveRoomActivity.createIntent(LiveCoverActivity.this, pushUrl,id,1,prid,data.getSocketUrl(),data.getPlayerNotice(),liveno,data.getShortcontent()));
            this.onBackPressed();
        } else {
            ToastUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onLiveTags(BaseResponse<List<String>> response) {

    }

    @Override
    public void onLiveFollowResult(BaseResponse<BaseBean> response) {

    }

    @Override
    public void onLiveShareResult(BaseResponse<BaseBean> response) {

    }

    @Override
    public void onLiveNoticeResult(BaseResponse<BaseBean> response) {

    }

    @Override
    public void onLiveGoodsList(BaseResponse<List<LiveGoodsBean>> response) {

    }

    @Override
    public void onLiveInfo(BaseResponse<LiveInfoBean> info) {

    }

    @Override
    public void onLiveGenericResult(BaseResponse<BaseBean> result) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 is the product picker opened from the product count row; its "mList" extra
        // carries the chosen products, whose ids become prIds, e.g. ids 3 and 8 give "[3,8]" and
        // the text "已添加2个宝贝".
        if(requestCode==100){
            if(data!=null){
                selectedProducts = (List<ShopProductBean.ListBean>) data.getSerializableExtra("mList");
                // A null or empty selection keeps the earlier prIds and count text.
                if (selectedProducts != null && selectedProducts.size() > 0) {
                    List<Integer> mIds = new ArrayList<>();
                    for (int i = 0; i < selectedProducts.size(); i++) {
                        mIds.add(selectedProducts.get(i).getId());
                    }
                    prIds = new Gson().toJson(mIds);
                    tvBabyCount.setText("已添加" + selectedProducts.size() + "个宝贝");
                }
            }
        }else if(requestCode == PictureConfig.CHOOSE_REQUEST) {
            // resultCode is not checked, so only an empty or missing selection stops the upload.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                onImagesSelected(selectList);
            }
        }
    }

    private void onImagesSelected(List<LocalMedia> selectList) {
        uploadCoverImages(selectList);
    }

    /**
     * Stays 0 until the category list loads, so the picker falls to the three-level branch, and
     * that branch returns while threeCategories is null.
     */
    private int categoryDepth;
    private List<TwoGetcategorylistModel.DataBean.ListBeanX> twoCategories;
    private List<GetcategorylistModel.DataBean.ListBeanXX> threeCategories;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cover_square:
                // coverMode must be set before the picker opens because UploadSuccessTask reads it
                // only when the upload finishes.
                coverMode = 1;
                // The two cover calls differ only in the pair 1,1 versus 16,9, matching the square
                // and 16:9 modes noted on coverMode.
                PictureSelectUtils.selectPictures(this, PictureMimeType.ofImage(), 1, 1, true, 1, 1, null, PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.iv_cover_landscape:
                coverMode = 2;
                PictureSelectUtils.selectPictures(this, PictureMimeType.ofImage(), 1, 1, true, 16, 9, null, PictureConfig.CHOOSE_REQUEST);
                break;
            case R.id.tv_live_list:
                //直播列表
                startActivity(LiveListActivity.createIntent(this));
                break;
            case R.id.tv_category:
                //选择分类
                if (categoryDepth == 2) {
                    if (twoCategories == null || twoCategories.size() == 0) return;
                    Intent intent = new Intent(LiveCoverActivity.this, TowAActivity.class);
                    intent.putExtra("list", (Serializable) twoCategories);
                    startActivity(intent);
                } else {
                    if (threeCategories == null || threeCategories.size() == 0) return;
                    Intent intent = new Intent(LiveCoverActivity.this, ThreeAActivity.class);
                    intent.putExtra("list", (Serializable) threeCategories);
                    startActivity(intent);
                }
                break;
            case R.id.tv_location:
                //定位
                if(LocationHelper.hasLocationPermission(this)){
                    if(!LocationHelper.requestLocation(this, new LocationHelper.LocationCallback() {
                        @Override
                        public void onLocation(int code, double lat, double lng, String addr) {
                            // Only a successful fix updates the address and both coordinates
                            // together, so a failure keeps the earlier values.
                            if(code==0){
                                location=addr;
                                tvLocation.setText(addr);
                                latitude=lat;
                                longitude=lng;
                            }else{
                                tvLocation.setText("定位失败");
                            }
                        }
                    })){
                        tvLocation.setText("定位失败");
                    }
                }else{
                    tvLocation.setHint("点击获取");
                }

                break;
            case R.id.tv_baby_count:
                //添加宝贝
                Intent intent = new Intent(this, SendTheBabyActivity.class);
                intent.putExtra("isSingleSelect",false);
                intent.putExtra("title","添加宝贝");
                intent.putExtra("data", (Serializable) selectedProducts);
                intent.putExtra("prid", (Serializable) selectedBabyIds);
                startActivityForResult(intent, 100);
                break;
            case R.id.btn_create:
                //创建
                if (TextUtils.isEmpty(coverPicUrl)) {
                    ToastUtils.showToast("请选择直播封面");
                    return;
                }
                String title = etTitle.getText().toString().trim();
                if (TextUtils.isEmpty(title)) {
                    ToastUtils.showToast("请给直播取个主题名");
                    return;
                }
                String shortcontent = etIntro.getText().toString().trim();
                if (TextUtils.isEmpty(categoryId)) {
                    ToastUtils.showToast("请选择频道栏目");
                    return;
                }

                if (latitude == 0 || longitude == 0) {
                    ToastUtils.showToast("请获取直播地点");
                    return;
                }
                if (TextUtils.isEmpty(prIds)) {
                    ToastUtils.showToast("请添加宝贝");
                    return;
                }
                // videotype and showtype are always "1", coordinates become decimal text (e.g.
                // 30.25 gives "30.25"), and the shop id number becomes text; the whole map is then
                // sent to the presenter as one JSON string.
                Map<String, String> params = new HashMap<>();
                params.put("picurl", coverPicUrl);
                params.put("picurl_h", coverPicUrlH);
                params.put("videotype", "1");
                params.put("showtype","1");
                params.put("title", title);
                params.put("shortcontent", TextUtils.isEmpty(shortcontent) ? "" : shortcontent);
                params.put("cid", categoryId);
                // Every "市" in the address is removed, e.g. an address ending in "市" loses that
                // last character.
                params.put("location", location.replace("市",""));
                params.put("lng",longitude+"");
                params.put("lat",latitude+"");
                params.put("prid",prIds);
                params.put("userid", UserPrefs.getUserId());
                params.put("shopid",UserPrefs.getShopId()+"");
                Gson gson = new Gson();
                String param = gson.toJson(params);
                WebSocketLog.error("创建直播","req："+param);
                createLive(param);
                break;
        }
    }

    /**
     * Detaches the presenter's view and unregisters the receiver that initData2 registered; the
     * two registration calls have to be paired.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachView();
        }
        if (commodityReceiver != null) {
            unregisterReceiver(commodityReceiver);
        }
    }

    /**
     * From Android 6.0 camera and microphone are runtime permissions; RxPermissions emits one true
     * only when both are granted, and only then is the room created. Older versions grant them at
     * install, so the room is created at once.
     */
    private void createLive(String params) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            if (rxPermissions == null) {
                rxPermissions = new RxPermissions(this);
            }
            rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            LogUtils.logLongMessage("获取权限", "onSubscribe");
                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            LogUtils.logLongMessage("获取权限", "onNext：" + aBoolean);
                            if (aBoolean) {
                                loadingDialog.show();
                                loadingDialog.setTip("创建中");
                                presenter.createLiveRoom(params);
                            } else {
                                ToastUtils.showToast("请给于拍照和录音权限，才能正常使用功能");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtils.logLongMessage("获取权限", "onError：" + e.toString());
                            ToastUtils.showToast("请给于拍照和录音权限，才能正常使用功能");
                        }

                        @Override
                        public void onComplete() {
                            LogUtils.logLongMessage("获取权限", "onComplete");
                        }
                    });
        } else {
            loadingDialog.show();
            loadingDialog.setTip("创建中");
            presenter.createLiveRoom(params);
        }
    }
    int coverMode = 1;//1 表示方形，2 表示 16：9
    /**
     * Position in the selected list of the next image to upload; UploadSuccessTask advances it and
     * uploadCoverImages resets it to 0 once every image is done.
     */
    int uploadIndex = 0;
    private OssUploader ossUploadHelper;

    /**
     * Uploads one image per call and gets called again from UploadSuccessTask after each success,
     * e.g. with one image: index 0 uploads, success makes it 1, and the next call finds 1 equal to
     * the size and finishes.
     */
    final void uploadCoverImages(List<LocalMedia> selectList) {
        if (selectList == null || selectList.size() == 0) {
            // runOnUiThread runs at once when already on the main thread, so the dialog is
            // dismissed before returning.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.dismiss();
                }
            });
            return;
        }
        if (uploadIndex == selectList.size()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.dismiss();
                    uploadIndex = 0;
                    ToastUtils.showToast("图片上传成功");
                }
            });
            return;
        }
        LocalMedia goodsImageFile = selectList.get(uploadIndex);
        final String photosPath = goodsImageFile.getPath();
        loadingDialog.show();
        // Shows the progress, e.g. "上传中（1/1)" for the first of one image.
        loadingDialog.setTip("上传中（" + (uploadIndex + 1) + "/" + selectList.size() + ")");
        final long currentTime = ossUploadHelper.getCurrentTime();
        final int random = ossUploadHelper.generateRandomCode();
        final String folderName = ossUploadHelper.getFolderName(ossUploadHelper.shopType);
        final String fileSuffix = ossUploadHelper.getImageSuffix(photosPath);
        // The object key is built from the folder, time, random code and the suffix of the
        // original path; on success this key becomes the stored cover value.
        final String photo = ossUploadHelper.buildObjectKeyDup(folderName, currentTime, random, fileSuffix);
        final String filePath;
        // The compressed file is uploaded when the picker made one, while the key's suffix still
        // comes from the original path.
        if (goodsImageFile.isCompressed()) {
            filePath = goodsImageFile.getCompressPath();
        } else {
            filePath = goodsImageFile.getPath();
        }
        PutObjectRequest request = new PutObjectRequest(OssUploader.bucketName, photo, filePath);
        // The callback carries the key and the list so the main-thread tasks can store the key and
        // carry on with the next image.
        MyApplication.ossClient.asyncPutObject(request, new UploadCallback(this, photo, selectList));
    }

}
