package com.lorvenor.chapifa.common.view.tablayout.listener;

/**
 * Tab clicks: a new tab, the current tab again, and the current tab tapped twice in quick
 * succession.
 */
public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);

    void onTabDouble(int position);
}
