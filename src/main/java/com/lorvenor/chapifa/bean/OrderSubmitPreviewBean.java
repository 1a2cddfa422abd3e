/*
 * Holds a nested record of an order before submission. The top level carries amounts, points, a
 * status code and message, one AddressBean, a list of ShopsBean and a list of PlatCoupons. Each
 * ShopsBean carries its own ProductListBean and Coupons lists. Every class only stores and returns
 * values through paired getters and setters, with no validation, computation or link between
 * fields, so any total is whatever was last set. The nested classes are static, so each can be
 * created and filled on its own, in any order.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * Several fields start with a capital letter (FreeFreightBalance, Amount, OriginalsumAmount,
 * Points, Points_Money, HB_Money, User_Points, Discount), while their getters imply lowercase
 * property names; for example, getAmount gives the property amount while the field is Amount. A
 * mapper that binds by field name matches the capitalised key, and one that binds by accessor
 * matches the lowercase one. Renaming either a field or a getter can therefore stop a value from
 * being filled without any error.
 */
public class OrderSubmitPreviewBean {

    /**
     * Null until setAddress is called, so code reading its nested fields must check for null
     * first.
     */
    private AddressBean address;
    /**
     * An int that reads 0 when never set; ShopsBean has its own position, and the two values are
     * independent.
     */
    private int position;
    /**
     * Not kept in step with the size of shops or with any ShopsBean.total_count; whoever fills the
     * object must set it separately.
     */
    private int count;
    private double FreeFreightBalance;
    /**
     * code and msg are stored as given; this class never treats any value of code as success or
     * failure, so that check belongs to the reader.
     */
    private int code;
    private String msg;
    /**
     * Amount, OriginalsumAmount and sumAmount are separate doubles with no relation enforced.
     * sumAmount is not derived from the shops' total_amount, nor from OriginalsumAmount minus
     * Discount, so a caller that changes one must update the others itself.
     */
    private double Amount;
    private double OriginalsumAmount;
    /**
     * Being a double, a sum such as 0.1 + 0.2 is stored as 0.30000000000000004, so code that
     * displays it should round first.
     */
    private double sumAmount;
    /**
     * Points and User_Points are ints while Points_Money is a double; no conversion rate links
     * them here.
     */
    private int Points;
    private double Points_Money;
    private double HB_Money;
    private int User_Points;
    /**
     * score and changescore are also declared on ProductListBean, and the order-level values are
     * not computed from the product lines.
     */
    private int score;
    private int changescore;
    private double Discount;
    /**
     * Stored by reference: setShops keeps the caller's list, so later changes to that list show
     * through getShops, and edits to the returned list change this object. Null until set, so
     * iterate only after a null check.
     */
    private List<ShopsBean> shops;
    /**
     * Follows the same by-reference rule as shops. PlatCoupons has the same fields as
     * ShopsBean.Coupons, but the two are separate types, so one list cannot hold the other's
     * elements.
     */
    private List<PlatCoupons> plat_coupons;

    public AddressBean getAddress() {
        return address;
    }

    public int getPosition() {
        return position;
    }

    public int getCount() {
        return count;
    }

    public double getFreeFreightBalance() {
        return FreeFreightBalance;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public double getAmount() {
        return Amount;
    }

    public double getOriginalsumAmount() {
        return OriginalsumAmount;
    }

    public double getSumAmount() {
        return sumAmount;
    }

    public int getPoints() {
        return Points;
    }

    public double getPoints_Money() {
        return Points_Money;
    }

    public double getHB_Money() {
        return HB_Money;
    }

    public int getUser_Points() {
        return User_Points;
    }

    public int getScore() {
        return score;
    }

    public int getChangescore() {
        return changescore;
    }

    public double getDiscount() {
        return Discount;
    }

    public List<ShopsBean> getShops() {
        return shops;
    }

    public List<PlatCoupons> getPlat_coupons() {
        return plat_coupons;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setFreeFreightBalance(double FreeFreightBalance) {
        this.FreeFreightBalance = FreeFreightBalance;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setAmount(double Amount) {
        this.Amount = Amount;
    }

    public void setOriginalsumAmount(double OriginalsumAmount) {
        this.OriginalsumAmount = OriginalsumAmount;
    }

    public void setSumAmount(double sumAmount) {
        this.sumAmount = sumAmount;
    }

    public void setPoints(int Points) {
        this.Points = Points;
    }

    public void setPoints_Money(double Points_Money) {
        this.Points_Money = Points_Money;
    }

    public void setHB_Money(double HB_Money) {
        this.HB_Money = HB_Money;
    }

    public void setUser_Points(int User_Points) {
        this.User_Points = User_Points;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setChangescore(int changescore) {
        this.changescore = changescore;
    }

    public void setDiscount(double Discount) {
        this.Discount = Discount;
    }

    public void setShops(List<ShopsBean> shops) {
        this.shops = shops;
    }

    public void setPlat_coupons(List<PlatCoupons> plat_coupons) {
        this.plat_coupons = plat_coupons;
    }

    /**
     * One address record whose fields are set one by one; nothing checks that consignee, mobile,
     * tel, zipcode or email are present or well formed.
     */
    public static class AddressBean {

        /**
         * address_id and user_id are ints, so a value that was never set reads as 0, which cannot
         * be told apart from a real id of 0.
         */
        private int address_id;
        private String address_name;
        private int user_id;
        private String consignee;
        private String email;
        private String best_time;
        /**
         * Typed as Object, so any value or null can be stored; a reader must test its runtime type
         * before casting.
         */
        private Object zonedata;
        private int zoneid;
        private String areaname;
        /**
         * A String here, although the outer class has a field of the same name. Inside
         * AddressBean, getAddress returns this text, while OrderSubmitPreviewBean.getAddress
         * returns the AddressBean itself.
         */
        private String address;
        /**
         * A boolean whose getter is isIs_default, following the is-prefix rule for boolean
         * getters, so accessor-based tools see the property is_default; renaming the getter
         * changes that name.
         */
        private boolean is_default;
        private String mobile;
        private String tel;
        private String zipcode;
        private String sign_building;

        public int getAddress_id() {
            return address_id;
        }

        public String getAddress_name() {
            return address_name;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getConsignee() {
            return consignee;
        }

        public String getEmail() {
            return email;
        }

        public String getBest_time() {
            return best_time;
        }

        public Object getZonedata() {
            return zonedata;
        }

        public int getZoneid() {
            return zoneid;
        }

        public String getAreaname() {
            return areaname;
        }

        public String getAddress() {
            return address;
        }

        public boolean isIs_default() {
            return is_default;
        }

        public String getMobile() {
            return mobile;
        }

        public String getTel() {
            return tel;
        }

        public String getZipcode() {
            return zipcode;
        }

        public String getSign_building() {
            return sign_building;
        }

        public void setAddress_id(int address_id) {
            this.address_id = address_id;
        }

        public void setAddress_name(String address_name) {
            this.address_name = address_name;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setBest_time(String best_time) {
            this.best_time = best_time;
        }

        public void setZonedata(Object zonedata) {
            this.zonedata = zonedata;
        }

        public void setZoneid(int zoneid) {
            this.zoneid = zoneid;
        }

        public void setAreaname(String areaname) {
            this.areaname = areaname;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setIs_default(boolean is_default) {
            this.is_default = is_default;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public void setZipcode(String zipcode) {
            this.zipcode = zipcode;
        }

        public void setSign_building(String sign_building) {
            this.sign_building = sign_building;
        }
    }

    /**
     * A coupon record held at order level. It declares the same 26 fields with the same types as
     * ShopsBean.Coupons, so converting one into the other means copying each field.
     */
    public static class PlatCoupons {

        /**
         * begintime, endtime and updatetime are kept as unparsed Strings, so any format is
         * accepted. Any comparison of dates is left to callers.
         */
        private String begintime;
        private String code;
        private int count;
        private int CouponId;
        private int CouponId1;
        private String email;
        private String endtime;
        /**
         * Id, CouponId and CouponId1 are three separate ints; nothing ties them together, and each
         * reads 0 if never set.
         */
        private int Id;
        /**
         * isactive, isdel, isdel1, isdistribution and isused are Strings rather than booleans,
         * while ishomeshow is a boolean. This class never interprets the String flags, so the
         * reader must compare them against the values actually set.
         */
        private String isactive;
        private String isdel;
        private String isdel1;
        private String isdistribution;
        private boolean ishomeshow;
        private String isused;
        /**
         * limitnum, num, count and use_count are independent ints; nothing here stops use_count
         * from exceeding limitnum or any of them from being negative.
         */
        private int limitnum;
        /**
         * No check relates price to minusprice or keeps either value non-negative.
         */
        private double minusprice;
        private String name;
        private int num;
        private String ordersn;
        private String picurl;
        private double price;
        private String tips;
        private String updatetime;
        private int use_count;
        private int userid;
        private int shopid;

        public String getBegintime() {
            return begintime;
        }

        public String getCode() {
            return code;
        }

        public int getCount() {
            return count;
        }

        public int getCouponId() {
            return CouponId;
        }

        public int getCouponId1() {
            return CouponId1;
        }

        public String getEmail() {
            return email;
        }

        public String getEndtime() {
            return endtime;
        }

        public int getId() {
            return Id;
        }

        public String getIsactive() {
            return isactive;
        }

        public String getIsdel() {
            return isdel;
        }

        public String getIsdel1() {
            return isdel1;
        }

        public String getIsdistribution() {
            return isdistribution;
        }

        public boolean isIshomeshow() {
            return ishomeshow;
        }

        public String getIsused() {
            return isused;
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

        public String getOrdersn() {
            return ordersn;
        }

        public String getPicurl() {
            return picurl;
        }

        public double getPrice() {
            return price;
        }

        public String getTips() {
            return tips;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public int getUse_count() {
            return use_count;
        }

        public int getUserid() {
            return userid;
        }

        public int getShopid() {
            return shopid;
        }

        public void setBegintime(String begintime) {
            this.begintime = begintime;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setCouponId(int CouponId) {
            this.CouponId = CouponId;
        }

        public void setCouponId1(int CouponId1) {
            this.CouponId1 = CouponId1;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setIsactive(String isactive) {
            this.isactive = isactive;
        }

        public void setIsdel(String isdel) {
            this.isdel = isdel;
        }

        public void setIsdel1(String isdel1) {
            this.isdel1 = isdel1;
        }

        public void setIsdistribution(String isdistribution) {
            this.isdistribution = isdistribution;
        }

        public void setIshomeshow(boolean ishomeshow) {
            this.ishomeshow = ishomeshow;
        }

        public void setIsused(String isused) {
            this.isused = isused;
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

        public void setOrdersn(String ordersn) {
            this.ordersn = ordersn;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public void setUse_count(int use_count) {
            this.use_count = use_count;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public void setShopid(int shopid) {
            this.shopid = shopid;
        }
    }

    /**
     * One shop group within the order: its totals, shipping fee, checked state, product lines and
     * coupons. total_count and total_amount are stored values, not sums over ProductList, so a
     * caller that edits the lines must set them again.
     */
    public static class ShopsBean {

        private int total_count;
        private double total_amount;
        /**
         * Starts as an empty string rather than null, so getCtx returns non-null unless
         * setCtx(null) is called.
         */
        private String ctx = "";

        /**
         * Returns the Object field declared further down; Java lets methods use fields that are
         * declared later in the class.
         */
        public Object getContent() {
            return content;
        }

        public void setContent(Object content) {
            this.content = content;
        }

        /**
         * Has no initial value, so it is null until setContent is called and must be type-checked
         * before casting.
         */
        private Object content;
        private int shopId;
        private String shopname;
        /**
         * This class does not add it into total_amount; whether it is included is up to the code
         * that fills the values.
         */
        private double shippingfee;
        /**
         * A shop-level flag, separate from each ProductListBean.is_checked. Nothing keeps the two
         * consistent, so a shop can be checked while all of its products are unchecked.
         */
        private boolean is_checked;



        /**
         * Independent of the outer position and not tied to this shop's index in the shops list.
         */
        private int position;
        /**
         * A field with a capital letter; its setter assigns it without this., which works only
         * while the parameter keeps a different spelling.
         */
        private List<ProductListBean> ProductList;
        private List<Coupons> coupons;

        public int getTotal_count() {
            return total_count;
        }
        public double getTotal_amount() {
            return total_amount;
        }


        public String getCtx() {
            return ctx;
        }

        public void setCtx(String ctx) {
            this.ctx = ctx;
        }


        public int getShopId() {
            return shopId;
        }

        public String getShopname() {
            return shopname;
        }

        public double getShippingfee() {
            return shippingfee;
        }

        public int getPosition() {
            return position;
        }

        public boolean isIs_checked() {
            return is_checked;
        }
        public void setTotal_count(int total_count) {
            this.total_count = total_count;
        }
        public void setTotal_amount(double total_amount) {
            this.total_amount = total_amount;
        }


        public void setPosition(int position) {
            this.position = position;
        }

        public void setIs_checked(boolean is_checked) {
            this.is_checked = is_checked;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public void setShippingfee(double shippingfee) {
            this.shippingfee = shippingfee;
        }

        /**
         * May return null, and it returns the same list that was set, not a copy.
         */
        public List<ProductListBean> getProductList() {
            return ProductList;
        }

        public List<Coupons> getCoupons() {
            return coupons;
        }

        /**
         * If the parameter were renamed ProductList, this line would assign the parameter to
         * itself and leave the field unchanged.
         */
        public void setProductList(List<ProductListBean> productList) {
            ProductList = productList;
        }

        public void setCoupons(List<Coupons> coupons) {
            this.coupons = coupons;
        }

        /**
         * One product line. Values that look numeric, such as market_price, shop_price,
         * order_price and product_count, are Strings, while subtotal is a double. Nothing converts
         * between them, so a caller that needs arithmetic must parse the Strings and handle text
         * that is not a number.
         */
        public static class ProductListBean {

            /**
             * rec_id, product_id, good_id and cateid are Strings, unlike the int ids in the coupon
             * classes, so comparing them with those ids needs a conversion.
             */
            private String rec_id;
            private String product_id;
            private String product_name;
            private String market_price;
            private String cateid;
            private String product_sn;
            private String shop_price;
            private String product_img;
            private String product_count;
            private String promoteemame;
            private String productinfourl;
            private int changescore;
            private String order_price;
            /**
             * Stored as an int with no range check.
             */
            private int vipdiscount;
            private String good_id;
            /**
             * A per-line flag read through isIs_checked; it is independent of the owning
             * ShopsBean.is_checked.
             */
            private boolean is_checked;
            private String product_attrid;
            private String product_attr;
            private int score;
            /**
             * Not derived from order_price and product_count. For example, a line with order_price
             * "10.5" and product_count "2" keeps whatever subtotal was last set, not 21.0, until
             * setSubtotal is called.
             */
            private double subtotal;
            /**
             * sale_type and sale_num are ints that read 0 when never set; this class gives them no
             * meaning.
             */
            private int sale_type;
            private int sale_num;

            public int getSale_type() {
                return sale_type;
            }

            public void setSale_type(int sale_type) {
                this.sale_type = sale_type;
            }

            public int getSale_num() {
                return sale_num;
            }

            public void setSale_num(int sale_num) {
                this.sale_num = sale_num;
            }

            public String getRec_id() {
                return rec_id;
            }

            public String getProduct_id() {
                return product_id;
            }

            public String getProduct_name() {
                return product_name;
            }

            public String getMarket_price() {
                return market_price;
            }

            public String getCateid() {
                return cateid;
            }

            public String getProduct_sn() {
                return product_sn;
            }

            public String getShop_price() {
                return shop_price;
            }

            public String getProduct_img() {
                return product_img;
            }

            public String getProduct_count() {
                return product_count;
            }

            public String getPromoteemame() {
                return promoteemame;
            }

            public String getProductinfourl() {
                return productinfourl;
            }

            public int getChangescore() {
                return changescore;
            }

            public String getOrder_price() {
                return order_price;
            }

            public int getVipdiscount() {
                return vipdiscount;
            }
            public String getGood_id() {
                return good_id;
            }

            public boolean isIs_checked() {
                return is_checked;
            }

            public String getProduct_attrid() {
                return product_attrid;
            }

            public String getProduct_attr() {
                return product_attr;
            }

            public int getScore() {
                return score;
            }

            public double getSubtotal() {
                return subtotal;
            }

            public void setRec_id(String rec_id) {
                this.rec_id = rec_id;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }

            public void setMarket_price(String market_price) {
                this.market_price = market_price;
            }

            public void setCateid(String cateid) {
                this.cateid = cateid;
            }

            public void setProduct_sn(String product_sn) {
                this.product_sn = product_sn;
            }

            public void setShop_price(String shop_price) {
                this.shop_price = shop_price;
            }

            public void setProduct_img(String product_img) {
                this.product_img = product_img;
            }

            public void setProduct_count(String product_count) {
                this.product_count = product_count;
            }

            public void setPromoteemame(String promoteemame) {
                this.promoteemame = promoteemame;
            }

            public void setProductinfourl(String productinfourl) {
                this.productinfourl = productinfourl;
            }

            public void setChangescore(int changescore) {
                this.changescore = changescore;
            }

            public void setOrder_price(String order_price) {
                this.order_price = order_price;
            }

            public void setVipdiscount(int vipdiscount) {
                this.vipdiscount = vipdiscount;
            }

            public void setIs_checked(boolean is_checked) {
                this.is_checked = is_checked;
            }

            public void setGood_id(String good_id) {
                this.good_id = good_id;
            }

            public void setProduct_attrid(String product_attrid) {
                this.product_attrid = product_attrid;
            }

            public void setProduct_attr(String product_attr) {
                this.product_attr = product_attr;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public void setSubtotal(double subtotal) {
                this.subtotal = subtotal;
            }
        }

        /**
         * A shop-level coupon record with the same fields as PlatCoupons. Each ShopsBean keeps its
         * own Coupons list, apart from the order-level plat_coupons list.
         */
        public static class Coupons {

            private String email;
            private String ordersn;
            private int userid;
            private int shopid;
            private String tips;
            private String isactive;
            private String updatetime;
            private String isused;
            private String isdistribution;
            /**
             * count, limitnum, num and use_count are unrelated ints here, just as in PlatCoupons.
             */
            private int count;
            private int limitnum;
            private int num;
            private String name;
            private double price;
            private double minusprice;
            private String code;
            private String begintime;
            private String endtime;
            /**
             * Id, CouponId and CouponId1 are separate ints that each read 0 if never set.
             */
            private int Id;
            private int CouponId;
            private String isdel;
            private String isdel1;
            private int CouponId1;
            private String picurl;
            private int use_count;
            private boolean ishomeshow;

            public String getEmail() {
                return email;
            }

            public String getOrdersn() {
                return ordersn;
            }

            public int getUserid() {
                return userid;
            }

            public int getShopid() {
                return shopid;
            }

            public String getTips() {
                return tips;
            }

            public String getIsactive() {
                return isactive;
            }

            public String getUpdatetime() {
                return updatetime;
            }

            public String getIsused() {
                return isused;
            }

            public String getIsdistribution() {
                return isdistribution;
            }

            public int getCount() {
                return count;
            }

            public int getLimitnum() {
                return limitnum;
            }

            public int getNum() {
                return num;
            }

            public String getName() {
                return name;
            }

            public double getPrice() {
                return price;
            }

            public double getMinusprice() {
                return minusprice;
            }

            public String getCode() {
                return code;
            }

            public String getBegintime() {
                return begintime;
            }

            public String getEndtime() {
                return endtime;
            }

            public int getId() {
                return Id;
            }

            public int getCouponId() {
                return CouponId;
            }

            public String getIsdel() {
                return isdel;
            }

            public String getIsdel1() {
                return isdel1;
            }

            public int getCouponId1() {
                return CouponId1;
            }

            public String getPicurl() {
                return picurl;
            }

            public int getUse_count() {
                return use_count;
            }

            /**
             * Uses the is-prefix, so accessor-based tools see the property ishomeshow.
             */
            public boolean isIshomeshow() {
                return ishomeshow;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setOrdersn(String ordersn) {
                this.ordersn = ordersn;
            }

            public void setUserid(int userid) {
                this.userid = userid;
            }

            public void setShopid(int shopid) {
                this.shopid = shopid;
            }

            public void setTips(String tips) {
                this.tips = tips;
            }

            public void setIsactive(String isactive) {
                this.isactive = isactive;
            }

            public void setUpdatetime(String updatetime) {
                this.updatetime = updatetime;
            }

            public void setIsused(String isused) {
                this.isused = isused;
            }

            public void setIsdistribution(String isdistribution) {
                this.isdistribution = isdistribution;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public void setLimitnum(int limitnum) {
                this.limitnum = limitnum;
            }

            public void setNum(int num) {
                this.num = num;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setMinusprice(double minusprice) {
                this.minusprice = minusprice;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setBegintime(String begintime) {
                this.begintime = begintime;
            }

            public void setEndtime(String endtime) {
                this.endtime = endtime;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public void setCouponId(int CouponId) {
                this.CouponId = CouponId;
            }

            public void setIsdel(String isdel) {
                this.isdel = isdel;
            }

            public void setIsdel1(String isdel1) {
                this.isdel1 = isdel1;
            }

            public void setCouponId1(int CouponId1) {
                this.CouponId1 = CouponId1;
            }

            public void setPicurl(String picurl) {
                this.picurl = picurl;
            }

            public void setUse_count(int use_count) {
                this.use_count = use_count;
            }

            public void setIshomeshow(boolean ishomeshow) {
                this.ishomeshow = ishomeshow;
            }
        }
    }
}
