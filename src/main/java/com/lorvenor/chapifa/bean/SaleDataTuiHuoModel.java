/*
 * Wraps one DataBean with an int code and an errmsg string, all through plain getters and setters
 * with no checks. DataBean mixes Strings and ints with two Object-typed fields, so readers of
 * addtime and zoneid must test the runtime type before use. Unset references read null and unset
 * ints read 0.
 */
package com.lorvenor.chapifa.bean;

public class SaleDataTuiHuoModel {

    private int code;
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
     * Static nested, so it is created as new SaleDataTuiHuoModel.DataBean() and may exist without
     * any outer model holding it.
     */
    public static class DataBean {

        private String address;
        /**
         * Typed Object rather than String, so it may hold a value of any type, or null. Callers
         * should not assume it matches the String time fields used elsewhere.
         */
        private Object addtime;
        private String areaname;
        private String consignee;
        /**
         * The int ids start at 0, so an absent id and a real 0 look the same to callers.
         */
        private int id;
        private String remark;
        private int shopid;
        private String tel;
        private String title;
        private int userid;
        /**
         * Object like addtime, and getZoneid() hands back whatever was stored, including null.
         */
        private Object zoneid;

        public String getAddress() {
            return address;
        }

        public Object getAddtime() {
            return addtime;
        }

        public String getAreaname() {
            return areaname;
        }

        public String getConsignee() {
            return consignee;
        }

        public int getId() {
            return id;
        }

        public String getRemark() {
            return remark;
        }

        public int getShopid() {
            return shopid;
        }

        public String getTel() {
            return tel;
        }

        public String getTitle() {
            return title;
        }

        public int getUserid() {
            return userid;
        }

        public Object getZoneid() {
            return zoneid;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAddtime(Object addtime) {
            this.addtime = addtime;
        }

        public void setAreaname(String areaname) {
            this.areaname = areaname;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setShopid(int shopid) {
            this.shopid = shopid;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public void setZoneid(Object zoneid) {
            this.zoneid = zoneid;
        }
    }
}
