/*
 * Describes one row of a ranking shown through a multi-type list adapter: its fields carry display
 * data, and getItemType derives the view type from position alone. Every field starts with a
 * non-null default, so getters return usable values even when the source omits them.
 */
package com.garribex.live.ui.live.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ProtectRankingEntity implements MultiItemEntity {


    public static final int ITEM_TYPE_FIRST = 0;
    public static final int ITEM_TYPE_NORMAL = 1;

    /**
     * Defaults to 1, so a row whose position is never set reports ITEM_TYPE_NORMAL.
     */
    int position = 1;
    String f_uuid = "";
    String give_count = "";
    String head = "";
    String level = "1";
    String nickname = "";
    int sex = 0;

    public String getF_uuid() {
        return f_uuid;
    }

    public String getGive_count() {
        return give_count;
    }

    public String getHead() {
        return head;
    }

    public String getLevel() {
        return level;
    }

    public String getNickname() {
        return nickname;
    }

    public int getPosition() {
        return position;
    }

    public int getSex() {
        return sex;
    }


    public void setF_uuid(String f_uuid) {
        this.f_uuid = f_uuid;
    }

    public void setGive_count(String give_count) {
        this.give_count = give_count;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    @Override
    public int getItemType() {
        // Only position 0 maps to ITEM_TYPE_FIRST; for example position 0 gives 0, while positions
        // 1, 2 or -1 all give ITEM_TYPE_NORMAL.
        if (position == 0) {
            return ITEM_TYPE_FIRST;
        }
        return ITEM_TYPE_NORMAL;
    }
}
