/*
 * Test for WifiHintActivity: its connect button starts the system Wi-Fi settings and the hint
 * screen finishes itself.
 */
package tortenia.com.geek.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tortenia.com.GPCamDemo.R;

/** The Wi-Fi hint screen sends the user to the system Wi-Fi settings. */
@RunWith(RobolectricTestRunner.class)
public class WifiHintActivityTest {

    @Test
    public void buttonOpensSystemWifiSettings() {
        WifiHintActivity activity = Robolectric.buildActivity(WifiHintActivity.class).setup().get();
        View button = activity.findViewById(R.id.tvGoConnectWifi);
        // performClick returns true only if a click listener is set on the button.
        assertTrue(button.performClick());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, next.getAction());
        // The hint screen finishes right after starting the settings screen.
        assertTrue(activity.isFinishing());
    }
}
