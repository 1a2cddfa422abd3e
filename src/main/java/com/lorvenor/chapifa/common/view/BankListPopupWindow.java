/*
 * Shows the user's bank cards in a bottom popup built by CommonPopWindow. When the builder hands
 * back the inflated layout, initView wires the list, an add-card footer and the buttons, then asks
 * UserBankPresenter for the cards. The result arrives in getUserBankList, which checks one card
 * based on bankId and fills the adapter. Tapping a row moves the single check, and submit passes
 * the checked card to onItemClickListener. A refresh MessageEvent reloads the list through the
 * same presenter. The other BankCardView callbacks are empty.
 */
package com.lorvenor.chapifa.common.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BankInfoBean;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.CardListBean;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.common.adapter.BankCardListAdapter;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.me.AddCardActivity;
import com.lorvenor.chapifa.me.CardActivity;
import com.lorvenor.chapifa.presenter.UserBankPresenter;
import com.lorvenor.chapifa.view.BankCardView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Bottom popup listing the user's bank cards with a single checked card. It registers on EventBus
 * in the constructor, and only this class's dismiss() unregisters. Submit and cancel close through
 * this class's dismiss().
 */
public class BankListPopupWindow implements View.OnClickListener, BankCardView {

    private final Context context;
    /**
     * ID of the card to preselect. It is compared as a string with each card's ID, and null or
     * empty selects the first card.
     */
    private final String bankId;
    private BankCardListAdapter bankCardListAdapter;
    private CommonPopWindow bankListPop;
    private OnItemClickListener onItemClickListener;
    /**
     * Assigned only in initView, which renfreshData relies on.
     */
    private UserBankPresenter bankCardPre;

    public interface OnItemClickListener {
        void onItemClick(CardListBean cardListBean);
    }

    public BankListPopupWindow(Context mContext, String bankId) {
        this.context = mContext;
        this.bankId = bankId;
        // The ViewClickListener receives the inflated bottom layout, and that is where initView
        // runs.
        bankListPop = CommonPopWindow.newBuilder()
                .setView(R.layout.layout_pupupwindow_bottom)
                .setAnimationStyle(R.style.popun_anim)
                .setBackgroundDrawable(new BitmapDrawable())
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackgroundDarkEnable(true) //变暗
                .setBackgroundAlpha(0.8f)  //变暗的透明度(0-1)，0为完全透明
                .setAnimationStyle(R.style.DialogBottomInOutAnimationStyle) //设置动画
                .setViewOnClickListener(new CommonPopWindow.ViewClickListener() {
                    @Override
                    public void getChildView(PopupWindow popupWindow, View view, int layoutResId) {
                        switch (layoutResId) {
                            case R.layout.layout_pupupwindow_bottom:
                                initView(view);
                                break;
                        }
                    }
                }).build(context);
        // Registered as soon as the popup is built, before show(), so refresh events arrive even
        // while it is hidden.
        EventBus.getDefault().register(this);
    }

    private void initView(View view) {
        View addbankView = LayoutInflater.from(context).inflate(R.layout.layout_add_bank, null);
        View tvAddBank = addbankView.findViewById(R.id.tvAddBank);
        tvAddBank.setOnClickListener(this);

        View manger_top_bank = view.findViewById(R.id.manger_top_bank);//常用银行卡
        manger_top_bank.setOnClickListener(this);

        RecyclerView rvBanks = (RecyclerView) view.findViewById(R.id.recyclerView);

        rvBanks.setHasFixedSize(true);
        rvBanks.setLayoutManager(new LinearLayoutManager(context));
        bankCardListAdapter = new BankCardListAdapter(context);
        // The footer is added only when the adapter has none, which keeps a single add-card row.
        if (bankCardListAdapter.getFooterLayoutCount() == 0) {
            bankCardListAdapter.addFooterView(addbankView);
        }
        rvBanks.setAdapter(bankCardListAdapter);

        bankCardListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Keeps exactly one card checked, the tapped one, then redraws every row.
                for (int i = 0; i < bankCardListAdapter.getData().size(); i++) {
                    CardListBean cardListBean = bankCardListAdapter.getData().get(i);
                    if (i == position) {
                        cardListBean.setCheck(true);
                    } else {
                        cardListBean.setCheck(false);
                    }
                }
                bankCardListAdapter.notifyDataSetChanged();
            }
        });

        View tvSubmit = view.findViewById(R.id.tvSubmit);
        tvSubmit.setOnClickListener(this);

        View im_cancel = view.findViewById(R.id.im_cancel);
        im_cancel.setOnClickListener(this);

        bankCardPre = new UserBankPresenter(this);
        // The answer comes back through getUserBankList.
        bankCardPre.getUserBankList2(UserPrefs.getUserId());
    }

    public void dismiss() {
        // The popup is closed only while it is showing, but EventBus is unregistered either way.
        if (bankListPop != null && bankListPop.getPopupWindow().isShowing()) {
            CommonPopWindow.dismiss();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void getUserBankList(List<CardListBean> cardListBean) {
        // Example: with bankId "7" and cards 5, 7 and 9, only 7 is checked. With bankId empty, 5
        // is checked. If no ID matches, nothing is checked, and submit then does nothing.
        if (cardListBean != null && cardListBean.size() > 0) {
            for (int i = 0; i < cardListBean.size(); i++) {
                CardListBean bankdata = cardListBean.get(i);
                // The ID is turned into a string so that equals can compare it with bankId.
                String bank_id = bankdata.getID() + "";// 银行卡的ID
                if (TextUtils.isEmpty(bankId)) {
                    if (i == 0) {// 如果用户没有选择的银行卡，那么默认选中列表的第一个
                        bankdata.setCheck(true);
                    } else {
                        bankdata.setCheck(false);
                    }
                } else {// 如果用户已选择银行卡，那么在银行卡列表找到ID和这个相同的，之后设置为已选中
                    if (bankId.equals(bank_id)) {
                        bankdata.setCheck(true);
                    } else {
                        bankdata.setCheck(false);
                    }
                }
            }
        }
        // Runs even for a null or empty list, which replaces whatever was shown before.
        bankCardListAdapter.setNewData(cardListBean);
    }

    @Override
    public void addUserbank(BaseResponse<BaseBean> baseResponse) {

    }

    @Override
    public void deluserBank(BaseResponse<BaseBean> baseResponse) {

    }

    @Override
    public void getBandSMS(BaseResponse<String> baseResponse) {

    }

    @Override
    public void getchinabanks(BaseResponse<List<BankInfoBean>> baseResponse) {

    }

    @Override
    public void showLoadingComplete() {

    }

    @Override
    public void showNetworkException() {

    }

    @Override
    public void showDataException(String message) {

    }

    @Override
    public void showUnknownException() {

    }

    @Override
    public void Relogin(String message) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvAddBank:
                Intent intent = new Intent(context, AddCardActivity.class);
                context.startActivity(intent);
                break;
            case R.id.tvSubmit:// 点击了提交按钮
                // The first checked card wins. If none is checked, the loop ends without calling
                // the listener or closing the popup.
                for (int i = 0; i < bankCardListAdapter.getData().size(); i++) {
                    CardListBean cardListBean = bankCardListAdapter.getData().get(i);
                    if (cardListBean.isCheck()) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(cardListBean);
                        }
                        // The listener runs before dismiss, and the break stops the scan.
                        dismiss();
                        break;
                    }
                }

                break;
            case R.id.manger_top_bank:
                context.startActivity(new Intent(context, CardActivity.class));
                break;
            case R.id.im_cancel:
                dismiss();
                break;

        }
    }

    /**
     * 刷新界面
     *
     * @param messgaeEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void renfreshData(MessageEvent messgaeEvent) {
        // getType() must not be null here. Any other type is ignored.
        if (messgaeEvent.getType().equals("refresh_shop_bandcard")) {
            bankCardPre.getUserBankList2(UserPrefs.getUserId());
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void show(View view) {
        if (bankListPop != null) {
            bankListPop.showAsBottom(view);
        }
    }

}
