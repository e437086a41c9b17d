/*
 * Wires RemoteBrowserFragment's views, click handlers and strings from a root view, and undoes the
 * view wiring on unbind. The constructor finds the two buttons and two text views by id and fails
 * if any is missing. It attaches debounced click listeners that call tapPhotoButton and
 * tapVideoButton. Strings are read once from the resources of the root view's context. unbind
 * clears the fragment's view fields and the listeners, and it works only once.
 */
package cn.com.syretix.gotrack.features.browser;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.syretix.gotrack.R;

public class RemoteBrowserFragment_ViewBinding implements Unbinder {
    private RemoteBrowserFragment target;

    /**
     * Kept so that unbind can remove the click listeners from the same views.
     */
    private View photoButtonView;
    private View videoButtonView;

    public RemoteBrowserFragment_ViewBinding(final RemoteBrowserFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.browser_photo_button, "field 'mPhotoButton' and method 'tapPhotoButton'");
        target.mPhotoButton = Utils.castView(view, R.id.browser_photo_button, "field 'mPhotoButton'", ImageButton.class);
        photoButtonView = view;
        // ButterKnife's debouncing listener ignores quickly repeated clicks, so a fast double tap
        // starts the check-and-open sequence only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tapPhotoButton();
            }
        });
        view = Utils.findRequiredView(source, R.id.browser_video_button, "field 'mVideoButton' and method 'tapVideoButton'");
        target.mVideoButton = Utils.castView(view, R.id.browser_video_button, "field 'mVideoButton'", ImageButton.class);
        videoButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tapVideoButton();
            }
        });
        target.mPhotoNumberTextView = Utils.findRequiredViewAsType(source, R.id.browser_photo_number, "field 'mPhotoNumberTextView'", TextView.class);
        target.mVideoNumberTextView = Utils.findRequiredViewAsType(source, R.id.browser_video_number, "field 'mVideoNumberTextView'", TextView.class);

        // The strings come from the root view's context, so they follow that context's locale and
        // configuration.
        Resources res = source.getContext().getResources();
        target.mNumberPlaceHolder = res.getString(R.string.media_browser_number_placeholder);
        target.mNumberFormat = res.getString(R.string.media_browser_number_format);

        target.strDeviceDisconnected = res.getString(R.string.device_disconnected);
        target.strDeviceIsBusy = res.getString(R.string.device_is_busy);
        target.strNoCardInserted = res.getString(R.string.no_card_inserted);
        target.strCardNotFormatted = res.getString(R.string.card_not_formatted);
    }

    @Override
    public void unbind() {
        RemoteBrowserFragment target = this.target;
        // The target is nulled right after this check, so a second unbind throws instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only view references and listeners are cleared; the string fields keep their values.
        target.mPhotoButton = null;
        target.mVideoButton = null;
        target.mPhotoNumberTextView = null;
        target.mVideoNumberTextView = null;

        photoButtonView.setOnClickListener(null);
        photoButtonView = null;
        videoButtonView.setOnClickListener(null);
        videoButtonView = null;
    }
}
