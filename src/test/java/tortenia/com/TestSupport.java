/*
 * Helpers shared by the tests. They write real sample files (a gradient JPEG via ImageIO, a short
 * test-pattern video via an external ffmpeg process) and set the emulated phone's Wi-Fi connection
 * through Robolectric shadows. They also start a camera of a given family over a folder, making
 * sure it holds one video and one photo, and point the app's port settings at it. waitFor lets
 * background threads run in real time while advancing the main looper's clock alongside, so work
 * posted from other threads is handled on the test thread.
 */
package tortenia.com;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import cn.com.syretix.gotrack.config.Config;
import cn.com.syretix.gotrack.standin.StandInJianrongCamera;
import tortenia.com.GPCamLib.CamWrapper;
import tortenia.com.GPCamLib.StandInGPCamera;
import tortenia.com.viidure.standin.StandInAllwinnerCamera;

import javax.imageio.ImageIO;

/** Shared by the tests: real sample files, the emulated phone's Wi-Fi, and waiting on background work. */
public final class TestSupport {

    /**
     * Holds only static helpers and is never instantiated.
     */
    private TestSupport() {
    }

    /** Joins the emulated phone to a Wi-Fi network; the camera is then found at 127.0.0.1. */
    public static void joinWifi(String ssid) {
        // Wi-Fi is switched on before the connection info is set.
        WifiManager wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        try {
            // getByName on a numeric address does no lookup, so the catch only satisfies the
            // checked exception.
            shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.5"));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        shadowOf(wifi).setConnectionInfo(info);
    }

    /** A real JPEG file. */
    public static File jpeg(File file, int width, int height) throws IOException {
        // Creates missing parent folders, such as the camera's sub-folders.
        file.getParentFile().mkdirs();
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Red grows with x and green with y, with blue fixed at 0x40; for a 320 wide image
                // x = 160 gives red 160 * 255 / 320 = 127.
                image.setRGB(x, y, (x * 255 / width) << 16 | (y * 255 / height) << 8 | 0x40);
            }
        }
        ImageIO.write(image, "jpg", file);
        return file;
    }

    /** A real short video, made by Debian's ffmpeg (.ts, .mp4, .avi ... by the name's ending). */
    public static File video(File file, int seconds) throws IOException, InterruptedException {
        file.getParentFile().mkdirs();
        // Renders ffmpeg's built-in test pattern at 160x120 and 10 frames a second, so two seconds
        // make 20 frames; -y overwrites an existing file.
        Process p = new ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i",
                "testsrc=duration=" + seconds + ":size=160x120:rate=10", "-pix_fmt", "yuv420p", file.getAbsolutePath())
                .redirectErrorStream(true).start();
        // Output is read to the end before waitFor, so a full pipe cannot stall the process;
        // errors are merged into it for the message.
        String out = new String(p.getInputStream().readAllBytes());
        // A non-zero exit fails the test setup with ffmpeg's output.
        if (p.waitFor() != 0) {
            throw new IOException("ffmpeg failed: " + out);
        }
        return file;
    }

    public static File tempDir(String name) throws IOException {
        // A fresh folder in the system temp location on each call, so tests never share camera
        // files.
        return Files.createTempDirectory(name).toFile();
    }

    /** Runs the main looper, its clock going with the wall clock, until the condition holds. */
    public static void waitFor(BooleanSupplier condition, long timeoutMillis) {
        // The condition is checked before the deadline, so a condition already true never fails,
        // even with a zero timeout.
        long end = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out after " + timeoutMillis + " ms");
            }
            try {
                // Real sleep gives background threads time, then the looper clock moves the same
                // 20 ms so timed tasks keep pace with the wall clock.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Runs tasks already due at the current time, so work queued by the background thread that
        // made the condition true is done before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Starts a stand-in camera of that family (allwinner, gp, jianrong) on 127.0.0.1 over a folder of real
     * sample files, and points the app's port settings at it.
     */
    public static AutoCloseable startCamera(String family, File folder) throws Exception {
        // Any family other than "gp" and "jianrong" starts the allwinner camera.
        switch (family) {
            case "gp": {
                // Each family gets its sample video (three seconds) and photo in the folder layout
                // that family uses.
                video(new File(folder, "MOVI0001.avi"), 3);
                jpeg(new File(folder, "PICT0001.jpg"), 320, 240);
                StandInGPCamera camera = new StandInGPCamera(folder);
                camera.start();
                // The GP camera is returned itself as the closeable, and no port setting is
                // changed for it.
                return camera;
            }
            case "jianrong": {
                video(new File(folder, "video/VID_20250101_120000.mp4"), 3);
                jpeg(new File(folder, "photo/IMG_20250101_120500.jpg"), 320, 240);
                StandInJianrongCamera camera = new StandInJianrongCamera(folder, 0, 0);
                camera.start();
                // The jianrong ports are read from the camera after start and written into the
                // app's Config.
                Config.TCP_PORT = camera.getTcpPort();
                Config.HTTP_PORT = camera.getHttpPort();
                return camera::stop;
            }
            default: {
                video(new File(folder, "loop/20250101_120000_F.ts"), 3);
                jpeg(new File(folder, "event/20250101_120500_F.jpg"), 320, 240);
                StandInAllwinnerCamera camera = new StandInAllwinnerCamera(folder);
                camera.start();
                // CamWrapper keeps the command port as a string and the push port as the value
                // getPushPort returns.
                CamWrapper.COMMAND_PORT = String.valueOf(camera.getHttpPort());
                CamWrapper.SOCKET_PORT = camera.getPushPort();
                return camera::stop;
            }
        }
    }

    /** Text of the latest toast (utilcodex shows its toasts with a view of its own). */
    public static String toastText() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        // A toast with its own view carries its text in that view's message TextView; returns null
        // when that view has none.
        if (toast.getView() != null) {
            android.widget.TextView text = toast.getView().findViewById(android.R.id.message);
            return text == null ? null : text.getText().toString();
        }
        // A toast without a custom view falls back to the shadow's recorded text.
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }
}
