/*
 * Declares seckill callbacks that take plain lists: one of tabs, and two that both carry
 * SeckillProductListBean lists, told apart only by which method is called.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.SeckillProductListBean;
import com.lorvenor.chapifa.bean.SeckillTabBean;

import java.util.List;

public interface SeckillView extends BaseView {
    void showSeckillTabs(List<SeckillTabBean> seckillTabBeanList);
    void showSeckillList(List<SeckillProductListBean> seckillList);
    void showSeckillProducts(List<SeckillProductListBean> productListBeanList);
}
