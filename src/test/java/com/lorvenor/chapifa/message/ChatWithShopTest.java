/*
 * Runs a full chat between a buyer in the app and the seed shop's seller, checked on screen and in
 * the server's stored messages, user coupons and objects. The first test keeps the seller on a
 * ChatPeer socket and covers the unread badge, text, emoji, a picture and a coupon claimed from
 * the need list. The second switches the one app between the buyer's and the seller's sign-ins:
 * the buyer sends a product card, the seller answers with a coupon and a product card, and the
 * buyer then reopens the chat. message picks stored rows by sender and type, and the type numbers
 * used here (0 text, 1 picture, 3 product card, 7 coupon) are what these assertions pin down.
 */
package com.lorvenor.chapifa.message;

import static com.lorvenor.chapifa.AppDriver.click;
import static com.lorvenor.chapifa.AppDriver.find;
import static com.lorvenor.chapifa.AppDriver.findText;
import static com.lorvenor.chapifa.AppDriver.follow;
import static com.lorvenor.chapifa.AppDriver.followForResult;
import static com.lorvenor.chapifa.AppDriver.lastToast;
import static com.lorvenor.chapifa.AppDriver.launch;
import static com.lorvenor.chapifa.AppDriver.returnResult;
import static com.lorvenor.chapifa.AppDriver.server;
import static com.lorvenor.chapifa.AppDriver.settle;
import static com.lorvenor.chapifa.AppDriver.signInSeller;
import static com.lorvenor.chapifa.AppDriver.signInBuyer;
import static com.lorvenor.chapifa.AppDriver.startApp;
import static com.lorvenor.chapifa.AppDriver.texts;
import static com.lorvenor.chapifa.AppDriver.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import backend.Store.Row;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.common.utils.UserPrefs;
import com.lorvenor.chapifa.home.ProductdetailsActivity;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job 33: a buyer chats with the seed shop, whose seller answers from his own phone (a second socket). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ChatWithShopTest {
    @Rule
    public final TestRule screens = Screens.tracking();

    @Test
    public void buyerAndSellerExchangeTextEmojiPictureAndCoupons() throws Exception {
        server().reset();
        Activity main = startApp();
        signInBuyer();
        int buyer = Integer.parseInt(UserPrefs.getUserId());
        Row shop = server().state().shops.first(s -> s.s("ShopName").equals("安溪茶山直供"));
        // The message tab is shown first, so the seller's text can be checked in its list, label
        // and badge when it arrives.
        click(main.findViewById(R.id.message));
        try (ChatPeer seller = ChatPeer.connect(shop.i("UserId"))) {
            seller.say(buyer, "您好，新茶到货了");
            View home = main.getWindow().getDecorView();
            assertNotNull(texts(home), findText(home, "消息(1)"));
            assertEquals(1, Screens.badge(main).getBadgeNumber());

            click(Screens.ancestor(findText(home, "安溪茶山直供"), R.id.item));
            Activity chat = follow(main);
            View screen = chat.getWindow().getDecorView();
            assertNotNull(texts(screen), findText(screen, "您好，新茶到货了"));
            // The send button stays hidden while the input is empty and only shows once something
            // is typed.
            assertFalse("an empty message can't be sent", chat.findViewById(R.id.send_button).isShown());

            type(chat.findViewById(R.id.input_text), "有明前龙井吗");
            click(chat.findViewById(R.id.send_button));
            click(chat.findViewById(R.id.emotion_icon));
            // The first cell of the emoji grid is added to the input and sent as a plain text,
            // which is why the buyer's second type 0 row holds it.
            find(chat.findViewById(R.id.chat_interface_container), GridView.class).performItemClick(null, 0, 0);
            click(chat.findViewById(R.id.send_button));
            // The picked picture goes out as a type 1 message whose Msg is a key under chat/ in
            // the server's object store.
            Screens.pickPicture(chat, 0xff66bb6a);
            // message's index counts only this sender's rows of one type, so 0 and 1 are the first
            // and second texts in stored order.
            assertEquals("有明前龙井吗", message(buyer, 0, 0).s("Msg"));
            assertEquals("😀", message(buyer, 0, 1).s("Msg"));
            String picture = message(buyer, 1, 0).s("Msg");
            assertTrue(picture, picture.startsWith("chat/") && server().state().objects.containsKey(picture));

            RecyclerView needs = chat.findViewById(R.id.need_list_view);
            // The first entry of the need list opens the shop's coupon offer, and claiming it adds
            // a user coupon for this buyer and shop.
            click(needs.findViewHolderForAdapterPosition(0).itemView);
            assertNotNull(texts(screen), findText(screen, "单笔满 100"));
            click(findText(screen, "领取"));
            assertNotNull(server().state().userCoupons.first(c -> c.i("userid") == buyer && c.i("shopid") == shop.i("ShopId")));

            seller.say(buyer, "有的，250g装");
            assertNotNull(texts(screen), findText(screen, "有的，250g装"));
            // The first seller text was marked read when the chat opened and the second arrived
            // while it was open, so no row to the buyer keeps ReadStatus 0.
            assertEquals("both of the seller's messages were read", 0, server().state().messages.where(m -> m.i("ToUserID") == buyer && m.i("ReadStatus") == 0).size());
            click(chat.findViewById(R.id.back));
            assertNotNull(texts(home), findText(home, "有的，250g装"));
            // Back on the tab, the list shows the newest text while the unread label and the badge
            // clear.
            assertNull(findText(home, "消息(1)"));
            assertEquals(0, Screens.badge(main).getBadgeNumber());
        }
    }

    @Test
    public void theSellerAnswersWithACouponAndAProductCardThatTheBuyerFindsOnReopening() throws Exception {
        server().reset();
        Activity main = startApp();
        signInBuyer();
        int buyer = Integer.parseInt(UserPrefs.getUserId());
        Row shop = server().state().shops.first(s -> s.s("ShopName").equals("安溪茶山直供"));
        Row tea = server().state().products.first(p -> p.s("productname").equals("明前西湖龙井 特级 250g"));
        // the product's page, as a product card opens it; its "客服" opens the chat with the product card sent
        Activity product = launch(new Intent(main, ProductdetailsActivity.class).putExtra("id", tea.i("id")));
        click(product.findViewById(R.id.rel_kefu));
        Activity chat = follow(product);
        assertNotNull(findText(chat.getWindow().getDecorView(), "明前西湖龙井 特级 250g"));
        // Opening the chat from the product page makes the app send a type 3 card whose prid is
        // the product's id, the buyer's first such message.
        assertEquals(tea.i("id"), message(buyer, 3, 0).i("prid"));

        // The seller signs in on the same app; going home and then back to messages reloads the
        // list for him, where the buyer's conversation is found by display name.
        signInSeller();
        click(main.findViewById(R.id.home));
        click(main.findViewById(R.id.message));
        click(Screens.ancestor(findText(main.getWindow().getDecorView(), "茶友小王"), R.id.item));
        chat = follow(main);
        assertNotNull("the buyer's card in the history", findText(chat.getWindow().getDecorView(), "明前西湖龙井 特级 250g"));
        click(chat.findViewById(R.id.send_coupon));
        // The coupon picker opens for a result; its second tab is selected and settled so its list
        // loads before a coupon is picked and handed back to the chat.
        Activity coupons = followForResult(chat);
        ((TabLayout) coupons.findViewById(R.id.tabLayout)).getTabAt(1).select();
        settle();
        click(coupons.findViewById(R.id.tv_miaoshao));
        returnResult(coupons, chat);
        click(chat.findViewById(R.id.send_product));
        Activity products = followForResult(chat);
        RecyclerView list = products.findViewById(R.id.recycle_view);
        // The product is picked by its clickable row in the list, and the top bar's right button
        // confirms the choice back to the chat.
        click(Screens.clickable(findText(list, "武夷山正山小种红茶")));
        click(products.findViewById(R.id.topbar_right_text_button));
        returnResult(products, chat);
        // The seller's first type 7 row carries a Coupon field, and his first type 3 row is the
        // product chosen here.
        assertNotNull(message(shop.i("UserId"), 7, 0).s("Coupon"));
        assertEquals("武夷山正山小种红茶", message(shop.i("UserId"), 3, 0).s("productname"));

        signInBuyer();
        click(main.findViewById(R.id.home));
        click(main.findViewById(R.id.message));
        click(Screens.ancestor(findText(main.getWindow().getDecorView(), "安溪茶山直供"), R.id.item));
        chat = follow(main);
        View screen = chat.getWindow().getDecorView();
        assertNotNull(texts(screen), findText(screen, "武夷山正山小种红茶"));
        assertNotNull(texts(screen), findText(screen, "满 100 可用"));
        // Claiming from the coupon card in the history must leave the claimed label on screen and
        // a user coupon for this buyer and shop; the last toast serves only as the failure
        // message.
        click(findText(screen, "领取"));
        assertNotNull(lastToast(), findText(screen, "已领取"));
        assertNotNull(server().state().userCoupons.first(c -> c.i("userid") == buyer && c.i("shopid") == shop.i("ShopId")));
    }

    /** The n-th message of one type that a user sent. */
    static Row message(int from, int type, int n) {
        // n is zero-based and counts only the rows matching both sender and type, in stored order.
        return server().state().messages.where(m -> m.i("FromUserId") == from && m.i("MessageType") == type).get(n);
    }
}
