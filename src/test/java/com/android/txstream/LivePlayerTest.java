/*
 * Opens the live room as a viewer, waits until the backend lists the viewer in the anchor's room,
 * and checks that the player view has a background while the progress view is hidden. It then ends
 * the live through the backend's leave endpoint, sent with the anchor's ids and token, and waits
 * for the end text. The same player view is checked again afterwards, now expected to have no
 * background.
 */
package com.android.txstream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.garribex.live.testing.Backend;
import com.garribex.live.testing.FreshApp;
import com.garribex.live.testing.Screen;
import com.garribex.live.ui.live.activity.LiveRoomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowChoreographer;

import java.net.HttpURLConnection;
import java.net.URL;

/** The audience's player: the room's cover goes when the stream's first frame comes, and when the anchor ends the live the room shows its end. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LivePlayerTest {

    @Test
    public void theCoverGoesAtTheFirstFrameAndTheEndShowsWhenTheAnchorLeaves() throws Exception {
        FreshApp.start();
        // Paused before the activity opens, so animation frames only advance as settle moves the
        // clock.
        ShadowChoreographer.setPaused(true);
        String anchor = Backend.user("Anchor Bai");
        String me = Backend.signedIn("Viewer Jin");
        Intent intent = new Intent();
        intent.putExtra("hostId", anchor);
        intent.putExtra("roomNo", anchor);
        Screen room = Screen.open(LiveRoomActivity.class, intent);
        // This loop does not fail by itself if the viewer never joins. The assertions below on the
        // player catch that case instead.
        for (int i = 0; i < 40 && !Backend.inRoom(anchor, me); i++) room.settle(250);
        android.view.View player = room.view("video_view_clarity");
        // A background on the player view stands for a drawn frame, so this checks that the first
        // frame arrived and the cover is gone.
        assertTrue(player.isShown() && player.getBackground() != null);
        assertFalse(room.view("rel_progress").isShown());

        // the anchor ends the live on the anchor's phone
        HttpURLConnection leave = (HttpURLConnection) new URL("http://" + System.getProperty("live.backend")
                + "/imWeb/liveRoom/leave?userType=1&anchorId=" + anchor + "&userId=" + anchor).openConnection();
        // Sent as the anchor: both ids in the query and the token header belong to the anchor.
        leave.setRequestMethod("POST");
        leave.setRequestProperty("token", "tok-" + anchor);
        assertEquals(200, leave.getResponseCode());
        // Up to 20 rounds of 250 ms, about 5 seconds, before the assertion below reports the
        // screen's texts.
        for (int i = 0; i < 20 && !room.texts().toString().contains("直播已结束"); i++) room.settle(250);
        assertTrue(room.texts().toString(), room.texts().toString().contains("直播已结束"));
        // the player has stopped: its last frame is gone
        assertEquals(null, player.getBackground());
        room.close();
    }
}
