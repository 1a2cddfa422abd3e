/*
 * Models a response of code, errmsg and a DataBean that extends WxUserDataModel.DataBean. The
 * DataBean holds every inherited field plus two of its own, currentUser and unReadCount.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;

public class UserDataModel implements Serializable {

    private int code;
    private DataBean data;
    private String errmsg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public static class DataBean extends WxUserDataModel.DataBean {

        /**
         * False until set; the getter follows the boolean is-prefix form, isCurrentUser.
         */
        private boolean currentUser;
        /**
         * The unread count is an int, 0 when never set, with no check against negative values.
         */
        private int unReadCount;

        public boolean isCurrentUser() {
            return currentUser;
        }

        public void setCurrentUser(boolean currentUser) {
            this.currentUser = currentUser;
        }

        public int getUnReadCount() {
            return unReadCount;
        }

        public void setUnReadCount(int unReadCount) {
            this.unReadCount = unReadCount;
        }

    }
}
