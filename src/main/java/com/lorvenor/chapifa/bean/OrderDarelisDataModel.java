/*
 * Holds one order-detail result as a tree of plain mutable objects. The outer object carries an
 * int code, an error message string and one DataBean. DataBean carries buyer and seller fields,
 * two discount records with the same fields, a list of InfoBean order records and a list of
 * OrderItemsBean lines, and each line points to an ItemBean, a Comment and an AfBean. Every method
 * is a getter or setter that reads or stores a field directly, with no checks, copies or derived
 * values, so whatever fills the tree decides whether its values agree. Every type implements
 * Serializable and the nested types are static, so each can be built, filled and serialized on its
 * own without an enclosing instance.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The root declares no constructor, so the implicit no-arg one leaves code at 0 and data and
 * errmsg at null until setters run. None of the types here declares serialVersionUID, so Java
 * computes one from each class's members. Adding, removing or renaming a field or method changes
 * that value, and bytes written before such a change then fail to deserialize with
 * InvalidClassException.
 */
public class OrderDarelisDataModel implements Serializable {

    /**
     * Status number of the result. Nothing here gives it a meaning or compares it, so a value that
     * was never set and an explicit 0 look the same.
     */
    private int code;
    /**
     * Null until setData is called. getData hands back this same reference, so readers must
     * null-check it before walking into buyer, seller, info or order_items.
     */
    private DataBean data;
    /**
     * Message text kept alongside code. Nothing here ties the two together, so both, one or
     * neither may be set.
     */
    private String errmsg;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    /**
     * Per-order payload. The buyer and seller fields are parallel but separate, the two discount
     * records sit side by side, and info and order_items are independent lists whose lengths
     * nothing here links. Field declarations are scattered among the accessors, but Java does not
     * depend on that order, so serialization and bean introspection see the same members wherever
     * they sit.
     */
    public static class DataBean implements Serializable{

        /**
         * Buyer and seller ids are ints that default to 0 when never set, so 0 cannot be told
         * apart from a missing id. The matching shop numbers are Strings and stay null instead.
         */
        private int buyer_shopid;
        private int buyer_userid;
        private String buyer_nickname;
        private String buyer_shopname;
        private String buyer_shopno;
        /**
         * Only the seller side has a telephone field in DataBean. InfoBean carries its own tel,
         * mobile and shop_mobile strings, and nothing copies between them and this one.
         */
        private String seller_tel;
        private int seller_shopid;
        private String seller_nickname;
        private int seller_userid;
        private String seller_shopname;
        private String seller_shopno;
        /**
         * Unlike the money fields elsewhere in this tree, which are double, changeamount is an
         * int. A caller that casts a double into it loses the fraction: (int) 12.9 stores 12.
         */
        private int changeamount;
        private String buyer_headurl;
        private String seller_headurl;
        /**
         * Holds a Platform_discount, which is a different class from Plat_discount below even
         * though both declare the same five fields. The two references are set and read
         * independently. Copying values between them has to be done field by field, because
         * neither type converts to the other.
         */
        private Platform_discount platform_discount;

        public Platform_discount getPlatform_discount() {
            return platform_discount;
        }

        public void setPlatform_discount(Platform_discount platform_discount) {
            this.platform_discount = platform_discount;
        }

        /**
         * Second discount record, of type Plat_discount. Like every reference field here it stays
         * null until its setter runs, so getPlat_discount().getPoints() throws
         * NullPointerException when nothing set it.
         */
        private Plat_discount plat_discount;

        public Plat_discount getPlat_discount() {
            return plat_discount;
        }

        public void setPlat_discount(Plat_discount plat_discount) {
            this.plat_discount = plat_discount;
        }

        /**
         * Order records as a list whose length is never checked here. Callers that take element 0
         * must handle both a null list and an empty one.
         */
        private List<InfoBean> info;
        /**
         * Kept as raw text rather than a date type. Any parsing or comparison happens in callers,
         * and a change in the stored format goes unnoticed here.
         */
        private String enddate;
        /**
         * Line items of the order. Serializing this object also serializes the list, which works
         * only if the runtime List implementation is itself Serializable. ArrayList is, but the
         * view returned by ArrayList.subList is not, and writeObject throws
         * NotSerializableException on it.
         */
        private List<OrderItemsBean> order_items;

        /**
         * Returns the stored list itself, not a copy. Adding or removing elements through the
         * result changes this DataBean, and two DataBeans given the same list through
         * setOrder_items share every later change.
         */
        public List<OrderItemsBean> getOrder_items() {
            return order_items;
        }

        public void setOrder_items(List<OrderItemsBean> order_items) {
            this.order_items = order_items;
        }

        /**
         * Under the bean naming rules, isIsshowcomment exposes a boolean property named
         * isshowcomment, which matches the field. Renaming either side changes what
         * property-name-based tools find. The field defaults to false, so an unset flag cannot be
         * told apart from an explicit false.
         */
        public boolean isIsshowcomment() {
            return isshowcomment;
        }

        public void setIsshowcomment(boolean isshowcomment) {
            this.isshowcomment = isshowcomment;
        }

        public boolean isIsshowzhuijia() {
            return isshowzhuijia;
        }

        public void setIsshowzhuijia(boolean isshowzhuijia) {
            this.isshowzhuijia = isshowzhuijia;
        }

        /**
         * Declared after their accessors, which has no effect in Java. Both are primitive
         * booleans, so they have no null state and read false when never set.
         */
        private boolean isshowcomment;
        private boolean isshowzhuijia;

        public String getEnddate() {
            return enddate;
        }

        public void setEnddate(String enddate) {
            this.enddate = enddate;
        }

        public int getBuyer_shopid() {
            return buyer_shopid;
        }

        public void setBuyer_shopid(int buyer_shopid) {
            this.buyer_shopid = buyer_shopid;
        }

        public int getBuyer_userid() {
            return buyer_userid;
        }

        public void setBuyer_userid(int buyer_userid) {
            this.buyer_userid = buyer_userid;
        }

        public String getBuyer_nickname() {
            return buyer_nickname;
        }

        public void setBuyer_nickname(String buyer_nickname) {
            this.buyer_nickname = buyer_nickname;
        }

        public String getBuyer_shopname() {
            return buyer_shopname;
        }

        public void setBuyer_shopname(String buyer_shopname) {
            this.buyer_shopname = buyer_shopname;
        }

        public String getBuyer_shopno() {
            return buyer_shopno;
        }

        public void setBuyer_shopno(String buyer_shopno) {
            this.buyer_shopno = buyer_shopno;
        }

        public String getSeller_tel() {
            return seller_tel;
        }

        public void setSeller_tel(String seller_tel) {
            this.seller_tel = seller_tel;
        }

        public int getSeller_shopid() {
            return seller_shopid;
        }

        public void setSeller_shopid(int seller_shopid) {
            this.seller_shopid = seller_shopid;
        }

        public String getSeller_nickname() {
            return seller_nickname;
        }

        public void setSeller_nickname(String seller_nickname) {
            this.seller_nickname = seller_nickname;
        }

        public int getSeller_userid() {
            return seller_userid;
        }

        public void setSeller_userid(int seller_userid) {
            this.seller_userid = seller_userid;
        }

        public String getSeller_shopname() {
            return seller_shopname;
        }

        public void setSeller_shopname(String seller_shopname) {
            this.seller_shopname = seller_shopname;
        }

        public String getSeller_shopno() {
            return seller_shopno;
        }

        public void setSeller_shopno(String seller_shopno) {
            this.seller_shopno = seller_shopno;
        }

        public int getChangeamount() {
            return changeamount;
        }

        public void setChangeamount(int changeamount) {
            this.changeamount = changeamount;
        }

        public String getBuyer_headurl() {
            return buyer_headurl;
        }

        public void setBuyer_headurl(String buyer_headurl) {
            this.buyer_headurl = buyer_headurl;
        }

        public String getSeller_headurl() {
            return seller_headurl;
        }

        public void setSeller_headurl(String seller_headurl) {
            this.seller_headurl = seller_headurl;
        }

        public List<InfoBean> getInfo() {
            return info;
        }

        public void setInfo(List<InfoBean> info) {
            this.info = info;
        }

        /**
         * Discount record with five fields: Points, title, DiscountAmount, OrderNo and
         * platDiscount. It has the same shape as Platform_discount but no shared supertype, so a
         * method taking one cannot take the other without an overload or adapter.
         */
        public static class Plat_discount implements Serializable {

            public double getDiscountAmount() {
                return DiscountAmount;
            }

            public void setDiscountAmount(double discountAmount) {
                DiscountAmount = discountAmount;
            }


            /**
             * The field name starts with a capital letter while the accessors are getPoints and
             * setPoints. Bean introspection therefore reports the property as points, whereas a
             * tool that reads fields directly sees Points, so the two kinds of tool disagree on
             * the key.
             */
            private int Points;
            private String title;
            /**
             * DiscountAmount and platDiscount are two separate doubles. No method derives one from
             * the other or keeps them equal, so both default to 0.0 and each must be set on its
             * own.
             */
            private double DiscountAmount;
            private String OrderNo;

            public String getOrderNo() {
                return OrderNo;
            }

            public void setOrderNo(String orderNo) {
                OrderNo = orderNo;
            }

            public double getPlatDiscount() {
                return platDiscount;
            }

            public void setPlatDiscount(double platDiscount) {
                this.platDiscount = platDiscount;
            }

            private double platDiscount;


            public int getPoints() {
                return Points;
            }

            public void setPoints(int points) {
                Points = points;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }

        /**
         * Declares the same five fields as Plat_discount in a different order, which Java ignores,
         * so the two classes differ only by name. Because the class name differs, serialized bytes
         * of one cannot be read back as the other.
         */
        public static class Platform_discount implements Serializable {

            private int Points;
            private String title;

            public String getOrderNo() {
                return OrderNo;
            }

            public void setOrderNo(String orderNo) {
                OrderNo = orderNo;
            }

            public double getPlatDiscount() {
                return platDiscount;
            }

            public void setPlatDiscount(double platDiscount) {
                this.platDiscount = platDiscount;
            }

            /**
             * Separate from DiscountAmount below. Setting one leaves the other at its previous
             * value, which is 0.0 if it was never written.
             */
            private double platDiscount;
            private String OrderNo;

            public double getDiscountAmount() {
                return DiscountAmount;
            }

            public void setDiscountAmount(double discountAmount) {
                DiscountAmount = discountAmount;
            }

            private double DiscountAmount;

            public int getPoints() {
                return Points;
            }

            public void setPoints(int points) {
                Points = points;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }


        /**
         * Order record holding addresses, times, amounts, payment and shipping details, shop and
         * licence data, and a set of ids. Several fields have near-identical names, such as UserId
         * and user_id, or ispintuan and pintuan_status. Nothing here syncs them, so a setter
         * updates only its own field and readers must choose which one to use.
         */
        public static class InfoBean implements Serializable{
            /**
             * Status kept as free text with no restriction on its values. Bean introspection sees
             * it through getState as the property state.
             */
            private String State;
            /**
             * Primitive flag read and written by two accessor pairs: isIsDelete/setIsDelete and
             * isDelete/setDelete. Both pairs touch this one field, so a write through either shows
             * up through both. A property-based tool, however, lists two properties for it.
             */
            private boolean isDelete;
            private String shipping;
            private String address1;
            private String address2;
            private String updatetime;
            private String addtime;
            private String postscript;
            private String inv_payee;
            private String inv_content;
            private String confirmtime;
            private String paytime;
            private String shippingtime;
            private String recive_time;
            private String picurl;
            /**
             * orderCurrency is an int while orderMargin and orderWeight are doubles. The getters
             * return the stored values unchanged, with no rounding or unit conversion.
             */
            private int orderCurrency;
            private double orderMargin;
            private double orderWeight;
            private int share_status;
            private String LicenseNo;
            private String CompanyName;
            private String LicensePic;
            private String tracknum;
            private String shop_mobile;
            private int DeliveryPersonId;
            private String ShopDescript;
            private String CreateDate;
            private String sex;
            private String WeChat;
            private int ZoneId;
            /**
             * UserId here and user_id further down are two independent ints, both defaulting to 0.
             * setUserId never touches user_id, and setUser_id never touches UserId.
             */
            private int UserId;


            public String getState() {
                return State;
            }

            public void setState(String state) {
                State = state;
            }

            public String getShop_mobile() {
                return shop_mobile;
            }

            public void setShop_mobile(String shop_mobile) {
                this.shop_mobile = shop_mobile;
            }

            public String getCreateDate() {
                return CreateDate;
            }

            public void setCreateDate(String createDate) {
                CreateDate = createDate;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getWeChat() {
                return WeChat;
            }

            public void setWeChat(String weChat) {
                WeChat = weChat;
            }

            public int getZoneId() {
                return ZoneId;
            }

            public void setZoneId(int zoneId) {
                ZoneId = zoneId;
            }

            public int getUserId() {
                return UserId;
            }

            public void setUserId(int userId) {
                UserId = userId;
            }



            public String getShopDescript() {
                return ShopDescript;
            }

            public void setShopDescript(String shopDescript) {
                ShopDescript = shopDescript;
            }

            public int getDeliveryPersonId() {
                return DeliveryPersonId;
            }

            public void setDeliveryPersonId(int deliveryPersonId) {
                DeliveryPersonId = deliveryPersonId;
            }



            public String getLicenseNo() {
                return LicenseNo;
            }

            public void setLicenseNo(String licenseNo) {
                LicenseNo = licenseNo;
            }

            public String getCompanyName() {
                return CompanyName;
            }

            public void setCompanyName(String companyName) {
                CompanyName = companyName;
            }

            public String getLicensePic() {
                return LicensePic;
            }

            public void setLicensePic(String licensePic) {
                LicensePic = licensePic;
            }

            /**
             * Order kind as an int with no range check. Any value, including a negative one, is
             * stored and returned exactly as given.
             */
            public int getOrdertype() {
                return ordertype;
            }

            public void setOrdertype(int ordertype) {
                this.ordertype = ordertype;
            }

            private int ordertype;

            /**
             * Bean introspection maps isIsDelete to the property isDelete by stripping the is
             * prefix and lowercasing the next letter.
             */
            public boolean isIsDelete() {
                return isDelete;
            }

            public void setIsDelete(boolean isDelete) {
                this.isDelete = isDelete;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            private int user_id;

            public int getShopId() {
                return shopId;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }

            /**
             * order_status is a String while trade_status is an int. The two are stored
             * separately, and nothing converts between them or keeps them in step.
             */
            public String getOrder_status() {
                return order_status;
            }

            public void setOrder_status(String order_status) {
                this.order_status = order_status;
            }

            private String order_status;



            /**
             * Declared well after its accessors. As an int it reads 0 until setShopId runs, while
             * the String fields ShopNo and ShopName stay null instead.
             */
            private int shopId;

            public boolean isIspintuan() {
                return ispintuan;
            }

            public void setIspintuan(boolean ispintuan) {
                this.ispintuan = ispintuan;
            }

            /**
             * The boolean ispintuan and the int pintuan_status are separate fields with no link in
             * code. A true flag with status 0, or the reverse, is a state these classes allow.
             */
            private boolean ispintuan;
            private String ShareProductDes;
            private String ShareShopDes;

            public String getShipping() {
                return shipping;
            }

            public void setShipping(String shipping) {
                this.shipping = shipping;
            }

            public String getUpdatetime() {
                return updatetime;
            }

            public void setUpdatetime(String updatetime) {
                this.updatetime = updatetime;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public String getPostscript() {
                return postscript;
            }

            public void setPostscript(String postscript) {
                this.postscript = postscript;
            }

            public String getInv_payee() {
                return inv_payee;
            }

            public void setInv_payee(String inv_payee) {
                this.inv_payee = inv_payee;
            }

            public String getInv_content() {
                return inv_content;
            }

            public void setInv_content(String inv_content) {
                this.inv_content = inv_content;
            }

            public String getConfirmtime() {
                return confirmtime;
            }

            public void setConfirmtime(String confirmtime) {
                this.confirmtime = confirmtime;
            }

            public String getPaytime() {
                return paytime;
            }

            public void setPaytime(String paytime) {
                this.paytime = paytime;
            }

            public String getShippingtime() {
                return shippingtime;
            }

            public void setShippingtime(String shippingtime) {
                this.shippingtime = shippingtime;
            }

            public String getRecive_time() {
                return recive_time;
            }

            public void setRecive_time(String recive_time) {
                this.recive_time = recive_time;
            }

            public String getPicurl() {
                return picurl;
            }

            public void setPicurl(String picurl) {
                this.picurl = picurl;
            }

            public int getOrderCurrency() {
                return orderCurrency;
            }

            public void setOrderCurrency(int orderCurrency) {
                this.orderCurrency = orderCurrency;
            }

            public double getOrderMargin() {
                return orderMargin;
            }

            public void setOrderMargin(double orderMargin) {
                this.orderMargin = orderMargin;
            }

            public double getOrderWeight() {
                return orderWeight;
            }

            public void setOrderWeight(double orderWeight) {
                this.orderWeight = orderWeight;
            }

            public int getShare_status() {
                return share_status;
            }

            public void setShare_status(int share_status) {
                this.share_status = share_status;
            }

            public String getShareProductDes() {
                // ShareProductDes and ShareShopDes are plain Strings that stay null until set;
                // nothing here builds them from productname or ShopName.
                return ShareProductDes;
            }

            public void setShareProductDes(String shareProductDes) {
                ShareProductDes = shareProductDes;
            }

            public String getShareShopDes() {
                return ShareShopDes;
            }

            public void setShareShopDes(String shareShopDes) {
                ShareShopDes = shareShopDes;
            }

            private String consignee;
            private String ordersn;

            /**
             * tel, mobile and shop_mobile are three String phone fields, each null until set. None
             * of them falls back to another when it is empty.
             */
            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            private String tel;
            /**
             * Order id as an int. The Comment class keeps its order_id as a String, so matching a
             * comment to this record needs a conversion such as Integer.parseInt on the comment
             * side, which throws NumberFormatException for null or non-numeric text.
             */
            private int orderid;
            /**
             * Trade status as a plain int. No constants or checks are defined here, so its meaning
             * comes only from whatever sets it.
             */
            private int trade_status;

            public int getOrderid() {
                return orderid;
            }

            public void setOrderid(int orderid) {
                this.orderid = orderid;
            }

            public int getTrade_status() {
                return trade_status;
            }

            public void setTrade_status(int trade_status) {
                this.trade_status = trade_status;
            }

            private String mobile;
            private String ShopNo;
            private String ShopName;

            public String getSign_building() {
                return sign_building;
            }

            public void setSign_building(String sign_building) {
                this.sign_building = sign_building;
            }

            private String best_time;
            private String txn_id;
            private String invoice_no;
            private String email;

            public String getBest_time() {
                return best_time;
            }

            public void setBest_time(String best_time) {
                this.best_time = best_time;
            }

            public String getTxn_id() {
                return txn_id;
            }

            public void setTxn_id(String txn_id) {
                this.txn_id = txn_id;
            }

            public String getInvoice_no() {
                return invoice_no;
            }

            public void setInvoice_no(String invoice_no) {
                this.invoice_no = invoice_no;
            }

            public String getEmail() {
                return email;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public String getZip() {
                return zip;
            }

            public void setZip(String zip) {
                this.zip = zip;
            }

            private String zip;
            private String pay_name;
            private String inv_type;

            public String getPay_name() {
                return pay_name;
            }

            public void setPay_name(String pay_name) {
                this.pay_name = pay_name;
            }

            public double getPack_fee() {
                return pack_fee;
            }

            public void setPack_fee(double pack_fee) {
                this.pack_fee = pack_fee;
            }

            /**
             * Fee amounts are binary doubles: adding 0.1 and 0.2 gives 0.30000000000000004. Any
             * total built from pack_fee, card_fee, pay_fee and the other amounts should therefore
             * be rounded before display or equality checks.
             */
            private double pack_fee;
            private double card_fee;
            private int card_id;

            public double getCard_fee() {
                return card_fee;
            }

            public void setCard_fee(double card_fee) {
                this.card_fee = card_fee;
            }

            public int getCard_id() {
                return card_id;
            }

            public void setCard_id(int card_id) {
                this.card_id = card_id;
            }

            public int getIntegral() {
                return integral;
            }

            public void setIntegral(int integral) {
                this.integral = integral;
            }

            private int integral;
            /**
             * Because the field is named getscore, its getter becomes getGetscore and the bean
             * property is getscore. Renaming either side breaks that pairing for name-based tools.
             */
            private int getscore;

            public int getGetscore() {
                return getscore;
            }

            public void setGetscore(int getscore) {
                this.getscore = getscore;
            }

            public int getChangescore() {
                return changescore;
            }

            public void setChangescore(int changescore) {
                this.changescore = changescore;
            }

            /**
             * This changescore belongs to the order record, while ItemBean keeps its own
             * changescore per line. Nothing sums the line values into this one.
             */
            private int changescore;

            public String getInv_type() {
                return inv_type;
            }

            public void setInv_type(String inv_type) {
                this.inv_type = inv_type;
            }

            public double getPay_fee() {
                return pay_fee;
            }

            public void setPay_fee(double pay_fee) {
                this.pay_fee = pay_fee;
            }

            private double pay_fee;

            public int getShipping_id() {
                return shipping_id;
            }

            public void setShipping_id(int shipping_id) {
                this.shipping_id = shipping_id;
            }

            private int shipping_id;
            private String shipping_name;

            public String getShipping_name() {
                return shipping_name;
            }

            public void setShipping_name(String shipping_name) {
                this.shipping_name = shipping_name;
            }

            public int getPack_id() {
                return pack_id;
            }

            public void setPack_id(int pack_id) {
                this.pack_id = pack_id;
            }

            private int pack_id;

            public String getPack_name() {
                return pack_name;
            }

            public void setPack_name(String pack_name) {
                this.pack_name = pack_name;
            }

            private String pack_name;

            public String getCard_message() {
                return card_message;
            }

            public void setCard_message(String card_message) {
                this.card_message = card_message;
            }

            /**
             * Declared among the accessors like several fields here. It starts at 0.0, and only
             * setInsure_fee changes it.
             */
            private double insure_fee;

            public double getInsure_fee() {
                return insure_fee;
            }

            public void setInsure_fee(double insure_fee) {
                this.insure_fee = insure_fee;
            }

            /**
             * pay_status and shipping_status are Strings while trade_status is an int. Checks on
             * these two must use equals on the text, because == tests object identity rather than
             * content.
             */
            private String pay_status;
            private String card_message;
            private String card_name;

            public String getPay_status() {
                return pay_status;
            }

            public void setPay_status(String pay_status) {
                this.pay_status = pay_status;
            }

            public String getTracknum() {
                return tracknum;
            }

            public void setTracknum(String tracknum) {
                this.tracknum = tracknum;
            }

            public String getPaymethod() {
                return paymethod;
            }

            public void setPaymethod(String paymethod) {
                this.paymethod = paymethod;
            }

            /**
             * paymethod, pay_id and pay_name are three independent fields. Setting one does not
             * derive or update the others.
             */
            private String paymethod;
            /**
             * surplus, integral_money and discount are stored amounts only. No method here
             * subtracts them from goods_amount or checks that they add up to order_amount or
             * money_paid.
             */
            private double surplus;
            private double integral_money;
            private double discount;

            public double getSurplus() {
                return surplus;
            }

            public void setSurplus(double surplus) {
                this.surplus = surplus;
            }

            public double getDiscount() {
                return discount;
            }

            public void setDiscount(double discount) {
                this.discount = discount;
            }

            private String how_surplus;
            private double tax;
            private String shipping_status;
            private double shipping_fee;
            private double coupon_price;
            private int coupon_tid;
            private String sign_building;

            public String getHow_surplus() {
                return how_surplus;
            }

            public void setHow_surplus(String how_surplus) {
                this.how_surplus = how_surplus;
            }

            public double getTax() {
                return tax;
            }

            public void setTax(double tax) {
                this.tax = tax;
            }

            public String getShipping_status() {
                return shipping_status;
            }

            public void setShipping_status(String shipping_status) {
                this.shipping_status = shipping_status;
            }

            public double getShipping_fee() {
                return shipping_fee;
            }

            public void setShipping_fee(double shipping_fee) {
                this.shipping_fee = shipping_fee;
            }

            public double getCoupon_price() {
                return coupon_price;
            }

            public void setCoupon_price(double coupon_price) {
                this.coupon_price = coupon_price;
            }

            public int getCoupon_tid() {
                return coupon_tid;
            }

            public void setCoupon_tid(int coupon_tid) {
                this.coupon_tid = coupon_tid;
            }

            /**
             * Second accessor pair on isDelete. Under the bean rules, a boolean isDelete() names
             * the property delete. A property-based tool therefore sees both isDelete (from
             * isIsDelete) and delete, backed by the same field.
             */
            public boolean isDelete() {
                return isDelete;
            }

            public void setDelete(boolean delete) {
                isDelete = delete;
            }

            public String getConsignee() {
                return consignee;
            }

            public void setConsignee(String consignee) {
                this.consignee = consignee;
            }

            public double getIntegral_money() {
                return integral_money;
            }

            public void setIntegral_money(double integral_money) {
                this.integral_money = integral_money;
            }

            public String getCard_name() {
                return card_name;
            }

            public void setCard_name(String card_name) {
                this.card_name = card_name;
            }

            /**
             * The setter sits before its getter, getOrdersn, which comes further down. Java
             * resolves members regardless of order, so moving either one does not change
             * behaviour.
             */
            public void setOrdersn(String ordersn) {
                this.ordersn = ordersn;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getAddress1() {
                return address1;
            }

            public void setAddress1(String address1) {
                this.address1 = address1;
            }

            public String getAddress2() {
                return address2;
            }

            public void setAddress2(String address2) {
                this.address2 = address2;
            }

            public String getOrdersn() {
                return ordersn;
            }

            public String getShopNo() {
                return ShopNo;
            }

            public void setShopNo(String shopNo) {
                ShopNo = shopNo;
            }

            public String getShopName() {
                return ShopName;
            }

            public void setShopName(String shopName) {
                ShopName = shopName;
            }

            /**
             * goods_amount, money_paid and order_amount are independent doubles. This class does
             * not compute order_amount from goods_amount, fees, tax or discounts, so changing one
             * amount leaves the others as they were.
             */
            private double goods_amount;
            private String how_oos;
            private double money_paid;
            private double order_amount;
            private int pay_id;
            private int pintuan_status;
            private int ship_region_id;
            /**
             * The region is kept both as an int id and as a String path. The two are set
             * separately, and nothing checks that they agree.
             */
            private String ship_region_path;

            public double getGoods_amount() {
                return goods_amount;
            }

            public void setGoods_amount(double goods_amount) {
                this.goods_amount = goods_amount;
            }

            public String getHow_oos() {
                return how_oos;
            }

            public void setHow_oos(String how_oos) {
                this.how_oos = how_oos;
            }

            public double getMoney_paid() {
                return money_paid;
            }

            public void setMoney_paid(double money_paid) {
                this.money_paid = money_paid;
            }

            public double getOrder_amount() {
                return order_amount;
            }

            public void setOrder_amount(double order_amount) {
                this.order_amount = order_amount;
            }

            public int getPay_id() {
                return pay_id;
            }

            public void setPay_id(int pay_id) {
                this.pay_id = pay_id;
            }

            public int getPintuan_status() {
                return pintuan_status;
            }

            public void setPintuan_status(int pintuan_status) {
                this.pintuan_status = pintuan_status;
            }

            public int getShip_region_id() {
                return ship_region_id;
            }

            public void setShip_region_id(int ship_region_id) {
                this.ship_region_id = ship_region_id;
            }

            public String getShip_region_path() {
                return ship_region_path;
            }

            public void setShip_region_path(String ship_region_path) {
                this.ship_region_path = ship_region_path;
            }
        }
        /**
         * One line of the order, tying an ItemBean with product data to a Comment, an AfBean, a
         * String af_status and three loose values: str_1, str_2 and type. The three object
         * references read as null unless their setters ran, so readers must check them before
         * calling into them.
         */
        public static class OrderItemsBean implements Serializable {

            private ItemBean item;

            private Comment comment;
            private AfBean af;
            private String af_status;
            /**
             * str_1 and str_2 are double fields, each defaulting to 0.0. No method here computes
             * either one from the ItemBean's prices or amounts.
             */
            private double str_1;

            public double getStr_2() {
                return str_2;
            }

            public void setStr_2(double str_2) {
                this.str_2 = str_2;
            }

            private double str_2;
            /**
             * type is an int with no check and no constants here. Its getter and setter pass any
             * value through.
             */
            private int type;

            public ItemBean getItem() {
                return item;
            }

            public void setItem(ItemBean item) {
                this.item = item;
            }

            public AfBean getAf() {
                return af;
            }

            public void setAf(AfBean af) {
                this.af = af;
            }

            public String getAf_status() {
                return af_status;
            }

            public void setAf_status(String af_status) {
                this.af_status = af_status;
            }



            public double getStr_1() {
                return str_1;
            }

            public void setStr_1(double str_1) {
                this.str_1 = str_1;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public Comment getComment() {
                return comment;
            }

            public void setComment(Comment comment) {
                this.comment = comment;
            }

            /**
             * Record attached to one order line, with its own ids (ID, OrderItemId, OrderId,
             * ProductId, GoodsId, ShopId, UserId), times stored as Strings and int counters. Its
             * field names are capitalized, so bean properties differ from the field names:
             * getOrderItemId gives orderItemId. getID keeps the name ID, because the bean rules
             * leave a name alone when its first two letters are both capitals.
             */
            public static class AfBean implements Serializable {

                private int ID;
                private int OrderItemId;
                private String CreateTime;
                private String UpdateTime;
                private String Status;
                private int UserId;
                private int ShopId;
                private String Mobile;
                private String Reasons;
                private String Remark;
                /**
                 * CurrentStep and AfterSaleType are plain ints with no bounds. Any value set is
                 * stored and returned unchanged.
                 */
                private int CurrentStep;
                private int AfterSaleType;
                /**
                 * Amount is a double and ProductCount an int. Nothing here checks Amount against
                 * the ItemBean subtotal or ProductCount against ordernum.
                 */
                private double Amount;
                private int ProductCount;
                private int ProductId;
                private int GoodsId;
                private int OrderId;
                /**
                 * OrderSn is a String and OrderId an int, each set on its own, just as ordersn and
                 * orderid are in InfoBean. Nothing links this record to an InfoBean beyond
                 * matching these values in calling code.
                 */
                private String OrderSn;
                /**
                 * Order_Status is an int here while InfoBean keeps order_status as a String, so
                 * comparing the two needs a conversion. The bean property for getOrder_Status is
                 * order_Status.
                 */
                private int Order_Status;
                /**
                 * WuXiao is an int with no range check. It defaults to 0 and is returned exactly
                 * as set.
                 */
                private int WuXiao;

                public int getID() {
                    return ID;
                }

                public void setID(int ID) {
                    this.ID = ID;
                }

                public int getOrderItemId() {
                    return OrderItemId;
                }

                public void setOrderItemId(int OrderItemId) {
                    this.OrderItemId = OrderItemId;
                }

                public String getCreateTime() {
                    return CreateTime;
                }

                public void setCreateTime(String CreateTime) {
                    this.CreateTime = CreateTime;
                }

                public String getUpdateTime() {
                    return UpdateTime;
                }

                public void setUpdateTime(String UpdateTime) {
                    this.UpdateTime = UpdateTime;
                }

                public String getStatus() {
                    return Status;
                }

                public void setStatus(String Status) {
                    this.Status = Status;
                }

                public int getUserId() {
                    return UserId;
                }

                public void setUserId(int UserId) {
                    this.UserId = UserId;
                }

                public int getShopId() {
                    return ShopId;
                }

                public void setShopId(int ShopId) {
                    this.ShopId = ShopId;
                }

                public String getMobile() {
                    return Mobile;
                }

                public void setMobile(String Mobile) {
                    this.Mobile = Mobile;
                }

                public String getReasons() {
                    return Reasons;
                }

                public void setReasons(String Reasons) {
                    this.Reasons = Reasons;
                }

                public String getRemark() {
                    return Remark;
                }

                public void setRemark(String Remark) {
                    this.Remark = Remark;
                }

                public int getCurrentStep() {
                    return CurrentStep;
                }

                public void setCurrentStep(int CurrentStep) {
                    this.CurrentStep = CurrentStep;
                }

                public int getAfterSaleType() {
                    return AfterSaleType;
                }

                public void setAfterSaleType(int AfterSaleType) {
                    this.AfterSaleType = AfterSaleType;
                }

                public double getAmount() {
                    return Amount;
                }

                public void setAmount(double Amount) {
                    this.Amount = Amount;
                }

                public int getProductCount() {
                    return ProductCount;
                }

                public void setProductCount(int ProductCount) {
                    this.ProductCount = ProductCount;
                }

                public int getProductId() {
                    return ProductId;
                }

                public void setProductId(int ProductId) {
                    this.ProductId = ProductId;
                }

                public int getGoodsId() {
                    return GoodsId;
                }

                public void setGoodsId(int GoodsId) {
                    this.GoodsId = GoodsId;
                }

                public int getOrderId() {
                    return OrderId;
                }

                public void setOrderId(int OrderId) {
                    this.OrderId = OrderId;
                }

                public String getOrderSn() {
                    return OrderSn;
                }

                public void setOrderSn(String OrderSn) {
                    this.OrderSn = OrderSn;
                }

                public int getOrder_Status() {
                    return Order_Status;
                }

                public void setOrder_Status(int Order_Status) {
                    this.Order_Status = Order_Status;
                }

                public int getWuXiao() {
                    return WuXiao;
                }

                public void setWuXiao(int WuXiao) {
                    this.WuXiao = WuXiao;
                }
            }
            /**
             * Review data for one order line: ids as ints except order_id, text bodies and their
             * times as Strings, and ratings as ints. The reply, reply_sec, content_sec and pic
             * fields are plain Strings on the same object, not nested Comment instances. parent_id
             * is only an int, and nothing here resolves it to another Comment.
             */
            public static class Comment implements Serializable {

                private int id;
                /**
                 * order_id is a String here, while InfoBean.orderid, ItemBean.orderid and
                 * AfBean.OrderId are ints. Converting with Integer.parseInt throws
                 * NumberFormatException on null or non-digit text, so code that matches them needs
                 * a guard.
                 */
                private String order_id;
                private int order_item_id;
                private int shopid;
                private int uid;
                private int goods_id;
                private String content_goods;
                private String content_reply;
                private String addtime;
                private String addtime_reply;
                private String reply_sec;
                private String reply_sec_time;
                private String content_sec_pic;
                /**
                 * The three star fields and level_logic are ints with no bounds. A caller that
                 * writes 7 or -1 gets that value back unchanged, so any rating range must be
                 * enforced where the values are set or shown.
                 */
                private int star_intro;
                private int star_buyer;
                private int star_logic;
                private int level_logic;
                /**
                 * anony is an int rather than a boolean, so any value is possible. Code that tests
                 * it must decide how to treat values other than 0 and 1.
                 */
                private int anony;
                private int parent_id;
                private int status;
                private String content_serv;
                private String pic;
                private String reply;
                private String content_sec;
                private String content_sec_time;
                /**
                 * Every time field in this class is a String, so sorting by time depends on the
                 * text. Lexical order matches numeric order only for fixed-width text: "09" sorts
                 * before "10", but "9" sorts after "10".
                 */
                private String reply_time;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getOrder_id() {
                    return order_id;
                }

                public void setOrder_id(String order_id) {
                    this.order_id = order_id;
                }

                public int getOrder_item_id() {
                    return order_item_id;
                }

                public void setOrder_item_id(int order_item_id) {
                    this.order_item_id = order_item_id;
                }

                public int getShopid() {
                    return shopid;
                }

                public void setShopid(int shopid) {
                    this.shopid = shopid;
                }

                public int getUid() {
                    return uid;
                }

                public void setUid(int uid) {
                    this.uid = uid;
                }

                public int getGoods_id() {
                    return goods_id;
                }

                public void setGoods_id(int goods_id) {
                    this.goods_id = goods_id;
                }

                public String getContent_goods() {
                    return content_goods;
                }

                public void setContent_goods(String content_goods) {
                    this.content_goods = content_goods;
                }

                public String getContent_reply() {
                    return content_reply;
                }

                public void setContent_reply(String content_reply) {
                    this.content_reply = content_reply;
                }

                public String getAddtime() {
                    return addtime;
                }

                public void setAddtime(String addtime) {
                    this.addtime = addtime;
                }

                public String getAddtime_reply() {
                    return addtime_reply;
                }

                public void setAddtime_reply(String addtime_reply) {
                    this.addtime_reply = addtime_reply;
                }

                public String getReply_sec() {
                    return reply_sec;
                }

                public void setReply_sec(String reply_sec) {
                    this.reply_sec = reply_sec;
                }

                public String getReply_sec_time() {
                    return reply_sec_time;
                }

                public void setReply_sec_time(String reply_sec_time) {
                    this.reply_sec_time = reply_sec_time;
                }

                public String getContent_sec_pic() {
                    return content_sec_pic;
                }

                public void setContent_sec_pic(String content_sec_pic) {
                    this.content_sec_pic = content_sec_pic;
                }

                public int getStar_intro() {
                    return star_intro;
                }

                public void setStar_intro(int star_intro) {
                    this.star_intro = star_intro;
                }

                public int getStar_buyer() {
                    return star_buyer;
                }

                public void setStar_buyer(int star_buyer) {
                    this.star_buyer = star_buyer;
                }

                public int getStar_logic() {
                    return star_logic;
                }

                public void setStar_logic(int star_logic) {
                    this.star_logic = star_logic;
                }

                public int getLevel_logic() {
                    return level_logic;
                }

                public void setLevel_logic(int level_logic) {
                    this.level_logic = level_logic;
                }

                public int getAnony() {
                    return anony;
                }

                public void setAnony(int anony) {
                    this.anony = anony;
                }

                public int getParent_id() {
                    return parent_id;
                }

                public void setParent_id(int parent_id) {
                    this.parent_id = parent_id;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public String getContent_serv() {
                    return content_serv;
                }

                public void setContent_serv(String content_serv) {
                    this.content_serv = content_serv;
                }

                public String getPic() {
                    return pic;
                }

                public void setPic(String pic) {
                    this.pic = pic;
                }

                public String getReply() {
                    return reply;
                }

                public void setReply(String reply) {
                    this.reply = reply;
                }

                public String getContent_sec() {
                    return content_sec;
                }

                public void setContent_sec(String content_sec) {
                    this.content_sec = content_sec;
                }

                public String getContent_sec_time() {
                    return content_sec_time;
                }

                public void setContent_sec_time(String content_sec_time) {
                    this.content_sec_time = content_sec_time;
                }

                public String getReply_time() {
                    return reply_time;
                }

                public void setReply_time(String reply_time) {
                    this.reply_time = reply_time;
                }
            }
            /**
             * Product data for one order line: ids, names, attribute strings, prices, weight,
             * quantity and activity details. Prices, subtotal, shiptotal and weight are stored
             * doubles. No method multiplies shop_price by ordernum or checks subtotal against
             * them, so a line's figures agree only if whatever filled them made them agree.
             */
            public static class ItemBean implements Serializable {

                private int columnid;
                private double shiptotal;
                private String memo;
                /**
                 * item_id, parent_id and orderid are plain ints. parent_id is not resolved to
                 * another ItemBean anywhere here, and 0 is both the default and a storable value.
                 */
                private int item_id;
                private int parent_id;
                private int orderid;
                private int product_id;
                private int suitid;
                private String product_img;
                private String product_attr_id;
                private String product_attr;
                private String productnumber;
                private String productname;
                /**
                 * is_gift and is_real hold text, while is_yanxuan is a primitive boolean. Checks
                 * on the first two need String equals and a null guard, since they stay null until
                 * set.
                 */
                private String is_gift;
                private String is_real;
                private double subtotal;
                private double market_price;
                private double shop_price;
                private double weight;
                /**
                 * good_id and product_id are two separate ints, and product_attr_id is a String.
                 * None of them is derived from another.
                 */
                private int good_id;
                private int ordernum;
                private boolean is_yanxuan;
                private int activityId;
                private String activityname;
                /**
                 * changescore, commentid and score are ints that default to 0. A line with
                 * commentid 0 therefore cannot be told apart from one whose commentid was never
                 * set.
                 */
                private int changescore;
                private int commentid;
                private int score;

                public String getAdordersn() {
                    return adordersn;
                }

                public void setAdordersn(String adordersn) {
                    this.adordersn = adordersn;
                }

                /**
                 * adordersn is a String declared among the accessors. It is independent of this
                 * line's int orderid and of InfoBean's ordersn.
                 */
                private String adordersn;

                public int getActivityId() {
                    return activityId;
                }

                public void setActivityId(int activityId) {
                    this.activityId = activityId;
                }

                public String getActivityname() {
                    return activityname;
                }

                public void setActivityname(String activityname) {
                    this.activityname = activityname;
                }

                public int getChangescore() {
                    return changescore;
                }

                public void setChangescore(int changescore) {
                    this.changescore = changescore;
                }

                public int getCommentid() {
                    return commentid;
                }

                public void setCommentid(int commentid) {
                    this.commentid = commentid;
                }

                public int getScore() {
                    return score;
                }

                public void setScore(int score) {
                    this.score = score;
                }

                public int getColumnid() {
                    return columnid;
                }

                public void setColumnid(int columnid) {
                    this.columnid = columnid;
                }

                public double getShiptotal() {
                    return shiptotal;
                }

                public void setShiptotal(double shiptotal) {
                    this.shiptotal = shiptotal;
                }

                public String getMemo() {
                    return memo;
                }

                public void setMemo(String memo) {
                    this.memo = memo;
                }

                public int getItem_id() {
                    return item_id;
                }

                public void setItem_id(int item_id) {
                    this.item_id = item_id;
                }

                public int getParent_id() {
                    return parent_id;
                }

                public void setParent_id(int parent_id) {
                    this.parent_id = parent_id;
                }

                public int getOrderid() {
                    return orderid;
                }

                public void setOrderid(int orderid) {
                    this.orderid = orderid;
                }

                public int getProduct_id() {
                    return product_id;
                }

                public void setProduct_id(int product_id) {
                    this.product_id = product_id;
                }

                public int getSuitid() {
                    return suitid;
                }

                public void setSuitid(int suitid) {
                    this.suitid = suitid;
                }

                public String getProduct_img() {
                    return product_img;
                }

                public void setProduct_img(String product_img) {
                    this.product_img = product_img;
                }

                public String getProduct_attr_id() {
                    return product_attr_id;
                }

                public void setProduct_attr_id(String product_attr_id) {
                    this.product_attr_id = product_attr_id;
                }

                public String getProduct_attr() {
                    return product_attr;
                }

                public void setProduct_attr(String product_attr) {
                    this.product_attr = product_attr;
                }

                public String getProductnumber() {
                    return productnumber;
                }

                public void setProductnumber(String productnumber) {
                    this.productnumber = productnumber;
                }

                public String getProductname() {
                    return productname;
                }

                public void setProductname(String productname) {
                    this.productname = productname;
                }

                public String getIs_gift() {
                    return is_gift;
                }

                public void setIs_gift(String is_gift) {
                    this.is_gift = is_gift;
                }

                public String getIs_real() {
                    return is_real;
                }

                public void setIs_real(String is_real) {
                    this.is_real = is_real;
                }

                public double getSubtotal() {
                    return subtotal;
                }

                public void setSubtotal(double subtotal) {
                    this.subtotal = subtotal;
                }

                public double getMarket_price() {
                    return market_price;
                }

                public void setMarket_price(double market_price) {
                    this.market_price = market_price;
                }

                public double getShop_price() {
                    return shop_price;
                }

                public void setShop_price(double shop_price) {
                    this.shop_price = shop_price;
                }

                public double getWeight() {
                    return weight;
                }

                public void setWeight(double weight) {
                    this.weight = weight;
                }

                public int getGood_id() {
                    return good_id;
                }

                public void setGood_id(int good_id) {
                    this.good_id = good_id;
                }

                public int getOrdernum() {
                    return ordernum;
                }

                public void setOrdernum(int ordernum) {
                    this.ordernum = ordernum;
                }

                /**
                 * The boolean field is_yanxuan gets the getter isIs_yanxuan, which the bean rules
                 * read as the property is_yanxuan. The field is primitive, so it reads false when
                 * never set.
                 */
                public boolean isIs_yanxuan() {
                    return is_yanxuan;
                }

                public void setIs_yanxuan(boolean is_yanxuan) {
                    this.is_yanxuan = is_yanxuan;
                }
            }
        }
    }
}
