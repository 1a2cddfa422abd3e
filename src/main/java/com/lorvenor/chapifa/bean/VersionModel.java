/*
 * Models a version response: a code plus one DataBean with a download URL, a remark, update size
 * text, an update type, a version name string and an integer version code. The bean only stores
 * these values and compares nothing with the running build.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;

public class VersionModel implements Serializable {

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

    public static class DataBean implements Serializable {

        private String downloadurl;
        private String Remark;
        /**
         * The size is a String, so it is shown as given and never parsed into a number here.
         */
        private String updSize;
        private int updateType;
        /**
         * version is text and versioncode is an int, and only the int compares in plain numeric
         * order: as strings, 1.10 sorts before 1.9.
         */
        private String version;
        private int versioncode;

        public String getDownloadurl() {
            return downloadurl;
        }

        public void setDownloadurl(String downloadurl) {
            this.downloadurl = downloadurl;
        }

        public String getRemark() {
            return Remark;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public String getUpdSize() {
            return updSize;
        }

        public void setUpdSize(String updSize) {
            this.updSize = updSize;
        }

        public int getUpdateType() {
            return updateType;
        }

        public void setUpdateType(int updateType) {
            this.updateType = updateType;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public int getVersioncode() {
            return versioncode;
        }

        public void setVersioncode(int versioncode) {
            this.versioncode = versioncode;
        }

    }
}
