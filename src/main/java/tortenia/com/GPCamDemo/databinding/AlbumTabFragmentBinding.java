/*
 * Binds the album tab layout to typed fields. inflate builds the view tree from
 * R.layout.album_tab_fragment and hands its root to bind. bind finds eight required children by id
 * and passes them, with the root cast to LinearLayout, to the private constructor. Instances come
 * only from inflate or bind, so every public field is set once and is never null. A missing child
 * stops binding with an exception that names the first absent id.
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

public final class AlbumTabFragmentBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
     * LinearLayout.
     */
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

    private AlbumTabFragmentBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout RelativeTop,
                                    @NonNull StickyGridHeadersGridView assetGrid, @NonNull LinearLayout llAnim,
                                    @NonNull LinearLayout llEmpshow, @NonNull Button ok, @NonNull Button picturePhone,
                                    @NonNull Button pictureRemote, @NonNull TextView tvAlbumHint) {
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
    public static AlbumTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlbumTabFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The parent is passed so the inflater can build layout params that match its type. The
        // false keeps the inflater from adding the view itself; attaching is done below instead.
        View root = inflater.inflate(R.layout.album_tab_fragment, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlbumTabFragmentBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it names the child that was not
        // found.
        int id;
        // Each break leaves this labeled block early and skips the constructor. Only a run in
        // which all eight lookups succeed reaches the return.
        missingId: {
            id = R.id.Relative_top;
            RelativeLayout RelativeTop = ViewBindings.findChildViewById(rootView, id);
            if (RelativeTop == null) {
                break missingId;
            }

            id = R.id.asset_grid;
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

            // The cast assumes the layout's top element is a LinearLayout; any other root type
            // fails here with ClassCastException.
            return new AlbumTabFragmentBinding((LinearLayout) rootView, RelativeTop, assetGrid, llAnim, llEmpshow, ok,
                    picturePhone, pictureRemote, tvAlbumHint);
        }
        // For example, if Relative_top is found but asset_grid is not, id still holds
        // R.id.asset_grid, so the message carries that resource's full name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
