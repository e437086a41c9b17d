/*
 * Butter Knife binding that finds the navigation bar views in source and stores them in a
 * NavigationActivity's fields. unbind sets those fields back to null. Subclass bindings call this
 * constructor before binding their own views, and call this unbind after clearing them.
 */
package cn.com.syretix.gotrack.features.base;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.com.syretix.gotrack.R;

/**
 * Binds the navigation bar views of a NavigationActivity; the screens' bindings extend it.
 */
public class NavigationActivity_ViewBinding implements Unbinder {
  private NavigationActivity target;

  public NavigationActivity_ViewBinding(NavigationActivity target, View source) {
    this.target = target;

    // The top view is bound as a plain View, so any view type is accepted. The title must be a
    // TextView and the buttons ImageButtons, and any missing id or wrong type throws.
    target.mTopNavigationView = Utils.findRequiredView(source, R.id.navigation_top_navigation_view, "field 'mTopNavigationView'");
    target.mNavigationTitle = Utils.findRequiredViewAsType(source, R.id.navigation_title_text_view, "field 'mNavigationTitle'", TextView.class);
    target.mNavigationLeftButton = Utils.findRequiredViewAsType(source, R.id.navigation_left_button, "field 'mNavigationLeftButton'", ImageButton.class);
    target.mNavigationRightButton = Utils.findRequiredViewAsType(source, R.id.navigation_right_button, "field 'mNavigationRightButton'", ImageButton.class);
  }

  @Override
  public void unbind() {
    NavigationActivity target = this.target;
    // A binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopNavigationView = null;
    target.mNavigationTitle = null;
    target.mNavigationLeftButton = null;
    target.mNavigationRightButton = null;
  }
}
