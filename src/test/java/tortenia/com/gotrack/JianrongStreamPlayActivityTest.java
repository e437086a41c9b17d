/*
 * Drives the JianRong live view through one full visit against a camera that TestSupport starts
 * for the test. It checks that the title shows CamWrapper.DEVICE_NAME and that the loading dialog
 * stays up until the preview has a surface. It then opens the files screen and replays the return
 * lifecycle, so the stream must start again, opens the settings screen, and destroys the activity
 * to see MessageCenter left disconnected.
 */
package tortenia.com.gotrack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.com.syretix.gotrack.features.comm.MessageCenter;
import tortenia.com.GPCamDemo.R;
import tortenia.com.GPCamLib.CamWrapper;
import tortenia.com.TestSupport;

/** The JianRong live view plays the stream and leads on to the camera's files and settings. */
@RunWith(RobolectricTestRunner.class)
public class JianrongStreamPlayActivityTest {

    @Test
    public void playsStreamAndLeadsToFilesAndSettings() throws Exception {
        try (AutoCloseable camera = TestSupport.startCamera("jianrong", TestSupport.tempDir("jr"))) {
            // Set before the activity is built, because the title checked below comes from this
            // static field.
            CamWrapper.DEVICE_NAME = "JR-CAM";
            ActivityController<JianrongStreamPlayActivity> live = JianrongSession.liveView();
            JianrongStreamPlayActivity activity = live.get();
            assertEquals("JR-CAM", ((TextView) ((ViewGroup) activity.findViewById(R.id.titleBar)).getChildAt(1)).getText());
            assertTrue(activity.isShowDialog());
            ViewGroup container = activity.findViewById(R.id.preview_previewer_container);
            // The preview container's first child is the TextureView, and the dialog is only
            // expected to close after giveSurface hands it a surface.
            JianrongSession.giveSurface((TextureView) container.getChildAt(0));
            TestSupport.waitFor(() -> !activity.isShowDialog(), 5000);

            // To the files and back: the stream starts again.
            assertTrue(activity.findViewById(R.id.llDevFile).getHeight() > 0);
            JianrongSession.open(activity, R.id.llDevFile, JianrongRecordFileActivity.class);
            // This is the order Android runs when the activity comes back from another screen; the
            // dialog showing again proves the stream is set up anew.
            live.pause().stop().restart().start().resume();
            assertTrue(activity.isShowDialog());
            TestSupport.waitFor(() -> !activity.isShowDialog(), 5000);
            assertTrue(activity.findViewById(R.id.llDevSetting).getHeight() > 0);
            JianrongSession.open(activity, R.id.llDevSetting, JianrongSettingActivity.class);

            // Leaving the live view closes the control channel.
            live.pause().stop().destroy();
            // Checked while the camera still runs, so the disconnection comes from destroying the
            // activity and not from the camera going away.
            assertFalse(MessageCenter.getInstance().isDeviceConnected());
        }
    }
}
