package com.android.liveim.dispatcher;

/**
 * EventDispatcher calls this from a task passed to ThreadUtils2.runOnMainThread.
 */
public interface EventListener {

    /**
     * onEvent
     * @param event : event name
     * @param arg1 : int arg
     * @param arg2 : int arg
     * @param obj : obj arg
     */
    void onEvent(String event, int arg1, int arg2, Object obj);
}
