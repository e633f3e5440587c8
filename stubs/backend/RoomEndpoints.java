// Stand-in for the backend's real-person check (its side of Aliyun's face check): a check starts
// for a user with a face picture, and its certify id, once the device has passed it, marks the user verified;
// and the scenes from which it pulls recommendations for a user;
// drawn gifts; the file storage's gift packages: each animated gift of the catalogue (one with a "url") as a plain placeholder of its kind,
// and each effect gift's picture ("giftWebp") as a plain disc.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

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
        // a drawn gift: each drawn gift's price times its count leaves the sender's diamonds, and the room plays the drawing (one gift of several kinds: no goodsId)
        s.on("/order/api/drawGift", req -> {
            Map<String, Object> me = AccountEndpoints.me(users, tokens, req);
            String sender = String.valueOf(me.get("userId"));
            int cost = 0;
            for (Object item : JSON.parseArray(req.require("details"))) {
                JSONObject detail = (JSONObject) item;
                Map<String, Object> gift = (Map<String, Object>) s.table("gifts").get(detail.getString("giftId"));
                if (gift == null) throw new BackendServer.ApiError(1, "礼物不存在");
                cost += Integer.parseInt(String.valueOf(gift.get("goodsPrice"))) * detail.getIntValue("giftCount");
            }
            Map<String, Object> wealth = s.table("wealth");
            int left;
            synchronized (wealth) {
                int diamonds = (Integer) wealth.getOrDefault(sender, 0);
                if (diamonds < cost) throw new BackendServer.ApiError(20020, "M豆不足，请充值");
                wealth.put(sender, left = diamonds - cost);
            }
            JSONObject extend = new JSONObject();
            extend.put("nickname", me.get("nickname"));
            extend.put("head", me.get("faceUrl"));
            extend.put("giftJson", req.require("giftDrawJson"));
            extend.put("anchorStar", LiveEndpoints.charm(users, req.require("anchorId"), cost));
            try {
                ImServer.start().toRoom(req.require("anchorId"), "GIFT", sender, "", extend);
            } catch (IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
            return Map.of("wealth", String.valueOf(left));
        });
        // the file storage the app's relative file names point into
        s.table("config").put("QINIU_DOMAIN", BackendServer.here() + "/");
        Map<String, byte[]> packages = new ConcurrentHashMap<>();
        // the packages newer than the app's version: each gift's kind (technologyType), file, its md5 and version
        s.on("/goods/giftinfo/getGiftPackageList/*", req -> {
            int since = Integer.parseInt(req.lastSegment()), max = since;
            List<Object> list = new ArrayList<>();
            for (Object row : s.table("gifts").values()) {
                Map<String, Object> gift = (Map<String, Object>) row;
                int version = Integer.parseInt(String.valueOf(gift.getOrDefault("packageVersion", "-1")));
                if (gift.get("url") == null || version <= since) continue;
                Map<String, Object> item = new LinkedHashMap<>(gift);
                item.put("digest", md5(packages.computeIfAbsent(String.valueOf(gift.get("url")), k -> pack(gift))));
                list.add(item);
                max = Math.max(max, version);
            }
            return Map.of("giftPackageList", list, "maxVersion", max);
        });
        s.on("/gift/*", req -> {
            for (Object row : s.table("gifts").values()) {
                Map<String, Object> gift = (Map<String, Object>) row;
                if (req.path.equals("/" + gift.get("url"))) return packages.computeIfAbsent(String.valueOf(gift.get("url")), k -> pack(gift));
                // an effect gift's picture (giftWebp), one plain disc
                if (req.path.equals("/" + gift.get("giftWebp"))) return disc();
            }
            throw new BackendServer.ApiError(404, "no such file");
        });
    }

    /** A gift's package, one plain shape: Lottie (0) a solid layer, Spine (1) an atlas and a skeleton turning once, SVGA (3) a movie of 60 frames. */
    private static byte[] pack(Map<String, Object> gift) {
        String type = String.valueOf(gift.get("technologyType"));
        if ("0".equals(type)) {
            return zip("gift.json", "{\"v\":\"5.5.2\",\"fr\":25,\"ip\":0,\"op\":75,\"w\":300,\"h\":300,\"assets\":[],\"layers\":[{\"ind\":1,\"ty\":1,\"nm\":\"shape\","
                    + "\"ks\":{\"o\":{\"a\":0,\"k\":100},\"p\":{\"a\":0,\"k\":[150,150,0]},\"a\":{\"a\":0,\"k\":[100,100,0]},\"s\":{\"a\":0,\"k\":[100,100,100]}},"
                    + "\"sw\":200,\"sh\":200,\"sc\":\"#ff8800\",\"ip\":0,\"op\":75,\"st\":0}]}");
        } else if ("1".equals(type)) {
            return zip("gift.atlas", "gift.png\nsize: 2,2\nformat: RGBA8888\nfilter: Linear,Linear\nrepeat: none\nshape\n  xy: 0, 0\n  size: 2, 2\n",
                    "gift.json", "{\"skeleton\":{},\"bones\":[{\"name\":\"root\"}],\"animations\":{\"animation\":{\"bones\":{\"root\":{\"rotate\":[{\"time\":0,\"angle\":0},{\"time\":3,\"angle\":360}]}}}}}");
        }
        return zip("gift.svga", zip("movie.spec", "{\"movie\":{\"viewBox\":{\"width\":300,\"height\":300},\"fps\":20,\"frames\":60},\"images\":{},\"sprites\":[]}"));
    }

    /** A picture of one plain disc, as PNG. */
    private static byte[] disc() {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(200, 200, java.awt.image.BufferedImage.TYPE_INT_ARGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(new java.awt.Color(0xff8800));
        g.fillOval(0, 0, 200, 200);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** A zip of the named files (name, text or bytes, name, ...). */
    private static byte[] zip(Object... files) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            for (int i = 0; i < files.length; i += 2) {
                zip.putNextEntry(new ZipEntry((String) files[i]));
                zip.write(files[i + 1] instanceof byte[] ? (byte[]) files[i + 1] : ((String) files[i + 1]).getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
