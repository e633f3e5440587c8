/*
 * Robolectric tests that build the feed player on a bare activity, set it up for a list video,
 * then check which overlay icons each screen mode leaves visible and that the full-screen control
 * switches the mode. Both tests get their player from aListPlayer, so they start from the same
 * normal-screen state.
 */
package com.garribex.live.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.garribex.live.R;
import com.garribex.live.testing.FreshApp;

import cn.jzvd.Jzvd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The feed's video player: in the list it shows the play mark, in full screen the save and share actions. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VideoPlayerTest {

    @Test
    public void listShowsThePlayMarkAndFullScreenTheActions() throws Exception {
        MyJCVideoPlayer player = aListPlayer();
        assertEquals(View.VISIBLE, player.findViewById(R.id.placeholderIcon).getVisibility());
        assertEquals(View.GONE, player.findViewById(R.id.shareIcon).getVisibility());

        // The same player is set up a second time with only the screen mode changed, so the icon
        // flip below can be credited to that argument.
        player.setUpVideo("http://127.0.0.1/v/a.mp4", "", Jzvd.SCREEN_FULLSCREEN, "post-1", "http://127.0.0.1/v/a.mp4", "/v/a.mp4");
        assertEquals(View.GONE, player.findViewById(R.id.placeholderIcon).getVisibility());
        assertEquals(View.VISIBLE, player.findViewById(R.id.shareIcon).getVisibility());
        assertEquals(View.VISIBLE, player.findViewById(R.id.commentIcon).getVisibility());
    }

    @Test
    public void theFullScreenControlTakesTheListVideoFullScreen() throws Exception {
        MyJCVideoPlayer player = aListPlayer();

        // performClick calls the click listener directly, so the screen field can be checked at
        // once.
        player.fullscreenButton.performClick();
        assertEquals(Jzvd.SCREEN_FULLSCREEN, player.screen);
    }

    /** A player on a page, set up for a list video with its id, address and cover. */
    private static MyJCVideoPlayer aListPlayer() throws Exception {
        // Called first in each setup, before any activity or view exists.
        FreshApp.start();
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        MyJCVideoPlayer player = new MyJCVideoPlayer(page);
        // Attaching the player as the content view puts it in the activity's view tree before
        // setUpVideo runs.
        page.setContentView(player);
        player.setUpVideo("http://127.0.0.1/v/a.mp4", "", Jzvd.SCREEN_NORMAL, "post-1", "http://127.0.0.1/v/a.mp4", "/v/a.mp4");
        return player;
    }
}
