package com.garribex.live.ui.home;

import static org.junit.Assert.assertTrue;

import com.garribex.live.testing.Backend;
import com.garribex.live.testing.FreshApp;
import com.garribex.live.testing.Screen;
import com.garribex.live.ui.home.activity.GuardRankingActivity;
import com.garribex.live.ui.home.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.LinkedHashMap;
import java.util.Map;

/** An anchor opens the guard ranking from the me tab and sees the users who guard them (as a guard bought in the room stores them). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GuardRankingTest {

    @Test
    public void anAnchorSeesTheirGuards() throws Exception {
        FreshApp.start();
        String anchor = Backend.user("Anchor Gu", "userType", "ANCHOR");
        Backend.signIn(anchor);
        String guard = Backend.user("Guard Wu");
        Backend.table("guards").put(guard + ">" + anchor, new LinkedHashMap<>(Map.of("guardUserId", guard, "anchorId", anchor, "total", "520", "endTime", "2099-01-01")));

        Screen screen = Screen.open(MainActivity.class, null);
        screen.settle(1500);
        screen.closeDialogs(); // the user closes the arrival dialogs
        screen.click("tv_main_mine");
        screen.settle(1500);
        screen.click("mFlGuardRank");
        screen.settle(1500);
        String shown = screen.texts().toString();
        assertTrue(shown, screen.activity() instanceof GuardRankingActivity && shown.contains("username_main: Guard Wu") && shown.contains("price_main: 520"));
    }
}
