/*
 * Holds one VIP package: its id, its price as a double, its day count and its name, all starting
 * as empty or zero. VipPackageAdapter displays the days, price and name.
 */
package com.garribex.live.ui.vip.entity;

public class VipPackageEntity {
    String id ="";
    double change_rmb=0.0;
    int days=0;
    String name="";

    public double getChange_rmb() {
        return change_rmb;
    }

    public int getDays() {
        return days;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setChange_rmb(double change_rmb) {
        this.change_rmb = change_rmb;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
