/*
 * Groups chat list data in two shapes at once: top-level pages and list fields holding ListBean
 * rows, and a separate data field holding a DataBean of display values such as title, logo and
 * url. The three top-level fields are independent, and setting one never fills another. ListBean
 * rows carry message, user and shop fields and are either built empty and filled by setters or
 * built from six values through the short constructor. Every member is plain storage, so unset
 * ints and longs read 0, booleans false and references null.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

public class ChatMsgListBean {

    /**
     * Stored on its own, not computed from list.size(), so the two can disagree unless the caller
     * keeps them in step.
     */
    private int pages;
    private List<ListBean> list;
    /**
     * Kept apart from pages and list; a result may have data set while list stays null, or the
     * reverse.
     */
    private DataBean data;
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    /**
     * Returns the stored list reference itself, so changes made through it show up in this object;
     * null until setList is called.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One row of the list; the empty constructor relies on setters, while the six-argument one
     * fills only a display subset.
     */
    public static class ListBean {

        private String CreateTime;
        private int FromUserId;
        private Object height;
        private int ID;
        /**
         * Boolean fields default to false, so isApply(), isDel() and isIsTop() return false for a
         * row where they were never set.
         */
        private boolean IsApply;
        private boolean IsDel;
        private boolean IsTop;
        private int MessageType;
        private String Msg;
        private int OpId;
        /**
         * These four product fields are Object here, unlike ChatListMsgModel's row where picurl is
         * a String and price a double; callers must check the type before casting.
         */
        private Object picurl;
        private Object price;
        private Object prid;
        private Object productname;
        private int ReadStatus;
        private Object ReadTime;
        private String RoomId;
        private int ToUserID;
        private Object width;
        private String head_url;
        private String nickname;
        private int ShopId;
        private String ShopName;
        private String ShopNo;
        /**
         * unreadcount is a separate field from UnReadStatus; setting one leaves the other
         * unchanged.
         */
        private int unreadcount;
        private int unreadmsgid;
        private int user_id;
        private String user_name;

        private int Fid;
        /**
         * Declared long, so values beyond the int range are kept whole; 0 when unset.
         */
        private long timestamp;           //时间戳
        private int UnReadStatus;         //未读数量
        private int isservice;
        private int msgid;



        public boolean isDel() {
            return IsDel;
        }

        public void setDel(boolean del) {
            IsDel = del;
        }

        public int getIsservice() {
            return isservice;
        }

        public void setIsservice(int isservice) {
            this.isservice = isservice;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getMsgid() {
            return msgid;
        }

        public void setMsgid(int msgid) {
            this.msgid = msgid;
        }

        public int getFid() {
            return Fid;
        }

        public void setFid(int fid) {
            Fid = fid;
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

        public String getShopNo() {
            return ShopNo;
        }

        public void setShopNo(String shopNo) {
            ShopNo = shopNo;
        }

        /**
         * Fills only nickname, head_url, Msg, UnReadStatus, timestamp and MessageType, and every
         * other field keeps its default. For example new ListBean(name, url, "hi", 3, 1000L, 1)
         * gives getUnReadStatus() 3, but getUnreadcount() 0 and getRoomId() null.
         */
        public ListBean(String nickname, String head_url, String msg, int unReadStatus,long timestamp,int messageType) {
            this.nickname = nickname;
            this.head_url = head_url;
            // No this. is needed because Java names are case-sensitive, so the parameter msg does
            // not hide the field Msg.
            Msg = msg;
            this.UnReadStatus = unReadStatus;
            this.timestamp = timestamp;
            MessageType = messageType;
        }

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

        /**
         * Returns the raw Object as stored, with no conversion to String.
         */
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
    }

    /**
     * Display values kept beside the list; none of its fields is linked to any ListBean row.
     */
    public static class DataBean {

        private String addtime;
        private boolean isshow;
        private String logo;
        private String name;
        /**
         * readstatus is a String here, while ListBean keeps ReadStatus as an int, so comparing the
         * two needs a conversion.
         */
        private String readstatus;
        private String title;
        private String url;

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        /**
         * Returns false when setIsshow was never called, since a boolean field defaults to false.
         */
        public boolean isIsshow() {
            return isshow;
        }

        public void setIsshow(boolean isshow) {
            this.isshow = isshow;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getReadstatus() {
            return readstatus;
        }

        public void setReadstatus(String readstatus) {
            this.readstatus = readstatus;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
