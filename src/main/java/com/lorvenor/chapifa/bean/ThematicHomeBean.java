/*
 * Holds a tree of plain mutable values. One ThematicHomeBean sits at the root, with single
 * activity and myactivity objects, three strings, and six lists of nested bean types, several of
 * which hold their own product object and list. No method computes anything: each getter returns
 * its field as stored and each setter overwrites it, so the object graph is the only shared state
 * and calls may come in any order. Unset references read as null, numbers as 0 or 0.0 and booleans
 * as false, except CouponsBean.shopname, which starts as the empty string.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No constructor is declared, so the compiler supplies a public no-argument one and every field
 * starts at its Java default. equals and hashCode are inherited from Object, so two instances with
 * identical field values still compare unequal and take separate entries in a HashSet. This class
 * does not implement Serializable, so ObjectOutputStream.writeObject on an instance throws
 * NotSerializableException, even though the nested ColumnBean is serializable.
 */
public class ThematicHomeBean {

    /**
     * Null until setActivity is called, so a chained read such as getActivity().getId() on a fresh
     * instance throws NullPointerException rather than returning 0.
     */
    private ActivityBean activity;
    private MyactivityBean myactivity;
    /**
     * picurl, topurl and bgcolor are kept exactly as set; nothing here checks that they parse as a
     * URL or a colour, so an empty or malformed value reaches whoever reads it unchanged.
     */
    private String picurl;
    private String topurl;
    private String bgcolor;
    /**
     * The underscore carries into the accessor names getTop_list and setTop_list. Each element's
     * own list field is typed Object, not List, so nesting below a TopListBean is untyped.
     */
    private List<TopListBean> top_list;
    /**
     * A List of CouponsBean. It shares its name with, but is unrelated to, the int coupons fields
     * in MyactivityBean, CouponsBean.ProductBeanX and DataBean; no code here keeps their values in
     * step.
     */
    private List<CouponsBean> coupons;
    /**
     * ColumnBean is the one nested branch that implements Serializable, together with everything
     * declared inside it.
     */
    private List<ColumnBean> column;
    /**
     * The element type is ListBeanXX.ListBeanX, the same type ListBeanXX.list holds, so an element
     * taken from either list can go to the same code. The qualified name is needed because
     * ListBeanX is declared inside ListBeanXX, not directly in this class.
     */
    private List<ListBeanXX.ListBeanX> jingxuan;
    /**
     * DataBean has no nested bean fields, so this list is one flat level deep.
     */
    private List<DataBean> data;
    /**
     * Typed three levels deep: each ListBeanXX holds a List of ListBeanX, and each ListBeanX holds
     * a list typed only as Object.
     */
    private List<ListBeanXX> list;

    /**
     * Returns the stored object itself, so getActivity().setId(5) changes the activity held by
     * this bean, and later getActivity calls see id 5.
     */
    public ActivityBean getActivity() {
        return activity;
    }

    public MyactivityBean getMyactivity() {
        return myactivity;
    }

    public String getPicurl() {
        return picurl;
    }

    public String getTopurl() {
        return topurl;
    }

    public String getBgcolor() {
        return bgcolor;
    }

    /**
     * Returns the same List held in the field, not a copy, so adding or removing elements through
     * the result changes what later calls see. Before setTop_list is called it returns null rather
     * than an empty list.
     */
    public List<TopListBean> getTop_list() {
        return top_list;
    }

    public List<CouponsBean> getCoupons() {
        return coupons;
    }

    public List<ColumnBean> getColumn() {
        return column;
    }

    public List<ListBeanXX.ListBeanX> getJingxuan() {
        return jingxuan;
    }

    public List<DataBean> getData() {
        return data;
    }

    public List<ListBeanXX> getList() {
        return list;
    }

    public void setActivity(ActivityBean activity) {
        this.activity = activity;
    }

    public void setMyactivity(MyactivityBean myactivity) {
        this.myactivity = myactivity;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public void setTopurl(String topurl) {
        this.topurl = topurl;
    }

    public void setBgcolor(String bgcolor) {
        this.bgcolor = bgcolor;
    }

    /**
     * Stores the caller's list reference, so later changes the caller makes to that list show
     * through getTop_list. Passing null clears the field.
     */
    public void setTop_list(List<TopListBean> top_list) {
        this.top_list = top_list;
    }

    public void setCoupons(List<CouponsBean> coupons) {
        this.coupons = coupons;
    }

    public void setColumn(List<ColumnBean> column) {
        this.column = column;
    }

    public void setJingxuan(List<ListBeanXX.ListBeanX> jingxuan) {
        this.jingxuan = jingxuan;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setList(List<ListBeanXX> list) {
        this.list = list;
    }

    /**
     * Holds scalar values only, with no nested bean or list, and is not Serializable.
     */
    public static class ActivityBean {

        /**
         * A primitive int, so an unset id reads as 0 and cannot be told apart from an id
         * explicitly set to 0.
         */
        private int id;
        private String activityname;
        private String headpic;
        private String bgcolor;
        /**
         * starttime and addtime stay Strings and are never parsed, so String.compareTo orders them
         * by character: "9:00" sorts after "10:00" because '9' is greater than '1'.
         */
        private String starttime;
        private String addtime;
        /**
         * The accessor is isIsapprove: the boolean getter prefix "is" followed by the field name
         * with its first letter capitalised.
         */
        private boolean isapprove;
        private String jingxuanUrl;
        private String jingxuanBg;
        /**
         * Begins with a capital letter, unlike its neighbours. Its setter's parameter is the
         * lower-case detail_bg, so the two names differ only by case.
         */
        private String Detail_bg;
        private String usercenter_bg;
        /**
         * Also capitalised. Its setter's parameter has exactly the same name, so that setter must
         * qualify the field with this.
         */
        private int MiaoShaId;

        public int getId() {
            return id;
        }

        public String getActivityname() {
            return activityname;
        }

        public String getHeadpic() {
            return headpic;
        }

        public String getBgcolor() {
            return bgcolor;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getAddtime() {
            return addtime;
        }

        /**
         * Returns false for a fresh instance, the boolean default, until setIsapprove(true) is
         * called.
         */
        public boolean isIsapprove() {
            return isapprove;
        }

        public String getJingxuanUrl() {
            return jingxuanUrl;
        }

        public String getJingxuanBg() {
            return jingxuanBg;
        }

        public String getDetail_bg() {
            return Detail_bg;
        }

        public String getUsercenter_bg() {
            return usercenter_bg;
        }

        public int getMiaoShaId() {
            return MiaoShaId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setActivityname(String activityname) {
            this.activityname = activityname;
        }

        public void setHeadpic(String headpic) {
            this.headpic = headpic;
        }

        public void setBgcolor(String bgcolor) {
            this.bgcolor = bgcolor;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public void setIsapprove(boolean isapprove) {
            this.isapprove = isapprove;
        }

        public void setJingxuanUrl(String jingxuanUrl) {
            this.jingxuanUrl = jingxuanUrl;
        }

        public void setJingxuanBg(String jingxuanBg) {
            this.jingxuanBg = jingxuanBg;
        }

        public void setDetail_bg(String detail_bg) {
            // Java names are case-sensitive, so Detail_bg here is the field and detail_bg the
            // parameter. If the parameter were renamed to Detail_bg, it would shadow the field and
            // this line would assign the parameter to itself, leaving the field null.
            Detail_bg = detail_bg;
        }

        public void setUsercenter_bg(String usercenter_bg) {
            this.usercenter_bg = usercenter_bg;
        }

        public void setMiaoShaId(int MiaoShaId) {
            // this. is required because the parameter shadows the field. Without it the assignment
            // targets the parameter, and getMiaoShaId keeps returning 0.
            this.MiaoShaId = MiaoShaId;
        }
    }

    /**
     * Five values with no nested beans. Its numeric fields are primitives, so each reads as 0 or
     * 0.0 until set.
     */
    public static class MyactivityBean {

        private String nickname;
        private String userpic;
        /**
         * An int, unrelated by type to the outer class's List of CouponsBean also named coupons.
         */
        private int coupons;
        /**
         * A primitive double, so an unset value reads as 0.0, never null.
         */
        private double hbAmount;
        private int points;

        public String getNickname() {
            return nickname;
        }

        public String getUserpic() {
            return userpic;
        }

        public int getCoupons() {
            return coupons;
        }

        public double getHbAmount() {
            return hbAmount;
        }

        public int getPoints() {
            return points;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setUserpic(String userpic) {
            this.userpic = userpic;
        }

        public void setCoupons(int coupons) {
            this.coupons = coupons;
        }

        public void setHbAmount(double hbAmount) {
            this.hbAmount = hbAmount;
        }

        public void setPoints(int points) {
            this.points = points;
        }
    }

    /**
     * Mixes String, int, boolean and Object fields. The Object-typed ones accept a value of any
     * class, so a reader must test with instanceof before casting; a wrong cast throws
     * ClassCastException at run time instead of failing to compile.
     */
    public static class TopListBean {

        private int id;
        private String ColColumType;
        private String ColTitle;
        private String ColPathStr;
        /**
         * Typed Object here and in ColumnBean, ListBean, ListBeanXX and ListBeanX alike, so no
         * shown class narrows its type.
         */
        private Object ColKeywords;
        private int orders;
        /**
         * Object here, while ColumnBean.getSubtitle returns String. Code that needs text from a
         * TopListBean must cast or call toString, and toString on a null subtitle throws
         * NullPointerException.
         */
        private Object subtitle;
        private Object tag;
        private boolean showindex;
        /**
         * Untyped Object, unlike ColumnBean.list, which is a List of ListBean. Getting elements
         * out needs a cast to List first.
         */
        private Object list;
        private int ColParentId;
        private Object bgindex;
        private Object bghome;
        /**
         * bgcolor is a String, while bgindex and bghome in this class are Object, so the three
         * background fields are not read the same way.
         */
        private String bgcolor;
        private int activityId;
        private int columnid;
        /**
         * The type is the nested class declared just below, which has eighteen fields, far more
         * than the four-field product classes under ColumnBean and ListBeanXX.
         */
        private ProductBeanXXXXXX product;

        public int getId() {
            return id;
        }

        public String getColColumType() {
            return ColColumType;
        }

        public String getColTitle() {
            return ColTitle;
        }

        public String getColPathStr() {
            return ColPathStr;
        }

        public Object getColKeywords() {
            return ColKeywords;
        }

        public int getOrders() {
            return orders;
        }

        public Object getSubtitle() {
            return subtitle;
        }

        public Object getTag() {
            return tag;
        }

        public boolean isShowindex() {
            return showindex;
        }

        public Object getList() {
            return list;
        }

        public int getColParentId() {
            return ColParentId;
        }

        public Object getBgindex() {
            return bgindex;
        }

        public Object getBghome() {
            return bghome;
        }

        public String getBgcolor() {
            return bgcolor;
        }

        public int getActivityId() {
            return activityId;
        }

        public int getColumnid() {
            return columnid;
        }

        public ProductBeanXXXXXX getProduct() {
            return product;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setColColumType(String ColColumType) {
            this.ColColumType = ColColumType;
        }

        public void setColTitle(String ColTitle) {
            this.ColTitle = ColTitle;
        }

        public void setColPathStr(String ColPathStr) {
            this.ColPathStr = ColPathStr;
        }

        public void setColKeywords(Object ColKeywords) {
            this.ColKeywords = ColKeywords;
        }

        public void setOrders(int orders) {
            this.orders = orders;
        }

        public void setSubtitle(Object subtitle) {
            this.subtitle = subtitle;
        }

        public void setTag(Object tag) {
            this.tag = tag;
        }

        public void setShowindex(boolean showindex) {
            this.showindex = showindex;
        }

        public void setList(Object list) {
            this.list = list;
        }

        public void setColParentId(int ColParentId) {
            this.ColParentId = ColParentId;
        }

        public void setBgindex(Object bgindex) {
            this.bgindex = bgindex;
        }

        public void setBghome(Object bghome) {
            this.bghome = bghome;
        }

        public void setBgcolor(String bgcolor) {
            this.bgcolor = bgcolor;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public void setColumnid(int columnid) {
            this.columnid = columnid;
        }

        public void setProduct(ProductBeanXXXXXX product) {
            this.product = product;
        }

        /**
         * A product record with prices, stock and several ids. It is separate from every other
         * product class here; copying between them means setting each field by hand.
         */
        public static class ProductBeanXXXXXX {

            private int id;
            private int hits;
            private int buycount;
            private String picurl;
            private String productname;
            private boolean isapprove;
            /**
             * A String, not a boolean like isapprove. Compare it with equals, because == compares
             * references. Writing "1".equals(getIsdel()) returns false on a null value, while
             * getIsdel().equals("1") throws NullPointerException.
             */
            private String isdel;
            /**
             * activityprice, marketprice and memberprice are three independent doubles; none is
             * derived from the others, and each reads as 0.0 when unset.
             */
            private double activityprice;
            private int activitystorage;
            private double marketprice;
            private double memberprice;
            private int activitytypeid;
            private int activitybuycount;
            private int activityid;
            private int columnid;
            /**
             * coupon is a String here, and biaoqian below is also a String, whereas
             * CouponsBean.ProductBeanX types biaoqian as Object.
             */
            private String coupon;
            private int orders;
            private String biaoqian;

            public int getId() {
                return id;
            }

            public int getHits() {
                return hits;
            }

            public int getBuycount() {
                return buycount;
            }

            public String getPicurl() {
                return picurl;
            }

            public String getProductname() {
                return productname;
            }

            public boolean isIsapprove() {
                return isapprove;
            }

            public String getIsdel() {
                return isdel;
            }

            public double getActivityprice() {
                return activityprice;
            }

            public int getActivitystorage() {
                return activitystorage;
            }

            public double getMarketprice() {
                return marketprice;
            }

            public double getMemberprice() {
                return memberprice;
            }

            public int getActivitytypeid() {
                return activitytypeid;
            }

            public int getActivitybuycount() {
                return activitybuycount;
            }

            public int getActivityid() {
                return activityid;
            }

            public int getColumnid() {
                return columnid;
            }

            public String getCoupon() {
                return coupon;
            }

            public int getOrders() {
                return orders;
            }

            public String getBiaoqian() {
                return biaoqian;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setHits(int hits) {
                this.hits = hits;
            }

            public void setBuycount(int buycount) {
                this.buycount = buycount;
            }

            public void setPicurl(String picurl) {
                this.picurl = picurl;
            }

            public void setProductname(String productname) {
                this.productname = productname;
            }

            public void setIsapprove(boolean isapprove) {
                this.isapprove = isapprove;
            }

            public void setIsdel(String isdel) {
                this.isdel = isdel;
            }

            public void setActivityprice(double activityprice) {
                this.activityprice = activityprice;
            }

            public void setActivitystorage(int activitystorage) {
                this.activitystorage = activitystorage;
            }

            public void setMarketprice(double marketprice) {
                this.marketprice = marketprice;
            }

            public void setMemberprice(double memberprice) {
                this.memberprice = memberprice;
            }

            public void setActivitytypeid(int activitytypeid) {
                this.activitytypeid = activitytypeid;
            }

            public void setActivitybuycount(int activitybuycount) {
                this.activitybuycount = activitybuycount;
            }

            public void setActivityid(int activityid) {
                this.activityid = activityid;
            }

            public void setColumnid(int columnid) {
                this.columnid = columnid;
            }

            public void setCoupon(String coupon) {
                this.coupon = coupon;
            }

            public void setOrders(int orders) {
                this.orders = orders;
            }

            public void setBiaoqian(String biaoqian) {
                this.biaoqian = biaoqian;
            }
        }
    }

    /**
     * Pairs a double price with an int minusprice and a product. Neither value is computed here.
     */
    public static class CouponsBean {

        private double price;
        /**
         * An int, while price is a double. In a mixed expression Java widens minusprice to double,
         * so a price of 99.5 minus a minusprice of 10 yields 89.5.
         */
        private int minusprice;
        /**
         * The initialiser means getShopname returns "" rather than null on a fresh instance. It
         * covers only the never-set case: setShopname(null) makes the field null again.
         */
        private String shopname="";
        private String shopno;
        private String shoplogo;
        /**
         * The type resolves to CouponsBean.ProductBeanX, declared below. It is a different class
         * from ColumnBean.ListBean.ProductBeanX despite the same simple name, so imports and casts
         * must name the enclosing class.
         */
        private ProductBeanX product;

        public double getPrice() {
            return price;
        }

        public int getMinusprice() {
            return minusprice;
        }

        /**
         * Returns "" rather than null until setShopname is called, because of the field
         * initialiser.
         */
        public String getShopname() {
            return shopname;
        }

        public String getShopno() {
            return shopno;
        }

        public String getShoplogo() {
            return shoplogo;
        }

        public ProductBeanX getProduct() {
            return product;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setMinusprice(int minusprice) {
            this.minusprice = minusprice;
        }

        /**
         * Overwrites the "" default without checking, so null or an empty string is stored as
         * given.
         */
        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public void setShopno(String shopno) {
            this.shopno = shopno;
        }

        public void setShoplogo(String shoplogo) {
            this.shoplogo = shoplogo;
        }

        public void setProduct(ProductBeanX product) {
            this.product = product;
        }

        /**
         * Carries shopId, an int coupons and a String coupon, and has no activityprice, unlike
         * TopListBean's product class. Field presence differs between the product classes, so code
         * written for one does not apply to another.
         */
        public static class ProductBeanX {

            private int id;
            private int hits;
            private int buycount;
            private String picurl;
            private String productname;
            private boolean isapprove;
            private String isdel;
            private double marketprice;
            private double memberprice;
            private String coupon;
            /**
             * Typed Object, while the other product classes that have biaoqian type it as String,
             * so reading it as text here needs a cast or toString.
             */
            private Object biaoqian;
            private int shopId;
            private int columnid;
            private int activitytypeid;
            private int activitybuycount;
            private int activityid;
            private int activitystorage;
            private int orders;
            /**
             * coupons is an int and coupon above is a String; they are separate fields, and
             * setting one leaves the other unchanged.
             */
            private int coupons;

            public int getId() {
                return id;
            }

            public int getHits() {
                return hits;
            }

            public int getBuycount() {
                return buycount;
            }

            public String getPicurl() {
                return picurl;
            }

            public String getProductname() {
                return productname;
            }

            public boolean isIsapprove() {
                return isapprove;
            }

            public String getIsdel() {
                return isdel;
            }

            public double getMarketprice() {
                return marketprice;
            }

            public double getMemberprice() {
                return memberprice;
            }

            public String getCoupon() {
                return coupon;
            }

            public Object getBiaoqian() {
                return biaoqian;
            }

            public int getShopId() {
                return shopId;
            }

            public int getColumnid() {
                return columnid;
            }

            public int getActivitytypeid() {
                return activitytypeid;
            }

            public int getActivitybuycount() {
                return activitybuycount;
            }

            public int getActivityid() {
                return activityid;
            }

            public int getActivitystorage() {
                return activitystorage;
            }

            public int getOrders() {
                return orders;
            }

            public int getCoupons() {
                return coupons;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setHits(int hits) {
                this.hits = hits;
            }

            public void setBuycount(int buycount) {
                this.buycount = buycount;
            }

            public void setPicurl(String picurl) {
                this.picurl = picurl;
            }

            public void setProductname(String productname) {
                this.productname = productname;
            }

            public void setIsapprove(boolean isapprove) {
                this.isapprove = isapprove;
            }

            public void setIsdel(String isdel) {
                this.isdel = isdel;
            }

            public void setMarketprice(double marketprice) {
                this.marketprice = marketprice;
            }

            public void setMemberprice(double memberprice) {
                this.memberprice = memberprice;
            }

            public void setCoupon(String coupon) {
                this.coupon = coupon;
            }

            public void setBiaoqian(Object biaoqian) {
                this.biaoqian = biaoqian;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }

            public void setColumnid(int columnid) {
                this.columnid = columnid;
            }

            public void setActivitytypeid(int activitytypeid) {
                this.activitytypeid = activitytypeid;
            }

            public void setActivitybuycount(int activitybuycount) {
                this.activitybuycount = activitybuycount;
            }

            public void setActivityid(int activityid) {
                this.activityid = activityid;
            }

            public void setActivitystorage(int activitystorage) {
                this.activitystorage = activitystorage;
            }

            public void setOrders(int orders) {
                this.orders = orders;
            }

            public void setCoupons(int coupons) {
                this.coupons = coupons;
            }
        }
    }

    /**
     * Implements Serializable, so writeObject walks every non-transient field, including the
     * product and list. No serialVersionUID is declared, so one is computed from the class's
     * shape. Adding, removing or renaming members changes it, and reading bytes written under the
     * old shape then throws InvalidClassException.
     */
    public static class ColumnBean implements Serializable{

        private int id;
        private String ColColumType;
        private String ColTitle;
        private String ColPathStr;
        /**
         * Declared as Object, so the compiler cannot check that the held value is serializable. If
         * it isn't, serializing the ColumnBean throws NotSerializableException.
         */
        private Object ColKeywords;
        private int orders;
        private String subtitle;
        private String tag;
        private boolean showindex;
        private int ColParentId;
        private String bgindex;
        private String bghome;
        private int activityId;
        /**
         * Its type, ProductBean, also implements Serializable, so this field can be written out
         * with the column.
         */
        private ProductBean product;
        private int columnid;
        /**
         * The List interface itself does not extend Serializable, so serialization works only when
         * the concrete list, such as an ArrayList, is serializable and so is every element.
         * ListBean is serializable, but its Object fields must hold serializable values too.
         */
        private List<ListBean> list;

        public int getId() {
            return id;
        }

        public String getColColumType() {
            return ColColumType;
        }

        public String getColTitle() {
            return ColTitle;
        }

        public String getColPathStr() {
            return ColPathStr;
        }

        public Object getColKeywords() {
            return ColKeywords;
        }

        public int getOrders() {
            return orders;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTag() {
            return tag;
        }

        public boolean isShowindex() {
            return showindex;
        }

        public int getColParentId() {
            return ColParentId;
        }

        public String getBgindex() {
            return bgindex;
        }

        public String getBghome() {
            return bghome;
        }

        public int getActivityId() {
            return activityId;
        }

        /**
         * Returns the live list held by the field, so edits through it change this column. It
         * returns null until setList is called.
         */
        public List<ListBean> getList() {
            return list;
        }

        public ProductBean getProduct() {
            return product;
        }

        public int getColumnid() {
            return columnid;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setColColumType(String ColColumType) {
            this.ColColumType = ColColumType;
        }

        public void setColTitle(String ColTitle) {
            this.ColTitle = ColTitle;
        }

        public void setColPathStr(String ColPathStr) {
            this.ColPathStr = ColPathStr;
        }

        public void setColKeywords(Object ColKeywords) {
            this.ColKeywords = ColKeywords;
        }

        public void setOrders(int orders) {
            this.orders = orders;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setShowindex(boolean showindex) {
            this.showindex = showindex;
        }

        public void setColParentId(int ColParentId) {
            this.ColParentId = ColParentId;
        }

        public void setBgindex(String bgindex) {
            this.bgindex = bgindex;
        }

        public void setBghome(String bghome) {
            this.bghome = bghome;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setProduct(ProductBean product) {
            this.product = product;
        }

        public void setColumnid(int columnid) {
            this.columnid = columnid;
        }

        /**
         * Four fields, no id. ListBean.ProductBeanX and ListBeanXX.ProductBeanXX have the same
         * four fields but are distinct types, so an instance of one cannot be assigned or cast to
         * another.
         */
        public static class ProductBean implements Serializable{

            private int hits;
            private int buycount;
            private String picurl;
            private String productname;

            public int getHits() {
                return hits;
            }

            public int getBuycount() {
                return buycount;
            }

            public String getPicurl() {
                return picurl;
            }

            public String getProductname() {
                return productname;
            }

            public void setHits(int hits) {
                this.hits = hits;
            }

            public void setBuycount(int buycount) {
                this.buycount = buycount;
            }

            public void setPicurl(String picurl) {
                this.picurl = picurl;
            }

            public void setProductname(String productname) {
                this.productname = productname;
            }
        }

        /**
         * Serializable like its parent. Here subtitle, tag, list, bgindex and bghome are typed
         * Object, whereas ColumnBean types subtitle, tag, bgindex and bghome as String, so the
         * same name is read differently at the two levels.
         */
        public static class ListBean implements Serializable {

            private int id;
            private String ColColumType;
            private String ColTitle;
            private String ColPathStr;
            private Object ColKeywords;
            private int orders;
            private Object subtitle;
            private Object tag;
            private boolean showindex;
            /**
             * An untyped Object, so nesting stops being typed one level below ColumnBean.
             */
            private Object list;
            private int ColParentId;
            private Object bgindex;
            private Object bghome;
            private int activityId;
            /**
             * ProductBeanX here resolves to the class nested inside ListBean, because the
             * innermost declaration wins; it is not CouponsBean.ProductBeanX.
             */
            private ProductBeanX product;
            private int columnid;

            public int getId() {
                return id;
            }

            public String getColColumType() {
                return ColColumType;
            }

            public String getColTitle() {
                return ColTitle;
            }

            public String getColPathStr() {
                return ColPathStr;
            }

            public Object getColKeywords() {
                return ColKeywords;
            }

            public int getOrders() {
                return orders;
            }

            public Object getSubtitle() {
                return subtitle;
            }

            public Object getTag() {
                return tag;
            }

            public boolean isShowindex() {
                return showindex;
            }

            public Object getList() {
                return list;
            }

            public int getColParentId() {
                return ColParentId;
            }

            public Object getBgindex() {
                return bgindex;
            }

            public Object getBghome() {
                return bghome;
            }

            public int getActivityId() {
                return activityId;
            }

            public ProductBeanX getProduct() {
                return product;
            }

            public int getColumnid() {
                return columnid;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setColColumType(String ColColumType) {
                this.ColColumType = ColColumType;
            }

            public void setColTitle(String ColTitle) {
                this.ColTitle = ColTitle;
            }

            public void setColPathStr(String ColPathStr) {
                this.ColPathStr = ColPathStr;
            }

            public void setColKeywords(Object ColKeywords) {
                this.ColKeywords = ColKeywords;
            }

            public void setOrders(int orders) {
                this.orders = orders;
            }

            public void setSubtitle(Object subtitle) {
                this.subtitle = subtitle;
            }

            public void setTag(Object tag) {
                this.tag = tag;
            }

            public void setShowindex(boolean showindex) {
                this.showindex = showindex;
            }

            public void setList(Object list) {
                this.list = list;
            }

            public void setColParentId(int ColParentId) {
                this.ColParentId = ColParentId;
            }

            public void setBgindex(Object bgindex) {
                this.bgindex = bgindex;
            }

            public void setBghome(Object bghome) {
                this.bghome = bghome;
            }

            public void setActivityId(int activityId) {
                this.activityId = activityId;
            }

            public void setProduct(ProductBeanX product) {
                this.product = product;
            }

            public void setColumnid(int columnid) {
                this.columnid = columnid;
            }

            /**
             * The Serializable product type used by ListBean. Its four fields match
             * ColumnBean.ProductBean, but the two classes are not interchangeable.
             */
            public static class ProductBeanX implements Serializable{

                private int hits;
                private int buycount;
                private String picurl;
                private String productname;

                public int getHits() {
                    return hits;
                }

                public int getBuycount() {
                    return buycount;
                }

                public String getPicurl() {
                    return picurl;
                }

                public String getProductname() {
                    return productname;
                }

                public void setHits(int hits) {
                    this.hits = hits;
                }

                public void setBuycount(int buycount) {
                    this.buycount = buycount;
                }

                public void setPicurl(String picurl) {
                    this.picurl = picurl;
                }

                public void setProductname(String productname) {
                    this.productname = productname;
                }
            }
        }
    }

    /**
     * Not Serializable, unlike the similar ColumnBean. Besides the column-like fields it adds
     * tagbgpic and mainTag, and its list is typed as a List of ListBeanX.
     */
    public static class ListBeanXX {

        private int id;
        private String ColColumType;
        private String ColTitle;
        private String ColPathStr;
        private Object ColKeywords;
        private int orders;
        private String subtitle;
        private String tag;
        private boolean showindex;
        private int ColParentId;
        private String bgindex;
        private String bghome;
        private int activityId;
        private int columnid;
        /**
         * A four-field product with no id. ListBeanX's product type has an id, so code reading ids
         * must work one level down.
         */
        private ProductBeanXX product;
        private String tagbgpic;
        private String mainTag;
        /**
         * Holds the same element type as the outer class's jingxuan list. The two lists are
         * separate fields, though, and setting one leaves the other unchanged.
         */
        private List<ListBeanX> list;

        public int getId() {
            return id;
        }

        public String getColColumType() {
            return ColColumType;
        }

        public String getColTitle() {
            return ColTitle;
        }

        public String getColPathStr() {
            return ColPathStr;
        }

        public Object getColKeywords() {
            return ColKeywords;
        }

        public int getOrders() {
            return orders;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public String getTag() {
            return tag;
        }

        public boolean isShowindex() {
            return showindex;
        }

        public int getColParentId() {
            return ColParentId;
        }

        public String getBgindex() {
            return bgindex;
        }

        public String getBghome() {
            return bghome;
        }

        public int getActivityId() {
            return activityId;
        }

        public int getColumnid() {
            return columnid;
        }

        public ProductBeanXX getProduct() {
            return product;
        }

        public String getTagbgpic() {
            return tagbgpic;
        }

        public String getMainTag() {
            return mainTag;
        }

        /**
         * Returns the stored list itself, or null when unset; callers iterating it should check
         * for null first.
         */
        public List<ListBeanX> getList() {
            return list;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setColColumType(String ColColumType) {
            this.ColColumType = ColColumType;
        }

        public void setColTitle(String ColTitle) {
            this.ColTitle = ColTitle;
        }

        public void setColPathStr(String ColPathStr) {
            this.ColPathStr = ColPathStr;
        }

        public void setColKeywords(Object ColKeywords) {
            this.ColKeywords = ColKeywords;
        }

        public void setOrders(int orders) {
            this.orders = orders;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public void setShowindex(boolean showindex) {
            this.showindex = showindex;
        }

        public void setColParentId(int ColParentId) {
            this.ColParentId = ColParentId;
        }

        public void setBgindex(String bgindex) {
            this.bgindex = bgindex;
        }

        public void setBghome(String bghome) {
            this.bghome = bghome;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public void setColumnid(int columnid) {
            this.columnid = columnid;
        }

        public void setProduct(ProductBeanXX product) {
            this.product = product;
        }

        public void setTagbgpic(String tagbgpic) {
            this.tagbgpic = tagbgpic;
        }

        public void setMainTag(String mainTag) {
            this.mainTag = mainTag;
        }

        public void setList(List<ListBeanX> list) {
            this.list = list;
        }

        /**
         * Same four fields as ColumnBean.ProductBean, without Serializable, so it cannot be
         * written through Java serialization.
         */
        public static class ProductBeanXX {

            private int hits;
            private int buycount;
            private String picurl;
            private String productname;

            public int getHits() {
                return hits;
            }

            public int getBuycount() {
                return buycount;
            }

            public String getPicurl() {
                return picurl;
            }

            public String getProductname() {
                return productname;
            }

            public void setHits(int hits) {
                this.hits = hits;
            }

            public void setBuycount(int buycount) {
                this.buycount = buycount;
            }

            public void setPicurl(String picurl) {
                this.picurl = picurl;
            }

            public void setProductname(String productname) {
                this.productname = productname;
            }
        }

        /**
         * Reached both through ListBeanXX.list and through the outer jingxuan list. It has its own
         * tagbgpic like its parent, but no mainTag.
         */
        public static class ListBeanX {

            private int id;
            private String ColColumType;
            private String ColTitle;
            private String ColPathStr;
            private Object ColKeywords;
            private int orders;
            private String subtitle;
            private String tag;
            private boolean showindex;
            /**
             * Typed Object, so any list below a ListBeanX must be cast before use, and a wrong
             * cast throws ClassCastException.
             */
            private Object list;
            private int ColParentId;
            private String bgindex;
            private String bghome;
            private int activityId;
            /**
             * ProductBeanXXX, declared below, is the only product class in the ListBeanXX branch
             * that carries an id.
             */
            private ProductBeanXXX product;
            private int columnid;
            private String tagbgpic;

            public int getId() {
                return id;
            }

            public String getColColumType() {
                return ColColumType;
            }

            public String getColTitle() {
                return ColTitle;
            }

            public String getColPathStr() {
                return ColPathStr;
            }

            public Object getColKeywords() {
                return ColKeywords;
            }

            public int getOrders() {
                return orders;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public String getTag() {
                return tag;
            }

            public boolean isShowindex() {
                return showindex;
            }

            public Object getList() {
                return list;
            }

            public int getColParentId() {
                return ColParentId;
            }

            public String getBgindex() {
                return bgindex;
            }

            public String getBghome() {
                return bghome;
            }

            public int getActivityId() {
                return activityId;
            }

            public ProductBeanXXX getProduct() {
                return product;
            }

            public int getColumnid() {
                return columnid;
            }

            public String getTagbgpic() {
                return tagbgpic;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setColColumType(String ColColumType) {
                this.ColColumType = ColColumType;
            }

            public void setColTitle(String ColTitle) {
                this.ColTitle = ColTitle;
            }

            public void setColPathStr(String ColPathStr) {
                this.ColPathStr = ColPathStr;
            }

            public void setColKeywords(Object ColKeywords) {
                this.ColKeywords = ColKeywords;
            }

            public void setOrders(int orders) {
                this.orders = orders;
            }

            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public void setShowindex(boolean showindex) {
                this.showindex = showindex;
            }

            public void setList(Object list) {
                this.list = list;
            }

            public void setColParentId(int ColParentId) {
                this.ColParentId = ColParentId;
            }

            public void setBgindex(String bgindex) {
                this.bgindex = bgindex;
            }

            public void setBghome(String bghome) {
                this.bghome = bghome;
            }

            public void setActivityId(int activityId) {
                this.activityId = activityId;
            }

            public void setProduct(ProductBeanXXX product) {
                this.product = product;
            }

            public void setColumnid(int columnid) {
                this.columnid = columnid;
            }

            public void setTagbgpic(String tagbgpic) {
                this.tagbgpic = tagbgpic;
            }

            /**
             * Adds an int id to the four fields shared with ProductBeanXX. Since id is primitive,
             * an unset id reads as 0.
             */
            public static class ProductBeanXXX {

                private int id;
                private int hits;
                private int buycount;
                private String picurl;
                private String productname;

                public int getId() {
                    return id;
                }

                public int getHits() {
                    return hits;
                }

                public int getBuycount() {
                    return buycount;
                }

                public String getPicurl() {
                    return picurl;
                }

                public String getProductname() {
                    return productname;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setHits(int hits) {
                    this.hits = hits;
                }

                public void setBuycount(int buycount) {
                    this.buycount = buycount;
                }

                public void setPicurl(String picurl) {
                    this.picurl = picurl;
                }

                public void setProductname(String productname) {
                    this.productname = productname;
                }
            }
        }
    }

    /**
     * A flat record with twenty-five fields, the most of any class here, and none of them a nested
     * bean or list.
     */
    public static class DataBean {

        private int id;
        private int hits;
        private int buycount;
        /**
         * shopid and shopId, declared further down, are two separate int fields whose names differ
         * only by case. getShopid and getShopId read different storage, so setting one leaves the
         * other at 0.
         */
        private int shopid;
        private String shopno;
        private String shopname;
        private String productname;
        private String picurl;
        private boolean isapprove;
        /**
         * A String, so test it with equals and put the literal first to avoid a
         * NullPointerException when it is unset.
         */
        private String isdel;
        private int orders;
        private int columnid;
        private double marketprice;
        private double memberprice;
        private double activityprice;
        private int activitytypeid;
        private int activitybuycount;
        private int activityid;
        private int activitystorage;
        /**
         * coupon is a String and coupons, below, is an int; they hold unrelated values.
         */
        private String coupon;
        private int shopId;
        private String headurl;
        private int coupons;
        private String biaoqian;
        /**
         * Begins with a capital letter. The getter is getVerticalPicurl, and the setter's
         * parameter has the same capitalised name.
         */
        private String VerticalPicurl;

        public int getId() {
            return id;
        }

        public int getHits() {
            return hits;
        }

        public int getBuycount() {
            return buycount;
        }

        public int getShopid() {
            return shopid;
        }

        public String getShopno() {
            return shopno;
        }

        public String getShopname() {
            return shopname;
        }

        public String getProductname() {
            return productname;
        }

        public String getPicurl() {
            return picurl;
        }

        public boolean isIsapprove() {
            return isapprove;
        }

        public String getIsdel() {
            return isdel;
        }

        public int getOrders() {
            return orders;
        }

        public int getColumnid() {
            return columnid;
        }

        public double getMarketprice() {
            return marketprice;
        }

        public double getMemberprice() {
            return memberprice;
        }

        public double getActivityprice() {
            return activityprice;
        }

        public int getActivitytypeid() {
            return activitytypeid;
        }

        public int getActivitybuycount() {
            return activitybuycount;
        }

        public int getActivityid() {
            return activityid;
        }

        public int getActivitystorage() {
            return activitystorage;
        }

        public String getCoupon() {
            return coupon;
        }

        public int getShopId() {
            return shopId;
        }

        public String getHeadurl() {
            return headurl;
        }

        public int getCoupons() {
            return coupons;
        }

        public String getBiaoqian() {
            return biaoqian;
        }

        public String getVerticalPicurl() {
            return VerticalPicurl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setHits(int hits) {
            this.hits = hits;
        }

        public void setBuycount(int buycount) {
            this.buycount = buycount;
        }

        public void setShopid(int shopid) {
            this.shopid = shopid;
        }

        public void setShopno(String shopno) {
            this.shopno = shopno;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public void setIsapprove(boolean isapprove) {
            this.isapprove = isapprove;
        }

        public void setIsdel(String isdel) {
            this.isdel = isdel;
        }

        public void setOrders(int orders) {
            this.orders = orders;
        }

        public void setColumnid(int columnid) {
            this.columnid = columnid;
        }

        public void setMarketprice(double marketprice) {
            this.marketprice = marketprice;
        }

        public void setMemberprice(double memberprice) {
            this.memberprice = memberprice;
        }

        public void setActivityprice(double activityprice) {
            this.activityprice = activityprice;
        }

        public void setActivitytypeid(int activitytypeid) {
            this.activitytypeid = activitytypeid;
        }

        public void setActivitybuycount(int activitybuycount) {
            this.activitybuycount = activitybuycount;
        }

        public void setActivityid(int activityid) {
            this.activityid = activityid;
        }

        public void setActivitystorage(int activitystorage) {
            this.activitystorage = activitystorage;
        }

        public void setCoupon(String coupon) {
            this.coupon = coupon;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public void setHeadurl(String headurl) {
            this.headurl = headurl;
        }

        public void setCoupons(int coupons) {
            this.coupons = coupons;
        }

        public void setBiaoqian(String biaoqian) {
            this.biaoqian = biaoqian;
        }

        /**
         * this. is needed because the parameter shadows the field. Without it the assignment is to
         * the parameter, and getVerticalPicurl keeps returning null.
         */
        public void setVerticalPicurl(String VerticalPicurl) {
            this.VerticalPicurl = VerticalPicurl;
        }
    }
}
