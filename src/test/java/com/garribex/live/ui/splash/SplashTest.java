/*
 * Checks the launch screen under Robolectric. The fake backend's splash table holds a type and a
 * list of user cards; launch() starts the app's launcher and settles, and the tests assert which
 * activity and which layout appear. With no type stored, the launcher goes on to login or, once
 * signed in, to the main screen. LIVE_STREAM shows the live layout until it is skipped, and
 * LANGUAGE_CHAT shows the card list.
 */
package com.garribex.live.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garribex.live.testing.Backend;
import com.garribex.live.testing.FreshApp;
import com.garribex.live.testing.Screen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The launcher: its config from the backend decides what it shows, and its close leads on to login or the main screen. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SplashTest {

    @Before
    public void start() throws Exception {
        FreshApp.start();
    }

    @After
    public void clear() throws Exception {
        // Removes the type and user list that splash() stored, so a later test starts without a
        // splash type.
        Backend.table("splash").clear();
    }

    @Test
    public void noticeNotLeadsToLoginSignedOutAndToTheMainScreenSignedIn() throws Exception {
        // No splash type is stored here, so the launcher goes on at once: to login while signed
        // out, and to MainActivity on a second launch after signing in.
        assertEquals("LoginMainActivity", launch().activity().getClass().getSimpleName());
        Backend.signedIn("Me");
        assertEquals("MainActivity", launch().activity().getClass().getSimpleName());
    }

    @Test
    public void liveStreamShowsTheRoomUntilSkipped() throws Exception {
        splash("LIVE_STREAM");
        Screen screen = launch();
        assertEquals("RebuildSplashActivity", screen.activity().getClass().getSimpleName());
        assertEquals(View.VISIBLE, screen.view("layout_splash_live").getVisibility());
        screen.click("tv_skip");
        assertEquals("LoginMainActivity", screen.activity().getClass().getSimpleName());
    }

    @Test
    public void languageChatShowsTheUsersCards() throws Exception {
        splash("LANGUAGE_CHAT");
        Screen screen = launch();
        assertEquals(View.VISIBLE, screen.view("layout_splash_chat").getVisibility());
        assertTrue(((RecyclerView) screen.view("rv_splash")).getChildCount() > 0);
    }

    private static Screen launch() {
        // Every launch settles for 1500 before returning, so callers read the resulting activity
        // directly.
        Screen screen = Screen.launch();
        screen.settle(1500);
        return screen;
    }

    private static void splash(String type) throws Exception {
        // Stores two cards: user ids 701 and 702, nicknames Anchor 1 and Anchor 2, ages "21" and
        // "22" as strings, gender "1", and local rtmp play URLs ending in /1 and /2.
        List<Map<String, Object>> users = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("userId", 700 + i);
            user.put("nickname", "Anchor " + i);
            user.put("age", "2" + i);
            user.put("gender", "1");
            user.put("playUrlShow", "rtmp://127.0.0.1/live/" + i);
            users.add(user);
        }
        Backend.table("splash").put("type", type);
        Backend.table("splash").put("userInfoList", users);
    }
}
