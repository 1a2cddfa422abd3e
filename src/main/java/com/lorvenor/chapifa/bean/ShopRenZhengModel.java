/*
 * Holds one record inside a code, errmsg and data envelope. DataBean carries names, an address, a
 * shop type, a status number, a user id and groups of numbered String fields such as IdCardPic1 to
 * IdCardPic3 and Zizhi1 to Zizhi3. All fields are plain values returned as last set; nothing
 * validates, parses or links them. Neither type implements Serializable. The numbered fields are
 * separate members rather than a list, so a fourth slot would need a new field with its own getter
 * and setter.
 */
package com.lorvenor.chapifa.bean;

public class ShopRenZhengModel {

    /**
     * 0 until setCode runs; nothing here checks it against errmsg.
     */
    private int code;
    private DataBean data;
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
     * Field names keep their capitals exactly as spelled (Address, ID, ShiChang, Yingyezhizhao and
     * so on), so anything binding by field name must match them. The getters expose JavaBeans
     * property names with the first letter lowered, such as address from getAddress().
     */
    public static class DataBean {

        private String Address;
        private String CompanyName;
        private String Daimazheng;
        /**
         * getID() keeps the property name ID unchanged, since introspection leaves a name alone
         * when its first two letters are capitals. getIdCard() instead yields idCard.
         */
        private int ID;
        private String IdCard;
        /**
         * Three numbered picture slots, each a separate String that stays null until set. Nothing
         * records how many are filled, so callers check each one.
         */
        private String IdCardPic1;
        private String IdCardPic2;
        private String IdCardPic3;
        private String RealName;
        private String Remark;
        private String ShiChang;
        private String ShopName;
        private int ShopType;
        private String ShouchiIdCard;
        /**
         * An int stored as given. No values are named or checked here, so what each number means
         * is left to the code that reads it.
         */
        private int Status;
        private int UserId;
        private String Yingyezhizhao;
        /**
         * Same numbered pattern as the picture slots: three independent Strings, each null until
         * its setter runs.
         */
        private String Zizhi1;
        private String Zizhi2;
        private String Zizhi3;

        public String getAddress() {
            return Address;
        }

        public String getCompanyName() {
            return CompanyName;
        }

        public String getDaimazheng() {
            return Daimazheng;
        }

        public int getID() {
            return ID;
        }

        public String getIdCard() {
            return IdCard;
        }

        public String getIdCardPic1() {
            return IdCardPic1;
        }

        public String getIdCardPic2() {
            return IdCardPic2;
        }

        public String getIdCardPic3() {
            return IdCardPic3;
        }

        public String getRealName() {
            return RealName;
        }

        public String getRemark() {
            return Remark;
        }

        public String getShiChang() {
            return ShiChang;
        }

        public String getShopName() {
            return ShopName;
        }

        public int getShopType() {
            return ShopType;
        }

        public String getShouchiIdCard() {
            return ShouchiIdCard;
        }

        public int getStatus() {
            return Status;
        }

        public int getUserId() {
            return UserId;
        }

        public String getYingyezhizhao() {
            return Yingyezhizhao;
        }

        public String getZizhi1() {
            return Zizhi1;
        }

        public String getZizhi2() {
            return Zizhi2;
        }

        public String getZizhi3() {
            return Zizhi3;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public void setCompanyName(String CompanyName) {
            this.CompanyName = CompanyName;
        }

        public void setDaimazheng(String Daimazheng) {
            this.Daimazheng = Daimazheng;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public void setIdCard(String IdCard) {
            this.IdCard = IdCard;
        }

        public void setIdCardPic1(String IdCardPic1) {
            this.IdCardPic1 = IdCardPic1;
        }

        public void setIdCardPic2(String IdCardPic2) {
            this.IdCardPic2 = IdCardPic2;
        }

        public void setIdCardPic3(String IdCardPic3) {
            this.IdCardPic3 = IdCardPic3;
        }

        public void setRealName(String RealName) {
            this.RealName = RealName;
        }

        public void setRemark(String Remark) {
            this.Remark = Remark;
        }

        public void setShiChang(String ShiChang) {
            this.ShiChang = ShiChang;
        }

        public void setShopName(String ShopName) {
            this.ShopName = ShopName;
        }

        public void setShopType(int ShopType) {
            this.ShopType = ShopType;
        }

        public void setShouchiIdCard(String ShouchiIdCard) {
            this.ShouchiIdCard = ShouchiIdCard;
        }

        public void setStatus(int Status) {
            this.Status = Status;
        }

        public void setUserId(int UserId) {
            this.UserId = UserId;
        }

        public void setYingyezhizhao(String Yingyezhizhao) {
            this.Yingyezhizhao = Yingyezhizhao;
        }

        public void setZizhi1(String Zizhi1) {
            this.Zizhi1 = Zizhi1;
        }

        public void setZizhi2(String Zizhi2) {
            this.Zizhi2 = Zizhi2;
        }

        public void setZizhi3(String Zizhi3) {
            this.Zizhi3 = Zizhi3;
        }
    }
}
