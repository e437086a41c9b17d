/*
 * Binds the two views of the activity_image_preview layout, a PhotoViewPager and an
 * AppCompatTextView, below a FrameLayout root. inflate loads the layout and passes it to bind,
 * which requires both ids and throws a NullPointerException naming the first one absent, checking
 * tv_image_preview_indicator before vp_image_preview_pager.
 */
package tortenia.com.GPCamDemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tortenia.com.GPCamDemo.R;
import tortenia.com.geek.ui.widget.PhotoViewPager;

public final class ActivityImagePreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvImagePreviewIndicator;

  @NonNull
  public final PhotoViewPager vpImagePreviewPager;

  private ActivityImagePreviewBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView tvImagePreviewIndicator,
      @NonNull PhotoViewPager vpImagePreviewPager) {
    this.rootView = rootView;
    this.tvImagePreviewIndicator = tvImagePreviewIndicator;
    this.vpImagePreviewPager = vpImagePreviewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the layout's own FrameLayout; attaching happens
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePreviewBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      // id is set before each lookup so that the message after the block names whichever view was
      // missing.
      id = R.id.tv_image_preview_indicator;
      AppCompatTextView tvImagePreviewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvImagePreviewIndicator == null) {
        break missingId;
      }

      id = R.id.vp_image_preview_pager;
      PhotoViewPager vpImagePreviewPager = ViewBindings.findChildViewById(rootView, id);
      if (vpImagePreviewPager == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other root type throws ClassCastException here
      // even when both children exist.
      return new ActivityImagePreviewBinding((FrameLayout) rootView, tvImagePreviewIndicator,
          vpImagePreviewPager);
    }
    // With both views absent, the message ends in id/tv_image_preview_indicator, because that id
    // is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
