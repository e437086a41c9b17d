/*
 * Binds the grid_header layout, a LinearLayout root holding one TextView exposed as gridHeader.
 * inflate builds the tree, and bind resolves the TextView or throws an exception naming its id.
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

public final class GridHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView gridHeader;

  private GridHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView gridHeader) {
    this.rootView = rootView;
    this.gridHeader = gridHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only. Attaching happens next, when asked, and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.grid_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.grid_header;
      // findChildViewById looks beneath rootView, so the TextView must be a descendant, not the
      // root itself.
      TextView gridHeader = ViewBindings.findChildViewById(rootView, id);
      if (gridHeader == null) {
        break missingId;
      }

      // The cast requires grid_header's root element to be a LinearLayout.
      return new GridHeaderBinding((LinearLayout) rootView, gridHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
