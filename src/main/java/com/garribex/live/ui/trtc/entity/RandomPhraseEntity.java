/*
 * Holds one phrase record: its id, the words text, a channel string and an int delete flag, each
 * with a plain getter and setter and no checks.
 */
package com.garribex.live.ui.trtc.entity;

public class RandomPhraseEntity {

    /**
     * delFlag is stored as given; nothing here filters on it.
     */
    private int delFlag;
    private int id;
    private String onlineChannel;
    private String words;

    public int getDelFlag() {
        return delFlag;
    }

    public int getId() {
        return id;
    }

    public String getOnlineChannel() {
        return onlineChannel;
    }

    public String getWords() {
        return words;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOnlineChannel(String onlineChannel) {
        this.onlineChannel = onlineChannel;
    }

    public void setWords(String words) {
        this.words = words;
    }
}
