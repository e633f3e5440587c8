/*
 * Groups a float amount with name, url, iconUrl and tag strings, all set by the single
 * constructor; getters expose tag, url, name and amount. Null arguments replace the empty-string
 * defaults, so the getters can return null.
 */
package com.garribex.live.event;

public class LabeledLink {
    float weight = 0.0F;
    float amount = 0.0F;
    String name = "";
    String url = "";
    String iconUrl = "";
    String tag = "";

    public LabeledLink(float amount, String name, String url, String iconUrl, String tag){
        this.amount = amount;
        this.name = name;
        this.url = url;
        this.iconUrl = iconUrl;
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public String getUrl() {
        return url;
    }

    public String getName() {
        return name;
    }

    public float getAmount() {
        return amount;
    }
}
