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

/** Sending a gift from the room's gift panel: the balance drops and the banner plays; a balance too low is refused. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LiveRoomGiftTest {

    @Test
    public void giftTakesTheBalanceAndALowBalanceIsRefused() throws Exception {
        FreshApp.start();
        String anchor = Backend.user("Anchor Su", "roomNo", "88201");
        String viewer = Backend.signedIn("Viewer Qian");
        Map<String, Object> wealth = Backend.table("wealth");
        wealth.put(viewer, 100);
        Intent intent = new Intent();
        intent.putExtra("hostId", anchor);
        intent.putExtra("roomNo", "88201");
        Screen room = Screen.open(LiveRoomActivity.class, intent);
        room.settle(3000);
        room.click("giftRadio");
        room.settle(2000);
        assertEquals("100", ((TextView) room.view("tv_coin_num")).getText().toString());
        room.tap("玫瑰"); // at 10 (other tests may have seeded more gifts)
        room.click("btn_send_gift");
        for (int i = 0; i < 10 && !room.texts().toString().contains("送出1个玫瑰"); i++) room.settle(500);
        assertEquals(90, wealth.get(viewer));
        assertEquals("90", ((TextView) room.view("tv_coin_num")).getText().toString());
        assertTrue(room.texts().toString(), room.texts().toString().contains("送出1个玫瑰"));

        wealth.put(viewer, 5);
        room.click("btn_send_gift");
        room.settle(2000);
        assertEquals(5, wealth.get(viewer));
        assertTrue(room.texts().toString(), room.texts().toString().contains("M豆不足"));
    }
}
