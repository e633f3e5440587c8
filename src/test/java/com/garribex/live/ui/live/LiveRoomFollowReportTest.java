/*
 * Drives the live room as a signed-in viewer against the in-memory test backend. It checks each
 * outcome both in the backend's tables and in the screen's "id: text" pairs. One test follows the
 * anchor from the room's follow control. It then opens the anchor's card to see the name, the
 * follow state and the seeded level, files a complaint from the card, and expects the report
 * dialog gone. The other test waits 45 simulated seconds without following, checks that the follow
 * tip is a small window rather than a full screen, and follows from it.
 */
package com.garribex.live.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.garribex.live.testing.Backend;
import com.garribex.live.testing.FreshApp;
import com.garribex.live.testing.Screen;
import com.garribex.live.ui.live.activity.LiveRoomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.Duration;
import java.util.Map;

/** In a room: follow the anchor, open the anchor's card (it shows the follow and the anchor's level), and report the anchor from the card; or follow from the tip that comes after a while in the room. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LiveRoomFollowReportTest {

    @Test
    public void followOpenTheCardAndReport() throws Exception {
        FreshApp.start();
        String anchor = Backend.user("Anchor Lin", "roomNo", "88301");
        String viewer = Backend.signedIn("Viewer Sun");
        // The level row is keyed by the anchor's id, so the card's "Lv.7" can only come from this
        // seeded wealthLevel of 7.
        Backend.table("levels").put(anchor, Map.of("userId", anchor, "wealthLevel", 7));
        // One complaint type is seeded, so clicking rbReportType can only pick this one; it is
        // copied into a LinkedHashMap, which unlike Map.of can be changed.
        Backend.table("complaint_types").put("9", new java.util.LinkedHashMap<>(Map.of("label", "诈骗广告", "value", "9")));
        Intent intent = new Intent();
        intent.putExtra("hostId", anchor);
        intent.putExtra("roomNo", "88301");
        Screen room = Screen.open(LiveRoomActivity.class, intent);
        room.settle(3000);
        room.click("tv_follow");
        room.settle(1000);
        // Follows are stored under "viewer>anchor", so this key shows the follow went from this
        // viewer to this anchor, not merely that a button changed.
        assertTrue(Backend.table("follows").containsKey(viewer + ">" + anchor));

        room.click("iv_host_icon");
        room.settle(1500);
        assertTrue(room.texts().toString(), room.texts().toString().contains("tv_name: Anchor Lin"));
        assertTrue(room.texts().toString().contains("tvGoFollow: 已关注"));
        assertTrue(room.texts().toString().contains("tv_lv: Lv.7"));

        room.click("iv_report");
        // Two clicks run with no settle between them: the card's report icon, then the report
        // entry it shows.
        room.click("report");
        room.settle(1500);
        room.click("rbReportType");
        room.click("btn_report");
        room.settle(1500);
        Map<String, Object> complaints = Backend.table("complaints");
        assertTrue(complaints.values().stream().anyMatch(c -> anchor.equals(((Map<?, ?>) c).get("uid")) && viewer.equals(((Map<?, ?>) c).get("reporter"))));
        // No text starting with btn_report means the report dialog closed after the complaint was
        // sent.
        assertEquals(0, room.texts().stream().filter(t -> t.startsWith("btn_report")).count());
    }

    @Test
    public void theFollowTipThatComesAfterAWhileFollowsTheAnchor() throws Exception {
        FreshApp.start();
        String anchor = Backend.user("Anchor Hua", "roomNo", "88302");
        String viewer = Backend.signedIn("Viewer Ke");
        Screen room = Screen.open(LiveRoomActivity.class, new Intent().putExtra("hostId", anchor).putExtra("roomNo", "88302"));
        room.settle(3000);
        // idleFor moves the main looper's clock forward 45 s and runs every delayed task due in
        // that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(45)); // the viewer stays in the room, not following
        room.settle(500);
        assertTrue(room.texts().toString(), room.texts().contains("nickname_view: Anchor Hua"));
        // a tip over the room, not a screen over it
        android.view.View tip = room.view("follow_button").getRootView();
        // getRootView on the tip's button gives the tip window's root; requiring it to be under a
        // quarter of the room's height (for example under 500 px beside a 2000 px room) tells a
        // small tip from a full-screen dialog.
        assertTrue(tip.getHeight() * 4 < room.view("drawer_layout").getHeight());
        room.click("follow_button");
        room.settle(1000);
        assertTrue(Backend.table("follows").containsKey(viewer + ">" + anchor));
        assertFalse(room.texts().toString(), room.texts().contains("follow_button: 关注"));
        // the room's own 关注 reads followed too (it goes away)
        assertFalse(room.texts().toString(), room.texts().contains("tv_follow: 关注"));
    }
}
