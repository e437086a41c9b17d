/*
 * Wires LocalBrowserFragment's views, click handlers and string resources to the given root view,
 * and undoes the view and listener parts on unbind. Each button is looked up once, stored for
 * later listener removal and cast to ImageButton. It is then given a debouncing click listener
 * that calls the fragment's tap method. The strings come from the resources of the root view's
 * context.
 */
package cn.com.syretix.gotrack.features.browser;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.syretix.gotrack.R;

public class LocalBrowserFragment_ViewBinding implements Unbinder {

    private LocalBrowserFragment target;

    public LocalBrowserFragment_ViewBinding(LocalBrowserFragment target, View source) {
        this.target = target;

        View view;
        // Fails with the quoted description if the id is absent from the layout.
        view = Utils.findRequiredView(source, R.id.browser_photo_button, "field 'mPhotoButton' and method 'tapPhotoButton'");
        target.mPhotoButton = Utils.castView(view, R.id.browser_photo_button, "field 'mPhotoButton'", ImageButton.class);
        // Kept so unbind can remove the listener after the target fields are cleared.
        photoButtonView = view;
        // The debouncing listener drops rapid repeat clicks before they reach tapPhotoButton.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tapPhotoButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.browser_video_button, "field 'mVideoButton' and method 'tapVideoButton'");
        target.mVideoButton = Utils.castView(view, R.id.browser_video_button, "field 'mVideoButton'", ImageButton.class);
        videoButtonView = view;
        // Same wiring as the photo button, routing clicks to tapVideoButton.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tapVideoButton();
            }
        });

        target.mPhotoNumberTextView = Utils.findRequiredViewAsType(source, R.id.browser_photo_number, "field 'mPhotoNumberTextView'", TextView.class);
        target.mVideoNumberTextView = Utils.findRequiredViewAsType(source, R.id.browser_video_number, "field 'mVideoNumberTextView'", TextView.class);

        Context context = source.getContext();
        Resources resources = context.getResources();
        // Read once at bind time, so the placeholder and format strings follow the configuration
        // current then.
        target.mNumberPlaceHolder = resources.getString(R.string.media_browser_number_placeholder);
        target.mNumberFormat = resources.getString(R.string.media_browser_number_format);
    }

    private View photoButtonView;
    private View videoButtonView;

    @Override
    public void unbind() {
        LocalBrowserFragment target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPhotoButton = null;
        target.mVideoButton = null;

        target.mPhotoNumberTextView = null;
        target.mVideoNumberTextView = null;

        // Removing the listener drops its reference to the fragment, so the view no longer reaches
        // it.
        photoButtonView.setOnClickListener(null);
        photoButtonView = null;
        videoButtonView.setOnClickListener(null);
        videoButtonView = null;
    }
}
