/*
 * Checks the anchor's wish pool in the room: a wish made through the backend as the anchor's
 * account shows its progress, and gifts of the wished gift raise it. The viewer's path goes from
 * the wish picture to the wish list, then to the help button that opens the gift panel on that
 * gift, then to send. A second test rebuilds the room while the list is open. The host test builds
 * a wish in the host's own screens and lets another account's order fulfil it. Progress is read as
 * "sent/total" from item_wish_progress_tv.
 */
package com.garribex.live.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.garribex.live.testing.Backend;
import com.garribex.live.testing.FreshApp;
import com.garribex.live.testing.Screen;
import com.garribex.live.ui.live.activity.LiveRoomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.Map;

/** The anchor's wish, made in the app or from a second device, reaches the room's wish pool; gifts, a viewer's from the wish list too, count toward it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LiveRoomWishTest {

    @Test
    public void aWishShowsInTheRoomAndAGiftCountsTowardIt() throws Exception {
        FreshApp.start();
        // The phone lets Backend.as below act as the anchor, making the wish from outside the app.
        String anchor = Backend.user("Anchor Yu", "roomNo", "88301", "phone", "13900088301");
        String viewer = Backend.signedIn("Viewer Lin");
        Backend.table("wealth").put(viewer, 100);
        Intent intent = new Intent();
        intent.putExtra("hostId", anchor);
        intent.putExtra("roomNo", "88301");
        Screen room = Screen.open(LiveRoomActivity.class, intent);
        room.settle(3000);
        // giftId=1 with totalCount=5 gives the 0/5 progress; the viewer's single gift then brings
        // it to 1/5.
        Backend.as("13900088301", "/main/wishingwell?giftId=1&totalCount=5&description=roses");
        room.settle(1500);
        assertTrue(room.texts().toString(), room.texts().contains("item_wish_progress_tv: 0/5"));
        room.click("item_wish_pic_iv");
        room.settle(2000);
        room.click("btn_do_wish_build"); // 帮Ta实现: the gift panel opens on the wish's gift
        room.settle(2000);
        room.click("btn_send_gift");
        for (int i = 0; i < 10 && !room.texts().contains("item_wish_progress_tv: 1/5"); i++) room.settle(500);
        assertTrue(room.texts().toString(), room.texts().contains("item_wish_progress_tv: 1/5"));
    }

    @Test
    public void aRotationWhileTheWishListShowsKeepsTheRoom() throws Exception {
        FreshApp.start();
        String anchor = Backend.user("Anchor Yu", "roomNo", "88303", "phone", "13900088304");
        Backend.signedIn("Viewer Lin");
        Screen room = Screen.open(LiveRoomActivity.class, new Intent().putExtra("hostId", anchor).putExtra("roomNo", "88303"));
        room.settle(3000);
        Backend.as("13900088304", "/main/wishingwell?giftId=1&totalCount=5&description=roses");
        room.settle(1500);
        room.click("item_wish_pic_iv");
        room.settle(2000);
        assertTrue(room.texts().toString(), room.texts().contains("total_count: 5"));
        // a rotation while the wish list shows: the room is built again, and its wish opens again
        room.recreate();
        room.settle(2000);
        room.click("item_wish_pic_iv");
        room.settle(2000);
        assertTrue(room.texts().toString(), room.texts().contains("total_count: 5"));
    }

    @Test
    public void theHostsWishMadeInTheAppCountsTheGiftsThatComeIn() throws Exception {
        // The anchor id returned here is later matched against the saved wish's roomNo.
        String anchor = LiveHostStartTest.anchorsRoom("Anchor Qi", "88302");
        Backend.table("wealth").put(Backend.user("Fan Qi", "phone", "13900088303"), 1000);
        Screen room = LiveHostStartTest.goLive("许个愿");
        room.click("view_live_room_frg_8"); // 心愿
        room.settle(1500);
        room.click("wish_add_button");
        room.click("choose");
        room.settle(1000);
        // "#2" selects an instance of that id on the screen; its name is kept so the saved wish
        // can be matched to the chosen gift.
        String gift = ((TextView) room.view("live_gift_name#2")).getText().toString();
        room.click("live_gift_name#2");
        room.tap("确定");
        assertTrue(room.texts().toString(), room.texts().contains("choose: " + gift));
        room.keys("dialogWishChooseGiftEtNum", "2"); // the count typed key by key into the field
        room.tap("确定");
        room.click("wish_build");
        room.settle(1500);
        room.back();
        @SuppressWarnings("unchecked")
        Map<String, Object> wish = (Map<String, Object>) Backend.table("wishes").values().stream().filter(w -> anchor.equals(String.valueOf(((Map<?, ?>) w).get("roomNo")))).findFirst().get();
        assertEquals(gift, wish.get("giftName"));
        assertTrue(room.texts().toString(), room.texts().contains("item_wish_progress_tv: 0/2"));

        // The fan sends exactly the wish's total of 2, using the giftId read from the saved row,
        // which takes the progress from 0/2 to 2/2.
        Backend.as("13900088303", "/order/api/generate?goodsNum=2&goodsId=" + wish.get("giftId") + "&receiveUserId=" + anchor);
        for (int i = 0; i < 10 && !room.texts().contains("item_wish_progress_tv: 2/2"); i++) room.settle(500);
        assertTrue(room.texts().toString(), room.texts().contains("item_wish_progress_tv: 2/2"));
    }
}
