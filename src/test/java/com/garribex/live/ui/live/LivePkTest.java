/*
 * Runs PK scenarios between a live anchor on this device and a rival anchor played through backend
 * calls made with the rival's phone. inviteRival seeds both rooms, a follow from the anchor to the
 * rival and a single PK time. It then goes live and sends the invite through the friend list,
 * leaving the anchor and the rival's phone in fields that the test uses to answer the invite or
 * send gifts. The system property live.pkMinute is set by the tests that wait for the result and
 * cleared after every test. Gifts come from a third user ordering through the backend, and the
 * crown is read from the render kit's props.
 */
package com.garribex.live.ui.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.faceunity.core.faceunity.FURenderKit;
import com.faceunity.core.model.prop.Prop;
import com.faceunity.nama.EffectEnum;
import com.garribex.live.testing.Backend;
import com.garribex.live.testing.Screen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** An anchor, live, invites another live anchor (a second device) to a PK: both pictures show, gifts move the score bar and seat their givers, and the result (the host's score, the winner's crown) ends it; or the other refuses. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LivePkTest {
    /**
     * Set by inviteRival, or by the unanswered-invite test itself, and read when a test calls the
     * backend as the rival.
     */
    private String anchor, rivalPhone;

    private Screen inviteRival() throws Exception {
        anchor = LiveHostStartTest.anchorsRoom("Anchor Pk", "88501");
        rivalPhone = "137" + (10000000 + (int) (Math.random() * 89999999));
        String rival = Backend.user("Rival Pk", "phone", rivalPhone, "roomNo", "88502");
        // The rival's live room and the follow below are seeded so the rival can be found in the
        // friend list that tv_friend opens.
        Backend.table("rooms").put(rival, new LinkedHashMap<>(Map.of("userId", rival, "roomNo", "88502", "anchorState", "1")));
        Backend.table("follows").put(anchor + ">" + rival, "1");
        // The only PK time, titled 一局, which the picker taps below.
        Backend.table("pkTimes").put("pk-test", Map.of("id", "pk-test", "time", "1", "title", "一局"));
        Screen room = LiveHostStartTest.goLive("PK");
        room.click("view_live_room_frg_6");
        room.click("dialog_live_pk_specified");
        room.settle(1000);
        room.tap("一局");
        room.settle(1000);
        room.click("tv_friend");
        room.settle(1000);
        int row = 0;
        // Scans rows from tv_id#1 upward until the lookup throws AssertionError for a missing row,
        // keeping the last row whose name is the rival. For example, with two rows and the rival
        // second, row becomes 2 and the lookup of row 3 ends the loop.
        for (int n = 1; n < 30; n++) {
            try {
                if ("Rival Pk".contentEquals(((TextView) room.view("tv_id#" + n)).getText())) row = n;
            } catch (AssertionError end) {
                break;
            }
        }
        room.click("tv_pk#" + row);
        room.settle(1000);
        return room;
    }

    /**
     * Clears the property so that a later test does not start with the value an earlier one set.
     */
    @After
    public void minute() {
        System.clearProperty("live.pkMinute");
    }

    @Test
    public void giftsMoveTheScoreBarUntilTheResult() throws Exception {
        System.setProperty("live.pkMinute", "5000");
        Screen room = inviteRival();
        // type=1 accepts the invite as the rival, and code 0 in the JSON reply shows the backend
        // took the answer.
        assertTrue(Backend.as(rivalPhone, "/imWeb/gamecomepk/replayGameComePk?fromId=" + anchor + "&type=1").contains("\"code\":0"));
        room.settle(1500);
        assertEquals("Rival Pk", ((TextView) room.view("recipient_name_text")).getText().toString());

        String fanPhone = "139" + (10000000 + (int) (Math.random() * 89999999));
        String fan = Backend.user("Fan Pk", "phone", fanPhone);
        Backend.table("wealth").put(fan, 100);
        Backend.table("gifts").put("pk-gift", new LinkedHashMap<>(Map.of("goodsId", "pk-gift", "name", "星星", "goodsPrice", "7", "technologyType", "1")));
        // Three gifts at 7 each make the host's score 3 × 7 = 21, well within the fan's balance of
        // 100; the rival received none, so its side stays 0.
        Backend.as(fanPhone, "/order/api/generate?goodsId=pk-gift&goodsNum=3&receiveUserId=" + anchor);
        room.settle(1500);
        assertEquals("21", ((TextView) room.view("my_score_text")).getText().toString());
        assertEquals("0", ((TextView) room.view("ta_score_text")).getText().toString());
        // the rival's picture plays beside the host's own
        View mine = room.view("video_view"), rivals = room.view("video_pk_view");
        // Equal widths mean the two pictures split the space evenly, and a background on each
        // stands for a playing picture.
        assertTrue(rivals.isShown() && rivals.getWidth() == mine.getWidth() && rivals.getBackground() != null && mine.getBackground() != null);
        // a seat of the host's side lists its givers
        room.click("indexText#1");
        assertTrue(room.texts().toString(), room.texts().containsAll(List.of("rank_list_name: Fan Pk", "rank_list_charm: 21")));
        room.back();

        // With live.pkMinute at 5000 the result shows within this settle, and the reward equals
        // the host's score of 21.
        room.settle(4000);
        assertTrue(room.texts().toString(), room.texts().contains("tv_pk_end_content: PK胜利，奖励积分 +21"));
        // the winner wears the crown
        List<Prop> props = FURenderKit.g().k().getProps();
        // The last prop added to the render kit must carry the crown effect's control bundle path.
        assertEquals(EffectEnum.Effect_huangguan_ztt_fu.effect().a(), props.get(props.size() - 1).getControlBundle().getPath());
    }

    @Test
    public void theResultClosesItselfWhileAnotherScreenIsOnTop() throws Exception {
        // The smaller value lets the result show within the settle of 4000 below.
        System.setProperty("live.pkMinute", "1000");
        Screen room = inviteRival();
        Backend.as(rivalPhone, "/imWeb/gamecomepk/replayGameComePk?fromId=" + anchor + "&type=1");
        room.settle(4000);
        assertTrue(room.texts().toString(), room.texts().toString().contains("tv_pk_end_content"));
        // the anchor looks at the wallet while the result counts down its 15 seconds
        room.start(new android.content.Intent(room.activity(), com.garribex.live.ui.mine.AccountActivity.class));
        // 16 seconds outlast the 15-second countdown by one, so the countdown must fire while the
        // wallet screen is in front; back then returns to the room.
        room.settle(16000);
        room.back();
        assertFalse(room.texts().toString(), room.texts().toString().contains("tv_pk_end_content"));
    }

    @Test
    public void anUnansweredInviteClosesItselfWhileAnotherScreenIsOnTop() throws Exception {
        anchor = LiveHostStartTest.anchorsRoom("Anchor Pk", "88501");
        rivalPhone = "137" + (10000000 + (int) (Math.random() * 89999999));
        Backend.user("Rival Pk", "phone", rivalPhone, "roomNo", "88502");
        Screen room = LiveHostStartTest.goLive("PK");
        // Here the rival invites the anchor, so the anchor's room shows the incoming invite with
        // the rival's name.
        Backend.as(rivalPhone, "/imWeb/gamecomepk/sendGamePk?toId=" + anchor + "&pkTime=1");
        room.settle(1500);
        assertTrue(room.texts().toString(), room.texts().contains("tv_name: Rival Pk"));
        // the anchor looks at the wallet while the invite waits its 14.5 seconds
        room.start(new android.content.Intent(room.activity(), com.garribex.live.ui.mine.AccountActivity.class));
        // 15 seconds outlast the invite's 14.5, so the invite must close itself while the wallet
        // screen is on top.
        room.settle(15000);
        room.back();
        assertFalse(room.texts().toString(), room.texts().contains("tv_name: Rival Pk"));
    }

    @Test
    public void aRefusalReachesTheInviter() throws Exception {
        Screen room = inviteRival();
        // type=0 refuses the invite.
        Backend.as(rivalPhone, "/imWeb/gamecomepk/replayGameComePk?fromId=" + anchor + "&type=0");
        room.settle(1500);
        // The toast uses a custom view, so its text is read through the tv_toast id from the base
        // library's resources.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(com.garribex.lib.base.R.id.tv_toast);
        assertEquals("对方拒绝了PK", toast.getText().toString());
    }
}
