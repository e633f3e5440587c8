/*
 * A Runnable whose run method does nothing, for places that need a task object.
 */
package com.android.liveim.util;

final class EmptyRunnable implements Runnable {

    @Override
    public void run() {
        // do nothing
    }

}
