/*
 * Ties the home tab's views to typed fields. inflate creates the layout detached, adds it to the
 * parent only on request, and hands it to bind. bind resolves all seven required views by id
 * before building the instance, so no field is null once construction succeeds. The first view not
 * found stops binding with a NullPointerException carrying that view's resource name.
 */
package tortenia.com.GPCamDemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tortenia.com.GPCamDemo.R;

/**
 * Holds the views of home_tab_fragment: the title, the Wi-Fi and BLE panels and their texts.
 */
public final class HomeTabFragmentBinding implements ViewBinding {
  /**
   * Root of home_tab_fragment, returned unchanged by getRoot().
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivHomeMax;

  @NonNull
  public final LinearLayout llBottomBle;

  @NonNull
  public final LinearLayout llBottomWifi;

  @NonNull
  public final TextView tvBleMsg;

  @NonNull
  public final TextView tvBleSearch;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWifiMsg;

  private HomeTabFragmentBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivHomeMax,
      @NonNull LinearLayout llBottomBle, @NonNull LinearLayout llBottomWifi,
      @NonNull TextView tvBleMsg, @NonNull TextView tvBleSearch, @NonNull TextView tvTitle,
      @NonNull TextView tvWifiMsg) {
    this.rootView = rootView;
    this.ivHomeMax = ivHomeMax;
    this.llBottomBle = llBottomBle;
    this.llBottomWifi = llBottomWifi;
    this.tvBleMsg = tvBleMsg;
    this.tvBleSearch = tvBleSearch;
    this.tvTitle = tvTitle;
    this.tvWifiMsg = tvWifiMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, layout_* attributes on the layout's root are dropped, because no LayoutParams
   * can be generated for it.
   */
  @NonNull
  public static HomeTabFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * In a fragment's onCreateView the usual call passes the container with attachToParent false,
   * since the fragment manager adds the view itself.
   */
  @NonNull
  public static HomeTabFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives this layout's root; attach happens below only on request.
    View root = inflater.inflate(R.layout.home_tab_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search only below rootView, so rootView must be the layout's root or contain it, and
   * it cannot itself be one of the seven views.
   */
  @NonNull
  public static HomeTabFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is reassigned before each lookup, so breaking out leaves it on the first view not found.
    // For example, if tvBleMsg is absent, the three lookups before it succeed and the exception
    // names tvBleMsg.
    missingId: {
      id = R.id.ivHomeMax;
      ImageView ivHomeMax = ViewBindings.findChildViewById(rootView, id);
      if (ivHomeMax == null) {
        break missingId;
      }

      id = R.id.llBottomBle;
      LinearLayout llBottomBle = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBle == null) {
        break missingId;
      }

      id = R.id.llBottomWifi;
      LinearLayout llBottomWifi = ViewBindings.findChildViewById(rootView, id);
      if (llBottomWifi == null) {
        break missingId;
      }

      id = R.id.tvBleMsg;
      TextView tvBleMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvBleMsg == null) {
        break missingId;
      }

      id = R.id.tvBleSearch;
      TextView tvBleSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvBleSearch == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWifiMsg;
      TextView tvWifiMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiMsg == null) {
        break missingId;
      }

      // Fails with ClassCastException if home_tab_fragment's root is not a LinearLayout.
      return new HomeTabFragmentBinding((LinearLayout) rootView, ivHomeMax, llBottomBle,
          llBottomWifi, tvBleMsg, tvBleSearch, tvTitle, tvWifiMsg);
    }
    // Resolves the id to its full package:id/name string for the message; an id unknown to these
    // resources makes this throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
