/*
 * Butter Knife binding for AboutActivity. The superclass constructor binds the navigation bar
 * first, then this one binds the two labels. unbind clears the labels and then calls the
 * superclass unbind to clear its fields.
 */
package cn.com.syretix.gotrack.features.about;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.com.syretix.gotrack.R;
import cn.com.syretix.gotrack.features.base.NavigationActivity_ViewBinding;

/**
 * Binds the app name and version labels on top of the navigation bar bindings.
 */
public class AboutActivity_ViewBinding extends NavigationActivity_ViewBinding {
  private AboutActivity target;

  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or if the view isn't a
    // TextView.
    target.mAppNameText = Utils.findRequiredViewAsType(source, R.id.about_app_name_text_view, "field 'mAppNameText'", TextView.class);
    target.mAppVersionText = Utils.findRequiredViewAsType(source, R.id.about_app_version_text_view, "field 'mAppVersionText'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.mAppNameText = null;
    target.mAppVersionText = null;

    super.unbind();
  }
}
