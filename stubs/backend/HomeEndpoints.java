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
        registerHome(s);
    }

    /** The channels of the plaza (the server's catalogue: recommended first). */
    private static final AtomicLong ORDERS = new AtomicLong(System.currentTimeMillis());

    /** The grades of the PK ladder, from grading 1. */
    private static final String[] GRADES = {"青铜", "白银", "黄金", "铂金", "钻石", "王者"};

    private static final String[][] CHANNELS = {{"-1", "推荐"}, {"0", "颜值"}, {"1", "新人"}, {"2", "游戏"}};

    /**
     * Home, plaza, search, make friends, sign-in, notices and system messages. Live rooms are the
     * records of the table "rooms" (by anchor id: roomNo, liveChannel, anchorNotice, watchCount).
     */
    @SuppressWarnings("unchecked")
    private static void registerHome(BackendServer s) {
        Map<String, Object> users = s.table("users");
        Map<String, Object> tokens = s.table("tokens");
        Map<String, Object> rooms = s.table("rooms");
        Map<String, Object> signs = s.table("signins");
        Map<String, Object> notices = s.table("notices");
        Map<String, Object> pushes = s.table("push_msgs");
        Map<String, Object> likes = s.table("recommend_likes");
        Map<String, Object> greets = s.table("greets");

        // a gift sent in a chat: its price times the count leaves the sender's diamonds ("wealth"), or, from the backpack
        // (goodsSource PACKAGE), the count leaves the gift's goodsCount there; the order is kept
        s.on("/order/api/social/generate", req -> {
            String me = String.valueOf(AccountEndpoints.me(users, tokens, req).get("userId"));
            Map<String, Object> gift = (Map<String, Object>) s.table("gifts").get(req.require("goodsId"));
            if (gift == null) throw new ApiError(1, "礼物不存在");
            int count = Integer.parseInt(req.get("goodsNum", "1"));
            long cost = Long.parseLong(String.valueOf(gift.get("goodsPrice"))) * count;
            Map<String, Object> wealth = s.table("wealth");
            int left;
            if ("PACKAGE".equals(req.get("goodsSource"))) {
                Map<String, Object> own = ((List<Map<String, Object>>) s.table("backpacks").getOrDefault(me, List.of())).stream()
                        .filter(g -> gift.get("goodsId").equals(g.get("goodsId"))).findFirst().orElseThrow(() -> new ApiError(1, "背包里没有这个礼物"));
                synchronized (own) {
                    int kept = Integer.parseInt(String.valueOf(own.get("goodsCount"))) - count;
                    if (kept < 0) throw new ApiError(1, "背包里的礼物不够");
                    own.put("goodsCount", String.valueOf(kept));
                }
                left = (Integer) wealth.getOrDefault(me, 0);
            } else synchronized (wealth) {
                int diamonds = (Integer) wealth.getOrDefault(me, 0);
                if (diamonds < cost) throw new ApiError(20020, "M豆不足，请充值");
                wealth.put(me, left = (int) (diamonds - cost));
            }
            s.table("gift_orders").put(String.valueOf(ORDERS.incrementAndGet()), new LinkedHashMap<>(Map.of("userId", me,
                    "receiveUserId", req.require("receiveUserId"), "goodsId", gift.get("goodsId"), "goodsNum", count, "value", cost, "time", System.currentTimeMillis())));
            MineEndpoints.earn(s, req.require("receiveUserId"), cost);
            return Map.of("wealth", left);
        });
        s.on("/main/index/listChannel", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] c : CHANNELS) {
                Map<String, Object> channel = new LinkedHashMap<>();
                channel.put("type", Integer.parseInt(c[0]));
                channel.put("name", c[1]);
                channel.put("title", c[1]);
                list.add(channel);
            }
            return list;
        });
        s.on("/main/index/page_recommend", req -> {
            String channel = req.get("liveChannel", "-1");
            List<Map<String, Object>> live = values(rooms).stream().map(r -> room(users, r))
                    .filter(r -> "-1".equals(channel) || channel.equals(String.valueOf(r.get("liveChannel"))))
                    .sorted(Comparator.comparing(r -> -Long.parseLong(String.valueOf(r.getOrDefault("watchCount", "0"))))) // the most watched first
                    .collect(Collectors.toList());
            Map<String, Object> page = page(live, req);
            Map<String, Object> square = new LinkedHashMap<>();
            square.put("squarePage", page);
            square.put("bannerList", values(s.table("banners")));
            // a user who signed up here and has bound no inviter enters a room only after giving an invite code
            Object id = req.header("token") == null ? null : tokens.get(req.header("token"));
            Map<String, Object> me = id == null ? null : (Map<String, Object>) users.get(id);
            square.put("need_invite_code", me != null && me.get("signedUp") != null && me.get("invitedBy") == null ? 1 : 0);
            return square;
        });
        // the invite page (the sign-in dialog's invite button, the task center's invite task): the user's own code, and a
        // share button that hands the app's share dialog the invite
        String here = BackendServer.here();
        s.table("config").putIfAbsent("INVITE_POLITE_H5_VIEW", here + "/h5/invite");
        s.plain.add("/h5/invite");
        s.on("/h5/invite", req -> {
            Map<String, Object> invite = AccountEndpoints.invite(AccountEndpoints.me(users, tokens, req), req);
            String share = new com.alibaba.fastjson.JSONObject(Map.of("title", invite.get("title"), "content", invite.get("content"), "targetUrl", invite.get("inviteRegisterUrl"))).toJSONString();
            return "<html><body>邀请码 " + invite.get("inviteCode") + "<button onclick='JavaScriptInterface.enterShare(" + share.replace("\"", "&quot;") + ")'>分享</button></body></html>";
        });
        s.on("/main/index/getNotice", req -> values(notices).stream().reduce((a, b) -> b).orElse(null));
        s.on("/main/searchApi/searchByKeywords", req -> {
            String keywords = req.require("keywords");
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("userList", matchingUsers(users, rooms, keywords, following(s, users, tokens, req)));
            result.put("squareList", matchingRooms(users, rooms, keywords));
            return result;
        });
        s.on("/main/searchApi/getUserByKeywords", req -> page(matchingUsers(users, rooms, req.require("keywords"), following(s, users, tokens, req)), req).get("records"));
        s.on("/main/searchApi/getSquareByKeywords", req -> page(matchingRooms(users, rooms, req.require("keywords")), req).get("records"));
        s.on("/main/searchApi/getHotAndLike", req -> {
            List<Map<String, Object>> hot = values(rooms).stream().map(r -> room(users, r))
                    .sorted(Comparator.comparing(r -> -Long.parseLong(String.valueOf(r.getOrDefault("watchCount", "0")))))
                    .collect(Collectors.toList());
            Map<String, Object> container = new LinkedHashMap<>();
            container.put("hotList", hot);
            container.put("likeList", hot.stream().map(LinkedHashMap::new).collect(Collectors.toList()));
            return container;
        });
        // make friends: the other users with a profile, newest first, of the other gender than the asker's (gender: 1 a man, 0 a woman, as the app sends it)
        s.on("/user/api/recommend/default", req -> friends(users, tokens, req));
        s.on("/user/api/match/nearby_chat", req -> friends(users, tokens, req));
        s.on("/user/api/recommend/search", req -> friends(users, tokens, req));
        s.on("/user/api/recommend/accost", req -> friends(users, tokens, req).get("records"));
        s.on("/user/api/recommend/evaluate", req -> likes.put(AccountEndpoints.me(users, tokens, req).get("userId") + "|" + req.require("sideUserId"), req.require("evaluateType")));
        s.on("/user/api/match/random_recommend", req -> randomUser(users, tokens, req));
        s.on("/user/api/recommend/random", req -> randomUser(users, tokens, req));
        s.on("/user/api/recommend/speed", req -> randomUser(users, tokens, req));
        // a greeting gift: one gift of the catalogue ("gifts") at random
        s.on("/goods/socialgift/randomGift", req -> {
            List<Map<String, Object>> gifts = values(s.table("gifts"));
            if (gifts.isEmpty()) throw new ApiError(1, "礼物不存在");
            return gifts.get(java.util.concurrent.ThreadLocalRandom.current().nextInt(gifts.size()));
        });
        // whether the caller's diamonds ("wealth") pay one minute of the combo goodId (the "call_prices" rows); for a gift of
        // the catalogue with a number (the greeting gifts), its price times the number is charged when they pay it
        s.on("/social/wealth/check", req -> {
            String goodId = req.require("goodId");
            Map<String, Object> gift = (Map<String, Object>) s.table("gifts").get(goodId);
            if (gift != null && req.get("number") != null) {
                String me = String.valueOf(AccountEndpoints.me(users, tokens, req).get("userId"));
                int cost = Integer.parseInt(String.valueOf(gift.get("goodsPrice"))) * Integer.parseInt(req.get("number")), diamonds;
                synchronized (s.table("wealth")) {
                    if ((diamonds = ((Number) s.table("wealth").getOrDefault(me, 0)).intValue()) >= cost) s.table("wealth").put(me, diamonds - cost);
                }
                return Map.of("checkWealth", diamonds >= cost);
            }
            Object price = s.table("call_prices").values().stream().flatMap(l -> ((List<Map<String, Object>>) l).stream())
                    .filter(c -> goodId.equals(c.get("goodsId"))).map(c -> c.get("price")).findFirst().orElseThrow(() -> new ApiError(1, "商品不存在"));
            if (((Number) s.table("wealth").getOrDefault(String.valueOf(AccountEndpoints.me(users, tokens, req).get("userId")), 0)).intValue() < Integer.parseInt(String.valueOf(price))) throw new ApiError(1, "M豆不足");
            return Map.of("checkWealth", true);
        });
        // the make-friend cards (table "make_friend_cards": goodsId, name), each with the users signed in now as its players
        s.on("/user/api/user/other/count", req -> Map.of("recommendCountNew", ((List<?>) friends(users, tokens, req).get("records")).size(),
                "bannerList", values(s.table("make_friend_cards")).stream().map(c -> {
                    Map<String, Object> card = new LinkedHashMap<>(c);
                    card.put("onlineCount", new java.util.HashSet<>(tokens.values()).size());
                    return card;
                }).collect(Collectors.toList())));
        // daily sign-in: once a day per user; a user's first days sign in as a new user. The task center's sign (no signType) is one of
        // its own ("card_signins"): it draws one of the cards ("sign_cards"), whose M豆 the user gets
        Map<String, Object> cardSigns = s.table("card_signins");
        s.on("/task/signinApi/signin", req -> {
            Map<String, Object> user = AccountEndpoints.me(users, tokens, req);
            Map<String, Object> sign = (Map<String, Object>) (req.get("signType") == null ? cardSigns : signs)
                    .computeIfAbsent((String) user.get("userId"), k -> new LinkedHashMap<>(Map.of("days", 0, "last", "")));
            String today = java.time.LocalDate.now().toString();
            if (today.equals(sign.get("last"))) throw new ApiError(1, "今日已签到");
            sign.put("last", today);
            sign.put("days", (int) sign.get("days") + 1);
            if ("NEW_USER_SIGN_IN".equals(req.get("signType"))) {
                return List.of(Map.of("day", sign.get("days"), "giftQuantity", 10 * (int) sign.get("days")));
            }
            if (req.get("signType") == null) {
                List<Object> cards = new ArrayList<>(s.table("sign_cards").values());
                int award = ((Number) cards.get(java.util.concurrent.ThreadLocalRandom.current().nextInt(cards.size()))).intValue();
                s.table("wealth").merge((String) user.get("userId"), award, (a, b) -> ((Number) a).intValue() + award);
                return award;
            }
            return sign.get("days");
        });
        s.on("/task/signinApi/getSigninInfo", req -> signInfo(users, tokens, signs, req));
        s.on("/task/signinApi/info", req -> {
            Map<String, Object> info = signInfo(users, tokens, cardSigns, req);
            info.put("integrals", new ArrayList<>(s.table("sign_cards").values()));
            return info;
        });
        s.on("/user/invitecode", req -> {
            Map<String, Object> user = AccountEndpoints.me(users, tokens, req);
            String code = req.require("invite_code");
            if (!users.containsKey(code) || code.equals(user.get("userId"))) throw new ApiError(1, "邀请码不存在");
            user.put("invitedBy", code);
            return Map.of("msg", "邀请码已填写");
        });
        // rankings: anchors by the gifts they received (charm), users by the gifts they sent (wealth),
        // over the period that type names (1 day, 2 week, 3 month); gift orders are the table "gift_orders"
        Map<String, Object> orders = s.table("gift_orders");
        s.on("/report/userTop/getAnchorAllTopList", req -> page(ranking(users, s.table("levels"), orders, "receiveUserId", req.require("type")), req));
        s.on("/report/userTop/getUserAllTopList", req -> page(ranking(users, s.table("levels"), orders, "userId", req.require("type")), req));
        // The signature is only the user id with a prefix, unlike a real Tencent IM UserSig, which
        // is signed with the app's secret key and carries an expiry time.
        s.on("/social/usersig/getUserSig/*", req -> Map.of("userSig", "sig-" + req.lastSegment()));
        s.on("/marketing/api/intimacy/reward/receive/record/getCloseFriendUserIdList", req ->
                AccountEndpoints.me(users, tokens, req).getOrDefault("closeFriends", new ArrayList<>()));
        // intimacy with another user: the diamonds of the gifts between the two ("gift_orders"); the rewards ("intimacy_rewards")
        // and privileges ("intimacy_privileges") that it unlocks, each at its unlockIntimacyValue
        Map<String, Object> claims = s.table("intimacy_reward_records");
        s.on("/marketing/api/intimacy/reward/list/*", req -> {
            Object me = AccountEndpoints.me(users, tokens, req).get("userId");
            long intimacy = intimacy(s, me, req.lastSegment());
            List<Map<String, Object>> rewards = values(s.table("intimacy_rewards")).stream().map(r -> {
                Map<String, Object> reward = new LinkedHashMap<>(r);
                reward.put("currentIntimacyValue", intimacy);
                reward.put("canReceive", intimacy >= Long.parseLong(String.valueOf(r.get("unlockIntimacyValue"))));
                reward.put("isReceive", claims.containsKey(me + ">" + req.lastSegment() + ">" + r.get("id")));
                return reward;
            }).sorted(Comparator.comparing(r -> Long.parseLong(String.valueOf(r.get("unlockIntimacyValue"))))).collect(Collectors.toList());
            Map<String, Object> answer = new LinkedHashMap<>(Map.of("userId", me, "sideUserId", req.lastSegment(), "rewards", rewards));
            answer.put("currentIntimacyValue", String.valueOf(intimacy));
            answer.put("nextIntimacyValue", rewards.stream().map(r -> String.valueOf(r.get("unlockIntimacyValue")))
                    .filter(v -> Long.parseLong(v) > intimacy).findFirst().orElse(String.valueOf(intimacy)));
            return answer;
        });
        // a reward claimed: once a user and side, when their intimacy reaches it; kept as the user's record of it
        s.on("/marketing/api/intimacy/reward/receive/record/receive_reward", req -> {
            Object me = AccountEndpoints.me(users, tokens, req).get("userId");
            String side = req.require("sideUserId");
            Map<String, Object> reward = (Map<String, Object>) s.table("intimacy_rewards").get(req.require("rewardId"));
            if (reward == null) throw new ApiError(1, "奖励不存在");
            if (intimacy(s, me, side) < Long.parseLong(String.valueOf(reward.get("unlockIntimacyValue")))) throw new ApiError(1, "亲密度不足");
            Map<String, Object> record = new LinkedHashMap<>(reward);
            record.put("userId", me);
            record.put("sideUserId", side);
            record.put("isReceive", true);
            if (claims.putIfAbsent(me + ">" + side + ">" + reward.get("id"), record) != null) throw new ApiError(1, "奖励已领取");
            return record;
        });
        s.on("/marketing/api/intimacy/privilege/list/*", req -> {
            long intimacy = intimacy(s, AccountEndpoints.me(users, tokens, req).get("userId"), req.lastSegment());
            return values(s.table("intimacy_privileges")).stream().map(p -> {
                Map<String, Object> privilege = new LinkedHashMap<>(p);
                privilege.put("currentIntimacyValue", String.valueOf(intimacy));
                privilege.putIfAbsent("todayUseCount", "0");
                return privilege;
            }).collect(Collectors.toList());
        });
        // greetings: each user's own lines by id, text lines of type TEXT; a list of one type (TEXT, AUDIO) or ALL
        s.on("/user/api/greet", req -> {
            String me = (String) AccountEndpoints.me(users, tokens, req).get("userId");
            List<Object> mine = (List<Object>) greets.computeIfAbsent(me, k -> new ArrayList<>());
            // a text greeting ("content") or a recorded one that waits for review ("auditContent"): the one of "contentId", else a new one
            if (req.get("content") != null || req.get("auditContent") != null) {
                Map<String, Object> greet = mine.stream().map(g -> (Map<String, Object>) g).filter(g -> g.get("contentId").equals(req.get("contentId"))).findFirst().orElseGet(() -> {
                    Map<String, Object> made = new LinkedHashMap<>(Map.of("contentId", String.valueOf(SEQ.incrementAndGet()), "type", req.get("type", "TEXT")));
                    mine.add(made);
                    return made;
                });
                if (req.get("content") != null) greet.putAll(Map.of("content", req.get("content"), "isApproved", "1"));
                else greet.putAll(Map.of("auditContent", req.get("auditContent"), "isApproved", "0"));
                return null;
            }
            String type = req.get("type", "ALL");
            return Map.of("greetContent", mine.stream().filter(g -> "ALL".equals(type) || type.equals(((Map<String, Object>) g).get("type"))).collect(Collectors.toList()));
        });
        s.on("/user/api/greet/deleteGreetContent", req -> {
            String id = req.require("contentId");
            return ((List<Object>) greets.getOrDefault(AccountEndpoints.me(users, tokens, req).get("userId"), new ArrayList<>()))
                    .removeIf(g -> id.equals(((Map<String, Object>) g).get("contentId")));
        });
        s.on("/user/api/greet/updateGreetContent", req -> {
            for (Object g : (List<Object>) greets.getOrDefault(AccountEndpoints.me(users, tokens, req).get("userId"), new ArrayList<>())) {
                if (req.require("contentId").equals(((Map<String, Object>) g).get("contentId"))) ((Map<String, Object>) g).put("content", req.require("content"));
            }
            return null;
        });
        s.on("/social/chatAssistant/getOnlineCustomerList", req -> {
            List<Object> lines = new ArrayList<>();
            for (Object g : (List<Object>) greets.getOrDefault(AccountEndpoints.me(users, tokens, req).get("userId"), new ArrayList<>())) lines.add(Map.of("content", ((Map<String, Object>) g).get("content")));
            return lines.subList(0, Math.min(lines.size(), Integer.parseInt(req.get("number", "5"))));
        });
        // system messages of a device: what was sent to a user (userId) reaches the device the user asks from, signed in
        s.on("/main/push/getall", req -> {
            String udid = req.require("udid");
            Object me = req.header("token") == null ? null : tokens.get(req.header("token"));
            for (Map<String, Object> m : values(pushes)) if (m.get("udid") == null && me != null && me.equals(m.get("userId"))) m.put("udid", udid);
            return Map.of("list", values(pushes).stream().filter(m -> udid.equals(m.get("udid"))).collect(Collectors.toList()));
        });
        s.on("/main/push/getcount", req -> {
            String udid = req.require("udid");
            return Map.of("count", values(pushes).stream().filter(m -> udid.equals(m.get("udid")) && (int) m.getOrDefault("islook", 0) == 0).count());
        });
        s.on("/main/push/upush", req -> {
            Map<String, Object> msg = (Map<String, Object>) pushes.get(req.require("id"));
            if (msg == null) throw new ApiError(1, "消息不存在");
            msg.put("islook", 1);
            return msg.get("user_push");
        });
    }

    private static Map<String, Object> signInfo(Map<String, Object> users, Map<String, Object> tokens, Map<String, Object> signs, Request req) throws ApiError {
        Map<String, Object> sign = (Map<String, Object>) signs.getOrDefault(AccountEndpoints.me(users, tokens, req).get("userId"), Map.of("days", 0, "last", ""));
        boolean today = java.time.LocalDate.now().toString().equals(sign.get("last"));
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("signinDays", sign.get("days"));
        info.put("signInDays", sign.get("days"));
        info.put("toDayIsSignin", today ? 1 : 0);
        // the week's gifts by day (the server's catalogue: 10 x the day), the days signed marked
        Map<String, Object> week = new LinkedHashMap<>();
        for (int day = 1; day <= 7; day++) {
            week.put(String.valueOf(day), List.of(Map.of("day", day, "giftQuantity", 10 * day, "isShow", 1, "isSignin", day <= (int) sign.get("days") ? 1 : 0)));
        }
        info.put("signGiftMap", week);
        return info;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> values(Map<String, Object> table) {
        return table.values().stream().map(v -> (Map<String, Object>) v).collect(Collectors.toList());
    }

    /** The page of list asked for by current (from 1) and size. */
    private static Map<String, Object> page(List<Map<String, Object>> list, Request req) {
        int size = Integer.parseInt(req.get("size", "10"));
        int from = (Integer.parseInt(req.get("current", "1")) - 1) * size;
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("records", list.subList(Math.min(from, list.size()), Math.min(from + size, list.size())));
        page.put("total", String.valueOf(list.size()));
        return page;
    }

    /** Users ranked by the value of their gift orders in the period, highest first. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> ranking(Map<String, Object> users, Map<String, Object> levels, Map<String, Object> orders, String by, String type) {
        long since = System.currentTimeMillis() - 86_400_000L * ("1".equals(type) ? 1 : "2".equals(type) ? 7 : 30);
        Map<String, Long> totals = new LinkedHashMap<>();
        for (Map<String, Object> order : values(orders)) {
            if ((Long) order.get("time") >= since) totals.merge(String.valueOf(order.get(by)), ((Number) order.get("value")).longValue(), Long::sum);
        }
        return totals.entrySet().stream().sorted(Map.Entry.<String, Long>comparingByValue().reversed()).map(e -> {
            Map<String, Object> user = (Map<String, Object>) users.getOrDefault(e.getKey(), Map.of());
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userId", e.getKey());
            row.put("nickname", user.get("nickname"));
            row.put("head", user.get("faceUrl"));
            row.put("gender", BackendServer.female(user) ? 1 : 0);
            row.put("total", String.valueOf(e.getValue()));
            row.put("grading_score", e.getValue());
            // the user's grade of the PK ladder ("grading", from 1) by name, and the user's level (wealth level of "levels")
            row.put("grade_name", GRADES[Math.min(GRADES.length, Math.max(1, Integer.parseInt(String.valueOf(user.getOrDefault("grading", 1))))) - 1]);
            row.put("level", String.valueOf(((Map<String, Object>) levels.getOrDefault(e.getKey(), Map.of())).getOrDefault("wealthLevel", 0)));
            return row;
        }).collect(Collectors.toList());
    }

    /** The diamonds of the gifts that the two users gave each other. */
    static long intimacy(BackendServer s, Object me, String side) {
        return values(s.table("gift_orders")).stream().filter(o -> me.equals(o.get("userId")) && side.equals(o.get("receiveUserId"))
                || side.equals(o.get("userId")) && me.equals(o.get("receiveUserId"))).mapToLong(o -> ((Number) o.get("value")).longValue()).sum();
    }

    /** A live room with its anchor's name and face. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> room(Map<String, Object> users, Map<String, Object> room) {
        Map<String, Object> out = new LinkedHashMap<>(room);
        Map<String, Object> anchor = (Map<String, Object>) users.getOrDefault(String.valueOf(room.get("userId")), Map.of());
        out.putIfAbsent("nickname", anchor.get("nickname"));
        out.putIfAbsent("head", anchor.get("faceUrl"));
        out.put("gender", BackendServer.female(anchor) ? 1 : 0);
        out.putIfAbsent("anchorCover", anchor.get("faceUrl"));
        out.putIfAbsent("anchorState", "1");
        out.putIfAbsent("watchCount", "0");
        out.putIfAbsent("recommendType", "live"); // a room's card, as the room's side list answers it: it shows the room's notice
        return out;
    }

    private static List<Map<String, Object>> matchingRooms(Map<String, Object> users, Map<String, Object> rooms, String keywords) {
        return values(rooms).stream().map(r -> room(users, r))
                .filter(r -> String.valueOf(r.get("nickname")).contains(keywords) || String.valueOf(r.get("roomNo")).contains(keywords)
                        || String.valueOf(r.get("anchorNotice")).contains(keywords)).collect(Collectors.toList());
    }

    /** Whether the asking user follows the given user (the "follows" table). */
    private static java.util.function.Predicate<Object> following(BackendServer s, Map<String, Object> users, Map<String, Object> tokens, Request req) throws ApiError {
        Object me = AccountEndpoints.me(users, tokens, req).get("userId");
        return id -> s.table("follows").containsKey(me + ">" + id);
    }

    private static List<Map<String, Object>> matchingUsers(Map<String, Object> users, Map<String, Object> rooms, String keywords, java.util.function.Predicate<Object> followed) {
        return values(users).stream().filter(u -> String.valueOf(u.get("nickname")).contains(keywords) || keywords.equals(u.get("userId")))
                .map(u -> {
                    Map<String, Object> found = new LinkedHashMap<>();
                    found.put("userId", u.get("userId"));
                    found.put("nickname", u.get("nickname"));
                    found.put("head", u.get("faceUrl"));
                    found.put("gender", BackendServer.female(u) ? 1 : 0);
                    found.put("roomNo", u.get("roomNo"));
                    found.put("anchorState", rooms.containsKey(String.valueOf(u.get("userId"))) ? "1" : "0");
                    found.put("isAttention", followed.test(u.get("userId")) ? "1" : "0");
                    return found;
                }).collect(Collectors.toList());
    }

    private static Map<String, Object> friends(Map<String, Object> users, Map<String, Object> tokens, Request req) throws ApiError {
        Map<String, Object> caller = AccountEndpoints.me(users, tokens, req);
        Object me = caller.get("userId");
        // the gender asked for (1 women, 0 men, -1 all); without one, the caller's opposite, as a pairing offers
        String gender = req.get("gender", BackendServer.female(caller) ? "0" : "1");
        List<Map<String, Object>> others = values(users).stream().filter(u -> !u.get("userId").equals(me) && u.get("nickname") != null)
                .filter(u -> "-1".equals(gender) || "1".equals(gender) == BackendServer.female(u))
                .sorted(Comparator.comparing(u -> -Long.parseLong(String.valueOf(u.get("userId")))))
                .map(u -> {
                    // online while a sign-in token of the user stands
                    Map<String, Object> row = new LinkedHashMap<>(u);
                    row.put("active", tokens.containsValue(u.get("userId")) ? "Login" : "Logout");
                    return row;
                }).collect(Collectors.toList());
        return page(others, req);
    }

    private static Map<String, Object> randomUser(Map<String, Object> users, Map<String, Object> tokens, Request req) throws ApiError {
        List<?> others = (List<?>) friends(users, tokens, req).get("records");
        if (others.isEmpty()) throw new ApiError(1, "暂无推荐");
        Map<String, Object> user = new LinkedHashMap<>((Map<String, Object>) others.get(java.util.concurrent.ThreadLocalRandom.current().nextInt(others.size())));
        user.putIfAbsent("signature", "");
        user.putIfAbsent("figure", "");
        user.putIfAbsent("occupation", "");
        return user;
    }

    /** The IM service: messages by seq, per user and peer the conversation settings, per user friends and profile. */
    @SuppressWarnings("unchecked")
    private static void registerIm(BackendServer s) {
        Map<String, Object> messages = s.table("im_messages");
        Map<String, Object> convs = s.table("im_conversations");
        Map<String, Object> friends = s.table("im_friends");
        Map<String, Object> users = s.table("users");

        // Only checks that a userID is given and reads no UserSig, so any user id signs in, unlike
        // Tencent IM, whose login fails when the UserSig is missing or invalid.
        s.on("/im/login", req -> {
            req.require("userID");
            return null;
        });
        s.on("/im/send", req -> {
            long seq = SEQ.updateAndGet(v -> Math.max(v, last(messages)) + 1);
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
                    .filter(m -> seq(m) < before).collect(Collectors.toList());
            int count = Integer.parseInt(req.get("count", "20"));
            return between.subList(Math.max(0, between.size() - count), between.size()).stream()
                    .map(m -> withSender(users, m)).collect(Collectors.toList());
        });
        s.on("/im/conversations", req -> {
            String user = req.require("user");
            Map<String, Map<String, Object>> last = new LinkedHashMap<>();
            for (Map<String, Object> m : sorted(messages)) {
                String peer = user.equals(m.get("from")) ? (String) m.get("to") : user.equals(m.get("to")) ? (String) m.get("from") : null;
                if (peer != null && seq(m) > (long) conv(convs, user, peer).getOrDefault("clearedSeq", 0L)) last.put(peer, m);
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
            list.sort(Comparator.comparing(r -> -seq((Map<String, Object>) r.get("lastMessage"))));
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
        s.on("/im/delete", req -> conv(convs, req.require("user"), req.require("peer")).put("clearedSeq", last(messages)));
        s.on("/im/poll", req -> {
            String user = req.require("user");
            long after = Long.parseLong(req.require("after"));
            Map<String, Object> answer = new LinkedHashMap<>();
            long seq = last(messages);
            answer.put("seq", seq);
            answer.put("messages", after < 0 ? new ArrayList<>() : sorted(messages).stream()
                    .filter(m -> user.equals(m.get("to")) && seq(m) > after && seq(m) <= seq)
                    .map(m -> withSender(users, m)).collect(Collectors.toList()));
            return answer;
        });
        s.on("/im/profile/get", req -> Arrays.stream(req.require("userIDs").split(","))
                .map(id -> profile(users, id)).collect(Collectors.toList()));
        s.on("/im/profile/set", req -> {
            Map<String, Object> user = (Map<String, Object>) users.computeIfAbsent(req.require("userID"), k -> new LinkedHashMap<>(Map.of("userId", k)));
            if (req.get("nickName") != null) user.put("nickname", req.get("nickName"));
            if (req.get("faceUrl") != null) user.put("imFaceUrl", req.get("faceUrl")); // the IM keeps a full address, the app a path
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
            Map<String, Object> user = (Map<String, Object>) users.get(req.require("user"));
            for (String id : req.require("userIDs").split(",")) {
                if (!black.contains(id)) black.add(id);
                // when it was blocked, which the blacklist's rows read (拉黑时间), as a block through the user card keeps it
                if (user != null) AccountEndpoints.blockedNow(user, id);
            }
            return null;
        });
        s.on("/im/black/list", req -> blacklist(users, req.require("user")));
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> sorted(Map<String, Object> messages) {
        return messages.values().stream().map(m -> (Map<String, Object>) m)
                .sorted(Comparator.comparing(m -> seq(m))).collect(Collectors.toList());
    }

    /** A message's seq (a seeded one is read as an int). */
    private static long seq(Map<String, Object> m) {
        return ((Number) m.get("seq")).longValue();
    }

    /** The last seq stored. */
    private static long last(Map<String, Object> messages) {
        return sorted(messages).stream().mapToLong(HomeEndpoints::seq).max().orElse(0);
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
        p.put("faceUrl", user.getOrDefault("imFaceUrl", user.get("faceUrl")));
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
