/*
 * Holds four String values of a coupon template behind plain getters and setters, with no parsing
 * or checks.
 */
package com.lorvenor.chapifa.bean;

/**
 * 平台优惠券model
 */
public class PTCouponDataModel {


    /**
     * All four values are Strings, including the amount and the points, so the caller must parse
     * them before doing arithmetic; null stays null.
     */
    private String Coupon_Tid;   //积分优惠券模板id
    private String DiscountType;  //优惠券类型
    private String DiscountAmount; //优惠券金额
    private String Points;         //所需积分


    public String getCoupon_Tid ()
    {
        return Coupon_Tid;
    }

    public void setCoupon_Tid (String Coupon_Tid)
    {
        this.Coupon_Tid = Coupon_Tid;
    }

    public String getDiscountType ()
    {
        return DiscountType;
    }

    public void setDiscountType (String DiscountType)
    {
        this.DiscountType = DiscountType;
    }

    public String getDiscountAmount ()
    {
        return DiscountAmount;
    }

    public void setDiscountAmount (String DiscountAmount)
    {
        this.DiscountAmount = DiscountAmount;
    }

    public String getPoints ()
    {
        return Points;
    }

    public void setPoints (String Points)
    {
        this.Points = Points;
    }

}
