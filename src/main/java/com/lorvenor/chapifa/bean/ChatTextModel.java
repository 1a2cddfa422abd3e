/*
 * Describes one row of a chat list: an int socketType paired with a ChatBean that carries the
 * message itself, its recipient and sender ids, content, type and optional parts such as a product
 * link, a coupon or an order. ChatBean offers several constructors, each filling only some fields;
 * every field left out keeps its default of 0, false or null, so readers must check the optional
 * parts for null. ChatNeedBean and OrdersBean sit beside ChatBean as separate nested types, and
 * ChatBean refers to OrdersBean by its qualified name.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;

public class ChatTextModel implements Serializable {

    /**
     * null until set, either by the two-argument constructor or setChat; the no-argument
     * constructor leaves it null and socketType at 0.
     */
    private ChatBean chat;
    private int socketType;

    /** Local row types of the chat list; the server's message types are 0-11, 997 and 998. */
    public static final int MSG_TYPE_TIME = 100;
    /**
     * All five constants are compile-time ints with distinct values, so they can serve together as
     * case labels in one switch statement.
     */
    public static final int MSG_TYPE_LIANJIE = 101;
    public static final int MSG_TYPE_COUPON = 102;
    public static final int MSG_TYPE_HELP = 103;
    public static final int MSG_TYPE_HELP_CONTENT = 104;

    /**
     * Leaves socketType at 0 and chat null; both are then filled only through the setters.
     */
    public ChatTextModel() {
    }

    /**
     * Takes socketType first and the ChatBean second, the reverse of the field order; the given
     * ChatBean is stored by reference, so later changes to it show through getChat.
     */
    public ChatTextModel(int socketType, ChatBean chat) {
        this.socketType = socketType;
        this.chat = chat;
    }

    public ChatBean getChat() {
        return chat;
    }

    public void setChat(ChatBean chat) {
        this.chat = chat;
    }

    public int getSocketType() {
        return socketType;
    }

    public void setSocketType(int socketType) {
        this.socketType = socketType;
    }

    /**
     * Static nested, so it can be created without a ChatTextModel; every field is private and
     * reached only through its accessors.
     */
    public static class ChatBean implements Serializable {

        private String MsgNo;
        /**
         * timeStamp and readstatus are set only through their setters; no constructor touches
         * them.
         */
        private String timeStamp;
        /**
         * messagetype is set by every constructor except the no-argument one.
         */
        private int messagetype;
        private String msgcontent;
        private int readstatus;
        /**
         * The field and its type share the name Msg; Java keeps type and variable names apart, so
         * this compiles, and in setMsg the parameter Msg shadows the field, which is why this.Msg
         * is needed to assign it.
         */
        private Msg Msg;
        /**
         * sendType and upImg are booleans exposed as isSendType and isUpImg; both start false and
         * no constructor sets sendType.
         */
        private boolean sendType;
        private ProlinkBean prolink;
        private int shichang;
        private String helpListTitle;
        private CouponBean coupon;
        /**
         * height and width are ints that start at 0; no constructor sets them, so only setHeight
         * and setWidth change them.
         */
        private int height;
        /**
         * OrdersBean is nested in ChatTextModel, not in ChatBean, hence the qualified type name.
         */
        private ChatTextModel.OrdersBean orders;
        private boolean upImg;
        private int width;
        private String fromuserid;
        private int img_type;
        /**
         * progress is an int set only by setProgress; it starts at 0.
         */
        private int progress;
        private String touserid;
        private String name;

        /**
         * Leaves every field at its default; all values then come only from the setters.
         */
        public ChatBean() {
        }

        /**
         * Sets only content and type; recipient, sender and name stay null.
         */
        public ChatBean(String msgcontent, int messagetype) {
            this.msgcontent = msgcontent;
            this.messagetype = messagetype;
        }

        /**
         * Sets recipient, sender, type and MsgNo but no content, so getMsgcontent returns null for
         * a message built this way.
         */
        public ChatBean(String touserid, String fromuserid, int messagetype, String MsgNo) {
            this.touserid = touserid;
            this.fromuserid = fromuserid;
            this.messagetype = messagetype;
            this.MsgNo = MsgNo;
        }

        /**
         * Base constructor for named messages, taking the recipient id before the sender id as
         * every constructor here does; the two longer overloads below call it through this(...)
         * before setting their extra fields.
         */
        public ChatBean(String touserid, String fromuserid, String msgcontent, int messagetype, String name) {
            this.touserid = touserid;
            this.fromuserid = fromuserid;
            this.msgcontent = msgcontent;
            this.messagetype = messagetype;
            this.name = name;
        }

        /**
         * Adds shichang on top of the five-argument constructor; img_type and upImg stay 0 and
         * false.
         */
        public ChatBean(String touserid, String fromuserid, String msgcontent, int messagetype, String name,
                        int shichang) {
            this(touserid, fromuserid, msgcontent, messagetype, name);
            this.shichang = shichang;
        }

        /**
         * Adds img_type and upImg after the five-argument constructor; shichang stays 0 here.
         */
        public ChatBean(String touserid, String fromuserid, String msgcontent, int messagetype, String name,
                        int img_type, boolean upImg) {
            this(touserid, fromuserid, msgcontent, messagetype, name);
            this.img_type = img_type;
            this.upImg = upImg;
        }

        /**
         * Sets its fields directly rather than chaining, so name stays null; prolink is stored by
         * reference.
         */
        public ChatBean(String touserid, String fromuserid, String msgcontent, int messagetype,
                        ProlinkBean prolink) {
            this.touserid = touserid;
            this.fromuserid = fromuserid;
            this.msgcontent = msgcontent;
            this.messagetype = messagetype;
            this.prolink = prolink;
        }

        public String getMsgNo() {
            return MsgNo;
        }

        public void setMsgNo(String MsgNo) {
            this.MsgNo = MsgNo;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }

        public int getMessagetype() {
            return messagetype;
        }

        public void setMessagetype(int messagetype) {
            this.messagetype = messagetype;
        }

        public String getMsgcontent() {
            return msgcontent;
        }

        public void setMsgcontent(String msgcontent) {
            this.msgcontent = msgcontent;
        }

        public int getReadstatus() {
            return readstatus;
        }

        public void setReadstatus(int readstatus) {
            this.readstatus = readstatus;
        }

        public Msg getMsg() {
            return Msg;
        }

        public void setMsg(Msg Msg) {
            this.Msg = Msg;
        }

        public boolean isSendType() {
            return sendType;
        }

        public void setSendType(boolean sendType) {
            this.sendType = sendType;
        }

        public ProlinkBean getProlink() {
            return prolink;
        }

        public void setProlink(ProlinkBean prolink) {
            this.prolink = prolink;
        }

        public int getShichang() {
            return shichang;
        }

        public void setShichang(int shichang) {
            this.shichang = shichang;
        }

        public String getHelpListTitle() {
            return helpListTitle;
        }

        public void setHelpListTitle(String helpListTitle) {
            this.helpListTitle = helpListTitle;
        }

        public CouponBean getCoupon() {
            return coupon;
        }

        public void setCoupon(CouponBean coupon) {
            this.coupon = coupon;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public ChatTextModel.OrdersBean getOrders() {
            return orders;
        }

        public void setOrders(ChatTextModel.OrdersBean orders) {
            this.orders = orders;
        }

        public boolean isUpImg() {
            return upImg;
        }

        public void setUpImg(boolean upImg) {
            this.upImg = upImg;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public String getFromuserid() {
            return fromuserid;
        }

        public void setFromuserid(String fromuserid) {
            this.fromuserid = fromuserid;
        }

        public int getImg_type() {
            return img_type;
        }

        public void setImg_type(int img_type) {
            this.img_type = img_type;
        }

        public int getProgress() {
            return progress;
        }

        public void setProgress(int progress) {
            this.progress = progress;
        }

        public String getTouserid() {
            return touserid;
        }

        public void setTouserid(String touserid) {
            this.touserid = touserid;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Nested inside ChatBean, so its full name is ChatTextModel.ChatBean.CouponBean; isIsused
         * follows the bean naming rule for a boolean property named isused.
         */
        public static class CouponBean implements Serializable {

            private double orderamount;
            private double price;
            private boolean isused;
            private int couponid;
            private String endtime;

            public double getOrderamount() {
                return orderamount;
            }

            public void setOrderamount(double orderamount) {
                this.orderamount = orderamount;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public boolean isIsused() {
                return isused;
            }

            public void setIsused(boolean isused) {
                this.isused = isused;
            }

            public int getCouponid() {
                return couponid;
            }

            public void setCouponid(int couponid) {
                this.couponid = couponid;
            }

            public String getEndtime() {
                return endtime;
            }

            public void setEndtime(String endtime) {
                this.endtime = endtime;
            }

        }

        /**
         * Adds nothing to MsgModel; it serves as the type of ChatBean's Msg field.
         */
        public static class Msg extends MsgModel {
        }

        /**
         * Holds a linked product's picture string, double price, int prid and name; ChatBean gets
         * one only through the prolink constructor or setProlink.
         */
        public static class ProlinkBean implements Serializable {

            private String picurl;
            private double price;
            private int prid;
            private String productname;

            public String getPicurl() {
                return picurl;
            }

            public void setPicurl(String picurl) {
                this.picurl = picurl;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public int getPrid() {
                return prid;
            }

            public void setPrid(int prid) {
                this.prid = prid;
            }

            public String getProductname() {
                return productname;
            }

            public void setProductname(String productname) {
                this.productname = productname;
            }

        }
    }

    /**
     * Pairs an int needType with a title; the two-argument constructor takes needType first, the
     * reverse of the field order.
     */
    public static class ChatNeedBean implements Serializable {

        private String title;
        private int needType;

        public ChatNeedBean() {
        }

        public ChatNeedBean(int needType, String title) {
            this.needType = needType;
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getNeedType() {
            return needType;
        }

        public void setNeedType(int needType) {
            this.needType = needType;
        }

    }

    /**
     * Holds one order's details; price and status are Strings here, unlike the double prices
     * elsewhere in this file, while ordernum and orderid are ints defaulting to 0.
     */
    public static class OrdersBean implements Serializable {

        private String addtime;
        private int ordernum;
        private String price;
        private String product_attr;
        private String product_img;
        private String productname;
        private String ShopName;
        private String status;
        private int orderid;

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public int getOrdernum() {
            return ordernum;
        }

        public void setOrdernum(int ordernum) {
            this.ordernum = ordernum;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getProduct_attr() {
            return product_attr;
        }

        public void setProduct_attr(String product_attr) {
            this.product_attr = product_attr;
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

        public String getShopName() {
            return ShopName;
        }

        public void setShopName(String ShopName) {
            this.ShopName = ShopName;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getOrderid() {
            return orderid;
        }

        public void setOrderid(int orderid) {
            this.orderid = orderid;
        }

    }
}
