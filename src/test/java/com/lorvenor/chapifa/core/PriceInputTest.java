package com.lorvenor.chapifa.core;

import static com.lorvenor.chapifa.AppDriver.launch;
import static com.lorvenor.chapifa.AppDriver.server;
import static com.lorvenor.chapifa.AppDriver.settle;
import static com.lorvenor.chapifa.AppDriver.signInSeller;
import static com.lorvenor.chapifa.AppDriver.user;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import backend.Store;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.me.BidManagmentActivity;
import com.lorvenor.chapifa.me.UpDateOrder_AmountActivity;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The seller's price fields: the change-price screen's shipping fee takes an amount of two decimals up to 999 and the new total shows as a price (also under a decimal-comma locale); a tier price may begin with its point. */
@RunWith(RobolectricTestRunner.class)
public class PriceInputTest {
    @Test
    public void theShippingFeeFieldTakesOnlyAnAmountAndTheTotalFollowsIt() throws Exception {
        server().reset();
        Store.Row order = server().state().orders.get(orderOfOneTeaCup());
        int goods = (int) order.d("goods_amount"), shipping = (int) order.d("shipping_fee"); // whole yuan in the seed
        signInSeller();
        Activity screen = launch(new Intent(RuntimeEnvironment.getApplication(), UpDateOrder_AmountActivity.class).putExtra("orderid", order.i("orderid")));
        EditText fee = screen.findViewById(R.id.edit_shipping_fee);
        TextView total = screen.findViewById(R.id.tv_final_price_value);
        assertEquals(String.valueOf(goods + shipping), total.getText().toString());

        typeKeys(fee, "12.345");
        assertEquals("12.34", fee.getText().toString());
        assertEquals((goods + 12) + ".34", total.getText().toString());

        typeKeys(fee, "1000");
        assertEquals("100", fee.getText().toString());
        assertEquals(String.valueOf(goods + 100), total.getText().toString());

        typeKeys(fee, "7.50");
        assertEquals((goods + 7) + ".5", total.getText().toString());

        // on a phone set to German (decimal comma) the screen opens and the total still shows with a point
        Locale phone = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            screen = launch(new Intent(RuntimeEnvironment.getApplication(), UpDateOrder_AmountActivity.class).putExtra("orderid", order.i("orderid")));
            typeKeys(screen.findViewById(R.id.edit_shipping_fee), "7.50");
            assertEquals((goods + 7) + ".5", ((TextView) screen.findViewById(R.id.tv_final_price_value)).getText().toString());
        } finally {
            Locale.setDefault(phone);
        }
    }

    /** The seller's tier prices: a price begun with its decimal point (".5") is taken key by key and shows in the tier line. */
    @Test
    public void aTierPriceBegunWithItsPointIsTaken() throws Exception {
        Activity screen = launch(BidManagmentActivity.newIntent(RuntimeEnvironment.getApplication(), null, "件"));
        View tier = ((RecyclerView) screen.findViewById(R.id.rv_price)).getChildAt(0);
        typeKeys(tier.findViewById(R.id.et_count), "10");
        typeKeys(tier.findViewById(R.id.et_price), ".5");
        assertEquals("≥10单价：0.5元", ((TextView) tier.findViewById(R.id.tv_tier)).getText().toString());
    }

    /** Empties the field, then types key by key, as a keyboard does. */
    private static void typeKeys(EditText field, String keys) {
        field.setText("");
        for (char c : keys.toCharArray()) {
            field.getText().insert(field.getSelectionEnd(), String.valueOf(c));
        }
        settle();
    }

    /** The buyer orders one tea cup to his default address; returns the order id. */
    private static int orderOfOneTeaCup() {
        Store st = server().state();
        Store.Row buyer = user("13800000001");
        String uid = String.valueOf(buyer.i("user_id"));
        String cup = String.valueOf(st.products.first(p -> p.s("productname").startsWith("白瓷品茗杯")).i("id"));
        String address = String.valueOf(st.addresses.first(a -> a.i("userid") == buyer.i("user_id")).i("address_id"));
        Map<String, Object> added = server().call("add", "userid", uid, "product_id", cup, "goods_num", "1");
        assertEquals(added.toString(), 0, Store.toInt(added.get("code")));
        String cartId = String.valueOf(((List<?>) added.get("data")).get(0));
        Map<String, Object> order = server().call("ordersubmit", "userid", uid, "address_id", address, "cart_id_list", cartId);
        assertEquals(order.toString(), 0, Store.toInt(order.get("code")));
        return Store.toInt(((Map<?, ?>) order.get("data")).get("ID"));
    }
}
