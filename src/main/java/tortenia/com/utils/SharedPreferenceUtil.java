/*
 * Reads and writes app settings in the private preferences file named by FILE_NAME; every call
 * looks the file up again through the given context.
 */
package tortenia.com.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small app settings kept in one SharedPreferences file.
 */
public class SharedPreferenceUtil {
    private static final String FILE_NAME = "app_settings";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBooleanValue(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    /** Returns "" when the key is not set. */
    public static String getStringValue(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void saveString(Context context, String key, String value) {
        // apply updates the in-memory copy at once and writes to disk in the background, returning
        // no result.
        prefs(context).edit().putString(key, value).apply();
    }
}
