/*
 * Binds the fragment_mine layout, whose root is a ConstraintLayout, to twenty-five typed child
 * fields: seven RelativeLayouts, eleven ImageViews, six TextViews and one LinearLayout. Inflation
 * and binding are separate steps: either inflate overload builds the tree, then bind looks up
 * every required id in a fixed order and constructs the object only once all lookups succeed. The
 * private constructor is called only from bind, so a returned instance holds a non-null reference
 * in every field and callers can use any of them without null checks.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tortenia.com.GPCamDemo.R;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout RelativeTop;

  @NonNull
  public final ImageView imUser;

  @NonNull
  public final ImageView imgAbout;

  @NonNull
  public final ImageView imgChek;

  @NonNull
  public final ImageView imgCustomer;

  @NonNull
  public final ImageView imgHead1;

  @NonNull
  public final ImageView imgHead2;

  @NonNull
  public final ImageView imgHead5;

  @NonNull
  public final ImageView ivAbout;

  @NonNull
  public final ImageView ivCustomer;

  @NonNull
  public final ImageView ivSwitch;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final ImageView rim;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlCheck;

  @NonNull
  public final RelativeLayout rlCheckTime;

  @NonNull
  public final RelativeLayout rlCustomer;

  @NonNull
  public final RelativeLayout rlHelp;

  @NonNull
  public final RelativeLayout rlPushCheck;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvXy;

  @NonNull
  public final TextView tvZc;

  /**
   * Stores each view as given. The parameter order must match the argument order at the single
   * construction site in bind, because many neighbouring parameters share a type and a swap would
   * still compile.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout RelativeTop, @NonNull ImageView imUser, @NonNull ImageView imgAbout,
      @NonNull ImageView imgChek, @NonNull ImageView imgCustomer, @NonNull ImageView imgHead1,
      @NonNull ImageView imgHead2, @NonNull ImageView imgHead5, @NonNull ImageView ivAbout,
      @NonNull ImageView ivCustomer, @NonNull ImageView ivSwitch,
      @NonNull LinearLayout linearLayout1, @NonNull ImageView rim, @NonNull RelativeLayout rlAbout,
      @NonNull RelativeLayout rlCheck, @NonNull RelativeLayout rlCheckTime,
      @NonNull RelativeLayout rlCustomer, @NonNull RelativeLayout rlHelp,
      @NonNull RelativeLayout rlPushCheck, @NonNull TextView textView, @NonNull TextView tvName,
      @NonNull TextView tvSize, @NonNull TextView tvVersion, @NonNull TextView tvXy,
      @NonNull TextView tvZc) {
    this.rootView = rootView;
    this.RelativeTop = RelativeTop;
    this.imUser = imUser;
    this.imgAbout = imgAbout;
    this.imgChek = imgChek;
    this.imgCustomer = imgCustomer;
    this.imgHead1 = imgHead1;
    this.imgHead2 = imgHead2;
    this.imgHead5 = imgHead5;
    this.ivAbout = ivAbout;
    this.ivCustomer = ivCustomer;
    this.ivSwitch = ivSwitch;
    this.linearLayout1 = linearLayout1;
    this.rim = rim;
    this.rlAbout = rlAbout;
    this.rlCheck = rlCheck;
    this.rlCheckTime = rlCheckTime;
    this.rlCustomer = rlCustomer;
    this.rlHelp = rlHelp;
    this.rlPushCheck = rlPushCheck;
    this.textView = textView;
    this.tvName = tvName;
    this.tvSize = tvSize;
    this.tvVersion = tvVersion;
    this.tvXy = tvXy;
    this.tvZc = tvZc;
  }

  /**
   * Returns the narrowed ConstraintLayout type, a covariant override of the View-typed getRoot
   * that ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's XML layout parameters are not resolved against any
   * container and the view stays detached until the caller adds it.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so the same bind path runs whether or not the view is attached. The
    // parent is still passed so that layout parameters are resolved.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // Calls addView on parent, so a true flag must come with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view but expects one inflated from fragment_mine. Each required id is checked in
   * declaration order, and bind returns only when all twenty-five are found.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id is assigned before each lookup so that, when a lookup fails, the value left in id
      // names exactly that view. For example, if rl_help is absent, the checks from Relative_top
      // through rl_customer pass, id holds R.id.rl_help at the break, and the lookups from
      // rl_pushCheck to tv_zc never run.
      id = R.id.Relative_top;
      // findChildViewById searches below rootView and returns null when no view carries the id.
      // The result is typed by the assignment target, so a view of a different class under this id
      // raises ClassCastException on this assignment.
      RelativeLayout RelativeTop = ViewBindings.findChildViewById(rootView, id);
      if (RelativeTop == null) {
        break missingId;
      }

      id = R.id.im_user;
      ImageView imUser = ViewBindings.findChildViewById(rootView, id);
      if (imUser == null) {
        break missingId;
      }

      id = R.id.img_about;
      ImageView imgAbout = ViewBindings.findChildViewById(rootView, id);
      if (imgAbout == null) {
        break missingId;
      }

      id = R.id.img_chek;
      ImageView imgChek = ViewBindings.findChildViewById(rootView, id);
      if (imgChek == null) {
        break missingId;
      }

      id = R.id.img_customer;
      ImageView imgCustomer = ViewBindings.findChildViewById(rootView, id);
      if (imgCustomer == null) {
        break missingId;
      }

      id = R.id.img_head1;
      ImageView imgHead1 = ViewBindings.findChildViewById(rootView, id);
      if (imgHead1 == null) {
        break missingId;
      }

      id = R.id.img_head2;
      ImageView imgHead2 = ViewBindings.findChildViewById(rootView, id);
      if (imgHead2 == null) {
        break missingId;
      }

      id = R.id.img_head5;
      ImageView imgHead5 = ViewBindings.findChildViewById(rootView, id);
      if (imgHead5 == null) {
        break missingId;
      }

      id = R.id.iv_about;
      ImageView ivAbout = ViewBindings.findChildViewById(rootView, id);
      if (ivAbout == null) {
        break missingId;
      }

      id = R.id.iv_customer;
      ImageView ivCustomer = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomer == null) {
        break missingId;
      }

      id = R.id.ivSwitch;
      ImageView ivSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitch == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.rim;
      ImageView rim = ViewBindings.findChildViewById(rootView, id);
      if (rim == null) {
        break missingId;
      }

      id = R.id.rl_about;
      RelativeLayout rlAbout = ViewBindings.findChildViewById(rootView, id);
      if (rlAbout == null) {
        break missingId;
      }

      id = R.id.rl_check;
      RelativeLayout rlCheck = ViewBindings.findChildViewById(rootView, id);
      if (rlCheck == null) {
        break missingId;
      }

      id = R.id.rl_check_time;
      RelativeLayout rlCheckTime = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckTime == null) {
        break missingId;
      }

      id = R.id.rl_customer;
      RelativeLayout rlCustomer = ViewBindings.findChildViewById(rootView, id);
      if (rlCustomer == null) {
        break missingId;
      }

      id = R.id.rl_help;
      RelativeLayout rlHelp = ViewBindings.findChildViewById(rootView, id);
      if (rlHelp == null) {
        break missingId;
      }

      id = R.id.rl_pushCheck;
      RelativeLayout rlPushCheck = ViewBindings.findChildViewById(rootView, id);
      if (rlPushCheck == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_xy;
      TextView tvXy = ViewBindings.findChildViewById(rootView, id);
      if (tvXy == null) {
        break missingId;
      }

      // This is the last lookup; getting past it means every required child exists.
      id = R.id.tv_zc;
      TextView tvZc = ViewBindings.findChildViewById(rootView, id);
      if (tvZc == null) {
        break missingId;
      }

      // The root cast requires fragment_mine's top-level element to be a ConstraintLayout. Any
      // other type throws ClassCastException after all child lookups have already succeeded.
      return new FragmentMineBinding((ConstraintLayout) rootView, RelativeTop, imUser, imgAbout,
          imgChek, imgCustomer, imgHead1, imgHead2, imgHead5, ivAbout, ivCustomer, ivSwitch,
          linearLayout1, rim, rlAbout, rlCheck, rlCheckTime, rlCustomer, rlHelp, rlPushCheck,
          textView, tvName, tvSize, tvVersion, tvXy, tvZc);
    }
    // Turns the id left by the failed lookup into its full resource name for the message.
    // getResourceName throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means every caller gets either a complete binding or an
    // exception naming the first missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
