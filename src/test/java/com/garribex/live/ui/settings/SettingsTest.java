package com.garribex.live.ui.settings;

import com.garribex.live.testing.Backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alrovo.library.widget.SwipeLayoutHelper;
import com.garribex.lib.base.mvp.BaseView;
import com.garribex.live.presenter.LiveRoomPresenter;
import com.garribex.live.testing.FreshApp;
import com.garribex.live.testing.Screen;
import com.garribex.live.ui.settings.activity.BlacklistActivity;
import com.garribex.live.ui.settings.activity.ChatPaySettingActivity;
import com.garribex.live.ui.settings.activity.MsgPrivavyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

/** Settings: the blacklist, the paid-chat prices and the privacy switches, kept by the backend. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SettingsTest {

    private String me;

    @Before
    public void signIn() throws Exception {
        FreshApp.start();
        me = Backend.signedIn("Me");
    }

    @Test
    public void blockedUserIsListedAndRemovedFromTheList() throws Exception {
        String other = Backend.user("Blocked Bob");
        Backend.record(other).put("gender", "1");
        // a user card blocks the user, as the live room's card does
        new LiveRoomPresenter((BaseView) Screen.open(BlacklistActivity.class, null).activity()).blockUser(other, 1);
        SystemClock.sleep(800);
        Screen screen = Screen.open(BlacklistActivity.class, null);
        screen.settle(800);
        assertTrue(screen.texts().toString(), screen.texts().toString().contains("Blocked Bob"));

        RecyclerView list = (RecyclerView) screen.view("recycler_view");
        SwipeLayoutHelper row = (SwipeLayoutHelper) list.getChildAt(0);
        row.openMenu();
        ((ViewGroup) row.getmMenuView()).getChildAt(0).performClick();
        screen.settle(800);
        assertFalse(screen.texts().toString().contains("Blocked Bob"));
        assertTrue(((List<?>) Backend.record(me).get("blacklist")).isEmpty());
    }

    @Test
    public void chosenChatPriceIsSavedAndShown() throws Exception {
        Screen screen = Screen.open(ChatPaySettingActivity.class, null);
        screen.settle(800);
        assertEquals("免费", text(screen, "tvVoicePayMoney"));
        screen.click("rlVoicePayMoney");
        screen.settle(800);
        RecyclerView prices = (RecyclerView) screen.view("priceList");
        for (int i = 0; i < 20 && prices.getChildCount() < 4; i++) screen.settle(200);
        prices.getChildAt(2).performClick();
        screen.click("confirmBtn");
        screen.settle(800);
        assertEquals("20M豆/分钟", text(screen, "tvVoicePayMoney"));

        screen = Screen.open(ChatPaySettingActivity.class, null);
        screen.settle(800);
        assertEquals("20M豆/分钟", text(screen, "tvVoicePayMoney"));
        assertEquals("免费", text(screen, "tvChatPayMoney"));
    }

    @Test
    public void privacySwitchesReachTheBackend() throws Exception {
        Screen screen = Screen.open(MsgPrivavyActivity.class, null);
        assertFalse(screen.view("ivCloakingStatus").isSelected());
        screen.click("ivCloakingStatus");
        screen.settle(800);
        assertTrue(screen.view("ivCloakingStatus").isSelected());
        assertEquals("1", Backend.record(me).get("privacy1"));

        screen.click("ivCloakingStatus");
        screen.settle(800);
        assertFalse(screen.view("ivCloakingStatus").isSelected());
        assertEquals("0", Backend.record(me).get("privacy1"));
    }

    private static String text(Screen screen, String id) {
        return ((android.widget.TextView) screen.view(id)).getText().toString();
    }
}
