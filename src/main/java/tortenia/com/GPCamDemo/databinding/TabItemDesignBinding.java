package tortenia.com.GPCamDemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;

import tortenia.com.GPCamDemo.R;

/**
 * The type Tab item design binding.
 */
public final class TabItemDesignBinding implements ViewBinding {
  /**
   * Root of a tab item layout with a title and an underline view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The Tv tab design title.
   */
  @NonNull
  public final ShapeTextView tvTabDesignTitle;

  /**
   * The V tab design line.
   */
  @NonNull
  public final View vTabDesignLine;

  private TabItemDesignBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeTextView tvTabDesignTitle, @NonNull View vTabDesignLine) {
    this.rootView = rootView;
    this.tvTabDesignTitle = tvTabDesignTitle;
    this.vTabDesignLine = vTabDesignLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate tab item design binding.
   *
   * @param inflater the inflater
   * @return the tab item design binding
   */
  @NonNull
  public static TabItemDesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate tab item design binding.
   *
   * @param inflater the inflater
   * @param parent the parent
   * @param attachToParent the attach to parent
   * @return the tab item design binding
   */
  @NonNull
  public static TabItemDesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so addView below can decide.
    View root = inflater.inflate(R.layout.tab_item_design, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind tab item design binding.
   *
   * @param rootView the root view
   * @return the tab item design binding
   */
  @NonNull
  public static TabItemDesignBinding bind(@NonNull View rootView) {
    int id;
    // Both the title and the line must exist; either missing breaks out to the exception.
    missingId: {
      id = R.id.tv_tab_design_title;
      ShapeTextView tvTabDesignTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTabDesignTitle == null) {
        break missingId;
      }

      id = R.id.v_tab_design_line;
      // Typed as plain View, so the line can be any view type with this id.
      View vTabDesignLine = ViewBindings.findChildViewById(rootView, id);
      if (vTabDesignLine == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new TabItemDesignBinding((RelativeLayout) rootView, tvTabDesignTitle, vTabDesignLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
