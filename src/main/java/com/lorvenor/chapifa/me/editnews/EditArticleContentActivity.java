/*
 * An Android screen that edits an article as an ordered list of blocks and returns the list as
 * JSON. The blocks are text, image, product, video and divider, built as ArticleBean types 1 to 5.
 * The bottom add button or a block's insert control opens a popup menu, and the flags set just
 * before it opens decide whether a new block is appended or placed after the tapped block. Text
 * and divider blocks are added at once. Image, camera, video and product choices come back through
 * onActivityResult. Images are uploaded to OSS one at a time by a self-repeating chain, and videos
 * upload a cover frame before the file; only after that is the block added. Tapping save
 * serializes the adapter's list and finishes with RESULT_OK.
 */
package com.lorvenor.chapifa.me.editnews;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.MyApplication;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.ArticleBean;
import com.lorvenor.chapifa.bean.MenuBean;
import com.lorvenor.chapifa.bean.ShopProductBean;
import com.lorvenor.chapifa.common.adapter.EditArticleAdapter;
import com.lorvenor.chapifa.common.adapter.MenuAdapter;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.BitmapUtils;
import com.lorvenor.chapifa.common.utils.ClipboardUtils;
import com.lorvenor.chapifa.common.utils.GsonUtils;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.lorvenor.chapifa.common.utils.PictureSelectUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.oss.OssUploader;
import com.lorvenor.chapifa.common.view.CommonPopWindow;
import com.lorvenor.chapifa.common.view.WrapContentLinearLayoutManager;
import com.lorvenor.chapifa.common.websocket.util.WebSocketLog;
import com.lorvenor.chapifa.message.IM.SendTheBabyActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.lorvenor.chapifa.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.config.PictureConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EditArticleContentActivity extends BaseActivity implements View.OnClickListener {
    private RecyclerView recyclerView;
    private TextView addButton;
    /**
     * Adapter position of the block whose child control was tapped last. Every child click sets
     * it, and insertArticleAfterCurrent and scrollToTarget read it.
     */
    private int clickPosition;
    /**
     * List handed to the adapter when the screen opens; later edits, inserts and the save all go
     * through articleAdapter.getData().
     */
    private List<ArticleBean> articles = new ArrayList<>();
    EditArticleAdapter articleAdapter;

    /**
     * True when the menu was opened from a block's insert control and false when it was opened
     * from the bottom add button. It stays as set until the menu opens again, so picker results
     * and upload callbacks that arrive later follow the last opening.
     */
    boolean insertAfterCurrent = false;
    private CommonPopWindow  popWindow;

    /**
     * Builds the launch intent; elementContent carries existing content, which initData2 restores
     * as JSON or, failing that, as one text block.
     */
    public static Intent newIntent(Context context, int status, String elementContent) {
        Intent intent = new Intent(context, EditArticleContentActivity.class);
        intent.putExtra("status", status);
        intent.putExtra("elementContent", elementContent);
        return intent;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected boolean isRightTextButtonEnabled() {
        return true;
    }

    @Override
    protected int getRightTextSize() {
        return 14;
    }

    @Override
    protected String getRightText() {
        // Label of the right-hand title button ("save"); tapping it reaches onRightTextClick and
        // submitContent.
        return "保存";
    }

    @Override
    protected int getPrimaryColor() {
        return getResources().getColor(R.color.white);
    }

    @Override
    protected int getLayoutRes() {
        return 2131361876;
    }

    @Override
    protected int getBackgroundRes() {
        return 2131166989;
    }

    @Override
    protected String getTitle2() {
        return "编辑内容";
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // The "status" extra is read here, but its value is not kept.
        getIntent().getIntExtra("status", 0);
        String elementContent = getIntent().getStringExtra("elementContent");

        recyclerView = (RecyclerView) findViewById(2131232150);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        articleAdapter = new EditArticleAdapter(this);
        recyclerView.setAdapter(articleAdapter);
        // Each child click records its position first, so that an insert chosen from the menu
        // afterwards knows which block to follow.
        articleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                clickPosition=position;
                switch (view.getId()) {
                    case 2131232689://删除
                        removeItem(position);
                        break;
                    case 2131233010://上移
                        moveItemUp(position);
                        break;
                    case 2131232759://插入
                        // The flag is set before the menu shows, so the menu handler and later
                        // results place the new block after this one instead of at the end.
                        insertAfterCurrent = true;
                        showMenuPopup();
                        ClipboardUtils.hideKeyboard(EditArticleContentActivity.this,addButton);//关闭键盘
                        break;
                }

            }
        });
        // Typed text is written straight into the block's bean, so submitContent serializes what
        // is on screen without reading the views. A position outside the list throws, and the
        // exception is logged rather than crashing the editor.
        articleAdapter.setTextChangeListener(new EditArticleAdapter.TextChangeListener() {
            @Override
            public void onTextEdited(Editable s, int position) {
                try {
                    ArticleBean articleBean = articleAdapter.getData().get(position);
                    articleBean.setContent(s.toString());
                }catch (Exception e){
                    WebSocketLog.error("编辑内容呢","Exception："+e.toString());
                }
            }
        });

        // With stored content present, the list is restored from JSON. A null parse result becomes
        // an empty list. Content that does not parse, such as plain text, becomes one text block.
        if (!TextUtils.isEmpty(elementContent)) {
            try {
                articles = (List<ArticleBean>) GsonUtils.parseJsonType(elementContent, new TypeToken<ArrayList<ArticleBean>>() {
                }.getType());
                if (articles == null) {
                    articles = new ArrayList<>();
                }

                articleAdapter.setNewData(articles);
            } catch (Exception e) {
                WebSocketLog.error("编辑内容呢","Exception："+e.toString());
                articles = new ArrayList<>();
                // The whole raw string becomes the content of a single type-1 text block, so
                // existing non-JSON content is still editable and not dropped.
                ArticleBean textBlock = new ArticleBean(1);
                textBlock.setContent(elementContent);
                articles.add(textBlock);
                articleAdapter.setNewData(articles);
            }
        }else {
            //添加一个文本框
            articles.add(new ArticleBean(1));
            articleAdapter.setNewData(articles);
        }

        // The bottom button clears insertAfterCurrent, so anything chosen from the menu it opens
        // is appended at the end.
        addButton = (TextView) findViewById(2131232598);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                insertAfterCurrent = false;
                showMenuPopup();
                ClipboardUtils.hideKeyboard(EditArticleContentActivity.this,addButton);//关闭键盘
            }
        });
        // Every upload method here (uploadImages, uploadVideoBytes, uploadVideoFile) uses this
        // uploader for object keys and transfers.
        uploader = new OssUploader(MyApplication.getInstance());
    }

    @Override
    protected void onRightTextClick(View view) {
        super.onRightTextClick(view);
        // Saving serializes the current blocks and closes the screen with the result.
        submitContent();
    }

    /**
     * Menu entries, cleared and refilled each time the popup content is built so entries do not
     * pile up across openings.
     */
    private List<MenuBean> menuItems = new ArrayList<>();

    /**
     * Builds a new popup on every call and shows it at the bottom of addButton. popWindow keeps
     * the latest one so that both a menu choice and the cancel button can dismiss it.
     */
    private void showMenuPopup() {
        popWindow = CommonPopWindow.newBuilder()
                .setView(2131362608)
                .setAnimationStyle(2131689981)
                .setBackgroundDrawable(new BitmapDrawable())
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackgroundDarkEnable(true)//变暗
                .setBackgroundAlpha(0.7f)
                .setViewOnClickListener(new CommonPopWindow.ViewClickListener() {
                    @Override
                    public void getChildView(PopupWindow menuWindow, View view, int layoutResId) {
                        if (layoutResId == 2131362608) {
                            RecyclerView recyclerView = (RecyclerView) view.findViewById(2131232150);
                            GridLayoutManager gridLayoutManager = new GridLayoutManager(EditArticleContentActivity.this, 4);

                            recyclerView.setLayoutManager(gridLayoutManager);
                            recyclerView.setHasFixedSize(true);
                            recyclerView.setNestedScrollingEnabled(false);

                            MenuAdapter menuAdapter = new MenuAdapter(EditArticleContentActivity.this);
                            recyclerView.setAdapter(menuAdapter);

                            menuItems.clear();
                            // Order matters: the click handler switches on list position, so 0
                            // text, 1 image, 2 camera, 3 product, 4 video and 5 divider.
                            // Reordering these lines changes which action each icon runs.
                            menuItems.add(new MenuBean(2131166069,"文字"));
                            menuItems.add(new MenuBean(2131166066,"图片"));
                            menuItems.add(new MenuBean(2131166061,"相机"));
                            menuItems.add(new MenuBean(2131166068,"商品"));
                            menuItems.add(new MenuBean(2131166071,"视频"));
                            menuItems.add(new MenuBean(2131166064,"分割线"));
                            
                            menuAdapter.setNewData(menuItems);
                            
                            menuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    // The current block list is taken before any change and passed
                                    // to insertArticleAfterCurrent for the insert cases.
                                    List<ArticleBean> data = articleAdapter.getData();
                                    // Auto focus is turned off for every choice and turned back on
                                    // only for text, so only a newly added text block takes focus.
                                    articleAdapter.setAutoFocus(false);
                                    switch (position) {
                                        case 0://文字
                                            articleAdapter.setAutoFocus(true);
                                            // Text and divider blocks are created right here; the
                                            // other choices only launch a screen, and their block
                                            // is added later in onActivityResult.
                                            if (!insertAfterCurrent) {
                                                articleAdapter.addData(new ArticleBean(1));
                                            } else {
                                                insertArticleAfterCurrent(data, new ArticleBean(1));
                                            }
                                            break;
                                        case 1://图片
                                            // The image picker reports back under
                                            // PictureConfig.CHOOSE_REQUEST, the same request code
                                            // the camera uses, so both results go through one
                                            // branch.
                                            PictureSelectUtils.openPicker(EditArticleContentActivity.this,
                                                    PictureMimeType.ofImage(), 1, 1, false, 1, 1, null, PictureConfig.CHOOSE_REQUEST);
                                            break;
                                        case 2://相机
                                            PictureSelector.create(EditArticleContentActivity.this)
                                                    .openCamera(PictureMimeType.ofImage())
                                                    .forResult(PictureConfig.CHOOSE_REQUEST);
                                            break;
                                        case 3://商品
                                            // The product chooser opens in single-select mode and
                                            // returns under request code 121.
                                            Intent intent = new Intent(EditArticleContentActivity.this, SendTheBabyActivity.class);
                                            intent.putExtra("isSingleSelect",true);
                                            intent.putExtra("title","选择宝贝");
                                            startActivityForResult(intent, 121);//选完宝贝后回调
                                            break;
                                        case 4://视频
                                            // The video picker uses request code 2, which
                                            // onActivityResult handles separately from images.
                                            PictureSelectUtils.openPicker(EditArticleContentActivity.this,
                                                    PictureMimeType.ofVideo(), 1, 1, false, 1, 1, null, 2);
                                            break;
                                        case 5://分割线
                                            if (!insertAfterCurrent) {
                                                articleAdapter.addData(new ArticleBean(5));
                                            } else {
                                                insertArticleAfterCurrent(data, new ArticleBean(5));
                                            }
                                            break;

                                    }
                                    // The popup closes for every choice. scrollToTarget runs at
                                    // once, so for picker choices it scrolls before the new block
                                    // exists.
                                    popWindow.dismiss();

                                    scrollToTarget();

                                }
                            });


                            // The cancel button inside the popup is routed to this activity's
                            // onClick.
                            view.findViewById(2131232625).setOnClickListener(EditArticleContentActivity.this);
                        }
                    }
                })
                .build(EditArticleContentActivity.this)
                .showAsBottom(addButton);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code CHOOSE_REQUEST serves both the picker and the camera opened from the menu.
        // Code 2 is the video picker and 121 is the product chooser.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {//图片选择或拍照
            // 图片、视频、音频选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // An empty or null selection does nothing; otherwise every selected item enters the
            // image upload chain.
            if (selectList!=null&&selectList.size()>0){
                uploadSelectedMedia(selectList);
            }
        }
        if (requestCode == 2) {//选择视频
            // 图片、视频、音频选择结果回调
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                LocalMedia localMedia = selectList.get(0);
                // Durations are in milliseconds: 1*60*1000 = 60000. A 75000 ms clip is refused
                // with a toast, while one of exactly 60000 ms is accepted.
                if (localMedia.getDuration() > 1 * 60 * 1000) {
                    ToastUtils.show("视频时长不能大于60s");
                    return;
                }
                String filePath = localMedia.getPath();
                // A frame taken from the video is encoded as PNG bytes and uploaded first as the
                // cover; the video path is passed along for the second upload step.
                Bitmap bitmap = BitmapUtils.getVideoFrame(filePath);
                byte[] bytes = BitmapUtils.bitmapToPngBytes(bitmap, true);
                String suffix = "png";
                uploadVideoBytes(suffix, bytes,filePath);

            }
        }

        if (requestCode == 121){//选中宝贝
            if (data != null){
                // The chooser returns its selection under "mList". A null or empty list ends here,
                // and only the first product is used.
                List<ShopProductBean.ListBean> mList = (List<ShopProductBean.ListBean>) data.getSerializableExtra("mList");//选中的宝贝
                if (mList == null || mList.size() <= 0){
                    return;
                }
                ShopProductBean.ListBean listBean = mList.get(0);
                // A type-3 product block is filled from the chosen product, with the member price
                // used as the block's price.
                ArticleBean articleBean = new ArticleBean(3);
                ArticleBean.ProductBean productBean = new ArticleBean.ProductBean();
                productBean.setId(listBean.getId());
                productBean.setName(listBean.getProductname());
                productBean.setPicurl(listBean.getPicurl());
                productBean.setPrice(listBean.getMemberprice());
                articleBean.setProduct(productBean);

                if (!insertAfterCurrent) {
                    articleAdapter.addData(articleBean);
                } else {
                    insertArticleAfterCurrent(articleAdapter.getData(), articleBean);
                }

                scrollToTarget();

            }
        }

    }

    /**
     * Rebuilds the adapter list as the blocks up to clickPosition, then the new block, then the
     * rest. Example: four blocks and clickPosition 1 give splitIndex 2, so the new block lands at
     * index 2 and the old blocks 2 and 3 move to 3 and 4. Math.min keeps the split inside the list
     * when clickPosition points past its end, for example after blocks were removed. The caller
     * must pass the adapter's current data.
     */
    final void insertArticleAfterCurrent(List<ArticleBean> data, ArticleBean articleBean) {
        int splitIndex = Math.min(clickPosition + 1, data.size());
        List<ArticleBean> articleBeans1 = data.subList(0, splitIndex);
        List<ArticleBean> articleBeans2 = data.subList(splitIndex, articleAdapter.getData().size());

        // The adapter list is emptied and then refilled in three addData calls, in front, new
        // block, rest order.
        articleAdapter.setNewData(null);
        articleAdapter.addData(articleBeans1);
        articleAdapter.addData(articleBean);
        articleAdapter.addData(articleBeans2);
    }

    /**
     * Index of the next image to upload in the current selection. It is reset to 0 when the batch
     * completes or an upload fails, so the next batch starts from its first item.
     */
    int uploadIndex = 0;

    /**
     * Uploads the image at uploadIndex. On success it adds an image block, advances the index and
     * calls itself again, so each upload starts only after the previous one succeeded. Example
     * with three images: the tip shows 1/3, 2/3 and 3/3, then the index equals 3 and the dialog
     * closes with a success toast. When appending, the blocks keep the selection order.
     */
    final void uploadImages(List<LocalMedia> selectedFilePaths) {
        if (selectedFilePaths == null || selectedFilePaths.size() == 0) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.dismiss();
                }
            });
            return;
        }

        // Completion is detected by the index reaching the list size; the dismiss and reset run on
        // the UI thread.
        if (uploadIndex == selectedFilePaths.size()) {
            //全部上传完毕，关闭提示
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.dismiss();
                    uploadIndex = 0;
                    scrollToTarget();
                    ToastUtils.show("图片上传成功");
                }
            });
            return;
        }

        LocalMedia media = selectedFilePaths.get(uploadIndex);
        String filePath = media.getPath();

        loadingDialog.show();
        loadingDialog.setTip("上传中（" + (uploadIndex + 1) + "/" + selectedFilePaths.size() + ")");

        // The object key is built from the time, a random code, the folder and the file suffix.
        // The same key is stored as the block's content, so the block refers to the uploaded
        // object.
        long currentTime = uploader.getCurrentTime();
        int billCode = uploader.generateRandomCode();
        String folderName = uploader.getFolderName(uploader.productType);
        String fileSuffix = uploader.getImageSuffix(filePath);
        final String objectKey = uploader.buildObjectKeyDup(folderName, currentTime, billCode, fileSuffix);
        String uploadFilePath = "";
        // The compressed copy is uploaded when the picker produced one; otherwise the original
        // file is.
        if (media.isCompressed()) {//是否压缩过
            uploadFilePath = media.getCompressPath();
        } else {
            uploadFilePath = media.getPath();
        }
        PutObjectRequest put = new PutObjectRequest(OssUploader.bucketName, objectKey, uploadFilePath);
        MyApplication.ossClient.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            //上传失败回调函数
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException,
                                  ServiceException serviceException) {
                // A failure ends the chain: the dialog closes and the index resets, but image
                // blocks already added for earlier files stay in the list.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        loadingDialog.dismiss();
                        uploadIndex = 0;
                        ToastUtils.show("图片上传失败！");
                    }
                });
                // 请求异常
                if (clientException != null) {
                    // 本地异常，如网络异常等
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    serviceException.getErrorCode();
                    serviceException.getRequestId();
                    serviceException.getHostId();
                    serviceException.getRawMessage();
                }
            }

            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                // The success callback is posted to the main looper because it changes the
                // adapter, the shared uploadIndex and the dialog.
                new Handler(getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // 添加图片到编辑框
                        ArticleBean articleBean = new ArticleBean(2);
                        articleBean.setContent(objectKey);
                        if (!insertAfterCurrent) {
                            articleAdapter.addData(articleBean);
                        } else {
                            insertArticleAfterCurrent(articleAdapter.getData(), articleBean);
                        }

                        // The index is increased only after the block is added, so the recursive
                        // call picks up the next file.
                        uploadIndex++;

                        uploadImages(selectedFilePaths);
                    }
                });
            }
        });
    }

    /**
     * When inserting, the list scrolls to clickPosition, the anchor block just above the new one;
     * otherwise it scrolls to the last block.
     */
    private void scrollToTarget() {
        int index = insertAfterCurrent?clickPosition:articleAdapter.getData().size() - 1;
        recyclerView.scrollToPosition(index);
    }

    /**
     * The first block cannot move up. Otherwise the block swaps with its predecessor, so moving
     * position 2 exchanges blocks 1 and 2, and the whole list is redrawn.
     */
    private void moveItemUp(int position) {
        if (position == 0) {
            return;
        }
        // 交换当前项与上一项的位置
        Collections.swap(articleAdapter.getData(), position - 1, position);
        articleAdapter.notifyDataSetChanged();
    }


    /**
     * The bean is removed from the data by its data position. The removal notice adds the header
     * count because notifyItemRemoved takes adapter positions, which include header views.
     */
    private void removeItem(int position) {
        articleAdapter.getData().remove(position);
        articleAdapter.notifyItemRemoved(position + articleAdapter.getHeaderLayoutCount());
    }

    private OssUploader uploader;

    /**
     * Starts the image chain; it expects uploadIndex to be 0, which the completion and failure
     * paths restore.
     */
    private void uploadSelectedMedia(List<LocalMedia> resultList) {
        uploadImages(resultList);
    }

    /**
     * Uploads the cover bytes, then continues with the video file. The cover key is computed from
     * the same time, code and suffix passed to uploadBytes. The loading dialog stays open through
     * both steps and is closed by the success path of the video step or by a cover failure.
     */
    private void uploadVideoBytes(final String suffix, byte[] bytes,String fileName) {
        loadingDialog.show();
        loadingDialog.setTip("上传中");
        long currentTime = uploader.getCurrentTime();
        int billCode = uploader.generateRandomCode();
        String folderName = uploader.getFolderName(uploader.productType);
        String objectKey = uploader.buildObjectKeyDup(folderName, currentTime, billCode, suffix);

        uploader.uploadBytes(uploader.productType, bytes, currentTime, billCode, suffix);
        //设置进度监听
        uploader.setProgressListener(new OssUploader.ProgressListener() {
            @Override
            public void onProgress2(final double progress) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progress == 100) {
                            //继续上传视频文件
                            uploadVideoFile(objectKey,fileName);
                            LogUtils.logLongMessage("上传封面", "上传成功");
                        } else if (progress == -1) {
                            LogUtils.logLongMessage("上传封面", "上传失败");
                            loadingDialog.dismiss();
                        }
                    }
                });

            }
        });
    }

    /**
     * Uploads the video file and, on success, adds a type-4 block that stores the video key as
     * content and the cover key as picurl. The extension is the text after the last dot:
     * "/x/clip.mp4" gives "mp4". Both the key and the upload use this extension.
     */
    final void uploadVideoFile(final String coverObjectKey,String filePath) {
        long currentTime = uploader.getCurrentTime();
        int billCode = uploader.generateRandomCode();
        String folderName = uploader.getFolderName(uploader.productType);
        String fileType = filePath.substring(filePath.lastIndexOf(".") + 1);
        final String videoObjectKey = uploader.buildObjectKeyDup(folderName, currentTime, billCode, fileType);
        uploader.uploadFileWithId(uploader.productType, filePath, currentTime, billCode, fileType);
        uploader.setProgressListener(new OssUploader.ProgressListener() {
            @Override
            public void onProgress2(final double progress) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progress == 100) {
                            LogUtils.logLongMessage("上传视频", "上传成功");

                            ArticleBean articleBean = new ArticleBean(4);
                            articleBean.setContent(videoObjectKey);
                            articleBean.setPicurl(coverObjectKey);

                            // The video block follows the same append-or-insert rule as the
                            // others, using the insertAfterCurrent value left by the last menu
                            // opening.
                            if (!insertAfterCurrent) {
                                articleAdapter.addData(articleBean);
                            } else {
                                insertArticleAfterCurrent(articleAdapter.getData(), articleBean);
                            }

                            scrollToTarget();
                        } else if (progress == -1) {
                            LogUtils.logLongMessage("上传视频", "上传失败");
                        }
                        // Runs only when the progress report signals success or failure.
                        if (progress == 100 || progress == -1) {
                            loadingDialog.dismiss();
                        }
                    }
                });

            }
        });
    }

    /**
     * Serializes every block, including text typed into blocks, with Gson. The result goes back to
     * the caller under "ElementContent", a different key from the "elementContent" extra this
     * screen is launched with.
     */
    private void submitContent() {
        List<ArticleBean> data = articleAdapter.getData();

        Gson gson = new Gson();
        String toJson = gson.toJson(data);

        //返回结果数据
        Intent intent = new Intent();
        intent.putExtra("ElementContent", toJson);

        LogUtils.logLongMessage("编辑内容", "content：" + toJson);

        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    public void onBackPressed() {
        // Super is not called, so back shows a confirmation dialog instead of closing the editor
        // directly; the keyboard is hidden as well.
        AppUtils2.showConfirmDialog(this, "确定退出编辑吗?");
        ClipboardUtils.hideKeyboard(EditArticleContentActivity.this,addButton);//关闭键盘
    }

    @Override
    public void onClick(View v) {
        // Only the popup's cancel button is handled. The null check covers a click before any
        // popup was built.
        switch (v.getId()){
            case 2131232625://取消
                if (popWindow!=null){
                    popWindow.dismiss();
                }
                break;
        }
    }
}
