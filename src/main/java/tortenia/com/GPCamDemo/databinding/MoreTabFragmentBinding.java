/*
 * Binds the views of the more_tab_fragment layout to typed fields. inflate builds the layout from
 * XML and passes its root to bind. bind looks up each required child by ID and either returns an
 * immutable binding or throws, naming the first missing ID. Callers use getRoot for the
 * LinearLayout root and the public fields for the logo, header, five SettingItemView rows and name
 * text.
 */
package tortenia.com.GPCamDemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tortenia.com.GPCamDemo.R;
import tortenia.com.geek.ui.widget.SettingItemView;

/**
 * The type More tab fragment binding.
 */
public final class MoreTabFragmentBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so a layout whose root is another type fails
   * with ClassCastException before this field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  
  @NonNull
  public final ImageView ivLogo;

  /**
   * The Rl top.
   */
  @NonNull
  public final ConstraintLayout rlTop;

  /**
   * The Sv help.
   */
  @NonNull
  public final SettingItemView svHelp;

  /**
   * The Sv privacy.
   */
  @NonNull
  public final SettingItemView svPrivacy;

  /**
   * The Sv service agr.
   */
  @NonNull
  public final SettingItemView svServiceAgr;

  /**
   * The Sv support.
   */
  @NonNull
  public final SettingItemView svSupport;

  /**
   * The Sv version.
   */
  @NonNull
  public final SettingItemView svVersion;

  /**
   * The Tv name.
   */
  @NonNull
  public final TextView tvName;

  private MoreTabFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLogo, @NonNull ConstraintLayout rlTop, @NonNull SettingItemView svHelp,
      @NonNull SettingItemView svPrivacy, @NonNull SettingItemView svServiceAgr,
      @NonNull SettingItemView svSupport, @NonNull SettingItemView svVersion,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.rlTop = rlTop;
    this.svHelp = svHelp;
    this.svPrivacy = svPrivacy;
    this.svServiceAgr = svServiceAgr;
    this.svSupport = svSupport;
    this.svVersion = svVersion;
    this.tvName = tvName;
  }

  /**
   * This is a covariant override, so callers get the LinearLayout type directly with no cast from
   * View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate more tab fragment binding.
   *
   * @param inflater the inflater
   * @return the more tab fragment binding
   */
  @NonNull
  public static MoreTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root XML's layout_* attributes have no parent to resolve layout
    // params against, and the view is left unattached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate more tab fragment binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the more tab fragment binding
   */
  @NonNull
  public static MoreTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the parent only for layout params, so the root itself is
    // returned rather than the parent; attaching happens separately just below.
    View root = inflater.inflate(R.layout.more_tab_fragment, parent, false);
    if (attachToParent) {
      // parent is nullable, so passing attachToParent true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind more tab fragment binding.
   *
   * @param rootView the root view
   * @return the more tab fragment binding
   */
  @NonNull
  public static MoreTabFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its ID into id before the null check, so a break leaves the failing ID
    // for the error message. For example, if svHelp is absent, id holds R.id.svHelp and the later
    // lookups are skipped.
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.rlTop;
      ConstraintLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.svHelp;
      SettingItemView svHelp = ViewBindings.findChildViewById(rootView, id);
      if (svHelp == null) {
        break missingId;
      }

      id = R.id.svPrivacy;
      SettingItemView svPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (svPrivacy == null) {
        break missingId;
      }

      id = R.id.svServiceAgr;
      SettingItemView svServiceAgr = ViewBindings.findChildViewById(rootView, id);
      if (svServiceAgr == null) {
        break missingId;
      }

      id = R.id.svSupport;
      SettingItemView svSupport = ViewBindings.findChildViewById(rootView, id);
      if (svSupport == null) {
        break missingId;
      }

      id = R.id.svVersion;
      SettingItemView svVersion = ViewBindings.findChildViewById(rootView, id);
      if (svVersion == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all eight children were found.
      return new MoreTabFragmentBinding((LinearLayout) rootView, ivLogo, rlTop, svHelp, svPrivacy,
          svServiceAgr, svSupport, svVersion, tvName);
    }
    // getResourceName turns the int ID into its readable name, in the form package:id/entry, for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
