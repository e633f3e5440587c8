/*
 * Opens the live room as a viewer, with isHost false, and checks what the viewer sees against the
 * test backend. Members other than the viewer join through IM sockets that the backend opens for
 * them, and each stays in the room while its socket is open. The tests cover the member strip and
 * online list, the online list's paging, switching to a recommended room in place, the QQ share
 * task, and the share tab of the room's ranking.
 */
package com.garribex.live.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garribex.live.testing.Backend;
import com.garribex.live.testing.FreshApp;
import com.garribex.live.testing.Screen;
import com.garribex.live.ui.live.activity.LiveRoomActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.net.Socket;
import java.util.Map;

/** Entering a room as audience, as the search and home cards start it: the anchor's room loads and shows its name and number, and its online members. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LiveRoomAudienceTest {

    @Test
    public void audienceEntersTheRoom() throws Exception {
        FreshApp.start();
        String anchor = Backend.user("Anchor Lu", "roomNo", "88001");
        Backend.signedIn("Viewer Wang");
        Intent intent = new Intent();
        intent.putExtra("hostId", anchor);
        intent.putExtra("roomNo", "88001");
        intent.putExtra("isHost", false);
        Screen room = Screen.open(LiveRoomActivity.class, intent);
        room.settle(3000);
        // The name and room number are looked for anywhere in the joined texts, not in a
        // particular view.
        assertTrue(room.texts().toString().contains("Anchor Lu"));
        assertTrue(room.texts().toString().contains("88001"));

        // two more members: the strip beside the anchor shows all three, and so does the online list
        try (Socket gao = Backend.imMember(Backend.user("Member Gao"), anchor); Socket xu = Backend.imMember(Backend.user("Member Xu"), anchor)) {
            // Polls up to 20 times at 250 ms each, 5 seconds in all, until the strip holds the
            // viewer and both members.
            for (int i = 0; i < 20 && ((RecyclerView) room.view("lv_gift_ranking")).getChildCount() < 3; i++) room.settle(250);
            RecyclerView strip = (RecyclerView) room.view("lv_gift_ranking");
            assertEquals(3, strip.getChildCount());
            // The third entry's right edge must lie within the strip, so all three entries fit
            // without scrolling.
            assertTrue(strip.getChildAt(2).getRight() <= strip.getWidth());
            room.click("iv_more_action");
            room.settle(1500);
            String shown = room.texts().toString();
            // The viewer's own name is listed alongside the two socket members.
            assertTrue(shown, shown.contains("online_user_name: Viewer Wang") && shown.contains("online_user_name: Member Gao") && shown.contains("online_user_name: Member Xu"));
        }
    }

    @Test
    public void theOnlineListLoadsItsSecondPageOnce() throws Exception {
        FreshApp.start();
        String anchor = Backend.user("Anchor Pan", "roomNo", "88006");
        Backend.signedIn("Viewer Fang");
        Screen room = Screen.open(LiveRoomActivity.class, new Intent().putExtra("hostId", anchor).putExtra("roomNo", "88006").putExtra("isHost", false));
        room.settle(3000);
        // ten members besides the viewer: a full first page of ten, and one more on the next
        java.util.List<Socket> members = new java.util.ArrayList<>();
        for (int i = 0; i < 10; i++) members.add(Backend.imMember(Backend.user("Member " + i), anchor));
        room.settle(1000);
        room.click("iv_more_action");
        room.settle(1500);
        RecyclerView list = (RecyclerView) room.view("recycle_view");
        // Scrolls to the last of the first page's items to make the list load more.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        room.settle(1500);
        // Exactly 11 entries means ten on the first page plus one on the second; loading the
        // second page twice would make 12.
        assertEquals(11, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        // Closing each socket takes its member out of the room.
        for (Socket member : members) member.close();
    }

    @Test
    public void aViewerEntersARoomThatTheSideListRecommends() throws Exception {
        FreshApp.start();
        String anchor = Backend.user("Anchor Fei", "roomNo", "88003"), other = Backend.user("Anchor Tang", "roomNo", "88004");
        Backend.signedIn("Viewer Mo");
        // HashMap copies, since Map.of maps cannot be changed; anchorState 1 marks both rooms as
        // live.
        Backend.table("rooms").put(anchor, new java.util.HashMap<>(Map.of("userId", anchor, "roomNo", "88003", "anchorState", "1")));
        // the most watched stands first, whatever rooms earlier tests left live
        Backend.table("rooms").put(other, new java.util.HashMap<>(Map.of("userId", other, "roomNo", "88004", "anchorState", "1", "watchCount", "999999999")));
        Screen room = Screen.open(LiveRoomActivity.class, new Intent().putExtra("hostId", anchor).putExtra("roomNo", "88003").putExtra("isHost", false));
        room.settle(3000);
        room.tap("更多直播"); // the tab at the room's right edge opens the list of the other live rooms
        room.settle(1500);
        // The list must show the other room and leave out the one being watched.
        assertTrue(room.texts().toString(), room.texts().contains("tv_name: Anchor Tang") && !room.texts().contains("tv_name: Anchor Fei"));
        room.tap("Anchor Tang");
        room.settle(3000);
        // The host name and room number now belong to the second room, shown within the same
        // screen.
        assertTrue(room.texts().toString(), room.texts().contains("tv_host_name: Anchor Tang") && room.texts().contains("tv_number_id: 房间号 88004"));
        // the room switched in place: closing it leaves the rooms, not back into Anchor Fei's
        room.click("iv_close");
        room.settle(1000);
        assertTrue(room.texts().toString(), room.activity().isFinishing());
    }

    @Test
    public void aViewerSharingTheRoomToQqGetsTheShareTaskDone() throws Exception {
        FreshApp.start();
        String anchor = Backend.user("Anchor Su", "roomNo", "88002");
        String viewer = Backend.signedIn("Viewer Qi");
        // the config the splash loads: the QQ keys among it
        Backend.loadAppConfig();
        Screen room = Screen.open(LiveRoomActivity.class, new Intent().putExtra("hostId", anchor).putExtra("roomNo", "88002").putExtra("isHost", false));
        room.settle(3000);
        // view_live_room_frg_11 opens the share sheet, whose ivQQ entry shares the room to QQ.
        room.click("view_live_room_frg_11");
        room.settle(1000);
        room.click("ivQQ");
        room.settle(1500);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(com.garribex.lib.base.R.id.tv_toast);
        assertEquals("分享任务完成", toast.getText().toString());
        // The share record is keyed anchor>viewer; this single share gives a count of 1 and marks
        // the task done.
        Map<?, ?> share = (Map<?, ?>) Backend.table("live_shares").get(anchor + ">" + viewer);
        assertEquals(1, share.get("count"));
        assertEquals(true, share.get("taskDone"));
    }

    @Test
    public void theRoomsRankingShowsWhoSharedTheRoomOnItsShareTab() throws Exception {
        FreshApp.start();
        String anchor = Backend.user("Anchor Ma", "roomNo", "88005"), sharer = Backend.user("Sharer He");
        Backend.signedIn("Viewer Lin");
        // A share record keyed anchor>sharer with a count of 2, which the share tab must show in
        // its top place.
        Backend.table("live_shares").put(anchor + ">" + sharer, new java.util.HashMap<>(Map.of("anchorUid", anchor, "userId", sharer, "count", 2, "taskDone", false)));
        Screen room = Screen.open(LiveRoomActivity.class, new Intent().putExtra("hostId", anchor).putExtra("roomNo", "88005").putExtra("isHost", false));
        room.settle(3000);
        room.click("tv_charm_num"); // the room's 贡献榜, and beside it the 分享榜
        room.settle(2000);
        room.tap("分享榜");
        room.settle(2000);
        // first_name and first_value hold the ranking's top place: the sharer, with the seeded
        // count of 2.
        assertTrue(room.texts().toString(), room.texts().contains("first_name: Sharer He") && room.texts().contains("first_value: 2"));
    }
}
