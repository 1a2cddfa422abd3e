/*
 * Wraps a message-history response: a numeric code and an error text sit beside a DataBean, which
 * carries the list of message records and a page count. Values are reached in the order getData,
 * then getList, then each ListBean, and none of these classes validates or derives anything.
 * DataBean and its ListBean have the same list-and-pages shape as HistoryMsgBean. They are
 * separate types with no shared parent, so moving records between them means copying field by
 * field.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

public class HistoryMsgModel {

    /**
     * Defaults to 0 when never set. This class does not define which values mean success, so
     * callers make that comparison themselves.
     */
    private int code;
    /**
     * Held independently of code. Nothing clears or fills it when code changes.
     */
    private String errmsg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    /**
     * Returns null until setData is called, so a chain such as getData().getList() needs a null
     * check first.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<ListBean> list;
        private int pages;

        /**
         * Returns the held reference, not a copy. It is null until setList is called, and may be
         * an empty list while pages is still set to any value.
         */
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
         * Carries 20 of the 21 fields of HistoryMsgBean.ListBean under the same names and types;
         * only Orders is absent here.
         */
        public static class ListBean {

            private int ID;
            private int OpId;
            private int shichang;
            private String RoomId;
            private int FromUserId;
            private int ToUserID;
            private String CreateTime;
            private String MsgNo;
            private String Msg;
            private int MessageType;
            /**
             * A long kept beside the String CreateTime. The two are stored separately and no
             * setter keeps them in step.
             */
            private long timestamp;
            private int ReadStatus;
            /**
             * Declared as Object, so any value may be assigned. Check its runtime type before
             * casting.
             */
            private Object ReadTime;
            private int height;
            private int width;
            private String picurl;
            private String productname;
            /**
             * A double, so decimal prices are approximate: 0.1 * 3 gives 0.30000000000000004.
             * Round before display or comparison.
             */
            private double price;
            private int prid;
            private String Coupon;

            public String getCoupon() {
                return Coupon;
            }

            public void setCoupon(String coupon) {
                Coupon = coupon;
            }

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public int getOpId() {
                return OpId;
            }

            public void setOpId(int opId) {
                // The parameter here is opId, differing in case from the field, so the bare
                // assignment reaches the field. setReadTime below needs this. because its
                // parameter matches the field name.
                OpId = opId;
            }

            public String getRoomId() {
                return RoomId;
            }

            public void setRoomId(String roomId) {
                RoomId = roomId;
            }

            public int getFromUserId() {
                return FromUserId;
            }

            public void setFromUserId(int fromUserId) {
                FromUserId = fromUserId;
            }

            public int getToUserID() {
                return ToUserID;
            }

            public void setToUserID(int toUserID) {
                ToUserID = toUserID;
            }

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String createTime) {
                CreateTime = createTime;
            }

            public String getMsgNo() {
                return MsgNo;
            }

            public void setMsgNo(String msgNo) {
                MsgNo = msgNo;
            }

            public String getMsg() {
                return Msg;
            }

            public void setMsg(String msg) {
                Msg = msg;
            }

            public int getMessageType() {
                return MessageType;
            }

            public void setMessageType(int messageType) {
                MessageType = messageType;
            }

            public long getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(long timestamp) {
                this.timestamp = timestamp;
            }

            public int getShichang() {
                return shichang;
            }

            public void setShichang(int shichang) {
                this.shichang = shichang;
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

            public void setReadTime(Object ReadTime) {
                // The parameter shadows the field, so this. is required. Without it the parameter
                // would be assigned to itself and the field would stay null.
                this.ReadTime = ReadTime;
            }

            public int getHeight() {
                return height;
            }

            public void setHeight(int height) {
                this.height = height;
            }

            public int getWidth() {
                return width;
            }

            public void setWidth(int width) {
                this.width = width;
            }

            public String getPicurl() {
                return picurl;
            }

            public void setPicurl(String picurl) {
                this.picurl = picurl;
            }

            public String getProductname() {
                return productname;
            }

            public void setProductname(String productname) {
                this.productname = productname;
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
        }
    }
}
