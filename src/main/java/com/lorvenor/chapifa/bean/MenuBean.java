/*
 * Pairs an int logo with a title for one menu item. The no-argument constructor leaves logo at 0
 * and title null, while the other constructor sets both at once.
 */
package com.lorvenor.chapifa.bean;

public class MenuBean {
    private int logo;
    private String title;

    public int getLogo() {
        return logo;
    }

    public void setLogo(int logo) {
        this.logo = logo;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public MenuBean(){}

    public MenuBean(int logo, String title) {
        this.logo = logo;
        this.title = title;
    }
}
