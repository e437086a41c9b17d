/*
 * Two tests open the settings screen from a live view over a temporary camera folder and compare
 * every row. In one the folder is used as created; in the other an empty Menu.xml is put in it
 * first. rows makes the whole trip through GPSession and reads each adapter row as title, value
 * and value list.
 */
package tortenia.com.geek.ui.lingtong;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import tortenia.com.GPCamDemo.R;
import tortenia.com.GPCamDemo.SettingActivity;
import tortenia.com.TestSupport;

/**
 * The live view's settings show the categories, settings and values of the camera's Menu.xml, or of the
 * app's default menu (assets) when the camera's Menu.xml cannot be read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GPSession.RealSleepClock.class)
public class GPSettingActivityTest {

    @Test
    public void showsTheCameraMenu() throws Exception {
        // Category rows carry only a title, so they read as "Name||"; the value list appears
        // joined with " / ".
        assertEquals(List.of("Record||",
                "Resolution|1080FHD 1920x1080|1080FHD 1920x1080 / 720P 1280x720",
                "Capture||",
                "Resolution|5M 2592x1944|5M 2592x1944 / 3M 2048x1536",
                "System||",
                "Version|GPCAM_V1.0.5|"), rows(TestSupport.tempDir("gp")));
    }

    @Test
    public void cameraWithAnUnreadableMenuShowsTheDefaultMenu() throws Exception {
        File folder = TestSupport.tempDir("gp");
        // The zero-byte file is written before rows starts the camera over this folder, so the
        // expected rows are the default menu's.
        Files.write(new File(folder, "Menu.xml").toPath(), new byte[0]); // the camera serves an empty Menu.xml
        assertEquals(List.of("Record||",
                "Resolution|1080FHD 1920x1080|1080FHD 1920x1080 / 720P 1280x720",
                "Loop Recording|1 Minute|Off / 1 Minute / 3 Minutes / 5 Minutes",
                "Capture||",
                "Resolution|5M 2592x1944|5M 2592x1944 / 3M 2048x1536",
                "System||",
                "Beep|On|Off / On",
                "Firmware Version|Unknown|"), rows(folder));
    }

    /** The rows (title|value|values) of the settings screen opened from the live view of a camera over that folder. */
    private static List<String> rows(File folder) throws Exception {
        // try-with-resources closes the camera only after both screens are destroyed and the rows
        // are collected.
        try (AutoCloseable camera = TestSupport.startCamera("gp", folder)) {
            ActivityController<GPStreamPlayActivity> live = GPSession.connect();
            ActivityController<SettingActivity> controller = GPSession.open(live, R.id.llDevSetting, SettingActivity.class);
            RecyclerView list = controller.get().findViewById(R.id.rv_settings);
            List<String> rows = new ArrayList<>();
            RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                // Each position gets a fresh holder bound straight from the adapter, so every row
                // is read, even one that a laid-out list would not show.
                RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
                adapter.bindViewHolder(holder, i);
                View row = holder.itemView;
                rows.add(text(row, R.id.tv_title) + "|" + text(row, R.id.tv_value) + "|" + text(row, R.id.tv_subtitle));
            }
            // Both controllers are destroyed here; GPSession.open left the live view only paused
            // and stopped.
            controller.pause().stop().destroy();
            live.destroy();
            return rows;
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
