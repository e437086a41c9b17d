/*
 * Main screen that hosts the home, album and more tab fragments in a ViewPager, with a
 * RecyclerView bottom navigation. The pager pages and the navigation items are added in the same
 * order, so index 0 to 2 means the same tab in both. The process is bound to the local Wi-Fi
 * network in initView and unbound in onDestroy. The tab to show comes from a fragment class extra,
 * read when the view is created and on each new intent, or from the saved page index when state is
 * restored.
 */
package tortenia.com.geek.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.aneka.gopluscampro.R;
import com.gyf.immersionbar.ImmersionBar;

import tortenia.com.geek.app.AppActivity;
import tortenia.com.geek.app.AppFragment;
import tortenia.com.geek.base.FragmentPagerAdapter;
import tortenia.com.geek.constant.NetworkBindingHelper;
import tortenia.com.geek.ui.main.AlbumTabFragment;
import tortenia.com.geek.ui.main.HomeTabFragment;
import tortenia.com.geek.ui.main.MoreTabFragment;
import tortenia.com.geek.utils.DoubleClickHelper;

/**
 *    desc   : APP 首页
 */
public final class MainActivity extends AppActivity
        implements NavigationAdapter.OnNavigationListener {

    private static final String INTENT_KEY_IN_FRAGMENT_INDEX = "fragmentIndex";
    private static final String INTENT_KEY_IN_FRAGMENT_CLASS = "fragmentClass";

    private ViewPager mViewPager;

    private RecyclerView mNavigationView;

    private NavigationAdapter mNavigationAdapter;

    private FragmentPagerAdapter<AppFragment<?>> mPagerAdapter;

    /**
     * Opens on the more tab when no fragment is given.
     */
    public static void start(Context context) {
        start(context, MoreTabFragment.class);
    }

    public static void start(Context context, Class<? extends AppFragment<?>> fragment) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(INTENT_KEY_IN_FRAGMENT_CLASS, fragment);
        // Android requires a new task flag when an activity is started from a context that is not
        // an Activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public Object setLayout() {
        return R.layout.main_activity;
    }

    @Override
    public void initView() {
        NetworkBindingHelper.bindToLocalWifi(this);
        mViewPager = findViewById(R.id.vp_home_pager);
        mNavigationView = findViewById(R.id.rv_home_navigation);
        mNavigationAdapter = new NavigationAdapter(this);
        mNavigationAdapter.addItem(new NavigationAdapter.MenuItem(getString(R.string.home_text),
                ContextCompat.getDrawable(this, R.drawable.main_tab_camera_selector)));
        mNavigationAdapter.addItem((new NavigationAdapter.MenuItem(getString(R.string.album_text),
                ContextCompat.getDrawable(this, R.drawable.main_tab_album_selector))));
        mNavigationAdapter.addItem((new NavigationAdapter.MenuItem(getString(R.string.other_text),
                ContextCompat.getDrawable(this, R.drawable.main_tab_more_selector))));
        mNavigationAdapter.setOnNavigationListener(this);
        mNavigationView.setAdapter(mNavigationAdapter);
        mPagerAdapter = new FragmentPagerAdapter<>(this);
        mPagerAdapter.addFragment(HomeTabFragment.newInstance());
        mPagerAdapter.addFragment(AlbumTabFragment.newInstance());
        mPagerAdapter.addFragment(MoreTabFragment.newInstance());
        mViewPager.setAdapter(mPagerAdapter);
        // Runs the launch intent through the same path as later intents, so the requested tab is
        // selected at first start.
        onNewIntent(getIntent());
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The class extra is mapped to a pager index; switchFragment does nothing for -1 or for
        // any index outside 0 to 2.
        switchFragment(mPagerAdapter.getFragmentIndex((Class) getSerializable(INTENT_KEY_IN_FRAGMENT_CLASS)));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the visible page so onRestoreInstanceState can select it again after the activity
        // is recreated.
        outState.putInt(INTENT_KEY_IN_FRAGMENT_INDEX, mViewPager.getCurrentItem());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        switchFragment(savedInstanceState.getInt(INTENT_KEY_IN_FRAGMENT_INDEX));
    }

    /**
     * Moves both the pager and the navigation highlight, unlike onNavigationItemSelected, which
     * moves only the pager.
     */
    private void switchFragment(int fragmentIndex) {
        if (fragmentIndex == -1) {
            return;
        }

        switch (fragmentIndex) {
            case 0:
            case 1:
            case 2:
                mViewPager.setCurrentItem(fragmentIndex);
                mNavigationAdapter.setSelectedPosition(fragmentIndex);
                break;
        }
    }

    @Override
    public boolean onNavigationItemSelected(int position) {
        switch (position) {
            case 0:
            case 1:
            case 2:
                mViewPager.setCurrentItem(position);
                return true;
        }
        return false;
    }

    @Override
    protected boolean isStatusBarEnabled() {
        return false;
    }

    @Override
    protected ImmersionBar createStatusBarConfig() {
        return super.createStatusBarConfig()
                .navigationBarColor(R.color.white);
    }

    @Override
    public void onBackPressed() {
        // The first press only shows the exit hint; exit happens only when DoubleClickHelper
        // reports a second press.
        if (!DoubleClickHelper.isOnDoubleClick()) {
            toast(R.string.main_exit_hint);
            return;
        }

        // The task goes to the background first, then the process is ended 300 ms later.
        moveTaskToBack(false);
        postDelayed(() -> System.exit(0), 300);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetworkBindingHelper.unbindNetwork(this);
        // Detaches the adapters and the navigation listener so they no longer refer to this
        // activity after it is destroyed.
        mViewPager.setAdapter(null);
        mNavigationView.setAdapter(null);
        mNavigationAdapter.setOnNavigationListener(null);
    }
}
