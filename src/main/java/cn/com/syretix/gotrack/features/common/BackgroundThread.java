/*
 * Every posted runnable goes to one shared single-thread executor, so tasks run one at a time, in
 * the order they were posted.
 */
package cn.com.syretix.gotrack.features.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs code, in order, on one worker thread. */
public class BackgroundThread {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "BackgroundThread");
        // A daemon thread, so an idle worker never keeps the process alive on its own.
        thread.setDaemon(true);
        return thread;
    });

    public static void post(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }
}
