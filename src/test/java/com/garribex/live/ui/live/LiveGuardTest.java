/*
 * Drives the room's guard dialog end to end against the test backend: each test seeds users,
 * balances and guard packages into backend tables, opens the live room activity, clicks views by
 * id and reads the texts on screen. The first test follows one viewer from a refused purchase to a
 * paid one. It then reopens the room to check that the guard state holds on a fresh screen, with
 * the right expiry, balance and level. The second test only checks that each seeded package gets
 * its own entry in the dialog.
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.LinkedHashMap;
import java.util.Map;

/** A viewer becomes the anchor's guard from the room's guard dialog: a package beyond the balance is refused, one within it is paid, and the guard shows in the room and its guard list. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = ShadowWorkScheduler.class)
public class LiveGuardTest {

    @Test
    public void aViewerBuysAGuardPackage() throws Exception {
        FreshApp.start();
        String anchor = Backend.user("Anchor Hu", "roomNo", "88601");
        // Builds an 11-digit phone that differs from run to run. The cast gives 0 to 89999998, so
        // adding 10000000 always yields eight digits; for example, 0.5 gives 10000000 + 44999999 =
        // 54999999 and the phone 13554999999.
        String phone = "135" + (10000000 + (int) (Math.random() * 89999999));
        String viewer = Backend.user("Guard Li", "phone", phone, "password", "secret1");
        // Maps the phone to the user so the password sign-in below can find the viewer; the
        // balance of 500 sits between the two prices tried, 200 and 1800.
        Backend.table("phones").put(phone, viewer);
        Backend.table("wealth").put(viewer, 500);
        Backend.table("levels").put(viewer, Map.of("userId", viewer, "wealthLevel", 4));
        Map<String, Object> packages = Backend.table("guard_packages");
        // Each package is a LinkedHashMap copy because Map.of is immutable; the week package's 7
        // days is what the expiry date checked later adds to today.
        packages.put("g-week", new LinkedHashMap<>(Map.of("goodsId", "g-week", "name", "周守护", "price", "200", "goodsPrice", "200", "days", "7", "type", "1")));
        packages.put("g-half", new LinkedHashMap<>(Map.of("goodsId", "g-half", "name", "半年守护", "price", "1800", "goodsPrice", "1800", "days", "180", "type", "3")));
        packages.put("g-mid", new LinkedHashMap<>(Map.of("goodsId", "g-mid", "name", "双月守护", "price", "600", "goodsPrice", "600", "days", "60", "type", "2")));

        Screen.signInWithPassword(phone, "secret1");
        Intent intent = new Intent();
        intent.putExtra("hostId", anchor);
        intent.putExtra("roomNo", "88601");
        Screen room = Screen.open(LiveRoomActivity.class, intent);
        room.settle(3000);
        assertTrue(room.texts().contains("tv_protect: 守护TA"));

        room.click("tv_protect");
        room.settle(2000);
        // 1800 exceeds the balance of 500, so this purchase must be refused with the recharge
        // prompt rather than becoming an order.
        room.tap("半年守护");
        room.click("tv_go_buy");
        room.settle(1500);
        assertTrue(room.texts().toString(), room.texts().toString().contains("余额不足请充值"));
        // button2 is the platform id of a dialog's negative button; it dismisses the recharge
        // prompt so another package can be tapped.
        room.click("android:button2");
        room.tap("周守护");
        room.click("tv_go_buy");
        room.settle(1500);
        // 200 is taken from 500, leaving 300; the balance is read from the backend table, not from
        // the screen.
        assertEquals(300, Backend.table("wealth").get(viewer));
        // a guard now: the entry leads to the guard list, and so it does when the viewer comes again
        assertTrue(room.texts().contains("tv_protect: 守护榜"));
        room.close();
        // A new screen with the same intent must learn the guard state from the backend again.
        room = Screen.open(LiveRoomActivity.class, intent);
        room.settle(3000);
        assertTrue(room.texts().contains("tv_protect: 守护榜"));

        room.click("tv_protect");
        room.settle(2000);
        // The expiry is today plus the week package's 7 days, in the form LocalDate.toString
        // prints.
        assertTrue(room.texts().toString(), room.texts().toString().contains("守护至 " + java.time.LocalDate.now().plusDays(7)));
        assertTrue(room.texts().toString().contains("我的M豆：300"));
        // the guard list, the dialog's second tab, shows the guard at the guard's level
        room.click("custom_text#2");
        room.settle(1000);
        // The level comes from the levels table seeded with wealthLevel 4, and the visible-rect
        // check fails if the badge is hidden or laid out off screen.
        assertEquals("Lv.4", ((android.widget.TextView) room.view("user_level")).getText().toString());
        assertTrue(room.view("user_level").getGlobalVisibleRect(new android.graphics.Rect()));
    }

    @Test
    public void aRoomOfferingTwoGuardPackagesListsBoth() throws Exception {
        FreshApp.start();
        String anchor = Backend.user("Anchor Yu", "roomNo", "88602");
        Backend.signedIn("Viewer Mo");
        Map<String, Object> packages = Backend.table("guard_packages");
        packages.put("g-week", new LinkedHashMap<>(Map.of("goodsId", "g-week", "name", "周守护", "price", "200", "goodsPrice", "200", "days", "7", "type", "1")));
        packages.put("g-year", new LinkedHashMap<>(Map.of("goodsId", "g-year", "name", "年守护", "price", "3000", "goodsPrice", "3000", "days", "365", "type", "3")));
        Screen room = Screen.open(LiveRoomActivity.class, new Intent().putExtra("hostId", anchor).putExtra("roomNo", "88602"));
        room.settle(3000);
        room.click("tv_protect");
        room.settle(2000);
        String texts = room.texts().toString();
        // Both names must show, so neither seeded package may be dropped from the dialog.
        assertTrue(texts, texts.contains("guradian_name_tv: 周守护") && texts.contains("guradian_name_tv: 年守护"));
    }
}
