package cn.com.syretix.gotrack.features.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import cn.com.syretix.gotrack.R;
import cn.com.syretix.gotrack.config.Config;
import cn.com.syretix.gotrack.features.browser.BrowserFragment;
import cn.com.syretix.gotrack.features.browser.LocalBrowserFragment;
import cn.com.syretix.gotrack.features.browser.RemoteBrowserFragment;
import cn.com.syretix.gotrack.features.browser.remotegridview.RemotePhotoGridActivity;
import cn.com.syretix.gotrack.features.browser.remotegridview.RemoteVideoGridActivity;
import cn.com.syretix.gotrack.features.comm.MessageCenter;
import cn.com.syretix.gotrack.standin.StandInJianrongCamera;
import tortenia.com.TestSupport;

/** The old GoTrack app: its home pager's browser page shows the camera's files and opens their grids. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Set by openBrowserPage; a test that destroys the screen itself sets it back to null so
     * tearDown does not destroy it twice.
     */
    private ActivityController<HomeActivity> controller;

    @After
    public void tearDown() {
        // Null when a test failed before opening the screen or has already torn it down.
        if (controller != null) controller.pause().stop().destroy();
    }

    /**
     * Searches the child fragments of every top-level BrowserFragment and returns the first one of
     * tabClass, failing with an AssertionError when none matches.
     */
    private <T extends Fragment> T openBrowserPage(Class<T> tabClass) {
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // Item 1 of the home pager is the browser page whose tabs are searched below.
        home.<HomeViewPager>findViewById(R.id.home_view_pager).setCurrentItem(1);
        TestSupport.waitFor(() -> true, 0);
        for (Fragment page : home.getFragmentManager().getFragments()) {
            if (!(page instanceof BrowserFragment)) continue;
            for (Fragment tab : page.getChildFragmentManager().getFragments()) {
                if (tabClass.isInstance(tab)) return tabClass.cast(tab);
            }
        }
        throw new AssertionError("no such tab");
    }

    private static String text(Fragment fragment, int id) {
        // Assumes the fragment's view exists and that the id names a TextView; otherwise this
        // throws.
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    /**
     * Starts the grid activity with the intent the browser fired, waits up to ten seconds for its
     * list to show at least one entry, and returns the entry count.
     */
    private static int listed(Class<? extends Activity> grid, Intent intent) {
        Activity activity = Robolectric.buildActivity(grid, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() > 0, 10000);
        return list.getAdapter().getItemCount();
    }

    @Test
    public void browserPageCountsCameraFilesAndOpensTheirGrids() throws Exception {
        Config.SERVER_IP = "127.0.0.1";
        File folder = TestSupport.tempDir("jianrong");
        try (AutoCloseable camera = TestSupport.startCamera("jianrong", folder)) {
            RemoteBrowserFragment device = openBrowserPage(RemoteBrowserFragment.class);
            // The video count is filled in from the camera's listing only after connecting, so
            // both conditions are awaited together; the camera's folder is expected to yield one
            // video and one photo.
            TestSupport.waitFor(() -> MessageCenter.getInstance().isDeviceConnected()
                    && text(device, R.id.browser_video_number).equals("1"), 10000);
            assertEquals("1", text(device, R.id.browser_photo_number));

            device.getView().findViewById(R.id.browser_photo_button).performClick();
            // Robolectric hands back and removes the intent the click started, so the later call
            // sees only the video click's intent.
            Intent photos = shadowOf(device.getActivity()).getNextStartedActivity();
            assertEquals(RemotePhotoGridActivity.class.getName(), photos.getComponent().getClassName());
            assertEquals(1, listed(RemotePhotoGridActivity.class, photos));

            TestSupport.waitFor(() -> true, 0);
            device.getView().findViewById(R.id.browser_video_button).performClick();
            Intent videos = shadowOf(device.getActivity()).getNextStartedActivity();
            assertEquals(RemoteVideoGridActivity.class.getName(), videos.getComponent().getClassName());
            assertEquals(1, listed(RemoteVideoGridActivity.class, videos));
        }
    }

    @Test
    public void deviceButtonsNeedTheCameraAndAUsableCard() throws Exception {
        Config.SERVER_IP = "127.0.0.1";
        StandInJianrongCamera camera = new StandInJianrongCamera(TestSupport.tempDir("jianrong"), 0, 0);
        // Card status 0 is set before start so the app sees it on its first connect; the photo
        // click must then give the no_card_inserted toast.
        camera.setCardStatus(0);
        camera.start();
        Config.TCP_PORT = camera.getTcpPort();
        Config.HTTP_PORT = camera.getHttpPort();
        RemoteBrowserFragment device = openBrowserPage(RemoteBrowserFragment.class);
        TestSupport.waitFor(() -> MessageCenter.getInstance().isDeviceConnected(), 10000);

        device.getView().findViewById(R.id.browser_photo_button).performClick();
        assertEquals(device.getString(R.string.no_card_inserted), TestSupport.toastText());

        camera.setCardStatus(2);
        // Waiting until MessageCenter holds status 2 keeps the click from still acting on the old
        // status.
        TestSupport.waitFor(() -> MessageCenter.getInstance().getCardStatus() == 2, 5000);
        device.getView().findViewById(R.id.browser_video_button).performClick();
        assertEquals(device.getString(R.string.card_not_formatted), TestSupport.toastText());

        camera.stop();
        TestSupport.waitFor(() -> !MessageCenter.getInstance().isDeviceConnected(), 5000);
        device.getView().findViewById(R.id.browser_photo_button).performClick();
        assertEquals(device.getString(R.string.device_disconnected), TestSupport.toastText());
        // Started intents are queued, so null here shows that none of the three refused clicks
        // opened a grid.
        assertNull(shadowOf(device.getActivity()).getNextStartedActivity());
    }

    /** MediaManager's workers that wait to post a result to the main thread. */
    private static long waitingLists() {
        // Takes a snapshot of all live threads; while the test holds the queue lock, a BLOCKED
        // MediaManager thread is one stuck on that lock.
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t.getName().equals("MediaManager") && t.getState() == Thread.State.BLOCKED).count();
    }

    @Test
    public void phoneTabDropsCountsThatArriveAfterTheScreenClosed() {
        LocalBrowserFragment phone = openBrowserPage(LocalBrowserFragment.class);
        // The phone's photos and videos are counted on worker threads; their results are held
        // back from the main thread until the screen has closed.
        synchronized (Looper.getMainLooper().getQueue()) {
            // Enqueuing on the main looper needs this queue's monitor, held here, so each worker's
            // result stays stuck until the block ends.
            phone.updateMediaInfo();
            // Two blocked workers: one for the photo count and one for the video count.
            TestSupport.waitFor(() -> waitingLists() >= 2, 5000);
            controller.pause().stop().destroy();
            // The screen is already destroyed; clearing the field keeps tearDown from destroying
            // it again.
            controller = null;
        }
        // Once the lock is released the workers enqueue their results and leave the BLOCKED state.
        TestSupport.waitFor(() -> waitingLists() == 0, 5000);
        // Running the queued results against the destroyed tab is the check itself: the test fails
        // if handling them throws.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
