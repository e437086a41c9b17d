/*
 * Binds the wifi_hint_activity layout to typed final fields: a ConstraintLayout root with an
 * image, a TitleBar, a ShapeTextView and two TextViews. inflate creates the hierarchy and hands
 * its root to bind. bind finds each required child by ID in a fixed order, then either builds the
 * binding or throws, naming the first child it could not find. Callers use getRoot as the content
 * view and the public fields to reach the children.
 */
package tortenia.com.GPCamDemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;

import tortenia.com.GPCamDemo.R;

public final class WifiHintActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWifiHint;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final ShapeTextView tvGoConnectWifi;

  @NonNull
  public final TextView tvSelectWifi;

  @NonNull
  public final TextView tvSelectWifiHint;

  private WifiHintActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivWifiHint,
      @NonNull TitleBar titleBar, @NonNull ShapeTextView tvGoConnectWifi,
      @NonNull TextView tvSelectWifi, @NonNull TextView tvSelectWifiHint) {
    this.rootView = rootView;
    this.ivWifiHint = ivWifiHint;
    this.titleBar = titleBar;
    this.tvGoConnectWifi = tvGoConnectWifi;
    this.tvSelectWifi = tvSelectWifi;
    this.tvSelectWifiHint = tvSelectWifiHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WifiHintActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WifiHintActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the View returned is always the layout
    // root that bind expects. Attaching, when requested, is done separately with addView.
    View root = inflater.inflate(R.layout.wifi_hint_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WifiHintActivityBinding bind(@NonNull View rootView) {
    int id;

    // Leaving this block means a required child view was not found
    missingId: {
      // Lookups run in field order, and id always holds the ID of the last view searched. After a
      // break it therefore identifies the one that was absent.
      id = R.id.ivWifiHint;
      ImageView ivWifiHint = ViewBindings.findChildViewById(rootView, id);
      if (ivWifiHint == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvGoConnectWifi;
      ShapeTextView tvGoConnectWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvGoConnectWifi == null) {
        break missingId;
      }

      id = R.id.tvSelectWifi;
      TextView tvSelectWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectWifi == null) {
        break missingId;
      }

      id = R.id.tvSelectWifiHint;
      TextView tvSelectWifiHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectWifiHint == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new WifiHintActivityBinding((ConstraintLayout) rootView, ivWifiHint, titleBar,
          tvGoConnectWifi, tvSelectWifi, tvSelectWifiHint);
    }
    // getResourceName turns the numeric ID into its full package:type/name form for the message.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
