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

/** The anchor's wish reaches the room's wish pool; the viewer helps it from the wish list with a gift, and the pool counts it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LiveRoomWishTest {

    @Test
    public void aWishShowsInTheRoomAndAGiftCountsTowardIt() throws Exception {
        FreshApp.start();
        String anchor = Backend.user("Anchor Yu", "roomNo", "88301", "phone", "13900088301");
        String viewer = Backend.signedIn("Viewer Lin");
        Backend.table("wealth").put(viewer, 100);
        Intent intent = new Intent();
        intent.putExtra("hostId", anchor);
        intent.putExtra("roomNo", "88301");
        Screen room = Screen.open(LiveRoomActivity.class, intent);
        room.settle(3000);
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
}
