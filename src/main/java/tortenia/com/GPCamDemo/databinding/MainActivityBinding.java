/*
 * Holds the main_activity layout's two required views, a RecyclerView and a NoScrollViewPager,
 * under a LinearLayout root. Both inflate overloads end in bind, which looks up rv_home_navigation
 * and then vp_home_pager. It returns a holder only when both exist, and otherwise throws with the
 * missing id's resource name.
 */
package tortenia.com.GPCamDemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tortenia.com.GPCamDemo.R;
import tortenia.com.geek.ui.widget.NoScrollViewPager;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvHomeNavigation;

  @NonNull
  public final NoScrollViewPager vpHomePager;

  private MainActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvHomeNavigation, @NonNull NoScrollViewPager vpHomePager) {
    this.rootView = rootView;
    this.rvHomeNavigation = rvHomeNavigation;
    this.vpHomePager = vpHomePager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout parameters from its XML
    // layout_ attributes. If it is later added with addView and no parameters, it gets that
    // container's default parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_home_navigation;
      RecyclerView rvHomeNavigation = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeNavigation == null) {
        break missingId;
      }

      id = R.id.vp_home_pager;
      NoScrollViewPager vpHomePager = ViewBindings.findChildViewById(rootView, id);
      if (vpHomePager == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The cast expects the root to be a LinearLayout
      // and throws ClassCastException otherwise.
      return new MainActivityBinding((LinearLayout) rootView, rvHomeNavigation, vpHomePager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
