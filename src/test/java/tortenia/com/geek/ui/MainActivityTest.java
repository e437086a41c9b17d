/*
 * Test for MainActivity's three-tab layout: a ViewPager driven by a RecyclerView of navigation
 * items. It checks that Home is the first page, that clicking items 1 and 2 moves the pager and
 * resumes the matching fragment, and that the first back press only shows the exit hint and does
 * not finish the activity.
 */
package tortenia.com.geek.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import tortenia.com.GPCamDemo.R;
import tortenia.com.TestSupport;
import tortenia.com.geek.ui.main.AlbumTabFragment;
import tortenia.com.geek.ui.main.HomeTabFragment;
import tortenia.com.geek.ui.main.MoreTabFragment;

/** The app starts on the Home tab, the navigation switches tabs, and back needs a double press. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnHomeSwitchesTabsAndAsksForSecondBack() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.vp_home_pager);
        RecyclerView navigation = activity.findViewById(R.id.rv_home_navigation);
        // Three navigation items: Home, album and more.
        assertEquals(3, navigation.getAdapter().getItemCount());
        assertEquals(0, pager.getCurrentItem());
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0) instanceof HomeTabFragment);

        // The view holder exists because setup has already laid out the navigation list.
        navigation.findViewHolderForAdapterPosition(1).itemView.performClick();
        // A wait whose condition is already true and whose timeout is zero, run only for its
        // effect before the pager is checked.
        TestSupport.waitFor(() -> true, 0);
        assertEquals(1, pager.getCurrentItem());
        assertTrue(activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof AlbumTabFragment && f.isResumed()));
        navigation.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof MoreTabFragment && f.isResumed()));

        activity.onBackPressed();
        TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null, 2000);
        // The first back press shows main_exit_hint instead of leaving, and the activity is
        // checked to still be open.
        assertEquals(activity.getString(R.string.main_exit_hint), TestSupport.toastText());
        assertFalse(activity.isFinishing());
    }
}
