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
 * The type Photo fragment binding.
 */
public final class PhotoFragmentBinding implements ViewBinding {
  /**
   * Root of the photo layout, whose one required child is the image view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Photo view.
   */
  @NonNull
  public final ImageView photoView;

  private PhotoFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView photoView) {
    this.rootView = rootView;
    this.photoView = photoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate photo fragment binding.
   *
   * @param inflater the inflater
   * @return the photo fragment binding
   */
  @NonNull
  public static PhotoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate photo fragment binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the photo fragment binding
   */
  @NonNull
  public static PhotoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept off in the inflater call so addView below controls it.
    View root = inflater.inflate(R.layout.photo_fragment, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind photo fragment binding.
   *
   * @param rootView the root view
   * @return the photo fragment binding
   */
  @NonNull
  public static PhotoFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A missing photoView breaks out to the exception below.
    missingId: {
      id = R.id.photoView;
      ImageView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout or this cast throws.
      return new PhotoFragmentBinding((ConstraintLayout) rootView, photoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
