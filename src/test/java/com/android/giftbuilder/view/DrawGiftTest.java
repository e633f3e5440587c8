/*
 * End-to-end checks of the gift panel's draw mode inside the live room activity, run against a
 * Backend whose tables hold users, wealth and gifts. openDrawPanel seeds a gift priced 2 for the
 * anchor, opens the room, selects that gift and switches the panel into draw mode. Each test then
 * draws strokes on the draw view through Screen and watches tip texts, the viewer's balance and
 * the playback view. The first test covers refusal, payment and playback; the second covers the
 * clear and close controls.
 */
package com.android.giftbuilder.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowChoreographer;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The user draws a picture with a gift's icon in the gift panel's draw mode and sends it; the room plays the drawing back. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = ShadowDeviceSurface.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawGiftTest {

    @Test
    public void aDrawnGiftIsPaidForAndPlaysBackInTheRoom() throws Exception {
        FreshApp.start();
        ShadowChoreographer.setPaused(true);
        String anchor = Backend.user("Anchor Wei");
        String me = Backend.signedIn("Viewer Shen");
        Backend.table("wealth").put(me, 500);
        Screen room = openDrawPanel(anchor);
        // fewer than 10 icons can't be sent
        room.stroke(room.view("view_live_gift_draw"), 60, 100, 300, 100);
        room.click("btn_send_gift");
        // The refused send charged nothing, so the balance is still 500.
        assertEquals(500, Backend.table("wealth").get(me));
        // A three-sided path of 600 + 300 + 600 px, long enough to lay the icons needed to send.
        room.stroke(room.view("view_live_gift_draw"), 60, 300, 660, 300, 660, 600, 60, 600);
        room.click("btn_send_gift");
        // the room plays the drawing back on its surface
        await(room, () -> room.view("live_gift_draw").isShown() && Screen.drawn((DrawGiftPlayView) room.view("live_gift_draw")) > 0);
        int left = (Integer) Backend.table("wealth").get(me);
        // Each icon costs 2, so the spend must be even; a spend above 20 means more than ten icons
        // were paid for.
        assertTrue(String.valueOf(left), left < 480 && (500 - left) % 2 == 0);
        // Sending also puts the draw-gift notice into the room's visible text.
        assertTrue(room.texts().toString(), room.texts().toString().contains("送了一个涂鸦礼物"));
        room.close();
    }

    @Test
    public void theDrawPanelClearsAStrokeThenAllAndCloses() throws Exception {
        FreshApp.start();
        String anchor = Backend.user("Anchor Wei");
        Backend.signedIn("Viewer Shen");
        Screen room = openDrawPanel(anchor);
        room.stroke(room.view("view_live_gift_draw"), 60, 100, 300, 100);
        room.stroke(room.view("view_live_gift_draw"), 60, 300, 660, 300);
        String both = ((TextView) room.view("tv_gift_tips")).getText().toString();
        room.click("iv_clear_one_stroke");
        String one = ((TextView) room.view("tv_gift_tips")).getText().toString();
        // Removing the second stroke must change the tip, which still shows a diamond price for
        // the stroke that remains.
        assertTrue(both + " / " + one, !one.equals(both) && one.contains("钻石"));
        room.click("iv_clear_all");
        // With everything cleared, the tip falls back to the ten-icon minimum message.
        assertEquals("至少画10个礼物才能送出", ((TextView) room.view("tv_gift_tips")).getText().toString());
        room.click("iv_close_dialog_live_gift");
        room.settle(500);
        // Once the dialog is closed, that tip is no longer among the visible texts.
        assertTrue(room.texts().toString(), !room.texts().toString().contains("至少画10个礼物才能送出"));
        room.close();
    }

    /** The anchor's room with a drawable gift 小星星, its gift panel open in draw mode. */
    private static Screen openDrawPanel(String anchor) throws Exception {
        // The gift id is built from the anchor id, so each anchor seeds its own entry in the gifts
        // table.
        String id = "6" + anchor;
        // Both price fields are 2, which the even-spend check in the send test relies on.
        Backend.table("gifts").put(id, new HashMap<>(Map.of("goodsId", id, "name", "小星星", "goodsPrice", "2", "price", "2", "showFlag", "1", "drawFlag", "1")));
        Intent intent = new Intent();
        intent.putExtra("hostId", anchor);
        intent.putExtra("roomNo", anchor);
        Screen room = Screen.open(LiveRoomActivity.class, intent);
        // Two seconds of settling let the room finish loading before the gift tab is clicked.
        room.settle(2000);
        room.click("giftRadio");
        room.tap("小星星");
        room.click("tv_touch_screen");
        room.settle(500);
        return room;
    }

    private static void await(Screen room, BooleanSupplier condition) {
        // Up to 40 settles of 250 ms, ten seconds of simulated time; on failure the message lists
        // the screen's texts.
        for (int i = 0; i < 40 && !condition.getAsBoolean(); i++) room.settle(250);
        assertTrue(room.texts().toString(), condition.getAsBoolean());
    }
}
