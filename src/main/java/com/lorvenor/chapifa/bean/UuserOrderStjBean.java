/*
 * Holds five doubles, all_amount, CommissionRate, today_amount, useamount and wait_jiesuan, each
 * stored as set with nothing derived.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;

public class UuserOrderStjBean implements Serializable {

    private double all_amount;
    /**
     * The rate is a bare double: whether 5 or 0.05 stands for five percent is not fixed here, and
     * no commission is computed from it.
     */
    private double CommissionRate;
    private double today_amount;
    /**
     * useamount and wait_jiesuan are not summed into all_amount here.
     */
    private double useamount;
    private double wait_jiesuan;

    public double getAll_amount() {
        return all_amount;
    }

    public void setAll_amount(double all_amount) {
        this.all_amount = all_amount;
    }

    public double getCommissionRate() {
        return CommissionRate;
    }

    public void setCommissionRate(double CommissionRate) {
        this.CommissionRate = CommissionRate;
    }

    public double getToday_amount() {
        return today_amount;
    }

    public void setToday_amount(double today_amount) {
        this.today_amount = today_amount;
    }

    public double getUseamount() {
        return useamount;
    }

    public void setUseamount(double useamount) {
        this.useamount = useamount;
    }

    public double getWait_jiesuan() {
        return wait_jiesuan;
    }

    public void setWait_jiesuan(double wait_jiesuan) {
        this.wait_jiesuan = wait_jiesuan;
    }

}
