/*
 * One test goes from the live view to the files screen and taps the video cell. It captures the
 * FileVideoViewActivity start that the cell makes and starts GPVideoPlaybackActivity with that
 * start's FileFlag and FileIndex extras. It then follows playback to the end. The static
 * CommonValueUtils.videoList links the files screen's state to the tapped cell and to the expected
 * title.
 */
package tortenia.com.geek.ui.lingtong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.tortenia.ffmpegLib.ffmpegWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;

import tortenia.com.GPCamDemo.R;
import tortenia.com.GPCamDemo.home.FileVideoViewActivity;
import tortenia.com.TestSupport;
import tortenia.com.geek.bean.RecordHashMap;
import tortenia.com.geek.ui.GPRecordFileActivity;
import tortenia.com.geek.ui.GPRecordVideoFragment;
import tortenia.com.utils.CommonValueUtils;

/**
 * The newer GP video player, opened by its start(ctx, flag, index) with the extras the
 * files screen gives its twin FileVideoViewActivity.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GPSession.RealSleepClock.class)
public class GPVideoPlaybackActivityTest {

    @Test
    public void playsTheCameraVideoToItsEnd() throws Exception {
        try (AutoCloseable camera = TestSupport.startCamera("gp", TestSupport.tempDir("gp"))) {
            ActivityController<GPStreamPlayActivity> live = GPSession.connect();
            ActivityController<GPRecordFileActivity> files = GPSession.open(live, R.id.llDevFile, GPRecordFileActivity.class);
            // The files screen has fetched the video's thumbnail, which carries its length.
            TestSupport.waitFor(() -> CommonValueUtils.videoList.size() == 1
                    && new File(CommonValueUtils.videoList.get(0).getThumbnailLocalFilePath()).length() > 0, 15000);
            // This is the only video in the shared list; its layout position is the position
            // tapped in the video grid.
            RecordHashMap video = CommonValueUtils.videoList.get(0);
            GPSession.tap(videoGrid(files.get()), video.getLayoutPosition());
            // The start is read only for its extras; the screen it names is never built.
            Intent twin = GPSession.next(files.get(), FileVideoViewActivity.class, 5000);
            // The files screen is paused and stopped, as when another screen covers it, but it is
            // not destroyed.
            files.pause().stop();

            // If either extra is missing, 0 and -1 are used. Starting from files.get() records the
            // Intent on that activity, and the next line reads it back from there.
            GPVideoPlaybackActivity.start(files.get(), twin.getIntExtra("FileFlag", 0), twin.getIntExtra("FileIndex", -1));
            GPVideoPlaybackActivity activity = Robolectric.buildActivity(GPVideoPlaybackActivity.class,
                    shadowOf(files.get()).getNextStartedActivity()).setup().get();
            // The title must end in an underscore followed by the file name.
            assertTrue(activity.getTitle().toString().endsWith("_" + video.getFileName()));
            View loading = activity.findViewById(R.id.loadingView);
            TestSupport.waitFor(() -> loading.getVisibility() == View.GONE, 10000);
            // The native player's status is compared as the ordinal of E_PlayerStatus_Playing.
            assertEquals(ffmpegWrapper.ePlayerStatus.E_PlayerStatus_Playing.ordinal(), ffmpegWrapper.naStatus());
            // The length comes from the thumbnail's TIME tag; at the end the play button shows again.
            TextView total = activity.findViewById(R.id.tvTotalTime);
            TextView progress = activity.findViewById(R.id.tvProgressTime);
            assertEquals("00:03", total.getText().toString());
            // The end of playback is marked by the progress text reaching the total and the play
            // button showing again, within 10 s.
            TestSupport.waitFor(() -> "00:03".equals(progress.getText().toString())
                    && activity.findViewById(R.id.ivPlayStatus).getVisibility() == View.VISIBLE, 10000);
        }
    }

    /**
     * This is the same lookup as GPSession.grid, fixed to GPRecordVideoFragment; it throws
     * AssertionError if the files screen has no such fragment.
     */
    private static RecyclerView videoGrid(GPRecordFileActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof GPRecordVideoFragment) {
                return f.requireView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no video tab");
    }
}
