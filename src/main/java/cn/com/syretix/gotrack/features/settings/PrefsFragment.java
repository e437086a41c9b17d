/*
 * Loads the settings list from an XML resource and takes over taps on two keys, each opening its
 * own screen; every other preference falls through to the framework, which keeps its value in the
 * default shared preferences by itself.
 */
package cn.com.syretix.gotrack.features.settings;

import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;

import cn.com.syretix.gotrack.R;
import cn.com.syretix.gotrack.features.about.AboutActivity;
import cn.com.syretix.gotrack.features.timecalibration.TimeCalibrationActivity;

/**
 * The camera settings list (pref_camera), plus the ways to time calibration and to About.
 * Values are kept in the app's default shared preferences.
 */
public class PrefsFragment extends PreferenceFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.pref_camera);
    }

    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
        String key = preference.getKey();
        // The constant string is compared with the key, not the other way round, so a preference
        // without a key (null) simply matches neither branch.
        if (getString(R.string.pref_key_time_calibration).equals(key)) {
            startActivity(new Intent(getActivity(), TimeCalibrationActivity.class));
            // Returning true marks the click as handled, so the framework does no default handling
            // for it.
            return true;
        }
        if (getString(R.string.pref_key_about).equals(key)) {
            startActivity(new Intent(getActivity(), AboutActivity.class));
            return true;
        }
        return super.onPreferenceTreeClick(preferenceScreen, preference);
    }
}
