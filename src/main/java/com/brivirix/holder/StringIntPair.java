package com.brivirix.holder;

/**
 * Pairs a string key with an integer count, both set by the constructor.
 */
public class StringIntPair {

    String key = "";
    int count = 0;

    public StringIntPair(String value, int count) {
        this.key = value;
        this.count = count;
    }
}
