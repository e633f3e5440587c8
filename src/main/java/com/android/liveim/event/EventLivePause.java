/*
 * Holds one pause flag, fixed when the object is built.
 */
package com.android.liveim.event;

public class EventLivePause {
    private boolean pause;

    public EventLivePause(boolean pause) {
        this.pause = pause;
    }

    public boolean isPause() {
        return pause;
    }
}
