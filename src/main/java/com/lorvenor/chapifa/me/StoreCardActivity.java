/*
 * Shows a shareable shop business card built from a shop record passed as JSON in the data intent
 * extra, which StoreImageActivity fills from its own record. initViews binds the card's views and
 * makes a long press render the card to a bitmap and open the share popup. It also registers toast
 * feedback for share outcomes. initData then parses the JSON and fills in the name, score,
 * certification state, deposit, fans, a QR code of the shop link and two logos. shareHelper is
 * reset in onStart and released in onDestroy.
 */
package com.lorvenor.chapifa.me;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ShopMsgDataModel;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.core.callback.ShareCallback;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader2;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.ShareHelper;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.image.UrlUtils;
import com.qmuiteam.qmui.util.QMUIDrawableHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * 店铺名片
 */

public class StoreCardActivity extends BaseActivity {

    private ShopMsgDataModel.DataBean shopData;
    private LinearLayout cardContainer;
    private LinearLayout cardLayout;
    private TextView shopNameView;
    private TextView scoreView;
    private TextView stateView;
    private TextView moneyView;
    private TextView fansView;
    private ImageView qrCodeView;
    private ImageView shopLogoView;
    private ImageView webLogoView;
    private ShareHelper shareHelper;

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_store_card;
    }

    @Override
    protected int getBackgroundRes() {
        return R.color.white;
    }

    @Override
    protected int getBackIconRes() {
        return R.drawable.icon_shop_back;
    }

    @Override
    protected String getTitle2() {
        return "店铺名片";
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        initViews();
        initData();
    }

    private void initViews() {
        cardContainer = (LinearLayout) findViewById(R.id.card_container);  // Container for share component
        webLogoView = (ImageView) findViewById(R.id.item_web_logo);
        shopLogoView = (ImageView) findViewById(R.id.item_logo);
        shopNameView = (TextView) findViewById(R.id.item_title);
        scoreView = (TextView) findViewById(R.id.item_pingfen);
        stateView = (TextView) findViewById(R.id.item_renzheng);
        moneyView = (TextView) findViewById(R.id.item_baozhengjin);
        fansView = (TextView) findViewById(R.id.shop_like_count);
        qrCodeView = (ImageView) findViewById(R.id.item_image);
        cardLayout = (LinearLayout) findViewById(R.id.card_layout);  // Main share component
        cardLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Captures the card layout as currently drawn and anchors the share popup on the
                // outer container; returning false reports the long click as not consumed.
                Bitmap bitmap = QMUIDrawableHelper.createBitmapFromView(cardLayout);
                shareHelper.showBitmapSharePopup(cardContainer, bitmap);
                return false;
            }
        });

        // shareHelper is assigned here and later used by the long-click listener, onStart and
        // onDestroy, none of which check it for null, so initViews must run before those.
        shareHelper = new ShareHelper(this);
        // Only failure, cancel and success give feedback, each as a toast; the start and result
        // callbacks do nothing.
        shareHelper.setShareModel(new ShareCallback() {
            @Override
            public void onShareStart(String message) {
            }

            @Override
            public void onShareFailed(String errMsg) {
                ToastUtils2.showToast(getApplicationContext(), "分享失败");
            }

            @Override
            public void onShareResult(String message) {
            }

            @Override
            public void onCancel() {
                ToastUtils2.showToast(getApplicationContext(), "分享取消");
            }

            @Override
            public void onSuccess() {
                ToastUtils2.showToast(getApplicationContext(), "分享成功");
            }
        });
    }

    private void initData() {
        String data = getIntent().getStringExtra("data");
        // Precondition: the data extra holds a serialised DataBean, since every following line
        // reads shopData directly.
        shopData = JSON.parseObject(data, ShopMsgDataModel.DataBean.class);
        shopNameView.setText(shopData.getShopname());
        // The score is doubled before formatting: a score of 4.5 becomes 9.0, and 分 is appended.
        scoreView.setText(AppUtils2.formatPrice(shopData.getScore() * 2.0) + "分");

        // Spaces are stripped before comparing, so a state of " 2" also counts as certified; any
        // other value shows 未认证.
        if("2".equals(shopData.getState().replaceAll(" ",""))){
            stateView.setText("已认证");
        }else {
            stateView.setText("未认证");
        }

        moneyView.setText(AppUtils2.formatPrice(shopData.getMoney()) + "元");
        fansView.setText("粉丝" + shopData.getFans());
        // The QR code encodes shop_url in a square 110 dp on each side, converted to pixels for
        // this device; no logo bitmap is passed.
        Bitmap bitmap = com.yzq.zxinglibrary.encode.CodeCreator.createQRCode(shopData.getShop_url(), AppUtils2.dp2px(this, 110.0F), AppUtils2.dp2px(this, 110.0F), null);
        qrCodeView.setImageBitmap(bitmap);

        // Load Images
        String domain = "https://images.example/";
        // The shop logo is loaded through ImageLoader2 with the fixed base domain and SIZE_300.
        // The web logo instead passes through UrlUtils.toOssUrl and is loaded with bounds adjusted
        // to the image.
        ImageLoader2.loadSizedImage(this, shopLogoView, domain, shopData.getLogo(), ImageLoader2.SIZE_300);
        ImageLoader3.loadImageAdjustBounds(this, UrlUtils.toOssUrl(shopData.getWeb_logo()), webLogoView);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Resets share state every time the screen becomes visible, including when returning from
        // another app.
        shareHelper.reset();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        shareHelper.release();
    }
}
