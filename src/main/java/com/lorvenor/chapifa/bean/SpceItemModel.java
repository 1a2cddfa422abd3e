/*
 * Pairs a value string and its id with a count that starts at 0; the constructor sets the two
 * strings, and the count changes only through setCount.
 */
package com.lorvenor.chapifa.bean;

public class SpceItemModel {
    private int count = 0;
    private String spce_value;

    private String spec_value_id;

    /**
     * The parameter spec_value is stored in the field spce_value and read back through
     * getSpce_value.
     */
    public SpceItemModel(String spec_value, String spec_value_id) {
        this.spce_value = spec_value;
        this.spec_value_id = spec_value_id;
    }

    public String getSpec_value_id() {
        return spec_value_id;
    }

    public void setSpec_value_id(String spec_value_id) {
        this.spec_value_id = spec_value_id;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getSpce_value() {
        return spce_value;
    }

    public void setSpce_value(String spce_value) {
        this.spce_value = spce_value;
    }
}
