/*
 * Posts a TaskCompletedEvent on the default EventBus each time it is run.
 */
package com.garribex.live.widget.dialog

import com.garribex.live.task.event.TaskCompletedEvent
import org.greenrobot.eventbus.EventBus

internal object SignEventPoster : Runnable {
    override fun run() {
        EventBus.getDefault().post(TaskCompletedEvent())
    }
}
