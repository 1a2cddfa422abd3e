/*
 * Groups two lists of SelectionRecommendBean.YouxuanBean items, a top list and a bottom list, each
 * with a plain getter and setter. The lists are stored and returned by reference, so both start
 * null and a change to a returned list shows up here.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

public class YouXuanBean {
    private List<SelectionRecommendBean.YouxuanBean> bottomList;
    private List<SelectionRecommendBean.YouxuanBean> topList;

    public List<SelectionRecommendBean.YouxuanBean> getBottomList() {
        return bottomList;
    }

    public List<SelectionRecommendBean.YouxuanBean> getTopList() {
        return topList;
    }

    public void setBottomList(List<SelectionRecommendBean.YouxuanBean> bottomList) {
        this.bottomList = bottomList;
    }

    public void setTopList(List<SelectionRecommendBean.YouxuanBean> topList) {
        this.topList = topList;
    }
}
