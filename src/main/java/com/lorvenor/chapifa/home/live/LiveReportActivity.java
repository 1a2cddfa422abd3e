/*
 * First step of a live-stream report. It opens a dialog asking the user to have screenshots ready,
 * loads the violation reasons through LivePresenter and lets the user pick one. onLiveTags turns
 * each reason string into an unchecked LiveReportTypeBean. A row tap checks only that row and
 * stores its reason. The next button needs a chosen reason and opens LiveReport2Activity with it
 * and the room id. The screen joins ActivityStack's shop list, so finishShopActivities, called
 * after a successful submit on the next screen, covers it too.
 */
package com.lorvenor.chapifa.home.live;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.CreatRoomBean;
import com.lorvenor.chapifa.bean.LiveGoodsBean;
import com.lorvenor.chapifa.bean.LiveInfoBean;
import com.lorvenor.chapifa.bean.LiveListBean;
import com.lorvenor.chapifa.bean.LiveReportTypeBean;
import com.lorvenor.chapifa.bean.LiveStartInfoBean;
import com.lorvenor.chapifa.common.adapter.LiveReportAdapter;
import com.lorvenor.chapifa.common.utils.ActivityStack;
import com.lorvenor.chapifa.common.utils.QuickMenuPopup;
import com.lorvenor.chapifa.common.utils.SpanFactory;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.view.CustomDialog;
import com.lorvenor.chapifa.presenter.LivePresenter;
import com.lorvenor.chapifa.view.LiveView;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.ArrayList;
import java.util.List;

public class LiveReportActivity extends BaseActivity implements LiveView {

    /**
     * Null until a row is tapped; the next button refuses to continue while it is empty.
     */
    private String selectedReason;
    private int roomId;
    /**
     * The list behind the adapter. onLiveTags rebuilds it and row taps change its check flags.
     */
    private List<LiveReportTypeBean> reportTypes = new ArrayList<>();
    private LiveReportAdapter reportAdapter;
    private QuickMenuPopup statusView;
    private LivePresenter reportPresenter;

    public static Intent createIntent(Context context, int roomId) {
        Intent intent = new Intent(context, LiveReportActivity.class);
        intent.putExtra("roomId", roomId);
        return intent;
    }

    /**
     * Confirm closes the dialog and then leaves the screen through onBackPressed. Cancel only
     * closes the dialog, keeping the user on the reason list.
     */
    private void showReportDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this)
                .view(R.layout.dialog_report)
                .heightpx(LinearLayout.LayoutParams.WRAP_CONTENT)
                .widthdp(260)
                .cancelTouchout(false);
        final CustomDialog customDialog = new CustomDialog(builder, R.style.DialogTheme2);
        customDialog.show();
        TextView tvContent = customDialog.findViewById(R.id.text_dialog_content);
        CharSequence spannableString = SpanFactory.create(this, "举报中需要")
                .append("相关截图")
                .setForegroundColor(getResources().getColor(R.color.rb_svip_m1))
                .append("作为凭证\n请事先准备")
                .setForegroundColor(getResources().getColor(R.color.color_99))
                .build();
        tvContent.setText(spannableString);
        QMUIRoundButton confirmBtn = customDialog.findViewById(R.id.btn_confirm);
        confirmBtn.setChangeAlphaWhenPress(true);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
                onBackPressed();

            }
        });
        QMUIRoundButton dialogCancelBtn = customDialog.findViewById(R.id.btn_cancel);
        dialogCancelBtn.setChangeAlphaWhenPress(true);
        dialogCancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialog.dismiss();
            }
        });
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {

        QMUIStatusBarHelper.setStatusBarLightMode(this);
        ActivityStack.getInstance().addShopActivity(this);
        // A missing extra gives room 0, which is passed on unchanged to the next screen.
        roomId = getIntent().getIntExtra("roomId", 0);
        reportPresenter = new LivePresenter(this);
        loadingDialog.show();
        reportPresenter.loadLiveTags();
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        reportAdapter = new LiveReportAdapter();
        recyclerView.setAdapter(reportAdapter);
        reportAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single choice: the loop touches every row, so tapping index 2 of 4 leaves only
                // index 2 checked and stores that row's reason.
                for (int i = 0; i < reportTypes.size(); i++) {
                    LiveReportTypeBean reportTypeBean = reportTypes.get(i);
                    if (position == i) {
                        reportTypeBean.setCheck(true);
                        selectedReason = reportTypeBean.getReason();
                    } else {
                        reportTypeBean.setCheck(false);
                    }
                }
                // Passes the same list back so the adapter redraws the new check marks.
                reportAdapter.setNewData(reportTypes);
            }
        });

        findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty covers both cases: nothing tapped yet (null) and an empty
                // reason string.
                if (TextUtils.isEmpty(selectedReason)) {
                    ToastUtils.show("请选择一项违规类型");
                    return;
                }
                // This screen stays on the back stack under the next one.
                startActivity(LiveReport2Activity.createIntent(LiveReportActivity.this, selectedReason, roomId));
            }
        });

        statusView = new QuickMenuPopup(this, recyclerView, 1);
        // The dialog opens on every setup, on top of a list that may still be loading.
        showReportDialog();
    }

    @Override
    public void onLiveTags(BaseResponse<List<String>> baseResponse) {
        // Code 0 is success. Any other code shows the server message and keeps the list already
        // shown.
        if (baseResponse.getCode() == 0) {
            List<String> reasons = baseResponse.getData();
            // A null or empty reason list also keeps the previous entries.
            if (reasons != null && reasons.size() > 0) {
                reportTypes.clear();
                for (int i = 0; i < reasons.size(); i++) {
                    // Every reason starts unchecked, so a reload clears the marks shown, while
                    // selectedReason is not reset here.
                    LiveReportTypeBean liveReportTypeBean = new LiveReportTypeBean(false, reasons.get(i));
                    reportTypes.add(liveReportTypeBean);
                }
                reportAdapter.setNewData(reportTypes);
            }
        } else {
            ToastUtils.show(baseResponse.getMsg());
        }
    }

    @Override
    public void onLiveStartInfo(BaseResponse<LiveStartInfoBean> baseResponse) {

    }

    @Override
    public void onLiveList(BaseResponse<LiveListBean> baseResponse) {

    }

    @Override
    public void onLiveActionResult(BaseResponse<BaseBean> baseBeanBaseResponse) {

    }

    @Override
    public void onLiveGenericResult(BaseResponse<BaseBean> baseBeanBaseResponse) {

    }

    @Override
    public void onLiveCount(BaseResponse<Integer> baseResponse) {

    }

    @Override
    public void onLiveFollowResult(BaseResponse<BaseBean> baseBeanBaseResponse) {

    }

    @Override
    public void onLiveShareResult(BaseResponse<BaseBean> baseBeanBaseResponse) {

    }

    @Override
    public void onRoomCreated(BaseResponse<CreatRoomBean> baseResponse) {

    }

    @Override
    public void onLiveNoticeResult(BaseResponse<BaseBean> baseBeanBaseResponse) {

    }

    @Override
    public void onLiveGoodsList(BaseResponse<List<LiveGoodsBean>> baseResponse) {

    }

    @Override
    public void onLiveInfo(BaseResponse<LiveInfoBean> baseResponse) {

    }

    @Override
    public void onLiveStopResult(BaseResponse<BaseBean> baseBeanBaseResponse) {

    }

    @Override
    protected int getBackgroundRes() {
        return R.color.color_f2;
    }

    @Override
    protected String getTitle2() {
        return "视频举报";
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_live_report;
    }

    @Override
    protected int getBackIconRes() {
        return R.drawable.ic_back2;
    }

    @Override
    protected boolean isSecondaryImageButtonEnabled() {
        return true;
    }

    @Override
    protected void onSecondaryImageClick(View v) {
        super.onSecondaryImageClick(v);
        if (statusView != null) {
            // statusView is created in initData2; the check covers a tap before that.
            statusView.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (reportPresenter != null) {
            reportPresenter.unsubscribe();
        }
    }
}
