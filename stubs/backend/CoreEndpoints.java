// Stand-in for the app backend's endpoints of the app's start and core (app config, splash).
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class CoreEndpoints {

    @SuppressWarnings("unchecked")
    static void register(BackendServer s) {
        // the app's settings, one row per key; the server starts with the temporary token
        Map<String, Object> config = s.table("config");
        config.put("t1", Long.toHexString(Double.doubleToLongBits(Math.random())));
        s.on("/admin/param/getAllList/aa1dbf6cf7e511eaa288005056998da5", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map.Entry<String, Object> e : config.entrySet()) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("publicKey", e.getKey());
                row.put("publicValue", e.getValue());
                rows.add(row);
            }
            return rows;
        });
        // the splash shows the live rooms or video chats that the table "splash" holds, else nothing;
        // its type, else the setting live.splash (LIVE_STREAM, LANGUAGE_CHAT; NOT when unset), says which
        Map<String, Object> splash = s.table("splash");
        s.on("/user/advertising/getRecommendedList", req -> {
            Map<String, Object> data = new LinkedHashMap<>();
            Object users = splash.get("userInfoList");
            data.put("type", users == null ? "NOT" : splash.getOrDefault("type", System.getProperty("live.splash", "NOT")));
            List<Map<String, Object>> list = new ArrayList<>();
            // each card gives its user's gender as the card reads it ("1" a woman)
            if (users != null) for (Object u : (List<?>) users) {
                Map<String, Object> card = new LinkedHashMap<>((Map<String, Object>) u);
                Object user = s.table("users").get(String.valueOf(card.get("userId")));
                if (user != null) card.put("gender", BackendServer.female((Map<?, ?>) user) ? "1" : "0");
                list.add(card);
            }
            data.put("userInfoList", list);
            return data;
        });
        // the PK durations that an anchor may pick, one row a duration (title, time, recommend)
        Map<String, Object> pkTimes = s.table("pkTimes");
        s.on("/main/pk/pkTimeList", req -> new ArrayList<>(pkTimes.values()));
    }
}
