/*
 * Connects the singleton ImClient to an ImServer on a local port, as user u2 in room host1. Every
 * object posted to the default EventBus is recorded, and the tests check which events the client
 * produces from server messages. enterRoom sets the session token and user ids before connecting,
 * then waits until the server lists u2 in host1; leave disconnects, closes the server and
 * unregisters. Because JUnit creates a new instance for each test, each test gets its own server
 * and event list. Other room members are plain sockets that log in and join with
 * newline-terminated JSON. Delivery crosses threads, so the tests poll with await, which sleeps
 * and idles the main looper between checks.
 */
package com.android.liveim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.android.liveim.client.ImClient;
import com.android.liveim.event.EventDanMu;
import com.android.liveim.event.EventHuangGuan;
import com.android.liveim.event.EventIMCharmNumberMsg;
import com.android.liveim.event.EventIMGiftMsg;
import com.android.liveim.event.EventMsgLeave;
import com.android.liveim.event.EventPiaoPing;
import com.android.liveim.event.EventMsgChat;
import com.android.liveim.event.EventMsgIntoRoom;
import com.android.liveim.event.EventMsgLuckyBox;
import com.android.liveim.event.EventMsgTopNotify;
import com.android.liveim.event.EventPKInvite;
import com.android.liveim.event.EventPKResult;
import com.android.liveim.event.EventPKState;
import com.android.liveim.event.EventPunish;
import com.android.liveim.event.EventSocket;
import com.android.liveim.handler.ImSessionManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import backend.ImServer;

/** The live room's IM client against the IM server stand-in: the room "host1" with user "u2". */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ImClientTest {
    /**
     * Subscribing to Object means EventBus delivers every posted event here, socket state events
     * included.
     */
    public static class Events {
        /**
         * Copy-on-write because events may be added from other threads while a test iterates the
         * list.
         */
        final List<Object> all = new CopyOnWriteArrayList<>();

        @Subscribe
        public void on(Object event) {
            all.add(event);
        }

        <T> List<T> of(Class<T> type) {
            // Filters by runtime type and keeps arrival order, so get(0) is the first event of
            // that type.
            List<T> list = new CopyOnWriteArrayList<>();
            for (Object e : all) if (type.isInstance(e)) list.add(type.cast(e));
            return list;
        }
    }

    private final Events events = new Events();
    private ImServer server;

    @Before
    public void enterRoom() throws Exception {
        // Port 0 lets the server take a free port; connect and member reach it through
        // localPort().
        server = new ImServer(0);
        EventBus.getDefault().register(events);
        ImSessionManager.getInstance().setToken("token-u2");
        ImSessionManager.getInstance().setUserId("u2");
        ImClient.getInstance().setCreateRoom(false);
        ImClient.getInstance().setUserId("u2");
        ImClient.getInstance().connect(RuntimeEnvironment.getApplication(), "host1", "1", true, "1.0", "127.0.0.1", server.localPort());
        // A connection alone is not enough: tests start only once the server has u2 in host1's
        // member list.
        await(() -> inRoom("u2"));
    }

    @After
    public void leave() throws Exception {
        ImClient.getInstance().disconnect();
        server.close();
        EventBus.getDefault().unregister(events);
    }

    private boolean inRoom(String user) {
        // A room with no entry yet counts as not containing the user.
        List<String> users = server.rooms.get("host1");
        return users != null && users.contains(user);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 1000 rounds of 20 ms of real time, about 20 s; idling the main looper each round
        // runs whatever the client's threads posted to it.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Another member of the room, speaking the protocol over a plain socket. */
    private Socket member(String userId) throws Exception {
        Socket socket = new Socket("127.0.0.1", server.localPort());
        OutputStream out = socket.getOutputStream();
        // The login line goes first, and its reply line is read and discarded before joining.
        out.write(("{\"msgType\":\"LOGIN\",\"token\":\"t\",\"data\":{\"fromId\":\"" + userId + "\"}}\n").getBytes(StandardCharsets.UTF_8));
        new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8)).readLine();
        // JOIN_GROUP carries its payload as a JSON string inside body, hence the double escaping;
        // anchorId host1 puts the member in the test room.
        out.write(("{\"msgType\":\"JOIN_GROUP\",\"body\":\"{\\\"msgType\\\":\\\"JOIN_GROUP\\\",\\\"data\\\":{\\\"userId\\\":\\\"" + userId
                + "\\\",\\\"anchorId\\\":\\\"host1\\\"}}\"}\n").getBytes(StandardCharsets.UTF_8));
        return socket;
    }

    @Test
    public void othersEnteringAndChattingReachTheRoom() throws Exception {
        // The first socket event after enterRoom is the CONNECTED state.
        assertEquals(EventSocket.SocketState.CONNECTED, events.of(EventSocket.class).get(0).getState());
        try (Socket other = member("u3")) {
            // u3 joining reaches u2 as exactly one room-entry event.
            await(() -> events.of(EventMsgIntoRoom.class).size() == 1);
            JSONObject chat = new JSONObject();
            chat.put("nickname", "Three");
            server.toRoom("host1", "GROUP_CHAT", "u3", "hello", chat);
            await(() -> events.of(EventMsgChat.class).size() == 1);
            EventMsgChat got = events.of(EventMsgChat.class).get(0);
            assertEquals("hello", got.getMsg());
            assertEquals("Three", got.getNickname());
            assertEquals("u3", got.getFromId());
        }
    }

    @Test
    public void whatTheUserSendsReachesTheOthers() throws Exception {
        try (Socket other = member("u3")) {
            await(() -> inRoom("u3"));
            BufferedReader in = new BufferedReader(new InputStreamReader(other.getInputStream(), StandardCharsets.UTF_8));
            // The client sends raw JSON with no sender. The member must receive it with fromId u2
            // filled in and no token field.
            com.android.liveim.im.ImMessageSender.getInstance().send("{\"msgType\":\"LIVE_ROOM\",\"data\":{\"msgType\":\"BARRAGE\",\"content\":\"hey\"}}");
            JSONObject got;
            // Skips unrelated lines until the BARRAGE room message arrives.
            do {
                got = JSONObject.parseObject(in.readLine());
            } while (!"LIVE_ROOM".equals(got.getString("msgType")) || !"BARRAGE".equals(got.getJSONObject("data").getString("msgType")));
            assertEquals("hey", got.getJSONObject("data").getString("content"));
            assertEquals("u2", got.getJSONObject("data").getString("fromId"));
            assertFalse(got.containsKey("token"));
        }
    }

    @Test
    public void aDroppedConnectionReportsItsErrorAndReconnects() throws Exception {
        // Dropping u2 on the server side must make the client post ERROR as its second socket
        // event, after the first CONNECTED.
        server.drop("u2");
        await(() -> events.of(EventSocket.class).size() == 2);
        assertEquals(EventSocket.SocketState.ERROR, events.of(EventSocket.class).get(1).getState());
        await(() -> !inRoom("u2"));
        // Three seconds of looper time let the reconnect run; the client then rejoins and posts
        // CONNECTED as its third socket event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        await(() -> inRoom("u2"));
        assertEquals(EventSocket.SocketState.CONNECTED, events.of(EventSocket.class).get(2).getState());
    }

    @Test
    public void pkLuckyBoxAndSystemMessagesReachTheirHandlers() throws Exception {
        JSONObject invite = new JSONObject();
        invite.put("fromId", "host9");
        server.send("host1", ImServer.message("GAMEPK", "SENDPK", "host9", "host1", "", invite));
        JSONObject box = new JSONObject();
        box.put("luckyValue", 5);
        server.send("host1", ImServer.message("GLOBAL", "LUCK_BOX", "", "", "", box));
        JSONObject notice = new JSONObject();
        notice.put("type", "3");
        server.send("host1", ImServer.message("SYSTEM", "", "", "", "", notice));
        // The system notice is sent last, so waiting for it gives the earlier PK and lucky-box
        // messages time to arrive before they are checked.
        await(() -> events.of(EventMsgTopNotify.class).size() == 1);
        assertEquals("host9", events.of(EventPKInvite.class).get(0).getFromId());
        assertEquals(5, events.of(EventMsgLuckyBox.class).get(0).getLuckyValue());
    }

    @Test
    public void liveRoomMessagesTurnIntoTheirEvents() throws Exception {
        // Two barrage types that must turn into two different events, one of each.
        for (String type : new String[]{"BIG_BARRAGE", ""}) {
            JSONObject barrage = new JSONObject();
            barrage.put("type", type);
            server.toRoom("host1", "BARRAGE", "u3", "", barrage);
        }
        JSONObject gift = new JSONObject();
        gift.put("anchorStar", "120");
        // One gift message must yield both a gift event carrying the room's anchor id and a
        // charm-number event carrying anchorStar.
        server.toRoom("host1", "GIFT", "u3", "", gift);
        // the user's own leave is not shown; the anchor's is
        server.toRoom("host1", "LEAVE", "u2", "", new JSONObject());
        server.toRoom("host1", "LEAVE", "host1", "", new JSONObject());
        await(() -> events.of(EventMsgLeave.class).size() == 1);
        // The wait ends at the first leave event; the extra sleep and idle give a wrongly
        // delivered second leave event time to show up before the count is checked.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.of(EventDanMu.class).size());
        assertEquals(1, events.of(EventPiaoPing.class).size());
        assertEquals("host1", events.of(EventIMGiftMsg.class).get(0).getAnchorId());
        assertEquals("120", events.of(EventIMCharmNumberMsg.class).get(0).getAnchorStar());
        assertEquals(1, events.of(EventMsgLeave.class).size());
    }

    @Test
    public void pkStatesAndPunishmentsTurnIntoTheirEvents() throws Exception {
        // Status 3 must come back as EventPKState and status 7 as EventPKResult.
        for (int status : new int[]{3, 7}) {
            JSONObject state = new JSONObject();
            state.put("status", status);
            server.send("host1", ImServer.message("GAMEPK", "PKSTATE", "", "", "", state));
        }
        // Three punishments: type 1 with status on is read back from EventHuangGuan, and the wait
        // below is for the first EventPunish.
        String[][] punishments = {{"1", "on"}, {"3", "x"}, {"9", "y"}};
        for (String[] p : punishments) {
            JSONObject punish = new JSONObject();
            punish.put("type", p[0]);
            punish.put("status", p[1]);
            server.send("host1", ImServer.message("GAMEPK", "PUNISH", "", "", "", punish));
        }
        // A PKSTATE carrying code 500 must produce no EventPKState, which keeps that count at 1.
        JSONObject failed = ImServer.message("GAMEPK", "PKSTATE", "", "", "", new JSONObject());
        failed.put("code", 500);
        server.send("host1", failed);
        await(() -> events.of(EventPunish.class).size() == 1);
        // Extra time so that any late event from the failed message would be counted.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, events.of(EventPKState.class).get(0).getStatus());
        assertEquals(1, events.of(EventPKState.class).size());
        assertEquals(7, events.of(EventPKResult.class).get(0).getStatus());
        assertEquals("on", events.of(EventHuangGuan.class).get(0).states);
        // a gift-image punishment without its image falls back to a plain punishment with status "0"
        assertEquals("0", events.of(EventPunish.class).get(0).getStatus());
    }
}
