/*
 * A Robolectric test of the gift layer. The setup seeds a user and token in the backend, sets the
 * request header token and fills the user session directly, without the sign-in screens. The test
 * hosts LiveGiftFrg for anchor 31002 in a bare activity and waits for the session's gift
 * container. It then posts an EventIMGiftMsg on the default EventBus and polls the view tree until
 * the sender's name is visible.
 */
package com.garribex.live.ui.live;

import com.garribex.live.testing.Backend;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.android.liveim.event.EventIMGiftMsg;
import com.garribex.lib.base.loader.interceptor.HeaderHelper;
import com.garribex.live.session.UserSession;
import com.garribex.live.testing.FreshApp;
import com.garribex.live.ui.live.fragment.LiveGiftFrg;
import com.garribex.live.ui.user.entity.UserInfoDetailEntity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

/** A gift that reaches the room shows its banner with the sender's name on the room's gift layer. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LiveGiftBannerTest {

    @Before
    public void signIn() throws Exception {
        FreshApp.start();
        // Both a user record and a token-to-user mapping are seeded, so requests carrying
        // token-31001 resolve to user 31001.
        Backend.table("users").put("31001", new ConcurrentHashMap<>(Map.of("userId", "31001", "nickname", "Viewer")));
        Backend.table("tokens").put("token-31001", "31001");
        HeaderHelper.getInstance().setToken("token-31001");
        UserInfoDetailEntity me = new UserInfoDetailEntity();
        me.setUserId("31001");
        // The session gets both the user object and its id.
        UserSession.getInstance().setUserInfo(me);
        UserSession.getInstance().setUserId("31001");
    }

    @Test
    public void arrivingGiftShowsItsSender() {
        FragmentActivity room = Robolectric.setupActivity(FragmentActivity.class);
        // The fragment's anchor id matches the gift's anchorId set below.
        LiveGiftFrg gifts = LiveGiftFrg.newInstance("31002");
        room.getSupportFragmentManager().beginTransaction().add(android.R.id.content, gifts).commitNow();
        View layer = gifts.getView();
        // the gift list loads from the server first; a gift that arrives then is shown
        waitFor(() -> UserSession.getInstance().getGiftContainer() != null);
        EventIMGiftMsg gift = new EventIMGiftMsg();
        gift.setFromId("31003");
        gift.setAnchorId("31002");
        gift.setGoodsId("1");
        gift.setNickname("Han Meimei");
        EventBus.getDefault().post(gift);
        waitFor(() -> shows(layer, "Han Meimei"));
    }

    /**
     * A depth-first search over the view tree, where isShown is true only if the view and all its
     * ancestors are visible.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Polls for up to 5 s, idling the main looper each round so posted work and callbacks run.
     */
    private static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(20);
        }
        // The condition is checked once more, so a timeout fails the test instead of passing
        // silently.
        assertTrue(condition.getAsBoolean());
    }
}
