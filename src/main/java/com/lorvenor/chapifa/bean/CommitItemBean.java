/*
 * Models one page of comment results: a page count, a list of ListBean rows and a loosely typed
 * data slot, with plain get and set pairs and no logic. ListBean repeats many comment fields of
 * CommentDetailsBean but types several of them as Object, so they hold whatever value the filling
 * code supplies. Callers read the list, then check or cast the Object fields before using them.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

public class CommitItemBean {

    /**
     * data is typed Object, so it may hold any value or null; a reader must test its runtime type
     * with instanceof before casting, or a ClassCastException follows.
     */
    private Object data;
    /**
     * pages is 0 until set, and nothing here relates it to the size of list.
     */
    private int pages;
    /**
     * list stays null until setList is called, so looping over getList() on an unset page without
     * a null check throws NullPointerException.
     */
    private List<ListBean> list;

    public Object getData() {
        return data;
    }

    public int getPages() {
        return pages;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    /**
     * The list reference itself is stored, not copied, so later changes made to that list through
     * another reference show up here too.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Because ListBean is static, it needs no enclosing CommitItemBean instance and can be built
     * on its own.
     */
    public static class ListBean {

        private int status;
        private String addtime;
        /**
         * content_serv and the other Object fields below share their names with String or int
         * fields in CommentDetailsBean; for example, shopid is an int there but Object here, so
         * copying a value across needs an explicit cast or conversion.
         */
        private Object content_serv;
        private String content_reply;
        private String head_url;
        private Object shopid;
        private int anony;
        private int parent_id;
        private Object content_sec_time;
        private int id;
        private String nickname;
        /**
         * The field is named alllike, not alllikecount as in CommentDetailsBean, so the two
         * classes do not share this property name.
         */
        private int alllike;
        private Object content_sec_pic;
        private int likecount;
        private Object reply;
        private Object content_sec;
        private Object reply_time;
        private String content_goods;
        private Object reply_sec;
        private Object addtime_reply;
        /**
         * uid is an int here but a String in CommentItem, so the same identifier needs conversion
         * between the two classes.
         */
        private int uid;
        /**
         * user_name and nickname are separate Strings, and neither is filled from the other.
         */
        private String user_name;
        /**
         * commentsid is kept apart from id; both default to 0, and the class does not keep them
         * equal.
         */
        private int commentsid;
        private Object reply_sec_time;
        private Object pic;

        public int getStatus() {
            return status;
        }

        public String getAddtime() {
            return addtime;
        }

        public Object getContent_serv() {
            return content_serv;
        }

        public String getContent_reply() {
            return content_reply;
        }

        public String getHead_url() {
            return head_url;
        }

        public Object getShopid() {
            return shopid;
        }

        public int getAnony() {
            return anony;
        }

        public int getParent_id() {
            return parent_id;
        }

        public Object getContent_sec_time() {
            return content_sec_time;
        }

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public int getAlllike() {
            return alllike;
        }

        public Object getContent_sec_pic() {
            return content_sec_pic;
        }

        public int getLikecount() {
            return likecount;
        }

        public Object getReply() {
            return reply;
        }

        public Object getContent_sec() {
            return content_sec;
        }

        public Object getReply_time() {
            return reply_time;
        }

        public String getContent_goods() {
            return content_goods;
        }

        public Object getReply_sec() {
            return reply_sec;
        }

        public Object getAddtime_reply() {
            return addtime_reply;
        }

        public int getUid() {
            return uid;
        }

        public String getUser_name() {
            return user_name;
        }

        public int getCommentsid() {
            return commentsid;
        }

        public Object getReply_sec_time() {
            return reply_sec_time;
        }

        public Object getPic() {
            return pic;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public void setContent_serv(Object content_serv) {
            this.content_serv = content_serv;
        }

        public void setContent_reply(String content_reply) {
            this.content_reply = content_reply;
        }

        public void setHead_url(String head_url) {
            this.head_url = head_url;
        }

        public void setShopid(Object shopid) {
            this.shopid = shopid;
        }

        public void setAnony(int anony) {
            this.anony = anony;
        }

        public void setParent_id(int parent_id) {
            this.parent_id = parent_id;
        }

        public void setContent_sec_time(Object content_sec_time) {
            this.content_sec_time = content_sec_time;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setAlllike(int alllike) {
            this.alllike = alllike;
        }

        public void setContent_sec_pic(Object content_sec_pic) {
            this.content_sec_pic = content_sec_pic;
        }

        public void setLikecount(int likecount) {
            this.likecount = likecount;
        }

        public void setReply(Object reply) {
            this.reply = reply;
        }

        public void setContent_sec(Object content_sec) {
            this.content_sec = content_sec;
        }

        public void setReply_time(Object reply_time) {
            this.reply_time = reply_time;
        }

        public void setContent_goods(String content_goods) {
            this.content_goods = content_goods;
        }

        public void setReply_sec(Object reply_sec) {
            this.reply_sec = reply_sec;
        }

        public void setAddtime_reply(Object addtime_reply) {
            this.addtime_reply = addtime_reply;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public void setCommentsid(int commentsid) {
            this.commentsid = commentsid;
        }

        public void setReply_sec_time(Object reply_sec_time) {
            this.reply_sec_time = reply_sec_time;
        }

        public void setPic(Object pic) {
            this.pic = pic;
        }
    }
}
