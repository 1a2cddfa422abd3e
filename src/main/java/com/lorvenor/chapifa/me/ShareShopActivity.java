/*
 * Result screen after a product is published. It shows the title, price and picture passed as
 * intent extras, and offers to open the product, add another product, manage products or share.
 * Sharing goes through ShareHelper: its callbacks report the outcome as toasts, onStart resets it,
 * and onDestroy releases it. On destroy, a "refresh_shopmanage_product_list" MessageEvent is also
 * posted on the default EventBus.
 */
package com.lorvenor.chapifa.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.common.utils.ImageLoader2;
import com.lorvenor.chapifa.common.utils.ShareHelper;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.home.ProductdetailsActivity;
import com.lorvenor.chapifa.mvp.callback.ShareCallback;
import com.shehuan.niv.NiceImageView;

/**
 * 分享发字出去
 */
public class ShareShopActivity extends BaseActivity implements View.OnClickListener {
    private NiceImageView productImage;
    private TextView titleText;
    private TextView priceText;
    private ShareHelper shareHelper;
    private LinearLayout rootLayout;
    private String title = "";
    private String price = "";
    private String picUrl = "";
    private String productId = "";

    @Override
    protected int getBackgroundRes() {
        return R.mipmap.browse_the_history_bg;
    }

    @Override
    protected String getTitle2() {
        return "发布结果";
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_share_shop;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        title = getIntent().getStringExtra("title");
        price = getIntent().getStringExtra("price");
        picUrl = getIntent().getStringExtra("pic");
        // The product id arrives as a String extra, and the detail page needs it as an int.
        productId = getIntent().getStringExtra("id");

        initViews();
        initData();
    }

    private void initViews() {

        findViewById(R.id.tv_see).setOnClickListener(this);
        findViewById(R.id.tv_share).setOnClickListener(this);
        findViewById(R.id.tv_addProduct_first).setOnClickListener(this);
        findViewById(R.id.tv_manage_product_first).setOnClickListener(this);
        rootLayout = (LinearLayout) findViewById(R.id.ll_root);
        productImage = (NiceImageView) findViewById(R.id.iv_product);
        titleText = (TextView) findViewById(R.id.tv_title);
        priceText = (TextView) findViewById(R.id.tv_price);
        ImageLoader2.loadSizedImage(this, productImage, "https://media-bucket.example/", picUrl, ImageLoader2.SIZE_300);
        titleText.setText(title);
        // The price is shown as passed, with only a "¥" prefix and no formatting.
        priceText.setText("¥" + price);
        //初始化分享面板
        shareHelper = new ShareHelper(this);
        shareHelper.setShareModel(new ShareCallback() {
            @Override
            public void onShareStart(String platname) {
            }

            @Override
            public void onShareFailed(String platname) {
                ToastUtils2.show(getApplicationContext(), "分享失败");
            }

            @Override
            public void onShareResult(String platname) {

            }

            @Override
            public void onSuccess() {
                ToastUtils2.show(getApplicationContext(), "分享成功");

            }

            @Override
            public void onCancel() {
                ToastUtils2.show(getApplicationContext(), "分享取消");

            }
        });
    }


    private void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_see://跳转到商品详情
                Intent seeIntent = new Intent(ShareShopActivity.this, ProductdetailsActivity.class);
                // Integer.valueOf needs productId to be a decimal integer string; the value is put
                // into the extra as an int.
                seeIntent.putExtra("id", Integer.valueOf(productId));
                startActivity(seeIntent);
                break;
            case R.id.tv_addProduct_first://添加商品
                Intent addIntent = new Intent(ShareShopActivity.this, AddCommodityActivity.class);
                startActivity(addIntent);
                // Closing this screen after starting the next one means that back from the new
                // screen skips this result page.
                onBackPressed();
                break;
            case R.id.tv_manage_product_first://管理商品
                Intent manageIntent = new Intent(ShareShopActivity.this, ShopManageActivity.class);
                startActivity(manageIntent);
                onBackPressed();
                break;
            case R.id.tv_share:
                // Shares with the type argument "1" and the product id as a string, shown over the
                // root layout.
                shareHelper.showSharePopup(rootLayout, "1", "" + productId);
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        shareHelper.release();
        // Posted on every destroy, including when the user leaves through back or through the add
        // and manage buttons.
        org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("refresh_shopmanage_product_list"));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reset on each return to the front, for example after coming back from a share target.
        shareHelper.reset();
    }
}
