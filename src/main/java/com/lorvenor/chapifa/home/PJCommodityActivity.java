/*
 * Shows the comment list for one product, whose id comes from the launching intent, with filter
 * tabs, pull-to-refresh, paging and a praise toggle on each comment. Every list request goes
 * through CommentPresenter.loadCommodity with the shared page and selectedType fields, and the
 * results return in showCommodity. showCommodity builds the tab labels from the first response and
 * then replaces or appends list rows depending on page. A tap on a comment's praise control
 * records its position in clickedPosition. The praise result callbacks then update that row, and
 * two VideoAutoPlayHelper instances receive every scroll event of the list.
 */
package com.lorvenor.chapifa.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.CommentDetailsBean;
import com.lorvenor.chapifa.bean.CommitItemBean;
import com.lorvenor.chapifa.bean.CommodityModel;
import com.lorvenor.chapifa.bean.PraiseBean;
import com.lorvenor.chapifa.bean.TagBean;
import com.lorvenor.chapifa.bean.WaitCommnetBean;
import com.lorvenor.chapifa.common.adapter.CommodityAdapter;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.common.utils.QuickMenuPopup;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.utils.VideoAutoPlayHelper;
import com.lorvenor.chapifa.common.view.flowlayout.FlowLayout;
import com.lorvenor.chapifa.common.view.flowlayout.TagAdapter;
import com.lorvenor.chapifa.common.view.flowlayout.TagFlowLayout;
import com.lorvenor.chapifa.me.LoginActivity;
import com.lorvenor.chapifa.presenter.CommentPresenter;
import com.lorvenor.chapifa.view.CommentView;
import com.google.gson.Gson;
import com.luck.picture.lib.tools.DoubleUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 商品评论页
 */
public class PJCommodityActivity extends BaseActivity implements CommentView, View.OnClickListener {

    /**
     * Product id read from the "id" intent extra, defaulting to 0 when absent, and sent as a
     * string with every list request.
     */
    private int commodityId;
    private CommentPresenter presenter;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private View emptyView;
    private CommodityAdapter adapter;
    private QuickMenuPopup popupHelper;
    /**
     * Adapter data index of the last child view tapped by a logged-in user; the praise result
     * callbacks use it to find the row to update, so it must still point at the same row when the
     * response arrives.
     */
    private int clickedPosition;
    /**
     * Both trackers are built with the same height band, differing only in the placeholder view id
     * they are given.
     */
    private VideoAutoPlayHelper topExposureTracker;
    private VideoAutoPlayHelper bottomExposureTracker;

    private TagFlowLayout tagLayout;
    private TagAdapter tagAdapter;
    /**
     * Filter type sent to the server; tabs carry index position + 1, so 1 is the first tab and the
     * range is 1 to 7.
     */
    private int selectedType = 1;
    /**
     * Base tab labels, in the order showCommodity maps them to count fields; position 0 gets no
     * count.
     */
    private String[] tabNames = new String[]{"全部", "有图", "好评", "中评", "差评", "追加", "视频"};
    private List<TagBean> tagList = new ArrayList<>();

    /**
     * One-based page number; 1 means the next response replaces the list, and any other value
     * means it is appended.
     */
    private int page = 1;
    private String pageSize = "20";
    /**
     * True until the first response with a non-null data entry has built the tab labels, so later
     * responses never rebuild or recount them.
     */
    private boolean firstLoad = true;

    private void initTagFlow(View headerView) {
        tagLayout = headerView.findViewById(R.id.tagLayoutTab);
        // Renders each TagBean as an inflated TextView showing only its name; the list behind it
        // is filled later by showCommodity.
        tagAdapter = new TagAdapter<TagBean>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, TagBean o) {
                TextView textView = (TextView) getLayoutInflater().inflate(R.layout.flow_layout_tab_tv, tagLayout, false);
                textView.setText(o.getName());
                return textView;
            }
        };
        tagLayout.setAdapter(tagAdapter);
        tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Switching tabs restarts paging from page 1 so the response replaces rows from
                // the previous filter instead of being appended to them.
                TagBean bean = tagList.get(position);
                selectedType = bean.getIndex();
                page = 1;
                loadingDialog.show();
                presenter.loadCommodity(UserPrefs.getUserId(), page+"", pageSize, commodityId+"", selectedType+"");
                return true;
            }
        });
    }

    private void initViews() {
        QMUIStatusBarHelper.setStatusBarLightMode(this);

        presenter = new CommentPresenter(this);
        // Builds a vertical band centred on the screen, for example a 1920 px screen with 180 dp
        // equal to 540 px gives 960 - 540 = 420 and 960 + 540 = 1500.
        int maxHeight = CommonUtil.getScreenHeight(this) / 2 - CommonUtil.dip2px(this, 180);
        int minHeight = CommonUtil.getScreenHeight(this) / 2 + CommonUtil.dip2px(this, 180);
        topExposureTracker = new VideoAutoPlayHelper(R.id.placeholderTop , R.id.gsyVideoPlayer, maxHeight, minHeight);
        bottomExposureTracker = new VideoAutoPlayHelper(R.id.placeholderBottom , R.id.gsyVideoPlayer, maxHeight, minHeight);

        refreshLayout = findViewById(R.id.refreshLayout);
        final ClassicsHeader header = new ClassicsHeader(this).setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        header.setAccentColor(getResources().getColor(R.color.normalGrayColor));
        refreshLayout.setRefreshHeader(header);
        // Pull-to-refresh reloads page 1 of the current filter without showing the loading dialog;
        // showLoadingComplete stops the header.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
                page = 1;
                presenter.loadCommodity(UserPrefs.getUserId(), page+"", pageSize, commodityId+"", selectedType+"");
            }
        });

        // The header holds the filter tabs, so initTagFlow must run on it before it is attached to
        // the adapter.
        View headerView = getLayoutInflater().inflate(R.layout.commodity_page_header, null);
        initTagFlow(headerView);

        recyclerView = findViewById(R.id.recyclerView);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        emptyView = getLayoutInflater().inflate(R.layout.empty_view, null);
        adapter = new CommodityAdapter(this);
        adapter.addHeaderView(headerView);
        // Keeps the tab header visible even when the empty view is shown, so a user can switch
        // filters from an empty result.
        adapter.setHeaderAndEmpty(true);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the comment details screen for the tapped comment, passing its id under
                // "commentId".
                CommodityModel.ListBean bean = PJCommodityActivity.this.adapter.getData().get(position);
                int id = bean.getId();
                Intent intent = CommentDetailsActivity.newIntent(PJCommodityActivity.this);
                intent.putExtra("commentId", id);
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Replying or praising requires a logged-in user; with no stored user id the login
                // screen opens and clickedPosition is left unchanged.
                if (TextUtils.isEmpty(UserPrefs.getUserId())) {
                    startActivity(new Intent(PJCommodityActivity.this, LoginActivity.class));
                } else {
                    clickedPosition = position;
                    CommodityModel.ListBean bean = PJCommodityActivity.this.adapter.getData().get(position);
                    switch (view.getId()) {
                        case R.id.reply:
                            int commentId = bean.getId();
                            Intent intent = CommentDetailsActivity.newIntent(PJCommodityActivity.this);
                            intent.putExtra("commentId", commentId);
                            // Same details screen as a row tap, with "isComment" set to true.
                            intent.putExtra("isComment", true);
                            startActivity(intent);
                            break;
                        case R.id.tv_prize_value:
                            // Ignores a second praise tap arriving too soon after the previous
                            // one, so one toggle cannot send two requests.
                            if (DoubleUtils.isFastDoubleClick()) {
                                return;
                            }
                            // The request body is the JSON form of the user id and comment id;
                            // likecount 0 means this user has not yet praised the comment, so it
                            // picks likeComment, otherwise submitComment.
                            PraiseBean praiseBean = new PraiseBean(UserPrefs.getUserId(), bean.getId()+"");
                            String requestStr = new Gson().toJson(praiseBean);
                            if (bean.getLikecount() == 0) {
                                presenter.likeComment(requestStr);
                            } else {
                                presenter.submitComment(requestStr);
                            }
                            break;
                    }
                }
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances the page before requesting, so showCommodity sees page > 1 and appends;
                // the literal "20" equals pageSize.
                page++;
                presenter.loadCommodity(UserPrefs.getUserId(), page+"", "20", commodityId+"", selectedType+"");
            }
        }, recyclerView);

        //添加列表滑动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Positions cached from the most recent onScrolled call; they count the header as
            // adapter position 0.
            int firstVisible;
            int lastVisible;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Forwards the scroll state change to both trackers, so each one sees when
                // scrolling starts and stops.
                topExposureTracker.onScrollStateChanged(recyclerView, newState);
                bottomExposureTracker.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Recomputed on every scroll step and passed to both trackers together with the
                // span between them, for example 3 to 7 gives 4.
                firstVisible = layoutManager.findFirstVisibleItemPosition();
                lastVisible = layoutManager.findLastVisibleItemPosition();
                topExposureTracker.updateVisibleRange(recyclerView, firstVisible, lastVisible, lastVisible - firstVisible);
                bottomExposureTracker.updateVisibleRange(recyclerView, firstVisible, lastVisible, lastVisible - firstVisible);
            }
        });

        findViewById(R.id.searchBg).setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.moreBtn).setOnClickListener(this);

        // The first load shows the loading dialog, and it needs commodityId to have been read from
        // the intent already.
        loadingDialog.show();
        presenter.loadCommodity(UserPrefs.getUserId(), page+"", pageSize, commodityId+"", selectedType+"");
    }

    @Override
    public void onCommentLikeResult(BaseResponse<BaseBean> response) {

    }

    @Override
    public void onCommentDeleteResult(BaseResponse<BaseBean> response) {
        // On success, marks the row at clickedPosition as not praised and lowers its total praise
        // count by one; on failure, shows the server message instead.
        if (response.getCode() == 0) {
            CommodityModel.ListBean bean = adapter.getData().get(clickedPosition);
            bean.setAlllikecount(bean.getAlllikecount()-1);
            bean.setLikecount(0);
            adapter.notifyDataSetChanged();
        } else {
            ToastUtils.show(response.getMsg());
        }
    }

    @Override
    public void onCommentReplyResult(BaseResponse<BaseBean> response) {
        // On success, marks the row at clickedPosition as praised and raises its total by one, the
        // reverse of onCommentDeleteResult.
        if (response.getCode() == 0) {
            CommodityModel.ListBean bean = adapter.getData().get(clickedPosition);
            bean.setAlllikecount(bean.getAlllikecount()+1);
            bean.setLikecount(1);
            adapter.notifyDataSetChanged();
        } else {
            ToastUtils.show(response.getMsg());
        }
    }

    @Override
    public void onCommentSubmitResult(BaseResponse<BaseBean> response) {

    }

    @Override
    public void showCommentDetails(List<CommentDetailsBean> commentDetailsBeanList) {

    }

    @Override
    public void onCommentActionResult(BaseResponse<BaseBean> baseBean) {

    }

    @Override
    public void onCommentExtraResult(BaseResponse<BaseBean> response) {

    }

    @Override
    public void showCommodity(CommodityModel comment) {
        // Only the first data entry supplies the per-category counts used for the tab labels.
        List<CommodityModel.DataBean> data = comment.getData();
        if (data != null && data.size() > 0) {
            CommodityModel.DataBean bean = data.get(0);
            if (bean != null) {
                if (firstLoad) {
                    tagList.clear();
                    // Builds one TagBean per base label with index i + 1; a zero count leaves the
                    // label bare, while for example a picture count of 12 turns the second label
                    // into its name followed by "(12)".
                    for (int i = 0; i < tabNames.length; i++) {
                        String text = "";
                        switch (i) {
                            case 0:
                                text = tabNames[i];
                                break;
                            case 1:
                                int totalPicNum = bean.getPiccount();
                                text = (totalPicNum == 0) ? tabNames[i] : tabNames[i] + "(" + totalPicNum + ")";
                                break;
                            case 2:
                                int goodNum = bean.getGoodcount();
                                text = (goodNum == 0) ? tabNames[i] : tabNames[i] + "(" + goodNum + ")";
                                break;
                            case 3:
                                int mediumNum = bean.getZpcount();
                                text = (mediumNum == 0) ? tabNames[i] : tabNames[i] + "(" + mediumNum + ")";
                                break;
                            case 4:
                                int badNum = bean.getCpcount();
                                text = (badNum == 0) ? tabNames[i] : tabNames[i] + "(" + badNum + ")";
                                break;
                            case 5:
                                int totalAddendumNum = bean.getZjcount();
                                text = (totalAddendumNum == 0) ? tabNames[i] : tabNames[i] + "(" + totalAddendumNum + ")";
                                break;
                            case 6:
                                int totalVideoNum = bean.getVideocount();
                                text = (totalVideoNum == 0) ? tabNames[i] : tabNames[i] + "(" + totalVideoNum + ")";
                                break;
                        }
                        tagList.add(new TagBean(i + 1, text));
                    }
                    // Refreshes the tab views, then highlights position 0, which matches the
                    // default selectedType of 1.
                    tagAdapter.notifyDataChanged();
                    tagAdapter.setSelectedList(new int[]{0});
                    firstLoad = false;
                }
            }
        }

        List<CommodityModel.ListBean> allData = comment.getList();
        if (allData != null && allData.size() > 0) {
            if (page == 1) {
                // A first page replaces all rows and turns off load-more when the rows do not fill
                // the screen, so a short list does not trigger paging.
                adapter.setNewData(allData);
                adapter.disableLoadMoreIfNotFullPage(recyclerView);
            } else {
                adapter.addData(allData);
            }
            // Ends the current load-more state so the adapter can request the next page on further
            // scrolling.
            adapter.loadMoreComplete();
        } else {
            if (page == 1) {
                // An empty first page clears old rows and shows the empty view below the header;
                // an empty later page marks the end of paging instead.
                adapter.setNewData(null);
                adapter.setEmptyView(emptyView);
            } else {
                adapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void showCommitItem(CommitItemBean comment) {

    }

    @Override
    public void showWaitComments(WaitCommnetBean waitCommnetBean) {

    }

    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();
        // Besides the base class behaviour, this stops the pull-to-refresh header animation
        // started by onRefresh.
        refreshLayout.finishRefresh();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_pj_commodity;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        // Must come before initViews, which sends the first request with this id.
        commodityId = getIntent().getIntExtra("id", 0);

        initViews();
        // Created after initViews, so the more-button handler checks it for null before showing
        // it.
        popupHelper = new QuickMenuPopup(this, findViewById(R.id.home_layout), 1);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.searchBg:
                Intent intent = new Intent(this, SearchActivity.class);
                // Opens the search screen with the tapped search background shared under the name
                // "share_search" for the transition.
                AppUtils2.startActivityWithSharedElements(this, intent, new Pair<View, String>(view, "share_search"));
                break;
            case R.id.back:
                onBackPressed();
                break;
            case R.id.moreBtn:
                if (popupHelper != null) {
                    popupHelper.show();
                }
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every video player held by the video manager when this screen is destroyed.
        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses video playback while the screen is not in the foreground; onResume resumes it.
        com.shuyu.gsyvideoplayer.GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        com.shuyu.gsyvideoplayer.GSYVideoManager.onResume();
    }

    @Override
    protected int getBackgroundRes() {
        return R.color.white;
    }

    @Override
    protected String getTitle2() {
        return "商品评价";
    }
}
