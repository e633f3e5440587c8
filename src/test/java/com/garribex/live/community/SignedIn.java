package com.garribex.live.community;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;

import com.garribex.lib.base.loader.interceptor.HeaderHelper;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.user.entity.UserInfoDetailEntity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.function.BooleanSupplier;

/** A user of the backend stand-in, signed in on this device as the login screen leaves it. */
class SignedIn {
    final String id = String.valueOf(500000 + new Random().nextInt(400000));

    SignedIn(String name) throws Exception {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("userId", id);
        user.put("nickname", name);
        table("users").put(id, user);
        table("tokens").put("tok-" + id, id);
        use();
    }

    /**
     * A table of the running backend stand-in. Robolectric loads this test's classes anew, so the
     * server that the test listener started is reached through the system class loader.
     */
    @SuppressWarnings("unchecked")
    static Map<String, Object> table(String name) throws Exception {
        Class<?> server = ClassLoader.getSystemClassLoader().loadClass("backend.BackendServer");
        Object running = server.getMethod("start").invoke(null);
        return (Map<String, Object>) server.getMethod("table", String.class).invoke(running, name);
    }

    /** Makes this user the one the app sends requests as. */
    SignedIn use() {
        UserSession session = UserSession.getInstance();
        session.setUserId(id);
        session.setToken("tok-" + id);
        session.setHasLogin(true);
        UserInfoDetailEntity info = new UserInfoDetailEntity();
        info.setUserId(id);
        session.setUserInfo(info);
        HeaderHelper.getInstance().setLoginToken(true);
        HeaderHelper.getInstance().setToken("tok-" + id);
        return this;
    }

    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
