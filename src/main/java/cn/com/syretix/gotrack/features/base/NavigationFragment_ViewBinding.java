/*
 * Butter Knife binding for a NavigationFragment. The constructor finds the navigation bar views,
 * including the dividing line, in source and stores them in the fragment's fields. unbind sets
 * them back to null.
 */
package cn.com.syretix.gotrack.features.base;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.syretix.gotrack.R;

/**
 * Binds the navigation bar views of a NavigationFragment, including the dividing line.
 */
public class NavigationFragment_ViewBinding implements Unbinder {
  private NavigationFragment target;

  public NavigationFragment_ViewBinding(NavigationFragment target, View source) {
    this.target = target;

    target.mTopNavigationView = Utils.findRequiredView(source, R.id.navigation_top_navigation_view, "field 'mTopNavigationView'");
    // The top view and the dividing line are bound as plain Views. The title and both buttons are
    // cast, and any missing id or wrong type throws while binding.
    target.mNavigationDividingLine = Utils.findRequiredView(source, R.id.navigation_dividing_line, "field 'mNavigationDividingLine'");
    target.mNavigationTitle = Utils.findRequiredViewAsType(source, R.id.navigation_title_text_view, "field 'mNavigationTitle'", TextView.class);
    target.mNavigationLeftButton = Utils.findRequiredViewAsType(source, R.id.navigation_left_button, "field 'mNavigationLeftButton'", ImageButton.class);
    target.mNavigationRightButton = Utils.findRequiredViewAsType(source, R.id.navigation_right_button, "field 'mNavigationRightButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    NavigationFragment target = this.target;
    // A non-null target marks a live binding. It is cleared before the fields, so a second unbind
    // throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopNavigationView = null;
    target.mNavigationDividingLine = null;
    target.mNavigationTitle = null;
    target.mNavigationLeftButton = null;
    target.mNavigationRightButton = null;
  }
}
