/*
 * Bean holding a user's id, phone, room number, whether a password is set, and whether each of
 * three third-party accounts is bound. Accessor names such as isIsBindQQ come from adding the "is"
 * prefix to fields that already start with "is", so a rename of a field or accessor has to keep
 * the two in step.
 */
package com.garribex.live.ui.settings.entity;

public class BindInfo {

    private int userId;
    private String phone;
    private String roomNo;
    /**
     * False by default, so an instance that has not been filled in reads as having no password.
     */
    private boolean havePassword;
    private boolean isBindDouyin;
    private boolean isBindWechat;
    private boolean isBindQQ;

    public String getPhone() {
        return phone;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public boolean isHavePassword() {
        return havePassword;
    }

    public void setHavePassword(boolean havePassword) {
        this.havePassword = havePassword;
    }

    public boolean isIsBindDouyin() {
        return isBindDouyin;
    }

    public void setIsBindDouyin(boolean isBindDouyin) {
        this.isBindDouyin = isBindDouyin;
    }

    public boolean isIsBindWechat() {
        return isBindWechat;
    }

    public void setIsBindWechat(boolean isBindWechat) {
        this.isBindWechat = isBindWechat;
    }

    public boolean isIsBindQQ() {
        return isBindQQ;
    }

    public void setIsBindQQ(boolean isBindQQ) {
        this.isBindQQ = isBindQQ;
    }
}
