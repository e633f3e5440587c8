/*
 * Describes one daily task: an id, icon and name plus four int counters. All strings start empty
 * and all ints start at 0, and the getters and setters only read and write the fields.
 */
package com.garribex.live.ui.live.entity;

public class DailyTaskEntity {
    String id = "";
    String icon = "";
    String name = "";
    /**
     * num and complete_num are separate counters that this class never compares; any progress
     * check happens in the caller.
     */
    int num = 0;
    int complete_num = 0;
    int reward_count = 0;
    /**
     * An int flag defaulting to 0; the class attaches no meaning to its values.
     */
    int is_get = 0;

    public int getComplete_num() {
        return complete_num;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public int getIs_get() {
        return is_get;
    }

    public String getName() {
        return name;
    }

    public int getNum() {
        return num;
    }

    public int getReward_count() {
        return reward_count;
    }

    public void setComplete_num(int complete_num) {
        this.complete_num = complete_num;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_get(int is_get) {
        this.is_get = is_get;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setReward_count(int reward_count) {
        this.reward_count = reward_count;
    }
}
