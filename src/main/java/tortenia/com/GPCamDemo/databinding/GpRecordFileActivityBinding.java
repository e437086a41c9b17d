/*
 * Binds the gp_record_file_activity layout to its ConstraintLayout root and eight children. These
 * mix platform views (three ImageViews, a RecyclerView and a nested ConstraintLayout) with library
 * ones: a Lottie LottieAnimationView, a TitleBar from com.hjq.bar and the project's
 * NoScrollViewPager. Callers inflate through either overload or pass an existing view to bind.
 * bind verifies every child before constructing, so the fields of a returned instance are all
 * non-null and fixed for its lifetime.
 */
package tortenia.com.GPCamDemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.hjq.bar.TitleBar;

import tortenia.com.GPCamDemo.R;
import tortenia.com.geek.ui.widget.NoScrollViewPager;

public final class GpRecordFileActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomTab;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivSelectAll;

  @NonNull
  public final LottieAnimationView lavLoading;

  @NonNull
  public final RecyclerView rvTab;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final NoScrollViewPager vpRecord;

  /**
   * Private, so bind is the only way to get an instance. The parameter order must follow the
   * argument list in bind, because the three ImageView parameters could be swapped without a
   * compile error.
   */
  private GpRecordFileActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomTab, @NonNull ImageView ivDelete,
      @NonNull ImageView ivDownload, @NonNull ImageView ivSelectAll,
      @NonNull LottieAnimationView lavLoading, @NonNull RecyclerView rvTab,
      @NonNull TitleBar titleBar, @NonNull NoScrollViewPager vpRecord) {
    this.rootView = rootView;
    this.clBottomTab = clBottomTab;
    this.ivDelete = ivDelete;
    this.ivDownload = ivDownload;
    this.ivSelectAll = ivSelectAll;
    this.lavLoading = lavLoading;
    this.rvTab = rvTab;
    this.titleBar = titleBar;
    this.vpRecord = vpRecord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GpRecordFileActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and a false flag, the root is created detached and its XML layout
    // parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GpRecordFileActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gp_record_file_activity, parent, false);
    if (attachToParent) {
      // An explicit addView after inflation keeps a single bind path, and it requires a non-null
      // parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GpRecordFileActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order starting here. For a layout lacking only lavLoading, the first
      // four pass and the exception names lavLoading.
      id = R.id.clBottomTab;
      ConstraintLayout clBottomTab = ViewBindings.findChildViewById(rootView, id);
      if (clBottomTab == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivSelectAll;
      ImageView ivSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAll == null) {
        break missingId;
      }

      id = R.id.lavLoading;
      LottieAnimationView lavLoading = ViewBindings.findChildViewById(rootView, id);
      if (lavLoading == null) {
        break missingId;
      }

      id = R.id.rvTab;
      RecyclerView rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.vpRecord;
      // A view under vpRecord that is not a NoScrollViewPager fails with ClassCastException at
      // this assignment rather than later, when it is used.
      NoScrollViewPager vpRecord = ViewBindings.findChildViewById(rootView, id);
      if (vpRecord == null) {
        break missingId;
      }

      return new GpRecordFileActivityBinding((ConstraintLayout) rootView, clBottomTab, ivDelete,
          ivDownload, ivSelectAll, lavLoading, rvTab, titleBar, vpRecord);
    }
    // The resource name replaces the bare integer id, so the failure message shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
