/*
 * Binds the activity_splash layout, whose root is a LinearLayout, to four typed child fields.
 * inflate creates the tree and passes it to bind, and bind then looks up the four children in a
 * fixed order. A child that is absent stops bind with a NullPointerException, so no half-filled
 * binding is ever returned.
 */
package tortenia.com.GPCamDemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tortenia.com.GPCamDemo.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView im1x;

  @NonNull
  public final RelativeLayout splashImg;

  @NonNull
  public final TextView tv12;

  @NonNull
  public final TextView tv13;

  private ActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull ImageView im1x,
      @NonNull RelativeLayout splashImg, @NonNull TextView tv12, @NonNull TextView tv13) {
    this.rootView = rootView;
    this.im1x = im1x;
    this.splashImg = splashImg;
    this.tv12 = tv12;
    this.tv13 = tv13;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; the root is attached by hand just
    // below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      // The lookup searches the views under rootView. If the view found has a type other than
      // ImageView, the assignment throws ClassCastException rather than returning null.
      id = R.id.im1x;
      ImageView im1x = ViewBindings.findChildViewById(rootView, id);
      if (im1x == null) {
        break missingId;
      }

      id = R.id.splash_img;
      RelativeLayout splashImg = ViewBindings.findChildViewById(rootView, id);
      if (splashImg == null) {
        break missingId;
      }

      id = R.id.tv12;
      TextView tv12 = ViewBindings.findChildViewById(rootView, id);
      if (tv12 == null) {
        break missingId;
      }

      id = R.id.tv13;
      TextView tv13 = ViewBindings.findChildViewById(rootView, id);
      if (tv13 == null) {
        break missingId;
      }

      // The root is cast here and not earlier, so a root that is not a LinearLayout is only
      // detected after all four children are found.
      return new ActivitySplashBinding((LinearLayout) rootView, im1x, splashImg, tv12, tv13);
    }
    // Because id holds the last id that was tried, the message names the first missing child in
    // lookup order, for example tv12 when both tv12 and tv13 are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
