package com.garribex.live.ui.live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.garribex.live.testing.Backend;
import com.garribex.live.testing.FreshApp;
import com.garribex.live.testing.Screen;
import com.garribex.live.ui.live.activity.LiveRoomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.HashMap;
import java.util.Map;

/** A room with a lottery shows its entry in the room's activity panel; the entry opens the lottery's page. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LiveRoomLotteryTest {

    @Test
    public void theLotteryEntryOpensTheLotteryPage() throws Exception {
        FreshApp.start();
        String anchor = Backend.user("Anchor Bai", "roomNo", "88601");
        Backend.signedIn("Viewer Fu");
        Backend.table("lucky_rooms").put(anchor, new HashMap<>(Map.of("lotteryUrl", "https://lottery.example/88601")));
        Intent intent = new Intent();
        intent.putExtra("hostId", anchor);
        intent.putExtra("roomNo", "88601");
        Screen room = Screen.open(LiveRoomActivity.class, intent);
        room.settle(3000);
        // the activity panel is a drawer: a finger swipes it in from the right edge, all the way
        android.view.View drawer = room.view("drawer_layout");
        room.stroke(drawer, drawer.getWidth() - 2, 800, 60, 800);
        room.settle(1000);
        room.click("btn_lottery");
        room.settle(1000);
        assertEquals("https://lottery.example/88601", shadowOf((WebView) room.view("web_view")).getLastLoadedUrl());
        room.close(); // leaving the app: the room's lottery timer ends with it
    }
}
