/*
 * Opens AllwinnerSettingActivity from a connected live view and checks that the settings list
 * mirrors the camera and that changes reach it. Each change is checked twice: on the row once the
 * progress dialog closes, and on the camera through cameraValue, which asks the HTTP command port
 * directly. The steps share state and so run in one order: the microphone and quality changes are
 * undone by the final reset, and the format empties the loop folder that startCamera filled.
 */
package tortenia.com.geek.ui.allwinner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import tortenia.com.GPCamDemo.R;
import tortenia.com.GPCamLib.CamWrapper;
import tortenia.com.TestSupport;
import tortenia.com.viidure.standin.StandInAllwinnerCamera;

/** The AllWinner camera's settings: switch and list values, device rows, format, reset. */
@RunWith(RobolectricTestRunner.class)
public class AllwinnerSettingActivityTest {

    @Test
    public void changeValuesFormatAndReset() throws Exception {
        File folder = TestSupport.tempDir("aw");
        StandInAllwinnerCamera camera = AllwinnerSession.startCamera(folder);
        try {
            AllwinnerHomeActivity home = AllwinnerSession.connect("AW-SET").get();
            home.findViewById(R.id.llDevSetting).performClick();
            Intent intent = AllwinnerSession.next(home, AllwinnerSettingActivity.class, 10000);
            AllwinnerSettingActivity activity = Robolectric.buildActivity(AllwinnerSettingActivity.class, intent).setup().get();

            // The camera's 16 settings in the app's order, then Wi-Fi name, firmware, format and reset.
            RecyclerView list = activity.findViewById(R.id.recyclerView);
            // 16 camera settings plus Wi-Fi name, firmware, format and reset make 20 rows, so
            // format is row 18 and reset row 19.
            assertEquals(20, list.getAdapter().getItemCount());
            assertEquals(activity.getString(R.string.recording_sound), title(list, 0));
            // Row 16, the first after the settings, carries the camera's Wi-Fi name in its
            // subtitle.
            assertEquals("XTDV553", subtitle(list, 16));
            assertEquals(activity.getString(R.string.firmware_version), title(list, 17));
            assertEquals("2025.12.01 V1.1.40", subtitle(list, 17));

            // A switch: the microphone goes off on the camera and on the row.
            CompoundButton mic = AllwinnerSession.cell(list, 0).findViewById(R.id.sw_switch);
            // The microphone starts on; the reset at the end expects this value back.
            assertTrue(mic.isChecked());
            // The tap goes to the whole row, and the row is looked up again afterwards rather than
            // reusing the earlier view.
            AllwinnerSession.cell(list, 0).performClick();
            TestSupport.waitFor(() -> !activity.isShowDialog(), 5000);
            assertFalse(((CompoundButton) AllwinnerSession.cell(list, 0).findViewById(R.id.sw_switch)).isChecked());
            // The camera now holds 0 for the microphone, against the 1 that reset restores below.
            assertEquals(0, cameraValue("mic"));

            // A list: the recording quality is picked in the bottom dialog.
            assertEquals("1080P", value(list, 2));
            AllwinnerSession.cell(list, 2).performClick();
            Dialog select = ShadowDialog.getLatestDialog();
            // Option 1 is 720P, the label the wait below expects; the camera stores it as 1.
            AllwinnerSession.cell(select.findViewById(R.id.rv_options), 1).performClick();
            // Picking an option closes the dialog at once, before the camera has answered.
            assertFalse(select.isShowing());
            TestSupport.waitFor(() -> !activity.isShowDialog() && "720P".equals(value(list, 2)), 5000);
            assertEquals(1, cameraValue("rec_resolution"));

            // Format empties the card.
            AllwinnerSession.cell(list, 18).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
            TestSupport.waitFor(() -> activity.getString(R.string.success).equals(TestSupport.toastText()), 5000);
            // listFiles(File::isFile) counts only regular files, so the thumbnails directory
            // inside loop/ does not count against the empty card.
            assertEquals(0, new File(folder, "loop").listFiles(File::isFile).length);

            // Reset brings back the camera's defaults and leaves the page.
            AllwinnerSession.cell(list, 19).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_ui_confirm).performClick();
            // Reset finishes the page; the camera's values are only read after that.
            TestSupport.waitFor(activity::isFinishing, 5000);
            assertEquals(1, cameraValue("mic"));
            assertEquals(0, cameraValue("rec_resolution"));
        } finally {
            camera.stop();
        }
    }

    /**
     * Each of these helpers reads one TextView of a row by id; cell scrolls to the row first, so
     * rows off screen work too.
     */
    private static String title(RecyclerView list, int row) {
        return ((TextView) AllwinnerSession.cell(list, row).findViewById(R.id.tv_title)).getText().toString();
    }

    private static String subtitle(RecyclerView list, int row) {
        return ((TextView) AllwinnerSession.cell(list, row).findViewById(R.id.tv_subtitle)).getText().toString();
    }

    private static String value(RecyclerView list, int row) {
        return ((TextView) AllwinnerSession.cell(list, row).findViewById(R.id.tv_value)).getText().toString();
    }

    /** The value the camera holds now, read straight from it. */
    private static int cameraValue(String name) throws Exception {
        // Uses the static port startCamera set, so it reaches the same camera as the app.
        URL url = new URL("http://127.0.0.1:" + CamWrapper.COMMAND_PORT + "/app/getparamvalue?param=" + name);
        try (InputStream in = url.openStream()) {
            String json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // The greedy pattern keeps the digits after the last "value": of a one-line reply,
            // e.g. {"param":"mic","value":0} gives 0; with no such field the whole body stays and
            // parseInt throws NumberFormatException.
            return Integer.parseInt(json.replaceAll(".*\"value\":(\\d+).*", "$1"));
        }
    }
}
