/*
 * Binds the activity_ble_connect layout, whose root is a LinearLayoutCompat, to five typed
 * child-view references. Callers can inflate the layout through either inflate overload or pass an
 * existing root to bind, and both paths end in bind. bind looks up every required child by ID and
 * builds the object only when all of them are found. A layout that lacks a required ID therefore
 * fails when it is bound, not later when the view is first used.
 */
package tortenia.com.GPCamDemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tortenia.com.GPCamDemo.R;

public final class ActivityBleConnectBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires this root to be a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final Button btConnect;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivBleRefresh;

  @NonNull
  public final RecyclerView recyclerDevice;

  @NonNull
  public final TextView tvNoDevices;

  private ActivityBleConnectBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull Button btConnect, @NonNull ImageView ivBack, @NonNull ImageView ivBleRefresh,
      @NonNull RecyclerView recyclerDevice, @NonNull TextView tvNoDevices) {
    this.rootView = rootView;
    this.btConnect = btConnect;
    this.ivBack = ivBack;
    this.ivBleRefresh = ivBleRefresh;
    this.recyclerDevice = recyclerDevice;
    this.tvNoDevices = tvNoDevices;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBleConnectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent leaves the root detached and without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBleConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root and not the parent.
    // Attaching is done separately by the branch below.
    View root = inflater.inflate(R.layout.activity_ble_connect, parent, false);
    // When attachToParent is true, the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBleConnectBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      id = R.id.bt_connect;
      Button btConnect = ViewBindings.findChildViewById(rootView, id);
      if (btConnect == null) {
        break missingId;
      }

      // Example: if bt_connect is found but iv_back is not, id holds R.id.iv_back when the block
      // breaks, and the message names iv_back.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_ble_refresh;
      ImageView ivBleRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivBleRefresh == null) {
        break missingId;
      }

      id = R.id.recycler_device;
      RecyclerView recyclerDevice = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDevice == null) {
        break missingId;
      }

      id = R.id.tv_no_devices;
      TextView tvNoDevices = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDevices == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null. The cast throws ClassCastException
      // if rootView is another type.
      return new ActivityBleConnectBinding((LinearLayoutCompat) rootView, btConnect, ivBack,
          ivBleRefresh, recyclerDevice, tvNoDevices);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the error names
    // the absent layout ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
