/*
 * Shows one page-by-page list of a shop's comments and keeps it in step with pull-to-refresh,
 * load-more and an EventBus refresh event. Every load goes through
 * ShopCommentPresenter.loadShopComments, and the answer comes back to showShopComments, or to
 * showCommentError / showNetworkException on failure. The shared pageIndex field tells those
 * callbacks whether a response replaces the list (page 1) or is appended to it, and it is rolled
 * back when a later page fails. presenter, type and the adapter are set in initViews, and
 * lazyLoad, the listeners and the event handler all rely on them.
 */
package com.lorvenor.chapifa.me.shopfragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.presenter.ShopCommentPresenter;
import com.lorvenor.chapifa.view.ShopCommentView;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.bean.ShopCommnetBean;
import com.lorvenor.chapifa.common.adapter.ShopCommentAdapter;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.lorvenor.chapifa.home.ProductdetailsActivity;
import com.lorvenor.chapifa.me.ShopMerchantReplyActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopCommentManagerFragment extends BaseFragment implements ShopCommentView {

    private RecyclerView recyclerView;
    private ShopCommentAdapter commentAdapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * Read from the "type" argument in initViews and sent, as a string, as the fourth parameter of
     * every comment request.
     */
    private int type;
    private ShopCommentPresenter presenter;
    /**
     * One-based page number of the latest request. lazyLoad, pull-to-refresh and the refresh event
     * reset it to 1, load-more raises it, and a failed later page lowers it again. For example, if
     * page 3 fails, pageIndex goes back to 2, so the next load-more asks for page 3 again.
     */
    private int pageIndex = 1;
    private String pageSize = "10";
    /**
     * Inflated once in initViews and attached to the adapter only when the first page comes back
     * empty.
     */
    private View emptyView;

    public static ShopCommentManagerFragment newInstance() {
        return new ShopCommentManagerFragment();
    }

    @Override
    public void showCommentError(String msg) {
        // Only later pages are rolled back. A failed first request leaves pageIndex at 1 and the
        // list shown as it was.
        if (pageIndex > 1) {
            pageIndex--;
            commentAdapter.loadMoreFail();
        }
    }

    @Override
    public void showNetworkException() {
        super.showNetworkException();
        // Routes network failures through the same page rollback. The message argument is not read
        // there, so null is passed.
        showCommentError(null);
    }

    @Override
    public void showShopComments(ShopCommnetBean bean) {
        List<ShopCommnetBean.ListBean> list = bean.getList();
        if (list != null && list.size() > 0) {
            // pageIndex is 1 only after a reset request, so the new page replaces the list instead
            // of being appended to it.
            if (pageIndex == 1) {
                commentAdapter.setNewData(list);
            } else {
                commentAdapter.addData(list);
            }
            commentAdapter.loadMoreComplete();
        } else {
            if (pageIndex == 1) {
                // An empty first page clears old rows before the empty view is shown. An empty
                // later page instead tells the adapter there is nothing more to load, and
                // pageIndex stays on that page.
                commentAdapter.setNewData(null);
                commentAdapter.setEmptyView(emptyView);
            } else {
                commentAdapter.loadMoreEnd();
            }
        }

    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadingDialog.show();
        pageIndex = 1;
        // Shows the loading dialog and requests page 1. The last argument is the constant "0" in
        // every request this fragment makes.
        presenter.loadShopComments("" + pageIndex, pageSize, "" + UserPrefs.getShopId(), "" + type, "0");
    }

    @Override
    protected void initViews(View view) {
        // Needs an arguments Bundle holding an int "type". newInstance sets no arguments, so
        // whoever creates the fragment must supply them before the view is built.
        type = getArguments().getInt("type");
        // Pairs with the unregister in onDestroy. The subscriber method renfreshData only receives
        // events between these two calls.
        EventBus.getDefault().register(this);
        presenter = new ShopCommentPresenter(this);
        refreshLayout = view.findViewById(R.id.refresh_layout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(getContext()).setAccentColor(getResources().getColor(R.color.gray)).setEnableLastTime(false));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads page 1 without the loading dialog. The header stops
                // spinning in showLoadingComplete.
                pageIndex = 1;
                presenter.loadShopComments("" + pageIndex, pageSize, "" + UserPrefs.getShopId(), "" + type, "0");
            }
        });
        recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Passing recyclerView with attach=false gives the empty view the list's layout parameters
        // without adding it to the list.
        emptyView = getLayoutInflater().inflate(R.layout.item_empty_layout, recyclerView, false);
        commentAdapter = new ShopCommentAdapter(getContext());
        // Keeps load-more from firing when the first page is too short to fill the screen.
        commentAdapter.disableLoadMoreIfNotFullPage(recyclerView);
        recyclerView.setAdapter(commentAdapter);
        commentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request so that showShopComments sees a page above 1 and
                // appends the rows.
                pageIndex++;
                presenter.loadShopComments("" + pageIndex, pageSize, "" + UserPrefs.getShopId(), "" + type, "0");
            }
        }, recyclerView);
        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data. A tap on tv_re_edit opens the reply
                // screen with the whole comment bean as "goods". A tap on ll_content opens product
                // details with the product id, and with the comment's addtime under "adordersn".
                ShopCommnetBean.ListBean listBean = commentAdapter.getData().get(position);
                LogUtils.logLongMessage("评价回复","listBean："+listBean.toString());
                int i = view.getId();
                if (i == R.id.tv_re_edit) {
                    Intent intent = ShopMerchantReplyActivity.newIntent(getContext());
                    intent.putExtra("goods", listBean);
                    startActivity(intent);
                } else if (i == R.id.ll_content) {
                    Intent intent = new Intent(getActivity(), ProductdetailsActivity.class);
                    intent.putExtra("id", listBean.getProduct_id());
                    intent.putExtra("adordersn", listBean.getAddtime());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is only created in initViews, hence the null check before unsubscribing.
        if (presenter != null) {
            presenter.unsubscribe();
        }
        EventBus.getDefault().unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void renfreshData(MessageEvent event) {
        // Only "refresh_shop_comment" events are handled. They reload page 1 with the loading
        // dialog, the same as lazyLoad does.
        if (event.getType().equals("refresh_shop_comment")) {
            loadingDialog.show();
            pageIndex = 1;
            presenter.loadShopComments("" + pageIndex, pageSize, "" + UserPrefs.getShopId(), "" + type, "0");
        }
    }

    @Override
    public void showLoadingComplete() {  //隐藏进度
        super.showLoadingComplete();
        // Called when any load finishes, so the pull-to-refresh header is stopped whether or not a
        // pull started the request.
        refreshLayout.finishRefresh();
    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_comment_manager;
    }
}
