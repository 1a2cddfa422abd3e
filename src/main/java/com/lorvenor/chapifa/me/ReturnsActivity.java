/*
 * Lets the user apply to exchange or return one order item: it shows the product passed in the
 * intent, takes a type and a reason from fixed lists, attaches up to three photos and posts the
 * request. Photos are chosen in openPicker, come back in onActivityResult, and each is uploaded by
 * uploadImage. UploadProgressTask later writes each uploaded object key into base64Pic1-3 and
 * reveals the next picture view. submitRefund reads those three fields, the reason text and the
 * phone field, so a photo is sent only if its upload has already finished. The refund amount comes
 * from TokenPresenter through showStringResult.
 */
package com.lorvenor.chapifa.me;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lorvenor.chapifa.MyApplication;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.OrderDarelisDataModel;
import com.lorvenor.chapifa.bean.RefundDataModel;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.ImageLoader2;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.lorvenor.chapifa.common.utils.PictureSelectUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.utils.oss.OssUploader;
import com.lorvenor.chapifa.presenter.TokenPresenter;
import com.lorvenor.chapifa.view.StringResultView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.config.PictureConfig;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 申请换货or退货
 */
public class ReturnsActivity extends BaseActivity implements View.OnClickListener, StringResultView {

    /**
     * Each picked image goes to a view by its position in the result: image i is uploaded into
     * pictureViews.get(i), a list that onClick fills starting at the tapped view. For example,
     * tapping the second picture view and picking two images uploads the first into picture2View
     * and the second into picture3View. The compressed path is what is uploaded.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
//          图片、视频、音频选择结果回调
            List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
            if (localMediaList.size() != 0) {
                for (int i = 0; i < localMediaList.size(); i++) {
                    boolean isCompressed = localMediaList.get(i).isCompressed();// 是否压缩了
                    String compressPath = localMediaList.get(i).getCompressPath();//压缩后的地址
                    String path = localMediaList.get(i).getCompressPath();
                    switch (requestCode) {
                        // CHOOSE_REQUEST is the request code openPicker passes. Keep the two in
                        // step or picker results are ignored.
                        case PictureConfig.CHOOSE_REQUEST:
                            uploadImage(compressPath, pictureSlot, i, pictureViews.get(i));
                            break;
                    }
                }
            }
        }
    }

    /**
     * 上传图片
     *
     * @param picturePath 图片地址
     */
    private void uploadImage(String picturePath, int slot, int index, ImageView view) {
        // The object key is built from the same time, number and suffix that are passed to upload,
        // so it names the uploaded object; the listener later stores the key and loads the
        // thumbnail from it.
        OssUploader uploader = new OssUploader(MyApplication.getInstance());

        long time = uploader.getTimestamp();
        int num = uploader.getNumber();
        String folder = uploader.getDirPath(uploader.picDir);
        String suffix = uploader.getSuffix(picturePath);
        String objectKey = uploader.buildObjectKey(folder, time, num, suffix);

        uploader.upload(uploader.picDir, picturePath, time, num, suffix);
        uploader.setProgressListener(new UploadProgressListener(this, slot, index, objectKey, view));
    }

    private ImageView productImage;
    private TextView productNameView;
    private TextView productAttrView;
    private TextView refundAmountView;
    private TextView productCountView;
    private TextView typeView;
    private TextView reasonView;
    private LinearLayout typeLayout;
    private EditText phoneEdit;
    private EditText remarkEdit;
    private ImageView picture1View;
    /**
     * Package-private so UploadProgressTask can make them visible after an upload.
     */
    ImageView picture2View;
    ImageView picture3View;
    private TextView submitView;

    /**
     * -1 means no entry is preselected in the single-choice dialog. Each field then keeps the last
     * chosen index, so reopening the dialog checks the previous choice.
     */
    private int refundReasonIndex = -1;
    private int exchangeReasonIndex = -1;
    /**
     * 0 means exchange and 1 means return in initViews, onClick, showTypeDialog and submitRefund.
     * It is set from the intent extra in initData2 and afterwards from the type dialog.
     */
    private int typeIndex = -1;

    /**
     * Despite their names, these hold the uploaded object keys for pictures 1 to 3. An empty
     * string means that picture has no upload, and submitRefund leaves it out. UploadProgressTask
     * writes them, so they are package-private.
     */
    String base64Pic1 = "";
    String base64Pic2 = "";
    String base64Pic3 = "";

    private String typeName;
    private String phone;
    private String orderId;
    private String price;
    private String title;
    private String itemId;
    private String reason;

    private OrderDarelisDataModel.DataBean.OrderItemsBean.ItemBean item;

    /**
     * The order matters: an index chosen in showTypeDialog becomes typeIndex, so entry 0 must be
     * the exchange type.
     */
    private String[] typeNames = new String[]{"换货单", "退货单"};
    private String[] refundReasons = new String[]{"无理由退货", "尺码颜色不合适", "商品发错", "少件、漏发 ", "收到商品是有划痕或破损", "商品实物与描述不符", "商品质量问题", "快递无跟踪记录", "与商家协商一致", "未按约定时间发货", "其他原因"};
    private String[] exchangeReasons = new String[]{"无理由换货", "尺码颜色不合适", "商品发错", "收到商品是有划痕或破损", "与商家协商一致", "未按约定时间发货", "其他原因"};
    private AlertDialog.Builder dialogBuilder;

    /**
     * Views that receive picked images in result order. The list is rebuilt on every picture tap,
     * starting from the tapped view.
     */
    private List<ImageView> pictureViews = new ArrayList<>();
    /**
     * 1 to 3, the picture view that was tapped. It is passed to each upload so UploadProgressTask
     * can map slot and index to a picture number.
     */
    private int pictureSlot = -1;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_returns;
    }

    @Override
    protected void initData2(Bundle baseBundle) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        // The result of loadText arrives in showStringResult, which fills the refund amount.
        TokenPresenter presenter = new TokenPresenter(this);
        typeIndex = getIntent().getIntExtra("intleixing", 0);

        if (typeIndex == 1) {  //申请换货
            typeName = "换货单";
        } else {
            typeName = "退货单";
        }

        phone = getIntent().getStringExtra("phone");
        orderId = getIntent().getStringExtra("orderid");
        price = getIntent().getStringExtra("price");
        title = getIntent().getStringExtra("title");
        itemId = getIntent().getStringExtra("itemid");
        // The "data" extra is required: initViews reads its image, name, attributes and count
        // without a null check.
        item = (OrderDarelisDataModel.DataBean.OrderItemsBean.ItemBean) getIntent().getSerializableExtra("data");

        // A single builder serves all three dialogs. Each show call replaces its single-choice
        // items and builds a new dialog from it.
        dialogBuilder = new AlertDialog.Builder(this);
        // Must run after the extras are read, because initViews uses title, phone, item and
        // typeIndex.
        initViews();
        presenter.loadText(itemId);
    }

    private void initViews() {
        productImage = (ImageView) findViewById(R.id.iv_chart_small);
        productNameView = (TextView) findViewById(R.id.tv_product_name);
        productAttrView = (TextView) findViewById(R.id.tv_product_attr);
        refundAmountView = (TextView) findViewById(R.id.refund_amount_view);
        productCountView = (TextView) findViewById(R.id.tv_product_count);
        submitView = (TextView) findViewById(R.id.btn_submit);
        submitView.setOnClickListener(this);

        picture1View = (ImageView) findViewById(R.id.picture1view);
        picture2View = (ImageView) findViewById(R.id.picture2view);
        picture3View = (ImageView) findViewById(R.id.picture3view);

        picture1View.setOnClickListener(this);
        picture2View.setOnClickListener(this);
        picture3View.setOnClickListener(this);

        typeView = (TextView) findViewById(R.id.type_view);
        reasonView = (TextView) findViewById(R.id.reason_view);
        typeLayout = (LinearLayout) findViewById(R.id.type_layout);
        typeLayout.setOnClickListener(this);
        reasonView.setOnClickListener(this);

        // The type row is shown only when there is no title or the title is "申请退换货"; with any
        // other title the type stays as the intent set it.
        if (title != null && !title.equals("申请退换货")) {
            typeLayout.setVisibility(View.GONE);
        }

        phoneEdit = (EditText) findViewById(R.id.kefu_phone);
        remarkEdit = (EditText) findViewById(R.id.remark);
//      设置手机号
        phoneEdit.setText(phone);


        ImageLoader2.loadSizedImage(this,productImage, "https://images.shop.example/", item.getProduct_img(), ImageLoader2.SIZE_300);
        productNameView.setText(item.getProductname());
        productAttrView.setText(item.getProduct_attr());
        productCountView.setText("x" + item.getOrdernum());

        View returnReasonLayout = findViewById(R.id.return_reason_layout);
        TextView returnReasonTextView = ((TextView) findViewById(R.id.return_reason_text_view));
        // Exchange (0) hides the return reason block and labels the reason "换货原因". Any other type
        // shows the block and labels it "退款原因". showTypeDialog repeats this when the type changes.
        if (typeIndex == 0) { //换货
            returnReasonLayout.setVisibility(View.GONE);
            returnReasonTextView.setText("换货原因");
        } else {
            returnReasonLayout.setVisibility(View.VISIBLE);
            returnReasonTextView.setText("退款原因");
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.type_layout: {//退货类型
                showTypeDialog();
            }
            break;

            case R.id.reason_view: {//理由
                // The list of reasons offered depends on the type. Any typeIndex other than 0 or 1
                // asks the user to choose a type first.
                if (typeIndex == 0) {
                    showExchangeReasonDialog();
                } else if (typeIndex == 1) {
                    showRefundReasonDialog();
                } else {
                    ToastUtils2.show(ReturnsActivity.this, "请先选择类型");
                }
            }
            break;

            // The first view allows three images, for views 1 to 3. The second allows two, for
            // views 2 and 3. The third allows one. This keeps the selection count no larger than
            // the views left from the tapped slot onward.
            case R.id.picture1view: {
                pictureSlot = 1;
                pictureViews.clear();
                pictureViews.add(picture1View);
                pictureViews.add(picture2View);
                pictureViews.add(picture3View);
                openPicker(3);
            }
            break;

            case R.id.picture2view: {
                pictureSlot = 2;
                pictureViews.clear();
                pictureViews.add(picture2View);
                pictureViews.add(picture3View);
                openPicker(2);
            }
            break;

            case R.id.picture3view: {
                pictureViews.clear();
                pictureViews.add(picture3View);
                pictureSlot = 3;
                openPicker(1);
            }
            break;

            case R.id.btn_submit: {
                // The phone must be exactly 11 characters long. A reason text of "请选择", the
                // placeholder that showTypeDialog restores, counts as no reason chosen.
                if (phoneEdit.getText().toString().length() == 11) {
                    reason = reasonView.getText().toString();
                    if (!reason.equals("请选择")) {
                        submitRefund();
                    } else {
                        ToastUtils2.show(ReturnsActivity.this, "请选择理由");
                    }
                } else {
                    ToastUtils2.show(this, "请输入正确的手机号码");
                }
            }
            break;
        }
    }

    /**
     * Description:申请退款/退货
     */

    private void submitRefund() {
        try {

            loadingDialog.show();
            JSONArray jsonArray = new JSONArray();

            // Only pictures with a key are sent. For example, keys in pictures 1 and 3 give a
            // two-element array, each element holding its key under "base64str".
            if (!base64Pic1.equals("")) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("base64str", base64Pic1);
                jsonArray.put(jsonObject);
            }
            if (!base64Pic2.equals("")) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("base64str", base64Pic2);
                jsonArray.put(jsonObject);
            }
            if (!base64Pic3.equals("")) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("base64str", base64Pic3);
                jsonArray.put(jsonObject);
            }

            // Exchange is sent as ordertype 2, and every other type as 3.
            final int orderType = typeIndex == 0 ? 2 : 3;
            OkHttpUtils
                    .post()
                    .url(ApiUrls.APPLY_RETURN)
                    .addParams("item_id", itemId)
                    .addParams("reason", reason)
                    .addParams("remark", remarkEdit.getText().toString())
                    .addParams("pic", jsonArray.toString())
                    .addParams("mobile", phoneEdit.getText().toString())
                    .addParams("userid", UserPrefs.getUserId())
                    .addParams("ordertype", orderType + "")
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {

                            loadingDialog.dismiss();
                            ToastUtils2.show(ReturnsActivity.this, "提交失败，请检查网络后重试");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            // The dialog is dismissed before the body is checked, so it closes on
                            // every outcome.
                            loadingDialog.dismiss();
                            LogUtils.logLongMessage("response退换货", "response退换货:" + response);
                            // An empty body shows a server error. Otherwise the server's errmsg is
                            // always shown, and only code 0 counts as success.
                            if (!"".equals(response)) {

                                RefundDataModel resultModel = JSON.parseObject(response, RefundDataModel.class);
                                ToastUtils2.show(ReturnsActivity.this, resultModel.getErrmsg());
                                if (resultModel.getCode() == 0) {

                                    // On success, the after-sale details screen opens with afid
                                    // set to the returned ID, or an empty string when there is no
                                    // data. An order update broadcast is then sent and this screen
                                    // finishes.
                                    Intent intent = new Intent(ReturnsActivity.this, USerSaleDetailsActivity.class);
                                    intent.putExtra("afid", resultModel.getData() != null ? "" + resultModel.getData().getID() : "");
                                    startActivity(intent);

                                    //更新订单接收的广播
                                    Intent broadcast = new Intent("com.chadianwang.orderupdate");
                                    sendBroadcast(broadcast);

                                    finish();
                                }
                            } else {
                                ToastUtils2.show(ReturnsActivity.this, "服务器异常");
                            }
                        }
                    });
        } catch (JSONException e) {
            e.printStackTrace();

            // If building the JSON fails, nothing is posted and the loading dialog is closed here.
            loadingDialog.dismiss();
        }
    }

    @Override
    protected String getTitle2() {
        // An empty title becomes a single space, not an empty string.
        return TextUtils.isEmpty(title) ? " " : title;
    }

    @Override
    protected int getBackgroundRes() {
        return R.color.white;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getBackIconRes() {
        return R.mipmap.ic_back;
    }

    /**
     * The chosen reason's text is written to reasonView, and submitRefund sends that text as the
     * reason. The index is kept so the next dialog preselects it.
     */
    private void showExchangeReasonDialog() {
        dialogBuilder.setSingleChoiceItems(exchangeReasons, exchangeReasonIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                reasonView.setText(exchangeReasons[which]);
                exchangeReasonIndex = which;
                dialog.dismiss();
            }
        });
        dialogBuilder.show();
    }

    private void showRefundReasonDialog() {
        dialogBuilder.setSingleChoiceItems(refundReasons, refundReasonIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                reasonView.setText(refundReasons[which]);
                refundReasonIndex = which;
                dialog.dismiss();
            }
        });
        dialogBuilder.show();
    }

    /**
     * Changing the type swaps the reason label and the visibility of the return block as initViews
     * does. It also resets the reason to the placeholder, so a reason from the other list cannot
     * be submitted.
     */
    private void showTypeDialog() {
        dialogBuilder.setSingleChoiceItems(typeNames, typeIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                typeView.setText(typeNames[which]);
                typeIndex = which;
                View returnReasonLayout = findViewById(R.id.return_reason_layout);
                TextView returnReasonTextView = ((TextView) findViewById(R.id.return_reason_text_view));
                returnReasonLayout.setVisibility(which == 0 ? View.GONE : View.VISIBLE);
                returnReasonTextView.setText(which == 0 ? "换货原因" : "退款原因");
                reasonView.setText("请选择");
                dialog.dismiss();
            }
        });

        dialogBuilder.show();
    }

    /**
     * Only images can be picked, and at most maxSelectNum of them.
     */
    private void openPicker(int maxSelectNum) {
        // Request code CHOOSE_REQUEST must match the case in onActivityResult.
        PictureSelectUtils.select(this, PictureMimeType.ofImage(), maxSelectNum, 2, false, 1, 1, null, PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * The amount is shown only for code 0. For example, data "12.50" displays "¥ 12.50". Any other
     * code leaves the view unchanged.
     */
    @Override
    public void showStringResult(BaseResponse<String> response) {
        if (response.getCode() == 0) {
            String price = response.getData();
            LogUtils.logLongMessage("退款金额", "price：" + price);
            refundAmountView.setText("¥ " + price);
        }
    }
}
