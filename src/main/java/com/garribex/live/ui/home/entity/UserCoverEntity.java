/*
 * Holds one cover picture entry: a pic String and the three flags isHead, isLocal and isEditPic,
 * which all start false.
 */
package com.garribex.live.ui.home.entity;

public class UserCoverEntity {
    /**
     * Starts as an empty string, so getPic returns null only after setPic(null).
     */
    String pic = "";
    boolean isHead = false;
    boolean isLocal = false;
    boolean isEditPic= false;
    public String getPic() {
        return pic;
    }

    public boolean isEditPic() {
        return isEditPic;
    }

    public boolean isHead() {
        return isHead;
    }

    public boolean isLocal() {
        return isLocal;
    }

    public void setEditPic(boolean editPic) {
        isEditPic = editPic;
    }

    public void setHead(boolean head) {
        isHead = head;
    }

    public void setLocal(boolean local) {
        isLocal = local;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
