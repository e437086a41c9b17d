/*
 * Binds the activity_files layout, rooted at a LinearLayout, to ten typed child views: a GridView,
 * four ImageViews, two LinearLayouts and three TextViews. Inflation through either overload ends
 * in bind. bind resolves the IDs one by one in the fixed order below and throws at the first
 * missing one, so a returned instance never holds a null reference. getRoot hands back the same
 * view that was passed to bind.
 */
package tortenia.com.GPCamDemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tortenia.com.GPCamDemo.R;

public final class ActivityFilesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only GridView among these bindings. Its lookup in bind throws ClassCastException if the
   * view under gridView1 is of another type.
   */
  @NonNull
  public final GridView gridView1;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBleRefresh;

  @NonNull
  public final ImageView ivFilePhoto;

  @NonNull
  public final ImageView ivFileVideo;

  @NonNull
  public final LinearLayout llVideoImage;

  @NonNull
  public final LinearLayout llViewDetail;

  @NonNull
  public final TextView tvFilePhotoSize;

  @NonNull
  public final TextView tvFileVideoSize;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, with bind as its only caller. It only stores the views it receives, in the order bind
   * passes them.
   */
  private ActivityFilesBinding(@NonNull LinearLayout rootView, @NonNull GridView gridView1,
      @NonNull ImageView ivBack, @NonNull ImageView ivBleRefresh, @NonNull ImageView ivFilePhoto,
      @NonNull ImageView ivFileVideo, @NonNull LinearLayout llVideoImage,
      @NonNull LinearLayout llViewDetail, @NonNull TextView tvFilePhotoSize,
      @NonNull TextView tvFileVideoSize, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.gridView1 = gridView1;
    this.ivBack = ivBack;
    this.ivBleRefresh = ivBleRefresh;
    this.ivFilePhoto = ivFilePhoto;
    this.ivFileVideo = ivFileVideo;
    this.llVideoImage = llVideoImage;
    this.llViewDetail = llViewDetail;
    this.tvFilePhotoSize = tvFilePhotoSize;
    this.tvFileVideoSize = tvFileVideoSize;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same object that was passed to bind, cast to LinearLayout there.
    return rootView;
  }

  @NonNull
  public static ActivityFilesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the inflated root. Attaching, if asked for,
    // is done next.
    View root = inflater.inflate(R.layout.activity_files, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilesBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      // Checks run in this order. If both gridView1 and tv_title are missing, the message names
      // only gridView1.
      id = R.id.gridView1;
      GridView gridView1 = ViewBindings.findChildViewById(rootView, id);
      if (gridView1 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_ble_refresh;
      ImageView ivBleRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivBleRefresh == null) {
        break missingId;
      }

      id = R.id.iv_file_photo;
      ImageView ivFilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivFilePhoto == null) {
        break missingId;
      }

      id = R.id.iv_file_video;
      ImageView ivFileVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivFileVideo == null) {
        break missingId;
      }

      id = R.id.ll_video_image;
      LinearLayout llVideoImage = ViewBindings.findChildViewById(rootView, id);
      if (llVideoImage == null) {
        break missingId;
      }

      id = R.id.ll_view_detail;
      LinearLayout llViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (llViewDetail == null) {
        break missingId;
      }

      id = R.id.tv_file_photo_size;
      TextView tvFilePhotoSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFilePhotoSize == null) {
        break missingId;
      }

      id = R.id.tv_file_video_size;
      TextView tvFileVideoSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFileVideoSize == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. A root that is not a LinearLayout makes this
      // cast throw ClassCastException.
      return new ActivityFilesBinding((LinearLayout) rootView, gridView1, ivBack, ivBleRefresh,
          ivFilePhoto, ivFileVideo, llVideoImage, llViewDetail, tvFilePhotoSize, tvFileVideoSize,
          tvTitle);
    }
    // The exception is a NullPointerException whose message ends with the resource name, for
    // example package:id/tv_title when only tv_title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
