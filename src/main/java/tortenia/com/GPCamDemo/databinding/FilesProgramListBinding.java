/*
 * Binds the files_program_list layout: a LinearLayout root holding an ImageView, imageView1, and a
 * TextView, textView1. bind runs the lookups in that order and returns a binding only when both
 * are found. Otherwise it throws, naming the first missing ID.
 */
package tortenia.com.GPCamDemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tortenia.com.GPCamDemo.R;

public final class FilesProgramListBinding implements ViewBinding {
    /**
     * Kept private; callers reach the root through getRoot, which returns it typed as
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final TextView textView1;

    private FilesProgramListBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imageView1,
            @NonNull TextView textView1) {
        this.rootView = rootView;
        this.imageView1 = imageView1;
        this.textView1 = textView1;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FilesProgramListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilesProgramListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent is passed only for layout params. The root is added to it by hand when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.files_program_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilesProgramListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.imageView1;
            // A null result means no view with this ID exists under rootView. A view of another
            // type would instead fail on the typed assignment.
            ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }

            id = R.id.textView1;
            TextView textView1 = ViewBindings.findChildViewById(rootView, id);
            if (textView1 == null) {
                break missingId;
            }

            return new FilesProgramListBinding((LinearLayout) rootView, imageView1, textView1);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
