/*
 * Plays camera videos through the Jianrong files screen: JianrongSession opens the live view and
 * the record-file screen, the test taps the second cell of the video list, and play() picks up the
 * VideoPlayerActivity that tap started and gives its TextureView a surface. The same helper then
 * opens a URL for a file name the camera does not serve, which must end in the error toast with
 * the loading view hidden.
 */
package cn.com.syretix.gotrack.features.mediaviewer;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.TextureView;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.com.syretix.gotrack.R;
import cn.com.syretix.gotrack.config.Config;
import tortenia.com.TestSupport;
import tortenia.com.gotrack.JianrongRecordFileActivity;
import tortenia.com.gotrack.JianrongSession;
import tortenia.com.gotrack.JianrongStreamPlayActivity;

/** Videos: a camera video plays to its end and replays; a file the camera lacks reports an error. */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerActivityTest {

    @Test
    public void playsCameraVideoToItsEndAndReplays() throws Exception {
        try (AutoCloseable camera = TestSupport.startCamera("jianrong", TestSupport.tempDir("jr"))) {
            ActivityController<JianrongStreamPlayActivity> live = JianrongSession.liveView();
            JianrongRecordFileActivity files = JianrongSession.open(live.get(), R.id.llDevFile, JianrongRecordFileActivity.class).get();
            RecyclerView videos = files.findViewById(R.id.vpRecord).findViewById(R.id.recyclerView);
            // Cells fill in from the camera asynchronously, so the tap waits up to 10 s for cell 1
            // to exist.
            TestSupport.waitFor(() -> JianrongSession.cell(videos, 1) != null, 10000);
            JianrongSession.cell(videos, 1).performClick();
            VideoPlayerActivity activity = play(files);
            assertEquals("VID_20250101_120000.mp4", activity.getTitle().toString());
            View loading = activity.findViewById(R.id.loadingView);
            TextView time = activity.findViewById(R.id.tvTime);
            TestSupport.waitFor(() -> loading.getVisibility() == View.GONE, 10000);
            // The total after the slash, 00:03, is the length shown for this camera video;
            // matching only the suffix ignores the elapsed part before it.
            TestSupport.waitFor(() -> time.getText().toString().endsWith("/ 00:03"), 3000);

            // Played to the end, the play button starts it again.
            TestSupport.waitFor(() -> activity.getString(R.string.media_viewer_completion).equals(TestSupport.toastText()), 10000);
            // Clicking play after completion restarts the video, so the loading view must show at
            // once and hide again once playback resumes.
            activity.findViewById(R.id.ivPlayStatus).performClick();
            assertEquals(View.VISIBLE, loading.getVisibility());
            TestSupport.waitFor(() -> loading.getVisibility() == View.GONE, 10000);

            // The URL is built from the HTTP port in Config and a file name the camera does not
            // serve.
            VideoPlayerActivity.intentTo(files, "http://127.0.0.1:" + Config.HTTP_PORT + "/video/VID_20250101_000000.mp4", "VID_20250101_000000.mp4");
            VideoPlayerActivity missing = play(files);
            TestSupport.waitFor(() -> missing.getString(R.string.media_viewer_unknown_error).equals(TestSupport.toastText()), 10000);
            assertEquals(View.GONE, missing.findViewById(R.id.loadingView).getVisibility());
            live.pause().stop().destroy();
        }
    }

    /** The player the activity started, given its surface. */
    private static VideoPlayerActivity play(Activity from) {
        // Takes the VideoPlayerActivity intent that from started and sets that activity up;
        // giveSurface then hands its TextureView a surface, so the player has somewhere to render
        // before callers wait on playback.
        VideoPlayerActivity activity = JianrongSession.next(from, VideoPlayerActivity.class).get();
        JianrongSession.giveSurface((TextureView) activity.findViewById(R.id.textureView));
        return activity;
    }
}
