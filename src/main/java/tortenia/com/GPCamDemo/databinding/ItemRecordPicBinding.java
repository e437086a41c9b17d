/*
 * Gives typed access to the seven child views of the item_record_pic layout, whose root is a
 * SquareLayout: one image, one selection-state image, four ShapeTextView labels and a plain View.
 * inflate builds the tree and delegates to bind, which also accepts an already inflated view. The
 * holder is created only after every child has been found, so each public field is non-null once
 * an instance exists.
 */
package tortenia.com.GPCamDemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeImageView;
import com.hjq.shape.view.ShapeTextView;

import tortenia.com.GPCamDemo.R;
import tortenia.com.geek.ui.widget.SquareLayout;

public final class ItemRecordPicBinding implements ViewBinding {
  @NonNull
  private final SquareLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ShapeImageView ivSelectStatus;

  @NonNull
  public final ShapeTextView tvDate;

  @NonNull
  public final ShapeTextView tvDownloadStatus;

  @NonNull
  public final ShapeTextView tvLocation;

  @NonNull
  public final ShapeTextView tvSize;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewBg;

  private ItemRecordPicBinding(@NonNull SquareLayout rootView, @NonNull ImageView ivPic,
      @NonNull ShapeImageView ivSelectStatus, @NonNull ShapeTextView tvDate,
      @NonNull ShapeTextView tvDownloadStatus, @NonNull ShapeTextView tvLocation,
      @NonNull ShapeTextView tvSize, @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.ivSelectStatus = ivSelectStatus;
    this.tvDate = tvDate;
    this.tvDownloadStatus = tvDownloadStatus;
    this.tvLocation = tvLocation;
    this.tvSize = tvSize;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public SquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve layout parameters. Attaching happens on the next lines,
    // which keeps the returned root equal to the inflated item.
    View root = inflater.inflate(R.layout.item_record_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordPicBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null leaves the block early and skips the constructor. A missing
    // viewBg is reported only after the six lookups before it succeed, and if tvDate and tvSize
    // were both absent the error would name tvDate.
    missingId: {
      id = R.id.ivPic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ivSelectStatus;
      ShapeImageView ivSelectStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectStatus == null) {
        break missingId;
      }

      id = R.id.tvDate;
      ShapeTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDownloadStatus;
      ShapeTextView tvDownloadStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadStatus == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      ShapeTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvSize;
      ShapeTextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      return new ItemRecordPicBinding((SquareLayout) rootView, ivPic, ivSelectStatus, tvDate,
          tvDownloadStatus, tvLocation, tvSize, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
