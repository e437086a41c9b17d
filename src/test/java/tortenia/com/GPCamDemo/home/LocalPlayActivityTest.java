/*
 * Opens local files the way the Album tab opens them and checks LocalPlayActivity in its two
 * modes. For a video: a loading dialog until the surface exists, a seconds counter driven by the
 * main looper clock, pause and resume, full-screen landscape left by the first Back, and an error
 * dialog when the file has vanished. For photos: a ViewPager2 over the path list passed as JSON,
 * showing "position/count" and the file name, or over the save folder when no list is passed.
 * tapInAlbum captures the starting intent from MainActivity so every test starts the player with
 * the app's own extras.
 */
package tortenia.com.GPCamDemo.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.TextureView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;

import tortenia.com.GPCamDemo.R;
import tortenia.com.GPCamLib.CamWrapper;
import tortenia.com.TestSupport;
import tortenia.com.geek.ui.MainActivity;
import tortenia.com.geek.ui.main.AlbumTabFragment;
import tortenia.com.gridview.GridItem;

/** Local playback of a video or a photo, opened as the album opens it. */
@RunWith(RobolectricTestRunner.class)
public class LocalPlayActivityTest {

    /** Taps the file in the Album tab (in its photos or videos list) and returns the start that makes. */
    private static Intent tapInAlbum(File file, boolean video, Runnable beforeTap) {
        // Set before MainActivity is built so the album tab runs with the flag on when it is first
        // shown.
        AlbumTabFragment.REQUEST_UPDATE_TAG = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView navigation = main.findViewById(R.id.rv_home_navigation);
        // Position 1 of the navigation list is the Album tab; the view holder exists only because
        // setup() has laid the list out.
        navigation.findViewHolderForAdapterPosition(1).itemView.performClick();
        if (video) {
            // The album starts on its photos list, so a video needs the switch first.
            main.findViewById(R.id.picture_remote).performClick();
        }
        GridView grid = main.findViewById(R.id.asset_grid);
        // The grid fills in the background, so the main looper is run until the file has a cell.
        TestSupport.waitFor(() -> position(grid, file) >= 0, 2000);
        // Runs after the album has listed the file but before the tap, so a test can change the
        // file in between.
        beforeTap.run();
        int position = position(grid, file);
        // getChildAt takes an index among visible children, so the adapter position is offset by
        // the first visible one; the position goes in as both position and id.
        grid.performItemClick(grid.getChildAt(position - grid.getFirstVisiblePosition()), position, position);
        return shadowOf(main).getNextStartedActivity();
    }

    /**
     * Returns the adapter position whose item has the file's path, or -1 when none does.
     */
    private static int position(GridView grid, File file) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // Date headers and padding cells of the grid have no item.
            Object item = grid.getAdapter().getItem(i);
            if (item != null && ((GridItem) item).getPath().equals(file.getPath())) return i;
        }
        return -1;
    }

    private static String text(LocalPlayActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The window shows the video surface, as the system does once the view is drawn. */
    private static void showSurface(LocalPlayActivity activity) {
        // The test sets the texture itself and calls the activity's listener by hand, because no
        // real drawing happens under Robolectric.
        TextureView view = activity.findViewById(R.id.surface_view);
        SurfaceTexture texture = new SurfaceTexture(false);
        view.setSurfaceTexture(texture);
        view.getSurfaceTextureListener().onSurfaceTextureAvailable(texture, 320, 240);
    }

    private static void advance(long millis) {
        // Moves the main looper's clock forward, running every task due in that span, without
        // waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void playsPausesAndGoesFullScreen() throws Exception {
        File video = TestSupport.video(new File(CamWrapper.saveFileToDevicePath, "MOVI0001.mp4"), 2);
        Intent intent = tapInAlbum(video, true, () -> { });
        LocalPlayActivity activity = Robolectric.buildActivity(LocalPlayActivity.class, intent).setup().get();
        assertEquals("MOVI0001.mp4", text(activity, R.id.tv_title));
        assertEquals(View.GONE, activity.findViewById(R.id.vp_img).getVisibility());
        // A dialog is up as soon as the activity starts, before any surface exists.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        showSurface(activity);
        // Playback starts only once the surface is available; the first counter value closes the
        // dialog.
        TestSupport.waitFor(() -> text(activity, R.id.tv_time).equals("0s / 2s"), 10000);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // 1100 ms rather than 1000 so the counter's one-second tick has surely fired.
        advance(1100);
        assertEquals("1s / 2s", text(activity, R.id.tv_time));

        activity.findViewById(R.id.iv_pause).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_play).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.iv_pause).getVisibility());
        // Three seconds pass while paused and the counter stays at 1 s, so the counter follows
        // playback, not the clock.
        advance(3000);
        assertEquals("1s / 2s", text(activity, R.id.tv_time));
        activity.findViewById(R.id.iv_play).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.iv_pause).getVisibility());
        // Resumed playback moves one more second to the full 2 s of the file.
        advance(1100);
        assertEquals("2s / 2s", text(activity, R.id.tv_time));

        activity.findViewById(R.id.btn_full).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        // The first Back only leaves full screen, returning to portrait and keeping the activity
        // open.
        activity.onBackPressed();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unplayableVideoRetriesThenTellsTheUser() throws Exception {
        File video = TestSupport.video(new File(CamWrapper.saveFileToDevicePath, "MOVI0009.mp4"), 1);
        // The file goes away (e.g. deleted in the phone's gallery) after the album listed it.
        Intent intent = tapInAlbum(video, true, video::delete);
        LocalPlayActivity activity = Robolectric.buildActivity(LocalPlayActivity.class, intent).setup().get();
        showSurface(activity);
        // The error comes after retries spread over looper time, so the loop advances the looper
        // in 500 ms steps under a ten-second wall-clock limit.
        long end = System.currentTimeMillis() + 10000;
        while (!(ShadowDialog.getLatestDialog() instanceof AlertDialog) && System.currentTimeMillis() < end) {
            advance(500);
            // waitFor with a condition that always holds just sleeps about 20 ms of real time,
            // letting background retries run between steps.
            TestSupport.waitFor(() -> true, 20);
        }
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.act_playback_play_error_remind_content),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void photoPagerShowsPositionAndName() throws Exception {
        File dir = new File(CamWrapper.saveFileToDevicePath);
        String[] paths = new String[3];
        // Makes PICT0001.jpg to PICT0003.jpg so the save folder holds exactly three photos.
        for (int i = 0; i < 3; i++) {
            paths[i] = TestSupport.jpeg(new File(dir, "PICT000" + (i + 1) + ".jpg"), 320, 240).getPath();
        }
        // Taps the middle photo, so the pager must start at index 1, not 0.
        Intent intent = tapInAlbum(new File(paths[1]), false, () -> { });
        // The album passes every photo path, in list order, as one JSON array under "mData".
        assertEquals(new Gson().toJson(Arrays.asList(paths)), intent.getStringExtra("mData"));
        LocalPlayActivity activity = Robolectric.buildActivity(LocalPlayActivity.class, intent).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.vp_img);
        assertEquals(View.GONE, activity.findViewById(R.id.cl_video).getVisibility());
        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals(1, pager.getCurrentItem());
        // The counter shows index plus one over the count, so index 1 of 3 reads "2/3".
        assertEquals("2/3", text(activity, R.id.tv_time));
        assertEquals("PICT0002.jpg", text(activity, R.id.tv_title));

        // Without smooth scrolling the page change and its callback happen at once, so the labels
        // can be checked right away.
        pager.setCurrentItem(2, false);
        assertEquals("3/3", text(activity, R.id.tv_time));
        assertEquals("PICT0003.jpg", text(activity, R.id.tv_title));

        // Without the list, the pager shows the photos of the save folder.
        intent.removeExtra("mData");
        // With "mData" gone the activity lists the save folder itself and still finds the same
        // three photos.
        LocalPlayActivity scan = Robolectric.buildActivity(LocalPlayActivity.class, intent).setup().get();
        assertEquals(3, ((ViewPager2) scan.findViewById(R.id.vp_img)).getAdapter().getItemCount());
    }
}
