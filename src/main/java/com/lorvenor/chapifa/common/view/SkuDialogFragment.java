/*
 * Shows a bottom-anchored dialog where the buyer picks quantities of a product's SKUs. There is
 * one tab page per value of the first spec, or a single page when there is only one spec, and each
 * page is a SkuFragment. The pages report quantity changes over EventBus as MessageEvent objects
 * of type "even_refresh_sku". The dialog stores these in two maps, then recalculates the total
 * count, the per-tab badges, the total price and the average unit price. The confirm, buy-now and
 * add-to-cart buttons check the count against zero and the minimum batch, then hand a JSON list of
 * good ids and quantities to the registered listener.
 */
package com.lorvenor.chapifa.common.view;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.GoodBean;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.bean.ProductDetailBean;
import com.lorvenor.chapifa.bean.SkuUnitBean;
import com.lorvenor.chapifa.common.Sku.BaseSkuModel;
import com.lorvenor.chapifa.common.Sku.SkuSelectionState;
import com.lorvenor.chapifa.common.utils.UiUtils;
import com.lorvenor.chapifa.common.utils.SpanFactory;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.view.tablayout.SlidingTabLayout;
import com.lorvenor.chapifa.common.view.tablayout.listener.OnTabSelectListener;
import com.lorvenor.chapifa.home.SkuFragment;
import com.google.gson.Gson;
import com.lorvenor.chapifa.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The state carried between events is totalCount and the two selection maps, and the click
 * handlers and calculate() read them.
 */
public class SkuDialogFragment extends DialogFragment implements View.OnClickListener {
    /**
     * Set through setUiData before the view is built; when present, initView takes the displayed
     * price and picture from its selected SKU.
     */
    private SkuSelectionState mUiData;
    private SlidingTabLayout mTabs;
    private ViewPager mViewPage;
    private List<ProductDetailBean.DataBean.ProductSpecListBean> product_spec_list;
    private ArrayList<ProductDetailBean.DataBean.PRODUCTHASHBean> sku_list;
    private ImageView ivGood;
    private TextView tvTotalCount;
    private TextView tvSiglePrice;
    private TextView tvTotalPrice;
    private TextView tvSure;
    private int isspecialoffer;
    private int price_type;
    private int sale_type;
    /**
     * Used only when sale_type is 0, as the smallest total count the click handlers accept.
     */
    private int minbuynum;
    private String unit = "";
    private TextView tvStorage;
    private boolean isFirst = true;
    private onSureClickListener os;
    /**
     * Rebuilt from mHasMap on every button click, so it never keeps entries from an earlier click.
     */
    private List<GoodBean> mGoodBean = new ArrayList<>();
    /**
     * Maps good id to its latest quantity across all pages; a later event for the same id
     * overwrites the earlier value, so a quantity of zero stays in the map as a key.
     */
    private HashMap<String, Integer> mHasMap = new HashMap<>();
    /**
     * Fallback image, used when an event's good carries no picture URL.
     */
    private String picture;
    private String originalPrice;
    private LinearLayout lyBuyOrCar;
    private boolean isShowCar;
    /**
     * Sum of all page counts, written only by calculate(); the click checks read it.
     */
    private int totalCount;
    private View mRootView;

    private SkuUnitBean skuUnitBean;
    /**
     * Tiered prices from skuUnitBean, read only when price_type is 1.
     */
    private List<ProductDetailBean.PricelistBean> pricelist;

    /**
     * Packs every input into the arguments Bundle so the fragment can be rebuilt from it; the spec
     * and SKU lists must be ArrayLists for putParcelableArrayList.
     */
    public static SkuDialogFragment getInstance(int storage, String goodName, ArrayList<ProductDetailBean.DataBean.ProductSpecListBean> product_spec_list, ArrayList<ProductDetailBean.DataBean.PRODUCTHASHBean> sku_list, SkuUnitBean skuUnitBean, int isspecialoffer) {
        SkuDialogFragment dialog = new SkuDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("goodName", goodName);
        bundle.putParcelableArrayList("product_spec_list", product_spec_list);
        bundle.putParcelableArrayList("sku_list", sku_list);
        bundle.putParcelable("skuUnitBean", skuUnitBean);
        bundle.putInt("isspecialoffer", isspecialoffer);
        bundle.putInt("storage", storage);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar, plus a theme given as a raw resource id.
        setStyle(DialogFragment.STYLE_NO_TITLE, 2131689982);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept so show() can tell whether the view already exists before recalculating.
        mRootView = inflater.inflate(2131362476, container, false);
        initView(mRootView);
        return mRootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so events stop reaching a destroyed dialog.
        EventBus.getDefault().unregister(this);
    }

    private void initView(View view) {
        // Registering while the view is built means page events can arrive as soon as the
        // SkuFragments start.
        EventBus.getDefault().register(this);
        String goodName = getArguments().getString("goodName");
        int storage = getArguments().getInt("storage");
        isspecialoffer = getArguments().getInt("isspecialoffer");
        skuUnitBean = getArguments().getParcelable("skuUnitBean");

        tvTotalCount = (TextView) view.findViewById(R.id.tv_total_count);
        tvSiglePrice = (TextView) view.findViewById(R.id.tv_count_price);
        tvTotalPrice = (TextView) view.findViewById(R.id.tv_total_price);

        tvStorage = (TextView) view.findViewById(R.id.tv_storage);

        // Without skuUnitBean, price_type stays 0, so calculate() never adds any price and the
        // total stays at zero.
        if (skuUnitBean != null) {
            price_type = skuUnitBean.getPrice_type();
            sale_type = skuUnitBean.getSale_type();
            minbuynum = skuUnitBean.getMinbuynum();
            unit = skuUnitBean.getUnit();

            pricelist = skuUnitBean.getPricelistBean();

            // Shows "0" in the count and 0.00 in the total price before any selection arrives.
            if (isAdded()) {
                tvTotalCount.setText(SpanFactory.create(getContext(), "共 ")
                        .append("0").setForegroundColor(getResources().getColor(2131034113))
                        .append(" " + unit).setForegroundColor(Color.parseColor("#848484"))
                        .build());
                tvTotalPrice.setText(SpanFactory.create(getContext(), "¥")
                        .append("" + UiUtils.formatTwoDecimals(0))
                        .build());
            }
        }

        product_spec_list = getArguments().getParcelableArrayList("product_spec_list");
        sku_list = getArguments().getParcelableArrayList("sku_list");
        // With no specs there are no pages, so tabs, name, picture and buttons are left unset and
        // calculate() is not run here.
        if (product_spec_list == null || product_spec_list.size() == 0)
            return;

        ivGood = (ImageView) view.findViewById(R.id.iv_photo);
        TextView tvName = (TextView) view.findViewById(R.id.tv_good_name);
        TextView tvPrice = (TextView) view.findViewById(R.id.tv_price);


        // Must follow the read of product_spec_list, because the adapter and the page limit both
        // depend on it.
        initTab(view);

        tvName.setText(TextUtils.isEmpty(goodName) ? "" : goodName);
        tvStorage.setText("库存：" + storage);
        view.findViewById(R.id.iv_delete).setOnClickListener(this);

        tvSure = (TextView) view.findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(this);

        // The name is set again here; price and picture come only from the selected SKU, with "0"
        // shown when its price is empty.
        if (mUiData != null) {
            BaseSkuModel baseSkuModel = mUiData.getSelectedSku();
            tvName.setText(goodName == null ? "" : goodName);
            originalPrice = baseSkuModel.getPrice2();
            picture = baseSkuModel.getPicUrl();
            tvPrice.setText(TextUtils.isEmpty(originalPrice) ? "0" : originalPrice);
            ImageLoader3.loadImageOrGif(getContext(), UrlUtils.toOssUrl(picture), ivGood);
        }

        lyBuyOrCar = (LinearLayout) view.findViewById(R.id.ly_buy_car);
        view.findViewById(R.id.tv_car).setOnClickListener(this);
        view.findViewById(R.id.tv_buy_now).setOnClickListener(this);

        // IsShowCar must be called before the view is built, since the choice between the single
        // confirm button and the buy/cart pair is made only here.
        if (isShowCar) {
            tvSure.setVisibility(View.GONE);
            lyBuyOrCar.setVisibility(View.VISIBLE);
        } else {
            tvSure.setVisibility(View.VISIBLE);
            lyBuyOrCar.setVisibility(View.GONE);
        }
        // Recomputes from whatever the maps already hold, so a rebuilt view shows earlier
        // selections and badges instead of zeros.
        calculate();
    }

    private void initTab(View view) {
        mTabs = (SlidingTabLayout) view.findViewById(R.id.slide_layout);
        mViewPage = (ViewPager) view.findViewById(R.id.view_pager);
        mTabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewPage.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }

            @Override
            public void onTabDouble(int position) {

            }
        });
        mViewPage.setAdapter(new MyPagerAdapter(getChildFragmentManager()));
        // The off-screen limit equals the page count, so every SkuFragment stays alive while
        // swiping. For example, two specs whose first has three values give a limit of 3.
        int howManyFragment = product_spec_list.size() > 1 ? product_spec_list.get(0).getSpec_value_list().size() : product_spec_list.size();
        mViewPage.setOffscreenPageLimit(howManyFragment);
        mTabs.setViewPager(mViewPage);
        // Selects the first tab; the tab listener above keeps the pager in step when the user taps
        // another tab.
        mTabs.setCurrentTab(0);
    }


    @Override
    public void onStart() {
        super.onStart();
        if (!isAdded()) {
            return;
        }
        // Runs on every start, after the dialog exists, so window sizing is reapplied each time it
        // is shown.
        Window window = getDialog().getWindow();

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = com.qmuiteam.qmui.util.QMUIDisplayHelper.getScreenWidth(getContext());//宽度

        params.height = WindowManager.LayoutParams.MATCH_PARENT;//高度
        //靠近底部
        params.gravity = Gravity.BOTTOM;

        // Full screen width with height wrapped to content; this is the size actually applied to
        // the window.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    private class MyPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Example: specs [colour: red, blue] and [size: S, M] give two pages, while a single
            // spec gives one page.
            int howManyFragment = product_spec_list.size() > 1 ? product_spec_list.get(0).getSpec_value_list().size() : product_spec_list.size();
            return howManyFragment;
        }

        @Override
        public Fragment getItem(int position) {
            String spec_value = (String) getPageTitle(position);
            // A page is single only when the product has one spec; this flag is passed to each
            // SkuFragment.
            boolean isSingle = product_spec_list.size() > 1 ? false : true;
            List<ProductDetailBean.DataBean.ProductSpecListBean.SpecValueListBean> specValueList = product_spec_list.get(0).getSpec_value_list();
            String spec_private_value = "";
            if (specValueList != null && specValueList.size() > 0) {
                // The position indexes the first spec's values in both cases, so the single-spec
                // page at position 0 gets the first value's private id.
                spec_private_value = specValueList.get(position).getSpec_private_value_id();
            }

            return SkuFragment.newInstance(isspecialoffer, isSingle, spec_value, sku_list, skuUnitBean, position, spec_private_value);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are the first spec's value names when there are several specs, otherwise the
            // one spec's name; getItem reuses this title as spec_value.
            return product_spec_list.size() > 1 ? product_spec_list.get(0).getSpec_value_list().get(position).getSpec_value() : product_spec_list.get(position).getSpec_name();
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
            // A NullPointerException while restoring the pages' saved state is printed instead of
            // crashing the dialog.
            try {
                super.restoreState(state, loader);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The three purchase buttons apply the same checks, zero count and then minimum batch, and
        // differ only in which listener method receives the JSON.
        switch (v.getId()) {
            case R.id.iv_delete:
                dismiss();
                break;
            case R.id.tv_buy_now:
                // The toast says the quantity cannot be 0; returning here leaves the dialog open.
                if (totalCount == 0) {
                    ToastUtils.showToast("商品数量不能为0");
                    return;
                }
                if (sale_type == 0) {//0:起批出售
                    if (totalCount < minbuynum) {
                        ToastUtils.showToast("起批需≥" + minbuynum + unit);
                        return;
                    }
                }
                if (os != null) {
                    mGoodBean.clear();
                    // Goods whose quantity was set back to zero stay in mHasMap but are left out
                    // here, so only positive quantities are sent.
                    Set<String> keySets = mHasMap.keySet();
                    for (String goodId : keySets) {
                        int num = mHasMap.get(goodId);
                        if (num > 0) {
                            GoodBean good = new GoodBean(goodId, num);
                            mGoodBean.add(good);
                        }
                    }
                    // Serialises the GoodBean list, for example two goods with quantities 3 and 5,
                    // into a JSON array for the listener.
                    String mGone = new Gson().toJson(mGoodBean);
                    os.buyNow(mGone);
                }
                break;
            case R.id.tv_car:
                if (totalCount == 0) {
                    ToastUtils.showToast("商品数量不能为0");
                    return;
                }
                if (sale_type == 0) {//0:起批出售
                    if (totalCount < minbuynum) {
                        ToastUtils.showToast("起批需≥" + minbuynum);
                        return;
                    }
                }

                if (os != null) {
                    mGoodBean.clear();
                    Set<String> keySets = mHasMap.keySet();
                    for (String goodId : keySets) {
                        int num = mHasMap.get(goodId);
                        if (num > 0) {
                            GoodBean good = new GoodBean(goodId, num);
                            mGoodBean.add(good);
                        }
                    }
                    String mGone = new Gson().toJson(mGoodBean);
                    os.addShopCar(mGone);
                }
                break;
            case R.id.tv_sure:
                if (totalCount == 0) {
                    ToastUtils.showToast("商品数量不能为0");
                    return;
                }

                if (sale_type == 0) {//0:起批出售
                    if (totalCount < minbuynum) {
                        ToastUtils.showToast("起批需≥" + minbuynum);
                        return;
                    }
                }

                if (os != null) {
                    mGoodBean.clear();
                    Set<String> keySets = mHasMap.keySet();
                    for (String goodId : keySets) {
                        int num = mHasMap.get(goodId);
                        if (num > 0) {
                            GoodBean good = new GoodBean(goodId, num);
                            mGoodBean.add(good);
                        }
                    }
                    String mGone = new Gson().toJson(mGoodBean);
                    os.onSureClick(mGone);
                }
                break;
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void renfreshData(MessageEvent event) {
        // Other event types are ignored, so this dialog reacts only to quantity changes from its
        // pages.
        if (event.getType().equals("even_refresh_sku")) {
            int pagePos = event.getPosition();
            GoodBean goodBean = event.getGoodBean();

            // Keeps the flat id-to-quantity view that the click handlers send.
            mHasMap.put(goodBean.getGood_id(), goodBean.getGoods_num());

            // Groups goods by page position so calculate() can badge each tab with its own count.
            HashMap<String, GoodBean> mHas = mSelectGoodMap.get(pagePos);
            if (mHas == null)
                mHas = new HashMap<>();
            mHas.put(goodBean.getGood_id(), goodBean);
            mSelectGoodMap.put(pagePos, mHas);

            // Shows the changed good's picture, or the selected SKU's picture if the good has
            // none.
            ImageLoader3.loadImageOrGif(getContext(), UrlUtils.toOssUrl(TextUtils.isEmpty(goodBean.getPic_url()) ? picture : goodBean.getPic_url()), ivGood);

            calculate();
        }
    }

    /**
     * Derives the totals from mSelectGoodMap alone; mHasMap is not read here.
     */
    private void calculate() {
        totalCount = 0;
        double singlePrice = 0;//单件的价格总和
        Set<Integer> keySets = mSelectGoodMap.keySet();
        for (int pageId : keySets) {
            int count = 0;
            HashMap<String, GoodBean> mHas = mSelectGoodMap.get(pageId);
            Set<String> keySet = mHas.keySet();
            for (String goodId : keySet) {
                GoodBean good = mHas.get(goodId);
                count += good.getGoods_num();
                // With price_type 2, each good is priced on its own: 3 at 2.50 plus 2 at 4.00
                // gives 15.50.
                if (price_type == 2) singlePrice += good.getPrice() * good.getGoods_num();
            }
            if (count > 0) {
                mTabs.showMsg(pageId, count);
            } else {
                mTabs.hideMsg(pageId);
            }
            totalCount += count;
        }

        // With price_type 1, every unit is charged one tier price, chosen by the total count
        // across all pages.
        if (price_type == 1) {
            double sortPrice = 0;
            if (pricelist != null && pricelist.size() > 0) {
                int size = pricelist.size();
                switch (size) {
                    case 1:
                        ProductDetailBean.PricelistBean pricelistBean1 = pricelist.get(0);
                        int min_buycount1 = pricelistBean1.getMin_buycount();

                        // isspecialoffer 0 uses the normal price; any other value uses the
                        // activity price.
                        sortPrice = isspecialoffer == 0 ? pricelistBean1.getPrice() : pricelistBean1.getActivityprice();

                        if (totalCount >= min_buycount1 && totalCount < min_buycount1) {
                            sortPrice = 0;
                        }
                        break;
                    case 2:
                        ProductDetailBean.PricelistBean pricelistBean01 = pricelist.get(0);
                        int min_buycount01 = pricelistBean01.getMin_buycount();
                        double price01 = isspecialoffer == 0 ? pricelistBean01.getPrice() : pricelistBean01.getActivityprice();

                        ProductDetailBean.PricelistBean pricelistBean02 = pricelist.get(1);
                        int min_buycount02 = pricelistBean02.getMin_buycount();
                        double price02 = isspecialoffer == 0 ? pricelistBean02.getPrice() : pricelistBean02.getActivityprice();
                        // This test holds only when totalCount reaches both minimums. With tiers
                        // (10, 5.00) and (50, 4.00), a count of 60 takes 4.00 and a count of 30
                        // takes 5.00.
                        if (totalCount >= min_buycount01 && (totalCount < min_buycount01 || totalCount >= min_buycount02)) {
                            sortPrice = price02;
                        } else
                            sortPrice = price01;
                        break;
                    case 3:
                        ProductDetailBean.PricelistBean pricelistBean3 = pricelist.get(0);
                        int min_buycount3 = pricelistBean3.getMin_buycount();
                        double price3 = isspecialoffer == 0 ? pricelistBean3.getPrice() : pricelistBean3.getActivityprice();

                        ProductDetailBean.PricelistBean pricelistBean4 = pricelist.get(1);
                        int min_buycount4 = pricelistBean4.getMin_buycount();
                        double price4 = isspecialoffer == 0 ? pricelistBean4.getPrice() : pricelistBean4.getActivityprice();

                        ProductDetailBean.PricelistBean pricelistBean5 = pricelist.get(2);
                        int min_buycount5 = pricelistBean5.getMin_buycount();
                        double price5 = isspecialoffer == 0 ? pricelistBean5.getPrice() : pricelistBean5.getActivityprice();

                        // The count must reach the first two minimums to leave price3. With
                        // minimums 10, 50 and 100, a count of 60 takes price4 and a count of 120
                        // takes price5.
                        if (totalCount >= min_buycount3 && (totalCount < min_buycount3 || totalCount >= min_buycount4)) {
                            if (totalCount >= min_buycount4 && totalCount < min_buycount5) {
                                sortPrice = price4;
                            } else
                                sortPrice = price5;
                        } else
                            sortPrice = price3;
                        break;
                }
            }
            // A list size other than 1–3 leaves sortPrice at 0.
            singlePrice += totalCount * sortPrice;
        }
        if (isAdded()) {
            tvTotalCount.setText(SpanFactory.create(getContext(), "共 ")
                    .append(totalCount + " ").setForegroundColor(getResources().getColor(2131034113))
                    .append(unit).setForegroundColor(Color.parseColor("#848484"))
                    .build());
            tvTotalPrice.setText(SpanFactory.create(getContext(), "¥")
                    .append(UiUtils.formatTwoDecimals(singlePrice)).setForegroundColor(getResources().getColor(2131034113))
                    .build());
        }

        // Hidden rather than divided by zero when nothing is selected.
        if (totalCount == 0) {
            tvSiglePrice.setVisibility(View.INVISIBLE);
        } else {
            tvSiglePrice.setVisibility(View.VISIBLE);
            // Average unit price: a total of 15.50 over 5 units shows 3.10 per unit.
            double siglePrice = singlePrice / totalCount;
            tvSiglePrice.setText("折合：" + UiUtils.formatTwoDecimals(siglePrice) + "元/" + unit);
        }
    }

    /**
     * Maps page position to a map from good id to its latest GoodBean, filled only by
     * renfreshData.
     */
    private HashMap<Integer, HashMap<String, GoodBean>> mSelectGoodMap = new HashMap<>();

    /**
     * Must be called before the view is created, because initView reads it only once.
     */
    public void setUiData(SkuSelectionState uiData) {
        this.mUiData = uiData;
    }

    /**
     * Only logs the model and image string; nothing on screen changes.
     */
    public void showPriceAndSku(BaseSkuModel baseSkuModel, String changeGoodImg) {
        LogUtils.logLongMessage("showPriceAndSku", "baseSkuModel:" + baseSkuModel.toString() + "\nsku:" + changeGoodImg);
    }


    /**
     * Without a listener the buttons still run their checks and toasts, but send nothing.
     */
    public void setOnSureClickListener(onSureClickListener os) {
        this.os = os;
    }

    /**
     * Affects only a view built after this call.
     */
    public void IsShowCar(boolean b) {
        this.isShowCar = b;
    }


    /**
     * Each method receives the same JSON array of good ids and quantities; which one is called
     * depends on the button pressed.
     */
    public interface onSureClickListener {
        void onSureClick(String goodsCount);

        void buyNow(String goodsCount);//直接购买

        void addShopCar(String goodsCount);  //加入购物车
    }

    /**
     * When the view survives a dismiss, a later show recalculates so the badges and totals match
     * the stored selections.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        if (mRootView != null) {
            calculate();
        }
    }
}
