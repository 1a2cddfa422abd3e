/*
 * The classification model and the article list arrive unwrapped. The result of an article action
 * comes as the full BaseResponse wrapper.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.ArticleListBean;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.ClassifyModel;

public interface ArticleClassifyView extends BaseView {
    void showArticleClassify(ClassifyModel classify);
    void showArticleList(ArticleListBean articles);
    void onArticleActionResult(BaseResponse<BaseBean> response);
}
