/*
 * Bean pairing an int type, 0 by default, with a pic String, null until set.
 */
package com.garribex.live.ui.home.entity;

public class HomePlazaFindMoreItemBean {
    private int type;
    private String pic;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
