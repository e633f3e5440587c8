/*
 * Opens the short-video feed activity for one anchor built in the test and handed over in the
 * "video_item" extra, then checks what the feed shows once it settles: the @-prefixed nickname, a
 * hidden start control and the gender marker.
 */
package com.garribex.live.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.garribex.live.testing.Backend;
import com.garribex.live.testing.FreshApp;
import com.garribex.live.testing.Screen;
import com.garribex.live.ui.home.entity.AnchorInfo;
import com.garribex.live.ui.live.activity.LiveVideoDyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The short-video feed as the plaza opens it for an anchor not live: the anchor's video page shows and plays. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LiveVideoFeedTest {

    @Test
    public void feedShowsAndPlaysTheVideo() throws Exception {
        FreshApp.start();
        Backend.signedIn("Feed Viewer");
        AnchorInfo anchor = new AnchorInfo();
        // The anchor's id comes from a backend user made with a "roomNo" pair, so the id handed to
        // the feed belongs to a user the backend knows.
        anchor.setUserId(Backend.user("Dancer Mei", "roomNo", "88051"));
        anchor.setNickname("Dancer Mei");
        anchor.setGender(1);
        anchor.setRecommendType("live");
        anchor.setAnchorCoverVideo("videos/dance.mp4");
        Screen feed = Screen.open(LiveVideoDyActivity.class, new Intent().putExtra("video_item", anchor));
        feed.settle(2000);
        assertTrue(feed.texts().toString().contains("@Dancer Mei"));
        // A start view that is GONE after 2000 ms is taken as the sign that playback began by
        // itself, without a tap.
        assertEquals(View.GONE, feed.view("start").getVisibility());
        // her card marks her as a woman, not as a man
        assertTrue(feed.view("ivStatusFemale").isSelected());
        assertFalse(feed.view("ivStatusMan").isSelected());
    }
}
