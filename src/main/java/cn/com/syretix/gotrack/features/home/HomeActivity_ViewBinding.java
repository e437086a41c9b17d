/*
 * Fills HomeActivity's three message strings from a Context's resources, taken from the activity
 * itself or from a view; unbind has nothing to release, since only strings are set.
 */
package cn.com.syretix.gotrack.features.home;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import cn.com.syretix.gotrack.R;

public class HomeActivity_ViewBinding implements Unbinder {
  public HomeActivity_ViewBinding(HomeActivity target) {
    this(target, target);
  }

  @Deprecated
  public HomeActivity_ViewBinding(HomeActivity target, View source) {
    // Uses the view's context so that the Context constructor does the resource lookup in both
    // cases.
    this(target, source.getContext());
  }

  public HomeActivity_ViewBinding(HomeActivity target, Context context) {
    Resources res = context.getResources();
    target.msgPrefix = res.getString(R.string.permission_denied_prefix);
    target.msgComma = res.getString(R.string.permission_denied_comma);
    target.msgDeniedExtStorage = res.getString(R.string.permission_denied_external_storage);
  }

  @Override
  public void unbind() {
  }
}
