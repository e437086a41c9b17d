/*
 * Keeps one static timestamp for the whole process and compares every call against it.
 */
package tortenia.com.geek.utils;

import android.os.SystemClock;

/** Tells whether this call comes soon after the previous one (a double click or back press). */
public final class DoubleClickHelper {

    private static final long TIME = 1500;

    private static long sLastTime;

    public static boolean isOnDoubleClick() {
        long now = SystemClock.uptimeMillis();
        boolean doubleClick = sLastTime != 0 && now - sLastTime < TIME;
        // Resetting to zero after a hit makes a third quick call start a new pair. For example,
        // calls at 5000, 6000 and 6200 ms give false, true, false.
        sLastTime = doubleClick ? 0 : now;
        return doubleClick;
    }
}
