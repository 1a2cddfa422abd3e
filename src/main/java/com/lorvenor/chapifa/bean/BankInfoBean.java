/*
 * Holds one bank entry as five plain fields with matching getters and setters and no logic.
 */
package com.lorvenor.chapifa.bean;

public class BankInfoBean {

    /**
     * Fields are capitalised and the accessors keep that spelling, e.g. getBankName and
     * setPicSmall.
     */
    private String BankName;
    private String Code;
    /**
     * The only numeric field; it is 0 until setID runs.
     */
    private int ID;
    private String PicBig;
    private String PicSmall;

    public String getBankName() {
        return BankName;
    }

    public String getCode() {
        return Code;
    }

    public int getID() {
        return ID;
    }

    public String getPicBig() {
        return PicBig;
    }

    public String getPicSmall() {
        return PicSmall;
    }

    public void setBankName(String BankName) {
        this.BankName = BankName;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setPicBig(String PicBig) {
        this.PicBig = PicBig;
    }

    public void setPicSmall(String PicSmall) {
        this.PicSmall = PicSmall;
    }
}
