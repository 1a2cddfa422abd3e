/*
 * Checks the input rules behind the seller screens by entering wrong values first and reading the
 * toast each one gives, then a valid value and the state it leaves on the server. The tests cover
 * SKU entry, freight templates, withdrawals, order price changes and the upgrade offer. answer and
 * text are small helpers for the value dialogs and for reading a label. Tests that need known
 * orders or shop fields call server().reset() first and then build their data through
 * server().call, buyerOrder or shop().
 */
package com.lorvenor.chapifa.me.seller;

import static com.lorvenor.chapifa.AppDriver.*;
import static com.lorvenor.chapifa.me.seller.SellerDriver.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import backend.Store;
import com.lorvenor.chapifa.R;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules the seller jobs rest on: SKU price and stock entry, freight template limits, withdrawal fees, price changes, the upgrade offer on code 2. */
@RunWith(RobolectricTestRunner.class)
public class SellerRulesTest {
    @BeforeClass
    public static void standIn() {
        // Called before any activity starts, so the server exists for the first request.
        server();
    }

    private static void answer(String value) {
        // Fills the only EditText of the open dialog and confirms it; each value prompt in these
        // tests has that form.
        type(find(dialog(), EditText.class), value);
        tap(dialog(), "确定");
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /** SKU entry checks every row: all fields filled, market price not 0, shop price not above market; by-spec pricing needs a minimum order. */
    @Test
    public void skuPriceAndStockEntry() throws Exception {
        Activity main = sellerMe();
        Activity add = tool(main, "发布商品");
        click(add.findViewById(R.id.unit_text));
        choose(0);
        click(add.findViewById(R.id.price_set_text));
        Activity price = followForResult(add);
        click(price.findViewById(R.id.addpriceProductActivity_tv06));
        // The second pricing option is the one that needs a minimum order; clearing the field and
        // submitting must give 请输入起订量.
        choose(1);
        type(price.findViewById(R.id.addpriceProductActivity_et01), "");
        click(price.findViewById(R.id.addpriceProductActivity_tv05));
        assertEquals("请输入起订量", lastToast());
        click(price.findViewById(R.id.addpriceProductActivity_tv01));
        Activity specs = follow(price);
        click(specs.findViewById(R.id.btn_add_spec));
        assertEquals("请选择规格", lastToast());
        click(row((RecyclerView) specs.findViewById(R.id.recyclerView), 0).findViewById(R.id.cb_spec));
        click(specs.findViewById(R.id.btn_add_spec));
        Activity skus = follow(specs);
        click(skus.findViewById(R.id.confirm));
        // Confirming with no value set shows that every field of every row is checked before any
        // price is compared.
        assertEquals("请填写完所有属性", lastToast());
        click(skus.findViewById(R.id.tv_set_sct));
        answer("100");
        click(skus.findViewById(R.id.tv_set_djj));
        answer("120");
        click(skus.findViewById(R.id.tv_set_kc));
        answer("8");
        click(skus.findViewById(R.id.confirm));
        // tv_set_sct is the market price and tv_set_djj the shop price: market 100 against shop
        // 120 is refused.
        assertEquals("店铺价不能高于市场价", lastToast());
        click(skus.findViewById(R.id.tv_set_sct));
        answer("0");
        click(skus.findViewById(R.id.confirm));
        // Shop price stays 120 here, yet the zero market price is the toast shown, so that check
        // wins over the price comparison.
        assertEquals("市场价不能为0", lastToast());
        click(skus.findViewById(R.id.tv_set_sct));
        answer("150");
        click(skus.findViewById(R.id.confirm));
        // Market 150 with shop 120 and stock 8 passes; confirming closes both the SKU and the spec
        // screens and returns to the price screen.
        assertTrue(skus.isFinishing() && specs.isFinishing());
        assertEquals("已编辑", text(price.findViewById(R.id.xiugai_specDesc)));
    }

    /** A template's first and further steps stay below 100 kg (by weight) or 10000 pieces; every region row needs its regions; the name is required. */
    @Test
    public void freightTemplateRules() throws Exception {
        Activity main = sellerMe();
        Activity freight = tool(main, "运费模板");
        click(freight.findViewById(R.id.tv_newtemplate));
        Activity form = follow(freight);
        type(form.findViewById(R.id.first_heavy_input), "10000");
        click(form.findViewById(R.id.submit_btn));
        // The form starts by piece, where the first step must stay under 10000.
        assertEquals("首件不能≥10000", lastToast());
        click(form.findViewById(R.id.template_type_btn));
        choose(1);
        // Choosing the second type switches to weight, and the label change proves the limit below
        // is the kilogram one.
        assertEquals("首重(kg)", text(form.findViewById(R.id.first_heavy_label)));
        type(form.findViewById(R.id.first_heavy_input), "100");
        click(form.findViewById(R.id.submit_btn));
        assertEquals("首重不能≥100", lastToast());
        type(form.findViewById(R.id.first_heavy_input), "2");
        click(form.findViewById(R.id.submit_btn));
        // With a valid first step of 2, the next check met is the missing name.
        assertEquals("请填写模板名称", lastToast());
        type(form.findViewById(R.id.template_name_input), "偏远地区");
        tap(root(form), "为指定地区设置运费");
        click(form.findViewById(R.id.submit_btn));
        assertEquals("未指定地区", lastToast());
        // The refused submit must leave no template with that name on the server.
        assertTrue(server().state().templates.where(t -> "偏远地区".equals(t.s("TemplateName"))).isEmpty());
    }

    /** The fee is 0.6% clamped to 1..25 yuan; it comes out of the amount only when the balance cannot cover it; amounts above the balance are cut to it. */
    @Test
    public void withdrawalFeeAndLimits() throws Exception {
        server().reset();
        String sn = buyerOrder("宜兴原矿紫砂壶", 1);
        server().markPaid(sn);
        Store.Row o = server().state().orders.first(x -> sn.equals(x.s("ordersn")));
        // Shipping and receipt are done through server calls so the sale counts toward the
        // seller's balance before the withdrawal screen opens.
        server().call("ordersend", "shopid", o.s("shopId"), "orderid", o.s("orderid"), "shipping_name", "顺丰速运", "tracknum", "SF0003");
        server().call("confirmreceipt", "userid", o.s("userid"), "orderid", o.s("orderid"));
        Activity withdraw = withdrawScreen();
        double available = withdraw.getIntent().getDoubleExtra("useamount", 0);
        assertTrue(available > 100);
        EditText amount = withdraw.findViewById(R.id.amount_input);
        type(amount, "50");
        // 50 × 0.6% is 0.3, raised to the 1 yuan minimum; the balance covers it, so the full 50
        // arrives.
        assertEquals("实际到帐金额：¥50    手续费：¥1.0", text(withdraw.findViewById(R.id.arrival_text)));
        type(amount, "9999");
        // 9999 is above the balance, so the input is cut back to the balance passed in
        // "useamount".
        assertEquals(available, Double.parseDouble(amount.getText().toString()), 0.001);
        // The whole balance is withdrawn, so the fee comes out of the amount; e.g. a balance of
        // 200 gives a fee of 1.2 and 198.8 arriving.
        double fee = available * 0.006;
        String arrival = text(withdraw.findViewById(R.id.arrival_text));
        // Takes the text between the first ¥ and the first space, e.g. "50" from "实际到帐金额：¥50
        // 手续费：¥1.0".
        String shown = arrival.substring(arrival.indexOf('¥') + 1, arrival.indexOf(' '));
        assertEquals(arrival, available - fee, Double.parseDouble(shown), 0.01);
    }

    /** A seller may lower an unpaid order's price (at most by the item's total), not to zero; the buyer then pays the new amount. */
    @Test
    public void changeOrderPrice() throws Exception {
        server().reset();
        String sn = buyerOrder("宜兴原矿紫砂壶", 1);
        Activity main = startSeller();
        Activity orders = tool(main, "订单管理");
        RecyclerView list = onPage(root(orders), R.id.recyclerView);
        click(row(list, 0).findViewById(R.id.btn_dziqxdd));
        Activity change = follow(orders);
        RecyclerView items = change.findViewById(R.id.recycler_items);
        EditText cut = row(items, 0).findViewById(R.id.je_et);
        for (int i = 0; i < 4; i++) click(row(items, 0).findViewById(R.id.le_pk_num_ll)); // the amount row tapped again and again, then the rate row
        click(row(items, 0).findViewById(R.id.le_je_num_ll));
        type(row(items, 0).findViewById(R.id.pk_et), "8");
        // Rate 8 takes 2/10 off the line of 238, which is where 47.6 comes from.
        assertEquals("47.6", cut.getText().toString()); // rate 8 takes 2/10 off the line of 238
        click(row(items, 0).findViewById(R.id.le_pk_num_ll));
        type(cut, "238");
        click(change.findViewById(R.id.btn_submit));
        // A cut of 238 takes the whole line of 238 off and would leave 0, which is refused.
        assertEquals("价格必须大于0", lastToast());
        type(cut, "18");
        click(change.findViewById(R.id.btn_submit));
        // A cut of 18 leaves 238 − 18 = 220, which the confirm dialog must show.
        assertNotNull(findText(dialog(), "220"));
        tap(dialog(), "确定");
        assertEquals("修改成功", lastToast());
        // The server's order_amount is what the buyer then pays.
        assertEquals(220.0, server().state().orders.first(x -> sn.equals(x.s("ordersn"))).d("order_amount"), 0);
    }

    /** A shop below VIP gets code 2 when it enrols; the screens then offer the upgrade, which opens the fee screen with both options. */
    @Test
    public void upgradeOfferOnCode2() throws Exception {
        server().reset();
        // VIP 0 puts the shop below the level these channels need, so the server answers the
        // enrolment with code 2.
        shop().put("VIP", 0);
        Activity main = startSeller();
        Activity points = tool(main, "商品报名");
        RecyclerView list = onPage(root(points), R.id.recyclerView);
        click(row(list, 0).findViewById(R.id.btn_pointRegist));
        View offer = dialog();
        assertNotNull(findText(offer, "店铺等级不足"));
        click(offer.findViewById(R.id.btn_upgrade));
        // The upgrade screen must offer both renewal and the VIP upgrade, unlike the renewal
        // screen a VIP shop sees.
        Activity upgrade = follow(points);
        assertEquals("店铺升级", upgrade.getIntent().getStringExtra("title"));
        assertNotNull(findText(root(upgrade), "续费一年"));
        assertNotNull(findText(root(upgrade), "升级VIP店铺"));

        Activity group = tool(main, "拼团报名");
        RecyclerView open = onPage(root(group), R.id.rv_group_booking);
        click(row(open, 0).findViewById(R.id.ll_grouppurchase));
        // The group buy path reaches the same offer through its own dialog and a different button
        // id.
        RecyclerView skus = popup().findViewById(R.id.rv_sku);
        click(row(skus, 0).findViewById(R.id.cl_2));
        answer("1");
        click(popup().findViewById(R.id.tv_sign_up));
        View groupOffer = dialog();
        assertNotNull(findText(groupOffer, "店铺等级不足"));
        click(groupOffer.findViewById(R.id.btn_to_upgrade));
        assertEquals("店铺升级", follow(group).getIntent().getStringExtra("title"));
        // Compares addtime strings with Store.now() and expects no enrolment row of this shop
        // dated after it.
        assertTrue(server().state().enrolments.where(e -> e.i("shopid") == shop().i("ShopId") && e.s("addtime").compareTo(Store.now()) > 0).isEmpty());
    }
}
