// Stand-in for the app backend's account endpoints: users, SMS codes, passwords, logins, profile, real name and settings.
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Bare;
import backend.BackendServer.Request;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicInteger;

class AccountEndpoints {

    /** Profile fields that a profile edit sends under another name than the one the app reads back. */
    private static final AtomicInteger NEXT_ID = new AtomicInteger(10001);
    private static final Map<String, String> RENAMED = Map.of("head", "faceUrl", "area", "location", "inviteCode", "invitedBy");

    static void register(BackendServer s) {
        // users by id; their phones, third-party ids and tokens point at the ids
        Map<String, Object> users = s.table("users");
        Map<String, Object> phones = s.table("phones");
        Map<String, Object> thirds = s.table("thirds");
        Map<String, Object> tokens = s.table("tokens");
        Map<String, Object> codes = s.table("codes");

        // the user's invite page (the native one)
        s.on("/user/invite/getInviteInfo", req -> invite(me(users, tokens, req), req));
        s.on("/biz/msg/sendMsg", req -> {
            String phone = req.require("phone");
            String code = String.valueOf(ThreadLocalRandom.current().nextInt(1000, 10000));
            codes.put(phone, code);
            System.out.println("[backend] SMS code for " + phone + ": " + code);
            Bare answer = new Bare();
            answer.put("code", 0);
            answer.put("msg", "验证码已发送: " + code);
            return answer;
        });
        s.on("/auth/mobile/token/vercode", req -> {
            String phone = req.require("phone");
            checkCode(codes, phone, req.get("code"));
            return token(tokens, userOfPhone(users, phones, phone));
        });
        s.on("/auth/mobile/password", req -> {
            Object id = phones.get(req.require("phone"));
            Map<String, Object> user = id == null ? null : record(users, id);
            if (user == null || user.get("password") == null || !user.get("password").equals(req.get("password"))) {
                throw new ApiError(1, "手机号或密码错误");
            }
            return token(tokens, user);
        });
        s.on("/auth/mobile/token/third", req -> {
            String key = req.require("type") + ":" + req.require("openid");
            Map<String, Object> user = thirds.containsKey(key) ? record(users, thirds.get(key)) : newUser(users, null);
            thirds.put(key, user.get("userId"));
            user.putIfAbsent("nickname", req.get("nickname"));
            // a number found by one-key login during a third-party login is bound to the account
            String phone = req.get("phone");
            if (phone != null && !phone.isEmpty() && user.get("phone") == null && !phones.containsKey(phone)) {
                phones.put(phone, user.get("userId"));
                user.put("phone", phone);
            }
            return token(tokens, user);
        });
        // one-key login: the carrier's token stands for this device's number (the setting live.phone)
        s.on("/auth/mobile/token/shanyan", req -> {
            req.require("accessToken");
            return token(tokens, userOfPhone(users, phones, System.getProperty("live.phone", "13900000000")));
        });
        s.on("/admin/user/is_bind", req -> {
            for (String type : new String[]{"wxOpenid:WX", "qqOpenid:QQ", "douyinOpenId:DOUYIN"}) {
                String openId = req.get(type.substring(0, type.indexOf(':')));
                if (openId != null) return thirds.containsKey(type.substring(type.indexOf(':') + 1) + ":" + openId);
            }
            throw new ApiError(1, "缺少参数");
        });
        s.on("/user/usrbind/checkFirstLogin", req -> isNew(phones, req));

        s.on("/user/api/user/info", req -> detail(me(users, tokens, req)));
        s.on("/user/api/social/getUserInfo/*", req -> {
            Map<String, Object> user = record(users, req.lastSegment());
            if (user == null) throw new ApiError(1, "用户不存在");
            return detail(user);
        });
        s.on("/user/api/social/getUserHome", req -> {
            Map<String, Object> user = me(users, tokens, req);
            Map<String, Object> home = new LinkedHashMap<>();
            home.put("socialUserInfoVO", detail(user));
            home.put("userreal", user.getOrDefault("real", new LinkedHashMap<>()));
            home.put("balance", String.valueOf(s.table("wealth").getOrDefault(String.valueOf(user.get("userId")), 0))); // the diamonds the wallet holds
            home.put("income", String.valueOf(user.getOrDefault("income", 0)));
            home.put("profitSwitch", user.containsKey("income")); // a user who earns sees the income entry
            return home;
        });
        s.on("/user/api/social/user/random_name", req -> "用户" + ThreadLocalRandom.current().nextInt(1000, 10000));
        // the update check: the newest stored release (versionCode, newVersion, content, url, forceFlag) above the app's own
        // version code (header "version"); none, no data, and the app shows no update dialog
        Map<String, Object> releases = s.table("releases");
        s.on("/marketing/versionupdate/getVersionUpdate", req -> releases.values().stream().map(r -> (Map<String, Object>) r)
                .filter(r -> ((Number) r.get("versionCode")).intValue() > Integer.parseInt(req.header("version") == null ? "0" : req.header("version")))
                .max(java.util.Comparator.comparingInt(r -> ((Number) r.get("versionCode")).intValue())).orElse(null));
        s.on("/user/api/social/updateUsr", req -> {
            Map<String, Object> user = me(users, tokens, req);
            for (Map.Entry<String, String> e : req.params.entrySet()) {
                user.put(RENAMED.getOrDefault(e.getKey(), e.getKey()), e.getValue());
            }
            return null;
        });
        s.on("/user/updatereal", req -> {
            Map<String, Object> user = me(users, tokens, req);
            @SuppressWarnings("unchecked")
            Map<String, Object> real = (Map<String, Object>) user.computeIfAbsent("real", k -> new LinkedHashMap<>());
            real.putAll(req.params);
            return Map.of("msg", "修改成功");
        });
        s.on("/user/api/user/real_info", req -> {
            Map<String, Object> real = new LinkedHashMap<>();
            Object name = me(users, tokens, req).get("real");
            real.put("realName", name == null ? null : ((Map<?, ?>) name).get("name"));
            return real;
        });

        // passwords and phones
        s.on("/admin/user/update_password", req -> {
            Map<String, Object> user = me(users, tokens, req);
            Object old = user.get("password");
            if (old != null && !old.equals(req.get("oldPassword"))) throw new ApiError(1, "原密码错误");
            user.put("password", newPassword(req.get("password"), req.get("confirmpassword")));
            return null;
        });
        s.on("/admin/user/forget_password", req -> {
            String phone = req.require("phone");
            checkCode(codes, phone, req.get("code"));
            Object id = phones.get(phone);
            if (id == null) throw new ApiError(1, "该手机号未注册");
            record(users, id).put("password", newPassword(req.get("password"), req.get("confirmPassword")));
            return null;
        });
        // binds a phone to the signed-in user, or, on a third-party sign-in, the third-party id to the phone's user
        s.on("/user/usrbind/userBindPhone", req -> {
            String phone = req.require("phone");
            checkCode(codes, phone, req.get("code"));
            String[][] kinds = {{"wxOpenid", "WX"}, {"qqOpenid", "QQ"}, {"douyinOpenId", "DOUYIN"}};
            if (req.header("token") == null || req.header("token").isEmpty()) {
                Map<String, Object> owner = userOfPhone(users, phones, phone);
                for (String[] kind : kinds) {
                    if (req.get(kind[0]) != null) thirds.put(kind[1] + ":" + req.get(kind[0]), owner.get("userId"));
                }
                return Map.of("phone", phone);
            }
            Map<String, Object> user = me(users, tokens, req);
            Object other = phones.get(phone);
            if (other != null && !other.equals(user.get("userId"))) throw new ApiError(10048, "该手机号已被绑定");
            if (user.get("phone") != null) phones.remove(user.get("phone"));
            phones.put(phone, user.get("userId"));
            user.put("phone", phone);
            return Map.of("phone", phone);
        });
        // checks the code sent to a phone, before the phone is changed
        s.on("/user/usrbind/checkCodeIsTrue", req -> {
            checkCode(codes, req.require("phone"), req.get("code"));
            return Map.of("phone", req.get("phone"));
        });
        // one-key phone change: the carrier's token stands for this device's number (the setting live.phone)
        s.on("/user/usrbind/userBindPhoneByShanYan", req -> {
            Map<String, Object> user = me(users, tokens, req);
            String phone = System.getProperty("live.phone", "13900000000");
            Object other = phones.get(phone);
            if (other != null && !other.equals(user.get("userId"))) throw new ApiError(10048, "该手机号已被绑定");
            if (user.get("phone") != null) phones.remove(user.get("phone"));
            phones.put(phone, user.get("userId"));
            user.put("phone", phone);
            return Map.of("phone", phone);
        });
        // one-key login's number look-up: the carrier's token stands for this device's number
        s.on("/user/usrbind/getPhoneByShanYan", req -> {
            req.require("token");
            return Map.of("phone", System.getProperty("live.phone", "13900000000"));
        });
        // an uploaded file is kept under a new name, which the profile then stores
        s.on("/biz/upload/yunAndCheck", req -> {
            Map<String, Object> files = s.table("files");
            String name = "upload/" + (files.size() + 1) + "-" + UUID.randomUUID().toString().substring(0, 8);
            files.put(name, CommunityEndpoints.multipart(req).get("file"));
            return Map.of("fileName", name, "filePath", name);
        });
        // the storage's address of an uploaded file (the config's QINIU_DOMAIN + its name); the seeded users' uploads are
        // plain placeholders (stubs/backend/files/upload): a green and a brown triangle, a yellow disc
        s.on("/upload/*", req -> {
            Object file = s.table("files").get(req.path.substring(1));
            return file != null ? file : BackendServer.file(req.path.substring(1));
        });
        // the seeded users' face (their faceUrl avatar.png), a plain placeholder beside those: a purple square
        s.on("/avatar.png", req -> BackendServer.file("upload/avatar.png"));
        // what a share of a user or an anchor's room carries: the user's name, signature, avatar and page
        for (String path : new String[]{"/main/anchor/getShareUserInfo/*", "/main/anchor/getShareInfo/*"}) {
            s.on(path, req -> {
                Map<String, Object> user = record(users, req.lastSegment());
                if (user == null) throw new ApiError(1, "用户不存在");
                Map<String, Object> share = new LinkedHashMap<>();
                share.put("title", user.get("nickname"));
                share.put("nickname", user.get("nickname"));
                share.put("content", user.getOrDefault("signature", ""));
                share.put("head", user.get("faceUrl"));
                share.put("shareRoomNo", user.get("roomNo"));
                share.put("shareAnchorUrl", "http://" + req.header("host") + "/share/user/" + user.get("userId"));
                return share;
            });
        }
        // a share of an anchor's room: each share the user sends is counted; a viewer's share that went through marks the share task done
        Map<String, Object> shares = s.table("live_shares");
        for (String path : new String[]{"/main/liveshare/save/*", "/main/liveshare/callback/*"}) {
            s.on(path, req -> {
                Object me = me(users, tokens, req).get("userId");
                if (record(users, req.lastSegment()) == null) throw new ApiError(1, "用户不存在");
                @SuppressWarnings("unchecked")
                Map<String, Object> share = (Map<String, Object>) shares.computeIfAbsent(req.lastSegment() + ">" + me,
                        k -> new LinkedHashMap<>(Map.of("anchorUid", req.lastSegment(), "userId", me, "count", 0, "taskDone", false)));
                if (path.contains("/save/")) {
                    share.merge("count", 1, (a, b) -> (Integer) a + (Integer) b);
                    return null;
                }
                share.put("taskDone", true);
                Bare answer = new Bare();
                answer.put("code", 0);
                answer.put("msg", "分享任务完成");
                return answer;
            });
        }
        // a plaza banner that the app shares (isShare 1): its page here, and what a share of it carries, asked by the banner's id
        Map<String, Object> banners = s.table("banners");
        banners.putIfAbsent("1", new LinkedHashMap<>(Map.of("id", "1", "name", "新人主播扶持", "content", "本周末新人主播扶持活动开启！", "pic", "banner.png",
                "skipType", 1, "isShare", 1, "url", BackendServer.here() + "/h5/banner/1")));
        s.plain.add("/h5/banner/1");
        s.on("/h5/banner/*", req -> "<html><body><h1>" + record(banners, req.lastSegment()).get("name") + "</h1></body></html>");
        s.on("/marketing/banner", req -> {
            Map<String, Object> banner = record(banners, req.require("id"));
            if (banner == null) throw new ApiError(1, "活动不存在");
            return Map.of("title", banner.get("name"), "content", banner.get("content"), "pic", banner.get("pic"), "url", banner.get("url"));
        });
        s.on("/social/api/social/feedback/feedback", req -> {
            Map<String, Object> feedback = new LinkedHashMap<>(req.params);
            s.table("feedback").put(String.valueOf(s.table("feedback").size() + 1), feedback);
            return null;
        });
        // the feedback screen's second tab (MAHUA_FEEDBACK_LIST): the user's own feedback, asked with the token that the app appends
        s.table("config").putIfAbsent("MAHUA_FEEDBACK_LIST", BackendServer.here() + "/h5/feedback");
        s.plain.add("/h5/feedback");
        s.on("/h5/feedback", req -> "<html><body>" + s.table("feedback").values().stream().map(f -> (Map<?, ?>) f)
                .filter(f -> String.valueOf(f.get("userId")).equals(tokens.get(req.get("token"))))
                .map(f -> "<p>" + f.get("problemDescription") + "</p>").collect(java.util.stream.Collectors.joining()) + "</body></html>");
        // the web anchor application (WebAnchorApplyActivity, opened with this page as its webUrl): its button has the app pick and
        // upload a photo (the bridge's applyAnchorPic), which hands the photo's key back to savePic; its submit sends the
        // application as the native form does, signed with the token that the page was loaded with
        s.plain.add("/h5/anchor_apply");
        s.on("/h5/anchor_apply", req -> "<html><body><form id='f'><input name='name' placeholder='姓名'><input name='card' placeholder='身份证号'>"
                + "<input name='phone' placeholder='手机号'><input type='hidden' name='head'></form>"
                + "<button onclick='JavaScriptInterface.applyAnchorPic()'>上传照片</button><button onclick='apply()'>提交申请</button><script>"
                + "function savePic(key){var f=document.forms.f;f.head.value=f.head.value?f.head.value+','+key:key}"
                + "function apply(){fetch('/user/personal/saveAnchorApply',{method:'POST',headers:{'Content-Type':'application/json','token':'"
                + req.header("token") + "'},body:JSON.stringify(Object.fromEntries(new FormData(document.forms.f)))})}</script></body></html>");
        s.on("/user/api/user/cancellationContent", req -> "注销后，账号的资料、资产和记录都将清除，且无法恢复。");
        s.on("/user/api/account/info", req -> {
            Map<String, Object> user = me(users, tokens, req);
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("userId", user.get("userId"));
            info.put("phone", user.get("phone"));
            info.put("roomNo", user.get("roomNo"));
            info.put("havePassword", user.get("password") != null);
            for (String[] kind : new String[][]{{"WX", "isBindWechat"}, {"QQ", "isBindQQ"}, {"DOUYIN", "isBindDouyin"}}) {
                info.put(kind[1], thirds.entrySet().stream().anyMatch(e -> e.getKey().startsWith(kind[0] + ":") && e.getValue().equals(user.get("userId"))));
            }
            return info;
        });

        // account safety binds a WeChat, QQ or Douyin account (by its open id) to the signed-in user
        s.on("/user/api/account/banding_third", req -> {
            Map<String, Object> user = me(users, tokens, req);
            for (String[] kind : new String[][]{{"wxOpenid", "WX"}, {"qqOpenid", "QQ"}, {"douyinOpenId", "DOUYIN"}}) {
                if (req.get(kind[0]) == null) continue;
                Object owner = thirds.get(kind[1] + ":" + req.get(kind[0]));
                if (owner != null && !owner.equals(user.get("userId"))) throw new ApiError(1, "该账号已绑定其他用户");
                thirds.put(kind[1] + ":" + req.get(kind[0]), user.get("userId"));
            }
            return null;
        });

        // account cancellation: a code goes to the bound phone, and cancelling removes the user
        s.on("/user/api/user/cancellation", req -> {
            Map<String, Object> user = me(users, tokens, req);
            Map<String, Object> state = new LinkedHashMap<>();
            state.put("hasBean", false);
            state.put("hasMoney", false);
            state.put("hasVip", user.get("isVip") != null);
            return state;
        });
        s.on("/user/api/user/confirm/*", req -> {
            Map<String, Object> user = me(users, tokens, req);
            String code = req.lastSegment();
            boolean right = user.get("phone") != null && code.equals(codes.get(user.get("phone")));
            if (right) codes.remove(user.get("phone"));
            user.put("cancelConfirmed", right);
            return right;
        });
        s.on("/user/api/user/cancelUser", req -> {
            Map<String, Object> user = me(users, tokens, req);
            if (!Boolean.TRUE.equals(user.get("cancelConfirmed"))) throw new ApiError(1, "请先验证手机号");
            Object id = user.get("userId");
            users.remove(id);
            phones.values().remove(id);
            thirds.values().removeIf(id::equals);
            tokens.values().removeIf(id::equals);
            return null;
        });

        // settings
        s.on("/user/api/user/user_privacy_set", req -> {
            me(users, tokens, req).put("privacy" + req.require("code"), req.require("switchState"));
            return null;
        });
        // blackFlag 1 blocks the user, 0 unblocks
        s.on("/main/userblack/black", req -> {
            List<Object> black = blacklist(me(users, tokens, req));
            String other = req.require("userId");
            black.remove(other);
            if (!"0".equals(req.get("blackFlag"))) black.add(other);
            blockedNow(me(users, tokens, req), other);
            return null;
        });
        s.on("/main/user/pageBlackList", req -> {
            List<Object> rows = new ArrayList<>();
            Map<String, Object> me = me(users, tokens, req);
            for (Object id : blacklist(me)) {
                Map<String, Object> other = record(users, id);
                if (other == null) continue;
                Map<String, Object> row = detail(other);
                row.put("head", other.get("faceUrl"));
                row.put("gender", BackendServer.female(other) ? "1" : "0");
                row.put("createTime", blackTimes(me).get(String.valueOf(id)));
                // the level that the user's card shows: the wealth level (table "levels"), 1 when none
                @SuppressWarnings("unchecked")
                Map<String, Object> level = (Map<String, Object>) s.table("levels").get(String.valueOf(id));
                row.put("level", level == null ? 1 : level.getOrDefault("wealthLevel", 1));
                rows.add(row);
            }
            return rows;
        });
        // chat fees: each kind (1 message, 2 voice, 3 video) offers the same prices; the user's choice is kept
        s.on("/user/api/msgfee/list/*", req -> {
            Map<String, Object> user = me(users, tokens, req);
            String kind = req.lastSegment();
            List<Object> fees = new ArrayList<>();
            for (int id = 1; id <= 4; id++) {
                Map<String, Object> fee = new LinkedHashMap<>();
                fee.put("id", id);
                fee.put("diamond", String.valueOf((id - 1) * 10));
                fee.put("canSetting", true);
                fee.put("check", String.valueOf(id).equals(String.valueOf(user.getOrDefault("fee" + kind, "1"))));
                fees.add(fee);
            }
            return fees;
        });
        s.on("/user/api/msgfee/saveMsgFeeConfig/*", req -> {
            String[] parts = req.path.split("/");
            me(users, tokens, req).put("fee" + parts[parts.length - 1], parts[parts.length - 2]);
            return null;
        });
        s.on("/user/api/msgfee/getUserMsgFeeConfig", req -> {
            Map<String, Object> user = me(users, tokens, req);
            Map<String, Object> config = new LinkedHashMap<>();
            String[] names = {"imFee", "callFee", "videoFee"};
            for (int kind = 1; kind <= 3; kind++) {
                int id = Integer.parseInt(String.valueOf(user.getOrDefault("fee" + kind, "1")));
                config.put(names[kind - 1], String.valueOf((id - 1) * 10));
            }
            return config;
        });
    }

    private static void checkCode(Map<String, Object> codes, String phone, String code) throws ApiError {
        if (phone == null || code == null || !code.equals(codes.get(phone))) throw new ApiError(1, "验证码错误");
        codes.remove(phone);
    }

    private static String newPassword(String password, String confirm) throws ApiError {
        if (password == null || password.isEmpty()) throw new ApiError(1, "请输入密码");
        if (!password.equals(confirm)) throw new ApiError(1, "两次密码不一致");
        return password;
    }

    private static Map<String, Object> isNew(Map<String, Object> phones, Request req) throws ApiError {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("isFirstLogin", phones.containsKey(req.require("phone")) ? "0" : "1");
        return answer;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> record(Map<String, Object> users, Object id) {
        return (Map<String, Object>) users.get(String.valueOf(id));
    }

    private static Map<String, Object> newUser(Map<String, Object> users, String phone) {
        Map<String, Object> user = new LinkedHashMap<>();
        String id = String.valueOf(NEXT_ID.getAndIncrement());
        user.put("userId", id);
        user.put("roomNo", id);
        user.put("phone", phone);
        user.put("signedUp", true);
        users.put(id, user);
        return user;
    }

    private static Map<String, Object> userOfPhone(Map<String, Object> users, Map<String, Object> phones, String phone) {
        Object id = phones.get(phone);
        if (id != null) return record(users, id);
        Map<String, Object> user = newUser(users, phone);
        phones.put(phone, user.get("userId"));
        return user;
    }

    private static Bare token(Map<String, Object> tokens, Map<String, Object> user) {
        Bare token = new Bare();
        token.put("access_token", UUID.randomUUID().toString());
        token.put("refresh_token", UUID.randomUUID().toString());
        tokens.put((String) token.get("access_token"), user.get("userId"));
        return token;
    }

    /** The user's invite: the code (the user's own id, what "/user/invitecode" takes) and the link a share carries. */
    static Map<String, Object> invite(Map<String, Object> me, Request req) {
        Object code = me.getOrDefault("inviteCode", me.get("userId"));
        return Map.of("title", me.get("nickname") + "邀请你来玩", "inviteCode", code, "content", "邀请码 " + code,
                "backgroundUrl", me.getOrDefault("faceUrl", ""), "inviteRegisterUrl", "http://" + req.header("Host") + "/h5/register?shareUserId=" + code);
    }

    /** The user whose token the request carries (header "token"). */
    static Map<String, Object> me(Map<String, Object> users, Map<String, Object> tokens, Request req) throws ApiError {
        String token = req.header("token");
        Object id = token == null ? null : tokens.get(token);
        Map<String, Object> user = id == null ? null : record(users, id);
        if (user == null) throw new ApiError(401, "请先登录");
        return user;
    }

    /** What the app reads of a user: the record without its password, with the flags it derives. */
    private static Map<String, Object> detail(Map<String, Object> user) {
        Map<String, Object> detail = new LinkedHashMap<>(user);
        detail.remove("password");
        detail.remove("real");
        detail.put("isFillInfo", user.get("nickname") != null && user.get("faceUrl") != null);
        detail.put("isBindPhone", user.get("phone") == null ? 0 : 1);
        detail.put("hasPassword", user.get("password") != null);
        detail.putIfAbsent("inviteCode", user.get("userId"));
        Object real = user.get("real");
        if (real != null) detail.put("realName", ((Map<?, ?>) real).get("name"));
        return detail;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> blacklist(Map<String, Object> user) {
        return (List<Object>) user.computeIfAbsent("blacklist", k -> new ArrayList<>());
    }

    /** When the user blocked each user of the blacklist, by id. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> blackTimes(Map<String, Object> user) {
        return (Map<String, Object>) user.computeIfAbsent("blackTimes", k -> new LinkedHashMap<>());
    }

    /** Keeps that the user blocked (or unblocked) the other now, the time the blacklist's row reads (拉黑时间). */
    static void blockedNow(Map<String, Object> user, String other) {
        blackTimes(user).put(other, new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
    }
}
