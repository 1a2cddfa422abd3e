/*
 * Holds one page of data as a tree of plain JavaBeans: the outer object carries page-level values
 * and a list of DataBean groups, each group pairs one ColBean header with a list of ListBean
 * entries, and each entry can hold one ProductBean. No method computes anything; each getter
 * returns the stored field itself and each setter replaces it, so the beans share whatever lists
 * and objects are passed in. Fields typed Object accept any value, and callers must check the
 * runtime type before casting. Unset numbers read 0, booleans false and references null, so an
 * absent value cannot be told apart from an explicit zero.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

//菜单专题页--------数据

public class ThematicAllBean {

    /**
     * Typed Object, so any value or null can be stored; topurl, top_list, coupons, list, jingxuan
     * and column below work the same way, and a wrong cast fails only at the caller.
     */
    private Object activity;
    /**
     * Of the page-level values, only picurl and bgcolor are typed String; both stay null until
     * set.
     */
    private String picurl;
    private Object topurl;
    /**
     * The underscore carries into the accessors, so the JavaBean property derived from getTop_list
     * is also top_list; renaming only the field or only the accessors makes field-based and
     * property-based bindings disagree.
     */
    private Object top_list;
    private Object coupons;
    private Object list;
    private String bgcolor;
    private Object jingxuan;
    private Object column;
    /**
     * The only typed collection at page level; it stays null until setData is called, so readers
     * must guard against null as well as an empty list.
     */
    private List<DataBean> data;

    public Object getActivity() {
        return activity;
    }

    public void setActivity(Object activity) {
        this.activity = activity;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public Object getTopurl() {
        return topurl;
    }

    public void setTopurl(Object topurl) {
        this.topurl = topurl;
    }

    public Object getTop_list() {
        return top_list;
    }

    public void setTop_list(Object top_list) {
        this.top_list = top_list;
    }

    public Object getCoupons() {
        return coupons;
    }

    public void setCoupons(Object coupons) {
        this.coupons = coupons;
    }

    public Object getList() {
        return list;
    }

    public void setList(Object list) {
        this.list = list;
    }

    public String getBgcolor() {
        return bgcolor;
    }

    public void setBgcolor(String bgcolor) {
        this.bgcolor = bgcolor;
    }

    public Object getJingxuan() {
        return jingxuan;
    }

    public void setJingxuan(Object jingxuan) {
        this.jingxuan = jingxuan;
    }

    public Object getColumn() {
        return column;
    }

    public void setColumn(Object column) {
        this.column = column;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing groups through the result
     * changes this bean.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's reference, so later changes the caller makes to that list also show up
     * here.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One group on the page: a header in col, the entries under it in list, and a selection flag
     * that is the only value meant to be flipped after loading.
     */
    public static class DataBean {

        private ColBean col;
        /**
         * Exposed through isSelect() and setSelect(...), so the introspected JavaBean property is
         * select, not isSelect; it starts false, so each group begins unselected.
         */
        private boolean isSelect;
        private List<ListBean> list;

        public ColBean getCol() {
            return col;
        }

        public void setCol(ColBean col) {
            this.col = col;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public boolean isSelect() {
            return isSelect;
        }

        /**
         * Sets only this group's flag; selecting one group does not clear any other, so a
         * one-at-a-time selection rule has to be kept by the caller.
         */
        public void setSelect(boolean select) {
            isSelect = select;
        }

        /**
         * Header values for one group. Most field names match ListBean below, but here product is
         * a plain Object and there is no PictureSmall, so copying values across field by field
         * must handle those two differences.
         */
        public static class ColBean {

            private int id;
            private int columnid;
            private String subtitle;
            /**
             * The field begins with a capital letter, but introspection decapitalizes the property
             * taken from getColTitle to colTitle; a field-based binding sees ColTitle and a
             * property-based one sees colTitle. ColParentId, ColPathStr, ColColumType and
             * ColKeywords split the same way.
             */
            private String ColTitle;
            private String tag;
            private String tagbgpic;
            private int activityId;
            /**
             * Stored as an int, so when it is never set it reads 0, the same as an explicit 0.
             */
            private int ColParentId;
            private String ColPathStr;
            /**
             * Typed Object here, while ListBean types its product as ProductBean; code that
             * handles both must cast this one.
             */
            private Object product;
            /**
             * Read through isShowindex(), which gives the property name showindex; it defaults to
             * false.
             */
            private boolean showindex;
            private Object list;
            private String ColColumType;
            private Object ColKeywords;
            /**
             * Stored as given; nothing in these classes sorts groups or entries by it, so any
             * ordering by this value is left to the reader.
             */
            private int orders;
            private String bghome;
            private String bgindex;
            /**
             * ColBean and ListBean each hold their own bghome, bgindex and bgcolor, and the page
             * has its own bgcolor. No level falls back to another, so each returns null when its
             * own value was never set.
             */
            private String bgcolor;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getColumnid() {
                return columnid;
            }

            public void setColumnid(int columnid) {
                this.columnid = columnid;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
            }

            public String getColTitle() {
                return ColTitle;
            }

            public void setColTitle(String ColTitle) {
                this.ColTitle = ColTitle;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public String getTagbgpic() {
                return tagbgpic;
            }

            public void setTagbgpic(String tagbgpic) {
                this.tagbgpic = tagbgpic;
            }

            public int getActivityId() {
                return activityId;
            }

            public void setActivityId(int activityId) {
                this.activityId = activityId;
            }

            public int getColParentId() {
                return ColParentId;
            }

            public void setColParentId(int ColParentId) {
                this.ColParentId = ColParentId;
            }

            public String getColPathStr() {
                return ColPathStr;
            }

            public void setColPathStr(String ColPathStr) {
                this.ColPathStr = ColPathStr;
            }

            public Object getProduct() {
                return product;
            }

            public void setProduct(Object product) {
                this.product = product;
            }

            public boolean isShowindex() {
                return showindex;
            }

            public void setShowindex(boolean showindex) {
                this.showindex = showindex;
            }

            public Object getList() {
                return list;
            }

            public void setList(Object list) {
                this.list = list;
            }

            public String getColColumType() {
                return ColColumType;
            }

            public void setColColumType(String ColColumType) {
                this.ColColumType = ColColumType;
            }

            public Object getColKeywords() {
                return ColKeywords;
            }

            public void setColKeywords(Object ColKeywords) {
                this.ColKeywords = ColKeywords;
            }

            public int getOrders() {
                return orders;
            }

            public void setOrders(int orders) {
                this.orders = orders;
            }

            public String getBghome() {
                return bghome;
            }

            public void setBghome(String bghome) {
                this.bghome = bghome;
            }

            public String getBgindex() {
                return bgindex;
            }

            public void setBgindex(String bgindex) {
                this.bgindex = bgindex;
            }

            public String getBgcolor() {
                return bgcolor;
            }

            public void setBgcolor(String bgcolor) {
                this.bgcolor = bgcolor;
            }
        }

        /**
         * One entry under a group. Its only typed nested bean is product, which is null until
         * setProduct is called.
         */
        public static class ListBean {

            private int id;
            private int activityId;
            private String subtitle;
            private String ColTitle;
            private String tag;
            private String tagbgpic;
            private Object list;
            /**
             * Typed ProductBean, unlike ColBean.product; check for null before reading any product
             * value.
             */
            private ProductBean product;
            private boolean showindex;
            private String ColColumType;
            private int columnid;
            private int orders;
            private String ColPathStr;
            private Object ColKeywords;
            /**
             * The field starts with a capital P, while the property introspected from
             * getPictureSmall is pictureSmall.
             */
            private String PictureSmall;
            private int ColParentId;
            private String bgindex;
            private String bghome;
            private String bgcolor;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getActivityId() {
                return activityId;
            }

            public void setActivityId(int activityId) {
                this.activityId = activityId;
            }

            public String getSubtitle() {
                return subtitle;
            }

            public void setSubtitle(String subtitle) {
                this.subtitle = subtitle;
            }

            public String getColTitle() {
                return ColTitle;
            }

            public void setColTitle(String ColTitle) {
                this.ColTitle = ColTitle;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public String getTagbgpic() {
                return tagbgpic;
            }

            public void setTagbgpic(String tagbgpic) {
                this.tagbgpic = tagbgpic;
            }

            public Object getList() {
                return list;
            }

            public void setList(Object list) {
                this.list = list;
            }

            public ProductBean getProduct() {
                return product;
            }

            public void setProduct(ProductBean product) {
                this.product = product;
            }

            public boolean isShowindex() {
                return showindex;
            }

            public void setShowindex(boolean showindex) {
                this.showindex = showindex;
            }

            public String getColColumType() {
                return ColColumType;
            }

            public void setColColumType(String ColColumType) {
                this.ColColumType = ColColumType;
            }

            public int getColumnid() {
                return columnid;
            }

            public void setColumnid(int columnid) {
                this.columnid = columnid;
            }

            public int getOrders() {
                return orders;
            }

            public void setOrders(int orders) {
                this.orders = orders;
            }

            public String getColPathStr() {
                return ColPathStr;
            }

            public void setColPathStr(String ColPathStr) {
                this.ColPathStr = ColPathStr;
            }

            public Object getColKeywords() {
                return ColKeywords;
            }

            public void setColKeywords(Object ColKeywords) {
                this.ColKeywords = ColKeywords;
            }

            public String getPictureSmall() {
                return PictureSmall;
            }

            public void setPictureSmall(String PictureSmall) {
                this.PictureSmall = PictureSmall;
            }

            public int getColParentId() {
                return ColParentId;
            }

            public void setColParentId(int ColParentId) {
                this.ColParentId = ColParentId;
            }

            public String getBgindex() {
                return bgindex;
            }

            public void setBgindex(String bgindex) {
                this.bgindex = bgindex;
            }

            public String getBghome() {
                return bghome;
            }

            public void setBghome(String bghome) {
                this.bghome = bghome;
            }

            public String getBgcolor() {
                return bgcolor;
            }

            public void setBgcolor(String bgcolor) {
                this.bgcolor = bgcolor;
            }

            /**
             * Product values for one entry. Counts and ids are ints, and prices are doubles that
             * carry binary rounding (0.1 + 0.2 gives 0.30000000000000004), so format them before
             * display and avoid them where exact decimals are needed.
             */
            public static class ProductBean {

                private int activityid;
                private int activitytypeid;
                private int orders;
                /**
                 * Because the boolean is named isapprove, its getter is isIsapprove() and the
                 * introspected property is isapprove; renaming the getter to isApprove() would
                 * change that property to approve.
                 */
                private boolean isapprove;
                private int activitystorage;
                private int activitybuycount;
                private int columnid;
                private String productname;
                private double marketprice;
                private double memberprice;
                private String picurl;
                private int hits;
                private int buycount;
                /**
                 * isdel and isonsale are Strings, not booleans, so tests on them compare exact
                 * text and must allow for null when they are unset.
                 */
                private String isdel;
                private int id;
                /**
                 * coupon is a String and coupons is an int; they are two separate values whose
                 * names differ only by the trailing s.
                 */
                private String coupon;
                /**
                 * Object here but String in ThematicVideoGoodsBean's entries, so moving values
                 * between the two needs a conversion.
                 */
                private Object biaoqian;
                private int shopId;
                private int coupons;
                /**
                 * video_pic and video_url keep their underscores in the accessors, so their
                 * property names match the field names.
                 */
                private String video_pic;
                private String video_url;
                private String isonsale;

                public int getActivityid() {
                    return activityid;
                }

                public void setActivityid(int activityid) {
                    this.activityid = activityid;
                }

                public int getActivitytypeid() {
                    return activitytypeid;
                }

                public void setActivitytypeid(int activitytypeid) {
                    this.activitytypeid = activitytypeid;
                }

                public int getOrders() {
                    return orders;
                }

                public void setOrders(int orders) {
                    this.orders = orders;
                }

                public boolean isIsapprove() {
                    return isapprove;
                }

                public void setIsapprove(boolean isapprove) {
                    this.isapprove = isapprove;
                }

                public int getActivitystorage() {
                    return activitystorage;
                }

                public void setActivitystorage(int activitystorage) {
                    this.activitystorage = activitystorage;
                }

                public int getActivitybuycount() {
                    return activitybuycount;
                }

                public void setActivitybuycount(int activitybuycount) {
                    this.activitybuycount = activitybuycount;
                }

                public int getColumnid() {
                    return columnid;
                }

                public void setColumnid(int columnid) {
                    this.columnid = columnid;
                }

                public String getProductname() {
                    return productname;
                }

                public void setProductname(String productname) {
                    this.productname = productname;
                }

                public double getMarketprice() {
                    return marketprice;
                }

                public void setMarketprice(double marketprice) {
                    this.marketprice = marketprice;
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

                public int getHits() {
                    return hits;
                }

                public void setHits(int hits) {
                    this.hits = hits;
                }

                public int getBuycount() {
                    return buycount;
                }

                public void setBuycount(int buycount) {
                    this.buycount = buycount;
                }

                public String getIsdel() {
                    return isdel;
                }

                public void setIsdel(String isdel) {
                    this.isdel = isdel;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getCoupon() {
                    return coupon;
                }

                public void setCoupon(String coupon) {
                    this.coupon = coupon;
                }

                public Object getBiaoqian() {
                    return biaoqian;
                }

                public void setBiaoqian(Object biaoqian) {
                    this.biaoqian = biaoqian;
                }

                public int getShopId() {
                    return shopId;
                }

                public void setShopId(int shopId) {
                    this.shopId = shopId;
                }

                public int getCoupons() {
                    return coupons;
                }

                public void setCoupons(int coupons) {
                    this.coupons = coupons;
                }

                public String getVideo_pic() {
                    return video_pic;
                }

                public void setVideo_pic(String video_pic) {
                    this.video_pic = video_pic;
                }

                public String getVideo_url() {
                    return video_url;
                }

                public void setVideo_url(String video_url) {
                    this.video_url = video_url;
                }

                public String getIsonsale() {
                    return isonsale;
                }

                public void setIsonsale(String isonsale) {
                    this.isonsale = isonsale;
                }
            }
        }
    }
}
