// Stand-in for FaceUnity's render engine background thread helper (shrunk name f_2).
package com.faceunity.core.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class f_2 {
    private static final f_2 INSTANCE = new f_2();
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "fu-worker");
        thread.setDaemon(true);
        return thread;
    });

    public static f_2 b() {
        return INSTANCE;
    }

    public void a(Runnable task) {
        executor.execute(task);
    }
}
