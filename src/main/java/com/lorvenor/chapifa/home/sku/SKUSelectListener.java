package com.lorvenor.chapifa.home.sku;

public interface SKUSelectListener {
    /**
     * 选中了属性
     *
     * @param keys      属性名称集合
     * @param values    属性值集合
     */
    void selectedAttribute(String[] keys, String[] values);

    /**
     * Counterpart of selectedAttribute, and it takes the same key and value arrays.
     */
    void uncheckAttribute(String[] keys, String[] values);
}
