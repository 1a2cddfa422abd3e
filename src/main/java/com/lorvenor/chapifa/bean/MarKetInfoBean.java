/*
 * Holds an Android Drawable icon together with a display name and a package name string, with no
 * logic.
 */
package com.lorvenor.chapifa.bean;

import android.graphics.drawable.Drawable;
import java.io.Serializable;

public class MarKetInfoBean implements Serializable {

    private Drawable appIcon;
    private String marketName;
    /**
     * Kept as a plain String; nothing here checks that a package with this name exists or is
     * installed.
     */
    private String marketPackageName;

    public Drawable getAppIcon() {
        return appIcon;
    }

    public void setAppIcon(Drawable appIcon) {
        this.appIcon = appIcon;
    }

    public String getMarketName() {
        return marketName;
    }

    public void setMarketName(String marketName) {
        this.marketName = marketName;
    }

    public String getMarketPackageName() {
        return marketPackageName;
    }

    public void setMarketPackageName(String marketPackageName) {
        this.marketPackageName = marketPackageName;
    }

}
