/*
 * Static holder of an application Context: setContext stores it, and getContext returns it, or
 * null until it has been set.
 */
package cn.com.syretix.gotrack.application;

import android.content.Context;

/** Holds the application context for the GoTrack code; the app's Application class sets it. */
public class GoApplication {
    private static Context sContext;

    public static void setContext(Context context) {
        sContext = context;
    }

    public static Context getContext() {
        return sContext;
    }
}
