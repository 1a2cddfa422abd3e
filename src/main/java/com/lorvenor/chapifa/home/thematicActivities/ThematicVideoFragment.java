/*
 * Shows the video edition of a themed activity: a header with a background image, a three-column
 * grid of top products and a five-column grid of shops, above a two-column grid of video goods
 * loaded page by page, with back and share buttons in a title bar. initViews reads activityId and
 * title from the arguments and wires every view and listener. lazyLoad and pull-to-refresh send
 * the home request and the goods request together rather than one after the other. The presenter
 * answers through showThematicHome, which fills and shows or hides the header sections, and
 * showThematicVideoGoods, which replaces or appends goods according to the shared page counter.
 */
package com.lorvenor.chapifa.home.thematicActivities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.bean.ThematicAllBean;
import com.lorvenor.chapifa.bean.ThematicGoodsBean;
import com.lorvenor.chapifa.bean.ThematicHomeBean;
import com.lorvenor.chapifa.bean.ThematicMenuBean;
import com.lorvenor.chapifa.bean.ThematicVideoGoodsBean;
import com.lorvenor.chapifa.common.adapter.ThematicVideoAdapter;
import com.lorvenor.chapifa.common.adapter.ThematicVideoShopAdapter;
import com.lorvenor.chapifa.common.adapter.ThematicVideoTopAdapter;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.LogUtils;
import com.lorvenor.chapifa.common.utils.QuickMenuPopup;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.lorvenor.chapifa.common.view.loadmore.WhiteLoadMoreView;
import com.lorvenor.chapifa.home.ProductdetailsActivity;
import com.lorvenor.chapifa.me.ShopHomeActivity;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.presenter.ThematicPresenter;
import com.lorvenor.chapifa.view.ThematicView;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

public class ThematicVideoFragment extends BaseFragment implements ThematicView, View.OnClickListener {

    private ThematicPresenter presenter;

    private int activityId;

    private SmartRefreshLayout refreshLayout;
    private ImageView bgImage;
    /**
     * Title bar strip whose background takes the activity colour in showThematicHome.
     */
    private LinearLayout bannerLayout;

    /**
     * Wraps the top-products grid; hidden whenever the home data has no top list.
     */
    private QMUIFrameLayout topFrame;
    /**
     * Wraps the shop grid; hidden whenever the home data has no shop list.
     */
    private QMUILinearLayout shopFrame;
    private ThematicVideoShopAdapter shopAdapter;
    private ThematicVideoTopAdapter topAdapter;
    private ThematicVideoAdapter videoAdapter;
    /**
     * 1-based page of video goods; 1 means replace the list, anything higher means append.
     */
    private int page=1;
    private String pageSize="20";
    private View emptyView;//空数据布局
    /**
     * Anchored to the share button in initViews and shown from onClick.
     */
    private QuickMenuPopup popupHelper;//分享窗口

    /**
     * The title is stored only to label the title bar; "activityId" and "title" must match the
     * keys initViews reads.
     */
    public static ThematicVideoFragment newInstance(int activityId,String title) {

        ThematicVideoFragment videoFragment = new ThematicVideoFragment();
        Bundle args = new Bundle();
        args.putInt("activityId", activityId);
        args.putString("title",title);
        videoFragment.setArguments(args);
        return videoFragment;
    }

    /**
     * Builds the scrolling header: the background image, a rounded frame holding the top-products
     * grid and a rounded frame holding the shop grid, each with its own adapter and tap handler.
     */
    private void setupHeader(View headerView){
        bgImage=(ImageView)headerView.findViewById(R.id.thematic_top_header_bg_image);

        topFrame=(QMUIFrameLayout)headerView.findViewById(R.id.frame_thematic_video_top);
        // Rounds the frame's corners with a 10dp radius converted to pixels for this screen.
        topFrame.setRadius(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(),10));

        RecyclerView topRecycler=(RecyclerView)headerView.findViewById(R.id.thematic_top_recycler);
        topRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        topRecycler.setHasFixedSize(true);

        topAdapter=new ThematicVideoTopAdapter(getContext());
        topRecycler.addItemDecoration(new SpaceItemDecoration(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(),8),topAdapter.getHeaderLayoutCount(),false,GridLayoutManager.VERTICAL));
        topRecycler.setAdapter(topAdapter);

        topAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ThematicHomeBean.TopListBean bean=topAdapter.getData().get(position);
                ThematicHomeBean.TopListBean.ProductBeanXXXXXX productBean=bean.getProduct();
                // Top entries without a product are ignored on tap instead of opening details with
                // no id.
                if (productBean!=null){
                    int pid=productBean.getId();
                    Intent intent=new Intent(getContext(), ProductdetailsActivity.class);
                    intent.putExtra("id",pid);
                    startActivity(intent);
                }

            }
        });
        //---------------------------------------------------------------------以上为头部
        shopFrame=(QMUILinearLayout)headerView.findViewById(R.id.frame_thematic_video_shop);
        shopFrame.setRadius(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(),10));

        RecyclerView shopRecycler=(RecyclerView)headerView.findViewById(R.id.thematic_shop_recycler);
        shopRecycler.setLayoutManager(new GridLayoutManager(getContext(), 5));
        shopRecycler.setHasFixedSize(true);
        shopAdapter=new ThematicVideoShopAdapter(getContext());
        shopRecycler.setAdapter(shopAdapter);

        shopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ThematicHomeBean.DataBean bean=shopAdapter.getData().get(position);
                Intent intent=new Intent(getContext(), ShopHomeActivity.class);
                // The shop is identified by its shop number, passed under the "shopNo" extra to
                // ShopHomeActivity.
                intent.putExtra("shopNo",bean.getShopno());
                startActivity(intent);
            }
        });

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_thematic_video;
    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();

        loadingDialog.show();
        // Unlike the small-category fragment, both requests go out at once, so either callback may
        // arrive first; goods use page 1 on first load.
        presenter.getThematicHomeByCode(""+activityId);
        presenter.getThematicVideoGoods(""+activityId,""+page,pageSize);
    }

    @Override
    protected void initViews(View view) {
        activityId = getArguments().getInt("activityId");
        String activityName=getArguments().getString("title");

        TextView textView=(TextView)view.findViewById(R.id.thematic_video_title_text);
        // A missing or empty title shows as a blank label.
        textView.setText(TextUtils.isEmpty(activityName)?"":activityName);

        presenter=new ThematicPresenter(this);

        bannerLayout=(LinearLayout)view.findViewById(R.id.linearLayout);
        refreshLayout=(SmartRefreshLayout)view.findViewById(R.id.thematic_refresh_layout);
        // Hidden until showThematicHome receives non-null home data.
        refreshLayout.setVisibility(View.GONE);
        refreshLayout.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reset first so both the request and showThematicVideoGoods see page 1 and the
                // list is replaced rather than extended.
                page = 1;
                presenter.getThematicHomeByCode(""+activityId);
                presenter.getThematicVideoGoods(""+activityId,""+page,pageSize);
            }
        });

        // Inflated without a parent because it is handed to the video adapter as its header.
        View headerView = getLayoutInflater().inflate(R.layout.fragment_thematic_video_header,null);
        setupHeader(headerView);

        RecyclerView recyclerView=(RecyclerView) view.findViewById(R.id.activity_one_content);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));

        emptyView=getLayoutInflater().inflate(R.layout.layout_empty,null);
        TextView tv_empty=(TextView)emptyView.findViewById(R.id.layout_empty_text);
        tv_empty.setTextColor(Color.WHITE);

        videoAdapter=new ThematicVideoAdapter(getContext());
        // Keeps the header visible when the empty view is shown for a first page with no goods.
        videoAdapter.setHeaderAndEmpty(true);
        videoAdapter.setLoadMoreView(new WhiteLoadMoreView());
        videoAdapter.addHeaderView(headerView);
        // The header was added just above, so getHeaderLayoutCount already counts it when passed
        // to the decoration.
        recyclerView.addItemDecoration(new SpaceItemDecoration(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(),6),videoAdapter.getHeaderLayoutCount(),true, GridLayoutManager.VERTICAL));
        recyclerView.setAdapter(videoAdapter);

        videoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps open product details with the item's id under the "id" extra.
                ThematicVideoGoodsBean.ListBean bean=videoAdapter.getData().get(position);
                int pid=bean.getId();
                Intent intent = new Intent(getContext(), ProductdetailsActivity.class);
                intent.putExtra("id", pid);
                startActivity(intent);
            }
        });
        //上拉加载
        videoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advanced before the request; a null result in showThematicVideoGoods steps it
                // back, so a failed page 2 returns the counter to 1 and the next load-more asks
                // for 2 again.
                page++;
                // Argument order here is activity, page, size, unlike getThematicGoods in the
                // small-category fragment.
                presenter.getThematicVideoGoods(""+activityId,""+page,pageSize);
            }
        },recyclerView);

        view.findViewById(R.id.back_btn).setOnClickListener(this);
        view.findViewById(R.id.share_btn).setOnClickListener(this);
        // Built once with the share button as its anchor, so onClick only has to show it.
        popupHelper=new QuickMenuPopup(getContext(),view.findViewById(R.id.share_btn),1);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.back_btn://返回键
                // Back is handed to the host activity's own back handling.
                getActivity().onBackPressed();
                break;
            case R.id.share_btn://分享
                if (popupHelper!=null) popupHelper.show();
                break;
        }
    }

    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();
        // Stops the pull-to-refresh indicator whenever the loading-complete callback arrives.
        refreshLayout.finishRefresh();
    }

    @Override
    public void showThematicHome(ThematicHomeBean dataBean) {
        // Null home data leaves the whole refresh layout hidden.
        if (dataBean==null){
            return;
        }
        refreshLayout.setVisibility(View.VISIBLE);
        //颜色修改
        String bgcolor= AppUtils2.toColorString(dataBean.getBgcolor());
        // Color.parseColor throws on a string it cannot read, so the failure is caught and the
        // rest of the header still fills.
        try {
            bannerLayout.setBackgroundColor(Color.parseColor(bgcolor));
        }catch (Exception e){
            e.printStackTrace();
        }

        //背景图片
        String bgUrl=dataBean.getPicurl();
        ImageLoader3.loadImageRaw(getContext(), UrlUtils.toOssUrl(bgUrl),bgImage);
        //顶部数据,是否显示
        List<ThematicHomeBean.TopListBean> topBeans=dataBean.getTop_list();
        if (topBeans==null || topBeans.size()==0){
            topFrame.setVisibility(View.GONE);
        }else {
            topFrame.setVisibility(View.VISIBLE);
        }
        // The adapter gets the list even when it is empty or null, so entries from an earlier load
        // do not remain.
        topAdapter.setNewData(topBeans);
        //商店数据
        List<ThematicHomeBean.DataBean> shopList=dataBean.getData();
        if (shopList==null || shopList.size()==0){
            shopFrame.setVisibility(View.GONE);
        }else {
            shopFrame.setVisibility(View.VISIBLE);
        }
        shopAdapter.setNewData(shopList);
    }

    /**
     * Not used here; this fragment shows home data and video goods only.
     */
    @Override
    public void showThematicAll(ThematicAllBean allBean) {
    }

    @Override
    public void showThematicVideoGoods(ThematicVideoGoodsBean videoGoodsList) {
        if (videoGoodsList==null){
            // A failed page is undone so the counter still matches what is displayed; page 1 stays
            // 1.
            if (page>1) page--;
            videoAdapter.loadMoreFail();
            return;
        }
        // The whole response is logged under the "getactivityvideoproducts" tag.
        LogUtils.logLongMessage("getactivityvideoproducts","获取到数据："+videoGoodsList.toString());
        List<ThematicVideoGoodsBean.ListBean> goodsList=videoGoodsList.getList();
        if (goodsList!=null && goodsList.size()>0){
            if (page==1){
                videoAdapter.setNewData(goodsList);
            }else {
                videoAdapter.addData(goodsList);
            }
            videoAdapter.loadMoreComplete();
        }else {
            if (page==1){
                // Clears the grid so the white empty view shows beneath the header.
                videoAdapter.setNewData(null);
                videoAdapter.setEmptyView(emptyView);
            }else {
                // An empty page after the first ends load-more, so no further pages are requested.
                videoAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void showThematicMenus(List<ThematicMenuBean> resultList) {

    }

    /**
     * Not used here; this fragment shows video goods through showThematicVideoGoods instead.
     */
    @Override
    public void showThematicGoods(ThematicGoodsBean goodsBean) {

    }
}
