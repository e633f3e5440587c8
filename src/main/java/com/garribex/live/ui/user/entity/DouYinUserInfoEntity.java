/*
 * A user profile held as five strings with plain getters and setters; the accessor names keep the
 * fields' underscore form.
 */
package com.garribex.live.ui.user.entity;

public class DouYinUserInfoEntity {

    /**
     * Both ids are kept as received; nothing here ties one to the other.
     */
    private String open_id;
    private String union_id;
    private String nickname;
    private String avatar;
    /**
     * Gender stays text; nothing here parses or checks it.
     */
    private String gender;

    public String getOpen_id() {
        return open_id;
    }

    public void setOpen_id(String open_id) {
        this.open_id = open_id;
    }

    public String getUnion_id() {
        return union_id;
    }

    public void setUnion_id(String union_id) {
        this.union_id = union_id;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }
}
