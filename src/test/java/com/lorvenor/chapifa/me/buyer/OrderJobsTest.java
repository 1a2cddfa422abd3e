package com.lorvenor.chapifa.me.buyer;

import static com.lorvenor.chapifa.AppDriver.*;
import static com.lorvenor.chapifa.me.buyer.BuyerSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import backend.Store;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.me.OrderActivity;
import com.lorvenor.chapifa.me.OrderDetailsActivity;
import com.lorvenor.chapifa.me.PayActivity;
import com.lorvenor.chapifa.me.PayResultActivity;
import com.lorvenor.chapifa.me.LogisticsActivity;
import com.lorvenor.chapifa.me.AppraiseActivity;
import com.lorvenor.chapifa.me.RefundActivity;
import com.lorvenor.chapifa.me.USerSaleDetailsActivity;
import com.lorvenor.chapifa.me.FeedBackProductActivity;
import android.support.v7.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The buyer's order jobs from the Me tab: orders and detail, logistics, reviews, after-sale, product feedback, payment. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OrderJobsTest {
    private static final String LONGJING = "明前西湖龙井 特级 250g", CUPS = "白瓷品茗杯 6只装", TEAPOT = "宜兴原矿紫砂壶 200ml";

    @Before
    public void fresh() {
        freshServer();
    }

    /** Job 25: all orders lists two orders with their states; the detail of one; cancel the unpaid one, then delete it. */
    @Test
    public void myOrdersDetailCancelDelete() throws Exception {
        String unpaid = placeOrder(LONGJING, CUPS);
        String paid = placeOrder(TEAPOT);
        server().markPaid(paid);
        Activity main = buyerOnMeTab();
        Activity orders = tapAndFollow(main, meView(main), "全部订单");
        assertTrue(orders instanceof OrderActivity);
        View page = currentPage(orders);
        assertNotNull(findText(page, "等待买家付款"));
        assertNotNull(findText(page, "买家已付款"));
        assertNotNull(findText(page, CUPS));

        Activity detail = tapAndFollow(orders, page, TEAPOT);
        assertTrue(detail instanceof OrderDetailsActivity);
        assertNotNull(findText(detail.getWindow().getDecorView(), order(paid).s("ordersn")));

        click(tapTarget(page, "取消订单"));
        click(tapTarget(dialogView(), "是"));
        assertEquals("0", order(unpaid).s("pay_status"));
        assertNotNull(findText(page, "交易关闭"));
        click(tapTarget(page, "删除订单"));
        click(tapTarget(dialogView(), "是"));
        assertTrue(order(unpaid).b("_deleted"));
        aSecondLater();
        assertNull(findText(page, "交易关闭"));
    }

    /** Job 30: pay an unpaid order from the list; no method chosen first; WeChat and Alipay both answer unpaid and the screen says so. */
    @Test
    public void payForAnOrderAnswersUnpaid() throws Exception {
        String unpaid = placeOrder(LONGJING, CUPS);
        Activity main = buyerOnMeTab();
        Activity orders = tapAndFollow(main, meView(main), "待付款");
        Activity pay = tapAndFollow(orders, currentPage(orders), "去付款");
        assertTrue(pay instanceof PayActivity);
        click(pay.findViewById(R.id.rl_submit));
        assertEquals("请选择支付方式", lastToast());
        for (int method : new int[]{R.id.rl_pay, R.id.rl_pay2}) {
            click(pay.findViewById(method));
            click(pay.findViewById(R.id.rl_submit));
            assertNotNull(findText(dialogView(), "未支付"));
            click(tapTarget(dialogView(), "确定"));
            orders = follow(pay);
            assertTrue(orders instanceof OrderActivity);
            assertEquals("0", order(unpaid).s("pay_status"));
            pay = tapAndFollow(orders, currentPage(orders), "去付款");
        }
    }

    /** Job 26: a shipped order shows in the Me tab's logistics strip; to receive → view logistics shows the carrier and number. */
    @Test
    public void logistics() throws Exception {
        String sent = placeOrder(LONGJING);
        server().markPaid(sent);
        ship(sent);
        Activity main = buyerOnMeTab();
        assertNotNull(findText(meView(main), "顺丰速运"));
        Activity orders = tapAndFollow(main, meView(main), "待收货");
        Activity track = tapAndFollow(orders, currentPage(orders), "查看物流");
        assertTrue(track instanceof LogisticsActivity);
        assertNotNull(findText(track.getWindow().getDecorView(), "SF1000000" + sent));
    }

    /** Job 27: confirm receipt of a two-item order, then review both goods (text per item) from the to-review tab. */
    @Test
    public void reviewPurchasedGoods() throws Exception {
        String got = placeOrder(LONGJING, CUPS);
        server().markPaid(got);
        ship(got);
        Activity main = buyerOnMeTab();
        Activity orders = tapAndFollow(main, meView(main), "待收货");
        click(tapTarget(currentPage(orders), "确认收货"));
        click(tapTarget(dialogView(), "是"));
        assertEquals("2", order(got).s("trade_status"));

        orders = tapAndFollow(main, meView(main), "待评价");
        Activity review = tapAndFollow(orders, currentPage(orders), "评价");
        assertTrue(review instanceof AppraiseActivity);
        View root = review.getWindow().getDecorView();
        RecyclerView rows = review.findViewById(R.id.ada_whole_evaluation_rv);
        type(rows.getChildAt(0).findViewById(R.id.et_appraise), "香气清高，回甘明显");
        type(rows.getChildAt(1).findViewById(R.id.et_appraise), "杯子很白，包装完好");
        click(tapTarget(root, "发布"));
        assertEquals("评价成功", lastToast());
        assertEquals(2, server().state().reviews.where(c -> c.s("order_id").equals(order(got).s("ordersn"))).size());
    }

    /** Job 27: receipt already confirmed meanwhile, the list's 确认收货 is refused by the server: its message shows and no success screen opens. */
    @Test
    public void refusedReceiptOpensNoSuccess() throws Exception {
        String got = placeOrder(LONGJING);
        server().markPaid(got);
        ship(got);
        Activity main = buyerOnMeTab();
        Activity orders = tapAndFollow(main, meView(main), "待收货");
        server().call("confirmreceipt", "userid", userId(BUYER), "orderid", got);
        click(tapTarget(currentPage(orders), "确认收货"));
        click(tapTarget(dialogView(), "是"));
        Intent next = started(orders);
        assertTrue(next == null || !PayResultActivity.class.getName().equals(next.getComponent().getClassName()));
        assertEquals("订单尚未发货", lastToast());
    }

    /** The 退款 screen of the cups' row in the detail of a paid order, opened from the Me tab's 待发货. */
    private static Activity cupsRefund(Activity main) throws Exception {
        Activity orders = tapAndFollow(main, meView(main), "待发货");
        Activity detail = tapAndFollow(orders, currentPage(orders), CUPS);
        return tapAndFollow(detail, rowOf(detail.getWindow().getDecorView(), CUPS), "退款");
    }

    /** Job 28: refund one item of a paid two-item order from its detail (no reason first); the after-sale list shows it. */
    @Test
    public void refundAnItem() throws Exception {
        String paid = placeOrder(LONGJING, CUPS);
        server().markPaid(paid);
        Activity main = buyerOnMeTab();
        Activity refund = cupsRefund(main);
        assertTrue(refund instanceof RefundActivity);
        click(refund.findViewById(R.id.submitButton));
        assertEquals("请选择理由", lastToast());
        click(refund.findViewById(R.id.reasonText));
        chooseInDialog("协商一致退款");
        type(refund.findViewById(R.id.remarkEdit), "买多了");
        click(refund.findViewById(R.id.submitButton));
        assertTrue(follow(refund) instanceof USerSaleDetailsActivity);
        assertEquals(1, server().state().afterSales.all().size());

        Activity sales = tapAndFollow(main, meView(main), "退款/售后");
        assertNotNull(texts(sales.getWindow().getDecorView()), findText(sales.getWindow().getDecorView(), CUPS));
    }

    /** Job 28: the after-sale screen opens on its 进行中 tab, which leaves out a request that is done. */
    @Test
    public void afterSaleInProgressTabLeavesOutDone() throws Exception {
        String paid = placeOrder(LONGJING, CUPS);
        server().markPaid(paid);
        Activity main = buyerOnMeTab();
        Activity refund = cupsRefund(main);
        click(refund.findViewById(R.id.reasonText));
        chooseInDialog("协商一致退款");
        click(refund.findViewById(R.id.submitButton));
        assertTrue(follow(refund) instanceof USerSaleDetailsActivity);
        server().state().afterSales.all().get(0).set("Order_Status", 1);

        Activity sales = tapAndFollow(main, meView(main), "退款/售后");
        assertNull(texts(sales.getWindow().getDecorView()), findText(sales.getWindow().getDecorView(), CUPS));
    }

    /** The product feedback screen of the signed-in buyer, opened with the intent that a product's "..." menu sends. */
    private static Activity productFeedbackScreen() throws Exception {
        signInBuyer();
        startApp();
        Store.Row p = product(LONGJING);
        return launch(new Intent(RuntimeEnvironment.getApplication(), FeedBackProductActivity.class)
                .putExtra("prid", p.s("id")).putExtra("url", p.s("picurl")).putExtra("name", LONGJING));
    }

    /**
     * Job 29: product feedback, opened with the intent that a product's "..." menu (QuickMenuPopup type 3) sends; type and
     * description are required; sent with two pictures.
     */
    @Test
    public void productFeedback() throws Exception {
        Activity feedback = productFeedbackScreen();
        assertTrue(feedback instanceof FeedBackProductActivity);
        click(feedback.findViewById(R.id.submitBtn));
        assertEquals("请选择您要反馈的类型", lastToast());
        click(feedback.findViewById(R.id.typeLayout));
        click(tapTarget(dialogView(), "确定"));
        click(feedback.findViewById(R.id.submitBtn));
        assertEquals("请填写现象描述和意见", lastToast());
        type(feedback.findViewById(R.id.description), "图片与实物颜色不符");
        pickImages(feedback, ((RecyclerView) feedback.findViewById(R.id.picRecycler)).getChildAt(0).findViewById(R.id.img), 2);
        click(feedback.findViewById(R.id.submitBtn));
        assertTrue(feedback.isFinishing());
        assertEquals(1, server().state().feedback.all().size());
    }

    /** Job 29: a product feedback without pictures that the server turns down (a blank description) is sent after correcting it. */
    @Test
    public void productFeedbackSentAgainAfterRefusal() throws Exception {
        Activity feedback = productFeedbackScreen();
        click(feedback.findViewById(R.id.typeLayout));
        click(tapTarget(dialogView(), "确定"));
        type(feedback.findViewById(R.id.description), " ");
        click(feedback.findViewById(R.id.submitBtn));
        assertEquals("请输入反馈内容", lastToast());
        type(feedback.findViewById(R.id.description), "图片与实物颜色不符");
        click(feedback.findViewById(R.id.submitBtn));
        assertTrue(feedback.isFinishing());
        assertEquals(1, server().state().feedback.all().size());
    }
}
