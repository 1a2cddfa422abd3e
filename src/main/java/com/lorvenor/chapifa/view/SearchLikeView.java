/*
 * Two list callbacks: one for search-like models, and one for home products given as the nested
 * HomeProductsModel.ListBean entries rather than the whole model.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.HomeProductsModel;
import com.lorvenor.chapifa.bean.SearchLikeModel;

import java.util.List;

public interface SearchLikeView extends BaseView{
    void showSearchLikes(List<SearchLikeModel> searchLikeModelList);
    void showHomeProducts(List<HomeProductsModel.ListBean> listBeans);
}
