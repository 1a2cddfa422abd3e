/*
 * Serves a fixed list of fragments to a ViewPager through FragmentStatePagerAdapter and labels
 * page i with entry i of a parallel titles list.
 */
package com.lorvenor.chapifa.common.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentTitleAdapter extends FragmentStatePagerAdapter {
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles;

    public FragmentTitleAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }


    @Override
    public int getCount() {
        // A null fragment list counts as zero pages, so the pager shows nothing instead of
        // failing.
        return (fragments != null) ? fragments.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    /**
     * 此方法用来显示tab上的名字
     */
    @Override
    public CharSequence getPageTitle(int position) {

        // Concatenating with an empty string makes every title a String, so a null entry shows as
        // the text null instead of being returned as null.
        return "" + titles.get(position);
    }
}
