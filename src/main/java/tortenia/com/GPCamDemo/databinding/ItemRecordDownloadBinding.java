/*
 * Binds the item_record_download layout into one object whose public fields point at its views: an
 * image and five ShapeTextView labels under a ConstraintLayout root. The inflate overloads create
 * the view tree and pass it to bind. bind resolves all six children by id in a fixed order and
 * either returns the filled holder or throws at the first child it cannot find.
 */
package tortenia.com.GPCamDemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;

import tortenia.com.GPCamDemo.R;

public final class ItemRecordDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ShapeTextView tvDateSize;

  @NonNull
  public final ShapeTextView tvDownloadProgress;

  @NonNull
  public final ShapeTextView tvName;

  @NonNull
  public final ShapeTextView tvStatus;

  @NonNull
  public final ShapeTextView tvTranscodingProgress;

  private ItemRecordDownloadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPic,
      @NonNull ShapeTextView tvDateSize, @NonNull ShapeTextView tvDownloadProgress,
      @NonNull ShapeTextView tvName, @NonNull ShapeTextView tvStatus,
      @NonNull ShapeTextView tvTranscodingProgress) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvDateSize = tvDateSize;
    this.tvDownloadProgress = tvDownloadProgress;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvTranscodingProgress = tvTranscodingProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes from the XML are not turned into layout
   * parameters, and the item is not attached anywhere.
   */
  @NonNull
  public static ItemRecordDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_record_download, parent, false);
    // The flag, not the inflater, does the attach, so bind receives the inflated item rather than
    // the parent. A true flag with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordDownloadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivPic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tvDateSize;
      ShapeTextView tvDateSize = ViewBindings.findChildViewById(rootView, id);
      if (tvDateSize == null) {
        break missingId;
      }

      id = R.id.tvDownloadProgress;
      ShapeTextView tvDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadProgress == null) {
        break missingId;
      }

      id = R.id.tvName;
      ShapeTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      ShapeTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTranscodingProgress;
      ShapeTextView tvTranscodingProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvTranscodingProgress == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. A view of another type that
      // still holds all six ids fails here with ClassCastException.
      return new ItemRecordDownloadBinding((ConstraintLayout) rootView, ivPic, tvDateSize,
          tvDownloadProgress, tvName, tvStatus, tvTranscodingProgress);
    }
    // id is the last one assigned before the break, for example R.id.tvStatus when the first four
    // lookups succeeded. getResourceName turns it into the package:type/entry form used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
