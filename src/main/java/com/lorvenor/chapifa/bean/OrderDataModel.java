/*
 * Holds an order-list result as a tree of mutable objects: an envelope with a status code and a
 * message wraps one DataBean, which carries four wait_ counters, curnum, all and a list of
 * ListBean entries. Each ListBean groups seller fields, two flags, one Plat_discount, a list of
 * InfoBean and a list of OrderItemsBean, and each OrderItemsBean in turn holds an AfBean, a
 * Comment and an ItemBean. Every method is a plain getter or setter, so no value is computed,
 * checked or kept in step with another. Unset references read as null, numbers as 0 or 0.0 and
 * booleans as false, and nothing synchronizes access. The only order of calls needed is to set a
 * value before reading it.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * Top of the tree. No method links code, data and errmsg, so data may be null or filled whatever
 * code holds.
 */
public class OrderDataModel {
    /**
     * Reads 0 until setCode runs; the class attaches no meaning to any value, so any success test
     * has to be written by whoever reads it.
     */
    private int code;
    /**
     * Null until setData is called, so a chain such as getData().getList() throws
     * NullPointerException on a model whose data was never set.
     */
    private DataBean data;
    /**
     * Null until set; it is kept apart from code, so an errmsg can sit beside any code value.
     */
    private String errmsg;

    public int getCode() {
        return code;
    }

    /**
     * Returns the stored DataBean itself, not a copy, so edits made through the result show up in
     * this model.
     */
    public DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Stores the passed reference as is and accepts null; later changes to that DataBean are seen
     * here too.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    /**
     * Static nested class, so it can be built on its own with new OrderDataModel.DataBean() and
     * needs no OrderDataModel instance.
     */
    public static class DataBean {

        /**
         * The four wait_ counters are independent ints. None is derived from list, so wait_pay can
         * read 3 while list is empty or null.
         */
        private int wait_comment;
        private int wait_pay;
        private int wait_recive;
        private int wait_ship;
        /**
         * curnum and all are plain ints with no tie to list.size(): a list of 10 entries with all
         * set to 57 is a state this class accepts.
         */
        private int curnum;
        private int all;
        /**
         * Null until setList runs; an empty list and a null list are different states, and only
         * the null one makes getList().size() throw.
         */
        private List<ListBean> list;

        public int getWait_comment() {
            return wait_comment;
        }

        public int getWait_pay() {
            return wait_pay;
        }

        public int getWait_recive() {
            return wait_recive;
        }

        public int getWait_ship() {
            return wait_ship;
        }

        public int getCurnum() {
            return curnum;
        }

        public int getAll() {
            return all;
        }

        /**
         * Returns the held List object, so adding to or clearing the result changes this
         * DataBean's contents.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setWait_comment(int wait_comment) {
            this.wait_comment = wait_comment;
        }

        public void setWait_pay(int wait_pay) {
            this.wait_pay = wait_pay;
        }

        public void setWait_recive(int wait_recive) {
            this.wait_recive = wait_recive;
        }

        public void setWait_ship(int wait_ship) {
            this.wait_ship = wait_ship;
        }

        public void setCurnum(int curnum) {
            this.curnum = curnum;
        }

        public void setAll(int all) {
            this.all = all;
        }

        /**
         * Keeps the caller's list without copying it, so the caller and this bean share one list
         * after the call.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One element of DataBean.list, holding seller fields, two flags, one Plat_discount and
         * two lists, info and order_items. Each of these is set and read on its own.
         */
        public static class ListBean {
            //店铺信息
            private String seller_headurl;
            private String seller_nickname;
            /**
             * seller_shopid and seller_userid are int, so an unset id reads 0 rather than null,
             * and a real id of 0 cannot be told apart from unset.
             */
            private int seller_shopid;
            private String seller_shopname;
            private String seller_shopno;
            private int seller_userid;

            /**
             * Both flags start false. Their getters use the is prefix, so JavaBean naming turns
             * isIsshowzhuijia into the property isshowzhuijia and isIsshowcomment into
             * isshowcomment.
             */
            private boolean isshowzhuijia;
            private boolean isshowcomment;

            /**
             * Null until setPlat_discount is called; read it with a null check before calling
             * getTitle or the amount getters.
             */
            private Plat_discount plat_discount;

            /**
             * info and order_items are separate lists with no index link: element 0 of one need
             * not relate to element 0 of the other, and their sizes may differ.
             */
            private List<InfoBean> info;
            private List<OrderItemsBean> order_items;

            public String getSeller_headurl() {
                return seller_headurl;
            }

            public String getSeller_nickname() {
                return seller_nickname;
            }

            public int getSeller_shopid() {
                return seller_shopid;
            }

            public String getSeller_shopname() {
                return seller_shopname;
            }

            public String getSeller_shopno() {
                return seller_shopno;
            }

            public int getSeller_userid() {
                return seller_userid;
            }

            /**
             * Returns the stored list reference, which may be null; changes made through it are
             * shared with this ListBean.
             */
            public List<InfoBean> getInfo() {
                return info;
            }

            /**
             * Same sharing as getInfo: the list comes back without a copy and may be null.
             */
            public List<OrderItemsBean> getOrder_items() {
                return order_items;
            }

            public Plat_discount getPlat_discount() {
                return plat_discount;
            }

            /**
             * Plain read of the flag; false both when never set and when set to false.
             */
            public boolean isIsshowzhuijia() {
                return isshowzhuijia;
            }

            public void setIsshowzhuijia(boolean isshowzhuijia) {
                this.isshowzhuijia = isshowzhuijia;
            }

            public boolean isIsshowcomment() {
                return isshowcomment;
            }

            public void setIsshowcomment(boolean isshowcomment) {
                this.isshowcomment = isshowcomment;
            }

            public void setSeller_headurl(String seller_headurl) {
                this.seller_headurl = seller_headurl;
            }

            public void setSeller_nickname(String seller_nickname) {
                this.seller_nickname = seller_nickname;
            }

            public void setSeller_shopid(int seller_shopid) {
                this.seller_shopid = seller_shopid;
            }

            public void setSeller_shopname(String seller_shopname) {
                this.seller_shopname = seller_shopname;
            }

            public void setSeller_shopno(String seller_shopno) {
                this.seller_shopno = seller_shopno;
            }

            public void setSeller_userid(int seller_userid) {
                this.seller_userid = seller_userid;
            }

            public void setInfo(List<InfoBean> info) {
                this.info = info;
            }

            public void setOrder_items(List<OrderItemsBean> order_items) {
                this.order_items = order_items;
            }

            /**
             * Stores the reference without copying it; passing null clears the discount object.
             */
            public void setPlat_discount(Plat_discount plat_discount) {
                this.plat_discount = plat_discount;
            }

            /**
             * Holds a title, an OrderNo, two double amounts and an int Points. Nothing derives one
             * of these from another.
             */
            public static class Plat_discount {

               private String title;
                /**
                 * OrderNo, DiscountAmount and Points begin with an uppercase letter, unlike title
                 * and platDiscount, and their setters rely on Java's case sensitivity to tell
                 * field from parameter.
                 */
                private String OrderNo;

                /**
                 * platDiscount and DiscountAmount are separate doubles. Setting platDiscount to
                 * 5.0 leaves DiscountAmount at 0.0 until it is set itself.
                 */
                private double platDiscount;

                private double DiscountAmount;

                /**
                 * int, so an unset value and an explicit 0 read the same.
                 */
                private int Points;

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public String getOrderNo() {
                    return OrderNo;
                }

                /**
                 * No this. is needed because the parameter orderNo differs in case from the field
                 * OrderNo, so the bare left-hand name is the field. Renaming the parameter to
                 * OrderNo would turn the line into a self-assignment and leave the field null.
                 */
                public void setOrderNo(String orderNo) {
                    OrderNo = orderNo;
                }

                /**
                 * Returns 0.0 when never set; the value is a binary double, so a stored 0.1 is
                 * read back as the nearest double, not an exact decimal.
                 */
                public double getPlatDiscount() {
                    return platDiscount;
                }

                public void setPlatDiscount(double platDiscount) {
                    this.platDiscount = platDiscount;
                }

                public double getDiscountAmount() {
                    return DiscountAmount;
                }

                /**
                 * Same case rule as setOrderNo: DiscountAmount is the field and discountAmount the
                 * parameter.
                 */
                public void setDiscountAmount(double discountAmount) {
                    DiscountAmount = discountAmount;
                }

                public int getPoints() {
                    return Points;
                }

                /**
                 * Writes the int field Points from the lowercase parameter points; any int,
                 * negative included, is stored without a check.
                 */
                public void setPoints(int points) {
                    Points = points;
                }
            }

            /**
             * Holds shop fields from shopId to WeChat and then, inside the same class, a block of
             * order fields from address1 to zip. One InfoBean therefore carries both sets side by
             * side.
             */
            public static class InfoBean {

                /**
                 * shopId is the only lower-case-initial field in the shop block. Every getter
                 * still uses the getShopId style, so callers see no difference in spelling.
                 */
                private int shopId;
                private String ShopNo;
                private String ShopName;  //商都
                /**
                 * int, default 0; an unset DeliveryPersonId reads 0.
                 */
                private int DeliveryPersonId;  //配货人ID
                private String ShopDescript;
                /**
                 * State is a String, so compare it with equals; == checks identity and can be
                 * false for equal text.
                 */
                private String State;
                /**
                 * Kept as the raw text passed to the setter, with no parsing and no format check.
                 */
                private String CreateDate;
                private String CompanyName;
                private String LicensePic;
                private String LicenseNo;
                /**
                 * int, default 0, like shopId and DeliveryPersonId.
                 */
                private int ZoneId;  //地区ID
                private String ShareShopDes;  //分享商都描述
                private String ShareProductDes;  //分享艺术品描述
                private String  WeChat;  //微信

                public int getShopId() {
                    return shopId;
                }

                public void setShopId(int shopId) {
                    this.shopId = shopId;
                }

                public String getShopNo() {
                    return ShopNo;
                }

                public void setShopNo(String shopNo) {
                    // Same case rule as the Plat_discount setters: ShopNo on the left is the
                    // field, shopNo the parameter. Every InfoBean setter from setShopNo to
                    // setWeChat follows it.
                    ShopNo = shopNo;
                }

                public String getShopName() {
                    return ShopName;
                }

                public void setShopName(String shopName) {
                    ShopName = shopName;
                }

                public int getDeliveryPersonId() {
                    return DeliveryPersonId;
                }

                public void setDeliveryPersonId(int deliveryPersonId) {
                    DeliveryPersonId = deliveryPersonId;
                }

                public String getShopDescript() {
                    return ShopDescript;
                }

                public void setShopDescript(String shopDescript) {
                    ShopDescript = shopDescript;
                }

                public String getState() {
                    return State;
                }

                /**
                 * Stores the text reference; null is accepted and leaves getState returning null.
                 */
                public void setState(String state) {
                    State = state;
                }

                public String getCreateDate() {
                    return CreateDate;
                }

                public void setCreateDate(String createDate) {
                    CreateDate = createDate;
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

                public String getLicenseNo() {
                    return LicenseNo;
                }

                public void setLicenseNo(String licenseNo) {
                    LicenseNo = licenseNo;
                }

                public int getZoneId() {
                    return ZoneId;
                }

                public void setZoneId(int zoneId) {
                    ZoneId = zoneId;
                }

                public String getShareShopDes() {
                    return ShareShopDes;
                }

                public void setShareShopDes(String shareShopDes) {
                    ShareShopDes = shareShopDes;
                }

                public String getShareProductDes() {
                    return ShareProductDes;
                }

                public void setShareProductDes(String shareProductDes) {
                    ShareProductDes = shareProductDes;
                }

                public String getWeChat() {
                    return WeChat;
                }

                public void setWeChat(String weChat) {
                    WeChat = weChat;
                }


           /**
            * These order fields still belong to InfoBean, whose closing brace comes after setZip,
            * so reaching them goes through ListBean.getInfo() rather than through OrderItemsBean.
            */
           private String address1;
            private String address2;
            private String addtime;
            private String best_time;
            /**
             * Money values here are doubles, so sums carry binary rounding: 0.1 + 0.2 evaluates to
             * 0.30000000000000004, not 0.3.
             */
            private double card_fee;
            private int card_id;
            private String card_message;
            private String card_name;
            /**
             * Separate from ItemBean.changescore; setting one leaves the other untouched.
             */
            private int changescore;
            /**
             * addtime, confirmtime, paytime, shippingtime and updatetime are all plain Strings;
             * the class neither parses them nor orders them.
             */
            private String confirmtime;
            private String consignee;
            /**
             * coupon_price is an amount and coupon_tid an int id; the class keeps no link between
             * them.
             */
            private double coupon_price;
            private int coupon_tid;
            /**
             * Independent of Plat_discount's platDiscount and DiscountAmount; none of the three is
             * copied into another.
             */
            private double discount;
            private String email;
            private int getscore;
            /**
             * goods_amount, order_amount, money_paid and surplus are set one by one, and nothing
             * checks their sum. With goods_amount 80.0 and shipping_fee 10.0, an order_amount of
             * 100.0 is stored as given.
             */
            private double goods_amount;
            private String how_oos;
            private String how_surplus;
            private double insure_fee;
            private int integral;
            private double integral_money;
            private String inv_content;
            private String inv_payee;
            private String inv_type;
            private String invoice_no;
            /**
             * The getter is isIsDelete, so JavaBean naming exposes the property as isDelete,
             * matching the field name.
             */
            private boolean isDelete;
            /**
             * The ispintuan flag and the int pintuan_status are not kept in step: the flag may
             * read false while the status reads 2.
             */
            private boolean ispintuan;
            private String mobile;
            private double money_paid;
            /**
             * An int code, default 0; the class maps it to no currency.
             */
            private int orderCurrency;
            private double orderMargin;
            private double orderWeight;
            private double order_amount;
            /**
             * order_status, pay_status and shipping_status are Strings while trade_status is an
             * int, so the first three need equals and the last compares with ==.
             */
            private String order_status;
            /**
             * orderid (int) and ordersn (String) are two distinct identifiers; neither is filled
             * from the other.
             */
            private int orderid;
            private String ordersn;
            private int ordertype;
            private double pack_fee;
            private int pack_id;
            private String pack_name;
            private double pay_fee;
            private int pay_id;
            private String pay_name;
            private String pay_status;
            private String paymethod;
            private String paytime;
            private String picurl;
            private int pintuan_status;
            /**
             * postscript and recive_time are typed Object, so their getters return whatever was
             * stored. A caller must test with instanceof before casting, or a mismatched cast
             * throws ClassCastException.
             */
            private Object postscript;
            private Object recive_time;
            private String sex;
            private int share_status;
            /**
             * ship_region_id and ship_region_path are stored apart, and no check ties the path to
             * the id.
             */
            private int ship_region_id;
            private String ship_region_path;
            /**
             * shipping, shipping_id and shipping_name are three independent values; setting
             * shipping_id does not fill shipping_name.
             */
            private String shipping;
            private double shipping_fee;
            private int shipping_id;
            private String shipping_name;
            private String shipping_status;
            private String shippingtime;
            private String sign_building;
            private double surplus;
            private double tax;
            private String tel;
            private String tracknum;
            private int trade_status;
            private String txn_id;
            private String updatetime;
            /**
             * UserId and user_id are two fields: getUserId and setUserId touch only UserId,
             * getUser_id and setUser_id only user_id. Setting one leaves the other at 0.
             */
            private int UserId;
            private int user_id;
            /**
             * A String, so leading zeros are kept, which an int field would drop.
             */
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



            public double getDiscount() {
                return discount;
            }

            public void setDiscount(double discount) {
                this.discount = discount;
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
             * Returns false both when unset and when explicitly set false.
             */
            public boolean isIsDelete() {
                return isDelete;
            }

            public void setIsDelete(boolean isDelete) {
                this.isDelete = isDelete;
            }



            public boolean isIspintuan() {
                return ispintuan;
            }

            public void setIspintuan(boolean ispintuan) {
                this.ispintuan = ispintuan;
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

            public int getOrdertype() {
                return ordertype;
            }

            public void setOrdertype(int ordertype) {
                this.ordertype = ordertype;
            }



            public double getPack_fee() {
                return pack_fee;
            }

            public void setPack_fee(double pack_fee) {
                this.pack_fee = pack_fee;
            }

            public int getPack_id() {
                return pack_id;
            }

            public void setPack_id(int pack_id) {
                this.pack_id = pack_id;
            }

            public String getPack_name() {
                return pack_name;
            }

            public void setPack_name(String pack_name) {
                this.pack_name = pack_name;
            }

            public double getPay_fee() {
                return pay_fee;
            }

            public void setPay_fee(double pay_fee) {
                this.pay_fee = pay_fee;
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

            public String getPaytime() {
                return paytime;
            }

            public void setPaytime(String paytime) {
                this.paytime = paytime;
            }



            public String getPicurl() {
                return picurl;
            }

            public void setPicurl(String picurl) {
                this.picurl = picurl;
            }

            public int getPintuan_status() {
                return pintuan_status;
            }

            public void setPintuan_status(int pintuan_status) {
                this.pintuan_status = pintuan_status;
            }

            /**
             * Returns the stored Object as is, possibly null; no conversion to text is done here.
             */
            public Object getPostscript() {
                return postscript;
            }

            public void setPostscript(Object postscript) {
                this.postscript = postscript;
            }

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

            public int getShare_status() {
                return share_status;
            }

            public void setShare_status(int share_status) {
                this.share_status = share_status;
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

            public String getShipping() {
                return shipping;
            }

            public void setShipping(String shipping) {
                this.shipping = shipping;
            }

            public double getShipping_fee() {
                return shipping_fee;
            }

            public void setShipping_fee(double shipping_fee) {
                this.shipping_fee = shipping_fee;
            }

            public int getShipping_id() {
                return shipping_id;
            }

            public void setShipping_id(int shipping_id) {
                this.shipping_id = shipping_id;
            }

            public String getShipping_name() {
                return shipping_name;
            }

            public void setShipping_name(String shipping_name) {
                this.shipping_name = shipping_name;
            }

            public String getShipping_status() {
                return shipping_status;
            }

            public void setShipping_status(String shipping_status) {
                this.shipping_status = shipping_status;
            }

            public String getShippingtime() {
                return shippingtime;
            }

            public void setShippingtime(String shippingtime) {
                this.shippingtime = shippingtime;
            }



            public String getSign_building() {
                return sign_building;
            }

            public void setSign_building(String sign_building) {
                this.sign_building = sign_building;
            }



            public double getSurplus() {
                return surplus;
            }

            public void setSurplus(double surplus) {
                this.surplus = surplus;
            }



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

            public String getTracknum() {
                return tracknum;
            }

            public void setTracknum(String tracknum) {
                this.tracknum = tracknum;
            }

            public int getTrade_status() {
                return trade_status;
            }

            public void setTrade_status(int trade_status) {
                this.trade_status = trade_status;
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

            public int getUserId() {
                return UserId;
            }

            /**
             * Case rule again: the field UserId is assigned from the parameter userId without
             * this., and user_id is not touched.
             */
            public void setUserId(int userId) {
                UserId = userId;
            }

            /**
             * Reads only user_id, which stays 0 unless setUser_id is called, whatever UserId
             * holds.
             */
            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }



            public String getZip() {
                return zip;
            }

            /**
             * Last member of InfoBean's order block; the next closing brace ends InfoBean.
             */
            public void setZip(String zip) {
                this.zip = zip;
            }

            }

            /**
             * Member of ListBean, not of InfoBean; each entry pairs an AfBean, a String af_status,
             * a Comment and an ItemBean, each set on its own.
             */
            public static class OrderItemsBean {

                /**
                 * Null until setAf runs, so getAf().getStatus() needs a null check.
                 */
                private AfBean af;
                /**
                 * A String kept apart from AfBean.Status; nothing copies one into the other.
                 */
                private String af_status;
                /**
                 * Null until set; a null here and a Comment with empty texts are different states.
                 */
                private Comment comment;
                /**
                 * Null until setItem is called.
                 */
                private ItemBean item;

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

                public Comment getComment() {
                    return comment;
                }

                public void setComment(Comment comment) {
                    this.comment = comment;
                }

                public ItemBean getItem() {
                    return item;
                }

                public void setItem(ItemBean item) {
                    this.item = item;
                }

                /**
                 * Fields begin with uppercase letters and each setter's parameter has exactly the
                 * field's name, so every setter in this class needs this. to reach the field.
                 */
                public static class AfBean {

                    private int ID;
                    private int AfterSaleType;
                    /**
                     * A double amount; it is not linked to ItemBean.subtotal or any InfoBean
                     * total.
                     */
                    private double Amount;
                    private String CreateTime;
                    private int CurrentStep;
                    private int GoodsId;
                    private String Mobile;
                    /**
                     * OrderId, OrderItemId and OrderSn are copies held here, and nothing checks
                     * them against InfoBean.orderid or ordersn.
                     */
                    private int OrderId;
                    private int OrderItemId;
                    private String OrderSn;
                    /**
                     * Order_Status is an int here while InfoBean.order_status is a String, so
                     * comparing the two needs a conversion.
                     */
                    private int Order_Status;
                    private int ProductCount;
                    private int ProductId;
                    private String Reasons;
                    private String Remark;
                    private int ShopId;
                    /**
                     * A String, compared with equals; separate from the int CurrentStep.
                     */
                    private String Status;
                    private String UpdateTime;
                    private int UserId;
                    private int WuXiao;

                    public int getID() {
                        return ID;
                    }

                    /**
                     * this.ID is required: the parameter is also named ID, so a bare ID = ID would
                     * assign the parameter to itself and leave the field 0.
                     */
                    public void setID(int ID) {
                        this.ID = ID;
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

                    /**
                     * Same shadowing as setID: without this., Amount would stay 0.0.
                     */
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
                 * Holds texts, picture strings, times, ids and int star scores. Nothing here reads
                 * across fields.
                 */
                public static class Comment {

                    private String addtime;
                    private String addtime_reply;
                    /**
                     * An int rather than a boolean, so any int value can be stored; the class
                     * gives none of them a meaning.
                     */
                    private int anony;
                    private String content_goods;
                    private String content_reply;
                    /**
                     * content_sec, content_sec_pic and content_sec_time are three separate
                     * Strings; setting the text fills neither the picture nor the time.
                     */
                    private String content_sec;
                    private String content_sec_pic;
                    private String content_sec_time;
                    private String content_serv;
                    private int goods_id;
                    private int id;
                    private int level_logic;
                    /**
                     * order_id is a String here while ItemBean.orderid and AfBean.OrderId are
                     * ints. Matching them needs a conversion such as Integer.parseInt, which
                     * throws NumberFormatException on non-digit text.
                     */
                    private String order_id;
                    private int order_item_id;
                    /**
                     * int, default 0; unset and 0 read the same.
                     */
                    private int parent_id;
                    private String pic;
                    private String reply;
                    private String reply_sec;
                    private String reply_sec_time;
                    private String reply_time;
                    private int shopid;
                    /**
                     * star_buyer, star_intro and star_logic take any int with no range check, so
                     * -1 and 1000 are stored as given.
                     */
                    private int star_buyer;
                    private int star_intro;
                    private int star_logic;
                    /**
                     * An int status, unlike the String Status in AfBean.
                     */
                    private int status;
                    private int uid;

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

                    public int getAnony() {
                        return anony;
                    }

                    public void setAnony(int anony) {
                        this.anony = anony;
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

                    public String getContent_sec() {
                        return content_sec;
                    }

                    public void setContent_sec(String content_sec) {
                        this.content_sec = content_sec;
                    }

                    public String getContent_sec_pic() {
                        return content_sec_pic;
                    }

                    public void setContent_sec_pic(String content_sec_pic) {
                        this.content_sec_pic = content_sec_pic;
                    }

                    public String getContent_sec_time() {
                        return content_sec_time;
                    }

                    public void setContent_sec_time(String content_sec_time) {
                        this.content_sec_time = content_sec_time;
                    }

                    public String getContent_serv() {
                        return content_serv;
                    }

                    public void setContent_serv(String content_serv) {
                        this.content_serv = content_serv;
                    }

                    public int getGoods_id() {
                        return goods_id;
                    }

                    public void setGoods_id(int goods_id) {
                        this.goods_id = goods_id;
                    }

                    public int getId() {
                        return id;
                    }

                    /**
                     * Writes the field id from the same-named parameter through this.id, the same
                     * pattern every setter in this class uses.
                     */
                    public void setId(int id) {
                        this.id = id;
                    }

                    public int getLevel_logic() {
                        return level_logic;
                    }

                    public void setLevel_logic(int level_logic) {
                        this.level_logic = level_logic;
                    }

                    public String getOrder_id() {
                        return order_id;
                    }

                    /**
                     * Takes a String, so a numeric order id must be turned into text, e.g.
                     * String.valueOf(42), before it is stored.
                     */
                    public void setOrder_id(String order_id) {
                        this.order_id = order_id;
                    }

                    public int getOrder_item_id() {
                        return order_item_id;
                    }

                    public void setOrder_item_id(int order_item_id) {
                        this.order_item_id = order_item_id;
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

                    public String getReply_time() {
                        return reply_time;
                    }

                    public void setReply_time(String reply_time) {
                        this.reply_time = reply_time;
                    }

                    public int getShopid() {
                        return shopid;
                    }

                    public void setShopid(int shopid) {
                        this.shopid = shopid;
                    }

                    /**
                     * Returns 0 when never set, which cannot be told apart from a stored score of
                     * 0.
                     */
                    public int getStar_buyer() {
                        return star_buyer;
                    }

                    public void setStar_buyer(int star_buyer) {
                        this.star_buyer = star_buyer;
                    }

                    public int getStar_intro() {
                        return star_intro;
                    }

                    public void setStar_intro(int star_intro) {
                        this.star_intro = star_intro;
                    }

                    public int getStar_logic() {
                        return star_logic;
                    }

                    public void setStar_logic(int star_logic) {
                        this.star_logic = star_logic;
                    }

                    public int getStatus() {
                        return status;
                    }

                    public void setStatus(int status) {
                        this.status = status;
                    }

                    public int getUid() {
                        return uid;
                    }

                    public void setUid(int uid) {
                        this.uid = uid;
                    }
                }

                /**
                 * Holds one line's product, price and count fields, with no method that computes a
                 * total.
                 */
                public static class ItemBean {

                    /**
                     * activityId is camel case while activityname is all lower case; the getters
                     * keep that split, getActivityId against getActivityname.
                     */
                    private int activityId;
                    private String activityname;
                    /**
                     * Separate from InfoBean.changescore; the two never copy each other.
                     */
                    private int changescore;
                    private int columnid;
                    private int commentid;
                    /**
                     * good_id, item_id and product_id are distinct ints, and setting one leaves
                     * the others at 0.
                     */
                    private int good_id;
                    /**
                     * is_gift and is_real are Strings, not booleans, so a test on them compares
                     * text with equals.
                     */
                    private String is_gift;
                    private String is_real;
                    private int item_id;
                    /**
                     * market_price, shop_price, subtotal and shiptotal are independent doubles.
                     * With shop_price 20.0 and ordernum 3, subtotal is whatever was set, not 60.0.
                     */
                    private double market_price;
                    private String memo;
                    private int orderid;
                    /**
                     * An int count, default 0; negative values are stored without a check.
                     */
                    private int ordernum;
                    private int parent_id;
                    /**
                     * product_attr and product_attr_id are both Strings, and neither is parsed or
                     * matched against the other.
                     */
                    private String product_attr;
                    private String product_attr_id;
                    private int product_id;
                    private String product_img;
                    private String productname;
                    private String productnumber;
                    private int score;
                    private double shiptotal;
                    private double shop_price;
                    private double subtotal;
                    private int suitid;
                    /**
                     * A per-item double, separate from InfoBean.orderWeight; nothing sums item
                     * weights into it.
                     */
                    private double weight;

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

                    public int getColumnid() {
                        return columnid;
                    }

                    public void setColumnid(int columnid) {
                        this.columnid = columnid;
                    }

                    public int getCommentid() {
                        return commentid;
                    }

                    public void setCommentid(int commentid) {
                        this.commentid = commentid;
                    }

                    public int getGood_id() {
                        return good_id;
                    }

                    public void setGood_id(int good_id) {
                        this.good_id = good_id;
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

                    public int getItem_id() {
                        return item_id;
                    }

                    public void setItem_id(int item_id) {
                        this.item_id = item_id;
                    }

                    public double getMarket_price() {
                        return market_price;
                    }

                    public void setMarket_price(double market_price) {
                        this.market_price = market_price;
                    }

                    public String getMemo() {
                        return memo;
                    }

                    public void setMemo(String memo) {
                        this.memo = memo;
                    }

                    public int getOrderid() {
                        return orderid;
                    }

                    public void setOrderid(int orderid) {
                        this.orderid = orderid;
                    }

                    public int getOrdernum() {
                        return ordernum;
                    }

                    public void setOrdernum(int ordernum) {
                        this.ordernum = ordernum;
                    }

                    public int getParent_id() {
                        return parent_id;
                    }

                    public void setParent_id(int parent_id) {
                        this.parent_id = parent_id;
                    }

                    public String getProduct_attr() {
                        return product_attr;
                    }

                    public void setProduct_attr(String product_attr) {
                        this.product_attr = product_attr;
                    }

                    public String getProduct_attr_id() {
                        return product_attr_id;
                    }

                    public void setProduct_attr_id(String product_attr_id) {
                        this.product_attr_id = product_attr_id;
                    }

                    public int getProduct_id() {
                        return product_id;
                    }

                    public void setProduct_id(int product_id) {
                        this.product_id = product_id;
                    }

                    public String getProduct_img() {
                        return product_img;
                    }

                    public void setProduct_img(String product_img) {
                        this.product_img = product_img;
                    }

                    public String getProductname() {
                        return productname;
                    }

                    public void setProductname(String productname) {
                        this.productname = productname;
                    }

                    public String getProductnumber() {
                        return productnumber;
                    }

                    public void setProductnumber(String productnumber) {
                        this.productnumber = productnumber;
                    }

                    public int getScore() {
                        return score;
                    }

                    public void setScore(int score) {
                        this.score = score;
                    }

                    public double getShiptotal() {
                        return shiptotal;
                    }

                    public void setShiptotal(double shiptotal) {
                        this.shiptotal = shiptotal;
                    }

                    public double getShop_price() {
                        return shop_price;
                    }

                    public void setShop_price(double shop_price) {
                        this.shop_price = shop_price;
                    }

                    public double getSubtotal() {
                        return subtotal;
                    }

                    /**
                     * Stores the value as given, with no recomputation from shop_price or
                     * ordernum.
                     */
                    public void setSubtotal(double subtotal) {
                        this.subtotal = subtotal;
                    }

                    public int getSuitid() {
                        return suitid;
                    }

                    public void setSuitid(int suitid) {
                        this.suitid = suitid;
                    }

                    public double getWeight() {
                        return weight;
                    }

                    /**
                     * Last setter of the tree; the closing braces that follow end ItemBean,
                     * OrderItemsBean, ListBean, DataBean and OrderDataModel in turn.
                     */
                    public void setWeight(double weight) {
                        this.weight = weight;
                    }
                }
            }
        }
    }
}
