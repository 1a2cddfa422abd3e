/*
 * Pairs an int socketType with a ChatBean whose fields hold a name, fromuserid, msgcontent,
 * messagetype, roomid, a timeStamp string, a nested DataBean and a LiveGoodsBean product. The
 * two-argument constructor fills both outer fields at once. Nothing validates any field, so each
 * may be absent.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;

public class LiveChatBean implements Serializable {

    private ChatBean chat;
    private int socketType;

    /**
     * Leaves socketType at 0 and chat null until the setters run.
     */
    public LiveChatBean() {
    }

    /**
     * Takes socketType first, then chat, the reverse of the field order; swapping them does not
     * compile because the types differ.
     */
    public LiveChatBean(int socketType, ChatBean chat) {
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

    public static class ChatBean implements Serializable {

        private String name;
        private String fromuserid;
        private String msgcontent;
        private int messagetype;
        private int roomid;
        /**
         * Held as a String, so this class does no time arithmetic and no format check.
         */
        private String timeStamp;
        private DataBean data;
        private LiveGoodsBean product;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFromuserid() {
            return fromuserid;
        }

        public void setFromuserid(String fromuserid) {
            this.fromuserid = fromuserid;
        }

        public String getMsgcontent() {
            return msgcontent;
        }

        public void setMsgcontent(String msgcontent) {
            this.msgcontent = msgcontent;
        }

        public int getMessagetype() {
            return messagetype;
        }

        public void setMessagetype(int messagetype) {
            this.messagetype = messagetype;
        }

        public int getRoomid() {
            return roomid;
        }

        public void setRoomid(int roomid) {
            this.roomid = roomid;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

        public LiveGoodsBean getProduct() {
            return product;
        }

        public void setProduct(LiveGoodsBean product) {
            this.product = product;
        }

        /**
         * Declares no members, so an instance carries exactly what it inherits from CreatRoomBean.
         */
        public static class DataBean extends CreatRoomBean {
        }
    }
}
