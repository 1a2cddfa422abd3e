/*
 * Holds one page of message history as plain data: a list of message records plus a page count,
 * each read and written through a getter and setter with no checks or conversion. The bean keeps
 * the list reference it is given, and each ListBean is a flat record whose fields are set one at a
 * time. Nothing here fills them, so any field never set keeps the Java default: 0 for numbers, and
 * null for strings, objects and the list.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

/**
 * 历史
 */
public class HistoryMsgBean {

    /**
     * Stays null until setList is called. setList stores the caller's list itself, so later
     * additions to that list show through getList.
     */
    private List<ListBean> list;
    /**
     * Stored as given, defaulting to 0. Nothing ties it to the size of list, so an empty or null
     * list can sit beside any page count.
     */
    private int pages;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    /**
     * A message record of 21 independent fields. No setter reads or changes another field, so
     * related values such as CreateTime and timestamp can disagree.
     */
    public static class ListBean {
        private int ID;
        private int OpId;
        private String RoomId;
        private int FromUserId;
        private int ToUserID;
        /**
         * Kept as an unparsed String beside the long timestamp. Nothing here converts one into the
         * other or checks that they match.
         */
        private String CreateTime;
        private String MsgNo;
        private String Msg;
        private int MessageType;
        private int ReadStatus;
        /**
         * Typed as Object, so any value can be stored. Callers must check its runtime type before
         * casting.
         */
        private Object ReadTime;
        private int height;
        private int width;
        private String Orders;
        private String picurl;
        /**
         * A binary double, so decimal amounts are approximate: 0.1 * 3 yields 0.30000000000000004,
         * not 0.3. Round before displaying or comparing.
         */
        private double price;
        private int prid;
        private String productname;
        private String Coupon;
        private int shichang;
        private long timestamp;

        public String getCoupon() {
            return Coupon;
        }

        public void setCoupon(String coupon) {
            Coupon = coupon;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        public int getFromUserId() {
            return FromUserId;
        }

        public void setFromUserId(int fromUserId) {
            FromUserId = fromUserId;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        /**
         * Under the JavaBeans naming rule, getID exposes a property named "ID" rather than "iD",
         * because a name whose first two letters are capitals keeps its case.
         */
        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getMessageType() {
            return MessageType;
        }

        public void setMessageType(int messageType) {
            MessageType = messageType;
        }

        public String getMsg() {
            return Msg;
        }

        public void setMsg(String msg) {
            Msg = msg;
        }

        public String getMsgNo() {
            return MsgNo;
        }

        public void setMsgNo(String msgNo) {
            MsgNo = msgNo;
        }

        public int getOpId() {
            return OpId;
        }

        public void setOpId(int OpId) {
            // The parameter has the same name as the field, so this. is what makes the assignment
            // reach the field. A bare OpId = OpId would only reassign the parameter and leave the
            // field at 0.
            this.OpId = OpId;
        }

        public String getOrders() {
            return Orders;
        }

        public void setOrders(String orders) {
            Orders = orders;
        }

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

        public int getReadStatus() {
            return ReadStatus;
        }

        public void setReadStatus(int readStatus) {
            ReadStatus = readStatus;
        }

        public Object getReadTime() {
            return ReadTime;
        }

        public void setReadTime(Object readTime) {
            ReadTime = readTime;
        }

        public String getRoomId() {
            return RoomId;
        }

        public void setRoomId(String roomId) {
            RoomId = roomId;
        }

        public int getShichang() {
            return shichang;
        }

        public void setShichang(int shichang) {
            this.shichang = shichang;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public int getToUserID() {
            return ToUserID;
        }

        public void setToUserID(int toUserID) {
            ToUserID = toUserID;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }
}
