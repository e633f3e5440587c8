package com.garribex.live.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ProgressBar;

import com.garribex.live.testing.Backend;
import com.garribex.live.testing.FreshApp;
import com.garribex.live.testing.Screen;
import com.garribex.live.ui.community.activity.UserLevelActivity;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** A user's level page opens on the side its start names, switches between wealth and charm and shows that side's loaded level. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UserLevelScreenTest {

    @Before
    public void startTheApp() throws Exception {
        FreshApp.start();
    }

    @Test
    public void opensOnCharmAndSwitchesToWealth() {
        // With "mode" set to 2 the page is expected to open on the charm side, so only the charm
        // hint shows.
        Screen screen = Screen.open(UserLevelActivity.class, new Intent().putExtra("userId", "10001").putExtra("mode", 2));
        assertEquals(View.VISIBLE, screen.view("layout_charm_hint").getVisibility());
        assertEquals(View.GONE, screen.view("layout_wealth_hint").getVisibility());

        // A click on the wealth title must swap both hints.
        screen.click("tv_wealth_title");
        assertEquals(View.VISIBLE, screen.view("layout_wealth_hint").getVisibility());
        assertEquals(View.GONE, screen.view("layout_charm_hint").getVisibility());
    }

    @Test
    public void showsTheLoadedLevelOfTheChosenSide() throws Exception {
        // Keyed by the same user id the intent passes, so the screen's load finds this row.
        Backend.table("levels").put("10001", Map.of("wealthLevel", 6, "wealthLevelName", "富豪", "nowWealthExp", 1500, "nextWealthExp", 3000,
                "charmLevel", 9, "charmLevelName", "万人迷", "nowCharmExp", 4200, "nextCharmExp", 6000));
        // No "mode" extra here, and the first checks read wealth values, so wealth is the expected
        // opening side.
        Screen screen = Screen.open(UserLevelActivity.class, new Intent().putExtra("userId", "10001"));
        screen.settle(1000);
        // The remaining line is next minus now: 3000 − 1500 = 1500; the message lists every text
        // if the check fails.
        assertTrue(screen.texts().toString(), screen.texts().containsAll(List.of("tv_level_name: 富豪", "tv_level: LV.6", "tv_next_level: 距下一级还需1500经验")));
        // The bar is expected to hold the current exp, 1500, not the remaining amount.
        assertEquals(1500, ((ProgressBar) screen.view("progressNextLevel")).getProgress());

        screen.click("tv_charm_title");
        // Charm redraws the same views from the charm fields: 6000 − 4200 = 1800 left.
        assertTrue(screen.texts().toString(), screen.texts().containsAll(List.of("tv_level_name: 万人迷", "tv_level: LV.9", "tv_next_level: 距下一级还需1800经验")));
    }
}
