package com.lorvenor.chapifa.me.buyer;

import static com.lorvenor.chapifa.AppDriver.*;
import static com.lorvenor.chapifa.me.buyer.BuyerSteps.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.home.ProductdetailsActivity;
import com.lorvenor.chapifa.me.HongBaoDetailsActivity;
import com.lorvenor.chapifa.me.HongBaoListActivity;
import com.lorvenor.chapifa.me.UserCouponActivity;
import com.lorvenor.chapifa.me.integral.IntegralMallActivity;
import com.lorvenor.chapifa.me.integral.PlayIntegralActivity;
import com.lorvenor.chapifa.me.life.ChaDianLifeActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Points, coupons and red packets from the Me tab: points mall, my coupons, check-in / tasks / achievements, red packets. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PointsJobsTest {
    @Before
    public void fresh() {
        freshServer();
    }

    /** Job 51: 玩赚积分 → check in (+points), a second tap says already done; the task list and the sign-in record open. */
    @Test
    public void checkInAndTasks() throws Exception {
        Activity main = buyerOnMeTab();
        Activity play = tapAndFollow(main, meView(main), "玩赚积分");
        assertTrue(play instanceof PlayIntegralActivity);
        int before = user(BUYER).i("rank_points");
        click(play.findViewById(R.id.playIntegralSignButton));
        assertTrue(user(BUYER).i("rank_points") > before);
        backTo(play);
        click(play.findViewById(R.id.playIntegralSignButton));
        assertEquals("您已签到，明天再来", lastToast());

        click(play.findViewById(R.id.viewSignList));
        Activity tasks = follow(play);
        assertFalse(texts(tasks.getWindow().getDecorView()).isEmpty());
        click(play.findViewById(R.id.signLayout));
        Activity record = follow(play);
        assertNotNull(texts(record.getWindow().getDecorView()), findText(record.getWindow().getDecorView(), "签到"));
    }

    /** Job 51: achievements ("茶点生活") from the video tab's picture. */
    @Test
    public void achievementsFromTheVideoTab() throws Exception {
        signInBuyer();
        Activity main = startApp();
        openTab(main, 1);
        click(fragmentView(main, "VideoFragment").findViewById(R.id.iv_image));
        Activity life = follow(main);
        assertTrue(life instanceof ChaDianLifeActivity);
        assertFalse(texts(life.getWindow().getDecorView()).isEmpty());
    }

    /** Job 49: 玩赚积分 → 积分商城 lists the goods offered for points; a tap opens the product with its points price. */
    @Test
    public void pointsMall() throws Exception {
        Activity main = buyerOnMeTab();
        Activity play = tapAndFollow(main, meView(main), "玩赚积分");
        Activity mall = tapAndFollow(play, play.getWindow().getDecorView(), "去兑换");
        assertTrue(mall instanceof IntegralMallActivity);
        View page = currentPage(mall);
        assertNotNull(texts(page), findText(page, "宜兴原矿紫砂壶 200ml"));
        click(tapTarget(page, "宜兴原矿紫砂壶 200ml"));
        Intent opened = shadowOf(mall).getNextStartedActivity();
        assertEquals(ProductdetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(product("宜兴原矿紫砂壶 200ml").i("id"), opened.getIntExtra("id", 0));
        assertNotNull(opened.getStringExtra("points"));
    }

    /** Job 50: the start offers the new-user coupon (take it); the shop home offers its coupon (take it); my coupons list both. */
    @Test
    public void couponsTakeAndList() throws Exception {
        signInBuyer();
        Activity main = startApp();
        click(inDialog(R.id.dialog_coupon_btn));
        placeOrder("明前西湖龙井 特级 250g");
        openTab(main, 4);
        Activity orders = tapAndFollow(main, meView(main), "全部订单");
        Activity shop = tapAndFollow(orders, currentPage(orders), "进店");
        click(shop.findViewById(R.id.coupon_list).findViewById(R.id.tv_coupon_get));
        assertEquals(2, server().state().userCoupons.where(c -> c.s("userid").equals(userId(BUYER))).size());

        Activity mine = tapAndFollow(main, meView(main), "我的优惠");
        assertTrue(mine instanceof UserCouponActivity);
        View list = mine.getWindow().getDecorView();
        assertNotNull(texts(list), findText(list, "满50减10"));
        assertNotNull(findText(list, "满100减10"));
        assertNotNull(findText(list, "安溪茶山直供"));

        // the Me tab's gift opens the coupon centre with the coupon taken
        click(meView(main).findViewById(R.id.iv_coupon));
        assertNotNull(findText(follow(main).getWindow().getDecorView(), "满50可用"));
    }

    /** The device can play the app's raw sound (Robolectric's media player knows it). */
    private static void playableSound(int raw) {
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        org.robolectric.shadows.ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(app,
                android.net.Uri.parse("android.resource://" + app.getPackageName() + "/" + raw)), new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    /** Job 52: the Me tab's red packet: open it, the amount shows; the details list the received packet. */
    @Test
    public void redPacket() throws Exception {
        playableSound(R.raw.cashrevised);
        Activity main = buyerOnMeTab();
        click(meView(main).findViewById(R.id.ly_hongbao));
        click(inDialog(R.id.redpacket_iv_open));
        Activity details = follow(main);
        assertTrue(details instanceof HongBaoDetailsActivity);
        click(details.findViewById(R.id.details));
        Activity list = follow(details);
        assertTrue(list instanceof HongBaoListActivity);
        assertNotNull(texts(list.getWindow().getDecorView()), findText(list.getWindow().getDecorView(), "新人红包"));
        click(meView(main).findViewById(R.id.ly_hongbao));
        click(inDialog(R.id.redpacket_iv_open));
        assertEquals("您已领取过红包", lastToast());
    }
}
