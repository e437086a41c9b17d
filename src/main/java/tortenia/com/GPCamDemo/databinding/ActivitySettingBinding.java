/*
 * Binds the activity_setting layout's views to typed fields so callers can reach them without
 * searching by id each time. Both inflate overloads build the view tree and pass it to bind. bind
 * looks up each required child by id and hands the views to the private constructor. If a child is
 * missing, bind throws a NullPointerException naming that child's id.
 */
package tortenia.com.GPCamDemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tortenia.com.GPCamDemo.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns the root itself here; the layout's
   * root therefore has to be a RelativeLayout.
   */
  @NonNull
  public final RelativeLayout allBg;

  @NonNull
  public final ImageButton imgbtnMenu;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ListView list;

  @NonNull
  public final RelativeLayout rlBar;

  @NonNull
  public final TextView tvTitle;

  private ActivitySettingBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout allBg,
      @NonNull ImageButton imgbtnMenu, @NonNull ImageView ivBack, @NonNull ListView list,
      @NonNull RelativeLayout rlBar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.allBg = allBg;
    this.imgbtnMenu = imgbtnMenu;
    this.ivBack = ivBack;
    this.list = list;
    this.rlBar = rlBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout params that suit it, and
   * attaching is left to addView below. Passing attachToParent as true therefore needs a non-null
   * parent.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      // The cast throws ClassCastException before any child lookup if the layout root is not a
      // RelativeLayout.
      RelativeLayout allBg = (RelativeLayout) rootView;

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

      // This is the framework id, not the app's own R, so the layout must give its ListView the id
      // @android:id/list.
      id = android.R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.rlBar;
      RelativeLayout rlBar = ViewBindings.findChildViewById(rootView, id);
      if (rlBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivitySettingBinding((RelativeLayout) rootView, allBg, imgbtnMenu, ivBack, list,
          rlBar, tvTitle);
    }
    // getResourceName returns the full package:id/name form, so a missing tv_title gives a message
    // that ends in id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
