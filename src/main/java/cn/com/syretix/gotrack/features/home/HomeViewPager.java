/*
 * A ViewPager whose two touch hooks return false before the base class sees the event when paging
 * is off, so a swipe can never move the pages.
 */
package cn.com.syretix.gotrack.features.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The home pager; swiping between pages can be turned off.
 */
public class HomeViewPager extends ViewPager {

    private boolean mPagingEnabled = true;

    public HomeViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        mPagingEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuit: when disabled, super is never called, so the pager neither takes touches
        // from its children nor starts a drag.
        return mPagingEnabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return mPagingEnabled && super.onTouchEvent(ev);
    }
}
