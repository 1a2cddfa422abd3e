/*
 * Shows one shop review passed in through the "goods" intent extra and lets the merchant post a
 * reply to it. initData2 reads the review and fills the header views, maps the star value to a
 * rating label, builds two image grids (the review's pictures and its follow-up pictures), and
 * sets up the reply box with a length cap and a live counter. One clickable view opens the product
 * detail screen; the other sends the trimmed reply through ShopCommentPresenter. That presenter
 * answers through showCommentError, which toasts, broadcasts a refresh event and closes the
 * screen. onDestroy unsubscribes the presenter.
 */
package com.lorvenor.chapifa.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.bean.MessageEvent;
import com.lorvenor.chapifa.bean.ShopCommnetBean;
import com.lorvenor.chapifa.common.adapter.CommentImgItemAdapter;
import com.lorvenor.chapifa.common.utils.ImageLoader3;
import com.lorvenor.chapifa.common.utils.Logger;
import com.lorvenor.chapifa.common.utils.PreferenceUtils;
import com.lorvenor.chapifa.common.utils.ToastUtils;
import com.lorvenor.chapifa.image.Constants;
import com.lorvenor.chapifa.image.UrlUtils;
import com.lorvenor.chapifa.presenter.ShopCommentPresenter;
import com.lorvenor.chapifa.view.ShopCommentView;
import com.lorvenor.chapifa.home.PicturePreviewActivity;
import com.lorvenor.chapifa.home.ProductdetailsActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShopMerchantReplyActivity extends BaseActivity implements ShopCommentView, View.OnClickListener {
    private EditText replyEdit;
    private TextView wordCountView;


    /**
     * The returned intent carries no "goods" extra, so the caller must add a
     * ShopCommnetBean.ListBean under that key before starting the screen.
     */
    public static Intent newIntent(Context context){
        return new Intent(context,ShopMerchantReplyActivity.class);
    }
    private ShopCommentPresenter replyPresenter;
    private ShopCommnetBean.ListBean comment;
    /**
     * Used both as the LengthFilter cap and as the counter's denominator, so changing it updates
     * both.
     */
    private int maxLength=500;
    @Override
    protected void initData2(Bundle savedInstanceState) {
        // Precondition: the extra must be present, because the next line already calls toString on
        // it.
        comment= (ShopCommnetBean.ListBean) getIntent().getSerializableExtra("goods");
        Logger.logLongMessage("评价回复","goods:"+comment.toString());
        replyPresenter=new ShopCommentPresenter(this);
        ImageView reply_review_img=findViewById(2131231308);
        ImageView shop_icon=findViewById(2131231336);
        TextView tv_call_phone=findViewById(2131232817);
        TextView tv_order_time=findViewById(2131232977);
        TextView tv_name=findViewById(2131232986);
        TextView tv_product_price=findViewById(2131232867);
        TextView tv_nickname=findViewById(2131232656);
        TextView tvStar=findViewById(2131232947);
        wordCountView=findViewById(2131232661);
        // A null or empty nickname is shown as an empty string.
        tv_call_phone.setText(TextUtils.isEmpty(comment.getNickname())?"":comment.getNickname());
        tv_order_time.setText(comment.getAddtime());
        tv_name.setText(comment.getProduct_name());
        tv_product_price.setText("￥"+comment.getShop_price());
        tv_nickname.setText(comment.getContent_goods());
        String headurl=comment.getHead_url();
        // The head image is loaded only when a URL exists; otherwise the view keeps its layout
        // content.
        if(!TextUtils.isEmpty(headurl)){
            ImageLoader3.loadImageWithPlaceholder(this,UrlUtils.toOssUrl(headurl),reply_review_img,2131166384);
        }
        String picurl=comment.getPicurl();
        if(!TextUtils.isEmpty(picurl)){
            // After the OSS conversion, Constants.IMAGE_200_URL is appended to the picture URL.
            ImageLoader3.loadImageWithPlaceholder(this, UrlUtils.toOssUrl(picurl)+Constants.IMAGE_200_URL,shop_icon, 2131166349);
        }
        // Exactly 3 gets the middle label, anything above 3 gets the good label, and anything
        // below 3, including 0, gets the bad label; for example, 5 is good and 2 is bad.
        int star=comment.getStar_intro();
        if(star==3){
            tvStar.setText("中评");
        }else if(star>3){
            tvStar.setText("好评");
        }else {
            tvStar.setText("差评");
        }

        replyEdit=findViewById(2131231044);
        replyEdit.setMaxEms(maxLength);
        // LengthFilter also cuts pasted text, so the reply can never go past maxLength characters.
        replyEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        replyEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the editor's full text rather than the changed span, so the counter shows
                // the total, for example "12/500".
                String content=replyEdit.getText().toString();
                wordCountView.setText(content.length()+"/"+maxLength);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        TextView tv_content_c=findViewById(2131232575);
        TextView supplychain_evaluation_tv_desc=findViewById(2131232377);
        //使用RecyclerView显示图片列表
        RecyclerView commentRecyclerView = findViewById(2131232160);
        RecyclerView commentRecyclerView2 = findViewById(2131232163);
        List<String> imgArr=comment.getPic_list();
        // A null or empty picture list hides the first grid completely.
        if(imgArr!=null&&imgArr.size()!=0){
            // Final so the click listener can pass it to the preview; each entry holds the
            // OSS-converted URL.
            final List<LocalMedia> previewList = new ArrayList<>();
            LocalMedia localMedia;
            for (int i = 0; i < imgArr.size(); i++) {
                String url= imgArr.get(i);

                localMedia = new LocalMedia();
                localMedia.setPath(UrlUtils.toOssUrl(url));
                previewList.add(localMedia);

            }
            commentRecyclerView.setVisibility(View.VISIBLE);
            commentRecyclerView.setHasFixedSize(true);

            // Column count follows the image count: 1 image gives 1 column, 2 give 2, and 3 or
            // more give 3. Five images, for example, lay out as rows of 3 and 2.
            if (imgArr.size() >= 3) {
                commentRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            } else if (imgArr.size() == 1) {
                commentRecyclerView.setLayoutManager(new GridLayoutManager(this, 1));
            } else {
                commentRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
            }
            CommentImgItemAdapter adapter=new CommentImgItemAdapter(2131362500,previewList,this);
            adapter.updateItemSize();
            commentRecyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(ShopMerchantReplyActivity.this, PicturePreviewActivity.class);
                    // The full list and the tapped position are both sent, so the preview opens on
                    // the tapped image.
                    intent.putExtra("previewSelectList", (Serializable) previewList);
                    intent.putExtra("position", position);
                    startActivity(intent);
                }
            });

        }else {
            commentRecyclerView.setVisibility(View.GONE);
        }
        String content_sec=comment.getContent_sec();
        // The follow-up label and its text are hidden or shown together, depending on whether
        // content_sec is empty.
        if(TextUtils.isEmpty(content_sec)){
            tv_content_c.setVisibility(View.GONE);
            supplychain_evaluation_tv_desc.setVisibility(View.GONE);
        }else {
            tv_content_c.setVisibility(View.VISIBLE);
            supplychain_evaluation_tv_desc.setVisibility(View.VISIBLE);
            supplychain_evaluation_tv_desc.setText(content_sec);
        }
        List<String> content_sec_pic=comment.getContent_sec_pic();
        // Uses the same column rules as the first grid. It builds its own preview list, so tapping
        // here previews only the follow-up images.
        if(content_sec_pic!=null&&content_sec_pic.size()!=0){
            commentRecyclerView2.setVisibility(View.VISIBLE);
            commentRecyclerView2.setHasFixedSize(true);

            if (content_sec_pic.size() >= 3) {
                commentRecyclerView2.setLayoutManager(new GridLayoutManager(this, 3));
            } else if (content_sec_pic.size() == 1) {
                commentRecyclerView2.setLayoutManager(new GridLayoutManager(this, 1));
            } else {
                commentRecyclerView2.setLayoutManager(new GridLayoutManager(this, 2));
            }
            final List<LocalMedia> previewList = new ArrayList<>();
            LocalMedia localMedia;
            for (int i = 0; i < content_sec_pic.size(); i++) {
                String url= content_sec_pic.get(i);
                localMedia = new LocalMedia();
                localMedia.setPath(UrlUtils.toOssUrl(url));
                previewList.add(localMedia);
            }
            CommentImgItemAdapter  adapter=new CommentImgItemAdapter(2131362500,previewList,this);
            adapter.updateItemSize();
            commentRecyclerView2.setAdapter(adapter);
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(ShopMerchantReplyActivity.this, PicturePreviewActivity.class);
                    intent.putExtra("previewSelectList", (Serializable) previewList);
                    intent.putExtra("position", position);
                    startActivity(intent);
                }
            });
        }else {
            commentRecyclerView2.setVisibility(View.GONE);
        }

        // Both clicks are handled in onClick, switched on the view id.
        findViewById(2131231678).setOnClickListener(this);
        findViewById(2131230901).setOnClickListener(this);
    }


    @Override
    public void showCommentError(String msg) {
        ToastUtils.showToast(msg);
        EventBus.getDefault().post(new MessageEvent("refresh_shop_comment"));
        onBackPressed();
    }

    /**
     * Left empty because this screen never loads comment lists.
     */
    @Override
    public void showShopComments(ShopCommnetBean bean) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case 2131231678:
                Intent intent=new Intent(this, ProductdetailsActivity.class);
                intent.putExtra("id",comment.getProduct_id());
                startActivity(intent);
                break;
            case 2131230901:
                // The text is trimmed first, so a whitespace-only reply is rejected with a toast
                // and nothing is sent.
                String content=replyEdit.getText().toString().trim();
                if(TextUtils.isEmpty(content)){
                    ToastUtils.showToast("请输入回复内容");
                    return;
                }
                // The comment id and the shop id from PreferenceUtils are turned into strings by
                // concatenation.
                replyPresenter.replyComment(comment.getId()+"", PreferenceUtils.getShopId()+"",content);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null-checked because the presenter is only created in initData2.
        if(replyPresenter!=null){
            replyPresenter.unsubscribe();
        }
    }

    @Override
    protected int getLayoutRes() {
        return 2131361984;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected int getBackgroundRes() {
        return 2131166989;
    }

    @Override
    protected String getTitle2() {
        return "评价回复";
    }

}
