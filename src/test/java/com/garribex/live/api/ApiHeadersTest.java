/*
 * Checks that the API client signs its calls with the token of a saved, logged-in session across a
 * simulated process restart. The restart helper empties the header token and the UserSession
 * instance, then runs the application's onCreate again. Any header the next call carries must
 * therefore come from what the session saved. A logout followed by another restart makes the same
 * call fail.
 */
package com.garribex.live.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.garribex.lib.base.loader.ResModel;
import com.garribex.lib.base.loader.exception.ApiException;
import com.garribex.lib.base.loader.interceptor.HeaderHelper;
import com.garribex.live.session.UserSession;
import com.garribex.live.testing.Backend;
import com.garribex.live.testing.FreshApp;
import com.garribex.live.ui.user.entity.UserInfoDetailEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/** The Retrofit APIs reach the backend with the app's headers: after a restart, the saved session's token. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ApiHeadersTest {

    @Before
    public void startTheApp() throws Exception {
        FreshApp.start();
    }

    @Test
    public void afterARestartTheSavedTokenSignsTheCallsAndLogoutDropsIt() throws Exception {
        // Backend.user registers a user and returns their id; the session then claims it with a
        // token built from that id.
        String id = Backend.user("Ann");
        UserSession.getInstance().setUserId(id);
        UserSession.getInstance().setToken("tok-" + id);
        // Marked logged in before the restart, so the restarted app sees a signed-in session.
        UserSession.getInstance().setHasLogin(true);
        restart();
        // Returns the user only if the restarted app put the saved token back into the headers,
        // since restart emptied both HeaderHelper and the in-memory session.
        ResModel<UserInfoDetailEntity> me = ApiManager.getInstance().getRootApi().getUserInfo().execute().body();
        assertEquals(id, me.getData().getUserId());

        // Logging out before the restart leaves the rebuilt headers without a token, so the same
        // call then throws ApiException.
        UserSession.getInstance().setHasLogin(false);
        restart();
        assertThrows(ApiException.class, () -> ApiManager.getInstance().getRootApi().getUserInfo().execute());
    }

    /** A new process: empty headers and session, then the application's start. */
    private static void restart() {
        // The header token and the session instance are emptied before onCreate runs, so onCreate
        // has to rebuild them from what was saved.
        HeaderHelper.getInstance().setToken("");
        UserSession.clearInstance();
        RuntimeEnvironment.getApplication().onCreate();
    }
}
