/*
 * Holds one response that carries a status code, an error message and a nested data object
 * describing a single shop. The outer class wraps DataBean, which in turn wraps ShopBean plus
 * three loose values (renzheng, status, region), so callers reach shop fields through
 * getData().getShop(). Every class here is a plain mutable holder: no method checks or transforms
 * anything, and each getter returns exactly what the matching setter last stored. Until a setter
 * runs, int and double fields read as 0 and String or object fields read as null.
 */
package com.lorvenor.chapifa.bean;

public class ShopSettingDataModel {

    /**
     * Primitive int, so an unset code reads as 0 and cannot be told apart from a code that was
     * explicitly set to 0.
     */
    private int code;
    /**
     * Null until set; nothing here fills it in or clears it based on the value of code.
     */
    private String errmsg;
    /**
     * Null until set, so getData().getShop() throws NullPointerException on an instance whose data
     * was never assigned.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an outer ShopSettingDataModel instance; it
     * only groups the shop with the three values stored beside it.
     */
    public static class DataBean {

        private ShopBean shop;
        private String renzheng;
        /**
         * Kept apart from ShopBean's own ShopStatus and StreetStatus; the three ints are stored
         * independently and nothing here keeps them consistent.
         */
        private int status;
        private String region;

        public ShopBean getShop() {
            return shop;
        }

        public void setShop(ShopBean shop) {
            this.shop = shop;
        }

        public String getRenzheng() {
            return renzheng;
        }

        public void setRenzheng(String renzheng) {
            this.renzheng = renzheng;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        /**
         * Flat record of one shop's details; the capitalised field names are used as they stand,
         * and each accessor is named from its field, so getPC_TopAD and getPic_List keep their
         * underscores.
         */
        public static class ShopBean {

            /**
             * Doubles such as Distance, Lng and Lat default to 0.0, so a shop whose values were
             * never set looks the same as one set to 0.0.
             */
            private double Distance;
            private int ShopId;
            private int UserId;
            private int ZoneId;
            private String CompanyName;
            private String LicenseNo;
            private String LicensePic;
            private String Contacter;
            private String Mobile;
            private String Address;
            private String Tel;
            /**
             * Lng and Lat are separate doubles; nothing in this class computes Distance from them,
             * so Distance holds only whatever value was set.
             */
            private double Lng;
            private double Lat;
            private String ShopName;
            private String ShopDescript;
            private int ShopStatus;
            private int ShopType;
            private String PC_TopAD;
            /**
             * Kept as a String rather than a parsed date, so any ordering or comparison must parse
             * it first; plain string order matches time order only if every value uses the same
             * fixed-width format.
             */
            private String CreateDate;
            private String WeChat;
            private String State;
            /**
             * Stored with no range check; whatever double is set is returned unchanged.
             */
            private double CommissionRate;
            private String ShopNo;
            private String ShareShopDes;
            private String ShareProductDes;
            /**
             * The only field in this class with a lower-case name; its accessors are getPicurl and
             * setPicurl.
             */
            private String picurl;
            private int CategoryID;
            private int OrderFlag;
            /**
             * One String, not a List; if it carries several entries, splitting them is left to the
             * caller.
             */
            private String Pic_List;
            private int StreetStatus;
            private String ManageType;

            public double getDistance() {
                return Distance;
            }

            /**
             * Like every setter in this class, this assigns without validation; a negative or NaN
             * value is kept as is.
             */
            public void setDistance(double Distance) {
                this.Distance = Distance;
            }

            public int getShopId() {
                return ShopId;
            }

            public void setShopId(int ShopId) {
                this.ShopId = ShopId;
            }

            public int getUserId() {
                return UserId;
            }

            public void setUserId(int UserId) {
                this.UserId = UserId;
            }

            public int getZoneId() {
                return ZoneId;
            }

            public void setZoneId(int ZoneId) {
                this.ZoneId = ZoneId;
            }

            public String getCompanyName() {
                return CompanyName;
            }

            public void setCompanyName(String CompanyName) {
                this.CompanyName = CompanyName;
            }

            public String getLicenseNo() {
                return LicenseNo;
            }

            public void setLicenseNo(String LicenseNo) {
                this.LicenseNo = LicenseNo;
            }

            public String getLicensePic() {
                return LicensePic;
            }

            public void setLicensePic(String LicensePic) {
                this.LicensePic = LicensePic;
            }

            public String getContacter() {
                return Contacter;
            }

            public void setContacter(String Contacter) {
                this.Contacter = Contacter;
            }

            public String getMobile() {
                return Mobile;
            }

            public void setMobile(String Mobile) {
                this.Mobile = Mobile;
            }

            public String getAddress() {
                return Address;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }

            public String getTel() {
                return Tel;
            }

            public void setTel(String Tel) {
                this.Tel = Tel;
            }

            public double getLng() {
                return Lng;
            }

            public void setLng(double Lng) {
                this.Lng = Lng;
            }

            public double getLat() {
                return Lat;
            }

            public void setLat(double Lat) {
                this.Lat = Lat;
            }

            public String getShopName() {
                return ShopName;
            }

            public void setShopName(String ShopName) {
                this.ShopName = ShopName;
            }

            public String getShopDescript() {
                return ShopDescript;
            }

            public void setShopDescript(String ShopDescript) {
                this.ShopDescript = ShopDescript;
            }

            public int getShopStatus() {
                return ShopStatus;
            }

            public void setShopStatus(int ShopStatus) {
                this.ShopStatus = ShopStatus;
            }

            public int getShopType() {
                return ShopType;
            }

            public void setShopType(int ShopType) {
                this.ShopType = ShopType;
            }

            public String getPC_TopAD() {
                return PC_TopAD;
            }

            public void setPC_TopAD(String PC_TopAD) {
                this.PC_TopAD = PC_TopAD;
            }

            public String getCreateDate() {
                return CreateDate;
            }

            public void setCreateDate(String CreateDate) {
                this.CreateDate = CreateDate;
            }

            public String getWeChat() {
                return WeChat;
            }

            public void setWeChat(String WeChat) {
                this.WeChat = WeChat;
            }

            public String getState() {
                return State;
            }

            public void setState(String State) {
                this.State = State;
            }

            public double getCommissionRate() {
                return CommissionRate;
            }

            public void setCommissionRate(double CommissionRate) {
                this.CommissionRate = CommissionRate;
            }

            public String getShopNo() {
                return ShopNo;
            }

            public void setShopNo(String ShopNo) {
                this.ShopNo = ShopNo;
            }

            public String getShareShopDes() {
                return ShareShopDes;
            }

            public void setShareShopDes(String ShareShopDes) {
                this.ShareShopDes = ShareShopDes;
            }

            public String getShareProductDes() {
                return ShareProductDes;
            }

            public void setShareProductDes(String ShareProductDes) {
                this.ShareProductDes = ShareProductDes;
            }

            public String getPicurl() {
                return picurl;
            }

            public void setPicurl(String picurl) {
                this.picurl = picurl;
            }

            public int getCategoryID() {
                return CategoryID;
            }

            public void setCategoryID(int CategoryID) {
                this.CategoryID = CategoryID;
            }

            public int getOrderFlag() {
                return OrderFlag;
            }

            public void setOrderFlag(int OrderFlag) {
                this.OrderFlag = OrderFlag;
            }

            public String getPic_List() {
                return Pic_List;
            }

            public void setPic_List(String Pic_List) {
                this.Pic_List = Pic_List;
            }

            public int getStreetStatus() {
                return StreetStatus;
            }

            public void setStreetStatus(int StreetStatus) {
                this.StreetStatus = StreetStatus;
            }

            public String getManageType() {
                return ManageType;
            }

            /**
             * Last accessor pair; a new field needs both a getter and a setter in the same naming
             * pattern to keep the class a complete get/set bean.
             */
            public void setManageType(String ManageType) {
                this.ManageType = ManageType;
            }
        }
    }
}
