/*
 * Shows a red packet amount passed in the "price" extra, with text built from the app name, and
 * opens HongBaoListActivity from the details button. onCreate reads the extra before initViews
 * because initViews writes it into the price view. The back button finishes the activity.
 */
package com.lorvenor.chapifa.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.common.application.BaseActivity;
import com.lorvenor.chapifa.common.utils.AppUtils;
import com.lorvenor.chapifa.common.utils.ScreenUtils;

public class HongBaoDetailsActivity extends BaseActivity implements View.OnClickListener {
    private TextView priceView;
    private RelativeLayout rootLayout;

    private double price;

    private void initViews() {

        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.details).setOnClickListener(this);


        rootLayout = (RelativeLayout) findViewById(R.id.rootLayout);
        priceView = (TextView) findViewById(R.id.price);
        // Printed through double-to-string, so an amount of 5 shows as "5.0"; a missing extra
        // shows "0.0".
        priceView.setText(price + "");

        // Makes the root exactly one display tall. The cast requires the root's parent to be a
        // LinearLayout.
        int height = ScreenUtils.getDisplayHeight(this);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rootLayout.getLayoutParams();
        layoutParams.height = height;
        rootLayout.setLayoutParams(layoutParams);

        TextView hongbao = (TextView) findViewById(R.id.hongbao);
        String  hongbaoStr = AppUtils.getAppName(this)+"天天发红包 可累计 平台任意店均可使用";
        hongbao.setText(hongbaoStr);

        TextView bankCard = findViewById(R.id.card_number);
        bankCard.setText(AppUtils.getAppName(this));

        ((ImageView) findViewById(R.id.bank_icon)).setImageResource(R.mipmap.bank_icon);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.details:
                //红包明细
                startActivity(new Intent(HongBaoDetailsActivity.this,HongBaoListActivity.class));
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hongbao_details);

        ScreenUtils.getScreenWidth(this);
        ScreenUtils.getScreenHeight(this);

        // Read before initViews, which puts price on screen.
        price = getIntent().getDoubleExtra("price", 0.0);

        initViews();
    }
}
