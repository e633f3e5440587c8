package com.garribex.live.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garribex.live.testing.Backend;
import com.garribex.live.testing.FreshApp;
import com.garribex.live.testing.Screen;
import com.garribex.live.ui.home.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.Map;

/** Opening the main screen signs the user in for the day and shows the week's gifts, day by day. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DailySignInTest {

    @Before
    public void startTheApp() throws Exception {
        FreshApp.start();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void signsInOnceAndShowsTheWeek() throws Exception {
        String me = Backend.signedIn("Signer");
        Screen screen = Screen.open(MainActivity.class, null);
        screen.settle(1500);
        // the other arrival dialogs (the pairing suggestion, the greeting of new women) are asked for at the same time:
        // whichever answers last lies on top, and the user closes those over the sign-in dialog
        for (int i = 0; i < 3 && !screen.texts().toString().replaceFirst(".*\\[dialog]", "").contains("btn_dlg_sign"); i++) screen.back();

        String shown = screen.texts().toString();
        assertTrue(shown, shown.contains("recy_sign_every_day_item_count_tv: 聊天卡 x10") && shown.contains("recy_sign_every_day_item_day_tv: 7"));
        assertEquals(1, ((Map<String, Object>) Backend.table("signins").get(me)).get("days"));
        screen.click("btn_dlg_sign");
        assertTrue(screen.texts().toString(), !screen.texts().toString().contains("btn_dlg_sign"));
    }
}
