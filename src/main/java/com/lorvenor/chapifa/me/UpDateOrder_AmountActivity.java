/*
 * Lets a shop change the price of one order. It loads the order detail for the id in the intent
 * and shows its items, each with an adjustment that is subtracted when the row's type is 0 and
 * added otherwise. recalculateTotal folds the rows, the shipping fee field, the coupon and
 * discount into the shown final price; it runs after the load, on each shipping edit and when the
 * adapter reports an amount change. The quick-price dialog works the other way: applyPriceChange
 * spreads a typed total over the rows in proportion to their subtotals. Submitting checks the
 * shown price, asks for confirmation, then posts each item's new subtotal and the shipping fee as
 * JSON, and canSubmit drops taps until the request returns. orderData stays null until the detail
 * loads, and the quick-price and submit paths read it directly.
 */
package com.lorvenor.chapifa.me;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.GaiJiaModel;
import com.lorvenor.chapifa.bean.OrderDarelisDataModel;
import com.lorvenor.chapifa.common.adapter.UpDateOrderAmountAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ClipboardUtils;
import com.lorvenor.chapifa.common.utils.DecimalInputFilter;
import com.lorvenor.chapifa.common.utils.DialogBuilder;
import com.lorvenor.chapifa.common.utils.InputDialog;
import com.lorvenor.chapifa.common.utils.PreferenceUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class UpDateOrder_AmountActivity  extends BaseActivity implements View.OnClickListener {

    private RecyclerView itemsRecycler;
    /**
     * Rows shown by the adapter. This list is passed to the adapter's constructor, and initData
     * refills it in place and then notifies the adapter instead of replacing the reference.
     */
    private List<OrderDarelisDataModel.DataBean.OrderItemsBean> items = new ArrayList<>();
    private EditText noteEdit;
    private LinearLayout shippingFeeLayout;
    private TextView totalAmountText;
    private LinearLayout headerLayout;
    private TextView orderSnText;
    private TextView addTimeText;
    private TextView shippingFeeText;
    private TextView footerTotalText;
    private TextView addressText;
    private TextView postscriptText;
    private TextView couponText;
    /**
     * Order detail from the last successful load, or null before it. Every read takes the first
     * element of getInfo() as the order.
     */
    private OrderDarelisDataModel.DataBean orderData;
    private int orderId;
    private UpDateOrderAmountAdapter adapter;
    private Switch shippingFeeSwitch;
    private ImageView arrowImage;
    private LinearLayout detailLayout;
    private boolean expanded = false;
    /**
     * Shipping fee parsed from the shipping field by its text watcher. It is 0.0 when the field is
     * empty or the switch is turned off.
     */
    private Double shippingFee = 0.0;
    /**
     * Subtracted from the final price in recalculateTotal and added back into the goods share in
     * applyPriceChange. It starts at 0.0.
     */
    private Double discount = 0.0;
    /**
     * Sum of all row subtotals (shop price times quantity) from the last recalculateTotal.
     * applyPriceChange divides by it, so a load has to have set it first.
     */
    private double goodsTotal = 0.0;
    private TextView finalPriceText;
    /**
     * Last final price shown on screen, used to prefill the quick-price dialog.
     */
    private double finalPrice = 0.0;
    private TextView itemsTotalText;
    private TextView discountText;
    private TextView adjustText;
    private TextView discountAdjustText;
    private EditText shippingFeeEdit;
    /**
     * Card fee of the loaded order. confirmPriceChange refuses any final price below half of it.
     */
    private double cardFee = 0.0;
    /**
     * Cleared when a price change is posted and set again in both network callbacks, so taps made
     * while a request is in flight are ignored.
     */
    private boolean canSubmit = true;

    /**
     * Posts the shop id and the order id to fetch the detail. Only a response with code 0 updates
     * the screen; any other code leaves it unchanged, and a transport error only shows a toast.
     */
    private void initData() {
        OkHttpUtils.post()
                .url(ApiUrls.ORDER_DETAIL)
                .addParams("shopid", PreferenceUtils.getShopId() + "")
                .addParams("id", orderId + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils2.show(UpDateOrder_AmountActivity.this, "服务器异常");
                    }

                    @Override
                    public void onResponse(final String response, int id) {

                        OrderDarelisDataModel model = JSON.parseObject(response, OrderDarelisDataModel.class);
                        if (model.getCode() == 0) {
                            orderData = model.getData();

                            orderData.getInfo().get(0).getTrade_status();
                            //订单编号
                            orderSnText.setText(orderData.getInfo().get(0).getOrdersn());
                            //下单时间
                            addTimeText.setText(orderData.getInfo().get(0).getAddtime());
                            addressText.setText(orderData.getInfo().get(0).getAddress1() + "   " + orderData.getInfo().get(0).getAddress2());
                            postscriptText.setText(orderData.getInfo().get(0).getPostscript());
                            shippingFeeText.setText("含运费: ¥ " + AppUtils2.formatPrice(orderData.getInfo().get(0).getShipping_fee()) + "元");
                            totalAmountText.setText("总价: ¥ " + AppUtils2.formatPrice(orderData.getInfo().get(0).getOrder_amount()) + "元");
                            footerTotalText.setText("总价: ¥ " + AppUtils2.formatPrice(orderData.getInfo().get(0).getOrder_amount()) + "元");
                            cardFee = orderData.getInfo().get(0).getCard_fee();
                            orderData.getInfo().get(0).getPay_status();
                            orderData.getInfo().get(0).getShipping_status();
                            orderData.getInfo().get(0).getOrder_status();
                            orderData.getOrder_items().get(0).getItem().getCommentid();
                            AppUtils2.formatDateTime(orderData.getInfo().get(0).getPaytime());
                            List<OrderDarelisDataModel.DataBean.OrderItemsBean> datalist = orderData.getOrder_items();
                            // Refills the shared list in place so the adapter picks up the new
                            // rows.
                            items.clear();
                            items.addAll(datalist);
                            adapter.notifyDataSetChanged();
                            double shipFee = orderData.getInfo().get(0).getShipping_fee();
                            if (shipFee > 0) {
                                // setChecked fires the switch listener, which clears the field and
                                // zeroes shippingFee. The fee text therefore has to be written
                                // after it; in the other order the loaded fee would be wiped.
                                shippingFeeSwitch.setChecked(true);
                                shippingFeeEdit.setText(shipFee + "");
                                // Puts the cursor at the end of the text, e.g. after the 3
                                // characters of "6.0".
                                shippingFeeEdit.setSelection((shipFee + "").length());
                            }
                            // orderData is set by now, so the totals reflect the loaded rows, fee
                            // and coupon.
                            recalculateTotal();

                        }

                    }


                });
    }
    /**
     * 隐藏软键盘
     * @param activity
     */
    public static void hideKeyboard(Activity activity) {
        // Returns without doing anything when no view has focus, because the window token comes
        // from the focused view.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Binds views and wires listeners. initData2 calls it before initData so the adapter and text
     * fields exist when the response arrives.
     */
    private void initViews() {
        headerLayout = findViewById(R.id.header_layout);

        discountText = findViewById(R.id.tv_discount_text);
        discountText.setText( " "+AppUtils2.formatPrice(discount));

        View includeDiscount = findViewById(R.id.includeDiscount);
        includeDiscount.setOnClickListener(this);
        shippingFeeSwitch = findViewById(R.id.switch_shipping);
        shippingFeeLayout = findViewById(R.id.layout_shipping_input);
        addressText = findViewById(R.id.tv_address);
        postscriptText = findViewById(R.id.tv_postscript);
        couponText = findViewById(R.id.tv_coupon);
        finalPriceText = findViewById(R.id.tv_final_price_value);


        // The listener uses shippingFeeEdit, which is only looked up further down. That works
        // because the listener runs later, when the switch is toggled.
        shippingFeeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    shippingFeeLayout.setVisibility(View.VISIBLE);
                    shippingFeeEdit.setEnabled(true);
                    shippingFeeEdit.setFocusable(true);
                    shippingFeeEdit.setFocusableInTouchMode(true);
                    shippingFeeEdit.requestFocus();
                } else {
                    shippingFeeEdit.setEnabled(false);
                    shippingFeeEdit.clearFocus();
                    shippingFeeLayout.setVisibility(View.GONE);
                }

                // Clearing the text fires the watcher, which parses empty text as 0 and
                // recalculates. The next line then zeroes the fee directly as well.
                shippingFeeEdit.setText("");
                shippingFee = 0.0;
                hideKeyboard(UpDateOrder_AmountActivity.this);
            }
        });


        adjustText = findViewById(R.id.tv_adjust_text);
        shippingFeeEdit = findViewById(R.id.edit_shipping_fee);
        shippingFeeEdit.setEnabled(true);
        shippingFeeEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        shippingFeeEdit.setFilters(new DecimalInputFilter[]{new DecimalInputFilter(999.0)});


        TextWatcher priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString();
                // 去掉末尾的小数点再解析
                if (s.length() != 0) {
                    if (".".equals(str.substring(s.length() - 1, s.length()))) {
                        str = str.substring(0, s.length() - 1);
                    }
                }
                String temp = str.equals("") ? "0" : str;
                shippingFee = Double.parseDouble(temp);
                recalculateTotal();
            }
        };
        shippingFeeEdit.addTextChangedListener(priceWatcher);

        arrowImage = findViewById(R.id.iv_arrow);
        discountAdjustText = findViewById(R.id.tv_discount_adjust_text);
        itemsTotalText = findViewById(R.id.tv_items_total_text);
        detailLayout = findViewById(R.id.layout_detail);
        View arrowLayout = findViewById(R.id.layout_arrow);
        arrowLayout.setOnClickListener(this);
        itemsRecycler = findViewById(R.id.recycler_items);
        itemsRecycler.setLayoutManager(new LinearLayoutManager(this));
        itemsRecycler.setItemViewCacheSize(50);
        // Returning false lets the touch carry on to scrolling and the rows once the keyboard is
        // hidden.
        itemsRecycler.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ClipboardUtils.hideKeyboard(UpDateOrder_AmountActivity.this, itemsRecycler);
                return false;


            }
        });

        // 创建适配器
        adapter = new UpDateOrderAmountAdapter(R.layout.item_order_items, items, this);

        adapter.setHasStableIds(true);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // 点击item事件
                switch (view.getId()) {
                    // Marks the row as a reduction (type 0), so recalculateTotal subtracts its
                    // adjustment.
                    case R.id.item_product_price_out:
                        items.get(position).setType(0);
                        adapter.notifyDataSetChanged();
                        ToastUtils2.show(UpDateOrder_AmountActivity.this, "@@@");
                        recalculateTotal();
                        break;
                    case R.id.item_product_price_in:
                        hideKeyboard(UpDateOrder_AmountActivity.this);
                        ToastUtils2.show(UpDateOrder_AmountActivity.this, "@@@");

                        // Marks the row as an increase (type 1), so its adjustment is added.
                        items.get(position).setType(1);
                        adapter.notifyDataSetChanged();
                        break;
                    case R.id.tag_content:
                        hideKeyboard(UpDateOrder_AmountActivity.this);

                        break;
                }
            }
        });
        // Adapter edits to a row's amount come back here, so the totals follow each change.
        adapter.setChangeListener(new UpDateOrderAmountAdapter.AmountChangeListener() {
            @Override
            public void onAmountChanged() {
                recalculateTotal();
            }
        });


        View bottomView = getLayoutInflater().inflate(R.layout.item_amount_order_footer, (ViewGroup) itemsRecycler.getParent(), false);
        noteEdit = bottomView.findViewById(R.id.et_note);
        View submitBtn = findViewById(R.id.btn_submit);
        submitBtn.setOnClickListener(this);

        orderSnText = findViewById(R.id.tv_order_sn);
        addTimeText = findViewById(R.id.tv_add_time);
        shippingFeeText = bottomView.findViewById(R.id.tv_shipping_free);
        footerTotalText = bottomView.findViewById(R.id.tv_footer_total);
        totalAmountText = bottomView.findViewById(R.id.tv_total_amount);

        itemsRecycler.setAdapter(adapter);


    }
    /**
     * Builds the request from the loaded order and the adapter rows and posts it as one JSON
     * string in the req parameter.
     */
    private void submitPriceChange() {
        //防止重复提交
        if (!canSubmit) {
            return;
        }

        canSubmit = false;

        GaiJiaModel model = new GaiJiaModel();
        model.setShopid(orderData.getInfo().get(0).getShopId() + "");
        model.setOrderid(orderData.getInfo().get(0).getOrderid() + "");
        // Uses Double.toString, so a fee of 6 is sent as "6.0".
        model.setShippingfee(shippingFee.toString());

        List<GaiJiaModel.ItemsBean> list = new ArrayList<>();
        List<OrderDarelisDataModel.DataBean.OrderItemsBean> model_items = adapter.getData();
        for (int i = 0; i < model_items.size(); i++) {
            OrderDarelisDataModel.DataBean.OrderItemsBean.ItemBean item_detail = model_items.get(i).getItem();
            GaiJiaModel.ItemsBean bean = new GaiJiaModel.ItemsBean();
            bean.setItemid(item_detail.getItem_id() + "");
            // Each row's new subtotal is its original subtotal moved by its adjustment: type 0
            // subtracts and any other type adds. For example, 2 × 10.0 with adjustment 3 and type
            // 0 sends "17.0".
            double price = model_items.get(i).getStr_1();
            int type = model_items.get(i).getType();
            double td_total = item_detail.getOrdernum() * item_detail.getShop_price();
            if (type == 0) {
                bean.setSubtotal((td_total - price) + "");
            }else{
                bean.setSubtotal((td_total+ price) + "");
            }
            list.add(bean);
        }
        model.setItems(list);
        String logText = "改价JSOn:" + JSON.toJSONString(model);
        OkHttpUtils.post()
                .url(ApiUrls.UPDATE_ORDER_AMOUNT)
                .addParams("req", JSON.toJSONString(model))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        canSubmit = true;
                    }


                    @Override
                    public void onResponse(String response, int id) {
                        // The flag is reset before parsing, so a bad body still allows a retry.
                        canSubmit = true;
                        try {
                            JSONObject json = new JSONObject(response);
                            int code = json.getInt("code");
                            // errmsg is read before the code check, so a body without it lands in
                            // the catch even when code is 0.
                            String errmsg = json.getString("errmsg");
                            // Only code 0 closes the screen; any other code shows the server's
                            // errmsg and leaves the form open.
                            if (code == 0) {
                                ToastUtils2.show(UpDateOrder_AmountActivity.this, "修改成功");
                                finish();
                            } else {
                                ToastUtils2.show(UpDateOrder_AmountActivity.this, errmsg);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils2.show(UpDateOrder_AmountActivity.this, "服务器异常");
                        }
                    }
                });
    }

    /**
     * Rebuilds every total from the adapter's rows, the shipping fee and the coupon. It reads
     * orderData, so it does nothing until the detail has loaded.
     */
    private void recalculateTotal() {
        if (orderData == null) {
            return;
        }

        List<OrderDarelisDataModel.DataBean.OrderItemsBean> tmp = adapter.getData();
        double price_1 = 0.0;
        double price_2 = 0.0;
        double price_3 = 0.0;

        // price_1 and price_2 both collect subtotals and so always end up equal. price_3 collects
        // adjustments: negative for type 0 rows and positive for the rest.
        for (int i = 0; i < tmp.size(); i++) {

            OrderDarelisDataModel.DataBean.OrderItemsBean bean = tmp.get(i);

            int type = bean.getType();

            double xxs_price = bean.getItem().getShop_price() * bean.getItem().getOrdernum();
            double adjust_price = bean.getStr_1();
            if (type == 0) {
                price_1 = price_1 + xxs_price;
                price_2 = price_2 + xxs_price;
                price_3 = price_3 - adjust_price;
            } else {
                price_1 = price_1 + xxs_price;
                price_2 = price_2 + xxs_price;
                price_3 = price_3 + adjust_price;
            }
        }

        itemsTotalText.setText(AppUtils2.formatPrice(price_2));
        goodsTotal = price_1;

        // The adjustment label shows the raw field text, not the parsed fee, so "12." is shown as
        // +12.
        String txt = shippingFeeEdit.getText().toString();


        if ("".equals(txt)) {
            adjustText.setText("+0");
        } else {
            adjustText.setText("+" + txt);
        }

        // Only a total of zero or more gets an explicit plus; a negative total is shown just as
        // formatted.
        if (price_3 >= 0.0) {
            discountAdjustText.setText("+" + AppUtils2.formatPrice(price_3));
        } else {
            discountAdjustText.setText(AppUtils2.formatPrice(price_3));
        }

        double coupon_price = orderData.getInfo().get(0).getCoupon_price();
        couponText.setText("-" + AppUtils2.formatPrice(coupon_price));


        // For example, rows 2 × 10.0 (type 0, adjust 3) and 4 × 5.0 (type 1, adjust 1), coupon 5,
        // shipping 6 and discount 0 give 40 − 3 + 1 − 5 + 6 − 0 = 39.
        double final_price2 = price_1 + price_3 - coupon_price + shippingFee - discount;
        finalPriceText.setText(AppUtils2.formatPrice(final_price2));
        finalPrice = final_price2;

    }
    /**
     * Validates the displayed final price, parsed back from its text, before asking the user to
     * confirm.
     */
    private void confirmPriceChange() {
        double price = Double.parseDouble(finalPriceText.getText().toString());
        if (price <= 0.0) {
            ToastUtils2.show(this, "价格必须大于0");
            return;
        }

        // For example, a card fee of 100 means any price under 50 is refused.
        if (price < cardFee / 2.0) {
            ToastUtils2.show(this, "价格不得低于订单总价的0.5倍");
            return;
        }


        final DialogBuilder dialogBuilder = new DialogBuilder(this);
        dialogBuilder.setTitle("确定将订单价格改为: ¥ " + finalPriceText.getText().toString() + "元吗？")
                      .setLeftButtonText("取消")
                      .setRightButtonText("确定")
                      .setListener(new DialogBuilder.DialogButtonListener() {
                          @Override
                          public void onLeftClick() {
                              dialogBuilder.dismiss();
                          }

                          @Override
                          public void onRightClick() {
                              dialogBuilder.dismiss();
                              // The dialog is dismissed first and then the change is submitted;
                              // submitPriceChange's own flag drops repeated posts.
                              submitPriceChange();
                          }
                      });
        dialogBuilder.create().show();

    }

    /**
     * Views are bound before the fetch starts so the callback finds them.
     */
    @Override
    protected void initData2(Bundle data) {
        // 从Intent获取订单ID
        orderId = getIntent().getIntExtra("orderid", 0);

        // 初始化其他视图
        initViews();


        //从网络拉取数据
        initData();


    }

    /**
     * Spreads a typed total over the rows. The goods share is the total minus shipping, plus
     * coupon and discount; its ratio to goodsTotal scales every row. Every row gets the same type:
     * 1 when the ratio is at least 1, otherwise 0, and str_1 holds the size of its change. For
     * example, goodsTotal 40, typed 39, shipping 6 and coupon 5 give a share of 38 and a ratio of
     * 0.95, so a 20.0 row gets type 0 and str_1 1.0.
     */
    public void applyPriceChange(Double custonPrice) {

        // 用户输入的总价换算成商品部分的价格，再按比例分摊到每个商品
        double price_type = custonPrice - shippingFee + orderData.getInfo().get(0).getCoupon_price() + discount;
        double final_diff = price_type/goodsTotal;
        int price_label;
        if(final_diff>=1.0){
            discountAdjustText.setText( "+" + AppUtils2.formatPrice((price_type-goodsTotal) ));
            price_label = 1;

        }else{

            discountAdjustText.setText("-" + AppUtils2.formatPrice((goodsTotal-price_type)));
            price_label = 0;
        }
        // The final price takes the typed value directly instead of coming from recalculateTotal.
        finalPriceText.setText(AppUtils2.formatPrice(custonPrice));
        finalPrice = custonPrice;
        //加减的逻辑
        for (int i = 0; i < items.size(); i++) {
            OrderDarelisDataModel.DataBean.OrderItemsBean bean = items.get(i);

            double item_special_price = bean.getItem().getShop_price() * bean.getItem().getOrdernum();
            items.get(i).setType(price_label);
            double final_important_price = item_special_price*final_diff;
            if(price_label == 1){
                items.get(i).setStr_1(final_important_price-item_special_price);
            }else{
                items.get(i).setStr_1(item_special_price-final_important_price);
            }
        }

        adapter.notifyDataSetChanged();

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.layout_arrow:
                hideKeyboard(UpDateOrder_AmountActivity.this);
                // Each tap flips the panel and swaps the arrow icon to match.
                expanded = !expanded;
                if (expanded) {
                    arrowImage.setImageDrawable(getResources().getDrawable(R.mipmap.iv_arrow_up));
                    detailLayout.setVisibility(View.VISIBLE);
                } else {
                    arrowImage.setImageDrawable(getResources().getDrawable(R.mipmap.iv_arrow_down));
                    detailLayout.setVisibility(View.GONE);
                }
                break;

            case R.id.includeDiscount:
                //show input Dialog 改价

                showPriceDialog();

                break;

            case R.id.btn_submit:
                hideKeyboard(UpDateOrder_AmountActivity.this);
                confirmPriceChange();
                break;
        }
    }

    /**
     * The dialog starts with the last final price, e.g. "39.0", and input is capped at 8
     * characters. Text that does not parse shows a toast and leaves the dialog open; a valid
     * number is applied and the dialog closes.
     */
    public void showPriceDialog() {

        InputFilter lengthFilter = new InputFilter.LengthFilter(8);

        InputFilter[] filters = {new InputFilter.LengthFilter(8)};

        final InputDialog inputDialog = new InputDialog(this);
        inputDialog.setTitle("快捷改价").setInputConfig(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, filters).setLeftButtonText("取消").setInputText(finalPrice + "").setRightButtonText("确定").setListener(new InputDialog.InputDialogListener() {
            @Override
            public void onCancel() {
                inputDialog.dismiss();
            }

            @Override
            public void onConfirm(EditText editText) {
                String num_two = editText.getText().toString();
                try {
                    double price = Double.parseDouble(num_two);
                    applyPriceChange(price);
                    inputDialog.dismiss();
                } catch (Exception e) {
                    ToastUtils2.show(UpDateOrder_AmountActivity.this, "请输入输入正确价格");
                }
            }


        });

        inputDialog.create().show();

    }

    @Override
    protected boolean isDividerVisible() {
        return false;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.update_amoun_activity;
    }


    @Override
    protected int getBackgroundRes() {
        return R.drawable.title_bar_bg;
    }

    @Override
    protected String getTitle2() {
        return "改价";
    }


}
