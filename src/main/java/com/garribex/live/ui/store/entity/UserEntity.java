/*
 * Serializable pair of head and nickname strings, null until set; head is stored as text, and
 * nothing here loads or checks it.
 */
package com.garribex.live.ui.store.entity;

import java.io.Serializable;

public class UserEntity implements Serializable {
    private String head;
    private String nickname;

    public String getHead() {
        return head;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }
}
