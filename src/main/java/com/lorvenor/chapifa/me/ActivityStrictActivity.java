/*
 * Hosts a two-tab pager whose pages are StrictRegistFragment instances built from the tab index,
 * plus a search box shared by both tabs. Searching or clearing the box posts a
 * "refresh_strict_regist_list" MessageEvent with the keyword on the default EventBus, so no search
 * state is kept here. When the stored alert text is non-empty, the screen shows a bottom banner
 * with that text and opens a notice dialog built from the stored tips text. The title bar's
 * secondary image opens a QuickMenuPopup.
 */
package com.lorvenor.chapifa.me;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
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
import android.widget.TextView;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.common.utils.QuickMenuPopup;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.view.CustomDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import org.greenrobot.eventbus.EventBus;

/**
 * 门店专供
 */
public class ActivityStrictActivity extends BaseActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Sets the number of pages, the offscreen limit and the tab labels; the index of each title is
     * the index passed to StrictRegistFragment.newInstance.
     */
    private String[] titles = {"可报名", "已报名"};
    private EditText searchEdit;

    /**
     * Filled from UserPrefs.getYanxuanTips() before showNoticeDialog runs, and shown as the
     * dialog's text.
     */
    private String shopName;
    /**
     * Created at the end of initData2; the null check in onSecondaryImageClick covers a tap before
     * that.
     */
    private QuickMenuPopup statusHelper;


    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, ActivityStrictActivity.class);
        return intent;
    }

    private void showNoticeDialog() {
        // Fixed 260dp width with wrap-content height; the look button is the only close path set
        // up here.
        CustomDialog.Builder builder = new CustomDialog
                .Builder(ActivityStrictActivity.this)
                .view(R.layout.layout_notice_dialog)
                .heightpx(ActionBar.LayoutParams.WRAP_CONTENT)
                .widthdp(260).cancelTouchout(false);
        final CustomDialog dialog = new CustomDialog(builder, R.style.DialogTheme);
        dialog.show();
        TextView contentText = (TextView) dialog.findViewById(R.id.tv_notice);
        contentText.setText(shopName);
        QMUIRoundButton looktext = (QMUIRoundButton) dialog.findViewById(R.id.btn_look);
        looktext.setChangeAlphaWhenPress(true);
        looktext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    @Override
    protected void initData2(Bundle savedInstanceState) {
        View bottomLaout = findViewById(R.id.ll_bottom_layout);
        TextView tv_mendianzhuangche = (TextView) findViewById(R.id.tv_mendianzhuangche);
        shopName = UserPrefs.getYanxuanTips();
        String text = UserPrefs.getYanxuanAlert();
        // An empty alert hides the banner and skips the dialog; otherwise the banner shows the
        // alert and the dialog opens at once.
        if (TextUtils.isEmpty(text)) {
            bottomLaout.setVisibility(View.GONE);
        } else {
            bottomLaout.setVisibility(View.VISIBLE);
            tv_mendianzhuangche.setText(text);
            showNoticeDialog();
        }

        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        for (int i = 0; i < titles.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles[i]));
        }

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // With the limit equal to the page count (2), both fragments stay loaded.
        viewPager.setOffscreenPageLimit(titles.length);
        //给viewPager添加适配器
        viewPager.setAdapter(new StrictPagerAdapter(getSupportFragmentManager()));
        //TabLayout关联ViewPager
        tabLayout.setupWithViewPager(viewPager);

        searchEdit = (EditText) findViewById(R.id.et_search);
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = searchEdit.getText().toString();
                    MessageEvent event1 = new MessageEvent("refresh_strict_regist_list");
                    // toString() never returns null, so this passes the raw, untrimmed text.
                    event1.setKeyWord(TextUtils.isEmpty(keyword) ? "" : keyword);
                    EventBus.getDefault().post(event1);
                    return true;
                }
                return false;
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
                // Posts only when the box becomes empty, so clearing the search sends an empty
                // keyword, while typing alone posts nothing.
                if (TextUtils.isEmpty(s)) {
                    String keyword = s.toString().trim();
                    MessageEvent event1 = new MessageEvent("refresh_strict_regist_list");
                    event1.setKeyWord(TextUtils.isEmpty(keyword) ? "" : keyword);
                    EventBus.getDefault().post(event1);
                }
            }
        });
        // Anchored to the title bar's tv_right view.
        statusHelper = new QuickMenuPopup(this, findViewById(R.id.tv_right), 1);
    }

    @Override
    protected void onSecondaryImageClick(View v) {
        super.onSecondaryImageClick(v);
        if (statusHelper != null) {
            statusHelper.show();
        }
    }

    @Override
    protected int getSecondaryImageIconRes() {
        return R.mipmap.icon_shopping;
    }

    @Override
    protected boolean isSecondaryImageButtonEnabled() {
        return true;
    }

    @Override
    protected boolean isDividerVisible() {
        return false;
    }

    @Override
    protected int getBackgroundRes() {
        return R.drawable.bg_title_red;
    }

    @Override
    protected String getTitle2() {
        return "门店专供";
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_strict;
    }

    /**
     * FragmentPagerAdapter calls getItem only when the fragment for a position is not already in
     * the fragment manager.
     */
    private class StrictPagerAdapter extends FragmentPagerAdapter {
        //必须实现的构造方法
        public StrictPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Fragment getItem(int i) {
            return StrictRegistFragment.newInstance(i);
        }

        //TabLayout 需要显示标题
        @Override
        public CharSequence getPageTitle(int position) {
            String title = titles[position];
            return title;
        }
    }
}
