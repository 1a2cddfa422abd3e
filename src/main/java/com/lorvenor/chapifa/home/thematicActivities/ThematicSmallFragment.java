/*
 * Shows one small category of a themed activity: a header with a banner image and a vertical
 * ranking list, above a two-column grid of goods loaded page by page. initViews reads activityId
 * and cid from the arguments and wires the views, and lazyLoad shows the loading dialog and
 * requests the activity home data. The presenter holds this fragment as its ThematicView and
 * answers through showThematicHome, which fills the header and only then requests the current
 * goods page. showThematicGoods replaces or appends goods according to the shared page counter,
 * which pull-to-refresh resets to 1 and load-more advances.
 */
package com.lorvenor.chapifa.home.thematicActivities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.bean.ThematicAllBean;
import com.lorvenor.chapifa.bean.ThematicGoodsBean;
import com.lorvenor.chapifa.bean.ThematicHomeBean;
import com.lorvenor.chapifa.bean.ThematicMenuBean;
import com.lorvenor.chapifa.bean.ThematicVideoGoodsBean;
import com.lorvenor.chapifa.common.adapter.ThematicClassifyRankAdapter;
import com.lorvenor.chapifa.common.adapter.ThematicGoodsAdapter;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.lorvenor.chapifa.common.view.loadmore.WhiteLoadMoreView;
import com.lorvenor.chapifa.home.ProductdetailsActivity;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.presenter.ThematicPresenter;
import com.lorvenor.chapifa.view.ThematicView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/** 用于展示小分类
 */
public class ThematicSmallFragment extends BaseFragment implements ThematicView {

    /**
     * Kept GONE from initViews until showThematicHome receives non-null home data.
     */
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private ThematicPresenter presenter;
    private ThematicClassifyRankAdapter classifyAdapter;
    private ThematicGoodsAdapter goodsAdapter;
    private int activityId;
    private int cid;
    private ImageView bgImage;//活动背景图
    /**
     * 1-based page of goods to request next; showThematicGoods treats 1 as replace the list and
     * anything higher as append to it.
     */
    private int page=1;
    /**
     * Sent to the presenter as text, like every request argument here, which are all built by
     * string concatenation.
     */
    private String pageSize="20";
    private View emptyView;//空数据布局

    /**
     * The keys "activityId" and "cid" must match the ones initViews reads back.
     */
    public static ThematicSmallFragment newInstance(int activityId, int cid) {
        ThematicSmallFragment thematicLargeFragment = new ThematicSmallFragment();
        Bundle args = new Bundle();
        args.putInt("activityId", activityId);
        args.putInt("cid",cid);
        thematicLargeFragment.setArguments(args);
        return thematicLargeFragment;
    }

    /**
     * Builds the header that scrolls with the goods grid: the banner ImageView kept in bgImage,
     * and a vertical ranking list backed by classifyAdapter whose taps open product details.
     */
    private void setupHeader(View headerView){
        bgImage=(ImageView) headerView.findViewById(R.id.thematic_top_header_bg_image);
        RecyclerView rankingView=(RecyclerView) headerView.findViewById(R.id.thematic_rank_recycler);

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());
        rankingView.setLayoutManager(linearLayoutManager);
        rankingView.setHasFixedSize(true);

        classifyAdapter=new ThematicClassifyRankAdapter(getContext());
        rankingView.addItemDecoration(new SpaceItemDecoration(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(),6),classifyAdapter.getHeaderLayoutCount(),true,0));
        rankingView.setAdapter(classifyAdapter);

        //点击进入商品详情
        classifyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The product id comes from the data list at the tapped position and goes to
                // ProductdetailsActivity under the "id" extra, the same key the goods grid uses.
                int pid=classifyAdapter.getData().get(position).getId();

                Intent intent=new Intent(getContext(), ProductdetailsActivity.class);
                intent.putExtra("id",pid);
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_thematic_small;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadingDialog.show();
        // Only the home data is requested here; the goods request follows from showThematicHome
        // once that data arrives.
        presenter.getThematicHomeByDate(""+activityId,""+cid);
    }

    @Override
    protected void initViews(View view) {

        activityId=getArguments().getInt("activityId");
        cid=getArguments().getInt("cid");

        // Created before the refresh and load-more listeners are attached, since both call it
        // directly.
        presenter=new ThematicPresenter(this);

        refreshLayout=(SmartRefreshLayout)view.findViewById(R.id.thematic_refresh_layout);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                presenter.getThematicHomeByDate(""+activityId,""+cid);
                // The page is reset before the goods request so that page 1 is fetched and
                // showThematicGoods replaces the list instead of appending to it.
                page=1;
                presenter.getThematicGoods(""+cid,""+activityId,pageSize,""+page);
            }
        });

        // Inflated without a parent because it becomes the goods adapter's header rather than a
        // child of this layout.
        View headerView = getLayoutInflater().inflate(R.layout.fragment_thematic_small_header,null);
        setupHeader(headerView);
        //-----------------------------------------------------------------------以上为顶部布局

        recyclerView=(RecyclerView)view.findViewById(R.id.activity_one_content);
        recyclerView.setVisibility(View.GONE);
        recyclerView.setHasFixedSize(true);//true，可以提高效率
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));

        // Shown under the header when page 1 returns no goods; its text is turned white.
        emptyView=getLayoutInflater().inflate(R.layout.layout_empty,null);
        TextView tv_empty=(TextView)emptyView.findViewById(R.id.layout_empty_text);
        tv_empty.setTextColor(Color.WHITE);

        goodsAdapter=new ThematicGoodsAdapter(getContext());
        // The header is set before the item decoration is created, so getHeaderLayoutCount already
        // counts it when passed to SpaceItemDecoration.
        goodsAdapter.setHeaderView(headerView);//添加头部
        goodsAdapter.setHeaderAndEmpty(true);//空数据时同时显示头部
        goodsAdapter.setLoadMoreView(new WhiteLoadMoreView());
        recyclerView.addItemDecoration(new SpaceItemDecoration(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(),6),goodsAdapter.getHeaderLayoutCount(),true,GridLayoutManager.VERTICAL));
        recyclerView.setAdapter(goodsAdapter);

        //上拉加载
        goodsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advanced before the request; if the result comes back null, showThematicGoods
                // steps it back, so a failed page 3 returns the counter to 2 and the next
                // load-more asks for 3 again.
                page++;
                presenter.getThematicGoods(""+cid,""+activityId,pageSize,""+page);
            }
        },recyclerView);
        //item点击事件
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                int pid=goodsAdapter.getData().get(position).getId();
                Intent intent=new Intent(getContext(), ProductdetailsActivity.class);
                intent.putExtra("id",pid);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because presenter is only assigned in initViews.
        if (presenter!=null) presenter.unsubscribe();
    }

    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();
        // Stops the pull-to-refresh indicator whenever the loading-complete callback arrives,
        // whichever request started it.
        refreshLayout.finishRefresh();
    }

    /**
     * Not used by this fragment, which shows only home and goods data.
     */
    @Override
    public void showThematicAll(ThematicAllBean allBean) {

    }

    @Override
    public void showThematicHome(ThematicHomeBean dataBean) {
        // A null result leaves the grid hidden and no goods request is made, so the screen stays
        // empty until a refresh.
        if (dataBean==null){
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);

        //颜色通知
        MessageEvent messageEvent=new MessageEvent("background_color");
        messageEvent.setMessage(dataBean.getBgcolor());
        EventBus.getDefault().post(messageEvent);

        String bgUrl=dataBean.getPicurl();
        // The stored path is converted with UrlUtils.toOssUrl and loaded as a GIF.
        Glide.with(getContext()).asGif().load(UrlUtils.toOssUrl(bgUrl)).into(bgImage);//活动Banner
        List<ThematicHomeBean.DataBean> classifyList=dataBean.getData();
        classifyAdapter.setNewData(classifyList);

        // Goods are requested only after home data arrives, using the current page, which is 1 on
        // first load and after a refresh.
        presenter.getThematicGoods(""+cid,""+activityId,pageSize,""+page);
    }

    @Override
    public void showThematicGoods(ThematicGoodsBean goodsBean) {
        if (goodsBean==null){
            // A failed page is undone so the counter matches what is shown; page 1 is never
            // decremented.
            if (page>1) page--;
            goodsAdapter.loadMoreFail();
            return;
        }
        List<ThematicGoodsBean.ListBean> goodsList=goodsBean.getList();
        if (goodsList!=null && goodsList.size()>0){
            for (int i=0;i<goodsList.size();i++){
                // Every item is stamped with item type 2 before it reaches the adapter.
                goodsList.get(i).setItemType(2);
            }
            if (page==1){
                goodsAdapter.setNewData(goodsList);
            }else {
                goodsAdapter.addData(goodsList);
            }
            goodsAdapter.loadMoreComplete();
        }else {
            if (page==1){
                // Clearing the data lets the empty view appear, and setHeaderAndEmpty keeps the
                // header above it.
                goodsAdapter.setNewData(null);
                goodsAdapter.setEmptyView(emptyView);
            }else {
                // An empty page after the first means there are no more goods, so load-more is
                // ended instead of completed.
                goodsAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    @Override
    public void showThematicMenus(List<ThematicMenuBean> resultList) {

    }

    @Override
    public void showThematicVideoGoods(ThematicVideoGoodsBean videoGoodsList) {

    }
}
