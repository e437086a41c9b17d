package tortenia.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import tortenia.com.geek.ui.MainActivity;

/**
 * The start: runs the app in Robolectric (the host) from the manifest's launcher with CamApplication, with a stand-in
 * camera on 127.0.0.1, and prints what the screen shows (screenshots under target/).
 * -Dcamera=allwinner|gp|jianrong picks the camera; -Dconnect=true also taps the Wi-Fi card and shows the live view.
 * Not a test of its own: run it as the README says.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {

    @Test
    public void start() throws Exception {
        String camera = System.getProperty("camera", "allwinner");
        File folder = TestSupport.tempDir("camera");
        AutoCloseable standIn = TestSupport.startCamera(camera, folder);
        try {
            TestSupport.joinWifi("\"CAM-" + camera.toUpperCase() + "\"");
            Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            show(activity, "main");
            if (Boolean.getBoolean("connect")) {
                activity.findViewById(tortenia.com.GPCamDemo.R.id.llBottomWifi).performClick();
                TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null, 30000);
                Activity next = Robolectric.buildActivity(Class.forName(shadowOf(activity).getNextStartedActivity()
                        .getComponent().getClassName()).asSubclass(Activity.class)).setup().get();
                TestSupport.waitFor(() -> true, 2000);
                show(next, "connected");
            }
        } finally {
            standIn.close();
        }
    }

    private static void show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("=== " + activity.getClass().getName() + " ===");
        print(root, "");
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screen-" + name + ".png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
