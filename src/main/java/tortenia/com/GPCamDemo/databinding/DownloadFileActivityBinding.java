/*
 * Binds the download_file_activity layout: a ConstraintLayout root holding a RecyclerView, a
 * TitleBar, a ShapeTextView and two TextViews. bind looks the five views up in a fixed order and
 * stops at the first one missing, so a binding exists only when all five were found. Both inflate
 * overloads feed their freshly inflated root into bind, and getRoot hands back that same root.
 */
package tortenia.com.GPCamDemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;

import tortenia.com.GPCamDemo.R;

public final class DownloadFileActivityBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final ShapeTextView tvCancelDownload;

    @NonNull
    public final TextView tvDownloadHint;

    @NonNull
    public final TextView tvDownloadNum;

    /**
     * Parameters follow the lookup order in bind, which is also the field order.
     */
    private DownloadFileActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull TitleBar titleBar,
            @NonNull ShapeTextView tvCancelDownload,
            @NonNull TextView tvDownloadHint,
            @NonNull TextView tvDownloadNum) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleBar = titleBar;
        this.tvCancelDownload = tvCancelDownload;
        this.tvDownloadHint = tvDownloadHint;
        this.tvDownloadNum = tvDownloadNum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DownloadFileActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form that inflates detached, with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DownloadFileActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates download_file_activity detached even when parent is given, so bind below always
        // receives the layout's root.
        View root = inflater.inflate(R.layout.download_file_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DownloadFileActivityBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The five lookups run top to bottom. The first one that returns null breaks out with
            // id still set to its ID.
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.titleBar;
            TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tvCancelDownload;
            // The typed assignment casts the found view, so a view of another type under this ID
            // throws ClassCastException instead of the missing-view error.
            ShapeTextView tvCancelDownload = ViewBindings.findChildViewById(rootView, id);
            if (tvCancelDownload == null) {
                break missingId;
            }

            id = R.id.tvDownloadHint;
            TextView tvDownloadHint = ViewBindings.findChildViewById(rootView, id);
            if (tvDownloadHint == null) {
                break missingId;
            }

            id = R.id.tvDownloadNum;
            TextView tvDownloadNum = ViewBindings.findChildViewById(rootView, id);
            if (tvDownloadNum == null) {
                break missingId;
            }

            // All five lookups have succeeded here; only the root cast can still fail.
            return new DownloadFileActivityBinding((ConstraintLayout) rootView, recyclerView,
                    titleBar, tvCancelDownload, tvDownloadHint, tvDownloadNum);
        }
        // Example: with recyclerView and titleBar present but tvCancelDownload absent, the third
        // lookup breaks out. The message then carries tvCancelDownload's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
