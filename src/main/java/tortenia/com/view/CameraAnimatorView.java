/*
 * Scales the camera image up and back in an endless loop once it is started, and stops the loop
 * when the view leaves the window.
 */
package tortenia.com.view;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** The camera picture on the home screen; startAnimator() lets it pulse until it is detached. */
public class CameraAnimatorView extends ImageView {

    private ObjectAnimator animator;

    public CameraAnimatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts the pulse; does nothing while it is already running. */
    public void startAnimator() {
        // Without this guard, a second animator would drive the same scale at the same time.
        if (animator != null && animator.isRunning()) {
            return;
        }
        animator = ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofFloat(SCALE_X, 1f, 1.08f),
                PropertyValuesHolder.ofFloat(SCALE_Y, 1f, 1.08f));
        // Each cycle takes 1200 ms to grow to 1.08 times the size and 1200 ms to shrink back,
        // forever.
        animator.setDuration(1200);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // After detach the animator is no longer running, so a later startAnimator builds a fresh
        // one.
        if (animator != null) {
            animator.cancel();
        }
    }
}
