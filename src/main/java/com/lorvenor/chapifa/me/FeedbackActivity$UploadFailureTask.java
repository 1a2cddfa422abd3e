package com.lorvenor.chapifa.me;

import com.lorvenor.chapifa.common.utils.ToastUtils;

class FeedbackActivity$UploadFailureTask implements Runnable {

	FeedbackActivity$UploadCallback callback;

	FeedbackActivity$UploadFailureTask(FeedbackActivity$UploadCallback callback) {
		this.callback = callback;
	}

	/**
	 * Nothing here calls uploadImages, so the chain ends until the next submit click.
	 */
	public void run() {

		this.callback.activity.loadingDialog.dismiss();
		ToastUtils.show("图片上传失败！");
	}
}
