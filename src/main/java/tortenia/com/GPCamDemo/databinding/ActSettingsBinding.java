/*
 * Binds the act_settings layout, whose RelativeLayout root also serves as the allBg field. Both
 * inflate methods create the root and hand it to bind, which looks up five children by ID and
 * throws if any is absent. Every field of a returned binding is therefore non-null.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tortenia.com.GPCamDemo.R;

public final class ActSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root rather than from a child lookup.
   */
  @NonNull
  public final RelativeLayout allBg;

  @NonNull
  public final ImageButton imgbtnMenu;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlBar;

  @NonNull
  public final RecyclerView rvSettings;

  @NonNull
  public final TextView tvTitle;

  private ActSettingsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout allBg,
      @NonNull ImageButton imgbtnMenu, @NonNull ImageView ivBack, @NonNull RelativeLayout rlBar,
      @NonNull RecyclerView rvSettings, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.allBg = allBg;
    this.imgbtnMenu = imgbtnMenu;
    this.ivBack = ivBack;
    this.rlBar = rlBar;
    this.rvSettings = rvSettings;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind always receives the layout root. Attachment, when asked
    // for, happens by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.act_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSettingsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // The root is this view itself, so it needs no lookup and can never be reported missing. The
      // cast fails with ClassCastException if the root is another type.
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

      // Looked up under R.id.rlBar; renaming that ID in the layout means changing this line to
      // match.
      id = R.id.rlBar;
      RelativeLayout rlBar = ViewBindings.findChildViewById(rootView, id);
      if (rlBar == null) {
        break missingId;
      }

      id = R.id.rv_settings;
      RecyclerView rvSettings = ViewBindings.findChildViewById(rootView, id);
      if (rvSettings == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActSettingsBinding((RelativeLayout) rootView, allBg, imgbtnMenu, ivBack, rlBar,
          rvSettings, tvTitle);
    }
    // Only a break from the block reaches here, with id holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
