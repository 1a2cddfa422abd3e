/*
 * Stores a nested tree of plain mutable records. The top level holds six int counters and a list
 * of ListBean entries. Each entry holds two flags, one Plat_discount, a list of InfoBean records
 * and a list of OrderItemsBean lines, and each line links an ItemBean, an AfBean, a Comment and an
 * af_status string. No method computes, validates or converts anything: every getter returns its
 * field and every setter overwrites it, so values leave exactly as they came in. No call order is
 * enforced, but each child getter returns null until its setter has run, so readers must walk the
 * tree with null checks.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * No constructor is declared, so Java supplies a public no-argument one, and a fresh instance
 * starts with every int at 0 and list at null. Neither equals nor hashCode is overridden, so two
 * instances with identical values are still unequal and become separate keys in a HashSet or
 * HashMap. No field is volatile and no method is synchronized, so an instance filled on one thread
 * and read on another needs the caller's own hand-off, such as a synchronized block or a
 * concurrent queue.
 */
public class UserOrderBean {

    /**
     * Plain stored count that is never derived. Nothing here checks that it equals the sum of
     * wait_pay, wait_ship, wait_recive and wait_comment, or the size of list, so all = 5 with list
     * holding 2 entries is accepted as is.
     */
    private int all;
    /**
     * The four wait_ counters are independent ints that default to 0. A counter that was never set
     * reads back as 0 and cannot be told apart from an explicit zero, and no range check rejects
     * negative values.
     */
    private int wait_pay;
    private int wait_ship;
    private int wait_recive;
    private int wait_comment;
    /**
     * Kept apart from all and from list, and no method derives one from the other. A caller that
     * relies on curnum matching getList().size() must set both values itself.
     */
    private int curnum;
    /**
     * Stays null until setList runs. The setter stores the caller's reference rather than a copy,
     * so adding to or clearing that list afterwards changes what getList returns.
     */
    private List<ListBean> list;

    public int getCurnum() {
        return curnum;
    }

    /**
     * Overwrites the old value unconditionally. There is no bound check, so 0, negatives and
     * values larger than the list size are all stored.
     */
    public void setCurnum(int curnum) {
        this.curnum = curnum;
    }

    public int getAll() {
        return all;
    }

    public void setAll(int all) {
        this.all = all;
    }

    public int getWait_pay() {
        return wait_pay;
    }

    public void setWait_pay(int wait_pay) {
        this.wait_pay = wait_pay;
    }

    public int getWait_ship() {
        return wait_ship;
    }

    public void setWait_ship(int wait_ship) {
        this.wait_ship = wait_ship;
    }

    public int getWait_recive() {
        return wait_recive;
    }

    public void setWait_recive(int wait_recive) {
        this.wait_recive = wait_recive;
    }

    public int getWait_comment() {
        return wait_comment;
    }

    public void setWait_comment(int wait_comment) {
        this.wait_comment = wait_comment;
    }

    /**
     * Returns the live list, not a copy, so a caller that sorts it or removes entries changes the
     * bean. On a fresh instance this returns null, so a for-each over getList() throws
     * NullPointerException unless it is guarded.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Accepts null, which simply clears the reference. Duplicate entries are kept, because the
     * List type imposes no uniqueness.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Declared static, so an entry needs no enclosing UserOrderBean and can be built as new
     * UserOrderBean.ListBean(). This lets a reflective filler create entries one at a time. Each
     * entry owns its own Plat_discount and two lists, and these are shared with sibling entries
     * only if a caller passes the same reference to several setters.
     */
    public static class ListBean {

        /**
         * Both flags default to false, so an entry filled without these values reads false for
         * each, just like one set to false on purpose.
         */
        private boolean isshowcomment;
        private boolean isshowzhuijia;
        /**
         * A single object per entry, unlike info and order_items, which are lists. It stays null
         * when absent, so getPlat_discount().getTitle() on such an entry throws
         * NullPointerException.
         */
        private Plat_discount plat_discount;
        /**
         * info and order_items are separate lists, and no index link between them is enforced. An
         * info list of size 1 and an order_items list of size 3 are stored together without any
         * check.
         */
        private List<InfoBean> info;
        private List<OrderItemsBean> order_items;

        /**
         * The getter uses the boolean is-prefix on a field that already starts with is. Bean
         * introspection therefore names the property isshowcomment, the same as the setter's
         * property. Renaming only one of the pair would split it into two properties.
         */
        public boolean isIsshowcomment() {
            return isshowcomment;
        }

        public void setIsshowcomment(boolean isshowcomment) {
            this.isshowcomment = isshowcomment;
        }

        /**
         * Follows the same is-prefix pairing as isIsshowcomment, so introspection reports the
         * property isshowzhuijia for both the getter and the setter.
         */
        public boolean isIsshowzhuijia() {
            return isshowzhuijia;
        }

        public void setIsshowzhuijia(boolean isshowzhuijia) {
            this.isshowzhuijia = isshowzhuijia;
        }

        /**
         * Returns the stored object itself, so changes made through it, such as setTitle, show up
         * on every holder of this entry.
         */
        public Plat_discount getPlat_discount() {
            return plat_discount;
        }

        public void setPlat_discount(Plat_discount plat_discount) {
            this.plat_discount = plat_discount;
        }

        /**
         * Returns the stored list itself, which is null until setInfo runs, with the same sharing
         * as getList at the top level.
         */
        public List<InfoBean> getInfo() {
            return info;
        }

        public void setInfo(List<InfoBean> info) {
            this.info = info;
        }

        /**
         * The returned list is the very one passed to setOrder_items, so edits through it are
         * visible to every holder of that reference.
         */
        public List<OrderItemsBean> getOrder_items() {
            return order_items;
        }

        public void setOrder_items(List<OrderItemsBean> order_items) {
            this.order_items = order_items;
        }

        /**
         * Holds five independent values and derives none of them. DiscountAmount and platDiscount
         * sit side by side and are never added together or reconciled here.
         */
        public static class Plat_discount {

            private String title;
            /**
             * Some field names here start with a capital (DiscountAmount, OrderNo, Points), but
             * introspection derives discountAmount, orderNo and points from the getters. A filler
             * that matches field names and one that matches property names therefore look for
             * different spellings, and renaming a field changes only the first.
             */
            private double DiscountAmount;
            private String OrderNo;
            /**
             * Amounts are stored as doubles, so arithmetic on them carries binary rounding. For
             * example, 0.1 + 0.2 gives 0.30000000000000004, so a caller that adds DiscountAmount
             * and platDiscount should round before comparing for equality.
             */
            private double platDiscount;
            /**
             * An int that defaults to 0 and holds at most 2147483647. A larger incoming value
             * cannot be represented in this field.
             */
            private int Points;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public double getDiscountAmount() {
                return DiscountAmount;
            }

            public void setDiscountAmount(double DiscountAmount) {
                this.DiscountAmount = DiscountAmount;
            }

            public String getOrderNo() {
                return OrderNo;
            }

            public void setOrderNo(String OrderNo) {
                this.OrderNo = OrderNo;
            }

            public double getPlatDiscount() {
                return platDiscount;
            }

            public void setPlatDiscount(double platDiscount) {
                this.platDiscount = platDiscount;
            }

            public int getPoints() {
                return Points;
            }

            /**
             * The parameter and the field differ only in case. Java names are case-sensitive, so
             * points is the argument and Points is the field being written.
             */
            public void setPoints(int points) {
                this.Points = points;
            }
        }

        /**
         * Static nested record holding a flat set of ints, doubles, Strings, booleans and two
         * Object fields, each with its own getter and setter. No getter combines fields, so no
         * total, such as order_amount from goods_amount plus fees, is computed here, and each
         * value reads back exactly as it was set.
         */
        public static class InfoBean {

            /**
             * user_id and UserId are two distinct fields with separate accessors, which
             * introspection names user_id and userId. A source that fills only one of them leaves
             * the other at 0.
             */
            private int user_id;
            private String mobile;
            private int shipping_id;
            private int pay_id;
            private String picurl;
            private int pack_id;
            private String zip;
            /**
             * discount, surplus, coupon_price and the other money fields default to 0.0 when
             * unset, so an absent amount and a real zero look the same.
             */
            private double discount;
            private int ordertype;
            private int DeliveryPersonId;
            private int ZoneId;
            private String invoice_no;
            private String tel;
            private String inv_payee;
            /**
             * order_status, pay_status and shipping_status are Strings, while trade_status,
             * share_status and pintuan_status are ints, and nothing here converts between them. An
             * unset String reads null, whereas an unset int reads 0, so the two kinds need
             * different absence checks.
             */
            private String order_status;
            private double surplus;
            private int shopId;
            private String paytime;
            private String CompanyName;
            /**
             * Typed as Object, so whatever value the filler supplies is stored unconverted.
             * Callers must test its runtime type before casting, because a blind (String) cast
             * throws ClassCastException if it holds, say, a Double.
             */
            private Object postscript;
            /**
             * This orderid, ItemBean's orderid and AfBean's OrderId are unrelated fields as far as
             * this code goes. Matching a line to its record happens only in caller code that
             * compares them.
             */
            private int orderid;
            private String pay_status;
            /**
             * The getter isIsDelete and the setter setIsDelete both map to the introspected
             * property isDelete, so the pair stays matched.
             */
            private boolean isDelete;
            private double coupon_price;
            private double shipping_fee;
            private String ordersn;
            /**
             * addtime, paytime, CreateDate, confirmtime, updatetime and similar values are raw
             * Strings with no parsing. Sorting them compares text, not instants, so "9:00" sorts
             * after "10:00" unless the caller parses them first.
             */
            private String addtime;
            private String inv_content;
            private double card_fee;
            private String address1;
            private int trade_status;
            private String ShopName;
            private String card_message;
            /**
             * money_paid and pay_fee are stored values like the other amounts. Nothing here checks
             * money_paid against order_amount, so an outstanding balance is never derived.
             */
            private double money_paid;
            private double pay_fee;
            private int share_status;
            private String State;
            private String shipping_name;
            private double integral_money;
            private String address2;
            private int orderCurrency;
            private String inv_type;
            private String consignee;
            private String pay_name;
            private int integral;
            private String how_surplus;
            /**
             * order_amount and goods_amount are both plain stored values. This class never checks
             * goods_amount + shipping_fee - discount against order_amount, so the two can
             * disagree, and each getter returns exactly what was set.
             */
            private double order_amount;
            private double goods_amount;
            private String sign_building;
            private String txn_id;
            private double orderMargin;
            private String ShopNo;
            private int card_id;
            private String shipping_status;
            private String card_name;
            private int ship_region_id;
            private String ship_region_path;
            /**
             * Defaults to false. Its getter isIspintuan keeps the field spelling, so introspection
             * names the property ispintuan.
             */
            private boolean ispintuan;
            private String paymethod;
            private String CreateDate;
            private String LicenseNo;
            private String LicensePic;
            private String ShareProductDes;
            private String ShareShopDes;
            private String ShopDescript;
            private int UserId;
            private String WeChat;
            private String best_time;
            /**
             * A separate copy from ItemBean.changescore, with no link between the two. Setting one
             * never updates the other.
             */
            private int changescore;
            private String confirmtime;
            private int coupon_tid;
            private String email;
            private int getscore;
            private String how_oos;
            private double insure_fee;
            private double orderWeight;
            private double pack_fee;
            private String pack_name;
            private int pintuan_status;
            /**
             * Another Object-typed field, with the same runtime type check needed before casting
             * as for postscript. It is null until set.
             */
            private Object recive_time;
            private String sex;
            private String shipping;
            private String shippingtime;
            private double tax;
            private String tracknum;
            private String updatetime;

            /**
             * The accessors here follow a different order from the field declarations. Order has
             * no effect in Java, so find an accessor by name rather than by position.
             */
            public int getOrderid() {
                return orderid;
            }

            public void setOrderid(int orderid) {
                this.orderid = orderid;
            }

            public String getOrdersn() {
                return ordersn;
            }

            public void setOrdersn(String ordersn) {
                this.ordersn = ordersn;
            }

            public double getGoods_amount() {
                return goods_amount;
            }

            public void setGoods_amount(double goods_amount) {
                this.goods_amount = goods_amount;
            }

            public double getPay_fee() {
                return pay_fee;
            }

            public void setPay_fee(double pay_fee) {
                this.pay_fee = pay_fee;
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

            public String getPay_name() {
                return pay_name;
            }

            public void setPay_name(String pay_name) {
                this.pay_name = pay_name;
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

            public double getCard_fee() {
                return card_fee;
            }

            public void setCard_fee(double card_fee) {
                this.card_fee = card_fee;
            }

            public String getTel() {
                return tel;
            }

            public void setTel(String tel) {
                this.tel = tel;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public double getCoupon_price() {
                return coupon_price;
            }

            public void setCoupon_price(double coupon_price) {
                this.coupon_price = coupon_price;
            }

            public double getSurplus() {
                return surplus;
            }

            public void setSurplus(double surplus) {
                this.surplus = surplus;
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

            public double getMoney_paid() {
                return money_paid;
            }

            public void setMoney_paid(double money_paid) {
                this.money_paid = money_paid;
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

            public String getSign_building() {
                return sign_building;
            }

            public void setSign_building(String sign_building) {
                this.sign_building = sign_building;
            }

            public String getPaymethod() {
                return paymethod;
            }

            public void setPaymethod(String paymethod) {
                this.paymethod = paymethod;
            }

            public int getShare_status() {
                return share_status;
            }

            public void setShare_status(int share_status) {
                this.share_status = share_status;
            }

            public int getOrdertype() {
                return ordertype;
            }

            public void setOrdertype(int ordertype) {
                this.ordertype = ordertype;
            }

            public int getCard_id() {
                return card_id;
            }

            public void setCard_id(int card_id) {
                this.card_id = card_id;
            }

            public String getCard_name() {
                return card_name;
            }

            public void setCard_name(String card_name) {
                this.card_name = card_name;
            }

            public String getCard_message() {
                return card_message;
            }

            public void setCard_message(String card_message) {
                this.card_message = card_message;
            }

            public String getZip() {
                return zip;
            }

            public void setZip(String zip) {
                this.zip = zip;
            }

            public boolean isIspintuan() {
                return ispintuan;
            }

            public void setIspintuan(boolean ispintuan) {
                this.ispintuan = ispintuan;
            }

            /**
             * Returns the stored object, possibly null. Its runtime type is decided by whoever
             * filled it, not by this class.
             */
            public Object getPostscript() {
                return postscript;
            }

            public void setPostscript(Object postscript) {
                this.postscript = postscript;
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

            public String getInvoice_no() {
                return invoice_no;
            }

            public void setInvoice_no(String invoice_no) {
                this.invoice_no = invoice_no;
            }

            public String getShopNo() {
                return ShopNo;
            }

            public void setShopNo(String ShopNo) {
                this.ShopNo = ShopNo;
            }

            public String getCompanyName() {
                return CompanyName;
            }

            public void setCompanyName(String CompanyName) {
                this.CompanyName = CompanyName;
            }

            public int getZoneId() {
                return ZoneId;
            }

            public void setZoneId(int ZoneId) {
                this.ZoneId = ZoneId;
            }

            public String getOrder_status() {
                return order_status;
            }

            public void setOrder_status(String order_status) {
                this.order_status = order_status;
            }

            public String getShipping_status() {
                return shipping_status;
            }

            public void setShipping_status(String shipping_status) {
                this.shipping_status = shipping_status;
            }

            public String getPay_status() {
                return pay_status;
            }

            public void setPay_status(String pay_status) {
                this.pay_status = pay_status;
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

            public String getConsignee() {
                return consignee;
            }

            public void setConsignee(String consignee) {
                this.consignee = consignee;
            }

            public String getInv_payee() {
                return inv_payee;
            }

            public void setInv_payee(String inv_payee) {
                this.inv_payee = inv_payee;
            }

            public String getPicurl() {
                return picurl;
            }

            public void setPicurl(String picurl) {
                this.picurl = picurl;
            }

            public String getState() {
                return State;
            }

            public void setState(String State) {
                this.State = State;
            }

            public int getShopId() {
                return shopId;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }

            /**
             * The boolean defaults to false, so a record filled without this value reads as not
             * deleted, even when the source never said so.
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

            public double getDiscount() {
                return discount;
            }

            public void setDiscount(double discount) {
                this.discount = discount;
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

            public int getShipping_id() {
                return shipping_id;
            }

            public void setShipping_id(int shipping_id) {
                this.shipping_id = shipping_id;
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

            public String getPaytime() {
                return paytime;
            }

            public void setPaytime(String paytime) {
                this.paytime = paytime;
            }

            public String getTxn_id() {
                return txn_id;
            }

            public void setTxn_id(String txn_id) {
                this.txn_id = txn_id;
            }

            public int getTrade_status() {
                return trade_status;
            }

            public void setTrade_status(int trade_status) {
                this.trade_status = trade_status;
            }

            public int getDeliveryPersonId() {
                return DeliveryPersonId;
            }

            public void setDeliveryPersonId(int DeliveryPersonId) {
                this.DeliveryPersonId = DeliveryPersonId;
            }

            public String getInv_content() {
                return inv_content;
            }

            public void setInv_content(String inv_content) {
                this.inv_content = inv_content;
            }

            public String getInv_type() {
                return inv_type;
            }

            public void setInv_type(String inv_type) {
                this.inv_type = inv_type;
            }

            public String getShopName() {
                return ShopName;
            }

            public void setShopName(String ShopName) {
                this.ShopName = ShopName;
            }

            public String getCreateDate() {
                return CreateDate;
            }

            public void setCreateDate(String CreateDate) {
                this.CreateDate = CreateDate;
            }

            public String getLicenseNo() {
                return LicenseNo;
            }

            public void setLicenseNo(String LicenseNo) {
                this.LicenseNo = LicenseNo;
            }

            public String getLicensePic() {
                return LicensePic;
            }

            public void setLicensePic(String LicensePic) {
                this.LicensePic = LicensePic;
            }

            public String getShareProductDes() {
                return ShareProductDes;
            }

            public void setShareProductDes(String ShareProductDes) {
                this.ShareProductDes = ShareProductDes;
            }

            public String getShareShopDes() {
                return ShareShopDes;
            }

            public void setShareShopDes(String ShareShopDes) {
                this.ShareShopDes = ShareShopDes;
            }

            public String getShopDescript() {
                return ShopDescript;
            }

            public void setShopDescript(String ShopDescript) {
                this.ShopDescript = ShopDescript;
            }

            /**
             * Returns UserId, not user_id. Both getters exist side by side, so use the one whose
             * field the data source actually fills.
             */
            public int getUserId() {
                return UserId;
            }

            public void setUserId(int UserId) {
                this.UserId = UserId;
            }

            public String getWeChat() {
                return WeChat;
            }

            public void setWeChat(String WeChat) {
                this.WeChat = WeChat;
            }

            public String getBest_time() {
                return best_time;
            }

            public void setBest_time(String best_time) {
                this.best_time = best_time;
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

            public int getCoupon_tid() {
                return coupon_tid;
            }

            public void setCoupon_tid(int coupon_tid) {
                this.coupon_tid = coupon_tid;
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

            public double getInsure_fee() {
                return insure_fee;
            }

            public void setInsure_fee(double insure_fee) {
                this.insure_fee = insure_fee;
            }

            public double getOrderWeight() {
                return orderWeight;
            }

            public void setOrderWeight(double orderWeight) {
                this.orderWeight = orderWeight;
            }

            public String getPack_name() {
                return pack_name;
            }

            public void setPack_name(String pack_name) {
                this.pack_name = pack_name;
            }

            public int getPintuan_status() {
                return pintuan_status;
            }

            public void setPintuan_status(int pintuan_status) {
                this.pintuan_status = pintuan_status;
            }

            /**
             * Returns whatever object was stored, unconverted. Check its type before use, as with
             * getPostscript.
             */
            public Object getRecive_time() {
                return recive_time;
            }

            public void setRecive_time(Object recive_time) {
                this.recive_time = recive_time;
            }

            public String getSex() {
                return sex;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public String getShipping() {
                return shipping;
            }

            public void setShipping(String shipping) {
                this.shipping = shipping;
            }

            public String getShippingtime() {
                return shippingtime;
            }

            public void setShippingtime(String shippingtime) {
                this.shippingtime = shippingtime;
            }

            public double getTax() {
                return tax;
            }

            public void setTax(double tax) {
                this.tax = tax;
            }

            public String getTracknum() {
                return tracknum;
            }

            public void setTracknum(String tracknum) {
                this.tracknum = tracknum;
            }

            public String getUpdatetime() {
                return updatetime;
            }

            public void setUpdatetime(String updatetime) {
                this.updatetime = updatetime;
            }
        }

        /**
         * One line of an entry, pairing an ItemBean, an AfBean, a Comment and af_status. Each of
         * the three objects may be null independently, so a line with an item but no af returns
         * null from getAf().
         */
        public static class OrderItemsBean {

            private ItemBean item;
            private AfBean af;
            /**
             * A String kept beside af rather than derived from AfBean.Status or any other field.
             * The two can differ, and nothing here keeps them in step.
             */
            private String af_status;
            private Comment comment;

            /**
             * The accessors are not grouped by field; getComment and setComment sit between
             * getItem and setItem, which has no runtime effect.
             */
            public ItemBean getItem() {
                return item;
            }

            public Comment getComment() {
                return comment;
            }

            public void setComment(Comment comment) {
                this.comment = comment;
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

            /**
             * Twenty fields with capitalised names, paired with getters from which introspection
             * derives property names. getAmount yields amount, and getOrder_Status yields
             * order_Status. Like its siblings, this class stores values and derives nothing.
             */
            public static class AfBean {

                private int AfterSaleType;
                private double Amount;
                private String CreateTime;
                private int CurrentStep;
                private int GoodsId;
                /**
                 * getID keeps the property name ID unchanged. Java bean introspection leaves a
                 * name as it is when its first two letters are both capitals, whereas getOrderId
                 * becomes orderId.
                 */
                private int ID;
                private String Mobile;
                /**
                 * An int here, while Comment.order_id is a String. Comparing them needs a
                 * conversion such as Integer.parseInt, which throws NumberFormatException on
                 * non-numeric text.
                 */
                private int OrderId;
                private int OrderItemId;
                private String OrderSn;
                /**
                 * An int, whereas InfoBean.order_status is a String with a different name, so
                 * equal meanings cannot be compared directly across the two classes.
                 */
                private int Order_Status;
                private int ProductCount;
                private int ProductId;
                private String Reasons;
                private String Remark;
                private int ShopId;
                private String Status;
                private String UpdateTime;
                /**
                 * Separate from InfoBean's UserId and user_id. Nothing here links an after-sale
                 * record to a user record.
                 */
                private int UserId;
                /**
                 * Stored as an int that defaults to 0 and is not read by any other method in this
                 * class.
                 */
                private int WuXiao;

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

                public String getCreateTime() {
                    return CreateTime;
                }

                public void setCreateTime(String CreateTime) {
                    this.CreateTime = CreateTime;
                }

                public int getCurrentStep() {
                    return CurrentStep;
                }

                public void setCurrentStep(int CurrentStep) {
                    this.CurrentStep = CurrentStep;
                }

                public int getGoodsId() {
                    return GoodsId;
                }

                public void setGoodsId(int GoodsId) {
                    this.GoodsId = GoodsId;
                }

                public int getID() {
                    return ID;
                }

                public void setID(int ID) {
                    this.ID = ID;
                }

                public String getMobile() {
                    return Mobile;
                }

                public void setMobile(String Mobile) {
                    this.Mobile = Mobile;
                }

                public int getOrderId() {
                    return OrderId;
                }

                public void setOrderId(int OrderId) {
                    this.OrderId = OrderId;
                }

                public int getOrderItemId() {
                    return OrderItemId;
                }

                public void setOrderItemId(int OrderItemId) {
                    this.OrderItemId = OrderItemId;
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

                public int getShopId() {
                    return ShopId;
                }

                public void setShopId(int ShopId) {
                    this.ShopId = ShopId;
                }

                public String getStatus() {
                    return Status;
                }

                public void setStatus(String Status) {
                    this.Status = Status;
                }

                public String getUpdateTime() {
                    return UpdateTime;
                }

                public void setUpdateTime(String UpdateTime) {
                    this.UpdateTime = UpdateTime;
                }

                public int getUserId() {
                    return UserId;
                }

                public void setUserId(int UserId) {
                    this.UserId = UserId;
                }

                public int getWuXiao() {
                    return WuXiao;
                }

                public void setWuXiao(int WuXiao) {
                    this.WuXiao = WuXiao;
                }
            }

            /**
             * Stores values without computing any. subtotal and shiptotal are not derived from
             * shop_price, ordernum or weight, so shop_price 10.0 with ordernum 3 and subtotal 25.0
             * is kept exactly as given.
             */
            public static class ItemBean {

                private int item_id;
                /**
                 * A copy held on the item, independent of InfoBean.orderid and AfBean.OrderId.
                 * Nothing here checks that they match.
                 */
                private int orderid;
                private int good_id;
                private String productname;
                private double market_price;
                private double shop_price;
                private String product_img;
                private String product_attr;
                private String memo;
                private int suitid;
                private int parent_id;
                /**
                 * is_real and is_gift are Strings rather than booleans, so checks must compare
                 * text, and a missing value is null rather than false.
                 */
                private String is_real;
                private int changescore;
                /**
                 * shiptotal and subtotal are doubles with default 0.0. Adding them across many
                 * items accumulates binary rounding, so round before display or comparison.
                 */
                private double shiptotal;
                private double subtotal;
                private int product_id;
                private double weight;
                private String productnumber;
                private int columnid;
                private int score;
                /**
                 * An int on the item, separate from the id field of the sibling Comment on the
                 * same line. No code here checks that the two refer to each other.
                 */
                private int commentid;
                private int activityId;
                private String activityname;
                private String is_gift;
                /**
                 * An int count with default 0. No check stops a zero or negative quantity.
                 */
                private int ordernum;
                /**
                 * Stored as a String, while the other ids in this class are ints, and no parsing
                 * is done here.
                 */
                private String product_attr_id;

                public int getItem_id() {
                    return item_id;
                }

                public void setItem_id(int item_id) {
                    this.item_id = item_id;
                }

                public int getOrderid() {
                    return orderid;
                }

                public void setOrderid(int orderid) {
                    this.orderid = orderid;
                }

                public int getGood_id() {
                    return good_id;
                }

                public void setGood_id(int good_id) {
                    this.good_id = good_id;
                }

                public String getProductname() {
                    return productname;
                }

                public void setProductname(String productname) {
                    this.productname = productname;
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

                public String getProduct_img() {
                    return product_img;
                }

                public void setProduct_img(String product_img) {
                    this.product_img = product_img;
                }

                public String getProduct_attr() {
                    return product_attr;
                }

                public void setProduct_attr(String product_attr) {
                    this.product_attr = product_attr;
                }

                public String getMemo() {
                    return memo;
                }

                public void setMemo(String memo) {
                    this.memo = memo;
                }

                public int getSuitid() {
                    return suitid;
                }

                public void setSuitid(int suitid) {
                    this.suitid = suitid;
                }

                public int getParent_id() {
                    return parent_id;
                }

                public void setParent_id(int parent_id) {
                    this.parent_id = parent_id;
                }

                public String getIs_real() {
                    return is_real;
                }

                public void setIs_real(String is_real) {
                    this.is_real = is_real;
                }

                public int getChangescore() {
                    return changescore;
                }

                public void setChangescore(int changescore) {
                    this.changescore = changescore;
                }

                public double getShiptotal() {
                    return shiptotal;
                }

                public void setShiptotal(double shiptotal) {
                    this.shiptotal = shiptotal;
                }

                public double getSubtotal() {
                    return subtotal;
                }

                public void setSubtotal(double subtotal) {
                    this.subtotal = subtotal;
                }

                public int getProduct_id() {
                    return product_id;
                }

                public void setProduct_id(int product_id) {
                    this.product_id = product_id;
                }

                public double getWeight() {
                    return weight;
                }

                public void setWeight(double weight) {
                    this.weight = weight;
                }

                public String getProductnumber() {
                    return productnumber;
                }

                public void setProductnumber(String productnumber) {
                    this.productnumber = productnumber;
                }

                public int getColumnid() {
                    return columnid;
                }

                public void setColumnid(int columnid) {
                    this.columnid = columnid;
                }

                public int getScore() {
                    return score;
                }

                public void setScore(int score) {
                    this.score = score;
                }

                public int getCommentid() {
                    return commentid;
                }

                public void setCommentid(int commentid) {
                    this.commentid = commentid;
                }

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

                public String getIs_gift() {
                    return is_gift;
                }

                public void setIs_gift(String is_gift) {
                    this.is_gift = is_gift;
                }

                public int getOrdernum() {
                    return ordernum;
                }

                public void setOrdernum(int ordernum) {
                    this.ordernum = ordernum;
                }

                public String getProduct_attr_id() {
                    return product_attr_id;
                }

                public void setProduct_attr_id(String product_attr_id) {
                    this.product_attr_id = product_attr_id;
                }
            }

            /**
             * Holds ints for ids and ratings and Strings for texts, pictures and times. No method
             * validates star_buyer, star_logic, star_intro or level_logic, so any int, including a
             * negative one, is stored and returned.
             */
            public static class Comment {

                private int id;
                private int uid;
                private int shopid;
                private int goods_id;
                /**
                 * A String, unlike OrderId in AfBean and orderid elsewhere, so numeric comparison
                 * needs conversion in caller code.
                 */
                private String order_id;
                private int order_item_id;
                /**
                 * Stored as an int with default 0, not as a boolean, so any integer value passes
                 * through unchanged.
                 */
                private int anony;
                private int star_buyer;
                private int star_logic;
                private int level_logic;
                private int star_intro;
                private String content_goods;
                private String content_serv;
                /**
                 * An int here, whereas AfBean.Status is a String; each is kept in its own type.
                 */
                private int status;
                private String addtime;
                /**
                 * An int that defaults to 0. Nothing here resolves it to another Comment or checks
                 * that such a record exists.
                 */
                private int parent_id;
                /**
                 * pic and content_sec_pic are Strings stored verbatim. They are not split or
                 * checked here, so their format is up to whoever fills them.
                 */
                private String pic;
                /**
                 * The reply_ fields, addtime_reply and the content_sec fields are independent
                 * Strings. Setting a reply does not set its time, so either can be null while the
                 * other holds a value.
                 */
                private String reply;
                private String reply_time;
                private String addtime_reply;
                private String reply_sec;
                private String reply_sec_time;
                private String content_sec;
                private String content_sec_time;
                private String content_sec_pic;
                private String content_reply;

                /**
                 * Introspection names this pair's property id. It is independent of
                 * ItemBean.commentid even where both describe one line.
                 */
                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getUid() {
                    return uid;
                }

                public void setUid(int uid) {
                    this.uid = uid;
                }

                public int getShopid() {
                    return shopid;
                }

                public void setShopid(int shopid) {
                    this.shopid = shopid;
                }

                public int getGoods_id() {
                    return goods_id;
                }

                public void setGoods_id(int goods_id) {
                    this.goods_id = goods_id;
                }

                /**
                 * Returns the stored String as is, possibly null. Unlike the int ids around it, an
                 * unset value is null rather than 0.
                 */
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

                public int getAnony() {
                    return anony;
                }

                public void setAnony(int anony) {
                    this.anony = anony;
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

                public int getStar_intro() {
                    return star_intro;
                }

                public void setStar_intro(int star_intro) {
                    this.star_intro = star_intro;
                }

                public String getContent_goods() {
                    return content_goods;
                }

                public void setContent_goods(String content_goods) {
                    this.content_goods = content_goods;
                }

                public String getContent_serv() {
                    return content_serv;
                }

                public void setContent_serv(String content_serv) {
                    this.content_serv = content_serv;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public String getAddtime() {
                    return addtime;
                }

                public void setAddtime(String addtime) {
                    this.addtime = addtime;
                }

                public int getParent_id() {
                    return parent_id;
                }

                public void setParent_id(int parent_id) {
                    this.parent_id = parent_id;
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

                public String getReply_time() {
                    return reply_time;
                }

                public void setReply_time(String reply_time) {
                    this.reply_time = reply_time;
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

                public String getContent_sec_pic() {
                    return content_sec_pic;
                }

                public void setContent_sec_pic(String content_sec_pic) {
                    this.content_sec_pic = content_sec_pic;
                }

                public String getContent_reply() {
                    return content_reply;
                }

                public void setContent_reply(String content_reply) {
                    this.content_reply = content_reply;
                }
            }
        }
    }
}
