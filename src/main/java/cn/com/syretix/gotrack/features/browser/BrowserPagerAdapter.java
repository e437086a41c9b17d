/*
 * Pager adapter that serves the browser tabs from two parallel lists. getItem and getPageTitle
 * read the same index, and the page count comes from the fragments list.
 */
package cn.com.syretix.gotrack.features.browser;

import android.app.Fragment;
import android.app.FragmentManager;

import androidx.legacy.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the browser tabs; fragments and titles pair up by index.
 */
public class BrowserPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;
    private final List<String> mTitles;

    public BrowserPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        // The lists are kept, not copied, so the caller's later changes show through. Titles must
        // be at least as long as the fragments list.
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
