/*
 * Multi-type adapter for an article editor, where each ArticleBean's item type selects one of five
 * layouts: 1 text, 2 image, 3 product card, 4 video, 5 goods. Text rows bind an EditText whose
 * edits go to a TextChangeListener along with the row position. Image rows scale to itemWidth, and
 * product rows show a name, unit price and cover. Video rows set up a player that is muted inline
 * and unmuted in fullscreen through the shared GSYVideoManager. Every row except a product row
 * with no product registers child clicks on the same three views.
 */
package com.lorvenor.chapifa.common.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.bean.ArticleBean;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class EditArticleAdapter extends BaseMultiItemQuickAdapter<ArticleBean, BaseViewHolder> {

    /**
     * Screen width minus 24 dp, fixed at construction; at 1080 px and density 3 that is 1080 - 72
     * = 1008 px.
     */
    private final int itemWidth;
    /**
     * When true, each text row requests focus as it binds; it stays false until setAutoFocus is
     * called.
     */
    private boolean autoFocus;
    private final Context context;
    private TextChangeListener textChangeListener;

    public EditArticleAdapter(Context context) {
        super(null);
        this.context = context;
        addItemType(1, R.layout.item_pick_text);
        addItemType(2, R.layout.item_pick_image);
        addItemType(3, R.layout.item_pick_product);
        addItemType(4, R.layout.item_pick_video);
        addItemType(5, R.layout.item_choose_goods);
        itemWidth = QMUIDisplayHelper.getScreenWidth(context) - QMUIDisplayHelper.dp2px(context, 24);
    }


    public void setAutoFocus(boolean autoFocus) {
        this.autoFocus = autoFocus;
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleBean item) {
        int type = helper.getItemViewType();
        int layoutPosition = helper.getLayoutPosition();
        // The first row hides line1 and the other view with it; every later row shows both.
        if (layoutPosition == 0) {
            helper.setGone(2131233010, false);
            helper.setGone(R.id.line1, false);
        }else {
            helper.setGone(2131233010, true);
            helper.setGone(R.id.line1, true);
        }
        switch (type) {
            case 1:
                EditText editText = helper.getView(R.id.edit);
                // Focus is cleared first, so a recycled EditText keeps no focus unless autoFocus
                // asks for it.
                editText.clearFocus();
                if (autoFocus) {
                    editText.requestFocus();
                }
                String text = item.getContent();
                // The watcher from the previous bind lives in the tag; removing it before setText
                // stops the programmatic text from being reported as an edit under the old row's
                // position.
                if (editText.getTag() instanceof TextWatcher) {
                    editText.removeTextChangedListener((TextWatcher) editText.getTag());
                }
                if (TextUtils.isEmpty(text)) {
                    editText.setText("");
                } else {
                    editText.setText(text);
                    editText.setSelection(text.length());
                }
                // The watcher captures this bind's layout position and reports it with every edit;
                // the tag holds it so the next bind can remove it.
                TextWatcher watcher = createTextWatcher(layoutPosition);
                editText.addTextChangedListener(watcher);
                editText.setTag(watcher);
                break;
            case 4:
                // For video rows, picurl is the cover and content is the video URL; the frame's
                // corners are rounded to 5 dp.
                ImageLoader3.loadImageOrGif(context, UrlUtils.toOssUrl(item.getPicurl()), helper.getView(R.id.imageview));
                QMUIFrameLayout frameLayout = helper.getView(2131231767);
                frameLayout.setRadius(QMUIDisplayHelper.dp2px(context,5));
                StandardGSYVideoPlayer videoPlayer = helper.getView(R.id.videoPlayer);
                bindVideo(videoPlayer, item);
                break;
            case 2:
                ImageView image = helper.getView(2131231353);
                // The view is reset to a fixed drawable first, so a recycled view shows that
                // drawable rather than the previous row's picture while the new one loads; for
                // image rows, content holds the image URL.
                image.setImageResource(2131034589);
                ImageLoader3.loadScaledImage(context, UrlUtils.toOssUrl(item.getContent()), image, itemWidth);
                break;
            case 3: //商品卡片
                ArticleBean.ProductBean productBean = item.getProduct();
                // A missing product returns from convert at once, so this row also skips the child
                // click registration below.
                if (productBean == null) return;
                helper.setText(R.id.name, productBean.getName())
                        .setText(2131232867, context.getString(R.string.unit_price) + AppUtils2.formatPrice(productBean.getPrice()));
                ImageLoader3.loadImageOrGif(context,UrlUtils.toImageUrl(productBean.getPicurl(),Constants.IMAGE_200_URL), helper.getView(R.id.cover));
                break;
        }
        // Clicks on these views reach the adapter's item-child click listener along with the row
        // position.
        helper.addOnClickListener(2131232689,2131233010, R.id.close);
    }

    /**
     * Only afterTextChanged forwards anything. The listener field is read at edit time, so a
     * listener set after binding still receives edits, and a null one drops them.
     */
    private TextWatcher createTextWatcher(int position) {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (textChangeListener != null) {
                    textChangeListener.onTextEdited(s, position);
                }
            }
        };
    }

    /**
     * Builds a fresh cover ImageView on each bind, plays the item content without caching,
     * disables touch gestures and tags playback with the adapter's TAG. The callbacks below toggle
     * mute on the GSYVideoManager singleton, which all players share.
     */
    private void bindVideo(StandardGSYVideoPlayer videoPlayer, ArticleBean item) {
        ImageView img = new ImageView(context);
        img.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ImageLoader3.loadImageOrGif(context, UrlUtils.toOssUrl(item.getPicurl()), img);
        new GSYVideoOptionBuilder()
                .setIsTouchWiget(false)
                .setThumbImageView(img)
                .setUrl(UrlUtils.toOssUrl(item.getContent()))
                .setVideoTitle("")
                .setCacheWithPlay(false)
                .setRotateViewAuto(false)
                .setLockLand(false)
                .setPlayTag(TAG)
                .setShowFullAnimation(true)
                .setNeedLockFull(false)
                .setAutoFullWithSize(false)
                .setVideoAllCallBack(new GSYSampleCallBack() {
                    @Override
                    public void onQuitFullscreen(String url, Object... objects) {
                        super.onQuitFullscreen(url, objects);
                        //尝试设置静音
                        GSYVideoManager.instance().setNeedMute(true);
                    }

                    @Override
                    public void onPrepared(String url, Object... objects) {
                        super.onPrepared(url, objects);
                        // Mutes only when preparing inline; a player already in fullscreen keeps
                        // its sound.
                        if (!videoPlayer.isIfCurrentIsFullscreen()) {
                            //静音
                            GSYVideoManager.instance().setNeedMute(true);
                        }
                    }

                    @Override
                    public void onEnterFullscreen(String url, Object... objects) {
                        super.onEnterFullscreen(url, objects);
                        GSYVideoManager.instance().setNeedMute(false);
                        // objects[0] is cast to String and set as the title of the fullscreen
                        // player that getCurrentPlayer returns.
                        videoPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                    }
                }).build(videoPlayer);
        videoPlayer.getTitleTextView().setVisibility(View.GONE);
        videoPlayer.getBackButton().setVisibility(View.GONE);
        //设置全屏按键功能
        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoPlayer.startWindowFullscreen(context, true, true);
            }
        });
    }

    public void setTextChangeListener(TextChangeListener textChangeListener) {
        this.textChangeListener = textChangeListener;
    }

    public interface TextChangeListener {
        void onTextEdited(Editable edit, int position);
    }
}
