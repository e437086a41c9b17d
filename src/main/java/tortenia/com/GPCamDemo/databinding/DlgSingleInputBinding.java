/*
 * Binds the dlg_single_input layout, whose LinearLayout root holds one EditText, et_input. bind is
 * the one place the view is checked, and both inflate overloads call it on the freshly inflated
 * root.
 */
package tortenia.com.GPCamDemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tortenia.com.GPCamDemo.R;

/**
 * 单个输入框对话框
 */
public final class DlgSingleInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etInput;

    /**
     * Takes views already checked by bind, so no null check is repeated here.
     */
    private DlgSingleInputBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput) {
        this.rootView = rootView;
        this.etInput = etInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DlgSingleInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DlgSingleInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeps attachToRoot false so the returned view is the layout root, not parent, before any
        // manual attach.
        View root = inflater.inflate(R.layout.dlg_single_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DlgSingleInputBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.et_input;
            EditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout. Any other root type throws
            // ClassCastException here rather than the missing-view error.
            return new DlgSingleInputBinding((LinearLayout) rootView, etInput);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
