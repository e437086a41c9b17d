/*
 * Binds the connect_wifi_list_item layout, a LinearLayout root holding an image and three text
 * views, to final fields. inflate creates the item from the resource and passes its root to bind.
 * bind resolves each child by id in a fixed order and only then calls the private constructor. The
 * root is stored twice, as rootView for getRoot and as llItem, and both refer to the same object.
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

public final class ConnectWifiListItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView img;

    @NonNull
    public final LinearLayout llItem;

    @NonNull
    public final TextView searchDevID;

    @NonNull
    public final TextView searchDevName;

    @NonNull
    public final TextView showTv;

    private ConnectWifiListItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
                                       @NonNull LinearLayout llItem, @NonNull TextView searchDevID, @NonNull TextView searchDevName,
                                       @NonNull TextView showTv) {
        this.rootView = rootView;
        this.img = img;
        this.llItem = llItem;
        this.searchDevID = searchDevID;
        this.searchDevName = searchDevName;
        this.showTv = showTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConnectWifiListItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates a detached item with no parent layout params; the caller places getRoot()
        // wherever it is needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConnectWifiListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        View root = inflater.inflate(R.layout.connect_wifi_list_item, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConnectWifiListItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups run img, searchDevID, searchDevName, then showTv; if several are absent,
            // only the first in this order is reported.
            id = R.id.img;
            ImageView img = ViewBindings.findChildViewById(rootView, id);
            if (img == null) {
                break missingId;
            }

            // llItem is taken from the root itself by cast rather than searched for. It needs no
            // lookup and cannot take the missing-id path; a root that is not a LinearLayout throws
            // ClassCastException here.
            LinearLayout llItem = (LinearLayout) rootView;

            id = R.id.searchDevID;
            TextView searchDevID = ViewBindings.findChildViewById(rootView, id);
            if (searchDevID == null) {
                break missingId;
            }

            id = R.id.searchDevName;
            TextView searchDevName = ViewBindings.findChildViewById(rootView, id);
            if (searchDevName == null) {
                break missingId;
            }

            id = R.id.showTv;
            TextView showTv = ViewBindings.findChildViewById(rootView, id);
            if (showTv == null) {
                break missingId;
            }

            return new ConnectWifiListItemBinding((LinearLayout) rootView, img, llItem, searchDevID, searchDevName,
                    showTv);
        }
        // For example, if img and searchDevID exist but searchDevName does not, id holds
        // R.id.searchDevName and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
