/*
 * Checks the room's lucky-box score line as gifts land, both from the viewer's gift panel and from
 * a second account's order posted straight to the backend. The box is seeded empty with a target
 * of 20. One 10-point rose moves it to 10/20, and the other account's rose fills it; the opener is
 * then announced and the line returns to 0/20. The host-side test leaves setup and going live to
 * LiveHostStartTest, then looks for the win in tv_hint.
 */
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

import java.util.HashMap;
import java.util.Map;

/** Gifts fill the room's lucky box; the one whose gift fills it opens it, and the room, the host's too, is told (a system message) what it won. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LiveRoomLuckyBoxTest {

    @Test
    public void giftsFillTheLuckyBoxAndTheRoomSeesWhoOpensIt() throws Exception {
        FreshApp.start();
        String anchor = Backend.user("Anchor Jin", "roomNo", "88501");
        String fan = Backend.user("Fan Qiu", "phone", "13900088502");
        String viewer = Backend.signedIn("Viewer Ma");
        Backend.table("wealth").put(viewer, 100);
        Backend.table("wealth").put(fan, 100);
        // luckyValue is the current fill and luckyValueAll the target; the score line reads them
        // as "current/target", here 0/20.
        Backend.table("lucky_rooms").put(anchor, new HashMap<>(Map.of("luckyValue", 0, "luckyValueAll", 20)));
        Intent intent = new Intent();
        intent.putExtra("hostId", anchor);
        intent.putExtra("roomNo", "88501");
        Screen room = Screen.open(LiveRoomActivity.class, intent);
        room.settle(3000);
        assertTrue(room.texts().toString(), room.texts().contains("tv_top_activity_score: 幸运宝箱 0/20"));
        room.click("giftRadio");
        room.settle(2000);
        room.tap("玫瑰"); // at 10
        room.click("btn_send_gift");
        // Polls at most 10 times at 500 ms, so the wait is capped at 5 s and ends as soon as the
        // score reads 10/20.
        for (int i = 0; i < 10 && !room.texts().contains("tv_top_activity_score: 幸运宝箱 10/20"); i++) room.settle(500);
        assertTrue(room.texts().toString(), room.texts().contains("tv_top_activity_score: 幸运宝箱 10/20"));

        // Backend.as sends the order as the account with that phone, so the gift arrives from
        // outside the app as another viewer's would; 10 already in the box plus this rose's 10
        // meets the target of 20.
        Backend.as("13900088502", "/order/api/generate?goodsId=1&receiveUserId=" + anchor);
        for (int i = 0; i < 10 && !room.texts().toString().contains("恭喜Fan Qiu"); i++) room.settle(500);
        assertTrue(room.texts().toString(), room.texts().toString().contains("恭喜Fan Qiu"));
        assertTrue(room.texts().toString(), room.texts().contains("tv_top_activity_score: 幸运宝箱 0/20"));
    }

    @Test
    public void theHostsRoomShowsTheBoxAndWhatItsOpenerWins() throws Exception {
        // The returned anchor id keys the lucky-box row seeded below, so the box belongs to the
        // host's own room.
        String anchor = LiveHostStartTest.anchorsRoom("Anchor Bo", "88503");
        Backend.table("wealth").put(Backend.user("Fan Xu", "phone", "13900088504"), 100);
        Backend.table("lucky_rooms").put(anchor, new HashMap<>(Map.of("luckyValue", 0, "luckyValueAll", 20)));
        Screen room = LiveHostStartTest.goLive("开宝箱");
        assertTrue(room.texts().toString(), room.texts().contains("tv_top_activity_score: 幸运宝箱 0/20"));

        // goodsNum=2 sends two roses in one order, 20 in all, filling the empty box at once;
        // tv_hint is then expected to read 20.
        Backend.as("13900088504", "/order/api/generate?goodsId=1&goodsNum=2&receiveUserId=" + anchor);
        for (int i = 0; i < 10 && !room.texts().toString().contains("恭喜Fan Xu"); i++) room.settle(500);
        assertTrue(room.texts().toString(), room.texts().contains("tv_hint: 20"));
    }
}
