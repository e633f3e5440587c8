/*
 * Plain checklist item, not Serializable, with a title, tips, an int type and an isClear flag. The
 * type defaults to 0 when unset, which matches none of the listed codes.
 */
package com.garribex.live.ui.settings.entity;

/**
 * One item of the account cancellation checklist: 1 beans, 2 coins, 3 VIP.
 */
public class AccountConfirmEntity {

    private String title;
    private String tips;
    private int type;
    /**
     * False until setIsClear is called.
     */
    private boolean isClear;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isClear() {
        return isClear;
    }

    public void setIsClear(boolean isClear) {
        this.isClear = isClear;
    }
}
