/*
 * Starts the app fresh before each test and checks what its start leaves behind: the application
 * singleton and the default crash handler. It also checks how LiveApplication.initHeaders treats
 * the session's tokens depending on the login flag.
 */
package com.garribex.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.garribex.lib.base.loader.interceptor.HeaderHelper;
import com.garribex.live.session.UserSession;
import com.garribex.live.utils.CrashHandler;

import com.garribex.live.testing.FreshApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.RuntimeEnvironment;

/** The program's start: Android creates the manifest's application, whose onCreate runs whole. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartTest {

    @Before
    public void startTheApp() throws Exception {
        FreshApp.start();
    }

    @Test
    public void theApplicationStarts() {
        // The Robolectric application and LiveApplication.getInstance must be the same object.
        assertSame(RuntimeEnvironment.getApplication(), LiveApplication.getInstance());
        // onCreate installs CrashHandler as the default handler for uncaught exceptions on every
        // thread.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
    }

    @Test
    public void headersCarryTheTokensOnlyOfALoggedInUser() {
        UserSession session = UserSession.getInstance();
        session.setUserId("1001");
        session.setToken("t-1");
        session.setRefreshToken("r-1");
        // While logged out, initHeaders empties both session tokens that were just set.
        session.setHasLogin(false);
        LiveApplication.initHeaders();
        assertEquals("", session.getToken());
        assertEquals("", session.getRefreshToken());

        session.setToken("t-2");
        session.setRefreshToken("r-2");
        session.setHasLogin(true);
        // Once logged in, the session's token is copied into HeaderHelper, so requests carry t-2.
        LiveApplication.initHeaders();
        assertEquals("t-2", HeaderHelper.getInstance().getToken());
    }
}
