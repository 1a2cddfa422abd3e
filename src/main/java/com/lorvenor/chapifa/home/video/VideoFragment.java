/*
 * A full-screen, vertically paged feed of product videos in which each RecyclerView page holds one
 * item and the item on screen auto-plays through the GSY player. The arguments set by newInstance
 * supply the activity id, category, start position and an optional preloaded list. lazyLoad either
 * shows that list or asks VideoPresenter for page 1, and load-more requests further pages of 20.
 * Page callbacks from ViewPagerLayoutManager drive playVideoAt and resetItemView. currentPosition
 * is the shared index the item-level presenter callbacks use to find which row's data and views to
 * update, and the lifecycle and visibility hooks pause or resume the single player held in
 * videoPlayer.
 */
package com.lorvenor.chapifa.home.video;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.presenter.VideoPresenter;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.base.BaseFragment;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.VideoCommentListBean;
import com.lorvenor.chapifa.bean.VideoListBean;
import com.lorvenor.chapifa.bean.VideoLkiesBean;
import com.lorvenor.chapifa.common.adapter.VideoListAdapter;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.PreferenceUtils;
import com.lorvenor.chapifa.common.utils.ShareHelper;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.view.EmptyControlVideo;
import com.lorvenor.chapifa.common.view.LoveView;
import com.lorvenor.chapifa.common.view.MultiSampleVideo;
import com.lorvenor.chapifa.common.view.like.ShineButton;
import com.lorvenor.chapifa.common.view.loadmore.WhiteLoadMoreView;
import com.lorvenor.chapifa.home.ProductdetailsActivity;
import com.lorvenor.chapifa.home.SearchActivity;
import com.lorvenor.chapifa.home.live.view.ViewPagerLayoutManager;
import com.lorvenor.chapifa.me.LoginActivity;
import com.lorvenor.chapifa.me.ShopHomeActivity;
import com.lorvenor.chapifa.me.life.ChaDianLifeActivity;
import com.lorvenor.chapifa.view.VideoView;
import com.luck.picture.lib.tools.DoubleUtils;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.listener.GSYVideoProgressListener;
import com.shuyu.gsyvideoplayer.utils.GSYVideoType;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements VideoView so the presenter can deliver its results here, and OnClickListener for the
 * back bar, search and avatar buttons bound in initViews.
 */
public class VideoFragment extends BaseFragment implements View.OnClickListener, VideoView {
    private RecyclerView recyclerView;

    /**
     * One-based page index. lazyLoad resets it to 1 for a fresh fetch, and each load-more request
     * increments it before sending. showVideoList reads it to tell an empty first page from the
     * end of the list.
     */
    private int page = 1;
    private String pageSize = "20";
    /**
     * Defaults to 0 when the argument is absent. The value 0 makes the list request send "1" as
     * its second argument; any other value sends "0".
     */
    private int categoryId;
    private int activityId;
    /**
     * Adapter index of the row last selected or tapped. Result callbacks carry no position, so
     * they apply their update to whatever index this holds when they run.
     */
    private int currentPosition;
    private ShareHelper shareHelper;

    /**
     * The islikes value captured when a like request is sent. showVideoLikes turns it into the new
     * state: 0 becomes 1, and any other value becomes 0.
     */
    private int pendingLikeState;

    private VideoPresenter presenter;

    /**
     * The bundle keys written here are read back in initViews. The list goes in as Serializable,
     * so an ArrayList is required. Passing null or an empty list makes lazyLoad fetch from the
     * server instead.
     */
    public static VideoFragment newInstance(int activityId, int categoryId, ArrayList<VideoListBean.ListBean> videoList, int position, boolean isShowBack) {
        VideoFragment videoFragment = new VideoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("activityId", activityId);
        bundle.putInt("cid", categoryId);
        bundle.putInt("position", position);
        bundle.putSerializable("videoList", videoList);
        bundle.putBoolean("isShowBack", isShowBack);
        videoFragment.setArguments(bundle);
        return videoFragment;
    }

    /**
     * Player of the row most recently handled by playVideoAt. It stays null until the first
     * playback, which is why every lifecycle hook checks it first.
     */
    private MultiSampleVideo videoPlayer;

    private VideoListAdapter videoAdapter;

    /**
     * position is an index among the currently attached child views, not an adapter position;
     * onPageRelease passes only 0 or 1. The method hides the buy entry, releases that row's
     * player, hides its pause icon and zeroes its progress bar.
     */
    private void resetItemView(int position) {
        //释放之前播放的content，防止在滑动的时候，声音同时存在。
        View lastView = recyclerView.getChildAt(position);
        //没有的话，就是说可以马上停止了，直接返回
        if (null == lastView) {
            return;
        }
        // Any failure while finding or casting these views is printed and swallowed, so a row
        // bound without one of them cannot stop page changes.
        try {
            lastView.findViewById(R.id.video_buy).setVisibility(View.GONE);
            ((EmptyControlVideo) lastView.findViewById(R.id.video_player)).getCurrentPlayer().release();
            ((ImageView) lastView.findViewById(R.id.iv_pause)).setVisibility(View.GONE);
            ((ProgressBar) lastView.findViewById(R.id.pb)).setProgress(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onVideoCommentAdded(BaseResponse<BaseBean> response) {
        if (response.getCode() == 0) {
            VideoListBean.ListBean bean = videoAdapter.getData().get(currentPosition);
            TextView comment = (TextView) videoAdapter.getViewByPosition(currentPosition, R.id.tv_video_action_share);
            int shareCount = bean.getShare() + 1;
            comment.setText(shareCount + "");
            bean.setShare(shareCount);
        } else {
            ToastUtils.show(response.getMsg());
        }
    }

    /**
     * Backing list for the adapter. The same instance is passed to setNewData, and later pages are
     * appended to it, so the fragment and the adapter see one list.
     */
    private List<VideoListBean.ListBean> videoList;

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        if (videoList == null || videoList.size() == 0) {
            videoList = new ArrayList<>();
            page = 1;
            loadingDialog.show();
            // Arguments in order: activity id, category flag, category id, two empty strings, user
            // id, page number, page size.
            presenter.fetchVideoList(activityId + "", categoryId == 0 ? "1" : "0", categoryId + "", "", "", PreferenceUtils.getUserId(), page + "", pageSize);
        } else {
            videoAdapter.setNewData(videoList);
        }
        recyclerView.scrollToPosition(currentPosition);
    }

    @Override
    public void showVideoList(BaseResponse<VideoListBean> response) {
        if (response.getCode() == 0) {
            VideoListBean data = response.getData();
            if (data == null) {
                return;
            }
            List<VideoListBean.ListBean> videoList = data.getList();
            if (videoList != null && videoList.size() > 0) {
                this.videoList.addAll(videoList);
                videoAdapter.setNewData(this.videoList);
                videoAdapter.loadMoreComplete();
            } else if (page > 1) {
                videoAdapter.loadMoreEnd();
            }
        } else {
            ToastUtils.show(response.getMsg());
        }
    }

    /**
     * Left empty; this screen makes no use of comment-list results.
     */
    @Override
    public void showVideoComments(BaseResponse<VideoCommentListBean> response) {

    }

    /**
     * Left empty; this screen makes no use of like-status results.
     */
    @Override
    public void showVideoLikeStatus(BaseResponse<VideoLkiesBean> response) {

    }

    @Override
    public void showVideoLikes(BaseResponse<VideoLkiesBean> response) {
        if (response.getCode() == 0) {
            VideoListBean.ListBean bean = videoAdapter.getData().get(currentPosition);
            int likes = bean.getLikes();
            if (bean.getIslikes() == 1) {
                likes--;
            } else {
                likes++;
            }
            TextView tvLikes = (TextView) videoAdapter.getViewByPosition(currentPosition, R.id.tv_video_action_like);
            tvLikes.setText(likes + "");
            bean.setIslikes(pendingLikeState == 0 ? 1 : 0);
            bean.setLikes(likes);
            ShineButton button = (ShineButton) videoAdapter.getViewByPosition(currentPosition, R.id.like);
            button.setChecked(bean.getIslikes() == 0 ? false : true, true);
        } else {
            ToastUtils.show(response.getMsg());
        }
    }

    @Override
    public void onVideoLikeChanged(BaseResponse<BaseBean> response) {
        if (response.getCode() == 0) {
            ImageView ivWishlist = (ImageView) videoAdapter.getViewByPosition(currentPosition, R.id.iv_video_action_wishlist);
            TextView tvWishlistCount = (TextView) videoAdapter.getViewByPosition(currentPosition, R.id.tv_video_action_wishlist);
            VideoListBean.ListBean dataBean = videoAdapter.getData().get(currentPosition);
            dataBean.setIsFavorite(1);
            dataBean.setCollectcount(dataBean.getCollectcount() + 1);
            ivWishlist.setImageResource(R.mipmap.icon_collection_select);
            tvWishlistCount.setText(dataBean.getCollectcount() + "");
        }
        ToastUtils.show(response.getMsg());
    }

    @Override
    public void onVideoCollectChanged(BaseResponse<BaseBean> response) {
        if (response.getCode() == 0) {
            ImageView ivWishlist = (ImageView) videoAdapter.getViewByPosition(currentPosition, R.id.iv_video_action_wishlist);
            TextView tvWishlistCount = (TextView) videoAdapter.getViewByPosition(currentPosition, R.id.tv_video_action_wishlist);
            VideoListBean.ListBean dataBean = videoAdapter.getData().get(currentPosition);
            dataBean.setIsFavorite(0);
            dataBean.setCollectcount(dataBean.getCollectcount() - 1);
            ivWishlist.setImageResource(R.mipmap.collection_icon);
            tvWishlistCount.setText(dataBean.getCollectcount() + "");
        }
        ToastUtils.show(response.getMsg());
    }

    /**
     * Left empty; no comment is deleted from this screen.
     */
    @Override
    public void onVideoCommentDeleted(BaseResponse<BaseBean> response) {

    }

    @Override
    protected int getLoadingViewId() {
        return 0;
    }

    @Override
    public void onVideoReported(BaseResponse<BaseBean> response) {
        if (response.getCode() == 0) {
            videoAdapter.getData().get(currentPosition).setFav(1);

            /*屏幕中间缩小成圆点消失动画*/
            final View fromView = videoAdapter.getViewByPosition(currentPosition, R.id.fl_fav);
            final View toView = videoAdapter.getViewByPosition(currentPosition, R.id.iv_fav);

            // 缩小动画
            AnimationSet shrinkSet = new AnimationSet(true);
            AlphaAnimation alphaAnimation1 = new AlphaAnimation(1.0f, 0.0f);    // 渐变为透明
            ScaleAnimation scaleAnimation1 = new ScaleAnimation(1.0f, 0.2f, 1.0f, 0.2f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);    // 缩小
            shrinkSet.addAnimation(alphaAnimation1);
            shrinkSet.addAnimation(scaleAnimation1);
            shrinkSet.setDuration(500);
            shrinkSet.setInterpolator(new AccelerateInterpolator());
            fromView.startAnimation(shrinkSet);

            // The listener is attached in the same main-thread call that started the animation,
            // before any frame is drawn, so the end callback still hides fromView.
            shrinkSet.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    fromView.setVisibility(View.GONE);
                }

            });

            // Must be visible before scaleSet starts, or nothing of the grow-in effect would be
            // drawn.
            toView.setVisibility(View.VISIBLE);

            /*屏幕中间顺时针旋转180度出现动画*/
            // 放大动画
            AnimationSet scaleSet = new AnimationSet(true);
            AlphaAnimation alphaAnimationBig = new AlphaAnimation(0f, 1f);    // 渐变为不透明
            ScaleAnimation scaleAnimationBig = new ScaleAnimation(0.2f, 1.0f, 0.2f, 1.0f, // 放大
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            RotateAnimation rotateAnimation = new RotateAnimation(-180, 0,               // 顺时针旋转
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleSet.addAnimation(alphaAnimationBig);
            scaleSet.addAnimation(scaleAnimationBig);
            scaleSet.addAnimation(rotateAnimation);
            scaleSet.setDuration(500);
            scaleSet.setInterpolator(new AccelerateInterpolator());
            scaleSet.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // 最终效果，渐变隐藏 + 缩小动画
                    AnimatorSet bigSet = new AnimatorSet();
                    bigSet.playTogether(
                            ObjectAnimator.ofFloat(toView, "Alpha", 1f, 0.2f),      // 渐变
                            ObjectAnimator.ofFloat(toView, "ScaleX", 1f, 0.2f),      // 缩小
                            ObjectAnimator.ofFloat(toView, "ScaleY", 1f, 0.2f));

                    bigSet.setDuration(500);
                    bigSet.setStartDelay(300);
                    bigSet.setInterpolator(new AccelerateInterpolator());
                    bigSet.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            toView.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }
                    });
                    bigSet.start();
                }
            });
            toView.startAnimation(scaleSet);
        } else {
            ToastUtils.show(response.getMsg());
        }
    }

    @Override
    protected void initViews(final View view) {
        presenter = new VideoPresenter(this);
        boolean isShowBack = getArguments().getBoolean("isShowBack");
        activityId = getArguments().getInt("activityId");
        // Null when no list was passed, which is the case lazyLoad turns into a server fetch.
        videoList = (ArrayList<VideoListBean.ListBean>) getArguments().getSerializable("videoList");
        currentPosition = getArguments().getInt("position", 0);
        categoryId = getArguments().getInt("cid", 0);

        ImageView iv = (ImageView) view.findViewById(R.id.iv_image);
        // The avatar is hidden when no head URL is stored, but the load call still runs either
        // way.
        iv.setVisibility(TextUtils.isEmpty(PreferenceUtils.getUserHeadUrl()) ? View.GONE : View.VISIBLE);
        ImageLoader3.loadImageOrGif(getContext(), UrlUtils.toOssUrl(PreferenceUtils.getUserHeadUrl()), iv);

        recyclerView = (RecyclerView) view.findViewById(R.id.list);
        // Vertical paging layout in which each item fills a page; its callbacks below start and
        // stop playback.
        final ViewPagerLayoutManager manager = new ViewPagerLayoutManager(getContext(), OrientationHelper.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        videoAdapter = new VideoListAdapter(getContext());
        videoAdapter.setLoadMoreView(new WhiteLoadMoreView());
        // Keeps load-more from firing while the items do not yet fill the screen.
        videoAdapter.disableLoadMoreIfNotFullPage(recyclerView);
        recyclerView.setAdapter(videoAdapter);
        videoAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final VideoListBean.ListBean bean = videoAdapter.getData().get(position);
                // Set before the switch so the presenter callbacks triggered below update this
                // tapped row.
                currentPosition = position;
                switch (view.getId()) {
                    case R.id.like:
                        // A missing user id sends the user to login, and no request is made.
                        if (TextUtils.isEmpty(PreferenceUtils.getUserId())) {
                            startActivity(LoginActivity.newIntent(getContext(), 4, false));
                            return;
                        }
                        // Ignores a second tap that comes too soon, so one toggle is not sent
                        // twice.
                        if (DoubleUtils.isFastDoubleClick()) {
                            return;
                        }
                        int likeState = bean.getIslikes();
                        // The current state is both sent and remembered; showVideoLikes later
                        // works out the new state from it.
                        pendingLikeState = likeState;
                        presenter.fetchVideoLikeCount(PreferenceUtils.getUserId(), bean.getId() + "", pendingLikeState + "");
                        break;
                    case R.id.head_item_video_list_iv:
                        Intent intent = new Intent(getContext(), ShopHomeActivity.class);
                        intent.putExtra("shopNo", bean.getShopNo());
                        startActivity(intent);
                        break;
                    case R.id.comment_linearlayout:
                    case R.id.video_people_num:
                        if (TextUtils.isEmpty(PreferenceUtils.getUserId())) {
                            startActivity(LoginActivity.newIntent(getContext(), 4, false));
                            return;
                        }
                        if (TextUtils.isEmpty(PreferenceUtils.getUserId())) {
                            startActivity(LoginActivity.newIntent(getContext(), 4, false));
                            return;
                        }
                        // onSent uses the captured position rather than currentPosition, so the
                        // new comment count lands on the row the popup was opened from even if the
                        // user has paged away since.
                        VideoCommentPopup popup = new VideoCommentPopup(getContext(), bean.getId());
                        popup.showAsBottom(view);
                        popup.setCommentSentListener(new VideoCommentPopup.CommentSentListener() {
                            @Override
                            public void onSent() {
                                int commentCount = bean.getComments();
                                commentCount++;
                                bean.setComments(commentCount);
                                TextView comment = (TextView) videoAdapter.getViewByPosition(position, R.id.tv_video_action_comment);
                                comment.setText(commentCount + "");
                            }
                        });
                        break;
                    case R.id.keep_linearlayout:
                        if (TextUtils.isEmpty(PreferenceUtils.getUserId())) {
                            startActivity(LoginActivity.newIntent(getContext(), 4, false));
                            return;
                        }
                        // 0 means not a favorite, which leads to fetchVideo; any other value leads
                        // to loadVideoStatus. The loading dialog is shown for both.
                        int isFav = bean.getIsFavorite();
                        loadingDialog.show();
                        if (isFav == 0) {
                            presenter.fetchVideo(PreferenceUtils.getUserId(), bean.getId() + "");
                        } else {
                            presenter.loadVideoStatus(PreferenceUtils.getUserId(), bean.getId() + "");
                        }
                        break;
                    case R.id.container_layout:
                    case R.id.tv_video_buy:
                        // Reuses the intent variable declared in the shop case, which is still in
                        // scope across the switch.
                        intent = new Intent(getContext(), ProductdetailsActivity.class);
                        intent.putExtra("id", bean.getId());
                        startActivity(intent);
                        break;
                    case R.id.share_linearlayout:
                        if (TextUtils.isEmpty(PreferenceUtils.getUserId())) {
                            startActivity(LoginActivity.newIntent(getContext(), 4, false));
                            return;
                        }
                        int productId = bean.getId();
                        // An item with id 0 cannot be shared, so the tap does nothing.
                        if (productId == 0) {
                            return;
                        }
                        shareHelper.showShare(view, "1", productId + "");
                        break;
                    case R.id.guanzhu_item_video_list_iv:
                        if (TextUtils.isEmpty(PreferenceUtils.getUserId())) {
                            startActivity(LoginActivity.newIntent(getContext(), 4, false));
                            return;
                        }
                        // Sends the shop id, not the item id.
                        loadingDialog.show();
                        presenter.cancelVideoAction(PreferenceUtils.getUserId(), bean.getShopId() + "");
                        break;
                }
            }
        });
        videoAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                presenter.fetchVideoList(activityId + "", categoryId == 0 ? "1" : "0", categoryId + "", "", "", PreferenceUtils.getUserId(), page + "", pageSize);
            }
        }, recyclerView);
        manager.setOnPageChangeListener(new ViewPagerLayoutManager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position, boolean isBottom) {
                playVideoAt(position);
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                // Child 0 is reset when moving forward and child 1 when moving back. With 20
                // items, moving forward from position 19 resets nothing, while moving forward from
                // position 18 resets child 0.
                int nextIndex = isNext ? 0 : 1;
                int size = videoAdapter.getData().size();
                // No release happens for the last item when moving forward past it.
                if (isNext && position >= size - 1) {
                    return;
                }
                resetItemView(nextIndex);
            }

            @Override
            public void onInitComplete() {
                playVideoAt(currentPosition);
            }
        });

        View topBar = view.findViewById(R.id.rl_top);
        // The back bar appears only when the caller asked for it; tapping it calls the activity's
        // back handling.
        topBar.setVisibility(isShowBack ? View.VISIBLE : View.GONE);
        topBar.setOnClickListener(this);
        view.findViewById(R.id.video_search).setOnClickListener(this);
        view.findViewById(R.id.iv_image).setOnClickListener(this);

        shareHelper = new ShareHelper(getContext());

        shareHelper.setShareListener(new ShareHelper.ShareClickListener() {
            // Sends the current item's id once the share panel reports a click.
            @Override
            public void shareClick() {
                VideoListBean.ListBean bean = videoAdapter.getData().get(currentPosition);
                int productId = bean.getId();
                presenter.saveVideoAction(PreferenceUtils.getUserId(), productId + "");
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_top:
                getActivity().onBackPressed();
                break;
            case R.id.video_search:
                startActivity(new Intent(getContext(), SearchActivity.class));
                break;
            case R.id.iv_image:
                startActivity(ChaDianLifeActivity.createIntent(getContext()));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoPlayer != null) {
            videoPlayer.release();
            GSYVideoManager.releaseAllVideos();
        }
        if (shareHelper != null) {
            shareHelper.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (videoPlayer != null) {
            videoPlayer.getCurrentPlayer().onVideoPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (videoPlayer != null && getUserVisibleHint()) {
            videoPlayer.getCurrentPlayer().onVideoResume();
        }
    }

    private ImageView pauseIcon;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (videoPlayer != null && videoPlayer.isInPlayingState()) {
                videoPlayer.getCurrentPlayer().onVideoResume();
                if (pauseIcon != null) {
                    pauseIcon.setVisibility(View.GONE);
                }
            }
        } else {
            if (videoPlayer != null) {
                videoPlayer.getCurrentPlayer().onVideoPause();
                if (pauseIcon != null) {
                    pauseIcon.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Treats the first attached child as the row for position. currentPosition is updated before
     * any early return, which happens when no child exists, the URL is empty, or this row is
     * already playing.
     */
    public void playVideoAt(int position) {
        currentPosition = position;
        View itemView = recyclerView.getChildAt(0);
        if (itemView == null) {
            return;
        }
        final VideoListBean.ListBean bean = videoAdapter.getData().get(position);
        final String videoUrl = bean.getVideo_url();
        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }
        // 购买入口延时淡入显示
        final View cover = itemView.findViewById(R.id.video_buy);
        // The buy entry fades in over 800 ms, starting 1 s after the page is selected, unless it
        // is already showing.
        if (cover.getVisibility() != View.VISIBLE) {
            cover.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
                    animation.setDuration(800);
                    cover.setVisibility(View.VISIBLE);
                    cover.startAnimation(animation);
                }
            }, 1000);
        }
        // These fields are rebound to this row before the playing check, so the lifecycle hooks
        // and click handlers act on the row now on screen.
        final ProgressBar progressBar = (ProgressBar) itemView.findViewById(R.id.pb);
        pauseIcon = (ImageView) itemView.findViewById(R.id.iv_pause);
        videoPlayer = (MultiSampleVideo) itemView.findViewById(R.id.video_player);
        //是否正在播放
        boolean isPlaying = videoPlayer.getCurrentPlayer().isInPlayingState();
        if (isPlaying) {
            return;
        }
        GSYVideoOptionBuilder gsyVideoOption = new GSYVideoOptionBuilder();
        // The player ignores touch gestures, does not rotate, caches while it plays and loads the
        // URL after UrlUtils.toOssUrl maps it.
        gsyVideoOption
                .setIsTouchWiget(false)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setThumbPlay(true)
                .setAutoFullWithSize(true)
                .setShowFullAnimation(true)
                .setNeedLockFull(false)
                .setUrl(UrlUtils.toOssUrl(videoUrl))
                .setFullHideStatusBar(true)
                .setFullHideActionBar(true)
                .setCacheWithPlay(true)
                .setVideoTitle("")
                .setGSYVideoProgressListener(new GSYVideoProgressListener() {
                    @Override
                    public void onProgress(int progress, int secProgress, int currentPosition, int duration) {
                        // progress is passed straight to the bar, whose default maximum is 100.
                        progressBar.setProgress(progress);
                    }
                })
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);

                        progressBar.setProgress(0);
                        pauseIcon.setVisibility(View.GONE);

                        float videoCurrentVideoWidth = videoPlayer.getGSYVideoManager().getCurrentVideoWidth();//拿到视频宽度
                        float videoCurrentVideoHeight = videoPlayer.getGSYVideoManager().getCurrentVideoHeight();//拿到视频高度

                        // Only portrait sizes, with height above 0 and width below height, change
                        // the display mode, and GSYVideoType.setShowType applies to every player,
                        // not just this one. For 720x1280 the ratio is 0.5625, which selects the
                        // default type with FIT_CENTER; a ratio of 0 or less, meaning a width of 0
                        // or less, selects full-screen with CENTER_CROP. Square and landscape
                        // videos keep whatever type was set before.
                        if (videoCurrentVideoHeight > 0 && videoCurrentVideoWidth < videoCurrentVideoHeight) {
                            float scaleY = videoCurrentVideoWidth / videoCurrentVideoHeight;
                            if (scaleY <= 0) {
                                GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL);
                                //设置预览图的显示类型
                                ((ImageView) videoPlayer.getThumbImageView()).setScaleType(ImageView.ScaleType.CENTER_CROP);
                            } else {
                                GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_DEFAULT);
                                //设置预览图的显示类型
                                ((ImageView) videoPlayer.getThumbImageView()).setScaleType(ImageView.ScaleType.FIT_CENTER);
                            }
                        }

                    }

                    @Override
                    public void onAutoComplete(String url, Object... objects) {
                        super.onAutoComplete(url, objects);
                        //重新播放
                        videoPlayer.getCurrentPlayer().startPlayLogic();
                        progressBar.setProgress(100);
                    }
                })
                .build(videoPlayer);

        videoPlayer.startPlayLogic();

        LoveView loveView = (LoveView) itemView.findViewById(R.id.bg_play);
        if (loveView != null) {
            // A double tap only ever sends a like, when islikes is 0, and never an unlike. A
            // single tap pauses or resumes according to the player state and shows or hides the
            // pause icon to match.
            loveView.setDoubleClickListener(new LoveView.DouleClickCallBack() {
                @Override
                public void doubleClick() {
                    int likeState = bean.getIslikes();
                    if (likeState == 0) {
                        pendingLikeState = likeState;
                        presenter.fetchVideoLikeCount(PreferenceUtils.getUserId(), bean.getId() + "", pendingLikeState + "");
                    }
                }

                @Override
                public void oneClick() {
                    if (videoPlayer.getCurrentState() == MultiSampleVideo.CURRENT_STATE_PLAYING) {
                        videoPlayer.getCurrentPlayer().onVideoPause();
                        pauseIcon.setVisibility(View.VISIBLE);
                    } else {
                        videoPlayer.getCurrentPlayer().onVideoResume();
                        pauseIcon.setVisibility(View.GONE);
                    }
                }
            });
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.video_home;
    }
}
