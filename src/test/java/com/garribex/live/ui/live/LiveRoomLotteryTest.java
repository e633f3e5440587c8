package com.garribex.live.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.android.giftbuilder.common.LiveSettings;
import com.garribex.live.testing.Backend;
import com.garribex.live.testing.FreshApp;
import com.garribex.live.testing.Screen;
import com.garribex.live.ui.live.activity.LiveRoomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/**
 * The room's activity panel shows the anchor and the room's notice, and a room with a lottery its entry, which opens the lottery's page;
 * its settings turn the other viewers' gift effects off, and their cancel closes them.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LiveRoomLotteryTest {

    @Test
    public void theLotteryEntryOpensTheLotteryPage() throws Exception {
        FreshApp.start();
        String anchor = Backend.user("Anchor Bai", "roomNo", "88601");
        Backend.signedIn("Viewer Fu");
        Backend.table("rooms").put(anchor, new HashMap<>(Map.of("userId", anchor, "roomNo", "88601", "anchorState", "1", "anchorNotice", "今晚抽大奖")));
        Backend.table("lucky_rooms").put(anchor, new HashMap<>(Map.of("lotteryUrl", "https://lottery.example/88601")));
        Screen room = openActivityPanel(anchor, "88601");
        // the panel shows the anchor's face, name and notice, and the room's activities, without a failed call
        assertTrue(room.texts().toString(), room.texts().contains("name: Anchor Bai") && room.texts().contains("desc_edit: 今晚抽大奖"));
        assertEquals(0, ShadowToast.shownToastCount());
        room.click("btn_lottery");
        room.settle(1000);
        assertEquals("https://lottery.example/88601", shadowOf((WebView) room.view("web_view")).getLastLoadedUrl());
        room.close(); // leaving the app: the room's lottery timer ends with it
    }

    @Test
    public void theSettingsTurnTheOthersGiftEffectsOff() throws Exception {
        FreshApp.start();
        String anchor = Backend.user("Anchor Mo", "roomNo", "88602");
        String viewer = Backend.signedIn("Viewer Qi");
        Backend.table("rooms").put(anchor, new HashMap<>(Map.of("userId", anchor, "roomNo", "88602", "anchorState", "1")));
        Screen room = openActivityPanel(anchor, "88602");
        // before any other viewer's gift came in, the settings open (they read the settings that only a gift had made)
        room.click("btn_tools");
        room.settle(500);
        assertTrue(room.texts().toString(), room.texts().contains("app_dx: 关闭动效"));
        room.click("app_dx");
        room.settle(300);
        assertTrue(room.texts().toString(), room.texts().contains("app_dx: 开启动效"));
        assertFalse(LiveSettings.getOrCreate(room.activity(), viewer).isLiveDxEnabled());
        // its cancel is a control a finger reaches, and closes it
        room.click("app_cancle");
        room.settle(300);
        assertFalse(room.texts().toString(), room.texts().contains("app_dx: 开启动效"));
        room.close();
    }

    /** Enters the room and swipes its activity panel in: it is a drawer that a finger pulls from the right edge, all the way. */
    private static Screen openActivityPanel(String anchor, String roomNo) throws Exception {
        Intent intent = new Intent();
        intent.putExtra("hostId", anchor);
        intent.putExtra("roomNo", roomNo);
        Screen room = Screen.open(LiveRoomActivity.class, intent);
        room.settle(3000);
        android.view.View drawer = room.view("drawer_layout");
        room.stroke(drawer, drawer.getWidth() - 2, 800, 60, 800);
        room.settle(1000);
        return room;
    }
}
