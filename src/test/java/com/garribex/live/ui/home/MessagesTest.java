package com.garribex.live.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.garribex.live.testing.Backend;
import com.garribex.live.testing.FreshApp;
import com.garribex.live.testing.Screen;
import com.garribex.live.testing.ShadowDeviceRecorder;
import com.garribex.live.ui.home.activity.ChatActivity;
import com.garribex.live.ui.home.activity.MainActivity;
import com.garribex.live.ui.home.activity.MineChatSettingActivity;
import com.garribex.live.ui.home.fragment.MineChatSettingFragment;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The message tab lists a conversation with the peer's face and its unread count, its close friends on the 密友 page, and its address book (with the intimacy) opens a chat; opening it, the user answers by text and with a saved line of the chat assistant, and edits a text greeting of the greeting settings; a long press on a peer without a face marks the conversation read; a recorded voice greeting is added, played, recorded again and deleted. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = ShadowDeviceRecorder.class)
public class MessagesTest {

    @Before
    public void startTheApp() throws Exception {
        FreshApp.start();
    }

    /** An unread message from one user to another, kept under the number it returns. */
    private static long unread(String from, String to, String text) throws Exception {
        long seq = System.currentTimeMillis();
        Backend.table("im_messages").put(String.valueOf(seq), new LinkedHashMap<>(Map.of("id", String.valueOf(seq), "seq", seq,
                "from", from, "to", to, "elemType", 1, "text", text, "time", seq / 1000, "read", false)));
        return seq;
    }

    /** The main screen on its message tab, once the user has closed the arrival dialogs. */
    private static Screen messageTab() {
        Screen screen = Screen.open(MainActivity.class, new Intent().putExtra(MainActivity.EXTRA_TAB_ID, "message"));
        screen.settle(1500);
        screen.closeDialogs();
        return screen;
    }

    @Test
    public void theAddressBooksFirstTabOpensTheChatWithAUserITapped() throws Exception {
        String me = Backend.signedIn("Caller");
        String friend = Backend.user("Pal");
        Backend.table("follows").put(me + ">" + friend, true);
        Backend.table("gift_orders").put("go-" + me, new LinkedHashMap<>(Map.of("userId", me, "receiveUserId", friend, "value", 52, "time", 1L)));
        Screen screen = Screen.open(MainActivity.class, new Intent().putExtra(MainActivity.EXTRA_TAB_ID, "message"));
        screen.closeDialogs();
        screen.click("tv_friend");
        screen.settle(1000);
        assertTrue(screen.texts().toString(), screen.texts().contains("tv_intimacy_value: 亲密值 52"));
        screen.tap("Pal");
        screen.settle(1000);
        assertEquals(ChatActivity.class, screen.activity().getClass());
        assertTrue(screen.texts().toString(), screen.texts().contains("userName: Pal"));
    }

    @Test
    @SuppressWarnings("unchecked")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the peer's face is decoded
    public void listsTheConversationAndAnswersIt() throws Exception {
        String peer = Backend.user("Penpal", "signature", "hi", "faceUrl", "avatar.png");
        String me = Backend.signedIn("Reader");
        Backend.loadAppConfig(); // where the file storage is
        long seq = unread(peer, me, "在吗？");
        Backend.table("greets").put(me, new java.util.ArrayList<>(java.util.List.of(new LinkedHashMap<>(Map.of("contentId", "g" + seq, "content", "周末有空吗", "type", "TEXT")))));

        Screen screen = messageTab();
        String shown = screen.texts().toString();
        assertTrue(shown, shown.contains("conversation_title: Penpal") && shown.contains("conversation_unread: 1"));
        // the row shows the peer's face, which the backend serves
        assertTrue(((SimpleDraweeView) screen.view("conversation_icon")).getHierarchy().hasImage());

        screen.click("conversation_item");
        screen.settle(1500);
        assertEquals(ChatActivity.class, screen.activity().getClass());
        screen.closeDialogs(); // the card of the peer's unfinished profile
        screen.type("chat_message_input", "在的");
        screen.click("send_btn");
        screen.settle(1000);
        shown = screen.texts().toString();
        assertTrue(shown, shown.contains("content_text: 在吗？") && shown.contains("content_text: 在的"));
        assertTrue(Backend.table("im_messages").values().stream().map(m -> (Map<String, Object>) m)
                .anyMatch(m -> me.equals(m.get("from")) && peer.equals(m.get("to")) && "在的".equals(m.get("text"))));

        // the chat assistant lists the user's saved line, and a tap on it sends it
        screen.click("chat_tv_assistant");
        screen.settle(1500);
        screen.tap("周末有空吗");
        screen.settle(1000);
        assertTrue(screen.texts().toString(), screen.texts().contains("content_text: 周末有空吗"));

        // 打招呼's 添加自定义招呼 opens the greeting settings, whose tab 文字招呼 turns to the text greetings
        screen.click("chat_tv_greet");
        screen.settle(1000);
        screen.click("view_add_custom_msg");
        screen.settle(1000);
        screen.tap("文字招呼");
        ViewPager pages = (ViewPager) screen.view("vp_greet_setting_content");
        assertTrue(((FragmentPagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem()) instanceof MineChatSettingFragment);
        // its 编辑 opens the greeting's text, and 完成 saves the new one in its place
        screen.click("tvRandom");
        screen.type("keywords", "今晚有空吗");
        screen.click("close");
        screen.settle(1000);
        assertTrue(screen.texts().toString(), screen.texts().contains("tvContent: 今晚有空吗") && !screen.texts().contains("tvContent: 周末有空吗"));
    }

    @Test
    public void theCloseFriendTabShowsTheCloseFriendsChatAndTurnsBack() throws Exception {
        String friend = Backend.user("Bestie");
        String me = Backend.signedIn("Keeper");
        Backend.record(me).put("closeFriends", new ArrayList<>(List.of(friend)));
        unread(friend, me, "想你了");
        Screen screen = messageTab();
        screen.tap("密友");
        ViewPager pages = (ViewPager) screen.view("viewpager");
        List<String> closeFriends = Screen.textsOf(((FragmentPagerAdapter) pages.getAdapter()).getItem(1).getView());
        assertTrue(closeFriends.toString(), pages.getCurrentItem() == 1 && closeFriends.contains("conversation_title: Bestie"));
        screen.tap("消息");
        assertEquals(0, pages.getCurrentItem());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aLongPressDeleteMarksTheConversationRead() throws Exception {
        String peer = Backend.user("Chatter"); // no face, as a new user has none
        String me = Backend.signedIn("Holder");
        long seq = unread(peer, me, "在吗？");
        Screen screen = messageTab();
        screen.hold("Chatter");
        screen.click("view_conversation_long_press_pop_dialog");
        screen.settle(1000);
        assertTrue(screen.texts().toString(), screen.texts().contains("conversation_title: Chatter") && !screen.texts().contains("conversation_unread: 1"));
        assertEquals(true, ((Map<String, Object>) Backend.table("im_messages").get(String.valueOf(seq))).get("read"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aRecordedVoiceGreetingIsAddedPlayedRecordedAgainAndDeleted() throws Exception {
        String me = Backend.signedIn("Speaker");
        Screen screen = Screen.open(MineChatSettingActivity.class, null);
        screen.settle(1000);
        screen.click("mLlAdd");
        record(screen);
        screen.click("ivRecordSave");
        screen.settle(1500);
        assertTrue(screen.texts().toString(), screen.texts().contains("tvAudioTitle: 语音招呼1") && screen.texts().contains("mTvAddTitleHint: 语音招呼（1）"));
        Map<String, Object> greet = (Map<String, Object>) ((List<Object>) Backend.table("greets").get(me)).get(0);
        Object first = greet.get("auditContent");
        assertTrue(greet.toString(), "AUDIO".equals(greet.get("type")) && Backend.table("files").containsKey(first));
        // a tap on its icon plays it: the icon's animation runs
        screen.click("ivAudioState");
        assertTrue(((AnimationDrawable) screen.view("ivAudioState").getBackground()).isRunning());
        // 编辑: recorded again and saved in its place, then deleted
        screen.click("tvDuration");
        screen.click("ivRecordAgain");
        record(screen);
        screen.click("btnSave");
        screen.settle(1500);
        assertTrue(greet.toString(), !first.equals(greet.get("auditContent")) && Backend.table("files").containsKey(greet.get("auditContent")));
        screen.click("tvDuration");
        screen.click("ivRecordSave");
        screen.click("btn_confirm");
        screen.settle(1500);
        assertTrue(screen.texts().toString(), !screen.texts().contains("tvAudioTitle: 语音招呼1") && screen.texts().contains("mTvAddTitleHint: 语音招呼（0）"));
        assertTrue(((List<Object>) Backend.table("greets").get(me)).isEmpty());
    }

    /** Over 5 s recorded in the open voice dialog. */
    private static void record(Screen screen) {
        screen.click("ivRecordStatus"); // records
        screen.settle(6000);
        screen.click("ivRecordStatus"); // stops
    }
}
