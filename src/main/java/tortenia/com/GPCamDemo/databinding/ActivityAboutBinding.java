/*
 * Binds the activity_about layout: thirteen child views are looked up by ID and stored in public
 * final fields for the screen's code. Both inflate methods lead into bind, which checks the views
 * in a fixed order and stops at the first one it cannot find, throwing with that view's resource
 * name. All fields are required, so a returned binding never holds a null view. The root must be a
 * ConstraintLayout.
 */
package tortenia.com.GPCamDemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tortenia.com.GPCamDemo.R;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is not one of the looked-up children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgCheck;

  @NonNull
  public final ImageView imgShare;

  @NonNull
  public final ImageView imgYhxy;

  @NonNull
  public final ImageView imgYszc;

  @NonNull
  public final ImageButton imgbtnMenu;

  @NonNull
  public final ImageView ivBack;

  /**
   * Looked up under R.id.rlBar, while its neighbours use snake_case IDs; the constant in bind must
   * match the layout exactly.
   */
  @NonNull
  public final RelativeLayout rlBar;

  @NonNull
  public final RelativeLayout rlCheck;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final RelativeLayout rlYh;

  @NonNull
  public final RelativeLayout rlYs;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  /**
   * Private: only bind calls this, after all thirteen lookups have succeeded.
   */
  private ActivityAboutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgCheck,
      @NonNull ImageView imgShare, @NonNull ImageView imgYhxy, @NonNull ImageView imgYszc,
      @NonNull ImageButton imgbtnMenu, @NonNull ImageView ivBack, @NonNull RelativeLayout rlBar,
      @NonNull RelativeLayout rlCheck, @NonNull RelativeLayout rlShare, @NonNull RelativeLayout rlYh,
      @NonNull RelativeLayout rlYs, @NonNull TextView tvTitle, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.imgCheck = imgCheck;
    this.imgShare = imgShare;
    this.imgYhxy = imgYhxy;
    this.imgYszc = imgYszc;
    this.imgbtnMenu = imgbtnMenu;
    this.ivBack = ivBack;
    this.rlBar = rlBar;
    this.rlCheck = rlCheck;
    this.rlShare = rlShare;
    this.rlYh = rlYh;
    this.rlYs = rlYs;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind receives the layout root rather than the parent. Manual
    // attachment below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing only the first is reported;
      // with both img_check and img_share absent, the message names img_check.
      id = R.id.img_check;
      ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgCheck == null) {
        break missingId;
      }

      id = R.id.img_share;
      ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
      if (imgShare == null) {
        break missingId;
      }

      id = R.id.img_yhxy;
      ImageView imgYhxy = ViewBindings.findChildViewById(rootView, id);
      if (imgYhxy == null) {
        break missingId;
      }

      id = R.id.img_yszc;
      ImageView imgYszc = ViewBindings.findChildViewById(rootView, id);
      if (imgYszc == null) {
        break missingId;
      }

      id = R.id.imgbtn_menu;
      ImageButton imgbtnMenu = ViewBindings.findChildViewById(rootView, id);
      if (imgbtnMenu == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rlBar;
      RelativeLayout rlBar = ViewBindings.findChildViewById(rootView, id);
      if (rlBar == null) {
        break missingId;
      }

      id = R.id.rl_check;
      RelativeLayout rlCheck = ViewBindings.findChildViewById(rootView, id);
      if (rlCheck == null) {
        break missingId;
      }

      id = R.id.rl_share;
      RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
      if (rlShare == null) {
        break missingId;
      }

      id = R.id.rl_yh;
      RelativeLayout rlYh = ViewBindings.findChildViewById(rootView, id);
      if (rlYh == null) {
        break missingId;
      }

      id = R.id.rl_ys;
      RelativeLayout rlYs = ViewBindings.findChildViewById(rootView, id);
      if (rlYs == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ActivityAboutBinding((ConstraintLayout) rootView, imgCheck, imgShare, imgYhxy,
          imgYszc, imgbtnMenu, ivBack, rlBar, rlCheck, rlShare, rlYh, rlYs, tvTitle, tvVersion);
    }
    // id still holds the ID whose lookup failed, since each break comes right after that view's
    // own assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
