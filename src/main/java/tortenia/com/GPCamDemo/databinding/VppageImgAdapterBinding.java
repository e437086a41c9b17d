package tortenia.com.GPCamDemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tortenia.com.GPCamDemo.R;

/**
 * The type Vppage img adapter binding.
 */
public final class VppageImgAdapterBinding implements ViewBinding {
  /**
   * Root of a pager page layout holding one image.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Iv img.
   */
  @NonNull
  public final ImageView ivImg;

  private VppageImgAdapterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImg) {
    this.rootView = rootView;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate vppage img adapter binding.
   *
   * @param inflater the inflater
   * @return the vppage img adapter binding
   */
  @NonNull
  public static VppageImgAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate vppage img adapter binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the vppage img adapter binding
   */
  @NonNull
  public static VppageImgAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params; attachment follows only if asked.
    View root = inflater.inflate(R.layout.vppage_img_adapter, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind vppage img adapter binding.
   *
   * @param rootView the root view
   * @return the vppage img adapter binding
   */
  @NonNull
  public static VppageImgAdapterBinding bind(@NonNull View rootView) {
    int id;
    // A missing ivImg breaks out to the exception below.
    missingId: {
      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a ConstraintLayout.
      return new VppageImgAdapterBinding((ConstraintLayout) rootView, ivImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
