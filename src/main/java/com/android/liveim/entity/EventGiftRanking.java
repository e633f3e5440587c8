/*
 * Data holder for one user in gift-giving and PK rankings, with display fields (nickname, level,
 * head image, custom head), a user id, and flags for VIP, stealth and guard status. Every string
 * field except customHead starts non-null, so most of them can be read without null checks.
 */
package com.android.liveim.entity;

//送礼和PK排名事件
public class EventGiftRanking {

    String nickname = "";//用户昵称
    String level = "";//等级
    String head = "";//用户头像
    private String customHead;
    String userId = "";//用户uuid
    private boolean isVip;
    private boolean isStealth;//隐身
    /**
     * Kept as a string, so compare it with "1", "2", "3" or "-1" rather than with numbers.
     */
    String guardType = "-1";//守护状态， 1:月 2:季 3:年  -1 非守护
    String anchorFlag = "0";//预留字段


    public boolean isStealth() {
        return isStealth;
    }

    public void setStealth(boolean stealth) {
        isStealth = stealth;
    }

    public String getAnchorFlag() {
        return anchorFlag;
    }

    public void setAnchorFlag(String anchorFlag) {
        this.anchorFlag = anchorFlag;
    }

    /**
     * May return null when never set, unlike getHead, which defaults to an empty string.
     */
    public String getCustomHead() {
        return customHead;
    }

    public void setCustomHead(String customHead) {
        this.customHead = customHead;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public String getGuardType() {
        return guardType;
    }

    public void setGuardType(String guardType) {
        this.guardType = guardType;
    }

    public String getHead() {
        return head;
    }

    public String getLevel() {
        return level;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserId() {
        return userId;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
