/*
 * Test helpers that drive the app from MainActivity through Wi-Fi detection to
 * GPStreamPlayActivity, and from there into the screens its buttons open. connect returns the live
 * view's controller. open takes that controller and returns the controller of the next screen.
 * next is the step both use to wait for a started activity and consume it. tap, grid and
 * showsThumbnail work on the file screens' RecyclerViews after laying them out at a fixed size,
 * and RealSleepClock is installed through @Config by the test classes.
 */
package tortenia.com.geek.ui.lingtong;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPausedSystemClock;

import java.net.ServerSocket;

import tortenia.com.GPCamDemo.R;
import tortenia.com.GPCamLib.CamWrapper;
import tortenia.com.TestSupport;
import tortenia.com.geek.ui.MainActivity;
import tortenia.com.geek.ui.WifiHintActivity;

/** The GP tests' way into the app: from MainActivity's Home tab to the GP live view. */
public final class GPSession {

    private GPSession() {
    }

    /**
     * The GP screens pace their worker threads with SystemClock.sleep, which Robolectric only counts
     * on its clock; here it really sleeps off the main thread, as on a phone.
     */
    @Implements(SystemClock.class)
    public static class RealSleepClock extends ShadowPausedSystemClock {
        /**
         * On the main thread this keeps Robolectric's paused-clock behaviour, which moves the fake
         * clock on instead of blocking the looper; every other thread blocks for the real number
         * of milliseconds.
         */
        @Implementation
        protected static void sleep(long millis) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                ShadowPausedSystemClock.sleep(millis);
                return;
            }
            try {
                Thread.sleep(millis);
            } catch (InterruptedException e) {
                // The interrupt status is set again so that a worker loop that checks it still
                // sees it after the sleep ends early.
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Taps the Home tab's Wi-Fi card on an unknown network (the hint screen opens), comes back, and
     * returns the live view that detection started. Nothing answers the AllWinner probe, which is
     * tried first.
     */
    public static ActivityController<GPStreamPlayActivity> connect() throws Exception {
        // a live view of an earlier test was never destroyed: drop its menu cache as onDestroy would
        ReflectionHelpers.setStaticField(GPStreamPlayActivity.class, "m_xmlGategory", null);
        // Binding port 0 picks a free port, and the try block closes it at once, so COMMAND_PORT
        // is given a port that had no listener once closed.
        try (ServerSocket closed = new ServerSocket(0)) {
            CamWrapper.COMMAND_PORT = String.valueOf(closed.getLocalPort());
        }
        // These permissions are granted before MainActivity is built, so its setup already holds
        // them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
        TestSupport.joinWifi("GPCAM_TEST");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.llBottomWifi).performClick();
        Intent hint = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(WifiHintActivity.class.getName(), hint.getComponent().getClassName());
        // The lifecycle goes back through pause and stop to resume, as when the user returns from
        // the hint screen; the live view's start is then awaited for up to 20 s.
        main.pause().stop().restart().start().resume();
        Intent live = next(main.get(), GPStreamPlayActivity.class, 20000);
        return Robolectric.buildActivity(GPStreamPlayActivity.class, live).setup();
    }

    /**
     * Once the live view has the camera's status, taps one of its buttons and returns the screen it
     * opens; the live view goes to the background as on a phone.
     */
    public static <T extends Activity> ActivityController<T> open(ActivityController<GPStreamPlayActivity> live,
                                                                 int buttonId, Class<T> screen) {
        GPStreamPlayActivity activity = live.get();
        // The battery icon turning visible is the sign that the status reply arrived; the wait
        // lasts up to 10 s.
        TestSupport.waitFor(() -> activity.findViewById(R.id.ivBatteryStatus).getVisibility() == View.VISIBLE, 10000);
        activity.findViewById(buttonId).performClick();
        Intent intent = next(activity, screen, 5000);
        // The live view is only paused and stopped, not destroyed, so the caller still owns live
        // and must destroy it.
        live.pause().stop();
        return Robolectric.buildActivity(screen, intent).setup();
    }

    /** Taps the cell at that adapter position of a file grid or strip. */
    public static void tap(RecyclerView list, int position) {
        // Measuring and laying out at a fixed 1080 by 1920 pixels makes the list bind its visible
        // cells; without this, no holder is found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // A position outside the laid-out cells has no holder, and this line then throws
        // NullPointerException.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The file grid of that page (fragment class) of a files screen. */
    public static RecyclerView grid(FragmentActivity activity, Class<? extends Fragment> page) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                // The first fragment of that class wins; requireView throws if that fragment has
                // no view yet.
                return f.requireView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no " + page.getSimpleName());
    }

    /** The grid cell shows a loaded thumbnail (a bitmap), not the placeholder. */
    public static boolean showsThumbnail(RecyclerView grid, int position) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(position);
        // A null holder, meaning the position was not laid out, gives false instead of throwing.
        Drawable d = holder == null ? null : ((ImageView) holder.itemView.findViewById(R.id.ivPic)).getDrawable();
        // A BitmapDrawable still counts as the placeholder when it was created from ic_pic_defult.
        return d instanceof BitmapDrawable && shadowOf(d).getCreatedFromResId() != R.drawable.ic_pic_defult;
    }

    /** Waits for the activity to start the given screen and returns that start. */
    public static Intent next(Activity from, Class<?> screen, long timeoutMillis) {
        // The wait only peeks, so it does not use up the start. getNextStartedActivity then
        // removes it, so a second call waits for a later start.
        TestSupport.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null, timeoutMillis);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A start of any other screen fails the test here, and that start has already been
        // consumed.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
