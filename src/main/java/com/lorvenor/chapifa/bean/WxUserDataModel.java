/*
 * Holds a three-level record: an outer object with an int code, a text errmsg and one DataBean,
 * which in turn pairs one ShopBean and one UserBean with an int usertype. Every class here is a
 * plain mutable holder: each private field has a getter that returns it and a setter that
 * overwrites it, with no checks, conversions or derived values. The nested objects are linked only
 * by references, so a caller reaches shop or user fields through getData() and then getShop() or
 * getUser(), and either step yields null until the matching setter has stored an object. No call
 * order is enforced, and fields never set keep Java defaults: 0 for int, 0.0 for double, false for
 * boolean and null for references.
 */
package com.lorvenor.chapifa.bean;

/**
 * Outer holder; code and errmsg sit beside data rather than inside it, so they can be read even
 * while getData() returns null.
 */
public class WxUserDataModel {

    /**
     * Starts at 0 until setCode runs; the class gives no meaning to any value and never compares
     * it with errmsg or data.
     */
    private int code;
    /**
     * Single nested object, null until setData stores one; getData hands back that same reference,
     * so changes made through it are seen by every holder of this object.
     */
    private DataBean data;
    /**
     * Free text, null by default; nothing here keeps it in step with code.
     */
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
     * Static nested class, so it can be created on its own, without an outer WxUserDataModel
     * instance, and attached later with setData.
     */
    public static class DataBean {

        private ShopBean shop;
        private UserBean user;
        /**
         * Plain int stored next to shop and user; nothing here checks it against whether shop or
         * user has been set.
         */
        private int usertype;

        public ShopBean getShop() {
            return shop;
        }

        public UserBean getUser() {
            return user;
        }


        /**
         * Stores the given reference as is; passing null clears the shop, and later getShop calls
         * return null.
         */
        public void setShop(ShopBean shop) {
            this.shop = shop;
        }

        /**
         * Same rule as setShop: the reference is kept, not copied, and null clears it.
         */
        public void setUser(UserBean user) {
            this.user = user;
        }

        public int getUsertype() {
            return usertype;
        }

        public void setUsertype(int usertype) {
            this.usertype = usertype;
        }

        /**
         * Shop record whose fields use capitalised names, apart from picurl; most setters can
         * assign without this. because each parameter starts lowercase and so does not hide its
         * field.
         */
        public static class ShopBean {

            private String Address;
            private int CategoryID;
            /**
             * A double, so a rate such as 0.1 is held as the nearest binary value rather than
             * exactly; no rounding happens here.
             */
            private double CommissionRate;
            private String CompanyName;
            private String Contacter;
            /**
             * Kept as a String; no parsing or format check takes place, so any text, or null, is
             * accepted.
             */
            private String CreateDate;
            /**
             * Distance, Lat and Lng are doubles that default to 0.0, so an unset value reads the
             * same as a real zero.
             */
            private double Distance;
            private double Lat;
            private String LicenseNo;
            private String LicensePic;
            private double Lng;
            private String ManageType;
            private String Mobile;
            /**
             * Plain int flag; like ShopStatus, ShopType and StreetStatus below, its values carry
             * no meaning inside this class.
             */
            private int OrderFlag;
            private String PC_TopAD;
            /**
             * One String, not a list type; any splitting into several entries has to happen
             * outside this class.
             */
            private String Pic_List;
            private String ShareProductDes;
            private String ShareShopDes;
            private String ShopDescript;
            private int ShopId;
            private String ShopName;
            private String ShopNo;
            private int ShopStatus;
            private int ShopType;
            private String State;
            private int StreetStatus;
            private String Tel;
            private int UserId;
            private String WeChat;
            private int ZoneId;
            /**
             * Only lowercase field in ShopBean; its accessors are getPicurl and setPicurl, and
             * setPicurl needs this. because its parameter has the field's exact name.
             */
            private String picurl;

            public String getAddress() {
                return Address;
            }

            public int getCategoryID() {
                return CategoryID;
            }

            public double getCommissionRate() {
                return CommissionRate;
            }

            public String getCompanyName() {
                return CompanyName;
            }

            public String getContacter() {
                return Contacter;
            }

            public String getCreateDate() {
                return CreateDate;
            }

            public double getDistance() {
                return Distance;
            }

            public double getLat() {
                return Lat;
            }

            public String getLicenseNo() {
                return LicenseNo;
            }

            public String getLicensePic() {
                return LicensePic;
            }

            public double getLng() {
                return Lng;
            }

            public String getManageType() {
                return ManageType;
            }

            public String getMobile() {
                return Mobile;
            }

            public int getOrderFlag() {
                return OrderFlag;
            }

            /**
             * Getter keeps the field's underscore and capitals, giving getPC_TopAD.
             */
            public String getPC_TopAD() {
                return PC_TopAD;
            }

            public String getPic_List() {
                return Pic_List;
            }

            public String getPicurl() {
                return picurl;
            }

            public String getShareProductDes() {
                return ShareProductDes;
            }

            public String getShareShopDes() {
                return ShareShopDes;
            }

            public String getShopDescript() {
                return ShopDescript;
            }

            public int getShopId() {
                return ShopId;
            }

            public String getShopName() {
                return ShopName;
            }

            public String getShopNo() {
                return ShopNo;
            }

            public int getShopStatus() {
                return ShopStatus;
            }

            public int getShopType() {
                return ShopType;
            }

            public String getState() {
                return State;
            }

            public int getStreetStatus() {
                return StreetStatus;
            }

            public String getTel() {
                return Tel;
            }

            public int getUserId() {
                return UserId;
            }

            public String getWeChat() {
                return WeChat;
            }

            public int getZoneId() {
                return ZoneId;
            }

            /**
             * Parameter address differs in case from field Address, so the bare name on the left
             * resolves to the field; renaming the parameter to Address would make the line assign
             * the parameter to itself and leave the field unchanged.
             */
            public void setAddress(String address) {
                Address = address;
            }

            public void setCategoryID(int categoryID) {
                CategoryID = categoryID;
            }

            public void setCommissionRate(double commissionRate) {
                CommissionRate = commissionRate;
            }

            public void setCompanyName(String companyName) {
                CompanyName = companyName;
            }

            public void setContacter(String contacter) {
                Contacter = contacter;
            }

            public void setCreateDate(String createDate) {
                CreateDate = createDate;
            }

            public void setDistance(double distance) {
                Distance = distance;
            }

            public void setLat(double lat) {
                Lat = lat;
            }

            public void setLicenseNo(String licenseNo) {
                LicenseNo = licenseNo;
            }

            public void setLicensePic(String licensePic) {
                LicensePic = licensePic;
            }

            public void setLng(double lng) {
                Lng = lng;
            }

            public void setManageType(String manageType) {
                ManageType = manageType;
            }

            public void setMobile(String mobile) {
                Mobile = mobile;
            }

            public void setOrderFlag(int orderFlag) {
                OrderFlag = orderFlag;
            }

            /**
             * Parameter pC_TopAD differs from field PC_TopAD only in its first letter, which is
             * enough for the bare assignment to reach the field.
             */
            public void setPC_TopAD(String pC_TopAD) {
                PC_TopAD = pC_TopAD;
            }

            public void setPic_List(String pic_List) {
                Pic_List = pic_List;
            }

            /**
             * this. is required here, unlike the other ShopBean setters, because the parameter
             * picurl shadows the field picurl.
             */
            public void setPicurl(String picurl) {
                this.picurl = picurl;
            }

            public void setShareProductDes(String shareProductDes) {
                ShareProductDes = shareProductDes;
            }

            public void setShareShopDes(String shareShopDes) {
                ShareShopDes = shareShopDes;
            }

            public void setShopDescript(String shopDescript) {
                ShopDescript = shopDescript;
            }

            public void setShopId(int shopId) {
                ShopId = shopId;
            }

            public void setShopName(String shopName) {
                ShopName = shopName;
            }

            public void setShopNo(String shopNo) {
                ShopNo = shopNo;
            }

            public void setShopStatus(int shopStatus) {
                ShopStatus = shopStatus;
            }

            public void setShopType(int shopType) {
                ShopType = shopType;
            }

            public void setState(String state) {
                State = state;
            }

            public void setStreetStatus(int streetStatus) {
                StreetStatus = streetStatus;
            }

            public void setTel(String tel) {
                Tel = tel;
            }

            public void setUserId(int userId) {
                UserId = userId;
            }

            public void setWeChat(String weChat) {
                WeChat = weChat;
            }

            public void setZoneId(int zoneId) {
                ZoneId = zoneId;
            }
        }

        /**
         * User record that mixes naming styles: six capitalised fields (All_Commission, ClerkId,
         * ColType, Commission, Head_Url, ParentId) are set without this., while every lowercase
         * field is set through this. because its parameter shares its name.
         */
        public static class UserBean {

            /**
             * All_Commission, Commission, frozen_Commission and frozen_money are separate doubles;
             * none is computed from another here, so keeping them consistent is up to whoever
             * calls the setters.
             */
            private double All_Commission;
            private int ClerkId;
            private String ColType;
            private double Commission;
            private String Head_Url;
            private int ParentId;
            private int address_id;
            private String android_token;
            private String answer;
            /**
             * Declared as Object, unlike the other text fields, so getBirthday returns Object and
             * callers have to check or cast the actual type before using it as text or a date.
             */
            private Object birthday;
            /**
             * A second int code inside the user record, separate from WxUserDataModel.code;
             * setting one never changes the other.
             */
            private int code;
            private String email;
            private String flag;
            private double frozen_Commission;
            private double frozen_money;
            /**
             * frozen_points, pay_points and rank_points are independent ints that default to 0; no
             * totals are derived from them.
             */
            private int frozen_points;
            private String guid;
            private String home_phone;
            private String idcardPic1;
            private String idcardPic2;
            private String idcardno;
            private String ios_token;
            /**
             * Held as a String, not a boolean, so it can be null or any text; nothing here turns
             * it into a yes or no.
             */
            private String is_validated;
            /**
             * Primitive booleans, so iscanupdateusername and isshop read false both when cleared
             * and when never set.
             */
            private boolean iscanupdateusername;
            private boolean isshop;
            private String last_ip;
            private String last_time;
            /**
             * int counter that is only stored; nothing here increments it.
             */
            private int logincount;
            private String mobile_phone;
            private String msg;
            private String msn;
            private String nickname;
            private String office_phone;
            private String password;
            private int pay_points;
            private String paymentpwd;
            private String qq;
            private String question;
            private int rank_points;
            private String real_name;
            private String reg_ip;
            private String reg_time;
            private String sex;
            private int user_id;
            private double user_money;
            private String user_name;
            private int user_rank;
            private String validatetime;
            /**
             * Lowercase wechat, a separate field from ShopBean's WeChat; setting one leaves the
             * other unchanged.
             */
            private String wechat;
            public int getAddress_id() {
                return address_id;
            }

            public double getAll_Commission() {
                return All_Commission;
            }

            public String getAndroid_token() {
                return android_token;
            }

            public String getAnswer() {
                return answer;
            }

            /**
             * Returns whatever object setBirthday stored, with its runtime type unchanged.
             */
            public Object getBirthday() {
                return birthday;
            }

            public int getClerkId() {
                return ClerkId;
            }

            public int getCode() {
                return code;
            }

            public String getColType() {
                return ColType;
            }

            public double getCommission() {
                return Commission;
            }

            public String getEmail() {
                return email;
            }

            public String getFlag() {
                return flag;
            }

            public double getFrozen_Commission() {
                return frozen_Commission;
            }

            public double getFrozen_money() {
                return frozen_money;
            }

            public int getFrozen_points() {
                return frozen_points;
            }

            public String getGuid() {
                return guid;
            }

            public String getHead_Url() {
                return Head_Url;
            }

            public String getHome_phone() {
                return home_phone;
            }

            public String getIdcardPic1() {
                return idcardPic1;
            }

            public String getIdcardPic2() {
                return idcardPic2;
            }

            public String getIdcardno() {
                return idcardno;
            }

            public String getIos_token() {
                return ios_token;
            }

            public String getIs_validated() {
                return is_validated;
            }

            public String getLast_ip() {
                return last_ip;
            }

            public String getLast_time() {
                return last_time;
            }

            public int getLogincount() {
                return logincount;
            }

            public String getMobile_phone() {
                return mobile_phone;
            }

            public String getMsg() {
                return msg;
            }

            public String getMsn() {
                return msn;
            }

            public String getNickname() {
                return nickname;
            }

            public String getOffice_phone() {
                return office_phone;
            }

            public int getParentId() {
                return ParentId;
            }

            public String getPassword() {
                return password;
            }

            public int getPay_points() {
                return pay_points;
            }

            public String getPaymentpwd() {
                return paymentpwd;
            }

            public String getQq() {
                return qq;
            }

            public String getQuestion() {
                return question;
            }

            public int getRank_points() {
                return rank_points;
            }

            public String getReal_name() {
                return real_name;
            }

            public String getReg_ip() {
                return reg_ip;
            }

            public String getReg_time() {
                return reg_time;
            }

            public String getSex() {
                return sex;
            }

            public int getUser_id() {
                return user_id;
            }

            public double getUser_money() {
                return user_money;
            }

            public String getUser_name() {
                return user_name;
            }

            public int getUser_rank() {
                return user_rank;
            }

            public String getValidatetime() {
                return validatetime;
            }

            public String getWechat() {
                return wechat;
            }

            /**
             * The bean-style is prefix is added to a field name that already starts with is, which
             * gives the doubled name isIscanupdateusername.
             */
            public boolean isIscanupdateusername() {
                return iscanupdateusername;
            }

            public boolean isIsshop() {
                return isshop;
            }

            public void setAddress_id(int address_id) {
                this.address_id = address_id;
            }

            /**
             * Parameter all_Commission starts lowercase, so it does not hide field All_Commission
             * and no this. is needed.
             */
            public void setAll_Commission(double all_Commission) {
                All_Commission = all_Commission;
            }

            public void setAndroid_token(String android_token) {
                this.android_token = android_token;
            }

            public void setAnswer(String answer) {
                this.answer = answer;
            }

            /**
             * Accepts any object, including null; no type check is made.
             */
            public void setBirthday(Object birthday) {
                this.birthday = birthday;
            }

            public void setClerkId(int clerkId) {
                ClerkId = clerkId;
            }

            public void setCode(int code) {
                this.code = code;
            }

            public void setColType(String colType) {
                ColType = colType;
            }

            public void setCommission(double commission) {
                Commission = commission;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public void setFrozen_Commission(double frozen_Commission) {
                this.frozen_Commission = frozen_Commission;
            }

            public void setFrozen_money(double frozen_money) {
                this.frozen_money = frozen_money;
            }

            public void setFrozen_points(int frozen_points) {
                this.frozen_points = frozen_points;
            }

            public void setGuid(String guid) {
                this.guid = guid;
            }

            public void setHead_Url(String head_Url) {
                Head_Url = head_Url;
            }

            public void setHome_phone(String home_phone) {
                this.home_phone = home_phone;
            }

            public void setIdcardPic1(String idcardPic1) {
                this.idcardPic1 = idcardPic1;
            }

            public void setIdcardPic2(String idcardPic2) {
                this.idcardPic2 = idcardPic2;
            }

            public void setIdcardno(String idcardno) {
                this.idcardno = idcardno;
            }

            public void setIos_token(String ios_token) {
                this.ios_token = ios_token;
            }

            public void setIs_validated(String is_validated) {
                this.is_validated = is_validated;
            }

            public void setIscanupdateusername(boolean iscanupdateusername) {
                this.iscanupdateusername = iscanupdateusername;
            }

            public void setIsshop(boolean isshop) {
                this.isshop = isshop;
            }

            public void setLast_ip(String last_ip) {
                this.last_ip = last_ip;
            }

            public void setLast_time(String last_time) {
                this.last_time = last_time;
            }

            public void setLogincount(int logincount) {
                this.logincount = logincount;
            }

            public void setMobile_phone(String mobile_phone) {
                this.mobile_phone = mobile_phone;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            public void setMsn(String msn) {
                this.msn = msn;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setOffice_phone(String office_phone) {
                this.office_phone = office_phone;
            }

            public void setParentId(int parentId) {
                ParentId = parentId;
            }

            public void setPassword(String password) {
                this.password = password;
            }

            public void setPay_points(int pay_points) {
                this.pay_points = pay_points;
            }

            public void setPaymentpwd(String paymentpwd) {
                this.paymentpwd = paymentpwd;
            }

            public void setQq(String qq) {
                this.qq = qq;
            }

            public void setQuestion(String question) {
                this.question = question;
            }

            public void setRank_points(int rank_points) {
                this.rank_points = rank_points;
            }

            public void setReal_name(String real_name) {
                this.real_name = real_name;
            }

            public void setReg_ip(String reg_ip) {
                this.reg_ip = reg_ip;
            }

            public void setReg_time(String reg_time) {
                this.reg_time = reg_time;
            }

            public void setSex(String sex) {
                this.sex = sex;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public void setUser_money(double user_money) {
                this.user_money = user_money;
            }

            public void setUser_name(String user_name) {
                this.user_name = user_name;
            }

            public void setUser_rank(int user_rank) {
                this.user_rank = user_rank;
            }

            public void setValidatetime(String validatetime) {
                this.validatetime = validatetime;
            }

            public void setWechat(String wechat) {
                this.wechat = wechat;
            }
        }
    }
}
