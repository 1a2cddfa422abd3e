/*
 * Models an address list reply that holds only a data list, with no code field. Each DataBean has
 * the address text, consignee, mobile, areaname, two booleans and a zonedata of province, city and
 * district ids. AddSaleResslistModel reuses the ZonedataBean type, so a change here changes both
 * replies.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;
import java.util.List;

public class AddRessListModel implements Serializable {

    /**
     * May be null when never set; the class does not default it to an empty list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Holds the province, city and district as ids only; areaname keeps the text separately.
         */
        private ZonedataBean zonedata;
        private String address;
        private int address_id;
        private String consignee;
        private String mobile;
        private String areaname;
        /**
         * Its getter is named isIs_default, from the prefix is plus the field name.
         */
        private boolean is_default;
        /**
         * A second flag with the same naming, read through isIs_cb.
         */
        private boolean is_cb;

        public ZonedataBean getZonedata() {
            return zonedata;
        }

        public void setZonedata(ZonedataBean zonedata) {
            this.zonedata = zonedata;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getAddress_id() {
            return address_id;
        }

        public void setAddress_id(int address_id) {
            this.address_id = address_id;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getAreaname() {
            return areaname;
        }

        public void setAreaname(String areaname) {
            this.areaname = areaname;
        }

        public boolean isIs_default() {
            return is_default;
        }

        public void setIs_default(boolean is_default) {
            this.is_default = is_default;
        }

        public boolean isIs_cb() {
            return is_cb;
        }

        public void setIs_cb(boolean is_cb) {
            this.is_cb = is_cb;
        }

        /**
         * Groups the three levels. Each level is a ZoneBean, and any of them may be null.
         */
        public static class ZonedataBean implements Serializable {

            private ZoneBean province;
            private ZoneBean city;
            private ZoneBean district;

            public ZoneBean getProvince() {
                return province;
            }

            public void setProvince(ZoneBean province) {
                this.province = province;
            }

            public ZoneBean getCity() {
                return city;
            }

            public void setCity(ZoneBean city) {
                this.city = city;
            }

            public ZoneBean getDistrict() {
                return district;
            }

            public void setDistrict(ZoneBean district) {
                this.district = district;
            }

            /**
             * Holds only an int id, which reads 0 when never set.
             */
            public static class ZoneBean implements Serializable {

                private int id;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

            }
        }
    }
}
