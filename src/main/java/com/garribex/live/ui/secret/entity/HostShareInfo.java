/*
 * Holds a host's share icon, title, text and link as four strings and turns them into a
 * ShareContent. Each field starts as an empty string, so a value that was never set reaches
 * ShareContent as "" rather than null, unless a setter was given null.
 */
package com.garribex.live.ui.secret.entity;

import com.brivirix.model.ShareContent;

public class HostShareInfo {

    /**
     * Builds a new ShareContent on each call, mapping share_icon to the image URL and share_url to
     * the target URL.
     */
    public ShareContent changeToShareContent()
    {
        ShareContent shareContent = new ShareContent();
        shareContent.setTitle(share_title);
        shareContent.setContent(share_content);
        shareContent.setImageUrl(share_icon);
        shareContent.setTargetUrl(share_url);
        return shareContent;
    }

    public String getShare_content() {
        return share_content;
    }

    public String getShare_icon() {
        return share_icon;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_url() {
        return share_url;
    }

    String share_icon = "";
    String share_title = "";
    String share_content = "";
    String share_url = "";

    public void setShare_content(String share_content) {
        this.share_content = share_content;
    }

    public void setShare_icon(String share_icon) {
        this.share_icon = share_icon;
    }

    public void setShare_title(String share_title) {
        this.share_title = share_title;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }


}
