/*
 * Models a reply of a code and a list of DataBean addresses. Each entry carries an id, title,
 * consignee, tel, address, areaname, Remark and an is_default flag. Its zonedata reuses
 * AddRessListModel.DataBean.ZonedataBean rather than declaring its own zone type.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;
import java.util.List;

public class AddSaleResslistModel implements Serializable {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Unlike AddRessListModel.DataBean, this entry has tel instead of mobile, id instead of
     * address_id, and adds Remark and title.
     */
    public static class DataBean implements Serializable {

        private String address;
        private String areaname;
        /**
         * Shares its type with the address list model, so the province, city and district ids have
         * the same layout in both.
         */
        private AddRessListModel.DataBean.ZonedataBean zonedata;
        private String consignee;
        private String tel;
        private String Remark;
        private int id;
        private boolean is_default;
        private String title;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAreaname() {
            return areaname;
        }

        public void setAreaname(String areaname) {
            this.areaname = areaname;
        }

        public AddRessListModel.DataBean.ZonedataBean getZonedata() {
            return zonedata;
        }

        public void setZonedata(AddRessListModel.DataBean.ZonedataBean zonedata) {
            this.zonedata = zonedata;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Getter named isIs_default, from the prefix is plus the field name.
         */
        public boolean isIs_default() {
            return is_default;
        }

        public void setIs_default(boolean is_default) {
            this.is_default = is_default;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }
}
