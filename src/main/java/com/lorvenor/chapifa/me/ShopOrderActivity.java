/*
 * Shows the shop's order list as eight tabs of OrderShopFragment pages, each keyed by a status
 * code. A keyword search broadcasts "even_refresh_shop_order" events. initData2 reads the starting
 * tab index, then initViews fills tabs, creates the popup menu and calls initViewPager. The tabs
 * must be filled first, because the adapter and the offscreen limit read their size.
 * SlidingTabLayout and ViewPager are kept in step by listeners in both directions, and every
 * search path jumps to the first tab before posting.
 */
package com.lorvenor.chapifa.me;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.bean.OrderTabBean;
import com.lorvenor.chapifa.common.utils.QuickMenuPopup;
import com.lorvenor.chapifa.common.view.tablayout.SlidingTabLayout;
import com.lorvenor.chapifa.common.view.tablayout.listener.OnTabSelectListener;
import com.lorvenor.chapifa.R;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ShopOrderActivity extends BaseActivity implements View.OnClickListener {
    /**
     * List order is display order, and the codes are not sequential: the third tab has code 7 and
     * the seventh has 4.
     */
    private List<OrderTabBean> tabs = new ArrayList<>();
    private ImageView searchButton;

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * An index into tabs, not a status code.
     */
    private int initialTab;
    private EditText searchEdit;
    private QuickMenuPopup stateHelper;

    private void initViewPager() {
        tabLayout = ((SlidingTabLayout) findViewById(2131232298));
        viewPager = ((ViewPager) findViewById(2131233165));

        viewPager.setAdapter(new OrderPagerAdapter(getSupportFragmentManager()));
        // The adapter must be set before the pager is attached to the tab layout, which reads its
        // page titles.
        tabLayout.setViewPager(viewPager);
        // Equal to the tab count, 8, so pages that were created stay alive instead of being
        // rebuilt when the user swipes away.
        viewPager.setOffscreenPageLimit(tabs.size());

        tabLayout.setCurrentTab(initialTab);
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }

            @Override
            public void onTabDouble(int position) {
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initViews() {
        searchButton = (ImageView) findViewById(2131231244);
        searchButton.setOnClickListener(this);

        searchEdit = (EditText) findViewById(2131231019);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean consumed = false;
                // Only the search action is consumed; other actions return false and get default
                // handling. An empty keyword is still consumed but posts nothing.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = searchEdit.getText().toString().trim();
                    if (!TextUtils.isEmpty(keyword)) {
                        // Jumps to the first tab, status code 0, so the results appear in the
                        // unfiltered list.
                        viewPager.setCurrentItem(0);
                        MessageEvent messageEvent = new MessageEvent("even_refresh_shop_order");
                        messageEvent.setKeyWord(keyword);
                        EventBus.getDefault().post(messageEvent);
                    }
                    consumed = true;
                }
                return consumed;
            }
        });
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyword = s.toString().trim();
                // When the box becomes empty or whitespace-only, an event with an empty keyword is
                // posted so that the lists reset to unfiltered.
                if (keyword.length() == 0) {
                    tabLayout.setCurrentTab(0);
                    viewPager.setCurrentItem(0);
                    MessageEvent messageEvent = new MessageEvent("even_refresh_shop_order");
                    messageEvent.setKeyWord(keyword);
                    EventBus.getDefault().post(messageEvent);
                }
            }
        });

        tabs.add(new OrderTabBean("全部", 0));
        tabs.add(new OrderTabBean("待付款",1));
        tabs.add(new OrderTabBean("拼团中",7));
        tabs.add(new OrderTabBean("待发货", 2));
        tabs.add(new OrderTabBean("已发货",3));
        tabs.add(new OrderTabBean("待评价",5));
        tabs.add(new OrderTabBean("已成功",4));
        tabs.add(new OrderTabBean("已关闭",6));

        // The popup is anchored to the search button and is shown from onSecondaryImageClick.
        stateHelper = new QuickMenuPopup(this, searchButton, 1);
        initViewPager();
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // Defaults to the first tab when the extra is missing.
        initialTab = getIntent().getIntExtra("position",0);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        initViews();
    }

    private class OrderPagerAdapter extends FragmentPagerAdapter {

        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabs.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Builds a fresh fragment for the tab's status code. FragmentPagerAdapter calls this
            // only when that page's fragment is not already held by the manager.
            return OrderShopFragment.newInstance(tabs.get(position).getCid());
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabs.get(position).getTitle();
        }
    }

    @Override
    protected int getSecondaryImageIconRes() {
        return 2131166358;
    }

    @Override
    protected boolean isDividerVisible() {
        return false;
    }

    @Override
    protected int getBackIconRes() {
        return 2131166407;
    }

    @Override
    protected boolean isSecondaryImageButtonEnabled() {
        return true;
    }

    @Override
    protected void onSecondaryImageClick(View view) {
        // Runs the base handling first, then opens the popup menu.
        super.onSecondaryImageClick(view);
        stateHelper.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131231244:
                // Unlike the keyboard path, the button posts even when the keyword is empty, which
                // acts as a reset.
                String keyword = searchEdit.getText().toString().trim();
                viewPager.setCurrentItem(0);
                MessageEvent messageEvent = new MessageEvent("even_refresh_shop_order");
                messageEvent.setKeyWord(keyword);
                EventBus.getDefault().post(messageEvent);
                break;
        }
    }

    @Override
    protected int getLayoutRes() {
        return 2131361985;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getBackgroundRes() {
        return R.color.white;
    }

    @Override
    protected String getTitle2() {
        return "交易列表";
    }
}
