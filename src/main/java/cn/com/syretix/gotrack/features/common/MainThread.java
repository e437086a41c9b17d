/*
 * Each call queues the runnable on the main looper, so it runs later, even when called from the
 * main thread.
 */
package cn.com.syretix.gotrack.features.common;

import android.os.Handler;
import android.os.Looper;

/** Runs code on the UI thread. */
public class MainThread {
    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
