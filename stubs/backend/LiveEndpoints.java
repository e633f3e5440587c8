// Stand-in for the live room's server endpoints: room info (pointing at the IM server stand-in),
// the gift list, gift orders that take the sender's diamonds and reach the room through IM.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

class LiveEndpoints {
    private static final AtomicInteger NEXT_ORDER = new AtomicInteger(1);

    /**
     * Tables: "rooms" (by anchor id, as home keeps them), "gifts" (by goods id: name, goodsPrice,
     * technologyType, imgUrl), "room_logos" (a room's logo id by
     * anchor id), "chat_goods" (by goods id: goodsPrice, barrageType), "follows" and "wealth" (diamonds by user id) as the community part keeps them.
     */
    static void register(BackendServer s) {
        Map<String, Object> users = s.table("users");
        Map<String, Object> tokens = s.table("tokens");
        Map<String, Object> rooms = s.table("rooms");
        Map<String, Object> gifts = s.table("gifts");
        Map<String, Object> follows = s.table("follows");
        Map<String, Object> logos = s.table("room_logos");
        Map<String, Object> wealth = s.table("wealth");
        Map<String, Object> chatGoods = s.table("chat_goods");
        if (gifts.isEmpty()) {
            gift(gifts, "1", "玫瑰", 10, "1");
            gift(gifts, "2", "跑车", 500, "2");
            gift(gifts, "3", "火箭", 1000, "2");
        }
        ImServer im;
        try {
            im = ImServer.start();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        // a room: the anchor's profile and room record, its stream, and the IM server to join
        s.on("/main/anchor/liveRoomInfo/getRoomInfo", req -> roomInfo(users, rooms, follows, logos, AccountEndpoints.me(users, tokens, req), req.require("userId")));
        // the anchor's room settings that the going-live screen starts from: cover, notice, label, channel
        s.on("/main/square/getLiveInfo/*", req -> {
            Map<String, Object> room = new LinkedHashMap<>();
            Map<String, Object> stored = record(rooms, req.lastSegment());
            if (stored != null) room.putAll(stored);
            room.put("anchorCoverVideo", room.get("anchorCover"));
            return room;
        });
        // going live: the anchor's room takes the title, label, channel and shop flag and is live; the answer is the host's room
        s.on("/main/anchor/beginToShow", req -> {
            Map<String, Object> me = AccountEndpoints.me(users, tokens, req);
            String anchorId = String.valueOf(me.get("userId"));
            @SuppressWarnings("unchecked")
            Map<String, Object> room = (Map<String, Object>) rooms.computeIfAbsent(anchorId, k -> new LinkedHashMap<>(Map.of("userId", anchorId, "roomNo", String.valueOf(me.getOrDefault("roomNo", anchorId)))));
            room.put("title", req.get("title", ""));
            room.put("anchorNotice", req.get("title", ""));
            room.put("anchorLabel", req.get("anchorLabel", ""));
            room.put("liveChannel", req.get("liveChannel", "0"));
            room.put("showShopFlag", req.get("showShopFlag", "0"));
            room.put("anchorState", "1");
            Map<String, Object> info = roomInfo(users, rooms, follows, logos, me, anchorId);
            info.put("rtmpPublicUrl", "rtmp://127.0.0.1/live/" + info.get("roomNo"));
            return info;
        });
        // a user's card in a room (/{user}/{anchor}): the profile, its fans and follows, and whether the viewer follows the user
        s.on("/main/user/getLiveRoomUserCard/*", req -> {
            Map<String, Object> me = AccountEndpoints.me(users, tokens, req);
            String[] ids = req.path.substring(req.path.indexOf("getLiveRoomUserCard/") + 20).split("/");
            Map<String, Object> user = record(users, ids[0]);
            if (user == null) throw new BackendServer.ApiError(1, "用户不存在");
            Map<String, Object> card = new LinkedHashMap<>(user);
            card.remove("password");
            card.put("head", user.get("faceUrl"));
            card.putIfAbsent("userLevel", "1");
            card.putIfAbsent("userArea", "");
            card.putIfAbsent("loveMemberNum", "0");
            card.putIfAbsent("guardNum", "0");
            card.putIfAbsent("medalNum", "0");
            card.put("fansNum", String.valueOf(follows.keySet().stream().filter(k -> k.endsWith(">" + ids[0])).count()));
            card.put("attentionNum", String.valueOf(follows.keySet().stream().filter(k -> k.startsWith(ids[0] + ">")).count()));
            card.put("isAttention", follows.containsKey(me.get("userId") + ">" + ids[0]) ? "1" : "0");
            return card;
        });
        // reporting a user or room: the reasons are the dictionary "complaint_types" (label, value); a report is stored
        s.on("/admin/dict/type/complaint_type", req -> new ArrayList<>(s.table("complaint_types").values()));
        s.on("/main/complain", req -> {
            Map<String, Object> me = AccountEndpoints.me(users, tokens, req);
            if (record(users, req.require("uid")) == null) throw new BackendServer.ApiError(1, "用户不存在");
            Map<String, Object> report = new LinkedHashMap<>(req.params);
            report.put("reporter", me.get("userId"));
            s.table("complaints").put(String.valueOf(NEXT_ORDER.getAndIncrement()), report);
            return null;
        });
        // the anchor check before going live: a user who holds a room is a verified anchor (state 2), others have not applied (0)
        s.on("/user/personal/checkAuthentication", req -> Map.of("state", rooms.containsKey(String.valueOf(AccountEndpoints.me(users, tokens, req).get("userId"))) ? 2 : 0));
        // the gift panel: one column of all gifts, and the sender's balance
        s.on("/goods/api/listGift", req -> {
            Map<String, Object> me = AccountEndpoints.me(users, tokens, req);
            JSONObject column = new JSONObject();
            column.put("columnId", 1);
            column.put("columnName", "礼物");
            column.put("giftInfoList", new ArrayList<>(gifts.values()));
            JSONObject container = new JSONObject();
            container.put("giftColumnList", List.of(column));
            container.put("boxList", List.of());
            container.put("wealth", wealth.getOrDefault(String.valueOf(me.get("userId")), 0));
            return container;
        });
        // the paid chat kinds (barrage, big barrage, call) that the room's input offers, in the table's order
        s.on("/goods/chat/listAll", req -> new ArrayList<>(chatGoods.values()));
        // a gift order: the price times the count leaves the sender's balance, and the room sees the gift
        s.on("/order/api/generate", req -> {
            Map<String, Object> me = AccountEndpoints.me(users, tokens, req);
            String anchorId = req.require("receiveUserId");
            Map<String, Object> gift = record(gifts, req.require("goodsId"));
            Map<String, Object> chat = record(chatGoods, req.require("goodsId"));
            if (chat != null) gift = chat;
            if (gift == null) throw new BackendServer.ApiError(1, "礼物不存在");
            int count = Integer.parseInt(req.get("goodsNum", "1"));
            int cost = Integer.parseInt(String.valueOf(gift.get("goodsPrice"))) * count;
            String sender = String.valueOf(me.get("userId"));
            int left;
            synchronized (wealth) {
                int diamonds = (Integer) wealth.getOrDefault(sender, 0);
                if (diamonds < cost) throw new BackendServer.ApiError(20020, "M豆不足，请充值");
                wealth.put(sender, left = diamonds - cost);
            }
            JSONObject order = new JSONObject();
            order.put("orderId", String.valueOf(NEXT_ORDER.getAndIncrement()));
            order.put("goodsId", gift.get("goodsId"));
            order.put("goodsNum", count);
            order.put("goodsPrice", gift.get("goodsPrice"));
            order.put("receiveUserId", anchorId);
            order.put("userId", me.get("userId"));
            JSONObject extend = new JSONObject();
            extend.put("goodsId", gift.get("goodsId"));
            extend.put("goodsCount", count);
            extend.put("nickname", me.get("nickname"));
            extend.put("head", me.get("faceUrl"));
            extend.put("desc", "送出 " + gift.get("name"));
            // the gift's package version, which the room checks against the package it holds
            if (gift.get("packageVersion") != null) extend.put("packageVersion", gift.get("packageVersion"));
            s.table("gift_orders").put(order.getString("orderId"), new LinkedHashMap<>(Map.of("userId", sender, "receiveUserId", anchorId, "value", (long) cost, "time", System.currentTimeMillis())));
            if (chat != null) {
                // a paid barrage: the room gets the order's extention ({"chat": line}) as the barrage's msg
                extend.put("msg", req.get("extention", "{}"));
                extend.put("type", chat.get("barrageType"));
                im.toRoom(anchorId, "BARRAGE", sender, "", extend);
            } else im.toRoom(anchorId, "GIFT", String.valueOf(me.get("userId")), String.valueOf(gift.get("name")), extend);
            JSONObject answer = new JSONObject();
            answer.put("ordOrder", order);
            answer.put("wealth", String.valueOf(left));
            return answer;
        });
    }

    /** A room as the room screen reads it: the anchor's profile and room record, its stream, and the IM server to join. */
    private static Map<String, Object> roomInfo(Map<String, Object> users, Map<String, Object> rooms, Map<String, Object> follows,
                                                Map<String, Object> logos, Map<String, Object> me, String anchorId) throws BackendServer.ApiError {
        Map<String, Object> anchor = record(users, anchorId);
        if (anchor == null) throw new BackendServer.ApiError(1, "主播不存在");
        Map<String, Object> room = new LinkedHashMap<>();
        Object stored = rooms.get(anchorId);
        if (stored instanceof Map) room.putAll(record(rooms, anchorId));
        room.put("userId", anchorId);
        room.put("nickname", anchor.get("nickname"));
        room.put("head", anchor.get("faceUrl"));
        room.putIfAbsent("roomNo", anchor.get("roomNo"));
        room.put("rtmpPlayUrlFluent", "rtmp://127.0.0.1/live/" + room.get("roomNo"));
        // the stream at its full quality (the clarity the room starts with)
        room.put("rtmpPublicUrl", "rtmp://127.0.0.1/live/" + room.get("roomNo"));
        room.put("domain", ImServer.host());
        room.put("port", ImServer.port());
        room.put("logoId", logos.computeIfAbsent(anchorId, k -> UUID.randomUUID().toString()));
        room.put("attentionFlag", follows.containsKey(me.get("userId") + ">" + anchorId) ? "1" : "0");
        room.put("isHost", anchorId.equals(me.get("userId")));
        return room;
    }

    private static void gift(Map<String, Object> gifts, String id, String name, long price, String technologyType) {
        Map<String, Object> gift = new LinkedHashMap<>();
        gift.put("goodsId", id);
        gift.put("name", name);
        gift.put("goodsPrice", String.valueOf(price));
        gift.put("price", String.valueOf(price));
        gift.put("showFlag", "1");
        gift.put("technologyType", technologyType);
        gifts.put(id, gift);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> record(Map<String, Object> table, Object id) {
        Object value = table.get(String.valueOf(id));
        return value instanceof Map ? (Map<String, Object>) value : null;
    }
}
