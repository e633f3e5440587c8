package com.garribex.live.ui.settings;

import com.garribex.lib.base.loader.interceptor.HeaderHelper;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.user.entity.UserInfoDetailEntity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

/** The backend stand-in's state, reached through the system class loader that started it. */
public class Backend {

    @SuppressWarnings("unchecked")
    public static Map<String, Object> table(String name) throws Exception {
        Class<?> server = ClassLoader.getSystemClassLoader().loadClass("backend.BackendServer");
        Object running = server.getMethod("start").invoke(null);
        return (Map<String, Object>) server.getMethod("table", String.class).invoke(running, name);
    }

    /** A new user of the backend, with the given nickname; returns its id. */
    public static String user(String nickname) throws Exception {
        String id = String.valueOf(600000 + new Random().nextInt(300000));
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("userId", id);
        user.put("nickname", nickname);
        table("users").put(id, user);
        table("tokens").put("tok-" + id, id);
        return id;
    }

    /** A new user, signed in on this device as the login screen leaves one. */
    public static String signedIn(String nickname) throws Exception {
        String id = user(nickname);
        UserSession session = UserSession.getInstance();
        session.setUserId(id);
        session.setToken("tok-" + id);
        session.setHasLogin(true);
        UserInfoDetailEntity info = new UserInfoDetailEntity();
        info.setUserId(id);
        session.setUserInfo(info);
        HeaderHelper.getInstance().setLoginToken(true);
        HeaderHelper.getInstance().setToken("tok-" + id);
        return id;
    }

    @SuppressWarnings("unchecked")
    public static Map<String, Object> record(String id) throws Exception {
        return (Map<String, Object>) table("users").get(id);
    }
}
