/*
 * Carries one shop's profile as plain fields with paired accessors and no logic: contact and
 * address strings, numeric ids and flags, date strings and several loosely typed values. Each
 * getter returns the last value its setter received, or the Java default when none was set. That
 * default is 0 for ints, false for IsImportant and null for references. Fields declared as Object
 * accept a value of any type, so reading them needs a runtime type test before a cast. No field is
 * validated or derived from another.
 */
package com.lorvenor.chapifa.bean;

public class ApplyShopNoPayBean {

    /**
     * A single String; this class does not split it into separate items.
     */
    private String Pic_List;//店铺轮播图
    private String Remarks;
    /**
     * orders and OrderFlag are separate ints, and nothing in this class computes one from the
     * other.
     */
    private int orders;
    private int ShopId;
    /**
     * ShopStatus is an int and State is a String; they are stored independently, so setting one
     * never updates the other.
     */
    private int ShopStatus;
    private String ShopName;
    private int ShopType;
    private String Contacter;
    private String Mobile;
    private String Tel;
    private String WeChat;
    private String Address;
    /**
     * Lat and Lng are Object rather than numbers. Casting a stored Double to String throws
     * ClassCastException, so check with instanceof first; both stay null until set.
     */
    private Object Lat;
    private Object Lng;
    private int Person;
    private int ZoneId;
    private String CompanyName;
    private String ShopNo;
    /**
     * Money is also an Object, so arithmetic needs a conversion after checking its runtime type,
     * e.g. a Number through doubleValue().
     */
    private Object Money;
    private String CreateDate;
    private String State;
    private int UserId;
    private String ShopDescript;
    private String ShareShopDes;
    private String ShareProductDes;
    private String LicensePic;
    private String PC_TopAD;
    /**
     * IsShop is an int rather than a boolean, so any value, not only 0 and 1, can be stored and
     * read back.
     */
    private int IsShop;
    private String Color;
    private String LicenseNo;
    private Object CategoryID;
    private String picurl;
    private Object region;
    /**
     * A primitive boolean, so an unset value reads false. Its getter is named isIsImportant
     * because the JavaBeans rule for booleans puts is in front of the capitalised field name.
     */
    private boolean IsImportant;
    /**
     * Distance and CommissionRate are ints, so fractional values cannot be held; a cast such as
     * (int) 2.5 stores 2.
     */
    private int Distance;
    private int CommissionRate;
    /**
     * VIP, ManageType, Identification, CategoryID and region share the Object typing of Lat, so
     * each needs a runtime type check before use.
     */
    private Object VIP;
    private int Extension;
    private Object ManageType;
    private int StreetStatus;
    private Object Identification;
    /**
     * EndDate, ServiceStartDate and ServicerEndDate are unparsed strings. Nothing checks that a
     * start comes before an end or that the text is a valid date.
     */
    private String EndDate;
    private String ServiceStartDate;
    private String ServicerEndDate;
    private int OrderFlag;

    public String getPic_List() {
        return Pic_List;
    }

    public void setPic_List(String Pic_List) {
        this.Pic_List = Pic_List;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String Remarks) {
        this.Remarks = Remarks;
    }

    public int getOrders() {
        return orders;
    }

    public void setOrders(int orders) {
        this.orders = orders;
    }

    public int getShopId() {
        return ShopId;
    }

    public void setShopId(int ShopId) {
        this.ShopId = ShopId;
    }

    public int getShopStatus() {
        return ShopStatus;
    }

    public void setShopStatus(int ShopStatus) {
        this.ShopStatus = ShopStatus;
    }

    public String getShopName() {
        return ShopName;
    }

    public void setShopName(String ShopName) {
        this.ShopName = ShopName;
    }

    public int getShopType() {
        return ShopType;
    }

    public void setShopType(int ShopType) {
        this.ShopType = ShopType;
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

    public String getTel() {
        return Tel;
    }

    public void setTel(String Tel) {
        this.Tel = Tel;
    }

    public String getWeChat() {
        return WeChat;
    }

    public void setWeChat(String WeChat) {
        this.WeChat = WeChat;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public Object getLat() {
        return Lat;
    }

    public void setLat(Object Lat) {
        this.Lat = Lat;
    }

    public Object getLng() {
        return Lng;
    }

    public void setLng(Object Lng) {
        this.Lng = Lng;
    }

    public int getPerson() {
        return Person;
    }

    public void setPerson(int Person) {
        this.Person = Person;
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

    public String getShopNo() {
        return ShopNo;
    }

    public void setShopNo(String ShopNo) {
        this.ShopNo = ShopNo;
    }

    /**
     * Returns the stored object as it is; interpreting its type is left to the caller.
     */
    public Object getMoney() {
        return Money;
    }

    public void setMoney(Object Money) {
        this.Money = Money;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String CreateDate) {
        this.CreateDate = CreateDate;
    }

    public String getState() {
        return State;
    }

    public void setState(String State) {
        this.State = State;
    }

    public int getUserId() {
        return UserId;
    }

    public void setUserId(int UserId) {
        this.UserId = UserId;
    }

    public String getShopDescript() {
        return ShopDescript;
    }

    public void setShopDescript(String ShopDescript) {
        this.ShopDescript = ShopDescript;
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

    public String getLicensePic() {
        return LicensePic;
    }

    public void setLicensePic(String LicensePic) {
        this.LicensePic = LicensePic;
    }

    public String getPC_TopAD() {
        return PC_TopAD;
    }

    public void setPC_TopAD(String PC_TopAD) {
        this.PC_TopAD = PC_TopAD;
    }

    public int getIsShop() {
        return IsShop;
    }

    public void setIsShop(int IsShop) {
        this.IsShop = IsShop;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String Color) {
        this.Color = Color;
    }

    public String getLicenseNo() {
        return LicenseNo;
    }

    public void setLicenseNo(String LicenseNo) {
        this.LicenseNo = LicenseNo;
    }

    public Object getCategoryID() {
        return CategoryID;
    }

    public void setCategoryID(Object CategoryID) {
        this.CategoryID = CategoryID;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public Object getRegion() {
        return region;
    }

    public void setRegion(Object region) {
        this.region = region;
    }

    public boolean isIsImportant() {
        return IsImportant;
    }

    /**
     * Takes a primitive, so null cannot be stored. Passing a null Boolean here throws
     * NullPointerException during unboxing.
     */
    public void setIsImportant(boolean IsImportant) {
        this.IsImportant = IsImportant;
    }

    public int getDistance() {
        return Distance;
    }

    public void setDistance(int Distance) {
        this.Distance = Distance;
    }

    public int getCommissionRate() {
        return CommissionRate;
    }

    public void setCommissionRate(int CommissionRate) {
        this.CommissionRate = CommissionRate;
    }

    public Object getVIP() {
        return VIP;
    }

    public void setVIP(Object VIP) {
        this.VIP = VIP;
    }

    /**
     * Reads 0 when unset, which cannot be told apart from a stored 0.
     */
    public int getExtension() {
        return Extension;
    }

    public void setExtension(int Extension) {
        this.Extension = Extension;
    }

    public Object getManageType() {
        return ManageType;
    }

    public void setManageType(Object ManageType) {
        this.ManageType = ManageType;
    }

    public int getStreetStatus() {
        return StreetStatus;
    }

    public void setStreetStatus(int StreetStatus) {
        this.StreetStatus = StreetStatus;
    }

    public Object getIdentification() {
        return Identification;
    }

    public void setIdentification(Object Identification) {
        this.Identification = Identification;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String EndDate) {
        this.EndDate = EndDate;
    }

    public String getServiceStartDate() {
        return ServiceStartDate;
    }

    public void setServiceStartDate(String ServiceStartDate) {
        this.ServiceStartDate = ServiceStartDate;
    }

    public String getServicerEndDate() {
        return ServicerEndDate;
    }

    public void setServicerEndDate(String ServicerEndDate) {
        this.ServicerEndDate = ServicerEndDate;
    }

    /**
     * Returns 0 until setOrderFlag is called.
     */
    public int getOrderFlag() {
        return OrderFlag;
    }

    public void setOrderFlag(int OrderFlag) {
        this.OrderFlag = OrderFlag;
    }
}
