/*
 * Robolectric tests that drive the make-friend tab against the test backend. Each test starts a
 * fresh app, seeds users and card records into backend tables, and opens a screen. It then lets
 * the screen settle and checks both the shown texts and what the backend recorded. The like test
 * reads recommend_likes, whose keys pair the signed-in user with a target as "me|target". The
 * class runs with ShadowWorkScheduler installed.
 */
package com.garribex.live.ui.home;

import static org.junit.Assert.assertTrue;

import com.garribex.live.testing.Backend;
import com.garribex.live.testing.FreshApp;
import com.garribex.live.testing.Screen;
import com.garribex.live.testing.ShadowWorkScheduler;
import com.garribex.live.ui.home.activity.LookForTaActivity;
import com.garribex.live.ui.home.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The make-friend tab heads its list with the backend's cards: look-for-ta opens the swipe cards of other users, liked or disliked in turn, the video pair dials a matched user. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = ShadowWorkScheduler.class)
public class MakeFriendCardsTest {

    @Test
    public void theLookForTaCardOpensItsScreen() throws Exception {
        FreshApp.start();
        String me = Backend.signedIn("Seeker");
        Backend.user("Swiped", "signature", "hi", "gender", "1");
        Backend.user("Passed", "signature", "hi", "gender", "1");
        // The card is keyed by its goodsId, and the tap further down finds it by its name text.
        Backend.table("make_friend_cards").put("5011", new LinkedHashMap<>(Map.of("goodsId", "5011", "name", "寻TA")));

        Screen screen = Screen.open(MainActivity.class, null);
        screen.settle(1500);
        // The tap below looks the card up by its text, so the dialogs are dismissed before it.
        screen.closeDialogs(); // the user closes the arrival dialogs
        screen.tap("寻TA");
        screen.settle(1500);
        String shown = screen.texts().toString();
        // The first card's texts are kept in shown, and the final assertion checks the liked
        // nickname against them.
        assertTrue(shown, screen.activity() instanceof LookForTaActivity && shown.contains("iv_more: 查看主页"));

        // 喜欢 likes the card's user and 不喜欢 dislikes the next card's
        screen.click("view_addlike");
        screen.settle(1000);
        screen.click("view_dislike");
        screen.settle(1000);
        // Any value other than "LIKE" counts as a dislike, and a later matching key overwrites an
        // earlier one.
        String liked = null, disliked = null;
        for (Map.Entry<String, Object> like : Backend.table("recommend_likes").entrySet()) {
            if (like.getKey().startsWith(me + "|")) {
                // substring strips the "me|" prefix: for me "100001" and key "100001|100002" it
                // yields "100002".
                if ("LIKE".equals(like.getValue())) liked = like.getKey().substring(me.length() + 1);
                else disliked = like.getKey().substring(me.length() + 1);
            }
        }
        // A distinct liked and disliked user proves the dislike hit the next card, and the
        // nickname check ties the like to the first card shown.
        assertTrue(shown, liked != null && disliked != null && !liked.equals(disliked) && shown.contains("tv_name: " + Backend.record(liked).get("nickname")));
    }

    @Test
    public void aTapOnTheNextCardAfterASwipeLeavesIt() throws Exception {
        FreshApp.start();
        String me = Backend.signedIn("Seeker");
        Backend.user("Swiped", "signature", "hi", "gender", "1");
        Backend.user("Tapped", "signature", "hi", "gender", "1");
        Screen screen = Screen.open(LookForTaActivity.class, null);
        screen.settle(1500);
        android.view.ViewGroup cards = (android.view.ViewGroup) screen.view("swipeCardLayout");
        // The last child is drawn last, so it is the card on top of the stack.
        android.view.View top = cards.getChildAt(cards.getChildCount() - 1);
        // the user drags the front card off to the right, then taps the card that now shows
        screen.stroke(top, top.getWidth() / 2f, top.getHeight() / 2f, top.getWidth() * 1.6f, top.getHeight() / 2f);
        screen.settle(1000);
        screen.click("tv_name");
        screen.settle(1000);
        // Only keys prefixed with the signed-in user's id count, which leaves out other tests'
        // likes.
        long mine = Backend.table("recommend_likes").keySet().stream().filter(k -> k.startsWith(me + "|")).count();
        // Exactly one entry means the swipe was recorded and the tap on the next card added no
        // second one.
        assertTrue(Backend.table("recommend_likes").toString(), mine == 1);
    }

    @Test
    public void theVideoPairCardDialsAMatchedUser() throws Exception {
        FreshApp.start();
        String me = Backend.signedIn("Pairer");
        Backend.table("wealth").put(me, 100);
        // The VIDEO_SPEED price of 10 fits within the wealth of 100, and its goodsId 5009 matches
        // the card seeded below.
        Backend.table("call_prices").put("platform", List.of(Map.of("code", "VIDEO_SPEED", "type", "TRTVSpeedElem", "price", "10", "goodsId", "5009")));
        Backend.user("Matched", "signature", "hi", "gender", "1");
        Backend.table("make_friend_cards").put("5009", new LinkedHashMap<>(Map.of("goodsId", "5009", "name", "视频速配")));

        Screen screen = Screen.open(MainActivity.class, null);
        screen.settle(1500);
        screen.closeDialogs();
        screen.tap("视频速配");
        // The longer wait gives the matching and the call screen time to start.
        screen.settle(5000);
        assertTrue(screen.texts().toString(), screen.activity() instanceof com.garribex.live.ui.trtc.activity.TRTCVideoCallActivity);
    }
}
