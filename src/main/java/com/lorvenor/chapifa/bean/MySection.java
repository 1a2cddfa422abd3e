/*
 * Wraps a category list item as a row of a sectioned list through SectionEntity. One constructor
 * makes a header row from a title; the other makes an item row and also keeps the item and its
 * index.
 */
package com.lorvenor.chapifa.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

/**
 * Section
 */

public class MySection extends SectionEntity<GetcategorylistModel.DataBean.ListBeanXX.ListBeanX.ListBean> {
  private int pos;

  public GetcategorylistModel.DataBean.ListBeanXX.ListBeanX.ListBean getListBean() {
    return listBean;
  }


  /**
   * Set only by the item constructor, so it is null for header rows, which also leave pos at 0.
   */
  private GetcategorylistModel.DataBean.ListBeanXX.ListBeanX.ListBean listBean;

  public MySection(boolean isHeader, String header) {
    super(isHeader, header);

  }

  public MySection(GetcategorylistModel.DataBean.ListBeanXX.ListBeanX.ListBean t, int pos) {
    super(t);
    this.pos = pos;
    listBean = t;
  }

  public int getPos() {
    return pos;
  }

  public void setPos(int pos) {
    this.pos = pos;
  }
}
