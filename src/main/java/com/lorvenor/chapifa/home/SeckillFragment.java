/*
 * Shows a sale page for one activity, with a rotating recommendation strip on top and a paged list
 * of sale products below. initViews reads the activity id, prid, category id and the begin and
 * current times from the arguments, decides whether the sale has started, and wires every view and
 * listener. lazyLoad then issues two presenter requests. showSeckillList splits the
 * recommendations into groups of three, and a CountDownTimer swaps the shown group every ten
 * seconds. showSeckillProducts appends each product page to one list, while scrolling to the
 * bottom drives paging, guarded by isLoading and isEnd.
 */
package com.lorvenor.chapifa.home;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.bean.SeckillProductListBean;
import com.lorvenor.chapifa.bean.SeckillTabBean;
import com.lorvenor.chapifa.common.adapter.SeckRecommendAdapter;
import com.lorvenor.chapifa.common.adapter.SeckillAdapter;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.view.ObservableScrollView;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.lorvenor.chapifa.presenter.SeckillPresenter;
import com.lorvenor.chapifa.view.SeckillView;
import com.luck.picture.lib.tools.DoubleUtils;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/*
* 限时购
* */
public class SeckillFragment extends BaseFragment implements SeckillView, View.OnClickListener {

    private SmartRefreshLayout refreshLayout;

    private TextView countdownText;
    private QMUILinearLayout recommendContainer;
    private ImageView iconImage;
    private TextView titleText;
    private TextView priceText, originPriceText;
    private TextView tagText;
    private TextView soldText;
    private TextView stockText;
    private SeckRecommendAdapter recommendAdapter;
    private SeckillAdapter seckillAdapter;

    private RecyclerView productList;
    private LinearLayout moreLayout;

    private View emptyView;

    private SeckillPresenter presenter;
    /**
     * Parsed from a string argument in initViews, and 0 when that argument is empty. It is only
     * compared with beginTime.
     */
    private long dateNow;
    private long beginTime;

    private int pageNo = 1;
    private String pageSize = "20";
    /**
     * colId is 0 when the argument is absent or for the leading page of SeckillClassify2Fragment.
     * productId is read by onClick.
     */
    private int activityId, productId, colId = 0;
    /**
     * True when beginTime is not after dateNow. initViews passes it to the SeckillAdapter
     * constructor.
     */
    private boolean isStarted;
    /**
     * Set before each paged request and cleared by the result, completion and error callbacks, so
     * the scroll listener does not request a page while one is pending.
     */
    private boolean isLoading = false;
    /**
     * Set once a page returns fewer than pageSize items or none at all. Refresh clears it.
     */
    private boolean isEnd = false;
    private String adOrderSn;


    /**
     * Every product page received so far, in order. Refresh clears it.
     */
    private List<SeckillProductListBean> products = new ArrayList<>();
    /**
     * Recommendation groups of at most spanCount items, taken as subList views of the received
     * list and rebuilt by each showSeckillList call.
     */
    private List<List<SeckillProductListBean>> productPages = new ArrayList<>();
    /**
     * Index of the group on show. The timer sets it to a random group.
     */
    private int pageIndex = 0;
    private CountDownTimer countDownTimer;
    /**
     * Group size, matching the three columns of the recommendation grid.
     */
    private int spanCount = 3;
    private String prid;

    public static SeckillFragment newInstance() {
        SeckillFragment fragment = new SeckillFragment();
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return 2131362140;
    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The first request takes prid and the activity id. The second is the paged product
        // request that refresh and scrolling also issue, with category id, activity id, page size
        // and page number passed as strings.
        presenter.loadSeckillProducts(prid, activityId + "");

        loadingDialog.show();
        // Set before the paged request, so the scroll listener cannot fire another one until this
        // request ends.
        isLoading = true;
        presenter.loadSeckillProductsByTab(colId + "", activityId + "", pageSize, pageNo + "");
    }

    @Override
    public void showSeckillProducts(List<SeckillProductListBean> list) {
        isLoading = false;
        if (list != null && list.size() > 0) {
            // A short page means no more pages follow. With pageSize "20", a page of 20 items
            // keeps paging open, while a page of 12 sets isEnd.
            if (list.size() < Integer.valueOf(pageSize)) {
                isEnd = true;
            }
            // Appends to the accumulated list and gives the adapter the whole list, so after page
            // 2 of 20 items it shows 40 rows.
            products.addAll(list);

            if (products != null && products.size() > 0) {
                seckillAdapter.setNewData(products);

                // A first page under 20 items lets the adapter turn off load-more when the rows do
                // not fill the list.
                if (products.size() < Integer.valueOf(pageSize) && pageNo == 1) {
                    seckillAdapter.disableLoadMoreIfNotFullPage(productList);
                }
                seckillAdapter.loadMoreComplete();

            } else {
                seckillAdapter.setNewData(null);
                seckillAdapter.setEmptyView(emptyView);
            }

        } else {
            isEnd = true;

            // An empty first page hides the more row and shows the empty view. An empty later page
            // only ends load-more.
            if (pageNo == 1) {
                moreLayout.setVisibility(View.GONE);
                seckillAdapter.setNewData(null);
                seckillAdapter.setEmptyView(emptyView);
            } else {
                seckillAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void showSeckillTabs(List<SeckillTabBean> list) {

    }

    @Override
    public void showSeckillList(List<SeckillProductListBean> list) {
        // Clearing first makes each call replace the groups built by the previous one.
        productPages.clear();

        if (list != null && list.size() > 0) {
            recommendContainer.setVisibility(View.VISIBLE);

            int size = list.size();
            // Cuts the list into consecutive groups of three, so 6 items give the ranges [0,3) and
            // [3,6).
            if (size % spanCount == 0) {
                for (int i = 0; i < size / spanCount; i++) {
                    productPages.add(list.subList(spanCount * i, spanCount * (i + 1)));
                }

            } else {
                // With fewer than three items, rows is 0 and the else branch makes one group
                // holding them all, so 2 items give [0,2).
                int rows = size / spanCount;
                if (rows > 0) {
                    for (int i = 0; i < rows; i++) {
                        productPages.add(list.subList(spanCount * i, spanCount * (i + 1)));
                    }
                } else {
                    //最后一组数据
                    productPages.add(list.subList(spanCount * rows, spanCount * rows + size % spanCount));
                }

            }

            if (productPages.size() > 0) {
                List<SeckillProductListBean> tempList = productPages.get(pageIndex);
                recommendAdapter.setNewData(tempList);

            } else {
                recommendContainer.setVisibility(View.GONE);
            }


            // Counts down 10 seconds in 1-second ticks, showing the seconds left. onFinish shows a
            // random group and restarts this same timer, so it loops until onDestroy cancels it
            // and clears the field.
            countDownTimer = new CountDownTimer(10000, 1000) {
                @Override
                public void onTick(long l) {
                    // l is the remaining time in milliseconds, so a tick at 9500 shows 9.
                    countdownText.setText((l / 1000) + "s后换一批");
                }

                @Override
                public void onFinish() {
                    if (productPages.size() > 0) {
                        Random random = new Random();
                        pageIndex = random.nextInt(productPages.size());
                        List<SeckillProductListBean> tempList = productPages.get(pageIndex);
                        recommendAdapter.setNewData(tempList);
                    }

                    // The null check keeps the timer from restarting after onDestroy has cleared
                    // the field.
                    if (countDownTimer != null)
                        countDownTimer.start();
                }
            }.start();

        } else {
            recommendContainer.setVisibility(View.GONE);
        }


    }

    @Override
    protected void initViews(View view) {
        activityId = getArguments().getInt("activityId");
        prid = getArguments().getString("prid");
        colId = getArguments().getInt("colId");
        String stringBegin = getArguments().getString("begintime");
        String stringDatenow = getArguments().getString("datenow");

        // Empty or missing strings become "0". Any other text must be a decimal long, or
        // Long.valueOf throws NumberFormatException.
        beginTime = Long.valueOf(TextUtils.isEmpty(stringBegin) ? "0" : stringBegin);
        dateNow = Long.valueOf(TextUtils.isEmpty(stringDatenow) ? "0" : stringDatenow);


        // Example: beginTime 1000 and dateNow 900 give isStarted false. Equal values count as
        // started.
        if (beginTime > dateNow) {
            isStarted = false;
        } else {
            isStarted = true;
        }


        presenter = new SeckillPresenter(this);
        countdownText = (TextView) view.findViewById(R.id.tv_countdown);

        recommendContainer = (QMUILinearLayout) view.findViewById(R.id.ll_recommend);
        recommendContainer.setRadiusAndShadow(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 10), 1, 0.4f);
        RecyclerView recommendList = (RecyclerView) view.findViewById(R.id.rv_recommendList);
        recommendList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recommendList.setHasFixedSize(true);
        recommendAdapter = new SeckRecommendAdapter(getContext());
        recommendList.addItemDecoration(new SpaceItemDecoration(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 10), 0, true, 1));
        recommendList.setAdapter(recommendAdapter);

        recommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (DoubleUtils.isFastDoubleClick()){
                    return;
                }

                int proId = recommendAdapter.getData().get(position).getProductId();
                Intent intent2 = new Intent(getContext(), ProductdetailsActivity.class);
                intent2.putExtra("id", proId);
                startActivity(intent2);
            }
        });


        moreLayout = (LinearLayout) view.findViewById(R.id.ll_more);
        moreLayout.setOnClickListener(this);

        QMUILinearLayout goShopLayout = (QMUILinearLayout) view.findViewById(R.id.ll_goHome);
        goShopLayout.setRadiusAndShadow(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 10), 1, 0.4f);
        QMUILinearLayout carLayout = (QMUILinearLayout) view.findViewById(R.id.ll_car);
        carLayout.setRadiusAndShadow(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 10), 1, 0.4f);

        iconImage = (ImageView) view.findViewById(R.id.iv_icon);
        titleText = (TextView) view.findViewById(R.id.tv_title);
        priceText = (TextView) view.findViewById(R.id.tv_price);
        originPriceText = (TextView) view.findViewById(R.id.tv_originPrice);
        tagText = (TextView) view.findViewById(R.id.tv_tag);
        soldText = (TextView) view.findViewById(R.id.tv_sold);
        stockText = (TextView) view.findViewById(R.id.tv_stock);

        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);

        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Every result appends to products, so it is cleared here; otherwise the reloaded
                // first page would land after the old rows.
                products.clear();
                // Tells the adapter to redraw the emptied list while the first page reloads.
                seckillAdapter.notifyDataSetChanged();
                pageNo = 1;
                isEnd = false;
                // Blocks scroll paging until the refresh answer arrives.
                isLoading = true;
                presenter.loadSeckillProductsByTab(colId + "", activityId + "", pageSize, pageNo + "");
            }
        });


        productList = (RecyclerView) view.findViewById(R.id.recyclerView);
        productList.setLayoutManager(new LinearLayoutManager(getContext()));
        productList.setHasFixedSize(true);
        productList.setNestedScrollingEnabled(false);


        emptyView = getLayoutInflater().inflate(2131362530, null);

        seckillAdapter = new SeckillAdapter(getContext(), isStarted);
        productList.setAdapter(seckillAdapter);

        // paging is driven by the scroll view listener below
        seckillAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
            }
        }, productList);


        seckillAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Passes the product id and its ad order number to the details screen.
                SeckillProductListBean bean = seckillAdapter.getData().get(position);
                int proId = bean.getProductId();
                Intent intent2 = new Intent(getContext(), ProductdetailsActivity.class);
                intent2.putExtra("id", proId);
                intent2.putExtra("adordersn",bean.getAdordersn());
                startActivity(intent2);

            }
        });

        seckillAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int proId = seckillAdapter.getData().get(position).getProductId();

                int viewId = view.getId();
                // Taps on the two child views handled here both open the details screen with the
                // product id and ad order number. Taps on any other child view do nothing.
                if (viewId == R.id.tv_now) {
                    Intent intent2 = new Intent(getContext(), ProductdetailsActivity.class);
                    intent2.putExtra("id", proId);
                    intent2.putExtra("adordersn",seckillAdapter.getData().get(position).getAdordersn());
                    startActivity(intent2);

                } else if (viewId == R.id.im_icon) {
                    Intent intent3 = new Intent(getContext(), ProductdetailsActivity.class);
                    intent3.putExtra("id", proId);
                    intent3.putExtra("adordersn",seckillAdapter.getData().get(position).getAdordersn());
                    startActivity(intent3);
                }

            }
        });
        ObservableScrollView scrollView = (ObservableScrollView)view.findViewById(R.id.scrollView);
        scrollView.setOnObservableScrollViewListener(new ObservableScrollView.OnObservableScrollViewListener() {
            @Override
            public void onObservableScrollViewListener(int l, int t, int oldl, int oldt) {
                // load the next page once scrolled to the bottom
                if(!isLoading && !isEnd && (scrollView.getChildAt(0).getHeight()-scrollView.getHeight())==scrollView.getScrollY()){
                    // The flag is set before the request is sent, so later scroll events at the
                    // bottom do not request the same page again. pageNo then names the page being
                    // loaded.
                    isLoading = true;
                    pageNo++;
                    presenter.loadSeckillProductsByTab(colId + "", activityId + "", pageSize, pageNo + "");
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.ll_more) {
            // A productId of 0 is treated as having no product, so a toast is shown and nothing
            // opens.
            if (productId == 0) {
                ToastUtils.show("数据异常");
                return;
            }

            Intent intent2 = new Intent(getContext(), ProductdetailsActivity.class);
            intent2.putExtra("id", productId);
            intent2.putExtra("adordersn",adOrderSn);
            startActivity(intent2);

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.unsubscribe();
        }

        if (null != countDownTimer) {
            // cancel stops further ticks, and clearing the field keeps onFinish from restarting
            // the timer.
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();
        // Lets the scroll listener request again once a request completes, and ends the
        // pull-to-refresh animation.
        isLoading = false;
        refreshLayout.finishRefresh();
    }

    // A failed request ends without showLoadingComplete, so paging is unblocked here as well.
    @Override
    public void showDataException(String str) {
        super.showDataException(str);
        isLoading = false;
    }

    @Override
    public void showNetworkException() {
        super.showNetworkException();
        isLoading = false;
    }

    @Override
    public void showUnknownException() {
        super.showUnknownException();
        isLoading = false;
    }


}
