// Stand-in for the KProgressHUD library (not served): called members only, own code.
// A Dialog holding a spinner or a progress bar and two text lines, built in code.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class KProgressHUD {

    public enum Style {
        SPIN_INDETERMINATE, PIE_DETERMINATE, ANNULAR_DETERMINATE, BAR_DETERMINATE
    }

    private final Context mContext;
    private final Dialog mDialog;
    private final FrameLayout mIndicator;
    private final ProgressBar mBar;
    private final TextView mLabel;
    private final TextView mDetails;

    public KProgressHUD(Context context) {
        mContext = context;
        int pad = dp(16);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(pad, pad, pad, pad);
        box.setMinimumWidth(dp(100));
        GradientDrawable background = new GradientDrawable();
        background.setColor(0xB0000000);
        background.setCornerRadius(dp(10));
        box.setBackground(background);

        mIndicator = new FrameLayout(context);
        box.addView(mIndicator);
        mBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mBar.setLayoutParams(new FrameLayout.LayoutParams(dp(120), FrameLayout.LayoutParams.WRAP_CONTENT));
        mLabel = addText(box, 16);
        mDetails = addText(box, 13);

        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(box);
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setStyle(Style.SPIN_INDETERMINATE);
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    public static KProgressHUD create(Context context, Style style) {
        return new KProgressHUD(context).setStyle(style);
    }

    private TextView addText(LinearLayout box, int sp) {
        TextView view = new TextView(mContext);
        view.setTextColor(Color.WHITE);
        view.setTextSize(sp);
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, dp(8), 0, 0);
        view.setVisibility(View.GONE);
        box.addView(view);
        return view;
    }

    private int dp(int value) {
        return Math.round(value * mContext.getResources().getDisplayMetrics().density);
    }

    /** Indeterminate styles show a spinner, the others a progress bar. */
    public KProgressHUD setStyle(Style style) {
        // PIE_DETERMINATE and ANNULAR_DETERMINATE show the same horizontal bar as BAR_DETERMINATE
        // here, while the library draws a pie or a ring for them.
        return setCustomView(style == Style.SPIN_INDETERMINATE ? new ProgressBar(mContext) : mBar);
    }

    /** Shows the given view in place of the spinner or bar. */
    public KProgressHUD setCustomView(View view) {
        mIndicator.removeAllViews();
        mIndicator.addView(view);
        return this;
    }

    public KProgressHUD setLabel(String label) {
        setText(mLabel, label);
        return this;
    }

    public KProgressHUD setDetailsLabel(String details) {
        setText(mDetails, details);
        return this;
    }

    private static void setText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public KProgressHUD setCancellable(boolean cancellable) {
        mDialog.setCancelable(cancellable);
        return this;
    }

    /** Cancellable when a listener is given; the listener runs on cancel. */
    public KProgressHUD setCancellable(DialogInterface.OnCancelListener listener) {
        mDialog.setCancelable(listener != null);
        mDialog.setOnCancelListener(listener);
        return this;
    }

    public KProgressHUD setMaxProgress(int max) {
        mBar.setMax(max);
        return this;
    }

    public KProgressHUD setProgress(int progress) {
        mBar.setProgress(progress);
        return this;
    }

    /** The platform spinner has a fixed speed, so this keeps nothing. */
    public KProgressHUD setAnimationSpeed(int scale) {
        return this;
    }

    public KProgressHUD setDimAmount(float dimAmount) {
        mDialog.getWindow().setDimAmount(dimAmount);
        return this;
    }

    public KProgressHUD show() {
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
        return this;
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
