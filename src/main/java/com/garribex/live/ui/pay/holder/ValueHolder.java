/*
 * Wraps one int that is set in the constructor and only read afterwards.
 */
package com.garribex.live.ui.pay.holder;

public class ValueHolder {
    private int value = 0;

    public ValueHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
