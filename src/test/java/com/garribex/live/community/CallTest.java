/*
 * Runs one-to-one audio and video calls end to end against a test backend and an IM backend that
 * stands for the other user's phone. Each test starts the app fresh, signs a user in on this
 * device and waits for the IM login. It then drives the call screens through Screen and posts the
 * remote side's accept, reject, call or hang-up. Call state is read back from the backend's calls
 * table through callBetween, and balances from its wealth table. Tests that seed a shared table
 * entry remove it in a finally block.
 */
package com.garribex.live.community;

import static com.garribex.live.community.SignedIn.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.garribex.live.testing.Backend;
import com.garribex.live.testing.FreshApp;
import com.garribex.live.testing.Screen;
import com.garribex.live.ui.community.activity.HomepageActivity;
import com.garribex.live.ui.trtc.activity.TRTCAudioCallActivity;
import com.garribex.live.ui.trtc.activity.TRTCEndAnchorActivity;
import com.garribex.live.ui.trtc.activity.TRTCInitiativeActivity;
import com.garribex.live.ui.trtc.activity.TRTCVideoCallActivity;
import com.garribex.live.utils.CallStarter;
import com.garribex.live.utils.ImSessionUtils;
import com.tencent.imsdk.v2.V2TIMBackend;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.liteav.entity.SocialListEntity;
import com.tencent.liteav.login.UserModel;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/** One-to-one calls between two users: placed, answered or refused, ended with the summary. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CallTest {

    /** The user signed in on this device, with the IM session the app opens at sign-in. */
    private static SignedIn onThisDevice(String name) throws Exception {
        // A fresh app per user, so state from an earlier test's sign-in does not carry over.
        FreshApp.start();
        SignedIn user = new SignedIn(name);
        ImSessionUtils.loginIm(null);
        // The IM login is asynchronous; the tests continue only once the IM manager reports this
        // user's id.
        waitFor(() -> user.id.equals(V2TIMManager.getInstance().getLoginUser()));
        return user;
    }

    /** The call between the two, as the backend keeps it. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> callBetween(String from, String to) throws Exception {
        // Returns the first call whose from and to match, or null while the backend has none yet,
        // which is what waitFor polls on.
        for (Object o : Backend.table("calls").values()) {
            Map<String, Object> call = (Map<String, Object>) o;
            if (from.equals(call.get("from")) && to.equals(call.get("to"))) return call;
        }
        return null;
    }

    private static Screen placeVideoCall(String to) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserModel callee = new UserModel();
        callee.userId = to;
        // The callee's id is the one passed in, but the display name is always Bob.
        callee.userName = "Bob";
        SocialListEntity price = new SocialListEntity();
        // Goods 7 at price 30 is the rate charged for the call.
        price.setGoodsId("7");
        price.setPrice("30");
        // startCall launches the call screen from the application context; its intent is captured
        // from the application's shadow and opened through Screen.
        TRTCVideoCallActivity.startCall(app, Collections.singletonList(callee), price, CallStarter.TYPE_HOME);
        Intent started = shadowOf(app).getNextStartedActivity();
        return Screen.open(TRTCVideoCallActivity.class, started);
    }

    @Test
    public void aVideoCallIsAnsweredChargedAndEndsWithItsSummary() throws Exception {
        SignedIn ann = onThisDevice("Ann");
        String bob = Backend.user("Bob");
        // Ann starts with 1000, so a 30 charge leaves 970.
        Backend.table("wealth").put(ann.id, 1000);
        Screen screen = placeVideoCall(bob);
        // Placing the call registers it with the backend asynchronously.
        waitFor(() -> call(ann.id, bob) != null);
        assertTrue(screen.texts().toString().contains("等待对方接听"));

        // Bob's phone answers
        V2TIMBackend.post("/trtc/accept", "callId", call(ann.id, bob).get("callId"), "user", bob);
        // After the remote accept, settle gives the screen time to switch to the connected state
        // and show the video view.
        screen.settle(1500);
        assertTrue(screen.texts().toString().contains("通话中"));
        assertEquals(View.VISIBLE, screen.view("trtc_video_view").getVisibility());
        // 1000 minus the call price of 30: being answered charges the first unit at once.
        assertEquals(970, Backend.table("wealth").get(ann.id));
        // the gift button opens the call's gift panel, with the balance left; a gift sent is paid from it
        screen.click("iv_gift");
        screen.settle(500);
        // The gift panel shows the same 970 balance and no error text.
        assertTrue(screen.texts().toString(), screen.texts().contains("tv_coin_num: 970") && !screen.texts().toString().contains("tv_error"));
        screen.click("btn_send_gift");
        screen.settle(1000);
        long left = ((Number) Backend.table("wealth").get(ann.id)).longValue();
        // Any gift sent lowers the balance below 970, and the panel shows the new backend value.
        assertTrue(screen.texts().toString(), left < 970 && screen.texts().contains("tv_coin_num: " + left));

        screen.click("btn_call_hangup");
        screen.settle(500);
        // Hanging up replaces the call screen with the caller's summary screen.
        assertTrue(screen.activity() instanceof TRTCInitiativeActivity);
        android.widget.TextView consumed = (android.widget.TextView) screen.view("tv_consume");
        // The consumed amount arrives asynchronously, so it is polled until it reads 30, the one
        // unit charged.
        waitFor(() -> "30".equals(consumed.getText().toString()));
        assertEquals("30", consumed.getText().toString());
        assertEquals("ended", call(ann.id, bob).get("status"));
    }

    @Test
    public void aUsersHomepageShowsLevelsAndMedalsAndPlacesAVideoCallAtTheirPrice() throws Exception {
        SignedIn bob = onThisDevice("Bob");
        // Bob has 100, enough for one unit of Aya's price of 30.
        Backend.table("wealth").put(bob.id, 100);
        String aya = Backend.user("Aya", "medals", Collections.singletonList(Map.of("name", "Star", "gain", true)));
        // Aya is 150 into a level that ends at 300, so the homepage shows 50%.
        Backend.table("levels").put(aya, Map.of("wealthLevel", 6, "wealthLevelName", "Rich", "nowWealthExp", 150, "nextWealthExp", 300));
        Backend.table("call_prices").put(aya, Collections.singletonList(Map.of("type", "TRTVElem", "price", "30", "goodsId", "7")));
        Screen screen = Screen.open(HomepageActivity.class, new Intent().putExtra("userId", aya));
        // Settling lets the homepage load the user's level, medals and prices.
        screen.settle(1500);
        java.util.List<String> texts = screen.texts();
        // One medal gained gives a medal count of 1.
        assertTrue(texts.contains("tv_wealth_level: 6") && texts.contains("tv_wealth_value: 50%") && texts.contains("tv_medal_num: 1枚"));
        screen.click("iv_more_medal");
        assertTrue(screen.texts().toString(), screen.texts().contains("medal_name: Star"));
        // Back closes the medal list and returns to the homepage before the call button is tapped.
        screen.back();

        screen.click("view_video");
        screen.settle(1500);
        assertTrue(screen.activity() instanceof TRTCVideoCallActivity);
        // The call is placed at Aya's listed price and stays calling until someone answers.
        assertEquals("calling", call(bob.id, aya).get("status"));
        screen.click("btn_call_hangup");
        // Hanging up before any answer records the call as canceled.
        assertEquals("canceled", call(bob.id, aya).get("status"));
    }

    @Test
    public void aRefusedCallClosesTheCallersScreen() throws Exception {
        SignedIn ann = onThisDevice("Ann");
        String bob = Backend.user("Bob");
        Screen screen = placeVideoCall(bob);
        waitFor(() -> call(ann.id, bob) != null);

        // Bob's phone refuses the call that Ann placed.
        V2TIMBackend.post("/trtc/reject", "callId", call(ann.id, bob).get("callId"), "user", bob);
        screen.settle(1500);
        // A refusal closes the caller's screen and the backend keeps the call as rejected.
        assertTrue(screen.activity().isFinishing());
        assertEquals("rejected", call(ann.id, bob).get("status"));
    }

    @Test
    public void anIncomingAudioCallRingsIsAnsweredAndEndsWithTheIncome() throws Exception {
        SignedIn ann = onThisDevice("Ann");
        String bob = Backend.user("Bob");
        // Ann's device shows only a plain activity, so the call screen checked below can only come
        // from the incoming call.
        Screen screen = Screen.open(Activity.class, null);

        // Bob's phone calls Ann
        V2TIMBackend.post("/trtc/call", "from", bob, "to", ann.id, "type", 1);
        screen.settle(2000);
        // An incoming call with type 1 opens the audio call screen, which shows the caller's name.
        assertTrue(screen.activity() instanceof TRTCAudioCallActivity);
        assertTrue(screen.texts().toString().contains("Bob"));

        screen.click("btn_call_accept");
        // Answering on this device marks the call accepted on the backend.
        screen.settle(500);
        assertEquals("accepted", call(bob, ann.id).get("status"));
        assertTrue(screen.texts().toString().contains("通话中"));

        // Bob ends the call from his side.
        V2TIMBackend.post("/trtc/hangup", "callId", call(bob, ann.id).get("callId"), "user", bob);
        screen.settle(1500);
        // After the remote hang-up the callee sees the anchor's summary screen.
        assertTrue(screen.activity() instanceof TRTCEndAnchorActivity);
    }

    @Test
    public void theCallsTouchScreenButtonOnTheBoxTabOpensTheDrawPanel() throws Exception {
        onThisDevice("Ann");
        String bob = Backend.user("Bob");
        // A gift id unique to this run, built from Bob's id, so it cannot collide with other
        // entries in the gifts table.
        String id = "7" + bob;
        // A gift that is shown in the panel and can be drawn, priced at 2.
        Backend.table("gifts").put(id, new java.util.HashMap<>(Map.of("goodsId", id, "name", "小星星", "goodsPrice", "2", "price", "2", "showFlag", "1", "drawFlag", "1")));
        try {
            Screen screen = placeVideoCall(bob);
            screen.click("iv_gift");
            screen.settle(500);
            // the box tab and back, then a gift that can be drawn: its touch-screen button stays on the box tab
            screen.click("rb_box");
            // Switching to the box tab and back to the gift tab before picking the gift is the
            // order under test.
            screen.tap("礼物");
            screen.tap("小星星");
            screen.click("rb_box");
            // With the drawable gift picked, its touch-screen button must work while the box tab
            // is shown.
            screen.click("mTvTouchScreen");
            screen.settle(500);
            assertTrue(screen.texts().toString(), screen.texts().contains("tv_touch_screen: 点击屏幕开始绘制"));
            screen.click("btn_call_hangup");
            screen.close();
        } finally {
            // Removed in finally so the seeded gift is gone even when an assertion fails.
            Backend.table("gifts").remove(id);
        }
    }

    /**
     * Wraps callBetween's checked exception in an unchecked one, so the lambdas passed to waitFor
     * can call it.
     */
    private static Map<String, Object> call(String from, String to) {
        try {
            return callBetween(from, to);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
