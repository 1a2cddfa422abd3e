/*
 * Product detail arrives as an unwrapped bean, while a generic action outcome and the product
 * images, a list of strings, arrive wrapped in BaseResponse.
 */
package com.lorvenor.chapifa.view;

import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.base.BaseView;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.ProductDetailBean;

import java.util.List;

public interface ProductDetailView extends BaseView{
    void showProductDetail(ProductDetailBean productDetailBean);
    void onProductActionResult(BaseResponse<BaseBean> baseResponse);
    void showProductImages(BaseResponse<List<String>> baseResponse);
}
