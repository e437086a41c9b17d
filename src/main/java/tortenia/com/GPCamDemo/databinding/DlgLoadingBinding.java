/*
 * Binds the dlg_loading layout: a LinearLayout root holding a ProgressBar (progress_bar) and a
 * TextView (tv_message). Callers get an instance from an inflate overload or from bind on an
 * existing view. Either way every public field is non-null, because bind throws rather than build
 * a partial binding.
 */
package tortenia.com.GPCamDemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tortenia.com.GPCamDemo.R;

/**
 * 加载对话框
 */
public final class DlgLoadingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvMessage;

    private DlgLoadingBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBar progressBar,
            @NonNull TextView tvMessage) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DlgLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment; the caller decides where
        // getRoot is placed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DlgLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dlg_loading, parent, false);
        if (attachToParent) {
            // addView places the root as the last child of parent, and this path runs only when
            // the caller asked for attachment.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DlgLoadingBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets either failed lookup jump straight to the shared error path
        // below without a flag variable.
        missingId: {
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_message;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            return new DlgLoadingBinding((LinearLayout) rootView, progressBar, tvMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
