package com.garribex.live.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.garribex.live.push.receiver.MessageReceiver;
import com.garribex.live.testing.Backend;
import com.garribex.live.testing.FreshApp;
import com.garribex.live.testing.Screen;
import com.garribex.live.ui.home.activity.ChatActivity;
import com.garribex.live.ui.home.activity.MainActivity;
import com.garribex.live.ui.home.activity.RankActivity;
import com.garribex.live.ui.msg.activity.MsgActivity;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** A push message opens the page that it names. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PushTest {

    private Application app;

    @Before
    public void startTheApp() throws Exception {
        // The application returned by the fresh start receives the broadcasts, and its shadow
        // holds the notifications and started activities.
        app = FreshApp.start();
    }

    @Test
    public void aMiPushNotificationOpensTheRouteItNamesAboveTheMainScreen() throws Exception {
        MiPushMessage message = new MiPushMessage();
        // With style2 "3" and url2 set, the expected target is the rank page; p_content becomes
        // the notification text.
        message.setContent(new JSONObject().put("title", "榜单").put("p_content", "本周榜单出炉").put("p_id", "7")
                .put("url2", "ms://leaderboard").put("style2", "3").put("isblank", "1").toString());
        new PushMsgReceiver().onReceivePassThroughMessage(app, message);

        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("本周榜单出炉", shadowOf(shown).getContentText());
        // Firing the notification's intent stands in for the user's tap; idling the main looper
        // lets the activities start.
        shown.contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Set<String> opened = new HashSet<>();
        // getNextStartedActivity pops one intent per call until none is left; a set makes the
        // check ignore the order of the two activities.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) opened.add(i.getComponent().getClassName());
        assertEquals(new HashSet<>(Arrays.asList(MainActivity.class.getName(), RankActivity.class.getName())), opened);
    }

    @Test
    public void aMiPushNotificationWithoutAStyleOpensTheMessagesAboveTheMainScreen() throws Exception {
        MiPushMessage message = new MiPushMessage();
        // The same message without style2 is expected to open the messages page instead of the
        // rank page.
        message.setContent(new JSONObject().put("title", "榜单").put("p_content", "本周榜单出炉").put("p_id", "7")
                .put("url2", "ms://leaderboard").put("isblank", "1").toString());
        new PushMsgReceiver().onReceivePassThroughMessage(app, message);

        shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0).contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Set<String> opened = new HashSet<>();
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) opened.add(i.getComponent().getClassName());
        assertEquals(new HashSet<>(Arrays.asList(MainActivity.class.getName(), MsgActivity.class.getName())), opened);
    }

    @Test
    public void anXgNotificationClickOpensTheSendersChat() throws Exception {
        String entity = new JSONObject().put("sender", "u42").put("content", "hi").toString();
        // The entity goes in as a JSON string inside "ext", which is itself a string inside
        // custom_content, so the receiver has to parse two levels deep.
        String custom = new JSONObject().put("ext", new JSONObject().put("entity", entity).toString()).toString();
        app.sendBroadcast(new Intent(app, MessageReceiver.class).putExtra("type", "clicked")
                .putExtra("title", "Ann").putExtra("custom_content", custom));
        shadowOf(Looper.getMainLooper()).idle();

        Intent chat = shadowOf(app).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat's ChatInfo must carry the entity's sender id, "u42".
        assertEquals("u42", ((ChatInfo) chat.getSerializableExtra("chatInfo")).getId());
    }

    @Test
    public void anXgNotificationSwipedAwayOpensNoChat() throws Exception {
        String entity = new JSONObject().put("sender", "u42").put("content", "hi").toString();
        String custom = new JSONObject().put("ext", new JSONObject().put("entity", entity).toString()).toString();
        // The same click broadcast with action_type 2 passed as a long is expected to start
        // nothing.
        app.sendBroadcast(new Intent(app, MessageReceiver.class).putExtra("type", "clicked").putExtra("action_type", 2L)
                .putExtra("title", "Ann").putExtra("custom_content", custom));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void theSystemMessagesSentToTheUserListOnTheDeviceThatRegisteredForPushAndATapMarksOneRead() throws Exception {
        String me = Backend.signedIn("Ann");
        // Map.of cannot be changed, so the row is copied into a HashMap where the backend can set
        // "islook". p_id parses the user id, which Backend.user makes from digits only.
        Backend.table("push_msgs").put(me, new HashMap<>(Map.of("p_id", Integer.parseInt(me), "userId", me, "user_push", Map.of("title", "系统通知", "p_content", "周末活动开始"))));
        // the main screen signs in to IM, which registers the device with the push service
        Screen screen = Screen.open(MainActivity.class, null);
        // Dialogs on the main screen are closed before the message list is started over it.
        screen.closeDialogs();
        screen.start(new Intent(app, MsgActivity.class));
        screen.settle(1000);
        assertTrue(screen.texts().toString(), screen.texts().contains("item_msg_content_tv: 周末活动开始"));
        screen.tap("周末活动开始");
        screen.settle(500);
        // A tap on the message is expected to set islook to 1 on the backend row.
        assertEquals(1, ((Map<?, ?>) Backend.table("push_msgs").get(me)).get("islook"));
    }
}
