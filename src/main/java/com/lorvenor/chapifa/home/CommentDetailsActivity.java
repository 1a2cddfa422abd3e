/*
 * Shows one product review in full and lets the user answer it, like it and manage the replies
 * under it. A header view holds the review: product card, masked reviewer name, pictures or video,
 * follow-up text, merchant replies and the like state. Below it is a paged list of replies that
 * the header sits on top of. Every request goes through the CommentPresenter, and its results come
 * back through the CommentView callbacks here, which change the counters and the adapter. A bottom
 * bar switches between a collapsed default input and a reply input, where the soft keyboard and an
 * emoji panel take turns in the same space.
 */
package com.lorvenor.chapifa.home;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.MyApplication;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.CommentDetailsBean;
import com.lorvenor.chapifa.bean.CommentItem;
import com.lorvenor.chapifa.bean.CommitItemBean;
import com.lorvenor.chapifa.bean.CommodityModel;
import com.lorvenor.chapifa.bean.MyAppraiseModel;
import com.lorvenor.chapifa.bean.PraiseBean;
import com.lorvenor.chapifa.bean.WaitCommnetBean;
import com.lorvenor.chapifa.common.adapter.CommentDetailAdapter;
import com.lorvenor.chapifa.common.adapter.CommentDetailsPicAdapter;
import com.lorvenor.chapifa.common.utils.ClipboardUtils;
import com.lorvenor.chapifa.common.utils.DynamicTimeFormat;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.JsonUtils;
import com.lorvenor.chapifa.common.utils.KeyboardVisibilityListener;
import com.lorvenor.chapifa.common.utils.Logger;
import com.lorvenor.chapifa.common.utils.QuickMenuPopup;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.view.WrapContentLinearLayoutManager;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.presenter.CommentPresenter;
import com.lorvenor.chapifa.view.CommentView;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.github.rockerhieu.emojicon.EmojiconEditText;
import io.github.rockerhieu.emojicon.EmojiconGridFragment;
import io.github.rockerhieu.emojicon.EmojiconsFragment;
import io.github.rockerhieu.emojicon.emoji.Emojicon;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the CommentView that receives the presenter's results, as the click listener for the
 * input bar, like button and product card, and as the target of the emoji fragment's click and
 * backspace callbacks.
 */
public class CommentDetailsActivity extends BaseActivity implements View.OnClickListener, CommentView, EmojiconGridFragment.OnEmojiconClickedListener, EmojiconsFragment.OnEmojiconBackspaceClickedListener {

    private RecyclerView commentList, picRecycler, secondPicRecycler;
    private View emptyFooter;
    private TextView nicknameText, timeText, contentText, likeText, likeCountText, hitsText, commentCountText, replyText, secReplyText, contentSecText, productNameText, specText, priceText, ratingText;
    private CommentDetailAdapter adapter;
    private CommentPresenter presenter;

    /**
     * Id of the review being shown; it is read from the launching intent and sent with every
     * details, reply-list and header-like request.
     */
    private int commentId;
    /**
     * Page of replies to request next; 1 means the list is replaced, and any higher page is
     * appended.
     */
    private int pageIndex = 1;
    /**
     * Page size kept as a string because the presenter takes string arguments; it holds "10".
     */
    private String pageSize = "" + 10;
    private ImageView headImage, productImage, emojiToggle;
    private LinearLayout replyLayout, contentSecLayout, replyInputLayout, defaultInputLayout, secReplyLayout;
    /**
     * likeCount is the current user's like state on the review (0 means not liked), allLikeCount
     * is the total shown in the header, and commentCount is the reply total used for the "all
     * comments" label.
     */
    private int likeCount, allLikeCount, commentCount;
    private SmartRefreshLayout refreshLayout;
    private EmojiconEditText inputEdit;
    private FrameLayout emojiPanel;
    /**
     * Index of the reply, within the adapter data with no header counted, whose like or delete
     * button was tapped last; the like and delete result handlers act on this index.
     */
    private int clickedPosition;
    /**
     * When true, the reply input opens as soon as the screen is set up.
     */
    private boolean isComment;
    /**
     * Nickname of the reply being answered; it is sent with a new reply, and an empty string means
     * the reply goes to the review itself.
     */
    private String replyToName = "";
    /**
     * Whether the user chose the emoji panel over the keyboard; the keyboard-hidden callback reads
     * it to decide whether to show the panel.
     */
    private boolean emojiPanelShown;
    /**
     * Kept up to date by the keyboard visibility listener, so the emoji toggle knows whether it
     * has to hide or show the soft keyboard.
     */
    private boolean keyboardVisible;
    private QuickMenuPopup videoHelper;
    /**
     * Video links parsed from the review's content_serv JSON; it stays null when that field is
     * empty.
     */
    private MyAppraiseModel.AllVideoBean videoBean;
    /**
     * Product id from the loaded review; the product card passes it to the product page, and it is
     * 0 until the details arrive.
     */
    private int goodsId;

    /**
     * Asks before deleting a reply. Only the confirm button sends the request, and
     * onCommentSubmitResult then removes the row at clickedPosition, which the child-click handler
     * set before calling this.
     */
    private void showDeleteConfirm(final int id) {
        new AlertDialog.Builder(this)
                .setMessage("亲，确认删除吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        loadingDialog.show();
                        // The loading dialog is shown before the request and is expected to close
                        // when the view reports that loading has finished.
                        presenter.replyComment("" + id, UserPrefs.getUserId());
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
    }

    /**
     * Sets no extras, but initData2 reads "commentId" and "isComment", so a caller has to add them
     * or the review id falls back to 0.
     */
    public static Intent newIntent(Context context) {
        Intent intent = new Intent(context, CommentDetailsActivity.class);
        return intent;
    }

    /**
     * Used to make the emoji panel exactly as tall as the keyboard, so switching between the two
     * keeps the input bar in place.
     */
    private void setViewHeight(ViewGroup view, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    /**
     * Records the raw screen coordinates of every touch before passing it on through normal
     * dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        rawX = (int) ev.getRawX();
        rawY = (int) ev.getRawY();
        return super.dispatchTouchEvent(ev);
    }

    private int rawX;
    private int rawY;

    /**
     * 初始化Views
     */
    private void bindViews(View view) {

        // These views belong to the inflated header layout rather than the activity layout, so
        // they are looked up on the given view.
        headImage = view.findViewById(R.id.head_image);
        nicknameText = view.findViewById(R.id.nickname_text);
        timeText = view.findViewById(R.id.time_text);
        hitsText = view.findViewById(R.id.hits_text);
        likeCountText = view.findViewById(R.id.like_count_text);
        contentText = view.findViewById(R.id.content_text);
        picRecycler = view.findViewById(R.id.pic_recycler);
        replyLayout = view.findViewById(R.id.reply_layout);
        replyText = view.findViewById(R.id.reply_text);
        secReplyLayout = view.findViewById(R.id.sec_reply_layout);
        secReplyText = view.findViewById(R.id.sec_reply_text);
        contentSecLayout = view.findViewById(R.id.content_sec_layout);
        contentSecText = view.findViewById(R.id.content_sec_text);
        secondPicRecycler = view.findViewById(R.id.second_pic_recycler);
        productImage = view.findViewById(R.id.product_image);
        productNameText = view.findViewById(R.id.product_name_text);
        priceText = view.findViewById(R.id.price_text);
        specText = view.findViewById(R.id.spec_text);
        ratingText = view.findViewById(R.id.rating_text);
        commentCountText = view.findViewById(R.id.comment_count_text);
        // The activity's onClick handles the product card and opens the product page with goodsId.
        view.findViewById(R.id.product_info_layout).setOnClickListener(this);
    }

    /**
     * Fills one of the header's media lists; any item opens PicturePreviewActivity with the whole
     * list and the index that was tapped.
     */
    private void setupPicList(final List<LocalMedia> selectList, final RecyclerView recyclerView) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        // Nested scrolling is turned off because this list lives inside the header of the outer
        // reply list.
        recyclerView.setNestedScrollingEnabled(false);
        BaseQuickAdapter<LocalMedia, BaseViewHolder> mAdapter = new CommentDetailsPicAdapter(this, selectList);
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A fast second tap is ignored, so one double tap cannot open two preview screens.
                if (!DoubleUtils.isFastDoubleClick()) {
                    Intent intent = new Intent(CommentDetailsActivity.this, PicturePreviewActivity.class);
                    intent.putExtra("previewSelectList", (Serializable) selectList);
                    intent.putExtra("position", position);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Puts a new EmojiconsFragment into the emoji panel container; its key presses reach
     * onEmojiconClicked and onEmojiconBackspaceClicked further down.
     */
    private void showEmojiPanel(boolean createNew) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.emoji_panel, EmojiconsFragment.newInstance(createNew))
                .commit();
    }

    /**
     * Swaps the collapsed bar for the editable reply bar and asks for the keyboard. If the emoji
     * panel is open it is closed and its flag cleared, so the keyboard-hidden callback will not
     * bring it back.
     */
    private void showReplyInput() {
        replyInputLayout.setVisibility(View.VISIBLE);
        defaultInputLayout.setVisibility(View.GONE);
        showKeyboard(inputEdit);

        if (emojiPanel.getVisibility() == View.VISIBLE) {
            emojiPanel.setVisibility(View.GONE);
            emojiPanelShown = false;
        }
    }

    /**
     * Runs as the result of sending a reply. On success it clears the text, hides the keyboard and
     * emoji panel, drops the quoted nickname, reloads the replies from page 1 and adds one to the
     * reply total.
     */
    @Override
    public void onCommentLikeResult(BaseResponse<BaseBean> result) {
        if (result.getCode() == 0) {
            inputEdit.setText("");
            ClipboardUtils.hideKeyboard(this, inputEdit);
            // Goes back to resize mode, because the emoji toggle may have switched the window to
            // adjust-nothing.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            if (emojiPanel.getVisibility() == View.VISIBLE) {
                emojiPanel.setVisibility(View.GONE);
                emojiPanelShown = false;
            }
            // 清空引用名称
            replyToName = "";
            inputEdit.setHint("点击输入回复");
            // Resetting to page 1 makes showCommitItem replace the list, so the new reply shows in
            // the server's order and not appended at the end.
            pageIndex = 1;
            presenter.submitCommit(UserPrefs.getUserId(), "" + commentId, "" + pageIndex, pageSize);

            // The count is raised here on the client and is not read back from the server; 3
            // becomes 4 and the label reads "全部评论(4)".
            commentCount++;
            if (commentCount == 0) {
                commentCountText.setText("全部评论");
            } else {
                commentCountText.setText("全部评论(" + commentCount + ")");
            }
        } else {
            ToastUtils.show(result.getMsg());
        }
    }

    /**
     * Header like succeeded: the total goes up by one, likeCount becomes 1 so the next tap sends
     * an unlike, and the icon and text colour change to the liked style.
     */
    @Override
    public void onCommentReplyResult(BaseResponse<BaseBean> result) {
        if (result.getCode() == 0) {
            allLikeCount++;
            likeCount = 1;
            likeCountText.setText(allLikeCount + "人觉得很赞");

            Drawable drawable = getResources().getDrawable(R.mipmap.icon_like_sel);
            // A drawable given to setCompoundDrawables needs bounds; here they are the drawable's
            // own minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
            likeText.setCompoundDrawables(drawable, null, null, null);
            likeText.setTextColor(getResources().getColor(R.color.pink));
        } else {
            ToastUtils.show(result.getMsg());
        }
    }

    /**
     * A reply was deleted. The row at clickedPosition is removed, and if the list is now empty the
     * empty-state footer is shown.
     */
    @Override
    public void onCommentSubmitResult(BaseResponse<BaseBean> result) {
        if (result.getCode() == 0) {
            adapter.getData().remove(clickedPosition);
            // Adapter positions count the header views, so with one header, data index 2 is
            // adapter position 3.
            adapter.notifyItemRemoved(clickedPosition + adapter.getHeaderLayoutCount());
            if (adapter.getData().size() == 0) {
                // The footer is removed before it is added, so the one emptyFooter view is never
                // added while it is still attached.
                if (adapter.getFooterLayoutCount() > 0) {
                    adapter.removeFooterView(emptyFooter);
                }
                adapter.addFooterView(emptyFooter);
            }
            // The reply total goes down by one; when it reaches 0 the label drops its count and
            // reads just "全部评论".
            commentCount--;
            if (commentCount == 0) {
                commentCountText.setText("全部评论");
            } else {
                commentCountText.setText("全部评论(" + commentCount + ")");
            }
        } else {
            ToastUtils.show(result.getMsg());
        }
    }

    /**
     * A reply like succeeded: the tapped row is marked as liked (likecount 1), its total goes up
     * by one, and the list redraws.
     */
    @Override
    public void onCommentExtraResult(BaseResponse<BaseBean> result) {
        if (result.getCode() == 0) {
            CommitItemBean.ListBean listBean = adapter.getData().get(clickedPosition);
            int alllike = listBean.getAlllike() + 1;
            listBean.setLikecount(1);
            listBean.setAlllike(alllike);
            adapter.notifyDataSetChanged();
        } else {
            ToastUtils.show(result.getMsg());
        }
    }

    /**
     * A reply unlike succeeded, the reverse of the like handler: likecount goes back to 0 and the
     * row's total drops by one.
     */
    @Override
    public void onCommentActionResult(BaseResponse<BaseBean> result) {
        if (result.getCode() == 0) {
            CommitItemBean.ListBean listBean = adapter.getData().get(clickedPosition);
            int alllike = listBean.getAlllike() - 1;
            listBean.setLikecount(0);
            listBean.setAlllike(alllike);
            adapter.notifyDataSetChanged();
        } else {
            ToastUtils.show(result.getMsg());
        }
    }

    @Override
    public void onCommentDeleteResult(BaseResponse<BaseBean> result) {
        if (result.getCode() == 0) {
            // Header unlike succeeded, the reverse of onCommentReplyResult: the total goes down
            // by one and likeCount returns to 0.
            allLikeCount--;
            likeCount = 0;
            likeCountText.setText(allLikeCount + "人觉得很赞");

            Drawable drawable = getResources().getDrawable(R.mipmap.icon_like_story);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
            likeText.setCompoundDrawables(drawable, null, null, null);
            likeText.setTextColor(getResources().getColor(R.color.grey_626262));
        } else {
            ToastUtils.show(result.getMsg());
        }
    }

    /**
     * Left empty because this screen never shows commodity data from the shared view interface.
     */
    @Override
    public void showCommodity(CommodityModel commodityModel) {

    }

    /**
     * Left empty for the same reason; pending reviews are not shown here.
     */
    @Override
    public void showWaitComments(WaitCommnetBean waitCommnetBean) {

    }

    /**
     * Fills the header from the first item of the details list and does nothing on a null or empty
     * list. It also sets goodsId, commentCount and the like state that later clicks depend on.
     */
    @Override
    public void showCommentDetails(List<CommentDetailsBean> bean) {
        if(bean == null) {
            return;
        }

        if(bean.size() > 0) {
            CommentDetailsBean commentDetailBean = bean.get(0);
            goodsId = commentDetailBean.getGoods_id();
            commentCount = commentDetailBean.getAllcommentscount();
            if(commentCount == 0) {
                commentCountText.setText("全部评论");
            } else {
                commentCountText.setText("全部评论(" + commentCount + ")");
            }
            String pic = commentDetailBean.getPic();
            String content_sec_pic = commentDetailBean.getContent_sec_pic();
            String head_url = commentDetailBean.getHead_url();
            String nickname = commentDetailBean.getNickname();
            String addtime = commentDetailBean.getAddtime();
            String content_goods = commentDetailBean.getContent_goods();

            String reply = commentDetailBean.getReply();
            String reply_sec = commentDetailBean.getReply_sec();
            String content_sec = commentDetailBean.getContent_sec();
            String productname = commentDetailBean.getProductname();
            double shop_price = commentDetailBean.getShop_price();

            String product_attr = commentDetailBean.getProduct_attr();
            String product_img = commentDetailBean.getProduct_img();

            // A missing product name becomes an empty string, so the view never receives null.
            productNameText.setText(TextUtils.isEmpty(productname) ? "" : productname);
            // The price is a double joined to the currency sign, so 12.5 shows as "￥12.5" and 12
            // shows as "￥12.0".
            priceText.setText("￥" + shop_price);
            ImageLoader3.loadImageOrGif(this, UrlUtils.toOssUrl(product_img) + Constants.IMAGE_200_URL, productImage);
            if(TextUtils.isEmpty(product_attr)) {
                specText.setVisibility(View.GONE);
            } else {
                specText.setVisibility(View.VISIBLE);
                specText.setText("规格：" + product_attr);
            }

            // An empty or null avatar path is turned into an empty URL, and the placeholder image
            // stays in place.
            ImageLoader3.loadImageWithPlaceholder(this, UrlUtils.toOssUrl(TextUtils.isEmpty(head_url) ? "" : head_url), headImage, R.mipmap.default_head_image);
            // The nickname is masked to its first and last character: "abcde" becomes "a****e",
            // and a one-character name "x" becomes "x****x". A missing name shows only the stars.
            if(!TextUtils.isEmpty(nickname)) {
                String firstWord = nickname.substring(0, 1);
                String lastWord = nickname.substring(nickname.length() - 1, nickname.length());
                String name = firstWord + "****" + lastWord;
                nicknameText.setText(name);
            } else {
                nicknameText.setText("****");
            }
            // Turns the server's "yyyy-MM-dd HH:mm:ss" timestamp into a month-day string.
            timeText.setText(TextUtils.isEmpty(addtime) ? "" : com.lorvenor.chapifa.common.utils.TimeUtils.formatTime("MM-dd", com.lorvenor.chapifa.common.utils.TimeUtils.parseTime("yyyy-MM-dd HH:mm:ss", addtime)));
            contentText.setText(TextUtils.isEmpty(content_goods) ? "" : content_goods);

            // Each of the optional blocks below (reply, second reply, follow-up text) is hidden
            // when its text is empty, so no empty box is left.
            if (!TextUtils.isEmpty(reply)) {
                replyLayout.setVisibility(View.VISIBLE);
                replyText.setText(reply);
            } else {
                replyLayout.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(reply_sec)) {
                secReplyLayout.setVisibility(View.VISIBLE);
                secReplyText.setText(reply_sec);
            } else {
                secReplyLayout.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(content_sec)) {
                contentSecLayout.setVisibility(View.GONE);
            } else {
                contentSecLayout.setVisibility(View.VISIBLE);
                contentSecText.setText(content_sec);
            }

            // 视频url
            String content_serv = commentDetailBean.getContent_serv();
            if(!TextUtils.isEmpty(content_serv)) {
                // Parsed only when the JSON string is present; otherwise videoBean keeps its old
                // value, which is null on the first load.
                videoBean = JsonUtils.parseJson(content_serv, MyAppraiseModel.AllVideoBean.class);
            }

            // The main picture field is a comma-separated list of paths. Each path is turned into
            // a full URL inside a LocalMedia item, so "a.jpg,b.jpg" gives two items.
            List<LocalMedia> pictureList = new ArrayList<>();
            if (!TextUtils.isEmpty(pic)) {
                String pics[];
                if (pic.contains(",")) {
                    pics = pic.split(",");
                } else {
                    pics = new String[]{pic};
                }
                for (int i = 0; i < pics.length; i++) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(UrlUtils.toOssUrl(pics[i]));
                    pictureList.add(media);
                }
                // 视频URL
                if(videoBean != null && videoBean.getVideourl() != null) {
                    // The video is given mime type 2, with its cover picture stored in the cut
                    // path, and is put at index 0 so it comes before the pictures.
                    LocalMedia media = new LocalMedia();
                    media.setMimeType(2);
                    media.setCutPath(videoBean.getPicurl());
                    media.setPath(UrlUtils.toOssUrl(videoBean.getVideourl()));
                    pictureList.add(0, media);
                }
                picRecycler.setVisibility(View.VISIBLE);
                setupPicList(pictureList, picRecycler);
            } else {
                // With no pictures, the list is still shown if there is a video, and then it holds
                // only that video.
                if(videoBean != null && videoBean.getVideourl() != null) {
                    picRecycler.setVisibility(View.VISIBLE);
                    LocalMedia media = new LocalMedia();
                    media.setMimeType(2);
                    media.setCutPath(videoBean.getPicurl());
                    media.setPath(UrlUtils.toOssUrl(videoBean.getVideourl()));
                    pictureList.add(0, media);
                    setupPicList(pictureList, picRecycler);
                } else {
                    picRecycler.setVisibility(View.GONE);
                }
            }

            List<LocalMedia> secPictureList = new ArrayList<>();
            // The follow-up media work the same way, using the follow-up picture field and the zj_
            // video and cover fields.
            if(!TextUtils.isEmpty(content_sec_pic)) {
                String pics[];
                if(content_sec_pic.contains(",")) {
                    pics = content_sec_pic.split(",");
                } else {
                    pics = new String[]{content_sec_pic};
                }
                for (int i = 0; i < pics.length; i++) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(UrlUtils.toOssUrl(pics[i]));
                    secPictureList.add(media);
                }

                // 视频URL
                if(videoBean != null && videoBean.getZj_videourl() != null) {
                    LocalMedia media = new LocalMedia();
                    media.setMimeType(2);
                    media.setCutPath(videoBean.getZj_picurl());
                    media.setPath(UrlUtils.toOssUrl(videoBean.getZj_videourl()));
                    secPictureList.add(0, media);
                }
                secondPicRecycler.setVisibility(View.VISIBLE);
                setupPicList(secPictureList, secondPicRecycler);

            } else {
                if(videoBean != null && videoBean.getZj_videourl() != null) {
                    LocalMedia media = new LocalMedia();
                    media.setMimeType(2);
                    media.setCutPath(videoBean.getZj_picurl());
                    media.setPath(UrlUtils.toOssUrl(videoBean.getZj_videourl()));
                    secPictureList.add(0, media);
                    setupPicList(secPictureList, secondPicRecycler);
                } else {
                    secondPicRecycler.setVisibility(View.GONE);
                }
            }
            // allLikeCount and likeCount are the starting values for the header like button, which
            // the like result handlers change later.
            String hits = commentDetailBean.getHits();
            allLikeCount = commentDetailBean.getAlllikecount();
            likeCount = commentDetailBean.getLikecount();
            // likeCount 0 means grey not-liked styling; any other value means pink liked styling.
            if(likeCount == 0) {
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_like_story);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
                likeText.setCompoundDrawables(drawable, null, null, null);
                likeText.setTextColor(getResources().getColor(R.color.grey_626262));
            } else {
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_like_sel);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
                likeText.setCompoundDrawables(drawable, null, null, null);
                likeText.setTextColor(getResources().getColor(R.color.pink));
            }
            likeCountText.setText(allLikeCount + "人觉得很赞");
            hitsText.setText(hits);
            // An empty view count shows as "0人浏览".
            hitsText.setText(TextUtils.isEmpty(hits) ? "0人浏览" : hits + "人浏览");
            // Star rating: 3 is labelled as a middling review, 4 or more as a good review, and
            // anything under 3, including 0, as a bad one.
            int star_intro = commentDetailBean.getStar_intro();
            if(star_intro == 3) {
                ratingText.setText("已中评");
            } else if(star_intro > 3) {
                ratingText.setText("已好评");
            } else {
                ratingText.setText("已差评");
            }
        }
    }

    /**
     * Shows one page of replies. Page 1 replaces the data and later pages are appended; an empty
     * page 1 shows the empty footer, and an empty later page ends load-more.
     */
    @Override
    public void showCommitItem(CommitItemBean bean) {
        if(bean == null) {
            return;
        }

        List<CommitItemBean.ListBean> list = bean.getList();
        if(list != null && list.size() > 0) {
            if(pageIndex == 1) {
                adapter.setNewData(list);
                // If the first page does not fill the screen, load-more is turned off, so a short
                // list does not keep asking for page 2.
                adapter.disableLoadMoreIfNotFullPage(commentList);
            } else {
                adapter.addData(list);
            }
            adapter.loadMoreComplete();
            // As soon as there are replies, any empty-state footer from an earlier empty load is
            // taken off.
            if (adapter.getFooterLayoutCount() > 0) {
                adapter.removeFooterView(emptyFooter);
            }
        } else {
            if(pageIndex == 1) {
                if (adapter.getFooterLayoutCount() > 0) {
                    adapter.removeFooterView(emptyFooter);
                }

                // 显示空页面
                adapter.addFooterView(emptyFooter);
            } else {
                // Passing true ends paging without showing the end-of-list view.
                adapter.loadMoreEnd(true);
            }
        }
    }

    @Override
    protected int getBackgroundRes() {
        return R.color.white;
    }

    @Override
    protected int getBackIconRes() {
        return R.mipmap.lash_return_arrow_black;
    }

    @Override
    protected String getTitle2() {
        return "评价详情";
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_comment_details;
    }

    /**
     * The secondary title-bar button opens the popup menu built at the end of initData2; the null
     * check covers a tap that comes before it is built.
     */
    @Override
    protected void onSecondaryImageClick(View view) {
        super.onSecondaryImageClick(view);
        if(videoHelper != null) {
            videoHelper.show();
        }
    }

    @Override
    protected boolean isStatusBarTinted() {
        return false;
    }

    @Override
    protected boolean isSecondaryImageButtonEnabled() {
        return true;
    }

    /**
     * Sets up the screen in a set order: the header views are inflated and bound before the
     * adapter and the requests, and the bottom-bar views are found before the keyboard listener
     * and showReplyInput use them.
     */
    @Override
    protected void initData2(Bundle savedInstanceState) {
        // Both values come from the launching intent, with defaults of 0 and false when the caller
        // did not set them.
        commentId = getIntent().getIntExtra("commentId", 0);
        isComment = getIntent().getBooleanExtra("isComment", false);

        presenter = new CommentPresenter(this);
        refreshLayout = findViewById(R.id.sfl_layout);
        final ClassicsHeader header = new ClassicsHeader(this).setTimeFormat(new DynamicTimeFormat("更新于 %s"));
        header.setAccentColor(getResources().getColor(R.color.green));
        refreshLayout.setRefreshHeader(header);
        // Pull-to-refresh reloads only the review details; the replies are not reloaded, and
        // showLoadingComplete stops the spinner.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // 刷新评价详情
                presenter.loadComments(UserPrefs.getUserId(), "" + commentId);
            }
        });
        // Inflated without a parent; the same view is added as the footer whenever the list turns
        // out empty.
        emptyFooter = getLayoutInflater().inflate(R.layout.fragment_empty, null);

        // This inflated layout becomes the adapter's header, so the review scrolls together with
        // the replies.
        View header2 = getLayoutInflater().inflate(R.layout.comment_detail_layout, null);
        bindViews(header2);

        commentList = findViewById(R.id.comment_list);
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this);
        commentList.setLayoutManager(layoutManager);

        /* 禁用item的change动画 */
        commentList.setHasFixedSize(true);
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) commentList.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);

        adapter = new CommentDetailAdapter(this);
        adapter.addHeaderView(header2);
        // Keeps the header and footer visible even when the adapter has no data.
        adapter.setHeaderFooterEmpty(true, true);
        commentList.setAdapter(adapter);

        // 设置上拉加载监听
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Goes one page forward and asks for it; showCommitItem appends the result because
                // pageIndex is now above 1.
                pageIndex++;
                presenter.submitCommit(UserPrefs.getUserId(), "" + commentId, "" + pageIndex, pageSize);
            }
        }, commentList);

        // 条目点击事件，处理回复/回复回复
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a reply row opens the input with that reply's nickname as the target,
                // and the hint shows whom the user is answering.
                CommitItemBean.ListBean listBean = CommentDetailsActivity.this.adapter.getData().get(position);
                showReplyInput();
                replyToName = listBean.getNickname();
                inputEdit.setHint("回复" + replyToName + "：");

            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CommitItemBean.ListBean listBean = CommentDetailsActivity.this.adapter.getData().get(position);
                // The index is stored before the request or dialog, because the result handlers
                // later read clickedPosition to find the row they change.
                clickedPosition = position;
                switch (view.getId()) {
                    case R.id.tv_good:
                        if (DoubleUtils.isFastDoubleClick()) {
                            return;
                        }
                        // The like request body is the current user id with the reply's id, sent
                        // as JSON.
                        PraiseBean praiseBean = new PraiseBean(UserPrefs.getUserId(), "" + listBean.getId());
                        String jsonStr = new Gson().toJson(praiseBean);
                        // The row's current likecount chooses between like and unlike, so one
                        // button toggles the state.
                        loadingDialog.show();
                        // 如果点赞了，再次点击就是取消
                        if(listBean.getLikecount() == 0) {
                            // 回复点赞
                            presenter.reportComment(jsonStr);
                        } else {
                            // 取消点赞
                            presenter.deleteComment(jsonStr);
                        }
                        break;
                    case R.id.tv_delete:
                        // The id is read before the double-tap check; only a tap that passes the
                        // check opens the confirm dialog.
                        int id = listBean.getId();
                        if (DoubleUtils.isFastDoubleClick()) {
                            return;
                        }
                        showDeleteConfirm(id);
                        break;
                }
            }
        });

        // 触摸隐藏回复框
        commentList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Any touch-down on the list closes the reply input, clears the quoted nickname,
                // closes the emoji panel and hides the keyboard.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (replyInputLayout.getVisibility() == View.VISIBLE) {
                        replyInputLayout.setVisibility(View.GONE);
                        defaultInputLayout.setVisibility(View.VISIBLE);
                        replyToName = "";
                        inputEdit.setHint("点击输入回复");
                    }

                    if (emojiPanel.getVisibility() == View.VISIBLE) {
                        emojiPanel.setVisibility(View.GONE);
                        emojiPanelShown = false;
                        emojiToggle.setImageResource(R.mipmap.emoji_gray);
                    }

                    ClipboardUtils.hideKeyboard(CommentDetailsActivity.this, inputEdit);
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                }
                // Returning false lets the list go on handling the same touch for scrolling and
                // item clicks.
                return false;
            }
        });

        // The like button is in the activity layout, not in the header, so it is looked up on the
        // activity.
        likeText = findViewById(R.id.like_text);

        defaultInputLayout = findViewById(R.id.default_input_layout);
        replyInputLayout = findViewById(R.id.reply_input_layout);
        inputEdit = findViewById(R.id.reply_edit);
        emojiPanel = findViewById(R.id.emoji_panel);
        findViewById(R.id.comment_btn).setOnClickListener(this);
        findViewById(R.id.like_layout).setOnClickListener(this);
        findViewById(R.id.input_btn).setOnClickListener(this);
        emojiToggle = findViewById(R.id.emoji_toggle);
        emojiToggle.setOnClickListener(this);

        // 加载商品评论详情
        loadingDialog.show();
        presenter.loadComments(UserPrefs.getUserId(), "" + commentId);
        // 加载回复列表
        presenter.submitCommit(UserPrefs.getUserId(), "" + commentId, "" + pageIndex, pageSize);
        // The emoji fragment is loaded at start-up, while its container is still hidden, so it is
        // ready when the toggle is pressed.
        showEmojiPanel(false);

        // Keeps keyboardVisible in step with the keyboard and makes sure the keyboard and the
        // emoji panel are never shown at the same time.
        KeyboardVisibilityListener.attach(this, new KeyboardVisibilityListener.KeyboardCallback() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                keyboardVisible = true;
                // The keyboard's height is copied to the emoji panel, so the panel later takes
                // exactly the space the keyboard used.
                setViewHeight(emojiPanel, keyboardHeight);
                if (emojiPanel.getVisibility() == View.VISIBLE) {
                    emojiPanel.setVisibility(View.GONE);
                    emojiPanelShown = false;
                }
                emojiToggle.setImageResource(R.mipmap.emoji_gray);
            }

            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                keyboardVisible = false;
                // When the keyboard goes down because the user chose emoji, the panel takes its
                // place; otherwise both stay closed.
                if (emojiPanelShown) {
                    emojiPanel.setVisibility(View.VISIBLE);
                    emojiToggle.setImageResource(R.mipmap.keyboard_gray);
                } else {
                    emojiPanel.setVisibility(View.GONE);
                    emojiToggle.setImageResource(R.mipmap.emoji_gray);
                }
            }
        });
        // When launched to reply, the reply input opens at once with the keyboard.
        if(isComment) {
            showReplyInput();
        }
        // The popup is anchored to the title bar's secondary image button, which
        // isSecondaryImageButtonEnabled turns on.
        videoHelper = new QuickMenuPopup(this, findViewById(R.id.secondary_imagebtn), 1);
    }

    /**
     * As well as the base handling, this stops the pull-to-refresh spinner once any load has
     * finished.
     */
    @Override
    public void showLoadingComplete() {
        super.showLoadingComplete();
        refreshLayout.finishRefresh();
    }

    public void showKeyboard(final EditText editText) {
        // The focus and keyboard request run 200 ms later on this thread's looper, after the
        // caller has already made the input layout visible.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) MyApplication
                        .getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
                // Puts the cursor at the end, so the user adds to any text that is already there.
                editText.setSelection(editText.getText().length());
            }
        }, 200);
    }

    @Override
    public void onBackPressed() {
        // If a video is in full-screen mode, the back press only leaves full screen and the
        // activity stays open.
        if (com.shuyu.gsyvideoplayer.GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.comment_btn:
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                // The text is trimmed and sent along with replyToName, so a row that was tapped
                // turns the post into an answer to that reply.
                String content = inputEdit.getText().toString().trim();
                CommentItem commentItem = new CommentItem(UserPrefs.getUserId(), commentId, content, replyToName);
                Gson gson = new Gson();
                String comment = gson.toJson(commentItem);

                Logger.logLongMessage("评论内容", "comment:" + comment);
                loadingDialog.show();
                // The reply JSON is sent with this call, and onCommentLikeResult handles what
                // comes back.
                presenter.hideComment(comment);
                break;
            case R.id.emoji_toggle:
                // Switching to emoji sets the window to adjust-nothing, so the layout does not
                // jump while the keyboard closes and the panel of the same height appears.
                if (!emojiPanelShown) {
                    emojiPanel.setVisibility(View.VISIBLE);
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
                    emojiPanelShown = true;
                    if (keyboardVisible) {
                        ClipboardUtils.hideKeyboard(this, inputEdit);
                    }
                    emojiToggle.setImageResource(R.mipmap.keyboard_gray);
                } else {
                    emojiPanel.setVisibility(View.GONE);
                    // Switching back sets resize mode again and opens the keyboard only if it is
                    // not open already.
                    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    emojiPanelShown = false;
                    if (!keyboardVisible) {
                        ClipboardUtils.showKeyboard(this, inputEdit);
                    }
                    emojiToggle.setImageResource(R.mipmap.emoji_gray);
                }
                break;
            case R.id.like_layout:
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                // The header like request uses the review's own id; likeCount chooses between like
                // and unlike.
                PraiseBean praiseBean = new PraiseBean(UserPrefs.getUserId(), "" + commentId);
                Gson gson1 = new Gson();
                String praise = gson1.toJson(praiseBean);
                if(likeCount == 0) {
                    // 点赞
                    presenter.likeComment(praise);
                } else {
                    // 点赞再次点击取消
                    presenter.submitComment(praise);
                }
                break;
            case R.id.input_btn:
                showReplyInput();
                break;
            case R.id.product_info_layout:
                // goodsId is 0 until the details have loaded, so a tap before then sends 0 as the
                // product id.
                Intent intent = new Intent(this, ProductdetailsActivity.class);
                intent.putExtra("id", goodsId);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Video playback follows the activity lifecycle: paused here, resumed on resume, and all
        // players released in onDestroy.
        com.shuyu.gsyvideoplayer.GSYVideoManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.shuyu.gsyvideoplayer.GSYVideoManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        com.shuyu.gsyvideoplayer.GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onEmojiconClicked(Emojicon emojicon) {
        // Emoji taps from the fragment are written into the reply field, and backspace removes
        // from it.
        EmojiconsFragment.input(inputEdit, emojicon);
    }

    @Override
    public void onEmojiconBackspaceClicked(View v) {
        EmojiconsFragment.backspace(inputEdit);
    }
}
