/*
 * Holds the profile-card data for a user in the live room, with fields starting as empty strings
 * or zero so the getters never return null unless a setter was given null. Getters for age, area,
 * birthday, constellation and level replace an empty or catch-all value with fixed display text.
 * The remaining getters and all setters pass values through unchanged.
 */
package com.garribex.live.ui.live.entity;

import android.text.TextUtils;

/**
 * 资料卡公共实体类
 */

public class BaseCardInfoEntity {
    /**
     * Empty by default, like the other string fields, so callers can compare or display values
     * without a null check until a setter stores null.
     */
    String f_uuid = "";
    String nickname = "";
    String head = "";
    String level = "";//主播的逗币等级
    String character_autograph = "";
    int sex = 0;
    String birthday = "";//生日
    String area = "";//地区
    String constellation = "";//星座
    String age = "";//年龄
    String follower_count = "";//粉丝数
    String is_attention = "";//0没关注  1 关注了
    /**
     * Starts as "0" rather than empty, so a card with no count set still shows a number.
     */
    String attention_count = "0";//关注的个数
    /**
     * Kept as the raw string; no getter in this class turns it into a number.
     */
    String guard_type = "";//是否是守护，0:无守护，1：一级守护，2：二级守护，3：三级守护
    int is_anchor = 0;//是否是主播 0 不是主播

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so a null age also takes the placeholder
     * branch; the literal "未知" (unknown) is mapped to "保密" (confidential) too, while any other
     * value passes through unchanged.
     */
    public String getAge() {
        if (TextUtils.isEmpty(age) || age.equals("未知")) {
            return "保密";
        }
        return age;
    }

    /**
     * An empty area, or one equal to "中国" (the country as a whole), is shown as "隐身" (hidden), so
     * only a more specific region is displayed as given.
     */
    public String getArea() {
        if (TextUtils.isEmpty(area) || area.equals("中国")) {
            return "隐身";
        }
        return area;
    }

    public String getAttention_count() {
        return attention_count;
    }

    /**
     * Returns "未知" (unknown) for a null or empty birthday, otherwise the stored text as is.
     */
    public String getBirthday() {
        if (TextUtils.isEmpty(birthday)) {
            return "未知";
        }
        return birthday;
    }

    public String getCharacter_autograph() {
        return character_autograph;
    }

    /**
     * Same fallback rule as getBirthday: null or empty becomes "未知", anything else is returned
     * unchanged.
     */
    public String getConstellation() {
        if (TextUtils.isEmpty(constellation)) {
            return "未知";
        }
        return constellation;
    }

    public String getF_uuid() {
        return f_uuid;
    }

    public String getFollower_count() {
        return follower_count;
    }

    public String getGuard_type() {
        return guard_type;
    }


    public String getHead() {
        return head;
    }

    public int getIs_anchor() {
        return is_anchor;
    }

    public String getIs_attention() {
        return is_attention;
    }

    /**
     * Defaults a null or empty level to "1", so the display never shows a blank level; a stored
     * "0" is not empty and is returned as "0".
     */
    public String getLevel() {
        if (TextUtils.isEmpty(level)) {
            return "1";
        }
        return level;
    }

    public String getNickname() {
        return nickname;
    }

    /**
     * Plain int with default 0; this class gives no meaning to the values.
     */
    public int getSex() {
        return sex;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setAttention_count(String attention_count) {
        this.attention_count = attention_count;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCharacter_autograph(String character_autograph) {
        this.character_autograph = character_autograph;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public void setF_uuid(String f_uuid) {
        this.f_uuid = f_uuid;
    }

    public void setFollower_count(String follower_count) {
        this.follower_count = follower_count;
    }

    public void setGuard_type(String guard_type) {
        this.guard_type = guard_type;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setIs_anchor(int is_anchor) {
        this.is_anchor = is_anchor;
    }

    public void setIs_attention(String is_attention) {
        this.is_attention = is_attention;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
