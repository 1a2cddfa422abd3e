/*
 * Shows a red packet passed in as a Serializable RedPackZuLiBean under the "data" extra: a header
 * with the current amount, the owner's nickname and avatar, followed by a list of claim entries.
 * Without that extra the screen shows a toast and leaves at once. The header's pulsing button
 * opens RedPacketShareActivity and leaves this screen. The secondary toolbar icon opens a
 * QuickMenuPopup anchored to the menu icon.
 */
package com.lorvenor.chapifa.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.RedPackZuLiBean;
import com.lorvenor.chapifa.common.adapter.RedPackListAdapter;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.lorvenor.chapifa.common.utils.QuickMenuPopup;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.image.UrlUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.List;

public class RedPacketShare2Activity extends BaseActivity implements View.OnClickListener {
    private QuickMenuPopup stateHelper;


    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, RedPacketShare2Activity.class);
        return intent;
    }


    @Override
    protected int getLayoutRes() {
        return R.layout.activity_red_packet_share2;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getBackgroundRes() {
        return 0;
    }


    @Override
    protected void initData2(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        RedPackZuLiBean data = (RedPackZuLiBean) getIntent().getSerializableExtra("data");
        if (data == null) {
            // Leaving and returning here skips the rest of setup, which would dereference the
            // missing data; stateHelper then stays null.
            ToastUtils.show("获取数据失败！");
            onBackPressed();
            return;
        }
        LogUtils.logLongMessage("RedPackZuLiBean", "data:" + data);
        RedPackZuLiBean.HbBean hb = data.getHb();
        List<RedPackZuLiBean.ListBean> list = data.getList();
        // Created only after the data check, which is why onSecondaryImageClick tests it for null.
        stateHelper = new QuickMenuPopup(this, findViewById(R.id.iv_icon_menu), 1);
        View mNullView = getLayoutInflater().inflate(R.layout.null_data_layout, null);
        View headView = getLayoutInflater().inflate(R.layout.red_pack_header_layout, null);
        TextView tvTitle = (TextView) headView.findViewById(R.id.tv_title);
        TextView tvAmount = (TextView) headView.findViewById(R.id.tv_amount);
        TextView tvDSJF = (TextView) headView.findViewById(R.id.tv_dsjf);
        ImageView ivAvator = (ImageView) headView.findViewById(R.id.iv_avator);
        // Concatenating with "" turns the amount into a string before it reaches setText.
        tvAmount.setText("" + hb.getCur_amount());
        tvDSJF.setText(hb.getNickname() + "的红包");
        // The avatar path is mapped through UrlUtils.toOssUrl before loading.
        ImageLoader3.loadImageOrGif(this, UrlUtils.toOssUrl(hb.getHeadurl()), ivAvator);
        QMUIRoundButton btnRedPacket = (QMUIRoundButton) headView.findViewById(R.id.btn_red_packet);
        btnRedPacket.setChangeAlphaWhenPress(true);
        AppUtils2.startPulseAnimation(btnRedPacket, 1000);
        btnRedPacket.setOnClickListener(this);
        RecyclerView rvMoneyList = (RecyclerView) findViewById(R.id.recyclerView);
        rvMoneyList.setLayoutManager(new LinearLayoutManager(this));
        rvMoneyList.setHasFixedSize(true);
        BaseQuickAdapter<RedPackZuLiBean.ListBean, BaseViewHolder> adapter = new RedPackListAdapter(this);
        adapter.addHeaderView(headView);
        // Keeps the header visible alongside the empty view, so the amount and claim count still
        // show when the list is empty.
        adapter.setHeaderAndEmpty(true);
        rvMoneyList.setAdapter(adapter);
        // The title counts claims from the list size, e.g. three entries give "己领取3个"; a null or
        // empty list shows 0 and the placeholder view.
        if (list != null && list.size() > 0) {
            adapter.setNewData(list);
            tvTitle.setText("己领取" + list.size() + "个");
        } else {
            adapter.setNewData(null);
            adapter.setEmptyView(mNullView);
            tvTitle.setText("己领取0个");
        }
    }


    @Override
    protected int getSecondaryImageIconRes() {
        return R.drawable.b_white_point_icon;
    }

    @Override
    protected void onSecondaryImageClick(View view) {
        // This guard covers the case where initData2 returned early because the data was missing.
        if (stateHelper != null) {
            stateHelper.show();
        }
    }

    @Override
    protected String getTitle2() {
        return "天天领现金 打款秒到帐";
    }

    @Override
    protected boolean isSecondaryImageButtonEnabled() {
        return true;
    }

    @Override
    protected int getBackIconRes() {
        return R.drawable.left_white_icon;
    }

    @Override
    public void onClick(View v) {
        // Only the header button is wired to this listener; it opens RedPacketShareActivity and
        // then closes this screen through onBackPressed.
        if (v.getId() == R.id.btn_red_packet) {
            startActivity(RedPacketShareActivity.createIntent(this));
            onBackPressed();
        }
    }
}
