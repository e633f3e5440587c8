/*
 * Plain mutable holder of eight string fields describing a one-key login credential. Each field
 * has a getter and setter with no validation or defaults, so any field that was never set reads as
 * null.
 */
package com.brivirix.model;

public class OnekeyLoginInfo {
    private String accessToken;
    private String appId;
    private String device;
    private String randoms;
    /**
     * Stored as given; nothing here computes or verifies the signature.
     */
    private String sign;
    private String telecom;
    /**
     * Kept as a string, so no parsing or range check happens here.
     */
    private String timestamp;
    private String version;

    public String getAccessToken() {
        return this.accessToken;
    }

    public String getAppId() {
        return this.appId;
    }

    public String getDevice() {
        return this.device;
    }

    public String getRandoms() {
        return this.randoms;
    }

    public String getSign() {
        return this.sign;
    }

    public String getTelecom() {
        return this.telecom;
    }

    public String getTimestamp() {
        return this.timestamp;
    }

    public String getVersion() {
        return this.version;
    }

    /**
     * Setters accept any value, including null or empty strings, and overwrite the previous value.
     */
    public void setAccessToken(String str) {
        this.accessToken = str;
    }

    public void setAppId(String str) {
        this.appId = str;
    }

    public void setDevice(String str) {
        this.device = str;
    }

    public void setRandoms(String str) {
        this.randoms = str;
    }

    public void setSign(String str) {
        this.sign = str;
    }

    public void setTelecom(String str) {
        this.telecom = str;
    }

    public void setTimestamp(String str) {
        this.timestamp = str;
    }

    public void setVersion(String str) {
        this.version = str;
    }
}
