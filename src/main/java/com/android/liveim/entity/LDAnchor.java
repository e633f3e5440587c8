/*
 * Holds one player's state in a game round and its result: identity, points, a transform prop with
 * its expiry time, whether others focus fire on them, the outcome code, and a ladder rank in
 * LDGradingScore. isSuccess turns the numeric outcome into a win flag, and isMyself matches a
 * given uid against this player.
 */
package com.android.liveim.entity;

import java.util.List;

public class LDAnchor {

    String gameUid = "";//牌局编号
    String f_uuid = "";//用户uid
    String totalInteger = "";//用户积分
    String nickname = "";//昵称
    String head = "";//头像
    int prop = 0;//0 没有变形道具 1有变形道具
    boolean lead = false;
    long proptime = 0;//道具有效时间戳
    private boolean iskill = false;//是否被人集火
    private String score = "";//奖励的积分
    private int scoretotal = 0;//总积分
    private int isuccess = 0;//输赢  0平局1成功2失败
    LDGradingScore t_grading_score;//天梯段位
    /**
     * Raw List, so elements come back as Object and need casting.
     */
    private List sortGameUserList;//1V1主播 PK对战的用户名次榜


    public LDGradingScore getT_grading_score() {
        return t_grading_score;
    }

    public String getF_uuid() {
        return f_uuid;
    }


    public String getGameUid() {
        return gameUid;
    }


    public String getHead() {
        return head;
    }


    public String getNickname() {
        return nickname;
    }


    public int getProp() {
        return prop;
    }


    public String getScore() {
        return score;
    }


    public int getScoretotal() {
        return scoretotal;
    }


    public String getTotalInteger() {
        return totalInteger;
    }


    public boolean isIskill() {
        return iskill;
    }


    public boolean isLead() {
        return lead;
    }

    /**
     * Calls equals on the argument, so passing null throws NullPointerException.
     */
    public boolean isMyself(String f_uuid) {
        return f_uuid.equals(this.f_uuid);
    }

    public void setF_uuid(String f_uuid) {
        this.f_uuid = f_uuid;
    }

    public void setGameUid(String gameUid) {
        this.gameUid = gameUid;
    }

    public void setHead(String head) {
        this.head = head;
    }


    public void setIskill(boolean iskill) {
        this.iskill = iskill;
    }


    public void setLead(boolean lead) {
        this.lead = lead;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setProp(int prop) {
        this.prop = prop;
    }


    public void setProptime(long proptime) {
        this.proptime = proptime;
    }


    public void setScore(String score) {
        this.score = score;
    }


    public void setScoretotal(int scoretotal) {
        this.scoretotal = scoretotal;
    }


    public void setTotalInteger(String totalInteger) {
        this.totalInteger = totalInteger;
    }

    public void setT_grading_score(LDGradingScore t_grading_score) {
        this.t_grading_score = t_grading_score;
    }

    public List getSortGameUserList() {
        return sortGameUserList;
    }

    public void setSortGameUserList(List sortGameUserList) {
        this.sortGameUserList = sortGameUserList;
    }

    /**
     * True for any outcome other than 0 and 2: 1 gives true, a draw (0) or a loss (2) gives false,
     * and an unlisted value such as 3 also counts as a win.
     */
    public boolean isSuccess() {
        return isuccess != 0 && isuccess != 2;
    }

    /**
     * Returns the raw outcome code despite the is prefix; use isSuccess for the boolean.
     */
    public int isIsuccess() {
        return isuccess;
    }
    public void setIsuccess(int isuccess) {
        this.isuccess = isuccess;
    }
}
