package com.lorvenor.chapifa.bean;

import com.lorvenor.chapifa.common.view.tablayout.listener.CustomTabEntity;

/**
 * One tab of a CommonTabLayout: its title and its selected and unselected icons, given as
 * drawable ids or as image URLs.
 */
public class TabEntity implements CustomTabEntity {

    public String title;
    public int selectedIcon;
    public int unSelectedIcon;
    public String selectedIconUrl;
    public String unSelectedIconUrl;

    public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
        this.title = title;
        this.selectedIcon = selectedIcon;
        this.unSelectedIcon = unSelectedIcon;
    }

    /** Icons given as image URLs, the selected one first. */
    public TabEntity(String title, String selectedIconUrl, String unSelectedIconUrl) {
        this.title = title;
        this.selectedIconUrl = selectedIconUrl;
        this.unSelectedIconUrl = unSelectedIconUrl;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return selectedIcon;
    }

    @Override
    public int getTabUnselectedIcon() {
        return unSelectedIcon;
    }

    public String getTabSelectedIconUrl() {
        return selectedIconUrl;
    }

    public String getTabUnselectedIconUrl() {
        return unSelectedIconUrl;
    }
}
