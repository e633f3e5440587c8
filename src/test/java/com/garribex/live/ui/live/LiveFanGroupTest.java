/*
 * A Robolectric test of joining a room's fan group. It seeds an anchor, a viewer who signs in by
 * phone and password, the club goods, three privileges, one gift task and that task's gift. It
 * places a gift order as the viewer and then signs in through the UI. In the room it checks the
 * privileges, pays to join, reopens the panel for task progress and finally checks the members
 * tab.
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

/** A viewer joins the anchor's fan group (real love group) from the room: all its privileges, then its tasks counted from the viewer's gifts, and the viewer among its members. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = ShadowWorkScheduler.class)
public class LiveFanGroupTest {

    @Test
    public void aViewerJoinsTheFanGroup() throws Exception {
        FreshApp.start();
        String anchor = Backend.user("Anchor Tao", "roomNo", "88701");
        // The suffix is 10000000 plus less than 89999999, so it always has 8 digits and the number
        // has 11.
        String phone = "134" + (10000000 + (int) (Math.random() * 89999999));
        String viewer = Backend.user("Fan Wu", "phone", phone, "password", "secret1");
        // The phones table maps the phone to the user id, which the password sign-in needs.
        Backend.table("phones").put(phone, viewer);
        Backend.table("wealth").put(viewer, 1000);
        Backend.table("levels").put(viewer, Map.of("userId", viewer, "wealthLevel", 5));
        Backend.table("club_goods").put("club-t", new LinkedHashMap<>(Map.of("goodsId", "club-t", "name", "真爱团", "goodsPrice", "300", "days", "30")));
        Backend.table("club_privileges").put("p-t", Map.of("name", "专属徽章", "icon", "badge.png"));
        Backend.table("club_privileges").put("p-t2", Map.of("name", "进场特效", "icon", "enter.png"));
        Backend.table("club_privileges").put("p-t3", Map.of("name", "专属礼物", "icon", "gift.png"));
        Backend.table("club_tasks").put("t-t", new LinkedHashMap<>(Map.of("name", "送出星光", "icon", "star.png", "giftId", "g-star", "count", 5)));
        Backend.table("gifts").put("g-star", new LinkedHashMap<>(Map.of("goodsId", "g-star", "name", "星光", "goodsPrice", "2", "technologyType", "1")));
        // Three stars at price 2 cost 6, so wealth drops from 1000 to 994, and the task shows 3 of
        // its 5.
        Backend.as(phone, "/order/api/generate?goodsId=g-star&goodsNum=3&receiveUserId=" + anchor);

        Screen.signInWithPassword(phone, "secret1");
        Intent intent = new Intent();
        intent.putExtra("hostId", anchor);
        intent.putExtra("roomNo", "88701");
        Screen room = Screen.open(LiveRoomActivity.class, intent);
        room.settle(3000);

        room.click("tv_real_love_group");
        room.settle(2000);
        // all of its privileges show side by side
        android.view.ViewGroup privileges = (android.view.ViewGroup) room.view("tv_iconName").getParent().getParent();
        // The third item's right edge within the row's width means all three fit side by side.
        assertTrue(privileges.getChildCount() >= 3 && privileges.getChildAt(2).getRight() <= privileges.getWidth());
        assertTrue(room.texts().toString(), room.texts().toString().contains("专属徽章") && room.texts().toString().contains("专属礼物"));
        // The price is read from the button: "300M豆开通" becomes 300.
        int price = Integer.parseInt(((android.widget.TextView) room.view("tv_clubJoin")).getText().toString().replace("M豆开通", ""));
        room.click("tv_clubJoin");
        room.settle(1500);
        // The join price is taken from what is left after the gift order.
        assertEquals(994 - price, Backend.table("wealth").get(viewer));
        // The panel is closed and reopened so it reloads with the membership and task progress.
        room.click("iv_clubClose");
        room.click("tv_real_love_group");
        room.settle(2000);
        String shown = room.texts().toString();
        assertTrue(shown, shown.contains("送出星光 x5") && shown.contains("3/5"));
        room.click("tv_secondTab");
        room.settle(1500);
        // The second tab lists members, and the viewer appears with the level 5 seeded in levels.
        assertTrue(room.texts().toString(), room.texts().toString().contains("Fan Wu") && room.texts().toString().contains("tv_level: Lv.5"));
    }
}
