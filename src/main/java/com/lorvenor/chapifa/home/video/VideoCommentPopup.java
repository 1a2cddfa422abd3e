/*
 * Shows a video's comments in a bottom popup and lets the user post a comment or toggle a like on
 * one, acting as the view side of a VideoPresenter. The constructor builds the popup, and its
 * child-view callback runs initViews. initViews wires the list, paging and input field, then
 * requests the first page. Presenter results arrive in the callbacks: showVideoComments replaces
 * or appends rows depending on pageNum, onVideoCommentAdded resets to page one and reloads, and
 * showVideoLikeStatus flips the row saved in clickedPosition. pageNum and the clicked fields are
 * shared between the click handlers and these callbacks, so each result is read against the state
 * left by the request that caused it.
 */
package com.lorvenor.chapifa.home.video;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.VideoCommentListBean;
import com.lorvenor.chapifa.bean.VideoListBean;
import com.lorvenor.chapifa.bean.VideoLkiesBean;
import com.lorvenor.chapifa.common.adapter.VideoCommentAdapter;
import com.lorvenor.chapifa.common.utils.ClipboardUtils;
import com.lorvenor.chapifa.common.utils.PreferenceUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.view.CommonPopWindow;
import com.lorvenor.chapifa.presenter.VideoPresenter;
import com.lorvenor.chapifa.view.VideoView;

import java.util.List;

public class VideoCommentPopup implements VideoView {
    private final Context context;
    private final VideoPresenter presenter = new VideoPresenter(this);
    private final int videoId;
    private EditText commentInput;
    private CommonPopWindow popWindow;
    private VideoCommentAdapter commentAdapter;
    private CommentSentListener commentSentListener;
    private TextView commentCountView;
    /**
     * Row index and its like state (0 or 1) saved when a like is requested and read back by
     * showVideoLikeStatus; a second tap before the reply arrives overwrites both.
     */
    private int clickedPosition;
    private int clickedLikes;
    /**
     * Page being requested, starting at 1; it is raised before a load-more request and lowered
     * again when that request fails, so after a failure it points at the last page shown.
     */
    private int pageNum = 1;
    private String pageSize = "20";
    private View emptyView;

    public VideoCommentPopup(Context context, int videoId) {
        this.context = context;
        this.videoId = videoId;
        // The click listener is handed the popup layout id, which is what routes to initViews;
        // commentInput, commentAdapter and commentCountView stay null until that runs.
        popWindow = CommonPopWindow.newBuilder()
                .setView(R.layout.video_comment_popup)
                .setAnimationStyle(R.style.Animation_AppCompat_DropDownUp)
                .setBackgroundDrawable(new BitmapDrawable())
                .setSize(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)//设置宽高
                .setBackgroundDarkEnable(true)//控制屏幕背景变暗
                .setBackgroundAlpha(0.8f)//PopupWindow区域之外背景变暗之后的亮度
                .setAnimationStyle(R.style.Animation)//动画
                .setViewOnClickListener(new CommonPopWindow.ViewClickListener() {
                    @Override
                    public void getChildView(PopupWindow mPopupWindow, View view, int layoutResId) {
                        switch (layoutResId) {
                            case R.layout.video_comment_popup:
                                initViews(view);
                                break;
                        }
                    }
                })
                .build(context);
        // ADJUST_PAN together with INPUT_METHOD_NEEDED lets the keyboard open for the comment
        // field while the popup is shown, panning the content instead of resizing it.
        popWindow.getPopupWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        popWindow.getPopupWindow().setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
    }

    private void initViews(View contentView) {
        commentCountView = contentView.findViewById(R.id.tv_number);

        emptyView = LayoutInflater.from(context).inflate(R.layout.empty_view, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.rv_comment);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        commentAdapter = new VideoCommentAdapter(context);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setAdapter(commentAdapter);

        commentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data list of comment beans.
                VideoCommentListBean.ListBean listBean = commentAdapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.love_number:
                        clickedPosition = position;
                        int likeStatus = listBean.getMylikes();//0未点赞，1赞
                        clickedLikes = likeStatus;
                        // The current status is sent unchanged, and showVideoLikeStatus applies
                        // the opposite value on success; for example a comment with mylikes 0 is
                        // sent as "0" and becomes 1.
                        presenter.fetchVideoLikes(PreferenceUtils.getUserId(), videoId + "", listBean.getId() + "", likeStatus + "");
                        break;
                }
            }
        });
        commentAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // A pageNum above 1 makes showVideoComments append this page rather than replace
                // the list.
                pageNum++;
                presenter.fetchVideoComments(PreferenceUtils.getUserId(), videoId + "", pageNum + "", pageSize);
            }
        }, recyclerView);
        commentInput = contentView.findViewById(R.id.et_comment);
        commentInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes the send action only when a comment was sent; empty text
                // and other actions return false and fall through to default handling.
                boolean tip = false;
                if (actionId == 4) {// EditorInfo.IME_ACTION_SEND
                    String commentStr = commentInput.getText().toString();
                    if (TextUtils.isEmpty(commentStr)) {
                        ToastUtils.show("据说写评论的人最走心哦");
                    } else {
                        tip = true;
                        presenter.updateVideo(PreferenceUtils.getUserId(), videoId + "", commentStr);
                    }
                }
                return tip;
            }
        });
        // The first page is requested only after the views exist, because showVideoComments writes
        // to commentCountView and the adapter.
        presenter.fetchVideoComments(PreferenceUtils.getUserId(), videoId + "", pageNum + "", pageSize);
    }

    @Override
    public void onVideoCommentDeleted(BaseResponse<BaseBean> response) {

    }

    @Override
    public void onVideoCommentAdded(BaseResponse<BaseBean> response) {
        if (response.getCode() == 0) {
            // Resetting to page one makes the reload go through setNewData, so the list is
            // replaced and shows the new comment; the listener call and clearing the field happen
            // only on code 0.
            pageNum = 1;
            presenter.fetchVideoComments(PreferenceUtils.getUserId(), videoId + "", pageNum + "", pageSize);
            if (commentSentListener != null) {
                commentSentListener.onSent();
            }
            commentInput.setText("");
        }
        // The server message and hiding the keyboard happen whether posting succeeded or failed.
        ToastUtils.show(response.getMsg());
        ClipboardUtils.hideKeyboard(context, commentInput);
    }

    @Override
    public void showVideoComments(BaseResponse<VideoCommentListBean> response) {
        if (response.getCode() == 0) {
            VideoCommentListBean data = response.getData();
            // Null data leaves both the list and the count untouched.
            if (data == null) {
                return;
            }
            int total = data.getTotal();
            commentCountView.setText("评论" + total);
            List<VideoCommentListBean.ListBean> list = data.getList();
            if (list != null && list.size() > 0) {
                // Page one replaces the rows and later pages append; loadMoreComplete lets paging
                // fire again on the next scroll.
                if (pageNum == 1) {
                    commentAdapter.setNewData(list);
                } else {
                    commentAdapter.addData(list);
                }
                commentAdapter.loadMoreComplete();
            } else if (pageNum == 1) {
                commentAdapter.setNewData(null);
                commentAdapter.setEmptyView(emptyView);
            } else {
                commentAdapter.loadMoreEnd();
            }
        } else {
            ToastUtils.show(response.getMsg());
            // A failed later page rolls pageNum back so the next load-more asks for the same page
            // again; a failed first page only shows the message.
            if (pageNum > 1) {
                pageNum--;
                commentAdapter.loadMoreFail();
            }
        }
    }

    public void setCommentSentListener(CommentSentListener commentSentListener) {
        this.commentSentListener = commentSentListener;
    }

    public void showAsBottom(View view) {
        if (popWindow != null) {
            popWindow.showAsBottom(view);
        }
    }

    @Override
    public void Relogin(String str) {

    }

    @Override
    public void showDataException(String str) {

    }

    @Override
    public void showNetworkException() {
        // pageNum is rolled back only while a load-more is running, so a network failure at any
        // other time leaves it unchanged.
        if (commentAdapter != null && commentAdapter.isLoading()) {
            pageNum--;
            commentAdapter.loadMoreFail();
        }
    }

    @Override
    public void showUnknownException() {

    }

    @Override
    public void showLoadingComplete() {

    }

    @Override
    public void showVideoList(BaseResponse<VideoListBean> response) {

    }

    @Override
    public void showVideoLikes(BaseResponse<VideoLkiesBean> response) {

    }

    @Override
    public void showVideoLikeStatus(BaseResponse<VideoLkiesBean> response) {
        if (response.getCode() == 0) {
            // The position and state saved at tap time are used, and the like count comes from the
            // response total rather than being adjusted locally.
            VideoCommentListBean.ListBean listBean = commentAdapter.getData().get(clickedPosition);
            listBean.setMylikes(clickedLikes == 0 ? 1 : 0);
            listBean.setLikes(response.getData().getTotal());
            commentAdapter.notifyItemChanged(clickedPosition);
        }
    }

    @Override
    public void onVideoLikeChanged(BaseResponse<BaseBean> response) {

    }

    @Override
    public void onVideoCollectChanged(BaseResponse<BaseBean> response) {

    }

    @Override
    public void onVideoReported(BaseResponse<BaseBean> response) {

    }

    /**
     * Set through setCommentSentListener; it is called after a successful post, once the reload
     * has been requested.
     */
    public interface CommentSentListener {
        void onSent();
    }
}
