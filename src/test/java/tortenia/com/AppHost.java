/*
 * Starts the camera named by the camera system property, joins its Wi-Fi, launches MainActivity
 * under Robolectric and dumps the screen. show() writes each visible TextView's text, indented by
 * depth, to standard output and saves a PNG of the decor view. With connect set, the Wi-Fi card is
 * tapped and an optional hint activity is passed by cycling the main activity's lifecycle. The
 * activity the app starts once connected is then built from its intent and dumped the same way,
 * and the camera is closed in finally whether or not the run fails.
 */
package tortenia.com;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import tortenia.com.GPCamDemo.R;

import tortenia.com.geek.ui.MainActivity;
import tortenia.com.geek.ui.lingtong.GPSession;

/**
 * The start: runs the app in Robolectric (the host) from the manifest's launcher with CamApplication, with a stand-in
 * camera on 127.0.0.1, and prints what the screen shows (screenshots under target/).
 * -Dcamera=allwinner|gp|jianrong picks the camera; -Dconnect=true also taps the Wi-Fi card and shows the live view.
 * Worker threads really sleep in SystemClock.sleep, as on a phone, so the app's connect polls wait for the camera.
 * Not a test of its own: run it as the README says.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp", shadows = GPSession.RealSleepClock.class)
public class AppHost {

    @Test
    public void start() throws Exception {
        String camera = System.getProperty("camera", "allwinner");
        File folder = TestSupport.tempDir("camera");
        AutoCloseable standIn = TestSupport.startCamera(camera, folder);
        try {
            // The network name is CAM- plus the property upper-cased, for example CAM-GP when
            // camera is gp.
            TestSupport.joinWifi("CAM-" + camera.toUpperCase());
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            Activity activity = controller.get();
            // Runs two seconds of queued and delayed main-looper tasks so UI work posted during
            // startup is done before the dump.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            show(activity, "main");
            if (Boolean.getBoolean("connect")) {
                shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
                activity.findViewById(R.id.llBottomWifi).performClick();
                Intent hint = shadowOf(activity).getNextStartedActivity();
                if (hint != null) {
                    // an unknown network: the app shows its Wi-Fi hint first, and connects when the user comes back
                    System.out.println("opened " + hint.getComponent().getClassName() + "; back to the app");
                    // Pause, stop, restart, start, resume is the sequence Android runs when the
                    // user returns to a stopped activity.
                    controller.pause().stop().restart().start().resume();
                }
                // peek leaves the intent queued, so getNextStartedActivity below still returns it;
                // the 40 s limit leaves room for the connect polls.
                TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null, 40000);
                Intent next = shadowOf(activity).getNextStartedActivity();
                // Whatever class the intent names is built and resumed with that intent;
                // asSubclass throws ClassCastException if it is not an Activity.
                Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                        .asSubclass(Activity.class), next).setup().get();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
                show(screen, "connected");
            }
        } finally {
            standIn.close();
        }
    }

    private static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("=== " + activity.getClass().getName() + " ===");
        print(root, "");
        // Math.max keeps both sides at least 1 because Bitmap.createBitmap rejects a zero width or
        // height, which a view that was never laid out has.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path, so the file lands in target/ under the working directory, and a
        // screenshot with the same name is overwritten.
        File out = new File("target/screen-" + name + ".png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    private static void print(View view, String indent) {
        // A GONE view hides its whole subtree, so the walk stops there; INVISIBLE views are still
        // descended into and left to the visible-rect check below.
        if (view.getVisibility() == View.GONE) {
            return;
        }
        // Only text that is non-empty and has some part inside the visible window is printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0
                && view.getGlobalVisibleRect(new android.graphics.Rect())) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
