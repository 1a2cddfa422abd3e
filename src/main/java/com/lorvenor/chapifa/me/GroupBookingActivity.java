/*
 * Builds a screen with an optional tip banner, a tab strip bound to a pager holding one
 * GroupBookingFragment per entry in tabTitles, and a keyword search box. Pressing the keyboard's
 * search action, or clearing the box, posts a "refresh_common_regist_list" MessageEvent carrying
 * the keyword on the default EventBus, so any subscriber can reload its list. The header's
 * secondary image button opens a QuickMenuPopup tied to the search box.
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
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.common.utils.PreferenceUtils;
import com.lorvenor.chapifa.common.utils.QuickMenuPopup;

import org.greenrobot.eventbus.EventBus;

public class GroupBookingActivity extends BaseActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * The length of this array sets the tab count, the adapter's page count and the pager's
     * offscreen limit, and each index becomes the position passed to
     * GroupBookingFragment.newInstance, so adding an entry adds a page.
     */
    private String[] tabTitles = {"可报名", "已报名"};
    private EditText keywordEdit;
    /**
     * Assigned only at the end of initData2 and stays null before then, which is why the click
     * handler checks it.
     */
    private QuickMenuPopup keywordHelper;

    public static Intent createIntent(Context context) {
        return new Intent(context, GroupBookingActivity.class);
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        View groupTipsLayout = findViewById(R.id.layout_tips_pintuan);
        TextView tipTv = ((TextView) findViewById(R.id.tv_tips_pintuan));
        String pintuanTips = PreferenceUtils.getPintuanTips();
        // A null or empty stored tip hides the whole banner rather than showing an empty one.
        if (TextUtils.isEmpty(pintuanTips)) {
            groupTipsLayout.setVisibility(View.GONE);
        } else {
            groupTipsLayout.setVisibility(View.VISIBLE);
            tipTv.setText(pintuanTips);
        }
        tabLayout= (TabLayout) findViewById(R.id.tabs);
        for (int i = 0; i < tabTitles.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabTitles[i]));
        }
        viewPager= (ViewPager) findViewById(R.id.viewpager);
        // With two pages a limit of 2 keeps both fragments attached, so switching tabs does not
        // destroy and rebuild the page that goes off screen.
        viewPager.setOffscreenPageLimit(tabTitles.length);
        viewPager.setAdapter(new GroupPagerAdapter(getSupportFragmentManager()));
        tabLayout.setupWithViewPager(viewPager);
        keywordEdit= (EditText) findViewById(R.id.et_search);
        keywordEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed (true); any other IME action returns false so
                // the default handling still runs.
                if(actionId== EditorInfo.IME_ACTION_SEARCH){
                    String keyword = keywordEdit.getText().toString();
                    MessageEvent messageEvent = new MessageEvent("refresh_common_regist_list");
                    messageEvent.setKeyWord(TextUtils.isEmpty(keyword)?"":keyword);
                    EventBus.getDefault().post(messageEvent);
                    return true;
                }
                return false;
            }
        });
        keywordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reload the unfiltered list once the search box is cleared
                if(TextUtils.isEmpty(s)){
                    // This branch runs only when the box is empty, so the keyword here is always
                    // "" and the event asks for the unfiltered list; ordinary typing posts
                    // nothing.
                    String keyword = s.toString().trim();
                    MessageEvent messageEvent = new MessageEvent("refresh_common_regist_list");
                    messageEvent.setKeyWord(TextUtils.isEmpty(keyword)?"":keyword);
                    EventBus.getDefault().post(messageEvent);
                }
            }
        });
        // Built last so the search box it is given already has both listeners attached.
        keywordHelper=new QuickMenuPopup(this,keywordEdit, 1);
    }

    @Override
    protected void onSecondaryImageClick(View view) {
        super.onSecondaryImageClick(view);
        // Guards a click arriving before initData2 has created the popup.
        if(keywordHelper!=null){
            keywordHelper.show();
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_group_booking;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    /**
     * Inner class so it can read the activity's tabTitles; page titles and page count always come
     * from that same array.
     */
    private class GroupPagerAdapter extends FragmentPagerAdapter {

        public GroupPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when the FragmentManager has no fragment for
            // the position yet, so each position normally gets one instance, e.g. position 1
            // yields newInstance(1).
            return GroupBookingFragment.newInstance(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The position is always below getCount(), so the array index stays in range.
            return tabTitles[position];
        }
    }

    @Override
    protected int getBackgroundRes() {
        return R.drawable.main_title_bg;
    }

    @Override
    protected boolean isDividerVisible() {
        return false;
    }

    @Override
    protected int getSecondaryImageIconRes() {
        return R.drawable.icon_page_info;
    }

    @Override
    protected boolean isSecondaryImageButtonEnabled() {
        return true;
    }

    @Override
    protected String getTitle2() {
        return "拼团报名";
    }
}
