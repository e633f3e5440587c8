// Stand-in for Tencent IM UI kit's general settings: the signed-in user, the VIP users seen, the close friends and the accost hint.
package com.tencent.qcloud.tim.uikit.config;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class GeneralConfig {
    private final Set<String> vips = new HashSet<>();
    private List<String> miYouList = new ArrayList<>();
    private String userSig;
    private String userFaceUrl;
    private String userNickname;
    private String chatAccostHint;

    public boolean isVIP(String userId) {
        return vips.contains(userId);
    }

    public void setVIP(String userId, boolean vip) {
        if (vip) vips.add(userId);
        else vips.remove(userId);
    }

    /** The stand-in has no customer-service accounts. */
    public boolean isCustomService(String userId) {
        return false;
    }

    public List<String> getMiYouList() {
        return miYouList;
    }

    public void setMiYouList(List<String> miYouList) {
        this.miYouList = miYouList == null ? new ArrayList<>() : miYouList;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }

    public String getUserFaceUrl() {
        return userFaceUrl;
    }

    public void setUserFaceUrl(String userFaceUrl) {
        this.userFaceUrl = userFaceUrl;
    }

    public String getUserNickname() {
        return userNickname;
    }

    public void setUserNickname(String userNickname) {
        this.userNickname = userNickname;
    }

    public String getChatAccostHint() {
        return chatAccostHint;
    }

    public void setChatAccostHint(String chatAccostHint) {
        this.chatAccostHint = chatAccostHint;
    }
}
