/*
 * Wraps ViewPager's intercept step in a catch for IllegalArgumentException.
 */
package tortenia.com.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager for zoomable photos: a multi-touch gesture handed over by a zoomed page can make the
 * pager throw "pointerIndex out of range"; such an event is ignored instead.
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false leaves the gesture with the page view, so the zoomed photo keeps
            // getting its touch events.
            return false;
        }
    }
}
