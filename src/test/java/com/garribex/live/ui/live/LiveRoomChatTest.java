/*
 * Opens a live room as a signed-in viewer against the test backend and checks that chat sent in
 * two ways reaches the room's message list as name: text. One test types into the input opened
 * from the chat entry. The other taps a preset message on the interaction sheet, after checking
 * that the sheet shows the seeded balance.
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

/** Chatting in a room: the bottom bar's chat entry opens the input, and what is sent shows in the room's message list. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LiveRoomChatTest {

    @Test
    public void chatShowsInTheRoom() throws Exception {
        FreshApp.start();
        String anchor = Backend.user("Anchor Mei", "roomNo", "88101");
        Backend.signedIn("Viewer Zhao");
        Intent intent = new Intent();
        intent.putExtra("hostId", anchor);
        intent.putExtra("roomNo", "88101");
        Screen room = Screen.open(LiveRoomActivity.class, intent);
        room.settle(3000);
        room.click("ivChatEntry");
        room.type("live_room_input_edit", "大家好");
        room.click("live_room_send_msg_tv");
        room.settle(2000);
        // The line joins the signed-in viewer's name and the sent text with a colon.
        assertTrue(room.texts().toString(), room.texts().toString().contains("Viewer Zhao: 大家好"));
    }

    @Test
    public void aPresetMessageOfTheInteractionSheetShowsInTheRoom() throws Exception {
        FreshApp.start();
        String anchor = Backend.user("Anchor Qiu", "roomNo", "88102");
        // The balance of 300 is what the sheet's tv_coin must show.
        Backend.table("wealth").put(Backend.signedIn("Viewer Dong"), 300);
        Screen room = Screen.open(LiveRoomActivity.class, new Intent().putExtra("hostId", anchor).putExtra("roomNo", "88102"));
        room.settle(3000);
        room.click("view_live_room_frg_9");
        room.settle(1000);
        assertTrue(room.texts().toString(), room.texts().contains("tv_coin: 300"));
        room.tap("来了来了");
        room.settle(2000);
        // The preset reaches the message list, and its content_tv entry from the sheet is no
        // longer among the texts shown.
        assertTrue(room.texts().toString(), room.texts().toString().contains("Viewer Dong: 来了来了") && !room.texts().contains("content_tv: 来了来了"));
    }
}
