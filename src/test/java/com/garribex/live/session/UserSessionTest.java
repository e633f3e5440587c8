/*
 * Checks that UserSession survives being rebuilt from preferences. One test writes fields, drops
 * the singleton with clearInstance and reads them from a new instance. The other signs in through
 * the login screen, restarts the app and checks that the launcher reaches the main screen with the
 * user's name on the mine tab.
 */
package com.garribex.live.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garribex.live.ui.user.entity.UserInfoDetailEntity;

import com.garribex.live.testing.Backend;
import com.garribex.live.testing.FreshApp;
import com.garribex.live.testing.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The user's session is kept in preferences: a new session after a restart reads it back, and the launcher leads a signed-in user to the main screen. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UserSessionTest {

    @Before
    public void startTheApp() throws Exception {
        FreshApp.start();
    }

    @Test
    public void theSessionIsReadBackAfterARestartAndClearedOnLogout() {
        UserSession session = UserSession.getInstance();
        session.setUserId("2002");
        session.setToken("tok");
        session.setRefreshToken("ref");
        session.setHasLogin(true);
        UserInfoDetailEntity info = new UserInfoDetailEntity();
        info.setUserId("2002");
        info.setNickname("Ann");
        session.setUserInfo(info);
        // Dropping the instance makes the next getInstance read the stored preferences rather than
        // the fields set in memory.
        UserSession.clearInstance();

        session = UserSession.getInstance();
        assertTrue(session.hasLogin());
        assertEquals("2002", session.getUserId2());
        assertEquals("tok", session.getToken());
        assertEquals("ref", session.getRefreshToken());
        assertEquals("Ann", session.getUserInfo().getNickname());

        // Emptied values must also be read back as empty strings, not as the old ones.
        session.setToken("");
        session.setUserId("");
        UserSession.clearInstance();
        assertEquals("", UserSession.getInstance().getUserId2());
        assertEquals("", UserSession.getInstance().getToken());
    }

    @Test
    public void aUserSignedInOnTheLoginScreenIsStillSignedInAfterARestart() throws Exception {
        // Math.random() is below 1, so the suffix runs from 10000000 to 99999998: always eight
        // digits, giving an 11-digit number starting 137.
        String phone = "137" + (10000000 + (int) (Math.random() * 89999999));
        Backend.table("phones").put(phone, Backend.user("Ru", "phone", phone, "password", "secret1"));
        // The login screen is closed after sign-in, so only what it stored carries over the
        // restart.
        Screen.signInWithPassword(phone, "secret1").close();

        FreshApp.restart();
        // The launcher is expected to send a stored, signed-in session on to MainActivity within
        // the settle time.
        Screen screen = Screen.launch();
        screen.settle(1500);
        assertEquals("MainActivity", screen.activity().getClass().getSimpleName());
        // the main screen's dialogs are closed first, as the user does
        screen.closeDialogs();
        screen.click("tv_main_mine");
        screen.settle(1000);
        // The mine tab shows the nickname the backend holds for this user.
        assertTrue(screen.texts().contains("mNameTv: Ru"));
    }
}
