/*
 * Holds one page of order records: a pages counter and a list of ListBean entries, each carrying
 * the amounts, fees, discounts, status texts, consignee contact, invoice, shipping and payment
 * fields of a single order. Both classes only store what their setters receive and return it from
 * their getters. No total is computed, no status is checked against another, and no date string is
 * parsed. Any relation among the amount fields, such as a total equalling goods plus fees minus
 * discounts, holds only if the source supplied consistent numbers.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

public class FinanceBean {

    /**
     * pages starts at 0 and list at null; neither is tied to the other, so list may hold any
     * number of entries regardless of pages.
     */
    private int pages;
    private List<ListBean> list;

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Stores the given list reference, not a copy, so later edits to that list, through the
     * caller's reference or through getList, change this bean's contents.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested class, so records can be created and filled without an enclosing FinanceBean,
     * for example when building a list by hand.
     */
    public static class ListBean {

        /**
         * Every String field, including the address, contact and time fields, starts as null and
         * is stored without trimming or validation; an empty string and null stay distinct.
         */
        private String address1;
        private String address2;
        /**
         * Time values such as addtime, confirmtime, paytime, shippingtime, recive_time and
         * updatetime are plain text; comparing them as strings orders them correctly only if all
         * share one fixed-width format.
         */
        private String addtime;
        private String best_time;
        /**
         * Amount fields such as card_fee, goods_amount, order_amount, money_paid and realAmount
         * are doubles, so decimal sums are inexact: 0.1 + 0.2 gives 0.30000000000000004, and
         * equality tests on totals can miss by a tiny margin.
         */
        private double card_fee;
        private int card_id;
        private String card_message;
        private String card_name;
        /**
         * changeamount and changescore are ints while the other amounts are doubles; storing a
         * fractional value here needs a cast that truncates toward zero, so 2.7 becomes 2 and -2.7
         * becomes -2.
         */
        private int changeamount;
        private int changescore;
        private String confirmtime;
        private String consignee;
        /**
         * Capitalised fields such as DeliveryPersonId, DiscountAmount, DiscountType,
         * PlatForm_Coupon_Tid and Points keep their spelling, but introspection lower-cases the
         * first letter of the accessor-derived names, giving properties deliveryPersonId,
         * discountAmount, discountType, platForm_Coupon_Tid and points.
         */
        private int DeliveryPersonId;
        /**
         * discount and DiscountAmount are separate fields with no link; setting one leaves the
         * other untouched.
         */
        private double discount;
        private double DiscountAmount;
        private int DiscountType;
        private String email;
        /**
         * This field's getter reads getGetscore, so introspection names the property getscore.
         */
        private int getscore;
        private double goods_amount;
        private String how_oos;
        /**
         * how_oos and how_surplus are free-text fields; no fixed set of allowed values is enforced
         * here.
         */
        private String how_surplus;
        private double insure_fee;
        private int integral;
        private double integral_money;
        /**
         * inv_content, inv_payee, inv_type and invoice_no are stored independently; invoice_no may
         * be set while the other three stay null.
         */
        private String inv_content;
        private String inv_payee;
        private String inv_type;
        private String invoice_no;
        /**
         * isDelete is a primitive boolean, so a value that was never set reads false and cannot be
         * told apart from an explicit false.
         */
        private boolean isDelete;
        private String mobile;
        private double money_paid;
        /**
         * orderCurrency is an int code; this class defines no meaning for any of its values.
         */
        private int orderCurrency;
        private int orderid;
        private double orderMargin;
        /**
         * orderWeight and orderMargin are doubles with no unit or range enforced here; zero and
         * negative numbers pass through unchanged.
         */
        private double orderWeight;
        private String ordersn;
        private double order_amount;
        /**
         * Statuses are split between String fields (order_status, pay_status, shipping_status) and
         * int fields (trade_status, share_status); compare the strings with equals and the ints
         * with ==, since == on strings compares references.
         */
        private String order_status;
        private int ordertype;
        private String pack_name;
        private int pack_id;
        private double pack_fee;
        private String paytime;
        private int PlatForm_Coupon_Tid;
        private int Points;
        private String postscript;
        private double realAmount;
        private String remark;
        /**
         * sex is a String rather than an enum, so any text, including null, is accepted.
         */
        private String sex;
        private int share_status;
        private String ship_region_path;
        private String pay_name;
        private String pay_status;
        private String paymethod;
        /**
         * Id fields such as pay_id, shipping_id, coupon_tid and ship_region_id default to 0, which
         * cannot be told apart from an id of 0 that was actually set.
         */
        private int pay_id;
        private int trade_status;
        private int coupon_tid;
        private int ship_region_id;
        private String shipping_name;
        private double shipping_fee;
        private double pay_fee;
        private String shipping_status;
        private String shipping;
        private int shipping_id;
        private double surplus;
        private String sign_building;
        private int shopId;
        /**
         * Like every fee, shouxufei is stored as given; negative values and NaN are accepted
         * because no setter checks its argument.
         */
        private double shouxufei;
        private double coupon_price;
        private String tracknum;
        private double tax;
        private String tel;
        private int yanxuan;
        private String recive_time;
        private String shippingtime;
        /**
         * txn_id and tracknum are Strings, so identifiers with leading zeros or letters keep their
         * exact form.
         */
        private String txn_id;
        private String updatetime;
        /**
         * user_id and shopId use different naming styles; their accessors getUser_id and getShopId
         * give introspection the properties user_id and shopId.
         */
        private int user_id;
        private String zip;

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

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getBest_time() {
            return best_time;
        }

        public void setBest_time(String best_time) {
            this.best_time = best_time;
        }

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

        public String getCard_message() {
            return card_message;
        }

        public void setCard_message(String card_message) {
            this.card_message = card_message;
        }

        public String getCard_name() {
            return card_name;
        }

        public void setCard_name(String card_name) {
            this.card_name = card_name;
        }

        public int getChangeamount() {
            return changeamount;
        }

        public void setChangeamount(int changeamount) {
            this.changeamount = changeamount;
        }

        public int getChangescore() {
            return changescore;
        }

        public void setChangescore(int changescore) {
            this.changescore = changescore;
        }

        public String getConfirmtime() {
            return confirmtime;
        }

        public void setConfirmtime(String confirmtime) {
            this.confirmtime = confirmtime;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public int getDeliveryPersonId() {
            return DeliveryPersonId;
        }

        public void setDeliveryPersonId(int DeliveryPersonId) {
            this.DeliveryPersonId = DeliveryPersonId;
        }

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }

        public double getDiscountAmount() {
            return DiscountAmount;
        }

        public void setDiscountAmount(double DiscountAmount) {
            this.DiscountAmount = DiscountAmount;
        }

        public int getDiscountType() {
            return DiscountType;
        }

        public void setDiscountType(int DiscountType) {
            this.DiscountType = DiscountType;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public int getGetscore() {
            return getscore;
        }

        public void setGetscore(int getscore) {
            this.getscore = getscore;
        }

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

        public String getHow_surplus() {
            return how_surplus;
        }

        public void setHow_surplus(String how_surplus) {
            this.how_surplus = how_surplus;
        }

        public double getInsure_fee() {
            return insure_fee;
        }

        public void setInsure_fee(double insure_fee) {
            this.insure_fee = insure_fee;
        }

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public double getIntegral_money() {
            return integral_money;
        }

        public void setIntegral_money(double integral_money) {
            this.integral_money = integral_money;
        }

        public String getInv_content() {
            return inv_content;
        }

        public void setInv_content(String inv_content) {
            this.inv_content = inv_content;
        }

        public String getInv_payee() {
            return inv_payee;
        }

        public void setInv_payee(String inv_payee) {
            this.inv_payee = inv_payee;
        }

        public String getInv_type() {
            return inv_type;
        }

        public void setInv_type(String inv_type) {
            this.inv_type = inv_type;
        }

        public String getInvoice_no() {
            return invoice_no;
        }

        public void setInvoice_no(String invoice_no) {
            this.invoice_no = invoice_no;
        }

        /**
         * The getter is isIsDelete because the boolean prefix is added to a field already named
         * isDelete; introspection exposes the property as isDelete.
         */
        public boolean isIsDelete() {
            return isDelete;
        }

        public void setIsDelete(boolean isDelete) {
            this.isDelete = isDelete;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public double getMoney_paid() {
            return money_paid;
        }

        public void setMoney_paid(double money_paid) {
            this.money_paid = money_paid;
        }

        public int getOrderCurrency() {
            return orderCurrency;
        }

        public void setOrderCurrency(int orderCurrency) {
            this.orderCurrency = orderCurrency;
        }

        /**
         * orderid is an int and ordersn a String, each with its own setter; changing one does not
         * update the other.
         */
        public int getOrderid() {
            return orderid;
        }

        public void setOrderid(int orderid) {
            this.orderid = orderid;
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

        public String getOrdersn() {
            return ordersn;
        }

        public void setOrdersn(String ordersn) {
            this.ordersn = ordersn;
        }

        public double getOrder_amount() {
            return order_amount;
        }

        public void setOrder_amount(double order_amount) {
            this.order_amount = order_amount;
        }

        public String getOrder_status() {
            return order_status;
        }

        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        /**
         * ordertype is an int code with no range check here; any value, including negatives,
         * round-trips unchanged.
         */
        public int getOrdertype() {
            return ordertype;
        }

        public void setOrdertype(int ordertype) {
            this.ordertype = ordertype;
        }

        public String getPack_name() {
            return pack_name;
        }

        public void setPack_name(String pack_name) {
            this.pack_name = pack_name;
        }

        public int getPack_id() {
            return pack_id;
        }

        public void setPack_id(int pack_id) {
            this.pack_id = pack_id;
        }

        public double getPack_fee() {
            return pack_fee;
        }

        public void setPack_fee(double pack_fee) {
            this.pack_fee = pack_fee;
        }

        public String getPaytime() {
            return paytime;
        }

        public void setPaytime(String paytime) {
            this.paytime = paytime;
        }

        public int getPlatForm_Coupon_Tid() {
            return PlatForm_Coupon_Tid;
        }

        public void setPlatForm_Coupon_Tid(int PlatForm_Coupon_Tid) {
            this.PlatForm_Coupon_Tid = PlatForm_Coupon_Tid;
        }

        /**
         * getPoints and setPoints serve the field Points, giving the property points; integral and
         * integral_money are separate fields that these accessors never touch.
         */
        public int getPoints() {
            return Points;
        }

        public void setPoints(int Points) {
            this.Points = Points;
        }

        public String getPostscript() {
            return postscript;
        }

        public void setPostscript(String postscript) {
            this.postscript = postscript;
        }

        /**
         * realAmount is returned exactly as set; it is not derived from order_amount, discounts or
         * fees.
         */
        public double getRealAmount() {
            return realAmount;
        }

        public void setRealAmount(double realAmount) {
            this.realAmount = realAmount;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public int getShare_status() {
            return share_status;
        }

        public void setShare_status(int share_status) {
            this.share_status = share_status;
        }

        /**
         * ship_region_path is text and ship_region_id an int; nothing here checks that the path
         * matches the id.
         */
        public String getShip_region_path() {
            return ship_region_path;
        }

        public void setShip_region_path(String ship_region_path) {
            this.ship_region_path = ship_region_path;
        }

        public String getPay_name() {
            return pay_name;
        }

        public void setPay_name(String pay_name) {
            this.pay_name = pay_name;
        }

        public String getPay_status() {
            return pay_status;
        }

        public void setPay_status(String pay_status) {
            this.pay_status = pay_status;
        }

        public String getPaymethod() {
            return paymethod;
        }

        public void setPaymethod(String paymethod) {
            this.paymethod = paymethod;
        }

        public int getPay_id() {
            return pay_id;
        }

        public void setPay_id(int pay_id) {
            this.pay_id = pay_id;
        }

        public int getTrade_status() {
            return trade_status;
        }

        public void setTrade_status(int trade_status) {
            this.trade_status = trade_status;
        }

        public int getCoupon_tid() {
            return coupon_tid;
        }

        public void setCoupon_tid(int coupon_tid) {
            this.coupon_tid = coupon_tid;
        }

        public int getShip_region_id() {
            return ship_region_id;
        }

        public void setShip_region_id(int ship_region_id) {
            this.ship_region_id = ship_region_id;
        }

        public String getShipping_name() {
            return shipping_name;
        }

        public void setShipping_name(String shipping_name) {
            this.shipping_name = shipping_name;
        }

        public double getShipping_fee() {
            return shipping_fee;
        }

        public void setShipping_fee(double shipping_fee) {
            this.shipping_fee = shipping_fee;
        }

        /**
         * pay_fee, shipping_fee, insure_fee, pack_fee and card_fee are separate doubles; a total
         * that includes them has to be summed by the caller, with the rounding noted for the
         * amount fields.
         */
        public double getPay_fee() {
            return pay_fee;
        }

        public void setPay_fee(double pay_fee) {
            this.pay_fee = pay_fee;
        }

        public String getShipping_status() {
            return shipping_status;
        }

        public void setShipping_status(String shipping_status) {
            this.shipping_status = shipping_status;
        }

        /**
         * shipping and shipping_name are two separate String fields; neither setter touches the
         * other, so they can disagree.
         */
        public String getShipping() {
            return shipping;
        }

        public void setShipping(String shipping) {
            this.shipping = shipping;
        }

        public int getShipping_id() {
            return shipping_id;
        }

        public void setShipping_id(int shipping_id) {
            this.shipping_id = shipping_id;
        }

        public double getSurplus() {
            return surplus;
        }

        public void setSurplus(double surplus) {
            this.surplus = surplus;
        }

        public String getSign_building() {
            return sign_building;
        }

        public void setSign_building(String sign_building) {
            this.sign_building = sign_building;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public double getShouxufei() {
            return shouxufei;
        }

        public void setShouxufei(double shouxufei) {
            this.shouxufei = shouxufei;
        }

        /**
         * coupon_price is independent of coupon_tid and PlatForm_Coupon_Tid; setting an id does
         * not look up or change any price.
         */
        public double getCoupon_price() {
            return coupon_price;
        }

        public void setCoupon_price(double coupon_price) {
            this.coupon_price = coupon_price;
        }

        public String getTracknum() {
            return tracknum;
        }

        public void setTracknum(String tracknum) {
            this.tracknum = tracknum;
        }

        /**
         * tax is stored as a plain double and is never folded into order_amount or realAmount by
         * this class.
         */
        public double getTax() {
            return tax;
        }

        public void setTax(double tax) {
            this.tax = tax;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        /**
         * yanxuan is an int with no limits; any value passes through setYanxuan unchanged.
         */
        public int getYanxuan() {
            return yanxuan;
        }

        public void setYanxuan(int yanxuan) {
            this.yanxuan = yanxuan;
        }

        public String getRecive_time() {
            return recive_time;
        }

        public void setRecive_time(String recive_time) {
            this.recive_time = recive_time;
        }

        public String getShippingtime() {
            return shippingtime;
        }

        public void setShippingtime(String shippingtime) {
            this.shippingtime = shippingtime;
        }

        public String getTxn_id() {
            return txn_id;
        }

        public void setTxn_id(String txn_id) {
            this.txn_id = txn_id;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        /**
         * zip is a String, so leading zeros in postal codes survive, while parsing the text 00123
         * into a number would give 123.
         */
        public String getZip() {
            return zip;
        }

        public void setZip(String zip) {
            this.zip = zip;
        }
    }
}
