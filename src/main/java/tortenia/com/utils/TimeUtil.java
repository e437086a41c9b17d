/*
 * Formats a count of seconds as clock text.
 */
package tortenia.com.utils;

import java.util.Locale;

/**
 * Time text helpers.
 */
public class TimeUtil {

    /** Seconds as "HH:mm:ss", e.g. 3725 gives "01:02:05". */
    public static String getTimeDesc(int seconds) {
        // Hours do not wrap at 24: 90000 seconds gives "25:00:00".
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
