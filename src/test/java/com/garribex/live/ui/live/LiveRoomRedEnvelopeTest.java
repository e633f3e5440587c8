/*
 * Exercises a room's red-envelope activity, seeded in lucky_rooms with a gift id, a target of
 * three gifts, a pool, a per-grab prize and a one-second countdown. The first test opens the
 * activity from the top banner and gives one gift from its dialog, which shows the progress move.
 * Another account then gives two more to meet the target, and the viewer taps the drawn rain until
 * a prize is grabbed. The second test starts the room again with the dialog open and checks the
 * room still shows. Surfaces use ShadowDeviceSurface and graphics run in native mode, since the
 * rain is a SurfaceView the test taps.
 */
package com.garribex.live.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.SurfaceView;
import android.view.View;

import com.garribex.live.testing.Backend;
import com.garribex.live.testing.FreshApp;
import com.garribex.live.testing.Screen;
import com.garribex.live.testing.ShadowDeviceSurface;
import com.garribex.live.ui.live.activity.LiveRoomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The room's red-envelope banner opens its activity; the red-envelope gifts of the room fill it as it stays open, and the rain's countdown runs into the rain, where a tap on a falling envelope grabs its prize. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = ShadowDeviceSurface.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveRoomRedEnvelopeTest {

    @Test
    public void theRoomsRedEnvelopeGiftsStartTheRain() throws Exception {
        FreshApp.start();
        String anchor = Backend.user("Anchor Hong", "roomNo", "88401");
        String fan = Backend.user("Fan Zhao", "phone", "13900088402");
        String viewer = Backend.signedIn("Viewer Wu");
        Backend.table("wealth").put(viewer, 100);
        Backend.table("follows").put(viewer + ">" + anchor, "1"); // a fan: no follow tip comes over the rain
        Backend.table("wealth").put(fan, 100);
        // The gift id matches redGiftId below, which makes this the gift that counts toward the
        // target; its price of 20 takes the viewer from 100 to 80.
        Backend.table("gifts").put("88401", new HashMap<>(Map.of("goodsId", "88401", "name", "红包88401", "goodsPrice", "20", "price", "20")));
        // redTarget 3 needs three gifts, one from the viewer and two from the other account;
        // redEach 10 is the prize that the "抢到10钻石" text shows.
        Backend.table("lucky_rooms").put(anchor, new HashMap<>(Map.of("redGiftId", "88401", "redTarget", 3, "redPool", 100, "redEach", 10,
                "redCountdown", 1, "redTitle", "红包雨", "bannerActivityList", List.of(Map.of("url", "fun://RedDialog", "skipType", "3", "is_share", "0")))));
        Intent intent = new Intent();
        intent.putExtra("hostId", anchor);
        intent.putExtra("roomNo", "88401");
        Screen room = Screen.open(LiveRoomActivity.class, intent);
        room.settle(3000);
        room.click("image_activity_top");
        room.settle(1500);
        assertTrue(room.texts().toString(), room.texts().contains("tv_live_red_envelope_gift_schedule: 进度 0/3"));
        room.click("btn_live_red_envelope_gift_give");
        room.settle(1500);
        assertEquals(80, Backend.table("wealth").get(viewer));
        // the open dialog follows the room's progress
        assertTrue(room.texts().toString(), room.texts().contains("tv_live_red_envelope_gift_schedule: 进度 1/3"));

        // Two gifts in one order take the progress from 1/3 to 3/3, meeting the target.
        Backend.as("13900088402", "/order/api/generate?goodsId=88401&goodsNum=2&receiveUserId=" + anchor);
        // findViewById gives null until the rain's view has been added, so the test polls up to 20
        // times at 500 ms, at most 10 s, before reading it.
        for (int i = 0; i < 20 && room.activity().findViewById(com.garribex.live.R.id.live_red_envelope_view) == null; i++) room.settle(500);
        assertEquals(View.VISIBLE, room.view("fl_live_room_red_envelope").getVisibility());
        assertTrue(room.view("live_red_envelope_view").isShown());
        // the envelopes fall; the viewer taps them until one holds a prize
        for (int i = 0; i < 30 && !room.texts().toString().contains("抢到10钻石"); i++) room.tapDrawn((SurfaceView) room.view("live_red_envelope_view"));
        assertTrue(room.texts().toString(), room.texts().toString().contains("抢到10钻石"));
    }

    @Test
    public void theRoomResumesWithTheRedEnvelopeGiftsOpen() throws Exception {
        FreshApp.start();
        String anchor = Backend.user("Anchor Qin", "roomNo", "88403");
        Backend.signedIn("Viewer Lu");
        Backend.table("lucky_rooms").put(anchor, new HashMap<>(Map.of("redGiftId", "88403", "redTarget", 3, "redPool", 100, "redEach", 10,
                "redCountdown", 1, "redTitle", "红包雨", "bannerActivityList", List.of(Map.of("url", "fun://RedDialog", "skipType", "3", "is_share", "0")))));
        Intent intent = new Intent();
        intent.putExtra("hostId", anchor);
        intent.putExtra("roomNo", "88403");
        Screen room = Screen.open(LiveRoomActivity.class, intent);
        room.settle(3000);
        room.click("image_activity_top");
        room.settle(1500);
        assertTrue(room.texts().toString(), room.texts().contains("tv_live_red_envelope_gift_schedule: 进度 0/3"));
        // the room is singleTop: opened again, it is paused and resumed without being stopped
        room.start(new Intent(room.activity(), LiveRoomActivity.class).putExtras(intent));
        room.settle(3000);
        // The room number still reading 88403 shows the room came through the pause and resume
        // with the dialog open.
        assertTrue(room.texts().toString(), room.texts().contains("tv_number_id: 房间号 88403"));
    }
}
