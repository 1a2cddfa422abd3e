/*
 * Pairs a name with two ints, resSel and resNol, all given to the single constructor and each
 * replaceable through its setter. Unlike the other beans, it does not implement Serializable.
 */
package com.lorvenor.chapifa.bean;

public class StepBean {

    private String name;
    private int resSel;
    private int resNol;

    public StepBean(String name, int resSel, int resNol) {
        this.name = name;
        this.resSel = resSel;
        this.resNol = resNol;
    }

    public String getName() {
        return name;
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

    public void setResNol(int resNol) {
        this.resNol = resNol;
    }

    public void setResSel(int resSel) {
        this.resSel = resSel;
    }
}
