/*
 * Opens the family screen and checks, in order, its three ranking tab names followed by the five
 * family names of the first tab, then that the back button finishes the activity.
 */
package com.garribex.live.community;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.garribex.live.testing.FreshApp;
import com.garribex.live.testing.Screen;
import com.garribex.live.ui.family.activity.FamilyMainActivity;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The family page: its three ranking tabs, each a page of family names. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FamilyScreenTest {

    @Before
    public void startTheApp() throws Exception {
        FreshApp.start();
    }

    @Test
    public void showsTheRankingTabsAndTheFamiliesOfTheFirst() {
        Screen screen = Screen.open(FamilyMainActivity.class, new Intent());
        screen.settle(300);
        // Comparing the whole list pins the order and also shows that nothing else is on screen.
        assertEquals(Arrays.asList("tab_name: 推荐", "tab_name: 日榜", "tab_name: 月榜",
                "tv_family_name: 1", "tv_family_name: 2", "tv_family_name: 3", "tv_family_name: 4", "tv_family_name: 5"),
                screen.texts());
        screen.click("iv_back");
        assertEquals(true, screen.activity().isFinishing());
    }
}
