/*
 * Shows one order item as a service-choice screen and forwards the user to ReturnsActivity for
 * either an exchange or a refund request. initData2 reads the item, phone, order id, item id and
 * price from the launching intent, then binds the views, then fills them from the item. Each
 * option click re-sends those values with its own fixed title and then finishes this screen. The
 * toolbar's secondary button opens a QuickMenuPopup anchored on the main view.
 */
package com.lorvenor.chapifa.me;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.OrderDarelisDataModel;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader2;
import com.lorvenor.chapifa.common.utils.QuickMenuPopup;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class ReturnsMyActivity extends BaseActivity implements View.OnClickListener {


    private ImageView productImage;
    private TextView productName;
    private TextView productAttr;
    private TextView productPrice;
    private TextView productNum;

    /**
     * Built in initViews and anchored on R.id.main_view; it stays null until initData2 has run,
     * which is why onSecondaryImageClick checks it.
     */
    private QuickMenuPopup stateHelper;
    /**
     * Serializable item from the "data" extra; it is shown here and forwarded unchanged to
     * ReturnsActivity.
     */
    private OrderDarelisDataModel.DataBean.OrderItemsBean.ItemBean item;
    private String phone;
    private String orderId;
    private String itemId;
    private String price;
    private String title;


    @Override
    protected int getSecondaryImageIconRes() {
        return R.mipmap.btn_more_nor;
    }

    @Override
    protected boolean isSecondaryImageButtonEnabled() {
        return true;
    }

    @Override
    protected int getBackgroundRes() {
        return R.color.white;
    }


    @Override
    protected String getTitle2() {
        return "选择服务";
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_me_service_choice;
    }

    @Override
    protected int getBackIconRes() {
        return R.mipmap.sl_back_grey_day_new;
    }


    private void initViews() {
        productImage = findViewById(R.id.image_product);
        productName = findViewById(R.id.product_name);
        productAttr = findViewById(R.id.product_attr);
        productPrice = findViewById(R.id.product_price);
        productNum = findViewById(R.id.product_num);

        findViewById(R.id.history).setOnClickListener(this);
        findViewById(R.id.refunt).setOnClickListener(this);
        findViewById(R.id.refunt_2).setOnClickListener(this);

        stateHelper = new QuickMenuPopup(this, findViewById(R.id.main_view), 1);
    }

    /**
     * Requires item to be non-null: getSerializableExtra returns null when the "data" extra is
     * absent, and the first dereference below would then throw NullPointerException.
     */
    @SuppressLint("SetTextI18n")
    private void initData() {
        ImageLoader2.loadImage(this,productImage,"https://images.example/",item.getProduct_img(),ImageLoader2.SIZE_300);
        productName.setText(item.getProductname());
        productAttr.setText(item.getProduct_attr());
        // The price line is the ¥ sign plus AppUtils2.formatPrice of the shop price; the quantity
        // gets an x prefix, so an order number of 2 reads "x2".
        productPrice.setText("¥ " + AppUtils2.formatPrice(item.getShop_price()));
        productNum.setText("x" + item.getOrdernum());

    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        // Extras are read before initViews and initData because initData dereferences item; the
        // stored title is not what the outgoing intents send, since each sets its own.
        item = (OrderDarelisDataModel.DataBean.OrderItemsBean.ItemBean) getIntent().getSerializableExtra("data");
        phone = getIntent().getStringExtra("phone");
        orderId = getIntent().getStringExtra("orderid");
        price = getIntent().getStringExtra("price");
        title = getIntent().getStringExtra("title");
        itemId = getIntent().getStringExtra("itemid");
        initViews();
        initData();
    }


    @Override
    protected void onSecondaryImageClick(View view) {
        super.onSecondaryImageClick(view);
        if (stateHelper != null) {
            stateHelper.show();
        }
    }

    @Override
    public void onClick(View view) {
        // refunt starts the exchange request; history and refunt_2 share the refund request, which
        // also adds intleixing = 1.
        switch (view.getId()) {
            case R.id.refunt:
                Intent exchangeIntent = new Intent(this, ReturnsActivity.class);
                exchangeIntent.putExtra("phone", phone);
                exchangeIntent.putExtra("phone", phone);
                exchangeIntent.putExtra("itemid", itemId);
                exchangeIntent.putExtra("orderid", orderId);
                exchangeIntent.putExtra("price", price);
                exchangeIntent.putExtra("title", "申请换货");
                exchangeIntent.putExtra("data", item);
                startActivity(exchangeIntent);
                // finish removes this chooser, so going back from ReturnsActivity skips it.
                finish();
                break;
            case R.id.history:
            case R.id.refunt_2:
                Intent intent = new Intent(this, ReturnsActivity.class);
                intent.putExtra("phone", phone);
                intent.putExtra("itemid", itemId);
                intent.putExtra("orderid", orderId);
                intent.putExtra("price", price);
                intent.putExtra("title", "申请退款");
                intent.putExtra("intleixing", 1);
                intent.putExtra("data", item);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }
}
