/*
 * Tests the Album tab of MainActivity over the files in CamWrapper's save folder, which download()
 * fills the same way the camera screens do. The grid's adapter is a wrapper that adds date headers
 * around the album's StickyGridAdapter. album, cell, tap and item therefore translate album
 * positions into the grid's own positions and child views. AlbumTabFragment keeps its reload flag
 * and delete list in static fields, so setUp resets them before each test. The tests open the tab,
 * then check counts, headers, started intents and files on disk.
 */
package tortenia.com.geek.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBitmapFactory;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import tortenia.com.CamApplication;
import tortenia.com.GPCamDemo.R;
import tortenia.com.GPCamDemo.home.LocalPlayActivity;
import tortenia.com.GPCamLib.CamWrapper;
import tortenia.com.TestSupport;
import tortenia.com.geek.constant.AppStorageHelper;
import tortenia.com.geek.ui.MainActivity;
import tortenia.com.gridview.GridItem;
import tortenia.com.gridview.StickyGridAdapter;

/** The Album tab lists the saved photos and videos by day, opens them, and deletes a selection. */
@RunWith(RobolectricTestRunner.class)
public class AlbumTabTest {

    /**
     * The folder the album lists and that downloads are moved into.
     */
    private File saveDir;
    /**
     * The DCIM copy that downloads also write; the delete test checks it goes too.
     */
    private File dcim;

    @Before
    public void setUp() {
        // A fresh process: the album loads on its first resume, nothing selected.
        AlbumTabFragment.REQUEST_UPDATE_TAG = true;
        AlbumTabFragment.mDeleteList.clear();
        saveDir = new File(CamWrapper.saveFileToDevicePath);
        dcim = new File(CamApplication.getSDFilePath(), "DCIM/Camera");
    }

    /** Saves a file the way the camera screens' downloads do (save folder plus a DCIM copy). */
    private File download(File made) {
        // Returns where the file should end up, assuming the move keeps its name in the save
        // folder.
        AppStorageHelper.moveFileToLocalSaveDirPath(made, made.getName());
        return new File(saveDir, made.getName());
    }

    private ActivityController<MainActivity> openAlbum() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView navigation = controller.get().findViewById(R.id.rv_home_navigation);
        // The navigation item at adapter position 1 is the Album tab; the view holder exists only
        // because setup has laid out the list.
        navigation.findViewHolderForAdapterPosition(1).itemView.performClick();
        TestSupport.waitFor(() -> true, 0);
        return controller;
    }

    /** The album's own adapter, which the grid lays out between its date headers. */
    private static StickyGridAdapter album(GridView grid) {
        // Album positions count only items, while the grid's wrapper also counts header positions.
        return (StickyGridAdapter) ((WrapperListAdapter) grid.getAdapter()).getWrappedAdapter();
    }

    /** The grid's view of the album's item at position. */
    private static View cell(GridView grid, int position) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Compares the wrapper's item for each visible child with the album's item by
            // identity, so this relies on the wrapper handing back the album's own objects; null
            // when the cell is not laid out.
            if (grid.getAdapter().getItem(grid.getFirstVisiblePosition() + i) == album(grid).getItem(position)) return grid.getChildAt(i);
        }
        return null;
    }

    private static void tap(GridView grid, int position) {
        // The wrapper position of the cell is used because headers shift it away from the album
        // position.
        int at = grid.getPositionForView(cell(grid, position));
        // Clicks as a real tap would, with the wrapper's position and id.
        grid.performItemClick(cell(grid, position), at, grid.getAdapter().getItemId(at));
    }

    private static GridItem item(GridView grid, int position) {
        return (GridItem) album(grid).getItem(position);
    }

    @Test
    public void listsDownloadsByDayAndOpensThem() throws Exception {
        File tmp = TestSupport.tempDir("album");
        File today = download(TestSupport.jpeg(new File(tmp, "PICT0002.jpg"), 320, 240));
        File older = download(TestSupport.jpeg(new File(tmp, "PICT0001.jpg"), 320, 240));
        // Back-dated to noon on 2025-01-01 in the local zone, so the album files it under the day
        // "2025-01-01".
        older.setLastModified(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).parse("2025-01-01 12:00").getTime());
        File video = download(TestSupport.video(new File(tmp, "MOVI0001.mp4"), 2));
        // A broken file (e.g. an interrupted download) is no picture and is left out.
        java.nio.file.Files.write(new File(saveDir, "PICT0003.jpg").toPath(), new byte[]{1, 2, 3});
        // As on a phone, such data decodes to no bitmap.
        ShadowBitmapFactory.setAllowInvalidImageData(false);

        MainActivity activity = openAlbum().get();
        GridView grid = activity.findViewById(R.id.asset_grid);
        assertEquals(View.GONE, activity.findViewById(R.id.ll_empshow).getVisibility());
        // Two, not four: the view starts on photos, so the video is not counted, and the broken
        // file is left out.
        assertEquals(2, album(grid).getCount());
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        // Newest first: today's photo comes before the back-dated one.
        assertEquals(today.getPath(), item(grid, 0).getPath());
        assertEquals(day, item(grid, 0).getTime());
        assertEquals("2025-01-01", item(grid, 1).getTime());
        assertTrue(item(grid, 0).getSection() != item(grid, 1).getSection());
        // One header per day, across the grid, above the day's first cell, which starts a new row.
        List<View> headers = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            View child = grid.getChildAt(i);
            // Only visible children that hold a grid_header view count as day headers.
            if (child.getVisibility() == View.VISIBLE && child.findViewById(R.id.grid_header) != null) headers.add(child);
        }
        assertEquals(2, headers.size());
        for (int k = 0; k < 2; k++) {
            View header = headers.get(k);
            assertEquals(item(grid, k).getTime(), ((TextView) header.findViewById(R.id.grid_header)).getText().toString());
            // The header spans the grid's content width, from padding to padding.
            assertEquals(grid.getWidth() - grid.getPaddingLeft() - grid.getPaddingRight(), header.getWidth());
            assertEquals(header.getLeft(), cell(grid, k).getLeft());
            assertTrue(header.getBottom() <= cell(grid, k).getTop());
        }
        // The first day's cell ends above the second header, so the second day starts on a new
        // row.
        assertTrue(cell(grid, 0).getBottom() <= headers.get(1).getTop());

        tap(grid, 1);
        Intent photo = shadowOf(activity).getNextStartedActivity();
        assertEquals(LocalPlayActivity.class.getName(), photo.getComponent().getClassName());
        assertEquals(older.getPath(), photo.getStringExtra("playBackUrl"));
        // Photos open with fileType 1 and videos with 2, so the player can tell them apart.
        assertEquals(1, photo.getIntExtra("fileType", 0));
        // mData is the JSON list of every photo path in album order, so the player can step
        // through them.
        assertEquals(new Gson().toJson(Arrays.asList(today.getPath(), older.getPath())), photo.getStringExtra("mData"));

        // Switches the album to videos, which leaves just the one video.
        activity.findViewById(R.id.picture_remote).performClick();
        TestSupport.waitFor(() -> album(grid).getCount() == 1, 2000);
        tap(grid, 0);
        Intent played = shadowOf(activity).getNextStartedActivity();
        assertEquals(video.getPath(), played.getStringExtra("playBackUrl"));
        assertEquals(2, played.getIntExtra("fileType", 0));
    }

    @Test
    public void deletesOnlyTheSelection() throws Exception {
        File tmp = TestSupport.tempDir("album");
        File kept = download(TestSupport.jpeg(new File(tmp, "PICT0001.jpg"), 320, 240));
        File gone = download(TestSupport.jpeg(new File(tmp, "PICT0002.jpg"), 320, 240));
        MainActivity activity = openAlbum().get();
        GridView grid = activity.findViewById(R.id.asset_grid);
        View delete = activity.findViewById(R.id.ll_anim);
        Button edit = activity.findViewById(R.id.ok);

        edit.performClick();
        // In edit mode the edit button reads Done.
        assertEquals(activity.getString(R.string.Done), edit.getText().toString());
        // Nothing selected: delete does nothing.
        delete.performClick();
        TestSupport.waitFor(() -> true, 300);
        assertTrue(kept.exists() && gone.exists());
        assertEquals(2, album(grid).getCount());

        // Both photos are from today, so their order is not fixed; the index of the one to delete
        // is looked up.
        int index = item(grid, 0).getPath().equals(gone.getPath()) ? 0 : 1;
        tap(grid, index);
        // checks holds one selection flag per album position.
        assertTrue(album(grid).checks[index]);
        delete.performClick();
        TestSupport.waitFor(() -> !gone.exists(), 3000);
        // The delete removes the DCIM copy as well as the file in the save folder.
        assertFalse(new File(dcim, gone.getName()).exists());
        assertTrue(kept.exists() && new File(dcim, kept.getName()).exists());
        assertEquals(1, album(grid).getCount());
        assertEquals(kept.getPath(), item(grid, 0).getPath());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_empshow).getVisibility());
    }

    @Test
    public void emptyFolderShowsHintUntilADownloadArrives() throws Exception {
        ActivityController<MainActivity> controller = openAlbum();
        MainActivity activity = controller.get();
        GridView grid = activity.findViewById(R.id.asset_grid);
        // The save folder exists even when empty once the album has loaded.
        assertTrue(saveDir.isDirectory());
        assertEquals(0, album(grid).getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_empshow).getVisibility());

        // The user opens a camera screen, downloads a photo there and comes back.
        controller.pause().stop();
        download(TestSupport.jpeg(new File(TestSupport.tempDir("album"), "PICT0001.jpg"), 320, 240));
        // The album reloads on resume, so the new download shows without reopening the tab.
        controller.restart().start().resume();
        TestSupport.waitFor(() -> true, 0);
        assertEquals(1, album(grid).getCount());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_empshow).getVisibility());

        // Videos, and the app is closed before the grid's delayed reload: the reload finds no tab.
        activity.findViewById(R.id.picture_remote).performClick();
        // Closed straight after switching to videos, before the grid's delayed reload runs.
        controller.pause().stop().destroy();
        // Running the delayed reload after destroy is the check: the test fails if it throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
