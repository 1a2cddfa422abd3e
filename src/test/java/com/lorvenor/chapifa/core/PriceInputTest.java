package com.lorvenor.chapifa.core;

import static com.lorvenor.chapifa.AppDriver.launch;
import static com.lorvenor.chapifa.AppDriver.server;
import static com.lorvenor.chapifa.AppDriver.settle;
import static com.lorvenor.chapifa.AppDriver.signInSeller;
import static com.lorvenor.chapifa.AppDriver.user;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import backend.Store;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.me.UpDateOrder_AmountActivity;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The seller's change-price screen: the shipping fee field takes an amount of two decimals up to 999, and the new total shows as a price. */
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
