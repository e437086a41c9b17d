/*
 * Binds the dialog_normal_camcel layout to final fields: a LinearLayout root, four TextViews and
 * one plain View. bind looks up five children by id, takes lLayoutBg from the root itself, and
 * then builds the instance through the private constructor. inflate only creates the tree first
 * and calls bind. Because lLayoutBg and rootView are the same object, getRoot and lLayoutBg can be
 * used interchangeably.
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

public final class DialogNormalCamcelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnNeg;

    @NonNull
    public final TextView btnPos;

    @NonNull
    public final LinearLayout lLayoutBg;

    @NonNull
    public final TextView txtMsg;

    @NonNull
    public final TextView txtTitle;

    /**
     * Declared as View, not a subclass, so bind accepts whatever view type is found under
     * R.id.view.
     */
    @NonNull
    public final View view;

    private DialogNormalCamcelBinding(@NonNull LinearLayout rootView, @NonNull TextView btnNeg,
        @NonNull TextView btnPos, @NonNull LinearLayout lLayoutBg, @NonNull TextView txtMsg,
        @NonNull TextView txtTitle, @NonNull View view) {
        this.rootView = rootView;
        this.btnNeg = btnNeg;
        this.btnPos = btnPos;
        this.lLayoutBg = lLayoutBg;
        this.txtMsg = txtMsg;
        this.txtTitle = txtTitle;
        this.view = view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNormalCamcelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNormalCamcelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // attachToParent set to true needs a non-null parent, because the view is attached by
        // addView rather than by the inflater.
        View root = inflater.inflate(R.layout.dialog_normal_camcel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNormalCamcelBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The five lookups run in the order btn_neg, btn_pos, txt_msg, txt_title, view; the
            // first one missing is the one reported.
            id = R.id.btn_neg;
            TextView btnNeg = ViewBindings.findChildViewById(rootView, id);
            if (btnNeg == null) {
                break missingId;
            }

            id = R.id.btn_pos;
            TextView btnPos = ViewBindings.findChildViewById(rootView, id);
            if (btnPos == null) {
                break missingId;
            }

            // Taken from the root by cast rather than searched for. This step has no missing-id
            // branch and can fail only with ClassCastException.
            LinearLayout lLayoutBg = (LinearLayout) rootView;

            id = R.id.txt_msg;
            TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
            if (txtMsg == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The root appears twice in this call, as rootView and again as lLayoutBg.
            return new DialogNormalCamcelBinding((LinearLayout) rootView, btnNeg, btnPos, lLayoutBg, txtMsg, txtTitle,
                view);
        }
        // For example, if btn_neg and btn_pos exist but txt_msg does not, id holds R.id.txt_msg
        // and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
