/*
 * Binds the fragment_album layout to typed fields: a LinearLayout root with a RelativeLayout, a
 * StickyGridHeadersGridView, two LinearLayouts, three Buttons and a TextView. bind checks the
 * eight views one by one in declaration order and gives up at the first missing one. Callers
 * therefore get either every field non-null or an exception naming one ID. Both inflate overloads
 * route through bind, and getRoot returns the same root that bind was given.
 */
package tortenia.com.GPCamDemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tortenia.com.GPCamDemo.R;
import tortenia.com.stickygridheadersshix.StickyGridHeadersGridView;

public final class FragmentAlbumBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout RelativeTop;

    @NonNull
    public final StickyGridHeadersGridView assetGrid;

    @NonNull
    public final LinearLayout llAnim;

    @NonNull
    public final LinearLayout llEmpshow;

    @NonNull
    public final Button ok;

    @NonNull
    public final Button picturePhone;

    @NonNull
    public final Button pictureRemote;

    @NonNull
    public final TextView tvAlbumHint;

    /**
     * Takes the root plus the eight views, in the same order bind looks them up.
     */
    private FragmentAlbumBinding(@NonNull LinearLayout rootView,
            @NonNull RelativeLayout RelativeTop,
            @NonNull StickyGridHeadersGridView assetGrid,
            @NonNull LinearLayout llAnim,
            @NonNull LinearLayout llEmpshow,
            @NonNull Button ok,
            @NonNull Button picturePhone,
            @NonNull Button pictureRemote,
            @NonNull TextView tvAlbumHint) {
        this.rootView = rootView;
        this.RelativeTop = RelativeTop;
        this.assetGrid = assetGrid;
        this.llAnim = llAnim;
        this.llEmpshow = llEmpshow;
        this.ok = ok;
        this.picturePhone = picturePhone;
        this.pictureRemote = pictureRemote;
        this.tvAlbumHint = tvAlbumHint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the root detached and without layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAlbumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false whatever the caller asks, so inflate returns the LinearLayout
        // root. The addView below then attaches it when requested, which requires parent to be
        // non-null.
        View root = inflater.inflate(R.layout.fragment_album, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAlbumBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Lookups start with Relative_top and end with tvAlbumHint. Each one assigns id first,
            // so the error path can report whichever lookup failed.
            id = R.id.Relative_top;
            RelativeLayout RelativeTop = ViewBindings.findChildViewById(rootView, id);
            if (RelativeTop == null) {
                break missingId;
            }

            id = R.id.asset_grid;
            // Typed as StickyGridHeadersGridView, so a view of another class under asset_grid
            // throws ClassCastException on this assignment instead of breaking out.
            StickyGridHeadersGridView assetGrid = ViewBindings.findChildViewById(rootView, id);
            if (assetGrid == null) {
                break missingId;
            }

            id = R.id.ll_anim;
            LinearLayout llAnim = ViewBindings.findChildViewById(rootView, id);
            if (llAnim == null) {
                break missingId;
            }

            id = R.id.ll_empshow;
            LinearLayout llEmpshow = ViewBindings.findChildViewById(rootView, id);
            if (llEmpshow == null) {
                break missingId;
            }

            id = R.id.ok;
            Button ok = ViewBindings.findChildViewById(rootView, id);
            if (ok == null) {
                break missingId;
            }

            id = R.id.picture_phone;
            Button picturePhone = ViewBindings.findChildViewById(rootView, id);
            if (picturePhone == null) {
                break missingId;
            }

            id = R.id.picture_remote;
            Button pictureRemote = ViewBindings.findChildViewById(rootView, id);
            if (pictureRemote == null) {
                break missingId;
            }

            id = R.id.tvAlbumHint;
            TextView tvAlbumHint = ViewBindings.findChildViewById(rootView, id);
            if (tvAlbumHint == null) {
                break missingId;
            }

            // Reached only after all eight lookups found a view; the cast to LinearLayout is the
            // last thing that can fail.
            return new FragmentAlbumBinding((LinearLayout) rootView, RelativeTop, assetGrid, llAnim,
                    llEmpshow, ok, picturePhone, pictureRemote, tvAlbumHint);
        }
        // Example: if the first three views exist but ll_empshow does not, the fourth lookup
        // breaks out with id set to ll_empshow's ID. The exception message then ends with that
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
