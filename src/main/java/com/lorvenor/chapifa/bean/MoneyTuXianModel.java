/*
 * Holds one server reply as a code/errmsg envelope around a DataBean of six double amounts, with
 * field names matching the keys in the sample comment. Callers check code and errmsg, then read
 * the amounts from getData, which stays null until it is set.
 */
package com.lorvenor.chapifa.bean;

public class MoneyTuXianModel {
    /**
     * code : 0
     * errmsg : Success
     * data : {"txzamount":0,"percent":0.2,"maxcost":0,"mincost":0,"ytxamount":0,"useamount":0}
     */

    private int code;
    /**
     * In the sample, code 0 comes with errmsg "Success"; this class does not check or link the
     * two.
     */
    private String errmsg;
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
     * All six values are doubles, so whole-number sample values such as 0 are held alongside
     * fractional ones such as percent 0.2.
     */
    public static class DataBean {
        /**
         * txzamount : 0
         * percent : 0.2
         * maxcost : 0
         * mincost : 0
         * ytxamount : 0
         * useamount : 0
         */

        private double txzamount;
        /**
         * Stored as received; nothing here scales it, so a value of 0.2 stays 0.2 and is not
         * turned into 20.
         */
        private double percent;
        private double maxcost;
        private double mincost;
        private double ytxamount;
        private double useamount;

        public double getTxzamount() {
            return txzamount;
        }

        public void setTxzamount(double txzamount) {
            this.txzamount = txzamount;
        }

        public double getPercent() {
            return percent;
        }

        public void setPercent(double percent) {
            this.percent = percent;
        }

        public double getMaxcost() {
            return maxcost;
        }

        public void setMaxcost(double maxcost) {
            this.maxcost = maxcost;
        }

        public double getMincost() {
            return mincost;
        }

        public void setMincost(double mincost) {
            this.mincost = mincost;
        }

        public double getYtxamount() {
            return ytxamount;
        }

        public void setYtxamount(double ytxamount) {
            this.ytxamount = ytxamount;
        }

        public double getUseamount() {
            return useamount;
        }

        public void setUseamount(double useamount) {
            this.useamount = useamount;
        }
    }
}
