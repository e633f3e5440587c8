/*
 * Covers the offers a viewer meets in a room, each seeded into the backend tables before the room
 * opens. The shop test expects only goods named in the anchor's shelfGoodsIds. The daily-diamonds
 * test builds its dialog on a bare Activity and closes it by each of two controls. The
 * first-recharge tests turn the IS_FIRST_HAPPY config on, reload the app config, sign in a new
 * account by password and look for the offer, undoing the config in finally. The daily-task test
 * sends one gift, then claims the task's reward.
 */
package com.garribex.live.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.garribex.live.testing.Backend;
import com.garribex.live.testing.FreshApp;
import com.garribex.live.testing.Screen;
import com.garribex.live.ui.live.activity.LiveRoomActivity;
import com.garribex.live.ui.mine.AccountActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The room's offers: the anchor's shelf of goods, the first-recharge offer to a viewer who never recharged, and the daily tasks. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LiveRoomOffersTest {

    @Test
    public void theShopEntryListsTheGoodsOnTheAnchorsShelf() throws Exception {
        FreshApp.start();
        // The shelf lists only t2, while both t1 and t2 exist as anchor goods below, so the check
        // that t1's title is absent shows the list follows the shelf.
        String anchor = Backend.user("Anchor Tao", "roomNo", "88801", "shelfGoodsIds", List.of("t2"));
        Backend.table("rooms").put(anchor, new LinkedHashMap<>(Map.of("userId", anchor, "roomNo", "88801", "showShopFlag", "1")));
        for (String[] g : new String[][]{{"t1", "帆布包"}, {"t2", "保温杯"}}) {
            // Goods rows are keyed "anchor/goodsId"; the sellPrice of 59 is what the "¥59" check
            // expects.
            Backend.table("anchor_goods").put(anchor + "/" + g[0], new LinkedHashMap<>(Map.of("userId", anchor, "goodsId", g[0], "title", g[1], "sellPrice", "59", "skuFlag", "0")));
        }
        Backend.signedIn("Viewer Ren");
        Screen room = Screen.open(LiveRoomActivity.class, new Intent().putExtra("hostId", anchor).putExtra("roomNo", "88801"));
        room.settle(3000);
        room.click("shopEntryAudience");
        room.settle(1500);
        String texts = room.texts().toString();
        assertTrue(texts, texts.contains("live_gift_title: 保温杯") && texts.contains("live_gift_single_price: ¥59") && !texts.contains("帆布包"));
    }

    @Test
    public void theDailyDiamondsDialogClosesFromItsCloseAndItsConfirm() throws Exception {
        FreshApp.start();
        // A plain Activity built through setup() is enough to host the dialog, so this test needs
        // no room or backend data.
        android.app.Activity page = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // A new dialog is built on each pass, so each of the two controls is clicked on a dialog
        // that is showing.
        for (int id : new int[]{com.garribex.live.R.id.iv_close, com.garribex.live.R.id.iv_confirm}) {
            com.garribex.live.ui.live.dialog.LiveDailyDiamondsDialog dialog = new com.garribex.live.ui.live.dialog.LiveDailyDiamondsDialog(page);
            dialog.show();
            dialog.findViewById(id).performClick();
            // idle() runs what the click queued on the main looper before isShowing is read.
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void aViewerWhoNeverRechargedIsOfferedTheFirstRecharge() throws Exception {
        // The config is removed and reloaded in finally, even when an assertion fails, so later
        // tests start with IS_FIRST_HAPPY off.
        try {
            Screen room = roomOfferingTheFirstRecharge("首充6元得价值100元礼包", "Anchor Wen", "Viewer Su", "88802");
            room.click("tv_buy");
            room.settle(1000);
            assertTrue(room.activity() instanceof AccountActivity);
        } finally {
            Backend.table("config").remove("IS_FIRST_HAPPY");
            Backend.loadAppConfig();
        }
    }

    @Test
    public void aFirstRechargeOfferWithoutItsSecondFigureInTheTextStillShows() throws Exception {
        try {
            // Here the describe text is different, while the box still carries one=6 and two=100;
            // the helper's own assertion that the offer shows is the whole check.
            roomOfferingTheFirstRecharge("首充6元送新人礼包", "Anchor Qi", "Viewer Bo", "88803");
        } finally {
            Backend.table("config").remove("IS_FIRST_HAPPY");
            Backend.loadAppConfig();
        }
    }

    /** A new viewer enters an anchor's room while the first-recharge offer (describe, 6 for 100, ten roses) is on, and sees it. */
    private Screen roomOfferingTheFirstRecharge(String describe, String anchorName, String viewerName, String roomNo) throws Exception {
        FreshApp.start();
        // The flag goes in before loadAppConfig below, so the reload picks it up.
        Backend.table("config").put("IS_FIRST_HAPPY", "1");
        Backend.table("gift_boxes").put("1", new LinkedHashMap<>(Map.of("describe", describe, "one", "6", "two", "100",
                "detailVoList", List.of(Map.of("goodsId", "1", "goodsName", "玫瑰", "goodsCount", "x10")))));
        Backend.loadAppConfig();
        String anchor = Backend.user(anchorName, "roomNo", roomNo);
        // 10000000 plus a random int below 89999999 is always eight digits, giving a number from
        // 13610000000 to 13699999998 and so a fresh account with no recharge on each run.
        String phone = "136" + (10000000 + (int) (Math.random() * 89999999));
        // phones maps the number to the new user's id, and the same number and password are then
        // used to sign in.
        Backend.table("phones").put(phone, Backend.user(viewerName, "phone", phone, "password", "secret1"));
        Screen.signInWithPassword(phone, "secret1");
        Screen room = Screen.open(LiveRoomActivity.class, new Intent().putExtra("hostId", anchor).putExtra("roomNo", roomNo));
        // Settling for 30 s, ten times the usual 3 s, gives the offer time to appear before the
        // texts are read.
        room.settle(30000);
        String texts = room.texts().toString();
        assertTrue(texts, texts.contains("tv_title: " + describe) && texts.contains("tv_name_1: 玫瑰"));
        return room;
    }

    @Test
    public void theRoomsDailyTaskPaysItsRewardOnceDone() throws Exception {
        FreshApp.start();
        // Clearing first leaves d1 as the only task, so the single row and its 0/1 count belong to
        // this task.
        Backend.table("daily_tasks").clear(); // the seeded tasks, if another test loaded them
        // num 1 is the goal shown as 0/1, and reward_count 20 is the payout named in the "获得 20
        // 钻石" text.
        Backend.table("daily_tasks").put("d1", new LinkedHashMap<>(Map.of("name", "送出1个礼物", "icon", "rose.png", "num", 1, "reward_count", 20)));
        String anchor = Backend.user("Anchor Lu", "roomNo", "88803");
        String viewer = Backend.signedIn("Viewer Fang");
        Backend.table("wealth").put(viewer, 100);
        Screen room = Screen.open(LiveRoomActivity.class, new Intent().putExtra("hostId", anchor).putExtra("roomNo", "88803"));
        room.settle(3000);
        room.tap("每日任务");
        room.settle(1500);
        String texts = room.texts().toString();
        assertTrue(texts, texts.contains("tv_content: 送出1个礼物") && texts.contains("tvAward: 0/1"));
        room.click("close");
        room.click("giftRadio");
        room.settle(2000);
        room.tap("玫瑰");
        room.click("btn_send_gift");
        room.settle(2000);
        room.click("btn_close");
        room.tap("每日任务");
        room.settle(1500);
        room.click("tvClaim");
        room.settle(1500);
        texts = room.texts().toString();
        // Worked: the 100 seeded, minus 10 for the rose sent, plus the 20 reward, gives 110.
        assertEquals(110, Backend.table("wealth").get(viewer));
        assertTrue(texts, texts.contains("tv_diamond: 获得 20 钻石"));
    }
}
