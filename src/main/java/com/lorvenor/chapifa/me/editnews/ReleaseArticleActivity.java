/*
 * A screen for creating or editing an article: the user picks cover images, a title, a category
 * and body content, then submits them. initData2 reads the intent's title and status, and for
 * status 1 a parcelable "ArticleList" record, to fill the fields. onClick opens the picker,
 * category and content screens, and their results come back through onActivityResult by request
 * code. Picked images are uploaded one at a time by uploadPictures, which continues from the
 * main-thread tasks of PictureUploadCallback and shares uploadIndex, pictureList and selectedMedia
 * with them. submitArticle checks the fields, serialises a ReleaseArticleBean with Gson and passes
 * it to ArticlePresenter, whose reply arrives in onArticleActionResult.
 */
package com.lorvenor.chapifa.me.editnews;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.lorvenor.chapifa.MyApplication;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.presenter.ArticlePresenter;
import com.lorvenor.chapifa.view.ArticleClassifyView;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.ArticleListBean;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.ClassifyModel;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.bean.PiclistBean;
import com.lorvenor.chapifa.bean.ReleaseArticleBean;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ClipboardUtils;
import com.lorvenor.chapifa.common.utils.GsonUtils;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.lorvenor.chapifa.common.utils.PictureSelectUtils;
import com.lorvenor.chapifa.common.utils.QuickMenuPopup;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.utils.oss.OssUploader;
import com.lorvenor.chapifa.common.websocket.util.WebSocketLog;
import com.lorvenor.chapifa.me.PictureFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.config.PictureConfig;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.os.Handler;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * 发布文章
 */
public class ReleaseArticleActivity extends BaseActivity implements ArticleClassifyView,View.OnClickListener {
    //状态 0=新增 1=修改
    private int status;
    /**
     * Toolbar title taken from the "title" intent extra and returned by getTitle2.
     */
    private String title;
    /**
     * pageCounter shows "current/total" for the image pager, for example "2/3".
     */
    private TextView columnNameText,pageCounter;
    //内容
    private String elementContent;
    //分类id、文章id
    private int columnId,infoId;
    private EditText titleInput;//标题
    private TextView wordCountText;//字数统计
    /**
     * Shown only while the title is longer than 35 characters; see updateWordCount.
     */
    private TextView wordCountWarning;//字数不规
    private TextView editStateText;//编辑状态
    /**
     * Created with this activity as its view, so save results come back through
     * onArticleActionResult.
     */
    private ArticlePresenter presenter;
    /**
     * Container of the image pager; initData2 makes it square by setting its height to the screen
     * width.
     */
    private RelativeLayout pictureLayout;
    /**
     * Serves one PictureFragment page per entry of pictureList, read at call time, so it follows
     * the list even after renfreshData swaps it.
     */
    class PictureAdapter extends FragmentPagerAdapter {
        public PictureAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Guards against a null list, which can come from the list set by renfreshData.
            if (pictureList == null) {
                return 0;
            }
            return pictureList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Each page gets the whole list and its own index; the cast needs pictureList to be an
            // ArrayList at runtime.
            return PictureFragment.newInstance((ArrayList<PiclistBean>) pictureList,position,1);
        }

        /**
         * -2 is PagerAdapter.POSITION_NONE, so on notifyDataSetChanged every existing fragment is
         * dropped and rebuilt from the current list, whose items may have shifted.
         */
        @Override
        public int getItemPosition(Object object) {
            // 每次刷新都重建页面
            return -2;
        }
    }
    PictureAdapter pagerAdapter;
    /**
     * Popup menu opened from the toolbar's secondary image button; created at the end of
     * initData2.
     */
    QuickMenuPopup stateViewHelper;

    /**
     * Zero-based index of the shown page; renfreshData reuses it for the counter text.
     */
    private int currentPosition;
    //已选图片
    List<LocalMedia> selectedMedia=new ArrayList<>();
    /**
     * pictureList drives the pager and the submitted URLs, and selectedMedia is the preselection
     * handed to the picker; upload and prefill paths add to both together.
     */
    List<PiclistBean> pictureList = new ArrayList<>();//图片列表
    private LinearLayout emptyPictureLayout;

    /**
     * Required by ArticleClassifyView; this screen does not show article lists or categories.
     */
    @Override
    public void showArticleList(ArticleListBean bean) {

    }
    @Override
    public void showArticleClassify(ClassifyModel bean) {

    }

    /**
     * status 0 creates a new article and 1 edits one; for status 1 the caller must also put a
     * parcelable "ArticleList" extra, which this factory does not add.
     */
    public static Intent newIntent(Context packageContext, String title, int status) {
        Intent intent = new Intent(packageContext, ReleaseArticleActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("status",status);
        return intent;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_release_article;
    }

    @Override
    protected int getBackgroundRes() {
        return R.drawable.shape_bg_gift;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // Must stay paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        title = getIntent().getStringExtra("title");
        status = getIntent().getIntExtra("status", 0);
        presenter = new ArticlePresenter(this);

        pictureLayout = (RelativeLayout) findViewById(R.id.pictureLayout);
        emptyPictureLayout = (LinearLayout) findViewById(R.id.emptyPictureLayout);
        // The cast requires the parent to be a FrameLayout. With a 1080 px wide screen the picture
        // area becomes 1080 px tall.
        FrameLayout.LayoutParams params2 = (FrameLayout.LayoutParams) pictureLayout.getLayoutParams();
        params2.height = QMUIDisplayHelper.getScreenWidth(this);

        ViewPager mPictureVp = (ViewPager) findViewById(R.id.pictureVp);
        pagerAdapter = new PictureAdapter(getSupportFragmentManager());
        mPictureVp.setAdapter(pagerAdapter);
        mPictureVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Kept so the counter and renfreshData know the page being shown.
                currentPosition = position;
                // position is zero-based, hence +1: the second of three images reads "2/3".
                pageCounter.setText(position+1+"/"+pictureList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Looked up after the listener is attached; that is fine because the listener only reads
        // it once a page changes.
        pageCounter = (TextView) findViewById(R.id.pageCounter);

        emptyPictureLayout.setOnClickListener(this);//选中封面


        columnNameText = (TextView) findViewById(R.id.columnNameText);
        titleInput = (EditText) findViewById(R.id.titleInput);
        wordCountText = (TextView) findViewById(R.id.wordCountText);
        wordCountWarning = (TextView) findViewById(R.id.wordCountWarning);
        titleInput.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String inputText = s.toString();
                // length() counts UTF-16 units, so each Chinese character counts as one.
                int wordNum = inputText.length();
                updateWordCount(wordNum);
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start,  int count,  int after) {
            }
            public void afterTextChanged(Editable s) {
            }
        });
        editStateText = (TextView) findViewById(R.id.editStateText);
        findViewById(R.id.changeCoverLayout).setOnClickListener(this);
        findViewById(R.id.editLayout).setOnClickListener(this);
        findViewById(R.id.columnNameLayout).setOnClickListener(this);
        findViewById(R.id.submitButton).setOnClickListener(this);

        // Used by uploadPictures to build object keys for local images.
        ossHelper = new OssUploader(MyApplication.getInstance());

        if (status == 1) {
            //这里去赋值
            ArticleListBean.ListBean parcelableExtra = getIntent().getParcelableExtra("ArticleList");
            // Edit mode fills every field from the passed record; with the extra missing,
            // parcelableExtra is null and this call throws.
            String infoTitle = parcelableExtra.getInfoTitle();
            columnId = parcelableExtra.getColumnId();
            infoId = parcelableExtra.getInfoId();

            // Kept as is so the editor screen and submitArticle both see the existing body.
            elementContent = parcelableExtra.getElementContent();

            String picUrl = parcelableExtra.getPicUrl();
            if (!TextUtils.isEmpty(picUrl)) {

                // picUrl is a JSON array of strings, such as ["a.jpg","b.jpg"], and each entry is
                // turned into a full URL by UrlUtils.toOssUrl.
                List<String> list = (List<String>) GsonUtils.parseJsonType(picUrl, new TypeToken<ArrayList<String>>() {
                }.getType());
                if (list != null && list.size() > 0) {
                    // Both lists are cleared and then filled in step, so entry i of pictureList
                    // matches entry i of selectedMedia.
                    pictureList.clear();
                    selectedMedia.clear();
                    for (int i = 0; i < list.size(); i++) {
                        PiclistBean picBean = new PiclistBean();
                        picBean.setImg_url(UrlUtils.toOssUrl(list.get(i)));
                        pictureList.add(picBean);

                        LocalMedia media = new LocalMedia();
                        media.setPath(UrlUtils.toOssUrl(list.get(i)));
                        selectedMedia.add(media);
                    }
                    pagerAdapter.notifyDataSetChanged();

                    // The pager starts on the first image, so the counter starts at "1/n".
                    pageCounter.setText("1/" + pictureList.size());
                    updateListVisibility();
                }
            }

            String columnName = parcelableExtra.getColumnName();
            columnNameText.setText(columnName);
            // The green colour marks a category as chosen; onActivityResult applies the same
            // colour.
            columnNameText.setTextColor(getResources().getColor(R.color.color_2aa36f));
          titleInput.setText(TextUtils.isEmpty(infoTitle)?"":infoTitle);
            int length = TextUtils.isEmpty(infoTitle) ? 0 : infoTitle.length();
            // Places the cursor after the prefilled title.
            titleInput.setSelection(length);

            updateEditState();
        }
         // Created in both modes, after the views it anchors to exist.
         stateViewHelper = new QuickMenuPopup(this, findViewById(R.id.tv_tips_layout), 1);
    }


    @Override
    protected void onSecondaryImageClick(View v) {
        super.onSecondaryImageClick(v);
        if (stateViewHelper != null) {
            stateViewHelper.show();
        }
    }

    @Override
    protected boolean isSecondaryImageButtonEnabled() {
        return true;
    }

    @Override
    protected int getSecondaryImageIconRes() {
        return R.drawable.img_white_more;
    }

    @Override
    protected String getTitle2() {
        return TextUtils.isEmpty(title)?"":title;
    }


    @Override
    public void onArticleActionResult(BaseResponse<BaseBean> bean) {
        // Code 0 means saved: the caller receives RESULT_OK and the screen closes. The server
        // message is toasted whatever the code.
        if (bean.getCode() == 0) {
            setResult(RESULT_OK);
            finish();
        }
        ToastUtils.showToast(bean.getMsg());
    }
    /**
     * Shows the empty placeholder or the pager, depending on whether any image is in pictureList.
     */
    private void updateListVisibility() {
        if (pictureList.size() > 0) {
            emptyPictureLayout.setVisibility(View.GONE);
            pictureLayout.setVisibility(View.VISIBLE);
        } else {
            emptyPictureLayout.setVisibility(View.VISIBLE);
            pictureLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. The request codes CHOOSE_REQUEST, 102 and 100 must match
        // the ones passed in onClick.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    handlePictureResult(data);
                    break;
                case 102:
                    if (data!=null){
                        // The editor's result replaces the whole body, and the status label is
                        // then refreshed.
                        elementContent = data.getStringExtra("ElementContent");
                        updateEditState();
                        WebSocketLog.error("编辑内容","ElementContent："+elementContent);
                    }

                    break;
                case 100:
                    if (data!=null){
                        // A missing extra gives 0, which submitArticle treats as no category
                        // chosen.
                        columnId = data.getIntExtra("ColumnId", 0);
                        // This local title shadows the field of the same name; it is only the
                        // chosen category's display name.
                        String title=data.getStringExtra("title");
                        columnNameText.setText(title);
                        columnNameText.setTextColor(getResources().getColor(R.color.color_2aa36f));
                    }
                    break;
            }
        }
    }
    /**
     * The new selection replaces all current images. Because the picker was given selectedMedia,
     * images kept from before come back as http paths and are re-added without uploading again.
     */
    private void handlePictureResult(Intent data) {

        pictureList.clear();
        selectedMedia.clear();
        pagerAdapter.notifyDataSetChanged();
        updateListVisibility();
        // Reads the picked media out of the picker result intent.
        List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);

        // Starts the chain at uploadIndex, which is 0 unless an earlier chain is still running.
        uploadPictures(mediaList);

    }
    /**
     * The label shows "not edited" in grey while elementContent is empty, and "edited" in green
     * otherwise.
     */
    private  void updateEditState() {
        if (TextUtils.isEmpty(elementContent)){
            editStateText.setText("未编辑");
            editStateText.setTextColor(getResources().getColor(R.color.gray_66));
        }else {
            editStateText.setText("已编辑");
            editStateText.setTextColor(getResources().getColor(R.color.color_2aa36f));
        }
    }
    /**
     * The parameter is a character count, checked against a limit of 35: 20 shows "20/35" and
     * hides the warning, while 36 shows "36/35" with the warning in red.
     */
    private void updateWordCount(int subtitle) {
        int limitCount = 35;
        if (subtitle <= limitCount) {
            String numberString = subtitle + "/" + limitCount;
            wordCountText.setText(numberString);
            wordCountWarning.setTextColor(getResources().getColor(R.color.warning_orange_color));
            wordCountWarning.setVisibility(View.GONE);
        } else {
            String numberString = subtitle + "/" + limitCount;
            wordCountText.setText(numberString);
            wordCountWarning.setTextColor(getResources().getColor(R.color.warning_red_color));
            wordCountWarning.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onBackPressed() {

        // super is not called, so leaving the screen is left to the confirm dialog; the keyboard
        // is hidden as well.
        AppUtils2.showConfirmDialog(this, "确定退出编辑吗?");
        ClipboardUtils.hideKeyboard(this, pictureLayout);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.changeCoverLayout:
            case R.id.emptyPictureLayout:
                // Request code CHOOSE_REQUEST is what routes the result to handlePictureResult. The
                // current selection is passed in so that re-picking starts from it.
                PictureSelectUtils.openPictureSelector(ReleaseArticleActivity.this,
                        PictureMimeType.ofImage(), 3, 2, false, 1, 1, selectedMedia, PictureConfig.CHOOSE_REQUEST);
                break;
            // Request code 100 routes the chosen category back to onActivityResult.
            case R.id.columnNameLayout:
                Intent named = ArtileClassifyActivity.newIntent(ReleaseArticleActivity.this);
                startActivityForResult(named,100);
                break;
            case R.id.editLayout:
                // The editor receives the mode and the current body, and returns the new body
                // under request code 102.
                Intent intent = EditArticleContentActivity.newIntent(this,status,elementContent);
                startActivityForResult(intent,102);
                break;

            case R.id.submitButton:
                submitArticle();
                break;
        }
    }
    private OssUploader ossHelper;
    /**
     * Rebuilt from pictureList on every submit, so earlier attempts leave nothing behind.
     */
    private List<String> picUrls=new ArrayList<>();
    /**
     * The checks run in order (cover, title, title length, category, content), and the first
     * failing one shows a toast and stops the submit.
     */
    private void submitArticle() {

        picUrls.clear();
        if (pictureList.size()>0){
            for (int i = 0; i < pictureList.size(); i++) {
                String img_url = pictureList.get(i).getImg_url();
                // Full URLs under the bucket prefix are cut back to their object keys, so
                // "<prefix>x/1.jpg" is sent as "x/1.jpg".
                if (img_url.contains("https://img-bucket.example/")){
                    img_url=img_url.replace("https://img-bucket.example/","");
                }
                picUrls.add(img_url);
            }

        }
        if (picUrls.size()==0){
            ToastUtils.showToast("请选择文章封面");
            return;
        }
        String trim = titleInput.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            ToastUtils.showToast("请输入文章标题");
            return;
        }
        // Same 35 limit as updateWordCount, which is called again so the counter shows the
        // warning.
        if (trim.length() > 35) {
            updateWordCount(trim.length());
            ToastUtils.showToast("商品标题最多填写35个汉字(70个字符)");
            return;
        }
        // 0 is the unset value, from both the field default and the missing-extra default in
        // onActivityResult.
        if (columnId == 0) {
            ToastUtils.showToast("请选择文章分类");
            return;
        }

        if (TextUtils.isEmpty(elementContent)) {
            ToastUtils.showToast("请编辑文章内容");
            return;
        }

        ReleaseArticleBean releaseArticleBean=new ReleaseArticleBean();
        //新增时，infoId = 0；修改时，infoId = 传入文章id。

        String infoIds = status == 0 ?"0" :infoId+"";

        // "0" tells the server to create a new article, while an edit sends the existing id as
        // text.
        releaseArticleBean.setInfoId(infoIds);
        releaseArticleBean.setInfoTitle(trim);
        releaseArticleBean.setColumnId(columnId+"");
        // The keys go out as a JSON array string, the same form that initData2 parses from picUrl.
        releaseArticleBean.setPicUrl(new Gson().toJson(picUrls));
        releaseArticleBean.setShopId(UserPrefs.getShopId()+"");
        releaseArticleBean.setUserId(UserPrefs.getUserId());

        releaseArticleBean.setElementContent(elementContent);

        String req = new Gson().toJson(releaseArticleBean);
        LogUtils.logLongMessage("发布文章","req："+req);
        // Shown for the duration of the save request.
        loadingDialog.show();
        presenter.saveArticle(UserPrefs.getUserId(),req);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so EventBus stops delivering to a destroyed activity.
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            // Lets the presenter drop its pending requests.
            presenter.unsubscribe();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void renfreshData(MessageEvent event) {
        String type = event.getType();
        switch (type) {
            case "refresh_list":
                // The event's list replaces the field itself, so the adapter and submitArticle use
                // it from now on.
                pictureList = event.getPiclist();
                selectedMedia.clear();
                for (int i = 0; i < pictureList.size(); i++) {
                    // Only entries with mediaType 0 are offered back to the picker as
                    // preselection.
                    if (pictureList.get(i).getMediaType()==0){
                        LocalMedia media = new LocalMedia();
                        media.setPath(pictureList.get(i).getImg_url());
                        selectedMedia.add(media);
                    }

                }
                // Keeps the current page index, so a refresh on page 2 of a list now 4 long shows
                // "2/4".
                pageCounter.setText(currentPosition+1+"/"+pictureList.size());

                updateListVisibility();
                // Rebuilds every page through getItemPosition returning POSITION_NONE.
                pagerAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * This is the position in the list currently being uploaded, shared with UploadSuccessTask. It
     * is reset to 0 when the whole list has finished or an upload fails.
     */
    int uploadIndex=0;
    // 逐张上传，网络图片直接加入列表，本地图片上传到 OSS 后由回调继续下一张
    final void uploadPictures(final List<LocalMedia> list) {
        // An empty or null selection ends the chain at once, so only the dialog is dismissed.
        if (list==null||list.size()==0){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.dismiss();
                }
            });
            return;
        }
        // End of the chain: with 3 items, indexes 0, 1 and 2 are handled and 3 == size finishes.
        // The index is reset, the pager refreshed and the counter set back to "1/n".
        if (uploadIndex==list.size()){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.dismiss();
                    uploadIndex=0;
                    pagerAdapter.notifyDataSetChanged();
                    pageCounter.setText("1/"+pictureList.size());
                    updateListVisibility();
                    ToastUtils.showToast("图片上传成功");
                }
            });
            return;
        }
        LocalMedia media = list.get(uploadIndex);


        String imgpath = media.getPath();
        LogUtils.logLongMessage("当前图片路径","imgpath："+imgpath);

        // Remote paths, such as images uploaded before, are added directly and the chain recurses
        // right away; each of them adds a stack frame.
        if (UrlUtils.isHttpUrl(imgpath)){
            PiclistBean picBean = new PiclistBean();
            picBean.setImg_url(imgpath);
            pictureList.add(picBean);
            selectedMedia.add(media);
            pagerAdapter.notifyDataSetChanged();
            uploadIndex++;
            uploadPictures(list);
        }else {
            loadingDialog.show();
            // Progress uses a one-based index: the second of three local images shows "(2/3)".
            loadingDialog.setTip("上传中（" + (uploadIndex+1) + "/" + list.size() + ")");
            long currentTime = ossHelper.getCurrentTime();
            int randomCode = ossHelper.generateRandomCode();
            String folderName = ossHelper.getFolderName(ossHelper.productType);
            String imageSuffix =  ossHelper.getImageSuffix(imgpath);
            // The object key is built by OssUploader from a folder name, the current time, a
            // random code and the file suffix.
            String objectKey = ossHelper.buildObjectKeyDup(folderName, currentTime, randomCode, imageSuffix);
            // When the picker made a compressed copy, that copy is uploaded.
            String uploadFilePath = media.isCompressed() ? media.getCompressPath() : media.getPath();
            PutObjectRequest request = new PutObjectRequest(OssUploader.bucketName, objectKey, uploadFilePath);
            // The upload is asynchronous, so this call returns at once and the chain goes on in
            // PictureUploadCallback.
            MyApplication.ossClient.asyncPutObject(request, new PictureUploadCallback(this, objectKey, list));

        }


    }





/**
 * Holds what the next step needs (the activity, the uploaded key and the full media list) across
 * the SDK's asynchronous callback.
 */
class PictureUploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    final ReleaseArticleActivity activity;
    final String objectKey;
    final List mediaList;

    PictureUploadCallback(ReleaseArticleActivity activity, String objectKey, List list) {

        this.activity = activity;
        this.objectKey = objectKey;
        this.mediaList = list;
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        // A failure stops the chain; images added before it stay in pictureList.
        activity.runOnUiThread(new UploadFailureTask(this));
        if (clientException != null) {
            clientException.printStackTrace();
        }
        if (serviceException != null) {
            serviceException.getErrorCode();
            serviceException.getRequestId();
            serviceException.getHostId();
            serviceException.getRawMessage();
        }
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        // The SDK calls back off the main thread, so the list and adapter updates are posted to
        // the main looper.
        Handler handler = new Handler(activity.getMainLooper());
        handler.post(new UploadSuccessTask(this));
    }
}

/**
 * Resets uploadIndex so the next selection starts again from its first item.
 */
class UploadFailureTask implements Runnable {
    final PictureUploadCallback callback;

    UploadFailureTask(PictureUploadCallback callback) {

        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.loadingDialog.dismiss();
        callback.activity.uploadIndex = 0;
        ToastUtils.showToast("图片上传失败！");
    }
}

/**
 * Adds the uploaded image under its full URL and then moves the chain to the next item.
 */
class UploadSuccessTask implements Runnable {
    final PictureUploadCallback callback;

    UploadSuccessTask(PictureUploadCallback callback) {

        this.callback = callback;
    }

    @Override
    public void run() {

        PiclistBean picBean = new PiclistBean();
        // toOssUrl turns the key into a URL; submitArticle later strips the bucket prefix to get
        // back the key.
        picBean.setImg_url(UrlUtils.toOssUrl(callback.objectKey));
        callback.activity.pictureList.add(picBean);

        LocalMedia media = new LocalMedia();
        media.setPath(UrlUtils.toOssUrl(callback.objectKey));
        callback.activity.selectedMedia.add(media);

        callback.activity.pagerAdapter.notifyDataSetChanged();

        // The increment must come before the recursive call, or the same item would be uploaded
        // again.
        callback.activity.uploadIndex++;
        callback.activity.uploadPictures(callback.mediaList);

    }
}
}
