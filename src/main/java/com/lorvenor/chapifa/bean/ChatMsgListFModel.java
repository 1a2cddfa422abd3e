/*
 * Wraps a page of chat list rows in a response envelope: an int code and an error text sit beside
 * a DataBean that holds a page count and a list of ListBean rows. ListBean has the same fields as
 * the row in ChatMsgListBean except isservice, and, like it, adds no logic beyond getters and
 * setters. Rows are made empty and filled by setters, or built from six display values through the
 * second constructor, which leaves every other field at its Java default. A row is reached by
 * getData().getList().get(i), and each link is null until set.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

public class ChatMsgListFModel {

    /**
     * Status value kept as set; nothing in this class interprets it.
     */
    private int code;
    /**
     * Null until setData is called, so reading getData().getList() needs a null check first.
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

    public static class DataBean {

        /**
         * Page count stored on its own, not computed from list.size().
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
         * Returns the stored list reference itself, so changes made through it affect this
         * DataBean; null before setList.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One chat list row with message, shop and user fields and no logic of its own.
         */
        public static class ListBean {

            private String CreateTime;
            private int FromUserId;
            private Object height;
            private int ID;
            /**
             * These booleans default to false, so isApply(), isDel() and isIsTop() return false
             * for a row where they were never set.
             */
            private boolean IsApply;
            private boolean IsDel;
            private boolean IsTop;
            private int MessageType;
            private String Msg;
            private int OpId;
            /**
             * Product fields are Object here, so callers must check the runtime type before
             * casting; null means never set.
             */
            private Object picurl;
            private Object price;
            private Object prid;
            private Object productname;
            private int ReadStatus;
            private Object ReadTime;
            private String RoomId;
            private int ShopId;
            private String ShopName;
            private String ShopNo;
            private int ToUserID;
            private Object width;
            private String head_url;
            private int msgid;
            private String nickname;
            /**
             * unreadcount is separate from UnReadStatus; setting one leaves the other unchanged.
             */
            private int unreadcount;
            private int unreadmsgid;
            private int user_id;
            private String user_name;

            /**
             * Leaves all fields at their defaults, for callers that fill the row through setters.
             */
            public ListBean() {
            }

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

            public boolean isApply() {
                return IsApply;
            }

            public void setApply(boolean IsApply) {
                this.IsApply = IsApply;
            }

            /**
             * Named isDel and setDel, the same names ChatMsgListBean's row uses, so calling code
             * reads the same on either class.
             */
            public boolean isDel() {
                return IsDel;
            }

            public void setDel(boolean IsDel) {
                this.IsDel = IsDel;
            }

            public boolean isIsTop() {
                return IsTop;
            }

            public void setIsTop(boolean IsTop) {
                this.IsTop = IsTop;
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

            public Object getPicurl() {
                return picurl;
            }

            public void setPicurl(Object Picurl) {
                this.picurl = Picurl;
            }

            public Object getPrice() {
                return price;
            }

            public void setPrice(Object Price) {
                this.price = Price;
            }

            public Object getPrid() {
                return prid;
            }

            public void setPrid(Object Prid) {
                this.prid = Prid;
            }

            public Object getProductname() {
                return productname;
            }

            public void setProductname(Object Productname) {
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

            public int getShopId() {
                return ShopId;
            }

            public void setShopId(int ShopId) {
                this.ShopId = ShopId;
            }

            public String getShopName() {
                return ShopName;
            }

            public void setShopName(String ShopName) {
                this.ShopName = ShopName;
            }

            public String getShopNo() {
                return ShopNo;
            }

            public void setShopNo(String ShopNo) {
                this.ShopNo = ShopNo;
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

            public String getHead_url() {
                return head_url;
            }

            public void setHead_url(String head_url) {
                this.head_url = head_url;
            }

            public int getMsgid() {
                return msgid;
            }

            public void setMsgid(int msgid) {
                this.msgid = msgid;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getUnreadcount() {
                return unreadcount;
            }

            public void setUnreadcount(int unreadcount) {
                this.unreadcount = unreadcount;
            }

            public int getUnreadmsgid() {
                return unreadmsgid;
            }

            public void setUnreadmsgid(int unreadmsgid) {
                this.unreadmsgid = unreadmsgid;
            }

            public int getUser_id() {
                return user_id;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public String getUser_name() {
                return user_name;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            /**
             * Declared after the accessors; where a field is declared does not change its default,
             * so Fid and UnReadStatus read 0 until set.
             */
            private int Fid;
            /**
             * Declared long, so values beyond the int range are kept whole; 0 when unset.
             */
            private long timestamp;           //时间戳
            private int UnReadStatus;         //未读数量


            public int getFid() {
                return Fid;
            }

            public void setFid(int Fid) {
                this.Fid = Fid;
            }

            public long getTimestamp() {
                return timestamp;
            }

            public void setTimestamp(long timestamp) {
                this.timestamp = timestamp;
            }

            public int getUnReadStatus() {
                return UnReadStatus;
            }

            public void setUnReadStatus(int UnReadStatus) {
                this.UnReadStatus = UnReadStatus;
            }

            /**
             * Fills only six fields, the same ones ChatMsgListBean's constructor fills; for
             * example new ListBean(name, url, "ok", 5, 2000L, 2) gives getUnReadStatus() 5 and
             * getMessageType() 2, while getShopId() stays 0.
             */
            public ListBean(String nickname, String head_url, String msg, int unReadStatus, long timestamp, int messageType) {
                this.nickname = nickname;
                this.head_url = head_url;
                this.Msg = msg;
                this.UnReadStatus = unReadStatus;
                this.timestamp = timestamp;
                this.MessageType = messageType;
            }
        }
    }
}
