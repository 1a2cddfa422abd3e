/*
 * Collections, collected shops and collected articles arrive unwrapped. Three collect outcomes
 * arrive as BaseResponse wrappers around BaseBean.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.CollectArticleModel;
import com.lorvenor.chapifa.bean.CollectShopModel;
import com.lorvenor.chapifa.bean.CollectionModel;

import java.util.List;

public interface CollectionView extends BaseView {
    void showCollections(CollectionModel collections);
    void showCollectedShops(List<CollectShopModel> shops);
    void showCollectedArticles(CollectArticleModel articles);
    void onCollectActionResult(BaseResponse<BaseBean> response);
    void onCollectResult(BaseResponse<BaseBean> response);
    /**
     * Cancel has its own callback, so an implementer can tell it apart from onCollectResult
     * without looking inside the shared payload type.
     */
    void onCollectCancelResult(BaseResponse<BaseBean> response);
}
