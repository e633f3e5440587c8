/*
 * Drives the live room screen against a local backend and IM server. Each test resets the app,
 * creates users and table rows on the backend, opens LiveRoomActivity for an anchor, and polls
 * until the backend lists the signed-in viewer in that anchor's room. From there, a second member
 * joins over a raw socket, chats and orders a gift, or the server drops or notifies the viewer,
 * and the screen's texts and views are checked. `await` settles the screen in bounded steps and
 * fails with the screen's texts as its message. `call` turns checked backend queries into
 * assertion errors so they fit a BooleanSupplier.
 */
package com.android.liveim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.garribex.live.testing.Backend;
import com.garribex.live.testing.FreshApp;
import com.garribex.live.testing.Screen;
import com.garribex.live.ui.live.activity.LiveRoomActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowChoreographer;

import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** A room the user enters, with another member played by a plain IM client of the IM server stand-in. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LiveRoomMembersTest {

    /** The member sends a gift as the app does: an order on the backend, which tells the room. */
    private static void order(String userId, String anchor, String goodsId) throws Exception {
        // The backend address comes from the live.backend system property with no default, so the
        // run must set it. goodsNum is fixed at 1, which the banner's count text relies on.
        URL url = new URL("http://" + System.getProperty("live.backend") + "/order/api/generate?goodsId=" + goodsId + "&goodsNum=1&receiveUserId=" + anchor);
        HttpURLConnection http = (HttpURLConnection) url.openConnection();
        http.setRequestMethod("POST");
        // The token header is "tok-" followed by the user's id, the same form every request in
        // these tests uses for that user.
        http.setRequestProperty("token", "tok-" + userId);
        // Reading the response code sends the request. Any status other than 200 fails the test
        // before the room is checked.
        assertEquals(200, http.getResponseCode());
        http.getInputStream().close();
    }

    private static void await(Screen room, BooleanSupplier condition) {
        // Up to 40 rounds of 250 ms, so a condition gets at most about 10 seconds of settled
        // screen time. The loop stops as soon as the condition holds.
        for (int i = 0; i < 40 && !condition.getAsBoolean(); i++) room.settle(250);
        // The condition is evaluated once more, so a success in the last round still passes. On
        // failure, the message is the screen's current texts.
        assertTrue(room.texts().toString(), condition.getAsBoolean());
    }

    private static Screen enter(String anchor) {
        Intent intent = new Intent();
        intent.putExtra("hostId", anchor);
        // Both extras carry the anchor's id, which is why membership is checked later with
        // Backend.inRoom(anchor, me).
        intent.putExtra("roomNo", anchor);
        Screen room = Screen.open(LiveRoomActivity.class, intent);
        // Two seconds of settling lets the activity's first loads run before any test starts
        // polling.
        room.settle(2000);
        return room;
    }

    @Before
    public void framesComeWithTheClock() {
        // an animation's frames run as the clock moves on, not all at once in one idle
        ShadowChoreographer.setPaused(true);
    }

    @Test
    public void othersEnteringChattingGivingAndLeavingReachTheRoom() throws Exception {
        FreshApp.start();
        String anchor = Backend.user("Anchor Fang");
        String other = Backend.user("Other Tang");
        // The row is a HashMap copy because Map.of is immutable. Its goodsId "5" is the one
        // ordered below, and its price of 100 is within the sender's wealth of 1000.
        Backend.table("gifts").put("5", new java.util.HashMap<>(Map.of("goodsId", "5", "name", "法拉利", "goodsPrice", "100", "price", "100", "showFlag", "1")));
        Backend.table("wealth").put(other, 1000);
        String me = Backend.signedIn("Viewer Gao");
        Screen room = enter(anchor);
        // the room's IM signed in with the user's token and joined the anchor's room
        await(room, () -> call(() -> Backend.inRoom(anchor, me)));
        // Closing the socket at the end of this block is how the member leaves, after which the
        // audience count is expected to fall back to 1.
        try (Socket socket = Backend.imMember(other, anchor)) {
            // Two in the audience: the viewer and the socket member.
            await(room, () -> "2".equals(((TextView) room.view("tv_audience_num")).getText().toString()));
            // The message nests JSON inside strings twice: a LIVE_ROOM envelope whose body holds a
            // GROUP_CHAT with its content, plus an extend string holding the nickname. Hence the
            // three levels of escaping.
            Backend.imSend(socket, "{\"msgType\":\"LIVE_ROOM\",\"body\":\"{\\\"data\\\":{\\\"msgType\\\":\\\"GROUP_CHAT\\\",\\\"content\\\":\\\"晚上好\\\","
                    + "\\\"extend\\\":\\\"{\\\\\\\"nickname\\\\\\\":\\\\\\\"Other Tang\\\\\\\"}\\\"}}\"}");
            // The chat line is expected as nickname, a colon, then content, with the nickname
            // taken from the extend field.
            await(room, () -> room.texts().toString().contains("Other Tang: 晚上好"));
            order(other, anchor, "5");
            // the car drives across the room, under the banner with the sender and the count
            await(room, () -> room.texts().toString().contains("送出1个法拉利"));
            // isShown is true only if the view and all its ancestors are visible, so the car must
            // be on screen.
            assertTrue(room.view("iv_live_gift_car").isShown());
            assertTrue(room.texts().toString().contains("tvNickName: Other Tang"));
        }
        await(room, () -> "1".equals(((TextView) room.view("tv_audience_num")).getText().toString()));
        room.close();
    }

    @Test
    public void aDroppedConnectionIsReportedAndTheRoomIsJoinedAgain() throws Exception {
        FreshApp.start();
        String anchor = Backend.user("Anchor Kong");
        String me = Backend.signedIn("Viewer Xu");
        Screen room = enter(anchor);
        await(room, () -> call(() -> Backend.inRoom(anchor, me)));
        // drop is called by reflection on the object imServer() returns, with the viewer's id as
        // its only argument.
        Backend.imServer().getClass().getMethod("drop", String.class).invoke(Backend.imServer(), me);
        await(room, () -> room.texts().toString().contains("连接断开，正在重新进入直播间"));
        // Membership is polled again after the notice, so the test passes only once the viewer has
        // rejoined the anchor's room.
        await(room, () -> call(() -> Backend.inRoom(anchor, me)));
        room.close();
    }

    @Test
    public void aSystemNoticeShowsOnTheRoomsSystemBar() throws Exception {
        FreshApp.start();
        String anchor = Backend.user("Anchor Wen");
        String me = Backend.signedIn("Viewer He");
        Screen room = enter(anchor);
        await(room, () -> call(() -> Backend.inRoom(anchor, me)));
        // message is invoked with a null receiver, so it is static. Its last argument is a JSON
        // payload with a type and a msg field.
        Object notice = Backend.imServer().getClass().getMethod("message", String.class, String.class, String.class, String.class, String.class, Object.class)
                .invoke(null, "SYSTEM", "SYSTEM", "", anchor, "", "{\"type\":\"3\",\"msg\":\"今晚十点系统维护\"}");
        // send is looked up with the notice's runtime class as its second parameter type and sends
        // the notice to the anchor's room.
        Backend.imServer().getClass().getMethod("send", String.class, notice.getClass()).invoke(Backend.imServer(), anchor, notice);
        // contains here is called on the texts collection itself, not on its string, so one entry
        // must equal the view id, a colon and the text exactly.
        await(room, () -> room.texts().contains("tv_notify: 今晚十点系统维护"));
        room.close();
    }

    /**
     * A BooleanSupplier that may throw checked exceptions, which Backend.inRoom needs.
     */
    private interface Check {
        boolean get() throws Exception;
    }

    private static boolean call(Check check) {
        try {
            return check.get();
        } catch (Exception e) {
            // Wrapping the exception fails the test at once with the cause attached, instead of
            // counting the round as a false condition.
            throw new AssertionError(e);
        }
    }
}
