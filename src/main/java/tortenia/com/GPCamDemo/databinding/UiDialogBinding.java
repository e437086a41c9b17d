package tortenia.com.GPCamDemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quhwa.lib.ui.widget.view.SmartTextView;

import tortenia.com.GPCamDemo.R;

/**
 * The type Ui dialog binding.
 */
public final class UiDialogBinding implements ViewBinding {
  /**
   * The dialog's root is a CardView holding the title, container, divider and two buttons.
   */
  @NonNull
  private final CardView rootView;

  /**
   * The Ll ui container.
   */
  @NonNull
  public final LinearLayout llUiContainer;

  /**
   * The Tv ui cancel.
   */
  @NonNull
  public final SmartTextView tvUiCancel;

  /**
   * The Tv ui confirm.
   */
  @NonNull
  public final AppCompatTextView tvUiConfirm;

  /**
   * The Tv ui title.
   */
  @NonNull
  public final SmartTextView tvUiTitle;

  /**
   * The V ui line.
   */
  @NonNull
  public final View vUiLine;

  private UiDialogBinding(@NonNull CardView rootView, @NonNull LinearLayout llUiContainer,
      @NonNull SmartTextView tvUiCancel, @NonNull AppCompatTextView tvUiConfirm,
      @NonNull SmartTextView tvUiTitle, @NonNull View vUiLine) {
    this.rootView = rootView;
    this.llUiContainer = llUiContainer;
    this.tvUiCancel = tvUiCancel;
    this.tvUiConfirm = tvUiConfirm;
    this.tvUiTitle = tvUiTitle;
    this.vUiLine = vUiLine;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflate ui dialog binding.
   *
   * @param inflater the inflater
   * @return the ui dialog binding
   */
  @NonNull
  public static UiDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate ui dialog binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the ui dialog binding
   */
  @NonNull
  public static UiDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the check below rather than the inflater.
    View root = inflater.inflate(R.layout.ui_dialog, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind ui dialog binding.
   *
   * @param rootView the root view
   * @return the ui dialog binding
   */
  @NonNull
  public static UiDialogBinding bind(@NonNull View rootView) {
    int id;
    // The five children are looked up in a fixed order; the first missing one is reported.
    missingId: {
      id = R.id.ll_ui_container;
      LinearLayout llUiContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUiContainer == null) {
        break missingId;
      }

      id = R.id.tv_ui_cancel;
      SmartTextView tvUiCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvUiCancel == null) {
        break missingId;
      }

      id = R.id.tv_ui_confirm;
      // The confirm view is an AppCompatTextView while cancel and title are SmartTextView, so each
      // id needs its matching type in the layout.
      AppCompatTextView tvUiConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvUiConfirm == null) {
        break missingId;
      }

      id = R.id.tv_ui_title;
      SmartTextView tvUiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUiTitle == null) {
        break missingId;
      }

      id = R.id.v_ui_line;
      View vUiLine = ViewBindings.findChildViewById(rootView, id);
      if (vUiLine == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a CardView.
      return new UiDialogBinding((CardView) rootView, llUiContainer, tvUiCancel, tvUiConfirm,
          tvUiTitle, vUiLine);
    }
    // Converts the id of the first missing child to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
