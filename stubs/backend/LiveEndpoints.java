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
     * anchor id), "chat_goods" (by goods id: goodsPrice, barrageType), "follows" and "wealth" (diamonds by user id).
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
            gift(gifts, "6", "火箭", 1000, "2"); // the app's rocket (GiftCodes.rocketGiftId); a seed row of that id takes its place
        }
        ImServer im;
        try {
            im = ImServer.start();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        pk(s, im, users, tokens, rooms, follows);
        offers(s, im, users, tokens);
        // a room: the anchor's profile and room record, its stream, and the IM server to join
        s.on("/main/anchor/liveRoomInfo/getRoomInfo", req -> {
            Map<String, Object> me = AccountEndpoints.me(users, tokens, req);
            admit(s.table("levels"), record(rooms, req.require("userId")), me);
            Map<String, Object> room = roomInfo(users, rooms, follows, logos, me, req.require("userId"));
            // while the viewer guards the anchor: the guard's type (its package's)
            Map<String, Object> guard = record(s.table("guards"), me.get("userId") + ">" + req.require("userId"));
            if (guard != null && !java.time.LocalDate.parse(String.valueOf(guard.get("endTime"))).isBefore(java.time.LocalDate.now())) room.put("guardType", guard.get("guardType"));
            room.put("wealth", String.valueOf(wealth.getOrDefault(String.valueOf(me.get("userId")), 0))); // the viewer's diamonds
            return room;
        });
        // the anchor makes the room private: secret_level "6" to "100" lets in viewers of that level or above, "0" a
        // password, which the answer carries; the room's answers (going live too) then carry is_secret, secret and secret_level
        s.on("/main/anchor/updatetosecret", req -> {
            Map<String, Object> room = record(rooms, AccountEndpoints.me(users, tokens, req).get("userId"));
            if (room == null) throw new BackendServer.ApiError(1, "直播间不存在");
            String level = req.require("secret_level");
            room.put("is_secret", 1);
            room.put("secret_level", level);
            room.put("secret", "0".equals(level) ? String.valueOf(java.util.concurrent.ThreadLocalRandom.current().nextInt(100000, 1000000)) : "");
            return Map.of("secret", room.get("secret"));
        });
        // the anchor's room settings that the going-live screen starts from: cover, notice, label, channel
        s.on("/main/square/getLiveInfo/*", req -> {
            Map<String, Object> room = new LinkedHashMap<>();
            Map<String, Object> stored = record(rooms, req.lastSegment());
            if (stored != null) room.putAll(stored);
            room.putIfAbsent("anchorCoverVideo", room.get("anchorCover"));
            return room;
        });
        // the room's side drawer: the anchor's face, name and room notice, and the room's activities ("room_activities": pic, url, skipType, is_share)
        s.on("/main/square/getAnchorInfo/*", req -> {
            Map<String, Object> anchor = record(users, req.lastSegment()), room = record(rooms, req.lastSegment());
            if (anchor == null) throw new BackendServer.ApiError(1, "用户不存在");
            Map<String, Object> info = new LinkedHashMap<>(Map.of("head", String.valueOf(anchor.get("faceUrl")), "nickname", String.valueOf(anchor.get("nickname"))));
            info.put("anchorNotice", room == null ? "" : room.getOrDefault("anchorNotice", ""));
            return info;
        });
        s.on("/main/square/getActivityList", req -> new ArrayList<>(s.table("room_activities").values()));
        // the live rooms that a room recommends (its side list): the other rooms that are live, the most watched first
        s.on("/user/api/match/live_room_recommend", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object r : rooms.values()) {
                Map<String, Object> room = map(r), anchor = record(users, room.get("userId"));
                if (anchor == null || !"1".equals(String.valueOf(room.get("anchorState"))) || req.get("roomNo", "").equals(String.valueOf(room.get("roomNo")))) continue;
                Map<String, Object> row = new LinkedHashMap<>(Map.of("userId", String.valueOf(room.get("userId")), "roomNo", String.valueOf(room.get("roomNo")), "recommendType", "live",
                        "nickname", String.valueOf(anchor.get("nickname")), "faceUrl", String.valueOf(anchor.get("faceUrl")), "gender", String.valueOf(anchor.get("gender")),
                        "anchorCover", String.valueOf(room.getOrDefault("anchorCover", anchor.get("faceUrl"))), "anchorState", 1, "level", im.profile(String.valueOf(room.get("userId"))).getIntValue("level")));
                row.put("age", String.valueOf(anchor.getOrDefault("age", "")));
                row.put("watchCount", Integer.parseInt(String.valueOf(room.getOrDefault("watchCount", "0"))));
                list.add(row);
            }
            list.sort((a, b) -> Integer.compare((Integer) b.get("watchCount"), (Integer) a.get("watchCount")));
            return list;
        });
        // the room labels that the cover screen offers: the dictionary "hot_tags" (label, value)
        s.on("/admin/dict/type/hot_tags", req -> new ArrayList<>(s.table("hot_tags").values()));
        // the cover screen's save: the anchor's room keeps the title (its notice too), the label and a newly sent cover video
        s.on("/main/square/updateTitleOrCover", req -> {
            String anchorId = String.valueOf(AccountEndpoints.me(users, tokens, req).get("userId"));
            Map<String, Object> room = record(rooms, anchorId);
            if (room == null) throw new BackendServer.ApiError(1, "直播间不存在");
            if (req.get("title") != null) {
                room.put("title", req.get("title"));
                room.put("anchorNotice", req.get("title"));
            }
            if (req.get("label") != null) room.put("anchorLabel", req.get("label"));
            if (req.get("anchorCoverVideo") != null) room.put("anchorCoverVideo", req.get("anchorCoverVideo"));
            return null;
        });
        // the host's side panel saves the room's title alone (PUT), as the cover screen's save keeps it
        s.on("/main/square/updateTitle", s.endpoint("/main/square/updateTitleOrCover"));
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
            card.putIfAbsent("level", im.profile(ids[0]).getString("level"));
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
        // the anchor check before going live: a user who holds a room is a verified anchor (state 2), others have their application's state
        // (0 none, 1 in review, 3 refused, 4 refused by the union)
        s.on("/user/personal/checkAuthentication", req -> Map.of("state", rooms.containsKey(String.valueOf(AccountEndpoints.me(users, tokens, req).get("userId"))) ? 2
                : ((Number) AccountEndpoints.me(users, tokens, req).getOrDefault("anchorAuthState", 0)).intValue()));
        // an application to host (name, ID card, phone, the three photos' names in head, a union's agentId): kept, and in review
        s.on("/user/personal/saveAnchorApply", req -> {
            Map<String, Object> me = AccountEndpoints.me(users, tokens, req);
            for (String k : new String[]{"name", "card", "phone", "head"}) req.require(k);
            s.table("anchor_applies").put(String.valueOf(me.get("userId")), new LinkedHashMap<>(req.params));
            me.put("anchorAuthState", 1);
            return null;
        });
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
        // the guard packages ("guard_packages" by goodsId: name, price, goodsPrice, days, type) and the caller's balance
        s.on("/goods/guardpackage/listAll", req -> {
            Map<String, Object> me = AccountEndpoints.me(users, tokens, req);
            JSONObject packages = new JSONObject();
            packages.put("guardPackageList", new ArrayList<>(s.table("guard_packages").values()));
            packages.put("wealth", String.valueOf(wealth.getOrDefault(String.valueOf(me.get("userId")), 0)));
            return packages;
        });
        // an anchor's guards, the largest total first, and until when the caller guards the anchor
        s.on("/report/topguard/pageGuardian", req -> {
            String me = String.valueOf(AccountEndpoints.me(users, tokens, req).get("userId")), anchorId = req.require("userId");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Object g : s.table("guards").values()) {
                Map<String, Object> row = map(g), user = record(users, row.get("guardUserId"));
                if (!anchorId.equals(row.get("anchorId")) || user == null) continue;
                rows.add(new LinkedHashMap<>(Map.of("userId", user.get("userId"), "nickname", user.get("nickname"), "head", String.valueOf(user.get("faceUrl")),
                        "allNum", String.valueOf(row.get("total")), "monthNum", String.valueOf(row.get("total")), "endTime", String.valueOf(row.get("endTime")),
                        "level", im.profile(String.valueOf(user.get("userId"))).getString("level"), "sex", BackendServer.female(user) ? 2 : 1)));
            }
            rows.sort((a, b) -> Long.compare(Long.parseLong((String) b.get("allNum")), Long.parseLong((String) a.get("allNum"))));
            JSONObject page = new JSONObject();
            page.put("guardVOList", rows);
            rows.stream().filter(r -> me.equals(String.valueOf(r.get("userId")))).findFirst().ifPresent(r -> page.put("expires", "守护至 " + r.get("endTime")));
            page.put("wealth", String.valueOf(wealth.getOrDefault(me, 0)));
            return page;
        });
        // a room's contribution ranking (贡献榜): who gave its anchor gifts ("gift_orders"), by the gifts' value, highest first,
        // and whether the caller follows each of them
        s.on("/report/userTop/getUserTopList", req -> {
            String me = String.valueOf(AccountEndpoints.me(users, tokens, req).get("userId")), anchorId = req.require("anchorId");
            Map<String, Long> given = new LinkedHashMap<>();
            s.table("gift_orders").values().stream().map(LiveEndpoints::map).filter(o -> anchorId.equals(o.get("receiveUserId")))
                    .forEach(o -> given.merge(String.valueOf(o.get("userId")), ((Number) o.get("value")).longValue(), Long::sum));
            List<Map<String, Object>> rows = new ArrayList<>();
            given.entrySet().stream().sorted(Map.Entry.<String, Long>comparingByValue().reversed()).forEach(e -> {
                Map<String, Object> user = record(users, e.getKey());
                if (user != null) rows.add(new LinkedHashMap<>(Map.of("userId", e.getKey(), "nickname", user.get("nickname"), "head", String.valueOf(user.get("faceUrl")),
                        "total", String.valueOf(e.getValue()), "level", im.profile(e.getKey()).getString("level"), "attention", follows.containsKey(me + ">" + e.getKey()) ? 1 : 0)));
            });
            int size = Integer.parseInt(req.get("size", "10")), from = Math.min(rows.size(), (Integer.parseInt(req.get("current", "1")) - 1) * size);
            return Map.of("records", rows.subList(from, Math.min(rows.size(), from + size)));
        });
        // a room's share ranking (分享榜): who shared its anchor's room ("live_shares"), by their shares, most first,
        // and whether the caller follows each of them
        s.on("/report/top/getShareLiveList", req -> {
            String me = String.valueOf(AccountEndpoints.me(users, tokens, req).get("userId")), anchorId = req.require("userId");
            List<Map<String, Object>> rows = new ArrayList<>();
            s.table("live_shares").values().stream().map(LiveEndpoints::map).filter(r -> anchorId.equals(r.get("anchorUid")))
                    .sorted((a, b) -> (Integer) b.get("count") - (Integer) a.get("count")).forEach(r -> {
                String id = String.valueOf(r.get("userId"));
                Map<String, Object> user = record(users, id);
                if (user != null) rows.add(new LinkedHashMap<>(Map.of("userId", id, "nickname", user.get("nickname"), "head", String.valueOf(user.get("faceUrl")),
                        "total", r.get("count"), "level", im.profile(id).getString("level"), "attention", follows.containsKey(me + ">" + id) ? 1 : 0)));
            });
            int size = Integer.parseInt(req.get("size", "10")), from = Math.min(rows.size(), (Integer.parseInt(req.get("current", "1")) - 1) * size);
            return Map.of("records", rows.subList(from, Math.min(rows.size(), from + size)));
        });
        // an anchor's fan group (real love group): its card ("love_clubs" by anchor id), whether the caller is in it
        // ("love_members"), the goods to join ("club_goods"), its privileges ("club_privileges"), the caller's tasks
        // ("club_tasks": gifts to send the anchor, counted from the caller's gift orders) and the groups ranked by members
        s.on("/main/loveClub/getClubInfo/*", req -> {
            String me = String.valueOf(AccountEndpoints.me(users, tokens, req).get("userId")), anchorId = req.lastSegment();
            Map<String, Object> members = s.table("love_members");
            JSONObject info = new JSONObject();
            Map<String, Object> club = new LinkedHashMap<>(Map.of("clubName", "", "clubNotice", "", "clubPic", ""));
            if (record(s.table("love_clubs"), anchorId) != null) club.putAll(record(s.table("love_clubs"), anchorId));
            club.put("clubFansCount", String.valueOf(members.keySet().stream().filter(k -> k.endsWith(">" + anchorId)).count()));
            info.put("loveClubVO", club);
            info.put("joinFlag", members.containsKey(me + ">" + anchorId) ? "1" : "0");
            Map<String, Object> goods = s.table("club_goods").values().stream().map(LiveEndpoints::map).findFirst().orElse(Map.of());
            JSONObject noJoin = new JSONObject();
            noJoin.put("goodsId", goods.get("goodsId"));
            noJoin.put("needDiamond", String.valueOf(goods.get("goodsPrice")));
            noJoin.put("describe", "/" + goods.get("days") + "天");
            noJoin.put("userDiamond", String.valueOf(wealth.getOrDefault(me, 0)));
            noJoin.put("iconNameList", new ArrayList<>(s.table("club_privileges").values()));
            info.put("noJoinData", noJoin);
            List<Object> tasks = new ArrayList<>();
            for (Object t : s.table("club_tasks").values()) {
                Map<String, Object> task = new LinkedHashMap<>(map(t));
                task.put("nowCount", s.table("gift_orders").values().stream().map(LiveEndpoints::map)
                        .filter(o -> me.equals(o.get("userId")) && anchorId.equals(o.get("receiveUserId")) && String.valueOf(task.get("giftId")).equals(o.get("goodsId")))
                        .mapToInt(o -> (Integer) o.get("goodsNum")).sum());
                tasks.add(task);
            }
            List<Object> ranks = new ArrayList<>();
            rooms.keySet().stream().filter(id -> record(users, id) != null)
                    .sorted((a, b) -> Long.compare(members.keySet().stream().filter(k -> k.endsWith(">" + b)).count(), members.keySet().stream().filter(k -> k.endsWith(">" + a)).count()))
                    .forEach(id -> ranks.add(Map.of("name", record(users, id).get("nickname") + "的真爱团", "pic", String.valueOf(record(users, id).get("faceUrl")),
                            "clubFansCount", String.valueOf(members.keySet().stream().filter(k -> k.endsWith(">" + id)).count()), "monthScore", "0")));
            info.put("joinData", Map.of("taskList", tasks, "clubRankList", ranks));
            return info;
        });
        // the group's members, with what each has given the anchor
        s.on("/main/loveClub/getFansList", req -> {
            String anchorId = req.require("userId");
            List<Object> fans = new ArrayList<>();
            for (Object m : s.table("love_members").values()) {
                Map<String, Object> member = map(m), user = record(users, member.get("userId"));
                if (!anchorId.equals(member.get("anchorId")) || user == null) continue;
                long love = s.table("gift_orders").values().stream().map(LiveEndpoints::map)
                        .filter(o -> user.get("userId").equals(o.get("userId")) && anchorId.equals(o.get("receiveUserId"))).mapToLong(o -> ((Number) o.get("value")).longValue()).sum();
                fans.add(Map.of("nickName", user.get("nickname"), "head", String.valueOf(user.get("faceUrl")), "allLoveScore", String.valueOf(love), "monthLoveScore", String.valueOf(love),
                        "level", im.profile(String.valueOf(user.get("userId"))).getString("level"), "sex", BackendServer.female(user) ? 2 : 1));
            }
            return fans;
        });
        // the short-video feed: the anchors with a video ("anchorCoverVideo" of their room) after the one shown ("userId"), a page of "size" from "current" (1 first)
        s.on("/main/index/page_video", req -> {
            int size = Integer.parseInt(req.get("size", "10")), current = Integer.parseInt(req.get("current", "1"));
            List<Object> videos = new ArrayList<>();
            rooms.keySet().stream().sorted().filter(id -> record(rooms, id).get("anchorCoverVideo") != null && record(users, id) != null && !id.equals(req.get("userId")))
                    .skip((long) (current - 1) * size).limit(size).forEach(id -> {
                        Map<String, Object> video = new LinkedHashMap<>(record(rooms, id));
                        video.put("nickname", record(users, id).get("nickname"));
                        video.put("head", String.valueOf(record(users, id).get("faceUrl")));
                        video.put("gender", BackendServer.female(record(users, id)) ? 1 : 0);
                        videos.add(video);
                    });
            return Map.of("squarePage", Map.of("records", videos));
        });
        // the room's online users (the anchor's id), as the IM server stand-in keeps who is in the room: a page of "size" from "current"
        s.on("/main/anchor/getOnlineUserList/*", req -> {
            List<Object> online = new ArrayList<>();
            for (String id : im.rooms.getOrDefault(req.lastSegment(), List.of())) online.add(im.profile(id));
            int size = Integer.parseInt(req.get("size", "10")), from = Math.min(online.size(), (Integer.parseInt(req.get("current", "1")) - 1) * size);
            return Map.of("count", online.size(), "onlineUserList", online.subList(from, Math.min(online.size(), from + size)));
        });
        // the paid chat kinds (barrage, big barrage, call) that the room's input offers, in the table's order
        s.on("/goods/chat/listAll", req -> new ArrayList<>(chatGoods.values()));
        // a gift order: the price times the count leaves the sender's balance, and the room sees the gift
        s.on("/order/api/generate", req -> {
            Map<String, Object> me = AccountEndpoints.me(users, tokens, req);
            String anchorId = req.require("receiveUserId");
            // an order to no one (user 0) of the shop's goods is a purchase from the shop
            Map<String, Object> shopGoods = "0".equals(anchorId) ? record(s.table("shop_goods"), req.require("goodsId")) : null;
            if (shopGoods != null) return MineEndpoints.purchase(s, me, shopGoods, req.get("extention", ""));
            Map<String, Object> gift = record(gifts, req.require("goodsId"));
            Map<String, Object> chat = record(chatGoods, req.require("goodsId"));
            Map<String, Object> guard = record(s.table("guard_packages"), req.get("goodsId"));
            if (chat != null) gift = chat;
            Map<String, Object> club = record(s.table("club_goods"), req.get("goodsId"));
            if (guard != null) gift = guard;
            if (club != null) gift = club;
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
            s.table("gift_orders").put(order.getString("orderId"), new LinkedHashMap<>(Map.of("userId", sender, "receiveUserId", anchorId, "value", (long) cost,
                    "time", System.currentTimeMillis(), "goodsId", String.valueOf(gift.get("goodsId")), "goodsNum", count)));
            MineEndpoints.earn(s, anchorId, cost);
            if (club != null) {
                // joining the anchor's fan group (real love group)
                s.table("love_members").put(sender + ">" + anchorId, new LinkedHashMap<>(Map.of("userId", sender, "anchorId", anchorId, "time", System.currentTimeMillis())));
            } else if (guard != null) {
                // a guard package: the sender guards the anchor for its days more
                @SuppressWarnings("unchecked")
                Map<String, Object> row = (Map<String, Object>) s.table("guards").computeIfAbsent(sender + ">" + anchorId, k -> new LinkedHashMap<>(Map.of("guardUserId", sender, "anchorId", anchorId, "total", "0", "endTime", java.time.LocalDate.now().toString())));
                java.time.LocalDate end = java.time.LocalDate.parse(String.valueOf(row.get("endTime")));
                row.put("endTime", (end.isBefore(java.time.LocalDate.now()) ? java.time.LocalDate.now() : end).plusDays(Long.parseLong(String.valueOf(guard.get("days")))).toString());
                row.put("total", String.valueOf(Long.parseLong(String.valueOf(row.get("total"))) + cost));
                row.put("guardType", guard.get("type"));
            } else if (chat != null) {
                // a paid barrage: the room gets the order's extention ({"chat": line}) as the barrage's msg
                extend.put("msg", req.get("extention", "{}"));
                extend.put("type", chat.get("barrageType"));
                im.toRoom(anchorId, "BARRAGE", sender, "", extend);
            } else {
                extend.put("anchorStar", charm(users, anchorId, cost));
                im.toRoom(anchorId, "GIFT", String.valueOf(me.get("userId")), String.valueOf(gift.get("name")), extend);
                // an effect gift (effectType 4) also plays its picture over the room, in turn with the others (LEFT_GIFT)
                if ("4".equals(String.valueOf(gift.get("effectType")))) {
                    JSONObject effect = new JSONObject();
                    effect.put("id", gift.get("goodsId"));
                    effect.put("nickname", me.get("nickname"));
                    effect.put("giftName", gift.get("name"));
                    im.toRoom(anchorId, "LEFT_GIFT", sender, "", effect);
                }
                pkScore(s.table("pk_games"), im, anchorId, sender, cost);
            }
            JSONObject answer = new JSONObject();
            answer.put("ordOrder", order);
            answer.put("wealth", String.valueOf(left));
            return answer;
        });
    }

    /**
     * PK between two live anchors (the PK times are CoreEndpoints' "pkTimes"): the anchors to invite, an invite that reaches
     * the invited anchor's room, its answer, and the game ("pk_games" by id: fromId, toId, scores) that gifts
     * score until its minutes (of the setting live.pkMinute ms, else 60000) are up and the result goes to both rooms.
     */
    private static void pk(BackendServer s, ImServer im, Map<String, Object> users, Map<String, Object> tokens, Map<String, Object> rooms, Map<String, Object> follows) {
        Map<String, Object> invites = s.table("pk_invites");
        Map<String, Object> games = s.table("pk_games");
        // the other live anchors (type 1: those the caller follows), a page of "size" from "current"
        s.on("/main/pk/pagePkList", req -> {
            String me = String.valueOf(AccountEndpoints.me(users, tokens, req).get("userId"));
            int size = Integer.parseInt(req.get("size", "10"));
            List<Object> hosts = new ArrayList<>();
            rooms.keySet().stream().sorted().filter(id -> !id.equals(me) && "1".equals(record(rooms, id).get("anchorState")) && record(users, id) != null)
                    .filter(id -> !"1".equals(req.get("type")) || follows.containsKey(me + ">" + id))
                    .skip((long) Integer.parseInt(req.get("current", "0")) * size).limit(size)
                    .forEach(id -> hosts.add(Map.of("userId", id, "nickname", record(users, id).get("nickname"), "head", String.valueOf(record(users, id).get("faceUrl")),
                            "grading", record(users, id).getOrDefault("grading", 1))));
            return hosts;
        });
        // an invite: the invited anchor, live and not in a PK, gets it in its room
        s.on("/imWeb/gamecomepk/sendGamePk", req -> {
            Map<String, Object> me = AccountEndpoints.me(users, tokens, req);
            String from = String.valueOf(me.get("userId")), to = req.require("toId");
            Map<String, Object> room = record(rooms, to);
            if (room == null || !"1".equals(room.get("anchorState"))) throw new BackendServer.ApiError(1, "对方不在直播");
            if (pkGame(games, to) != null || pkGame(games, from) != null) throw new BackendServer.ApiError(1, "对方正在PK");
            invites.put(from + ">" + to, req.require("pkTime"));
            JSONObject invite = new JSONObject();
            invite.put("fromId", from);
            invite.put("fromNickName", me.get("nickname"));
            invite.put("fromHead", me.get("faceUrl"));
            invite.put("grading", me.getOrDefault("grading", 1));
            invite.put("pkTime", req.get("pkTime"));
            im.send(to, ImServer.message("GAMEPK", "SENDPK", from, to, "", invite));
            return null;
        });
        // the invited anchor's answer (type 1 accepts): a refusal reaches the inviter, an acceptance starts the game in both rooms
        s.on("/imWeb/gamecomepk/replayGameComePk", req -> {
            String to = String.valueOf(AccountEndpoints.me(users, tokens, req).get("userId")), from = req.require("fromId");
            Object pkTime = invites.remove(from + ">" + to);
            if (pkTime == null) throw new BackendServer.ApiError(1, "邀请已失效");
            if (!"1".equals(req.get("type"))) {
                im.send(from, ImServer.message("GAMEPK", "REFUSEPK", to, from, "", new JSONObject()));
                return null;
            }
            String gameId = UUID.randomUUID().toString();
            Map<String, Object> game = new java.util.concurrent.ConcurrentHashMap<>(Map.of("fromId", from, "toId", to, "fromScore", 0, "toScore", 0, "pkTime", pkTime));
            games.put(gameId, game);
            for (String side : new String[]{from, to}) {
                JSONObject join = new JSONObject();
                join.put("gameId", gameId);
                String other = side.equals(from) ? to : from;
                join.put("fromRoomNo", String.valueOf(record(rooms, other).get("roomNo")));
                join.put("playUrl", "rtmp://127.0.0.1/live/" + record(rooms, other).get("roomNo"));
                join.put("pushUrl", "rtmp://127.0.0.1/live/" + record(rooms, side).get("roomNo"));
                im.send(side, ImServer.message("GAMEPK", side.equals(from) ? "JOINPK" : "ROOMJOINPK", from, to, "", join));
                im.send(side, ImServer.message("GAMEPK", "PKSTATE", from, to, "", pkState(users, gameId, game, 1, null)));
            }
            long minute = Long.getLong("live.pkMinute", 60000);
            java.util.concurrent.CompletableFuture.delayedExecutor(Integer.parseInt(String.valueOf(pkTime)) * minute, java.util.concurrent.TimeUnit.MILLISECONDS).execute(() -> {
                games.remove(gameId);
                int fromScore = (Integer) game.get("fromScore"), toScore = (Integer) game.get("toScore");
                String winner = fromScore == toScore ? "-1" : fromScore > toScore ? from : to;
                for (int status : new int[]{2, 5}) {
                    for (String side : new String[]{from, to}) im.send(side, ImServer.message("GAMEPK", "PKSTATE", from, to, "", pkState(users, gameId, game, status, winner)));
                }
                // the winner's room puts on the crown (PUNISH of type 1)
                if (!"-1".equals(winner)) im.send(winner, ImServer.message("GAMEPK", "PUNISH", from, to, "", Map.of("type", "1", "status", "1")));
            });
            return null;
        });
    }

    /** The running game the anchor is in, or null. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> pkGame(Map<String, Object> games, String anchorId) {
        for (Object game : games.values()) {
            Map<String, Object> g = (Map<String, Object>) game;
            if (anchorId.equals(g.get("fromId")) || anchorId.equals(g.get("toId"))) return g;
        }
        return null;
    }

    /** A gift to an anchor in a PK scores its value for that side; both rooms see the scores and each side's givers, the most giving first. */
    @SuppressWarnings("unchecked")
    private static void pkScore(Map<String, Object> games, ImServer im, String anchorId, String sender, int value) {
        Map<String, Object> game = pkGame(games, anchorId);
        if (game == null) return;
        String side = anchorId.equals(game.get("fromId")) ? "from" : "to";
        game.merge(side + "Score", value, (a, b) -> (Integer) a + (Integer) b);
        ((Map<String, Integer>) game.computeIfAbsent(side + "Givers", k -> new java.util.concurrent.ConcurrentHashMap<>())).merge(sender, value, Integer::sum);
        JSONObject scores = new JSONObject();
        scores.put("fromIdScore", game.get("fromScore"));
        scores.put("toIdScore", game.get("toScore"));
        JSONObject givers = new JSONObject();
        for (String one : new String[]{"from", "to"}) {
            List<Object> list = new ArrayList<>();
            ((Map<String, Integer>) game.getOrDefault(one + "Givers", Map.of())).entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed()).forEach(e -> {
                JSONObject profile = im.profile(e.getKey());
                list.add(Map.of("nickName", String.valueOf(profile.get("nickname")), "head", String.valueOf(profile.get("head")), "level", profile.get("level"), "totalCharm", e.getValue()));
            });
            givers.put(one + "UserList", list);
        }
        for (Object room : new Object[]{game.get("fromId"), game.get("toId")}) {
            im.send(String.valueOf(room), ImServer.message("GAMEPK", "PKGIFT", String.valueOf(game.get("fromId")), String.valueOf(game.get("toId")), "", scores));
            im.send(String.valueOf(room), ImServer.message("GAMEPK", "PKUSERLIST", String.valueOf(game.get("fromId")), String.valueOf(game.get("toId")), "", givers));
        }
    }

    /** A game's state (status 1 started, 2 settled, 5 ended) as both rooms read it. */
    private static JSONObject pkState(Map<String, Object> users, String gameId, Map<String, Object> game, int status, String winner) {
        JSONObject state = new JSONObject();
        state.put("gameId", gameId);
        state.put("fromId", game.get("fromId"));
        state.put("toUserId", game.get("toId"));
        state.put("fromAnchorName", record(users, game.get("fromId")).get("nickname"));
        state.put("toAnchorName", record(users, game.get("toId")).get("nickname"));
        state.put("fromIdScore", game.get("fromScore"));
        state.put("toIdScore", game.get("toScore"));
        state.put("pkTime", game.get("pkTime"));
        state.put("timeLong", Integer.parseInt(String.valueOf(game.get("pkTime"))) * 60);
        state.put("status", status);
        state.put("winner", winner);
        return state;
    }

    /**
     * A private room lets in its anchor, and others only at its level or above (their wealth level, 1 when none); its
     * password can't be given, as the room request carries none (codes 20015, 20024 as LiveRoomModel names them).
     */
    private static void admit(Map<String, Object> levels, Map<String, Object> room, Map<String, Object> me) throws BackendServer.ApiError {
        if (room == null || !"1".equals(String.valueOf(room.get("is_secret"))) || String.valueOf(me.get("userId")).equals(room.get("userId"))) return;
        int need = Integer.parseInt(String.valueOf(room.get("secret_level")));
        if (need == 0) throw new BackendServer.ApiError(20015, "私密直播间，需要密码才能进入");
        Map<String, Object> level = record(levels, me.get("userId"));
        if ((level == null ? 1 : ((Number) level.getOrDefault("wealthLevel", 1)).intValue()) < need) {
            throw new BackendServer.ApiError(20024, "等级达到" + need + "级才能进入该私密直播间");
        }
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
        room.put("shopNum", ((List<?>) anchor.getOrDefault("shelfGoodsIds", List.of())).size());
        room.put("anchorStar", charm(users, anchorId, 0));
        return room;
    }

    /** The anchor's charm (kept on the anchor's row): the value of the gifts received, grown by value; as the room shows it. */
    static synchronized String charm(Map<String, Object> users, String anchorId, long value) {
        Map<String, Object> anchor = record(users, anchorId);
        return anchor == null ? "0" : String.valueOf(anchor.merge("anchorStar", value, (a, b) -> ((Number) a).longValue() + ((Number) b).longValue()));
    }

    /**
     * The room's mini shop: the goods that its anchor put on the shelf (MineEndpoints' "anchor_goods" and the anchor's
     * shelfGoodsIds), told to the room when the shelf changes. The first-recharge offer: the gift boxes ("gift_boxes" by
     * id: describe, one, two, detailVoList), and whether a user is still offered it (no paid recharge yet).
     */
    @SuppressWarnings("unchecked")
    private static void offers(BackendServer s, ImServer im, Map<String, Object> users, Map<String, Object> tokens) {
        Map<String, Object> goods = s.table("anchor_goods");
        s.on("/mall/store/getGoodsList", req -> {
            String roomNo = req.require("roomNo");
            Map<String, Object> anchor = users.values().stream().map(LiveEndpoints::map)
                    .filter(u -> roomNo.equals(String.valueOf(u.get("roomNo"))) || roomNo.equals(u.get("userId"))).findFirst()
                    .orElseThrow(() -> new BackendServer.ApiError(1, "直播间不存在"));
            List<String> shelf = (List<String>) anchor.getOrDefault("shelfGoodsIds", List.of());
            List<Map<String, Object>> list = new ArrayList<>();
            for (String id : shelf) {
                Map<String, Object> item = record(goods, anchor.get("userId") + "/" + id);
                if (item == null) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                for (String k : new String[]{"goodsId", "title", "mainImage", "skuFlag", "skuList", "anchorRatio"}) row.put(k, item.get(k));
                row.put("f_uuid", anchor.get("userId"));
                row.put("maxprice", item.get("sellPrice"));
                row.put("minprice", item.get("miniPrice"));
                list.add(row);
            }
            int size = Integer.parseInt(req.get("size", "10")), from = (Integer.parseInt(req.get("current", "1")) - 1) * size;
            return Map.of("goodsList", list.subList(Math.min(from, list.size()), Math.min(from + size, list.size())), "idsList", shelf,
                    "cloudInfoVo", s.table("cloud_shops").getOrDefault(String.valueOf(anchor.get("userId")), Map.of())); // the anchor's cloud shop account (MineEndpoints)
        });
        BackendServer.Endpoint shelve = s.endpoint("/mall/store/batchShelf");
        s.on("/mall/store/batchShelf", req -> {
            Object answer = shelve.answer(req);
            Map<String, Object> me = AccountEndpoints.me(users, tokens, req);
            JSONObject extend = new JSONObject();
            extend.put("shopNum", ((List<?>) me.get("shelfGoodsIds")).size());
            im.toRoom(String.valueOf(me.get("userId")), "ANCHOR_GOODS_CHANGE", String.valueOf(me.get("userId")), "", extend);
            return answer;
        });
        Map<String, Object> boxes = s.table("gift_boxes");
        s.on("/marketing/giftbox/getGiftBox", req -> {
            Map<String, Object> box = record(boxes, req.get("id", "1"));
            if (box == null) throw new BackendServer.ApiError(1, "礼包不存在");
            return box;
        });
        // the room's daily tasks ("daily_tasks" by id: name, icon, num, reward_count): the gifts that the user sent today count
        // towards each; a done task's reward_count diamonds go to the user's wealth once a day ("daily_claims": user/day/task)
        Map<String, Object> wealth = s.table("wealth"), claims = s.table("daily_claims");
        s.on("/main/task/getlist", req -> {
            String me = String.valueOf(AccountEndpoints.me(users, tokens, req).get("userId"));
            int sent = giftsToday(s, me);
            String claimedToday = me + "/" + java.time.LocalDate.now() + "/";
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<String, Object> t : new java.util.TreeMap<>(s.table("daily_tasks")).entrySet()) {
                Map<String, Object> task = new LinkedHashMap<>(map(t.getValue()));
                task.put("id", t.getKey());
                task.put("complete_num", sent);
                task.put("is_get", claims.containsKey(claimedToday + t.getKey()) ? 1 : 0);
                list.add(task);
            }
            return list;
        });
        s.on("/main/task/receivereward", req -> {
            String me = String.valueOf(AccountEndpoints.me(users, tokens, req).get("userId"));
            String id = req.require("t_id");
            Map<String, Object> task = record(s.table("daily_tasks"), id);
            if (task == null) throw new BackendServer.ApiError(1, "任务不存在");
            if (giftsToday(s, me) < ((Number) task.get("num")).intValue()) throw new BackendServer.ApiError(1, "任务未完成");
            int reward = ((Number) task.get("reward_count")).intValue(), left;
            synchronized (wealth) {
                if (claims.putIfAbsent(me + "/" + java.time.LocalDate.now() + "/" + id, true) != null) throw new BackendServer.ApiError(1, "奖励已领取");
                wealth.put(me, left = (Integer) wealth.getOrDefault(me, 0) + reward);
            }
            return Map.of("msg", "领取成功", "reward_count", String.valueOf(reward), "balance_virtual", String.valueOf(left));
        });
        for (String path : new String[]{"/user/api/user/info", "/user/api/social/getUserHome"}) {
            BackendServer.Endpoint info = s.endpoint(path);
            s.on(path, req -> {
                Map<String, Object> answer = (Map<String, Object>) info.answer(req);
                Map<String, Object> detail = answer.containsKey("socialUserInfoVO") ? map(answer.get("socialUserInfoVO")) : answer;
                boolean paid = s.table("recharge_orders").values().stream().map(LiveEndpoints::map)
                        .anyMatch(o -> detail.get("userId").equals(o.get("userId")) && Boolean.TRUE.equals(o.get("paid")));
                detail.put("isRechange", paid ? 1 : 0);
                return answer;
            });
        }
    }

    /** How many gifts the user sent since midnight. */
    private static int giftsToday(BackendServer s, String userId) {
        long midnight = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
        return s.table("gift_orders").values().stream().map(LiveEndpoints::map)
                .filter(o -> userId.equals(o.get("userId")) && ((Number) o.get("time")).longValue() >= midnight)
                .mapToInt(o -> ((Number) o.getOrDefault("goodsNum", 1)).intValue()).sum();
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
    private static Map<String, Object> map(Object row) {
        return (Map<String, Object>) row;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> record(Map<String, Object> table, Object id) {
        Object value = table.get(String.valueOf(id));
        return value instanceof Map ? (Map<String, Object>) value : null;
    }
}
