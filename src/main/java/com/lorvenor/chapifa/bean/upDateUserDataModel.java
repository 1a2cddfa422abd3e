/*
 * Pairs two records, a RenzhengModelBean and a UserModelBean, held as plain references with
 * getters and setters and no logic. RenzhengModelBean carries ID-card details with an int Status
 * and creation and update times kept as Strings. UserModelBean repeats most of the fields of
 * WxUserDataModel.DataBean.UserBean but is a separate type with no shared supertype, so one cannot
 * be assigned to the other and values move between them only field by field. Both references start
 * null, and no order of calls is required.
 */
package com.lorvenor.chapifa.bean;

/**
 * The two fields are independent, so one may be set while the other stays null.
 */
public class upDateUserDataModel {

    private RenzhengModelBean renzheng_model;
    private UserModelBean user_model;

    public RenzhengModelBean getRenzheng_model() {
        return renzheng_model;
    }

    public UserModelBean getUser_model() {
        return user_model;
    }

    public void setRenzheng_model(RenzhengModelBean renzheng_model) {
        this.renzheng_model = renzheng_model;
    }

    public void setUser_model(UserModelBean user_model) {
        this.user_model = user_model;
    }

    /**
     * Fields use capitalised names, so most setters assign without this.; setID is the exception
     * because its parameter ID matches the field exactly.
     */
    public static class RenzhengModelBean {

        private String CreateTime;
        /**
         * int, so an unset ID reads as 0.
         */
        private int ID;
        private String IdCardNo;
        /**
         * IdCardPic, IdCardPic1 and IdCardPic2 are three separate Strings; nothing here relates
         * them or requires any of them to be set.
         */
        private String IdCardPic;
        private String IdCardPic1;
        private String IdCardPic2;
        private String RealName;
        /**
         * Plain int; the class gives no meaning to its values.
         */
        private int Status;
        /**
         * Stored as text like CreateTime; no parsing or ordering between the two times is checked.
         */
        private String UpdateTime;
        /**
         * int user reference; nothing here ties it to UserModelBean.user_id.
         */
        private int UserId;

        public String getCreateTime() {
            return CreateTime;
        }

        public int getID() {
            return ID;
        }

        public String getIdCardNo() {
            return IdCardNo;
        }

        public String getIdCardPic() {
            return IdCardPic;
        }

        public String getIdCardPic1() {
            return IdCardPic1;
        }

        public String getIdCardPic2() {
            return IdCardPic2;
        }

        public String getRealName() {
            return RealName;
        }

        public int getStatus() {
            return Status;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public int getUserId() {
            return UserId;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        /**
         * this. is needed because the parameter ID has the same spelling as the field; without it
         * the field would stay 0.
         */
        public void setID(int ID) {
            this.ID = ID;
        }

        public void setIdCardNo(String idCardNo) {
            IdCardNo = idCardNo;
        }

        public void setIdCardPic(String idCardPic) {
            IdCardPic = idCardPic;
        }

        public void setIdCardPic1(String idCardPic1) {
            IdCardPic1 = idCardPic1;
        }

        public void setIdCardPic2(String idCardPic2) {
            IdCardPic2 = idCardPic2;
        }

        public void setRealName(String realName) {
            RealName = realName;
        }

        public void setStatus(int status) {
            Status = status;
        }

        public void setUpdateTime(String updateTime) {
            UpdateTime = updateTime;
        }

        public void setUserId(int userId) {
            UserId = userId;
        }
    }

    /**
     * Unlike UserBean, every setter here uses this. because each parameter keeps its field's exact
     * spelling, capitalised ones such as ClerkId and All_Commission included; dropping this. from
     * any of them would assign the parameter to itself and leave the field unchanged.
     */
    public static class UserModelBean {

        private double All_Commission;
        private int ClerkId;
        private String ColType;
        private double Commission;
        private String Head_Url;
        private int ParentId;
        private int address_id;
        private String answer;
        /**
         * A String here, whereas UserBean declares birthday as Object, so moving the value between
         * the two needs a check or conversion.
         */
        private String birthday;
        private String email;
        private String flag;
        private double frozen_Commission;
        private double frozen_money;
        private int frozen_points;
        private String guid;
        private String home_phone;
        /**
         * Lowercase idcardPic1 and idcardPic2 are distinct from RenzhengModelBean's IdCardPic1 and
         * IdCardPic2; nothing copies one pair to the other.
         */
        private String idcardPic1;
        private String idcardPic2;
        private String idcardno;
        /**
         * Text, not boolean, as in UserBean; null and any string are both accepted.
         */
        private String is_validated;
        /**
         * Primitive booleans default to false, the same value as an explicit false.
         */
        private boolean iscanupdateusername;
        private boolean isshop;
        private String last_ip;
        private String last_time;
        private int logincount;
        private String mobile_phone;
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
        private String wechat;

        public int getAddress_id() {
            return address_id;
        }

        public double getAll_Commission() {
            return All_Commission;
        }

        public String getAnswer() {
            return answer;
        }

        /**
         * Returns a String, unlike UserBean.getBirthday, which returns Object.
         */
        public String getBirthday() {
            return birthday;
        }

        public int getClerkId() {
            return ClerkId;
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
         * Parameter and field share the name All_Commission, so this. picks out the field.
         */
        public void setAll_Commission(double All_Commission) {
            this.All_Commission = All_Commission;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public void setClerkId(int ClerkId) {
            this.ClerkId = ClerkId;
        }

        public void setColType(String ColType) {
            this.ColType = ColType;
        }

        public void setCommission(double Commission) {
            this.Commission = Commission;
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

        public void setHead_Url(String Head_Url) {
            this.Head_Url = Head_Url;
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

        public void setMsn(String msn) {
            this.msn = msn;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setOffice_phone(String office_phone) {
            this.office_phone = office_phone;
        }

        public void setParentId(int ParentId) {
            this.ParentId = ParentId;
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
