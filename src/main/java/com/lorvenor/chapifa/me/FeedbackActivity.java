/*
 * Collects a feedback type, a description and a set of photos, then posts them to the feedback
 * endpoint. Submitting first uploads the chosen photos to OSS one at a time. uploadImages starts
 * one upload, and UploadCallback passes the result to the main thread. UploadSuccessTask then
 * records the object key, advances uploadIndex and calls uploadImages again. When the index
 * reaches the list size, or when no photos were chosen, submitFeedback sends the form with
 * imageModels serialized to JSON, and uploadIndex and imageModels are the state shared along that
 * chain.
 */
package com.lorvenor.chapifa.me;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.MyApplication;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.Base64strModel;
import com.lorvenor.chapifa.common.adapter.AddPhotoAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.AppUtils;
import com.lorvenor.chapifa.common.utils.PictureSelectUtils;
import com.lorvenor.chapifa.common.utils.PreferenceUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.oss.OssUploader;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.config.PictureConfig;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener{

	/**
	 * Used here only to receive forwarded permission results.
	 */
	private com.linchaolong.android.imagepicker.ImagePicker imagePicker = new com.linchaolong.android.imagepicker.ImagePicker();

	private RecyclerView recyclerView;
	private AddPhotoAdapter photoAdapter;
	/**
	 * Index 0 holds the "add_img" entry from initData2, and each upload run appends one OSS object
	 * key per uploaded photo after it. The whole list, including that first entry, is sent as the
	 * "pic" parameter.
	 */
	List<Base64strModel> imageModels = new ArrayList<>();

	/**
	 * Order matters: the picker returns an index into this list, and the chosen label text itself
	 * is what gets submitted as feedback_type.
	 */
	private List<String> feedbackTypes = new ArrayList<>();
	private TextView feedbackTypeView;
	private EditText descriptionEdit;
    private TextView textCountView;
	private OssUploader ossHelper;
	/**
	 * Photos chosen in the picker; the grid adapter is given this list and submit uploads from it.
	 */
	private List<LocalMedia> selectedMedia = new ArrayList<>();

	@Override
	protected int getLayoutRes() {
		return R.layout.activity_feedback;
	}

    @Override
	protected void initData2(Bundle savedInstanceState) {
		QMUIStatusBarHelper.setStatusBarLightMode(this);
		// uploadImages trims the list back to this single entry at the start of each fresh run.
		imageModels.add(new Base64strModel("add_img"));

		feedbackTypes.add("商品质量");
		feedbackTypes.add("登录、注册");
		feedbackTypes.add("订单、支付");
		feedbackTypes.add("账号、活动");
		feedbackTypes.add("发货、物流");
		feedbackTypes.add("其他建议");

		setTitle("问题反馈");
		initViews();
		// Must exist before any submit, since uploadImages builds object keys through it.
		ossHelper = new OssUploader(MyApplication.getInstance());
	}

	@Override
	protected int getBackIconRes() {
		return R.mipmap.title_back_black;
	}

	@Override
	protected int getBackgroundRes() {
		return R.color.white;
	}

	@Override
	protected String getTitle2() {
		return "问题反馈";
	}

	@Override
	protected int getMainViewId() {
		return 0;
	}

	private void initViews() {
		TextView tipTextView = findViewById(R.id.tip_textView);
		tipTextView.setText("问题咨询或交易帮助，请您对"+ AppUtils.getAppName(this)+"APP功能和改进等进行意见反馈。");
		feedbackTypeView = findViewById(R.id.feedback_type_textView);
		descriptionEdit = findViewById(R.id.description_edit);
        textCountView = findViewById(R.id.text_count_textView);
        descriptionEdit.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence text, int start, int before,
                                      int count) {
                // For example, 37 characters shows as "37/200".
                int length = text.length();
                //显示已经输入的字数
                textCountView.setText(length + "/200");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

		findViewById(R.id.btn_submit_feedback).setOnClickListener(this);
		findViewById(R.id.btn_show_feedback_types).setOnClickListener(this);
		recyclerView = findViewById(R.id.photo_recyclerView);
		recyclerView.setLayoutManager(new GridLayoutManager(this, 5));
		photoAdapter = new AddPhotoAdapter(this,5,R.mipmap.add_photo_icon,5);
		recyclerView.addItemDecoration(new SpaceItemDecoration(QMUIDisplayHelper.dp2px(this, 6),
				photoAdapter.getHeaderLayoutCount(),true,1));
		recyclerView.setAdapter(photoAdapter);
		photoAdapter.setNewData(selectedMedia);
		photoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				// The add cell sits after the last photo, so a click whose position equals the
				// data size is the add button; with 2 photos, position 2 opens the picker.
				int count = photoAdapter.getData().size();
				switch (view.getId()) {
					case R.id.iv_photo:
						if (count == position){//点击了添加图片按钮
							// CHOOSE_REQUEST is the request code that onActivityResult checks for.
							PictureSelectUtils.openPictureSelector(FeedbackActivity.this, PictureMimeType.ofImage(),5, 2,
								false,1,1,selectedMedia,PictureConfig.CHOOSE_REQUEST);
						}
						break;
					case R.id.iv_del:
						// Removes the photo from the adapter's list and redraws the grid.
						photoAdapter.getData().remove(position);
						photoAdapter.notifyDataSetChanged();
						break;
				}
			}
		});
	}

	public void showFeedbackTypePicker() {
		com.bigkoo.pickerview.view.OptionsPickerView pvOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this,
				new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
					@Override
					public void onOptionsSelect(int options1, int options2,
									 int options3, View v) {
						//返回的分别是三个级别的选中位置
						feedbackTypeView.setText(feedbackTypes.get(options1));
						// Switches from the hint styling to black once a real type is chosen;
						// onClick tells the hint from a choice only by comparing the text with the
						// prompt string.
						feedbackTypeView.setTextColor(Color.parseColor("#000000"));
					}
				}).build();

		pvOptions.setPicker(feedbackTypes);
		pvOptions.show();

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result of the picker request is handled.
		if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
			List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
			// An empty or missing result leaves the earlier selection as it was; otherwise the new
			// selection replaces it rather than adding to it.
			if (localMedias != null && localMedias.size() > 0) {
				selectedMedia.clear();
				selectedMedia.addAll(localMedias);
				photoAdapter.setNewData(selectedMedia);
			}
		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_submit_feedback:
				// A type label still equal to the prompt means nothing was picked.
				if (!feedbackTypeView.getText().toString().equals("请选择您要反馈的类型")){
					// Only an exactly empty description is rejected; whitespace-only text passes.
					if (!descriptionEdit.getText().toString().equals("")){//图片上传完成才提交
						// Starts the upload chain, which ends in submitFeedback.
						uploadImages(selectedMedia);
					}else {
						ToastUtils2.show(this,"请填写现象描述和意见");
					}

				}else {
					ToastUtils2.show(this,"请选择您要反馈的类型");
				}
				break;
			case R.id.btn_show_feedback_types:
				this.showFeedbackTypePicker();
				break;
		}
	}

    @Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions,
	                                       int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Forwarded so the image picker library can finish any permission request it started.
		imagePicker.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
	}

	/**
	 * Position of the next photo to upload; UploadSuccessTask advances it and a finished run
	 * resets it to 0. A failed upload leaves it where it was, so the next submit resumes from the
	 * failed photo and keeps the keys already added.
	 */
	int uploadIndex = 0;
	final void uploadImages(List<LocalMedia> images) {
		// With no photos there is nothing to upload, so the form is sent at once with imageModels
		// as it stands.
		if (images == null || images.size() == 0){
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					loadingDialog.setTip("提交中");
					submitFeedback();
				}
			});
			return;
		}

		// Catches an index left over from a partly failed run after photos were removed; an index
		// of 4 with only 2 photos restarts at 0.
		if (uploadIndex > images.size()){
			uploadIndex = 0;
		}

		// All photos are uploaded, so the index is reset for the next submit and the form is sent.
		// With three photos this branch runs on the fourth call, after indexes 0, 1 and 2 have
		// succeeded.
		if (uploadIndex == images.size()){
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					uploadIndex = 0;
					ToastUtils.show("图片上传成功");
					loadingDialog.setTip("提交中");
					submitFeedback();
				}
			});

			return;
		}

		// Start of a fresh run: keys from any earlier run are dropped, keeping only the first
		// entry.
		if (uploadIndex == 0 && imageModels.size() > 1){
			imageModels.subList(1, imageModels.size()).clear();
		}

		LocalMedia localMedia = images.get(uploadIndex);
		String imagePath = localMedia.getPath();

		loadingDialog.show();
		// Progress tip; the second of three photos shows "上传中（2/3)".
		loadingDialog.setTip("上传中（" + (uploadIndex + 1) + "/" + images.size() + ")");

		//生成上传到OSS的文件名
		long currentTime = ossHelper.getCurrentTime();
		int randomCode = ossHelper.generateRandomCode();
		String folderName = ossHelper.getFolderName(ossHelper.feedbackType);
		String imgSuffix = ossHelper.getImageSuffix(imagePath);
		// The object key combines a feedback folder, the current time, a random code and the image
		// suffix, all produced by ossHelper.
		String fileKey = ossHelper.buildObjectKeyDup(folderName, currentTime, randomCode, imgSuffix);

		// The compressed file is sent when the picker produced one, while the suffix above comes
		// from the original path.
		String path = localMedia.isCompressed() ? localMedia.getCompressPath() : localMedia.getPath();
		PutObjectRequest put = new PutObjectRequest(OssUploader.bucketName, fileKey, path);

		// Asynchronous; the callback carries the key and list so the chain can continue once the
		// result arrives.
		MyApplication.ossClient.asyncPutObject(put,
				new UploadCallback(this,fileKey,images));

	}

	/**
	 * Description and type are read from the views at send time, so edits made while photos were
	 * uploading are what get sent.
	 */
	private void submitFeedback() {
		String url = ApiUrls.FEEDBACK_URL;
		OkHttpUtils
				.post()
				.url(url)
				.addParams("userid", PreferenceUtils.getUserId())
				.addParams("description",descriptionEdit.getText().toString())
				.addParams("feedback_type", feedbackTypeView.getText().toString())
				.addParams("pic", com.alibaba.fastjson.JSON.toJSONString(imageModels))
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						// A network error closes the dialog and tells the user the feedback was not sent.
						loadingDialog.dismiss();
						ToastUtils2.show(FeedbackActivity.this,"提交失败，请检查网络");
					}

					@Override
					public void onResponse(String response, int id) {
						// The dialog closes before parsing, so it also closes when the body is not
						// valid JSON.
						loadingDialog.dismiss();
						try {
							JSONObject jsonObject = new JSONObject(response);
							// A missing "code" or "errmsg" field throws JSONException and falls
							// into the generic failure toast below.
							int code = jsonObject.getInt("code");
							String msg = jsonObject.getString("errmsg");

							// The server's message is shown whatever the code; only code 0 closes
							// the screen.
							ToastUtils2.show(FeedbackActivity.this,msg);
							if (code == 0){//提交成功
								finish();
							}
						} catch (JSONException e) {
							e.printStackTrace();
							ToastUtils2.show(FeedbackActivity.this,"提交失败");
						}
					}
				});
	}

/**
 * Carries an OSS upload result back to the activity. It keeps the activity, the uploaded object
 * key and the photo list so the success task can record the key and continue with the same list.
 */
static class UploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

    final FeedbackActivity activity;
    final String objectKey;
    final List mediaList;

    UploadCallback(FeedbackActivity activity, String objectKey, List mediaList) {
        this.activity = activity;
        this.objectKey = objectKey;
        this.mediaList = mediaList;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        // The OSS client chooses the thread this runs on, so work that touches views and the
        // shared upload state is posted to the main looper.
        Handler mainHandler = new Handler(this.activity.getMainLooper());
        mainHandler.post(new UploadSuccessTask(this));
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
        // Closes the dialog and reports failure on the UI thread; uploadIndex is left unchanged.
        this.activity.runOnUiThread(new UploadFailureTask(this));
        // 请求异常
        if (clientExcepion != null) {
            // 本地异常如网络异常等
            clientExcepion.printStackTrace();
        }

        if (serviceException != null) {
            // 服务异常
            serviceException.getErrorCode();
            serviceException.getRequestId();
            serviceException.getHostId();
            serviceException.getRawMessage();
        }

    }
}

/**
 * Runs on the main thread after one successful upload and drives the next step of the chain.
 */
static class UploadSuccessTask implements Runnable {

    UploadCallback callback;

    UploadSuccessTask(UploadCallback callback) {
        this.callback = callback;
    }

    public void run() {
        // The key is recorded before the index moves, so imageModels gains one key per uploaded
        // photo, in upload order.
        this.callback.activity.imageModels.add(new Base64strModel(this.callback.objectKey));
        callback.activity.uploadIndex ++;
        // Re-entering uploadImages either starts the next upload or, when the index equals the
        // list size, submits the form.
        this.callback.activity.uploadImages(this.callback.mediaList);
    }


}

/**
 * Ends a failed upload run by only closing the dialog and showing a toast, so the user has to
 * press submit again.
 */
static class UploadFailureTask implements Runnable {

	UploadCallback callback;

	UploadFailureTask(UploadCallback callback) {
		this.callback = callback;
	}

	public void run() {

		this.callback.activity.loadingDialog.dismiss();
		ToastUtils.show("图片上传失败！");
	}
}
}
