/*
 * Binds the activity_file_image_pager layout, rooted at a RelativeLayout, to eleven typed
 * child-view references. Both inflate overloads inflate the layout without attaching it, add it to
 * the given parent only when asked, and pass the root to bind. bind resolves each ID in a fixed
 * order and builds the object only after every lookup succeeds. Several IDs, such as iv_back and
 * iv_ble_refresh, also appear in the other layouts bound in this package. Each bind searches only
 * its own root, so these shared IDs do not clash.
 */
package tortenia.com.GPCamDemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tortenia.com.GPCamDemo.R;
import tortenia.com.view.HackyViewPager;

public final class ActivityFileImagePagerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView indicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBleRefresh;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llShare;

  /**
   * The view found under R.id.pager must be a HackyViewPager or a subclass of it. Otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final HackyViewPager pager;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvTitle;

  private ActivityFileImagePagerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView indicator, @NonNull ImageView ivBack, @NonNull ImageView ivBleRefresh,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout llDownload,
      @NonNull LinearLayout llShare, @NonNull HackyViewPager pager,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout relativeLayout,
      @NonNull TextView tvDownload, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.ivBleRefresh = ivBleRefresh;
    this.linearLayout = linearLayout;
    this.llDownload = llDownload;
    this.llShare = llShare;
    this.pager = pager;
    this.recyclerView = recyclerView;
    this.relativeLayout = relativeLayout;
    this.tvDownload = tvDownload;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileImagePagerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileImagePagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, inflate returns the layout root, not the parent. The parent,
    // when given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_file_image_pager, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileImagePagerBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.indicator;
      TextView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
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

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ll_download;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      // Lookups run in this order. If both ll_share and tv_title are missing, the break fires at
      // ll_share, and only ll_share is reported.
      id = R.id.ll_share;
      LinearLayout llShare = ViewBindings.findChildViewById(rootView, id);
      if (llShare == null) {
        break missingId;
      }

      id = R.id.pager;
      HackyViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.tv_download;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null. The RelativeLayout cast throws
      // ClassCastException if the root has another type.
      return new ActivityFileImagePagerBinding((RelativeLayout) rootView, indicator, ivBack,
          ivBleRefresh, linearLayout, llDownload, llShare, pager, recyclerView, relativeLayout,
          tvDownload, tvTitle);
    }
    // id still holds the constant from the failed lookup, which getResourceName turns into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
