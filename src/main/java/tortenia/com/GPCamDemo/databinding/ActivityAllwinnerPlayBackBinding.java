/*
 * Binds the activity_allwinner_play_back layout, which mixes platform views with a TitleBar from
 * the com.hjq.bar library and a PhotoViewPagerRecyclerView. The inflate methods build the view
 * tree, and bind resolves fourteen children by ID, in declaration order, into non-null public
 * fields. The first absent view aborts the bind with a NullPointerException naming its resource.
 * Unlike ActPlayBackBinding, nothing here is optional. The root is cast to ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;

import tortenia.com.GPCamDemo.R;
import tortenia.com.geek.ui.widget.PhotoViewPagerRecyclerView;

public final class ActivityAllwinnerPlayBackBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the view it is given to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required here, whereas ActPlayBackBinding keeps its cl_bottom_bar nullable; both look it up
   * under the same R.id.cl_bottom_bar.
   */
  @NonNull
  public final ConstraintLayout clBottomBar;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final ImageView ivPlayNext;

  @NonNull
  public final ImageView ivPlayPre;

  @NonNull
  public final ImageView ivPlayStatus;

  @NonNull
  public final ImageView ivSwitchFull;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llDownload;

  /**
   * Custom view type: the lookup is cast to it, so a layout declaring another class under
   * rcyImagePager fails with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final PhotoViewPagerRecyclerView rcyImagePager;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * TextureView found under R.id.surfaceView; a view of another class under that ID fails the cast
   * in bind.
   */
  @NonNull
  public final TextureView surfaceView;

  /**
   * Library view type; a lookup returning another class fails the cast in bind.
   */
  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvTime;

  /**
   * Private: only bind builds an instance, and only after all fourteen lookups return non-null.
   */
  private ActivityAllwinnerPlayBackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomBar, @NonNull FrameLayout flVideo,
      @NonNull ImageView ivPlayNext, @NonNull ImageView ivPlayPre, @NonNull ImageView ivPlayStatus,
      @NonNull ImageView ivSwitchFull, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llDownload, @NonNull PhotoViewPagerRecyclerView rcyImagePager,
      @NonNull RecyclerView recyclerView, @NonNull TextureView surfaceView,
      @NonNull TitleBar titleBar, @NonNull TextView tvDownload, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clBottomBar = clBottomBar;
    this.flVideo = flVideo;
    this.ivPlayNext = ivPlayNext;
    this.ivPlayPre = ivPlayPre;
    this.ivPlayStatus = ivPlayStatus;
    this.ivSwitchFull = ivSwitchFull;
    this.llDelete = llDelete;
    this.llDownload = llDownload;
    this.rcyImagePager = rcyImagePager;
    this.recyclerView = recyclerView;
    this.surfaceView = surfaceView;
    this.titleBar = titleBar;
    this.tvDownload = tvDownload;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllwinnerPlayBackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllwinnerPlayBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is done by hand so bind always gets the
    // layout root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_allwinner_play_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllwinnerPlayBackBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // Each lookup assigns id first; if flVideo is the one missing, the block exits with id equal
      // to R.id.flVideo and the message names that resource.
      id = R.id.cl_bottom_bar;
      ConstraintLayout clBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (clBottomBar == null) {
        break missingId;
      }

      id = R.id.flVideo;
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.ivPlayNext;
      ImageView ivPlayNext = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayNext == null) {
        break missingId;
      }

      id = R.id.ivPlayPre;
      ImageView ivPlayPre = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPre == null) {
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

      id = R.id.rcyImagePager;
      PhotoViewPagerRecyclerView rcyImagePager = ViewBindings.findChildViewById(rootView, id);
      if (rcyImagePager == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      TextureView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Looked up as tv_download while nearby IDs such as tvTime are camelCase; each R.id constant
      // must match the layout exactly.
      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ActivityAllwinnerPlayBackBinding((ConstraintLayout) rootView, clBottomBar, flVideo,
          ivPlayNext, ivPlayPre, ivPlayStatus, ivSwitchFull, llDelete, llDownload, rcyImagePager,
          recyclerView, surfaceView, titleBar, tvDownload, tvTime);
    }
    // Reached only by a break. getResourceName turns id into its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
