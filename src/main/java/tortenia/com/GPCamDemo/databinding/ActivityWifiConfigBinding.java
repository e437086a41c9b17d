/*
 * Binds the activity_wifi_config layout, with a LinearLayout root, to fifteen typed child fields.
 * These are a text input, a seek bar, a progress view, several text views, a back image and a
 * nested scroll container. inflate builds the tree and passes it to bind. bind looks up each child
 * in a fixed order and either builds the binding with all of them or throws a NullPointerException
 * naming the first id it could not find. The fields are final and set only by the private
 * constructor.
 */
package tortenia.com.GPCamDemo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tortenia.com.GPCamDemo.R;
import tortenia.com.view.GradientProgressbarView;

public final class ActivityWifiConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edText;

  /**
   * GradientProgressbarView is an app view type, and the layout must declare this class or a
   * subclass of it for bind to succeed.
   */
  @NonNull
  public final GradientProgressbarView gpView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * This holds only a reference to the scroll container; its children are bound as separate fields
   * when the layout places them under it.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvShow;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWifiSize;

  /**
   * Arguments are matched by position, and eight parameters share the TextView type, so an
   * argument swapped at the call in bind would compile but bind the wrong text view.
   */
  private ActivityWifiConfigBinding(@NonNull LinearLayout rootView, @NonNull EditText edText,
      @NonNull GradientProgressbarView gpView, @NonNull ImageView image, @NonNull ImageView ivBack,
      @NonNull LinearLayout linearLayout, @NonNull NestedScrollView nestedScrollView,
      @NonNull SeekBar seekBar, @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull TextView tvMsg, @NonNull TextView tvSend, @NonNull TextView tvShow,
      @NonNull TextView tvSize, @NonNull TextView tvTitle, @NonNull TextView tvWifiSize) {
    this.rootView = rootView;
    this.edText = edText;
    this.gpView = gpView;
    this.image = image;
    this.ivBack = ivBack;
    this.linearLayout = linearLayout;
    this.nestedScrollView = nestedScrollView;
    this.seekBar = seekBar;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.tvMsg = tvMsg;
    this.tvSend = tvSend;
    this.tvShow = tvShow;
    this.tvSize = tvSize;
    this.tvTitle = tvTitle;
    this.tvWifiSize = tvWifiSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWifiConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWifiConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView gives the same end result as
    // letting the inflater attach the view, but it lets bind always receive the layout's root
    // view.
    View root = inflater.inflate(R.layout.activity_wifi_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWifiConfigBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error below.
    int id;
    missingId: {
      // This is the first lookup, so when several children are missing the error reports ed_text
      // ahead of the rest.
      id = R.id.ed_text;
      EditText edText = ViewBindings.findChildViewById(rootView, id);
      if (edText == null) {
        break missingId;
      }

      id = R.id.gp_view;
      GradientProgressbarView gpView = ViewBindings.findChildViewById(rootView, id);
      if (gpView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // iv_back is looked up only under this layout's root, so the same id in other layouts does
      // not conflict.
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // textView7 and textView8 are bound under their ids exactly as declared, and the fields keep
      // those same names.
      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      // This id is camelCase tvShow while its neighbours are snake_case, and the string must match
      // the layout exactly.
      id = R.id.tvShow;
      TextView tvShow = ViewBindings.findChildViewById(rootView, id);
      if (tvShow == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wifi_size;
      TextView tvWifiSize = ViewBindings.findChildViewById(rootView, id);
      if (tvWifiSize == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only at this point, after every child lookup has
      // succeeded.
      return new ActivityWifiConfigBinding((LinearLayout) rootView, edText, gpView, image, ivBack,
          linearLayout, nestedScrollView, seekBar, textView7, textView8, tvMsg, tvSend, tvShow,
          tvSize, tvTitle, tvWifiSize);
    }
    // id holds the last id tried, which is the one that was missing, and getResourceName turns it
    // into package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
