/*
 * Holds version-update data as two int flags plus a version string, a URL and content text, all
 * stored and returned unchanged.
 */
package com.garribex.live.ui.config.entity;

/**
 * @dw 管理版本更新
 */
public class UpdateEntity {

    /**
     * Both flags are set to 0 explicitly, so an instance whose flags are never set reads 0 for
     * each, while the three strings stay null until set.
     */
    private int updateFlag = 0;
    private int forceFlag = 0;
    private String content;
    private String url;
    private String newVersion;

    public String getContent() {
        return content;
    }

    public int getForceFlag() {
        return forceFlag;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public int getUpdateFlag() {
        return updateFlag;
    }

    public String getUrl() {
        return url;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setForceFlag(int forceFlag) {
        this.forceFlag = forceFlag;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public void setUpdateFlag(int updateFlag) {
        this.updateFlag = updateFlag;
    }

    public void setUrl(String url) {
        this.url = url;
    }

}
