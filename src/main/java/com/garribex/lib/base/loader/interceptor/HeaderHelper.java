package com.garribex.lib.base.loader.interceptor;

import java.util.HashMap;
import java.util.Map;

/**
 * The headers every request of the app carries (HeaderInterceptor adds them; web pages get them
 * through getHeaderMap).
 */
public class HeaderHelper {
    private static final HeaderHelper INSTANCE = new HeaderHelper();

    private String channelCode = "";
    private String deviceId = "";
    private String imei = "";
    private String androidId = "";
    private String signatureCode = "";
    private int versionCode;
    private String token = "";
    private String refreshToken = "";
    private String temporaryToken = "";
    private String udid = "";
    /** False while logging in: the user token is then left out. */
    private boolean loginToken = true;

    public static HeaderHelper getInstance() {
        return INSTANCE;
    }

    /** The "h" header: the device id. */
    public String getHeaderH() {
        return deviceId;
    }

    public HashMap<String, String> getHeaderMap() {
        HashMap<String, String> map = new HashMap<>();
        map.put("h", getHeaderH());
        map.put("k", signatureCode);
        map.put("channel", channelCode);
        map.put("version", String.valueOf(versionCode));
        map.put("imei", imei);
        map.put("androidId", androidId);
        map.put("udid", udid);
        map.put("t1", temporaryToken);
        map.put("token", loginToken ? token : "");
        map.put("refreshToken", loginToken ? refreshToken : "");
        return map;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = nonNull(channelCode);
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = nonNull(deviceId);
    }

    public void setImei(String imei) {
        this.imei = nonNull(imei);
    }

    public void setAndroidId(String androidId) {
        this.androidId = nonNull(androidId);
    }

    public String getSignatureCode() {
        return signatureCode;
    }

    public void setSignatureCode(String signatureCode) {
        this.signatureCode = nonNull(signatureCode);
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = nonNull(token);
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = nonNull(refreshToken);
    }

    public void setTemporaryToken(String temporaryToken) {
        this.temporaryToken = nonNull(temporaryToken);
    }

    public void setUdid(String udid) {
        this.udid = nonNull(udid);
    }

    public void setLoginToken(boolean loginToken) {
        this.loginToken = loginToken;
    }

    /** OkHttp refuses null header values. */
    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
