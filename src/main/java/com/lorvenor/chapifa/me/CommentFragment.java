/*
 * Shows a paged, pull-to-refresh list of comment items for the category and type passed in the
 * fragment arguments. Signed-in users can like or unlike an item, and inline videos auto-play.
 * Loading goes through CommentPresenter, which answers through the CommentView callbacks:
 * showCommodity fills or extends the adapter depending on page, and two like-result callbacks
 * adjust the clicked item's counts. Scroll callbacks record the visible range, pause the playing
 * video when its item leaves that range, and on scroll idle start the first fully visible video.
 * Lifecycle methods pause, resume and release the shared GSYVideoManager player.
 */
package com.lorvenor.chapifa.me;

import android.content.Intent;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.CommentDetailsBean;
import com.lorvenor.chapifa.bean.CommitItemBean;
import com.lorvenor.chapifa.bean.CommodityModel;
import com.lorvenor.chapifa.bean.PraiseBean;
import com.lorvenor.chapifa.bean.WaitCommnetBean;
import com.lorvenor.chapifa.common.adapter.CommentImgItemAdapter;
import com.lorvenor.chapifa.common.adapter.CommodityAdapter;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.home.CommentDetailsActivity;
import com.lorvenor.chapifa.presenter.CommentPresenter;
import com.lorvenor.chapifa.view.CommentView;
import com.google.gson.Gson;
import com.luck.picture.lib.tools.DoubleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import java.util.List;

/**
 * 评价
 */

public class CommentFragment extends BaseFragment implements CommentView {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private CommodityAdapter adapter;
    private CommentPresenter presenter;

    /**
     * Type and category are read from the arguments "typeid" and "cid" in initViews and are sent
     * with every list request.
     */
    private String typeId = "1";
    /**
     * 分类id
     */
    private int categoryId;
    /**
     * 1-based page number. Refresh resets it to 1 and load-more increments it before requesting.
     * showCommodity checks for page 1 to decide between replacing the list and appending to it.
     */
    private int page = 1;
    /**
     * Used by the first load and by refresh. Load-more sends the literal "20", so keep the two
     * equal.
     */
    private String pageSize = "20";
    private View emptyView;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_add_evaluate;
    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    @Override
    protected void initViews(View view) {
        //使用 arguments 传值
        typeId = getArguments().getString("typeid");
        categoryId = getArguments().getInt("cid");
        presenter = new CommentPresenter(this);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        ClassicsHeader classicsHeader = new ClassicsHeader(getContext()).setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        classicsHeader.setAccentColor(getResources().getColor(R.color.appColor));
        refreshLayout.setRefreshHeader(classicsHeader);
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh reloads the first page, so showCommodity replaces the list rather than
                // appending. The header is stopped in showLoadingComplete.
                page = 1;
                presenter.loadCommodity(UserPrefs.getUserId(), page + "", pageSize, categoryId + "", typeId);
            }
        });
        recyclerView = view.findViewById(R.id.recyclerView);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_empty_order, null);
        adapter = new CommodityAdapter(getContext());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //跳转到评论详情
                CommodityModel.ListBean aa = CommentFragment.this.adapter.getData().get(position);
                int id = aa.getId();
                Intent intent = CommentDetailsActivity.newIntent(getContext());
                intent.putExtra("commentId", id);
                startActivity(intent);
            }
        });
        //item子view 点击监听
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks require a user id. Without one, the login screen opens and nothing
                // else happens.
                if (TextUtils.isEmpty(UserPrefs.getUserId())) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                // The like-result callbacks read this index when the response arrives. A later
                // click before that response changes which item they update.
                clickedPosition = position;
                CommodityModel.ListBean item = CommentFragment.this.adapter.getData().get(position);
                switch (view.getId()) {
                    //点赞  1:点赞 0:取消点赞
                    case R.id.tv_prize_value:
                        if (DoubleUtils.isFastDoubleClick()) {
                            return;
                        }
                        PraiseBean praiseBean = new PraiseBean(UserPrefs.getUserId(), item.getId() + "");
                        String bodyData = new Gson().toJson(praiseBean);
                        // An item with likecount 0 is sent to likeComment and any other value to
                        // submitComment. Both calls carry the same JSON body of user id and item
                        // id.
                        if (item.getLikecount() == 0) {
                            //点赞
                            presenter.likeComment(bodyData);
                        } else {
                            //取消点赞
                            presenter.submitComment(bodyData);
                        }
                        break;
                    case R.id.ll_browse_times:
                        int commentId = item.getId();
                        Intent intent = CommentDetailsActivity.newIntent(getContext());
                        intent.putExtra("commentId", commentId);
                        intent.putExtra("isComment", true);
                        startActivity(intent);
                        break;
                }
            }
        });

        //加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is incremented before the response arrives. showCommodity then appends
                // the result, or ends load-more when the page comes back empty.
                page++;
                presenter.loadCommodity(UserPrefs.getUserId(), page + "", "20", categoryId + "", typeId);
            }
        }, recyclerView);
        //监听滑动
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Auto-play is attempted only once scrolling stops, not on every scroll frame.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    autoPlayVisibleVideo(recyclerView);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // visibleCount is last minus first plus one, e.g. first 3 and last 6 give 4;
                // autoPlayVisibleVideo checks that many attached children.
                super.onScrolled(recyclerView, dx, dy);
                //获取屏幕上可见item的位置
                firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                //获取屏幕上最后一个可见item的位置
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                //可见item数量
                visibleCount = lastVisiblePosition - firstVisiblePosition + 1;
                //播放位置
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //对应的播放列表TAG
                    int position = GSYVideoManager.instance().getPlayPosition();
                    // Only a playing item tagged with CommentImgItemAdapter.PLAY_TAG is compared
                    // with the visible range; other tags are left alone.
                    if (GSYVideoManager.instance().getPlayTag().equals(CommentImgItemAdapter.PLAY_TAG)) {
                        //滑出屏幕则暂停播放
                        if (position < firstVisiblePosition || position > lastVisiblePosition) {
                            // GSYVideoManager's play position is compared with the adapter
                            // positions of the first and last visible items. For example, a video
                            // playing at item 2 while items 3 to 6 are visible is paused.
                            GSYVideoManager.onPause();
                        }
                    }
                }
            }
        });
    }


    /**
     * 当前点击item 的位置
     */
    private int clickedPosition;

    @Override
    public void onCommentExtraResult(BaseResponse<BaseBean> data) {

    }

    @Override
    public void onCommentLikeResult(BaseResponse<BaseBean> data) {

    }

    @Override
    public void onCommentDeleteResult(BaseResponse<BaseBean> data) {
        //取消点赞后
        if (data.getCode() == 0) {
            // Treats success as an unlike of the item at clickedPosition. Its own likecount
            // becomes 0 and its total drops by one, so 5 becomes 4. On failure only the server
            // message is shown.
            CommodityModel.ListBean item = adapter.getData().get(clickedPosition);
            int count = item.getAlllikecount();
            int likecount = 0;
            count = count - 1;
            item.setLikecount(likecount);
            item.setAlllikecount(count);
            adapter.notifyDataSetChanged();
        } else {
            ToastUtils.showToast(data.getMsg());
        }
    }

    @Override
    public void onCommentReplyResult(BaseResponse<BaseBean> data) {
        //点赞后
        if (data.getCode() == 0) {
            // Treats success as a like of the item at clickedPosition. Its likecount becomes 1 and
            // its total rises by one, so 4 becomes 5. On failure only the server message is shown.
            CommodityModel.ListBean item = adapter.getData().get(clickedPosition);
            int count = item.getAlllikecount();
            int likecount = 1;
            count = count + 1;
            item.setLikecount(likecount);
            item.setAlllikecount(count);
            adapter.notifyDataSetChanged();
        } else {
            ToastUtils.showToast(data.getMsg());
        }
    }

    @Override
    public void onCommentActionResult(BaseResponse<BaseBean> data) {

    }

    @Override
    public void onCommentSubmitResult(BaseResponse<BaseBean> data) {

    }

    @Override
    public void showCommentDetails(List<CommentDetailsBean> data) {

    }

    @Override
    public void showCommitItem(CommitItemBean data) {

    }

    @Override
    public void showWaitComments(WaitCommnetBean data) {

    }

    @Override
    public void showCommodity(CommodityModel data) {
        // With items, page 1 replaces the list and turns off load-more if the items do not fill
        // the screen, later pages append, and load-more is marked complete. With no items, page 1
        // clears the list and shows the empty view, while a later page ends load-more.
        List<CommodityModel.ListBean> datas = data.getList();
        if (datas != null && datas.size() > 0) {
            if (page == 1) {
                adapter.setNewData(datas);
                adapter.disableLoadMoreIfNotFullPage(recyclerView);
            } else {
                adapter.addData(datas);
            }
            adapter.loadMoreComplete();
        } else {
            if (page == 1) {
                adapter.setNewData(null);
                adapter.setEmptyView(emptyView);
            } else {
                adapter.loadMoreEnd();
            }
        }
    }

    private void autoPlayVisibleVideo(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        //遍历屏幕内的item，找到首个符合条件的item并播放
        for (int i = 0; i < visibleCount; i++) {
            if (layoutManager != null && layoutManager.getChildAt(i) != null && layoutManager.getChildAt(i).findViewById(R.id.video) != null) {
                StandardGSYVideoPlayer videoPlayer = layoutManager.getChildAt(i).findViewById(R.id.video);
                Rect rect = new Rect();
                videoPlayer.getLocalVisibleRect(rect);
                int videoHeight = videoPlayer.getHeight();
                // A video counts as fully visible when its local visible rectangle starts at 0 and
                // ends at its height. The first such video is started if its state is one of the
                // two checked values. The method returns either way, so an already running player
                // is left alone.
                if (rect.top == 0 && rect.bottom == videoHeight) {
                    //未播放或出错时开始播放
                    if (videoPlayer.getCurrentState() == 0 || videoPlayer.getCurrentState() == 7) {
                        videoPlayer.getStartButton().performClick();
                    }
                    return;
                }
            }
        }
        //没有完整可见的视频
        GSYVideoManager.releaseAllVideos();
    }

    /**
     * 获取屏幕上可见item的位置
     */
    public int firstVisiblePosition;
    /**
     * 可见item数量
     */
    public int visibleCount;
    /**
     * 获取屏幕上最后一个可见item的位置
     */
    public int lastVisiblePosition;

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the shared player along with the fragment stops video from playing in the
        // background. onResume resumes it and onDestroy releases all videos.
        GSYVideoManager.onPause();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The first page request is made here rather than in initViews. It shows the loading
        // dialog and then requests the current page.
        loadingDialog.show();
        presenter.loadCommodity(UserPrefs.getUserId(), page + "", pageSize, categoryId + "", typeId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();
        // Also stops the pull-to-refresh header once the presenter reports that loading is
        // complete.
        refreshLayout.finishRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }
}
