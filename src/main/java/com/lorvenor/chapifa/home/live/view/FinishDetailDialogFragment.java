/*
 * Builds a full-screen dialog from the live_finish_detail_activity layout, fills three text views
 * from argument strings, and lets its leave button dismiss the dialog and finish the hosting
 * activity.
 */
package com.lorvenor.chapifa.home.live.view;

import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lorvenor.chapifa.R;

public class FinishDetailDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.Dialog_Fullscreen);
        dialog.setContentView(R.layout.live_finish_detail_activity);
        // Back presses and outside taps do nothing, so the leave button is the only way to close
        // it.
        dialog.setCancelable(false);

        TextView leaveView=dialog.findViewById(R.id.tv_leave);
        leaveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                getActivity().finish();
            }
        });

        TextView timeView=dialog.findViewById(R.id.tv_live_time);
        TextView heartView=dialog.findViewById(R.id.tv_bubble_count);
        TextView memberView=dialog.findViewById(R.id.tv_online_count);

        // Arguments must be set before the dialog is created, since a null Bundle fails here; the
        // keys read are time, heartCount and totalMemberCount.
        timeView.setText(getArguments().getString("time"));
        heartView.setText(getArguments().getString("heartCount"));
        memberView.setText(getArguments().getString("totalMemberCount"));
        return dialog;
    }
}
