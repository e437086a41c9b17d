/*
 * Binds the dlg_single_input_disallowd_cn layout: a LinearLayout root with one EditText, et_input.
 * Its shape matches DlgSingleInputBinding, but inflate loads this layout's own resource. bind
 * accepts any LinearLayout root that contains et_input.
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
 * 单个输入框对话框 - 不允许中文输入
 */
public final class DlgSingleInputDisallowdCnBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Public and final: callers read or configure the input directly, and the reference cannot be
     * reassigned after bind.
     */
    @NonNull
    public final EditText etInput;

    private DlgSingleInputDisallowdCnBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etInput) {
        this.rootView = rootView;
        this.etInput = etInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DlgSingleInputDisallowdCnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DlgSingleInputDisallowdCnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates this class's own layout. parent only supplies layout params, since attaching is
        // handled by the next step.
        View root = inflater.inflate(R.layout.dlg_single_input_disallowd_cn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DlgSingleInputDisallowdCnBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.et_input;
            EditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            return new DlgSingleInputDisallowdCnBinding((LinearLayout) rootView, etInput);
        }
        // Reachable only when et_input was not found, so the message always names that ID.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
