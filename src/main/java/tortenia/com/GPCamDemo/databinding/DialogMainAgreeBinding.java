/*
 * Binds the dialog_main_agree layout, a MaxHeightView root holding four TextViews, to final
 * fields. inflate creates the tree from the resource. bind resolves the four children by id and
 * hands them to the private constructor. getRoot returns the root typed as MaxHeightView, so
 * callers need no cast.
 */
package tortenia.com.GPCamDemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tortenia.com.GPCamDemo.R;
import tortenia.com.view.MaxHeightView;

public final class DialogMainAgreeBinding implements ViewBinding {
    /**
     * Typed as MaxHeightView, so the getRoot override returns that type instead of plain View.
     */
    @NonNull
    private final MaxHeightView rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnSure;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    private DialogMainAgreeBinding(@NonNull MaxHeightView rootView, @NonNull TextView btnCancel,
                                   @NonNull TextView btnSure, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSure = btnSure;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public MaxHeightView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMainAgreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMainAgreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflating against the parent but without attaching gives the root layout params for that
        // parent; the addView below then attaches it on request.
        View root = inflater.inflate(R.layout.dialog_main_agree, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMainAgreeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each lookup writes id before searching, which lets the exception below name the
            // exact child that failed.
            id = R.id.btn_cancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_sure;
            TextView btnSure = ViewBindings.findChildViewById(rootView, id);
            if (btnSure == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout's root is not a MaxHeightView.
            return new DialogMainAgreeBinding((MaxHeightView) rootView, btnCancel, btnSure, tvContent, tvTitle);
        }
        // If tv_title alone is missing, the first three lookups succeed and id ends as
        // R.id.tv_title, so the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
