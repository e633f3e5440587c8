/*
 * Lists the download states of a gift file, each tied to an integer code from 1 to 6 that GiftInfo
 * stores.
 */
package com.android.giftbuilder.entity;

public enum FileStatus {
    INIT(1),
    PENDDING(2),
    PAUSE(3),
    RUNING(4),
    SUCCESS(5),
    FAILED(6);
    private int value;

    FileStatus(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
