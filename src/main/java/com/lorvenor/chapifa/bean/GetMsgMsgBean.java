/*
 * Holds four independent int message counts with plain accessors. Each count starts at 0, and any
 * total must be summed by the caller; for example, counts 2, 3, 0 and 1 give 6.
 */
package com.lorvenor.chapifa.bean;

public class GetMsgMsgBean {

    private int afsalecount;
    private int ordermsgcount;
    private int shipmsgcount;
    private int sysmsgcount;

    public int getAfsalecount() {
        return afsalecount;
    }

    public int getOrdermsgcount() {
        return ordermsgcount;
    }

    public int getShipmsgcount() {
        return shipmsgcount;
    }

    public int getSysmsgcount() {
        return sysmsgcount;
    }

    public void setAfsalecount(int afsalecount) {
        this.afsalecount = afsalecount;
    }

    public void setOrdermsgcount(int ordermsgcount) {
        this.ordermsgcount = ordermsgcount;
    }

    public void setShipmsgcount(int shipmsgcount) {
        this.shipmsgcount = shipmsgcount;
    }

    public void setSysmsgcount(int sysmsgcount) {
        this.sysmsgcount = sysmsgcount;
    }
}
