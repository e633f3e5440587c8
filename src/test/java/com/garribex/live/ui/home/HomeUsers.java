package com.garribex.live.ui.home;

import com.garribex.lib.base.loader.interceptor.HeaderHelper;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.user.entity.UserInfoDetailEntity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

/** Users of the backend stand-in; signIn leaves one signed in on this device as the login screen does. */
class HomeUsers {

    /** A new user of the backend, with the given fields; returns its id. */
    static String add(String nickname, Object... fields) throws Exception {
        String id = String.valueOf(600000 + new Random().nextInt(300000));
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("userId", id);
        user.put("nickname", nickname);
        for (int i = 0; i < fields.length; i += 2) user.put((String) fields[i], fields[i + 1]);
        table("users").put(id, user);
        table("tokens").put("tok-" + id, id);
        return id;
    }

    static void signIn(String id) {
        UserSession session = UserSession.getInstance();
        session.setUserId(id);
        session.setToken("tok-" + id);
        session.setHasLogin(true);
        UserInfoDetailEntity info = new UserInfoDetailEntity();
        info.setUserId(id);
        session.setUserInfo(info);
        HeaderHelper.getInstance().setLoginToken(true);
        HeaderHelper.getInstance().setToken("tok-" + id);
    }

    /** A table of the running backend stand-in, reached through the system class loader that started it. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> table(String name) throws Exception {
        Class<?> server = ClassLoader.getSystemClassLoader().loadClass("backend.BackendServer");
        Object running = server.getMethod("start").invoke(null);
        return (Map<String, Object>) server.getMethod("table", String.class).invoke(running, name);
    }
}
