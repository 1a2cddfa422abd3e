/*
 * A vertical, horizontally centred panel that shows one image and one message for a loading status
 * code. setStatus sets the image, the text, the click handler and the visibility together, so each
 * call fully replaces the previous state. The whole panel runs the retry task on tap, but only
 * after status 3.
 */
package com.lorvenor.chapifa.common.view.loadding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.R;

@SuppressLint("ViewConstructor")
public class GlobalLoadingStatusView extends LinearLayout implements View.OnClickListener {

    private final ImageView mImageView;
    private final TextView mTextView;
    /**
     * May be null, in which case onClick does nothing.
     */
    private final Runnable mRetryTask;

    public GlobalLoadingStatusView(Context context, Runnable retryTask) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        final LayoutInflater inflater = LayoutInflater.from(context);
        // Inflates with attachToRoot true, so the children land inside this view and the
        // findViewById calls below can find them.
        inflater.inflate(2131362441, this, true);
        mImageView = findViewById(R.id.image);
        mTextView = findViewById( R.id.text);

        mRetryTask = retryTask;
        setBackgroundColor(0xfff0f0f0);
    }

    @Override
    public void onClick(View v) {
        if (mRetryTask != null) {
            mRetryTask.run();
        }
    }

    public void setMsgViewVisibility(boolean visible) {
        mTextView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Starts from the default image and text, and each case overrides only what differs. Status 2
     * hides the whole panel, status 4 keeps the default image, and unknown values take the status
     * 1 and 2 image with the default text.
     */
    public void setStatus(int status) {
        int imageId = 2131166438;
        int textId = 2131624140;
        OnClickListener clickListener = null;
        boolean visible = true;
        switch (status) {
            case 1:
                imageId = 2131166640;
                textId = 2131624047;
                break;
            case 2:
                imageId = 2131166640;
                visible = false;
                break;
            case 3:
                clickListener = this;
                // A null result is treated the same as an available network, so only an explicit
                // false picks the offline text.
                final Boolean isNetworkAvailable = AppUtils2.isNetworkAvailable(getContext());
                if (isNetworkAvailable != null && !isNetworkAvailable) {
                    textId = 2131624046;
                } else {
                    textId = 2131624045;
                }
                break;
            case 4:
                textId = 2131624003;
                break;
            default:
                imageId = 2131166640;
                break;
        }

        mImageView.setImageResource(imageId);
        // Passing null clears a listener left over from an earlier status 3, so a status 3 view
        // reused for another status stops reacting to taps.
        setOnClickListener(clickListener);
        mTextView.setText(textId);
        setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
