/*
 * Holds the steps the AllWinner tests share to reach a screen: starting the camera and pointing
 * CamWrapper's static ports at it, getting MainActivity to detect it, and turning each started
 * intent into a Robolectric activity by hand. Screens are chained through next(), which waits for
 * the recorded start and checks its target class. A test therefore calls startCamera, then
 * connect, then openFiles and grid or cell. The ports are static fields, so they hold for every
 * later screen in the same test. grid, cell and giveSurface cover what Robolectric does not do by
 * itself: waiting for loading, binding rows and handing out surfaces.
 */
package tortenia.com.geek.ui.allwinner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;

import tortenia.com.GPCamDemo.R;
import tortenia.com.GPCamLib.CamWrapper;
import tortenia.com.TestSupport;
import tortenia.com.geek.base.FragmentPagerAdapter;
import tortenia.com.geek.ui.MainActivity;
import tortenia.com.geek.ui.WifiHintActivity;
import tortenia.com.viidure.album.AllwinnerRecordFileActivity;
import tortenia.com.viidure.album.AllwinnerRecordFragment;
import tortenia.com.viidure.standin.StandInAllwinnerCamera;

/** The AllWinner tests' way into the app: from MainActivity's Home tab to the AllWinner live view. */
public final class AllwinnerSession {

    /**
     * Static helpers only; the class is never instantiated.
     */
    private AllwinnerSession() {
    }

    /**
     * Starts the stand-in camera over a folder holding a loop video with its thumbnail and an event photo.
     * The push port is left for getmediainfo to name, as on a phone.
     */
    public static StandInAllwinnerCamera startCamera(File folder) throws IOException, InterruptedException {
        // loop/ holds the 3-second video and its thumbnail, and event/ holds the 320×240 photo
        // that the playback test compares byte for byte.
        TestSupport.video(new File(folder, "loop/20250101_120000_F.ts"), 3);
        TestSupport.jpeg(new File(folder, "loop/thumbnails/20250101_120000_F.jpg"), 160, 120);
        TestSupport.jpeg(new File(folder, "event/20250102_080000_F.jpg"), 320, 240);
        StandInAllwinnerCamera camera = new StandInAllwinnerCamera(folder);
        camera.start();
        // The app reads the command port from this static field, so setting it here points every
        // later request at this camera.
        CamWrapper.COMMAND_PORT = String.valueOf(camera.getHttpPort());
        CamWrapper.SOCKET_PORT = 0;
        return camera;
    }

    /** Starts MainActivity on an unknown Wi-Fi and taps the Wi-Fi card: the hint screen opens first. */
    public static ActivityController<MainActivity> tapWifiCard(String ssid) {
        // Granted on the shadow application, so the app finds the permissions already held when it
        // checks them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        TestSupport.joinWifi(ssid);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.llBottomWifi).performClick();
        // getNextStartedActivity removes the intent it returns, so a later next() call only sees
        // starts made after this one.
        Intent hint = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(WifiHintActivity.class.getName(), hint.getComponent().getClassName());
        // Back from the hint screen, detection runs.
        main.pause().stop().restart().start().resume();
        return main;
    }

    /** Connects to the running stand-in camera and returns the live view that detection started. */
    public static ActivityController<AllwinnerHomeActivity> connect(String ssid) {
        ActivityController<MainActivity> main = tapWifiCard(ssid);
        // Detection has to reach the camera over the network, hence the long 20-second wait.
        Intent live = next(main.get(), AllwinnerHomeActivity.class, 20000);
        ActivityController<AllwinnerHomeActivity> home = Robolectric.buildActivity(AllwinnerHomeActivity.class, live).setup();
        // The live view's texture needs a surface, which Robolectric never hands out on its own.
        giveSurface(home.get().findViewById(R.id.textureView));
        TestSupport.waitFor(() -> !home.get().isShowDialog(), 10000);
        return home;
    }

    /** Taps the live view's Files entry and opens the camera's file list. */
    public static ActivityController<AllwinnerRecordFileActivity> openFiles(AllwinnerHomeActivity home) {
        home.findViewById(R.id.llDevFile).performClick();
        Intent files = next(home, AllwinnerRecordFileActivity.class, 10000);
        return Robolectric.buildActivity(AllwinnerRecordFileActivity.class, files).setup();
    }

    /** The file grid of the tab on show, once its list has come from the camera. */
    public static RecyclerView grid(AllwinnerRecordFileActivity activity) {
        ViewPager pager = activity.findViewById(R.id.vpRecord);
        // Takes the fragment of the page on show from the app's adapter; every page here is cast
        // to AllwinnerRecordFragment.
        AllwinnerRecordFragment fragment = (AllwinnerRecordFragment) ((FragmentPagerAdapter<?>) pager.getAdapter())
                .getItem(pager.getCurrentItem());
        // The list is ready when the fragment is resumed and the activity's loading animation has
        // gone, i.e. its request to the camera has finished.
        TestSupport.waitFor(() -> fragment.isResumed() && activity.findViewById(R.id.lavLoading).getVisibility() == View.GONE, 10000);
        return fragment.getView().findViewById(R.id.recyclerView);
    }

    /** The grid's cell at that position, scrolled into view. */
    public static View cell(RecyclerView grid, int position) {
        grid.scrollToPosition(position);
        // Scrolling only asks for a layout; the wait lets pending adapter updates apply and the
        // holder bind before it is read.
        TestSupport.waitFor(() -> !grid.hasPendingAdapterUpdates() && grid.findViewHolderForAdapterPosition(position) != null, 2000);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Hands the view its surface, as the system does once the window is drawn (Robolectric never does). */
    public static void giveSurface(TextureView view) {
        // The texture is made in multi-buffer mode (singleBufferMode false).
        SurfaceTexture texture = new SurfaceTexture(false);
        view.setSurfaceTexture(texture);
        // Passes the view's current size, which is whatever layout has given it so far.
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, view.getWidth(), view.getHeight());
    }

    /** Waits for the activity to start the given screen and returns that start. */
    public static Intent next(Activity from, Class<?> screen, long timeoutMillis) {
        // Peeking leaves the intent in place so the wait does not use it up; the next line then
        // takes it, so each start is returned only once.
        TestSupport.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null, timeoutMillis);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Fails with both class names if a different screen was started.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
