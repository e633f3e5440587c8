/*
 * Holds one anchor's side of a PK match: room, display fields, outcome code, winning streak, three
 * point totals, whether they lead, and the ranking of users in the match room as EventPKRanking
 * entries. String fields start empty and numbers start at 0; the ranking list stays null until
 * set.
 */
package com.android.liveim.entity;

import com.android.liveim.event.EventPKRanking;

import java.util.List;

public class PKAnchor {
    private String roomNo = "";//房间号
    private String nickname = "";//昵称
    private String head = "";//头像
    /**
     * Raw code with no boolean helper here, unlike LDAnchor.isSuccess; 1 means a win.
     */
    private int isuccess = 0;//输赢 0平局 1成功 2失败
    private int winningStreak = 0;//连胜次数
    private int totalInteger = 0;//总积分
    private int score = 0;//PK获取积分
    private int scoretotal = 0;//本场获得积分
    private boolean lead = false;//是否领先
    private List<EventPKRanking> getAllSortUserList;//PKqu 对战房间的用户名次榜

    /**
     * The doubled "get" comes from the field name getAllSortUserList; the stored list itself is
     * returned, so changes made through it reach this object.
     */
    public List<EventPKRanking> getGetAllSortUserList() {
        return getAllSortUserList;
    }

    public void setGetAllSortUserList(List<EventPKRanking> getAllSortUserList) {
        this.getAllSortUserList = getAllSortUserList;
    }

    public String getHead() {
        return head;
    }

    public int getIsuccess() {
        return isuccess;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public int getScore() {
        return score;
    }

    public int getScoretotal() {
        return scoretotal;
    }

    public int getTotalInteger() {
        return totalInteger;
    }

    public int getWinningStreak() {
        return winningStreak;
    }

    public boolean isLead() {
        return lead;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setIsuccess(int isuccess) {
        this.isuccess = isuccess;
    }

    public void setLead(boolean lead) {
        this.lead = lead;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setScoretotal(int scoretotal) {
        this.scoretotal = scoretotal;
    }

    public void setTotalInteger(int totalInteger) {
        this.totalInteger = totalInteger;
    }

    public void setWinningStreak(int winningStreak) {
        this.winningStreak = winningStreak;
    }
}
