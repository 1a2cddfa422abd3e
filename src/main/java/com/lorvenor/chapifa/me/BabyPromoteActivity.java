/*
 * Creates a keyword-promotion ad order. The user enters a keyword, picks an ad type from a list
 * loaded by AdOrderPresenter2, and picks one product in SendTheBabyActivity. initData starts the
 * ad-list load, and showAdList fills two parallel lists that the picker reads by the same index.
 * On submit the three inputs are validated and sent as JSON through the presenter;
 * showAdOrderSubmitted then opens the payment screen with the returned order number and the price
 * kept from the picker choice. The presenter is unsubscribed in onDestroy.
 */
package com.lorvenor.chapifa.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.AdListBean;
import com.lorvenor.chapifa.bean.BabyPromoteListBean;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.ShopProductBean;
import com.lorvenor.chapifa.bean.SubmitAdOrderBean;
import com.lorvenor.chapifa.common.utils.ClipboardUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.message.IM.SendTheBabyActivity;
import com.lorvenor.chapifa.presenter.AdOrderPresenter2;
import com.lorvenor.chapifa.view.AdView2;
import com.google.gson.Gson;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BabyPromoteActivity extends BaseActivity implements View.OnClickListener, AdView2 {

    /**
     * Request code used to launch the product picker; onActivityResult does not check it.
     */
    private static int REQUEST_CODE_SELECT_BABY = 100;
    private EditText keywordInput;
    private TextView adTypeView;
    private TextView babyView;

    private AdOrderPresenter2 adOrderPresenter;
    /**
     * Parallel to adList: index i holds the title of adList.get(i), so the picker's selected index
     * can read both lists.
     */
    private List<String> adTypeList = new ArrayList<>();
    private List<AdListBean> adList = new ArrayList<>();
    /**
     * Reused across submissions; each submit overwrites the same four keys.
     */
    private HashMap<String, String> orderParams = new HashMap<>();

    /**
     * price and adTypeId are set together from the chosen ad type. adTypeId and babyId stay 0
     * until a choice is made, and submit treats 0 as not chosen.
     */
    private double price;
    private int adTypeId;
    private int babyId;

    private void showAdTypePicker() {
        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(BabyPromoteActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                adTypeId = adList.get(options1).getId();
                // options1 indexes both adList and adTypeList because showAdList builds them in
                // the same order; price is kept for the payment screen.
                price = adList.get(options1).getPrice();
                adTypeView.setText(adTypeList.get(options1));
                adTypeView.setTextColor(getResources().getColor(R.color.default_font_color));
            }
        }).build();

        // If the ad list has not loaded yet, the picker has no entries to show.
        pvCustomOptions.setPicker(adTypeList);
        pvCustomOptions.show();
    }

    @Override
    protected int getBackIconRes() {
        return R.drawable.icon_head_back;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_baby_promote;
    }

    @Override
    protected int getTitleBarBackgroundRes() {
        return R.color.white;
    }

    @Override
    protected String getTitleText() {
        return "搜索推广";
    }

    @Override
    protected int getRightIconRes() {
        return 0;
    }

    @Override
    protected void initData(Bundle bundle) {
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        adOrderPresenter = new AdOrderPresenter2(this);
        // The load runs asynchronously; its results arrive in showAdList.
        adOrderPresenter.loadAdList();

        keywordInput = (EditText) findViewById(R.id.et_keyword);
        adTypeView = (TextView) findViewById(R.id.tv_ad_type);
        babyView = (TextView) findViewById(R.id.tv_baby);

        findViewById(R.id.ll_ad_type).setOnClickListener(this);
        findViewById(R.id.ll_baby).setOnClickListener(this);
        findViewById(R.id.tv_submit).setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adOrderPresenter != null) {
            adOrderPresenter.unsubscribe();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any returned intent is read, whatever its request code. Only the first selected product
        // is used, and a missing or empty mList keeps the previous choice.
        if (data != null) {
            List<ShopProductBean.ListBean> selectedBabyList = (List<ShopProductBean.ListBean>) data.getSerializableExtra("mList");

            if (selectedBabyList != null && selectedBabyList.size() > 0) {
                ShopProductBean.ListBean listBean = selectedBabyList.get(0);

                String babyName = listBean.getProductname();
                babyId = listBean.getId();
                babyView.setText(babyName);
                babyView.setTextColor(getResources().getColor(R.color.default_font_color));
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_ad_type: {
                ClipboardUtils.hideKeyboard(this, v);
                showAdTypePicker();

                break;
            }

            case R.id.ll_baby: {
                Intent intent = new Intent(BabyPromoteActivity.this, SendTheBabyActivity.class);
                // Asks for single selection so that one product comes back.
                intent.putExtra("isSingleSelect", true);
                intent.putExtra("title", "选择宝贝");
                startActivityForResult(intent, REQUEST_CODE_SELECT_BABY);
                break;
            }

            case R.id.tv_submit: {
                // Trims both ends and then removes every inner space, so " red  shoes " becomes
                // "redshoes".
                String keyword = keywordInput.getText().toString().trim();
                if (keyword.contains(" ")) {
                    keyword = keyword.replaceAll(" ", "");
                }

                if (TextUtils.isEmpty(keyword)) {
                    ToastUtils.show("请输入您要推广的关键词");
                    return;
                }

                if (adTypeId == 0) {
                    ToastUtils.show("请选择推广位置");
                    return;
                }

                if (babyId == 0) {
                    ToastUtils.show("请选择您要推广的宝贝");
                    return;
                }

                // All four values are stored as strings, and Gson serialises the map into one JSON
                // object.
                orderParams.put("keyword", keyword);
                orderParams.put("productId", "" + babyId);
                orderParams.put("AdTypeId", "" + adTypeId);
                orderParams.put("userid", "" + UserPrefs.getUserId());

                Gson gson = new Gson();
                String json = gson.toJson(orderParams);

                // The request result is handled in showAdOrderSubmitted.
                loadingDialog.show();
                adOrderPresenter.submitAdOrder(json);

                break;
            }

            default:
                break;
        }
    }

    /**
     * Builds an intent that opens this screen.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, BabyPromoteActivity.class);
    }

    @Override
    public void showBabyPromoteList(BabyPromoteListBean promotedProduct) {

    }

    @Override
    public void showAdList(List<AdListBean> adListBeanList) {
        // A null or empty result leaves the previously loaded options in place.
        if (adListBeanList != null && adListBeanList.size() > 0) {

            adTypeList.clear();
            adList.clear();

            adList.addAll(adListBeanList);

            for (int i = 0; i < adListBeanList.size(); i++) {
                String title = adListBeanList.get(i).getTitle();
                adTypeList.add(title);
            }
        }

    }

    @Override
    public void showAdOrderSubmitted(BaseResponse<SubmitAdOrderBean> createAdOrderBeanBaseResponse) {
        // Code 0 means the order was created; getData is read only in this branch.
        if (createAdOrderBeanBaseResponse.getCode() == 0) {
            String orderId = createAdOrderBeanBaseResponse.getData().getOrdersn();
            Intent intent = new Intent(BabyPromoteActivity.this, ClassifedADPayActivity.class);
            intent.putExtra("price", price);
            intent.putExtra("title", "关键词推广");
            intent.putExtra("ordersn", orderId);
            startActivity(intent);

            // Closes this screen once the payment screen has been started.
            onBackPressed();

        } else {
            // Any other code shows the server's message and leaves the form filled in for another
            // try.
            ToastUtils.show(createAdOrderBeanBaseResponse.getMsg());
        }
    }

    @Override
    public void onAdActionResult(BaseResponse<BaseBean> baseBeanBaseResponse) {

    }
}
