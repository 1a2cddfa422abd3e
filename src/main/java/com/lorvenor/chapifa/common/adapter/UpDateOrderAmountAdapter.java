/*
 * Edits a price adjustment for each order line, where the line total is unit price times quantity,
 * Str_1 holds the adjustment amount and Type chooses whether it is subtracted (0) or added (1).
 * Two fields mirror each other: je_et holds the amount and pk_et a ratio scaled to 10, where 10 is
 * the unchanged total. Each field's TextWatcher is attached only when its container is tapped, so
 * a programmatic update of the other field does not echo back. The watchers are kept in view tags
 * for removal on the next bind, and every change notifies the AmountChangeListener.
 */
package com.lorvenor.chapifa.common.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.OrderDarelisDataModel;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.DecimalInputFilter;
import com.lorvenor.chapifa.common.utils.ImageLoader2;
import com.lorvenor.chapifa.common.view.RadiusBackgroundSpan;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

public class UpDateOrderAmountAdapter extends BaseQuickAdapter<OrderDarelisDataModel.DataBean.OrderItemsBean, BaseViewHolder> {
    private  Context context;
    private String orderStatus = "";//订单状态
    private String refundType = "";//退款类型
    private int flowType;
    private String emptyText = "";
    private String yanxuanLabel = "严选";
    public UpDateOrderAmountAdapter(int layoutResId, List<OrderDarelisDataModel.DataBean.OrderItemsBean> data, Context context) {

        super(layoutResId, data);
        this.context = context;
    }
    /**
     * Does nothing when no view in the activity has focus, since the window token comes from the
     * focused view.
     */
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    @Override
    protected void convert(BaseViewHolder holder,  OrderDarelisDataModel.DataBean.OrderItemsBean item) {

        // Captured once at bind. Every listener below reads and writes getData() at this index
        // rather than the item parameter, so each acts on the row this view held when it was
        // bound.
        int adapterPosition = holder.getAdapterPosition();
        double allianceprice =  item.getItem().getShop_price();
        // Line total that both ratio formulas divide by, e.g. unit price 25.0 times quantity 8
        // gives 200.0.
        double amount =allianceprice*item.getItem().getOrdernum();
        EditText jeEt= holder.getView(R.id.je_et);
        EditText pkEt= holder.getView(R.id.pk_et);
        // A recycled view may still carry the watchers stored at the end of an earlier bind.
        // Removing them before the setText calls below keeps them from firing and writing into
        // another row's data.
        if (jeEt.getTag() instanceof TextWatcher) {
            jeEt.removeTextChangedListener((TextWatcher) jeEt.getTag());
        }

        if (pkEt.getTag() instanceof TextWatcher) {
            pkEt.removeTextChangedListener((TextWatcher) pkEt.getTag());
        }
        // Only a Type of 0 or more with a nonzero Str_1 fills the amount field; a Type of -1 or a
        // zero adjustment leaves it blank.
        if (  item.getType() >-1){
            if ( getData().get(adapterPosition).getStr_1()!=0.0){
                jeEt.setText(       AppUtils2.formatPrice(getData().get(adapterPosition).getStr_1()));

            }else {
                jeEt.setText("");
            }
        }else {
            jeEt.setText("");
        }

        jeEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        pkEt.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The ratio field gets Integer.MAX_VALUE, while the amount field gets the line total,
        // matching what the Type 0 branch below sets.
        pkEt.setFilters(new InputFilter[]{new DecimalInputFilter(Integer.MAX_VALUE)});
        jeEt.setFilters(new InputFilter[]{new DecimalInputFilter(amount)});

        // Amount watcher: turns the typed amount into a ratio for pk_et according to the row's
        // current Type.
        TextWatcher jetextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String inputText = s.toString();
                // Drops one trailing dot, so '3.' parses as 3 and a lone '.' becomes empty, which
                // then reads as 0.
                if (s.length() != 0 && ".".equals(inputText.substring(s.length() - 1, s.length()))) {
                    inputText = inputText.substring(0, s.length() - 1);
                }
                if (inputText.equals("")) {
                    inputText = "0";
                }
                // Type 0 example: a total of 200 and an amount of 50 give (200 - 50) / 200 * 10 =
                // 7.5. An amount equal to the total gives 0, which is shown as a blank field.
                if (getData().get(adapterPosition).getType()==0){
                    double percent = (amount- Double.valueOf(inputText)) / amount;
                    double result=percent*10;
                    if (result==0){
                        pkEt.setText("");
                    }else {
                        pkEt.setText(     AppUtils2.formatPrice(result));

                    }
                }else {
                    // Type 1 example: a total of 200 and an amount of 50 give (200 + 50) / 200 *
                    // 10 = 12.5.
                    double percent = (amount+Double.valueOf(inputText))/amount;
                    double result=percent*10;
                    if (result==0){
                        pkEt.setText("");
                    }else {
                        pkEt.setText(     AppUtils2.formatPrice(result));

                    }
                }

                // The amount is stored only after the ratio field is updated, and then the
                // listener, if set, is told.
                getData().get(adapterPosition).setStr_1(Double.valueOf(inputText));

                if (changeListener!=null){
                    changeListener.onAmountChanged();
                }
            }
        };
        // Ratio watcher: converts the typed ratio back into an amount and also picks the row's
        // Type from it.
        TextWatcher pktextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {
                // Detached first so the setText on je_et below does not re-enter the amount
                // watcher and overwrite this ratio. It stays detached until a tap handler
                // reattaches it.
                jeEt.removeTextChangedListener(jetextWatcher);
                String inputText = s.toString();
                if (s.length() != 0 && ".".equals(inputText.substring(s.length() - 1, s.length()))) {
                    inputText = inputText.substring(0, s.length() - 1);
                }
                if (inputText.equals("")) {
                    inputText = "0";
                }
                Double mBackDzje=Double.valueOf(inputText);
                // A ratio of 10 or more means an addition: 12.5 on a total of 200 stores (12.5 -
                // 10) * 200 / 10 = 50 with Type 1, while 7.5 stores (10 - 7.5) * 200 / 10 = 50
                // with Type 0.
                if (mBackDzje>=10){
                    double differenceAmount = (Double.valueOf(inputText) -10);
                    double caled = differenceAmount*amount/ 10;
                    getData().get(adapterPosition).setType(1);
                    getData().get(adapterPosition).setStr_1(caled);
                    jeEt.setFilters(new InputFilter[]{new DecimalInputFilter(Integer.MAX_VALUE)});
                    // setGone takes a visibility flag, so Type 1 shows jiajian_tv and jian_rl and
                    // hides add_rl and ll_qtMoney; the Type 0 branch does the reverse.
                    holder.setGone(R.id.jiajian_tv,true);
                    holder.setGone(R.id.add_rl,false);
                    holder.setGone(R.id.ll_qtMoney,false);
                    holder.setGone(R.id.jian_rl,true);
                }else {
                    double differenceAmount = (10-Double.valueOf(inputText));
                    double caled = differenceAmount*amount/ 10;
                    getData().get(adapterPosition).setType(0);
                    getData().get(adapterPosition).setStr_1(caled);
                    jeEt.setFilters(new InputFilter[]{new DecimalInputFilter(amount)});
                    holder.setGone(R.id.jiajian_tv,false);
                    holder.setGone(R.id.add_rl,true);
                    holder.setGone(R.id.ll_qtMoney,true);
                    holder.setGone(R.id.jian_rl,false);
                }

                // A ratio of exactly 10 stores 0, which is shown as an empty amount field.
                if (getData().get(adapterPosition).getStr_1()==0.0){
                    jeEt.setText("");
                }else {
                    jeEt.setText(     AppUtils2.formatPrice( getData().get(adapterPosition).getStr_1()));
                }

                if (changeListener!=null){
                    changeListener.onAmountChanged();
                }
            }

        };
        // 判断type的值并进行相应的处理
        if (item.getType()==0){
            holder.setGone(R.id.jiajian_tv,false);
            holder.setGone(R.id.add_rl,true);
            holder.setGone(R.id.ll_qtMoney,true);
            holder.setGone(R.id.jian_rl,false);
            // Initial ratio for Type 0, e.g. a total of 200 with a stored 50 shows 7.5.
            double discountRate = (amount - getData().get(adapterPosition).getStr_1()) / amount;
            jeEt.setFilters(new InputFilter[]{new DecimalInputFilter(amount)});
            pkEt.setText(     AppUtils2.formatPrice(discountRate * 10));
        } else {
            // Any Type other than 0, including -1, takes the Type 1 layout and formula, so a
            // stored 0 shows a ratio of 10.
            jeEt.setFilters(new InputFilter[]{new DecimalInputFilter(Integer.MAX_VALUE)});
            holder.setGone(R.id.jiajian_tv,true);
            holder.setGone(R.id.add_rl,false);
            holder.setGone(R.id.ll_qtMoney,false);
            holder.setGone(R.id.jian_rl,true);
            double amountCaled=(amount+getData().get(adapterPosition).getStr_1())/amount;
            pkEt.setText(     AppUtils2.formatPrice(amountCaled*10));

        }
        ImageView imageView=holder.getView(R.id.picture_iv);
        ImageLoader2.loadSizedImage(
                context,// 上下文
                imageView, // ImageView 控件
                "https://images.example/", // 基础地址
                item.getItem().getProduct_img(),// 图片地址
                ImageLoader2.SIZE_300// 尺寸常量
        );
        boolean is_yanxuan = item.getItem().isIs_yanxuan();
        SpannableStringBuilder title = new SpannableStringBuilder();
        if (is_yanxuan){
            title.append(yanxuanLabel + " ");
            // The builder is empty before this append, so the label starts at 0 and ends before
            // the trailing space, which stays outside the span.
            int labelStart = title.toString().indexOf(yanxuanLabel);
            int labelEnd = labelStart + yanxuanLabel.length();
            title.setSpan(new RadiusBackgroundSpan(
                            context.getResources().getColor(R.color.search_on_color),    // 背景色
                            context.getResources().getColor(R.color.white),  // 文字颜色
                            QMUIDisplayHelper.dp2px(context,10), // 圆角半径
                            labelStart,
                            labelEnd),
                    labelStart,
                    labelEnd,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // 添加商品名称
        title.append(item.getItem().getProductname());

        // 设置到TextView
        holder.setText(R.id.title_textview,title);


        holder.setText(R.id.shop_guige_tv,item.getItem().getProduct_attr());

        String formattedAmountje = AppUtils2.formatPrice(allianceprice);

        String formattedAmountjine = AppUtils2.formatPrice(allianceprice*item.getItem().getOrdernum());
        // For unit price 25 and quantity 8, the text joins the formatted 25, 'x8 = ' and the
        // formatted 200.
        holder.setText(R.id.unitPrice_tv,"¥  " +formattedAmountje +"x" +  item.getItem().getOrdernum() +" = " + formattedAmountjine);

        holder.setText(R.id.num_tv,"x"+item.getItem().getOrdernum());
        holder.addOnClickListener(R.id.sku_rl);
        EditText finalPkEt = pkEt;
        EditText finalJeEt = jeEt;

        // Tapping this container makes je_et the live field. Its watcher is removed and added
        // again so it is registered only once, and the ratio watcher is dropped so updates to
        // pk_et do not echo back.
        holder.getView(R.id.le_pk_num_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 金额输入框获得焦点时，取消对折扣率输入框的监听
                finalPkEt.removeTextChangedListener(pktextWatcher);
                // 光标移动到文本末尾
                finalJeEt.removeTextChangedListener(jetextWatcher);
                finalJeEt.addTextChangedListener(jetextWatcher);
                finalJeEt.setSelection(finalJeEt.getText().toString().length());
                finalJeEt.setFocusable(true);
                finalJeEt.setFocusableInTouchMode(true);
                finalJeEt.requestFocus();
                //弹出软键盘
                InputMethodManager imm = (InputMethodManager) ((Activity) context).getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(finalJeEt, 0);

            }
        });
        // The mirror case: pk_et becomes the live field, the amount watcher is dropped and the
        // ratio watcher is registered exactly once.
        holder.getView(R.id.le_je_num_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 折扣率输入框获得焦点时，取消对金额输入框的监听
                finalJeEt.removeTextChangedListener(jetextWatcher);
                finalPkEt.setFocusable(true);
                finalPkEt.setFocusableInTouchMode(true);
                finalPkEt.requestFocus();
                finalPkEt.setSelection(finalPkEt.getText().toString().length());
                finalPkEt.performClick();
                 finalPkEt.removeTextChangedListener(pktextWatcher);
                 finalPkEt.addTextChangedListener(pktextWatcher);
              //  弹出软键盘
                InputMethodManager imm = (InputMethodManager) ((Activity) context).getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput( finalPkEt, 0);
            }
        });
        // Switches the row to Type 0 and clears focus and the keyboard. The amount watcher is
        // attached first, so clearing je_et below runs it, stores 0 and notifies the listener.
        holder.getView(R.id.jiajian_tv).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finalJeEt.removeTextChangedListener(jetextWatcher);
                finalJeEt.addTextChangedListener(jetextWatcher);
                finalPkEt.removeTextChangedListener(pktextWatcher);
                finalJeEt.clearFocus();
                finalPkEt.clearFocus();
                //收起软键盘
                hideKeyboard((Activity) context);
                getData().get(adapterPosition).setType(0);
                if (getData().get(adapterPosition).getStr_1()>amount){//输入金额超过总额时将输入框清空
                    getData().get(adapterPosition).setStr_1(0);
                    finalJeEt.setText("");
                }
                holder.setGone(R.id.jiajian_tv,false);
                holder.setGone(R.id.add_rl,true);
                holder.setGone(R.id.ll_qtMoney,true);
                holder.setGone(R.id.jian_rl,false);
                // Example: a total of 200 with a stored 50 gives 7.5; a stored amount equal to the
                // total gives 0 and blanks pk_et.
                double evt = (amount-getData().get(adapterPosition).getStr_1())/amount;
                double result=evt*10;
                finalJeEt.setFilters(new InputFilter[]{new DecimalInputFilter(amount)});
                if (result==0){
                    finalPkEt.setText("");
                }else {
                    finalPkEt.setText(     AppUtils2.formatPrice(result));

                }
                if (changeListener!=null){
                    changeListener.onAmountChanged();
                }

            }
        });

        // Switches the row to Type 1 without touching the stored amount, e.g. a stored 50 on a
        // total of 200 shows a ratio of 12.5.
        holder.getView(R.id.add_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalJeEt.removeTextChangedListener(jetextWatcher);
                finalJeEt.addTextChangedListener(jetextWatcher);
                finalPkEt.removeTextChangedListener(pktextWatcher);
                finalJeEt.clearFocus();
                finalPkEt.clearFocus();
                //收起软键盘
                hideKeyboard((Activity) context);
                getData().get(adapterPosition).setType(1);
                finalJeEt.setFilters(new InputFilter[]{new DecimalInputFilter(Integer.MAX_VALUE)});
                holder.setGone(R.id.jiajian_tv,true);
                holder.setGone(R.id.add_rl,false);
                holder.setGone(R.id.ll_qtMoney,false);
                holder.setGone(R.id.jian_rl,true);
                double amountCaled2=(amount+getData().get(adapterPosition).getStr_1())/amount;
                finalPkEt.setText(     AppUtils2.formatPrice(amountCaled2*10));

                if (changeListener!=null){
                    changeListener.onAmountChanged();
                }
            }
        });

        // Chooses the after-sales label from the item's Order_Status together with the adapter's
        // orderStatus, refundType and flowType; refundType '1' and '0' select different texts.
        if (item.getAf().getOrder_Status() ==2 && orderStatus.equals("2")&& refundType.equals("1") &&flowType == 1){
            holder.setGone(R.id.item_sh_tv,false);
            holder.setText(R.id.item_sh_tv,"退换货");
        }else if (item.getAf().getOrder_Status() ==2 && orderStatus.equals("2")&& refundType.equals("0") &&flowType == 1){
            holder.setGone(R.id.item_sh_tv,false);
            holder.setText(R.id.item_sh_tv,"申请退款");
        }

        // Runs after the branches above, so any Af ID other than 0 and 2 overrides their label and
        // makes item_sh_tv visible.
        if (item.getAf().getID() !=0 && item.getAf().getID() !=2){
            holder.setGone(R.id.item_sh_tv,true);
            holder.setText(R.id.item_sh_tv,"查看售后");
        }


        // Stored so the next bind of this recycled view can detach them before refilling the
        // fields.
        jeEt.setTag(jetextWatcher);
        pkEt.setTag(pktextWatcher);
    }

    /**
     * Null means no notifications; every call site checks for it.
     */
    public AmountChangeListener changeListener;
    /**
     * Fired after each amount, ratio or mode change in a row.
     */
    public interface AmountChangeListener {
        void onAmountChanged();
    }
    public void setChangeListener(AmountChangeListener listener) {
        this.changeListener = listener;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }
}
