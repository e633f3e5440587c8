package com.brivirix.holder;

/**
 * Wraps one int value fixed at construction, with no accessor.
 */
public class IntHolder {
    private int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
