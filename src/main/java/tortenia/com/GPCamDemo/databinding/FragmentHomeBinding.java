/*
 * Binds the fragment_home layout, whose LinearLayout root holds a CameraAnimatorView, two
 * ImageViews, four LinearLayouts found by ID, a RelativeLayout, a MyTextView and two TextViews.
 * bind looks up eleven child IDs in order and throws at the first missing one. topView needs no
 * lookup because it is the root itself. Both inflate overloads finish in bind, and getRoot returns
 * the same LinearLayout that bind received.
 */
package tortenia.com.GPCamDemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tortenia.com.GPCamDemo.R;
import tortenia.com.view.CameraAnimatorView;
import tortenia.com.view.MyTextView;

public final class FragmentHomeBinding implements ViewBinding {
    /**
     * getRoot returns this field. topView holds the same reference, so changes made through either
     * one reach a single view.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CameraAnimatorView cameraView;

    @NonNull
    public final ImageView cameraView1;

    @NonNull
    public final LinearLayout imbtnView;

    @NonNull
    public final ImageView ivConnectWifi;

    @NonNull
    public final LinearLayout llBottomItem;

    @NonNull
    public final LinearLayout llHomestart;

    @NonNull
    public final LinearLayout llHomevideo;

    @NonNull
    public final RelativeLayout topRelativeLayout;

    /**
     * Unlike the other public fields, this one is not found by ID; bind fills it with the root
     * cast to LinearLayout.
     */
    @NonNull
    public final LinearLayout topView;

    @NonNull
    public final MyTextView toptitle;

    @NonNull
    public final TextView tvConnect1;

    @NonNull
    public final TextView tvConnect2;

    /**
     * Thirteen parameters: the root first, then the twelve public views in field order, topView
     * included.
     */
    private FragmentHomeBinding(@NonNull LinearLayout rootView,
            @NonNull CameraAnimatorView cameraView,
            @NonNull ImageView cameraView1,
            @NonNull LinearLayout imbtnView,
            @NonNull ImageView ivConnectWifi,
            @NonNull LinearLayout llBottomItem,
            @NonNull LinearLayout llHomestart,
            @NonNull LinearLayout llHomevideo,
            @NonNull RelativeLayout topRelativeLayout,
            @NonNull LinearLayout topView,
            @NonNull MyTextView toptitle,
            @NonNull TextView tvConnect1,
            @NonNull TextView tvConnect2) {
        this.rootView = rootView;
        this.cameraView = cameraView;
        this.cameraView1 = cameraView1;
        this.imbtnView = imbtnView;
        this.ivConnectWifi = ivConnectWifi;
        this.llBottomItem = llBottomItem;
        this.llHomestart = llHomestart;
        this.llHomevideo = llHomevideo;
        this.topRelativeLayout = topRelativeLayout;
        this.topView = topView;
        this.toptitle = toptitle;
        this.tvConnect1 = tvConnect1;
        this.tvConnect2 = tvConnect2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent; the caller is responsible for placing getRoot.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always detached at inflate time, so bind receives the LinearLayout root rather than
        // parent. Attaching happens next and needs parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id is reassigned before each of the eleven lookups, so a break leaves it on the ID
            // that returned null.
            id = R.id.cameraView;
            // Typed assignment from the generic lookup: a view under cameraView that is not a
            // CameraAnimatorView throws ClassCastException here.
            CameraAnimatorView cameraView = ViewBindings.findChildViewById(rootView, id);
            if (cameraView == null) {
                break missingId;
            }

            id = R.id.cameraView1;
            ImageView cameraView1 = ViewBindings.findChildViewById(rootView, id);
            if (cameraView1 == null) {
                break missingId;
            }

            id = R.id.imbtn_view;
            LinearLayout imbtnView = ViewBindings.findChildViewById(rootView, id);
            if (imbtnView == null) {
                break missingId;
            }

            id = R.id.iv_connect_wifi;
            ImageView ivConnectWifi = ViewBindings.findChildViewById(rootView, id);
            if (ivConnectWifi == null) {
                break missingId;
            }

            id = R.id.ll_bottom_item;
            LinearLayout llBottomItem = ViewBindings.findChildViewById(rootView, id);
            if (llBottomItem == null) {
                break missingId;
            }

            id = R.id.ll_homestart;
            LinearLayout llHomestart = ViewBindings.findChildViewById(rootView, id);
            if (llHomestart == null) {
                break missingId;
            }

            id = R.id.ll_homevideo;
            LinearLayout llHomevideo = ViewBindings.findChildViewById(rootView, id);
            if (llHomevideo == null) {
                break missingId;
            }

            id = R.id.top_relativeLayout;
            RelativeLayout topRelativeLayout = ViewBindings.findChildViewById(rootView, id);
            if (topRelativeLayout == null) {
                break missingId;
            }

            // The root view itself is exposed as topView
            LinearLayout topView = (LinearLayout) rootView;

            // The topView cast just above runs before this lookup. A root that is not a
            // LinearLayout therefore throws ClassCastException before toptitle is checked.
            id = R.id.toptitle;
            MyTextView toptitle = ViewBindings.findChildViewById(rootView, id);
            if (toptitle == null) {
                break missingId;
            }

            id = R.id.tv_connect1;
            TextView tvConnect1 = ViewBindings.findChildViewById(rootView, id);
            if (tvConnect1 == null) {
                break missingId;
            }

            id = R.id.tv_connect2;
            TextView tvConnect2 = ViewBindings.findChildViewById(rootView, id);
            if (tvConnect2 == null) {
                break missingId;
            }

            // Every lookup succeeded. rootView is cast again for the root field, giving the same
            // reference already stored in topView.
            return new FragmentHomeBinding((LinearLayout) rootView, cameraView, cameraView1,
                    imbtnView, ivConnectWifi, llBottomItem, llHomestart, llHomevideo,
                    topRelativeLayout, topView, toptitle, tvConnect1, tvConnect2);
        }
        // Example: if every view up to ll_homevideo exists but top_relativeLayout is missing, the
        // eighth lookup breaks out with id set to that ID. The message then names
        // top_relativeLayout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
