/*
 * Lists the current user's items waiting for a first comment and those waiting for a follow-up
 * comment, in two RecyclerViews with separate adapters. initData2 asks CommentPresenter for both
 * lists, keyed by the stored user id turned into a String. The reply is handled by
 * showWaitComments, which shows or hides each list's container. Tapping a row's comment button
 * packs that row into a one-element list of order items and opens AppraiseActivity, and the two
 * buttons open other screens. Each navigation path calls onBackPressed right after starting its
 * target, and onDestroy unsubscribes the presenter.
 */
package com.lorvenor.chapifa.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvenor.chapifa.MainActivity;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.view.CommentView;
import com.lorvenor.chapifa.base.BaseActivity;
import com.lorvenor.chapifa.base.BaseResponse;
import com.lorvenor.chapifa.bean.BaseBean;
import com.lorvenor.chapifa.bean.CommentDetailsBean;
import com.lorvenor.chapifa.bean.CommitItemBean;
import com.lorvenor.chapifa.bean.CommodityModel;
import com.lorvenor.chapifa.bean.OrderDarelisDataModel;
import com.lorvenor.chapifa.bean.WaitCommnetBean;
import com.lorvenor.chapifa.common.adapter.WaitCommentAdapter;
import com.lorvenor.chapifa.common.adapter.WaitMoreCommentAdapter;
import com.lorvenor.chapifa.common.utils.PreferenceUtils;
import com.lorvenor.chapifa.presenter.CommentPresenter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Wait2CommentActivity extends BaseActivity implements View.OnClickListener, CommentView {

    /**
     * Created in initData2 and released in onDestroy.
     */
    private CommentPresenter presenter;

    private QMUILinearLayout waitCommentLayout;
    private QMUILinearLayout waitMoreCommentLayout;
    private WaitCommentAdapter waitCommentAdapter;
    /**
     * These wrapper views are what showWaitComments shows or hides; the QMUI layouts inside them
     * are only given rounded corners.
     */
    private LinearLayout waitCommentContainer;
    private LinearLayout waitMoreCommentContainer;
    private WaitMoreCommentAdapter waitMoreCommentAdapter;

    /**
     * Builds a plain launch intent with no extras, because the lists are looked up by the stored
     * user id.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, Wait2CommentActivity.class);
        return intent;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.activity_wait_to_comment;
    }

    @Override
    protected int getMainViewId() {
        return 0;
    }

    @Override
    protected String getTitle2() {
        return "";
    }

    @Override
    protected int getBackgroundRes() {
        return R.drawable.bg_me;
    }

    @Override
    protected boolean isDividerVisible() {
        return false;
    }

    @Override
    protected void initData2(Bundle savedInstanceState) {
        presenter = new CommentPresenter(this);
        // Concatenating with "" turns the numeric user id into a String, e.g. 42 becomes "42"; the
        // result is delivered to showWaitComments.
        presenter.loadWaitComments( "" + PreferenceUtils.getUserId() );

        QMUIRoundButton btnLeft = (QMUIRoundButton) findViewById(R.id.btn_wt_left);
        btnLeft.setChangeAlphaWhenPress(true);
        QMUIRoundButton btnRight = (QMUIRoundButton) findViewById(R.id.btn_wt_right);
        btnRight.setChangeAlphaWhenPress(true);
        // Both buttons share this activity's onClick, which tells them apart by view id.
        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);

        //待评价列表
        waitCommentLayout = (QMUILinearLayout)findViewById(R.id.waiting_comment_layout);
        waitCommentContainer = (LinearLayout)findViewById(R.id.root_wait);
        //恢复圆角
        waitCommentLayout.setRadius(QMUIDisplayHelper.dp2px(this, 10));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.wating_comment_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);
        waitCommentAdapter = new WaitCommentAdapter(this);
        recyclerView.setAdapter(waitCommentAdapter);
        // Only a tap on the comment button inside a row does anything; any other child click fails
        // the id check and is ignored.
        waitCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId()==R.id.pingjia_btn_item_wait_comment){
                    // position indexes the adapter's current data, which showWaitComments replaces
                    // with the latest waitcomments list.
                    WaitCommnetBean.WaitcommentsBean beans=waitCommentAdapter.getData().get(position);
                   int commentid= beans.getCommentid();
                   int itemid=beans.getItem_id();
                    // AppraiseActivity receives the item as a Serializable list of OrderItemsBean,
                    // the same shape order details use, so this builds a list with exactly one
                    // entry.
                    List<OrderDarelisDataModel.DataBean.OrderItemsBean> listsss=new ArrayList<>();
                    OrderDarelisDataModel.DataBean.OrderItemsBean itemsBean=new OrderDarelisDataModel.DataBean.OrderItemsBean();
                    String product_img=beans.getProduct_img();
                    String productname=beans.getProductname();
                  //内部类生成对象
                    OrderDarelisDataModel.DataBean.OrderItemsBean.ItemBean itemBean=new OrderDarelisDataModel.DataBean.OrderItemsBean.ItemBean();
                    //内部类生成对象
                    OrderDarelisDataModel.DataBean.OrderItemsBean.Comment comment=new OrderDarelisDataModel.DataBean.OrderItemsBean.Comment();
                    itemBean.setProduct_img(product_img);
                    itemBean.setCommentid(commentid);
                    itemBean.setItem_id(itemid);
                    itemBean.setProductname(productname);
                    // A first comment has no earlier text or pictures, so every comment field
                    // starts as an empty string rather than null.
                    comment.setContent_sec("");
                    comment.setContent_goods("");
                    comment.setContent_sec_pic("");
                    comment.setPic("");

                    itemsBean.setComment(comment);
                    itemsBean.setItem(itemBean);
                    listsss.add(itemsBean);
                    Intent intent = new Intent(Wait2CommentActivity.this, AppraiseActivity.class);
                    // commentid and itemid are put as Strings, not ints, e.g. commentid 7 becomes
                    // "7", so they have to be read back as String extras.
                    intent.putExtra("commentid",""+commentid);
                    intent.putExtra("imgurl",""+beans.getProduct_img());
                    intent.putExtra("itemid",""+itemid);
                    intent.putExtra("shopname",beans.getShopname());
                    // The cast works because ArrayList is Serializable, and the beans inside must
                    // be serializable as well when the intent is parceled.
                    intent.putExtra("item",(Serializable) listsss);
                    startActivity(intent);
                    // onBackPressed is called right after starting the editor, so under Activity's
                    // default back handling this list closes and is not returned to.
                    onBackPressed();
                }
            }
        });

        //待追评
        waitMoreCommentLayout = (QMUILinearLayout)findViewById(R.id.waiting_more_comment_layout);
        waitMoreCommentContainer = (LinearLayout)findViewById(R.id.root_more);
        //恢复圆角
        waitMoreCommentLayout.setRadius(QMUIDisplayHelper.dp2px(this, 10));
        RecyclerView recyclerViews = (RecyclerView) findViewById(R.id.wating_more_comment_rv);
        recyclerViews.setLayoutManager(new LinearLayoutManager(this));
        recyclerViews.setHasFixedSize(true);
        waitMoreCommentAdapter = new WaitMoreCommentAdapter(this);
        recyclerViews.setAdapter(waitMoreCommentAdapter);
        // This second list checks the same button id as the first one, so a tap only registers if
        // its row's button carries that id.
        waitMoreCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId()==R.id.pingjia_btn_item_wait_comment){
                    WaitCommnetBean.WaitmorecommentsBean beans=waitMoreCommentAdapter.getData().get(position);
                    int commentid= beans.getCommentid();
                    int itemid=beans.getItem_id();
                    List<OrderDarelisDataModel.DataBean.OrderItemsBean> listsss=new ArrayList<>();
                    OrderDarelisDataModel.DataBean.OrderItemsBean itemsBean=new OrderDarelisDataModel.DataBean.OrderItemsBean();

                    String product_img=beans.getProduct_img();
                    String productname=beans.getProductname();
                    String content_sec=beans.getContent_sec();

                    //内部类生成对象
                    OrderDarelisDataModel.DataBean.OrderItemsBean.ItemBean itemBean=new OrderDarelisDataModel.DataBean.OrderItemsBean.ItemBean();
                    //内部类生成对象
                    OrderDarelisDataModel.DataBean.OrderItemsBean.Comment comment=new OrderDarelisDataModel.DataBean.OrderItemsBean.Comment();
                    itemBean.setProduct_img(product_img);
                    itemBean.setCommentid(commentid);
                    itemBean.setItem_id(itemid);
                    itemBean.setProductname(productname);
                    // Unlike the first list, the row's content_sec is copied into the comment; the
                    // other comment fields still start empty.
                    comment.setContent_sec(content_sec);
                    comment.setContent_goods("");
                    comment.setContent_sec_pic("");
                    comment.setPic("");
                    itemsBean.setComment(comment);
                    itemsBean.setItem(itemBean);
                    listsss.add(itemsBean);
                    Intent intent = new Intent(Wait2CommentActivity.this, AppraiseActivity.class);
                    intent.putExtra("commentid",""+commentid);
                    intent.putExtra("imgurl",""+beans.getProduct_img());
                    intent.putExtra("itemid",""+itemid);
                    intent.putExtra("shopname",beans.getShopname());
                    intent.putExtra("item",(Serializable) listsss);
                    // The int extra "type" = 1 is added only on this path; the first-comment
                    // intent carries no type extra.
                    intent.putExtra("type",1);
                    startActivity(intent);
                    onBackPressed();

                }
            }
        });
    }

    /**
     * Left empty, like every CommentView callback in this activity except showWaitComments.
     */
    @Override
    public void showCommodity(CommodityModel commodity) {
        
    }

    @Override
    public void showCommitItem(CommitItemBean bean) {
    }

    @Override
    public void showWaitComments(WaitCommnetBean waitCommnetBean) {
        // A null bean returns early and leaves both containers and adapters as they were.
        if(waitCommnetBean == null){
            return;
        }
        List<WaitCommnetBean.WaitcommentsBean> waitcomments = waitCommnetBean.getWaitcomments();
        // Each list is judged on its own. A null or empty list hides its container without
        // clearing the adapter, and a non-empty list shows it and replaces the adapter data. For
        // example, 3 pending rows and 0 follow-up rows show only the first section.
        if (waitcomments != null && waitcomments.size() > 0) {
            waitCommentContainer.setVisibility(View.VISIBLE);
            waitCommentAdapter.setNewData(waitcomments);
        }else{
            waitCommentContainer.setVisibility(View.GONE);
        }

        List<WaitCommnetBean.WaitmorecommentsBean> waitmorecomments = waitCommnetBean.getWaitmorecomments();
        if (waitmorecomments != null && waitmorecomments.size() > 0) {
            waitMoreCommentContainer.setVisibility(View.VISIBLE);
            waitMoreCommentAdapter.setNewData(waitmorecomments);
        }else{
            waitMoreCommentContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void showCommentDetails(List<CommentDetailsBean> list) {

    }

    @Override
    public void onCommentActionResult(BaseResponse<BaseBean> response) {

    }

    @Override
    public void onCommentSubmitResult(BaseResponse<BaseBean> response) {

    }

    @Override
    public void onCommentDeleteResult(BaseResponse<BaseBean> response) {

    }

    @Override
    public void onCommentReplyResult(BaseResponse<BaseBean> response) {

    }

    @Override
    public void onCommentLikeResult(BaseResponse<BaseBean> response) {

    }

    @Override
    public void onCommentExtraResult(BaseResponse<BaseBean> response) {

    }

    @Override
    public void onClick(View v) {
        // Ids other than the two buttons match no case and do nothing.
        switch (v.getId()) {
            case R.id.btn_wt_left:
                Intent intentttt = new Intent(this, MainActivity.class);
                intentttt.putExtra("type", 1);
                startActivity(intentttt);
                onBackPressed();
                break;
            case R.id.btn_wt_right:
                startActivity(new Intent(Wait2CommentActivity.this, MyCommodotyActivity.class));
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers destruction before initData2 assigned the presenter.
        if (presenter != null) {
            presenter.unsubscribe();
        }
    }

}
