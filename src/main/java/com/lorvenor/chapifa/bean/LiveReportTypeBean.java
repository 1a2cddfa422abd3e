/*
 * Pairs a Reason string with a boolean check flag; nothing here keeps only one instance checked.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;

public class LiveReportTypeBean implements Serializable {

    private String Reason;
    private boolean check;

    public LiveReportTypeBean() {
    }

    /**
     * Takes check before reason, the reverse of the field order.
     */
    public LiveReportTypeBean(boolean check, String reason) {
        this.check = check;
        this.Reason = reason;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String Reason) {
        this.Reason = Reason;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

}
