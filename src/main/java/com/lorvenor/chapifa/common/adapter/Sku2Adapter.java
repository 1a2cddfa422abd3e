/*
 * Binds one SKU of a product: spec value, price to two decimals, stock and an editable buy
 * quantity. Rows whose stock is empty, "0" or below minCount are grayed and get no +/- child
 * clicks. Typing a quantity clamps it to the stock and stores it as the SKU's buyCount. It then
 * posts an "even_refresh_sku" MessageEvent on the default EventBus carrying a GoodBean and this
 * adapter's position for subscribers to act on.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.GoodBean;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.bean.ProductDetailBean;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.UiUtils;

import org.greenrobot.eventbus.EventBus;

public class Sku2Adapter extends BaseQuickAdapter<ProductDetailBean.DataBean.PRODUCTHASHBean, BaseViewHolder> {

    private final Context context;
    private final int minCount;
    /**
     * Copied into every event this adapter posts; it is the same for all rows, not a row index.
     */
    private final int position;
    private final int specialOfferType;

    public Sku2Adapter(Context context, int minCount, int position, int specialOfferType) {
        // Starts with no rows; data is supplied later.
        super(R.layout.skugroup_item,null);
        this.context = context;
        this.minCount = minCount;
        this.position = position;
        this.specialOfferType = specialOfferType;
    }

    @Override
    protected void convert(BaseViewHolder holder, ProductDetailBean.DataBean.PRODUCTHASHBean product) {
        final ProductDetailBean.DataBean.PRODUCTHASHBean.GoodsinfoBean goodsInfo = product.getGoodsinfo();
        // A SKU with no goodsinfo is left unbound.
        if (goodsInfo == null) return;
        //sku属性
        holder.setText(R.id.tv,goodsInfo.getSpec_value())
              .setText(R.id.tv_price,"¥"+UiUtils.formatTwoDecimals(Double.valueOf(goodsInfo.getPrice())))
              .setText(R.id.tv_kucun,"库存:"+goodsInfo.getStorage());
        String item = goodsInfo.getStorage();
        //4.设置库存控制
        TextView spec_value = holder.getView(R.id.tv);
        // The empty and "0" checks come first, so Integer.valueOf never sees empty text; other
        // non-numeric stock throws. Example: minCount 10 with stock "8" grays the row and adds no
        // clicks, while stock "12" makes it black and clickable.
        if (TextUtils.isEmpty(item)||TextUtils.equals("0", item) || Integer.valueOf(item) < minCount) {
            spec_value.setTextColor(context.getResources().getColor(R.color.renzheng_hui));
        } else {
            spec_value.setTextColor(context.getResources().getColor(R.color.black));
            holder.addOnClickListener(R.id.iv_add, R.id.iv_min);
        }
        //5.处理EditText
        final EditText editText = (EditText) holder.getView(R.id.edi_num);
        // A recycled EditText still holds the previous row's watcher in its tag; removing it
        // before setText keeps the new text from being reported for the old SKU. The new watcher
        // is added only after setText, so binding itself posts no event.
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
        editText.setText("" + product.getGoodsinfo().getbuyCount());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {
                //1.获取并校验输入
                String input = s.toString().trim();
                // An emptied field shows hint 0 and counts as 0; text that is not a whole number
                // makes Integer.valueOf throw.
                if (TextUtils.isEmpty(input)) editText.setHint("0");
                // 2. 值验证与修正
                final int currentStock = Integer.valueOf(TextUtils.isEmpty(input)?"0":input);
                // Empty stock means a maximum of 0.
                int maxStock = TextUtils.isEmpty(goodsInfo.getStorage())?0:Integer.valueOf(goodsInfo.getStorage());
                // 3. 数量修正
                final int correctedCount = currentStock > maxStock ? maxStock : currentStock;
                // Example: stock "20", typed 35. setText("20") re-enters this watcher, whose inner
                // pass stores and posts 20; this outer pass then also stores 20 and posts a second
                // event.
                if (currentStock > maxStock) {
                    editText.setText(""+maxStock);
                }
                product.getGoodsinfo().setbuyCount(correctedCount);
                // 5. 发送EventBus消息
                MessageEvent event = new MessageEvent("even_refresh_sku");
                GoodBean goodBean = new GoodBean(product.getGood_id(), product.getGoodsinfo().getbuyCount());
                goodBean.setPic_url(product.getGoodsinfo().getPic_url());
                    // As the +/- buttons (SkuFragment): the activity price on a special offer when it
                    // is numeric and above 0 (a SKU without one comes as "0.0"), otherwise the
                    // regular price.
                    goodBean.setPrice(
                            specialOfferType!=0&&AppUtils2.isNumeric(product.getGoodsinfo().getActivityprice())&&Double.valueOf(product.getGoodsinfo().getActivityprice())>0?Double.valueOf(product.getGoodsinfo().getActivityprice()):Double.valueOf(product.getGoodsinfo().getPrice())
                    );

                    event.setGoodBean(goodBean);
                    event.setPosition(position);
                    EventBus.getDefault().post(event);
            }
        };
        editText.addTextChangedListener(watcher);
        editText.setTag(watcher);
        // The cursor stays hidden until the field is touched.
        editText.setCursorVisible(false);
        //7.设置点击事件
        editText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // 显示光标
                    editText.setCursorVisible(true);
                }
                // Returning false leaves the touch to the EditText itself, so focus and typing
                // work as usual.
                return false;
            }
        });
    }
}
