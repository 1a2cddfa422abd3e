/*
 * Describes one detail record: the outer class wraps an int code, an errmsg string and a single
 * DataBean. DataBean gathers seller and buyer fields, step and status values, an address typed by
 * AddSaleResslistModel, an Express, two lists of nested beans, and an AforderBean with its own
 * order fields. Every accessor reads or writes one field with no checks or copies. Getters for
 * lists and nested beans return the stored objects, so edits through them change this model.
 * Nothing here keeps related fields in step, such as plat_discountAmount and AforderBean's
 * PlatFormDiscountAmount.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

public class SaleDetailDataModel {

    /**
     * Starts at 0 when never set, and no method here interprets it.
     */
    private int code;
    /**
     * Null until setData runs, so chained calls such as getData().getAforder() need a null check
     * at each step.
     */
    private DataBean data;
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
     * Static nested, created as new SaleDetailDataModel.DataBean(). Seller and buyer data are
     * parallel field sets (nickname, headurl, userid, shopid, shopname, shopno, tel) with no
     * shared type. A change to one side's shape must be repeated by hand on the other.
     */
    public static class DataBean {

        /**
         * Null until setAforder runs. Reading getAforder().getAmount() on a fresh DataBean throws
         * a NullPointerException.
         */
        private AforderBean aforder;
        private String seller_nickname;
        private String seller_headurl;
        /**
         * Seller and buyer userid and shopid are ints that start at 0, so an unset id cannot be
         * distinguished from 0.
         */
        private int seller_userid;
        private int seller_shopid;
        private String seller_shopname;
        private String buyer_nickname;
        private String buyer_headurl;
        private int buyer_userid;
        private int buyer_shopid;
        private String buyer_shopname;
        /**
         * Shop numbers are Strings while shop ids are ints; the two are stored independently.
         */
        private String seller_shopno;
        private String buyer_shopno;
        private String seller_tel;
        private String buyer_tel;
        /**
         * Both step and newstatus are ints that read 0 until set. No method here maps them to the
         * title or content strings.
         */
        private int step;
        private int newstatus;
        /**
         * endtime and paytime stay as raw strings, with no parsing or ordering check between them.
         */
        private String endtime;
        private String orderno;
        private String paytime;
        private String pic_url;
        private String productname;
        /**
         * Typed as the nested DataBean of AddSaleResslistModel, so this class compiles only while
         * that type exists with that name.
         */
        private AddSaleResslistModel.DataBean address;
        /**
         * Instance of the Express class nested below, null when never set.
         */
        private Express express;
        /**
         * Kept as a String, separate from the int newstatus; neither is derived from the other
         * here.
         */
        private String shop_status;
        /**
         * shopsteptitle/shopstepcontent and steptitle/stepcontent are two independent pairs, and
         * no code here chooses between them.
         */
        private String shopsteptitle;
        private String shopstepcontent;
        private String attr;
        private String steptitle;
        private String stepcontent;
        /**
         * A primitive double, so it reads 0.0 when unset rather than null. It is separate from
         * AforderBean.PlatFormDiscountAmount, and nothing here copies one into the other.
         */
        private double plat_discountAmount;
        /**
         * Both lists are null until set. Their setters keep the caller's list reference, so the
         * caller's later changes to that list show up here.
         */
        private List<PicListBean> pic_list;
        private List<LaberBean> laber;

        public AforderBean getAforder() {
            return aforder;
        }

        public String getSeller_nickname() {
            return seller_nickname;
        }

        public String getSeller_headurl() {
            return seller_headurl;
        }

        public int getSeller_userid() {
            return seller_userid;
        }

        public int getSeller_shopid() {
            return seller_shopid;
        }

        public String getSeller_shopname() {
            return seller_shopname;
        }

        public String getBuyer_nickname() {
            return buyer_nickname;
        }

        public String getBuyer_headurl() {
            return buyer_headurl;
        }

        public int getBuyer_userid() {
            return buyer_userid;
        }

        public int getBuyer_shopid() {
            return buyer_shopid;
        }

        public String getBuyer_shopname() {
            return buyer_shopname;
        }

        public String getSeller_shopno() {
            return seller_shopno;
        }

        public String getBuyer_shopno() {
            return buyer_shopno;
        }

        public String getSeller_tel() {
            return seller_tel;
        }

        public String getBuyer_tel() {
            return buyer_tel;
        }

        public int getStep() {
            return step;
        }

        public int getNewstatus() {
            return newstatus;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getOrderno() {
            return orderno;
        }

        public String getPaytime() {
            return paytime;
        }

        public String getPic_url() {
            return pic_url;
        }

        public String getProductname() {
            return productname;
        }

        public AddSaleResslistModel.DataBean getAddress() {
            return address;
        }

        public Express getExpress() {
            return express;
        }

        public String getShop_status() {
            return shop_status;
        }

        public String getShopsteptitle() {
            return shopsteptitle;
        }

        public String getShopstepcontent() {
            return shopstepcontent;
        }

        public String getAttr() {
            return attr;
        }

        public String getSteptitle() {
            return steptitle;
        }

        public String getStepcontent() {
            return stepcontent;
        }

        /**
         * Returns the stored list itself, so code that sorts or filters it in place changes what
         * later callers see.
         */
        public List<PicListBean> getPic_list() {
            return pic_list;
        }

        public List<LaberBean> getLaber() {
            return laber;
        }

        /**
         * Replaces the reference only and leaves any previously held AforderBean untouched.
         */
        public void setAforder(AforderBean aforder) {
            this.aforder = aforder;
        }

        public void setSeller_nickname(String seller_nickname) {
            this.seller_nickname = seller_nickname;
        }

        public void setSeller_headurl(String seller_headurl) {
            this.seller_headurl = seller_headurl;
        }

        public void setSeller_userid(int seller_userid) {
            this.seller_userid = seller_userid;
        }

        public void setSeller_shopid(int seller_shopid) {
            this.seller_shopid = seller_shopid;
        }

        public void setSeller_shopname(String seller_shopname) {
            this.seller_shopname = seller_shopname;
        }

        public void setBuyer_nickname(String buyer_nickname) {
            this.buyer_nickname = buyer_nickname;
        }

        public void setBuyer_headurl(String buyer_headurl) {
            this.buyer_headurl = buyer_headurl;
        }

        public void setBuyer_userid(int buyer_userid) {
            this.buyer_userid = buyer_userid;
        }

        public void setBuyer_shopid(int buyer_shopid) {
            this.buyer_shopid = buyer_shopid;
        }

        public void setBuyer_shopname(String buyer_shopname) {
            this.buyer_shopname = buyer_shopname;
        }

        public void setSeller_shopno(String seller_shopno) {
            this.seller_shopno = seller_shopno;
        }

        public void setBuyer_shopno(String buyer_shopno) {
            this.buyer_shopno = buyer_shopno;
        }

        public void setSeller_tel(String seller_tel) {
            this.seller_tel = seller_tel;
        }

        public void setBuyer_tel(String buyer_tel) {
            this.buyer_tel = buyer_tel;
        }

        public void setStep(int step) {
            this.step = step;
        }

        public void setNewstatus(int newstatus) {
            this.newstatus = newstatus;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public void setOrderno(String orderno) {
            this.orderno = orderno;
        }

        public void setPaytime(String paytime) {
            this.paytime = paytime;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public void setProductname(String productname) {
            this.productname = productname;
        }

        public void setAddress(AddSaleResslistModel.DataBean address) {
            this.address = address;
        }

        public void setExpress(Express express) {
            this.express = express;
        }

        public void setShop_status(String shop_status) {
            this.shop_status = shop_status;
        }

        public void setShopsteptitle(String shopsteptitle) {
            this.shopsteptitle = shopsteptitle;
        }

        public void setShopstepcontent(String shopstepcontent) {
            this.shopstepcontent = shopstepcontent;
        }

        public void setAttr(String attr) {
            this.attr = attr;
        }

        public void setSteptitle(String steptitle) {
            this.steptitle = steptitle;
        }

        public void setStepcontent(String stepcontent) {
            this.stepcontent = stepcontent;
        }

        /**
         * Sits among the setters but works like the other accessors, reading and writing
         * plat_discountAmount directly.
         */
        public double getPlat_discountAmount() {
            return plat_discountAmount;
        }

        public void setPlat_discountAmount(double plat_discountAmount) {
            this.plat_discountAmount = plat_discountAmount;
        }

        public void setPic_list(List<PicListBean> pic_list) {
            this.pic_list = pic_list;
        }

        public void setLaber(List<LaberBean> laber) {
            this.laber = laber;
        }

        /**
         * Holds the same 21 fields as RefundDataModel.DataBean plus PlatFormDiscountAmount, but
         * CouponPrice here is a double instead of an Object. They are distinct types, so one
         * cannot be passed where the other is expected, and converting means copying field by
         * field.
         */
        public static class AforderBean {

            private int ID;
            private String OrderSn;
            private int UserId;
            private int ProductId;
            private int ProductCount;
            private int GoodsId;
            private String Status;
            private String Reasons;
            private String Remark;
            private int AfterSaleType;
            private String CreateTime;
            private String UpdateTime;
            private String Mobile;
            private int WuXiao;
            private int OrderId;
            private int CurrentStep;
            /**
             * An int, while Status above is a String; the two are stored apart with no link in
             * this class.
             */
            private int Order_Status;
            private double Amount;
            /**
             * A primitive double, so an absent coupon reads 0.0. In RefundDataModel.DataBean the
             * Object-typed CouponPrice reads null in the same case.
             */
            private double CouponPrice;
            /**
             * Starts at 0.0 and is set only through setPlatFormDiscountAmount.
             */
            private double PlatFormDiscountAmount;
            private int OrderItemId;
            private int ShopId;

            public int getID() {
                return ID;
            }

            public String getOrderSn() {
                return OrderSn;
            }

            public int getUserId() {
                return UserId;
            }

            public int getProductId() {
                return ProductId;
            }

            public int getProductCount() {
                return ProductCount;
            }

            public int getGoodsId() {
                return GoodsId;
            }

            public String getStatus() {
                return Status;
            }

            public String getReasons() {
                return Reasons;
            }

            public String getRemark() {
                return Remark;
            }

            public int getAfterSaleType() {
                return AfterSaleType;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public String getUpdateTime() {
                return UpdateTime;
            }

            public String getMobile() {
                return Mobile;
            }

            public int getWuXiao() {
                return WuXiao;
            }

            public int getOrderId() {
                return OrderId;
            }

            public int getCurrentStep() {
                return CurrentStep;
            }

            public int getOrder_Status() {
                return Order_Status;
            }

            public double getAmount() {
                return Amount;
            }

            public double getCouponPrice() {
                return CouponPrice;
            }

            public int getOrderItemId() {
                return OrderItemId;
            }

            public int getShopId() {
                return ShopId;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public void setOrderSn(String OrderSn) {
                this.OrderSn = OrderSn;
            }

            public void setUserId(int UserId) {
                this.UserId = UserId;
            }

            public void setProductId(int ProductId) {
                this.ProductId = ProductId;
            }

            public void setProductCount(int ProductCount) {
                this.ProductCount = ProductCount;
            }

            public void setGoodsId(int GoodsId) {
                this.GoodsId = GoodsId;
            }

            public void setStatus(String Status) {
                this.Status = Status;
            }

            public void setReasons(String Reasons) {
                this.Reasons = Reasons;
            }

            public void setRemark(String Remark) {
                this.Remark = Remark;
            }

            public void setAfterSaleType(int AfterSaleType) {
                this.AfterSaleType = AfterSaleType;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public void setUpdateTime(String UpdateTime) {
                this.UpdateTime = UpdateTime;
            }

            public void setMobile(String Mobile) {
                this.Mobile = Mobile;
            }

            public void setWuXiao(int WuXiao) {
                this.WuXiao = WuXiao;
            }

            public void setOrderId(int OrderId) {
                this.OrderId = OrderId;
            }

            public void setCurrentStep(int CurrentStep) {
                this.CurrentStep = CurrentStep;
            }

            public void setOrder_Status(int Order_Status) {
                this.Order_Status = Order_Status;
            }

            public void setAmount(double Amount) {
                this.Amount = Amount;
            }

            public void setCouponPrice(double CouponPrice) {
                this.CouponPrice = CouponPrice;
            }

            public double getPlatFormDiscountAmount() {
                return PlatFormDiscountAmount;
            }

            /**
             * Assigns without "this." because the parameter starts lowercase. Giving it the
             * field's exact name would make the line assign the parameter to itself.
             */
            public void setPlatFormDiscountAmount(double platFormDiscountAmount) {
                PlatFormDiscountAmount = platFormDiscountAmount;
            }

            public void setOrderItemId(int OrderItemId) {
                this.OrderItemId = OrderItemId;
            }

            public void setShopId(int ShopId) {
                this.ShopId = ShopId;
            }
        }

        /**
         * Two picture URL strings and two ints. It has the same fields as
         * SalePlanModel.DataBean.PicListBean but is a separate type, so a list of one cannot be
         * assigned to the other without copying.
         */
        public static class PicListBean {

            private int ID;
            private String PicBig;
            private String PicSmall;
            private int AfterSaleLogId;

            public int getID() {
                return ID;
            }

            public String getPicBig() {
                return PicBig;
            }

            public String getPicSmall() {
                return PicSmall;
            }

            public int getAfterSaleLogId() {
                return AfterSaleLogId;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public void setPicBig(String PicBig) {
                this.PicBig = PicBig;
            }

            public void setPicSmall(String PicSmall) {
                this.PicSmall = PicSmall;
            }

            public void setAfterSaleLogId(int AfterSaleLogId) {
                this.AfterSaleLogId = AfterSaleLogId;
            }
        }

        /**
         * Four String fields that are all null until set; tracknum and the other values are stored
         * as given with no format check.
         */
        public static class Express {

            private String shipping;
            private String content;
            private String shipping_name;
            private String tracknum;

            public String getShipping() {
                return shipping;
            }

            public String getContent() {
                return content;
            }

            public String getShipping_name() {
                return shipping_name;
            }

            public String getTracknum() {
                return tracknum;
            }

            public void setShipping(String shipping) {
                this.shipping = shipping;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setShipping_name(String shipping_name) {
                this.shipping_name = shipping_name;
            }

            public void setTracknum(String tracknum) {
                this.tracknum = tracknum;
            }
        }

        /**
         * Wraps a single String. DataBean.laber keeps these in whatever order the list had when it
         * was set.
         */
        public static class LaberBean {

            private String laber;

            public String getLaber() {
                return laber;
            }

            public void setLaber(String laber) {
                this.laber = laber;
            }
        }


    }
}
