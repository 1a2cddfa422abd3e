/*
 * Binds each SKU row of an activity pricing form. It shows the spec title with the shop price when
 * there are several SKUs, labels the input as group-buy or activity price from groupMode, and
 * fills the price and stock fields from the bean. Edits flow back through TextWatchers that write
 * into getData() at the row's data index, so the list itself holds the typed values. Each EditText
 * keeps its current watcher in its tag, and bind removes that watcher before setText so a recycled
 * view does not write into the row it showed before.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ActivityprojectSKUPopModel;
import com.lorvenor.chapifa.common.utils.AppUtils;
import com.lorvenor.chapifa.common.utils.DecimalInputFilter;
import com.lorvenor.chapifa.common.utils.SpanFactory;

import java.util.List;

/*
 * 活动价格表单
 * */
public class ActivityProjectSkuAdapter  extends BaseQuickAdapter<ActivityprojectSKUPopModel.SkuBean, BaseViewHolder> {


    private Context context;

    /**
     * Selects the label: 1 shows 拼团价, and any other value, including the int default 0, shows 活动价.
     */
    private int groupMode; //1 拼团价，其他为活动价

    public ActivityProjectSkuAdapter(int layoutResId, List<ActivityprojectSKUPopModel.SkuBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ActivityprojectSKUPopModel.SkuBean item) {

        // A single SKU hides the title and both cl_2 and cl_3. With several SKUs the title is
        // shown on every row, but cl_2 and cl_3 only on adapter position 0.
        if (getData().size() == 1) {
            helper.setGone(R.id.tv_spectitle22, false);
            helper.setGone(R.id.cl_2, false);
            helper.setGone(R.id.cl_3, false);
        } else {
            helper.setGone(R.id.tv_spectitle22, true);
            if (helper.getAdapterPosition() == 0) {
                helper.setGone(R.id.cl_2, true);
                helper.setGone(R.id.cl_3, true);
            } else {
                helper.setGone(R.id.cl_2, false);
                helper.setGone(R.id.cl_3, false);
            }
            helper.setText(R.id.tv_spectitle22, (SpanFactory.create(context, item.getSpec_values() + " ").append("(店铺价：￥" + item.getPrice() + ")")
                    .setForegroundColor(context.getResources().getColor(R.color.item_3)).setAbsoluteSize(12).build()));

        }

        if (groupMode==1) {
            helper.setText(R.id.tv_tour,"拼团价");
        }
        else {
            helper.setText(R.id.tv_tour,"活动价");
        }

        EditText etxPrice = helper.getView(R.id.etx_price);
        EditText etxStock = helper.getView(R.id.etx_stock);

        // Detach the watcher left by the previous bind first. Otherwise the setText calls below
        // would fire it and overwrite the price or stock of whichever row this recycled view
        // showed before.
        if (etxPrice.getTag() instanceof TextWatcher) {
            etxPrice.removeTextChangedListener((TextWatcher) etxPrice.getTag());
        }
        if (etxStock.getTag() instanceof TextWatcher) {
            etxStock.removeTextChangedListener((TextWatcher) etxStock.getTag());
        }



        etxPrice.setText("" + AppUtils.formatPrice(item.getActivityPrice()));

        etxStock.setText("" + item.getActivityStorage());

        etxPrice.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);

        etxStock.setInputType(InputType.TYPE_CLASS_NUMBER);

        etxPrice.setFilters(new DecimalInputFilter[]{new DecimalInputFilter(99999.0)});

        etxStock.setFilters(new DecimalInputFilter[]{new DecimalInputFilter(99999.0)});

        // This is the data index of the row: layout position minus header rows. For example,
        // layout position 3 with one header writes to getData().get(2).
        final int position = helper.getLayoutPosition() - getHeaderLayoutCount();

        //监听价格输入
        final TextWatcher priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String msg = s.toString();
                String length = s.toString();
                //过滤
                if (length.length() != 0) {
                    String str = length.substring(length.length() - 1, length.length());
                    if (".".equals(str)) {
                        msg = msg.substring(0, length.length() - 1);
                    }
                }

                if (TextUtils.isEmpty(msg)) {
                    msg = "0";
                }

                getData().get(position).setActivityPrice(Double.parseDouble(msg));
            }
        };

        //监听库存输入
        final TextWatcher stockWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                String msg = s.toString();
                String length = s.toString();
                //过滤
                if (length.length() != 0) {
                    String str = length.substring(length.length() - 1, length.length());
                    if (".".equals(str)) {
                        msg = msg.substring(0, length.length() - 1);
                    }
                }

                if (msg.equals("")) {
                    msg = "0";
                }
                getData().get(position).setActivityStorage(Integer.parseInt(msg));
            }
        };

        etxPrice.addTextChangedListener(priceWatcher);
        etxStock.addTextChangedListener(stockWatcher);

//保存参数
        etxPrice.setTag(priceWatcher);
        etxStock.setTag(stockWatcher);
        // 点击事件设置
        helper.addOnClickListener(R.id.cl_2);
        helper.addOnClickListener(R.id.cl_3);

    }

}
