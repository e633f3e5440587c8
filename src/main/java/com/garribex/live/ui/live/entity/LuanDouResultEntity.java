/*
 * Holds a scoring result with a grading level, grading scores, a success code, a score, a virtual
 * total and a list of top entries, all set and read through plain accessors. The fields are
 * package-private with no initial values, so any int never set reads as 0 and tops reads as null.
 */
package com.garribex.live.ui.live.entity;

import java.util.List;

public class LuanDouResultEntity {

    int grading;
    int gradingScore;
    /**
     * Kept as a raw int code; the sample below shows 1, and no constant here names its values.
     */
    int isuccess;
    int nextGradingScore;
    int score;
    int total_virtual;
    List<TopItem> tops;

    public int getGrading() {
        return grading;
    }

    public int getGradingScore() {
        return gradingScore;
    }

    public int getIsuccess() {
        return isuccess;
    }

    public int getNextGradingScore() {
        return nextGradingScore;
    }

    public int getScore() {
        return score;
    }

    public List<TopItem> getTops() {
        return tops;
    }

    public int getTotal_virtual() {
        return total_virtual;
    }

    public void setGrading(int grading) {
        this.grading = grading;
    }

    public void setGradingScore(int gradingScore) {
        this.gradingScore = gradingScore;
    }

    public void setIsuccess(int isuccess) {
        this.isuccess = isuccess;
    }

    public void setNextGradingScore(int nextGradingScore) {
        this.nextGradingScore = nextGradingScore;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setTops(List<TopItem> tops) {
        this.tops = tops;
    }

    public void setTotal_virtual(int total_virtual) {
        this.total_virtual = total_virtual;
    }


    /**
     * One top entry; unlike the outer class, its total_virtual is held as text, so it must be
     * parsed before any arithmetic. It is declared as an inner, non-static class, so each instance
     * is tied to an enclosing LuanDouResultEntity.
     */
    public class TopItem {
        String head;
        String nickname;
        String roomNo;
        String total_virtual;

        public String getHead() {
            return head;
        }

        public String getNickname() {
            return nickname;
        }

        public String getRoomNo() {
            return roomNo;
        }

        public String getTotal_virtual() {
            return total_virtual;
        }

        public void setHead(String head) {
            this.head = head;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setRoomNo(String roomNo) {
            this.roomNo = roomNo;
        }

        public void setTotal_virtual(String total_virtual) {
            this.total_virtual = total_virtual;
        }
    }

    /**
     * grading : 0
     * gradingScore : 5000
     * isuccess : 1
     * nextGradingScore : 10001
     * score : 52
     * total_virtual : 473
     */


}
