/*
 * Builds one card per shop for the daily good store list. The top of each card holds the shop
 * icon, name, optional description and badges. Below it sits a product mosaic of one large and two
 * small images, sized from the screen width. Sizes are computed once in the constructor and
 * applied on each bind. The badges and the description box are switched both ways on every bind,
 * so recycled cards carry nothing over. Taps on the three product images go to the adapter's
 * item-child click listener, which tells them apart by view id.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.DailyGoodShopListBean;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

import java.util.List;

public class DailyGoodStoreAdapter extends BaseQuickAdapter<DailyGoodShopListBean.ListBean, BaseViewHolder> {
    private Context context;
    /**
     * Mosaic unit in pixels: a third of the screen width minus 44 dp. On a 1080 px screen at
     * density 3 that is (1080 - 132) / 3 = 316.
     */
    private final int itemSize;
    /**
     * Corner radius for the inner qmui layout: 10 dp converted once, which is 30 px at density 3.
     */
    private int radius;
    public DailyGoodStoreAdapter(Context context) {
        super(R.layout.item_daily_store, null);
        this.context=context;
        itemSize=(QMUIDisplayHelper.getScreenWidth(context)-QMUIDisplayHelper.dp2px(context,44))/3;
        radius=QMUIDisplayHelper.dp2px(context,10);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, DailyGoodShopListBean.ListBean item) {
        QMUILinearLayout qmuiLinearLayout=baseViewHolder.getView(R.id.qmui_linear_layout);
        qmuiLinearLayout.setRadiusAndShadow(QMUIDisplayHelper.dp2px(context,10),1,0.4f);
        // The item needs a non-empty shop info list, or get(0) throws IndexOutOfBoundsException.
        // Only the first entry is read.
        DailyGoodShopListBean.ListBean.ShopinfoBean shopinfoBean=item.getShopinfo().get(0);
        // The product list must not be null, since its size is read below.
        List<DailyGoodShopListBean.ListBean.ProlistBean> proList=item.getProlist();
        QMUILinearLayout qmui = baseViewHolder.getView(R.id.qmui);
        qmui.setRadius(radius);
        ImageView shopImg=baseViewHolder.getView(R.id.shop_img);
        ImageView productImg1=baseViewHolder.getView(R.id.product_img1);
        ViewGroup.LayoutParams productImg1Params = productImg1.getLayoutParams();
        // The first image is two units square, e.g. 632 by 632 for a unit of 316. The other two
        // are one unit wide, with QMUIDisplayHelper.dp2px(context, 1) taken off their height.
        productImg1Params.width=itemSize*2;
        productImg1Params.height=itemSize*2;
        ImageView productImg2=baseViewHolder.getView(R.id.product_img2);
        ViewGroup.LayoutParams productImg2Params = productImg2.getLayoutParams();
        productImg2Params.width=itemSize;
        productImg2Params.height=itemSize - QMUIDisplayHelper.dp2px(context,1);
        ImageView productImg3=baseViewHolder.getView(R.id.product_img3);
        ViewGroup.LayoutParams productImg3Params = productImg3.getLayoutParams();
        productImg3Params.width=itemSize;
        productImg3Params.height=itemSize - QMUIDisplayHelper.dp2px(context,1);
        //店铺图标
        String shopImage=shopinfoBean.getPicurl();
        // A null or empty icon URL sets the placeholder directly instead of going through the
        // loader.
        if(!TextUtils.isEmpty(shopImage)){
            ImageLoader3.loadImageWithPlaceholder(context,UrlUtils.toOssUrl(shopImage+ Constants.IMAGE_100_URL),shopImg,R.drawable.product_image_bg);
        }else{
            shopImg.setImageResource(R.drawable.product_image_bg);
        }
        //商品图片
        ImageLoader3.loadImageOrGif(context,proList.size()>=1?UrlUtils.toOssUrl(proList.get(0).getPicurl()+ Constants.IMAGE_500_URL):"",productImg1);
        ImageLoader3.loadImageOrGif(context,proList.size()>=2?UrlUtils.toOssUrl(proList.get(1).getPicurl()+ Constants.IMAGE_200_URL):"",productImg2);
        ImageLoader3.loadImageOrGif(context,proList.size()>=3?UrlUtils.toOssUrl(proList.get(2).getPicurl()+ Constants.IMAGE_200_URL):"",productImg3);
        baseViewHolder.setText(R.id.shop_name,shopinfoBean.getShopName());
        //店铺描述
        String des=shopinfoBean.getShopDescript();
        // iv_des is the box that holds shop_des: an empty description hides it, so shop_des is set only when there is text.
        if(TextUtils.isEmpty(des)){
            baseViewHolder.setGone(R.id.iv_des,false);
        }else{
            baseViewHolder.setGone(R.id.iv_des,true);
            baseViewHolder.setText(R.id.shop_des,des);
        }


        // Shop type 3 shows enter_iv, and any other type hides it.
        if (shopinfoBean.getShopType()==3){
            baseViewHolder.setGone(R.id.enter_iv,true);
        }else{
            baseViewHolder.setGone(R.id.enter_iv,false);
        }

        // Putting the constant first in equals means a null state hides the badge instead of
        // throwing.
        if("2".equals(shopinfoBean.getState())){
            baseViewHolder.setGone(R.id.authenticate_img,true);
        }else{
            baseViewHolder.setGone(R.id.authenticate_img,false);
        }

        // The vip and coupon_img badges show only when their value is above zero; zero or a
        // negative value hides them.
        if (shopinfoBean.getVIP()>0){
            baseViewHolder.setGone(R.id.vip,true);
        }else{
            baseViewHolder.setGone(R.id.vip,false);
        }

        if(shopinfoBean.getMoney()>0){
            baseViewHolder.setGone(R.id.coupon_img,true);
        }else{
            baseViewHolder.setGone(R.id.coupon_img,false);
        }

        baseViewHolder.addOnClickListener( R.id.product_img1,R.id.product_img2,R.id.product_img3);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id follows the slot rather than the shop.
        return position;
    }
}
