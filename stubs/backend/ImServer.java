// Stand-in for the live room's IM socket server, which can't be had: a TCP server on 127.0.0.1
// (setting live.im, host:port; else the backend's port + 100) that speaks the app's IM protocol (one
// AppMessage as JSON per line), logs clients in by the backend's tokens, keeps who is in which room
// and relays what one client sends to the others in its room; the backend's endpoints push their
// room messages through toRoom and send, and a room's info names host() and port().
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class ImServer {
    public static final int CODE_SUCCESS = 200;
    private static ImServer running;

    /** One connected client. */
    static class Client {
        final Socket socket;
        String userId;
        String room;
        String guardType;

        Client(Socket socket) {
            this.socket = socket;
        }

        synchronized void send(JSONObject message) {
            try {
                OutputStream out = socket.getOutputStream();
                out.write((message.toJSONString() + "\n").getBytes(StandardCharsets.UTF_8));
                out.flush();
            } catch (IOException ignored) {
            }
        }
    }

    private final ServerSocket server;
    private final List<Client> clients = new CopyOnWriteArrayList<>();
    /** room (the anchor's id) -> the ids of the users in it */
    public final Map<String, List<String>> rooms = new ConcurrentHashMap<>();
    /** The backend's logins (token -> user id); while null, any token is taken. */
    public volatile Map<String, Object> tokens;
    /** The backend's users by id, whose nickname and head the room is shown. */
    public volatile Map<String, Object> users;
    /** The backend's levels by user id; a user's level is its wealth level there, 1 (the lowest, the first badge) when none. */
    public volatile Map<String, Object> levels;

    /** A server on 127.0.0.1 at port (0: any free port). */
    public ImServer(int port) throws IOException {
        server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread accept = new Thread(this::acceptLoop, "ImServer");
        accept.setDaemon(true);
        accept.start();
    }

    /** Starts the server at the port of the setting live.im, once per process. */
    public static synchronized ImServer start() throws IOException {
        if (running == null) running = new ImServer(port());
        return running;
    }

    public static String host() {
        String hostPort = System.getProperty("live.im", "127.0.0.1:0");
        return hostPort.substring(0, hostPort.lastIndexOf(':'));
    }

    public static int port() {
        String hostPort = System.getProperty("live.im");
        if (hostPort == null) {
            String backend = System.getProperty("live.backend", "127.0.0.1:18780");
            return Integer.parseInt(backend.substring(backend.lastIndexOf(':') + 1)) + 100;
        }
        return Integer.parseInt(hostPort.substring(hostPort.lastIndexOf(':') + 1));
    }

    /** The port this server listens at. */
    public int localPort() {
        return server.getLocalPort();
    }

    public void close() throws IOException {
        server.close();
        for (Client client : clients) client.socket.close();
    }

    private void acceptLoop() {
        while (!server.isClosed()) {
            try {
                Client client = new Client(server.accept());
                Thread t = new Thread(() -> serve(client), "ImServer-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException ignored) {
            }
        }
    }

    private void serve(Client client) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(client.socket.getInputStream(), StandardCharsets.UTF_8))) {
            JSONObject login = JSON.parseObject(in.readLine());
            JSONObject data = login == null ? null : login.getJSONObject("data");
            String token = login == null ? null : login.getString("token");
            Map<String, Object> logins = tokens;
            if (!"LOGIN".equals(login == null ? null : login.getString("msgType")) || isEmpty(token) || data == null || isEmpty(data.getString("fromId"))
                    || logins != null && !data.getString("fromId").equals(String.valueOf(logins.get(token)))) {
                client.send(reply("LOGIN", 401, "login refused"));
                return;
            }
            client.userId = data.getString("fromId");
            clients.add(client);
            client.send(reply("LOGIN", CODE_SUCCESS, "success"));
            for (String line; (line = in.readLine()) != null; ) {
                receive(client, JSON.parseObject(line));
            }
        } catch (IOException | RuntimeException ignored) {
        } finally {
            leave(client);
            clients.remove(client);
            try {
                client.socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void receive(Client client, JSONObject message) {
        String type = message.getString("msgType");
        if ("CREATE_GROUP".equals(type) || "JOIN_GROUP".equals(type)) {
            JSONObject body = JSON.parseObject(message.getString("body")).getJSONObject("data");
            leave(client);
            client.room = body.getString("anchorId");
            client.guardType = body.getString("guardType");
            rooms.computeIfAbsent(client.room, k -> new CopyOnWriteArrayList<>()).add(client.userId);
            JSONObject into = profile(client.userId);
            into.put("isShow", "1");
            into.put("roomNo", client.room);
            into.put("guardType", client.guardType);
            into.put("is_anchor", client.userId.equals(client.room) ? "1" : "0");
            relay(client, message("JOIN_GROUP", "JOIN_GROUP", client.userId, client.room, "", into));
            onlineUsers(client.room);
        } else if (client.room != null) {
            // the body's data goes on as the message's data, from the sender; the token stays here
            JSONObject body = JSON.parseObject(message.getString("body"));
            JSONObject data = body == null || body.getJSONObject("data") == null ? new JSONObject() : body.getJSONObject("data");
            data.put("fromId", client.userId);
            JSONObject out = reply(type, CODE_SUCCESS, "success");
            out.put("data", data);
            if ("GLOBAL".equals(type)) {
                for (Client other : clients) if (other != client) other.send(out);
            } else {
                relay(client, out);
            }
        }
    }

    /** Sends to everyone in from's room but from. */
    private void relay(Client from, JSONObject message) {
        for (Client other : clients) {
            if (other != from && from.room.equals(other.room)) other.send(message);
        }
    }

    /** Takes the client out of its room and tells the others who is online. */
    private void leave(Client client) {
        String room = client.room;
        if (room == null) return;
        List<String> users = rooms.get(room);
        if (users != null) users.remove(client.userId);
        client.room = null;
        onlineUsers(room);
    }

    @SuppressWarnings("unchecked")
    JSONObject profile(String userId) {
        JSONObject profile = new JSONObject();
        Object user = users == null ? null : users.get(userId);
        if (user instanceof Map) {
            profile.put("nickname", ((Map<?, ?>) user).get("nickname"));
            profile.put("head", ((Map<?, ?>) user).get("faceUrl"));
        }
        Object level = levels == null ? null : levels.get(userId);
        profile.put("level", String.valueOf(level instanceof Map ? ((Map<String, Object>) level).getOrDefault("wealthLevel", 1) : 1));
        profile.put("userId", userId);
        return profile;
    }

    private void onlineUsers(String room) {
        List<String> users = rooms.getOrDefault(room, new ArrayList<>());
        List<JSONObject> online = new ArrayList<>();
        for (String id : users) online.add(profile(id));
        JSONObject extend = new JSONObject();
        extend.put("num", String.valueOf(users.size()));
        extend.put("onlineUser", online);
        toRoom(room, "ONLINE_USER", "", "", extend);
    }

    /**
     * Sends a LIVE_ROOM message of the sub-type msgType to everyone in room; extend is the event's
     * fields, as the app reads them.
     */
    public void toRoom(String room, String msgType, String fromId, String content, Object extend) {
        send(room, message("LIVE_ROOM", msgType, fromId, room, content, extend));
    }

    /** Sends a message of the envelope type (LIVE_ROOM, GAME_PK, SYSTEM, ...) to everyone in room. */
    public void send(String room, JSONObject message) {
        for (Client client : clients) {
            if (room.equals(client.room)) client.send(message);
        }
    }

    /** Takes the user out of the room the user is in. */
    public void leave(String userId) {
        for (Client client : clients) {
            if (userId.equals(client.userId)) leave(client);
        }
    }

    /** Drops the connections of a user, as a network failure would. */
    public void drop(String userId) throws IOException {
        for (Client client : clients) {
            if (userId.equals(client.userId)) client.socket.close();
        }
    }

    public static JSONObject message(String type, String subType, String fromId, String toId, String content, Object extend) {
        JSONObject data = new JSONObject();
        data.put("msgType", subType);
        data.put("fromId", fromId);
        data.put("toId", toId);
        data.put("content", content);
        data.put("timestamp", System.currentTimeMillis());
        data.put("extend", extend instanceof String ? extend : JSON.toJSONString(extend));
        JSONObject message = reply(type, CODE_SUCCESS, "success");
        message.put("data", data);
        return message;
    }

    private static JSONObject reply(String type, int code, String msg) {
        JSONObject message = new JSONObject();
        message.put("msgType", type);
        message.put("code", code);
        message.put("msg", msg);
        return message;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
