/*
 * Wraps a response made of a numeric code, an error message and a DataBean payload; DataBean holds
 * a page count and a list of ListBean rows. All three levels are plain mutable holders. The code
 * and the payload are set independently, so a reader should check data, and then data.getList(),
 * for null before walking the rows.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

public class WithdrawalRecordModel {
    /**
     * Reads 0 until set; nothing here ties its value to whether errmsg or data is present.
     */
    private int code;

    private String errmsg;
    private DataBean data;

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
         * Stored apart from list, so its value need not match list.size().
         */
        private int pages;
        /**
         * Null until setList runs; the setter keeps the caller's reference rather than a copy.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public int getPages() {
            return pages;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public static class ListBean {
            private double allamount;
            private double amount;
            private String date;
            private int id;
            /**
             * state is an int and status a String, and each is set separately, so nothing keeps
             * them consistent with each other.
             */
            private int state;
            private String status;
            /**
             * A long, so it can hold values beyond int's limit of 2147483647; date is a separate
             * String and is not derived from it.
             */
            private long timeInt;
            private String title;
            /**
             * The only field with an initializer, so getRemark returns an empty string rather than
             * null for a new row; setRemark(null) still makes it null.
             */
            private String Remark="";
            private double costamount;

            public double getAllamount() {
                return allamount;
            }

            public double getAmount() {
                return amount;
            }

            public double getCostamount() {
                return costamount;
            }

            public String getDate() {
                return date;
            }

            public int getId() {
                return id;
            }

            public String getRemark() {
                return Remark;
            }

            public int getState() {
                return state;
            }

            public String getStatus() {
                return status;
            }

            public long getTimeInt() {
                return timeInt;
            }

            public String getTitle() {
                return title;
            }

            public void setAllamount(double allamount) {
                this.allamount = allamount;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public void setCostamount(double costamount) {
                this.costamount = costamount;
            }

            public void setDate(String date) {
                this.date = date;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * Assigns without this., which reaches the field only because the field is capitalized
             * and the parameter is not.
             */
            public void setRemark(String remark) {
                Remark = remark;
            }

            public void setState(int state) {
                this.state = state;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setTimeInt(long timeInt) {
                this.timeInt = timeInt;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
