/*
 * Holds one flat record of fourteen fields: ints and doubles beside strings for a time, names and
 * a range. Each getter returns its field unchanged, each setter overwrites it, and nothing is
 * checked or computed. Most field names begin with an upper-case letter while name and type do
 * not. The accessors keep that casing, as in getID and getFirstHeavyprice.
 */
package com.lorvenor.chapifa.bean;

public class NewTemplateModel {

    private String AddTime;
    private double Continuation;
    private double ContinuationPrice;
    private double FirstHeavy;
    private double FirstHeavyprice;
    /**
     * ID, ParentID, RegionId and ShopID are plain ints that default to 0 and are never checked
     * against one another.
     */
    private int ID;
    private int ParentID;
    private int RegionId;
    private int ShopID;
    private String TemplateName;
    private String TransportRange;
    /**
     * The only boxed numeric field, so it can be null and getWeightGain may return null. Unboxing
     * that null into a double throws NullPointerException.
     */
    private Double WeightGain;
    private String name;
    /**
     * An int with no allowed set of values enforced here.
     */
    private int type;

    public String getAddTime() {
        return AddTime;
    }

    public double getContinuation() {
        return Continuation;
    }

    public double getContinuationPrice() {
        return ContinuationPrice;
    }

    public double getFirstHeavy() {
        return FirstHeavy;
    }

    public double getFirstHeavyprice() {
        return FirstHeavyprice;
    }

    public int getID() {
        return ID;
    }

    public String getName() {
        return name;
    }

    public int getParentID() {
        return ParentID;
    }

    public int getRegionId() {
        return RegionId;
    }

    public int getShopID() {
        return ShopID;
    }

    public String getTemplateName() {
        return TemplateName;
    }

    public String getTransportRange() {
        return TransportRange;
    }

    public int getType() {
        return type;
    }

    public Double getWeightGain() {
        return WeightGain;
    }

    public void setAddTime(String AddTime) {
        this.AddTime = AddTime;
    }

    public void setContinuation(double Continuation) {
        this.Continuation = Continuation;
    }

    public void setContinuationPrice(double ContinuationPrice) {
        this.ContinuationPrice = ContinuationPrice;
    }

    public void setFirstHeavy(double FirstHeavy) {
        this.FirstHeavy = FirstHeavy;
    }

    public void setFirstHeavyprice(double FirstHeavyprice) {
        this.FirstHeavyprice = FirstHeavyprice;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentID(int ParentID) {
        this.ParentID = ParentID;
    }

    public void setRegionId(int RegionId) {
        this.RegionId = RegionId;
    }

    public void setShopID(int ShopID) {
        this.ShopID = ShopID;
    }

    public void setTemplateName(String TemplateName) {
        this.TemplateName = TemplateName;
    }

    public void setTransportRange(String TransportRange) {
        this.TransportRange = TransportRange;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWeightGain(Double WeightGain) {
        this.WeightGain = WeightGain;
    }
}
