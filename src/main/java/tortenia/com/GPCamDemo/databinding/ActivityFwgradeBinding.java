/*
 * Wraps one inflated activity_fwgrade layout, whose root LinearLayout is exposed as fragmentGpcam,
 * together with a button found by id under it. inflate leads to bind, which throws if the button
 * is absent and otherwise builds a binding whose fields never change.
 */
package tortenia.com.GPCamDemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tortenia.com.GPCamDemo.R;

public final class ActivityFwgradeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button button1;

  @NonNull
  public final LinearLayout fragmentGpcam;

  private ActivityFwgradeBinding(@NonNull LinearLayout rootView, @NonNull Button button1,
      @NonNull LinearLayout fragmentGpcam) {
    this.rootView = rootView;
    this.button1 = button1;
    this.fragmentGpcam = fragmentGpcam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFwgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFwgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root that bind needs; a given parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_fwgrade, parent, false);
    // parent must be non-null here, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFwgradeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.button1;
      Button button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      // No lookup: the root itself is fragmentGpcam, so it and getRoot() are one object; the cast
      // throws a ClassCastException if the root is not a LinearLayout.
      LinearLayout fragmentGpcam = (LinearLayout) rootView;

      return new ActivityFwgradeBinding((LinearLayout) rootView, button1, fragmentGpcam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
