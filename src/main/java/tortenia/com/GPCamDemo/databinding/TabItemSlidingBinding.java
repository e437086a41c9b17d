package tortenia.com.GPCamDemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;

import tortenia.com.GPCamDemo.R;

/**
 * The type Tab item sliding binding.
 */
public final class TabItemSlidingBinding implements ViewBinding {
  /**
   * Root of a sliding tab item, holding a title and a ShapeView indicator line.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The Tv tab sliding title.
   */
  @NonNull
  public final ShapeTextView tvTabSlidingTitle;

  /**
   * The V tab sliding line.
   */
  @NonNull
  public final ShapeView vTabSlidingLine;

  private TabItemSlidingBinding(@NonNull FrameLayout rootView,
      @NonNull ShapeTextView tvTabSlidingTitle, @NonNull ShapeView vTabSlidingLine) {
    this.rootView = rootView;
    this.tvTabSlidingTitle = tvTabSlidingTitle;
    this.vTabSlidingLine = vTabSlidingLine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate tab item sliding binding.
   *
   * @param inflater the inflater
   * @return the tab item sliding binding
   */
  @NonNull
  public static TabItemSlidingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate tab item sliding binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the tab item sliding binding
   */
  @NonNull
  public static TabItemSlidingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only; attachment is done by hand below.
    View root = inflater.inflate(R.layout.tab_item_sliding, parent, false);
    // A null parent here with attachToParent true throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind tab item sliding binding.
   *
   * @param rootView the root view
   * @return the tab item sliding binding
   */
  @NonNull
  public static TabItemSlidingBinding bind(@NonNull View rootView) {
    int id;
    // Title is checked before the line, so a layout lacking both reports the title.
    missingId: {
      id = R.id.tv_tab_sliding_title;
      ShapeTextView tvTabSlidingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabSlidingTitle == null) {
        break missingId;
      }

      id = R.id.v_tab_sliding_line;
      ShapeView vTabSlidingLine = ViewBindings.findChildViewById(rootView, id);
      if (vTabSlidingLine == null) {
        break missingId;
      }

      // rootView must be a FrameLayout or the cast throws.
      return new TabItemSlidingBinding((FrameLayout) rootView, tvTabSlidingTitle, vTabSlidingLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
