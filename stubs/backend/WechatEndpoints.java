// Stand-in for WeChat's sign-in server (its /sns/ API), which can't be had: trades a sign-in code
// for this device's WeChat account and a token once, and answers the account's profile for it.
// Also puts the app's sign-in keys into the backend's settings.
package backend;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

class WechatEndpoints {
    static void register(BackendServer s) {
        // the app's keys for WeChat, QQ, one-key and Douyin sign-in, as its operator sets them in the settings
        Map<String, Object> config = s.table("config");
        for (String key : new String[]{"WEIXIN_APPID", "WEIXIN_SECRET", "QQ_APPID", "QQ_APPKEY", "LOGIN_APPID", "LOGIN_APPKEY", "DOUYIN_APPKEY", "DOUYIN_SECRET"}) {
            config.putIfAbsent(key, key.substring(0, 2).toLowerCase() + UUID.randomUUID().toString().replace("-", "").substring(0, 16));
        }
        config.putIfAbsent("IS_LOGIN_AUTO", System.getProperty("live.login.auto", "0")); // 1: the phone button opens one-key sign-in
        s.plain.add("/sns/oauth2/access_token");
        s.plain.add("/sns/userinfo");
        s.on("/sns/oauth2/access_token", req -> {
            String appId = req.require("appid");
            if (s.table("wx_codes").putIfAbsent(req.require("code"), appId) != null) {
                throw new BackendServer.ApiError(40163, "code been used");
            }
            Object openId = s.table("wx_users").computeIfAbsent(appId, k -> "o" + UUID.randomUUID().toString().replace("-", ""));
            String token = UUID.randomUUID().toString().replace("-", "");
            s.table("wx_tokens").put(token, openId);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("access_token", token);
            answer.put("expires_in", 7200);
            answer.put("refresh_token", UUID.randomUUID().toString().replace("-", ""));
            answer.put("openid", openId);
            answer.put("scope", "snsapi_userinfo");
            return answer;
        });
        s.on("/sns/userinfo", req -> {
            Object openId = s.table("wx_tokens").get(req.require("access_token"));
            if (openId == null || !openId.equals(req.get("openid"))) {
                throw new BackendServer.ApiError(40001, "invalid credential");
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("openid", openId);
            answer.put("nickname", "wx" + openId.toString().substring(1, 7));
            answer.put("sex", 1);
            answer.put("headimgurl", "");
            answer.put("unionid", "u" + openId.toString().substring(1));
            return answer;
        });
    }
}
