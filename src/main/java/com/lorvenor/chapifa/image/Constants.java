package com.lorvenor.chapifa.image;

public class Constants {
    public static String BAOKUAN_URL = "yg://baokuan";
    public static String APP_PACKAGE = "com.lorvenor.chapifa";
    public static String SHOP_PACKAGE = "com.yuangu.shangcheng";
    public static String HONGBAO_URL = "YG://HongBao";
    public static String JIFEN_URL = "YG://JiFen";
    public static String XIANSHI_URL = "YG://XianShi";
    public static String VIDEO_PRODUCTS_URL = "YG://VideoProducts";
    public static String STORE_LIST_URL = "YG://StoreList";
    public static String HOT_SALE_URL = "YG://HotSale";
    public static String DISCOVER_GOODS_URL = "YG://DiscoverGoods";
    public static String APP_HOME_URL = "YG://APPHome";
    public static String ORDERS_URL = "YG://Orders";
    public static String BUY_99_URL = "YG://9.9Buy";
    public static String HBS_URL = "YG://HBS";
    public static String SHARE_HB_URL = "YG://ShareHB";
    public static String HAOLI_URL = "YG://HaoLi";
    public static String YANXUAN_URL = "YG://YanXuan";
    public static String PLAT_ACTIVITY_HOME_URL = "YG://PlatActivityHome";
    public static String FENLEI_URL = "YG://FenLei";
    public static String JIFEN_MALL_URL = "YG://JifenMall";
    public static String PRODUCT_URL = "yg://product";
    public static String COUPONS_URL = "YG://Coupons";
    public static boolean IS_DEBUG_ENABLED = true;
    /**
     * toImageUrl looks for this substring to avoid adding a second resize suffix to a URL.
     */
    public static String OSS_RESIZE_PARAM = "?x-oss-process=image/resize,";
    public static String PINTUAN_URL = "yg://pintuan";
    public static String LIVE_URL = "yg://live";
    public static String SHANGXIN_URL = "yg://shangxin";
    public static String SHOP_URL = "yg://shop";
    public static String TOUTIAO_URL = "yg://toutiao";
    /**
     * Static fields initialize in the order they are written, so OSS_RESIZE_PARAM must stay above
     * these; for example, this one becomes "?x-oss-process=image/resize,m_fill,h_100,w_100".
     */
    public static String IMAGE_100_URL = (OSS_RESIZE_PARAM + "m_fill,h_100,w_100");
    public static String IMAGE_200_URL = (OSS_RESIZE_PARAM + "m_fill,h_200,w_200");
    public static String IMAGE_300_URL = (OSS_RESIZE_PARAM + "m_fill,h_300,w_300");
    public static String IMAGE_500_URL = (OSS_RESIZE_PARAM + "m_fill,h_500,w_500");
    public static String IMAGE_800_URL = (OSS_RESIZE_PARAM + "m_fill,h_800,w_800");
    public static String HIDE_LOADING_STATUS_MSG = "hide_loading_status_msg";
}
