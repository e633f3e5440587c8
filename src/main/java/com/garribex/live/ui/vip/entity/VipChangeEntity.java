/*
 * Holds the VIP purchase data that VipModel unwraps: an app id, VIP time text, the payment-type
 * codes and the package list. The string fields start empty, while both lists stay null until set.
 */
package com.garribex.live.ui.vip.entity;

import java.util.List;

public class VipChangeEntity {

    String appid="";
    String vip_time="";

    public String getAppid() {
        return appid;
    }

    public List<String> getPay_type() {
        return pay_type;
    }

    public List<VipPackageEntity> getVip_change() {
        return vip_change;
    }

    public String getVip_time() {
        return vip_time;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setPay_type(List<String> pay_type) {
        this.pay_type = pay_type;
    }

    public void setVip_change(List<VipPackageEntity> vip_change) {
        this.vip_change = vip_change;
    }

    public void setVip_time(String vip_time) {
        this.vip_time = vip_time;
    }

    List<String> pay_type;
    List<VipPackageEntity> vip_change;

}
