/*
 * Holds a code/errmsg envelope whose data is a list of DataBean templates. Each template has shop,
 * region and parent ids, a template name, a type code, four double weight and price settings, a
 * WeightGain string and a TransportRange string. Here data is a JSON array, so getData returns a
 * List that callers iterate rather than a single object.
 */
package com.lorvenor.chapifa.bean;

import java.util.List;

public class MyNewTPAModel {

    /**
     * code : 0
     * errmsg : Success
     * data : [{"AddTime":"2016/5/16 11:16:13","ParentID":0,"Name":"\u2015\u2015\u2015\u2015\u2015\u2015\u2015","ShopID":3,"ID":3330,"RegionId":380,"TemplateName":"包邮包邮包邮","type":0,"Continuation":1,"FirstHeavyprice":0,"FirstHeavy":2,"ContinuationPrice":0,"WeightGain":"","TransportRange":"港澳台,香港,澳门,台湾,北京,上海,安徽,广东,香港,澳门,台湾,北京市,天津市,上海市,重庆市,香港特别行政区,澳门特别行政区"}]
     */

    private int code;
    /**
     * The sample pairs code 0 with errmsg "Success"; nothing here links them.
     */
    private String errmsg;
    /**
     * One DataBean per template entry in the array, in the order received.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Field names start with capitals to match the keys in the sample. A mapper that matches by
     * field name relies on that exact spelling, so renaming a field can stop it being filled.
     */
    public static class DataBean {
        /**
         * AddTime : 2016/5/16 11:16:13
         * ParentID : 0
         * Name : ―――――――
         * ShopID : 3
         * ID : 3330
         * RegionId : 380
         * TemplateName : 包邮包邮包邮
         * type : 0
         * Continuation : 1.0
         * FirstHeavyprice : 0.0
         * FirstHeavy : 2.0
         * ContinuationPrice : 0.0
         * WeightGain :
         * TransportRange : 港澳台,香港,澳门,台湾,北京,上海,安徽,广东,香港,澳门,台湾,北京市,天津市,上海市,重庆市,香港特别行政区,澳门特别行政区
         */

        private String AddTime;
        private int ParentID;
        private String Name;
        private int ShopID;
        private int ID;
        private int RegionId;
        private String TemplateName;
        /**
         * The only lowercase key among the capitalised ones, matching "type" in the sample (value
         * 0).
         */
        private int type;
        /**
         * The sample JSON sends Continuation 1, FirstHeavy 2 and both prices 0 as integers. These
         * fields are doubles, and the field comment above shows the same values as 1.0, 2.0 and
         * 0.0.
         */
        private double Continuation;
        private double FirstHeavyprice;
        private double FirstHeavy;
        private double ContinuationPrice;
        /**
         * A string that is empty in the sample, though it sits among the numeric weight fields; it
         * must be converted before any arithmetic, and an empty value handled first.
         */
        private String WeightGain;
        /**
         * One comma-separated string of region names. The sample repeats several names, so
         * splitting it yields duplicates unless they are removed.
         */
        private String TransportRange;

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }

        public int getParentID() {
            return ParentID;
        }

        public void setParentID(int ParentID) {
            this.ParentID = ParentID;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getShopID() {
            return ShopID;
        }

        public void setShopID(int ShopID) {
            this.ShopID = ShopID;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public int getRegionId() {
            return RegionId;
        }

        public void setRegionId(int RegionId) {
            this.RegionId = RegionId;
        }

        public String getTemplateName() {
            return TemplateName;
        }

        public void setTemplateName(String TemplateName) {
            this.TemplateName = TemplateName;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public double getContinuation() {
            return Continuation;
        }

        public void setContinuation(double Continuation) {
            this.Continuation = Continuation;
        }

        public double getFirstHeavyprice() {
            return FirstHeavyprice;
        }

        public void setFirstHeavyprice(double FirstHeavyprice) {
            this.FirstHeavyprice = FirstHeavyprice;
        }

        public double getFirstHeavy() {
            return FirstHeavy;
        }

        public void setFirstHeavy(double FirstHeavy) {
            this.FirstHeavy = FirstHeavy;
        }

        public double getContinuationPrice() {
            return ContinuationPrice;
        }

        public void setContinuationPrice(double ContinuationPrice) {
            this.ContinuationPrice = ContinuationPrice;
        }

        public String getWeightGain() {
            return WeightGain;
        }

        public void setWeightGain(String WeightGain) {
            this.WeightGain = WeightGain;
        }

        public String getTransportRange() {
            return TransportRange;
        }

        public void setTransportRange(String TransportRange) {
            this.TransportRange = TransportRange;
        }
    }
}
