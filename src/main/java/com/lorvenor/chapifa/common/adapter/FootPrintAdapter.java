/*
 * Binds one browsing-history product tile inside a three-column grid: a card with a flat corner
 * and light shadow, the member price, and a square image. The tile side is computed once in the
 * constructor from the screen width and reused on every bind, so all tiles share one size.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.FootPrintBean;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

/**
 * 足迹页面
 */
public class FootPrintAdapter extends BaseQuickAdapter<FootPrintBean.ListBean, BaseViewHolder> {
   private final Context context;
   private final int itemWidth;

   public FootPrintAdapter(Context context) {
      super(R.layout.item_foot_wrap_content, null);
      this.context = context;
      // Computed once per adapter: QMUIDisplayHelper.getScreenWidth minus QMUIDisplayHelper.dp2px(context, 8), divided by three with
      // truncation. For example, 1080 and 24 give 352.
      itemWidth = (QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 8)) / 3;
   }

   @Override protected void convert(BaseViewHolder helper, FootPrintBean.ListBean item) {
      QMUILinearLayout layout = helper.getView(R.id.foot_wrap_content_card);
      // Radius 0 gives square corners, with shadow elevation 1 and shadow alpha 0.8.
      layout.setRadiusAndShadow(QMUIDisplayHelper.dp2px(context, 0), 1, 0.8f);

      // The currency string from resources is joined to the raw member price without formatPrice.
      helper.setText(R.id.grid_item_pro_price_odz,
          context.getResources().getString(R.string.yuan) + item.getMemberprice());

      // 处理产品图片
      String picurl = item.getPicurl();
      ImageView ivHeadLine = helper.getView(R.id.iv_img);
      ViewGroup.LayoutParams layoutParams = ivHeadLine.getLayoutParams();
      // The image is forced square at the shared itemWidth, for example 352 by 352.
      layoutParams.height = layoutParams.width = itemWidth;
      // toOssUrl is applied to the picture path first, and the 300 size suffix is appended to its
      // result.
      ImageLoader3.loadImageOrGif(context,
          UrlUtils.toOssUrl(picurl) + Constants.IMAGE_300_URL,
          ivHeadLine);

      //点击事件
      helper.addOnClickListener(R.id.foot_wrap_content_ll);
   }

}
