/*
 * Plain, non-Serializable option row with an int id, a diamond amount kept as a String, and the
 * flags check and canSetting, both false until set. The setters do not link the two flags, so a
 * row can be checked while canSetting is false.
 */
package com.garribex.live.ui.settings.entity;

public class UserMsgFeeListEntity {

    private int id;
    private String diamond;
    private boolean check;
    private boolean canSetting;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDiamond() {
        return diamond;
    }

    public void setDiamond(String diamond) {
        this.diamond = diamond;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isCanSetting() {
        return canSetting;
    }

    public void setCanSetting(boolean canSetting) {
        this.canSetting = canSetting;
    }
}
