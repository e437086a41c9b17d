/*
 * Binds the dialog_wifi_tips layout, a LinearLayout root with three TextViews, to final fields.
 * inflate creates the tree from the resource and passes the root to bind. bind looks up tv_know,
 * tv_wifi_1 and tv_wifi_2 in that order and only then calls the private constructor. Every field
 * of a returned binding is therefore non-null.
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

public final class DialogWifiTipsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvKnow;

    @NonNull
    public final TextView tvWifi1;

    @NonNull
    public final TextView tvWifi2;

    private DialogWifiTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvKnow,
                                  @NonNull TextView tvWifi1, @NonNull TextView tvWifi2) {
        this.rootView = rootView;
        this.tvKnow = tvKnow;
        this.tvWifi1 = tvWifi1;
        this.tvWifi2 = tvWifi2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogWifiTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached root with no parent layout params; the caller adds getRoot() where it
        // is needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogWifiTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_wifi_tips, parent, false);
        // A true attachToParent with a null parent would fail here, so callers that attach must
        // pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogWifiTipsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each id is stored before its search, so when a child is absent the code after the
            // block reports that child.
            id = R.id.tv_know;
            TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
            if (tvKnow == null) {
                break missingId;
            }

            id = R.id.tv_wifi_1;
            TextView tvWifi1 = ViewBindings.findChildViewById(rootView, id);
            if (tvWifi1 == null) {
                break missingId;
            }

            id = R.id.tv_wifi_2;
            TextView tvWifi2 = ViewBindings.findChildViewById(rootView, id);
            if (tvWifi2 == null) {
                break missingId;
            }

            // Casting assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException.
            return new DialogWifiTipsBinding((LinearLayout) rootView, tvKnow, tvWifi1, tvWifi2);
        }
        // For example, if tv_know is found but tv_wifi_1 is not, id holds R.id.tv_wifi_1 and the
        // thrown message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
