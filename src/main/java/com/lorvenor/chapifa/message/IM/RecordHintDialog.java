/*
 * A centered 160 by 160 dp dialog that gives recording feedback: an animated area while recording,
 * or a static image with the cancel hint title, plus an optional hint line. The constructor runs
 * initViews, so every view field is set before any public method is called. dismiss hides the hint
 * line, and the next setHint shows it again.
 */
package com.lorvenor.chapifa.message.IM;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvenor.chapifa.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class RecordHintDialog extends Dialog {

	private ImageView iconView, doneIcon;
	private TextView titleText, hintText;
	private LinearLayout loadingLayout;
	public RecordHintDialog(Context context, int theme) {
		super(context, theme);
		
		initViews();
	}
	
	private void initViews() {
		View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.pop_record, null, false);
		setContentView(dialogView);
		
		setCanceledOnTouchOutside(false);
		
		iconView = (ImageView) dialogView.findViewById(R.id.hint_dialog_icon);
		doneIcon = (ImageView) dialogView.findViewById(R.id.bg_imag);
		loadingLayout = (LinearLayout) dialogView.findViewById(R.id.ll_anim);
		titleText = (TextView) dialogView.findViewById(R.id.hint_dialog_title);
		iconView.setImageResource(R.drawable.mic_default);
		hintText = (TextView) dialogView.findViewById(R.id.hint_dialog_message);
		Window window = getWindow();
		WindowManager.LayoutParams params = null;
		if (window != null) {
			params = window.getAttributes();
		}
		
		// Centers the window and sizes it to 160 dp on each side, converted to pixels for the
		// screen density.
		params.gravity = Gravity.CENTER;
		
		params.height = QMUIDisplayHelper.dp2px(getContext(), 160);
		params.width = QMUIDisplayHelper.dp2px(getContext(), 160);
				
		window.setAttributes(params);
	}
	
	/**
	 * Shows the animated area, hides the static image and restores the normal title in white.
	 */
	public void showRecording() {
		loadingLayout.setVisibility(View.VISIBLE);
		doneIcon.setVisibility(View.GONE);
		titleText.setText(getContext().getResources().getString(R.string.chat_record_hint));
		titleText.setTextColor(getContext().getResources().getColor(R.color.white));
	}

	/**
	 * Reverse of showRecording: hides the animated area, shows the static image and switches the
	 * title to the cancel hint in its own color.
	 */
	public void showCancelHint() {
		loadingLayout.setVisibility(View.GONE);
		doneIcon.setVisibility(View.VISIBLE);
		titleText.setText(getContext().getResources().getString(R.string.chat_record_cancel_hint));
		titleText.setTextColor(getContext().getResources().getColor(R.color.color_ff686b));
	}

	public void setIcon(Drawable drawable) {
		iconView.setImageDrawable(drawable);
	}
	
	@Override
	public void dismiss() {
		// Only a showing dialog is dismissed, and its hint line is hidden first so the next
		// showing starts without it.
		if (isShowing()) {
			hintText.setVisibility(View.INVISIBLE);
			super.dismiss();
		}
	}
	
	public void setHint(String hint) {
		// Has no effect while the dialog is hidden, so a hint set before show is dropped.
		if (isShowing()) {
			if (hintText.getVisibility() == View.INVISIBLE) {
				hintText.setVisibility(View.VISIBLE);
			}
			hintText.setText(hint);
		}
	}
}
