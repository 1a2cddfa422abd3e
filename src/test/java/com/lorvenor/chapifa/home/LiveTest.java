/*
 * Drives the live-stream screens under Robolectric against a freshly reset test server. A buyer
 * watches a room, chats, follows its shop and opens one of its goods; a buyer reports a room
 * through a two-step form with an uploaded screenshot; a seller builds a room from the last room's
 * form and starts it; and the live list refills after a pull. Rooms are reached through openRoom,
 * which goes via the home feed's live tab. Each step's result is checked both on screen and in the
 * server's stored rows.
 */
package com.lorvenor.chapifa.home;

import static com.lorvenor.chapifa.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.home.live.LiveListActivity;
import com.lorvenor.chapifa.home.live.LivePlayActivity;
import com.lorvenor.chapifa.home.live.LiveReport2Activity;
import com.lorvenor.chapifa.home.live.LiveReportActivity;
import com.lorvenor.chapifa.home.live.fragment.LiveList2Fragment;
import com.lorvenor.chapifa.home.live.fragment.LiveListFragment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 37, 38, 39: watching, reporting and hosting a live stream. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LiveTest {
    @Before
    public void seed() {
        // Each test starts from the seeded state, so the room titles, the shop id and the single
        // report checked below hold.
        server().reset();
    }

    @Test
    public void watchALiveRoomChatFollowAndSeeItsGoods() throws Exception {
        signInBuyer();
        Activity room = openRoom();
        View root = room.getWindow().getDecorView();
        assertNotNull(findText(root, "产地直播，边看边买"));
        assertNotNull(findText(root, "欢迎来到直播间"));

        // chat: an empty line is refused, a written one reaches the room
        click(room.findViewById(R.id.live_room_comment));
        // The comment box opens as a dialog, taken as the latest one shown; confirming it empty
        // must give the prompt toast before any text is typed.
        Dialog input = ShadowDialog.getLatestDialog();
        click(input.findViewById(R.id.btnConfirm));
        assertEquals("说点什么吧...", lastToast());
        type(input.findViewById(R.id.et_content), "请问龙井有现货吗");
        click(input.findViewById(R.id.btnConfirm));
        assertNotNull(findText(root, "茶友小王 请问龙井有现货吗"));

        click(room.findViewById(R.id.live_room_follow_layout));
        // Following is checked only in the store, by a favourite-shop row with shopid 1, not on
        // screen.
        assertNotNull(server().state().favShops.first(f -> f.i("shopid") == 1));

        // the room's goods: the good on sale opens
        click(room.findViewById(R.id.live_room_goods));
        // The goods list is a popup window, not an activity, so its content view is read from the
        // application's latest popup.
        View goods = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertNotNull(findText(goods, "安溪铁观音 清香型 500g"));
        ProductDetailTest.clickItem(findText(goods, "明前西湖龙井 特级 250g"));
        assertTrue(follow(room) instanceof ProductdetailsActivity);
    }

    @Test
    public void reportALiveRoomWithAScreenshot() throws Exception {
        signInBuyer();
        Activity room = openRoom();
        click(room.findViewById(R.id.live_room_more));
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(menu.findViewById(R.id.live_more_jubao));
        Activity reasons = follow(room);
        assertTrue(reasons instanceof LiveReportActivity);
        click(reasons.findViewById(R.id.btn_next));
        assertEquals("请选择一项违规类型", lastToast());
        ProductDetailTest.clickItem(findText(reasons.getWindow().getDecorView(), "虚假宣传"));
        click(reasons.findViewById(R.id.btn_next));
        Activity form = follow(reasons);
        assertTrue(form instanceof LiveReport2Activity);
        click(form.findViewById(R.id.btn_submit));
        // Submitting without a screenshot is refused by toast, so the form stays open for the
        // retry below.
        assertEquals("请上传您的截图凭证", lastToast());

        pickScreenshot(form);
        type(form.findViewById(R.id.et_comment_content), "主播宣称的产地与实际不符");
        click(form.findViewById(R.id.btn_submit));
        // The upload and submit finish asynchronously. The loop polls up to 100 times with 30 ms
        // sleeps, about 3 seconds, settling each time until the form finishes, and the asserts
        // below fail if it never does.
        for (int i = 0; i < 100 && !form.isFinishing(); i++) {
            Thread.sleep(30);
            settle();
        }
        assertEquals("举报已提交", lastToast());
        assertTrue(form.isFinishing());
        assertTrue(reasons.isFinishing());
        // the screenshot went to the object store
        assertTrue(server().state().objects.keySet().stream().anyMatch(k -> !k.startsWith("seed/")));
        // Any row is taken: after the reset the only report is the one just sent.
        backend.Store.Row report = server().state().reports.first(x -> true);
        assertEquals("虚假宣传", report.s("type"));
        assertEquals("主播宣称的产地与实际不符", report.s("content"));
        assertEquals(1, ((java.util.List<?>) report.get("pics")).size());
    }

    @Test
    public void hostALiveRoomFromTheLastRoomsForm() throws Exception {
        signInSeller();
        Activity main = startApp();
        click(clickable(findText(main.findViewById(R.id.bottom_nav_view), "我的")));
        click(clickable(findText(main.getWindow().getDecorView(), "手机直播")));
        Activity cover = follow(main);
        View form = cover.getWindow().getDecorView();
        // the form starts from the seller's last room: cover, intro, place and its two goods
        assertNotNull(findText(form, "产地直播，边看边买"));
        assertNotNull(findText(form, "泉州市"));
        assertNotNull(findText(form, "已添加2个宝贝"));
        // Clearing the title first proves that creation is refused without a topic.
        type(cover.findViewById(R.id.et_title), "");
        click(cover.findViewById(R.id.btn_create));
        assertEquals("请给直播取个主题名", lastToast());

        type(cover.findViewById(R.id.et_title), "春茶开采直播");
        // the last room had no channel (cid 0), so one is picked: 茶叶 > 绿茶 > 西湖龙井
        click(cover.findViewById(R.id.btn_create));
        assertEquals("请选择频道栏目", lastToast());
        click(cover.findViewById(R.id.tv_category));
        // Each category level opens a new picker from the previous one, so follow is chained
        // through the three names, and the final choice lands back on the cover form.
        Activity picker = cover;
        for (String name : new String[]{"茶叶", "绿茶", "西湖龙井"}) {
            picker = follow(picker);
            click(findText(picker.getWindow().getDecorView(), name));
        }
        assertEquals("西湖龙井", ((android.widget.TextView) cover.findViewById(R.id.tv_category)).getText().toString());
        // camera and microphone were allowed
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        click(cover.findViewById(R.id.btn_create));
        backend.Store.Row made = server().state().lives.first(l -> l.s("title").equals("春茶开采直播"));
        assertNotNull(made);
        // A status of 1 is the same value the other tests filter on for running rooms.
        assertEquals(1, made.i("status"));
        assertEquals(server().state().columns.first(c -> c.s("ColTitle").equals("西湖龙井")).i("ColId"), made.i("cid"));
        Activity room = follow(cover);
        View studio = room.getWindow().getDecorView();
        assertNotNull(findText(studio, "ID:" + made.s("liveno")));
        click(room.findViewById(R.id.btn_goods_list));
        android.widget.PopupWindow goods = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(findText(goods.getContentView(), "明前西湖龙井 特级 250g"));
        assertNotNull(findText(goods.getContentView(), "安溪铁观音 清香型 500g"));
        goods.dismiss();

        // the countdown runs out and the push starts, but LiteAV refuses it: the app sets no licence
        click(room.findViewById(R.id.countdown_button));
        // Advancing the main looper by 7 seconds runs out the countdown without real waiting,
        // before settle lets the push result arrive.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(7));
        settle();
        assertEquals("[LiveRoom] 推流失败[license 校验失败]", lastToast());
        assertNull(findText(studio, "直播中"));
        // a room that never went live closes at once
        click(room.findViewById(R.id.end_live_button));
        assertTrue(room.isFinishing());
    }

    /** The live list opens empty while no room is on; a pull shows the room that went on since. */
    @Test
    public void liveListShowsARoomThatWentOnAfterAnEmptyPage() throws Exception {
        signInBuyer();
        Activity main = startApp();
        // The running rooms are kept in a list, so the same rows can be switched off before the
        // list opens and back on before the pull.
        java.util.List<backend.Store.Row> running = server().state().lives.where(l -> l.i("status") == 1);
        for (backend.Store.Row live : running) live.put("status", 0);
        Activity lives = launch(LiveListActivity.createIntent(main));
        View page = ProductDetailTest.fragment(lives, LiveList2Fragment.class).getView();
        // With no room on, the list view is hidden rather than shown empty.
        assertFalse(page.findViewById(R.id.recycler_view).isShown());
        for (backend.Store.Row live : running) live.put("status", 1);
        HomeFeedTest.pull(page.findViewById(R.id.refreshLayout));
        settle();
        assertTrue(page.findViewById(R.id.recycler_view).isShown());
        assertNotNull(findText(page.findViewById(R.id.recycler_view), "明前龙井开箱直播"));
    }

    /** From the start: the home feed's live tab, its first room. */
    private static Activity openRoom() throws Exception {
        // Starts the app and taps the feed's 精选 tab, whose fragment is the live list; the room is
        // then opened by its title and must be a LivePlayActivity.
        Activity main = startApp();
        View feed = ProductDetailTest.fragment(main, HomeFragment.class).getView();
        click(clickable(ChannelsTest.exactText(feed.findViewById(R.id.snap_tab), "精选")));
        View lives = ProductDetailTest.fragment(main, LiveListFragment.class).getView();
        ProductDetailTest.clickItem(findText(lives, "明前龙井开箱直播"));
        Activity room = follow(main);
        assertTrue(room instanceof LivePlayActivity);
        return room;
    }

    /** The add cell opens the picture picker over the phone's gallery (one screenshot in it); the pick comes back. */
    private static void pickScreenshot(Activity form) throws Exception {
        // Calling settle afterwards lets the picked picture reach the form before the caller fills
        // it in and submits it.
        pickFromGallery(form, form.findViewById(R.id.iv_photo), 0xFF8D6E63, 64, 96);
        settle();
    }
}
