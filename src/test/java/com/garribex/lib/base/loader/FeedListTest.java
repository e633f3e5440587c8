package com.garribex.lib.base.loader;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.garribex.live.testing.Backend;
import com.garribex.live.testing.FreshApp;
import com.garribex.live.testing.Screen;
import com.garribex.live.ui.home.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.Random;

/**
 * Lists as a user sees them: the community feed moved with a finger (a pull loads it again, a scroll to its end loads its
 * next page), a new user's contacts (nobody yet), and a first load that the backend refuses.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class FeedListTest {
    private String poster;
    private String reader;

    @Before
    public void signIn() throws Exception {
        FreshApp.start();
        poster = "139" + (10000000 + new Random().nextInt(89999999));
        Backend.user("Poster", "phone", poster);
        reader = "137" + (10000000 + new Random().nextInt(89999999));
        Backend.signIn(Backend.user("Reader", "phone", reader));
    }

    private Screen feed() {
        Screen screen = Screen.open(MainActivity.class, null);
        screen.settle(1500);
        screen.closeDialogs(); // the user closes the arrival dialogs
        screen.click("tv_main_square");
        screen.settle(1000);
        return screen;
    }

    @Test
    public void aPullShowsWhatWasPostedSince() throws Exception {
        Backend.as(poster, "/nodejs/dynamic/addDynamic?title=Before the pull");
        Screen screen = feed();
        Backend.as(poster, "/nodejs/dynamic/addDynamic?title=Fresh from the hill");
        assertFalse(screen.texts().contains("tv_content: Fresh from the hill"));
        screen.stroke(screen.view("common_ptr"), 360, 200, 360, 800);
        assertTrue(screen.texts().toString(), screen.texts().contains("tv_content: Fresh from the hill"));
    }

    @Test
    public void aScrollToTheEndLoadsTheNextPage() throws Exception {
        for (int i = 1; i <= 12; i++) Backend.as(poster, "/nodejs/dynamic/addDynamic?title=Page post " + i);
        Screen screen = feed();
        // the first page holds the ten newest: the two oldest of these come with the next page, at the end
        for (int i = 0; i < 8 && !screen.texts().contains("tv_content: Page post 1"); i++) {
            screen.stroke(screen.view("common_rv"), 360, 1000, 360, 100);
        }
        assertTrue(screen.texts().toString(), screen.texts().contains("tv_content: Page post 1"));
    }

    @Test
    public void aNewUsersContactsShowEmptyAndARefusedFirstLoadShowsTheError() throws Exception {
        Screen contacts = Screen.open(MainActivity.class, new Intent().putExtra(MainActivity.EXTRA_TAB_ID, "message"));
        contacts.settle(1500);
        contacts.closeDialogs();
        contacts.click("fl_new_friend");
        contacts.settle(1000);
        assertTrue(contacts.texts().toString(), contacts.texts().contains("loading_text: 暂无记录"));

        // the account is cancelled on the user's other phone: the backend refuses this phone's sign-in from then on
        Backend.as(reader, "/biz/msg/sendMsg?phone=" + reader);
        Backend.as(reader, "/user/api/user/confirm/" + Backend.table("codes").get(reader));
        Backend.as(reader, "/user/api/user/cancelUser");
        Screen screen = feed();
        assertTrue(screen.texts().toString(), screen.texts().containsAll(java.util.List.of("loading_text: 请先登录", "loading_reload_btn: 重新加载")));
    }
}
