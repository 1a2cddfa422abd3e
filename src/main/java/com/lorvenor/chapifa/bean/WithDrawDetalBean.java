/*
 * Holds one withdrawal record as mutable fields: amounts, a status code, user, bank and account
 * details, admin notes, and payment reference and time strings. Each accessor reads or writes one
 * field with no checks or conversions, so timestamps stay strings and Status stays an
 * uninterpreted int.
 */
package com.lorvenor.chapifa.bean;

public class WithDrawDetalBean {

    private String partner_trade_no;
    private String payment_no;
    private String pay_succ_time;
    /**
     * Most fields start with a capital letter, and their setters assign without this.; that works
     * only because each parameter starts lowercase and so does not shadow the field.
     */
    private double Amount;
    private double CostAmount;
    /**
     * A bare int whose codes are not defined here; an unset record reads as 0.
     */
    private int Status;
    /**
     * Keeps its capitals, so setID must use this.ID to reach the field past the parameter of the
     * same name.
     */
    private int ID;
    private int UserId;
    private int BankId;
    private String BankName;
    private String BankAddress;
    private String AccountName;
    private String AccountNumber;
    private String Remark;
    private int AdminId;
    private String AdminRemark;
    /**
     * CreateTime, UpdateTime and pay_succ_time are plain strings with no enforced format, so
     * callers parsing them must handle null or unexpected text.
     */
    private String CreateTime;
    private String UpdateTime;

    public String getAccountName() {
        return AccountName;
    }

    public String getAccountNumber() {
        return AccountNumber;
    }

    public int getAdminId() {
        return AdminId;
    }

    public String getAdminRemark() {
        return AdminRemark;
    }

    /**
     * Returns a double; CostAmount is held separately, and nothing here relates the two.
     */
    public double getAmount() {
        return Amount;
    }

    public String getBankAddress() {
        return BankAddress;
    }

    public int getBankId() {
        return BankId;
    }

    public String getBankName() {
        return BankName;
    }

    public double getCostAmount() {
        return CostAmount;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public int getID() {
        return ID;
    }

    public String getPartner_trade_no() {
        return partner_trade_no;
    }

    public String getPay_succ_time() {
        return pay_succ_time;
    }

    public String getPayment_no() {
        return payment_no;
    }

    public String getRemark() {
        return Remark;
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

    public void setAccountName(String accountName) {
        AccountName = accountName;
    }

    public void setAccountNumber(String accountNumber) {
        AccountNumber = accountNumber;
    }

    public void setAdminId(int adminId) {
        AdminId = adminId;
    }

    public void setAdminRemark(String adminRemark) {
        AdminRemark = adminRemark;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public void setBankAddress(String bankAddress) {
        BankAddress = bankAddress;
    }

    public void setBankId(int bankId) {
        BankId = bankId;
    }

    public void setBankName(String bankName) {
        BankName = bankName;
    }

    public void setCostAmount(double costAmount) {
        CostAmount = costAmount;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    /**
     * The parameter has the field's exact name, so dropping this. would assign the parameter to
     * itself and leave the field unchanged.
     */
    public void setID(int ID) {
        this.ID = ID;
    }

    public void setPartner_trade_no(String partner_trade_no) {
        this.partner_trade_no = partner_trade_no;
    }

    public void setPay_succ_time(String pay_succ_time) {
        this.pay_succ_time = pay_succ_time;
    }

    public void setPayment_no(String payment_no) {
        this.payment_no = payment_no;
    }

    public void setRemark(String remark) {
        Remark = remark;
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
