package com.garribex.live.ui.home;

import com.garribex.live.testing.Backend;
import static org.junit.Assert.assertEquals;

import com.garribex.live.testing.FreshApp;
import com.garribex.live.testing.Screen;
import com.garribex.live.ui.home.activity.InviteCodeActivity;
import com.garribex.live.ui.user.activity.InviteUserActivity;
import com.garribex.live.ui.user.entity.InviteContentEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.Map;

/** The invite page loads the user's own code and the link a share carries; a new user enters the code of the user who invited them; the backend records the inviter. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class InviteCodeTest {

    @Before
    public void startTheApp() throws Exception {
        FreshApp.start();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void theInviterIsRecorded() throws Exception {
        String inviter = Backend.user("Inviter");
        String me = Backend.user("Newcomer");
        Backend.signIn(me);

        Screen screen = Screen.open(InviteCodeActivity.class, null);
        screen.type("dialogInviteCodeEt", " " + inviter + " ");
        screen.click("dialogInviteCodeDetermineIv");
        screen.settle(1500);

        assertEquals(inviter, ((Map<String, Object>) Backend.table("users").get(me)).get("invitedBy"));
    }

    @Test
    public void theInvitePageCarriesTheUsersOwnCode() throws Exception {
        String me = Backend.user("Host");
        Backend.signIn(me);

        Screen screen = Screen.open(InviteUserActivity.class, null);
        screen.settle(1500);

        java.lang.reflect.Field shown = InviteUserActivity.class.getDeclaredField("inviteContent");
        shown.setAccessible(true);
        InviteContentEntity content = (InviteContentEntity) shown.get(screen.activity());
        assertEquals(me, content.getInviteCode());
        assertEquals("shareUserId=" + me, content.getInviteRegisterUrl().replaceAll(".*\\?", ""));
    }
}
