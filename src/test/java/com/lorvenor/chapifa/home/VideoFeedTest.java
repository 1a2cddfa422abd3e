/*
 * Drives the 视频 tab's video feed as a signed-in buyer through the app's own views, then checks
 * both what the screen shows and what the server stored. The single test runs in order: like a
 * video, post a comment from the comment popup after an empty send is refused, and open the
 * product from the goods card. Each step reads the same feed row, found by the seller handle text,
 * so later steps depend on that row still being laid out.
 */
package com.lorvenor.chapifa.home;

import static com.lorvenor.chapifa.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import com.lorvenor.chapifa.R;
import com.lorvenor.chapifa.home.video.VideoFragment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 36: the short-video goods feed of the 视频 tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class VideoFeedTest {
    @Before
    public void seed() {
        // Resetting before the test lets the exact counts asserted below (one video like, one
        // comment) start from what the server seeds.
        server().reset();
    }

    @Test
    public void videoFeedLikesCommentsAndOpensTheGood() throws Exception {
        signInBuyer();
        Activity main = startApp();
        click(clickable(findText(main.findViewById(R.id.bottom_nav_view), "视频")));
        // The feed is a fragment inside the main activity, not a screen of its own, so its root
        // view is fetched through the fragment.
        View feed = ProductDetailTest.fragment(main, VideoFragment.class).getView();
        View row = rowOf(feed, "@安溪茶山直供");
        assertNotNull(findText(row, "明前西湖龙井 特级 250g"));

        click(row.findViewById(R.id.like));
        // The label reads "1" right after one tap, and the next line confirms that exactly one
        // like of kind "video" reached the server's store.
        assertEquals("1", ((android.widget.TextView) row.findViewById(R.id.tv_video_action_like)).getText().toString());
        assertEquals(1, server().state().likes.where(l -> l.s("kind").equals("video")).size());

        // comments: an empty one is refused, a written one is listed
        click(row.findViewById(R.id.comment_linearlayout));
        // The comment sheet is a PopupWindow rather than an activity, so it is reached as the
        // application's latest popup.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        EditText input = popup.findViewById(R.id.et_comment);
        // Sending through the keyboard's send action with the box still empty gives only the toast
        // below; the store stays empty until the typed send.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("据说写评论的人最走心哦", lastToast());
        type(input, "汤色清亮，回甘好");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Lets the posted comment's round trip finish before the popup is checked for the new
        // count header and text.
        settle();
        assertNotNull(findText(popup, "评论1"));
        assertNotNull(findText(popup, "汤色清亮，回甘好"));
        assertEquals(1, server().state().videoComments.all().size());

        // the goods card opens the good
        click(row.findViewById(R.id.container_layout));
        // The card is part of main's fragment, so the started activity is followed from main.
        assertTrue(follow(main) instanceof ProductdetailsActivity);
    }
}
