/*
 * Runs a two-tab screen for a limited-time sale activity: one tab lists products the shop can
 * still enrol and the other lists products already enrolled. Both tabs are fragments that get the
 * activity id and are filtered by the search box text. The public showReportPopup opens a bottom
 * popup for one product. The popup shows either an editable per-SKU table (price type 2) or a
 * read-only bid tier list. submitReport checks the SKU prices, posts the request as JSON and, on
 * success, refreshes the affected tabs. The popup's views and adapters are stored in activity
 * fields by the nested PopupChildViewInitializer, so they exist only after showPopWindow has built
 * the popup.
 */
package com.lorvenor.chapifa.me;

import android.annotation.SuppressLint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.ActivityprojectAllowModel;
import com.lorvenor.chapifa.bean.ActivityprojectSKUPopModel;
import com.lorvenor.chapifa.bean.BidManagmentBean;
import com.lorvenor.chapifa.common.adapter.ActivityProjectSkuAdapter;
import com.lorvenor.chapifa.common.adapter.BidManagmentAdapter;
import com.lorvenor.chapifa.common.adapter.FragmentTitleAdapter;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader2;
import com.lorvenor.chapifa.common.utils.InputDialog;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.view.CommonPopWindow;
import com.lorvenor.chapifa.common.view.KeyboardLayout;
import com.lorvenor.chapifa.me.ActivityProjectListFragment.ActivityProjectListAllowFragment;
import com.lorvenor.chapifa.me.ActivityProjectListFragment.ActivityProjectListNotAllowFragment;
import com.google.gson.Gson;
import com.shehuan.niv.NiceImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.lorvenor.chapifa.common.utils.ClipboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class ActivityProjectListActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {
    //EditText
    private EditText searchEditText;

    //列表数据
    private List<String> tabTitles = new ArrayList<>();
    private List<Fragment> tabFragments = new ArrayList<>();

    //tab
    private TabLayout tabLayout;
    private ViewPager viewPager;

    //fragment
    private FragmentTitleAdapter pagerAdapter;
    //可报名
    private ActivityProjectListAllowFragment allowFragment;
    //已报名
    private ActivityProjectListNotAllowFragment notAllowFragment;

    /**
     * Read from the "id" intent extra. It is passed to both fragments and sent as the request's
     * activity id, and when non-zero it makes the popup initializer label the submit button as a
     * save.
     */
    int activityId=0;

    /**
     * Created only when the popup is built for a price type other than 2; showReportPopup then
     * fills it with the item's tier list.
     */
    BidManagmentAdapter bidAdapter;

    /**
     * The popup and the views below are assigned inside PopupChildViewInitializer while the popup
     * is built, so they stay null until showPopWindow has run at least once.
     */
    CommonPopWindow popWindow;
    NiceImageView productImage;
    TextView productName;
    TextView marketPriceText;
    TextView memberPriceText;
    private LinearLayout popContainer2;

    /**
     * Created only for price type 2 popups and backed by skuPopList, so a refill of that list
     * followed by setNewData changes what the table shows.
     */
    ActivityProjectSkuAdapter skuAdapter;
    KeyboardLayout keyboardLayout;
    TextView submitButton;
    /**
     * Shared buffer of SKU rows, used by the popup table and by bid-mode submissions; fillSkuList
     * clears it and refills it in place.
     */
    List<ActivityprojectSKUPopModel.SkuBean> skuPopList=new ArrayList<>();

    /**
     * Set by showReportPopup. It decides whether fillSkuList copies product SKUs or existing
     * activity SKUs, and whether the request carries the existing activity product id.
     */
    private int reportMode=1;//1：是报名模式  2：是已报名修改

    /**
     * The item whose popup is open; submitReport reads its price type, tier list, SKUs and ids
     * from here.
     */
    private ActivityprojectAllowModel.DataBean.ListBean currentBean;

    /**
     * Read from the "activityId" extra; values above 1 switch the price check in submitReport to
     * the discount ceiling.
     */
    private int activityType;
    /**
     * Read from the "zhekou" extra and used in tenths, so 8 means a ceiling of 80% of the shop
     * price.
     */
    private double discount;

    @Override
    protected int getBackgroundRes() {
        return R.drawable.full_back;
    }

    @Override
    protected String getTitle2() {
        return "限时特卖";
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_projectlist;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // All three extras default to 0 when absent.
        activityId = getIntent().getIntExtra("id",0);
        activityType = getIntent().getIntExtra("activityId", 0);
        discount = getIntent().getDoubleExtra("zhekou", 0);
        initViews();
    }

    private void initViews() {
        popContainer2=(LinearLayout) findViewById(R.id.pop_container2);
        searchEditText = (EditText) findViewById(R.id.et_search);
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search action filters both tabs by the untrimmed text; any other
                // action returns false so default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = searchEditText.getText().toString();
                    filterLists(keyword);
                    return true;
                }
                return false;
            }
        });

        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // While typing, only a box that is empty or all whitespace triggers a refresh;
                // non-empty text waits for the search action.
                String keyword = s.toString().trim();
                if (TextUtils.isEmpty(keyword)) {
                    // 当搜索框为空时，显示原始列表
                    filterLists("");
                }
            }
        });

        //tab
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);

        // setupWithViewPager below removes these tabs and creates one per adapter page, so
        // tabTitles must stay in the same order as tabFragments.
        tabLayout.addTab(tabLayout.newTab().setText("可报名"));
        tabLayout.addTab(tabLayout.newTab().setText("已报名"));

        tabTitles.add("可报名");
        tabTitles.add("已报名");

        // 初始化
        allowFragment = ActivityProjectListAllowFragment.newInstance(activityId);

        notAllowFragment = ActivityProjectListNotAllowFragment.newInstance(activityId);

        tabFragments.add(allowFragment);
        tabFragments.add(notAllowFragment);
        // Selecting a tab moves the pager to the same index through onTabSelected.
        tabLayout.addOnTabSelectedListener(this);

        pagerAdapter = new FragmentTitleAdapter(getSupportFragmentManager(), tabTitles, tabFragments);
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager); // 绑定
    }


    //显示弹窗  1:竞价  2:指定
    @SuppressLint("WrongConstant")
    private void showPopWindow(int position,int priceType) {
        // Builds a new popup on each call. The builder hands the inflated layout to
        // PopupChildViewInitializer, which assigns the header views, the submit button and either
        // skuAdapter or bidAdapter depending on priceType.
        popWindow=CommonPopWindow.newBuilder()
                .setView(R.layout.dialog_diancai)
                .setAnimationStyle(R.style.translate1)
                .setBackgroundDrawable(new BitmapDrawable())
                .setSize(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                .setBackgroundDarkEnable(true)
                .setBackgroundAlpha(0.8f)
                .setOutsideTouchable(true)
                .setFocusable(true)
                .setAnimationStyle(R.style.BottomPopAnimation)
                .setViewOnClickListener(new PopupChildViewInitializer(this, priceType, position)).build(ActivityProjectListActivity.this);
        popWindow.getPopupWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);

        // This later call replaces the mode set just above, so the popup window resizes when the
        // keyboard appears.
        popWindow.getPopupWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    final void showInputDialog(String title,int num) {
        // num 1 is the activity price: decimals, up to 10 characters. num 2 is the stock: digits
        // only, up to 5 characters. Any other value keeps an 8-character limit with TYPE_NULL
        // input.
        InputFilter lengthfilter[] = {new InputFilter.LengthFilter(8)};
        int inputType = InputType.TYPE_NULL;
        if (num==2){
            lengthfilter = new InputFilter[] {
                    new InputFilter.LengthFilter(5)
            };
            inputType = InputType.TYPE_CLASS_NUMBER;
        }else if (num==1){
            lengthfilter = new InputFilter[]{
                    new InputFilter.LengthFilter(10),
            };
            inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
        }

        InputDialog dialog = new InputDialog(this);

        dialog.setTitle(title)
                .setInput(inputType,lengthfilter)
                .setCancelText("取消")
                .setConfirmText("确定")
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onCancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm(EditText inputText) {
                        String inputContent = inputText.getText().toString();
                        // Pads a bare dot at either end before parsing, e.g. "12." becomes "12.0"
                        // and ".5" becomes "0.5".
                        if (inputContent.length()!=0){
                            //最后一位
                            String lastText = inputContent.substring(inputContent.length() - 1);
                            if (lastText.equals(".")){
                                inputContent+="0";
                            }
                            String firstText = inputContent.substring(0, 1);
                            if (firstText.equals(".")){
                                inputContent="0"+inputContent;
                            }
                        }
                        // Empty input counts as 0, so confirming an empty dialog sets every row to
                        // zero.
                        double price=0;
                        if (inputContent.equals("")){
                            price=0;
                        }else {
                            price = Double.parseDouble(inputContent);
                        }

                        // The single value goes to every SKU row. Price mode sets the activity
                        // price; stock mode truncates to int, e.g. 12.9 would become 12.
                        if (num==1){
                            for (int i=0;i<skuAdapter.getData().size();i++){
                                skuAdapter.getData().get(i).setActivityPrice(price);
                            }
                        }else {
                            for (int i=0;i<skuAdapter.getData().size();i++){
                                skuAdapter.getData().get(i).setActivityStorage((int) price);
                            }
                        }
                        // Redraws the whole table, since every row changed.
                        skuAdapter.notifyDataSetChanged();
                        dialog.dismiss();
                    }
                });
        dialog.build().show();
    }

    /**
     * 显示报名操作弹窗。
     *
     * @param item        报名项的数据对象，包含商品信息和价格类型等。
     * @param i           1：报名  2：已报名修改
     * @param position    报名项在列表中的位置。
     */
    public void showReportPopup(ActivityprojectAllowModel.DataBean.ListBean item, int i,int position){
        int price_type = item.getPrice_type();

        // The popup is built before anything else, because the adapters and header views used
        // below are assigned while it is built.
        showPopWindow(position,price_type);
        reportMode=i;
        currentBean=item;
        if (price_type==2){
            // The adapter is detached from skuPopList before fillSkuList clears and refills that
            // list, then rebound to it.
            if (skuAdapter != null) {
                skuAdapter.setNewData(null);
            }
            fillSkuList(item,i);
            skuAdapter.setNewData(skuPopList);
        }else {
            // In bid mode the item's tier list serves both as the tier descriptions and as the
            // adapter rows.
            List<BidManagmentBean> pricelist = item.getPricelist();
            bidAdapter.setTierDescriptions(pricelist);
            bidAdapter.setNewData(pricelist);
        }
        ImageLoader2.loadSizedImage(this, productImage, "https://images.example/", item.getPicurl(), ImageLoader2.SIZE_300);
        productName.setText(item.getProductname());
        marketPriceText.setText("¥ " + AppUtils2.formatPrice(item.getMarketprice()));
        memberPriceText.setText("¥ " + AppUtils2.formatPrice(item.getMemberprice()));
        if (popWindow==null){
            return;
        }
        // This label overrides the one the initializer set from activityId, so the button text
        // follows the mode, e.g. mode 2 shows the save label.
        if (i==1){
            submitButton.setText("报名");
        }else {
            submitButton.setText("保存修改");
        }
        // Shown at the bottom, anchored on popContainer2.
        popWindow.showAsBottom(popContainer2);
    }

    /**
     * Mode 1 builds one row per product SKU with id 0 and full storage as stock. The preset
     * activity price falls back to the shop price when the SKU has none, e.g. price 50 with
     * activityprice 0 gives 50. Mode 2 builds rows from the already enrolled activity SKUs,
     * keeping their id, activity price and stock. It then copies spec values and shop price from
     * the product SKU with the same goods id. If several match, the last one wins; if none match,
     * those two fields are not set.
     */
    private void fillSkuList(ActivityprojectAllowModel.DataBean.ListBean data,int mode) {
        skuPopList.clear();//清空列表

        if (mode==1){//mode==1是报名   2：已报名修改
            //商品SKu列表
            List<ActivityprojectAllowModel.DataBean.ListBean.SkuBean> sku = data.getSku();
            for (int i=0;i<sku.size();i++){
                ActivityprojectAllowModel.DataBean.ListBean.SkuBean skuBean = sku.get(i);
                ActivityprojectSKUPopModel.SkuBean skuBean1 = new ActivityprojectSKUPopModel.SkuBean();
                skuBean1.setId(0);
                skuBean1.setActivityPrice(skuBean.getActivityprice() == 0 ? skuBean.getPrice() : skuBean.getActivityprice());
                skuBean1.setActivityStorage(skuBean.getStorage());
                skuBean1.setGoods_Id(skuBean.getGood_id());
                skuBean1.setSpec_values(skuBean.getSpec_values());
                skuBean1.setPrice(skuBean.getPrice());
                skuPopList.add(skuBean1);
            }
        }else {
            //活动SKU列表
            List<ActivityprojectAllowModel.DataBean.ListBean.ActivitySkuBean> activity_sku = data.getActivity_sku();
            //商品SKu列表
            List<ActivityprojectAllowModel.DataBean.ListBean.SkuBean> sku = data.getSku();
            for (int i=0;i<activity_sku.size();i++){
                ActivityprojectAllowModel.DataBean.ListBean.ActivitySkuBean skuBean = activity_sku.get(i);
                ActivityprojectSKUPopModel.SkuBean skuBean1 = new ActivityprojectSKUPopModel.SkuBean();
                skuBean1.setId(skuBean.getID());
                skuBean1.setActivityPrice(skuBean.getActivityPrice());
                skuBean1.setActivityStorage(skuBean.getActivityStorage());
                skuBean1.setGoods_Id(skuBean.getGoods_Id());
                for (int j = 0; j < sku.size(); j++) {
                    if (sku.get(j).getGood_id()==skuBean.getGoods_Id()){
                        skuBean1.setSpec_values(sku.get(j).getSpec_values());
                        skuBean1.setPrice(sku.get(j).getPrice());
                    }
                }
                skuPopList.add(skuBean1);
            }
        }
    }

    /**
     * Re-runs the enrol tab's search with the current box text, so that tab reloads with the
     * active filter.
     */
    public void refreshAllowList() {
        if (allowFragment != null) {
            String query = searchEditText.getText().toString();
            allowFragment.searchKeyword(query);
        }
    }

    /**
     * Pushes one query to both tabs; each fragment does its own filtering.
     */
    public void filterLists(String query) {
        if (allowFragment != null) {
            allowFragment.searchKeyword(query);
        }
        if (notAllowFragment != null) {
            notAllowFragment.searchKeyword(query);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


    /**
     * Builds the enrol or edit request from currentBean. For price type 2 every row is checked
     * first, and the first failing row shows a toast and stops the submit.
     */
    public void submitReport(int position) {
        ActivityprojectSKUPopModel req = new ActivityprojectSKUPopModel();

        if (currentBean.getPrice_type()==2) {
            //指定
            List<ActivityprojectSKUPopModel.SkuBean> adapterData = skuAdapter.getData();
            for (int i=0;i<adapterData.size();i++){
                double activityPrice = adapterData.get(i).getActivityPrice();
                double zhekouPrice = adapterData.get(i).getPrice();
                // When activityType is above 1, the ceiling is shop price × discount / 10, e.g.
                // 100 × 8 / 10 = 80: 80 passes and 80.01 fails. Otherwise the check is strict, so
                // an activity price of 100 against a shop price of 100 fails.
                if (activityType>1){
                    double zhekou = zhekouPrice * discount / 10;
                    if (activityPrice>zhekou){
                        ToastUtils.showToast("活动价不得高于"+AppUtils2.formatPrice(zhekou)+"元（店铺价的"+AppUtils2.formatPrice(discount)+"折）");
                        return;
                    }
                }else {
                    if (activityPrice>=zhekouPrice){
                        ToastUtils.showToast("活动价不能高于店铺价");
                        return;
                    }
                }
            }
            req.setSku(adapterData);
        }else {
            //竞价
            req.setPrice_type(currentBean.getPrice_type());
            req.setPricelist(currentBean.getPricelist());
            fillSkuList(currentBean,reportMode);
            req.setSku(skuPopList);
        }

        req.setActivityId(activityId);
        // An edit sends the existing activity product id; a new enrolment sends 0.
        if (reportMode==2){
            req.setActivityProductsId(currentBean.getActivityProductsId());
        }else {
            req.setActivityProductsId(0);
        }
        req.setProductid(currentBean.getId());
        req.setShopId(UserPrefs.getShopId());

        LogUtils.logLongMessage("提交报名数据","req:"+new Gson().toJson(req));
        // loadingDialog is inherited from BaseActivity and is dismissed in both callbacks.
        loadingDialog.show();
        // The request goes as one form parameter "req" holding fastjson output; the Gson string
        // above is used only for the log.
        OkHttpUtils.post().url(ApiUrls.ENROL_ACTIVITY_PRODUCTS)
                .addParams("req", JSON.toJSONString(req))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                        ToastUtils2.showToast(ActivityProjectListActivity.this,"网络异常，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        loadingDialog.dismiss();
                        LogUtils.logLongMessage("活动报名 - 编辑", "response:" + response);
                        try {
                            JSONObject obj = new JSONObject(response);
                            // On code 0 the popup is closed. A new enrolment also removes the row
                            // at position from the enrol tab and reloads the enrolled tab with the
                            // current search; an edit reloads only the enrolled tab.
                            if (obj.getInt("code") == 0) {
                                CommonPopWindow.dismiss();
                                if (reportMode==1){
                                    //刷新可报名列表
                                    if (allowFragment != null) {
                                        allowFragment.removeItem(position);
                                    }
                                    //刷新已报名列表
                                    if (notAllowFragment != null) {
                                        notAllowFragment.searchKeyword(searchEditText.getText().toString());
                                    }
                                }else {
                                    //刷新已报名列表
                                    if (notAllowFragment != null) {
                                        notAllowFragment.searchKeyword(searchEditText.getText().toString());
                                    }
                                }

                            }
                            // errmsg is shown for success and failure alike. A missing code or
                            // errmsg, or a body that is not JSON, lands in the catch and shows a
                            // server error toast.
                            String message = obj.getString("errmsg");
                            ToastUtils2.showToast(ActivityProjectListActivity.this,message);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            ToastUtils2.showToast(ActivityProjectListActivity.this,"服务器异常");
                        }
                    }
                });
    }

    /**
     * Stores the price type and list position given at build time, and fills in the activity's
     * popup fields. It acts only when the layout id is dialog_diancai.
     */
    class PopupChildViewInitializer implements CommonPopWindow.ViewClickListener {
        final ActivityProjectListActivity activity;
        final int priceType;
        final int position;

        PopupChildViewInitializer(ActivityProjectListActivity activity, int priceType, int position) {
            this.activity = activity;
            this.priceType = priceType;
            this.position = position;
        }

        @Override
        public void getChildView(PopupWindow popupWindow, View contentView, int layoutResId) {
            if (layoutResId== R.layout.dialog_diancai) {
                activity.productImage = contentView.findViewById(R.id.iv);
                activity.productName = contentView.findViewById(R.id.tv_title);
                activity.marketPriceText = contentView.findViewById(R.id.tv_dikou);
                activity.memberPriceText = contentView.findViewById(R.id.tv_vip_price);
                activity.keyboardLayout = contentView.findViewById(R.id.keyboardLayout);
                // Gives the keyboard layout a listener that does nothing on keyboard changes.
                activity.keyboardLayout.setKeyboardListener(new KeyboardStateListener(this));
                RecyclerView rv = contentView.findViewById(R.id.rv);
                rv.setLayoutManager(new LinearLayoutManager(activity));

                // Price type 2 gets an editable table over skuPopList, with the activity passed to
                // the adapter.
                if (priceType==2){
                    rv.setBackgroundResource(2131034112);
                    //若是指定则显示sku列表
                    activity.skuAdapter = new ActivityProjectSkuAdapter(R.layout.item_projectlist, activity.skuPopList,activity);
                    rv.setAdapter(activity.skuAdapter);

                    // Taps on a row's price or stock cell open the bulk input dialog.
                    activity.skuAdapter.setOnItemChildClickListener(new SkuChildClickListener(this));
                }else {
                    rv.setBackgroundResource(R.color.white);
                    //竞价阶梯
                    activity.bidAdapter = new BidManagmentAdapter(null, false, true);
                    rv.addItemDecoration(new SpaceItemDecoration(QMUIDisplayHelper.dp2px(activity, 10), activity.bidAdapter.getHeaderLayoutCount(), true, 0));
                    rv.setAdapter(activity.bidAdapter);
                    activity.bidAdapter.bindToRecyclerView(rv);

                }
                activity.submitButton = contentView.findViewById(R.id.tv_submit);
                // Set from activityId here, then set again from reportMode by showReportPopup
                // before the popup appears.
                if (activity.activityId!=0){
                    activity.submitButton.setText("保存修改");
                }else {
                    activity.submitButton.setText("报名");
                }
                // Both listeners capture this initializer, so submit uses the position passed when
                // the popup was built.
                contentView.findViewById(R.id.tv_submit).setOnClickListener(new SubmitClickListener(this));
                contentView.findViewById(R.id.iv_close).setOnClickListener(new CloseClickListener(this));
            }
        }
    }

    class SubmitClickListener implements View.OnClickListener {
        final PopupChildViewInitializer initializer;

        SubmitClickListener(PopupChildViewInitializer initializer) {
            this.initializer = initializer;
        }

        @Override
        public void onClick(View view) {
            // The position is used only after a successful new enrolment, to remove that row from
            // the enrol tab.
            initializer.activity.submitReport(initializer.position);
        }
    }

    class CloseClickListener implements View.OnClickListener {
        final PopupChildViewInitializer initializer;

        CloseClickListener(PopupChildViewInitializer initializer) {
            this.initializer = initializer;
        }

        @Override
        public void onClick(View view) {
            // The keyboard is hidden before the popup closes.
            ClipboardUtils.hideKeyboard(initializer.activity,view);
            CommonPopWindow.dismiss();
        }
    }

class KeyboardStateListener implements KeyboardLayout.KeyboardLayoutListener {
        final PopupChildViewInitializer initializer;

        KeyboardStateListener(PopupChildViewInitializer initializer) {
            this.initializer = initializer;
        }

        @Override
        public void onKeyboardStateChanged(boolean isVisible, int keyboardHeight) {

        }
    }

    /**
     * cl_2 opens the price dialog (mode 1) and cl_3 the stock dialog (mode 2). The tapped row
     * position is not used, so the entered value is applied to every row; other child ids are
     * ignored.
     */
    class SkuChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
        final PopupChildViewInitializer initializer;

        SkuChildClickListener(PopupChildViewInitializer initializer) {
            this.initializer = initializer;
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            switch (view.getId()) {
                case R.id.cl_2:
                    initializer.activity.showInputDialog("请输入活动价",1);
                    break;
                case R.id.cl_3:
                    initializer.activity.showInputDialog("请输入库存",2);
                    break;
            }
        }
    }
}
