/*
 * Drives the coupon screen's countdown with Robolectric's main-looper clock instead of real time.
 * A listener records every end callback. The test advances the clock in steps and checks the shown
 * time and the number of callbacks after each step.
 */
package com.lorvenor.chapifa.views;

import static com.lorvenor.chapifa.AppDriver.launch;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.common.view.CountdownView.CountdownView;
import com.lorvenor.chapifa.me.MoreCouponActivity;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The coupon screen's four-minute countdown counts down with the clock and reports its end once. */
@RunWith(RobolectricTestRunner.class)
public class CountdownTest {
    @Test
    public void theCouponCountdownRunsDownAndReportsItsEndOnce() throws Exception {
        Activity screen = launch(MoreCouponActivity.class);
        CountdownView countdown = screen.findViewById(R.id.countdownView);
        final List<CountdownView> ended = new ArrayList<>();
        countdown.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                ended.add(cv);
            }
        });
        assertEquals("00:04:00", countdown.getText().toString());

        // The countdown starts at 240 seconds. Idling 181 seconds leaves 59, so the text should
        // read 00:00:59 and no end should be reported yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(181));
        assertEquals("00:00:59", countdown.getText().toString());
        assertEquals(0, ended.size());

        // Another 59 seconds brings the total to exactly 240, which reaches zero and should fire
        // the end listener once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals("00:00:00", countdown.getText().toString());
        assertEquals(1, ended.size());
        // Five more seconds past the end check that the finished countdown stays at one callback
        // rather than firing again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, ended.size());
    }
}
