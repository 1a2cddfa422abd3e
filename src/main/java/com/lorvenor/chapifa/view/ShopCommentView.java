/*
 * Shop comments arrive as an unwrapped bean. A separate callback takes a plain String message.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.ShopCommnetBean;

public interface ShopCommentView extends BaseView {
    void showShopComments(ShopCommnetBean comments);
    void showCommentError(String message);
}
