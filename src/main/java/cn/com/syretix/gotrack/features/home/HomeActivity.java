/*
 * Hosts three pages (preview, browser, settings) in a swipeable pager, starts and stops the
 * message center with the activity, builds a toast for denied storage permissions, and lets the
 * preview page force a rotation to stretch video. onCreate binds string resources, fills the
 * pager, creates an orientation listener without enabling it, and then sets whether swiping is
 * allowed. stretchVideo locks the opposite orientation, sets isClickedStretchVideo and, when
 * system auto-rotate is on, enables the listener. Once the device's physical angle matches the
 * locked orientation, the listener releases the lock, disables itself and clears the flag, so
 * rotation follows the sensor again.
 */
package cn.com.syretix.gotrack.features.home;

import android.Manifest;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.provider.Settings;
import android.view.OrientationEventListener;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.legacy.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindString;
import butterknife.ButterKnife;

import cn.com.syretix.gotrack.R;
import cn.com.syretix.gotrack.databinding.ActivityHomeBinding;
import cn.com.syretix.gotrack.eventbus.BusProvider;
import cn.com.syretix.gotrack.eventbus.events.BrowserSelectedEvent;
import cn.com.syretix.gotrack.features.browser.BrowserFragment;
import cn.com.syretix.gotrack.features.comm.MessageCenter;
import cn.com.syretix.gotrack.features.preview.IPreviewControl;
import cn.com.syretix.gotrack.features.preview.PreviewFragment;
import cn.com.syretix.gotrack.features.settings.SettingsFragment;
import cn.com.syretix.gotrack.features.utilities.Utilities;

import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends AppCompatActivity implements IPreviewControl {
    private final static String TAG = "HomeActivity";

    /**
     * Page order in the pager: index 0 preview, 1 browser, 2 settings, as filled by
     * initBottomNavigationFragments and read by the adapter and the page-change listener.
     */
    private List<Fragment> mFragments;
    private Fragment mPreviewFragment;
    private Fragment mBrowserFragment;
    private Fragment mSettingsFragment;

    /**
     * Pieces joined into the denial toast, filled from resources by ButterKnife.bind in onCreate.
     */
    @BindString(R.string.permission_denied_prefix)
    String msgPrefix;
    @BindString(R.string.permission_denied_comma)
    String msgComma;
    @BindString(R.string.permission_denied_external_storage)
    String msgDeniedExtStorage;

    /**
     * Pager whose swiping can be switched off, looked up from the layout in onCreate.
     */
    HomeViewPager mViewPager;

    private ActivityHomeBinding binding;

    /**
     * getItem and getCount read the list handed in, so page count and order follow that list by
     * index.
     */
    private static class ViewPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragments;

        public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            mFragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }
    }

    /**
     * For each denied storage permission the storage text is added, with the comma string between
     * entries, and the prefix goes in front; with both READ and WRITE denied the toast reads
     * prefix, storage text, comma, storage text. Nothing is shown when every permission was
     * granted.
     */
    private MultiplePermissionsListener allPermissionsListener = new MultiplePermissionsListener() {
        @Override
        public void onPermissionsChecked(MultiplePermissionsReport report) {
            if (!report.areAllPermissionsGranted()) {
                StringBuilder permDeniedMsg = new StringBuilder();
                for (PermissionDeniedResponse response : report.getDeniedPermissionResponses()) {
                    // The separator goes only between entries, never before the first one.
                    if (permDeniedMsg.length() != 0) {
                        permDeniedMsg.append(msgComma);
                    }
                    String permName = response.getPermissionName();
                    switch (permName) {
                        case Manifest.permission.READ_EXTERNAL_STORAGE:
                        case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                            permDeniedMsg.append(msgDeniedExtStorage);
                            break;
                    }
                }
                // The prefix is inserted last so the length check above sees only the entries.
                permDeniedMsg.insert(0, msgPrefix);
                Toast.makeText(HomeActivity.this, permDeniedMsg, Toast.LENGTH_LONG).show();
            }
        }
        @Override
        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.GoTrackTheme);

        // Started here and stopped in onDestroy, so it runs for the life of the activity.
        MessageCenter.getInstance().start();

        binding = ActivityHomeBinding.inflate(getLayoutInflater());
        setContentView(R.layout.activity_home);
        // Fills the @BindString fields that the permissions listener later reads.
        ButterKnife.bind(this);

        mViewPager = findViewById(R.id.home_view_pager);
        // A limit of 3 covers all three pages, so none is torn down when it goes off-screen.
        mViewPager.setOffscreenPageLimit(3);
        initBottomNavigationFragments();
        // Only creates the listener; setOrientationManually is what enables it.
        installOrientationEventListener();

        // Swiping is off while isPreviewInLandscape is true and on otherwise.
        mViewPager.setPagingEnabled(!isPreviewInLandscape());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Turn on/off fullscreen
     * @param aimLandscape true -- fullscreen
     */
    private void performLayout(boolean aimLandscape) {
        // FLAG_FULLSCREEN hides the status bar; clearing it brings the bar back.
        if (aimLandscape) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    private void initBottomNavigationView() {
    }

    private void initBottomNavigationFragments() {
        mFragments = new ArrayList<>(3);
        mPreviewFragment = new PreviewFragment();
        mBrowserFragment = new BrowserFragment();
        mSettingsFragment = new SettingsFragment();
        mFragments.add(mPreviewFragment);
        mFragments.add(mBrowserFragment);
        mFragments.add(mSettingsFragment);

        // The platform FragmentManager matches the android.app.Fragment pages in the list.
        ViewPagerAdapter vpa = new ViewPagerAdapter(getFragmentManager(), mFragments);
        mViewPager.setAdapter(vpa);
        // The browser page refreshes its counts each time it is shown.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Compares by identity, so only the browser instance made above posts the event;
                // selecting preview or settings posts nothing.
                if (mFragments.get(position) == mBrowserFragment) BusProvider.getBus().post(new BrowserSelectedEvent());
            }
        });
    }

    private boolean isPreviewInLandscape() {
        return (isCurrentItemOfBottomNavigation(mPreviewFragment) && Utilities.isLandscape(this));
    }

    private boolean isCurrentItemOfBottomNavigation(Fragment fragment) {
        return true;
    }

    // RCL For stretch the video
    private OrientationEventListener mOrientationEventListener;
    private void installOrientationEventListener() {
        // Orientation arrives in degrees; the listener does nothing unless a stretch is pending.
        mOrientationEventListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int orientation) {
                if (!isClickedStretchVideo) {
                    return;
                }
                if (Utilities.isLandscape(HomeActivity.this)) {
                    // These windows are 23 degrees either side of 270 and 90, the sideways angles;
                    // for example 280 falls in the first, so the lock is released once the device
                    // really is held like the landscape UI.
                    if ((247 <= orientation && orientation <= 293) ||
                            (67 <= orientation && orientation <= 113)) {
                        // device held sideways: release the forced orientation
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                        // Disabling the listener and clearing the flag makes this a one-shot
                        // release; later angles are ignored until stretchVideo runs again.
                        stopOrientationEventListener();
                        isClickedStretchVideo = false;
                    }
                } else if (Utilities.isPortrait(HomeActivity.this)) {
                    // The upright window wraps through 0 (333 to 359 and 0 to 29), so it needs OR
                    // rather than AND.
                    if (333 <= orientation || orientation <= 29) {
                        // device held upright: release the forced orientation
                        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                        stopOrientationEventListener();
                        isClickedStretchVideo = false;
                    }
                }
            }
        };
    }

    /**
     * Set by setOrientationManually and cleared by the listener once it releases the forced
     * orientation.
     */
    private boolean isClickedStretchVideo;
    /**
     * Enables the listener that installOrientationEventListener creates in onCreate.
     */
    private void startOrientationEventListener() {
        if (mOrientationEventListener != null) {
            mOrientationEventListener.enable();
        }
    }

    private void stopOrientationEventListener() {
        if (mOrientationEventListener != null) {
            mOrientationEventListener.disable();
        }
    }


    private void setOrientationManually(final int aim) {
        setRequestedOrientation(aim);
        isClickedStretchVideo = true;
        // ACCELEROMETER_ROTATION is 1 when system auto-rotate is on; the default 0 treats a
        // missing setting as off, in which case no listener runs and both the forced orientation
        // and the flag stay set.
        int accelerometerRotation = Settings.System.getInt(getContentResolver(),
                Settings.System.ACCELEROMETER_ROTATION, 0);
        if (accelerometerRotation == 1) {  // enable auto-rotate orientation
            startOrientationEventListener();
        }
    }

    @Override
    public void stretchVideo() {
        // Anything not landscape is forced to landscape; otherwise portrait is forced unless
        // Utilities.isPortrait also reports true.
        if (!Utilities.isLandscape(this)) {
            setOrientationManually(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (!Utilities.isPortrait(this)) {
            setOrientationManually(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disables the sensor listener so it stops calling back once the activity is destroyed.
        stopOrientationEventListener();
        MessageCenter.getInstance().stop();
    }
}
