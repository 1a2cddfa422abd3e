/*
 * Carries one activity entry: BeginTime and EndTime as strings, M_Home_Small_Pic, procount and ID.
 * The times are kept as plain strings, so any parsing or comparison falls to the caller.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;

public class ActivityApplyBean implements Serializable {

    private String BeginTime;
    private String EndTime;
    private String M_Home_Small_Pic;
    /**
     * An int, so it reads 0 when never set.
     */
    private int procount;
    private int ID;

    public String getBeginTime() {
        return BeginTime;
    }

    public void setBeginTime(String BeginTime) {
        this.BeginTime = BeginTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    public String getM_Home_Small_Pic() {
        return M_Home_Small_Pic;
    }

    public void setM_Home_Small_Pic(String M_Home_Small_Pic) {
        this.M_Home_Small_Pic = M_Home_Small_Pic;
    }

    public int getProcount() {
        return procount;
    }

    public void setProcount(int procount) {
        this.procount = procount;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

}
