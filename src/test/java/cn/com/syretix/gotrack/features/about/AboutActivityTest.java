/*
 * Checks under Robolectric that the About screen shows the label, the version and the navigation
 * title, all read from the package.
 */
package cn.com.syretix.gotrack.features.about;

import static org.junit.Assert.assertEquals;

import android.content.pm.PackageInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The old GoTrack app's About screen shows the app's name and version. */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsNameAndVersion() throws Exception {
        // setup() takes the activity through create, start and resume, so its views are filled in.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        PackageInfo info = about.getPackageManager().getPackageInfo(about.getPackageName(), 0);
        // Pins the build's version name, so this test fails when the version changes.
        assertEquals("3.12.00", info.versionName);
        assertEquals(info.versionName, about.mAppVersionText.getText().toString());
        assertEquals(about.getApplicationInfo().loadLabel(about.getPackageManager()).toString(), about.mAppNameText.getText().toString());
        assertEquals(about.getString(cn.com.syretix.gotrack.R.string.navigation_title_about), about.mNavigationTitle.getText().toString());
    }
}
