/*
 * Checks that the app's layouts and strings load under Robolectric: MainActivityBinding inflates
 * main_activity with its navigation list and pager, the layout and string ids are the same numbers
 * in every R class that declares them, and the application id is com.aneka.gopluscampro.
 */
package tortenia.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import androidx.appcompat.view.ContextThemeWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tortenia.com.GPCamDemo.R;
import tortenia.com.GPCamDemo.databinding.MainActivityBinding;

/** The aapt-made resources load under Robolectric, with one id table under the three R packages. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void givenBindingInflatesFromGeneratedLayout() {
        // The AppCompat-based layout needs the app theme on the inflating context.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        MainActivityBinding binding = MainActivityBinding.inflate(inflater);
        assertNotNull(binding.rvHomeNavigation);
        assertNotNull(binding.vpHomePager);
        // Equal ids from different R classes show they share one resource table.
        assertEquals(R.layout.main_activity, com.aneka.gopluscampro.R.layout.main_activity);
        assertEquals(R.string.device_disconnected, cn.com.syretix.gotrack.R.string.device_disconnected);
        assertEquals("com.aneka.gopluscampro", RuntimeEnvironment.getApplication().getPackageName());
    }
}
