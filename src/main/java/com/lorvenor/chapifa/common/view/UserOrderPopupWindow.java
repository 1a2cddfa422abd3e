/*
 * Shows a bottom popup that lists the user's orders for one shop, with keyword search and paged
 * loading. The constructor builds the popup. The builder's child-view callback runs initView,
 * which wires the list, search box and buttons, creates the loading dialog and presenter, and
 * requests page 1. Every request goes through OrderPresenter2.loadUserOrders with the current
 * keyword and page. The presenter answers through userorderlist, which replaces or appends data
 * depending on page. Taps on an item's button are forwarded, along with the popup, to the listener
 * set through setOnItemClickListener.
 */
package com.lorvenor.chapifa.common.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.presenter.OrderPresenter2;
import com.lorvenor.chapifa.view.UserOrderView;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.UserOrderBean;
import com.lorvenor.chapifa.common.adapter.UserOrderAdapter;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.me.OrderDetailsActivity;

import java.util.List;

public class UserOrderPopupWindow implements  UserOrderView, View.OnClickListener {

    private CommonPopWindow orderPop;
    private UserOrderAdapter userOrderAdapter;
    private EditText editOrderSearch;
    /**
     * The shop whose orders are requested; it is fixed for the popup's lifetime.
     */
    private String shopid="";
    private String text="";
    /**
     * The page of the last request, starting at 1. Every new search resets it to 1, and
     * userorderlist reads it to choose between replacing and appending.
     */
    private int page=1;
    /**
     * Sent with every request, including load-more pages, so paging stays within the current
     * search.
     */
    private String keyword="";
    private Context context;
    private OrderPresenter2 userOrderPre;

    public UserOrderPopupWindow(Context context, String shopid){
        this.context=context;
        this.shopid=shopid;
        orderPop = CommonPopWindow.newBuilder()
                .setView(R.layout.popup_order)
                .setAnimationStyle(R.style.popwindow_anim_style)
                .setBackgroundDrawable(new BitmapDrawable())
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackgroundDarkEnable(true)
                .setBackgroundAlpha(0.8f)
                .setAnimationStyle(R.style.main_menu_animstyle)
                .setViewOnClickListener(new CommonPopWindow.ViewClickListener() {
                    @Override
                    public void getChildView(PopupWindow popupWindow, View contentView, int layoutResId) {
                        // Views are wired only for the order layout.
                        if (layoutResId == R.layout.popup_order) {
                            initView(contentView);
                        }
                    }
                })
                .build(context);
    }
    private void initView(View contentView) {
        RecyclerView orderRecy = contentView.findViewById(R.id.order_recy);
        orderRecy.setLayoutManager(new LinearLayoutManager(context));
        orderRecy.setHasFixedSize(true);
        userOrderAdapter=new UserOrderAdapter(context);
        orderRecy.setAdapter(userOrderAdapter);
        userOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Takes the order id from the first info entry of the tapped item.
                int orderid = userOrderAdapter.getData().get(position).getInfo().get(0).getOrderid();
                Intent intent = new Intent(context, OrderDetailsActivity.class);
                intent.putExtra("orderid",orderid);
                context.startActivity(intent);
            }
        });
        userOrderAdapter.setItemClickListener(new UserOrderAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                UserOrderBean.ListBean listBean = userOrderAdapter.getData().get(position);
                // The popup is passed along so the listener can close it.
                if(onItemClickListener!=null){
                    onItemClickListener.onItemClick(listBean,position,orderPop);
                }
            }
        });
        userOrderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is incremented before the request. If the request fails, userorderlist
                // rolls it back, so a retry asks for the same page again. For example, page 2
                // fails, page returns to 1, and the next load-more asks for 2 again.
                page++;
                userOrderPre.loadUserOrders(UserPrefs.getUserId(),shopid, "0",keyword,page+"");
            }
        },orderRecy);
        editOrderSearch = contentView.findViewById(R.id.edit_order_search);
        editOrderSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String trim = s.toString().trim();
                // Clearing the box, or leaving only whitespace, resets the keyword and reloads the
                // unfiltered first page.
                if(trim!=null&&trim.length()==0){
                    loaddingDialog.show();
                    keyword="";
                    page=1;
                    userOrderPre.loadUserOrders(UserPrefs.getUserId(),shopid, "0",keyword,page+"");
                }
            }
        });
        editOrderSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action starts a search; returning false leaves other
                // actions to default handling. The keyword is taken untrimmed.
                if(actionId== EditorInfo.IME_ACTION_SEARCH){
                    loaddingDialog.show();
                    keyword=editOrderSearch.getText().toString();
                    page=1;
                    userOrderPre.loadUserOrders(UserPrefs.getUserId(),shopid, "0",keyword,page+"");
                    return true;
                }
                return false;
            }
        });
        View search = contentView.findViewById(R.id.tv_order_search);
        search.setOnClickListener(this);
        View cancel = contentView.findViewById(R.id.tv_order_cancel);
        cancel.setOnClickListener(this);
        // The dialog and presenter are created here, so responses and searches depend on initView
        // having run.
        loaddingDialog = new LoaddingDialog(context);
        loaddingDialog.show();
        userOrderPre = new OrderPresenter2(this);
        userOrderPre.loadUserOrders(UserPrefs.getUserId(),shopid, "0",keyword,page+"");
    }

    public void dismiss() {
        // This dismisses only while the popup is showing, and the close goes through
        // CommonPopWindow's static dismiss.
        if(orderPop !=null &&orderPop.getPopupWindow().isShowing()){
            CommonPopWindow.dismiss();
        }
    }
    private LoaddingDialog loaddingDialog;
    @Override
    public void userorderlist(BaseResponse<UserOrderBean> response) {
        // The dialog is dismissed before the code check, so it closes on both success and error.
        loaddingDialog.dismiss();
        // Code 0 means success; a null payload returns without touching the list.
        if(response.getCode() == 0) {
            UserOrderBean data = response.getData();
            if(data==null)return;
            List<UserOrderBean.ListBean> list = data.getList();
            if(list!=null&&list.size()>0){
                // Page 1 replaces the list, and later pages append to it.
                if(page==1){
                    userOrderAdapter.setNewData(list);
                }else{
                    userOrderAdapter.addData(list);
                }
                userOrderAdapter.loadMoreComplete();
            }else{
                // An empty first page clears the list, and an empty later page marks the end of
                // loading.
                if(page==1){
                    userOrderAdapter.setNewData(null);
                }else{
                    userOrderAdapter.loadMoreEnd();
                }
            }
        } else {
            ToastUtils.show(response.getMsg());
            // A failed load-more rolls the page back and shows the adapter's failure state, while
            // a failed first page only shows the toast.
            if(page>1){
                page--;
                userOrderAdapter.loadMoreFail();
            }
        }
    }

    /**
     * These presenter callbacks are empty, so they have no visible effect here.
     */
    @Override
    public void Relogin(String err) {

    }

    @Override
    public void showLoadingComplete() {

    }

    @Override
    public void showUnknownException() {

    }

    @Override
    public void showNetworkException() {

    }

    @Override
    public void showDataException(String err) {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_order_cancel:
                // Cancel closes the popup without the isShowing check that dismiss() makes.
                CommonPopWindow.dismiss();
                break;
            case R.id.tv_order_search:
                loaddingDialog.show();
                page=1;
                // Same as the keyboard search: it takes the raw text and restarts from page 1.
                keyword=editOrderSearch.getText().toString();
                userOrderPre.loadUserOrders(UserPrefs.getUserId(),shopid, "0",keyword,page+"");
                break;
        }
    }

    public void setData(String text) {
        this.text=text;
        // If the adapter does not exist yet, only the field is stored.
        if(userOrderAdapter!=null){
            userOrderAdapter.setButtonLabel(text);
            userOrderAdapter.notifyDataSetChanged();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(UserOrderBean.ListBean listBean, int position, CommonPopWindow commonPopWindow);
    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public void show(View v) {
        if(orderPop !=null){
            orderPop.showAsBottom(v);
        }
    }

}
