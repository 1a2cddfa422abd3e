/*
 * Holds a keyword string and an int count. setKeywords assigns the capitalized field Keywords,
 * which its lower-case parameter does not shadow.
 */
package com.lorvenor.chapifa.bean;

public class SearchLikeModel {

    private String Keywords;
    private int num;

    public String getKeywords() {
        return Keywords;
    }

    public void setKeywords(String keywords) {
        Keywords = keywords;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
