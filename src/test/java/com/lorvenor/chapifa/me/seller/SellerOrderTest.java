/*
 * Drives the seller's order, after-sale, withdrawal and bank-card screens under Robolectric. Each
 * test resets the seed and builds its own orders as the seed buyer through `buyerOrder`,
 * `markPaid` and `server().call`. It then starts the signed-in seller and walks the screens.
 * Results are checked twice: in the toasts and texts the screens show, and in the rows of
 * `server().state()` the screens' requests changed. Several checks look up orders by `ordersn`
 * through `order`, so rows changed by a screen are read afresh after each step.
 */
package com.lorvenor.chapifa.me.seller;

import static com.lorvenor.chapifa.AppDriver.*;
import static com.lorvenor.chapifa.me.seller.SellerDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import backend.Store;
import com.lorvenor.chapifa.R;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 62-65: seller orders and shipping, after-sale, finance and withdrawal, bank cards. */
@RunWith(RobolectricTestRunner.class)
public class SellerOrderTest {
    @BeforeClass
    public static void standIn() {
        // Calls `server()` before any test runs, so its setup is done before the first test starts
        // the app.
        server();
    }

    /**
     * Matches on the order number that `buyerOrder` returns, since that is the key the tests hold.
     */
    private static Store.Row order(String ordersn) {
        return server().state().orders.first(o -> ordersn.equals(o.s("ordersn")));
    }

    @Test
    public void job62_ordersAndShipping() throws Exception {
        server().reset();
        String paid = buyerOrder("白瓷品茗杯", 2);
        server().markPaid(paid);
        String parcelled = buyerOrder("武夷山正山小种", 4, "云南普洱熟茶饼", 2);
        server().markPaid(parcelled);
        String unpaid = buyerOrder("宜兴原矿紫砂壶", 1);
        Activity main = startSeller();
        Activity orders = tool(main, "订单管理");
        RecyclerView list = onPage(root(orders), R.id.recyclerView);
        // The first page lists every order of the seed shop, unpaid ones included, so its count
        // equals all of the shop's stored orders.
        assertEquals(server().state().orders.where(o -> o.i("shopId") == shop().i("ShopId")).size(), count(list));

        View unpaidRow = rowWith(list, "宜兴原矿紫砂壶");
        assertNotNull(findText(unpaidRow, "待付款"));
        // A remark can be set even on an unpaid order; it is stored on the order row.
        click(unpaidRow.findViewById(R.id.layout_biaozhu));
        Activity remark = follow(orders);
        type(remark.findViewById(2131231028), "周五前发顺丰");
        click(remark.findViewById(2131232508));
        assertEquals("周五前发顺丰", order(unpaid).s("remark"));

        View paidRow = rowWith(list, "白瓷品茗杯");
        assertNotNull(findText(paidRow, "待发货"));
        // The order row holds its own nested item list; tapping the first item opens the order
        // detail.
        click(row((RecyclerView) paidRow.findViewById(R.id.recycleview_item), 0).findViewById(R.id.order_detail_item_layout));
        Activity detail = follow(orders);
        assertNotNull(findText(root(detail), "待发货"));
        // "x2" is the quantity of two cups ordered above.
        assertNotNull(findText(root(detail), "x2"));
        // The to-ship button opens the shipping screen, where submitting without a courier stops
        // with a toast.
        click(paidRow.findViewById(R.id.btn_refund_daifahuo));
        Activity ship = follow(orders);
        click(ship.findViewById(R.id.btn_bottom));
        assertEquals("请选择快递公司", lastToast());
        click(ship.findViewById(R.id.tv_shipping_name));
        choose(0);
        // Grants the camera permission so the scan tap starts the scanner. The scanner is then
        // answered by hand with a `codedContent` extra, which the screen must copy into the
        // tracking field.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        click(ship.findViewById(R.id.img_scan));
        org.robolectric.shadows.ShadowActivity.IntentForResult scanner = shadowOf(ship).getNextStartedActivityForResult();
        shadowOf(ship).receiveResult(scanner.intent, Activity.RESULT_OK, new android.content.Intent().putExtra("codedContent", "SF1234567890"));
        // Settles so the delivered result reaches the screen before its field is read.
        settle();
        assertEquals("SF1234567890", ((TextView) ship.findViewById(R.id.edt_trackcode)).getText().toString());
        click(ship.findViewById(R.id.btn_bottom));
        assertEquals("发货成功", lastToast());
        // Shipping sets the order's shipping status to "1" and stores a shipment row carrying the
        // scanned tracking number.
        assertEquals("1", order(paid).s("shipping_status"));
        assertEquals("SF1234567890", server().state().shipments.first(x -> x.i("orderid") == order(paid).i("orderid")).s("tracknum"));

        // 拆单发货 in two parcels, the first with the 4 正山小种, the second with the 2 普洱; 查看物流 lists each parcel's own
        click(rowWith(list, "正山小种").findViewById(R.id.btn_refund_daifahuo));
        Activity split = follow(orders);
        tap(root(split), "拆单发货");
        type(split.findViewById(R.id.edt_split_count), "2");
        // Splitting into 2 creates two parcel sections, labelled "运单1" and "运单2".
        click(split.findViewById(R.id.btn_split));
        assertNotNull(texts(root(split)), findText(root(split), "运单2"));
        TextView count = row((RecyclerView) rowOf(root(split), "运单1").findViewById(R.id.rv_goods), 0).findViewById(R.id.et_count);
        type(count, "99999999999"); // beyond int range: capped at the ordered 4 like any other overflow
        assertEquals("当前数量不能超过4", lastToast());
        assertEquals("4", count.getText().toString());
        // For parcel i, picks the first courier and types tracking number "SF20" + i. It then
        // fills goods row i - 1: parcel 1 gets 4 of row 0 (正山小种), and parcel 2 gets 2 of row 1
        // (普洱).
        for (int i = 1; i <= 2; i++) {
            click(rowOf(root(split), "运单" + i).findViewById(R.id.tv_send_way));
            choose(0);
            type(rowOf(root(split), "运单" + i).findViewById(R.id.et_number), "SF20" + i);
            type(row((RecyclerView) rowOf(root(split), "运单" + i).findViewById(R.id.rv_goods), i - 1).findViewById(R.id.et_count), i == 1 ? "4" : "2");
        }
        click(split.findViewById(R.id.btn_bottom));
        assertEquals("发货成功", lastToast());
        // Reopens the order list so it shows the order in its shipped state, then opens that
        // order's logistics.
        Activity shipped = tool(main, "订单管理");
        click(rowWith(onPage(root(shipped), R.id.recyclerView), "正山小种").findViewById(R.id.view_wuliu_daishouhuo));
        RecyclerView parcels = follow(shipped).findViewById(R.id.recyclerView);
        // Each of the two parcels must list only the goods assigned to it, with its own count.
        assertEquals(2, count(parcels));
        for (int i = 0; i < 2; i++) {
            RecyclerView goods = row(parcels, i).findViewById(R.id.rvAddProducts);
            assertEquals(1, count(goods));
            assertNotNull(findText(row(goods, 0), i == 0 ? "正山小种" : "普洱"));
            assertEquals(i == 0 ? "4" : "2", ((TextView) row(goods, 0).findViewById(R.id.et_count)).getText().toString());
        }
    }

    /** A 发货 tried in the normal tab (stopped for want of a courier) leaves the split parcels' counts at 0, for the seller to fill. */
    @Test
    public void job62_splitParcelsStartEmptyAfterANormalTry() throws Exception {
        server().reset();
        String parcelled = buyerOrder("武夷山正山小种", 4, "云南普洱熟茶饼", 2);
        server().markPaid(parcelled);
        Activity main = startSeller();
        Activity orders = tool(main, "订单管理");
        // Tapping submit first without a courier must not carry counts into the split parcels.
        click(rowWith(onPage(root(orders), R.id.recyclerView), "正山小种").findViewById(R.id.btn_refund_daifahuo));
        Activity ship = follow(orders);
        click(ship.findViewById(R.id.btn_bottom));
        assertEquals("请选择快递公司", lastToast());
        tap(root(ship), "拆单发货");
        type(ship.findViewById(R.id.edt_split_count), "1");
        click(ship.findViewById(R.id.btn_split));
        RecyclerView goods = rowOf(root(ship), "运单1").findViewById(R.id.rv_goods);
        // A split into 1 parcel holds both ordered products, and each count field starts empty
        // instead of holding the ordered amount.
        assertEquals(2, count(goods));
        for (int i = 0; i < 2; i++) {
            assertEquals("", ((TextView) row(goods, i).findViewById(R.id.et_count)).getText().toString());
        }
    }

    /** Job 62: the detail of a shipped order whose auto-confirm time has passed counts down to zero, not below. */
    @Test
    public void job62_overdueShippedOrderCountdown() throws Exception {
        server().reset();
        String sn = buyerOrder("白瓷品茗杯", 1);
        server().markPaid(sn);
        Store.Row o = order(sn);
        server().call("ordersend", "shopid", o.s("shopId"), "orderid", o.s("orderid"), "shipping_name", "顺丰速运", "tracknum", "SF0002");
        // Moves the order's creation time back three days. The detail then computes an
        // auto-confirm time that has already passed.
        o.set("_created", System.currentTimeMillis() - 3 * Store.DAY);
        // Signs the seller in; the detail screen is then launched directly with the order id, not
        // reached through the list.
        startSeller();
        Activity detail = launch(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.lorvenor.chapifa.me.GetShopOrderDetailActivity.class).putExtra("orderid", o.i("orderid")));
        assertNotNull(texts(root(detail)), findText(root(detail), "已发货"));
        // A deadline in the past shows as all zeros rather than a negative countdown.
        assertEquals("0天00时00分00秒自动确认收货", ((TextView) root(detail).findViewById(R.id.order2__time)).getText().toString());
    }

    @Test
    public void job63_afterSale() throws Exception {
        server().reset();
        String paid = buyerOrder("白瓷品茗杯", 1);
        server().markPaid(paid);
        Store.Row buyer = user("13800000001");
        Store.Row item = server().state().items.first(i -> i.i("orderid") == order(paid).i("orderid"));
        // The buyer's refund request on the paid item is the one after-sale case the seller's list
        // shows.
        server().call("applyrefund", "userid", buyer.s("user_id"), "itemid", item.s("item_id"), "reason", "不想要了");
        Activity main = startSeller();
        Activity sales = tool(main, "退款/售后");
        RecyclerView list = sales.findViewById(R.id.list_order);
        assertEquals(1, count(list));
        click(row(list, 0));
        Activity detail = follow(sales);
        click(detail.findViewById(R.id.btn_signed));
        tap(dialog(), "确定");
        assertEquals("提交成功", lastToast());
        // Confirming the refund in the detail's dialog sets the stored after-sale status to
        // "退款成功".
        assertEquals("退款成功", server().state().afterSales.all().get(0).s("Status"));
    }

    /** A finished order of the seed buyer, so that the shop has money to withdraw. */
    private static void finishedOrder(String name) {
        // Pays, ships and confirms receipt of a one-item order, the steps that leave money in the
        // seller's balance.
        String sn = buyerOrder(name, 1);
        server().markPaid(sn);
        Store.Row o = order(sn);
        server().call("ordersend", "shopid", o.s("shopId"), "orderid", o.s("orderid"), "shipping_name", "顺丰速运", "tracknum", "SF0001");
        server().call("confirmreceipt", "userid", user("13800000001").s("user_id"), "orderid", o.s("orderid"));
    }

    @Test
    public void job64_financeAndWithdrawal() throws Exception {
        server().reset();
        finishedOrder("宜兴原矿紫砂壶");
        Store.Row seller = user("13800000002");
        // Sets the seller's pay password directly in the state, so the password dialog has a known
        // value to match.
        seller.put("_paypwd", "246810");
        server().state().banks.add(Store.row("userid", seller.i("user_id"), "AccountName", "李茶山", "AccountNumber", "6222020200001234567",
                "BankName", "中国工商银行", "PicSmall", "", "PicBig", "", "Address", "安溪支行", "check", false));
        Activity withdraw = withdrawScreen();
        // The card is shown as bank name plus the last four digits of its number:
        // 6222020200001234567 gives "(4567)".
        assertNotNull(findText(root(withdraw), "中国工商银行(4567)"));
        click(withdraw.findViewById(R.id.submit_button));
        assertEquals("请输入提现金额", lastToast());
        type(withdraw.findViewById(R.id.amount_input), "100");
        click(withdraw.findViewById(R.id.submit_button));
        // Typing the six-digit password alone submits the withdrawal, with no further tap, so the
        // row is checked right after.
        type(dialog().findViewById(R.id.password_input), "246810");
        Store.Row w = server().state().withdrawals.all().get(0);
        assertEquals(100.0, w.d("Amount"), 0);
        assertEquals("6222020200001234567", w.s("AccountNumber"));

        // the bank still handles it: its detail has not arrived yet
        Activity balance = balanceScreen();
        click(balance.findViewById(R.id.tvTxRecord));
        Activity records = follow(balance);
        click(row(records.findViewById(R.id.recycler_view), 0));
        View detail = root(follow(records));
        // `exactText` finds "到账" as a whole label, while `findText` must find no text containing
        // "到账成功". The arrival step is shown but not yet done.
        assertNotNull(exactText(detail, "银行处理中"));
        assertNotNull(exactText(detail, "到账"));
        assertNull(findText(detail, "到账成功"));
    }

    @Test
    public void job65_bankCards() throws Exception {
        server().reset();
        finishedOrder("宜兴原矿紫砂壶");
        Activity withdraw = withdrawScreen();
        // With no card bound, the withdrawal screen asks the seller to choose an account.
        assertNotNull(findText(root(withdraw), "请选择到账账户"));
        click(withdraw.findViewById(R.id.choose_bank_layout));
        click(popup().findViewById(R.id.tvAddBank));
        Activity add = follow(withdraw);
        type(add.findViewById(R.id.et_name), "李茶山");
        // The number is typed with spaces but stored without them, as the lookup by
        // "6217000011112222" shows.
        type(add.findViewById(R.id.et_cardnum), "6217 0000 1111 2222");
        click(add.findViewById(R.id.tv_commit));
        // Committing with no code yet stops at the code check.
        assertEquals("请输入验证码", lastToast());
        click(add.findViewById(R.id.tv_bankname));
        // The second bank option is expected to be "中国建设银行".
        choose(1);
        click(add.findViewById(R.id.tv_sendsms));
        // Sending the SMS records a code under the seller's phone number, which is typed back.
        type(add.findViewById(R.id.et_code), server().state().codes.get("13800000002"));
        click(add.findViewById(R.id.tv_commit));
        Store.Row card = server().state().banks.first(b -> "6217000011112222".equals(b.s("AccountNumber")));
        assertNotNull(card);
        assertEquals("中国建设银行", card.s("BankName"));

        // unbinding takes the code sent to the phone
        click(withdraw.findViewById(R.id.choose_bank_layout));
        click(popup().findViewById(R.id.manger_top_bank));
        Activity cards = follow(withdraw);
        // Selects the new card by its last digits "2222" before asking to unbind it.
        click(rowWith(cards.findViewById(R.id.rv_card), "2222").findViewById(R.id.iv_big));
        click(cards.findViewById(R.id.btn_relieveBound));
        Activity unbind = follow(cards);
        type(unbind.findViewById(R.id.ed_code), "000000");
        click(unbind.findViewById(R.id.tv_unbind));
        // A code typed before any code was requested is refused, and the card stays stored.
        assertEquals("请先获取验证码", lastToast());
        assertNotNull(server().state().banks.get(card.i("ID")));
        click(unbind.findViewById(R.id.tv_stater));
        type(unbind.findViewById(R.id.ed_code), server().state().codes.get("13800000002"));
        click(unbind.findViewById(R.id.tv_unbind));
        assertEquals("解绑成功", lastToast());
        // After a requested code is typed, unbinding removes the card row.
        assertNull(server().state().banks.get(card.i("ID")));
    }
}
