// Stand-in for the app backend's community (posts, comments, likes), follow, call-invite, diamond balance and dice-game endpoints.
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Request;

import com.alibaba.fastjson.JSON;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

class CommunityEndpoints {
    private static final AtomicLong SEQ = new AtomicLong(1000);

    @SuppressWarnings("unchecked")
    static void register(BackendServer s) {
        Map<String, Object> users = s.table("users");
        Map<String, Object> tokens = s.table("tokens");
        // follows: "fan>star" keys; posts and comments by id; likes: "user>post" keys; wealth: user id to diamonds
        Map<String, Object> follows = s.table("follows");
        Map<String, Object> posts = s.table("posts");
        Map<String, Object> comments = s.table("comments");
        Map<String, Object> likes = s.table("likes");
        Map<String, Object> wealth = s.table("wealth");
        Map<String, Object> invites = s.table("invites");

        BackendServer.Endpoint follow = req -> {
            String me = me(users, tokens, req);
            String star = req.require("attentionUid");
            if ("1".equals(req.get("attention")) || "true".equals(req.get("attention"))) follows.put(me + ">" + star, true);
            else follows.remove(me + ">" + star);
            return new LinkedHashMap<>(Map.of("msg", follows.containsKey(me + ">" + star) ? "关注成功" : "已取消关注"));
        };
        s.on("/main/attention/attention", follow);
        s.on("/social/api/social/attention/attention", follow);
        // a cancelled account is no longer among the users
        s.on("/user/api/user/cancellationFlag/*", req -> !users.containsKey(req.lastSegment()));
        // address book: whom I follow, who follows me, both ways, and who follows me without my following back
        s.on("/social/friend/pageMyAdd", req -> page(contacts(s, users, follows, me(users, tokens, req), true), req));
        s.on("/social/friend/pageAddMy", req -> page(contacts(s, users, follows, me(users, tokens, req), false), req));
        s.on("/social/friend/pageFriends", req -> {
            String me = me(users, tokens, req);
            return page(contacts(s, users, follows, me, true).stream()
                    .filter(c -> follows.containsKey(c.get("userId") + ">" + me)).collect(Collectors.toList()), req);
        });
        s.on("/social/friend/pageVisitors", req -> {
            String me = me(users, tokens, req);
            return page(contacts(s, users, follows, me, false).stream()
                    .filter(c -> !follows.containsKey(me + ">" + c.get("userId"))).collect(Collectors.toList()), req);
        });
        s.on("/social/invite/inviteCertification", req -> {
            invites.put(req.require("userId"), me(users, tokens, req));
            return null;
        });
        s.on("/social/invite/findBeInvited", req -> new LinkedHashMap<>(Map.of("inviteCertification", invites.containsKey(req.require("userId")))));

        // posts: newest first, paged by the id of the last one seen
        s.on("/nodejs/dynamic/addDynamic", req -> {
            String me = me(users, tokens, req);
            List<Object> pics = req.get("picList") == null ? new ArrayList<>() : JSON.parseArray(req.get("picList"));
            if (req.get("title", "").trim().isEmpty() && pics.isEmpty() && req.get("video", "").isEmpty()) {
                throw new ApiError(1, "内容不能为空");
            }
            Map<String, Object> post = new LinkedHashMap<>();
            post.put("_id", String.valueOf(SEQ.incrementAndGet()));
            post.put("userId", me);
            post.put("title", req.get("title", ""));
            post.put("type", req.get("type", "1"));
            post.put("picList", pics);
            post.put("video", req.get("video", ""));
            post.put("cover", pics.isEmpty() ? req.get("video", "") : ((Map<String, Object>) pics.get(0)).get("pic"));
            post.put("createdTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            posts.put((String) post.get("_id"), post);
            return view(users, follows, likes, comments, post, me);
        });
        // the file storage (Qiniu): an upload token for the signed-in user, then a form upload with it, kept under its key
        Map<String, Object> upTokens = s.table("upTokens");
        s.on("/biz/upload/getUpToken", req -> {
            String policy = JSON.toJSONString(Map.of("scope", "live", "deadline", System.currentTimeMillis() / 1000 + 3600));
            // The token's middle part here is only a running number, where Qiniu signs the encoded
            // put policy with an HMAC-SHA1 of the account's secret key; the deadline placed in the
            // policy is written but never read again in this stub.
            String token = "live:" + SEQ.incrementAndGet() + ":" + java.util.Base64.getUrlEncoder().encodeToString(policy.getBytes(java.nio.charset.StandardCharsets.UTF_8));
            upTokens.put(token, me(users, tokens, req));
            return Map.of("token", token);
        });
        // its upload host (a form posted to "/", reached through the setting live.qiniu.up)
        s.on("/", req -> {
            Map<String, byte[]> form = multipart(req);
            // A token counts as good in this stub only if this server issued it earlier, and it
            // never expires; Qiniu instead checks the token's signature and refuses one whose
            // policy deadline has passed.
            if (form.get("token") == null || !upTokens.containsKey(new String(form.get("token")))) throw new ApiError(401, "bad token");
            String key = new String(form.get("key"), java.nio.charset.StandardCharsets.UTF_8);
            // Qiniu also refuses an upload whose key is outside the policy's scope and treats
            // uploading to an existing key as a conflict unless overwriting is allowed; this stub
            // ignores the scope and puts the new bytes over any file already kept under that key.
            s.table("files").put(key, form.get("file"));
            BackendServer.Bare answer = new BackendServer.Bare();
            answer.put("key", key);
            // Qiniu's hash is the file's etag, a SHA-1-based digest in URL-safe Base64, while this
            // stub sends the hex of Java's Arrays.hashCode of the bytes, so the value cannot be
            // compared with a hash Qiniu would give for the same file.
            answer.put("hash", Integer.toHexString(Arrays.hashCode(form.get("file"))));
            return answer;
        });
        s.on("/nodejs/dynamic/getDynamicList", req -> feed(users, tokens, follows, likes, comments, posts, null, req));
        s.on("/nodejs/dynamic/getUserDynamicList", req -> feed(users, tokens, follows, likes, comments, posts, req.require("userId"), req));
        s.on("/nodejs/dynamic/getDynamicDetail", req -> {
            Map<String, Object> post = (Map<String, Object>) posts.get(req.require("id"));
            if (post == null) throw new ApiError(1, "动态不存在");
            String me = me(users, tokens, req);
            Map<String, Object> detail = view(users, follows, likes, comments, post, me);
            detail.put("commentList", commentsOf(comments, post.get("_id"), me));
            return detail;
        });
        s.on("/nodejs/dynamic/doDynamicLike/*", req -> {
            String me = me(users, tokens, req);
            String id = req.lastSegment();
            if (!posts.containsKey(id)) throw new ApiError(1, "动态不存在");
            boolean liked = likes.remove(me + ">" + id) == null;
            if (liked) likes.put(me + ">" + id, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            return new LinkedHashMap<>(Map.of("isLike", liked));
        });
        s.on("/nodejs/dynamic/addComment", req -> {
            String me = me(users, tokens, req);
            String postId = req.require("dynamicId");
            if (!posts.containsKey(postId)) throw new ApiError(1, "动态不存在");
            Map<String, Object> comment = new LinkedHashMap<>(withUser(users, me));
            comment.put("_id", String.valueOf(SEQ.incrementAndGet()));
            comment.put("dynamicId", postId);
            comment.put("content", req.require("content", "评论内容"));
            comment.put("createdTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            comments.put((String) comment.get("_id"), comment);
            return new LinkedHashMap<>(Map.of("id", comment.get("_id"), "_id", comment.get("_id")));
        });
        // a post's comments after the last one seen (lastId), with the post's count of comments
        s.on("/nodejs/dynamic/getCommentListByDynamicId", req -> {
            String me = me(users, tokens, req);
            List<Map<String, Object>> all = commentsOf(comments, req.require("id"), me);
            long after = Long.parseLong(req.get("lastId", "0"));
            List<Map<String, Object>> page = all.stream().filter(c -> Long.parseLong((String) c.get("_id")) > after).collect(Collectors.toList());
            return new LinkedHashMap<>(Map.of("records", page, "commentCount", all.size()));
        });
        // a share of a post, counted on it
        s.on("/nodejs/dynamic/doShare", req -> {
            Map<String, Object> post = (Map<String, Object>) posts.get(req.require("id"));
            if (post == null) throw new ApiError(1, "动态不存在");
            post.put("shareCount", ((Number) post.getOrDefault("shareCount", 0)).intValue() + 1);
            return null;
        });

        // a homepage's levels (table "levels" by user id) and achievements: the medals the user gained (kept on the user's row),
        // the users who guard the user ("guards" rows by anchorId) and the members of the user's fan group ("love_members" rows by anchorId)
        Map<String, Object> levels = s.table("levels");
        s.on("/user/api/levelflow/getUserLevel", req -> levels.getOrDefault(req.require("userId"), Map.of()));
        s.on("/main/api/achievement/*", req -> {
            String id = req.lastSegment();
            Map<String, Object> user = (Map<String, Object>) users.getOrDefault(id, Map.of());
            List<Object> gained = ((List<Object>) user.getOrDefault("medals", List.of())).stream()
                    .filter(m -> Boolean.TRUE.equals(((Map<?, ?>) m).get("gain"))).collect(Collectors.toList());
            List<Object> guards = supporters(users, s.table("guards"), id, "guardUserId"), fans = supporters(users, s.table("love_members"), id, "userId");
            return Map.of("sumMedal", Map.of("total", gained.size(), "medalList", gained),
                    "sumGuard", Map.of("total", guards.size(), "guardList", guards), "sumLoveClubMember", Map.of("total", fans.size(), "loveClubMemberList", fans));
        });
        // the medals dialog of a homepage: each gained medal's name and picture
        s.on("/main/usermedal/getUserAcquireMedal/*", req -> ((List<Object>) ((Map<String, Object>) users.getOrDefault(req.lastSegment(), Map.of()))
                .getOrDefault("medals", List.of())).stream().filter(m -> Boolean.TRUE.equals(((Map<?, ?>) m).get("gain"))).collect(Collectors.toList()));

        // diamonds: what a user holds; the dice game takes its price from them
        s.on("/wealth/userwealth/getById/*", req -> {
            String id = req.lastSegment();
            return new LinkedHashMap<>(Map.of("diamond", wealth.getOrDefault(id, 0)));
        });
        // the activities a chat or room shows (table "activities"), the dice game ("BOBING") among them
        s.on("/marketing/activityApi/activityList/*", req -> new ArrayList<>(s.table("activities").values()));
        s.on("/marketing/activityApi/play", req -> {
            String me = me(users, tokens, req);
            int rounds = "1".equals(req.get("playType")) ? 10 : Integer.parseInt(req.get("playCount", "1"));
            synchronized (wealth) {
                int diamonds = (Integer) wealth.getOrDefault(me, 0);
                if (diamonds < rounds * 100) throw new ApiError(1, "钻石不足");
                wealth.put(me, diamonds - rounds * 100);
            }
            List<Map<String, Object>> items = new ArrayList<>();
            Map<String, Object> activity = (Map<String, Object>) s.table("activities").getOrDefault(req.get("code", "BOBING"), Map.of());
            for (int i = 0; i < rounds; i++) items.add(prize(roll(), (List<Object>) activity.getOrDefault("itemList", List.of())));
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("lucky", String.format("%.2f", ThreadLocalRandom.current().nextDouble(100)));
            result.put("itemList", items);
            return result;
        });
        // what a user's calls cost (table "call_prices": user id to its video/audio combos), with the platform's combos
        // (key "platform": the quick pair's) of the kinds the user has none of
        Map<String, Object> callPrices = s.table("call_prices");
        s.on("/goods/socialim/listSocialIm", req -> {
            List<Map<String, Object>> list = new ArrayList<>((List<Map<String, Object>>) callPrices.getOrDefault(req.get("userId", me(users, tokens, req)), List.of()));
            for (Map<String, Object> c : (List<Map<String, Object>>) callPrices.getOrDefault("platform", List.of())) {
                if (list.stream().noneMatch(own -> c.get("type").equals(own.get("type")))) list.add(c);
            }
            return list;
        });
        // the gifts of a call (the "gifts" catalogue), the caller's backpack (table "backpacks": user id to its gifts, each with
        // its goodsCount) and diamonds, which a call's price is checked against
        s.on("/goods/api/listSocialGift", req -> {
            List<Object> all = new ArrayList<>(s.table("gifts").values());
            String me = me(users, tokens, req);
            return Map.of("giftList", all, "giftColumnList", List.of(Map.of("columnId", 1, "columnName", "礼物", "giftInfoList", all)),
                    "boxList", s.table("backpacks").getOrDefault(me, List.of()), "wealth", String.valueOf(wealth.getOrDefault(me, 0)));
        });
        registerCalls(s, wealth);
    }

    /**
     * One-to-one calls: "calling" until the one called accepts or refuses or the caller gives up
     * ("canceled"), "accepted" until either hangs up ("ended"). The caller pays the call's price
     * from its diamonds on connecting; settling tells the payer the total and the other its income.
     */
    @SuppressWarnings("unchecked")
    private static void registerCalls(BackendServer s, Map<String, Object> wealth) {
        Map<String, Object> calls = s.table("calls");
        Map<String, Object> callOrders = s.table("call_orders");
        s.on("/trtc/call", req -> {
            String from = req.require("from");
            String to = req.require("to");
            for (Object o : calls.values()) {
                Map<String, Object> c = (Map<String, Object>) o;
                boolean open = "calling".equals(c.get("status")) || "accepted".equals(c.get("status"));
                if (open && (to.equals(c.get("from")) || to.equals(c.get("to")))) throw new ApiError(5010, "对方忙线中");
            }
            long id = SEQ.incrementAndGet();
            Map<String, Object> call = new LinkedHashMap<>();
            call.put("callId", String.valueOf(id));
            call.put("flowNo", "TRTC" + id);
            call.put("roomId", id);
            call.put("streamId", "stream" + id);
            call.put("from", from);
            call.put("to", to);
            call.put("type", Integer.parseInt(req.require("type")));
            call.put("status", "calling");
            calls.put(String.valueOf(id), call);
            return call;
        });
        BackendServer.Endpoint answer = req -> {
            Map<String, Object> call = (Map<String, Object>) calls.get(req.require("callId"));
            String user = req.require("user");
            if (call == null || !"calling".equals(call.get("status")) || !user.equals(call.get("to"))) throw new ApiError(1, "通话已结束");
            call.put("status", req.path.endsWith("accept") ? "accepted" : "rejected");
            return call;
        };
        s.on("/trtc/accept", answer);
        s.on("/trtc/reject", answer);
        s.on("/trtc/hangup", req -> {
            Map<String, Object> call = (Map<String, Object>) calls.get(req.require("callId"));
            if (call == null) throw new ApiError(1, "通话不存在");
            if ("calling".equals(call.get("status"))) call.put("status", "canceled");
            else if ("accepted".equals(call.get("status"))) call.put("status", "ended");
            return call;
        });
        // the asked call, or without one the newest call ringing for the user
        s.on("/trtc/poll", req -> {
            if (req.get("callId") != null) return calls.get(req.get("callId"));
            Map<String, Object> ringing = null;
            for (Object o : calls.values()) {
                Map<String, Object> c = (Map<String, Object>) o;
                if ("calling".equals(c.get("status")) && req.require("user").equals(c.get("to"))) ringing = c;
            }
            return ringing;
        });
        s.on("/social/imapi/generateTrTc", req -> {
            String payer = req.require("userId");
            int price = (int) Double.parseDouble(req.get("orderTotal", "0"));
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("flowNo", req.require("flowNo"));
            synchronized (wealth) {
                int diamonds = (Integer) wealth.getOrDefault(payer, 0);
                if (diamonds < price) {
                    result.put("errorType", "LACK_BALANCE");
                    return result;
                }
                wealth.put(payer, diamonds - price);
            }
            Map<String, Object> order = new LinkedHashMap<>(Map.of("flowNo", req.require("flowNo"), "payer", payer, "amount", price));
            order.put("receiver", req.require("receiveUserId"));
            callOrders.put(String.valueOf(SEQ.incrementAndGet()), order);
            return result;
        });
        s.on("/social/imapi/settlementTrTc", req -> {
            String flowNo = req.require("flowNo");
            String user = req.require("userId");
            int paid = 0;
            int earned = 0;
            for (Object o : callOrders.values()) {
                Map<String, Object> order = (Map<String, Object>) o;
                if (!flowNo.equals(order.get("flowNo"))) continue;
                if (user.equals(order.get("payer"))) paid += (Integer) order.get("amount");
                if (user.equals(order.get("receiver"))) earned += (Integer) order.get("amount");
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("flowNo", flowNo);
            result.put("totalAmount", String.valueOf(paid));
            result.put("income", String.valueOf(earned));
            result.put("giftIncome", "0");
            return result;
        });
    }

    /** The users of the rows of a table (guards, fan-group members) whose anchorId is the anchor: each with id, name, head and sex (2 a woman). */
    @SuppressWarnings("unchecked")
    private static List<Object> supporters(Map<String, Object> users, Map<String, Object> rows, String anchor, String userKey) {
        List<Object> list = new ArrayList<>();
        for (Object r : rows.values()) {
            Map<String, Object> row = (Map<String, Object>) r, user = (Map<String, Object>) users.get(String.valueOf(row.get(userKey)));
            if (anchor.equals(row.get("anchorId")) && user != null)
                list.add(Map.of("userId", user.get("userId"), "nickName", String.valueOf(user.get("nickname")), "head", String.valueOf(user.get("faceUrl")),
                        "sex", BackendServer.female(user) ? 2 : 1));
        }
        return list;
    }

    /** Six dice, named by how many fours they show (the moon-cake game's ranks), with the rank's gift. */
    static Map<String, Object> roll() {
        int[] dice = new int[6];
        int[] count = new int[7];
        StringBuilder points = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            dice[i] = ThreadLocalRandom.current().nextInt(1, 7);
            count[dice[i]]++;
            points.append(dice[i]);
        }
        int most = Arrays.stream(count).max().getAsInt();
        String code;
        if (count[4] == 4 && count[1] == 2 || most >= 5) code = "WZW";
        else if (count[4] == 4) code = "ZY";
        else if (Arrays.stream(count, 1, 7).allMatch(c -> c == 1)) code = "DT";
        else if (count[4] == 3) code = "SH";
        else if (most == 4) code = "SJ";
        else if (count[4] == 2) code = "EJ";
        else if (count[4] == 1) code = "YX";
        else code = "LB";
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("playResult", points.toString());
        item.put("playCode", code);
        item.put("goodsCount", 1);
        return item;
    }

    /** A rolled rank with the activity's prize for it (the item whose activityGiftTemplate is the rank's code): its name and gift. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> prize(Map<String, Object> rolled, List<Object> prizes) {
        for (Object p : prizes) {
            Map<String, Object> prize = (Map<String, Object>) p;
            if (!rolled.get("playCode").equals(prize.get("activityGiftTemplate"))) continue;
            rolled.put("goodsName", prize.get("goodsName"));
            rolled.put("goodsId", String.valueOf(prize.get("goodsId")));
        }
        return rolled;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> feed(Map<String, Object> users, Map<String, Object> tokens, Map<String, Object> follows, Map<String, Object> likes,
                                            Map<String, Object> comments, Map<String, Object> posts, String author, Request req) throws ApiError {
        String me = me(users, tokens, req);
        long before = Long.parseLong(req.get("lastId", String.valueOf(Long.MAX_VALUE)));
        int size = Integer.parseInt(req.get("size", "10"));
        List<Map<String, Object>> list = posts.values().stream().map(p -> (Map<String, Object>) p)
                .filter(p -> author == null || author.equals(p.get("userId")))
                .filter(p -> Long.parseLong((String) p.get("_id")) < before)
                .sorted((a, b) -> Long.compare(Long.parseLong((String) b.get("_id")), Long.parseLong((String) a.get("_id"))))
                .limit(size).map(p -> view(users, follows, likes, comments, p, me)).collect(Collectors.toList());
        return new LinkedHashMap<>(Map.of("records", list));
    }

    /** A post as one viewer sees it: its author, counts, and whether the viewer likes it and follows the author. */
    private static Map<String, Object> view(Map<String, Object> users, Map<String, Object> follows, Map<String, Object> likes,
                                            Map<String, Object> comments, Map<String, Object> post, String viewer) {
        String id = (String) post.get("_id");
        Map<String, Object> v = new LinkedHashMap<>(withUser(users, (String) post.get("userId")));
        v.putAll(post);
        long likeCount = likes.keySet().stream().filter(k -> k.endsWith(">" + id)).count();
        v.put("likeCount", likeCount);
        v.put("commentCount", String.valueOf(comments.values().stream().filter(c -> id.equals(((Map<?, ?>) c).get("dynamicId"))).count()));
        v.put("isLike", likes.containsKey(viewer + ">" + id) ? "1" : "0");
        v.put("isAttention", follows.containsKey(viewer + ">" + post.get("userId")) ? "1" : "0");
        v.put("isSelf", viewer.equals(post.get("userId")));
        return v;
    }

    /** A post's comments, oldest first, each marked whether the viewer wrote it. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> commentsOf(Map<String, Object> comments, Object postId, String viewer) {
        return comments.values().stream().map(c -> (Map<String, Object>) c)
                .filter(c -> postId.equals(c.get("dynamicId")))
                .sorted((a, b) -> Long.compare(Long.parseLong((String) a.get("_id")), Long.parseLong((String) b.get("_id"))))
                .map(c -> {
                    Map<String, Object> v = new LinkedHashMap<>(c);
                    v.put("isSelf", viewer.equals(c.get("userId")));
                    return v;
                }).collect(Collectors.toList());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> withUser(Map<String, Object> users, String id) {
        Map<String, Object> user = (Map<String, Object>) users.get(id);
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("userId", id);
        if (user != null) {
            for (String k : new String[]{"nickname", "faceUrl", "gender", "age"}) {
                if (user.get(k) != null) v.put(k, user.get(k));
            }
        }
        return v;
    }

    /** Users I follow (stars) or who follow me (fans), as the address book's rows. */
    private static List<Map<String, Object>> contacts(BackendServer s, Map<String, Object> users, Map<String, Object> follows, String me, boolean stars) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String key : follows.keySet()) {
            String[] pair = key.split(">");
            String other = stars ? pair[1] : pair[0];
            if ((stars ? pair[0] : pair[1]).equals(me)) {
                Map<String, Object> row = withUser(users, other);
                row.put("chatName", row.getOrDefault("nickname", other));
                row.put("intimacyValue", HomeEndpoints.intimacy(s, me, other));
                list.add(row);
            }
        }
        return list;
    }

    private static List<Map<String, Object>> page(List<Map<String, Object>> list, Request req) {
        int size = Integer.parseInt(req.get("size", "10"));
        int from = Math.max(0, Integer.parseInt(req.get("current", "1")) - 1) * size;
        return list.subList(Math.min(from, list.size()), Math.min(from + size, list.size()));
    }

    private static String me(Map<String, Object> users, Map<String, Object> tokens, Request req) throws ApiError {
        return String.valueOf(AccountEndpoints.me(users, tokens, req).get("userId"));
    }

    /** The fields of a multipart form, each as its bytes. */
    static Map<String, byte[]> multipart(Request req) {
        String type = req.header("content-type");
        String body = new String(req.body, java.nio.charset.StandardCharsets.ISO_8859_1);
        Map<String, byte[]> fields = new LinkedHashMap<>();
        for (String part : body.split(java.util.regex.Pattern.quote("--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "")))) {
            int head = part.indexOf("\r\n\r\n"), name = part.indexOf("name=\"");
            if (head < 0 || name < 0 || name > head) continue;
            String content = part.substring(head + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            fields.put(part.substring(name + 6, part.indexOf('"', name + 6)), content.getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
        }
        return fields;
    }
}
