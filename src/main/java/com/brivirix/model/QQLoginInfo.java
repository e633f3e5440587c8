/*
 * Plain holder for a QQ sign-in result, filled through setters. Only nickname, gender,
 * figureurl_qq_2, openId and access_token have getters. Province, city, the other figure URLs and
 * jsonString can be set, but nothing in this class reads them back. Each field stays null until
 * its setter runs.
 */
package com.brivirix.model;

/**
 * The signed-in QQ account: its profile fields as QQ names them, its openid and access token,
 * and the whole profile JSON text.
 */
public class QQLoginInfo {
    private String nickname;
    private String gender;
    private String province;
    private String city;
    private String figureurl;
    private String figureurl_1;
    private String figureurl_2;
    private String figureurl_qq_1;
    private String figureurl_qq_2;
    private String openId;
    private String access_token;
    /**
     * Keeps the profile JSON text exactly as given to setJsonString. It is not parsed into the
     * other fields here.
     */
    private String jsonString;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setFigureurl(String figureurl) {
        this.figureurl = figureurl;
    }

    public void setFigureurl_1(String figureurl_1) {
        this.figureurl_1 = figureurl_1;
    }

    public void setFigureurl_2(String figureurl_2) {
        this.figureurl_2 = figureurl_2;
    }

    public void setFigureurl_qq_1(String figureurl_qq_1) {
        this.figureurl_qq_1 = figureurl_qq_1;
    }

    /**
     * The only avatar URL with a getter, so callers can read back just this one of the five figure
     * URLs.
     */
    public String getFigureurl_qq_2() {
        return figureurl_qq_2;
    }

    public void setFigureurl_qq_2(String figureurl_qq_2) {
        this.figureurl_qq_2 = figureurl_qq_2;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getAccess_token() {
        // Returns null until setAccess_token has run.
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setJsonString(String jsonString) {
        this.jsonString = jsonString;
    }
}
