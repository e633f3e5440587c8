/*
 * Covers an anchor's path into and out of a live against the test backend. Each test starts a
 * fresh app signed in as an anchor whose room record sits in the rooms table, drives the
 * going-live screen or the room by view ids, and checks both the screen texts and the stored room
 * record. The static helpers anchorsRoom and goLive are shared with the PK tests, which call them
 * in that order: the first seeds and signs in, the second opens the going-live screen and starts
 * the live. Beauty settings are checked on the render kit itself, and the plaza on the main
 * screen's live tab.
 */
package com.garribex.live.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.faceunity.core.faceunity.FURenderKit;

import com.garribex.live.testing.Backend;
import com.garribex.live.testing.FreshApp;
import com.garribex.live.testing.Screen;
import com.garribex.live.ui.home.activity.MainActivity;
import com.garribex.live.ui.live.activity.CreateGameLiveActivity;
import com.garribex.live.ui.live.activity.LiveRoomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** An anchor sets the room's title and label on the cover screen, goes live from the plaza's going-live screen in a channel, and ends the live with the summary; the plaza then shows the room as not live. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LiveHostStartTest {

    @Test
    public void goLiveInAChannelFromThePlazaAndEndWithTheSummary() throws Exception {
        // The assertions below read this same map object, so they see what going live writes into
        // the stored room.
        String anchor = anchorsRoom("Anchor Yu", "88401");
        @SuppressWarnings("unchecked")
        Map<String, Object> room = (Map<String, Object>) Backend.table("rooms").get(anchor);
        // A watch count of 9 marks the room in the plaza: after the live ends, its card must no
        // longer show it.
        room.put("watchCount", "9");
        Screen create = Screen.open(MainActivity.class, new Intent().putExtra(MainActivity.EXTRA_TAB_ID, "live"));
        create.settle(2000);
        create.closeDialogs(); // the main screen's arrival dialogs
        create.click("mIvCreateLive");
        create.click("agree");
        create.settle(2000);
        create.type("edit_live_name", "今晚唱歌");
        create.click("tv_create_game_live_channel");
        // The channel picker's 游戏 entry, which the stored room records as liveChannel 2, as
        // checked below.
        create.tap("游戏");
        assertTrue(create.texts().toString(), create.texts().contains("tv_create_game_live_channel: 游戏"));
        create.click("tv_create_live");
        create.settle(3000);
        assertTrue(create.activity() instanceof LiveRoomActivity);
        assertEquals("今晚唱歌", room.get("title"));
        // The label is the one anchorsRoom seeded; this test never edits it, so it must arrive
        // unchanged.
        assertEquals("唱歌", room.get("anchorLabel"));
        assertEquals("2", room.get("liveChannel"));
        assertTrue(create.texts().toString(), create.texts().toString().contains("房间号 88401"));
        // the camera's picture fills the room while the stream is pushed
        android.view.View stream = create.view("video_view");
        // A camera picture is judged by the view being shown, laid out with a width and given a
        // background; the same reference is checked again after the live ends.
        assertTrue(stream.isShown() && stream.getWidth() > 0 && stream.getBackground() != null);

        create.click("iv_close");
        // button1 is the platform id of a dialog's positive button, confirming the end of the
        // live.
        create.click("android:button1");
        create.settle(1500);
        assertTrue(create.texts().toString(), create.texts().toString().contains("直播时长"));
        assertTrue(create.texts().toString().contains("再次开播"));
        // leaving the summary stops the push and the camera; the plaza's 游戏 channel shows the room, no longer live
        create.click("tv_back");
        // The stream view kept from the room must have lost its background once the summary is
        // left.
        assertEquals(null, stream.getBackground());
        create.tap("游戏");
        create.settle(1500);
        assertTrue(create.texts().toString(), create.texts().contains("home_plaza_living_name_tv: Anchor Yu"));
        assertFalse(create.texts().toString(), create.texts().contains("home_plaza_live_watch_count_tv: 9"));
    }

    @Test
    public void theBeautySetBeforeTheLiveReachesTheRenderKitAndIsTheHostsDuringIt() throws Exception {
        anchorsRoom("Anchor Mo", "88403");
        // gameType 0 opens the going-live screen directly, without passing through the plaza;
        // goLive uses the same extra.
        Screen create = Screen.open(CreateGameLiveActivity.class, new Intent().putExtra("gameType", "0"));
        create.settle(2000);
        create.click("ll_create_game_live_beauty");
        create.click("fu_tab_shape");
        create.click("cheek_thinning");
        // The seek values 80 and 30 must reach the render kit as 0.8 and 0.3, so each bar's
        // position is divided by 100.
        create.seek("fu_beauty_seek", 80);
        create.click("radio_makeup");
        create.click("makeup_peach_blossom");
        create.seek("fu_makeup_seek", 30);
        create.back();
        // The tolerance of 1e-9 allows only floating-point rounding.
        assertEquals(0.8, FURenderKit.g().f().getCheekThinningIntensity(), 1e-9);
        assertEquals(0.3, FURenderKit.g().h().getMakeupIntensity(), 1e-9);

        // Going live from the same screen must keep the values already set in the render kit.
        create.click("iv_create_game_live_bai");
        create.click("tv_create_live");
        create.settle(3000);
        create.click("view_live_room_frg_7");
        create.click("beauty_btn");
        create.click("fu_tab_shape");
        create.click("cheek_thinning");
        // The host's beauty panel in the room shows the same 80 and 30, so the live starts from
        // the values set before it.
        assertTrue(create.texts().toString(), create.texts().contains("fu_beauty_level: 瘦脸 80"));
        create.click("radio_makeup");
        assertTrue(create.texts().contains("fu_makeup_level: 桃花 30"));
    }

    @Test
    public void theCoverScreenSavesTheTitleAndLabelThatItShowsNextTime() throws Exception {
        FreshApp.start();
        String anchor = Backend.user("Anchor Lin", "roomNo", "88402");
        Backend.signIn(anchor);
        // The hot tag offers 跳舞, a label different from the stored 唱歌, so a change of label can be
        // seen.
        Backend.table("hot_tags").put("88402", Map.of("label", "跳舞", "value", "88402"));
        // anchorNotice holds the title the cover screen shows at first.
        Backend.table("rooms").put(anchor, new LinkedHashMap<>(Map.of("userId", anchor, "roomNo", "88402", "anchorCover", "cover.png", "anchorNotice", "老标题", "anchorLabel", "唱歌")));
        Intent intent = new Intent();
        intent.putExtra("gameType", "0");
        Screen create = Screen.open(CreateGameLiveActivity.class, intent);
        create.settle(2000);
        create.click("mtvCover");
        create.settle(2000);
        assertTrue(create.texts().toString(), create.texts().containsAll(List.of("create_game_live_name_edit: 老标题", "tvLabel: 跳舞")));
        create.type("create_game_live_name_edit", "新标题");
        create.tap("跳舞");
        // Saving stores the new title and label; back returns to the going-live screen, which must
        // show them too.
        create.click("tv_top_save");
        create.settle(1500);
        create.back();
        assertTrue(create.texts().toString(), create.texts().containsAll(List.of("edit_live_name: 新标题", "tv_create_game_live_label: 跳舞")));
        // Reopening the cover screen must load the saved values rather than the ones seeded above.
        create.click("mtvCover");
        create.settle(2000);
        assertTrue(create.texts().toString(), create.texts().containsAll(List.of("create_game_live_name_edit: 新标题", "tv_anchor_label: 跳舞")));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theHostsSidePanelSavesTheRoomsTitleThatThePlazaShows() throws Exception {
        String anchor = anchorsRoom("Anchor Ge", "88404");
        Screen room = goLive("老标题");
        android.view.View drawer = room.view("drawer_layout");
        // Swipes at height 800 from two pixels inside the drawer's right edge to x 60, which opens
        // the side panel.
        room.stroke(drawer, drawer.getWidth() - 2, 800, 60, 800);
        room.settle(1000);
        room.type("desc_edit", "今晚唱情歌");
        room.back(); // closing the panel saves the title
        room.settle(1500);
        // The toast's own view is read, since the toast uses a custom layout holding tv_toast.
        assertEquals(List.of("tv_toast: 直播间标题修改成功"), Screen.textsOf(org.robolectric.shadows.ShadowToast.getLatestToast().getView()));
        Map<String, Object> stored = (Map<String, Object>) Backend.table("rooms").get(anchor);
        // The stored record now holds the title typed in the side panel.
        assertEquals("今晚唱情歌", stored.get("title"));
        room.click("iv_close"); // the live ends
        room.click("android:button1");
        room.settle(1500);
        stored.put("watchCount", "99999999"); // the plaza's first card, whatever rooms earlier tests left
        Screen plaza = Screen.open(MainActivity.class, new Intent().putExtra(MainActivity.EXTRA_TAB_ID, "live"));
        plaza.settle(2000);
        plaza.closeDialogs();
        // The plaza card shows the edited title, not the one the live started with.
        assertTrue(plaza.texts().toString(), plaza.texts().contains("home_plaza_text_tv: 今晚唱情歌"));
    }

    /** A fresh app signed in as a new anchor, whose room (roomNo, cover, label 唱歌) the going-live screen starts from. */
    static String anchorsRoom(String name, String roomNo) throws Exception {
        FreshApp.start();
        String anchor = Backend.user(name, "roomNo", roomNo);
        Backend.signIn(anchor);
        // A LinkedHashMap, so that fields such as title can later be added to the stored room,
        // which Map.of would refuse.
        Backend.table("rooms").put(anchor, new LinkedHashMap<>(Map.of("userId", anchor, "roomNo", roomNo, "anchorCover", "cover.png", "anchorLabel", "唱歌")));
        return anchor;
    }

    /** The signed-in anchor goes live with that title from the going-live screen; the host's room. */
    static Screen goLive(String title) {
        Screen room = Screen.open(CreateGameLiveActivity.class, new Intent().putExtra("gameType", "0"));
        room.settle(2000);
        room.type("edit_live_name", title);
        room.click("tv_create_live");
        room.settle(3000);
        // After going live, the same Screen holds the room, so callers act on the returned object.
        return room;
    }
}
