/*
 * A single shared executor thread: tasks posted from any thread run one at a time, in the order
 * they were posted.
 */
package com.lansosdk.box;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** One background thread for clean-up work that must outlive a render thread. */
public class GlTaskQueue {
    private static final GlTaskQueue INSTANCE = new GlTaskQueue();
    private final ExecutorService executor = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "GlTaskQueue");
        // As a daemon, the thread does not keep the JVM alive once all other threads have ended.
        t.setDaemon(true);
        return t;
    });

    public static GlTaskQueue getInstance() {
        return INSTANCE;
    }

    public void post(Runnable task) {
        executor.execute(task);
    }
}
