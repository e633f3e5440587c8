/*
 * Runs tasks away from the main thread on a bounded shared pool, or on the main thread through a
 * Handler bound to the main Looper. The pool reference is volatile and can be replaced. When the
 * pool rejects a task, RecoveringAbortPolicy shuts the pool down, builds a fresh one through
 * initThreadPool and resubmits the task there. initThreadPool and the policy both lock
 * ThreadUtils2.class, so only one replacement is built at a time. executeInBackground reads the
 * field without a lock and rebuilds the pool only if it finds null.
 */
package com.android.liveim.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 线程工具：在后台线程池中执行任务，或将任务调度到主线程执行
 */
public class ThreadUtils2 {
    private static final String TAG = "b";

    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * The core size is clamped to the range 2 to 4 from the CPU count minus one. With 8 cores,
     * min(7, 4) = 4. With 2 cores, max(2, 1) = 2.
     */
    private static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    /**
     * With 8 cores the pool can grow to 17 threads, but it adds threads beyond the core size only
     * once the 128-slot queue is full.
     */
    private static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;

    private static volatile ThreadPoolExecutor threadPool;

    private static ExecutorService jobExecutor;

    private static Thread mainThread;
    private static Handler mainHandler;

    private static HashMap<Runnable, Runnable> pendingTasks;

    static {
        threadPool = initThreadPool();
        jobExecutor =
                Executors.newFixedThreadPool(CORE_POOL_SIZE, new NamedThreadFactory("CJobsForUI", 4));
        Looper mainLooper = Looper.getMainLooper();
        mainThread = mainLooper.getThread();
        mainHandler = new Handler(mainLooper);

        pendingTasks = new HashMap<>();
    }

    /**
     * The null check makes repeated calls return the existing pool. After the rejection policy
     * sets threadPool to null, the next call builds a new pool.
     */
    private static synchronized ThreadPoolExecutor initThreadPool() {

        if (threadPool == null) {
            threadPool =
                    new ThreadPoolExecutor(
                            CORE_POOL_SIZE,
                            MAX_POOL_SIZE,
                            30L,
                            TimeUnit.SECONDS,
                            new LinkedBlockingQueue<>(128),
                            new NamedThreadFactory("CThreadPool", 3),
                            new RecoveringAbortPolicy());
        }
        return threadPool;
    }

    public static boolean isMainThread() {
        return mainThread == Thread.currentThread();
    }

    public static StringBuilder dumpAllThreads() {
        StringBuilder rst = new StringBuilder();
        Map<Thread, StackTraceElement[]> map = Thread.getAllStackTraces();
        Iterator<Thread> it = map.keySet().iterator();
        while (it.hasNext()) {
            Thread th = it.next();
            rst.append("Thread ").append(th.getName()).append("\n");
            for (StackTraceElement e : map.get(th)) {
                rst.append("\tat ").append(e).append("\n");
            }
        }
        return rst;
    }

    /**
     * Runs only when the queue holds 128 tasks and MAX_POOL_SIZE threads are busy. It does not
     * call super, so no RejectedExecutionException reaches the caller. The rejected task itself is
     * resubmitted to the current pool.
     */
    private static class RecoveringAbortPolicy extends ThreadPoolExecutor.AbortPolicy {
        @Override
        public void rejectedExecution(Runnable r, ThreadPoolExecutor e) {
            Log.d(TAG, "rejectedExecution:" + r);
            Log.e(TAG, dumpAllThreads().toString());

            ThreadPoolExecutor pool;
            synchronized (ThreadUtils2.class) {
                // clean threadPool
                if (e == threadPool && !e.isShutdown()) {
                    e.shutdown();
                    threadPool = null;
                }

                // recovering the threadPool
                pool = initThreadPool();
            }
            pool.execute(r);
        }
    }

    /**
     * Executes a task on a background (not main) thread.
     *
     * @param task task to execute, must not be {@code null}.
     * @throws NullPointerException if no task is specified (i.e. {@code task == null}).
     */
    public static void executeInBackground(Runnable task) {
        ThreadPoolExecutor pool = threadPool;
        if (pool == null) {
            // This branch runs only in the window after the rejection policy has cleared the field
            // and before it has installed a new pool.
            pool = initThreadPool();
        }
        pool.execute(task);
    }

    public static void runOnMainThread(Runnable task) {
        // On the main thread the task runs synchronously before this method returns. From any
        // other thread it is queued on the main Looper and runs later.
        if (ThreadUtils2.isMainThread()) {
            task.run();
        } else {
            mainHandler.post(task);
        }
    }

    public static class NamedThreadFactory implements ThreadFactory {
        private AtomicInteger threadNumber = new AtomicInteger(1);
        private String namePrefix = "";
        private int priority = Thread.NORM_PRIORITY;

        public NamedThreadFactory(String namePrefix, int priority) {
            this.namePrefix = namePrefix;
            this.priority = priority;
        }

        @Override
        public Thread newThread(Runnable runnable) {
            // Thread names combine the prefix with a counter that starts at 1, for example
            // "CThreadPool #1".
            Thread thread = new Thread(runnable, namePrefix + " #" + threadNumber.getAndIncrement());
            // Daemon threads do not keep the JVM from exiting. The priorities 3 and 4 that this
            // class passes in are below Thread.NORM_PRIORITY.
            thread.setDaemon(true);
            thread.setPriority(priority);
            return thread;
        }
    }
}
