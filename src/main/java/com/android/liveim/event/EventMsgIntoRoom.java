/*
 * Room-entry message for one user, extending the base message with display data, a room number,
 * guard type, star, and show and stealth flags. Several numeric or boolean values are stored as
 * strings, and the is-methods interpret them. Level is compared with HighLevel, isShow with "1",
 * and guardType with "-1" and with "0" to "2".
 */
package com.android.liveim.event;

import android.text.TextUtils;

/**
 * 进入房间
 *
 */
public class EventMsgIntoRoom extends EventMsgBase {

    private String nickname = "";
    private String nickColour = "#ffffff";
    private String head = "";
    private String level = "1";
    private String is_anchor = "";
    private String roomNo = "";
    /**
     * "-1" is the default and the only value for which isShowUserCar returns false.
     */
    private String guardType = "-1";
    private String registerTime = "";
    private String aliasName = "";
    private String anchorStar = "0";
    private String isShow = "0";
    private boolean isStealth;
    public static final int HighLevel = 30;


    public String getAliasName() {
        return aliasName;
    }

    public String getAnchorStar() {
        return anchorStar;
    }

    public String getGuardType() {
        return guardType;
    }

    public String getHead() {
        return head;
    }

    public String getIsShow() {
        return isShow;
    }

    public String getIs_anchor() {
        return is_anchor;
    }

    public String getLevel() {
        return level;
    }

    public String getNickColour() {
        return nickColour;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRoomNo() {
        return roomNo;
    }

    /**
     * First rewrites an empty or null level to "1", which changes the field, then parses it. "30"
     * gives true and "29" gives false. Non-numeric text throws NumberFormatException.
     */
    public boolean isHeightLevel() {
        if (TextUtils.isEmpty(level)) level = "1";
        return Integer.valueOf(level) >= HighLevel;
    }

    /**
     * Only the exact string "1" gives true. Null or any other text gives false.
     */
    public boolean isShow() {
        return TextUtils.equals(isShow, "1");
    }

    /**
     * Any guardType other than "-1" counts, including values outside "0" to "2" that isProtect
     * rejects. A null guardType throws.
     */
    public boolean isShowUserCar() {
        return !guardType.equals("-1");
    }

    public boolean isStealth() {
        return isStealth;
    }

    public boolean isProtect() {
        return guardType.equals("0") || guardType.equals("1") || guardType.equals("2");
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public void setAnchorStar(String anchorStar) {
        this.anchorStar = anchorStar;
    }

    public void setGuardType(String guardType) {
        this.guardType = guardType;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setIsShow(String show) {
        isShow = show;
    }

    public void setIs_anchor(String is_anchor) {
        this.is_anchor = is_anchor;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setNickColour(String nickColour) {
        this.nickColour = nickColour;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public void setStealth(boolean stealth) {
        isStealth = stealth;
    }

    /**
     * Prints roomNo under the label f_uuid, and leaves out the guard, star, alias and stealth
     * fields.
     */
    @Override
    public String toString() {
        return "EventMsgIntoRoom{" + "f_uuid='" + roomNo + '\'' +
                ", nickname='" + nickname + '\'' +
                ", nickname_colour='" + nickColour + '\'' +
                ", head='" + head + '\'' +
                ", level='" + level + '\'' +
                ", is_anchor='" + is_anchor + '\'' +
                '}';
    }
}
