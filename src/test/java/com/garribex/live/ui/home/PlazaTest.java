/*
 * A Robolectric test of the live tab. It seeds an anchor's room with a very high watch count,
 * opens the main screen on the "live" tab and taps the anchor's card. It then checks that a
 * LiveRoomActivity started with that room's number.
 */
package com.garribex.live.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;


import com.garribex.live.testing.Backend;
import com.garribex.live.testing.FreshApp;
import com.garribex.live.testing.Screen;
import com.garribex.live.ui.home.activity.MainActivity;
import com.garribex.live.ui.live.activity.LiveRoomActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.LinkedHashMap;
import java.util.Map;

/** The live tab lists the rooms on air; tapping a card opens that room. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PlazaTest {

    @Before
    public void startTheApp() throws Exception {
        FreshApp.start();
    }

    @Test
    public void listsTheRoomsAndOpensTheTappedOne() throws Exception {
        Backend.signedIn("Viewer");
        String anchor = Backend.user("PlazaAnchor");
        Backend.table("rooms").put(anchor, new LinkedHashMap<>(Map.of("userId", anchor, "roomNo", "R" + anchor, "liveChannel", 0, "watchCount", 999999))); // above the seed's rooms, which the start command and other tests load

        // The EXTRA_TAB_ID extra "live" makes the main screen open on the live tab.
        Screen screen = Screen.open(MainActivity.class, new Intent().putExtra(MainActivity.EXTRA_TAB_ID, "live"));
        screen.settle(2000);
        screen.closeDialogs(); // the user closes the arrival dialogs
        assertTrue(screen.texts().toString(), screen.texts().toString().contains("PlazaAnchor"));

        screen.tap("PlazaAnchor");
        screen.settle(1000);
        // The started intent is read so its roomNo extra can be compared with the seeded room
        // record.
        Intent started = screen.activity().getIntent();
        assertEquals(LiveRoomActivity.class, screen.activity().getClass());
        // The room number is "R" plus the anchor id, exactly as the rooms record was built.
        assertEquals("R" + anchor, started.getStringExtra("roomNo"));
    }
}
