/*
 * Binds one row per spec combination, showing its picture, up to four spec value tags and three
 * inputs for market price, storage and price. Each input writes its trimmed text straight into the
 * row's PriceSpceModel through a TextWatcher kept in the EditText's tag, so the beans hold what
 * was typed. Picture choice is left to the child click listener on iv_sta and iv_pic. The specs
 * list is a separate copy of the rows, filled by the constructor and by updateSpecs.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.PriceSpceModel;
import com.lorvenor.chapifa.common.utils.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

/*
 * 价格库存数组设置
 * */
public class AddPrcieSpceAdapter extends BaseQuickAdapter<PriceSpceModel, BaseViewHolder> {

    private Context context;
    /**
     * This list holds its own copy of the element references. Items later added to or removed from
     * the adapter's list do not show up here until updateSpecs runs.
     */
    private List<PriceSpceModel> specs = new ArrayList<>();

    public AddPrcieSpceAdapter(int layoutResId, List<PriceSpceModel> data, Context context) {
        super(layoutResId, data);
        this.context = context;

        specs.clear();
        if (data != null) {
            specs.addAll(data);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, final PriceSpceModel item) {

        // A null or empty pic_url shows the add-picture icon. Otherwise the relative path is
        // loaded from the image host at SIZE_300.
        if (item.getPic_url() == null || "".equals(item.getPic_url())) {
            ((ImageView)helper.getView(R.id.iv_pic)).setImageDrawable(context.getResources().getDrawable(R.drawable.icon_addpic));
        }else {

            ImageLoader2.loadSizedImage(context, (ImageView) helper.getView(R.id.iv_pic), "https://images.example/", item.getPic_url(), ImageLoader2.SIZE_300);
        }

        //选择图片 点击事件设置
        helper.addOnClickListener(R.id.iv_sta);
        helper.addOnClickListener(R.id.iv_pic);


        // spec_values joins the values with 、. For example, "红、XL" splits into two tags, iv_1 "红"
        // and iv_2 "XL"; values past the fourth are not shown.
        String[] odds = item.getSpec_values().split("、");

        int count = odds.length;
        // All four tags are hidden first so a recycled view does not keep tags from a row that had
        // more values.
        helper.setGone(R.id.iv_1, false);
        helper.setGone(R.id.iv_2, false);
        helper.setGone(R.id.iv_3, false);
        helper.setGone(R.id.iv_4, false);

        if (count == 1) {
            helper.setText(R.id.iv_1, odds[0]);
            helper.setGone(R.id.iv_1, true);
        } else if (count == 2) {
            helper.setText(R.id.iv_1, odds[0]);
            helper.setText(R.id.iv_2, odds[1]);
            helper.setGone(R.id.iv_1, true);
            helper.setGone(R.id.iv_2, true);
        } else if (count == 3) {
            helper.setText(R.id.iv_1, odds[0]);
            helper.setText(R.id.iv_2, odds[1]);
            helper.setText(R.id.iv_3, odds[2]);
            helper.setGone(R.id.iv_1, true);
            helper.setGone(R.id.iv_2, true);
            helper.setGone(R.id.iv_3, true);
        } else if (count >= 4) {
            helper.setText(R.id.iv_1, odds[0]);
            helper.setText(R.id.iv_2, odds[1]);
            helper.setText(R.id.iv_3, odds[2]);
            helper.setText(R.id.iv_4, odds[3]);
            helper.setGone(R.id.iv_1, true);
            helper.setGone(R.id.iv_2, true);
            helper.setGone(R.id.iv_3, true);
            helper.setGone(R.id.iv_4, true);
        }


        EditText marketPriceEditText = helper.getView(R.id.mcp_market_price);

        // The etx_price view is bound to storage here, and the etx_stock view below is bound to
        // price.
        EditText stockEditText = helper.getView(R.id.etx_price);

        EditText priceEditText = helper.getView(R.id.etx_stock);



        //市场价
        if (marketPriceEditText.getTag() instanceof TextWatcher) {
            // Removing the previous watcher before setText stops the recycled view's old watcher
            // from writing this row's text into the bean it was bound to before.
            marketPriceEditText.removeTextChangedListener((TextWatcher) marketPriceEditText.getTag());
        }
        marketPriceEditText.setText((TextUtils.isEmpty(item.getMarketprice()) ? "" : item.getMarketprice()));
        final TextWatcher marketPriceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                String str = s.toString().trim();
                // Only non-empty text is stored, so clearing the field keeps the last value. For
                // example, clearing "12" leaves marketprice at "12".
                if (!TextUtils.isEmpty(str)) {
                    item.setMarketprice(str);
                }
            }

        };
        marketPriceEditText.addTextChangedListener(marketPriceWatcher);
        // 3. 保存当前的新TextWatcher到EditText的tag中，以便下一次判断
        marketPriceEditText.setTag(marketPriceWatcher);




        //库存
        if (stockEditText.getTag() instanceof TextWatcher) {
            stockEditText.removeTextChangedListener((TextWatcher) stockEditText.getTag());
        }
        stockEditText.setText((TextUtils.isEmpty(item.getStorage()) ? "" : item.getStorage()));
        final TextWatcher stockWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                String str = s.toString().trim();
                // The same rule applies as for market price: an empty field leaves storage
                // unchanged.
                if (!TextUtils.isEmpty(str)) {
                    item.setStorage(str);
                }
            }

        };
        stockEditText.addTextChangedListener(stockWatcher);
        // 3. 保存当前的新TextWatcher到EditText的tag中，以便下一次判断
        stockEditText.setTag(stockWatcher);


        //价格
        if (priceEditText.getTag() instanceof TextWatcher) {
            priceEditText.removeTextChangedListener((TextWatcher) priceEditText.getTag());
        }
        priceEditText.setText((TextUtils.isEmpty(item.getPrice()) ? "" : item.getPrice()));
        final TextWatcher priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                String str = s.toString().trim();
                // An empty field leaves price unchanged.
                if (!TextUtils.isEmpty(str)) {
                    item.setPrice(str);
                }
            }

        };
        priceEditText.addTextChangedListener(priceWatcher);
        // 3. 保存当前的新TextWatcher到EditText的tag中，以便下一次判断
        priceEditText.setTag(priceWatcher);

    }

    /**
     * Replaces the specs copy with the elements of list and redraws all rows. The rows still bind
     * from the adapter's own data, which this method does not change.
     */
    public void updateSpecs(List<PriceSpceModel> list) {
        specs.clear();
        specs.addAll(list);
        notifyDataSetChanged();
    }
}
