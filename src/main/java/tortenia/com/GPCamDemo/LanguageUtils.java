/*
 * Reads the device-wide configuration through Resources.getSystem(), so a locale the app sets for
 * itself never changes the answer.
 */
package tortenia.com.GPCamDemo;

import android.content.res.Resources;

import androidx.core.os.ConfigurationCompat;

import java.util.Locale;

/** Language helpers. */
public class LanguageUtils {

    /** The system's first language (not the app's own locale). */
    public static Locale getSystemLanguage() {
        return ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0);
    }
}
