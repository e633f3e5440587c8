/*
 * Serializable data holder for a user's level page: the current level, experience counters, the
 * user's nickname and image, an unlock count, and a list of per-level entries. Each field has a
 * plain getter and setter with no validation. userLevel is held as a long while the counters are
 * ints.
 */
package com.garribex.live.ui.mine.entity;

import java.io.Serializable;
import java.util.List;

public class UserLevelEntity implements Serializable {

    private int unlockNum;
    private long userLevel;
    private int upExp;
    private String userNickName;
    private String userImg;
    private int nextExp;
    private int nowExp;
    /**
     * Stored as the caller supplies it; getLevelList returns this same reference, so changes made
     * through it show up in the entity. It is null until setLevelList is called.
     */
    private List<LevelListBean> levelList;

    public int getUnlockNum() {
        return unlockNum;
    }

    public long getUserLevel() {
        return userLevel;
    }

    public int getUpExp() {
        return upExp;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public String getUserImg() {
        return userImg;
    }

    public int getNextExp() {
        return nextExp;
    }

    public int getNowExp() {
        return nowExp;
    }

    public List<LevelListBean> getLevelList() {
        return levelList;
    }

    public void setUnlockNum(int unlockNum) {
        this.unlockNum = unlockNum;
    }

    public void setUserLevel(long userLevel) {
        this.userLevel = userLevel;
    }

    public void setUpExp(int upExp) {
        this.upExp = upExp;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public void setNextExp(int nextExp) {
        this.nextExp = nextExp;
    }

    public void setNowExp(int nowExp) {
        this.nowExp = nowExp;
    }

    public void setLevelList(List<LevelListBean> levelList) {
        this.levelList = levelList;
    }

    /**
     * One entry in levelList: a grade label, a picture reference and a privilege text, all kept as
     * strings as received.
     */
    public static class LevelListBean {

        private String grade;
        private String pic;
        private String priInfo;

        public String getGrade() {
            return grade;
        }

        public String getPic() {
            return pic;
        }

        public String getPriInfo() {
            return priInfo;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public void setPriInfo(String priInfo) {
            this.priInfo = priInfo;
        }
    }
}
