/*
 * Binds a saved product draft. Each org.json object is turned into a string and parsed by fastjson
 * into a CommodityDataModel. The first base-list entry supplies the image, and the product name
 * and market price are set as text. The handle area and delete button are reported as child
 * clicks.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.CommodityDataModel;
import com.lorvenor.chapifa.common.utils.ImageLoader2;

import java.util.List;

import org.json.JSONObject;

/**
 * 宝贝草稿箱适配器
 */

public class ShopDraftAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {

    private Context context;
    private int sourceType;

    public ShopDraftAdapter(int layoutResId, List<JSONObject> data, Context context, int sourceType) {
        super(layoutResId, data);
        this.context = context;
        this.sourceType = sourceType;
    }

    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {
        // The draft is converted and parsed again on every bind, so any change to the JSONObject
        // shows up the next time the row is bound.
        CommodityDataModel model = JSON.parseObject(item.toString(), CommodityDataModel.class);
        // When the base list is null or empty, an empty string is passed instead, so the image
        // load call runs on every bind.
        if (model.getBaseList() != null && model.getBaseList().size() != 0) {
            ImageLoader2.loadSizedImage(context, (ImageView) helper.getView(R.id.iv_img), "https://images.example/",
                    model.getBaseList().get(0).getBase64(), ImageLoader2.SIZE_300);
        } else {
            ImageLoader2.loadSizedImage(context, (ImageView) helper.getView(R.id.iv_img), "https://images.example/", ""
                    , ImageLoader2.SIZE_300);
        }

        helper.setText(R.id.tv_title, model.getProductname());
        // The market price is shown exactly as the model returns it, after a currency sign and a
        // space, with no formatting.
        helper.setText(R.id.tv_price, "¥ " + model.getMarketprice());
        helper.addOnClickListener(R.id.ll_handle);
        helper.addOnClickListener(R.id.tv_delete);
    }
}
