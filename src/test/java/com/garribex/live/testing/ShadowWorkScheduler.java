/*
 * Keeps each work item enqueued through the platform scheduler so a test can run it later. enqueue
 * records the job with its work and still hands them to Robolectric's scheduler. runQueued drains
 * the records in order, each in a fresh service instance on its own thread.
 */
package com.garribex.live.testing;

import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** The host's job scheduler as JobIntentService uses it: Robolectric's keeps no work, this one keeps it for Screen to run. */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
public class ShadowWorkScheduler extends ShadowJobScheduler.ShadowJobSchedulerImpl {
    /**
     * Shared by every instance and thread, so each access holds its monitor; each entry is
     * {JobInfo, JobWorkItem}.
     */
    private static final List<Object[]> queued = new ArrayList<>();

    @Implementation
    @Override
    public int enqueue(JobInfo job, JobWorkItem work) {
        synchronized (queued) {
            queued.add(new Object[]{job, work});
        }
        return super.enqueue(job, work);
    }

    /** Runs each queued work item in its service, off the main thread, as Android's scheduler does. */
    static void runQueued() {
        while (true) {
            Object[] next;
            synchronized (queued) {
                // Checked on each turn, so work enqueued while an item runs is run in the same
                // call.
                if (queued.isEmpty()) return;
                next = queued.remove(0);
            }
            try {
                Class<?> type = Class.forName(((JobInfo) next[0]).getService().getClassName());
                @SuppressWarnings("unchecked")
                JobIntentService service = Robolectric.setupService((Class<? extends JobIntentService>) type);
                // onHandleWork is protected in JobIntentService, hence reflection.
                Method work = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
                work.setAccessible(true);
                Intent intent = ((JobWorkItem) next[1]).getIntent();
                Thread thread = new Thread(() -> {
                    try {
                        work.invoke(service, intent);
                    } catch (ReflectiveOperationException e) {
                        // A failure inside the work arrives wrapped by invoke, is printed, and the
                        // next item still runs.
                        e.printStackTrace();
                    }
                });
                thread.start();
                // Waits at most 20 seconds; past that, the work keeps running while the loop moves
                // on.
                thread.join(20000);
            } catch (ReflectiveOperationException | InterruptedException e) {
                // A missing service class ends the drain, and later items stay queued.
                throw new IllegalStateException(e);
            }
        }
    }
}
