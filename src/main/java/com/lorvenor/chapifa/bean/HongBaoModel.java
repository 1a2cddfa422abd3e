/*
 * Carries a response code, an error message and a DataBean with a count and an approval flag, all
 * set and read directly through accessors with no logic between them.
 */
package com.lorvenor.chapifa.bean;

public class HongBaoModel {

    private int code;
    private String errmsg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int count;
        /**
         * Its getter is isHongbaoApprove, the JavaBeans form for a boolean; when never set it
         * reads false.
         */
        private boolean hongbaoApprove;

        public int getCount() {
            return count;
        }

        public boolean isHongbaoApprove() {
            return hongbaoApprove;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setHongbaoApprove(boolean hongbaoApprove) {
            this.hongbaoApprove = hongbaoApprove;
        }
    }
}
