package com.garribex.live.ui.live;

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

/** Entering a room as audience, as the search and home cards start it: the anchor's room loads and shows its name and number. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LiveRoomAudienceTest {

    @Test
    public void audienceEntersTheRoom() throws Exception {
        FreshApp.start();
        String anchor = Backend.user("Anchor Lu", "roomNo", "88001");
        Backend.signedIn("Viewer Wang");
        Intent intent = new Intent();
        intent.putExtra("hostId", anchor);
        intent.putExtra("roomNo", "88001");
        intent.putExtra("isHost", false);
        Screen room = Screen.open(LiveRoomActivity.class, intent);
        room.settle(3000);
        assertTrue(room.texts().toString().contains("Anchor Lu"));
        assertTrue(room.texts().toString().contains("88001"));
    }
}
