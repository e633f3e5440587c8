/*
 * Holds two strings read through getters. The constructor stores title as first and text as
 * second, replacing the empty defaults.
 */
package com.garribex.live.community.model;

public class StringPair {
    String first = "";
    String second = "";

    public StringPair(String title, String text) {
        this.first = title;
        this.second = text;
    }

    public String getSecond() {
        return second;
    }

    public String getFirst() {
        return first;
    }
}
