// Stand-in for the app backend's home, messages and search endpoints, and for the IM service's (the Tencent IM stand-in's) messages, conversations, profiles, friends and blocked users.
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Request;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

class HomeEndpoints {
    private static final AtomicLong SEQ = new AtomicLong();

    static void register(BackendServer s) {
        registerIm(s);
    }

    /** The IM service: messages by seq, per user and peer the conversation settings, per user friends and profile. */
    @SuppressWarnings("unchecked")
    private static void registerIm(BackendServer s) {
        Map<String, Object> messages = s.table("im_messages");
        Map<String, Object> convs = s.table("im_conversations");
        Map<String, Object> friends = s.table("im_friends");
        Map<String, Object> users = s.table("users");

        s.on("/im/login", req -> {
            req.require("userID");
            return null;
        });
        s.on("/im/send", req -> {
            long seq = SEQ.incrementAndGet();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", String.valueOf(seq));
            m.put("seq", seq);
            m.put("from", req.require("from"));
            m.put("to", req.require("to"));
            m.put("elemType", Integer.parseInt(req.get("elemType", "1")));
            m.put("text", req.get("text"));
            m.put("data", req.get("data"));
            m.put("soundPath", req.get("soundPath"));
            m.put("duration", Integer.parseInt(req.get("duration", "0")));
            m.put("time", System.currentTimeMillis() / 1000);
            m.put("read", false);
            if (blacklist(users, req.get("to")).contains(req.get("from"))) throw new ApiError(20007, "对方已将你拉黑");
            messages.put(String.valueOf(seq), m);
            return withSender(users, m);
        });
        s.on("/im/messages", req -> {
            String user = req.require("user");
            String peer = req.require("peer");
            long before = Long.parseLong(req.get("before", String.valueOf(Long.MAX_VALUE)));
            List<Map<String, Object>> between = between(messages, user, peer).stream()
                    .filter(m -> (long) m.get("seq") < before).collect(Collectors.toList());
            int count = Integer.parseInt(req.get("count", "20"));
            return between.subList(Math.max(0, between.size() - count), between.size()).stream()
                    .map(m -> withSender(users, m)).collect(Collectors.toList());
        });
        s.on("/im/conversations", req -> {
            String user = req.require("user");
            Map<String, Map<String, Object>> last = new LinkedHashMap<>();
            for (Map<String, Object> m : sorted(messages)) {
                String peer = user.equals(m.get("from")) ? (String) m.get("to") : user.equals(m.get("to")) ? (String) m.get("from") : null;
                if (peer != null && (long) m.get("seq") > (long) conv(convs, user, peer).getOrDefault("clearedSeq", 0L)) last.put(peer, m);
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<String, Map<String, Object>> e : last.entrySet()) {
                Map<String, Object> c = conv(convs, user, e.getKey());
                Map<String, Object> profile = profile(users, e.getKey());
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("peer", e.getKey());
                row.put("showName", profile.get("nickName"));
                row.put("faceUrl", profile.get("faceUrl"));
                row.put("unread", between(messages, user, e.getKey()).stream()
                        .filter(m -> user.equals(m.get("to")) && !(boolean) m.get("read")).count());
                row.put("top", c.getOrDefault("top", false));
                row.put("lastMessage", withSender(users, e.getValue()));
                list.add(row);
            }
            list.sort(Comparator.comparing(r -> -(long) ((Map<String, Object>) r.get("lastMessage")).get("seq")));
            return list;
        });
        s.on("/im/read", req -> {
            String user = req.require("user");
            for (Map<String, Object> m : between(messages, user, req.require("peer"))) {
                if (user.equals(m.get("to"))) m.put("read", true);
            }
            return null;
        });
        s.on("/im/top", req -> conv(convs, req.require("user"), req.require("peer")).put("top", Boolean.parseBoolean(req.require("top"))));
        s.on("/im/delete", req -> conv(convs, req.require("user"), req.require("peer")).put("clearedSeq", SEQ.get()));
        s.on("/im/poll", req -> {
            String user = req.require("user");
            long after = Long.parseLong(req.require("after"));
            Map<String, Object> answer = new LinkedHashMap<>();
            long seq = SEQ.get();
            answer.put("seq", seq);
            answer.put("messages", after < 0 ? new ArrayList<>() : sorted(messages).stream()
                    .filter(m -> user.equals(m.get("to")) && (long) m.get("seq") > after && (long) m.get("seq") <= seq)
                    .map(m -> withSender(users, m)).collect(Collectors.toList()));
            return answer;
        });
        s.on("/im/profile/get", req -> Arrays.stream(req.require("userIDs").split(","))
                .map(id -> profile(users, id)).collect(Collectors.toList()));
        s.on("/im/profile/set", req -> {
            Map<String, Object> user = (Map<String, Object>) users.computeIfAbsent(req.require("userID"), k -> new LinkedHashMap<>(Map.of("userId", k)));
            if (req.get("nickName") != null) user.put("nickname", req.get("nickName"));
            if (req.get("faceUrl") != null) user.put("faceUrl", req.get("faceUrl"));
            if (req.get("customInfo") != null) user.put("imCustomInfo", req.get("customInfo"));
            return null;
        });
        s.on("/im/receiveOpt/get", req -> {
            String user = req.require("user");
            return Arrays.stream(req.require("userIDs").split(",")).map(id -> {
                Map<String, Object> opt = new LinkedHashMap<>();
                opt.put("userID", id);
                opt.put("c2CReceiveMessageOpt", conv(convs, user, id).getOrDefault("opt", 0));
                return opt;
            }).collect(Collectors.toList());
        });
        s.on("/im/receiveOpt/set", req -> {
            for (String id : req.require("userIDs").split(",")) {
                conv(convs, req.require("user"), id).put("opt", Integer.parseInt(req.require("opt")));
            }
            return null;
        });
        s.on("/im/friend/add", req -> {
            List<Object> list = (List<Object>) friends.computeIfAbsent(req.require("user"), k -> new ArrayList<>());
            if (!list.contains(req.require("peer"))) list.add(req.get("peer"));
            return null;
        });
        s.on("/im/friend/list", req -> friends.getOrDefault(req.require("user"), new ArrayList<>()));
        s.on("/im/black/add", req -> {
            List<Object> black = blacklist(users, req.require("user"));
            for (String id : req.require("userIDs").split(",")) if (!black.contains(id)) black.add(id);
            return null;
        });
        s.on("/im/black/list", req -> blacklist(users, req.require("user")));
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> sorted(Map<String, Object> messages) {
        return messages.values().stream().map(m -> (Map<String, Object>) m)
                .sorted(Comparator.comparing(m -> (long) m.get("seq"))).collect(Collectors.toList());
    }

    private static List<Map<String, Object>> between(Map<String, Object> messages, String user, String peer) {
        return sorted(messages).stream().filter(m -> user.equals(m.get("from")) && peer.equals(m.get("to"))
                || peer.equals(m.get("from")) && user.equals(m.get("to"))).collect(Collectors.toList());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> conv(Map<String, Object> convs, String user, String peer) {
        return (Map<String, Object>) convs.computeIfAbsent(user + "|" + peer, k -> new LinkedHashMap<>());
    }

    /** A user as the IM service shows them: name, face and gender (2 female) from the app's users. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> profile(Map<String, Object> users, String id) {
        Map<String, Object> user = (Map<String, Object>) users.getOrDefault(id, new LinkedHashMap<>());
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("userID", id);
        p.put("nickName", user.get("nickname"));
        p.put("faceUrl", user.get("faceUrl"));
        p.put("gender", "1".equals(String.valueOf(user.get("gender"))) ? 2 : 1);
        p.put("customInfo", user.get("imCustomInfo"));
        return p;
    }

    private static Map<String, Object> withSender(Map<String, Object> users, Map<String, Object> m) {
        Map<String, Object> out = new LinkedHashMap<>(m);
        Map<String, Object> p = profile(users, (String) m.get("from"));
        out.put("nickName", p.get("nickName"));
        out.put("faceUrl", p.get("faceUrl"));
        return out;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> blacklist(Map<String, Object> users, String id) {
        Object user = id == null ? null : users.get(id);
        if (user == null) return new ArrayList<>();
        return (List<Object>) ((Map<String, Object>) user).computeIfAbsent("blacklist", k -> new ArrayList<>());
    }
}
