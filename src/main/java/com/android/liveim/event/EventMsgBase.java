/*
 * Base class with a roleType that starts as "0", a public tag, and a derived VIP bubble flag.
 */
package com.android.liveim.event;

import android.text.TextUtils;

/**
 * 消息基类
 */
public class EventMsgBase {

    protected String roleType = "0";
    public String tag;
    private boolean isVipBubble;


    public String getRoleType() {
        return roleType;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    /**
     * A null or empty level gives false. Otherwise parseInt must succeed, and a value of 10 or
     * more gives true.
     */
    protected void setVipBubble(String vipLevel) {
        isVipBubble = !TextUtils.isEmpty(vipLevel) && 10 <= Integer.parseInt(vipLevel);
    }

    public boolean isVipBubble() {
        return isVipBubble;
    }
}
