/*
 * Models a nested listing: top-level totals, counts and scores, plus a list of ShopsBean, each
 * carrying its own Coupons and ProductListBean entries, which in turn carry PricelistBean entries.
 * Data is reached top-down: getShops() yields shops, each shop's getProductList() and getCoupons()
 * yield its items and coupons, and each item's getPricelist() yields its price entries. Apart from
 * PricelistBean.toString, only plain getters and setters are defined, so no total is recomputed
 * when a nested list changes. Every amount is whatever was last set. ShopsBean and ProductListBean
 * also hold selection fields that start with fixed values.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

public class ShopCarListBean {

    /**
     * code, count, score and changescore are ints that default to 0. msg and address are typed
     * Object, so any value or null may be stored in them, and callers must check the runtime type
     * before casting.
     */
    private int code;
    private int count;
    private Object msg;
    private int score;
    private int changescore;
    private Object address;
    /**
     * The five money fields are doubles, so sums built from them carry binary floating-point
     * error: for example, 0.1 + 0.2 gives 0.30000000000000004. Round these values before display
     * or comparison. Nothing here keeps OriginalsumAmount, Discount, sumAmount and Amount
     * consistent with one another.
     */
    private double OriginalsumAmount;
    private double sumAmount;
    private double Discount;
    private double Amount;
    private double FreeFreightBalance;
    /**
     * shops starts null rather than empty, so getShops() returns null until setShops is called.
     * Check for null before iterating.
     */
    private List<ShopsBean> shops;

    public Object getAddress() {
        return address;
    }

    public double getAmount() {
        return Amount;
    }

    public int getChangescore() {
        return changescore;
    }

    public int getCode() {
        return code;
    }

    public int getCount() {
        return count;
    }

    public double getDiscount() {
        return Discount;
    }

    public double getFreeFreightBalance() {
        return FreeFreightBalance;
    }

    public Object getMsg() {
        return msg;
    }

    public double getOriginalsumAmount() {
        return OriginalsumAmount;
    }

    public int getScore() {
        return score;
    }

    public List<ShopsBean> getShops() {
        return shops;
    }

    public double getSumAmount() {
        return sumAmount;
    }

    public void setAddress(Object address) {
        this.address = address;
    }

    /**
     * The parameter Amount has exactly the field's name, so this. is required. Without it the
     * assignment would set the parameter to itself and leave the field unchanged. The same applies
     * to the Discount, FreeFreightBalance and OriginalsumAmount setters.
     */
    public void setAmount(double Amount) {
        this.Amount = Amount;
    }

    public void setChangescore(int changescore) {
        this.changescore = changescore;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDiscount(double Discount) {
        this.Discount = Discount;
    }

    public void setFreeFreightBalance(double FreeFreightBalance) {
        this.FreeFreightBalance = FreeFreightBalance;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public void setOriginalsumAmount(double OriginalsumAmount) {
        this.OriginalsumAmount = OriginalsumAmount;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setShops(List<ShopsBean> shops) {
        this.shops = shops;
    }

    public void setSumAmount(double sumAmount) {
        this.sumAmount = sumAmount;
    }

    /**
     * Each PricelistBean pairs a productid and a min_buycount with a price. Nothing here sorts a
     * list of entries or checks that the thresholds rise, so choosing the entry that applies to a
     * quantity is left to callers.
     */
    public static class PricelistBean {

        private int id;
        private int productid;
        private int min_buycount;
        private double price;
        private String addtime;
        /**
         * desc starts as a one-space string rather than null, so getDesc() returns a non-null
         * value unless setDesc(null) has been called.
         */
        private String desc = " ";

        public String getAddtime() {
            return addtime;
        }

        public String getDesc() {
            return desc;
        }

        public int getId() {
            return id;
        }

        public int getMin_buycount() {
            return min_buycount;
        }

        public double getPrice() {
            return price;
        }

        public int getProductid() {
            return productid;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMin_buycount(int min_buycount) {
            this.min_buycount = min_buycount;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setProductid(int productid) {
            this.productid = productid;
        }

        /**
         * Builds the text from all six fields, quoting only addtime and desc, and a null field
         * prints as null. Example: id 3, productid 12, min_buycount 10, price 2.5, unset addtime
         * and default desc give PricelistBean{id=3, productid=12, min_buycount=10, price=2.5,
         * addtime='null', desc=' '}.
         */
        @Override
        public String toString() {
            return "PricelistBean{" +
                    "id=" + id +
                    ", productid=" + productid +
                    ", min_buycount=" + min_buycount +
                    ", price=" + price +
                    ", addtime='" + addtime + '\'' +
                    ", desc='" + desc + '\'' +
                    '}';
        }
    }

    /**
     * Each ShopsBean groups one shop's identity, totals, coupons and products. total_count and
     * total_amount are stored as given and are never derived from ProductList here, so they can
     * disagree with the items until someone sets them again.
     */
    public static class ShopsBean {

        private String shopname;
        private int shopId;
        private String shopno;
        private int total_count;
        private double total_amount;
        /**
         * content is typed Object, so callers must check its runtime type before casting.
         */
        private Object content;
        /**
         * is_checked and checkbox are two separate booleans, and setting one never changes the
         * other. Code that toggles selection must update whichever flag its readers use.
         */
        private boolean is_checked;
        /**
         * coupons and ProductList start null, unlike the selection fields below. A shop built
         * without calling their setters therefore yields null lists, not empty ones.
         */
        private List<Coupons> coupons;
        private List<ProductListBean> ProductList;
        /**
         * The explicit false matches Java's default, so a new shop starts unselected.
         */
        private boolean checkbox = false;
        /**
         * itemCheckCount starts as a fixed display string holding two zero counts. Nothing in this
         * class updates it when products are checked, so callers must replace it through
         * setItemCheckCount.
         */
        private String itemCheckCount = "共0种0件";
        /**
         * itemCheckPrice is a boxed Double; the literal 0.00 autoboxes to 0.0. Because
         * setItemCheckPrice accepts null, unboxing a null result from getItemCheckPrice() into a
         * double throws NullPointerException.
         */
        private Double itemCheckPrice = 0.00;

        public Object getContent() {
            return content;
        }

        public List<Coupons> getCoupons() {
            return coupons;
        }

        public String getItemCheckCount() {
            return itemCheckCount;
        }

        public Double getItemCheckPrice() {
            return itemCheckPrice;
        }

        public List<ProductListBean> getProductList() {
            return ProductList;
        }

        public int getShopId() {
            return shopId;
        }

        public String getShopname() {
            return shopname;
        }

        public String getShopno() {
            return shopno;
        }

        public double getTotal_amount() {
            return total_amount;
        }

        public int getTotal_count() {
            return total_count;
        }

        public boolean isCheckbox() {
            return checkbox;
        }

        public boolean isIs_checked() {
            return is_checked;
        }

        public void setCheckbox(boolean checkbox) {
            this.checkbox = checkbox;
        }

        public void setContent(Object content) {
            this.content = content;
        }

        public void setCoupons(List<Coupons> coupons) {
            this.coupons = coupons;
        }

        public void setIs_checked(boolean is_checked) {
            this.is_checked = is_checked;
        }

        public void setItemCheckCount(String itemCheckCount) {
            this.itemCheckCount = itemCheckCount;
        }

        public void setItemCheckPrice(Double itemCheckPrice) {
            this.itemCheckPrice = itemCheckPrice;
        }

        /**
         * The parameter has exactly the field's name, ProductList, so this. is what makes the
         * assignment reach the field.
         */
        public void setProductList(List<ProductListBean> ProductList) {
            this.ProductList = ProductList;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public void setShopno(String shopno) {
            this.shopno = shopno;
        }

        public void setTotal_amount(double total_amount) {
            this.total_amount = total_amount;
        }

        public void setTotal_count(int total_count) {
            this.total_count = total_count;
        }

        /**
         * Each ProductListBean is one item entry within a shop. Its fields mix types:
         * product_count and several price values are Strings, while price and subtotal are
         * doubles. No method converts between these types or recomputes any value.
         */
        public static class ProductListBean {

            private String rec_id;
            private String product_id;
            private String good_id;
            private String product_name;
            private String product_img;
            private String product_attr;
            /**
             * product_count is a String while sale_num and storage are ints. Comparing a count
             * with storage needs Integer.parseInt, which throws NumberFormatException on null or
             * non-numeric text.
             */
            private String product_count;
            private double price;
            private int price_type;
            /**
             * subtotal is stored, not computed. For example, price 2.5 with product_count "4"
             * yields 10.0 here only if setSubtotal was given 10.0.
             */
            private double subtotal;
            private String product_sn;
            /**
             * order_price, market_price and shop_price are Strings, unlike the double price.
             * Double.parseDouble("12.50") gives 12.5, but a null string throws
             * NullPointerException and non-numeric text throws NumberFormatException.
             */
            private String order_price;
            private String productinfourl;
            private String adordersn;
            private int sale_num;
            private int sale_type;
            private String sale_unit;
            private int vipdiscount;
            private String market_price;
            private int storage;
            private String product_attrid;
            private String cateid;
            private int changescore;
            private String promoteemame;
            private String shop_price;
            /**
             * This per-item checkbox starts false and is independent of ShopsBean.checkbox.
             * Checking every item in a shop does not set the shop's flag.
             */
            private boolean checkbox = false;
            /**
             * pricelist starts null, and it holds entries of the outer class's PricelistBean type.
             */
            private List<PricelistBean> pricelist;
            /**
             * score is declared after the other fields, with its getter and setter placed last.
             * Like changescore, it defaults to 0.
             */
            private int score;

            public String getAdordersn() {
                return adordersn;
            }

            public String getCateid() {
                return cateid;
            }

            public int getChangescore() {
                return changescore;
            }

            public String getGood_id() {
                return good_id;
            }

            public String getMarket_price() {
                return market_price;
            }

            public String getOrder_price() {
                return order_price;
            }

            public double getPrice() {
                return price;
            }

            public int getPrice_type() {
                return price_type;
            }

            public List<PricelistBean> getPricelist() {
                return pricelist;
            }

            public String getProduct_attr() {
                return product_attr;
            }

            public String getProduct_attrid() {
                return product_attrid;
            }

            public String getProduct_count() {
                return product_count;
            }

            public String getProduct_id() {
                return product_id;
            }

            public String getProduct_img() {
                return product_img;
            }

            public String getProduct_name() {
                return product_name;
            }

            public String getProduct_sn() {
                return product_sn;
            }

            public String getProductinfourl() {
                return productinfourl;
            }

            public String getPromoteemame() {
                return promoteemame;
            }

            public String getRec_id() {
                return rec_id;
            }

            public int getSale_num() {
                return sale_num;
            }

            public int getSale_type() {
                return sale_type;
            }

            public String getSale_unit() {
                return sale_unit;
            }

            public String getShop_price() {
                return shop_price;
            }

            public int getStorage() {
                return storage;
            }

            public double getSubtotal() {
                return subtotal;
            }

            public int getVipdiscount() {
                return vipdiscount;
            }

            public boolean isCheckbox() {
                return checkbox;
            }

            public void setAdordersn(String adordersn) {
                this.adordersn = adordersn;
            }

            public void setCateid(String cateid) {
                this.cateid = cateid;
            }

            public void setChangescore(int changescore) {
                this.changescore = changescore;
            }

            public void setCheckbox(boolean checkbox) {
                this.checkbox = checkbox;
            }

            public void setGood_id(String good_id) {
                this.good_id = good_id;
            }

            public void setMarket_price(String market_price) {
                this.market_price = market_price;
            }

            public void setOrder_price(String order_price) {
                this.order_price = order_price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setPrice_type(int price_type) {
                this.price_type = price_type;
            }

            public void setPricelist(List<PricelistBean> pricelist) {
                this.pricelist = pricelist;
            }

            public void setProduct_attr(String product_attr) {
                this.product_attr = product_attr;
            }

            public void setProduct_attrid(String product_attrid) {
                this.product_attrid = product_attrid;
            }

            public void setProduct_count(String product_count) {
                this.product_count = product_count;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            public void setProduct_img(String product_img) {
                this.product_img = product_img;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }

            public void setProduct_sn(String product_sn) {
                this.product_sn = product_sn;
            }

            public void setProductinfourl(String productinfourl) {
                this.productinfourl = productinfourl;
            }

            public void setPromoteemame(String promoteemame) {
                this.promoteemame = promoteemame;
            }

            public void setRec_id(String rec_id) {
                this.rec_id = rec_id;
            }

            public void setSale_num(int sale_num) {
                this.sale_num = sale_num;
            }

            public void setSale_type(int sale_type) {
                this.sale_type = sale_type;
            }

            public void setSale_unit(String sale_unit) {
                this.sale_unit = sale_unit;
            }

            public void setShop_price(String shop_price) {
                this.shop_price = shop_price;
            }

            public void setStorage(int storage) {
                this.storage = storage;
            }

            public void setSubtotal(double subtotal) {
                this.subtotal = subtotal;
            }

            public void setVipdiscount(int vipdiscount) {
                this.vipdiscount = vipdiscount;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }
        }

        /**
         * Each Coupons entry carries a shopid, the price and minusprice amounts, the counters
         * count, use_count, limitnum and num, and two time strings. No method checks dates,
         * counters or limits, so deciding whether a coupon applies is left to callers.
         */
        public static class Coupons {

            /**
             * The parameter of setCouponId has exactly this field's name, so that setter depends
             * on this. to reach the field.
             */
            private int CouponId;
            private int shopid;
            private String name;
            private double price;
            private double minusprice;
            private int count;
            private int use_count;
            /**
             * begintime and endtime are raw strings, so comparing them with a current time
             * requires parsing them first.
             */
            private String begintime;
            private String endtime;
            private int limitnum;
            /**
             * isdel is a String while ishomeshow is a boolean. Test the String flag with equals,
             * not ==, because == compares references.
             */
            private String isdel;
            private boolean ishomeshow;
            private int num;
            private String picurl;

            public String getBegintime() {
                return begintime;
            }

            public int getCount() {
                return count;
            }

            public int getCouponId() {
                return CouponId;
            }

            public String getEndtime() {
                return endtime;
            }

            public String getIsdel() {
                return isdel;
            }

            public int getLimitnum() {
                return limitnum;
            }

            public double getMinusprice() {
                return minusprice;
            }

            public String getName() {
                return name;
            }

            public int getNum() {
                return num;
            }

            public String getPicurl() {
                return picurl;
            }

            public double getPrice() {
                return price;
            }

            public int getShopid() {
                return shopid;
            }

            public int getUse_count() {
                return use_count;
            }

            public boolean isIshomeshow() {
                return ishomeshow;
            }

            public void setBegintime(String begintime) {
                this.begintime = begintime;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setCouponId(int CouponId) {
                this.CouponId = CouponId;
            }

            public void setEndtime(String endtime) {
                this.endtime = endtime;
            }

            public void setIsdel(String isdel) {
                this.isdel = isdel;
            }

            public void setIshomeshow(boolean ishomeshow) {
                this.ishomeshow = ishomeshow;
            }

            public void setLimitnum(int limitnum) {
                this.limitnum = limitnum;
            }

            public void setMinusprice(double minusprice) {
                this.minusprice = minusprice;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public void setPicurl(String picurl) {
                this.picurl = picurl;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setShopid(int shopid) {
                this.shopid = shopid;
            }

            public void setUse_count(int use_count) {
                this.use_count = use_count;
            }
        }
    }
}
