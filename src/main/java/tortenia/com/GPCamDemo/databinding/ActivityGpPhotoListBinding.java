/*
 * Binds activity_gp_photo_list to typed view references. inflate builds the layout and hands its
 * root to bind, which looks up each required child by id. bind either returns a binding holding
 * them all or throws naming the first id not found. Lookups run in the fixed order llDelete,
 * llDownload, rcyImagePager, recyclerView, so only the earliest missing view is reported.
 */
package tortenia.com.GPCamDemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tortenia.com.GPCamDemo.R;
import tortenia.com.geek.ui.widget.PhotoViewPagerRecyclerView;

/**
 * Holds the views of activity_gp_photo_list: the photo pager, the thumbnail strip and the delete and
 * download buttons; the layout's TitleBar has no id and is found by AppActivity.
 */
public final class ActivityGpPhotoListBinding implements ViewBinding {
  /**
   * The inflated layout root, exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final PhotoViewPagerRecyclerView rcyImagePager;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivityGpPhotoListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDelete,
      @NonNull LinearLayout llDownload, @NonNull PhotoViewPagerRecyclerView rcyImagePager,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.llDelete = llDelete;
    this.llDownload = llDownload;
    this.rcyImagePager = rcyImagePager;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for a detached inflate with no parent, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static ActivityGpPhotoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGpPhotoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives this layout's root; attach happens below only on request.
    View root = inflater.inflate(R.layout.activity_gp_photo_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGpPhotoListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A labelled block stands in for a jump: each failed lookup breaks out with id still holding
    // the id just searched, and only a full pass reaches the return.
    missingId: {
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

      // Fails with ClassCastException if activity_gp_photo_list's root is not a LinearLayout.
      return new ActivityGpPhotoListBinding((LinearLayout) rootView, llDelete, llDownload,
          rcyImagePager, recyclerView);
    }
    // getResourceName turns the int id into a full name of the form package:id/name, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so a layout lacking one of these ids fails at bind time rather than
    // later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
