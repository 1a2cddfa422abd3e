/*
 * Groups three lists of small item records, youxuan, hotsale and recommend, each with its own
 * static nested element type. All three element types carry an int id, a picurl string and a
 * double memberprice. YouxuanBean adds title and RecommendBean adds biaoqian, while HotsaleBean
 * has only the three shared fields. The types share no supertype, so code handling all three lists
 * must treat each one separately.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

public class SelectionRecommendBean {

    /**
     * Each list reads null until its setter runs, and the setters keep the passed reference rather
     * than a copy.
     */
    private List<YouxuanBean> youxuan;
    private List<HotsaleBean> hotsale;
    private List<RecommendBean> recommend;

    public List<YouxuanBean> getYouxuan() {
        return youxuan;
    }

    public void setYouxuan(List<YouxuanBean> youxuan) {
        this.youxuan = youxuan;
    }

    public List<HotsaleBean> getHotsale() {
        return hotsale;
    }

    public void setHotsale(List<HotsaleBean> hotsale) {
        this.hotsale = hotsale;
    }

    public List<RecommendBean> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<RecommendBean> recommend) {
        this.recommend = recommend;
    }

    public static class YouxuanBean {

        private int id;
        private String picurl;
        /**
         * memberprice is a double, so sums and products follow binary rounding: 1.1 * 3 gives
         * 3.3000000000000003.
         */
        private double memberprice;
        private String title;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public double getMemberprice() {
            return memberprice;
        }

        public void setMemberprice(double memberprice) {
            this.memberprice = memberprice;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Carries only id, picurl and memberprice, with no title or biaoqian field.
     */
    public static class HotsaleBean {

        private int id;
        private String picurl;
        private double memberprice;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public double getMemberprice() {
            return memberprice;
        }

        public void setMemberprice(double memberprice) {
            this.memberprice = memberprice;
        }
    }

    /**
     * Has the same three shared fields as the other element types plus the biaoqian string, which
     * is stored as given with no check.
     */
    public static class RecommendBean {

        private int id;
        private String picurl;
        private double memberprice;
        private String biaoqian;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPicurl() {
            return picurl;
        }

        public void setPicurl(String picurl) {
            this.picurl = picurl;
        }

        public double getMemberprice() {
            return memberprice;
        }

        public void setMemberprice(double memberprice) {
            this.memberprice = memberprice;
        }

        public String getBiaoqian() {
            return biaoqian;
        }

        public void setBiaoqian(String biaoqian) {
            this.biaoqian = biaoqian;
        }
    }
}
