/*
 * Wraps the inflated activity_home layout, whose root view is a HomeViewPager that getRoot
 * returns.
 */
package cn.com.syretix.gotrack.databinding;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cn.com.syretix.gotrack.R;
import cn.com.syretix.gotrack.features.home.HomeViewPager;

/**
 * Holds the root of the activity_home layout, the home pager.
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final HomeViewPager rootView;

  private ActivityHomeBinding(@NonNull HomeViewPager rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public HomeViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated without a parent and not attached. The cast fails if the layout's
    // root is a different view type.
    return new ActivityHomeBinding((HomeViewPager) inflater.inflate(R.layout.activity_home, null, false));
  }
}
