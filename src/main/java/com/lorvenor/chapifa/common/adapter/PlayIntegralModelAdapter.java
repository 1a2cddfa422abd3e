/*
 * Shows play-mode cards two per row, each a rounded frame whose width comes from the screen and
 * whose height keeps a 497:245 ratio. Each card gets a title, a subtitle, a button whose label and
 * text colour come from the bean, and an icon chosen by row position. The button and the frame are
 * both registered for child clicks.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.IntegralModelBean;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public class PlayIntegralModelAdapter extends BaseQuickAdapter<IntegralModelBean, BaseViewHolder> {

    private final Context context;
    private final int itemWidth;
    private final int itemHeight;

    public PlayIntegralModelAdapter(Context context){
        super(R.layout.item_play_integral_model, null);
        this.context = context;
        // Screen width less 30dp, halved. For example, 1080px at density 3 gives (1080 - 90) / 2 =
        // 495.
        this.itemWidth = (QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 30)) / 2;
        // Multiplying before dividing keeps integer precision: 495 * 245 / 497 = 244.
        this.itemHeight = itemWidth * 245 / 497;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralModelBean item) {

        QMUIFrameLayout qmuiFrameLayout = helper.getView(2131231760);
        qmuiFrameLayout.setRadius(QMUIDisplayHelper.dp2px(context,5));
        ViewGroup.LayoutParams layoutParams = qmuiFrameLayout.getLayoutParams();
        layoutParams.height = itemHeight;
        layoutParams.width = itemWidth;

        helper.setText(2131232986,item.getTitle());
        helper.setText(R.id.tv_subTitle,item.getSubTitle());
        QMUIRoundButton btn = helper.getView(R.id.btn_openPrivileges);

        btn.setChangeAlphaWhenPress(true);
        btn.setText(item.getButtonTitle());
        // Color.parseColor throws if the bean's colour string is not one it can parse.
        btn.setTextColor(Color.parseColor(item.getButtonTextColor()));
        int pos = helper.getLayoutPosition();
        // Only positions 0 and 1 set an icon; any other position leaves the icon view as it was.
        switch (pos){
            case 0:
                helper.setImageResource(R.id.iv_icon,R.mipmap.bg_play_mode_nor);
                break;
            case 1:
                helper.setImageResource(R.id.iv_icon,R.mipmap.bg_play_mode_move);
                break;
        }
        helper.addOnClickListener(R.id.btn_openPrivileges);
        helper.addOnClickListener(2131231760);
    }
}
