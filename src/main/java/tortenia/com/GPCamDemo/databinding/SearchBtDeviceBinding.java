package tortenia.com.GPCamDemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tortenia.com.GPCamDemo.R;

/**
 * The type Search bt device binding.
 */
public final class SearchBtDeviceBinding implements ViewBinding {
  /**
   * Root of the device search layout, holding the frame, wave images and two text views.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The Frame layout.
   */
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * The Iv wave.
   */
  @NonNull
  public final ImageView ivWave;

  /**
   * The Iv wave 1.
   */
  @NonNull
  public final ImageView ivWave1;

  /**
   * The Iv wave 2.
   */
  @NonNull
  public final ImageView ivWave2;

  /**
   * The Text view 3.
   */
  @NonNull
  public final TextView textView3;

  /**
   * The Tv find dev number 1.
   */
  @NonNull
  public final TextView tvFindDevNumber1;

  private SearchBtDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView ivWave, @NonNull ImageView ivWave1,
      @NonNull ImageView ivWave2, @NonNull TextView textView3, @NonNull TextView tvFindDevNumber1) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.ivWave = ivWave;
    this.ivWave1 = ivWave1;
    this.ivWave2 = ivWave2;
    this.textView3 = textView3;
    this.tvFindDevNumber1 = tvFindDevNumber1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate search bt device binding.
   *
   * @param inflater the inflater
   * @return the search bt device binding
   */
  @NonNull
  public static SearchBtDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate search bt device binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the search bt device binding
   */
  @NonNull
  public static SearchBtDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; it is attached below if requested.
    View root = inflater.inflate(R.layout.search_bt_device, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind search bt device binding.
   *
   * @param rootView the root view
   * @return the search bt device binding
   */
  @NonNull
  public static SearchBtDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Views are checked in a fixed order and the first one missing ends the search.
    missingId: {
      // id records the current lookup so the thrown message can name it.
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.iv_wave;
      ImageView ivWave = ViewBindings.findChildViewById(rootView, id);
      if (ivWave == null) {
        break missingId;
      }

      id = R.id.iv_wave_1;
      ImageView ivWave1 = ViewBindings.findChildViewById(rootView, id);
      if (ivWave1 == null) {
        break missingId;
      }

      id = R.id.iv_wave_2;
      ImageView ivWave2 = ViewBindings.findChildViewById(rootView, id);
      if (ivWave2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_find_dev_number1;
      TextView tvFindDevNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (tvFindDevNumber1 == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new SearchBtDeviceBinding((ConstraintLayout) rootView, frameLayout, ivWave, ivWave1,
          ivWave2, textView3, tvFindDevNumber1);
    }
    // Reports only the first missing view, even when more are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
