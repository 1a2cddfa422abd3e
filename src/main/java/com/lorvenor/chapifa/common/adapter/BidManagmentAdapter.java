/*
 * Edits the price tiers of a bid. Each row has a price field and a minimum-count field, and the
 * price is the activity price in activityMode and the regular price otherwise. Text watchers write
 * the typed values into the bean and call updateDescription. That call rebuilds tier descriptions
 * through updateTierText and patches the visible tv_tier views directly, with no notify call, so
 * the field being typed in is not rebound. focusedField and focusedPosition record the field that
 * last took focus, so that a later rebind can request focus for it again. setTierDescriptions
 * recomputes all descriptions from the list and calls notifyDataSetChanged.
 */
package com.lorvenor.chapifa.common.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.BidManagmentBean;
import com.lorvenor.chapifa.common.utils.AppUtils2;

import java.util.List;

public class BidManagmentAdapter extends BaseQuickAdapter<BidManagmentBean, BaseViewHolder> {
    /**
     * When true, the delete icon is shown on every row except the first.
     */
    private final boolean showDelete;
    /**
     * When true, prices are read from and written to activityprice, and each row also shows its
     * regular price as "原价".
     */
    private final boolean activityMode;
    private int focusedField = 0; // 0无焦点，1为count，2为price
    /**
     * Layout position of the row whose field last took focus. It is used only together with
     * focusedField.
     */
    private int focusedPosition;

    public BidManagmentAdapter(List<BidManagmentBean> list,boolean showDelete,boolean activityMode) {
        super(R.layout.item_bid_managment, list);
        this.showDelete = showDelete;
        this.activityMode = activityMode;
    }

 

    // 【复用方法】统一更新区间描述
    private void updateDescription(BidManagmentBean item, int position, TextView tvTier) {
        // No recomputation happens while the price is negative or the count is zero or less. A
        // zero price still passes, for example price 0 with count 5.
        double currentPrice = activityMode ? item.getActivityprice() : item.getPrice();
        int currentCount = item.getMin_buycount();
        if (currentPrice < 0 || currentCount <= 0) return;

        updateTierText(getData(), position, tvTier, currentPrice);
    }

    @Override
    protected void convert(BaseViewHolder holder, BidManagmentBean item) {
     
        // Tiers are numbered from 1 by layout position, so the third row reads "区间3".
        holder.setText(R.id.tv_number, "区间" + (holder.getLayoutPosition() + 1));

        TextView tvTier = holder.getView(R.id.tv_tier);
        EditText etPrice = holder.getView(R.id.et_price);
        // Taking focus records the price field and this row, so a later bind of the same row can
        // request focus again.
        etPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    focusedField = 2;  // 2=价格
                    focusedPosition = holder.getLayoutPosition();

                }
            }
        });
        // The previous watcher sits in the view's plain tag and is removed before the field is
        // filled. The new watcher is added only after setText, so populating the field does not
        // write back into the bean.
        if (etPrice.getTag() instanceof TextWatcher) {
            etPrice.removeTextChangedListener((TextWatcher) etPrice.getTag());
        }
        // The formatted price is parsed again to test for zero, so formatPrice must return a
        // parseable number. A zero price leaves the field empty and shows the formatted zero as
        // its hint.
        String amountFormat = AppUtils2.formatPrice(activityMode ? item.getActivityprice() : item.getPrice());
        double aDouble = Double.valueOf(amountFormat);
        if (aDouble==0.0){
            etPrice.setHint(amountFormat);
            etPrice.setText("");
        }else{
            etPrice.setText(amountFormat);
            // The cursor is moved to the end. Focus is requested only when this row and the price
            // field were the last ones focused.
            etPrice.setSelection(amountFormat.length());
            if (focusedField==2 &&holder.getLayoutPosition()== focusedPosition ) {
                etPrice.requestFocus(); // 强制获取焦点
            }
        }
        TextWatcher priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count){

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank input or a lone decimal point counts as 0. Any other text must parse as a
                // double, or Double.valueOf throws.
                String amount = (TextUtils.isEmpty(s.toString().trim()) || ".".equals(s.toString().trim())) ? "0" : s.toString().trim();
                // The parsed amount goes into activityprice or price depending on the mode. The
                // blank or "." case stores 0.
                if (activityMode){
                    item.setActivityprice(Double.valueOf(amount));
                }else{
                    item.setPrice(Double.valueOf(amount));
                }

                // 价格变动时同步更新区间
                updateDescription(item, holder.getLayoutPosition(), holder.getView(R.id.tv_tier));
            }
        };
        etPrice.addTextChangedListener(priceWatcher);
        etPrice.setTag(priceWatcher);


        EditText etCount = holder.getView(R.id.et_count);
        etCount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    focusedField = 1;  // 1=数量
                    focusedPosition = holder.getLayoutPosition();
                }
            }
        });
        // The same remove-then-add watcher handling as the price field, keyed by the field's plain
        // tag.
        if (etCount.getTag() instanceof TextWatcher) {
            etCount.removeTextChangedListener((TextWatcher) etCount.getTag());
        }
        int sets = item.getMin_buycount();
        // A count of 0 is shown as an empty field with the hint "0".
        if (item.getMin_buycount()==0){
            etCount.setHint(""+sets);
            etCount.setText("");
        }else{
            etCount.setText(""+sets);
            etCount.setSelection(String.valueOf(sets).length() );
            // Focus is requested again only if the count field of this row was the last one
            // focused.
            if (focusedField==1 &&holder.getLayoutPosition()== focusedPosition ) {
                etCount.requestFocus(); // 强制获取焦点
            }
        }

        TextWatcher countWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 立即锁定焦点到当前数量框
                focusedField = 1;  // 1=数量
                // The position is re-read at edit time, not taken from bind time.
                focusedPosition = holder.getLayoutPosition();

                String sets = s.toString().trim();
                // Empty text returns early, so clearing the field keeps the previous count in the
                // bean. Text that is not an int makes Integer.valueOf throw.
                if (TextUtils.isEmpty(sets)) return;
                item.setMin_buycount(Integer.valueOf(sets));

                // 数量变动时同步更新区间
                updateDescription(item, holder.getLayoutPosition(), holder.getView(R.id.tv_tier));
            }
        };
        etCount.addTextChangedListener(countWatcher);
        etCount.setTag(countWatcher); // 绑定 TextWatcher，用于复用

        // Shows the desc stored on the bean. updateTierText and setTierDescriptions keep that
        // value current.
        tvTier.setText(item.getDesc());

        TextView tv_min = holder.getView(R.id.tv_min);
        if (activityMode){
            tv_min.setVisibility(View.VISIBLE);
            tv_min.setText("原价¥"+AppUtils2.formatPrice(item.getPrice()));
        }else{
            tv_min.setVisibility(View.GONE);
        }


        // The first tier can never be deleted. The other tiers show the icon only when showDelete
        // is set.
        holder.setGone(R.id.img_qujian_close, holder.getLayoutPosition()!=0 && showDelete);
        holder.addOnClickListener(R.id.img_qujian_close);
    }


    /**
     * Rebuilds desc for lists of one to three tiers; longer lists get no new descriptions. A range
     * tier runs from its own count to one below the next tier's count, and the last tier reads
     * "≥". For example, counts 10, 50 and 100 with price 2.5 give "10-49单价：2.5元", "50-99…" and
     * "≥100…". Prices print as Java doubles, so 3 appears as "3.0". A tier whose conditions fail
     * keeps its old desc.
     */
    public void setTierDescriptions(List<BidManagmentBean> dataList) {
        if (dataList != null && dataList.size() > 0) {
            int size = dataList.size();

            if (size == 3) {
                BidManagmentBean tier1 = dataList.get(0);
                double price1 = activityMode ?tier1.getActivityprice(): tier1.getPrice();
                int count1 = tier1.getMin_buycount();

                BidManagmentBean tier2 = dataList.get(1);
                double price2 = activityMode ?tier2.getActivityprice(): tier2.getPrice();
                int count2 = tier2.getMin_buycount();

                BidManagmentBean tier3 = dataList.get(2);
                double price3 = activityMode ?tier3.getActivityprice(): tier3.getPrice();
                int count3 = tier3.getMin_buycount();

                // 区间1：显示为 数量范围
                if (count1 > 0 && count2 > count1) {
                    tier1.setDesc(count1 + "-" + (count2 - 1) + "单价：" + price1 + "元");
                }

                if (count2 > 0 && count2 < count3) {
                    tier2.setDesc(count2 + "-" + (count3 - 1) + "单价：" + price2 + "元");
                }

                // 区间3：最后一个区间使用 >=
                if (count3 > 0 && count3 > count2 && count2 > count1) {
                    tier3.setDesc("≥" + count3 + "单价：" + price3 + "元");
                }

            } else if (size == 2) {
                BidManagmentBean tier1 = dataList.get(0);
                double price1 = activityMode ?tier1.getActivityprice(): tier1.getPrice();
                int count1 = tier1.getMin_buycount();

                BidManagmentBean tier2 = dataList.get(1);
                double price2 = activityMode ?tier2.getActivityprice(): tier2.getPrice();
                int count2 = tier2.getMin_buycount();

                // 区间1：显示为 数量范围
                if (count1 > 0 && count2 > count1) {
                    tier1.setDesc(count1 + "-" + (count2 - 1) + "单价：" + price1 + "元");
                }

                // 区间2：
                if (count2 > 0 && count2 > count1) {
                    tier2.setDesc("≥" + count2 + "单价：" + price2 + "元");
                }

            } else if (size == 1) {
                BidManagmentBean tier1 = dataList.get(0);
                double price1 = activityMode ?tier1.getActivityprice(): tier1.getPrice();
                int count1 = tier1.getMin_buycount();

                // 单个区间使用 >=
                if (count1 > 0) {
                    tier1.setDesc("≥" + count1 + "单价：" + price1 + "元");
                }

            }

            // The tiers are scanned in order, and the method returns at the first tier whose count
            // or regular price is 0. Each complete tier before that calls notifyDataSetChanged
            // once, so three complete tiers refresh the list three times.
            for(int i=0;i<dataList.size();i++){
                BidManagmentBean bidManagmentBean = dataList.get(i);
                int min_buycount = bidManagmentBean.getMin_buycount();
                double price = bidManagmentBean.getPrice();
                if (min_buycount==0||price==0.0){
                  return;
                }else{
                    notifyDataSetChanged();
                }
            }
        }
    }

    // 【复用方法】单个区间描述，供 TextWatcher 调用   参数：受影响的区间集合；选中位置；区间文本；选中区间金额
    public void updateTierText(List<BidManagmentBean> dataList, int position, TextView tvTier,double amount) {
        // Uses the same range rules as setTierDescriptions, but the tier at position takes amount
        // in place of its stored price. Each new desc is stored on the bean and also written into
        // that row's tv_tier when the row is on screen. Rows that are not on screen pick up the
        // stored desc on their next bind.
        if (dataList != null && dataList.size() > 0) {
            int size = dataList.size();

            if (size == 3) {
                BidManagmentBean tier1 = dataList.get(0);
                //价格1等于：判断当前位置是区间一： 是，则采用传入value显示；否，则使用集合中原数据
                double price1 =(position==0)? amount :(activityMode ? tier1.getActivityprice() : tier1.getPrice());
                int count1 = tier1.getMin_buycount();

                BidManagmentBean tier2 = dataList.get(1);
                //价格2等于：判断当前位置是区间二： 是，则采用传入value显示；否，则使用集合中原数据
                double price2 =(position==1)? amount :(activityMode ? tier2.getActivityprice() : tier2.getPrice());
                int count2 = tier2.getMin_buycount();

                BidManagmentBean tier3 = dataList.get(2);
                //价格3等于：判断当前位置是区间三： 是，则采用传入value显示；否，则使用集合中原数据
                double price3 =(position==2)? amount :(activityMode ? tier3.getActivityprice() : tier3.getPrice());
                int count3 = tier3.getMin_buycount();

                // 区间1
                if (count1 > 0 && count2 > count1) {
                    //统一使用list修改
                    String desc1 = count1 + "-" + (count2 - 1) + "单价：" + price1 + "元";
                    tier1.setDesc(desc1);
                    //更新区间文本参数：区间位置；文本
                    TextView tv_desc1 = (TextView) getViewByPosition(getRecyclerView(), 0, R.id.tv_tier);
                    if (tv_desc1!=null){
                        tv_desc1.setText(desc1);
                    }
                }

                // 区间2
                if (count2 > 0 && count2 < count3) {
                    //统一使用list修改
                    String desc2 = count2 + "-" + (count3 - 1) + "单价：" + price2 + "元";
                    tier2.setDesc(desc2);
                    //更新区间文本参数：区间位置；文本
                    TextView tv_desc2 = (TextView) getViewByPosition(getRecyclerView(), 1, R.id.tv_tier);
                    if (tv_desc2!=null){
                        tv_desc2.setText(desc2);
                    }
                }

                // 区间3
                if (count3 > 0 && count3 > count2 && count2 > count1) {
                    //统一使用list修改
                    String desc3 = "≥" + count3 + "单价：" + price3 + "元";
                    tier3.setDesc(desc3);
                    //更新区间文本参数：区间位置；文本
                    TextView tv_desc3 = (TextView) getViewByPosition(getRecyclerView(), 2, R.id.tv_tier);
                    if (tv_desc3!=null){
                        tv_desc3.setText(desc3);
                    }
                }

            } else if (size == 2) {
                BidManagmentBean tier1 = dataList.get(0);
                //价格1等于：判断当前位置是区间一： 是，则采用传入value显示；否，则使用集合中原数据
                double price1 =(position==0)? amount :(activityMode ? tier1.getActivityprice() : tier1.getPrice());
                int count1 = tier1.getMin_buycount();

                BidManagmentBean tier2 = dataList.get(1);
                //价格2等于：判断当前位置是区间二： 是，则采用传入value显示；否，则使用集合中原数据
                double price2 =(position==1)? amount :(activityMode ? tier2.getActivityprice() : tier2.getPrice());
                int count2 = tier2.getMin_buycount();

                // 区间1
                if (count1 > 0 && count2 > count1) {
                    //统一使用list修改
                    String desc1 = count1 + "-" + (count2 - 1) + "单价：" + price1 + "元";
                    tier1.setDesc(desc1);
                    //更新区间文本参数：区间位置；文本
                    TextView tv_desc1 = (TextView) getViewByPosition(getRecyclerView(), 0, R.id.tv_tier);
                    if (tv_desc1!=null){
                        tv_desc1.setText(desc1);
                    }
                }

                // 区间2
                if (count2 > 0 && count2 > count1) {
                    String desc2 = "≥" + count2 + "单价：" + price2 + "元";
                    tier2.setDesc(desc2);
                    //更新区间文本参数：区间位置；文本
                    TextView tv_desc2 = (TextView) getViewByPosition(getRecyclerView(), 1, R.id.tv_tier);
                    if (tv_desc2!=null){
                        tv_desc2.setText(desc2);
                    }
                }

            } else if (size == 1) {
                BidManagmentBean tier1 = dataList.get(0);
                double price1 =(position==0)? amount :tier1.getPrice();
                int count1 = tier1.getMin_buycount();

                // A single tier needs only a positive count and always reads "≥count".
                if (count1 > 0) {
                    String desc1 = "≥" + count1 + "单价：" + price1 + "元";
                    tier1.setDesc(desc1);
                    //更新区间文本参数：区间位置；文本
                    TextView tv_desc1 = (TextView) getViewByPosition(getRecyclerView(), 0, R.id.tv_tier);
                    if (tv_desc1!=null){
                        tv_desc1.setText(desc1);
                    }

                }
            }
        }
    }


}
