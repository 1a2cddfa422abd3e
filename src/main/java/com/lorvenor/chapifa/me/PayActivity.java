/*
 * Confirms an order and pays for it through WeChat Pay or Alipay, then hands the outcome to
 * PayResultActivity. initData2 reads the order details from the launching intent and fills the
 * summary views. A submit click posts the order id to the server for the selected payment row, and
 * isOrder stops a second request while one is in flight. A WeChat payment is sent from a
 * background thread, and its outcome returns as a broadcast caught by PayResultReceiver, which is
 * registered in onResume and unregistered in onDestroy. An Alipay payment blocks on its own thread
 * and posts the result map to mHandler; either path opens the result page with type 1 for success
 * or 2 otherwise, then finishes this screen.
 */
package com.lorvenor.chapifa.me;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.PayWxModel;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.ActivityStack;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.DialogBuilder;
import com.lorvenor.chapifa.common.utils.LoadingDialogUtils;
import com.lorvenor.chapifa.common.utils.Logger;
import com.lorvenor.chapifa.common.utils.PayResult;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.luck.picture.lib.tools.DoubleUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class PayActivity extends BaseActivity implements View.OnClickListener {


   private String productName;
   private String mobile;
   private String city;
   /**
    * Total order amount as a string from the intent; it is parsed as a double for the summary
    * views and passed on as "¥ " plus this text in the result extras.
    */
   private String OrderAmount;
   /**
    * Order identifier posted to both payment endpoints; it comes from the OrderSn extra when type
    * is "1", otherwise from the id extra.
    */
   private String orderSn;

   /**
    * Keeps only the first id of the Order_Ids extra and is forwarded to the result page on the
    * WeChat path only.
    */
   private String order_ids;

   /*微信支付*/
   private IWXAPI api;

   /**
    * Non-null while the WeChat result receiver is registered, so onResume registers it at most
    * once and onDestroy unregisters it once.
    */
   private PayResultReceiver receiver;
   private IntentFilter filter;
   /**
    * Shipping fee from the intent, default 0; it is shown on its own line and subtracted from the
    * total for the goods line.
    */
   private double yunfei;
   private TextView tv_yunfei;

   private CheckBox checkBox;
   private CheckBox checkBox2;

   /**
    * Launch type from the intent; "1" makes OrderSn the order id source.
    */
   private String type = "";
   // 下单失败时弹框显示的提示
   private String message = "";
   // 是否已弹出下单失败提示
   private boolean isShow = false;


   // 防止重复提交支付请求
   private boolean isOrder = true;



   /**
    * Created on the main thread with the activity, so results posted from the Alipay thread are
    * handled here on the UI thread; only what 1 is acted on.
    */
   @SuppressLint("HandlerLeak")
   private Handler mHandler = new Handler() {
      @Override
      public void handleMessage(Message msg) {
         super.handleMessage(msg);
         switch (msg.what) {
            case 1:
               ///支付宝
               Map<String, String> result = (Map<String, String>) msg.obj;
               // PayResult wraps the SDK result map and exposes its resultStatus string.
               PayResult payResult = new PayResult(result);
               String resultStatus = payResult.getResultStatus();
               // 判断resultStatus 为9000则代表支付成功
               if (TextUtils.equals(resultStatus, "9000")) {
                  ToastUtils2.show(PayActivity.this, "支付成功");
                  Intent intent = new Intent(PayActivity.this, PayResultActivity.class);
                  intent.putExtra("type", "1");
                  intent.putExtra("price", "¥ " + OrderAmount);
                  startActivity(intent);
                  finish();
               } else {
                  // Any status other than 9000, including a cancelled payment, opens the result
                  // page as type 2.
                  Intent intent = new Intent(PayActivity.this, PayResultActivity.class);
                  intent.putExtra("type", "2");
                  intent.putExtra("price", "¥ " + OrderAmount);
                  startActivity(intent);
                  finish();
                  ToastUtils2.show(PayActivity.this, "支付失败!");
               }
               break;
            default:
               break;
         }
      }
   };

   @Override
   protected void initData2(Bundle savedInstanceState) {
      QMUIStatusBarHelper.setStatusBarLightMode(this);
      ActivityStack.getInstance().addProductActivity(this);

      yunfei = getIntent().getDoubleExtra("yunfei", 0);
      productName = getIntent().getStringExtra("name");
      type = getIntent().getStringExtra("type");
      order_ids = getIntent().getStringExtra("Order_Ids");
      // A comma-joined list such as "12,34" is cut to "12"; a null or empty value is left
      // unchanged.
      if (!TextUtils.isEmpty(order_ids)) {
         if (order_ids.contains(",")) {
            order_ids = order_ids.split(",")[0];
         }
      }
      mobile = getIntent().getStringExtra("mobile");
      city = getIntent().getStringExtra("cit");
      OrderAmount = getIntent().getStringExtra("OrderAmount");
      // Calls equals on the type extra, so the launching intent must supply it.
      if (type.equals("1")) {
         orderSn = getIntent().getStringExtra("OrderSn");
      } else {
         orderSn = getIntent().getStringExtra("id");
      }
      // Runs after every extra is read, because initViews formats OrderAmount and yunfei.
      initViews();
   }

   @Override
   protected int getBackgroundRes() {
      return R.color.white;
   }


   @Override
   protected String getTitle2() {
      return "确认订单";
   }

   @Override
   protected int getMainViewId() {
      return 0;
   }

   @Override
   protected int getLayoutRes() {
      return R.layout.activity_pay;
   }

   @Override
   protected int getBackIconRes() {
      return R.mipmap.xk_icon_back_ash;
   }


   @Override
   public boolean dispatchKeyEvent(KeyEvent event) {
      // Handles the back key on press: once a failed-order dialog has been shown it asks to
      // confirm cancelling, otherwise it jumps straight to the order list. Returning false without
      // calling super keeps this event from the default dispatch.
      if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
         if (isShow) {
            showPayDialog();
         } else {
            gotoOrder();
         }
         return false;
      }
      return super.dispatchKeyEvent(event);
   }


   @Override
   public void onBackPressed() {
      // Asks for confirmation instead of closing at once.
      showPayDialog();
   }


   /**
    * 初始化视图
    */
   private void initViews() {
      tv_yunfei = findViewById(R.id.tv_yunfei);
      // An exact zero fee shows the free-shipping label; any other value is formatted with a ¥
      // prefix.
      if (yunfei == 0) {
         tv_yunfei.setText("包邮");
      } else {
         tv_yunfei.setText("¥ " + AppUtils2.formatPrice(yunfei));
      }


      ///支付宝  微信支付
      findViewById(R.id.rl_pay).setOnClickListener(this);
      findViewById(R.id.rl_pay2).setOnClickListener(this);
      findViewById(R.id.iv_check).setVisibility(View.INVISIBLE);


      TextView tvname = (TextView) findViewById(R.id.tv_name);
      tvname.setText(productName);
      TextView tvmobile = (TextView) findViewById(R.id.tv_mobile);
      tvmobile.setText(mobile);
      TextView tvcity = (TextView) findViewById(R.id.tv_city);
      tvcity.setText(city);
      TextView tvpeisongfei = (TextView) findViewById(R.id.tv_peisong_money);
      // Goods amount is the total minus shipping; for example, OrderAmount "25.00" with yunfei 5
      // shows the formatted value of 20.
      tvpeisongfei.setText("¥ " + AppUtils2.formatPrice(Double.parseDouble(OrderAmount) - yunfei));
      TextView tvorderAmount = (TextView) findViewById(R.id.tv_order_money);
      tvorderAmount.setText("¥ " + AppUtils2.formatPrice(Double.parseDouble(OrderAmount)));
      TextView tvorderPrice = (TextView) findViewById(R.id.tv_order_price);
      tvorderPrice.setText("¥ " + AppUtils2.formatPrice(Double.parseDouble(OrderAmount)));

      //提交订单
      findViewById(R.id.rl_submit).setOnClickListener(this);


      ////单选框
      checkBox = findViewById(R.id.check_box_alipay);
      checkBox2 = findViewById(R.id.check_box_wxpay);
   }


   private void showError() {
      // Set first, so back presses from now on go through the cancel-payment dialog instead of the
      // order list.
      isShow = true;
      final DialogBuilder dialogBuilder = new DialogBuilder(this);
      // The dialog title is the server's errmsg; both buttons lead to the order list, and the left
      // button has empty text.
      dialogBuilder.setTitle(message)
            .setLeftButtonText("")
            .setLeftButtonVisible(true)
            .setRightButtonText("确定")
            .setListener(new DialogBuilder.DialogButtonListener() {
               @Override
               public void onLeftClick() {
                  gotoOrder();
               }

               @Override
               public void onRightClick() {
                  gotoOrder();
               }
            });
      dialogBuilder.create().show();
   }

   private void showPayDialog() {
      final DialogBuilder dialogBuilder = new DialogBuilder(this);
      // The left button only dismisses and keeps the user on this screen; the right button
      // dismisses and finishes without opening another screen.
      dialogBuilder.setTitle("确定取消支付吗?")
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
                  finish();
               }
            });
      dialogBuilder.create().show();
   }


   /**
    * 前往订单页面
    */
   private void gotoOrder() {
      Intent intent = new Intent(PayActivity.this, OrderActivity.class);
      // Opens the order list with position 1 and removes this screen, so back does not return to
      // payment.
      intent.putExtra("position", 1);
      startActivity(intent);
      finish();
   }

   @Override
   protected void onDestroy() {
      super.onDestroy();
      if (receiver != null) {
         // Unregisters once and clears the field, so a repeated call does nothing.
         unregisterReceiver(receiver);
         receiver = null;
      }
   }

   @Override
   protected void onResume() {
      super.onResume();
      // Registers only when none is held; the receiver stays active across pauses until onDestroy.
      if (receiver == null) {
         filter = new IntentFilter();
         // WeChat outcomes are expected as broadcasts with this action, carrying an int result
         // extra.
         filter.addAction("com.cn.pay.wx");
         receiver = new PayResultReceiver();
         registerReceiver(receiver, filter);
      }
   }

   @Override
   public void onClick(View v) {
      switch (v.getId()) {
         case R.id.rl_pay:
            // The two rows work as a radio pair: selecting one checks its box and clears the
            // other.
            checkBox.setChecked(true);
            checkBox2.setChecked(false);
            break;
         case R.id.rl_pay2:
            checkBox.setChecked(false);
            checkBox2.setChecked(true);
            break;
         case R.id.rl_submit:
            // Rapid repeat taps are dropped before any request is made.
            if (DoubleUtils.isFastDoubleClick()) {
               return;
            }
            // checkBox leads to requestWxPay behind a loading dialog and checkBox2 to
            // requestAliPay1 without one; with neither checked, only a prompt is shown.
            if (checkBox.isChecked()) {
               LoadingDialogUtils.showLoading(this, "");
               requestWxPay();
            } else if (checkBox2.isChecked()) {
               requestAliPay1();
            } else {
               ToastUtils2.show(this, "请选择支付方式");
            }
            break;
      }
   }

   class PayResultReceiver extends BroadcastReceiver {

      @Override
      public void onReceive(Context context, Intent intent) {
         // A missing result extra defaults to 1 and falls through to the failure branch; 0 means
         // success and -2 means the user cancelled.
         int code = intent.getIntExtra("result", 1);
         Logger.log("order_ids", "order_ids:" + order_ids);
         if (code == 0) {
            ToastUtils2.show(PayActivity.this, "支付成功");
            Intent intent1 = new Intent(PayActivity.this, PayResultActivity.class);
            intent1.putExtra("type", "1");
            intent1.putExtra("price", "¥ " + OrderAmount);
            intent1.putExtra("order_ids", order_ids);
            startActivity(intent1);
            finish();
         } else if (code == -2) {
            ToastUtils2.show(PayActivity.this, "您已取消付款!");
            Intent intent1 = new Intent(PayActivity.this, PayResultActivity.class);
            intent1.putExtra("type", "2");
            intent1.putExtra("price", "¥ " + OrderAmount);
            intent1.putExtra("order_ids", order_ids);
            startActivity(intent1);
            finish();
         } else {
            Intent intent1 = new Intent(PayActivity.this, PayResultActivity.class);
            intent1.putExtra("type", "2");
            intent1.putExtra("price", "¥ " + OrderAmount);
            intent1.putExtra("order_ids", order_ids);
            startActivity(intent1);
            finish();
            ToastUtils2.show(PayActivity.this, "支付失败!");
         }
      }
   }

   /**
    * 微信支付
    */
   private void requestWxPay() {
      // isOrder is cleared before posting and set again in both callbacks, so a submit made while
      // waiting returns at once.
      if (!isOrder) {
         return;
      }
      isOrder = false;
      OkHttpUtils.post()
            .url(ApiUrls.WX_PAY_ORDER)
            .addParams("order_id", orderSn)
            .build()
            .execute(new StringCallback() {
               @Override
               public void onError(Call call, Exception e, int id) {
                  isOrder = true;
                  LoadingDialogUtils.dismissLoading();
                  ToastUtils2.show(PayActivity.this, e.toString());
               }

               @Override
               public void onResponse(String response, int id) {
                  isOrder = true;
                  LoadingDialogUtils.dismissLoading();
                  // Code 0 with data launches the WeChat client, code 2 shows errmsg in the
                  // failure dialog, and any other code does nothing after the loading dialog
                  // closes.
                  PayWxModel verModel = JSON.parseObject(response, PayWxModel.class);
                  int code1 = verModel.getCode();
                  // Exceptions from starting WeChat or building the error dialog are turned into a
                  // server-error toast.
                  try {
                     if (code1 == 0) {
                        PayWxModel.DataBean dataBean = verModel.getData();
                        if (dataBean == null) {
                           ToastUtils.show("支付异常！");
                           return;
                        }
                        startWxPay(dataBean);
                     } else if (code1 == 2) {
                        message = verModel.getErrmsg();
                        showError();
                     }

                  } catch (Exception e) {
                     ToastUtils2.show(PayActivity.this, "服务器异常");
                  }


               }
            });
   }

   /**
    * 微信支付2
    */
   private void startWxPay(final PayWxModel.DataBean data) {
      // The API object is created and registered on each payment; the request itself is sent from
      // a new thread.
      api = WXAPIFactory.createWXAPI(this, null);
      api.registerApp("YOUR_WECHAT_APP_ID");

      Runnable payRunnable = new Runnable() {
         @Override
         public void run() {
            PayReq request = new PayReq();
            request.appId = "YOUR_WECHAT_APP_ID";
            request.partnerId = data.getPartnerid();
            request.prepayId = data.getPrepayid();
            // packageValue is the fixed value the WeChat app-pay request uses, and timeStamp is
            // turned into a string by concatenation.
            request.packageValue = "Sign=WXPay";
            request.nonceStr = data.getNoncestr();
            request.timeStamp = "" + data.getTimestamp();
            request.sign = data.getSign();

            api.sendReq(request);

         }
      };
      Thread payThread = new Thread(payRunnable);
      payThread.start();
   }


   /**
    * 支付宝支付2
    */
   private void requestAliPay1() {
      // Uses the same isOrder guard as the WeChat request.
      if (!isOrder) {
         return;
      }
      isOrder = false;
      OkHttpUtils.post()
            .url(ApiUrls.ALI_PAY_ORDER)
            .addParams("ordersn", orderSn)
            .build()
            .execute(new StringCallback() {
               @Override
               public void onError(Call call, Exception e, int id) {
                  isOrder = true;
                  LoadingDialogUtils.dismissLoading();
                  ToastUtils2.show(PayActivity.this, e.toString());
               }

               @Override
               public void onResponse(String response, int id) {
                  isOrder = true;
                  LoadingDialogUtils.dismissLoading();
                  try {
                     // Parsed with org.json. Code 2 shows errmsg, and code 0 passes the data
                     // string to payV2; malformed JSON is only printed, and other codes are
                     // ignored.
                     JSONObject jsonObject = new JSONObject(response);
                     int code1 = jsonObject.getInt("code");
                     if (code1 == 2) {
                        message = jsonObject.getString("errmsg");
                        showError();
                     } else if (code1 == 0) {
                        String each = jsonObject.getString("data");
                        startAliPay1(each);
                     }
                  } catch (JSONException e) {
                     e.printStackTrace();
                  }

               }
            });

   }

   /**
    * 支付宝支付2
    */
   private void startAliPay1(final String each) {
      Runnable payRunnable = new Runnable() {
         @Override
         public void run() {
            // payV2 blocks until the Alipay flow ends, so it runs off the main thread; true asks
            // the SDK to show its own loading view.
            PayTask alipay = new PayTask(PayActivity.this);
            Map<String, String> result = alipay.payV2(each, true);
            // The result map travels to mHandler with what 1 so the UI is updated on the main
            // thread.
            Message msg = new Message();
            msg.what = 1;
            msg.obj = result;
            mHandler.sendMessage(msg);
         }
      };
      Thread payThread = new Thread(payRunnable);
      payThread.start();
   }


}
