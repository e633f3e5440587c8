// Stand-in for the live room's server side of the wish pool, the lucky box, the red-envelope rain and the lottery entry:
// an anchor's wishes, the gifts that count toward them, the box and the rain, told to the room through the IM server stand-in.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Adds to the server's shared tables and tells each room over the IM server, starting one IM
 * server on each call and rethrowing its IOException unchecked. For the room-info, going-live,
 * gift-order and activity-play paths, it takes the handler already bound there, calls it first and
 * then adds to or replaces its answer. A gift order drives most of the state: it raises each open
 * matching wish up to totalCount, then closes the wish. It also adds price times count to the
 * room's lucky box; when the box is filled, it pays the sender luckyValueAll diamonds and resets
 * the box to 0. It also counts red-envelope gifts until redTarget, when it opens a game holding
 * redPool to be split into redEach shares that the rob path hands out. Diamond balances change
 * only while holding the wealth map's lock, a room's counters under its lucky_rooms row, and a
 * game's pool under that game. Wish ids come from one static counter shared by every call.
 */
class LuckyEndpoints {
    private static final AtomicInteger NEXT_WISH = new AtomicInteger(1);

    /**
     * Tables: "wishes" (by id: roomNo = the anchor, giftId, totalCount, giftCount, completeFlag), "lucky_rooms" (by anchor id:
     * luckyValue/luckyValueAll of the box, redGiftId/redTarget/redCount/redPool/redEach/redCountdown of the rain, lotteryUrl,
     * bannerActivityList), "red_games" (a rain by game id: anchor, left), "red_prizes" (what each user grabbed).
     */
    static void register(BackendServer s) {
        Map<String, Object> users = s.table("users");
        Map<String, Object> tokens = s.table("tokens");
        Map<String, Object> gifts = s.table("gifts");
        Map<String, Object> wealth = s.table("wealth");
        Map<String, Object> wishes = s.table("wishes");
        Map<String, Object> lucky = s.table("lucky_rooms");
        Map<String, Object> games = s.table("red_games");
        Map<String, Object> prizes = s.table("red_prizes");
        ImServer im;
        try {
            im = ImServer.start();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        // the anchor adds wishes (a gift and how many of it: the app's JSON list, or one as form fields); the room reloads them
        s.on("/main/wishingwell", req -> {
            String anchorId = String.valueOf(AccountEndpoints.me(users, tokens, req).get("userId"));
            JSONArray asked = req.body.length > 0 && req.body[0] == '[' ? JSON.parseArray(new String(req.body, java.nio.charset.StandardCharsets.UTF_8)) : new JSONArray(List.of(new JSONObject(new LinkedHashMap<>(req.params))));
            List<Object> answer = new ArrayList<>();
            for (Object one : asked) {
                JSONObject wish = (JSONObject) one;
                Map<String, Object> gift = record(gifts, wish.getString("giftId"));
                if (gift == null) throw new BackendServer.ApiError(1, "礼物不存在");
                if (wish.getIntValue("totalCount") <= 0) throw new BackendServer.ApiError(1, "请填写心愿数量");
                int id = NEXT_WISH.getAndIncrement();
                wish.put("id", id);
                wish.put("roomNo", Integer.parseInt(anchorId));
                wish.put("giftCount", 0);
                wish.put("completeFlag", 0);
                wish.put("giftName", gift.get("name"));
                wish.put("giftHead", gift.get("imgUrl"));
                wish.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                wishes.put(String.valueOf(id), wish);
                answer.add(Map.of("msg", "success"));
            }
            im.toRoom(anchorId, "WISH", anchorId, "", new JSONObject());
            return answer;
        });
        s.on("/main/wishingwell/getByUserId/*", req -> {
            List<JSONObject> list = new ArrayList<>();
            for (Object wish : wishes.values()) {
                if (req.lastSegment().equals(((JSONObject) wish).getString("roomNo"))) list.add((JSONObject) wish);
            }
            list.sort((a, b) -> a.getIntValue("id") - b.getIntValue("id"));
            return list;
        });
        // a room, and the host's room on going live: also its lucky box, its red-envelope banner and its lottery
        for (String path : new String[]{"/main/anchor/liveRoomInfo/getRoomInfo", "/main/anchor/beginToShow"}) {
            BackendServer.Endpoint roomInfo = s.endpoint(path);
            s.on(path, req -> {
                @SuppressWarnings("unchecked")
                Map<String, Object> room = (Map<String, Object>) roomInfo.answer(req);
                Map<String, Object> row = record(lucky, String.valueOf(room.get("userId")));
                if (row != null) {
                    for (String key : new String[]{"luckyValue", "luckyValueAll", "lotteryUrl", "bannerActivityList"}) room.put(key, row.get(key));
                }
                return room;
            });
        }
        // a gift order counts toward the anchor's wishes, the room's lucky box and its red-envelope rain
        BackendServer.Endpoint order = s.endpoint("/order/api/generate");
        s.on("/order/api/generate", req -> {
            Object answer = order.answer(req);
            Map<String, Object> me = AccountEndpoints.me(users, tokens, req);
            String sender = String.valueOf(me.get("userId"));
            String anchorId = req.require("receiveUserId");
            String giftId = req.require("goodsId");
            int count = Integer.parseInt(req.get("goodsNum", "1"));
            for (Object one : wishes.values()) {
                JSONObject wish = (JSONObject) one;
                if (anchorId.equals(wish.getString("roomNo")) && giftId.equals(wish.getString("giftId")) && wish.getIntValue("completeFlag") == 0) {
                    wish.put("giftCount", Math.min(wish.getIntValue("totalCount"), wish.getIntValue("giftCount") + count));
                    wish.put("completeFlag", wish.getIntValue("giftCount") >= wish.getIntValue("totalCount") ? 1 : 0);
                    im.toRoom(anchorId, "WISH_GIFT", sender, "", wish);
                }
            }
            Map<String, Object> row = record(lucky, anchorId);
            Map<String, Object> gift = record(gifts, giftId);
            if (row == null || gift == null) return answer;
            synchronized (row) {
                int all = number(row.get("luckyValueAll"));
                if (all > 0) {
                    int value = number(row.get("luckyValue")) + number(gift.get("goodsPrice")) * count;
                    // the one whose gift fills the box opens it and wins its value
                    if (value >= all) {
                        value = 0;
                        synchronized (wealth) {
                            wealth.put(sender, number(wealth.getOrDefault(sender, 0)) + all);
                        }
                        JSONObject award = new JSONObject();
                        award.put("type", "LUCK_BOX_AWARD");
                        award.put("leftName", me.get("nickname"));
                        award.put("msg", "在" + record(users, anchorId).get("nickname") + "的直播间开启幸运宝箱，获得" + all + "钻石");
                        award.put("anchorId", anchorId);
                        award.put("userId", sender);
                        for (String room : im.rooms.keySet()) im.send(room, ImServer.message("SYSTEM", "SYSTEM", "", room, "", award));
                    }
                    row.put("luckyValue", value);
                    JSONObject box = new JSONObject();
                    box.put("luckyValue", value);
                    box.put("luckyValueAll", all);
                    im.send(anchorId, ImServer.message("GLOBAL", "LUCK_BOX", sender, anchorId, "", box));
                }
                // the rain starts, after its countdown, once the room has sent the red-envelope gift redTarget times
                if (giftId.equals(row.get("redGiftId"))) {
                    int sent = number(row.get("redCount")) + count;
                    if (sent >= number(row.get("redTarget"))) {
                        sent = 0;
                        String game = UUID.randomUUID().toString();
                        games.put(game, new LinkedHashMap<>(Map.of("anchor", anchorId, "left", number(row.get("redPool")), "each", number(row.get("redEach")))));
                        JSONObject state = new JSONObject();
                        state.put("f_uuid", anchorId);
                        state.put("gameid", game);
                        state.put("state", 1);
                        state.put("time", number(row.get("redCountdown")));
                        im.toRoom(anchorId, "INIT_RED", "", "", state);
                    }
                    row.put("redCount", sent);
                    // the room sees how far it has come toward the rain
                    if (sent > 0) im.toRoom(anchorId, "HAS_RED", "", "", Map.of("gift_count", String.valueOf(sent)));
                }
            }
            return answer;
        });
        // a lucky bag (the chat's activity XIN_CHUN): each bag costs the activity's price and holds one of its cards
        BackendServer.Endpoint play = s.endpoint("/marketing/activityApi/play");
        s.on("/marketing/activityApi/play", req -> {
            Map<String, Object> bag = record(s.table("activities"), req.get("code"));
            if (!"XIN_CHUN".equals(req.get("code")) || bag == null) return play.answer(req);
            String userId = String.valueOf(AccountEndpoints.me(users, tokens, req).get("userId"));
            int count = Integer.parseInt(req.get("playCount", "1"));
            synchronized (wealth) {
                int diamonds = number(wealth.getOrDefault(userId, 0));
                if (diamonds < number(bag.get("price")) * count) throw new BackendServer.ApiError(1, "钻石不足");
                wealth.put(userId, diamonds - number(bag.get("price")) * count);
            }
            List<?> cards = (List<?>) bag.get("cardList");
            Map<Object, Object> card = new LinkedHashMap<>((Map<?, ?>) cards.get(java.util.concurrent.ThreadLocalRandom.current().nextInt(cards.size())));
            card.put("goodsCount", count);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("cardList", List.of(card));
            result.put("itemList", List.of());
            return result;
        });
        // the room's red-envelope activity: its gift and how far the room has come toward the rain
        s.on("/main/anchor/getAnchorRedPacketDetail", req -> {
            Map<String, Object> row = record(lucky, req.require("f_uuid"));
            if (row == null || row.get("redGiftId") == null) throw new BackendServer.ApiError(1, "暂无红包活动");
            Map<String, Object> gift = record(gifts, row.get("redGiftId"));
            Map<String, Object> activity = new LinkedHashMap<>();
            activity.put("title", row.get("redTitle"));
            activity.put("rule", row.get("redRule"));
            activity.put("beginTime", row.get("redBeginTime"));
            activity.put("giftId", row.get("redGiftId"));
            activity.put("giftImg", gift == null ? "" : gift.get("imgUrl"));
            activity.put("fuuidCount", String.valueOf(number(row.get("redCount"))));
            activity.put("giftCount", String.valueOf(number(row.get("redTarget"))));
            return activity;
        });
        // a tap on an unopened envelope of a running rain takes one share of its pool while any is left
        s.on("/webshare/redpackage/rob", req -> {
            String userId = String.valueOf(AccountEndpoints.me(users, tokens, req).get("userId"));
            Map<String, Object> game = record(games, req.require("gameid"));
            if (game == null || !String.valueOf(game.get("anchor")).equals(req.get("anchorNo"))) throw new BackendServer.ApiError(1, "红包已结束");
            Map<String, Object> result = new LinkedHashMap<>();
            synchronized (game) {
                int each = number(game.get("each"));
                boolean prize = "1".equals(req.get("type")) && number(game.get("left")) >= each;
                if (prize) {
                    game.put("left", number(game.get("left")) - each);
                    synchronized (wealth) {
                        wealth.put(userId, number(wealth.getOrDefault(userId, 0)) + each);
                    }
                    prizes.put(UUID.randomUUID().toString(), new LinkedHashMap<>(Map.of("userId", userId, "diamond", each,
                            "dateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()))));
                }
                result.put("isPrize", prize ? 1 : 0);
                result.put("diamond", prize ? each : 0);
            }
            return result;
        });
        // what the user has grabbed: the envelopes and their total
        s.on("/main/anchor/getPrizeRecord", req -> {
            String userId = String.valueOf(AccountEndpoints.me(users, tokens, req).get("userId"));
            List<Object> list = new ArrayList<>();
            int total = 0;
            for (Object one : prizes.values()) {
                Map<?, ?> prize = (Map<?, ?>) one;
                if (userId.equals(prize.get("userId"))) {
                    list.add(prize);
                    total += number(prize.get("diamond"));
                }
            }
            Map<String, Object> record = new LinkedHashMap<>();
            record.put("redPacketCount", list.size());
            record.put("redPacketDiamondCount", total);
            record.put("redPacketList", list);
            return record;
        });
    }

    private static int number(Object value) {
        return value == null || String.valueOf(value).isEmpty() ? 0 : Integer.parseInt(String.valueOf(value));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> record(Map<String, Object> table, Object id) {
        Object value = table.get(String.valueOf(id));
        return value instanceof Map ? (Map<String, Object>) value : null;
    }
}
