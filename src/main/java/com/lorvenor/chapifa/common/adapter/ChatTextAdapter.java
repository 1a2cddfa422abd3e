/*
 * Binds each chat message in a list to one shared row layout, showing only the views that fit the
 * message's type and whether the current user sent it. convert first hides the shared views and
 * registers child click ids, then a chain of type checks reveals and fills the matching card: text
 * with linked phones, URLs and emails, images sized from their decoded bitmap, voice bars sized by
 * duration, product links, coupons, order cards, and nested lists for help topics and product
 * suggestions. Coupon claims and order confirmation post to the server and, when the reply's code
 * is 0, update the bound model and its views. Tapping a linked phone or email opens a dialog that
 * can copy it, dial or mail it, or save a phone number to the contacts after a permission request.
 */
package com.lorvenor.chapifa.common.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.bean.ChatHelpBean;
import com.lorvenor.chapifa.bean.ChatShopNewBean;
import com.lorvenor.chapifa.bean.ChatTextModel;
import com.lorvenor.chapifa.bean.GuessLikeListBean;
import com.lorvenor.chapifa.bean.ProductCoponModel;
import com.lorvenor.chapifa.common.application.ApiUrls;
import com.lorvenor.chapifa.common.utils.AppUtils2;
import com.lorvenor.chapifa.common.utils.ClipboardUtils;
import com.lorvenor.chapifa.common.utils.GsonUtils;
import com.lorvenor.chapifa.common.utils.ImageLoader2;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.Logger;
import com.lorvenor.chapifa.common.utils.TimeUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils2;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.common.view.CustomDialog;
import com.lorvenor.chapifa.common.view.decoration.SpaceItemDecoration;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.home.ProductdetailsActivity;
import com.lorvenor.chapifa.home.webview.AboutUsWebViewActivity;
import com.dinuscxj.progressbar.CircleProgressBar;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.permissions.RxPermissions;
import com.shehuan.niv.NiceImageView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.github.rockerhieu.emojicon.EmojiconTextView;
import io.github.rockerhieu.emojicon.autolink.AutoLinkMode;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every message type shares one item layout, so each bind must decide on its own which views are
 * visible. Shared state is the context (for image loading, activity launches, dialogs and the
 * content resolver), the other party's avatar, a width scale for voice bars and an optional
 * listener for help-list taps.
 */
public class ChatTextAdapter extends BaseQuickAdapter<ChatTextModel.ChatBean, BaseViewHolder> {
    /**
     * Created lazily on the first contact save and reused afterwards; its construction casts
     * context to Activity, so that path needs an Activity context.
     */
    RxPermissions rxPermissions;


    /**
     * Multiplies the voice bar width formula in convert; for example, with scale 3 a 10 second
     * clip gives 10 * 2 * 3 + 40 * 3 = 180 px.
     */
    private float scale;
    private Context context;
    /**
     * Avatar key loaded into the head views of incoming cards; the views of outgoing cards take
     * UserPrefs.getAvatar() instead.
     */
    private String userAvatar;
    /**
     * Stays null until setHelpListener is called; taps in the help lists are dropped while it is
     * null, because both click handlers check it first.
     */
    private HelpClickListener helpListener;

    /**
     * The data list goes straight to BaseQuickAdapter, which owns it; getData() later returns it
     * for the position lookups in confirmOrder.
     */
    public ChatTextAdapter(int layoutResId, List<ChatTextModel.ChatBean> data, Context context,
                           String userAvatar, float scale) {
        super(layoutResId, data);
        this.context = context;
        this.userAvatar = userAvatar;
        this.scale = scale;
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and does not place the call, so
     * it needs no call permission.
     */
    private void dialPhone(String mobile) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + mobile);
        intent.setData(data);
        context.startActivity(intent);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating; for example, 200 dp at density
     * 2.75 gives 550.5, which becomes 550. The local density shadows the scale field, so this
     * result does not depend on the constructor's scale.
     */
    private int dpToPx(Context context, float dp) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    /**
     * Runs for every bind, including rows recycled from another message, so every view that a
     * branch below may show has to be reset here or in an else branch.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final ChatTextModel.ChatBean item) {
        // Hides all type-specific views first so a recycled row carrying an earlier message's card
        // starts blank, and each branch then shows only its own views. A new card view added to
        // the layout needs a hide here, or an else branch below, or it can leak into unrelated
        // rows.
        helper.setGone(R.id.ivReadImg23, false);
        helper.setGone(R.id.ivReadImg23, false);
        helper.setGone(2131231222, false);
        helper.setGone(R.id.ivReadImg12, false);
        helper.setGone(R.id.ivRead, false);
        helper.setGone(R.id.ivRead1, false);
        helper.setGone(2131233205, false);
        helper.setGone(R.id.ivReadImg2, false);
        helper.setGone(R.id.ivLeft, false);
        helper.setGone(R.id.ivRight, false);
        helper.setGone(2131232338, false);
        helper.setGone(2131231122, false);
        helper.setGone(R.id.rlImgBg, false);
        helper.setGone(2131231540, false);
        helper.setGone(2131231545, false);
        helper.setGone(R.id.tvTime, false);
        helper.setGone(R.id.ivReadFail, false);
        helper.setGone(2131231896, false);
        helper.setGone(R.id.ivVoice, false);
        helper.setGone(R.id.ivVoice1, false);
        helper.setGone(R.id.ivKuaiDiRight, false);
        helper.setGone(R.id.ivKuaiDiRight1, false);
        helper.setGone(R.id.rlGoodsDetails, false);
        helper.setGone(2131231570, false);
        helper.setGone(R.id.flKuaiDiLeft, false);
        helper.setGone(R.id.flKuaiDiRight, false);
        helper.setGone(2131231514, false);
        helper.setGone(2131231552, false);
        // Each image view remembers the message it was last bound to, so a late bitmap for an
        // earlier message is not drawn into a recycled row.
        helper.getView(R.id.ivReadImg).setTag(R.id.ivReadImg, item);
        helper.getView(R.id.ivReadImg1).setTag(R.id.ivReadImg1, item);

        // These ids send their clicks to the OnItemChildClickListener that the host sets on this
        // adapter, which decides what each one does; the three long-click ids go to its long-click
        // listener the same way.
        helper.addOnClickListener(2131231514);
        helper.addOnClickListener(2131231552);
        helper.addOnClickListener(R.id.tvOnSit9);
        helper.addOnClickListener(2131232517);
        helper.addOnClickListener(R.id.ivReadImg1);
        helper.addOnClickListener(R.id.ivReadImg);
        helper.addOnClickListener(R.id.ivReadFail);
        helper.addOnClickListener(2131231896);
        helper.addOnClickListener(R.id.rlReadVoice);
        helper.addOnClickListener(2131232343);
        helper.addOnClickListener(2131232344);
        helper.addOnClickListener(R.id.rlReadVoice1);
        helper.addOnClickListener(2131233207);
        helper.addOnClickListener(R.id.rlHead2);
        helper.addOnClickListener(R.id.rlHead3);
        helper.addOnClickListener(2131233203);
        helper.addOnClickListener(2131231584);
        helper.addOnClickListener(2131231585);
        helper.addOnClickListener(R.id.rlHead);
        helper.addOnClickListener(R.id.rlHead4);
        helper.addOnClickListener(R.id.ivProIm3);
        helper.addOnClickListener(R.id.ivProIm4);
        helper.addOnClickListener(2131231218);
        helper.addOnLongClickListener(R.id.tvMsg);
        helper.addOnLongClickListener(R.id.rlReadVoice);
        helper.addOnLongClickListener(R.id.ivReadImg);
        // Handled here instead of through the child click ids; the listener is replaced on every
        // bind, so it always captures the message and holder of the current bind.
        helper.getView(R.id.tvChatCouponStatus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ImageView ivCouponYes = (ImageView) helper.getView(R.id.ivCouponYes);
                TextView tvChatCouponStatus = (TextView) helper.getView(R.id.tvChatCouponStatus);
                receiveCoupon(item, ivCouponYes, tvChatCouponStatus);
            }
        });

        // Head images load on every bind whatever the message type; the first three views get the
        // other party's avatar, the next three the current user's, and the last argument is the
        // placeholder drawable.
        ImageLoader2.loadOssImage(context, (NiceImageView) helper.getView(2131232343), "https://img.example/", userAvatar, ImageLoader2.SIZE_100, R.drawable.morentouxiang);
        ImageLoader2.loadOssImage(context, (NiceImageView) helper.getView(2131232344), "https://img.example/", userAvatar, ImageLoader2.SIZE_100, R.drawable.morentouxiang);
        ImageLoader2.loadOssImage(context, (NiceImageView) helper.getView(R.id.rlHead4), "https://img.example/", userAvatar, ImageLoader2.SIZE_100, R.drawable.morentouxiang);

        ImageLoader2.loadOssImage(context, (NiceImageView) helper.getView(R.id.rlHead2), "https://img.example/", UserPrefs.getAvatar(), ImageLoader2.SIZE_100, R.drawable.morentouxiang);
        ImageLoader2.loadOssImage(context, (NiceImageView) helper.getView(R.id.rlHead3), "https://img.example/", UserPrefs.getAvatar(), ImageLoader2.SIZE_100, R.drawable.morentouxiang);
        ImageLoader2.loadOssImage(context, (NiceImageView) helper.getView(R.id.rlHead), "https://img.example/", UserPrefs.getAvatar(), ImageLoader2.SIZE_100, R.drawable.morentouxiang);

        // Time separator rows carry their display text in msgcontent.
        if (item.getMessagetype() == ChatTextModel.MSG_TYPE_TIME) {
            helper.setText(R.id.tvTime, item.getMsgcontent());
            helper.setGone(R.id.tvTime, true);
        }

        // Type 11 is not in the reset list above, so its else branch must hide cvShopCard1 for all
        // other types; rlJump is registered as a child click only while this card shows.
        if (item.getMessagetype() == 11) {
            helper.setGone(R.id.cvShopCard1, true);
            helper.setText(R.id.tvName, item.getMsgcontent());
            helper.addOnClickListener(R.id.rlJump);
        } else {
            helper.setGone(R.id.cvShopCard1, false);
        }

        // The image URL is the converted picurl followed by the size suffix
        // Constants.IMAGE_300_URL.
        if (item.getMessagetype() == ChatTextModel.MSG_TYPE_LIANJIE) {
            helper.setGone(R.id.rlGoodsDetails, true);
            ImageLoader3.loadImageOrGif(context, UrlUtils.toOssUrl(item.getProlink().getPicurl()) + Constants.IMAGE_300_URL, (NiceImageView) helper.getView(R.id.ivGoodsDetails));
            helper.setText(R.id.tvGoodsDetailsPrice, "¥ " + item.getProlink().getPrice());
            helper.setText(R.id.tvGoodsDetailsName, item.getProlink().getProductname());
        }

        // msgcontent holds JSON that fastjson turns into a ProductCoponModel, whose data list
        // fills a two-column grid. A new inner adapter is built on every bind, so inner list state
        // such as a just-claimed count lasts only until the row is rebound from the message.
        if (item.getMessagetype() == ChatTextModel.MSG_TYPE_COUPON) {
            helper.setGone(2131231570, true);
            String msgcontent = item.getMsgcontent();
            ProductCoponModel productCoponModel = com.alibaba.fastjson.JSON.parseObject(msgcontent, ProductCoponModel.class);
            final List<ProductCoponModel.DataBean> data = productCoponModel.getData();
            RecyclerView rvChatPros = (RecyclerView) helper.getView(2131231861);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
            rvChatPros.setLayoutManager(gridLayoutManager);
            final ChatCouponAdapter adapter = new ChatCouponAdapter(R.layout.item_chat_coupons, data, context);
            // Only taps on tv_lingqu act; the coupon id is read from the tapped row and turned
            // into a String by concatenation, and the row position is passed so claimCoupon can
            // update that entry.
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter1, View view, int position) {
                    switch (view.getId()) {
                        case R.id.tv_lingqu:
                            String couponId = adapter.getData().get(position).getCouponId() + "";
                            claimCoupon(couponId, position, adapter);
                            break;
                    }
                }
            });
            rvChatPros.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

        // Help topics: msgcontent is a JSON array of ChatHelpBean shown as a horizontal strip. The
        // list hides for empty content, an empty or null parse result, and every other type, since
        // rvCommonProblem is not in the reset list.
        if (item.getMessagetype() == ChatTextModel.MSG_TYPE_HELP) {
            String msgcontent = item.getMsgcontent();
            if (!TextUtils.isEmpty(msgcontent)) {
                final List<ChatHelpBean> list = (List<ChatHelpBean>) GsonUtils.parseJsonType(msgcontent,
                        new TypeToken<ArrayList<ChatHelpBean>>() {
                        }.getType());
                if (list != null && list.size() > 0) {
                    helper.setGone(R.id.rvCommonProblem, true);
                    RecyclerView recyclerView = helper.getView(R.id.rvCommonProblem);
                    recyclerView.setHasFixedSize(true);
                    LinearLayoutManager llm = new LinearLayoutManager(context,
                            LinearLayoutManager.HORIZONTAL, false);
                    recyclerView.setLayoutManager(llm);
                    BaseQuickAdapter<ChatHelpBean,
                            BaseViewHolder> adapter = new ChatHelpAdapter(context, list);
                    recyclerView.setAdapter(adapter);
                    // Hands the whole parsed list and the tapped index to the listener; the list
                    // is the one captured at bind time, so the index matches what was shown.
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            if (helpListener != null) {
                                helpListener.onHelpItemClick(list, position);
                            }
                        }
                    });
                } else {
                    helper.setGone(R.id.rvCommonProblem, false);
                }
            } else {
                helper.setGone(R.id.rvCommonProblem, false);
            }
        } else {
            helper.setGone(R.id.rvCommonProblem, false);
        }

        // Help answers: msgcontent is a JSON array of ChatHelpBean.ListBean shown vertically under
        // a header taken from getHelpListTitle; each else path hides both the header and the list.
        if (item.getMessagetype() == ChatTextModel.MSG_TYPE_HELP_CONTENT) {
            String msgcontent = item.getMsgcontent();
            if (!TextUtils.isEmpty(msgcontent)) {
                final List<ChatHelpBean.ListBean> list = (List<ChatHelpBean.ListBean>) GsonUtils
                        .parseJsonType(msgcontent, new TypeToken<ArrayList<ChatHelpBean
                                .ListBean>>() {
                        }.getType());
                // Unlike the help topics branch above, the parse result is used without a null
                // check here.
                if (list.size() > 0) {
                    helper.setGone(R.id.tvRecHeader, true);
                    helper.setGone(R.id.rvRecruit, true);
                    helper.setText(R.id.tvRecHeader, item.getHelpListTitle());
                    RecyclerView recyclerView = helper.getView(R.id.rvRecruit);
                    recyclerView.setHasFixedSize(true);
                    LinearLayoutManager llm = new LinearLayoutManager(context);
                    recyclerView.setLayoutManager(llm);
                    BaseQuickAdapter<ChatHelpBean.ListBean,
                            BaseViewHolder> adapter = new ChatHelpListAdapter(context, list);
                    recyclerView.setAdapter(adapter);
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            if (helpListener != null) {
                                helpListener.onHelpListItemClick(list, position);
                            }
                        }
                    });
                } else {
                    helper.setGone(R.id.tvRecHeader, false);
                    helper.setGone(R.id.rvRecruit, false);

                }
            } else {
                helper.setGone(R.id.tvRecHeader, false);
                helper.setGone(R.id.rvRecruit, false);
            }
        } else {
            helper.setGone(R.id.tvRecHeader, false);
            helper.setGone(R.id.rvRecruit, false);
        }

        // Type 998 shows a vertical list of GuessLikeListBean parsed from msgcontent; a new
        // adapter is created and attached on each bind.
        if (item.getMessagetype() == 998) {
            helper.setGone(R.id.ivGuessLike, true);
            String msgcontent = item.getMsgcontent();
            int spacing = 12;
            RecyclerView rvLikeItem = (RecyclerView) helper.getView(R.id.rvLikeItem);
            rvLikeItem.setHasFixedSize(true);
            LinearLayoutManager llm = new LinearLayoutManager(context);
            rvLikeItem.setLayoutManager(llm);
            final ChatGuessLikeAdapter adapter = new ChatGuessLikeAdapter(context);
            // RecyclerView keeps its decorations across rebinds, so the spacing (12 dp turned to
            // px) is added only when none is present; without this guard the gaps would grow with
            // every bind.
            if (rvLikeItem.getItemDecorationCount() == 0) {
                rvLikeItem.addItemDecoration(new SpaceItemDecoration(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(context, spacing), adapter.getHeaderLayoutCount(), true, 0));
            }
            rvLikeItem.setAdapter(adapter);
            // The tap reads the id from the adapter's current data and opens
            // ProductdetailsActivity with it in the "id" extra.
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                    int id = adapter.getData().get(position).getId();
                    Intent intent = new Intent(context, ProductdetailsActivity.class);
                    intent.putExtra("id", id);
                    context.startActivity(intent);

                }
            });
            List<GuessLikeListBean> likeListBeans = (List<GuessLikeListBean>) GsonUtils.parseJsonType(msgcontent,
                    new TypeToken<ArrayList<GuessLikeListBean>>() {
                    }.getType());
            // The first bean gets item type 1 and every later one type 2; for example, three beans
            // get 1, 2, 2. When the parse yields null or nothing, the new adapter keeps its empty
            // data.
            if (likeListBeans != null && likeListBeans.size() > 0) {
                for (int i = 0; i < likeListBeans.size(); i++) {
                    GuessLikeListBean bean = likeListBeans.get(i);
                    if (i == 0) {
                        bean.setItemType(1);
                    } else {
                        bean.setItemType(2);
                    }
                }
                adapter.setNewData(likeListBeans);
            }
        } else {
            helper.setGone(R.id.ivGuessLike, false);
        }

        // Type 997 shows a three-column grid of ChatShopNewBean with 14 dp spacing, using the same
        // single-decoration guard; the parsed list is passed to setNewData as returned.
        if (item.getMessagetype() == 997) {
            helper.setGone(R.id.rlLike, true);
            RecyclerView rvLike = helper.getView(R.id.rvLike);
            rvLike.setHasFixedSize(true);
            rvLike.setLayoutManager(new GridLayoutManager(context, 3));
            final ChatShopNewAdapter adapter = new ChatShopNewAdapter(context);
            if (rvLike.getItemDecorationCount() == 0) {
                rvLike.addItemDecoration(new SpaceItemDecoration(com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(context, 14),
                        adapter.getHeaderLayoutCount(), true, 1));
            }
            rvLike.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {
                    int id = adapter.getData().get(position).getId();
                    Intent intent = new Intent(context, ProductdetailsActivity.class);
                    intent.putExtra("id", id);
                    context.startActivity(intent);

                }
            });
            List<ChatShopNewBean> chatShopBeans = (List<ChatShopNewBean>) GsonUtils.parseJsonType(item.getMsgcontent(),
                    new TypeToken<ArrayList<ChatShopNewBean>>() {
                    }.getType());
            adapter.setNewData(chatShopBeans);
        } else {
            helper.setGone(R.id.rlLike, false);
        }

        // Hidden before the type check so a type 10 message whose orders is null also leaves the
        // card hidden.
        helper.setGone(R.id.ll_card2, false);
        if (item.getMessagetype() == 10) {
            ChatTextModel.OrdersBean orders = item.getOrders();
            if (orders != null) {
                helper.setGone(R.id.ll_card2, true);
                helper.setText(R.id.tvShopName, orders.getShopName());
                // The add time is parsed with the full date-time pattern and formatted back with
                // the date-only pattern, so only the day part shows.
                helper.setText(R.id.tvOrderTime, TimeUtils.formatTime("yyyy-MM-dd",
                        TimeUtils.parseTime("yyyy-MM-dd HH:mm:ss", orders.getAddtime())));
                // The price arrives as a String and goes through Double.parseDouble before
                // formatting, so it must hold a number.
                helper.setText(R.id.tvOrderName, orders.getProductname())
                        .setText(2131232867, "¥ " + AppUtils2.formatPrice(Double.parseDouble(orders.getPrice())))
                        .setText(R.id.tvNum, "x" + orders.getOrdernum())
                        .setText(R.id.tvInfo, orders.getProduct_attr())
                        .setText(R.id.tvStatus, orders.getStatus());
                ImageLoader3.loadImageOrGif(context, UrlUtils.toImageUrl(orders.getProduct_img(),
                        Constants.IMAGE_300_URL), (ImageView) helper.getView(R.id.ivShopImg));
            }
        }

        // A message is outgoing when its fromuserid equals the stored user id; outgoing cards fill
        // the right-side views and everything else fills the left-side views. Within each side the
        // message types are checked in an else-if chain, so at most one card is filled.
        if (UserPrefs.getUserId().equals(item.getFromuserid())) {
            // Plain text: <p> and </p> tags are dropped and each <br> becomes a newline, so
            // "<p>hi<br>there</p>" shows as "hi" and "there" on two lines. replaceAll treats these
            // as regular expressions, but they contain no special characters.
            if (item.getMessagetype() == 0) {
                EmojiconTextView emojicon_text_view = (EmojiconTextView) helper.getView(R.id.tvMsg);
                setupAutoLink(emojicon_text_view);
                helper.setGone(R.id.ivRight, true);
                String content = item.getMsgcontent();
                String replace = content.replaceAll("<p>", "");
                replace = replace.replaceAll("</p>", "");
                replace = replace.replaceAll("<br>", "\n");
                emojicon_text_view.setText(replace);
                emojicon_text_view.setMovementMethod(new io.github.rockerhieu.emojicon.autolink.LinkTouchMovementMethod());// 设置超链接可点击
                // When isSendType is true, ivReadFail is shown; its clicks go through the child
                // click id registered above.
                if (item.isSendType()) {
                    helper.setGone(R.id.ivReadFail, true);
                }
                //0未读1已读
                int readstatus = item.getReadstatus();
                // Any readstatus other than 0 counts as read, and exactly one of the two markers
                // shows.
                if (readstatus == 0) {
                    helper.setGone(R.id.ivRead, true);
                    helper.setGone(R.id.ivRead1, false);
                } else {
                    helper.setGone(R.id.ivRead1, true);
                    helper.setGone(R.id.ivRead, false);
                }

            } else if (item.getMessagetype() == 1) {

                // With img_type 1 msgcontent is loaded exactly as stored, and the send-state view
                // and upload progress overlay apply; otherwise msgcontent is a key appended to the
                // fixed image host.
                if (item.getImg_type() == 1) {
                    if (item.isSendType()) {
                        helper.setGone(2131231896, true);
                    }
                    // The image is decoded into a SimpleTarget rather than straight into the view,
                    // so its pixel size can pick the layout size before drawing;
                    // DiskCacheStrategy.ALL keeps both the source and the decoded result on disk.
                    com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions();
                    requestOptions.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
                    com.bumptech.glide.Glide.with(context)
                            .asBitmap()
                            .load(item.getMsgcontent())
                            .apply(requestOptions)
                            .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> glideAnimation) {
                                    // The load may finish after this holder was rebound to another
                                    // message; the reference comparison against the tag set at the
                                    // top of convert drops such stale results.
                                    if (helper.getView(R.id.ivReadImg).getTag(R.id.ivReadImg) != item) {
                                        return;
                                    }
                                    int height = resource.getHeight();
                                    int width = resource.getWidth();
                                    // Sizing rule: the longer side is capped at 200 dp and the
                                    // other side wraps. At density 2 the cap is 400 px, so a
                                    // 600x900 bitmap gets height 400 with wrapped width, while a
                                    // 300x200 bitmap wraps on both sides.
                                    int maxSide = dpToPx(context, 200);
                                    //ImageView组件的LayoutParams
                                    RelativeLayout.LayoutParams trendsImgParams = (RelativeLayout.LayoutParams) helper.getView(R.id.ivReadImg).getLayoutParams();
                                    //ImageBg背景LayoutParams
                                    final RelativeLayout.LayoutParams trendsImgBgParams = (RelativeLayout.LayoutParams) helper.getView(R.id.rlImgBg).getLayoutParams();
                                    // A square bitmap takes this branch and is treated as tall.
                                    if (height >= width) {
                                        //竖图，则最大边为高，固定最大边，宽按比例收缩
                                        if (height >= maxSide) {
                                            trendsImgParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                                            trendsImgParams.height = maxSide;
                                        } else {
                                            trendsImgParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                                            trendsImgParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                        }
                                    } else {
                                        //横图，则最大边为宽，固定最大边，高按比例收缩
                                        if (width >= maxSide) {
                                            trendsImgParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                            trendsImgParams.width = maxSide;
                                        } else {
                                            trendsImgParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                                            trendsImgParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                        }
                                    }
                                    ((NiceImageView) helper.getView(R.id.ivReadImg)).setImageBitmap(resource);

                                    helper.getView(R.id.ivReadImg).setLayoutParams(trendsImgParams);
                                    // Posting waits until the view has been laid out with the new
                                    // params, so getHeight and getWidth return the real size
                                    // before rlImgBg copies it.
                                    helper.getView(R.id.ivReadImg).post(new Runnable() {
                                        @Override
                                        public void run() {

                                            int imgHeight = helper.getView(R.id.ivReadImg).getHeight();
                                            int imgWidht = helper.getView(R.id.ivReadImg).getWidth();

                                            trendsImgBgParams.height = imgHeight;
                                            trendsImgBgParams.width = imgWidht;
                                            // 阴影背景的宽高与图片一样
                                            helper.getView(R.id.rlImgBg).setLayoutParams(trendsImgBgParams);
                                        }
                                    });
                                }
                            });


                    // While isUpImg is true the overlay with the circular progress shows and takes
                    // getProgress; each rebind during an upload sets the new value.
                    if (item.isUpImg()) {
                        helper.setGone(R.id.rlImgBg, true);
                        ((CircleProgressBar) helper.getView(R.id.circleProgress))
                                .setProgress(item.getProgress());
                    } else {
                        helper.setGone(R.id.rlImgBg, false);
                    }

                } else {
                    // This load has the same tag check and sizing rule as the one above but no
                    // background resizing, because the overlay is not used for this image type.
                    com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions();
                    requestOptions.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
                    com.bumptech.glide.Glide.with(context)
                            .asBitmap()
                            .load("https://img.example/" + item.getMsgcontent())
                            .apply(requestOptions)
                            .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> glideAnimation) {
                                    if (helper.getView(R.id.ivReadImg).getTag(R.id.ivReadImg) != item) {
                                        return;
                                    }
                                    int width = resource.getWidth();
                                    int height = resource.getHeight();
                                    int maxSide = dpToPx(context, 200);
                                    RelativeLayout.LayoutParams trendsImgParams = (RelativeLayout.LayoutParams) helper.getView(R.id.ivReadImg).getLayoutParams();
                                    if (height >= width) {
                                        //竖图，则最大边为高，固定最大边，宽按比例收缩
                                        if (height >= maxSide) {
                                            trendsImgParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                                            trendsImgParams.height = maxSide;
                                        } else {
                                            trendsImgParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                                            trendsImgParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                        }
                                    } else {
                                        //横图，则最大边为宽，固定最大边，高按比例收缩
                                        if (width >= maxSide) {
                                            trendsImgParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                            trendsImgParams.width = maxSide;
                                        } else {
                                            trendsImgParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                                            trendsImgParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                        }
                                    }
                                    helper.getView(R.id.ivReadImg).setLayoutParams(trendsImgParams);
                                    ((NiceImageView) helper.getView(R.id.ivReadImg)).setImageBitmap(resource);

                                }
                            });
                }

                // Shown for every outgoing image whatever its img_type; the read markers below
                // toggle the same way as for text.
                helper.setGone(2131231122, true);
                //0未读1已读
                if (item.getReadstatus() == 0) {
                    helper.setGone(2131231222, true);
                    helper.setGone(R.id.ivReadImg12, false);
                } else {
                    helper.setGone(R.id.ivReadImg12, true);
                    helper.setGone(2131231222, false);
                }
            } else if (item.getMessagetype() == 2) {
                helper.setGone(R.id.ivVoice, true);
                ImageLoader2.loadOssImage(context, (NiceImageView) helper.getView(2131233203), "https://img.example/", UserPrefs.getAvatar(), ImageLoader2.SIZE_100, R.drawable.morentouxiang);
                RelativeLayout rlReadVoice = (RelativeLayout) helper.getView(R.id.rlReadVoice);
                // Voice bar width grows with duration; for example, with scale 2 a 5 second clip
                // gives 5 * 2 * 2 + 40 * 2 = 100 px, and the int cast drops any fraction. tvShich
                // then shows the seconds followed by a double quote, such as 5".
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlReadVoice.getLayoutParams();
                // 设置话音时长
                layoutParams.width = (int) (item.getShichang() * 2 * scale + 40 * scale);
                rlReadVoice.setLayoutParams(layoutParams);

                helper.setText(R.id.tvShich, item.getShichang() + "\"");

                //0未读1已读
                if (item.getReadstatus() == 0) {
                    helper.setGone(2131233205, true);
                    helper.setGone(R.id.ivReadImg2, false);
                } else {
                    helper.setGone(R.id.ivReadImg2, true);
                    helper.setGone(2131233205, false);
                }

            } else if (item.getMessagetype() == 5) {
                helper.setGone(R.id.ivKuaiDiRight, true);

            } else if (item.getMessagetype() == 3) {
                // Outgoing product link: picurl is a key loaded at SIZE_300 with the fixed host,
                // and the price gets a yuan sign in front.
                helper.setGone(2131231540, true);
                ChatTextModel.ChatBean.ProlinkBean prolink = item.getProlink();

                ImageLoader2.loadSizedImage(context, (NiceImageView) helper.getView(R.id.ivProIm), "https://img.example/", prolink.getPicurl(), ImageLoader2.SIZE_300);
                helper.setText(R.id.tvFP, prolink.getProductname());
                helper.setText(R.id.tvProPrice, "¥ " + prolink.getPrice());
                //0未读1已读
                if (item.getReadstatus() == 0) {
                    helper.setGone(R.id.ivReadImg23, true);
                    helper.setGone(R.id.ivReadImg24, false);
                } else {
                    helper.setGone(R.id.ivReadImg24, true);
                    helper.setGone(R.id.ivReadImg23, false);
                }

            } else if (item.getMessagetype() == 7) {    //优惠卷
                helper.setGone(R.id.flKuaiDiRight, true);
                // Outgoing coupon: the amount and the minimum order amount both go through
                // formatPrice, with the minimum shown as the spend needed before the coupon can be
                // used; ivKuaiDiYes marks a used coupon.
                ChatTextModel.ChatBean.CouponBean coupon = item.getCoupon();

                ImageLoader2.loadOssImage(context, (NiceImageView) helper.getView(R.id.ivProIm1), "https://img.example/", UserPrefs.getAvatar(), ImageLoader2.SIZE_100, R.drawable.morentouxiang);
                helper.setText(2131233056, AppUtils2.formatPrice(coupon.getPrice()));
                helper.setText(R.id.tvOnSits, "满 " + AppUtils2.formatPrice(coupon.getOrderamount()) + " 可用");

                if (coupon.isIsused()) {
                    helper.setGone(R.id.ivKuaiDiYes, true);
                } else {
                    helper.setGone(R.id.ivKuaiDiYes, false);
                }

            } else if (item.getMessagetype() == 8) {
                helper.setGone(2131231514, true);
                // Outgoing order summary: the count line reads as "N items, total ¥ X", and status
                // 0 shows the pending-confirmation label while any other status shows the
                // confirmed label.
                ChatTextModel.ChatBean.Msg msg = item.getMsg();
                ImageLoader2.loadOssImage(context, (NiceImageView) helper.getView(2131231218), "https://img.example/", UserPrefs.getAvatar(), ImageLoader2.SIZE_100, R.drawable.morentouxiang);
                ImageLoader2.loadOssImage(context, (NiceImageView) helper.getView(R.id.ivFH), "https://img.example/", msg.getPicurl(), ImageLoader2.SIZE_100, R.drawable.morentouxiang);
                helper.setText(R.id.tvBianHao, msg.getProductname());
                helper.setText(R.id.tvNum1, "共" + msg.getTotal() + "件商品，合计¥ " + AppUtils2.formatPrice(msg.getOrderamount()));
                helper.setText(R.id.tvLinkMan, msg.getRealname());
                helper.setText(R.id.tvPhone, msg.getMobile());
                helper.setText(R.id.tvAddress, msg.getAddress());
                if (msg.getStatus() == 0) {
                    helper.setText(R.id.tvOnSit, "待确认");
                } else {
                    helper.setText(R.id.tvOnSit, "已确认");
                }
            }


        } else {
            // Incoming messages use the left-side views, and their head views load userAvatar
            // instead of the current user's avatar.
            if (item.getMessagetype() == 0) {
                helper.setGone(R.id.ivLeft, true);
                // The same tag stripping as for outgoing text, but into tvMsg1; no read markers
                // are shown for incoming text.
                EmojiconTextView tvMsg = (EmojiconTextView) helper.getView(R.id.tvMsg1);
                setupAutoLink(tvMsg);
                String content = item.getMsgcontent();
                String replace = content.replaceAll("<p>", "");
                replace = replace.replaceAll("</p>", "");
                replace = replace.replaceAll("<br>", "\n");

                tvMsg.setText(replace);
                tvMsg.setMovementMethod(new io.github.rockerhieu.emojicon.autolink.LinkTouchMovementMethod());// 设置超链接可点击


            } else if (item.getMessagetype() == 2) {
                helper.setGone(R.id.ivVoice1, true);

                ImageLoader2.loadOssImage(context, (NiceImageView) helper.getView(2131233207), "https://img.example/", userAvatar, ImageLoader2.SIZE_100, R.drawable.morentouxiang);


                RelativeLayout rlReadVoice1 = (RelativeLayout) helper.getView(R.id.rlReadVoice1);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlReadVoice1.getLayoutParams();
                // 设置话音时长
                layoutParams.width = (int) (item.getShichang() * 2 * scale + 40 * scale);
                rlReadVoice1.setLayoutParams(layoutParams);

                helper.setText(R.id.tvShich1, item.getShichang() + "\"");

                //0未读1已读
                if (item.getReadstatus() == 0) {
                    // For incoming voice only the unread dot is toggled: it shows while readstatus
                    // is 0 and hides otherwise.
                    helper.setGone(R.id.ivReadVoice, true);
                } else {
                    helper.setGone(R.id.ivReadVoice, false);
                }

            } else if (item.getMessagetype() == 1) {  //图片
                // Incoming image: the key goes through UrlUtils.toOssUrl; the result is checked
                // against the tag of ivReadImg1, not ivReadImg, and sized by the same 200 dp rule,
                // with no progress overlay.
                helper.setGone(2131232338, true);

                com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions();
                requestOptions.diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
                com.bumptech.glide.Glide.with(context)
                        .asBitmap()
                        .load(UrlUtils.toOssUrl(item.getMsgcontent()))
                        .apply(requestOptions)
                        .into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> glideAnimation) {
                                if (helper.getView(R.id.ivReadImg1).getTag(R.id.ivReadImg1) != item) {
                                    return;
                                }

                                RelativeLayout.LayoutParams trendsImgParams = (RelativeLayout.LayoutParams) helper.getView(R.id.ivReadImg1).getLayoutParams();
                                int width = resource.getWidth();
                                int height = resource.getHeight();
                                int maxSide = dpToPx(context, 200);
                                if (height >= width) {
                                    //竖图，则最大边为高，固定最大边，宽按比例收缩
                                    if (height >= maxSide) {
                                        trendsImgParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                                        trendsImgParams.height = maxSide;
                                    } else {
                                        trendsImgParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                                        trendsImgParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                    }
                                } else {
                                    //横图，则最大边为宽，固定最大边，高按比例收缩
                                    if (width >= maxSide) {
                                        trendsImgParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                        trendsImgParams.width = maxSide;
                                    } else {
                                        trendsImgParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                                        trendsImgParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                    }
                                }
                                helper.getView(R.id.ivReadImg1).setLayoutParams(trendsImgParams);
                                ((NiceImageView) helper.getView(R.id.ivReadImg1)).setImageBitmap(resource);

                            }
                        });


            } else if (item.getMessagetype() == 5) {
                helper.setGone(R.id.ivKuaiDiRight1, true);

            } else if (item.getMessagetype() == 3) {
                // Incoming product link, the same as the outgoing one but with the left-side
                // views.
                helper.setGone(2131231545, true);
                ChatTextModel.ChatBean.ProlinkBean prolink = item.getProlink();

                ImageLoader2.loadSizedImage(context, (NiceImageView) helper.getView(2131231240), "https://img.example/", prolink.getPicurl(), ImageLoader2.SIZE_300);
                helper.setText(R.id.tvFP1, prolink.getProductname());
                helper.setText(R.id.tvProPrice1, "¥ " + prolink.getPrice());

            } else if (item.getMessagetype() == 7) {
                // Incoming coupon: the status label and check mark come from isIsused, and the
                // listener set near the top of convert calls receiveCoupon, which flips these same
                // two views on success.
                helper.setGone(R.id.flKuaiDiLeft, true);
                ChatTextModel.ChatBean.CouponBean coupon = item.getCoupon();

                ImageLoader2.loadOssImage(context, (NiceImageView) helper.getView(R.id.ivProIm3), "https://img.example/", userAvatar, ImageLoader2.SIZE_100, R.drawable.morentouxiang);

                helper.setText(R.id.tvPrice1, AppUtils2.formatPrice(coupon.getPrice()));
                helper.setText(R.id.tvOnSits1, "满 " + AppUtils2.formatPrice(coupon.getOrderamount()) + " 可用");
                if (coupon.isIsused()) {
                    helper.setGone(R.id.ivCouponYes, true);
                    helper.setText(R.id.tvChatCouponStatus, "已领取");
                } else {
                    helper.setGone(R.id.ivCouponYes, false);
                    helper.setText(R.id.tvChatCouponStatus, "领取");
                }

            } else if (item.getMessagetype() == 8) {
                // Incoming order summary: the confirm label, the confirm button and the confirmed
                // mark are all hidden first, then status 0 shows the label and button, while any
                // other status shows only the mark.
                helper.setGone(2131231552, true);
                ChatTextModel.ChatBean.Msg msg = item.getMsg();
                ImageLoader2.loadOssImage(context, (NiceImageView) helper.getView(R.id.ivProIm4), "https://img.example/", userAvatar, ImageLoader2.SIZE_100, R.drawable.morentouxiang);
                ImageLoader2.loadOssImage(context, (NiceImageView) helper.getView(R.id.ivFH1), "https://img.example/", msg.getPicurl(), ImageLoader2.SIZE_100, R.drawable.morentouxiang);
                helper.setText(R.id.tvBianHao1, msg.getProductname());
                helper.setText(R.id.tvNum2, "共" + msg.getTotal() + "件商品，合计¥ " + AppUtils2.formatPrice(msg.getOrderamount()));
                helper.setText(R.id.tvLinkMan1, msg.getRealname());
                helper.setText(R.id.tvPhone1, msg.getMobile());
                helper.setText(R.id.tvAddress1, msg.getAddress());
                helper.setGone(R.id.ivKuaiDiYes2, false);
                helper.setGone(R.id.tvOnSit9, false);
                helper.setGone(R.id.ivOnSit, false);
                // The listener is replaced on each bind, and helper.getPosition() is read at click
                // time, so the position matches the holder's place at the moment of the tap.
                helper.getView(R.id.ivOnSit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String msgNo = item.getMsgNo();
                        confirmOrder(msgNo, helper.getPosition());
                    }
                });

                if (msg.getStatus() == 0) {
                    helper.setGone(R.id.tvOnSit9, true);
                    helper.setGone(R.id.ivOnSit, true);
                } else {
                    helper.setGone(R.id.ivKuaiDiYes2, true);
                }
            }
        }

    }


    /**
     * 领取优惠卷
     *
     * @param couponId
     * @param adapter
     */
    public void claimCoupon(String couponId, final int position, final ChatCouponAdapter adapter) {
        // Posts the user id and coupon id. onError does nothing, so a failed request leaves the UI
        // as it was; on any parsed reply errmsg is toasted whatever the code. A reply that is not
        // valid JSON only prints the stack trace.
        OkHttpUtils.post().url(ApiUrls.CLAIM_COUPON)
                .addParams("userid", UserPrefs.getUserId())
                .addParams("CouponId", couponId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            ToastUtils2.show(context, jsonObject.getString("errmsg"));
                            // On success, sets the count on the coupon at the position captured
                            // when the request started, then redraws the inner list.
                            if (jsonObject.getInt("code") == 0) {
                                adapter.getData().get(position).setCount(1);
                                adapter.notifyDataSetChanged();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Posts the message number only. On code 0 the check mark and label change right away, and the
     * model's coupon is marked used so a later rebind draws the same state. The views passed in
     * are the ones the holder had when tapped.
     */
    private void receiveCoupon(final ChatTextModel.ChatBean data, final ImageView ivCouponYes, final TextView tvChatCouponStatus) {
        OkHttpUtils.post().url(ApiUrls.RECEIVE_COUPON)
                .addParams("msgno", data.getMsgNo())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);

                            ToastUtils2.show(context, jsonObject.getString("errmsg"));
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                ivCouponYes.setVisibility(View.VISIBLE);
                                tvChatCouponStatus.setText("已领取");
                                data.getCoupon().setIsused(true);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Pure mapping from order codes to a Chinese status label. For status 1, a deal status of "0"
     * with pay status "2" gives the awaiting-share label when sharing is open and no shares exist,
     * for example (1, "2", "0", true, 0), and otherwise the buyer-paid label; "1" with "2" gives
     * shipped, "0" with "0" gives awaiting payment, and other pairs give in-progress. Status 2
     * gives completed, 3 gives closed, and any other status returns the empty string. With status
     * 1, orderDealStatus must not be null, since equals is called on it.
     */
    public static String getOrderStatusText(int orderStatus,String orderPayStatus,String orderDealStatus,boolean isOpenShare, int haveShareNum ){
        String orderStatusText="";
        if (orderStatus==1){
            if (orderDealStatus.equals("0") && orderPayStatus.equals("2")) {
                if (isOpenShare&&haveShareNum==0){
                    orderStatusText = "待分享";
                }else {
                    orderStatusText = "买家已付款";
                }
            } else if (orderDealStatus.equals("1") && orderPayStatus.equals("2")) {
                orderStatusText = "卖家已发货";
            } else if (orderDealStatus.equals("0") && orderPayStatus.equals("0")) {
                orderStatusText = "等待买家付款";
            } else{
                orderStatusText = "进行中";
            }
        }else if (orderStatus==2){
            orderStatusText = "交易成功";
        }else if (orderStatus==3){
            orderStatusText = "交易关闭";
        }
        return orderStatusText;
    }

    /**
     * On code 0 the message's Msg status becomes 1 and notifyItemChanged rebinds that row, so
     * convert takes the non-zero path and shows only the confirmed mark. The position comes from
     * the click and is used unchanged when the reply arrives.
     */
    private void confirmOrder(String msgNo, final int postion) {
        OkHttpUtils.post().url(ApiUrls.CONFIRM_ORDER).addParams("msgno", msgNo).build().
                execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            ToastUtils2.show(context, jsonObject.getString("errmsg"));
                            int code = jsonObject.getInt("code");
                            if (code == 0) {
                                getData().get(postion).getMsg().setStatus(1);
                                notifyItemChanged(postion);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Asks for both contact permissions at once; a true result runs the duplicate check and
     * insert, and false shows a denied toast. onError and onComplete do nothing.
     */
    public void addContactWithPermission(final String name, final String phone) {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions((Activity) context);
        }

        rxPermissions
                .request(Manifest.permission.READ_CONTACTS,Manifest.permission.WRITE_CONTACTS)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            addContactIfAbsent(name, phone);
                        } else {
                            ToastUtils.show("获取联系人权限被拒绝");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * Looks up the number through the phones filter path and reads HAS_PHONE_NUMBER from the first
     * match. It saves when there is no match or when that column is empty or "0", and otherwise
     * toasts that the number already exists. The number is appended to the path as given.
     */
    public void addContactIfAbsent(String name, String phone) {
        android.net.Uri checkUri = android.net.Uri.parse("content://com.android.contacts/data/phones/filter/"
                + phone);

        Cursor cursor = context.getContentResolver().query(checkUri, new String[]{
                ContactsContract.Contacts.HAS_PHONE_NUMBER}, null, null, null);

        if (cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                String hasPhoneNumber = cursor.getString(0);
                if (TextUtils.isEmpty(hasPhoneNumber)) {
                    saveContact(name, phone);
                } else if ("0".equals(hasPhoneNumber)) {
                    saveContact(name, phone);
                } else {
                    ToastUtils.show("该电话号码已存在!");
                }
            }
        } else {
            saveContact(name, phone);
        }
        cursor.close();

    }

    /**
     * An empty name falls back to the number itself, which is always the case from the link
     * dialog, since it passes "". The raw contact is inserted first, with empty values, only to
     * obtain the id that the name row and the mobile phone row must reference. values is cleared
     * between inserts so keys from one row do not carry into the next.
     */
    private void saveContact(String name, String phone) {
        if (TextUtils.isEmpty(name)) {
            name = phone;
        }
        ContentValues values = new ContentValues();
        Uri rawContactUri = context.getContentResolver().insert(ContactsContract.RawContacts.CONTENT_URI, values);
        long rawContactId = ContentUris.parseId(rawContactUri);
        values.clear();
        values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
        values.put(ContactsContract.
                Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
        values.put(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, name);
        context.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
        values.clear();
        values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
        values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.
                CONTENT_ITEM_TYPE);
        values.put(ContactsContract.CommonDataKinds.Phone.NUMBER, phone);
        values.put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.
                CommonDataKinds.Phone.
                TYPE_MOBILE);
        context.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
        ToastUtils.show("保存成功!");
    }

    /**
     * All three link kinds are drawn in the blue color. URL taps open the in-app web view with the
     * text converted by toHttpsUrl, while phone and email taps open the choice dialog. convert
     * calls this on every bind of a text message, so the modes and listener are set again each
     * time.
     */
    public void setupAutoLink(EmojiconTextView emojicon_text_view) {
        emojicon_text_view.addAutoLinkMode(AutoLinkMode.MODE_PHONE, AutoLinkMode.MODE_URL, AutoLinkMode.MODE_EMAIL);
        emojicon_text_view.setEmailModeColor(ContextCompat.getColor(context, R.color.blue));
        emojicon_text_view.setUrlModeColor(ContextCompat.getColor(context, R.color.blue));
        emojicon_text_view.setPhoneModeColor(ContextCompat.getColor(context, R.color.blue));
        emojicon_text_view.setAutoLinkOnClickListener(new io.github.rockerhieu.emojicon.autolink.AutoLinkOnClickListener() {
            @Override
            public void onAutoLinkTextClick(final AutoLinkMode mode, final String text) {
                switch (mode) {
                    case MODE_URL:
                        context.startActivity(new Intent(context,
                                AboutUsWebViewActivity.class).putExtra("url", UrlUtils.toHttpsUrl(text)));

                        break;
                    case MODE_PHONE:
                        showLinkDialog(mode, text);
                        break;
                    case MODE_EMAIL:
                        showLinkDialog(mode, text);
                        break;
                }
            }
        });
    }

    /**
     * One dialog layout serves both link kinds: the first row copies the text; the add-contact row
     * and its divider show only for phone numbers; and the last row is labelled and acts as
     * send-mail for email or call for phone. Every action dismisses the dialog.
     */
    private void showLinkDialog(final AutoLinkMode mode, final String text) {
        Logger.logInfo("AutoLinkMode", "AutoLinkMode:" + mode);
        CustomDialog.Builder customBuilder = new CustomDialog.Builder(context)
                .view(R.layout.dialog_sex)
                .heightpx(-2)
                .widthdp(-1)
                .cancelTouchout(true);
        final CustomDialog dialog = new CustomDialog(customBuilder, R.style.Dialog);
        dialog.show();
        TextView tvSex1 = (TextView) dialog.findViewById(R.id.tvSex1);
        tvSex1.setText("复制 " + text);
        tvSex1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardUtils.copyToClipboard(context, text);
                ToastUtils.show("复制成功");
                dialog.dismiss();
            }
        });

        TextView tvAdd = (TextView) dialog.findViewById(R.id.tvAdd);
        View dialog_ling = dialog.findViewById(R.id.dialog_ling);
        if (mode.equals(AutoLinkMode.MODE_EMAIL)) {
            tvAdd.setVisibility(View.GONE);
            dialog_ling.setVisibility(View.GONE);
        } else {
            tvAdd.setVisibility(View.VISIBLE);
            dialog_ling.setVisibility(View.VISIBLE);
            tvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String name = "";
                    // An empty name is passed on purpose, so saveContact stores the number itself
                    // as the contact's given name.
                    addContactWithPermission(name, text);
                    dialog.dismiss();
                }
            });
        }
        TextView tvSex2 = (TextView) dialog.findViewById(R.id.tvSex2);
        if (mode.equals(AutoLinkMode.MODE_EMAIL)) {
            tvSex2.setText("发送邮件");
        } else {
            tvSex2.setText("呼叫");
        }
        tvSex2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mode.equals(AutoLinkMode.MODE_EMAIL)) {
                    sendEmail(text);
                } else if (mode.equals(AutoLinkMode.MODE_PHONE)) {
                    dialPhone(text);
                }
                dialog.dismiss();
            }
        });
    }

    /**
     * ACTION_SENDTO with a mailto: URI limits the chooser to email apps, and the subject and body
     * start empty.
     */
    private void sendEmail(String email) {
        Intent data = new Intent(Intent.ACTION_SENDTO);
        data.setData(Uri.parse("mailto:" + email));
        data.putExtra(Intent.EXTRA_SUBJECT, "");
        data.putExtra(Intent.EXTRA_TEXT, "");
        context.startActivity(data);
    }


    /**
     * Implemented by the host screen; each callback receives the whole list shown in the tapped
     * row together with the tapped index, one callback for the topic strip and one for the answer
     * list.
     */
    public interface HelpClickListener {
        void onHelpItemClick(List<ChatHelpBean> data, int position);

        void onHelpListItemClick(List<ChatHelpBean.ListBean> list, int position);
    }

    /**
     * The click handlers read the field when a tap happens, so a listener set after rows were
     * bound still receives their taps.
     */
    public void setHelpListener(HelpClickListener listener) {
        this.helpListener = listener;
    }
}
