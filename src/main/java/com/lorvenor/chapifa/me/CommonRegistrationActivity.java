/*
 * Hosts the two registration lists ("可报名" and "已报名") in a TabLayout bound to a ViewPager, and
 * builds each page as a CommonRegistrationFragment from the intent's type plus the page position.
 * Search works by broadcast: pressing the keyboard search action, or clearing the keyword field,
 * posts a "refresh_common_regist_list" MessageEvent carrying the keyword on the default EventBus,
 * and the subscribed fragments reload from page 1. The secondary title-bar image opens a
 * QuickMenuPopup attached to the same keyword field. A text view shows the stored
 * UserPrefs.getHaocha value only when that value is non-empty.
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
import com.lorvenor.chapifa.common.utils.QuickMenuPopup;
import com.lorvenor.chapifa.common.utils.UserPrefs;

import org.greenrobot.eventbus.EventBus;

/**
 * 常规报名
 */
public class CommonRegistrationActivity extends BaseActivity {

    private TabLayout tabLayout;

    private ViewPager viewPager;

    private String[] tabTitles = {"可报名", "已报名"};

    private String title;

    private int type;

    private EditText keyWordEdit;

    /**
     * Callers go through this method so that the "title" and "type" extras are present; initData2
     * reads them back under the same keys.
     */
    public static Intent newIntent(Context context,String title,int type) {
        Intent intent = new Intent(context, CommonRegistrationActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("type",type);
        return intent;
    }
    @Override
    protected int getBackgroundRes() {
        return 2131166989;
    }

    @Override
    protected int getSecondaryImageIconRes() {
        return 2131166359;
    }

    @Override
    protected boolean isDividerVisible() {
        return false;
    }

    @Override
    protected boolean isSecondaryImageButtonEnabled() {
        return true;
    }

    @Override
    protected String getTitle2() {
        // Falls back to an empty string while title is unset or when the intent carried none.
        return TextUtils.isEmpty(title)?"":title;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_common_registration;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        title = getIntent().getStringExtra("title");
        // Defaults to 0 when the extra is absent, and the value is handed unchanged to both
        // fragments.
        type = getIntent().getIntExtra("type",0);
        tabLayout = findViewById(R.id.tabLayout);

        for (int i = 0; i< tabTitles.length; i++) {
            tabLayout.addTab(tabLayout.newTab().setText(tabTitles[i]));
        }

        viewPager = findViewById(R.id.viewPager);
        // With two pages, a limit equal to the page count keeps the hidden page retained rather
        // than destroyed when the user switches tabs.
        viewPager.setOffscreenPageLimit(tabTitles.length);
        viewPager.setAdapter(new RegistrationPagerAdapter(getSupportFragmentManager()));
        // setupWithViewPager fills the tabs from the adapter's getPageTitle, which reads the same
        // tabTitles, so the titles match the ones added above.
        tabLayout.setupWithViewPager(viewPager);

        String haocha = UserPrefs.getHaocha();
        TextView haochaImg = findViewById(R.id.tv_haocha);
        if (TextUtils.isEmpty(haocha)) {
            haochaImg.setVisibility(View.GONE);
        } else {
            haochaImg.setVisibility(View.VISIBLE);
            haochaImg.setText(haocha);
        }

        keyWordEdit = findViewById(R.id.et_keyword);
        keyWordEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed (returns true); any other action returns
                // false so the editor keeps its default behaviour. The text is posted untrimmed
                // here.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyWord = keyWordEdit.getText().toString();
                    MessageEvent event1 = new MessageEvent("refresh_common_regist_list");
                    event1.setKeyWord(TextUtils.isEmpty(keyWord)?"":keyWord);
                    EventBus.getDefault().post(event1);
                    return true;
                }
                return false;
            }
        });
        keyWordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires only when the field becomes empty, so clearing the search restores the
                // unfiltered list while ordinary typing sends nothing; the posted keyword is
                // therefore always "".
                if (TextUtils.isEmpty(s)) {
                    String keyWord = s.toString().trim();
                    MessageEvent event = new MessageEvent("refresh_common_regist_list");
                    event.setKeyWord(TextUtils.isEmpty(keyWord)?"":keyWord);
                    EventBus.getDefault().post(event);
                }
            }
        });
        // Created after keyWordEdit is found because the popup is attached to that field.
        searchHelper = new QuickMenuPopup(this, keyWordEdit, 1);
    }

    private QuickMenuPopup searchHelper;

    private class RegistrationPagerAdapter extends FragmentPagerAdapter {

        public RegistrationPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            // Inside the fragment, position 0 becomes the "可报名" list and position 1 the "已报名"
            // list.
            return CommonRegistrationFragment.newInstance(type, position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    @Override
    protected void onSecondaryImageClick(View view) {
        super.onSecondaryImageClick(view);
        // The null check covers a click that arrives before initData2 has created the popup.
        if (searchHelper != null) {
            searchHelper.show();
        }
    }
}
