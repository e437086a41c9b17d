/*
 * Static factories for KProgressHUD that differ only in what they show: a spinner, a ring filled
 * against maxProgress, or an image given by the caller. All three are non-cancellable, so neither
 * the back key nor a tap outside closes them and the caller must dismiss them. dismissProgressHUD
 * accepts null or an already closed HUD.
 */
package cn.com.syretix.gotrack.helper;

import android.content.Context;
import android.widget.ImageView;

import com.kaopiz.kprogresshud.KProgressHUD;

/** Builds the progress HUDs of the app; none is shown until the caller calls show(). */
public class ProgressHUDHelper {

    public static KProgressHUD createIndeterminateProgressHUD(Context context, String label, String details) {
        return KProgressHUD.create(context)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel(label)
                .setDetailsLabel(details)
                .setCancellable(false);
    }

    /**
     * maxProgress is the value that fills the ring; progress is set later on the returned HUD.
     */
    public static KProgressHUD createDeterminateProgressHUD(Context context, String label, String details, int maxProgress) {
        return KProgressHUD.create(context)
                .setStyle(KProgressHUD.Style.ANNULAR_DETERMINATE)
                .setLabel(label)
                .setDetailsLabel(details)
                .setMaxProgress(maxProgress)
                .setCancellable(false);
    }

    /** A HUD showing the given image instead of a spinner. */
    public static KProgressHUD createBleConnectDialog(Context context, int drawableRes, String label, String details) {
        ImageView image = new ImageView(context);
        image.setImageResource(drawableRes);
        return KProgressHUD.create(context)
                .setCustomView(image)
                .setLabel(label)
                .setDetailsLabel(details)
                .setCancellable(false);
    }

    public static void dismissProgressHUD(KProgressHUD hud) {
        // Checking isShowing first makes repeated or late calls do nothing.
        if (hud != null && hud.isShowing()) hud.dismiss();
    }
}
