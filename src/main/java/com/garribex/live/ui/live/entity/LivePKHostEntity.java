/*
 * Serializable bean of one PK host's grading, nickname, head image and userId.
 */
package com.garribex.live.ui.live.entity;

import java.io.Serializable;

public class LivePKHostEntity implements Serializable {
    /**
     * An int that reads 0 when never set.
     */
    private int grading;
    private String nickname;
    private String head;
    private String userId;

    public int getGrading() {
        return grading;
    }

    public void setGrading(int grading) {
        this.grading = grading;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
