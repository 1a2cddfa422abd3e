/*
 * Holds two lists of HomeActivitisListBean.ListBean, horizontalList and verticalList, behind plain
 * accessors; both read null until set.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * 首页精选响应Bean
 */

public class SelectionBean {
    private List<HomeActivitisListBean.ListBean> horizontalList;

    public List<HomeActivitisListBean.ListBean> getHorizontalList() {
        return horizontalList;
    }

    public void setHorizontalList(List<HomeActivitisListBean.ListBean> horizontalList) {
        this.horizontalList = horizontalList;
    }

    public List<HomeActivitisListBean.ListBean> getVerticalList() {
        return verticalList;
    }

    public void setVerticalList(List<HomeActivitisListBean.ListBean> verticalList) {
        this.verticalList = verticalList;
    }

    /**
     * Declared after the accessors that use it, which Java allows for fields read inside method
     * bodies.
     */
    private List<HomeActivitisListBean.ListBean> verticalList;

}
