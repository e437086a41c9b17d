/*
 * Binds activity_jianrong_play_back to nine typed view references: the video frame and its
 * overlays, an ImageView photoView, the thumbnail list, a time label and the delete, download and
 * full-screen controls. inflate creates the layout detached and defers to bind. bind searches the
 * ids in declaration order and returns a binding only if every one is present. Otherwise it names
 * the first id not found in a NullPointerException.
 */
package tortenia.com.GPCamDemo.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tortenia.com.GPCamDemo.R;

/**
 * Holds the views of activity_jianrong_play_back. surfaceView and ivPlayStatus sit in the flVideo
 * FrameLayout; the layout's TitleBar has no id and is found by AppActivity.
 */
public final class ActivityJianrongPlayBackBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final ImageView ivPlayStatus;

  @NonNull
  public final ImageView ivSwitchFull;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llDownload;

  /**
   * Declared only as ImageView, so any ImageView subclass in the layout binds here.
   */
  @NonNull
  public final ImageView photoView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Named surfaceView but bound as a TextureView; the layout must declare a TextureView or
   * subclass under this id, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextureView surfaceView;

  @NonNull
  public final TextView tvTime;

  /**
   * Called only from bind after all nine lookups succeed, so no field is ever null.
   */
  private ActivityJianrongPlayBackBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flVideo, @NonNull ImageView ivPlayStatus,
      @NonNull ImageView ivSwitchFull, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llDownload, @NonNull ImageView photoView,
      @NonNull RecyclerView recyclerView, @NonNull TextureView surfaceView,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.flVideo = flVideo;
    this.ivPlayStatus = ivPlayStatus;
    this.ivSwitchFull = ivSwitchFull;
    this.llDelete = llDelete;
    this.llDownload = llDownload;
    this.photoView = photoView;
    this.recyclerView = recyclerView;
    this.surfaceView = surfaceView;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent, no attach.
   */
  @NonNull
  public static ActivityJianrongPlayBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJianrongPlayBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives this layout's root; attach happens below only on request.
    View root = inflater.inflate(R.layout.activity_jianrong_play_back, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJianrongPlayBackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // One labelled block replaces nine nested ifs. Every failed lookup breaks out with id set to
    // the view that failed, so only the first gap is reported; for example, a layout missing both
    // photoView and tvTime reports photoView.
    missingId: {
      id = R.id.flVideo;
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.ivPlayStatus;
      ImageView ivPlayStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayStatus == null) {
        break missingId;
      }

      id = R.id.ivSwitchFull;
      ImageView ivSwitchFull = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchFull == null) {
        break missingId;
      }

      id = R.id.llDelete;
      LinearLayout llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.llDownload;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.photoView;
      ImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The search covers the whole tree below rootView, so surfaceView is found though it is
      // nested in flVideo.
      id = R.id.surfaceView;
      TextureView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Fails with ClassCastException if activity_jianrong_play_back's root is not a LinearLayout.
      return new ActivityJianrongPlayBackBinding((LinearLayout) rootView, flVideo, ivPlayStatus,
          ivSwitchFull, llDelete, llDownload, photoView, recyclerView, surfaceView, tvTime);
    }
    // getResourceName gives the full package:id/name form of the failed id, which the exception
    // message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
