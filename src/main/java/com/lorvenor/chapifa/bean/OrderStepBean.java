/*
 * Holds a name and three int values for one step. All four are set at construction and can be
 * changed later through the setters.
 */
package com.lorvenor.chapifa.bean;

public class OrderStepBean {

    private String name;  //步骤名称
    private int resSel;
    private int resNol;
    private int resHasSel;

    /**
     * The sole constructor, so there is no no-argument form. Every instance must be built with all
     * four values, which are stored as given.
     */
    public OrderStepBean(String name, int resSel, int resNol, int resHasSel) {
        this.name = name;
        this.resSel = resSel;
        this.resNol = resNol;
        this.resHasSel = resHasSel;
    }

    public String getName() {
        return name;
    }

    public int getResHasSel() {
        return resHasSel;
    }

    public int getResNol() {
        return resNol;
    }

    public int getResSel() {
        return resSel;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResHasSel(int resHasSel) {
        this.resHasSel = resHasSel;
    }

    public void setResNol(int resNol) {
        this.resNol = resNol;
    }

    public void setResSel(int resSel) {
        this.resSel = resSel;
    }
}
