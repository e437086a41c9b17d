/*
 * Hosts two tabbed pages under the navigation header: a device page and a local page. onCreateView
 * lets the base class build the header and layout, then binds the tab layout and pager. It then
 * wires a pager adapter over child fragments to the tabs. onViewCreated sets the header title
 * after the base class has sized the header.
 */
package cn.com.syretix.gotrack.features.browser;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.com.syretix.gotrack.R;
import cn.com.syretix.gotrack.features.base.NavigationFragment;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class BrowserFragment extends NavigationFragment {

    private static final String TAG = "BrowserFragment";

    @BindView(R.id.browser_tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.browser_view_pager)
    ViewPager mViewPager;

    private Unbinder mUnbinder;
    private BrowserPagerAdapter mBrowserPagerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns the header layout with fragment_browser added inside, as inflated by
        // initFragmentView.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // A second binding on the same view, held in this class's own mUnbinder. The base class
        // keeps its own, and both are released in onDestroyView.
        mUnbinder = ButterKnife.bind(this, view);

        // Fragments and titles are paired by index: 0 is the device page, 1 the local page.
        List<Fragment> fragments = new ArrayList<>(2);
        List<String> titles = new ArrayList<>(2);

        fragments.add(new RemoteBrowserFragment());
        titles.add(getResources().getString(R.string.browser_tab_device));
        fragments.add(new LocalBrowserFragment());
        titles.add(getResources().getString(R.string.browser_tab_local));

        // The child fragment manager makes the pages owned by this fragment rather than by the
        // activity.
        mBrowserPagerAdapter = new BrowserPagerAdapter(getChildFragmentManager(), fragments, titles);
        mViewPager.setAdapter(mBrowserPagerAdapter);
        // Must follow setAdapter so the tabs are built from the adapter's pages.
        mTabLayout.setupWithViewPager(mViewPager);

        return view;
    }

    @Override
    public View initFragmentView(LayoutInflater inflater, ViewGroup parentView, Bundle savedInstanceState) {
        // attachToRoot true makes inflate return parentView itself, so the header views are in the
        // view the base class binds.
        return inflater.inflate(R.layout.fragment_browser, parentView, true);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        configNavigationBar();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    private void configNavigationBar() {
        mNavigationTitle.setText(R.string.navigation_title_browser);
    }

}
