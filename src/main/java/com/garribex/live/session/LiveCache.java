/*
 * Lazily built singleton that mixes three stores. An in-memory map holds gift containers, and the
 * shared "cache_file" preferences hold URLs, service text and chat items. A preferences file named
 * by UserSession's getUserId2 holds a per-user wish list keyed by gift id. Wish list changes load
 * the whole list into a new list, change it, remove the stored key and write the full list back.
 * The URL getters prefer AppConfig values.
 */
package com.garribex.live.session;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.garribex.lib.base.config.PrefsUtils;
import com.garribex.live.LiveApplication;
import com.garribex.live.config.AppConfig;
import com.garribex.live.ui.live.entity.GiftListContainer;
import com.garribex.live.ui.live.entity.LiveChatItemEntity;
import com.garribex.live.ui.live.entity.WishBuild;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveCache {

    private static LiveCache instance;

    /**
     * Creates the instance on the first call; every later call returns that same object.
     */
    public static LiveCache getInstance() {
        if (instance == null) {
            instance = new LiveCache();
        }
        return instance;
    }

    /**
     * Memory only, so gift data is lost with the process. Only "gift_data" has a getter, which
     * casts to GiftListContainer.
     */
    private Map<String, Object> dataMap = new HashMap<>();

    public GiftListContainer getGiftData() {
        return (GiftListContainer) dataMap.get("gift_data");
    }

    public void setGiftData(GiftListContainer giftData) {
        dataMap.put("gift_data", giftData);
    }

    public void setTrtcGiftData(GiftListContainer trtcGiftData) {
        dataMap.put("trtc_gift_data", trtcGiftData);
    }

    /**
     * Runs when the instance is built, so LiveApplication.getInstance() must already be usable at
     * the first getInstance call. PermissionCache and PrefsCache open the same "cache_file", so
     * keys share one namespace.
     */
    SharedPreferences prefs = LiveApplication.getInstance().getSharedPreferences("cache_file", Context.MODE_PRIVATE);

    /**
     * Written under "user_service_content"; nothing in this class reads it back.
     */
    public void setUserServiceContent(String string) {
        prefs.edit().putString("user_service_content", string).apply();
    }

    /**
     * The configured URL wins when it is non-empty. Otherwise this falls back to the stored
     * "private_url", as do getUserTreatyUrl and getPrivacyUrl.
     */
    public String getAntiFraudGuideUrl() {
        String s = prefs.getString("private_url", "");
        String string = AppConfig.getAntiFraudGuideUrl();

        return TextUtils.isEmpty(string) ? s : string;

    }

    /**
     * Returns null, not "", when no URL is configured. getPlatformConventionUrl does the same.
     */
    public String getSocialAnchorSpecificationUrl() {
        String string = AppConfig.getSocialAnchorSpecificationUrl();
        return TextUtils.isEmpty(string) ? null : string;

    }

    /**
     * Stores the value that the three URL getters return whenever AppConfig gives an empty string
     * or null.
     */
    public void setPrivateUrl(String string) {
        prefs.edit().putString("private_url", string).apply();
    }

    public String getUserTreatyUrl() {
        String s = prefs.getString("private_url", "");
        String string = AppConfig.getUserTreatyUrl();

        return TextUtils.isEmpty(string) ? s : string;
    }

    public String getPrivacyUrl() {
        String s = prefs.getString("private_url", "");
        String string = AppConfig.getPrivacyUrl();

        return TextUtils.isEmpty(string) ? s : string;
    }

    public String getPlatformConventionUrl() {
        String string = AppConfig.getPlatformConventionUrl();
        return TextUtils.isEmpty(string) ? null : string;
    }

    /**
     * The file name is the current user's id, so each user sees only their own list. The result is
     * always a new mutable ArrayList, empty when nothing is stored, so callers can change it
     * without touching the parsed data.
     */
    public List<WishBuild> getWishBuilds() {
        List<WishBuild> lists = PrefsUtils.getList(LiveApplication.getInstance().getSharedPreferences(UserSession.getInstance().getUserId2(), Context.MODE_PRIVATE), "wishbuild", WishBuild.class);
        if (lists == null) {
            return new ArrayList<>();
        }
        List<WishBuild> list = new ArrayList<>();
        list.addAll(lists);
        return list;
    }

    /**
     * Returns true only when no stored entry had the same gift id. The key is removed and the list
     * rewritten even when nothing was added.
     */
    public boolean saveWishBuild(WishBuild wishBuild) {
        List<WishBuild> wishBuilds = getWishBuilds();
        boolean add = addIfAbsent(wishBuilds, wishBuild);
        clearWishBuild();
        SharedPreferences sharedPreferences = LiveApplication.getInstance().getSharedPreferences(UserSession.getInstance().getUserId2(), Context.MODE_PRIVATE);
        PrefsUtils.putObject(sharedPreferences, "wishbuild", wishBuilds);
        return add;
    }

    /**
     * Compares getGiftId with equals, so a stored entry with a null gift id throws
     * NullPointerException. Example: stored ids [a, b]; adding b returns false and leaves the list
     * as it was, while adding c appends it and returns true.
     */
    public boolean addIfAbsent(List<WishBuild> wishBuilds, WishBuild w) {
        for (WishBuild wishBuild : wishBuilds) {
            if (wishBuild.getGiftId().equals(w.getGiftId())) {
                return false;
            }
        }
        wishBuilds.add(w);
        return true;
    }


    /**
     * Drops entries whose gift id equals w's, then removes and rewrites the stored list the same
     * way as saveWishBuild, even if nothing matched.
     */
    public void removeWishBuild(WishBuild w) {
        List<WishBuild> wishBuilds = getWishBuilds();
        for (int i = 0; i < wishBuilds.size(); i++) {
            WishBuild wishBuild = wishBuilds.get(i);
            if (wishBuild.getGiftId().equals(w.getGiftId())) {
                wishBuilds.remove(wishBuild);
            }
        }

        clearWishBuild();
        SharedPreferences sharedPreferences = LiveApplication.getInstance().getSharedPreferences(UserSession.getInstance().getUserId2(), Context.MODE_PRIVATE);
        PrefsUtils.putObject(sharedPreferences, "wishbuild", wishBuilds);
    }

    /**
     * Removes only the current user's "wishbuild" key; other users' files keep their lists.
     */
    public void clearWishBuild() {
        SharedPreferences sharedPreferences = LiveApplication.getInstance().getSharedPreferences(UserSession.getInstance().getUserId2(), Context.MODE_PRIVATE);
        sharedPreferences.edit().remove("wishbuild").apply();
    }

    /**
     * Chat items go to the shared "cache_file", not the per-user file, so the saved list is the
     * same whichever user is signed in.
     */
    public void saveChatItems(List<LiveChatItemEntity> itemEntities) {
        PrefsUtils.putObject(prefs, "live_room_chat_items", itemEntities);
    }

    /**
     * Returns PrefsUtils.getList's result unchanged, with no empty-list substitution as in
     * getWishBuilds.
     */
    public List<LiveChatItemEntity> getChatItems() {
        return PrefsUtils.getList(prefs, "live_room_chat_items", LiveChatItemEntity.class);
    }
}
