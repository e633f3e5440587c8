/*
 * Serializable pair of channel and params strings, both null until set and stored exactly as
 * given; OrderEntity carries the same two fields.
 */
package com.garribex.live.ui.mine.entity;

import java.io.Serializable;

public class OrderPayEntity implements Serializable {
    private String channel;
    private String params;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }
}
