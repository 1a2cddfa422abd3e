/*
 * Gathers many independent sections into one object: lists of entries holding adimg and adurl,
 * menu and category entries, grouped product lists (pifa, discovery, homezt) and timing values
 * (datenow, ms). Each section is a static nested class or a list of one, and every nested class
 * implements Serializable, so serializing a HomeModel also writes every element. The class has no
 * logic; each getter returns its stored field, so callers must handle null for any section never
 * set. Nested classes reuse simple names such as ListBeanX under different parents, so refer to
 * them through their enclosing class.
 */
package com.lorvenor.chapifa.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;
import java.util.List;

public class HomeModel implements Serializable {

    /**
     * A single MsBean rather than a list, so a HomeModel holds at most one EndTime, ID and
     * activityId at this level.
     */
    private MsBean ms;
    /**
     * Held as a long, while MsBean and HomeztBean hold EndTime as a String. Nothing in this class
     * converts between the two, so comparing them needs EndTime parsed first.
     */
    private long datenow;
    /**
     * Each HomeztBean carries its own list, datenow and EndTime, so values can differ from one
     * homezt entry to the next.
     */
    private List<HomeztBean> homezt;
    private List<BanListBean> ban_list;
    /**
     * A bare int stored beside ban_list. This class does not use it to filter, order or pick from
     * ban_list; it only stores it.
     */
    private int ban_type;
    private List<BotZtListBean> bot_zt_list;
    private List<CategoryBean> category;
    private List<CategoryBotBean> category_bot;
    /**
     * Uses the same element type as pifa, so discovery and pifa have the same shape (biaoqian,
     * title, url and a nested list of PifaBean.ListBeanX) and one piece of handling code can serve
     * both.
     */
    private List<PifaBean> discovery;
    private List<HfListBean> hf_list;
    private List<HomemenuBean> homemenu;
    private List<MsProListBean> ms_pro_list;
    /**
     * A single NoticelistBean whose members all come from MeUserDataModel.NoticelistBean.
     * noticetitle is a separate String held directly on HomeModel.
     */
    private NoticelistBean noticelist;
    private String noticetitle;
    private List<PifaBean> pifa;
    /**
     * A single PlatactivityBean rather than a list, unlike most sections here.
     */
    private PlatactivityBean platactivity;
    private List<PlatproductsBean> platproducts;
    private String wapurl;
    private List<XianshiBean> xianshi;
    private List<YxRecommendBean> yx_recommend;
    /**
     * Defaults to false when never set. Its accessor is isLive_isopen because boolean getters take
     * the is prefix.
     */
    private boolean live_isopen;

    public MsBean getMs() {
        return ms;
    }

    public void setMs(MsBean ms) {
        this.ms = ms;
    }

    public long getDatenow() {
        return datenow;
    }

    public void setDatenow(long datenow) {
        this.datenow = datenow;
    }

    public List<HomeztBean> getHomezt() {
        return homezt;
    }

    public void setHomezt(List<HomeztBean> homezt) {
        this.homezt = homezt;
    }

    /**
     * Returns the stored list itself, not a copy; adding to or clearing it changes this HomeModel.
     */
    public List<BanListBean> getBan_list() {
        return ban_list;
    }

    public void setBan_list(List<BanListBean> ban_list) {
        this.ban_list = ban_list;
    }

    public int getBan_type() {
        return ban_type;
    }

    public void setBan_type(int ban_type) {
        this.ban_type = ban_type;
    }

    public List<BotZtListBean> getBot_zt_list() {
        return bot_zt_list;
    }

    public void setBot_zt_list(List<BotZtListBean> bot_zt_list) {
        this.bot_zt_list = bot_zt_list;
    }

    public List<CategoryBean> getCategory() {
        return category;
    }

    public void setCategory(List<CategoryBean> category) {
        this.category = category;
    }

    public List<CategoryBotBean> getCategory_bot() {
        return category_bot;
    }

    public void setCategory_bot(List<CategoryBotBean> category_bot) {
        this.category_bot = category_bot;
    }

    public List<PifaBean> getDiscovery() {
        return discovery;
    }

    public void setDiscovery(List<PifaBean> discovery) {
        this.discovery = discovery;
    }

    public List<HfListBean> getHf_list() {
        return hf_list;
    }

    public void setHf_list(List<HfListBean> hf_list) {
        this.hf_list = hf_list;
    }

    public List<HomemenuBean> getHomemenu() {
        return homemenu;
    }

    public void setHomemenu(List<HomemenuBean> homemenu) {
        this.homemenu = homemenu;
    }

    public List<MsProListBean> getMs_pro_list() {
        return ms_pro_list;
    }

    public void setMs_pro_list(List<MsProListBean> ms_pro_list) {
        this.ms_pro_list = ms_pro_list;
    }

    public NoticelistBean getNoticelist() {
        return noticelist;
    }

    public void setNoticelist(NoticelistBean noticelist) {
        this.noticelist = noticelist;
    }

    public String getNoticetitle() {
        return noticetitle;
    }

    public void setNoticetitle(String noticetitle) {
        this.noticetitle = noticetitle;
    }

    public List<PifaBean> getPifa() {
        return pifa;
    }

    public void setPifa(List<PifaBean> pifa) {
        this.pifa = pifa;
    }

    public PlatactivityBean getPlatactivity() {
        return platactivity;
    }

    public void setPlatactivity(PlatactivityBean platactivity) {
        this.platactivity = platactivity;
    }

    public List<PlatproductsBean> getPlatproducts() {
        return platproducts;
    }

    public void setPlatproducts(List<PlatproductsBean> platproducts) {
        this.platproducts = platproducts;
    }

    public String getWapurl() {
        return wapurl;
    }

    public void setWapurl(String wapurl) {
        this.wapurl = wapurl;
    }

    public List<XianshiBean> getXianshi() {
        return xianshi;
    }

    public void setXianshi(List<XianshiBean> xianshi) {
        this.xianshi = xianshi;
    }

    public List<YxRecommendBean> getYx_recommend() {
        return yx_recommend;
    }

    public void setYx_recommend(List<YxRecommendBean> yx_recommend) {
        this.yx_recommend = yx_recommend;
    }

    public boolean isLive_isopen() {
        return live_isopen;
    }

    public void setLive_isopen(boolean live_isopen) {
        this.live_isopen = live_isopen;
    }

    /**
     * Unlike BotZtListBean and CategoryBotBean, which hold only adimg and adurl, this entry also
     * has admemo and an int adid.
     */
    public static class BanListBean implements Serializable {

        private String admemo;
        private int adid;
        private String adimg;
        private String adurl;

        public String getAdmemo() {
            return admemo;
        }

        public void setAdmemo(String admemo) {
            this.admemo = admemo;
        }

        public int getAdid() {
            return adid;
        }

        public void setAdid(int adid) {
            this.adid = adid;
        }

        public String getAdimg() {
            return adimg;
        }

        public void setAdimg(String adimg) {
            this.adimg = adimg;
        }

        public String getAdurl() {
            return adurl;
        }

        public void setAdurl(String adurl) {
            this.adurl = adurl;
        }

    }

    /**
     * Has exactly the same two fields as CategoryBotBean but is a separate class. A
     * List<BotZtListBean> therefore cannot be passed to setCategory_bot without building
     * CategoryBotBean copies of each element.
     */
    public static class BotZtListBean implements Serializable {

        private String adimg;
        private String adurl;

        public String getAdimg() {
            return adimg;
        }

        public void setAdimg(String adimg) {
            this.adimg = adimg;
        }

        public String getAdurl() {
            return adurl;
        }

        public void setAdurl(String adurl) {
            this.adurl = adurl;
        }

    }

    /**
     * Field names start with a capital letter (ColId, ColTitle, PictureSmall), while the accessors
     * use the usual getColId form. With no serialVersionUID declared, renaming any of these fields
     * changes the computed serial version, and older serialized instances then fail to load.
     */
    public static class CategoryBean implements Serializable {

        private int ColId;
        private String ColTitle;
        private String PictureSmall;

        public int getColId() {
            return ColId;
        }

        public void setColId(int ColId) {
            this.ColId = ColId;
        }

        public String getColTitle() {
            return ColTitle;
        }

        public void setColTitle(String ColTitle) {
            this.ColTitle = ColTitle;
        }

        public String getPictureSmall() {
            return PictureSmall;
        }

        public void setPictureSmall(String PictureSmall) {
            this.PictureSmall = PictureSmall;
        }

    }

    /**
     * Same fields as BotZtListBean; keep the two in step by hand if one gains a field that the
     * other's handling code also relies on.
     */
    public static class CategoryBotBean implements Serializable {

        private String adimg;
        private String adurl;

        public String getAdimg() {
            return adimg;
        }

        public void setAdimg(String adimg) {
            this.adimg = adimg;
        }

        public String getAdurl() {
            return adurl;
        }

        public void setAdurl(String adurl) {
            this.adurl = adurl;
        }

    }

    /**
     * Holds only adimg, with no adurl, unlike the other adimg entries in this class; code that
     * treats the adimg entries alike cannot ask it for a link.
     */
    public static class HfListBean implements Serializable {

        private String adimg;

        public String getAdimg() {
            return adimg;
        }

        public void setAdimg(String adimg) {
            this.adimg = adimg;
        }

    }

    /**
     * Holds app_linkurl separately from picurl, so one entry carries both an image reference and a
     * link alongside its title text.
     */
    public static class HomemenuBean implements Serializable {

        private String app_linkurl;
        private String picurl;
        private String title;

        public String getApp_linkurl() {
            return app_linkurl;
        }

        public void setApp_linkurl(String app_linkurl) {
            this.app_linkurl = app_linkurl;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }

    /**
     * Carries its own datenow (long) and EndTime (String), independent of HomeModel.datenow and
     * MsBean.EndTime. Its list holds HomeztBean.ListBeanX rows, which are a different class from
     * PifaBean.ListBeanX.
     */
    public static class HomeztBean implements Serializable {

        private List<ListBeanX> list;
        private String title;
        private String biaoqian;
        private String title1;
        private String url;
        private long datenow;
        private String EndTime;
        /**
         * Kept as a String like the bgcolor and Color fields elsewhere in this class; any parsing
         * into a color value is left to the reader of the bean.
         */
        private String biaoqian_color;
        private String picurl;
        /**
         * Its getter is isIsxianshi because the is-prefix rule for boolean accessors is applied to
         * a field name that already begins with is. It reads false when never set.
         */
        private boolean isxianshi;

        public List<ListBeanX> getList() {
            return list;
        }

        public void setList(List<ListBeanX> list) {
            this.list = list;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBiaoqian() {
            return biaoqian;
        }

        public void setBiaoqian(String biaoqian) {
            this.biaoqian = biaoqian;
        }

        public String getTitle1() {
            return title1;
        }

        public void setTitle1(String title1) {
            this.title1 = title1;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public long getDatenow() {
            return datenow;
        }

        public void setDatenow(long datenow) {
            this.datenow = datenow;
        }

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public String getBiaoqian_color() {
            return biaoqian_color;
        }

        public void setBiaoqian_color(String biaoqian_color) {
            this.biaoqian_color = biaoqian_color;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public boolean isIsxianshi() {
            return isxianshi;
        }

        public void setIsxianshi(boolean isxianshi) {
            this.isxianshi = isxianshi;
        }

        /**
         * Has only Color, picurl, subtitle, url and title, and does not implement MultiItemEntity.
         * Its rows therefore cannot report a view type the way PifaBean.ListBeanX rows do.
         */
        public static class ListBeanX implements Serializable {

            /**
             * Capitalized field with a getColor accessor; renaming it changes the computed serial
             * version of this nested class.
             */
            private String Color;
            private String picurl;
            private String subtitle;
            private String url;
            private String title;

            public String getColor() {
                return Color;
            }

            public void setColor(String Color) {
                this.Color = Color;
            }

            public String getPicurl() {
                return picurl;
            }

            public void setPicurl(String picurl) {
                this.picurl = picurl;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

        }
    }

    /**
     * ID and activityId are two separate ints, and both read 0 if never set, exactly like a real
     * 0. EndTime is a String, so reading it as a time requires parsing by the caller.
     */
    public static class MsBean implements Serializable {

        private String EndTime;
        private int ID;
        private int activityId;

        public String getEndTime() {
            return EndTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getActivityId() {
            return activityId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

    }

    /**
     * Stores two prices side by side, but no method here computes anything from the pair. For
     * example, activityprice 8.0 and marketprice 10.0 stay just those two numbers, and any
     * difference or ratio is worked out by the caller.
     */
    public static class MsProListBean implements Serializable {

        private double activityprice;
        private double marketprice;
        private String picurl;

        public double getActivityprice() {
            return activityprice;
        }

        public void setActivityprice(double activityprice) {
            this.activityprice = activityprice;
        }

        public double getMarketprice() {
            return marketprice;
        }

        public void setMarketprice(double marketprice) {
            this.marketprice = marketprice;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

    }

    /**
     * Declares no members, so its fields and accessors are exactly those inherited from
     * MeUserDataModel.NoticelistBean, and any change to that parent reaches this type directly.
     */
    public static class NoticelistBean extends MeUserDataModel.NoticelistBean {
    }

    /**
     * Element type of both the pifa and discovery lists. Its biaoqian, title and url describe the
     * group, and its list holds the PifaBean.ListBeanX rows.
     */
    public static class PifaBean implements Serializable {

        private String biaoqian;
        private List<ListBeanX> list;
        private String title;
        private String url;

        public String getBiaoqian() {
            return biaoqian;
        }

        public void setBiaoqian(String biaoqian) {
            this.biaoqian = biaoqian;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        public void setList(List<ListBeanX> list) {
            this.list = list;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * The only ListBeanX in this class that implements MultiItemEntity, so rows in pifa and
         * discovery groups can each report a view type through itemType.
         */
        public static class ListBeanX implements MultiItemEntity, Serializable {

            private String bgcolor;
            private String biaoqian;
            private String Color;
            /**
             * memberprice and marketprice are both kept on the row; nothing here picks one of them
             * for display or compares them.
             */
            private double memberprice;
            private String picurl;
            private String subtitle;
            private String title;
            private String biaoqianpic;
            /**
             * An int that defaults to 0, so a row whose buycount was never set looks the same as
             * one with no purchases recorded.
             */
            private int buycount;
            private double marketprice;
            private String url;
            /**
             * Stays 0 unless setItemType is called, and it is the only value getItemType passes to
             * the adapter.
             */
            private int itemType;

            public String getBgcolor() {
                return bgcolor;
            }

            public void setBgcolor(String bgcolor) {
                this.bgcolor = bgcolor;
            }

            public String getBiaoqian() {
                return biaoqian;
            }

            public void setBiaoqian(String biaoqian) {
                this.biaoqian = biaoqian;
            }

            public String getColor() {
                return Color;
            }

            public void setColor(String Color) {
                this.Color = Color;
            }

            public double getMemberprice() {
                return memberprice;
            }

            public void setMemberprice(double memberprice) {
                this.memberprice = memberprice;
            }

            public String getPicurl() {
                return picurl;
            }

            public void setPicurl(String picurl) {
                this.picurl = picurl;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getBiaoqianpic() {
                return biaoqianpic;
            }

            public void setBiaoqianpic(String biaoqianpic) {
                this.biaoqianpic = biaoqianpic;
            }

            public int getBuycount() {
                return buycount;
            }

            public void setBuycount(int buycount) {
                this.buycount = buycount;
            }

            public double getMarketprice() {
                return marketprice;
            }

            public void setMarketprice(double marketprice) {
                this.marketprice = marketprice;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            @Override
            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

        }
    }

    /**
     * Holds six String fields and an int id. appbgcolor is a String, so turning it into a color
     * value is left to whoever reads it.
     */
    public static class PlatactivityBean implements Serializable {

        private String appAclogo;
        private String appAcTitle;
        private String appbgcolor;
        private String appbgpic;
        private String homeTitle_pic;
        private String homeadmission_pic;
        private int id;

        public String getAppAclogo() {
            return appAclogo;
        }

        public void setAppAclogo(String appAclogo) {
            this.appAclogo = appAclogo;
        }

        public String getAppAcTitle() {
            return appAcTitle;
        }

        public void setAppAcTitle(String appAcTitle) {
            this.appAcTitle = appAcTitle;
        }

        public String getAppbgcolor() {
            return appbgcolor;
        }

        public void setAppbgcolor(String appbgcolor) {
            this.appbgcolor = appbgcolor;
        }

        public String getAppbgpic() {
            return appbgpic;
        }

        public void setAppbgpic(String appbgpic) {
            this.appbgpic = appbgpic;
        }

        public String getHomeTitle_pic() {
            return homeTitle_pic;
        }

        public void setHomeTitle_pic(String homeTitle_pic) {
            this.homeTitle_pic = homeTitle_pic;
        }

        public String getHomeadmission_pic() {
            return homeadmission_pic;
        }

        public void setHomeadmission_pic(String homeadmission_pic) {
            this.homeadmission_pic = homeadmission_pic;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

    }

    /**
     * ProductId starts with a capital letter while the accessor is getProductId. The field name is
     * part of the class's computed serial version.
     */
    public static class PlatproductsBean implements Serializable {

        private String picurl;
        private int ProductId;

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public int getProductId() {
            return ProductId;
        }

        public void setProductId(int ProductId) {
            this.ProductId = ProductId;
        }

    }

    /**
     * Has the same three fields as MsProListBean (activityprice, marketprice, picurl) but is a
     * separate type, so an instance of one cannot stand in for the other.
     */
    public static class Vipproducts implements Serializable {

        private double activityprice;
        private double marketprice;
        private String picurl;

        public double getActivityprice() {
            return activityprice;
        }

        public void setActivityprice(double activityprice) {
            this.activityprice = activityprice;
        }

        public double getMarketprice() {
            return marketprice;
        }

        public void setMarketprice(double marketprice) {
            this.marketprice = marketprice;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

    }

    /**
     * Names its fields price and productname, while PifaBean.ListBeanX uses memberprice,
     * marketprice and title. Code that shows both kinds of entries therefore needs separate
     * accessors for each.
     */
    public static class XianshiBean implements Serializable {

        private int id;
        private String picurl;
        private double price;
        private String subtitle;
        /**
         * Defaults to 0 when never set, like buycount in PifaBean.ListBeanX.
         */
        private int buycount;
        private String productname;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public int getBuycount() {
            return buycount;
        }

        public void setBuycount(int buycount) {
            this.buycount = buycount;
        }

        public String getProductname() {
            return productname;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

    }

    /**
     * Holds only an id and a picurl. That is the same pair GiftZoneRecommendBean has, minus its
     * memberprice.
     */
    public static class YxRecommendBean implements Serializable {

        private int id;
        private String picurl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

    }
}
