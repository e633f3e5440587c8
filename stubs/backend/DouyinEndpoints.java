// Stand-in for Douyin's open platform (its /oauth/ API), which can't be had: trades a sign-in code
// for this device's Douyin account and a token once, and answers the account's profile for it.
package backend;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

class DouyinEndpoints {
    static void register(BackendServer s) {
        s.on("/oauth/access_token", req -> {
            String clientKey = req.require("client_key");
            if (s.table("dy_codes").putIfAbsent(req.require("code"), clientKey) != null) {
                throw new BackendServer.ApiError(10007, "授权码已使用");
            }
            Object openId = s.table("dy_users").computeIfAbsent(clientKey, k -> "dy" + UUID.randomUUID().toString().replace("-", "").substring(0, 20));
            String token = "act." + UUID.randomUUID().toString().replace("-", "");
            s.table("dy_tokens").put(token, openId);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("access_token", token);
            answer.put("open_id", openId);
            answer.put("expires_in", 1296000);
            return answer;
        });
        s.on("/oauth/userinfo", req -> {
            Object openId = s.table("dy_tokens").get(req.require("access_token"));
            if (openId == null || !openId.equals(req.get("open_id"))) throw new BackendServer.ApiError(2190008, "access_token无效");
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("open_id", openId);
            answer.put("union_id", "u" + openId);
            answer.put("nickname", "抖音" + openId.toString().substring(2, 6));
            answer.put("avatar", "");
            answer.put("gender", "1");
            return answer;
        });
    }
}
