/*
 * Holds two strings given to the constructor and reads them back through getters.
 */
package com.garribex.live.ui.secret.pair;

public class StringPair {


    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public String getSecond() {
        return second;
    }

    String first = "";
    String second = "";

    public String getFirst() {
        return first;
    }

}
