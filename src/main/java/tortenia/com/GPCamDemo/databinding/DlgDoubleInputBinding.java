/*
 * Binds the dlg_double_input layout: a LinearLayout root with two EditText fields, et_new_password
 * and et_old_password. Inflating and binding follow one path, inflate then bind. bind checks the
 * new-password field before the old one, so when both are absent the error names et_new_password.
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
 * 双输入对话框
 */
public final class DlgDoubleInputBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etNewPassword;

    @NonNull
    public final EditText etOldPassword;

    /**
     * Private so that instances come only from bind, which has already checked each view for null.
     */
    private DlgDoubleInputBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etNewPassword,
            @NonNull EditText etOldPassword) {
        this.rootView = rootView;
        this.etNewPassword = etNewPassword;
        this.etOldPassword = etOldPassword;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DlgDoubleInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DlgDoubleInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while keeping attachToRoot false lets the root take layout params from
        // parent, yet inflate still returns the root itself, which bind needs.
        View root = inflater.inflate(R.layout.dlg_double_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DlgDoubleInputBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.et_new_password;
            EditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (etNewPassword == null) {
                break missingId;
            }

            id = R.id.et_old_password;
            EditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
            if (etOldPassword == null) {
                break missingId;
            }

            return new DlgDoubleInputBinding((LinearLayout) rootView, etNewPassword,
                    etOldPassword);
        }
        // Example: if only et_old_password is missing, id still holds its ID from the second
        // lookup. getResourceName turns that ID into the full resource name appended to the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
