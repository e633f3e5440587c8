/*
 * Sends one barrage from a live room, as a viewer signed in with a password through the real
 * sign-in screen, and checks both the charge on the backend and the item drawn by the barrage
 * view. The seeded chat kinds put the barrage's price at 1, which the balance check relies on.
 */
package com.garribex.live.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.garribex.live.testing.Backend;
import com.garribex.live.testing.FreshApp;
import com.garribex.live.testing.Screen;
import com.garribex.live.testing.ShadowWorkScheduler;
import com.garribex.live.ui.live.activity.LiveRoomActivity;


import master.flame.danmaku.ui.widget.DanmakuView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

/** A barrage in a room: the chat kinds the login's config sync fetched make the input's barrage a paid order that flies over the room. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = ShadowWorkScheduler.class)
public class LiveRoomDanmuTest {

    @Test
    public void aBarrageIsPaidAndFliesOverTheRoom() throws Exception {
        FreshApp.start();
        Backend.seed(); // the chat kinds: 弹幕 at 1
        String anchor = Backend.user("Anchor Mei", "roomNo", "88102");
        // An 11-digit phone: 10000000 plus a value from 0 to 89999998 always gives eight digits
        // after 136.
        String phone = "136" + (10000000 + (int) (Math.random() * 89999999));
        String viewer = Backend.user("Zhao", "phone", phone, "password", "secret1", "faceUrl", "zhao.png");
        Backend.table("phones").put(phone, viewer);
        Backend.table("wealth").put(viewer, 100);

        // signed in, the user closes the main screen's arrival dialogs
        Screen.signInWithPassword(phone, "secret1").closeDialogs();

        Intent intent = new Intent();
        intent.putExtra("hostId", anchor);
        intent.putExtra("roomNo", "88102");
        Screen room = Screen.open(LiveRoomActivity.class, intent);
        room.settle(3000);
        room.click("ivChatEntry");
        // The barrage toggle makes the next message a paid barrage instead of plain chat.
        room.click("cbtnDanMu");
        room.type("live_room_input_edit", "飞起来");
        room.click("live_room_send_msg_tv");
        room.settle(2000);

        // One barrage at the seeded price of 1 takes the balance from 100 to 99.
        assertEquals(99, Backend.table("wealth").get(viewer));
        DanmakuView danmaku = (DanmakuView) room.view("sv_danmaku");
        // The barrage view's shown items must include the text prefixed with the sender's name.
        assertTrue(danmaku.getShownItems().stream().anyMatch(item -> item.text.toString().contains("Zhao: 飞起来")));
    }
}
