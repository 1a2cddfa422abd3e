/*
 * Shows brand logos, each loaded compressed from its OSS URL into the row's image view. The
 * constructor is protected and passes layout id 0 to the base adapter, so instances come only from
 * this package or a subclass.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.TwoGetcategorylistModel;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.image.UrlUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class ClassBTRightAdapter extends BaseQuickAdapter<TwoGetcategorylistModel.DataBean.ListBeanX.BrandListBean, BaseViewHolder> {

    private Context context;

    protected ClassBTRightAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, TwoGetcategorylistModel.DataBean.ListBeanX.BrandListBean item) {
        // The context comes from the bound row's view on each bind instead of a constructor
        // argument.
        context = helper.itemView.getContext();
        ImageView iv_image = helper.getView(R.id.iv_pic);
        // The logo is loaded compressed, with the size argument derived from 80 through QMUIDisplayHelper.dp2px.
        ImageLoader3.loadCompressedImage(context, UrlUtils.toOssUrl(item.getLogoPic()), iv_image, QMUIDisplayHelper.dp2px(context, 80));
    }


}
