package com.garribex.live.testing;

import com.garribex.lib.base.loader.interceptor.HeaderHelper;
import com.garribex.live.session.UserSession;
import com.garribex.live.ui.user.entity.UserInfoDetailEntity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

/**
 * The backend stand-in's state. Robolectric loads the test's classes anew, so the server that the
 * test listener started is reached through the system class loader.
 */
public class Backend {

    @SuppressWarnings("unchecked")
    public static Map<String, Object> table(String name) throws Exception {
        Class<?> server = ClassLoader.getSystemClassLoader().loadClass("backend.BackendServer");
        Object running = server.getMethod("start").invoke(null);
        return (Map<String, Object>) server.getMethod("table", String.class).invoke(running, name);
    }

    /** Fills the backend with the data of the start command: the files of stubs/backend/seed (see README). */
    public static void seed() throws Exception {
        Class<?> server = ClassLoader.getSystemClassLoader().loadClass("backend.BackendServer");
        Object running = server.getMethod("start").invoke(null);
        server.getMethod("seed", java.io.File.class).invoke(running, new java.io.File("stubs/backend/seed"));
    }

    /** Whether the backend has answered every call, the last one at least 200 ms ago. */
    public static boolean quiet() {
        try {
            Class<?> server = ClassLoader.getSystemClassLoader().loadClass("backend.BackendServer");
            Object running = server.getMethod("start").invoke(null);
            return ((Number) server.getField("busy").get(running)).intValue() == 0
                    && System.currentTimeMillis() - server.getField("lastAnswer").getLong(running) > 200;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The app's config as the splash loads it from the backend (keys of the SDKs, pages, flags). */
    public static void loadAppConfig() throws Exception {
        com.garribex.live.config.AppConfig.loadConfigs(com.garribex.live.api.ApiManager.getInstance().getUserApi().getConfigList().execute().body().getData());
    }

    /** A new user of the backend, with the given nickname and field/value pairs; returns its id. */
    public static String user(String nickname, Object... fields) throws Exception {
        String id = String.valueOf(600000 + new Random().nextInt(300000));
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("userId", id);
        user.put("nickname", nickname);
        for (int i = 0; i < fields.length; i += 2) user.put((String) fields[i], fields[i + 1]);
        table("users").put(id, user);
        table("tokens").put("tok-" + id, id);
        return id;
    }

    /** Leaves the given user signed in on this device as the login screen leaves one. */
    public static void signIn(String id) {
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

    /** A new user, signed in on this device. */
    public static String signedIn(String nickname) throws Exception {
        String id = user(nickname);
        signIn(id);
        return id;
    }

    @SuppressWarnings("unchecked")
    public static Map<String, Object> record(String id) throws Exception {
        return (Map<String, Object>) table("users").get(id);
    }

    /** Whether the user's IM connection has joined the anchor's room on the IM server stand-in. */
    @SuppressWarnings("unchecked")
    public static boolean inRoom(String anchor, String user) throws Exception {
        Object im = imServer();
        java.util.List<String> users = ((Map<String, java.util.List<String>>) im.getClass().getField("rooms").get(im)).get(anchor);
        return users != null && users.contains(user);
    }

    /** The IM server stand-in that the test listener started (in the system class loader). */
    public static Object imServer() throws Exception {
        return ClassLoader.getSystemClassLoader().loadClass("backend.ImServer").getMethod("start").invoke(null);
    }

    /** Another member's app: signs in to the IM server with the user's token and joins the anchor's room. */
    public static java.net.Socket imMember(String userId, String anchor) throws Exception {
        table("tokens").put("tok-" + userId, userId);
        java.net.Socket socket = new java.net.Socket("127.0.0.1", (Integer) imServer().getClass().getMethod("localPort").invoke(imServer()));
        imSend(socket, "{\"msgType\":\"LOGIN\",\"token\":\"tok-" + userId + "\",\"data\":{\"fromId\":\"" + userId + "\"}}");
        new java.io.BufferedReader(new java.io.InputStreamReader(socket.getInputStream(), "UTF-8")).readLine();
        imSend(socket, "{\"msgType\":\"JOIN_GROUP\",\"body\":\"{\\\"data\\\":{\\\"userId\\\":\\\"" + userId + "\\\",\\\"anchorId\\\":\\\"" + anchor + "\\\"}}\"}");
        return socket;
    }

    /** One line of the IM protocol from a member's app. */
    public static void imSend(java.net.Socket socket, String line) throws Exception {
        socket.getOutputStream().write((line + "\n").getBytes("UTF-8"));
        socket.getOutputStream().flush();
    }

    /** The id of the user whose phone has that number. */
    @SuppressWarnings("unchecked")
    public static String byPhone(String phone) throws Exception {
        for (Object row : table("users").values()) {
            if (phone.equals(((Map<String, Object>) row).get("phone"))) return String.valueOf(((Map<String, Object>) row).get("userId"));
        }
        return null;
    }

    /** What the backend answers the user of that phone (a second device) for a call of PATH?key=value&... */
    @SuppressWarnings("unchecked")
    public static String as(String phone, String call) throws Exception {
        String id = byPhone(phone);
        table("tokens").put("tok-" + id, id);
        int q = call.indexOf('?');
        java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL("http://"
                + System.getProperty("live.backend", "127.0.0.1:18780") + (q < 0 ? call : call.substring(0, q))).openConnection();
        http.setRequestMethod("POST");
        http.setRequestProperty("token", "tok-" + id);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        http.setDoOutput(true);
        http.getOutputStream().write((q < 0 ? "" : call.substring(q + 1)).getBytes("UTF-8"));
        try (java.util.Scanner answer = new java.util.Scanner(http.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return answer.hasNext() ? answer.next() : "";
        }
    }
}
