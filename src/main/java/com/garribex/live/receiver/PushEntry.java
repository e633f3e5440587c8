/*
 * Push payload that can travel in an Intent extra because it is Serializable;
 * NotificationClickReceiver reads it back under the key realIntent. parsePushEntry builds it from
 * a JSON object. Routing reads p_id, url2, isblank, href and style2.
 */
package com.garribex.live.receiver;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

import org.json.JSONObject;

public class PushEntry implements Serializable {
    /**
     * Each field starts as an empty string, so when the JSON leaves a key out, callers can still
     * call equals on it or test it with TextUtils.isEmpty without a null check.
     */
    private String title = "";
    private String p_content = "";
    private String url = "";
    private String pic = "";
    /**
     * Holds a number as text. The click receiver passes a non-empty value to Integer.parseInt,
     * which throws on non-numeric text.
     */
    private String style2 = "";
    private String href = "";
    private String url2 = "";
    private String className = "";
    private String p_id = "";
    private String islist = "";
    private String isblank = "";


    /**
     * Turns the org.json object into text and lets fastjson bind its keys to the setters by name.
     * For example, {"title":"A","isblank":"0"} gives title A, isblank 0 and leaves every other
     * field empty. Keys with no matching setter are skipped by default.
     */
    public static PushEntry parsePushEntry(JSONObject object) {
        return JSON.parseObject(object.toString(), PushEntry.class);
    }

    public String getClassName() {
        return className;
    }

    public String getHref() {
        return href;
    }

    public String getIsblank() {
        return isblank;
    }

    public String getIslist() {
        return islist;
    }

    public String getP_content() {
        return p_content;
    }

    public String getP_id() {
        return p_id;
    }

    public String getPic() {
        return pic;
    }

    public String getStyle2() {
        return style2;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getUrl2() {
        return url2;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public void setIsblank(String isblank) {
        this.isblank = isblank;
    }

    public void setIslist(String islist) {
        this.islist = islist;
    }

    public void setP_content(String p_content) {
        this.p_content = p_content;
    }

    public void setP_id(String p_id) {
        this.p_id = p_id;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setStyle2(String style2) {
        this.style2 = style2;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrl2(String url2) {
        this.url2 = url2;
    }

}
