/*
 * Holds the same three-level shape as the other list models: code, errmsg and a DataBean that
 * carries pages, an untyped data value and a list of ListBean rows. Each ListBean has two user
 * ids, names and a head_url string. Accessors store and return references unchanged, and none of
 * these classes implements Serializable.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

public class BlackListModel {

    private int code;
    /**
     * Null until setData runs; check it before calling getList or getPages on it.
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
     * Static nested, so it can be created and filled without a BlackListModel instance.
     */
    public static class DataBean {

        /**
         * Typed Object; callers must check its runtime type before casting.
         */
        private Object data;
        /**
         * The list is kept by reference, so edits through getList() change this bean's contents.
         */
        private List<ListBean> list;
        private int pages;

        public Object getData() {
            return data;
        }

        public List<ListBean> getList() {
            return list;
        }

        public int getPages() {
            return pages;
        }

        public void setData(Object data) {
            this.data = data;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        /**
         * One row; the int fields default to 0 and the strings to null until set.
         */
        public static class ListBean {

            /**
             * frienduserid and userid are separate ints, and this class ties no rule between them.
             */
            private int frienduserid;
            private String head_url;
            private int id;
            private String nickname;
            private String real_name;
            /**
             * Capitalised field behind getRow and setRow.
             */
            private int Row;
            private String user_name;
            private int userid;

            public int getFrienduserid() {
                return frienduserid;
            }

            public String getHead_url() {
                return head_url;
            }

            public int getId() {
                return id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getReal_name() {
                return real_name;
            }

            public int getRow() {
                return Row;
            }

            public String getUser_name() {
                return user_name;
            }

            public int getUserid() {
                return userid;
            }

            public void setFrienduserid(int frienduserid) {
                this.frienduserid = frienduserid;
            }

            public void setHead_url(String head_url) {
                this.head_url = head_url;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }

            /**
             * Lowercase parameter row is assigned to the capitalised field Row.
             */
            public void setRow(int row) {
                this.Row = row;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public void setUserid(int userid) {
                this.userid = userid;
            }
        }
    }
}
