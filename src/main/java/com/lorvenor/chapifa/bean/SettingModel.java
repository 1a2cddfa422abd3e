/*
 * Holds six independent on/off flags, each read through an is- getter and written through a
 * matching setter. No setter checks its argument or changes any other flag, so each flag can be
 * switched without affecting the rest.
 */
package com.lorvenor.chapifa.bean;

public class SettingModel {
    /**
     * No field is initialized, so each flag keeps Java's boolean default of false until its setter
     * is called.
     */
    private boolean buysale;
    private boolean daohang;
    private boolean jianding;
    private boolean lahei;
    private boolean qunfa;
    private boolean showhits;

    public boolean isBuysale() {
        return buysale;
    }

    public boolean isDaohang() {
        return daohang;
    }

    public boolean isJianding() {
        return jianding;
    }

    public boolean isLahei() {
        return lahei;
    }

    public boolean isQunfa() {
        return qunfa;
    }

    public boolean isShowhits() {
        return showhits;
    }

    public void setBuysale(boolean buysale) {
        this.buysale = buysale;
    }

    public void setDaohang(boolean daohang) {
        this.daohang = daohang;
    }

    public void setJianding(boolean jianding) {
        this.jianding = jianding;
    }

    public void setLahei(boolean lahei) {
        this.lahei = lahei;
    }

    public void setQunfa(boolean qunfa) {
        this.qunfa = qunfa;
    }

    public void setShowhits(boolean showhits) {
        this.showhits = showhits;
    }
}
