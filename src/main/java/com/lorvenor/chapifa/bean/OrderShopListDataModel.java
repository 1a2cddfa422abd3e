/*
 * Plain mutable data holders form a tree that carries one list response: a status code and message
 * beside a DataBean, which holds six int counters and a list of ListBean entries. Each ListBean
 * carries buyer values, one Plat_discount, one Platform_discount, a list of InfoBean records and a
 * list of OrderItemsBean entries, and each OrderItemsBean pairs an AfBean with an ItemBean. No
 * method computes, validates or converts anything: every getter returns its field and every setter
 * stores its argument by reference. Unset references read as null and unset numbers as zero, so
 * readers walk the tree top down and check each level before going deeper.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * The outer envelope keeps code, errmsg and data side by side without linking them. Nothing here
 * reads code before data is used, so a caller that acts on code must check it itself, and data may
 * still be null whatever code holds.
 */
public class OrderShopListDataModel {

    /**
     * Holds the status number exactly as set; an instance whose setCode was never called reads 0,
     * so 0 cannot be told apart from an unset value.
     */
    private int code;
    /**
     * The only link from the envelope to the counters and entries. It is null until setData runs,
     * so getData().getList() throws NullPointerException on an envelope that was never filled.
     */
    private DataBean data;
    /**
     * Kept as an independent string; it is null when never set, and no accessor fills it from code
     * or the other way round.
     */
    private String errmsg;
    public int getCode() {
        return code;
    }

    /**
     * Each setter in this file names its parameter after the field, so the this. qualifier is what
     * reaches the field. Written as code = code, the line would assign the parameter to itself and
     * leave the field at 0.
     */
    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the stored DataBean itself, not a copy, so setting a counter on the returned object
     * changes what every later reader of this envelope sees.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the argument reference unchanged and accepts null, which puts the envelope back into
     * the state where getData returns null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Returns null when setErrmsg was never called or was called with null, so callers that
     * display or compare it must allow for that.
     */
    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }



    /**
     * Static nested, so it can be created without an envelope, as new
     * OrderShopListDataModel.DataBean(); it groups six int counters with the page of entries held
     * in list.
     */
    public static class DataBean {

        /**
         * The six counters from all to wait_comment are separate ints. No code sums them, checks
         * them against each other or against list.size(), so all can hold 10 while the wait_
         * counters add up to 3 and list holds 2 entries.
         */
        private int all;
        /**
         * Stored as set and never compared with the number of entries in list; a DataBean with
         * curnum 5 and an empty list is accepted.
         */
        private int curnum;
        private int wait_pay;
        private int wait_ship;
        /**
         * The spelling wait_recive is carried into the accessor names getWait_recive and
         * setWait_recive, so any code matching on the field or property name must use this exact
         * spelling.
         */
        private int wait_recive;
        private int wait_comment;

        /**
         * Null until setList runs; an instance built with the default constructor has no list at
         * all, not an empty one, so loops over getList() need a null check first.
         */
        private List<ListBean> list;

        public int getAll() {
            return all;
        }
        public int getCurnum() {
            return curnum;
        }

        /**
         * Under JavaBeans naming the get prefix is dropped and the first letter lowered, so
         * getWait_pay and setWait_pay form the property wait_pay, with the underscore kept.
         */
        public int getWait_pay() {
            return wait_pay;
        }
        public int getWait_ship() {
            return wait_ship;
        }
        public int getWait_recive() {
            return wait_recive;
        }
        public int getWait_comment() {
            return wait_comment;
        }

        public void setAll(int all) {
            this.all = all;
        }
        public void setCurnum(int curnum) {
            this.curnum = curnum;
        }
        public void setWait_pay(int wait_pay) {
            this.wait_pay = wait_pay;
        }
        public void setWait_ship(int wait_ship) {
            this.wait_ship = wait_ship;
        }
        public void setWait_recive(int wait_recive) {
            this.wait_recive = wait_recive;
        }
        public void setWait_comment(int wait_comment) {
            this.wait_comment = wait_comment;
        }

        /**
         * Hands back the stored list object; adding or removing entries through it changes this
         * DataBean, since no copy or unmodifiable wrapper is made.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * through getList; passing null clears the field.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One entry of the page: buyer strings and ints, a single Plat_discount, a single
         * Platform_discount, and two lists, info and order_items, whose sizes nothing here ties to
         * each other.
         */
        public static class ListBean {

            private String buyer_headurl;
            private String buyer_nickname;
            /**
             * buyer_shopid is an int while buyer_shopno and buyer_shopname are strings; the three
             * are set separately and no code keeps them consistent.
             */
            private int buyer_shopid;
            private String buyer_shopname;
            private String buyer_shopno;

            /**
             * An int, so an unset buyer_userid reads 0 rather than null, and 0 is also a value a
             * setter can store.
             */
            private int buyer_userid;
            /**
             * Stored as an int, so it holds whole numbers only, unlike the double values kept in
             * ItemBean and InfoBean.
             */
            private int changeamount;

            /**
             * Plat_discount and Platform_discount declare the same fields but are distinct types,
             * so an object of one cannot be assigned to the other field; each field stays null
             * until its own setter runs.
             */
            private Plat_discount plat_discount;
            private Platform_discount platform_discount;

            /**
             * A list of InfoBean records rather than one record; it is null when unset, and an
             * entry may hold any number of them, including none.
             */
            private List<InfoBean> info;

            /**
             * Each element pairs an AfBean with an ItemBean; the list is null until setOrder_items
             * runs, and its size is not checked against info.
             */
            private List<OrderItemsBean> order_items;

            public String getBuyer_headurl() {
                return buyer_headurl;
            }

            public String getBuyer_nickname() {
                return buyer_nickname;
            }

            public int getBuyer_shopid() {
                return buyer_shopid;
            }

            public String getBuyer_shopname() {
                return buyer_shopname;
            }

            public String getBuyer_shopno() {
                return buyer_shopno;
            }

            public int getBuyer_userid() {
                return buyer_userid;
            }

            public int getChangeamount() {
                return changeamount;
            }

            /**
             * Returns null when no Plat_discount was set, so reading getPlat_discount().getTitle()
             * needs a null check first.
             */
            public Plat_discount getPlat_discount() {
                return plat_discount;
            }

            public Platform_discount getPlatform_discount() {
                return platform_discount;
            }

            /**
             * Returns the stored list as is, so getInfo().get(0) fails with NullPointerException
             * when unset and with IndexOutOfBoundsException when the list is empty.
             */
            public List<InfoBean> getInfo() {
                return info;
            }

            public List<OrderItemsBean> getOrder_items() {
                return order_items;
            }

            public void setBuyer_headurl(String buyer_headurl) {
                this.buyer_headurl = buyer_headurl;
            }

            public void setBuyer_nickname(String buyer_nickname) {
                this.buyer_nickname = buyer_nickname;
            }

            public void setBuyer_shopid(int buyer_shopid) {
                this.buyer_shopid = buyer_shopid;
            }

            public void setBuyer_shopname(String buyer_shopname) {
                this.buyer_shopname = buyer_shopname;
            }

            public void setBuyer_shopno(String buyer_shopno) {
                this.buyer_shopno = buyer_shopno;
            }

            public void setBuyer_userid(int buyer_userid) {
                this.buyer_userid = buyer_userid;
            }

            public void setChangeamount(int changeamount) {
                this.changeamount = changeamount;
            }


            /**
             * Takes only a Plat_discount; carrying values over from a Platform_discount means
             * copying each of its five fields through the matching getters and setters.
             */
            public void setPlat_discount(Plat_discount plat_discount) {
                this.plat_discount = plat_discount;
            }

            public void setPlatform_discount(Platform_discount platform_discount) {
                this.platform_discount = platform_discount;
            }

            /**
             * Stores the list reference as given, so the same list object stays shared with
             * whoever built it.
             */
            public void setInfo(List<InfoBean> info) {
                this.info = info;
            }

            public void setOrder_items(List<OrderItemsBean> order_items) {
                this.order_items = order_items;
            }

            /**
             * Pairs one AfBean with one ItemBean; the two are set separately, so an element can
             * hold an item with a null af, or the reverse.
             */
            public static class OrderItemsBean {

                private AfBean af;
                private ItemBean item;

                /**
                 * Returns null unless setAf was called, so code reading fields of the paired
                 * AfBean checks for null first.
                 */
                public AfBean getAf() {
                    return af;
                }

                public ItemBean getItem() {
                    return item;
                }

                public void setAf(AfBean af) {
                    this.af = af;
                }

                public void setItem(ItemBean item) {
                    this.item = item;
                }

                /**
                 * Fields here start with capital letters, so under JavaBeans naming property names
                 * differ from field names: getAfterSaleType gives the property afterSaleType,
                 * while matching on field names would look for AfterSaleType.
                 */
                public static class AfBean {

                    private int AfterSaleType;
                    /**
                     * A double, so values such as 0.1 are held in binary and sums of several
                     * Amount values can carry rounding: 0.1 + 0.2 evaluates to
                     * 0.30000000000000004.
                     */
                    private double Amount;
                    /**
                     * Kept as the raw string; nothing here parses it, so comparing two CreateTime
                     * values compares text, not points in time.
                     */
                    private String CreateTime;
                    private int CurrentStep;
                    private int GoodsId;
                    private int ID;
                    private String Mobile;
                    private int OrderId;
                    private int OrderItemId;
                    private String OrderSn;
                    /**
                     * An int here, while InfoBean keeps order_status as a String; the two are
                     * separate fields of different types and nothing converts between them.
                     */
                    private int Order_Status;
                    private int ProductCount;
                    private int ProductId;
                    private String Reasons;
                    private String Remark;
                    private int ShopId;
                    /**
                     * Status is a String, so tests on it need equals rather than ==, and an unset
                     * value reads null.
                     */
                    private String Status;
                    private String UpdateTime;
                    private int UserId;
                    /**
                     * An int read and written only through getWuXiao and setWuXiao; it reads 0
                     * until set.
                     */
                    private int WuXiao;

                    public int getAfterSaleType() {
                        return AfterSaleType;
                    }

                    public double getAmount() {
                        return Amount;
                    }

                    public String getCreateTime() {
                        return CreateTime;
                    }

                    public int getCurrentStep() {
                        return CurrentStep;
                    }

                    public int getGoodsId() {
                        return GoodsId;
                    }

                    /**
                     * Under JavaBeans naming a name whose first two letters are both capitals
                     * keeps its case, so getID and setID form the property ID, not iD.
                     */
                    public int getID() {
                        return ID;
                    }

                    public String getMobile() {
                        return Mobile;
                    }

                    public int getOrderId() {
                        return OrderId;
                    }

                    public int getOrderItemId() {
                        return OrderItemId;
                    }

                    public String getOrderSn() {
                        return OrderSn;
                    }

                    /**
                     * Under JavaBeans naming only the first letter is lowered, so this accessor
                     * pair forms the property order_Status with its capital S kept.
                     */
                    public int getOrder_Status() {
                        return Order_Status;
                    }

                    public int getProductCount() {
                        return ProductCount;
                    }

                    public int getProductId() {
                        return ProductId;
                    }

                    public String getReasons() {
                        return Reasons;
                    }

                    public String getRemark() {
                        return Remark;
                    }

                    public int getShopId() {
                        return ShopId;
                    }

                    public String getStatus() {
                        return Status;
                    }

                    public String getUpdateTime() {
                        return UpdateTime;
                    }

                    public int getUserId() {
                        return UserId;
                    }

                    public int getWuXiao() {
                        return WuXiao;
                    }

                    public void setAfterSaleType(int AfterSaleType) {
                        this.AfterSaleType = AfterSaleType;
                    }

                    public void setAmount(double Amount) {
                        this.Amount = Amount;
                    }

                    public void setCreateTime(String CreateTime) {
                        this.CreateTime = CreateTime;
                    }

                    public void setCurrentStep(int CurrentStep) {
                        this.CurrentStep = CurrentStep;
                    }

                    public void setGoodsId(int GoodsId) {
                        this.GoodsId = GoodsId;
                    }

                    public void setID(int ID) {
                        this.ID = ID;
                    }

                    public void setMobile(String Mobile) {
                        this.Mobile = Mobile;
                    }

                    public void setOrderId(int OrderId) {
                        this.OrderId = OrderId;
                    }

                    public void setOrderItemId(int OrderItemId) {
                        this.OrderItemId = OrderItemId;
                    }

                    public void setOrderSn(String OrderSn) {
                        this.OrderSn = OrderSn;
                    }

                    public void setOrder_Status(int Order_Status) {
                        this.Order_Status = Order_Status;
                    }

                    public void setProductCount(int ProductCount) {
                        this.ProductCount = ProductCount;
                    }

                    public void setProductId(int ProductId) {
                        this.ProductId = ProductId;
                    }

                    public void setReasons(String Reasons) {
                        this.Reasons = Reasons;
                    }

                    public void setRemark(String Remark) {
                        this.Remark = Remark;
                    }

                    public void setShopId(int ShopId) {
                        this.ShopId = ShopId;
                    }

                    public void setStatus(String Status) {
                        this.Status = Status;
                    }

                    public void setUpdateTime(String UpdateTime) {
                        this.UpdateTime = UpdateTime;
                    }

                    public void setUserId(int UserId) {
                        this.UserId = UserId;
                    }

                    public void setWuXiao(int WuXiao) {
                        this.WuXiao = WuXiao;
                    }
                }

                /**
                 * One product line of an order; every price, count and id is stored as set, and no
                 * method derives one from another.
                 */
                public static class ItemBean {

                    private int activityId;
                    private String activityname;
                    private int changescore;
                    private int columnid;
                    private int commentid;
                    /**
                     * good_id, item_id, product_id and parent_id are four separate ints; nothing
                     * checks that they match or differ, and each reads 0 when unset.
                     */
                    private int good_id;
                    /**
                     * is_gift and is_real are strings despite the is_ prefix, so their accessors
                     * are getIs_gift and getIs_real, and a test on them compares text with equals.
                     */
                    private String is_gift;
                    private String is_real;
                    /**
                     * The only boolean in ItemBean; it reads false until setIs_yanxuan(true) is
                     * called, so false cannot be told apart from unset.
                     */
                    private boolean is_yanxuan;
                    private int item_id;
                    /**
                     * market_price, shop_price, subtotal and shiptotal are doubles stored as
                     * given; with shop_price 9.9 and ordernum 3, subtotal is whatever was set, not
                     * 29.7 computed here.
                     */
                    private double market_price;
                    private String memo;
                    private int orderid;
                    /**
                     * An int count; 0 is both its default and a value the setter can store, so a
                     * zero cannot show whether the value was ever set.
                     */
                    private int ordernum;
                    private int parent_id;
                    /**
                     * product_attr and product_attr_id are both strings set independently, so one
                     * can be null while the other holds text.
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
                    private double weight;

                    public int getActivityId() {
                        return activityId;
                    }

                    public String getActivityname() {
                        return activityname;
                    }

                    public int getChangescore() {
                        return changescore;
                    }

                    public int getColumnid() {
                        return columnid;
                    }

                    public int getCommentid() {
                        return commentid;
                    }

                    public int getGood_id() {
                        return good_id;
                    }

                    /**
                     * Named with get because the value is a String; only boolean fields in this
                     * file use is accessors.
                     */
                    public String getIs_gift() {
                        return is_gift;
                    }

                    public String getIs_real() {
                        return is_real;
                    }

                    /**
                     * Boolean getters may use the is prefix, so isIs_yanxuan and setIs_yanxuan
                     * both reduce to the property is_yanxuan under JavaBeans naming.
                     */
                    public boolean isIs_yanxuan() {
                        return is_yanxuan;
                    }

                    public int getItem_id() {
                        return item_id;
                    }

                    public double getMarket_price() {
                        return market_price;
                    }

                    public String getMemo() {
                        return memo;
                    }

                    public int getOrderid() {
                        return orderid;
                    }

                    public int getOrdernum() {
                        return ordernum;
                    }

                    public int getParent_id() {
                        return parent_id;
                    }

                    public String getProduct_attr() {
                        return product_attr;
                    }

                    public String getProduct_attr_id() {
                        return product_attr_id;
                    }

                    public int getProduct_id() {
                        return product_id;
                    }

                    public String getProduct_img() {
                        return product_img;
                    }

                    public String getProductname() {
                        return productname;
                    }

                    public String getProductnumber() {
                        return productnumber;
                    }

                    public int getScore() {
                        return score;
                    }

                    public double getShiptotal() {
                        return shiptotal;
                    }

                    public double getShop_price() {
                        return shop_price;
                    }

                    /**
                     * Returns the stored subtotal only; it is not recomputed from shop_price,
                     * ordernum or shiptotal.
                     */
                    public double getSubtotal() {
                        return subtotal;
                    }

                    public int getSuitid() {
                        return suitid;
                    }

                    public double getWeight() {
                        return weight;
                    }


                    public void setActivityId(int activityId) {
                        this.activityId = activityId;
                    }

                    public void setActivityname(String activityname) {
                        this.activityname = activityname;
                    }

                    public void setChangescore(int changescore) {
                        this.changescore = changescore;
                    }

                    public void setColumnid(int columnid) {
                        this.columnid = columnid;
                    }

                    public void setCommentid(int commentid) {
                        this.commentid = commentid;
                    }

                    public void setGood_id(int good_id) {
                        this.good_id = good_id;
                    }

                    public void setIs_gift(String is_gift) {
                        this.is_gift = is_gift;
                    }

                    public void setIs_real(String is_real) {
                        this.is_real = is_real;
                    }

                    public void setIs_yanxuan(boolean is_yanxuan) {
                        this.is_yanxuan = is_yanxuan;
                    }

                    public void setItem_id(int item_id) {
                        this.item_id = item_id;
                    }

                    public void setMarket_price(double market_price) {
                        this.market_price = market_price;
                    }

                    public void setMemo(String memo) {
                        this.memo = memo;
                    }

                    public void setOrderid(int orderid) {
                        this.orderid = orderid;
                    }

                    public void setOrdernum(int ordernum) {
                        this.ordernum = ordernum;
                    }

                    public void setParent_id(int parent_id) {
                        this.parent_id = parent_id;
                    }

                    public void setProduct_attr(String product_attr) {
                        this.product_attr = product_attr;
                    }

                    public void setProduct_attr_id(String product_attr_id) {
                        this.product_attr_id = product_attr_id;
                    }

                    public void setProduct_id(int product_id) {
                        this.product_id = product_id;
                    }

                    public void setProduct_img(String product_img) {
                        this.product_img = product_img;
                    }

                    public void setProductname(String productname) {
                        this.productname = productname;
                    }

                    public void setProductnumber(String productnumber) {
                        this.productnumber = productnumber;
                    }

                    public void setScore(int score) {
                        this.score = score;
                    }

                    public void setShiptotal(double shiptotal) {
                        this.shiptotal = shiptotal;
                    }

                    public void setShop_price(double shop_price) {
                        this.shop_price = shop_price;
                    }

                    public void setSubtotal(double subtotal) {
                        this.subtotal = subtotal;
                    }

                    public void setSuitid(int suitid) {
                        this.suitid = suitid;
                    }

                    public void setWeight(double weight) {
                        this.weight = weight;
                    }
                }
            }

            /**
             * An order-level record with shop, consignee, payment, shipping, invoice and status
             * values; every field is set through its own setter and none is derived from another.
             */
            public static class InfoBean {

                /**
                 * Capitalised fields such as CompanyName and ShopName sit beside lower-case ones
                 * such as shopId, so property names under JavaBeans naming do not always match
                 * field spelling: getShopName gives shopName.
                 */
                private String CompanyName;
                private String CreateDate;
                private int DeliveryPersonId;
                private String LicenseNo;
                private String LicensePic;
                private String ShareProductDes;
                private String ShareShopDes;
                private String ShopDescript;
                private String ShopName;
                private String ShopNo;
                private String State;
                /**
                 * UserId and user_id are two separate int fields with their own accessors;
                 * setUserId(7) leaves getUser_id() at whatever it held before.
                 */
                private int UserId;
                private String WeChat;
                private int ZoneId;
                private String address1;
                private String address2;
                private String addtime;
                private String best_time;
                private double card_fee;
                private int card_id;
                private String card_message;
                private int changescore;
                private String confirmtime;

                /**
                 * Its field card_name is declared a few lines below; Java resolves fields anywhere
                 * in the class body, so that order has no effect.
                 */
                public String getCard_name() {
                    return card_name;
                }

                public void setCard_name(String card_name) {
                    this.card_name = card_name;
                }

                private String card_name;
                private String consignee;
                private double coupon_price;
                private int coupon_tid;
                private double discount;
                private String email;
                /**
                 * The field name getscore starts with get, so its accessors become getGetscore and
                 * setGetscore, both forming the property getscore.
                 */
                private int getscore;
                /**
                 * The doubles goods_amount, shipping_fee, discount, coupon_price, order_amount and
                 * money_paid are stored independently: goods_amount 100, shipping_fee 10 and
                 * discount 5 do not make order_amount 105 unless it is set so.
                 */
                private double goods_amount;
                private String how_oos;
                private String how_surplus;
                private double insure_fee;
                /**
                 * integral is an int and integral_money a double; they are set separately and
                 * nothing converts one into the other.
                 */
                private int integral;
                private double integral_money;
                private String inv_content;
                private String inv_payee;
                private String inv_type;
                private String invoice_no;
                /**
                 * One boolean field served by four accessors: isIsDelete with setIsDelete form the
                 * property isDelete, and isDelete with setDelete form the property delete, so
                 * writing through either pair changes what both getters return.
                 */
                private boolean isDelete;
                private boolean ispintuan;
                private String mobile;
                private double money_paid;
                private int orderCurrency;
                private double orderMargin;
                private double orderWeight;
                private double order_amount;
                /**
                 * order_status, pay_status and shipping_status are strings, while trade_status,
                 * pintuan_status and share_status are ints; each is stored as given and none is
                 * derived from another.
                 */
                private String order_status;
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
                private String postscript;
                /**
                 * Typed Object, so it holds whatever was passed to setRecive_time; code reading it
                 * checks the runtime type before casting, since a cast to the wrong type throws
                 * ClassCastException.
                 */
                private Object recive_time;
                private String remark;
                private String sex;
                private int share_status;
                private int ship_region_id;
                private String ship_region_path;
                private String shipping;
                private double shipping_fee;
                private int shipping_id;
                private String shipping_name;
                private String shipping_status;
                private String shippingtime;
                /**
                 * shopId is an int kept apart from the ShopNo and ShopName strings; nothing here
                 * keeps the three in step.
                 */
                private int shopId;
                private String sign_building;
                private double surplus;
                private double tax;
                private String tel;
                private String tracknum;
                private int trade_status;
                private String txn_id;
                private String updatetime;
                private int user_id;
                private String zip;



                public String getAddress1() {
                    return address1;
                }

                public String getAddress2() {
                    return address2;
                }

                public String getAddtime() {
                    return addtime;
                }

                public String getBest_time() {
                    return best_time;
                }

                public double getCard_fee() {
                    return card_fee;
                }

                public int getCard_id() {
                    return card_id;
                }

                public String getCard_message() {
                    return card_message;
                }

                public int getChangescore() {
                    return changescore;
                }

                public String getCompanyName() {
                    return CompanyName;
                }

                public String getConfirmtime() {
                    return confirmtime;
                }

                public String getConsignee() {
                    return consignee;
                }

                public String getShopName() {
                    return ShopName;
                }

                public double getCoupon_price() {
                    return coupon_price;
                }

                public int getCoupon_tid() {
                    return coupon_tid;
                }

                public String getCreateDate() {
                    return CreateDate;
                }

                public int getDeliveryPersonId() {
                    return DeliveryPersonId;
                }

                public double getDiscount() {
                    return discount;
                }

                public String getEmail() {
                    return email;
                }

                public int getGetscore() {
                    return getscore;
                }

                public double getGoods_amount() {
                    return goods_amount;
                }

                public String getHow_oos() {
                    return how_oos;
                }

                public String getHow_surplus() {
                    return how_surplus;
                }

                public double getInsure_fee() {
                    return insure_fee;
                }

                public int getIntegral() {
                    return integral;
                }

                public double getIntegral_money() {
                    return integral_money;
                }

                public String getInv_content() {
                    return inv_content;
                }

                public String getInv_payee() {
                    return inv_payee;
                }

                public String getInv_type() {
                    return inv_type;
                }

                public String getInvoice_no() {
                    return invoice_no;
                }

                /**
                 * Reads the same field as isDelete() further down; under JavaBeans naming this
                 * getter pairs with setIsDelete as the property isDelete.
                 */
                public boolean isIsDelete() {
                    return isDelete;
                }

                public boolean isIspintuan() {
                    return ispintuan;
                }

                public String getLicenseNo() {
                    return LicenseNo;
                }

                public String getLicensePic() {
                    return LicensePic;
                }

                public String getMobile() {
                    return mobile;
                }

                public double getMoney_paid() {
                    return money_paid;
                }

                public int getOrderCurrency() {
                    return orderCurrency;
                }

                public double getOrderMargin() {
                    return orderMargin;
                }

                public double getOrderWeight() {
                    return orderWeight;
                }

                public double getOrder_amount() {
                    return order_amount;
                }

                public String getOrder_status() {
                    return order_status;
                }

                public int getOrderid() {
                    return orderid;
                }

                public String getOrdersn() {
                    return ordersn;
                }

                public int getOrdertype() {
                    return ordertype;
                }

                public double getPack_fee() {
                    return pack_fee;
                }

                public int getPack_id() {
                    return pack_id;
                }

                public String getPack_name() {
                    return pack_name;
                }

                public double getPay_fee() {
                    return pay_fee;
                }

                public int getPay_id() {
                    return pay_id;
                }

                public String getPay_name() {
                    return pay_name;
                }

                public String getPay_status() {
                    return pay_status;
                }

                public String getPaymethod() {
                    return paymethod;
                }

                public String getPaytime() {
                    return paytime;
                }

                public String getPicurl() {
                    return picurl;
                }

                public int getPintuan_status() {
                    return pintuan_status;
                }

                public String getPostscript() {
                    return postscript;
                }

                /**
                 * Returns the stored Object unchanged, with its runtime type as set; null when
                 * never set.
                 */
                public Object getRecive_time() {
                    return recive_time;
                }

                public String getRemark() {
                    return remark;
                }

                public String getSex() {
                    return sex;
                }

                public String getShareProductDes() {
                    return ShareProductDes;
                }

                public String getShareShopDes() {
                    return ShareShopDes;
                }

                public int getShare_status() {
                    return share_status;
                }

                public int getShip_region_id() {
                    return ship_region_id;
                }

                public String getShip_region_path() {
                    return ship_region_path;
                }

                public String getShipping() {
                    return shipping;
                }

                public double getShipping_fee() {
                    return shipping_fee;
                }

                public int getShipping_id() {
                    return shipping_id;
                }

                public String getShipping_name() {
                    return shipping_name;
                }

                public String getShipping_status() {
                    return shipping_status;
                }

                public String getShippingtime() {
                    return shippingtime;
                }

                public String getShopDescript() {
                    return ShopDescript;
                }

                public int getShopId() {
                    return shopId;
                }

                public String getShopNo() {
                    return ShopNo;
                }

                public String getSign_building() {
                    return sign_building;
                }

                public String getState() {
                    return State;
                }

                public double getSurplus() {
                    return surplus;
                }

                public double getTax() {
                    return tax;
                }

                public String getTel() {
                    return tel;
                }

                public String getTracknum() {
                    return tracknum;
                }

                public int getTrade_status() {
                    return trade_status;
                }

                public String getTxn_id() {
                    return txn_id;
                }

                public String getUpdatetime() {
                    return updatetime;
                }

                /**
                 * Reads UserId only; the separate user_id field is read by getUser_id.
                 */
                public int getUserId() {
                    return UserId;
                }

                public int getUser_id() {
                    return user_id;
                }

                public String getWeChat() {
                    return WeChat;
                }

                public String getZip() {
                    return zip;
                }

                public int getZoneId() {
                    return ZoneId;
                }

                /**
                 * A second getter for the isDelete field; with setDelete it forms the property
                 * delete, so both properties report the same stored value.
                 */
                public boolean isDelete() {
                    return isDelete;
                }

                public void setAddress1(String address1) {
                    this.address1 = address1;
                }

                public void setAddress2(String address2) {
                    this.address2 = address2;
                }

                public void setAddtime(String addtime) {
                    this.addtime = addtime;
                }

                public void setBest_time(String best_time) {
                    this.best_time = best_time;
                }

                public void setCard_fee(double card_fee) {
                    this.card_fee = card_fee;
                }

                public void setCard_id(int card_id) {
                    this.card_id = card_id;
                }

                public void setCard_message(String card_message) {
                    this.card_message = card_message;
                }

                public void setChangescore(int changescore) {
                    this.changescore = changescore;
                }

                public void setCompanyName(String CompanyName) {
                    this.CompanyName = CompanyName;
                }

                public void setConfirmtime(String confirmtime) {
                    this.confirmtime = confirmtime;
                }

                public void setConsignee(String consignee) {
                    this.consignee = consignee;
                }

                public void setShopName(String ShopName) {
                    this.ShopName = ShopName;
                }

                public void setCoupon_price(double coupon_price) {
                    this.coupon_price = coupon_price;
                }

                public void setCoupon_tid(int coupon_tid) {
                    this.coupon_tid = coupon_tid;
                }

                public void setCreateDate(String CreateDate) {
                    this.CreateDate = CreateDate;
                }

                /**
                 * Writes the same field as setIsDelete; calling setDelete(true) makes both
                 * isIsDelete() and isDelete() return true.
                 */
                public void setDelete(boolean isDelete) {
                    this.isDelete = isDelete;
                }

                public void setDeliveryPersonId(int DeliveryPersonId) {
                    this.DeliveryPersonId = DeliveryPersonId;
                }

                public void setDiscount(double discount) {
                    this.discount = discount;
                }

                public void setEmail(String email) {
                    this.email = email;
                }

                public void setGetscore(int getscore) {
                    this.getscore = getscore;
                }

                public void setGoods_amount(double goods_amount) {
                    this.goods_amount = goods_amount;
                }

                public void setHow_oos(String how_oos) {
                    this.how_oos = how_oos;
                }

                public void setHow_surplus(String how_surplus) {
                    this.how_surplus = how_surplus;
                }

                public void setInsure_fee(double insure_fee) {
                    this.insure_fee = insure_fee;
                }

                public void setIntegral(int integral) {
                    this.integral = integral;
                }

                public void setIntegral_money(double integral_money) {
                    this.integral_money = integral_money;
                }

                public void setInv_content(String inv_content) {
                    this.inv_content = inv_content;
                }

                public void setInv_payee(String inv_payee) {
                    this.inv_payee = inv_payee;
                }

                public void setInv_type(String inv_type) {
                    this.inv_type = inv_type;
                }

                public void setInvoice_no(String invoice_no) {
                    this.invoice_no = invoice_no;
                }

                /**
                 * Same field as setDelete; whichever of the two runs last decides the stored
                 * value.
                 */
                public void setIsDelete(boolean isDelete) {
                    this.isDelete = isDelete;
                }

                public void setIspintuan(boolean ispintuan) {
                    this.ispintuan = ispintuan;
                }

                public void setLicenseNo(String LicenseNo) {
                    this.LicenseNo = LicenseNo;
                }

                public void setLicensePic(String LicensePic) {
                    this.LicensePic = LicensePic;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }

                public void setMoney_paid(double money_paid) {
                    this.money_paid = money_paid;
                }

                public void setOrderCurrency(int orderCurrency) {
                    this.orderCurrency = orderCurrency;
                }

                public void setOrderMargin(double orderMargin) {
                    this.orderMargin = orderMargin;
                }

                public void setOrderWeight(double orderWeight) {
                    this.orderWeight = orderWeight;
                }

                public void setOrder_amount(double order_amount) {
                    this.order_amount = order_amount;
                }

                public void setOrder_status(String order_status) {
                    this.order_status = order_status;
                }

                public void setOrderid(int orderid) {
                    this.orderid = orderid;
                }

                public void setOrdersn(String ordersn) {
                    this.ordersn = ordersn;
                }

                public void setOrdertype(int ordertype) {
                    this.ordertype = ordertype;
                }

                public void setPack_fee(double pack_fee) {
                    this.pack_fee = pack_fee;
                }

                public void setPack_id(int pack_id) {
                    this.pack_id = pack_id;
                }

                public void setPack_name(String pack_name) {
                    this.pack_name = pack_name;
                }

                public void setPay_fee(double pay_fee) {
                    this.pay_fee = pay_fee;
                }

                public void setPay_id(int pay_id) {
                    this.pay_id = pay_id;
                }

                public void setPay_name(String pay_name) {
                    this.pay_name = pay_name;
                }

                public void setPay_status(String pay_status) {
                    this.pay_status = pay_status;
                }

                public void setPaymethod(String paymethod) {
                    this.paymethod = paymethod;
                }

                public void setPaytime(String paytime) {
                    this.paytime = paytime;
                }

                public void setPicurl(String picurl) {
                    this.picurl = picurl;
                }

                public void setPintuan_status(int pintuan_status) {
                    this.pintuan_status = pintuan_status;
                }

                public void setPostscript(String postscript) {
                    this.postscript = postscript;
                }

                /**
                 * Accepts any object, including null; no type check is made when storing.
                 */
                public void setRecive_time(Object recive_time) {
                    this.recive_time = recive_time;
                }

                public void setRemark(String remark) {
                    this.remark = remark;
                }

                public void setSex(String sex) {
                    this.sex = sex;
                }

                public void setShareProductDes(String ShareProductDes) {
                    this.ShareProductDes = ShareProductDes;
                }

                public void setShareShopDes(String ShareShopDes) {
                    this.ShareShopDes = ShareShopDes;
                }

                public void setShare_status(int share_status) {
                    this.share_status = share_status;
                }

                public void setShip_region_id(int ship_region_id) {
                    this.ship_region_id = ship_region_id;
                }

                public void setShip_region_path(String ship_region_path) {
                    this.ship_region_path = ship_region_path;
                }

                public void setShipping(String shipping) {
                    this.shipping = shipping;
                }

                public void setShipping_fee(double shipping_fee) {
                    this.shipping_fee = shipping_fee;
                }

                public void setShipping_id(int shipping_id) {
                    this.shipping_id = shipping_id;
                }

                public void setShipping_name(String shipping_name) {
                    this.shipping_name = shipping_name;
                }

                public void setShipping_status(String shipping_status) {
                    this.shipping_status = shipping_status;
                }

                public void setShippingtime(String shippingtime) {
                    this.shippingtime = shippingtime;
                }

                public void setShopDescript(String ShopDescript) {
                    this.ShopDescript = ShopDescript;
                }

                public void setShopId(int shopId) {
                    this.shopId = shopId;
                }

                public void setShopNo(String ShopNo) {
                    this.ShopNo = ShopNo;
                }

                public void setSign_building(String sign_building) {
                    this.sign_building = sign_building;
                }

                public void setState(String State) {
                    this.State = State;
                }

                public void setSurplus(double surplus) {
                    this.surplus = surplus;
                }

                public void setTax(double tax) {
                    this.tax = tax;
                }

                public void setTel(String tel) {
                    this.tel = tel;
                }

                public void setTracknum(String tracknum) {
                    this.tracknum = tracknum;
                }

                public void setTrade_status(int trade_status) {
                    this.trade_status = trade_status;
                }

                public void setTxn_id(String txn_id) {
                    this.txn_id = txn_id;
                }

                public void setUpdatetime(String updatetime) {
                    this.updatetime = updatetime;
                }

                /**
                 * Writes UserId only; a value stored through setUser_id is untouched.
                 */
                public void setUserId(int UserId) {
                    this.UserId = UserId;
                }

                public void setUser_id(int user_id) {
                    this.user_id = user_id;
                }

                public void setWeChat(String WeChat) {
                    this.WeChat = WeChat;
                }

                public void setZip(String zip) {
                    this.zip = zip;
                }

                public void setZoneId(int ZoneId) {
                    this.ZoneId = ZoneId;
                }

                public static class Postscript {}
            }

            /**
             * Declares the same five fields as Plat_discount but is a separate type with no shared
             * supertype other than Object, so each must be filled through its own setters.
             */
            public static class Platform_discount {

                /**
                 * DiscountAmount and platDiscount are two separate doubles; neither is computed
                 * from the other, and both read 0.0 until set.
                 */
                private double DiscountAmount;
                private String OrderNo;
                /**
                 * An int, so it holds whole numbers only and reads 0 when unset.
                 */
                private int Points;
                private double platDiscount;
                private String title;
                /**
                 * Under JavaBeans naming this getter forms the property discountAmount, with a
                 * lower-case first letter, while the field is spelled DiscountAmount.
                 */
                public double getDiscountAmount() {
                    return DiscountAmount;
                }

                public String getOrderNo() {
                    return OrderNo;
                }

                public int getPoints() {
                    return Points;
                }

                public void setDiscountAmount(double DiscountAmount) {
                    this.DiscountAmount = DiscountAmount;
                }

                public void setOrderNo(String OrderNo) {
                    this.OrderNo = OrderNo;
                }

                public void setPoints(int Points) {
                    this.Points = Points;
                }


                /**
                 * Returns the platDiscount field only; DiscountAmount is read through its own
                 * getter and is not added in.
                 */
                public double getPlatDiscount() {
                    return platDiscount;
                }

                public void setPlatDiscount(double platDiscount) {
                    this.platDiscount = platDiscount;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }



            }

            /**
             * Same shape as Platform_discount, field for field; ListBean's plat_discount field
             * takes this type, so values meant for it are set on a Plat_discount instance.
             */
            public static class Plat_discount {
                /**
                 * DiscountAmount and platDiscount are independent doubles here too; setting one
                 * leaves the other at 0.0 until set.
                 */
                private double DiscountAmount;
                /**
                 * OrderNo is stored as text; nothing compares it with ordersn in InfoBean or
                 * OrderSn in AfBean.
                 */
                private String OrderNo;
                private int Points;
                private double platDiscount;
                private String title;

                public double getDiscountAmount() {
                    return DiscountAmount;
                }

                public String getOrderNo() {
                    return OrderNo;
                }

                public int getPoints() {
                    return Points;
                }

                public void setDiscountAmount(double DiscountAmount) {
                    this.DiscountAmount = DiscountAmount;
                }

                public void setOrderNo(String OrderNo) {
                    this.OrderNo = OrderNo;
                }

                public void setPoints(int Points) {
                    this.Points = Points;
                }


                public double getPlatDiscount() {
                    return platDiscount;
                }

                public void setPlatDiscount(double platDiscount) {
                    this.platDiscount = platDiscount;
                }

                public String getTitle() {
                    return title;
                }

                /**
                 * Stores the title reference as given; null is accepted, and getTitle then returns
                 * null.
                 */
                public void setTitle(String title) {
                    this.title = title;
                }



            }


        }


    }
}
