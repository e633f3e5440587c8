// Stand-in for QQ's sign-in server (graph API), which can't be had: signs in this device's QQ
// account for an app with a new token, and answers the account's profile, openid and unionid for it.
package backend;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

class QqEndpoints {
    static void register(BackendServer s) {
        s.plain.add("/oauth2.0/authorize");
        s.plain.add("/user/get_user_info");
        s.plain.add("/oauth2.0/me");
        s.on("/oauth2.0/authorize", req -> {
            String appId = req.require("client_id");
            Object openId = s.table("qq_users").computeIfAbsent(appId, k -> UUID.randomUUID().toString().replace("-", "").toUpperCase());
            String token = UUID.randomUUID().toString().replace("-", "").toUpperCase();
            s.table("qq_tokens").put(token, new String[]{appId, openId.toString()});
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("ret", 0);
            answer.put("openid", openId);
            answer.put("access_token", token);
            answer.put("expires_in", "7776000");
            return answer;
        });
        s.on("/user/get_user_info", req -> {
            String[] signedIn = account(s, req);
            if (!signedIn[1].equals(req.get("openid"))) throw new BackendServer.ApiError(100016, "openid mismatch");
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("ret", 0);
            answer.put("nickname", "QQ" + signedIn[1].substring(0, 6));
            answer.put("gender", "男");
            answer.put("province", "");
            answer.put("city", "");
            for (String size : new String[]{"", "_1", "_2", "_qq_1", "_qq_2"}) answer.put("figureurl" + size, "");
            return answer;
        });
        // JSONP, as QQ answers it
        s.on("/oauth2.0/me", req -> {
            String[] signedIn = account(s, req);
            String unionId = "1".equals(req.get("unionid")) ? ",\"unionid\":\"UID_" + signedIn[1] + "\"" : "";
            return "callback( {\"client_id\":\"" + signedIn[0] + "\",\"openid\":\"" + signedIn[1] + "\"" + unionId + "} );";
        });
    }

    /** The app id and openid that the request's access token was given for. */
    private static String[] account(BackendServer s, BackendServer.Request req) throws BackendServer.ApiError {
        Object signedIn = s.table("qq_tokens").get(req.require("access_token"));
        if (signedIn == null) throw new BackendServer.ApiError(100016, "access token check failed");
        return (String[]) signedIn;
    }
}
