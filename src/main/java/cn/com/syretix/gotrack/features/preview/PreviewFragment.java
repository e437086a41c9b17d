/*
 * Inflates the preview layout without attaching it, leaving that to the fragment manager; the
 * fragment holds no state or logic of its own.
 */
package cn.com.syretix.gotrack.features.preview;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.syretix.gotrack.R;

/**
 * Home page 0: the container of the live preview.
 */
public class PreviewFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_preview, container, false);
    }
}
