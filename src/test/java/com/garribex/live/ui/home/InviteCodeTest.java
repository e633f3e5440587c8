package com.garribex.live.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garribex.live.testing.FreshApp;
import com.garribex.live.testing.Screen;
import com.garribex.live.ui.home.activity.InviteCodeActivity;
import com.garribex.live.ui.home.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.Map;

/** A new user enters the code of the user who invited them and goes on to the main screen. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class InviteCodeTest {

    private final AndroidCallbacks callbacks = new AndroidCallbacks();

    @Before
    public void startTheApp() throws Exception {
        callbacks.on();
        FreshApp.start();
    }

    @After
    public void stop() {
        callbacks.off();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theInviterIsRecordedAndTheMainScreenOpens() throws Exception {
        String inviter = HomeUsers.add("Inviter");
        String me = HomeUsers.add("Newcomer");
        HomeUsers.signIn(me);

        Screen screen = Screen.open(InviteCodeActivity.class, null);
        screen.type("dialogInviteCodeEt", " " + inviter + " ");
        screen.click("dialogInviteCodeDetermineIv");
        screen.settle(1500);

        assertEquals(inviter, ((Map<String, Object>) HomeUsers.table("users").get(me)).get("invitedBy"));
        assertTrue(screen.activity() instanceof MainActivity);
    }
}
