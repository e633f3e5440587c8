/*
 * Carries an isgame flag as a string, which starts empty rather than null.
 */
package com.android.liveim.event;

public class EventGameReplace {
    String isgame = "";

    public String getIsgame() {
        return isgame;
    }

    public void setIsgame(String isgame) {
        this.isgame = isgame;
    }
}
