/*
 * Wraps the list's touch interception so that an IllegalArgumentException thrown while deciding
 * becomes a plain "do not intercept".
 */
package tortenia.com.geek.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView paging through zoomable photos: an event with a pointer index out of range
 * (handed over by a zoomed page) is ignored instead of throwing.
 */
public class PhotoViewPagerRecyclerView extends RecyclerView {

    public PhotoViewPagerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        try {
            return super.onInterceptTouchEvent(e);
        } catch (IllegalArgumentException ex) {
            // False leaves the gesture with the child page, so its zoom or pan goes on and the
            // list does not scroll.
            return false;
        }
    }
}
