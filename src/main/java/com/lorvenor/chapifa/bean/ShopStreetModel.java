/*
 * Holds one paged response listing shops: a status code and error message around a DataBean that
 * pairs a list of ListBean entries with a page count. ListBean repeats most of the shop fields of
 * ShopSettingDataModel's ShopBean but is a separate class; it adds Distance1 and Row and lacks
 * ShopStatus, StreetStatus, OrderFlag and ManageType, so moving data between the two means copying
 * field by field. All members are plain getters and setters with no checks.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

public class ShopStreetModel {
    /**
     * 0 when unset, the same as a code explicitly set to 0.
     */
    private int code;
    private String errmsg;
    /**
     * Null until set, so chained calls such as getData().getList() throw NullPointerException on a
     * fresh instance.
     */
    private DataBean data;

    /**
     * One-line accessors; none copy or wrap, so getData() returns the same DataBean instance that
     * was stored.
     */
    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }

    public String getErrmsg() { return errmsg; }
    public void setErrmsg(String errmsg) { this.errmsg = errmsg; }

    public DataBean getData() { return data; }
    public void setData(DataBean data) { this.data = data; }

    /**
     * Static nested holder for one page: the entries and the page count travel together but are
     * set separately.
     */
    public static class DataBean {
        /**
         * Stored by reference; getList() hands back that same list, so changes made through it
         * change this bean's contents, and it is null if never set.
         */
        private List<ListBean> list;
        /**
         * Independent of list.size(); nothing here relates the page count to how many entries the
         * list holds.
         */
        private int pages;

        public List<ListBean> getList() { return list; }
        public void setList(List<ListBean> list) { this.list = list; }

        public int getPages() { return pages; }
        public void setPages(int pages) { this.pages = pages; }

        /**
         * One shop entry in the page; like ShopBean it has only accessors, so every value is
         * whatever was last set.
         */
        public static class ListBean {

            private String Address;
            private int CategoryID;
            private double CommissionRate;
            private String CompanyName;
            private String Contacter;
            private String CreateDate;
            /**
             * Distance and Distance1 are two separate doubles, both 0.0 until set; nothing here
             * derives one from the other.
             */
            private double Distance;
            private double Distance1;
            private double Lat;
            private String LicenseNo;
            private String LicensePic;
            private double Lng;
            private String Mobile;
            private String PC_TopAD;
            /**
             * One String, not a List, so any splitting into several entries is up to the caller.
             */
            private String Pic_List;
            private String ShareProductDes;
            private String ShareShopDes;
            private String ShopDescript;
            private int ShopId;
            private String ShopName;
            private String ShopNo;
            private int ShopType;
            private String State;
            private String Tel;
            private int UserId;
            private String WeChat;
            private int ZoneId;
            /**
             * A plain int that no code in this class sets or increments, so it reads 0 unless
             * setRow assigns it.
             */
            private int Row;
            private String picurl;
            /**
             * In this class each setter comes before its getter; the order has no effect on
             * behaviour.
             */
            public void setAddress(String Address) {
                this.Address = Address;
            }
            public String getAddress() {
                return Address;
            }

            public void setCategoryID(int CategoryID) {
                this.CategoryID = CategoryID;
            }
            public int getCategoryID() {
                return CategoryID;
            }

            public void setCommissionRate(double CommissionRate) {
                this.CommissionRate = CommissionRate;
            }
            public double getCommissionRate() {
                return CommissionRate;
            }

            public void setCompanyName(String CompanyName) {
                this.CompanyName = CompanyName;
            }
            public String getCompanyName() {
                return CompanyName;
            }

            public void setContacter(String Contacter) {
                this.Contacter = Contacter;
            }
            public String getContacter() {
                return Contacter;
            }

            public void setCreateDate(String CreateDate) {
                this.CreateDate = CreateDate;
            }
            public String getCreateDate() {
                return CreateDate;
            }

            /**
             * Assigns without checks, so a negative or NaN distance is stored as given.
             */
            public void setDistance(double Distance) {
                this.Distance = Distance;
            }
            public double getDistance() {
                return Distance;
            }

            public void setDistance1(double Distance1) {
                this.Distance1 = Distance1;
            }
            public double getDistance1() {
                return Distance1;
            }

            public void setLat(double Lat) {
                this.Lat = Lat;
            }
            public double getLat() {
                return Lat;
            }

            public void setLicenseNo(String LicenseNo) {
                this.LicenseNo = LicenseNo;
            }
            public String getLicenseNo() {
                return LicenseNo;
            }

            public void setLicensePic(String LicensePic) {
                this.LicensePic = LicensePic;
            }
            public String getLicensePic() {
                return LicensePic;
            }

            public void setLng(double Lng) {
                this.Lng = Lng;
            }
            public double getLng() {
                return Lng;
            }

            public void setMobile(String Mobile) {
                this.Mobile = Mobile;
            }
            public String getMobile() {
                return Mobile;
            }

            public void setPC_TopAD(String PC_TopAD) {
                this.PC_TopAD = PC_TopAD;
            }
            public String getPC_TopAD() {
                return PC_TopAD;
            }

            public void setPic_List(String Pic_List) {
                this.Pic_List = Pic_List;
            }
            public String getPic_List() {
                return Pic_List;
            }

            public void setShareProductDes(String ShareProductDes) {
                this.ShareProductDes = ShareProductDes;
            }
            public String getShareProductDes() {
                return ShareProductDes;
            }

            public void setShareShopDes(String ShareShopDes) {
                this.ShareShopDes = ShareShopDes;
            }
            public String getShareShopDes() {
                return ShareShopDes;
            }

            public void setShopDescript(String ShopDescript) {
                this.ShopDescript = ShopDescript;
            }
            public String getShopDescript() {
                return ShopDescript;
            }

            public void setShopId(int ShopId) {
                this.ShopId = ShopId;
            }
            public int getShopId() {
                return ShopId;
            }

            public void setShopName(String ShopName) {
                this.ShopName = ShopName;
            }
            public String getShopName() {
                return ShopName;
            }

            public void setShopNo(String ShopNo) {
                this.ShopNo = ShopNo;
            }
            public String getShopNo() {
                return ShopNo;
            }

            public void setShopType(int ShopType) {
                this.ShopType = ShopType;
            }
            public int getShopType() {
                return ShopType;
            }

            public void setState(String State) {
                this.State = State;
            }
            public String getState() {
                return State;
            }

            public void setTel(String Tel) {
                this.Tel = Tel;
            }
            public String getTel() {
                return Tel;
            }

            public void setUserId(int UserId) {
                this.UserId = UserId;
            }
            public int getUserId() {
                return UserId;
            }

            public void setWeChat(String WeChat) {
                this.WeChat = WeChat;
            }
            public String getWeChat() {
                return WeChat;
            }

            public void setZoneId(int ZoneId) {
                this.ZoneId = ZoneId;
            }
            public int getZoneId() {
                return ZoneId;
            }

            /**
             * Accessors for Row, which has no counterpart in ShopBean.
             */
            public void setRow(int Row) {
                this.Row = Row;
            }
            public int getRow() {
                return Row;
            }

            /**
             * Last accessor pair; the lower-case field name gives getPicurl and setPicurl.
             */
            public void setPicurl(String picurl) {
                this.picurl = picurl;
            }
            public String getPicurl() {
                return picurl;
            }

        }
    }
}
