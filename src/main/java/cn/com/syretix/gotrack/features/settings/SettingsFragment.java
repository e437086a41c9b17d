/*
 * Inflates a layout holding a container and puts a new PrefsFragment into it through the child
 * fragment manager, so the list follows this page's lifecycle.
 */
package cn.com.syretix.gotrack.features.settings;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.syretix.gotrack.R;

/**
 * Home page 2: hosts the camera settings list (PrefsFragment).
 */
public class SettingsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // replace, not add: when the view is created again the new list takes the place of the old
        // one instead of stacking on top of it.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.settings_fragment_container, new PrefsFragment())
                .commit();
    }
}
