/*
 * Shows one tab of a shop's group-buy products as a paged, pull-to-refresh list, and lets the shop
 * sign a product up, edit its SKU prices and stock, or cancel it. The tab position passed to
 * newInstance decides which presenter list call requestGroupList makes. Refresh, load-more and
 * EventBus events set the shared page and keyWord fields before calling requestGroupList, and
 * showGroupBooking or showGroupBookingDetail merges each reply into the adapter. Tapping sign-up
 * or edit builds a popup whose listener fills the fragment's view fields and SKU adapter, then
 * showSkuPopup turns the product's SKUs into editable entries. submitSignUp checks those entries
 * and sends them as JSON; a success callback removes the tapped row and posts an event that makes
 * the tab with the matching position reload page 1.
 */
package com.lorvenor.chapifa.me;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.presenter.GroupBookingPresenter;
import com.lorvenor.chapifa.view.GroupBookingView;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.ActivityprojectSKUPopModel;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.GroupBookListBean;
import com.lorvenor.chapifa.bean.GroupBookingBean;
import com.lorvenor.chapifa.bean.GroupOrderSubmitBean;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.bean.OrderSubmitPreviewBean;
import com.lorvenor.chapifa.bean.PintuanDetailBean;
import com.lorvenor.chapifa.bean.StrictRecommendBean;
import com.lorvenor.chapifa.common.adapter.ActivityProjectSkuAdapter;
import com.lorvenor.chapifa.common.adapter.GroupBookIngAdapter;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.InputDialog;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.view.CommonPopWindow;
import com.lorvenor.chapifa.common.view.CustomDialog;
import com.lorvenor.chapifa.home.ProductdetailsActivity;
import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.shehuan.niv.NiceImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;
import android.widget.PopupWindow;
import com.lorvenor.chapifa.common.utils.ClipboardUtils;

public class GroupBookingFragment extends BaseFragment implements GroupBookingView {

    /**
     * 1-based page number, sent as a string. Load-more raises it before the request, failLoadMore
     * lowers it again on failure, and refresh or event reloads put it back to 1.
     */
    private int page = 1;

    /**
     * Fixed page size, sent unchanged with every list request.
     */
    private String pageSize = "20";

    /**
     * Search keyword sent with every list request. Only the "refresh_common_regist_list" event
     * changes it, so the other reloads keep the last keyword.
     */
    private String keyWord = "";

    private GroupBookingPresenter presenter;

    private SmartRefreshLayout refreshLayout;
    private View emptyView;
    private GroupBookIngAdapter adapter;
    /**
     * 标签页位置，由 newInstance 传入
     */
    private int position;

    /**
     * Adapter index of the row whose child view was tapped last. removeClickedItem removes this
     * index after a successful action, so it must still point at the same row when the response
     * arrives.
     */
    private int clickedPosition;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_group_booking;
    }

    @Override
    protected void initViews(View root) {
        // Registration is paired with the unregister in onDestroy.
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        Bundle arguments = getArguments();
        // Expects the bundle set by newInstance. Position 0 lists through joinGroupBooking, any
        // other value through createGroupBooking.
        position = arguments.getInt("position");
        presenter = new GroupBookingPresenter(this);
        refreshLayout = root.findViewById(R.id.srl_refresh);
        ClassicsHeader header = new ClassicsHeader(getContext()).setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        header.setAccentColor(getResources().getColor(R.color.cl_white));
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 makes showGroupBooking replace the data instead of appending to it.
                page = 1;
                requestGroupList();
            }
        });
        // Inflated once and reused whenever page 1 comes back empty or removals leave the list
        // empty.
        emptyView = getLayoutInflater().inflate(R.layout.view_empty, null);
        RecyclerView recyclerView = root.findViewById(R.id.rv_group_booking);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setHasFixedSize(true);
        adapter = new GroupBookIngAdapter(getContext());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter2, View view, int position) {
                // Reads from the fragment's typed adapter field instead of the callback parameter,
                // so no cast is needed.
                GroupBookingBean.ListBean listBean = adapter.getData().get(position);
                Intent toProductDetail = new Intent(getActivity(), ProductdetailsActivity.class);
                toProductDetail.putExtra("id", listBean.getId());
                toProductDetail.putExtra("adordersn", listBean.getAdordersn());
                startActivity(toProductDetail);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                GroupBookingBean.ListBean groupItem = (GroupBookingBean.ListBean) adapter.getData().get(position);
                // Stored before the switch so that a later success callback removes this row.
                clickedPosition = position;
                switch (view.getId()) {
                    case R.id.grouppurchase_tv_tucancount:   //取消报名
                        loadingDialog.show();
                        // Both ids go to the presenter as strings. The loading dialog is shown
                        // before the request.
                        presenter.cancelGroupBooking(groupItem.getActivityProductsId() + "", UserPrefs.getShopId() + "");
                        break;
                    case R.id.grouppurchase_button:    //编辑sku
                        // Mode 1 edits the product's existing activity SKUs; mode 0 below starts
                        // from its plain SKUs.
                        showSkuPopup(groupItem, 1);
                        break;
                    case R.id.ll_grouppurchase:  //拼团报名
                        showSkuPopup(groupItem, 0);
                        break;
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is raised before the request. If the reply fails, failLoadMore steps it
                // back, so a retry asks for the same page again.
                page = page + 1;
                requestGroupList();
            }
        }, recyclerView);
    }

    /**
     * Stores the tab position in the arguments bundle, which initViews reads back.
     */
    public static GroupBookingFragment newInstance(int position) {
        GroupBookingFragment fragment = new GroupBookingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void renfreshData(MessageEvent messageEvent) {
        // The common refresh event stores its keyword and reloads this tab whatever its position.
        // The other two events reload page 1 only in the tab whose position matches, keeping the
        // current keyword.
        if (messageEvent.getType().equals("refresh_common_regist_list")) {
            keyWord = messageEvent.getKeyWord();
            page = 1;
            requestGroupList();
        } else if (messageEvent.getType().equals("refresh_regist_list")) {
            if (position == 0) {
                page = 1;
                presenter.joinGroupBooking(UserPrefs.getShopId() + "", keyWord, page + "", pageSize);
            }
        } else if (messageEvent.getType().equals("refresh_unregist_list")) {
            if (position == 1) {
                page = 1;
                presenter.createGroupBooking(UserPrefs.getShopId() + "", keyWord, page + "", pageSize);
            }
        }
    }

    /**
     * 加载惰性数据
     */
    @Override
    protected void lazyLoad() {
        // Loads the first list page, using the current page value, behind the loading dialog.
        super.lazyLoad();
        loadingDialog.show();
        requestGroupList();
    }

    /**
     * Chooses the listing by tab position and sends the shop id, keyword, page and page size as
     * strings.
     */
    private void requestGroupList() {
        if (position == 0) {
            presenter.joinGroupBooking(UserPrefs.getShopId() + "", keyWord, page + "", pageSize);
        } else {
            presenter.createGroupBooking(UserPrefs.getShopId() + "", keyWord, page + "", pageSize);
        }
    }


    /**
     * 报名sku的适配器
     */
    ActivityProjectSkuAdapter skuAdapter;
    /**
     * Rebuilt on every showSkuPopup call, so it holds the most recent popup; the close button
     * dismisses this instance.
     */
    CommonPopWindow popWindow;

    /**
     * These popup views are null until SignUpPopupListener.getChildView assigns them while the
     * popup is built.
     */
    TextView submitButton;
    NiceImageView productImage;
    TextView productNameView;
    TextView marketPriceView;
    TextView memberPriceView;
    private CustomDialog dialog;

    /**
     * The same list instance is handed to the SKU adapter in getChildView. showSkuPopup clears and
     * refills it each time the popup opens.
     */
    List<ActivityprojectSKUPopModel.SkuBean> skuList = new ArrayList<>();


    /**
     * 显示活动商品sku弹窗
     *
     * @param listBean
     */
    public void showSkuPopup(GroupBookingBean.ListBean listBean, int position) {
        // The popup is built first so that its child-view callback has created skuAdapter and the
        // views used below. In this method, position is the mode argument, not the tab field.
        showSignUpPopWindow(listBean, position);
        //封装活动商品sku
        skuList.clear();
        if (position == 0) {    //报名
            List<GroupBookingBean.ListBean.SkuBean> sku = listBean.getSku(); //sku
            for (int i = 0; i < sku.size(); i++) {   //循环遍历拿到sku
                GroupBookingBean.ListBean.SkuBean skuBean = sku.get(i);
                //拼单数据
                ActivityprojectSKUPopModel.SkuBean bean = new ActivityprojectSKUPopModel.SkuBean();
                // New sign-ups use id 0, whereas edit mode copies the existing activity SKU's ID.
                bean.setId(0);
                // A zero activity price falls back to the regular price: activityprice 0 with
                // price 59.9 gives 59.9, and activityprice 45 gives 45. An entry left at the
                // fallback equals its price, so submitSignUp rejects it until a lower price is
                // entered.
                bean.setActivityPrice(skuBean.getActivityprice() == 0 ? skuBean.getPrice() : skuBean.getActivityprice());
                bean.setActivityStorage(skuBean.getStorage());
                bean.setGoods_Id(skuBean.getGood_id());
                bean.setSpec_values(skuBean.getSpec_values());
                bean.setPrice(skuBean.getPrice());
                skuList.add(bean);
            }
        } else {  //修改
            //获取sku
            List<GroupBookingBean.ListBean.ActivitySkuBean> activity_sku = listBean.getActivity_sku(); //sku
            //拿到商品规格sku，用来显示商品信息
            List<GroupBookingBean.ListBean.SkuBean> sku = listBean.getSku();

            // Each activity SKU keeps its saved price and stock; its spec text and regular price
            // come from the matching product SKU.
            for (int i = 0; i < activity_sku.size(); i++) {   //循环遍历拿到sku
                GroupBookingBean.ListBean.ActivitySkuBean skuBean = activity_sku.get(i);
                //拼单数据
                ActivityprojectSKUPopModel.SkuBean bean = new ActivityprojectSKUPopModel.SkuBean();
                bean.setId(skuBean.getID());
                bean.setActivityPrice(skuBean.getActivityPrice());
                bean.setActivityStorage(skuBean.getActivityStorage());
                bean.setGoods_Id(skuBean.getGoods_Id());
                //拼接具体规格的sku
                for (int j = 0; j < sku.size(); j++) {
                    // Product SKUs are matched by goods id. If several match, the last one wins;
                    // if none match, spec and price are not set.
                    if ((sku.get(j).getGood_id() == skuBean.getGoods_Id())) {
                        bean.setSpec_values(sku.get(j).getSpec_values());
                        bean.setPrice(sku.get(j).getPrice());
                    }
                }
                skuList.add(bean);
            }
        }

        // Passes the same list the adapter was built with, so the adapter shows the refilled
        // entries.
        skuAdapter.setNewData(skuList);
        //商品图片加载
        ImageLoader3.loadImageOrGif(getContext(), UrlUtils.toImageUrl(listBean.getPicurl(), Constants.IMAGE_100_URL), productImage);
        //商品信息
        productNameView.setText(listBean.getProductname());
        //市场价
        marketPriceView.setText("¥ " + AppUtils2.formatPrice(listBean.getMarketprice()));
        //会员价
        memberPriceView.setText("¥ " + AppUtils2.formatPrice(listBean.getMemberprice()));
        // With no popup, the button label and showAtLocation are skipped.
        if (popWindow == null) return;
        if (position == 1) {
            submitButton.setText("保存修改");
        } else {
            submitButton.setText("报名");
        }
        // Anchored to the refresh layout and shown at the bottom, centred horizontally.
        popWindow.showAtLocation(refreshLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 提交报名，position 为 0 时是报名，为 1 时是保存修改
     */
    void submitSignUp(GroupBookingBean.ListBean bean, int position) {
        // Reads the adapter's entries, which hold any price or stock typed into showInputDialog.
        List<ActivityprojectSKUPopModel.SkuBean> skuList = skuAdapter.getData();
        //报名时，拼团价格要低于零售价
        for (int i = 0; i < skuList.size(); i++) {
            // Stops at the first SKU whose group price is not below its regular price, without
            // sending anything. For example, 50 against 50 is rejected, and 49.9 against 50
            // passes.
            if (skuList.get(i).getActivityPrice() >= skuList.get(i).getPrice()) {
                ToastUtils.showToast("拼团价不能高于店铺价");
                return;
            }
        }
        ActivityprojectSKUPopModel activityprojectSKUPopModel = new ActivityprojectSKUPopModel();
        activityprojectSKUPopModel.setSku(skuList);
        //已经报名的拼团id传
        if (position == 1) {
            // Editing sends the existing activity product id; a new sign-up sends 0.
            activityprojectSKUPopModel.setActivityProductsId(bean.getActivityProductsId());
        } else {
            activityprojectSKUPopModel.setActivityProductsId(0);
        }
        activityprojectSKUPopModel.setProductid(bean.getId());
        activityprojectSKUPopModel.setShopId(UserPrefs.getShopId());
        // The whole model (SKUs, activity product id, product id and shop id) goes to the
        // presenter as one JSON string, which is also logged.
        String req = new Gson().toJson(activityprojectSKUPopModel);
        LogUtils.logLongMessage("报名", "req：" + req);
        loadingDialog.show();
        presenter.loadPintuanStatus(req);
    }

    /**
     * 点击显示sku的弹窗
     *
     * @param listBean 商品
     * @param mode     1 修改，其他为报名
     */
    @SuppressLint("WrongConstant")
    private void showSignUpPopWindow(GroupBookingBean.ListBean listBean, int mode) {
        // A new popup is built on each call. Its listener captures this product and mode, so the
        // submit button acts on the product that was tapped.
        popWindow = CommonPopWindow.newBuilder()
                .setView(R.layout.pop_project_sku)
                .setAnimationStyle(R.style.pop_top_to_bottom)
                .setBackgroundDrawable(new BitmapDrawable())
                .setSize(LinearLayout.LayoutParams.MATCH_PARENT, com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 400))
                .setBackgroundDarkEnable(true)
                .setBackgroundAlpha(0.8f)
                .setOutsideTouchable(true)
                .setFocusable(true)
                .setAnimationStyle(R.style.CustomPopWindowStyle)
                .setViewOnClickListener(new SignUpPopupListener(this, mode, listBean))
                .build(getContext());
        popWindow.getPopupWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        // The popup window resizes when the soft keyboard appears.
        popWindow.getPopupWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }


    /**
     * 显示输入框
     *
     * @param title 标题
     * @param type  1 拼团价    2 库存
     */
    void showInputDialog(String title, int type) {
        // Type 1 (price) allows up to 10 characters with decimals, and type 2 (stock) up to 5
        // digits. Any other type keeps an 8-character limit with TYPE_NULL.
        int inputType = InputType.TYPE_NULL;  //默认
        InputFilter[] filters = {new InputFilter.LengthFilter(8)};
        if (type == 2) {   //库存
            filters = new InputFilter[]{new InputFilter.LengthFilter(5)};
            inputType = InputType.TYPE_CLASS_NUMBER;
        } else if (type == 1) {  //拼团价
            filters = new InputFilter[]{new InputFilter.LengthFilter(10)};
            inputType = InputType.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL;
        }
        InputDialog inputDialog = new InputDialog(getContext());
        inputDialog.setTitle(title)
                .setInputType(inputType, filters)
                .setCancelText("取消")
                .setConfirmText("确定")
                .setListener(new InputDialog.InputDialogListener() {
                    @Override
                    public void onCancel() {
                        inputDialog.dismiss();
                    }

                    @Override
                    public void onConfirm(EditText editText) {
                        String money_price = editText.getText().toString();

                        // Completes a bare decimal point: "12." becomes "12.0", ".5" becomes
                        // "0.5", and "." becomes ".0" and then "0.0".
                        if (money_price.length() != 0) {
                            if (money_price.substring(money_price.length() - 1).equals(".")) {
                                money_price += "0";
                            }
                            if (money_price.substring(0, 1).equals(".")) {
                                money_price = "0" + money_price;
                            }
                        }
                        double price = 0;
                        // An empty entry counts as 0.
                        if (money_price.equals("")) {
                            price = 0;
                        } else {
                            price = Double.parseDouble(money_price);
                        }
                        // The value is written to every SKU in the popup, not only the tapped row.
                        if (type == 1) {
                            for (int i = 0; i < skuAdapter.getData().size(); i++) {
                                skuAdapter.getData().get(i).setActivityPrice(price);
                            }
                        } else {
                            for (int i = 0; i < skuAdapter.getData().size(); i++) {
                                // Stock is truncated to an int, so 7.9 would become 7.
                                skuAdapter.getData().get(i).setActivityStorage((int) price);
                            }
                        }

                        // Redraws the rows so the new values show before the dialog closes.
                        skuAdapter.notifyDataSetChanged();
                        inputDialog.dismiss();
                    }
                });
        inputDialog.build().show();
    }


    @Override
    protected int getLoadingViewId() {
        return 0;
    }


    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();
        // Ends the pull-to-refresh animation whenever the presenter reports that loading has
        // finished.
        refreshLayout.finishRefresh();
    }

    @Override
    public void showGroupBooking(BaseResponse<GroupBookingBean> response) {
        // Code 0 means success. A null data field fails any pending load-more and returns.
        if (response.getCode() == 0) {
            GroupBookingBean data = response.getData();
            if (data == null) {
                failLoadMore();
                return;
            }
            List<GroupBookingBean.ListBean> list = data.getList();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    // Rows get item type position + 1, so tab 0 rows are type 1 and tab 1 rows are
                    // type 2.
                    list.get(i).setItemType(position + 1);
                }
                // Page 1 replaces the adapter data and later pages append to it; loadMoreComplete
                // lets the next load-more fire.
                if (page == 1) {
                    adapter.setNewData(list);
                } else {
                    adapter.addData(list);
                }
                adapter.loadMoreComplete();
            } else if (page == 1) {
                adapter.setNewData(null);
                adapter.setEmptyView(emptyView);
            } else {
                adapter.loadMoreEnd();
            }
        } else {
            // On a non-zero code, any load-more page is rolled back and the server message is
            // shown.
            failLoadMore();
            ToastUtils.showToast(response.getMsg());
        }
    }

    /**
     * The rollback happens only above page 1, so a failed first page keeps page 1. For example, if
     * page 3 fails, page drops to 2, and the next load-more asks for 3 again.
     */
    private void failLoadMore() {
        if (page > 1) {
            page--;
            adapter.loadMoreFail();
        }
    }

    @Override
    public void showGroupBookingDetail(BaseResponse<GroupBookingBean> response) {
        // Handled the same way as showGroupBooking: success merges by page, and failure rolls back
        // the load-more.
        if (response.getCode() == 0) {
            GroupBookingBean data = response.getData();
            if (data == null) {
                failLoadMore();
                return;
            }
            List<GroupBookingBean.ListBean> list = data.getList();
            if (list != null && list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setItemType(position + 1);
                }
                if (page == 1) {
                    adapter.setNewData(list);
                } else {
                    adapter.addData(list);
                }
                adapter.loadMoreComplete();
            } else if (page == 1) {
                adapter.setNewData(null);
                adapter.setEmptyView(emptyView);
            } else {
                adapter.loadMoreEnd();
            }
        } else {
            failLoadMore();
            ToastUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void showGroupBookList(BaseResponse<List<GroupBookListBean>> response) {

    }

    @Override
    public void showStrictRecommend(BaseResponse<List<StrictRecommendBean>> response) {

    }

    @Override
    public void showPintuanDetail(BaseResponse<PintuanDetailBean> response) {

    }

    @Override
    public void showOrderSubmitPreview(BaseResponse<OrderSubmitPreviewBean> response) {

    }

    @Override
    public void showGroupOrderSubmit(BaseResponse<GroupOrderSubmitBean> response) {

    }

    @Override
    public void onGroupBookActionResult(BaseResponse<BaseBean> response) {
        // On code 0, the tapped row is removed, an empty-keyword "refresh_unregist_list" event
        // reloads page 1 of the position-1 tab, and the popup closes. Code 2 opens the upgrade
        // dialog, and any other code shows the message.
        if (response.getCode() == 0) {
            removeClickedItem();
            MessageEvent event = new MessageEvent("refresh_unregist_list");
            event.setKeyWord("");
            org.greenrobot.eventbus.EventBus.getDefault().post(event);
            if (popWindow != null) {
                popWindow.dismiss();
            }
        } else if (response.getCode() == 2) {
            showUpgradeDialog(response.getMsg());
        } else {
            ToastUtils.showToast(response.getMsg());
        }
    }

    @Override
    public void onGroupActionResult(BaseResponse<BaseBean> response) {
        // On success, the tapped row is removed and "refresh_regist_list" reloads page 1 of the
        // position-0 tab. The server message is shown whatever the code.
        if (response.getCode() == 0) {
            removeClickedItem();
            MessageEvent event = new MessageEvent("refresh_regist_list");
            event.setKeyWord("");
            org.greenrobot.eventbus.EventBus.getDefault().post(event);
            if (popWindow != null) {
                popWindow.dismiss();
            }
        }
        ToastUtils.showToast(response.getMsg());
    }

    private void showUpgradeDialog(String msg) {
        // The dialog is built the first time and reused. Its message and button listener are set
        // again on every call.
        if (dialog == null) {
            CustomDialog.Builder builder = new CustomDialog.Builder(getContext())
                    .view(R.layout.dialog_upgrade)
                    .heightpx(ViewGroup.LayoutParams.WRAP_CONTENT)
                    .widthdp(260)
                    .cancelTouchout(true);
            dialog = new CustomDialog(builder, R.style.Dialog);
        }
        dialog.show();
        TextView tvMsg = dialog.findViewById(R.id.tv_content);
        // A null or empty message leaves the text blank.
        tvMsg.setText(TextUtils.isEmpty(msg) ? "" : msg);
        QMUIRoundButton toUpgradeBtn = dialog.findViewById(R.id.btn_to_upgrade);
        toUpgradeBtn.setChangeAlphaWhenPress(true);
        toUpgradeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the upgrade screen, then closes the dialog.
                startActivity(Store2UpgradeActivity.createIntent(getContext(), "店铺升级", 0));
                dialog.dismiss();
            }
        });
    }

    /**
     * 移除点击的item
     */
    private void removeClickedItem() {
        // Depends on clickedPosition still matching the row. When the list becomes empty, the
        // empty view is shown.
        adapter.remove(clickedPosition);
        if (adapter.getData().size() == 0) {
            adapter.setEmptyView(emptyView);
        }
    }

/**
 * 弹窗的子view点击事件处理者
 */
class SignUpPopupListener implements CommonPopWindow.ViewClickListener {

    /**
     * 1修改
     */
    final int mode;
    /**
     * The product whose popup this listener serves; the submit button sends it.
     */
    final GroupBookingBean.ListBean bean;

    /**
     * Gives the nested listeners access to the fragment's popup views, adapter and methods.
     */
    public final GroupBookingFragment fragment;

    SignUpPopupListener(GroupBookingFragment fragment, int mode, GroupBookingBean.ListBean listBean) {
        this.fragment = fragment;
        this.mode = mode;
        this.bean = listBean;
    }


    @Override
    public void getChildView(PopupWindow popupWindow, View view, int layoutResId) {
        switch (layoutResId) {
            case R.layout.pop_project_sku:
                fragment.productImage = view.findViewById(R.id.niv_product_picurl); //商品图片
                fragment.productNameView = view.findViewById(R.id.tv_project_name); //商品名字
                fragment.marketPriceView = view.findViewById(R.id.tv_overline_prices);   //商品市场价
                fragment.memberPriceView = view.findViewById(R.id.tv_product_memberprice); //会员价
                RecyclerView skuRecycle = view.findViewById(R.id.rv_sku);
                skuRecycle.setLayoutManager(new LinearLayoutManager(fragment.getContext()));
                // The adapter wraps the fragment's shared skuList, so refilling that list in
                // showSkuPopup reaches it.
                fragment.skuAdapter = new ActivityProjectSkuAdapter(R.layout.item_project_sku, fragment.skuList, fragment.getContext());
                fragment.submitButton = view.findViewById(R.id.tv_sign_up);
                skuRecycle.setAdapter(fragment.skuAdapter);
                // Tapping a row's price or stock field opens the input dialog through
                // SkuItemChildClickListener.
                fragment.skuAdapter.setOnItemChildClickListener(new SkuItemChildClickListener(this));
                //提交报名
                if (mode == 1) {
                    fragment.submitButton.setText("保存修改");
                } else {
                    fragment.submitButton.setText("报名");
                }
                // Submitting uses the product and mode captured when this popup was built.
                view.findViewById(R.id.tv_sign_up).setOnClickListener(new SignUpClickListener(this));
                //关闭弹窗
                view.findViewById(R.id.img_close_pop).setOnClickListener(new PopupCloseClickListener(this));
                break;
        }
    }
}

/**
 * 报名按钮提交
 */
class SignUpClickListener implements View.OnClickListener {
    /**
     * Holds the popup listener that carries the fragment, product and mode.
     */
    private final SignUpPopupListener listener;

    SignUpClickListener(SignUpPopupListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // 0 signs the product up and 1 saves edits, as described for submitSignUp.
        listener.fragment.submitSignUp(listener.bean, listener.mode);
    }
}

/**
 * 关闭弹窗
 */
class PopupCloseClickListener implements View.OnClickListener {
    private final SignUpPopupListener listener;

    PopupCloseClickListener(SignUpPopupListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // The keyboard is hidden before the popup closes.
        ClipboardUtils.hideKeyboard(listener.fragment.getContext(), view);
        // Closes the fragment's current popup, which is the most recently built one.
        listener.fragment.popWindow.dismiss();
    }
}

/**
 * sku价格设置
 */
class SkuItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    private final SignUpPopupListener listener;

    SkuItemChildClickListener(SignUpPopupListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // cl_2 asks for a group price and cl_3 for stock. The tapped position is ignored because
        // the entered value goes to every SKU.
        switch (view.getId()) {
            case R.id.cl_2:    //拼团价格设置
                listener.fragment.showInputDialog("请输入拼团价", 1);
                break;
            case R.id.cl_3:  //库存设置
                listener.fragment.showInputDialog("请输入库存", 2);
                break;
            default:
                break;
        }
    }
}
}
