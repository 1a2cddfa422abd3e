/*
 * Shows the signed-in user's bank cards in a list and lets the user either pick one to return to
 * the caller or open a bottom action panel for it. The list is loaded through UserBankPresenter
 * when the screen starts. It is loaded again whenever a MessageEvent of type refresh_shop_bandcard
 * arrives on the main thread, and getUserBankList then swaps the adapter data. Tapping a card's
 * iv_big child either finishes with that card or slides the panel in and caches the card's fields.
 * The unbind button later forwards those cached fields to RelieveCardActivity, and the EventBus
 * registration made in initData2 is undone in onDestroy.
 */
package com.lorvenor.chapifa.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BankInfoBean;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.CardListBean;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.common.adapter.CardRecyAdapter;
import com.lorvenor.chapifa.common.utils.PreferenceUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.presenter.UserBankPresenter;
import com.lorvenor.chapifa.view.BankCardView;
import com.luck.picture.lib.tools.DoubleUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CardActivity extends BaseActivity implements View.OnClickListener, BankCardView {
    private RecyclerView recyclerView;
    private CardRecyAdapter cardAdapter;
    private View maskView;
    private LinearLayout panelLayout;
    private UserBankPresenter presenter;
    /**
     * 0 by default; 1, read from the type extra, makes the screen act as a picker that returns the
     * tapped card instead of showing the panel.
     */
    private int selectMode = 0;
    /**
     * accountNumber, accountName, cardAddress and bankId hold the card last tapped in panel mode;
     * they stay null or 0 until such a tap happens.
     */
    private String accountNumber;
    public String accountName;
    private String cardAddress;
    private int bankId;


    @Override
    protected void initData2(Bundle savedInstanceState) {
        selectMode = getIntent().getIntExtra("type", 0);
        // Registered here and unregistered in onDestroy, so refresh events reach this screen only
        // while it exists.
        EventBus.getDefault().register(this);
        presenter = new UserBankPresenter(this);
        presenter.getUserBankList2(PreferenceUtils.getUserId());
        initViews();
    }


    private void initViews() {
        maskView = findViewById(R.id.rl_mask);
        maskView.setOnClickListener(this);

        findViewById(R.id.btn_relieveBound).setOnClickListener(this);
        findViewById(R.id.btn_accuntInfo).setOnClickListener(this);

        panelLayout = (LinearLayout) findViewById(R.id.panelButtonsLayout);
        recyclerView = (RecyclerView) findViewById(R.id.rv_card);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        cardAdapter = new CardRecyAdapter(this);
        // The footer carries the add button, and its click is routed through this activity's
        // onClick under R.id.add.
        View footView = LayoutInflater.from(this).inflate(R.layout.foot_view_card, null);
        footView.findViewById(R.id.add).setOnClickListener(this);
        cardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.iv_big) {
                    // Picker mode returns the account number as a string under data and the card
                    // ID as a string under id, with result code 2, then closes. For example, a
                    // card with ID 7 comes back as the string 7.
                    if (selectMode == 1) {
                        String cardno = cardAdapter.getData().get(position).getAccountNumber() + "";
                        Intent intent = new Intent();
                        intent.putExtra("data", cardno);
                        intent.putExtra("id", cardAdapter.getData().get(position).getID() + "");
                        setResult(2, intent);
                        finish();
                    } else {
                        // Panel mode shows the panel, slides it in over 200 ms and remembers the
                        // tapped card's fields for the panel buttons.
                        panelLayout.setVisibility(View.VISIBLE);
                        Animation panelAnimation = AnimationUtils.loadAnimation(CardActivity.this, R.anim.slide_bottom_in);
                        panelAnimation.setDuration(200);
                        panelLayout.startAnimation(panelAnimation);
                        accountName = cardAdapter.getData().get(position).getAccountName();
                        cardAddress = cardAdapter.getData().get(position).getAddress();
                        accountNumber = cardAdapter.getData().get(position).getAccountNumber();
                        bankId=cardAdapter.getData().get(position).getID();
                    }
                }
            }
        });
        cardAdapter.addFooterView(footView);
        recyclerView.setAdapter(cardAdapter);
    }

    @Override
    public void addUserbank(BaseResponse<BaseBean> data) {
    }

    @Override
    public void deluserBank(BaseResponse<BaseBean> data) {
    }

    @Override
    public void getUserBankList(List<CardListBean> cardList) {
        // Replaces the whole list rather than appending, so a reload after a refresh event shows
        // only the cards in the new result.
        cardAdapter.setNewData(cardList);
    }

    @Override
    public void getchinabanks(BaseResponse<List<BankInfoBean>> data) {
    }

    @Override
    public void getBandSMS(BaseResponse<String> data) {
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_card;
    }

    @Override
    protected String getTitle2() {
        return "账户管理";
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getBackgroundRes() {
        return 2131166989;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_mask:
                // Ignores a tap that follows the previous one too quickly, so a rapid double tap
                // on the mask does not start the slide-out twice.
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                Animation panelAnimation = AnimationUtils.loadAnimation(CardActivity.this, R.anim.slide_bottom_out);
                panelAnimation.setDuration(200);

                panelAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // The panel is hidden only when the slide-out ends; hiding it earlier
                        // would cut the animation off.
                        panelLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }
                });
                panelLayout.startAnimation(panelAnimation);
                break;
            case R.id.add:
                startActivity(new Intent(this, AddCardActivity.class));
                break;
            case R.id.btn_relieveBound:
                panelLayout.setVisibility(View.GONE);
                // Both fields are set only after a card was tapped in panel mode; without them
                // there is nothing to pass on, so a toast is shown instead.
                if(accountNumber==null||accountName==null){
                    ToastUtils2.show(this, "服务器异常");
                    return;
                }
                startActivity(new Intent(this, RelieveCardActivity.class)
                        .putExtra("accountName", accountName)
                        .putExtra("accountNumber",accountNumber)
                        .putExtra("bankId",bankId)
                        .putExtra("cardAddress", cardAddress));
                break;
            case R.id.btn_accuntInfo:
                panelLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (presenter != null) {
            presenter.unsubscribe();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void renfreshData(MessageEvent messageEvent) {
        // Only this event type reloads the list; other MessageEvent types reaching this subscriber
        // are ignored.
        if (messageEvent.getType().equals("refresh_shop_bandcard")) {
            presenter.getUserBankList2(PreferenceUtils.getUserId());
        }
    }
}
