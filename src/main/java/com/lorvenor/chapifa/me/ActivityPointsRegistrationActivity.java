/*
 * Shows the points-goods registration screen: a two-tab pager of PointRegistFragment pages, a tip
 * line, a search box and a notice dialog. initData2 builds the tabs, puts
 * PreferenceUtils.getJifenAlert into the tip line, keeps PreferenceUtils.getJifen as the dialog
 * text, wires the search box and then opens the dialog. Search reaches the fragments through
 * EventBus MessageEvents tagged "refresh_point_regist_list", posted on the keyboard search action
 * or when the box is cleared. Unlike the hot-item screen, the tip line is never hidden and the
 * dialog opens on every initData2 call.
 */
package com.lorvenor.chapifa.me;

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
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.common.utils.PreferenceUtils;
import com.lorvenor.chapifa.common.view.CustomDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import org.greenrobot.eventbus.EventBus;

public class ActivityPointsRegistrationActivity extends BaseActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private EditText searchEditText;
    /**
     * Set in initData2 before showNoticeDialog, which reads it when the dialog is built.
     */
    private String noticeText;

    /**
     * Its length sets the tab count, page count and offscreen limit; a title's index is the
     * position given to PointRegistFragment.newInstance.
     */
    private String[] tabTitles = new String[]{"可报名", "已报名"};

    /**
     * Opens a 260dp-wide, content-height dialog that stays open on outside touches; only the
     * button dismisses it.
     */
    private void showNoticeDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this)
                .view(2131362086)
                .heightpx(ViewGroup.LayoutParams.WRAP_CONTENT)
                .widthdp(260)
                .cancelTouchout(false);
        final CustomDialog dialog = new CustomDialog(builder, 2131689661);
        dialog.show();
        QMUIRoundButton btnKnow = (QMUIRoundButton) dialog.findViewById(R.id.btn_know);
        TextView tv = (TextView) dialog.findViewById(2131232697);
        tv.setText(noticeText);
        btnKnow.setChangeAlphaWhenPress(true);
        btnKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    @Override
    protected int getLayoutRes() {
        return 2131361938;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {

        // setupWithViewPager below rebuilds the tabs from the adapter, so the labels shown come
        // from getPageTitle.
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        for (int i = 0; i < tabTitles.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabTitles[i]));
        }
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // A limit equal to the tab count keeps both pages alive while switching.
        viewPager.setOffscreenPageLimit(tabTitles.length);
        viewPager.setAdapter(new PointRegistPagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        // The tip is shown whatever its value, even empty, and the two preferences go to different
        // places: getJifenAlert fills the page line, getJifen fills the dialog.
        String pointTips = PreferenceUtils.getJifenAlert();
        noticeText = PreferenceUtils.getJifen();
        TextView tv = (TextView) findViewById(2131232983);
        tv.setText(pointTips);

        searchEditText = (EditText) findViewById(2131231019);
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes only the search action; other editor actions fall
                // through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //搜索逻辑
                    String keyWord = searchEditText.getText().toString();
                    MessageEvent event2 = new MessageEvent("refresh_point_regist_list");
                    event2.setKeyWord(TextUtils.isEmpty(keyWord)?"":keyWord);
                    EventBus.getDefault().post(event2);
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
                // Posts only when the text becomes empty, resetting the list with keyword "";
                // plain typing posts nothing until search is pressed.
                if (TextUtils.isEmpty(s)) {
                    String keyWord = s.toString().trim();
                    MessageEvent event2 = new MessageEvent("refresh_point_regist_list");
                    event2.setKeyWord(TextUtils.isEmpty(keyWord)?"":keyWord);
                    EventBus.getDefault().post(event2);
                }
            }
        });
        // Called last, after noticeText is set, so the dialog shows the preference text even when
        // it is empty.
        showNoticeDialog();
    }

    /**
     * FragmentPagerAdapter calls getItem only when a position's fragment isn't already in the
     * FragmentManager, so each tab is built once with position 0 or 1.
     */
    private class PointRegistPagerAdapter extends FragmentPagerAdapter {

        public PointRegistPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return PointRegistFragment.newInstance(position);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected boolean isDividerVisible() {
        return false;
    }

    @Override
    protected int getBackgroundRes() {
        return 2131166989;
    }

    @Override
    protected String getTitle2() {
        return "积分商品报名";
    }
}
