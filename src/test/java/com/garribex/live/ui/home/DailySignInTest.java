package com.garribex.live.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garribex.live.testing.Backend;
import com.garribex.live.testing.FreshApp;
import com.garribex.live.testing.Screen;
import com.garribex.live.ui.home.activity.MainActivity;
import com.garribex.live.ui.home.entity.UserCheckEntity;
import com.garribex.live.ui.home.fragment.UserCheckDialogFragment;
import com.galreren.live.R;

import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.Map;

/** Opening the main screen signs the user in for the day and shows the week's gifts, day by day; the check-in dialog shows the week it is given. */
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

    @Test
    public void theCheckInDialogShowsTheWeekItIsGiven() throws Exception {
        Backend.signedIn("Checker");
        Screen screen = Screen.open(MainActivity.class, null);
        screen.settle(1500);
        ArrayList<UserCheckEntity> week = new ArrayList<>();
        for (int day = 1; day <= 7; day++) {
            UserCheckEntity entity = new UserCheckEntity();
            entity.setReward_count(day * 10);
            week.add(entity);
        }
        UserCheckDialogFragment dialog = new UserCheckDialogFragment();
        dialog.setCheckEntities(week);
        dialog.show(((FragmentActivity) screen.activity()).getSupportFragmentManager(), "check");
        screen.settle(500);
        String shown = screen.texts().toString();
        assertTrue(shown, shown.contains("tv_day: 7") && shown.contains("tv_num: " + screen.activity().getString(R.string.duia_sign_diamond_num_unit, 60)));
    }
}
