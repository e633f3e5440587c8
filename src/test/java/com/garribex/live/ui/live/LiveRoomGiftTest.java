package com.garribex.live.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.android.giftbuilder.entity.EventFaceGift;
import com.garribex.live.testing.Backend;
import com.garribex.live.testing.FreshApp;
import com.garribex.live.testing.Screen;
import com.garribex.live.ui.live.activity.LiveRoomActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sending a gift from the room's gift panel: the balance drops, the anchor's charm grows and the banner plays, its count growing
 * on a repeat; the closed panel opens again; a balance too low is refused; the room's 贡献榜 ranks the giver. Effect gifts and face gifts play in turn.
 */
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
        // the anchor's charm shows from entry on and grows by each gift's value
        assertEquals("0", ((TextView) room.view("tv_charm_num")).getText().toString());
        room.click("giftRadio");
        room.settle(2000);
        assertEquals("100", ((TextView) room.view("tv_coin_num")).getText().toString());
        room.tap("玫瑰"); // at 10
        room.click("btn_send_gift");
        for (int i = 0; i < 10 && !room.texts().toString().contains("送出1个玫瑰"); i++) room.settle(500);
        assertEquals(90, wealth.get(viewer));
        assertEquals("90", ((TextView) room.view("tv_coin_num")).getText().toString());
        assertTrue(room.texts().toString(), room.texts().toString().contains("送出1个玫瑰"));
        assertEquals("10", ((TextView) room.view("tv_charm_num")).getText().toString());
        // a repeat within the combo time grows the count on the sender's banner
        room.click("btn_send_gift");
        for (int i = 0; i < 10 && !room.texts().toString().contains("送出2个玫瑰"); i++) room.settle(500);
        assertTrue(room.texts().toString(), room.texts().toString().contains("tvCombo: x2"));
        assertEquals(80, wealth.get(viewer));
        assertEquals("20", ((TextView) room.view("tv_charm_num")).getText().toString());

        // closed, the panel opens again
        room.click("btn_close");
        room.settle(500);
        assertFalse(room.view("btn_send_gift").isShown());
        room.click("giftRadio");
        room.settle(500);
        assertTrue(room.view("btn_send_gift").isShown());

        wealth.put(viewer, 5);
        room.click("btn_send_gift");
        room.settle(2000);
        assertEquals(5, wealth.get(viewer));
        assertTrue(room.texts().toString(), room.texts().toString().contains("M豆不足"));
        // the charm number opens the room's 贡献榜: who gave there, by the value of their gifts
        room.click("android:button2");
        room.click("btn_close");
        room.settle(500);
        room.click("tv_charm_num");
        room.settle(2000);
        assertTrue(room.texts().toString(), room.texts().contains("tv_fragment_rank_top_3_first_name: Viewer Qian")
                && room.texts().contains("tv_fragment_rank_top_3_first_price: 20"));
        room.close();

        // effect gifts that others give show their picture over the room in turn, each for its time (10 s);
        // face gifts go to the anchor's face (EventFaceGift) in turn, each for 24 s
        String other = Backend.user("Other Zhou", "phone", "13900088201");
        wealth.put(other, 100);
        Map<String, Object> gifts = Backend.table("gifts");
        gifts.put("9" + anchor, new HashMap<>(Map.of("goodsId", "9" + anchor, "name", "流星", "goodsPrice", "10", "showFlag", "1", "effectType", 4)));
        gifts.putIfAbsent("72", new HashMap<>(Map.of("goodsId", "72", "name", "包子", "goodsPrice", "10", "showFlag", "1")));
        gifts.putIfAbsent("73", new HashMap<>(Map.of("goodsId", "73", "name", "娃娃", "goodsPrice", "10", "showFlag", "1")));
        room = Screen.open(LiveRoomActivity.class, intent);
        room.settle(3000);
        EventBus.getDefault().register(this);
        for (String id : new String[]{"9" + anchor, "9" + anchor, "72", "73"}) {
            Backend.as("13900088201", "/order/api/generate?goodsNum=1&receiveUserId=" + anchor + "&goodsId=" + id);
        }
        for (int i = 0; i < 40 && !room.view("iv_gift").isShown(); i++) room.settle(250);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(14));
        assertTrue(room.view("iv_gift").isShown());
        assertEquals("[72]", faces.toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        assertFalse(room.view("iv_gift").isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals("[72, 73]", faces.toString());
        EventBus.getDefault().unregister(this);
        gifts.remove("9" + anchor);
    }

    @Test
    public void theTouchScreenButtonOnTheBoxTabOpensTheDrawPanel() throws Exception {
        FreshApp.start();
        String anchor = Backend.user("Anchor Ren", "roomNo", "88202");
        Backend.signedIn("Viewer Ren");
        @SuppressWarnings("unchecked")
        Map<String, Object> rose = (Map<String, Object>) Backend.table("gifts").get("1");
        rose.put("drawFlag", "1");
        try {
            Screen room = Screen.open(LiveRoomActivity.class, new Intent().putExtra("hostId", anchor).putExtra("roomNo", "88202"));
            room.settle(3000);
            room.click("giftRadio");
            room.settle(2000);
            room.tap("玫瑰"); // a gift that can be drawn shows the touch-screen button, which stays on the box tab
            room.click("rb_box");
            room.click("tv_touch_screen");
            room.settle(1000);
            assertTrue(room.texts().toString(), room.texts().contains("tv_touch_screen_please: 请在屏幕上画出礼物"));
        } finally {
            rose.remove("drawFlag");
        }
    }

    private final List<String> faces = new ArrayList<>();

    @Subscribe
    public void onFace(EventFaceGift face) {
        faces.add(face.getId());
    }
}
