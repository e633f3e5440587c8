/*
 * Holds an int time, a string count and a string nickname, with accessors and a toString that
 * prints all three.
 */
package com.android.liveim.event;

/**
 * 龙抬头状态
 */
public class EventDragonState {
    private int time;       // 结束时间
    private String count;   // 下注钻石
    private String nickname;// 谁赢了

    @Override
    public String toString() {
        // With nothing set this gives EventDragonState{time=0, count='null', nickname='null'},
        // since string concatenation renders a null reference as the text null.
        return "EventDragonState{" +
                "time=" + time +
                ", count='" + count + '\'' +
                ", nickname='" + nickname + '\'' +
                '}';
    }

    public String getCount() {
        return count;
    }

    public String getNickname() {
        return nickname;
    }

    public int getTime() {
        return time;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setTime(int time) {
        this.time = time;
    }
}
