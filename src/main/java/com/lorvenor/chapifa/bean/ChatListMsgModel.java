/*
 * Holds a response envelope for a page of chat messages: an int code and an error text sit beside
 * a DataBean, which carries a page count and a list of ListBean message records. Every method here
 * only stores a value through a setter or returns it through a getter, with no checks or
 * conversions, so unset ints read as 0 and unset references as null. Callers reach one message by
 * getData().getList().get(i), and each link in that chain is null until its setter is called.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

public class ChatListMsgModel {

    /**
     * Status value kept exactly as set; nothing in this class reads it, so what it means is
     * decided by callers.
     */
    private int code;
    private DataBean data;
    /**
     * Error text stored beside code; it stays null unless setErrmsg is called.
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

    public static class DataBean {

        /**
         * Page count stored on its own, not derived from list.size(); 0 when unset, which looks
         * the same as an explicit zero.
         */
        private int pages;
        private List<ListBean> list;

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        /**
         * Returns the stored list reference itself, so adding or removing items through it changes
         * this DataBean; it is null before setList is called.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One message record. Its product fields picurl, price, prid and productname have concrete
         * types here, whereas the ListBean in ChatMsgListFModel declares the same names as Object.
         */
        public static class ListBean {

            private String CreateTime;
            private int FromUserId;
            private int ID;
            private int MessageType;
            private String Msg;
            private int OpId;
            private String picurl;
            /**
             * A double holds a binary floating value, so 0.1 + 0.2 gives 0.30000000000000004; keep
             * this in mind if prices are added up.
             */
            private double price;
            private int prid;
            private String productname;
            private int ReadStatus;
            private String RoomId;
            /**
             * Declared long, so values above 2147483647 fit without overflow; it reads 0 when
             * unset.
             */
            private long timestamp;
            private int ToUserID;
            private Object height;             //图片的高度
            private Object width;               //图片的宽度
            /**
             * Typed as Object like height and width, so a reader must check its runtime type
             * before casting; null means it was never set.
             */
            private Object ReadTime;

            public String getCreateTime() {
                return CreateTime;
            }

            public void setCreateTime(String CreateTime) {
                this.CreateTime = CreateTime;
            }

            public int getFromUserId() {
                return FromUserId;
            }

            public void setFromUserId(int FromUserId) {
                this.FromUserId = FromUserId;
            }

            /**
             * Returns the raw Object with no conversion, so an Integer 480 given to setHeight
             * comes back as that same Integer.
             */
            public Object getHeight() {
                return height;
            }

            public void setHeight(Object Height) {
                this.height = Height;
            }

            public int getID() {
                return ID;
            }

            public void setID(int ID) {
                this.ID = ID;
            }

            public int getMessageType() {
                return MessageType;
            }

            public void setMessageType(int MessageType) {
                this.MessageType = MessageType;
            }

            public String getMsg() {
                return Msg;
            }

            public void setMsg(String Msg) {
                this.Msg = Msg;
            }

            public int getOpId() {
                return OpId;
            }

            public void setOpId(int OpId) {
                this.OpId = OpId;
            }

            public String getPicurl() {
                return picurl;
            }

            public void setPicurl(String Picurl) {
                this.picurl = Picurl;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double Price) {
                this.price = Price;
            }

            public int getPrid() {
                return prid;
            }

            public void setPrid(int Prid) {
                this.prid = Prid;
            }

            public String getProductname() {
                return productname;
            }

            public void setProductname(String Productname) {
                this.productname = Productname;
            }

            public int getReadStatus() {
                return ReadStatus;
            }

            public void setReadStatus(int ReadStatus) {
                this.ReadStatus = ReadStatus;
            }

            public Object getReadTime() {
                return ReadTime;
            }

            public void setReadTime(Object ReadTime) {
                this.ReadTime = ReadTime;
            }

            public String getRoomId() {
                return RoomId;
            }

            public void setRoomId(String RoomId) {
                this.RoomId = RoomId;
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

            public void setToUserID(int ToUserID) {
                this.ToUserID = ToUserID;
            }

            public Object getWidth() {
                return width;
            }

            public void setWidth(Object Width) {
                this.width = Width;
            }
        }
    }
}
