// Stand-in for the backend's real-person check (its side of Aliyun's face check): a check starts
// for a user with a face picture, and its certify id, once the device has passed it, marks the user verified;
// and the scenes from which it pulls recommendations for a user.
package backend;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

class RoomEndpoints {

    @SuppressWarnings("unchecked")
    static void register(BackendServer s) {
        Map<String, Object> users = s.table("users");
        Map<String, Object> tokens = s.table("tokens");
        // certify id -> the user it was started for
        Map<String, Object> checks = s.table("face_checks");
        s.on("/user/api/authentication/initSmartVerify2", req -> {
            Map<String, Object> me = AccountEndpoints.me(users, tokens, req);
            req.require("metaInfo");
            Object face = me.get("authFaceUrl") != null ? me.get("authFaceUrl") : me.get("faceUrl");
            if (face == null) throw new BackendServer.ApiError(1, "facePictureUrl:http://images.example/null");
            String certifyId = UUID.randomUUID().toString().replace("-", "");
            checks.put(certifyId, me.get("userId"));
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("certifyId", certifyId);
            return Map.of("resultObject", result);
        });
        s.on("/user/api/authentication/describeSmartVerify2/*", req -> {
            Map<String, Object> me = AccountEndpoints.me(users, tokens, req);
            if (!String.valueOf(me.get("userId")).equals(String.valueOf(checks.remove(req.lastSegment())))) {
                throw new BackendServer.ApiError(1, "认证记录不存在");
            }
            me.put("realAuthStatus", true);
            return null;
        });
        // a scene the user reached (a check passed, ...), from which the backend pulls recommendations for the user
        s.on("/user/api/recommend/pull", req -> {
            Map<String, Object> me = AccountEndpoints.me(users, tokens, req);
            ((java.util.List<Object>) s.table("recommend_pulls").computeIfAbsent(String.valueOf(me.get("userId")), k -> new java.util.concurrent.CopyOnWriteArrayList<>())).add(req.require("pullScene"));
            return null;
        });
    }
}
