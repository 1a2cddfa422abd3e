/*
 * Displays the SKUs belonging to one spec page of a product and lets the user raise or lower the
 * buy count of each. Arguments packed by newInstance are read in initViews. lazyLoad filters
 * productList into selectedList, rewriting each kept item's spec_value to drop the page title, and
 * hands that list to the adapter. Each plus or minus tap changes the bean's buy count in place,
 * posts an "even_refresh_sku" MessageEvent on the default EventBus carrying a GoodBean and this
 * fragment's position, then redraws that row.
 */
package com.lorvenor.chapifa.home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.bean.GoodBean;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.bean.ProductDetailBean;
import com.lorvenor.chapifa.bean.SkuUnitBean;
import com.lorvenor.chapifa.common.adapter.Sku2Adapter;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;

import java.util.ArrayList;

public class SkuFragment extends BaseFragment {

    private ArrayList<ProductDetailBean.DataBean.PRODUCTHASHBean> productList;
    private Sku2Adapter adapter;
    private ArrayList<ProductDetailBean.DataBean.PRODUCTHASHBean> selectedList = new ArrayList<>();
    private String pageTitle;
    private boolean isSingleSku;
    private int minBuyNum;
    /**
     * The step for each plus or minus tap. It stays 1 unless the SkuUnitBean has sale_type 1, in
     * which case its sale_num is used; it is also passed to the adapter.
     */
    private int saleNum = 1;
    /**
     * The position given by the caller. It is attached to each posted event, as distinct from the
     * row position inside the click callback.
     */
    private int position;
    private int specialOfferType;//0 否 1 是
    private String specPrivateValueId;

    /**
     * Packs all values into the arguments Bundle; the keys must match the ones read back in
     * initViews.
     */
    public static SkuFragment newInstance(int isspecialoffer, boolean isSingleSku, String pageTitle, ArrayList<ProductDetailBean.DataBean.PRODUCTHASHBean> productList, SkuUnitBean skuUnitBean/**起批量,起售量**/, int position, String spec_private_value_id) {
        SkuFragment fragment = new SkuFragment();
        Bundle bundle = new Bundle();
        bundle.putString("pageTitle", pageTitle);
        bundle.putBoolean("isSingleSku", isSingleSku);
        bundle.putParcelableArrayList("sku_list", productList);
        bundle.putParcelable("skuUnitBean",skuUnitBean);
        bundle.putInt("position", position);
        bundle.putInt("isspecialoffer", isspecialoffer);
        bundle.putString("spec_private_value_id", spec_private_value_id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_sku;
    }

    @Override
    protected void initViews(View rootView) {
        specialOfferType = getArguments().getInt("isspecialoffer");
        String spec_private_value_id = getArguments().getString("spec_private_value_id");
        // A null or empty id becomes a single space, so the isEmpty check in lazyLoad passes and
        // contains(" ") decides the match.
        this.specPrivateValueId = TextUtils.isEmpty(spec_private_value_id)?" ":spec_private_value_id;
        this.isSingleSku = getArguments().getBoolean("isSingleSku");
        this.pageTitle = getArguments().getString("pageTitle");
        this.productList = getArguments().getParcelableArrayList("sku_list");
        SkuUnitBean skuUnitBean = getArguments().getParcelable("skuUnitBean");
        if (skuUnitBean!=null){
            minBuyNum = skuUnitBean.getMinbuynum();
            if (skuUnitBean.getSale_type()==1){
                saleNum = skuUnitBean.getSale_num();
            }
        }
        this.position = getArguments().getInt("position");
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setFocusable(false);
        adapter = new Sku2Adapter(getContext(), saleNum, position, specialOfferType);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ProductDetailBean.DataBean.PRODUCTHASHBean item = SkuFragment.this.adapter.getData().get(position);
                int buyCount = item.getGoodsinfo().getbuyCount();
                String price;
                // A specialOfferType of 0 uses the regular price; any other value uses the
                // activity price.
                if (specialOfferType == 0) {
                    price = item.getGoodsinfo().getPrice();
                } else {
                    price = item.getGoodsinfo().getActivityprice();
                }

                switch (view.getId()) {
                    case R.id.iv_add:
                        int storage = Integer.valueOf(item.getGoodsinfo().getStorage());  //库存
                        // With a positive step the count rises by saleNum, capped at storage. For
                        // example, buyCount 8, saleNum 5 and storage 10 give 13, which is capped
                        // to 10.
                        if (saleNum>0){
                            int value = buyCount + saleNum;
                            buyCount = value>storage?storage:value;
                        }else {
                            buyCount++;
                        }
                        item.getGoodsinfo().setbuyCount(buyCount);
                        break;
                    case R.id.iv_min:
                        // At zero, a toast is shown and the method returns before any event is
                        // posted or the row is redrawn.
                        if (buyCount == 0) {
                            ToastUtils.showToast("不能在减了");
                            return;
                        }
                        if (saleNum>0){
                            // The count is floored at 0. For example, buyCount 3 with saleNum 5
                            // gives -2, which becomes 0.
                            int value = buyCount - saleNum;
                            buyCount = value<0?0:value;
                        }else {
                            buyCount--;
                        }
                        item.getGoodsinfo().setbuyCount(buyCount);
                        break;
                }

                // Posted for both buttons; the GoodBean carries the count that was just stored on
                // the bean.
                MessageEvent messageEvent = new MessageEvent("even_refresh_sku");
                String pic_url = item.getGoodsinfo().getPic_url();
                GoodBean goodBean = new GoodBean(item.getGood_id(), item.getGoodsinfo().getbuyCount());
                // A price that is not numeric and above 0 (a SKU without an activity price comes as
                // "0.0") is sent as the regular price, as Sku2Adapter does.
                goodBean.setPrice(AppUtils2.isNumeric(price) && Double.valueOf(price) > 0 ? Double.valueOf(price) : Double.valueOf(item.getGoodsinfo().getPrice()));
                goodBean.setPic_url(pic_url);
                messageEvent.setGoodBean(goodBean);
                messageEvent.setPosition(SkuFragment.this.position);
                org.greenrobot.eventbus.EventBus.getDefault().post(messageEvent);

                // Redraws only the tapped row, using the adapter position from the callback.
                SkuFragment.this.adapter.notifyItemChanged(position);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        if (productList!=null){
            if (productList.size() > 0) {
                selectedList.clear();
                for (int i = 0; i < productList.size(); i++) {
                    ProductDetailBean.DataBean.PRODUCTHASHBean product = productList.get(i);
                    String tspecPrivateValueId = product.getGoodsinfo().getSpec_private_value_id();
                    String spec_value = product.getGoodsinfo().getSpec_value();
                    LogUtils.logLongMessage("spec_value", "spec_value:" + spec_value);
                    // Items missing either spec_private_value_id or spec_value are skipped.
                    if (!TextUtils.isEmpty(tspecPrivateValueId) && !TextUtils.isEmpty(spec_value)){
                        // An item is kept when its spec_value contains the page title and its id
                        // contains this fragment's id. Failing that, it is kept when isSingleSku
                        // is set, whatever its title.
                        if (spec_value.contains(pageTitle) && !TextUtils.isEmpty(specPrivateValueId) && tspecPrivateValueId.contains(specPrivateValueId)) {
                            // Rebuilds the spec text without the page title. For example, "Red;L"
                            // with title "Red" gives "L+" and then "L". With "Red;Red", both parts
                            // equal the title, so the equal-pair rule appends "Red"; there is no
                            // "+" to trim, so the result is "Red".
                            String[] specValues = spec_value.split(";");
                            StringBuffer stringBuffer = new StringBuffer();
                            for (int j = 0; j < specValues.length; j++) {
                                if (!pageTitle.equals(specValues[j])) {
                                    stringBuffer.append(specValues[j] + "+");
                                }
                            }
                            if (specValues.length > 1 && specValues[0].equals(specValues[1])){
                                stringBuffer.append(specValues[0]);
                            }
                            if (stringBuffer.length() > 0) {
                                String value = stringBuffer.toString();
                                if (value.contains("+")){
                                    value = stringBuffer.substring(0,stringBuffer.length()-1);
                                }
                                // Overwrites spec_value on the bean from the arguments list
                                // itself, so the adapter shows the shortened text.
                                product.getGoodsinfo().setSpec_value(value);
                                selectedList.add(product);
                            }
                        }else if (isSingleSku){
                            // The same title-removal rewrite as above, applied to single-SKU items
                            // that did not match the title and id.
                            String[] specValues = spec_value.split(";");
                            StringBuffer stringBuffer = new StringBuffer();
                            for (int j = 0; j < specValues.length; j++) {
                                if (!pageTitle.equals(specValues[j])) {
                                    stringBuffer.append(specValues[j] + "+");
                                }
                            }
                            if (specValues.length > 1 && specValues[0].equals(specValues[1])){
                                stringBuffer.append(specValues[0]);
                            }
                            if (stringBuffer.length() > 0) {
                                String value = stringBuffer.toString();
                                if (value.contains("+")){
                                    value = stringBuffer.substring(0,stringBuffer.length()-1);
                                }
                                product.getGoodsinfo().setSpec_value(value);
                                selectedList.add(product);
                            }
                        }
                    }
                }
            }
        }
        // The adapter always receives selectedList, which may be empty.
        adapter.setNewData(selectedList);
    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }

}
