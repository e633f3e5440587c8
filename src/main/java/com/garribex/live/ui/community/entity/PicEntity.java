/*
 * Describes one picture by its string, sort position and id. The strings start empty and sort
 * starts at 0, and only pic has a getter.
 */
package com.garribex.live.ui.community.entity;

import java.io.Serializable;

public class PicEntity implements Serializable {
    String pic = "";
    int sort;
    String _id = "";

    public String getPic() {
        return pic;
    }


    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
