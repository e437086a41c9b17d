/*
 * Binds the grid_item layout to its RelativeLayout root and three children: a CheckBox, an
 * ImageView and a MyImageView from the project's gridview package. Either inflate overload builds
 * the tree and hands it to bind. bind looks the children up in the order grid_cb, grid_item,
 * img_video and builds the holder only after all three are found.
 */
package tortenia.com.GPCamDemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tortenia.com.GPCamDemo.R;
import tortenia.com.gridview.MyImageView;

public final class GridItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox gridCb;

  @NonNull
  public final MyImageView gridItem;

  @NonNull
  public final ImageView imgVideo;

  /**
   * Private and called only from bind, so every field is non-null. The argument order in bind must
   * match these parameters.
   */
  private GridItemBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox gridCb,
      @NonNull MyImageView gridItem, @NonNull ImageView imgVideo) {
    this.rootView = rootView;
    this.gridCb = gridCb;
    this.gridItem = gridItem;
    this.imgVideo = imgVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout parameters without attaching it. Attachment follows
    // only when requested, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.grid_cb;
      CheckBox gridCb = ViewBindings.findChildViewById(rootView, id);
      if (gridCb == null) {
        break missingId;
      }

      id = R.id.grid_item;
      // Typed as MyImageView, so the view under grid_item must be that class or a subclass. A
      // plain ImageView there throws ClassCastException on this assignment.
      MyImageView gridItem = ViewBindings.findChildViewById(rootView, id);
      if (gridItem == null) {
        break missingId;
      }

      id = R.id.img_video;
      ImageView imgVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgVideo == null) {
        break missingId;
      }

      return new GridItemBinding((RelativeLayout) rootView, gridCb, gridItem, imgVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
