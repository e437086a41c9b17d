/*
 * Binds the dialog_over layout, a LinearLayout root holding another LinearLayout, four TextViews
 * and a plain View, to final fields. inflate creates the tree from the resource and calls bind.
 * bind takes clView from the root itself and looks up the other six children by id in a fixed
 * order. It then passes all of them to the private constructor. clView and rootView end up as the
 * same object.
 */
package tortenia.com.GPCamDemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tortenia.com.GPCamDemo.R;

public final class DialogOverBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout clView;

    @NonNull
    public final LinearLayout linearLayout4;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvExit;

    /**
     * Typed as View, so any view type under R.id.tvLine is accepted despite the text-view-style
     * name.
     */
    @NonNull
    public final View tvLine;

    @NonNull
    public final TextView tvMsg;

    @NonNull
    public final TextView tvTips;

    private DialogOverBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clView,
                              @NonNull LinearLayout linearLayout4, @NonNull TextView tvCancel, @NonNull TextView tvExit,
                              @NonNull View tvLine, @NonNull TextView tvMsg, @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.clView = clView;
        this.linearLayout4 = linearLayout4;
        this.tvCancel = tvCancel;
        this.tvExit = tvExit;
        this.tvLine = tvLine;
        this.tvMsg = tvMsg;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOverBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached tree with no parent layout params; the caller must add getRoot()
        // somewhere itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_over, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOverBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Assigned before id is first set. This compiles and runs because no break can occur
            // until a lookup has stored an id, and the cast itself fails only with
            // ClassCastException.
            LinearLayout clView = (LinearLayout) rootView;

            // From here each lookup records its id first, so a later break always reports the
            // child that was not found.
            id = R.id.linearLayout4;
            LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout4 == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvExit;
            TextView tvExit = ViewBindings.findChildViewById(rootView, id);
            if (tvExit == null) {
                break missingId;
            }

            id = R.id.tvLine;
            View tvLine = ViewBindings.findChildViewById(rootView, id);
            if (tvLine == null) {
                break missingId;
            }

            id = R.id.tv_msg;
            TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            id = R.id.tvTips;
            TextView tvTips = ViewBindings.findChildViewById(rootView, id);
            if (tvTips == null) {
                break missingId;
            }

            // The root is passed twice, as rootView and as clView.
            return new DialogOverBinding((LinearLayout) rootView, clView, linearLayout4, tvCancel, tvExit, tvLine,
                    tvMsg, tvTips);
        }
        // For example, if tvCancel is present but tvExit is missing, id holds R.id.tvExit and the
        // message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
