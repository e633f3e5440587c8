/*
 * Holds five String values for one element of SquareEntity's top list, each with its own getter
 * and setter.
 */
package com.garribex.live.ui.home.entity;

public class TopInfo {
    private String character_autograph;
    private String f_uuid;
    private String head;
    private String nickname;
    /**
     * virtual_count is kept as a String, so sorting by it or doing arithmetic on it needs parsing
     * first; like the other fields it is null until set.
     */
    private String virtual_count;

    public String getCharacter_autograph() {
        return character_autograph;
    }

    public String getF_uuid() {
        return f_uuid;
    }

    public String getHead() {
        return head;
    }

    public String getNickname() {
        return nickname;
    }

    public String getVirtual_count() {
        return virtual_count;
    }

    public void setCharacter_autograph(String character_autograph) {
        this.character_autograph = character_autograph;
    }

    public void setF_uuid(String f_uuid) {
        this.f_uuid = f_uuid;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setVirtual_count(String virtual_count) {
        this.virtual_count = virtual_count;
    }
}
