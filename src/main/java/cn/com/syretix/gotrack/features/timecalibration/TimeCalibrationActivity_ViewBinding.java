/*
 * Fills TimeCalibrationActivity's view and string fields from its layout and resources, and routes
 * clicks on the calibrate button to calibrate(). The constructor must run after the content view
 * is set, because ButterKnife's required-view lookups throw when a view is missing. unbind
 * reverses this work once and rejects a second call.
 */
package cn.com.syretix.gotrack.features.timecalibration;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.com.syretix.gotrack.R;
import cn.com.syretix.gotrack.features.base.NavigationActivity_ViewBinding;

public class TimeCalibrationActivity_ViewBinding extends NavigationActivity_ViewBinding {
  private TimeCalibrationActivity target;

  /**
   * Kept so that unbind can remove the click listener installed on the calibrate button.
   */
  private View view2131492872;

  public TimeCalibrationActivity_ViewBinding(TimeCalibrationActivity target) {
    // Uses the window's decor view as the search root, so the lookup covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public TimeCalibrationActivity_ViewBinding(final TimeCalibrationActivity target, View source) {
    // The parent binding sets up the NavigationActivity fields before this class binds its own.
    super(target, source);

    this.target = target;

    View view;
    target.mTimeTextView = Utils.findRequiredViewAsType(source, R.id.time_textView, "field 'mTimeTextView'", TextView.class);
    target.mInfoTextView = Utils.findRequiredViewAsType(source, R.id.info_textView, "field 'mInfoTextView'", TextView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.calibrate_button, "field 'mCalibrateButton' and method 'calibrate'");
    target.mCalibrateButton = Utils.castView(view, R.id.calibrate_button, "field 'mCalibrateButton'", Button.class);
    view2131492872 = view;
    // DebouncingOnClickListener drops repeated clicks posted within the same frame, so rapid taps
    // do not call calibrate twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.calibrate();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    target.strTimeCalibrationConfirmation = res.getString(R.string.time_calibration_confirmation);
    target.strTimeCalibrationCompletion = res.getString(R.string.time_calibration_completion);
    target.strDeviceIsDisconnected = res.getString(R.string.device_disconnected);
    target.strDeviceIsBusy = res.getString(R.string.device_is_busy);
  }

  @Override
  public void unbind() {
    TimeCalibrationActivity target = this.target;
    // A second call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimeTextView = null;
    target.mInfoTextView = null;
    target.mProgressBar = null;
    target.mCalibrateButton = null;

    // Removing the listener releases its reference to target.
    view2131492872.setOnClickListener(null);
    view2131492872 = null;

    super.unbind();
  }
}
