package tortenia.com.GPCamDemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tortenia.com.GPCamDemo.R;

/**
 * The type Setting item view binding.
 */
public final class SettingItemViewBinding implements ViewBinding {
  /**
   * Root of a single settings row layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Cl setting item root.
   */
  @NonNull
  public final ConstraintLayout clSettingItemRoot;

  /**
   * The Img setting item arrow.
   */
  @NonNull
  public final ImageView imgSettingItemArrow;

  /**
   * The Img setting item left icon.
   */
  @NonNull
  public final ImageView imgSettingItemLeftIcon;

  /**
   * The Switch setting item.
   */
  @NonNull
  public final SwitchCompat switchSettingItem;

  /**
   * The Txt setting item state.
   */
  @NonNull
  public final TextView txtSettingItemState;

  /**
   * The Txt setting item title.
   */
  @NonNull
  public final TextView txtSettingItemTitle;

  /**
   * The View setting line.
   */
  @NonNull
  public final View viewSettingLine;

  /**
   * clSettingItemRoot and rootView are the same object, both set from the view passed to bind.
   */
  private SettingItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSettingItemRoot, @NonNull ImageView imgSettingItemArrow,
      @NonNull ImageView imgSettingItemLeftIcon, @NonNull SwitchCompat switchSettingItem,
      @NonNull TextView txtSettingItemState, @NonNull TextView txtSettingItemTitle,
      @NonNull View viewSettingLine) {
    this.rootView = rootView;
    this.clSettingItemRoot = clSettingItemRoot;
    this.imgSettingItemArrow = imgSettingItemArrow;
    this.imgSettingItemLeftIcon = imgSettingItemLeftIcon;
    this.switchSettingItem = switchSettingItem;
    this.txtSettingItemState = txtSettingItemState;
    this.txtSettingItemTitle = txtSettingItemTitle;
    this.viewSettingLine = viewSettingLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate setting item view binding.
   *
   * @param inflater the inflater
   * @return the setting item view binding
   */
  @NonNull
  public static SettingItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate setting item view binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the setting item view binding
   */
  @NonNull
  public static SettingItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params; attaching happens in the next step.
    View root = inflater.inflate(R.layout.setting_item_view, parent, false);
    // A null parent with attachToParent true throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind setting item view binding.
   *
   * @param rootView the root view
   * @return the setting item view binding
   */
  @NonNull
  public static SettingItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The row's root is itself the clSettingItemRoot view, so no child lookup is made and it can
      // never be reported missing.
      ConstraintLayout clSettingItemRoot = (ConstraintLayout) rootView;

      // From here each lookup sets id first, so a break names the child that was absent.
      id = R.id.img_setting_item_arrow;
      ImageView imgSettingItemArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgSettingItemArrow == null) {
        break missingId;
      }

      id = R.id.img_setting_item_left_icon;
      ImageView imgSettingItemLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgSettingItemLeftIcon == null) {
        break missingId;
      }

      id = R.id.switch_setting_item;
      SwitchCompat switchSettingItem = ViewBindings.findChildViewById(rootView, id);
      if (switchSettingItem == null) {
        break missingId;
      }

      id = R.id.txt_setting_item_state;
      TextView txtSettingItemState = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingItemState == null) {
        break missingId;
      }

      id = R.id.txt_setting_item_title;
      TextView txtSettingItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSettingItemTitle == null) {
        break missingId;
      }

      id = R.id.view_setting_line;
      // Typed as plain View, so any view type with this id is accepted.
      View viewSettingLine = ViewBindings.findChildViewById(rootView, id);
      if (viewSettingLine == null) {
        break missingId;
      }

      // The same cast runs again for rootView; both casts fail with ClassCastException on a
      // non-ConstraintLayout.
      return new SettingItemViewBinding((ConstraintLayout) rootView, clSettingItemRoot,
          imgSettingItemArrow, imgSettingItemLeftIcon, switchSettingItem, txtSettingItemState,
          txtSettingItemTitle, viewSettingLine);
    }
    // id here is one of the child ids, never the root's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
