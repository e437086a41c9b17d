/*
 * Reports whether Bluetooth is usable and builds the looping grow-and-fade animations that draw
 * two radar waves. Both wave methods share one builder and differ only in final scale and start
 * delay.
 */
package tortenia.com.GPCamDemo.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

/** Bluetooth state and the radar waves of the device search screen. */
public class BtUtil {

    /** True when the phone has Bluetooth and it is switched on. */
    public static boolean initBt(Context context) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        // getSystemService may return null, so a missing manager and a missing adapter both give
        // false rather than throwing.
        BluetoothAdapter adapter = manager == null ? null : manager.getAdapter();
        return adapter != null && adapter.isEnabled();
    }

    /** Inner wave: grows to 1.5x while fading out, again and again. */
    public static void setAnimMiddle(ImageView imageView) {
        imageView.startAnimation(wave(1.5f, 0));
    }

    /** Outer wave: grows to 2x, starting half a wave later than the inner one. */
    public static void setAnimOutside(ImageView imageView) {
        imageView.startAnimation(wave(2f, 750));
    }

    private static Animation wave(float scale, long offset) {
        AnimationSet set = new AnimationSet(true);
        ScaleAnimation grow = new ScaleAnimation(1f, scale, 1f, scale,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        AlphaAnimation fade = new AlphaAnimation(1f, 0f);
        grow.setRepeatCount(Animation.INFINITE);
        fade.setRepeatCount(Animation.INFINITE);
        set.addAnimation(grow);
        set.addAnimation(fade);
        // The duration is set on the set and overrides the children, so each wave cycle lasts 1500
        // ms and the outer wave's 750 ms offset is exactly half a cycle.
        set.setDuration(1500);
        set.setStartOffset(offset);
        return set;
    }
}
