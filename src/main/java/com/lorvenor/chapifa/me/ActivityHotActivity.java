/*
 * Shows a two-tab pager of HotRegistFragment pages with a search box, an optional tip banner and a
 * notice dialog. initData2 reads the tip and alert texts from PreferenceUtils. An empty tip hides
 * the banner and opens no dialog; otherwise the banner shows the tip and the dialog shows the
 * alert text. Search reaches the fragments only through EventBus: a MessageEvent tagged
 * "refresh_strict_regist_list" carries the keyword, and it is posted on the keyboard search action
 * or when the box is cleared. The toolbar's secondary image button opens the QuickMenuPopup built
 * at the end of initData2.
 */
package com.lorvenor.chapifa.me;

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
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.common.utils.PreferenceUtils;
import com.lorvenor.chapifa.common.utils.QuickMenuPopup;
import com.lorvenor.chapifa.common.view.CustomDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import org.greenrobot.eventbus.EventBus;

public class ActivityHotActivity extends BaseActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private EditText searchEditText;
    /**
     * Created last in initData2; onSecondaryImageClick checks it for null, so a tap before setup
     * does nothing.
     */
    private QuickMenuPopup statusHelper;
    /**
     * Must hold the alert text before showNoticeDialog runs, because the dialog copies it into its
     * TextView when opened.
     */
    private String noticeText;

    public static Intent createIntent(Context context) {
        return new Intent(context, ActivityHotActivity.class);
    }

    /**
     * Sets the tab count, the adapter's page count, the page titles and the offscreen limit; a
     * title's index is the position passed to HotRegistFragment.newInstance.
     */
    private String[] tabTitles = new String[]{"可报名", "已报名"};

    /**
     * Opens a 260dp-wide, content-height dialog that cancelTouchout(false) keeps open on outside
     * touches, so only the button dismisses it.
     */
    private void showNoticeDialog() {
        CustomDialog.Builder builder = new CustomDialog.Builder(this)
                .view(2131362086)
                .heightpx(ViewGroup.LayoutParams.WRAP_CONTENT)
                .widthdp(260)
                .cancelTouchout(false);
        final CustomDialog dialog = new CustomDialog(builder, 2131689661);
        dialog.show();
        TextView textView = (TextView) dialog.findViewById(2131232697);
        textView.setText(noticeText);
        QMUIRoundButton btnKnow = (QMUIRoundButton) dialog.findViewById(R.id.btn_know);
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
        return 2131361897;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // TextUtils.isEmpty treats null and "" alike, so a missing tip preference also hides the
        // banner and skips the dialog.
        View view = findViewById(R.id.rl_hot_act);
        TextView tv = (TextView) findViewById(2131232983);
        String baokuanTips = PreferenceUtils.getBaokuanTips();
        noticeText = PreferenceUtils.getBaokuanAlert();
        if (TextUtils.isEmpty(baokuanTips)) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            tv.setText(baokuanTips);
            showNoticeDialog();
        }

        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        // setupWithViewPager below rebuilds the tabs from the adapter, so the final tab labels
        // come from getPageTitle.
        for (int i = 0; i < tabTitles.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabTitles[i]));
        }
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // A limit equal to the tab count (2) keeps both pages alive while switching between them.
        viewPager.setOffscreenPageLimit(tabTitles.length);
        viewPager.setAdapter(new HotRegistPagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);

        searchEditText = (EditText) findViewById(2131231019);
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is consumed by returning true; other actions
                // return false so default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //搜索逻辑
                    String keyWord = searchEditText.getText().toString();
                    // The keyword is sent as typed, untrimmed, unlike the clear path below.
                    MessageEvent event2 = new MessageEvent("refresh_strict_regist_list");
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
                // Posts only once the box becomes empty, which resets the list with keyword "";
                // typing without pressing search posts nothing.
                if (TextUtils.isEmpty(s)) {
                    String keyWord = s.toString().trim();
                    MessageEvent event2 = new MessageEvent("refresh_strict_regist_list");
                    event2.setKeyWord(TextUtils.isEmpty(keyWord)?"":keyWord);
                    EventBus.getDefault().post(event2);
                }
            }
        });
        statusHelper = new QuickMenuPopup(this, findViewById(2131231760), 1);

    }

    /**
     * FragmentPagerAdapter calls getItem only for positions whose fragment isn't already in the
     * FragmentManager, so each tab gets newInstance(0) or newInstance(1).
     */
    private class HotRegistPagerAdapter extends FragmentPagerAdapter {

        public HotRegistPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return HotRegistFragment.newInstance(position);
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

    /**
     * The base class handles the click first, then the popup opens if it exists.
     */
    @Override
    protected void onSecondaryImageClick(View view) {
        super.onSecondaryImageClick(view);
        if (statusHelper != null) {
            statusHelper.show();
        }
    }

    @Override
    protected int getSecondaryImageIconRes() {
        return 2131166359;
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
        return 2131166989;
    }

    @Override
    protected String getTitle2() {
        return "设置爆款";
    }
}
