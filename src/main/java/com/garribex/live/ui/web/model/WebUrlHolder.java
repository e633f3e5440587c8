/*
 * Mutable wrapper that holds one URL string in a public field.
 */
package com.garribex.live.ui.web.model;

public class WebUrlHolder {
    public String url;

    public WebUrlHolder(String url) {
        this.url = url;
    }
}
