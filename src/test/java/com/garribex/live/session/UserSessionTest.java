package com.garribex.live.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garribex.live.ui.user.entity.UserInfoDetailEntity;

import com.garribex.live.testing.FreshApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** The user's session is kept in preferences: a new session after a restart reads it back. */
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
        UserSession.clearInstance();

        session = UserSession.getInstance();
        assertTrue(session.hasLogin());
        assertEquals("2002", session.getUserId2());
        assertEquals("tok", session.getToken());
        assertEquals("ref", session.getRefreshToken());
        assertEquals("Ann", session.getUserInfo().getNickname());

        session.setToken("");
        session.setUserId("");
        UserSession.clearInstance();
        assertEquals("", UserSession.getInstance().getUserId2());
        assertEquals("", UserSession.getInstance().getToken());
    }
}
