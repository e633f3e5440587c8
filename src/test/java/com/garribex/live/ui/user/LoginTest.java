/*
 * Calls LoginPresenter directly, with a stub view that logs errors, "home" and "fill" into seen,
 * and a real UserAccountModel backed by the test backend. One test has the backend send an SMS
 * code, reads it from the codes table, tries a different code and then the real one. The other
 * passes a carrier token and WeChat details to the one-key fetch and checks the new user's phone
 * and nickname. waitFor pumps the main looper until the log reaches the expected size.
 */
package com.garribex.live.ui.user;

import com.garribex.live.testing.Backend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.garribex.lib.base.mvp.BasePresenter;
import com.garribex.live.api.ApiManager;
import com.garribex.live.session.UserSession;
import com.garribex.live.testing.FreshApp;
import com.garribex.live.ui.user.entity.CheckNewUserEntity;
import com.garribex.live.ui.user.login.LoginPresenter;
import com.garribex.live.ui.user.model.UserAccountModel;
import com.trello.rxlifecycle3.LifecycleTransformer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Logging in through the login screens' presenter: by phone and code (a wrong code is refused), and one-key. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class LoginTest {

    /**
     * Only onLoginError, goHome and goFillInfo add entries, so the log lists outcomes in the order
     * they arrive.
     */
    private final List<String> seen = new ArrayList<>();
    private LoginPresenter presenter;

    @Before
    public void start() throws Exception {
        FreshApp.start();
        presenter = new LoginPresenter(new LoginPresenter.LoginView() {
            public void onLoginError(String msg) { seen.add("error " + msg); }
            public void onNewUserChecked(CheckNewUserEntity entity, String phone) { }
            public void onNeedBindAccount(String openId, String token, String dy, String invite, String anchor, String channel, String... data) { }
            public void goHome() { seen.add("home"); }
            public void goFillInfo() { seen.add("fill"); }
            public void getConfigSuccess(View view) { }
            public void onLoginCancel() { }
            public void onThirdLoginError() { }
            public void setPresenter(BasePresenter p) { }
            public void setLoading(boolean loading) { }
            public <D> LifecycleTransformer<D> getLifecycleProvider() { return null; }
        }, new UserAccountModel());
    }

    @Test
    public void wrongCodeIsRefusedAndTheSentCodeLogsIn() throws Exception {
        // The number is 139 followed by 8 digits between 10000000 and 99999998, different on each
        // run.
        String phone = "139" + (10000000 + (int) (Math.random() * 89999999));
        // execute sends the request synchronously, so the code is already in codes on the next
        // line.
        ApiManager.getInstance().getRootApi().sendSms(phone, "randomcode").execute();
        String code = (String) Backend.table("codes").get(phone);

        // The wrong code is 000000, or 111111 when the real one happens to be 000000, so it can
        // never match.
        presenter.loginByPhone(phone, "000000".equals(code) ? "111111" : "000000", "", null, null);
        waitFor(1);
        assertTrue(seen.toString(), seen.get(0).startsWith("error"));

        presenter.loginByPhone(phone, code, "", null, null);
        waitFor(2);
        // The sign-in with the sent code is answered with the fill-in step, not home.
        assertEquals("fill", seen.get(1));
        assertNotNull(UserSession.getInstance().getUserId2());
        // The session's id must point at a backend record that carries this phone.
        assertEquals(phone, Backend.record(UserSession.getInstance().getUserId2()).get("phone"));
    }

    @Test
    public void oneKeyNumberIsBoundToTheThirdPartyAccount() throws Exception {
        Map<String, String> carrier = new HashMap<>();
        carrier.put("token", "carrier-token");
        // Passes the carrier map with its token, the WeChat open id and access token, and nickname
        // Wei. The new user must end up with the carrier's number 13900000000 and that nickname.
        presenter.fetchPhoneAndLogin(carrier, "app", "wx-open-1", "wx-access", "WX", null, null, "Wei");
        waitFor(1);
        assertEquals("fill", seen.get(0));
        Map<String, Object> user = Backend.record(UserSession.getInstance().getUserId2());
        assertEquals("13900000000", user.get("phone"));
        assertEquals("Wei", user.get("nickname"));
    }

    /**
     * The same polling as in the other tests, but up to 200 rounds; an interrupt becomes an
     * AssertionError, so the method needs no throws clause.
     */
    private void waitFor(int count) {
        for (int i = 0; i < 200 && seen.size() < count; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }
}
