package tortenia.com.geek.ui.allwinner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;

import tortenia.com.GPCamDemo.R;
import tortenia.com.GPCamLib.CamWrapper;
import tortenia.com.TestSupport;
import tortenia.com.geek.devices.DeviceType;
import tortenia.com.geek.ui.MainActivity;
import tortenia.com.geek.utils.MMKVManager;
import tortenia.com.viidure.camera.CameraManager;
import tortenia.com.viidure.standin.StandInAllwinnerCamera;

/** AllWinner: the Home tab's Wi-Fi card finds the camera and opens its live view. */
@RunWith(RobolectricTestRunner.class)
public class AllwinnerConnectTest {

    @Test
    public void wifiCardFindsCameraAndOpensLiveView() throws Exception {
        StandInAllwinnerCamera camera = AllwinnerSession.startCamera(TestSupport.tempDir("aw"));
        try {
            // The card's name is the key the detected device type is stored under, as the
            // MMKVManager check below reads it.
            ActivityController<MainActivity> main = AllwinnerSession.tapWifiCard("AW-CONNECT");
            // Up to 20 seconds for detection to finish and the live view to start.
            Intent live = AllwinnerSession.next(main.get(), AllwinnerHomeActivity.class, 20000);
            assertEquals("127.0.0.1", CamWrapper.COMMAND_URL);
            assertEquals("rtsp://127.0.0.1:8554/live", CamWrapper.RTSP_STREAMING_URL);
            assertEquals(camera.getPushPort(), CamWrapper.SOCKET_PORT);
            assertEquals("DV553", CameraManager.productInfoModel.model);
            assertEquals(2, CameraManager.getCameraDeviceInfo().camnum);
            assertEquals(DeviceType.ALLWINNER, MMKVManager.getDevType("AW-CONNECT"));
            // The waiting dialog must close once the live view has been started.
            TestSupport.waitFor(() -> !main.get().isShowDialog(), 5000);
        } finally {
            camera.stop();
        }
    }

    @Test
    public void refusedMediaInfoOrNoCameraEndsTheWait() throws Exception {
        // A camera that answers detection but refuses its media info (a non-zero result).
        HttpServer refusing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path under /app/ is answered here. The one ending in getproductinfo returns result
        // 0 with a DV553 product, so detection succeeds; every other path returns result 1, the
        // refusal.
        refusing.createContext("/app/", exchange -> {
            byte[] body = (exchange.getRequestURI().getPath().endsWith("getproductinfo")
                    ? "{\"result\":0,\"info\":{\"sp\":\"XT\",\"model\":\"DV553\",\"product\":\"dashcam\"}}"
                    : "{\"result\":1}").getBytes(StandardCharsets.UTF_8);
            // The length given in the headers is the exact body size, so the client reads exactly
            // that many bytes.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        refusing.start();
        try {
            // Port 0 gave the server a free port; the app is pointed at it through the static
            // COMMAND_PORT.
            CamWrapper.COMMAND_PORT = String.valueOf(refusing.getAddress().getPort());
            ActivityController<MainActivity> main = AllwinnerSession.tapWifiCard("AW-REFUSE");
            TestSupport.waitFor(() -> main.get().getString(R.string.fail).equals(TestSupport.toastText()), 10000);
            // The waiting dialog closes after the fail toast.
            TestSupport.waitFor(() -> !main.get().isShowDialog(), 2000);
            // peekNextStartedActivity leaves the queue unchanged; null means no live view was
            // started.
            assertNull(shadowOf(main.get()).peekNextStartedActivity());
        } finally {
            refusing.stop(0);
        }

        // No camera at all: after one retry the failure dialog tells the user.
        try (ServerSocket closed = new ServerSocket(0)) {
            // The socket is closed when the try block ends, so nothing listens on this port any
            // more.
            CamWrapper.COMMAND_PORT = String.valueOf(closed.getLocalPort());
        }
        ActivityController<MainActivity> main = AllwinnerSession.tapWifiCard("AW-NONE");
        // The long 90-second limit covers the first attempt, one retry and then the failure
        // dialog.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && hasText(ShadowDialog.getLatestDialog(), main.get().getString(R.string.dev_connect_fail_hint)), 90000);
        assertNull(shadowOf(main.get()).peekNextStartedActivity());
    }

    /**
     * Searches the dialog's whole view tree, starting at the decor view, for a TextView that shows
     * exactly the given text.
     */
    private static boolean hasText(Dialog dialog, String text) {
        return find(dialog.getWindow().getDecorView(), text);
    }

    /**
     * A depth-first search that returns at the first match; contentEquals lets a styled
     * CharSequence match a plain String.
     */
    private static boolean find(android.view.View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (find(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
