package com.garribex.live.community;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.garribex.live.testing.FreshApp;
import com.garribex.live.testing.Screen;
import com.garribex.live.ui.community.activity.UserLevelActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** A user's level page opens on the side its start names and switches between wealth and charm. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UserLevelScreenTest {

    @Before
    public void startTheApp() throws Exception {
        FreshApp.start();
    }

    @Test
    public void opensOnCharmAndSwitchesToWealth() {
        Screen screen = Screen.open(UserLevelActivity.class, new Intent().putExtra("userId", "10001").putExtra("mode", 2));
        assertEquals(View.VISIBLE, screen.view("layout_charm_hint").getVisibility());
        assertEquals(View.GONE, screen.view("layout_wealth_hint").getVisibility());

        screen.click("tv_wealth_title");
        assertEquals(View.VISIBLE, screen.view("layout_wealth_hint").getVisibility());
        assertEquals(View.GONE, screen.view("layout_charm_hint").getVisibility());
    }
}
