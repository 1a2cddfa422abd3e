/*
 * Holds a percentage value with a picture URL string and a title, plus a separate nested TaskBean
 * with title lines, progress text, a status and an int imgRes. The outer class has no field of
 * TaskBean type, so the two are filled and used independently of each other.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;

public class ChaDianLifeBean implements Serializable {

    /**
     * percent is a double, while TaskBean keeps its progress as a String; nothing here converts
     * between the two.
     */
    private double percent;
    private String picurl;
    private String title;

    public double getPercent() {
        return percent;
    }

    public void setPercent(double percent) {
        this.percent = percent;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Static nested, so instances are created without an outer ChaDianLifeBean and share no state
     * with one.
     */
    public static class TaskBean implements Serializable {

        private String progress;
        /**
         * status and imgRes are ints that default to 0 when never set.
         */
        private int status;
        private int imgRes;
        private String ssubTitle;
        private String subTitle;
        private String title;

        public String getProgress() {
            return progress;
        }

        public void setProgress(String progress) {
            this.progress = progress;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getImgRes() {
            return imgRes;
        }

        public void setImgRes(int imgRes) {
            this.imgRes = imgRes;
        }

        public String getSsubTitle() {
            return ssubTitle;
        }

        public void setSsubTitle(String ssubTitle) {
            this.ssubTitle = ssubTitle;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

    }
}
