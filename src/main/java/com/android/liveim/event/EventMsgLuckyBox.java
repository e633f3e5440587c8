package com.android.liveim.event;

/**
 * Two int counters, both 0 by default; nothing here keeps luckyValue within luckyValueAll.
 */
public class EventMsgLuckyBox {

    private int luckyValue;
    private int luckyValueAll;

    public int getLuckyValue() {
        return luckyValue;
    }

    public int getLuckyValueAll() {
        return luckyValueAll;
    }

    public void setLuckyValue(int luckyValue) {
        this.luckyValue = luckyValue;
    }

    public void setLuckyValueAll(int luckyValueAll) {
        this.luckyValueAll = luckyValueAll;
    }
}
