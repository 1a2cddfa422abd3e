/*
 * Binds one template row: a name, two labels worded by the item's type, and four numeric EditTexts
 * whose edits are written straight back into the bound NewTemplateModel. Each bind first detaches
 * the TextWatchers that an earlier bind left on the reused EditTexts. It then fills the fields
 * from the model and attaches fresh watchers that capture the current item and are stored in each
 * view's tag. The delete and add areas are registered as child clicks, so the hosting screen
 * handles them through the adapter's child-click listener. Typed values therefore end up in the
 * NewTemplateModel objects the adapter holds.
 */
package com.lorvenor.chapifa.common.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.NewTemplateModel;

import java.util.List;

public class NewTemplateAdapter extends BaseQuickAdapter<NewTemplateModel, BaseViewHolder> {
    private Context context;

    public NewTemplateAdapter(int layoutResId, @Nullable List<NewTemplateModel> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, NewTemplateModel item) {
        helper.setText(R.id.sendName_tv, item.getName());
        // This only registers the ids; the clicks reach whatever OnItemChildClickListener the
        // caller set on this adapter.
        helper.addOnClickListener(R.id.delectLayout, R.id.addLayout);//添加点击事件

        TextView textView = helper.getView(R.id.tip_tv);
        TextView tip_second_tv = helper.getView(R.id.tip_second_tv);
        // Type 2 switches the labels to weight, giving "首重(kg)" and "续重(kg)"; any other type gives
        // "首件(件)" and "续件(件)".
        String type1 = item.getType() == 2 ? "重" : "件";
        String type2 = item.getType() == 2 ? "kg" : "件";
        textView.setText("首" + type1 + "(" + type2 + ")");
        tip_second_tv.setText("续" + type1 + "(" + type2 + ")");

        EditText firstHeavyEdit = helper.getView(R.id.firstHeavyEdit);
        EditText firstHeavyPriceEdit = helper.getView(R.id.firstHeavyPriceEdit);
        EditText continuationEdit = helper.getView(R.id.continuationEdit);
        EditText continuationPriceEdit = helper.getView(R.id.continuationPriceEdit);
        // Views are reused across rows. The watcher from the previous bind must be removed before
        // the texts are set, or it writes them (and later edits) into the item it was bound for.
        if (firstHeavyEdit.getTag() instanceof TextWatcher) {
            firstHeavyEdit.removeTextChangedListener((TextWatcher) firstHeavyEdit.getTag());
        }
        if (firstHeavyPriceEdit.getTag() instanceof TextWatcher) {
            firstHeavyPriceEdit.removeTextChangedListener((TextWatcher) firstHeavyPriceEdit.getTag());
        }
        if (continuationEdit.getTag() instanceof TextWatcher) {
            continuationEdit.removeTextChangedListener((TextWatcher) continuationEdit.getTag());
        }
        if (continuationPriceEdit.getTag() instanceof TextWatcher) {
            continuationPriceEdit.removeTextChangedListener((TextWatcher) continuationPriceEdit.getTag());
        }
        //给EditText控件设置TextWatch监听
//        第一克数编辑框
        if (item.getFirstHeavy() == 0) {
            firstHeavyEdit.setText("");
            firstHeavyEdit.setHint(item.getFirstHeavy() + "");
        } else {
            firstHeavyEdit.setText(item.getFirstHeavy() + "");
        }
//        首费价格编辑框
        if (item.getFirstHeavyprice() == 0) {
            firstHeavyPriceEdit.setText("");
            firstHeavyPriceEdit.setHint(item.getFirstHeavyprice() + "");
        } else {
            firstHeavyPriceEdit.setText(item.getFirstHeavyprice() + "");
        }
//        续编辑框
        if (item.getContinuation() == 0) {
            continuationEdit.setText("");
            continuationEdit.setHint(item.getContinuation() + "");
        } else {
            continuationEdit.setText(item.getContinuation() + "");
        }
//        续费编辑框
        if (item.getContinuationPrice() == 0) {
            continuationPriceEdit.setText("");
            continuationPriceEdit.setHint(item.getContinuationPrice() + "");
        } else {
            continuationPriceEdit.setText(item.getContinuationPrice() + "");
        }
        // Watchers are attached only after all four setText calls above, so filling the fields
        // does not echo the model's own values back into it.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Empty or whitespace-only text is ignored, so clearing the field leaves the
                // model's previous value in place rather than resetting it to zero.
                String s1 = s.toString().trim();

                if (!TextUtils.isEmpty(s1)) {
                    // Input that Double.valueOf cannot parse, such as a lone "-" or ".", is
                    // dropped and the model keeps its last good value; "12.5" sets 12.5.
                    try {
                        item.setFirstHeavy(Double.valueOf(s1));
                    } catch (NumberFormatException ignored) {
                    }
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {
            }
        };
        firstHeavyEdit.addTextChangedListener(watcher);
        // The removal step at the top of the next convert on this view reads this tag. Without it,
        // the old watcher would still hold this item and keep writing into it after the view shows
        // another row.
        firstHeavyEdit.setTag(watcher);

        // This watcher follows the same parsing rules as the one above but writes the first price;
        // the two watchers below do the same for the continuation value and its price.
        TextWatcher watcher1 = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String s1 = s.toString().trim();

                if (!TextUtils.isEmpty(s1)) {
                    try {
                        item.setFirstHeavyprice(Double.valueOf(s1));
                    } catch (NumberFormatException ignored) {
                    }
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {
            }
        };
        firstHeavyPriceEdit.addTextChangedListener(watcher1);
        firstHeavyPriceEdit.setTag(watcher1);

        TextWatcher watcher2 = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String s1 = s.toString().trim();

                if (!TextUtils.isEmpty(s1)) {
                    try {
                        item.setContinuation(Double.valueOf(s1));
                    } catch (NumberFormatException ignored) {
                    }
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {
            }
        };
        continuationEdit.addTextChangedListener(watcher2);
        continuationEdit.setTag(watcher2);

        TextWatcher watcher3 = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String s1 = s.toString().trim();

                if (!TextUtils.isEmpty(s1)) {
                    try {
                        item.setContinuationPrice(Double.valueOf(s1));
                    } catch (NumberFormatException ignored) {
                    }
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int count, int after) {
            }
        };
        continuationPriceEdit.addTextChangedListener(watcher3);
        continuationPriceEdit.setTag(watcher3);
    }
}
