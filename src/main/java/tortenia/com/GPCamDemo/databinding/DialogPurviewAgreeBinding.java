/*
 * Binds the dialog_purview_agree layout, a MaxHeightView root with four TextViews, to final
 * fields. inflate creates the tree from the resource and passes the root to bind. bind resolves
 * btn_cancel, btn_sure, tvContent and tv_title in that order before building the instance. Any
 * failed lookup ends in an exception naming that id.
 */
package tortenia.com.GPCamDemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tortenia.com.GPCamDemo.R;
import tortenia.com.view.MaxHeightView;

public final class DialogPurviewAgreeBinding implements ViewBinding {
  /**
   * Exposed through getRoot, which returns it as MaxHeightView rather than the View declared by
   * ViewBinding.
   */
  @NonNull
  private final MaxHeightView rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogPurviewAgreeBinding(@NonNull MaxHeightView rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnSure, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSure = btnSure;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public MaxHeightView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPurviewAgreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPurviewAgreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater set layout params for it, while false leaves attaching to
    // the addView below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_purview_agree, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPurviewAgreeBinding bind(@NonNull View rootView) {
    // Tracks the current lookup's id, so the code after the labeled block knows which child was
    // absent.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      TextView btnSure = ViewBindings.findChildViewById(rootView, id);
      if (btnSure == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a MaxHeightView; otherwise ClassCastException is
      // thrown here.
      return new DialogPurviewAgreeBinding((MaxHeightView) rootView, btnCancel, btnSure, tvContent,
          tvTitle);
    }
    // For example, with btn_cancel present and btn_sure missing, id is R.id.btn_sure when the
    // block is left, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
