/*
 * Carries one sale unit's settings (a minimum buy count, price and sale types, two unit strings, a
 * sale count) plus a list of price entries, and can be passed between Android components as a
 * Parcelable. writeToParcel writes six values in a fixed order and the Parcel constructor reads
 * them back in that same order; CREATOR is how the framework reaches that constructor.
 */
package com.lorvenor.chapifa.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SkuUnitBean implements Parcelable {
    private int minbuynum;
    private int price_type;
    private int sale_type;
    private String sale_unit;
    private String unit;
    private int sale_num;
    /**
     * Elements are ProductDetailBean.PricelistBean; the list is stored and returned by reference.
     */
    private List<ProductDetailBean.PricelistBean> pricelistBean;

    public int getMinbuynum() {
        return minbuynum;
    }

    public void setMinbuynum(int minbuynum) {
        this.minbuynum = minbuynum;
    }

    public int getPrice_type() {
        return price_type;
    }

    public void setPrice_type(int price_type) {
        this.price_type = price_type;
    }

    public int getSale_type() {
        return sale_type;
    }

    public void setSale_type(int sale_type) {
        this.sale_type = sale_type;
    }

    public String getSale_unit() {
        return sale_unit;
    }

    public void setSale_unit(String sale_unit) {
        this.sale_unit = sale_unit;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getSale_num() {
        return sale_num;
    }

    public void setSale_num(int sale_num) {
        this.sale_num = sale_num;
    }
    public List<ProductDetailBean.PricelistBean> getPricelistBean() {
        return pricelistBean;
    }

    public void setPricelistBean(List<ProductDetailBean.PricelistBean> pricelistBean) {
        this.pricelistBean = pricelistBean;
    }
    /**
     * 0 means the parcel holds no file descriptors, the usual value for plain data.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Leaves the ints at 0 and the Strings and the list at null.
     */
    public SkuUnitBean() { }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is minbuynum, price_type, sale_type, sale_unit, unit, sale_num; the Parcel
        // constructor must read in exactly this order, or values land in the wrong fields, e.g.
        // swapping the first two writeInt calls swaps minbuynum and price_type on the reading
        // side.
        dest.writeInt(this.minbuynum);
        dest.writeInt(this.price_type);
        dest.writeInt(this.sale_type);
        dest.writeString(this.sale_unit);
        dest.writeString(this.unit);
        dest.writeInt(this.sale_num);
    }

    /**
     * Sets the same six values that are written to the parcel; pricelistBean stays null until
     * setPricelistBean is called.
     */
    public SkuUnitBean(int minbuynum, int price_type, int sale_type, String sale_unit, String unit, int sale_num) {
        this.minbuynum = minbuynum;
        this.price_type = price_type;
        this.sale_type = sale_type;
        this.sale_unit = sale_unit;
        this.unit = unit;
        this.sale_num = sale_num;
    }

    /**
     * Reads in the same order writeToParcel writes; protected, so other code builds instances
     * through CREATOR or the public constructors.
     */
    protected SkuUnitBean(Parcel in) {
        this.minbuynum = in.readInt();
        this.price_type = in.readInt();
        this.sale_type = in.readInt();
        this.sale_unit = in.readString();
        this.unit = in.readString();
        this.sale_num = in.readInt();
    }

    /**
     * Android requires a static CREATOR field on every Parcelable to rebuild instances; newArray
     * lets the framework allocate correctly typed arrays.
     */
    public static final Parcelable.Creator<SkuUnitBean> CREATOR = new Parcelable.Creator<SkuUnitBean>() {
        @Override
        public SkuUnitBean createFromParcel(Parcel source) {
            return new SkuUnitBean(source);
        }

        @Override
        public SkuUnitBean[] newArray(int size) {
            return new SkuUnitBean[size];
        }
    };
}
