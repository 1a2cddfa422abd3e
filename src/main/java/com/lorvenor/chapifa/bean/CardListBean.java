/*
 * Holds one card record: account number and name, bank name, address, two picture strings, an int
 * ID and a boolean check flag, all read and written through plain accessors. The flag starts false
 * and nothing here changes it besides setCheck.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;

public class CardListBean implements Serializable {

    /**
     * Exposed as isCheck and setCheck, so bean-style introspection sees a boolean property named
     * check.
     */
    private boolean check;
    private String AccountNumber;
    private String BankName;
    private String PicSmall;
    /**
     * ID is an int here, so it defaults to 0 rather than null when never set.
     */
    private int ID;
    private String AccountName;
    private String PicBig;
    private String Address;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getAccountNumber() {
        return AccountNumber;
    }

    public void setAccountNumber(String AccountNumber) {
        this.AccountNumber = AccountNumber;
    }

    public String getBankName() {
        return BankName;
    }

    public void setBankName(String BankName) {
        this.BankName = BankName;
    }

    public String getPicSmall() {
        return PicSmall;
    }

    public void setPicSmall(String PicSmall) {
        this.PicSmall = PicSmall;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getAccountName() {
        return AccountName;
    }

    public void setAccountName(String AccountName) {
        this.AccountName = AccountName;
    }

    public String getPicBig() {
        return PicBig;
    }

    public void setPicBig(String PicBig) {
        this.PicBig = PicBig;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

}
