/*
 * Binds the frg_tab_folder_list layout to its ConstraintLayout root and five typed children: a
 * nested ConstraintLayout, a GridView, an ImageView, a SmartRefreshLayout from the scwang refresh
 * library and a TextView. inflate builds the tree and delegates to bind, which resolves the
 * children in a fixed order and throws on the first one missing. A returned instance therefore
 * never holds a null field.
 */
package tortenia.com.GPCamDemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import tortenia.com.GPCamDemo.R;

public final class FrgTabFolderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final GridView gvFiles;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final SmartRefreshLayout srlGrid;

  @NonNull
  public final TextView tvEmpty;

  private FrgTabFolderListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmpty, @NonNull GridView gvFiles, @NonNull ImageView ivEmpty,
      @NonNull SmartRefreshLayout srlGrid, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.clEmpty = clEmpty;
    this.gvFiles = gvFiles;
    this.ivEmpty = ivEmpty;
    this.srlGrid = srlGrid;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgTabFolderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgTabFolderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The view is added to it below when
    // requested, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.frg_tab_folder_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgTabFolderListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checks run in the order cl_empty, gv_files, iv_empty, srl_grid, tv_empty. If both gv_files
      // and tv_empty are absent, id stops at R.id.gv_files and the message names that one.
      id = R.id.cl_empty;
      ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.gv_files;
      GridView gvFiles = ViewBindings.findChildViewById(rootView, id);
      if (gvFiles == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.srl_grid;
      // Because the variable is typed as SmartRefreshLayout, a view of another class under
      // srl_grid throws ClassCastException on this assignment.
      SmartRefreshLayout srlGrid = ViewBindings.findChildViewById(rootView, id);
      if (srlGrid == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a ConstraintLayout.
      return new FrgTabFolderListBinding((ConstraintLayout) rootView, clEmpty, gvFiles, ivEmpty,
          srlGrid, tvEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
