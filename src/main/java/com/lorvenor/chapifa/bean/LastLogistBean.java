/*
 * Groups an InfoBean, an ExpressBean, an Address string, an int orderid and a product_img string,
 * and ExpressBean in turn holds a list of TracesBean entries. All four classes are plain holders
 * with no logic. Each nested class implements Serializable as well, because serializing the top
 * object walks every non-transient field and throws NotSerializableException on one that is not
 * serializable. Getters return the stored objects and lists themselves, so a change made through a
 * returned object changes this bean.
 */
package com.lorvenor.chapifa.bean;

import java.io.Serializable;
import java.util.List;

public class LastLogistBean implements Serializable {

    private InfoBean info;
    private ExpressBean express;
    /**
     * The field keeps its capital A, so a field-based view names it Address, while the
     * getAddress/setAddress pair names the bean property address.
     */
    private String Address;
    private int orderid;
    private String product_img;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public ExpressBean getExpress() {
        return express;
    }

    public void setExpress(ExpressBean express) {
        this.express = express;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public int getOrderid() {
        return orderid;
    }

    public void setOrderid(int orderid) {
        this.orderid = orderid;
    }

    public String getProduct_img() {
        return product_img;
    }

    public void setProduct_img(String product_img) {
        this.product_img = product_img;
    }

    public static class ExpressBean implements Serializable {

        private String State;
        private String StateName;
        /**
         * Null until set and may be empty; a caller that iterates it has to check for both.
         */
        private List<LastLogistBean.TracesBean> Traces;
        private String LogisticCode;

        public String getState() {
            return State;
        }

        public void setState(String State) {
            this.State = State;
        }

        public String getStateName() {
            return StateName;
        }

        public void setStateName(String StateName) {
            this.StateName = StateName;
        }

        public List<LastLogistBean.TracesBean> getTraces() {
            return Traces;
        }

        public void setTraces(List<LastLogistBean.TracesBean> Traces) {
            this.Traces = Traces;
        }

        public String getLogisticCode() {
            return LogisticCode;
        }

        public void setLogisticCode(String LogisticCode) {
            this.LogisticCode = LogisticCode;
        }

    }

    public static class InfoBean implements Serializable {

        private String ExpressCode;
        private String ExpressName;

        public String getExpressCode() {
            return ExpressCode;
        }

        public void setExpressCode(String ExpressCode) {
            this.ExpressCode = ExpressCode;
        }

        public String getExpressName() {
            return ExpressName;
        }

        public void setExpressName(String ExpressName) {
            this.ExpressName = ExpressName;
        }

    }

    public static class TracesBean implements Serializable {

        private String AcceptStation;
        /**
         * Kept as a raw String; nothing here parses it or orders entries by time.
         */
        private String AcceptTime;

        public String getAcceptStation() {
            return AcceptStation;
        }

        public void setAcceptStation(String AcceptStation) {
            this.AcceptStation = AcceptStation;
        }

        public String getAcceptTime() {
            return AcceptTime;
        }

        public void setAcceptTime(String AcceptTime) {
            this.AcceptTime = AcceptTime;
        }

    }
}
