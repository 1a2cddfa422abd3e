/*
 * Collects a reason from a fixed list, a free-text remark and up to three photos, then posts them
 * with the intent's aid to one of two endpoints chosen by saleType: 1 goes to submitRefund, 2 or 3
 * to submitExchange. Tapping a photo slot queues that slot and every later one in photoViews and
 * opens the picker for that many images. Each picked image is uploaded through OssUploader, and
 * the inner UploadCallback and UploadResultTask bring its progress back to the UI thread. When an
 * upload finishes, its object key is stored in the matching picture field and the next slot is
 * revealed. Submission sends only the non-empty keys, so currentPhotoSlot, photoViews and the
 * picture fields are the state shared by the click, result, upload and submit steps.
 */
package com.lorvenor.chapifa.me;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvenor.chapifa.MyApplication;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.common.application.ApiUrls;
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
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.lorvenor.chapifa.common.utils.LoadingDialogUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader2;

public class SaleReturnActivity extends BaseActivity implements View.OnClickListener {

    /**
     * One builder serves both reason dialogs; each show call replaces its single-choice items with
     * the list for the current saleType.
     */
    private AlertDialog.Builder reasonDialogBuilder;
    private TextView reasonText;
    private EditText remarkEdit;
    /**
     * Index of the checked refund reason, passed back to the dialog so reopening it shows the last
     * choice; -1 means no item is checked.
     */
    private int refundReasonIndex = -1;
    /**
     * Kept apart from refundReasonIndex so each of the two lists remembers its own selection.
     */
    private int exchangeReasonIndex = -1;
    private ImageView photoView1;
    /**
     * photoView2 and photoView3 are also made visible by UploadResultTask as earlier slots finish
     * uploading.
     */
    ImageView photoView2;
    ImageView photoView3;
    private String[] refundReasons = {"与客户协商一致", "本款商品包装已拆开不可退货", "货品已人为损坏", "收到退货商品非本店发货", "未收到退货退回件", "恶意申请", "其他原因"};
    private String[] exchangeReasons = {"与客户协商一致", "本款商品包装已拆开不可退货", "货品已人为损坏", "收到退货商品非本店发货", "未收到退货退回件", "恶意申请", "其他原因"};
    /**
     * Hold the object key of each slot's finished upload, or "" when the slot has no image or its
     * upload failed; the submit methods skip the empty ones.
     */
    String picture1Base64 = "", picture2Base64 = "", picture3Base64 = "";
    /**
     * Number 1 to 3 of the last tapped photo slot, passed to each upload as its type; -1 until a
     * slot is tapped.
     */
    private int currentPhotoSlot = -1;
    /**
     * Target views for the current pick in slot order: the i-th picked image is shown in
     * photoViews.get(i). Cleared and rebuilt on every slot tap.
     */
    private List<ImageView> photoViews = new ArrayList<>();
    /**
     * Only used to forward permission results in onRequestPermissionsResult.
     */
    private ImagePicker imagePicker = new ImagePicker();
    /**
     * Read from the "aid" extra in initData2 and sent as the aid parameter of both submissions.
     */
    private String aid = "";
    /**
     * 1 selects the refund dialog and endpoint, 2 or 3 the exchange ones; initData2 defaults it to
     * 1 when the "type" extra is missing.
     */
    private int saleType = 0;

    /**
     * Starts the upload of one image and attaches an UploadCallback that carries the slot (type),
     * the image's position in the pick (index), the object key and the view to fill. The key is
     * built from the same time, random number and suffix handed to upload, so the callback can
     * record it without asking the uploader again.
     */
    private void uploadPhoto(String imagePath, final int type, final int index, ImageView v) {
        OssUploader uploader = new OssUploader(MyApplication.getInstance());
        long time = uploader.getTime();
        int randomNumber = uploader.getRandomNumber();
        String path = uploader.getDirPath(uploader.uploadDir);
        String suffix = uploader.getSuffix(imagePath);
        final String objectKey = uploader.getObjectKey(path, time, randomNumber, suffix);
        uploader.upload(uploader.uploadDir, imagePath, time, randomNumber, suffix);
        uploader.setProgressListener(new UploadCallback(this,index,type,objectKey,v));
    }

    /**
     * Called from initData2; the reason row, the submit button and all three photo views route
     * their taps to onClick.
     */
    private void initViews() {
        reasonDialogBuilder = new AlertDialog.Builder(this);
        reasonText = findViewById(R.id.sale_return_reason_text);
        findViewById(R.id.sale_return_reason_layout).setOnClickListener(this);
        remarkEdit = findViewById(R.id.sale_return_remark_edit);
        findViewById(R.id.sale_return_ok_button).setOnClickListener(this);
        photoView1 = findViewById(R.id.return_photo1);
        photoView2 = findViewById(R.id.return_photo2);
        photoView3 = findViewById(R.id.return_photo3);
        photoView1.setOnClickListener(this);
        photoView2.setOnClickListener(this);
        photoView3.setOnClickListener(this);

    }

    /**
     * Sends the form to the exchange endpoint. The pic parameter is a JSON array of {"base64str":
     * key} objects for the non-empty slots in order 1, 2, 3: with keys only in slots 1 and 3 it
     * holds two objects, and with none it is "[]".
     */
    private void submitExchange() {
        try {
            JSONArray array = new JSONArray();
            if (!picture1Base64.equals("")) {
                JSONObject object = new JSONObject();
                object.put("base64str", picture1Base64);
                array.put(object);
            }

            if (!picture2Base64.equals("")) {
                JSONObject object = new JSONObject();
                object.put("base64str", picture2Base64);
                array.put(object);
            }
            if (!picture3Base64.equals("")) {
                JSONObject object = new JSONObject();
                object.put("base64str", picture3Base64);
                array.put(object);
            }
            // The loading dialog is shown once the array is built and dismissed in both callbacks.
            loadingDialog.show();
            OkHttpUtils.post()
                    .url(ApiUrls.REFUSE_AFTER_SALE_EXCHANGE)
                    .addParams("reason", reasonText.getText().toString())
                    .addParams("remark", remarkEdit.getText().toString())
                    .addParams("aid", aid)
                    .addParams("pic", array.toString())
                    .addParams("userid", UserPrefs.getUserId())
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    loadingDialog.dismiss();
                    ToastUtils2.showToast(SaleReturnActivity.this, "提交失败");
                }

                @Override
                public void onResponse(String response, int i) {
                    loadingDialog.dismiss();
                    try {
                        JSONObject obj = new JSONObject(response);
                        int code = obj.getInt("code");
                        // Only code 0 gives feedback and closes the screen; any other code just
                        // dismisses the dialog and leaves the form as it was.
                        if (code == 0) {
                            ToastUtils2.showToast(SaleReturnActivity.this, "提交成功");
                            finish();

                        }
                    } catch (JSONException e) {
                        // A response that is not JSON or has no code field is only logged.
                        e.printStackTrace();
                    }
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as submitExchange, but posts to SUBMIT_AFTER_SALE and adds refundtype "2".
     */
    private void submitRefund() {
        try {
            JSONArray array = new JSONArray();
            if (!picture1Base64.equals("")) {
                JSONObject object = new JSONObject();
                object.put("base64str", picture1Base64);
                array.put(object);
            }

            if (!picture2Base64.equals("")) {
                JSONObject object = new JSONObject();
                object.put("base64str", picture2Base64);
                array.put(object);
            }
            if (!picture3Base64.equals("")) {
                JSONObject object = new JSONObject();
                object.put("base64str", picture3Base64);
                array.put(object);
            }
            loadingDialog.show();
            OkHttpUtils.post()
                    .url(ApiUrls.SUBMIT_AFTER_SALE)
                    .addParams("reason", reasonText.getText().toString())
                    .addParams("remark", remarkEdit.getText().toString())
                    .addParams("refundtype", "2")
                    .addParams("aid", aid)
                    .addParams("pic", array.toString())
                    .addParams("userid", UserPrefs.getUserId())
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int i) {
                    loadingDialog.dismiss();
                    ToastUtils2.showToast(SaleReturnActivity.this, "提交失败");
                }

                @Override
                public void onResponse(String response, int i) {
                    loadingDialog.dismiss();
                    try {
                        JSONObject obj = new JSONObject(response);
                        int code = obj.getInt("code");
                        if (code == 0) {
                            ToastUtils2.showToast(SaleReturnActivity.this, "提交成功");
                            finish();

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the exchange reasons into the shared builder with exchangeReasonIndex checked and
     * shows it. A tap writes the reason into reasonText, which is the text the submission sends,
     * and remembers its index.
     */
    private void showExchangeReasonDialog() {
        reasonDialogBuilder.setSingleChoiceItems(exchangeReasons, exchangeReasonIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                reasonText.setText(exchangeReasons[which]);
                exchangeReasonIndex = which;
                dialog.dismiss();
            }
        });
        reasonDialogBuilder.show();
    }

    /**
     * Refund counterpart of showExchangeReasonDialog, using refundReasons and refundReasonIndex.
     */
    private void showRefundReasonDialog() {
        reasonDialogBuilder.setSingleChoiceItems(refundReasons, refundReasonIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                reasonText.setText(refundReasons[which]);
                refundReasonIndex = which;
                dialog.dismiss();
            }
        });
        reasonDialogBuilder.show();
    }

    @Override
    protected int getBackgroundRes() {
        return R.color.white;
    }

    /**
     * The count passed equals the number of views queued in photoViews. Request code CHOOSE_REQUEST
     * must match the check in onActivityResult.
     */
    private void pickPhotos(int i) {
        PictureSelectUtils.selectPictures(this, PictureMimeType.ofImage(), i, 2, false, 1, 1, null, PictureConfig.CHOOSE_REQUEST);
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_sale_return;
    }

    @Override
    protected int getBackIconRes() {
        return R.mipmap.icon_back;
    }

    /**
     * Only saleType 2 gets the exchange title; 1 and 3 both show the refund title.
     */
    @Override
    protected String getTitle2() {
        if (saleType == 2) {
            return "拒绝换货";
        } else
            return "拒绝退款";
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        aid = getIntent().getStringExtra("aid");
        saleType = getIntent().getIntExtra("type", 1);
        initViews();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results with PictureConfig.CHOOSE_REQUEST are handled; a pick that does not
        // end with RESULT_OK leaves every slot unchanged.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if (list.size() != 0) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).isCompressed();
                    String path = list.get(i).getCompressPath();
                    final String imgPath = list.get(i).getCompressPath();

                    // Each picked image i goes to photoViews.get(i) with currentPhotoSlot as its
                    // type. Example: tapping slot 2 queues photoView2 and photoView3, so picking
                    // two images uploads index 0 into photoView2 and picture2Base64 and index 1
                    // into photoView3 and picture3Base64.
                    uploadPhoto(path, currentPhotoSlot, i, photoViews.get(i));

                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.sale_return_ok_button:
                // Submission is blocked while the reason label reads "请选择"; choosing a reason in
                // the dialog is what changes the label.
                if (!reasonText.getText().toString().equals("请选择")) {
                    // saleType values other than 1, 2 or 3 neither submit nor open a dialog.
                    if (saleType == 1) {
                        submitRefund();
                    } else if (saleType == 2 || saleType == 3) {
                        submitExchange();
                    }
                } else {
                    ToastUtils2.showToast(this, "请选择理由");
                }
                break;
            case R.id.sale_return_reason_layout:
                if (saleType == 1) {
                    showRefundReasonDialog();
                } else if (saleType == 2 || saleType == 3) {
                    showExchangeReasonDialog();
                }
                break;
            // A tapped slot queues itself and every later slot and asks the picker for that many
            // images: slot 1 allows three, slot 2 two, slot 3 one.
            case R.id.return_photo1:
                // 选图片
                currentPhotoSlot = 1;
                photoViews.clear();
                photoViews.add(photoView1);
                photoViews.add(photoView2);
                photoViews.add(photoView3);
                pickPhotos(3);
                break;
            case R.id.return_photo2:
                currentPhotoSlot = 2;
                photoViews.clear();
                photoViews.add(photoView2);
                photoViews.add(photoView3);
                pickPhotos(2);
                break;
            case R.id.return_photo3:
                photoViews.clear();
                photoViews.add(photoView3);
                currentPhotoSlot = 3;
                pickPhotos(1);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results go to the base class first and then to the ImagePicker instance.
        imagePicker.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }



/**
 * Progress listener for one image's upload, holding the slot, pick index, object key and target
 * view so the outcome can be applied when the upload ends.
 */
class UploadCallback implements OssUploader.ProgressListener {
    final SaleReturnActivity activity;
    final int index;
    final int type;
    final String objectKey;
    final ImageView view;

    UploadCallback(SaleReturnActivity activity, int index, int type, String objectKey, ImageView view) {
        this.activity = activity;
        this.index = index;
        this.type = type;
        this.objectKey = objectKey;
        this.view = view;
    }

    @Override
    public void onProgress2(double progress) {
        // The result is posted with runOnUiThread because UploadResultTask changes views and
        // activity fields.
        UploadResultTask uploadResultTask = new UploadResultTask(this, progress);
        activity.runOnUiThread(uploadResultTask);
    }
}

/**
 * Applies one progress value on the UI thread: 100 records the upload, -1 undoes it, and any other
 * value does nothing.
 */
class UploadResultTask implements Runnable {
    final UploadCallback uploadCallback;
    final double progress;

    UploadResultTask(UploadCallback callback, double progress) {
        uploadCallback = callback;
        this.progress = progress;
    }

    @Override
    public void run() {
        // Slot type plus index picks the field: type 1 index 0 sets picture1Base64, type 1 index 1
        // or type 2 index 0 set picture2Base64, and type 1 index 2, type 2 index 1 or type 3 index
        // 0 set picture3Base64. When the filled slot is 1 or 2, the next photo view is made
        // visible so another image can be added.
        if (progress == 100) {
            LoadingDialogUtils.dismiss();
            if (uploadCallback.type == 1) {
                if (uploadCallback.index == 0) {
                    uploadCallback.activity.photoView2.setVisibility(View.VISIBLE);
                    uploadCallback.activity.picture1Base64 = uploadCallback.objectKey;
                } else if (uploadCallback.index == 1) {
                    uploadCallback.activity.photoView3.setVisibility(View.VISIBLE);
                    uploadCallback.activity.picture2Base64 = uploadCallback.objectKey;
                } else if (uploadCallback.index == 2) {
                    uploadCallback.activity.picture3Base64 = uploadCallback.objectKey;
                }
            } else if (uploadCallback.type == 2) {
                if (uploadCallback.index == 0) {
                    uploadCallback.activity.picture2Base64 = uploadCallback.objectKey;
                    uploadCallback.activity.photoView3.setVisibility(View.VISIBLE);
                } else if (uploadCallback.index == 1) {
                    uploadCallback.activity.picture3Base64 = uploadCallback.objectKey;
                }
            } else if (uploadCallback.type == 3) {
                if (uploadCallback.index == 0) {
                    uploadCallback.activity.picture3Base64 = uploadCallback.objectKey;
                }
            }
            // The uploaded image is then shown in the slot's view, loaded by its object key under
            // the media base URL at SIZE_200.
            ImageLoader2.loadSizedImage(uploadCallback.activity,
                    uploadCallback.view, "https://media-store.example/", uploadCallback.objectKey, ImageLoader2.SIZE_200);
        } else if (progress == -1) {
            if (uploadCallback.type == 1) {
                if (uploadCallback.index == 0) {
                    uploadCallback.activity.photoView2.setVisibility(View.VISIBLE);
                    uploadCallback.activity.picture1Base64 = "";
                } else if (uploadCallback.index == 1) {
                    uploadCallback.activity.photoView3.setVisibility(View.VISIBLE);
                    uploadCallback.activity.picture2Base64 = "";

                } else if (uploadCallback.index == 2) {
                    uploadCallback.activity.picture3Base64 = "";
                }
            } else if (uploadCallback.type == 2) {
                if (uploadCallback.index == 0) {
                    uploadCallback.activity.picture2Base64 = "";
                    uploadCallback.activity.photoView3.setVisibility(View.VISIBLE);
                } else if (uploadCallback.index == 1) {
                    uploadCallback.activity.picture3Base64 = "";
                }
            } else if (uploadCallback.type == 3) {
                if (uploadCallback.index == 0) {
                    uploadCallback.activity.picture3Base64 = "";
                }
            }
            LoadingDialogUtils.dismiss();
            ImageLoader2.loadSizedImage(uploadCallback.activity,
                    uploadCallback.view, "https://media-store.example/", uploadCallback.objectKey, ImageLoader2.SIZE_200);
            ToastUtils2.showToast(uploadCallback.activity, "服务器异常");
        }
    }
}
}
