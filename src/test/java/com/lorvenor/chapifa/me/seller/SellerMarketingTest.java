/*
 * Drives the seller's marketing tools end to end under Robolectric. Each test either resets the
 * seed itself and adds rows through `server().call` before starting the signed-in app, or uses
 * `sellerMe` when the seed alone is enough. It then walks the screens with the `SellerDriver`
 * helpers. Checks read both the toasts the screens raise and the rows left in `server().state()`,
 * so a passing test shows the screen sent the request the server stored.
 */
package com.lorvenor.chapifa.me.seller;

import static com.lorvenor.chapifa.AppDriver.*;
import static com.lorvenor.chapifa.me.seller.SellerDriver.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import backend.Store;
import com.lorvenor.chapifa.R;
import java.util.Calendar;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 66-70: seller coupons, replies to reviews, blacklist, product links to fans, shop articles. */
@RunWith(RobolectricTestRunner.class)
public class SellerMarketingTest {
    @BeforeClass
    public static void standIn() {
        // Calls `server()` once before any test runs, so whatever it sets up is in place before
        // the first test starts the app.
        server();
    }

    @Test
    public void job66_sellerCoupons() throws Exception {
        // `sellerMe` resets the seed before starting, so the coupon list opens with exactly the
        // seed shop's one coupon.
        Activity main = sellerMe();
        Activity coupons = tool(main, "优惠券");
        RecyclerView list = coupons.findViewById(R.id.recyclerView);
        assertEquals(1, count(list));
        tap(root(coupons), "添加");
        Activity add = follow(coupons);
        type(add.findViewById(R.id.name), "新客满减券");
        click(add.findViewById(R.id.submit));
        // Submitting with only a name must stop at the amount check, so no coupon row is stored
        // yet.
        assertEquals("请输入劵的金额", lastToast());
        type(add.findViewById(R.id.price), "20");
        type(add.findViewById(R.id.condition), "200");
        type(add.findViewById(R.id.number), "100");
        // One tap on the plus button must leave the per-user limit at 2, as asserted below.
        click(add.findViewById(R.id.plus_btn));
        click(add.findViewById(R.id.start_time_btn));
        tap(dialog(), "确定");
        click(add.findViewById(R.id.end_time_btn));
        // The end time moves to the label of next year (current year plus one, then "年"), so it
        // ends after the start time confirmed above.
        tap(dialog(), (Calendar.getInstance().get(Calendar.YEAR) + 1) + "年");
        tap(dialog(), "确定");
        click(add.findViewById(R.id.submit));
        // Later checks read this same row object, so they see the changes the list screen makes to
        // it afterwards.
        Store.Row made = server().state().coupons.first(c -> "新客满减券".equals(c.s("name")));
        assertNotNull(made);
        assertEquals(20.0, made.d("price"), 0);
        assertEquals(2, made.i("limitnum"));
        assertTrue(add.isFinishing());

        // Backdates the seed coupon's end time by one day, directly in the state. The list opened
        // next then holds one expired coupon and one live one.
        server().state().coupons.first(c -> "店铺满减券".equals(c.s("name"))).put("endtime", Store.fmt(System.currentTimeMillis() - Store.DAY));
        coupons = tool(main, "优惠券");
        list = coupons.findViewById(R.id.recyclerView);
        assertEquals(2, count(list));
        // Row 1 is the new coupon, since its get button raises `made`'s count. It is not expired,
        // so its expired control stays hidden.
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.coupon_over_time).getVisibility());
        click(row(list, 1).findViewById(R.id.coupon_get));
        type(find(dialog(), android.widget.EditText.class), "50");
        tap(dialog(), "确定");
        // The stock typed in the dialog is added to the stock set on creation: 100 + 50 = 150.
        assertEquals(150, made.i("num"));
        // Row 0 is the backdated coupon. Confirming its expired control removes it, leaving one
        // row.
        click(row(list, 0).findViewById(R.id.coupon_over_time));
        tap(dialog(), "确定");
        assertEquals(1, count(list));
    }

    @Test
    public void job67_replyToReviews() throws Exception {
        // Resets here rather than through `sellerMe`, so the order and its review exist before the
        // app starts and loads the reviews.
        server().reset();
        String sn = buyerOrder("宜兴原矿紫砂壶", 1);
        server().markPaid(sn);
        Store.Row o = server().state().orders.first(x -> sn.equals(x.s("ordersn")));
        String buyer = user("13800000001").s("user_id");
        server().call("ordersend", "shopid", o.s("shopId"), "orderid", o.s("orderid"), "shipping_name", "顺丰速运", "tracknum", "SF0002");
        server().call("confirmreceipt", "userid", buyer, "orderid", o.s("orderid"));
        Store.Row item = server().state().items.first(i -> i.i("orderid") == o.i("orderid"));
        // The review is posted only after the order has been paid, shipped and received. It is
        // tied to the order's item by `item_id` inside the JSON list.
        server().call("addcomments", "userid", buyer, "comments", "[{\"itemid\":" + item.i("item_id") + ",\"content_goods\":\"壶很好，出水顺\",\"rank_star\":5}]");
        Activity main = startSeller();
        Activity comments = tool(main, "评价管理");
        // The reviews sit in a pager, so the list is taken from the page currently shown.
        RecyclerView list = onPage(root(comments), R.id.recycler_view);
        click(rowWith(list, "壶很好").findViewById(R.id.tv_re_edit));
        Activity reply = follow(comments);
        // Submitting an empty reply raises a toast and stores nothing.
        click(reply.findViewById(2131230901));
        assertEquals("请输入回复内容", lastToast());
        type(reply.findViewById(2131231044), "感谢支持，欢迎再来");
        click(reply.findViewById(2131230901));
        // The reply is stored on the buyer's review row itself, found by its text.
        assertEquals("感谢支持，欢迎再来", server().state().reviews.first(c -> "壶很好，出水顺".equals(c.s("content_goods"))).s("content_reply"));
    }

    @Test
    public void job68_blacklist() throws Exception {
        server().reset();
        Store.Row seller = user("13800000002");
        // The seller's id goes in `userid` and the buyer's in `black`, so the seller's blacklist
        // holds one user.
        server().call("addliveblackuser", "userid", seller.s("user_id"), "black", user("13800000001").s("user_id"));
        Activity main = startSeller();
        Activity black = tool(main, "黑名单列表");
        RecyclerView list = black.findViewById(R.id.recyclerview);
        assertEquals(1, count(list));
        click(row(list, 0).findViewById(R.id.iv_shoucang));
        assertTrue(server().state().blacklist.all().isEmpty());
        // Removing the user empties both the stored blacklist and the shown list.
        assertEquals(0, count(list));
    }

    @Test
    public void job69_sendProductLinksToFans() throws Exception {
        server().reset();
        Store.Row shop = shop();
        // Favouriting the shop makes the buyer the shop's only fan, the one recipient of the
        // links.
        server().call("fav_shop", "userid", user("13800000001").s("user_id"), "shopid", shop.s("ShopId"));
        Activity main = startSeller();
        Activity fans = tool(main, "群发粉丝");
        click(fans.findViewById(R.id.toolbar_right_text));
        // Sending with no product chosen raises a toast.
        assertEquals("请选择宝贝", lastToast());
        RecyclerView list = fans.findViewById(R.id.recyclerView);
        click(row(list, 0).findViewById(R.id.ll_layout));
        click(row(list, 1).findViewById(R.id.ll_layout));
        click(fans.findViewById(R.id.toolbar_right_text));
        int buyer = user("13800000001").i("user_id");
        // Two products were chosen, so the buyer gets two messages of type 3, one per product.
        assertEquals(2, server().state().messages.where(m -> m.i("ToUserID") == buyer && m.i("MessageType") == 3).size());
    }

    @Test
    public void job70_shopArticles() throws Exception {
        Activity main = sellerMe();
        Activity list = tool(main, "店铺头条");
        tap(root(list), "添加");
        // The release screen is started for a result, so the column and content screens below can
        // hand their choices back to it.
        Activity release = followForResult(list);
        click(release.findViewById(R.id.submitButton));
        assertEquals("请选择文章封面", lastToast());
        click(release.findViewById(R.id.emptyPictureLayout));
        // Counts the stored objects before picking, so the wait below can tell when the cover has
        // been uploaded.
        int stored = server().state().objects.size();
        pick(release, png("cover", 0xff43a047));
        // The upload runs off the main looper, so this settles repeatedly until the store grows,
        // then settles once more for the screen's callback.
        await("cover upload", () -> server().state().objects.size() > stored);
        settle();
        type(release.findViewById(R.id.titleInput), "春茶上市，明前龙井到货");
        click(release.findViewById(R.id.columnNameLayout));
        Activity classify = followForResult(release);
        tap(root(classify), "店铺动态");
        // Choosing "店铺动态" is expected to store column id 2 on the article.
        returnResult(classify, release);
        click(release.findViewById(R.id.submitButton));
        // With a cover, title and column set, the remaining check is the missing content.
        assertEquals("请编辑文章内容", lastToast());
        click(release.findViewById(R.id.editLayout));
        Activity content = followForResult(release);
        // The content editor lists its blocks in a RecyclerView; row 0 holds the first text block.
        RecyclerView blocks = content.findViewById(2131232150);
        type(row(blocks, 0).findViewById(R.id.edit), "今年明前龙井产量少，欢迎预订。");
        tap(root(content), "保存");
        returnResult(content, release);
        click(release.findViewById(R.id.submitButton));
        Store.Row article = server().state().articles.first(a -> a.s("InfoTitle").startsWith("春茶上市"));
        assertNotNull(article);
        assertEquals(2, article.i("ColumnId"));
        assertTrue(article.s("ElementContent"), article.s("ElementContent").contains("欢迎预订"));
    }

    /** Job 70: editing the seed article, whose stored content is plain text, keeps that text in the editor and on save. */
    @Test
    public void job70_editPlainTextArticle() throws Exception {
        Activity main = sellerMe();
        Activity list = tool(main, "店铺头条");
        RecyclerView articles = list.findViewById(R.id.recyclerView);
        // The article list loads asynchronously, so this waits until the adapter has data before
        // counting.
        await("article list", () -> count(articles) > 0);
        assertEquals(1, count(articles));
        // `count` excludes header rows while `row` takes adapter positions, so the first article
        // sits at the header count, not at 0.
        click(row(articles, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) articles.getAdapter()).getHeaderLayoutCount())
                .findViewById(R.id.cardView));
        Activity release = followForResult(list);
        click(release.findViewById(R.id.editLayout));
        Activity content = followForResult(release);
        RecyclerView blocks = content.findViewById(2131232150);
        // The seed article's stored content is plain text, yet it must appear unchanged in the
        // first editor block.
        assertEquals("明前龙井芽叶细嫩，色泽嫩绿，香气清高。",
                ((android.widget.TextView) row(blocks, 0).findViewById(R.id.edit)).getText().toString());
        tap(root(content), "保存");
        returnResult(content, release);
        click(release.findViewById(R.id.submitButton));
        Store.Row article = server().state().articles.first(a -> a.s("InfoTitle").equals("如何辨别明前龙井"));
        // Saving without edits must keep the plain text in the stored content.
        assertTrue(article.s("ElementContent"), article.s("ElementContent").contains("香气清高"));
    }
}
