// Stand-in for the IM server's web endpoints (imWeb): what the app posts over HTTP reaches the
// room's members through the IM socket server stand-in.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

class ImEndpoints {

    static void register(BackendServer s) {
        ImServer im;
        try {
            im = ImServer.start();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        Map<String, Object> users = s.table("users");
        Map<String, Object> tokens = s.table("tokens");
        im.tokens = tokens;
        im.users = users;
        im.levels = s.table("levels");
        // a chat line of the sender, with the fields the room shows beside it
        s.on("/imWeb/liveRoom/chat", req -> {
            Map<String, Object> user = AccountEndpoints.me(users, tokens, req);
            JSONObject extend = im.profile(String.valueOf(user.get("userId")));
            for (String key : new String[]{"userType", "adminFlag", "controlFlag", "medalUrl", "tailUrl"}) extend.put(key, req.get(key));
            im.toRoom(req.require("anchorId"), "GROUP_CHAT", String.valueOf(user.get("userId")), req.require("msg"), extend);
            return null;
        });
        // the anchor leaving ends the live for the room (its room is no longer live); anyone leaving is taken out of it
        s.on("/imWeb/liveRoom/leave", req -> {
            String anchorId = req.require("anchorId");
            String userId = String.valueOf(AccountEndpoints.me(users, tokens, req).get("userId"));
            List<String> inRoom = im.rooms.get(anchorId);
            if (anchorId.equals(userId)) {
                @SuppressWarnings("unchecked")
                Map<String, Object> room = (Map<String, Object>) s.table("rooms").get(anchorId);
                if (room != null) room.put("anchorState", "0");
                JSONObject extend = new JSONObject();
                extend.put("totalSize", String.valueOf(inRoom == null ? 0 : inRoom.size() - 1));
                im.toRoom(anchorId, "LEAVE", userId, "", extend);
            }
            im.leave(userId);
            return null;
        });
        // only the room's anchor kicks; the room is told whom
        s.on("/imWeb/liveRoom/kick", req -> {
            String anchorId = req.require("anchorId");
            if (!anchorId.equals(String.valueOf(AccountEndpoints.me(users, tokens, req).get("userId")))) {
                throw new BackendServer.ApiError(1, "无权限");
            }
            String userId = req.require("userId");
            im.send(anchorId, ImServer.message("LIVE_ROOM", "KICK", anchorId, userId, "你已被踢出直播间", new JSONObject()));
            im.leave(userId);
            return null;
        });
    }
}
