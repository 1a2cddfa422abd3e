package com.lorvenor.chapifa.bean;

import java.io.Serializable;

public class AboutUsModel implements Serializable {

    private int code;
    private DataBean data;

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

    /**
     * Static nested class, so it can be created and serialized without an enclosing AboutUsModel
     * instance.
     */
    public static class DataBean implements Serializable {

        private String qrcode;
        private String copyright;
        private String help_url;
        private String service_url;
        /**
         * The field is named Tel with a capital T, while its accessors are getTel and setTel.
         */
        private String Tel;
        private String yinsi_url;

        public String getQrcode() {
            return qrcode;
        }

        public void setQrcode(String qrcode) {
            this.qrcode = qrcode;
        }

        public String getCopyright() {
            return copyright;
        }

        public void setCopyright(String copyright) {
            this.copyright = copyright;
        }

        public String getHelp_url() {
            return help_url;
        }

        public void setHelp_url(String help_url) {
            this.help_url = help_url;
        }

        public String getService_url() {
            return service_url;
        }

        public void setService_url(String service_url) {
            this.service_url = service_url;
        }

        public String getTel() {
            return Tel;
        }

        public void setTel(String Tel) {
            this.Tel = Tel;
        }

        public String getYinsi_url() {
            return yinsi_url;
        }

        public void setYinsi_url(String yinsi_url) {
            this.yinsi_url = yinsi_url;
        }

    }
}
