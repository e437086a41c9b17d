/*
 * Binds the dlg_bottom_select layout to typed fields: a ConstraintLayout root, the RecyclerView
 * rv_options and the TextView tv_title. Both inflate overloads end in bind, which can also take a
 * view inflated elsewhere. bind either returns an instance with all fields set or throws before
 * any instance exists.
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

import tortenia.com.GPCamDemo.R;

/**
 * 底部选择弹窗
 */
public final class DlgBottomSelectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvOptions;

    @NonNull
    public final TextView tvTitle;

    private DlgBottomSelectBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView rvOptions,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.rvOptions = rvOptions;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DlgBottomSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root is neither attached nor given layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DlgBottomSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's root rather than parent.
        // Attaching is done by hand below, so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.dlg_bottom_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DlgBottomSelectBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it holding the ID of the first view not
        // found.
        missingId: {
            id = R.id.rv_options;
            RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
            if (rvOptions == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new DlgBottomSelectBinding((ConstraintLayout) rootView, rvOptions, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
