/*
 * Keeps one process-wide table from event name to listeners and fans events out to them.
 * registerAll stores a lone listener directly and switches to a LinkedList once a second,
 * different listener arrives; unregisterAll reverses this. dispatch looks up the entry under the
 * same lock, clones any list, and hands the calls to ThreadUtils2.runOnMainThread, so no listener
 * runs while the lock is held.
 */
package com.android.liveim.dispatcher;

import android.text.TextUtils;

import com.android.liveim.util.ThreadUtils2;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class EventDispatcher {
    // event name -> a single EventListener or a LinkedList of them
    private static final HashMap<String, Object> listeners = new HashMap<>();
    /**
     * Guards every change to listeners and the lookup in dispatch, since a plain HashMap has no
     * locking of its own.
     */
    private static final Object lock = new Object();

    public static void dispatch(final String event, final int arg1, final int arg2, final Object data) {
        if (listeners.size() == 0) {
            return;
        }

        if (!TextUtils.isEmpty(event)) {
            final EventListener single_l;
            final LinkedList multiple_l;
            // The snapshot fixes who is called: a listener registered after this block misses this
            // event, while one removed afterward may still receive it.
            synchronized (lock) {
                Object obj = listeners.get(event);
                if (obj != null) {
                    if (obj instanceof EventListener) {
                        single_l = (EventListener) obj;
                        multiple_l = null;
                    } else if (obj instanceof List) {
                        single_l = null;
                        // copy so the listeners can be called outside the lock
                        multiple_l = (LinkedList) ((LinkedList) obj).clone();
                    } else {
                        single_l = null;
                        multiple_l = null;
                    }
                } else {
                    single_l = null;
                    multiple_l = null;
                }
            }

            // The task is posted even when nothing matched, and then it calls nobody; listeners
            // may register or unregister from onEvent because the lock is already released here.
            ThreadUtils2.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (single_l != null) {
                        single_l.onEvent(event, arg1, arg2, data);
                    } else if (multiple_l != null) {
                        for (Object l : multiple_l) {
                            ((EventListener) l).onEvent(event, arg1, arg2, data);
                        }
                    }
                }
            });
        }
    }

    public static void register(EventListener listener, String event) {
        registerAll(listener, new String[]{event});
    }

    /**
     * For each event, an empty slot stores the listener itself, a different single listener turns
     * the slot into a list, and a list gains the listener only if it is absent. Example: A on "x"
     * gives x->A, then B gives x->[A, B], and A again changes nothing. Null or empty names are
     * skipped.
     */
    public static void registerAll(EventListener listener, String[] events) {
        if (listener == null || events == null) {
            return;
        }

        synchronized (lock) {
            for (String event : events) {
                if (!TextUtils.isEmpty(event)) {
                    Object obj = listeners.get(event);
                    if (obj == null) {
                        listeners.put(event, listener);
                    } else if (obj instanceof EventListener) {
                        if (listener != (EventListener) obj) {
                            LinkedList multiple_l = new LinkedList();
                            multiple_l.add(obj);
                            multiple_l.add(listener);
                            listeners.put(event, multiple_l);
                        }
                    } else if (obj instanceof List) {
                        LinkedList multiple_l = (LinkedList) obj;
                        if (multiple_l.indexOf(listener) < 0) {
                            multiple_l.add(listener);
                        }
                    }
                }
            }
        }
    }

    public static void unregister(EventListener listener, String event) {
        unregisterAll(listener, new String[]{event});
    }

    /**
     * A single entry is removed only if it is the same object; a list drops the first equal
     * element and stays in the map even when emptied.
     */
    public static void unregisterAll(EventListener listener, String[] events) {
        if (listener == null || events == null) {
            return;
        }

        synchronized (lock) {
            for (String event : events) {
                if (!TextUtils.isEmpty(event)) {
                    Object obj = listeners.get(event);
                    if (obj != null) {
                        if (obj instanceof EventListener) {
                            if (obj == listener) {
                                listeners.remove(event);
                            }
                        } else if (obj instanceof List) {
                            ((LinkedList) obj).remove(listener);
                        }
                    }
                }
            }
        }
    }
}
