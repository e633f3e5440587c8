// Stand-in for Tencent IM UI kit's extra profile fields of a user (kept as JSON in the profile's custom info).
package com.tencent.qcloud.tim.uikit.modules.conversation.base;

public class ExtendEntity {
    private String active;
    private String age;
    private boolean realAuth;
    private boolean onlineCustomer;

    public String getActive() {
        return active;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public boolean getRealAuth() {
        return realAuth;
    }

    public void setRealAuth(boolean realAuth) {
        this.realAuth = realAuth;
    }

    public boolean isOnlineCustomer() {
        return onlineCustomer;
    }

    public void setOnlineCustomer(boolean onlineCustomer) {
        this.onlineCustomer = onlineCustomer;
    }
}
