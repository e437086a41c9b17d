/*
 * Plays one camera recording picked from a horizontal strip of thumbnails. If a downloaded copy is
 * already on the device, it plays that copy; otherwise it asks the camera to start playback and
 * decodes the camera's network stream. onResume reads the chosen index and flag from the launching
 * Intent, and loadingView sets up the native ffmpegWrapper renderer. It then starts either picture
 * streaming or runningVideoTask, which uses setTextViewLine to choose between local and remote
 * playback. A one-second updateTimer on the main handler refreshes the elapsed/total label and
 * detects the end of remote clips. Camera replies reach ParseGPCamStatus through
 * m_FromWrapperHandler, which handles playback acks, download progress and completion, and error
 * codes.
 */
package tortenia.com.GPCamDemo.home;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.tortenia.ffmpegLib.ffmpegWrapper;

import tortenia.com.geek.ui.lingtong.GPStreamPlayActivity;
import tortenia.com.GPCamDemo.R;
import tortenia.com.GPCamDemo.adapter.FileVideoAdapter;
import tortenia.com.GPCamDemo.base.BaseActivity;
import tortenia.com.GPCamLib.CamWrapper;
import tortenia.com.geek.base.BaseDialog;
import tortenia.com.geek.bean.RecordHashMap;
import tortenia.com.geek.permission.AppPermissionManager;
import tortenia.com.geek.ui.GPDownloadActivity;
import tortenia.com.geek.ui.MainActivity;
import tortenia.com.utils.CommonValueUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements SurfaceHolder.Callback but leaves all three callbacks empty; frames are drawn by the
 * GLSurfaceView, whose renderer is the ffmpegWrapper singleton.
 */
public class FileVideoViewActivity extends BaseActivity implements SurfaceHolder.Callback {

    private static final int SURFACE_BEST_FIT = 0;

    private Context mContext;

    /**
     * Static, so this thread reference and the run flag below are shared by every instance of the
     * activity; PlayVLCRunnable sets the flag on entry and clears this reference when it exits.
     */
    private static Thread PlayVLCThread = null;
    private static boolean _bRunVLC = false;
    // Defines
    private final long timeToDisappear = 10 * 1000;
    /**
     * Handler and runnable that hide vlcOverlay after timeToDisappear; both are created in
     * setupControls and must exist before the container click listener fires.
     */
    private Handler handlerOverlay;
    private Runnable runnableOverlay;
    private GLSurfaceView mSurfaceView;
    private LinearLayout vlcContainer;
    private FrameLayout vlcOverlay;
    // Data
    private String _urlToStream;
    /**
     * Taken from the "FileFlag" extra: 2 selects picture streaming in loadingView and suppresses
     * the buffering dialog, and 1 makes PlayVLCRunnable stop the player before it retries.
     */
    private int _FileFlag;
    /**
     * Compared against whole seconds of player position in updateTimer and printed with an "s"
     * suffix, so it is used as a length in seconds.
     */
    private long _FileTime; // Time of video
    /**
     * Position in fileVideoAdapter.getDatas(); it is changed by list clicks, toNext and toPrevious
     * and must stay inside that list, because many lookups call get(_FileIndex) without a check.
     */
    private int _FileIndex; // Index of list
    /**
     * Position of the current file in CommonValueUtils.totalRecordList, found in onPreExecute and
     * overwritten by the CmdIndex of GetRawData acks; it is passed to GPCamSendStartPlayback and
     * GPCamAbort.
     */
    private int _i32CommandIndex; // Index of download selected
    /**
     * Used only for local playback: stopStreaming pauses while it is true and resumes while it is
     * false. Each start of local playback resets it to true, so the first tap always pauses.
     */
    private boolean _bIsPause = true;    // verify click pause

    /**
     * Calls naPlay every 100 ms while the player is not in the Playing state. The counter runs
     * from 30 down to 0 inclusive, so there are at most 31 tries (about 3.1 s), and clearing
     * _bRunVLC ends the loop early.
     */
    class PlayVLCRunnable implements Runnable {
        private int i32RepeatCount = 30;

        @Override
        public void run() {
            _bRunVLC = true;

            // For flag 1, the player is stopped and given 50 ms before the retry loop begins
            // asking it to play.
            if (_FileFlag == 1) {
                try {
                    ffmpegWrapper.getInstance().naStop();
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }

            while (_bRunVLC && i32RepeatCount >= 0) {
                if (ffmpegWrapper.getInstance().naStatus() != ffmpegWrapper.ePlayerStatus.E_PlayerStatus_Playing.ordinal()) {
                    ffmpegWrapper.getInstance().naPlay();
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                i32RepeatCount--;
            }

            // Clearing the static reference lets a later caller create a new thread.
            PlayVLCThread = null;
        }
    }

    /**
     * Static, so it outlives the instance. It is only created in showStopDownloadDialog and is set
     * to null whenever it is dismissed, cancelled, aborted or the download finishes, which lets a
     * new one be built later.
     */
    private static ProgressDialog m_DownloadDialog = null;
    private ProgressDialog m_Dialog;
    private Handler handler = new Handler();
    private ImageButton imgbtn_playpause;
    private ImageView iv_previous, iv_previous2;
    private Boolean isFullscreen;
    /**
     * Both counters and m_bPause are reset on every playVideoStreaming call.
     */
    private int m_iIndexTime = 0;
    private int m_iDifference = 0;
    private boolean m_bPause = false;
    /**
     * Set one second after a Playback-mode ack in ParseGPCamStatus; showLastToast reads it to stop
     * clip switching during the first second of playback.
     */
    private boolean m_bSetPlaybackSuccess = false;//开始播放成功的时候为true,开始启动或停止返回时为false
    /**
     * Daemon timer that drives MyTimerTask. MyTimerTask cancels it and sets it to null once frames
     * arrive, so playPictureStreaming must recreate it when it is null.
     */
    private Timer timer = new Timer(true);
    private TextView m_tvTime;
    private TextView tv_download, tv_title;
    /**
     * Pause state for remote playback, flipped by stopStreaming; it decides whether the camera
     * gets a pause or a stop command before the next clip, and whether onDestroy sends a pause.
     */
    private boolean isStopVideo;
    /**
     * True while a clip is being started or after a remote clip has reached its end; stopStreaming
     * refuses to toggle play/pause while it is set.
     */
    private boolean isLoopPlay;
    /**
     * Window in milliseconds used by isFastClick, which Finish uses to ignore repeated exits.
     */
    private static final long MIN_CLICK_DELAY_TIME = 5000;
    private long mLastClickTime;
    private ProgressDialog progressd;
    private RecyclerView mRecyclerView;
    private FileVideoAdapter fileVideoAdapter;
    /**
     * Directory at CamWrapper.saveFileToDevicePath; setTextViewLine scans it for a local copy of
     * the current file.
     */
    private File fileNames;
    /**
     * Limits showLastToast to at most one toast per second.
     */
    private long lastToastTime = 0; // 上一次显示Toast的时间戳
    private BaseDialog downloadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only builds views and listeners and starts the renderer; the clip itself is chosen and
        // started in onResume.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_video_view);
        tv_title = findViewById(R.id.tv_title);
        vlcContainer = findViewById(R.id.vlc_container);
        mSurfaceView = findViewById(R.id.vlc_surface);
        vlcOverlay = findViewById(R.id.vlc_overlay);
        imgbtn_playpause = findViewById(R.id.imgbtn_playpause);
        m_tvTime = findViewById(R.id.tvTime);

        mRecyclerView = findViewById(R.id.recyclerView);
        tv_download = findViewById(R.id.tv_download);
        initAdapter();
        // The back icon waits 800 ms before Finish, the same delay onBackPressed uses.
        findViewById(R.id.iv_back).setOnClickListener(v -> {
            findViewById(R.id.iv_back).postDelayed(new Runnable() {
                @Override
                public void run() {
                    Finish();
                }
            }, 800);
        });
        iv_previous = findViewById(R.id.iv_previous);
        iv_previous.setOnClickListener(v -> {
            toPrevious();
        });
        findViewById(R.id.ll_download).setOnClickListener(v -> {
            // Ignores the tap when _FileIndex is outside the adapter data.
            if (_FileIndex < 0 || fileVideoAdapter.getDatas().size() <= _FileIndex)
                return;
            AppPermissionManager.requestStorage(this, (denied, granted) -> {
                if (fileVideoAdapter.getDatas().get(_FileIndex).isDownloaded()) {
                    ToastUtils.showShort(getString(R.string.fileplay_downok));
                    return;
                }
                // Leaves exactly this one record, marked as selected, in the shared selection list
                // that GPDownloadActivity reads.
                CommonValueUtils.currentSelectedRecordList.clear();
                CommonValueUtils.currentSelectedRecordList.add(fileVideoAdapter.getDatas().get(_FileIndex).setSelected(true));
                // Camera playback is stopped before the download screen opens; onBackPressed then
                // closes this screen after 800 ms.
                CamWrapper.getComWrapperInstance().GPCamSendStopPlayback();
                startActivity(new Intent(this, GPDownloadActivity.class));
                onBackPressed();
            });
        });
        // Switches the camera to mode 1 and captures; the mode-0 ack with CmdID 2 in
        // ParseGPCamStatus sets mode 0 back and shows the toast.
        findViewById(R.id.ll_camera).setOnClickListener(v -> {
            CamWrapper.getComWrapperInstance().GPCamSendSetMode(1);
            CamWrapper.getComWrapperInstance().GPCamSendCapturePicture();
        });
        iv_previous2 = (ImageView) findViewById(R.id.iv_previous2);
        iv_previous2.setOnClickListener(v ->

        {
            toPrevious();
        });
        findViewById(R.id.iv_next).setOnClickListener(v -> {
            toNext();
        });
        findViewById(R.id.btn_full).setOnClickListener(v -> {
            setBtnfull();
        });
        // Setup the actions
        mSurfaceView.setEGLContextClientVersion(2);
        // GLSurfaceView needs the client version set before setRenderer. The singleton renderer
        // draws whatever the wrapper decodes into this surface.
        mSurfaceView.setRenderer(ffmpegWrapper.getInstance());
        mSurfaceView.setKeepScreenOn(true);
        mContext = this;
        ffmpegWrapper.getInstance().naPlay();
    }

    /**
     * The adapter shows CommonValueUtils.currentSelectVideoList; a tap on an item is ignored while
     * showLastToast blocks switching, otherwise it becomes the current clip.
     */
    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        fileVideoAdapter = new FileVideoAdapter(this, CommonValueUtils.currentSelectVideoList, true, (pos, view) -> {
            if (showLastToast()) return;
            _FileIndex = pos;
            setVideoView();
        });
        mRecyclerView.setAdapter(fileVideoAdapter);
    }

    /**
     * Returns true to block a clip switch when playback has been confirmed but the position is
     * still under one second. It first reloads _FileTime for the current (old) index, and a clip
     * shorter than 2 s clears the success flag so it never blocks. Example: position 700000 gives
     * 700000/1000000 = 0, which is below 1, so the switch is refused and "请稍后" is shown.
     */
    private boolean showLastToast() {
        _FileTime = getFileTime(CamWrapper.getComWrapperInstance().CamDefaultFolderNameThumbnail + "/" + "Thumbnail_" + fileVideoAdapter.getDatas().get(_FileIndex).get("FileName"));
        if (_FileTime < 2) {
            m_bSetPlaybackSuccess = false;
        }
        if (m_bSetPlaybackSuccess && (int) (ffmpegWrapper.getInstance().naGetPosition() / 1000000) < 1) {
            long currentTime = System.currentTimeMillis();
            // The toast is throttled, but the switch stays blocked even when no toast appears.
            if (currentTime - lastToastTime >= 1000) {
                // 超过1秒再次显示Toast
                Toast.makeText(this, "请稍后", Toast.LENGTH_LONG).show();
                lastToastTime = currentTime;
            }
            return true;
        }
        return false;
    }

    /**
     * Resets the success and pause flags before the new clip starts, so a stale pause or playback
     * ack cannot block or pause it. It then scrolls and highlights the item, sets the title,
     * reloads the duration and hands off to playVideoStreaming.
     */
    private void setVideoView() {
        m_bSetPlaybackSuccess = false;
        isStopVideo = false;
        mRecyclerView.smoothScrollToPosition(_FileIndex);
        fileVideoAdapter.setViewPosition(_FileIndex);
        _urlToStream = (String) fileVideoAdapter.getDatas().get(_FileIndex).get("FileName");
        tv_title.setText(_urlToStream + "");
        String fileName = (String) fileVideoAdapter.getDatas().get(_FileIndex).get("FileName");
        _FileTime = getFileTime(CamWrapper.getComWrapperInstance().CamDefaultFolderNameThumbnail + "/" + "Thumbnail_" + fileName);//获取该视频时间
        playVideoStreaming();
    }

    /**
     * isFullscreen true means portrait with the list shown. This branch hides the title bar,
     * bottom bar and list and flips to landscape; the other branch shows them again and flips back
     * to portrait.
     */
    private void setBtnfull() {
        if (isFullscreen) {
            findViewById(R.id.relativeLayout).setVisibility(View.GONE);
            findViewById(R.id.linearLayout).setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            iv_previous.setVisibility(View.GONE);
            iv_previous2.setVisibility(View.GONE);
            toggleFullscreen(!isFullscreen);
            noFullLight(this);
        } else {
            findViewById(R.id.relativeLayout).setVisibility(View.VISIBLE);
            findViewById(R.id.linearLayout).setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
            iv_previous.setVisibility(View.GONE);
            iv_previous2.setVisibility(View.GONE);
            toggleFullscreen(!isFullscreen);
            fullLightWhite(this);
        }
    }

    /**
     * Stays on the last item and shows a toast instead of wrapping around.
     */
    private void toNext() {
        if (showLastToast()) return;//不满一秒的时候不能切换下一个视频
        if (_FileIndex < fileVideoAdapter.getDatas().size() - 1) {
            _FileIndex++;
            setVideoView();
        } else {
            Toast.makeText(this, "暂无更多视频", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Stays on the first item and shows a toast instead of wrapping around.
     */
    private void toPrevious() {
        if (showLastToast()) return;
        if (_FileIndex > 0) {
            _FileIndex--;
            setVideoView();
        } else {
            Toast.makeText(this, "当前为第一个视频", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Runs on every return to the activity and restarts playback from the Intent extras.
     */
    @Override
    protected void onResume() {
        super.onResume();
        fileNames = new File(CamWrapper.saveFileToDevicePath + "/");
        Bundle bundle = getIntent().getExtras();
        // The "FileURL" value is overwritten below by the record's FileName, so later code always
        // starts from the bare file name.
        _urlToStream = bundle.getString("FileURL", null);
        _FileFlag = bundle.getInt("FileFlag", 0);
        _FileIndex = bundle.getInt("FileIndex", 0);
        // Assumes the "FileIndex" extra is a valid position in the adapter data; get throws
        // otherwise.
        String fileName = (String) fileVideoAdapter.getDatas().get(_FileIndex).get("FileName");
        _FileTime = getFileTime(CamWrapper.getComWrapperInstance().CamDefaultFolderNameThumbnail + "/" + "Thumbnail_" + fileName);//获取该视频时间
        mRecyclerView.scrollToPosition(_FileIndex);
        fileVideoAdapter.setViewPosition(_FileIndex);
        _urlToStream = fileName;
        // loadingView starts playback, so _urlToStream and _FileTime must already be set at this
        // point.
        loadingView();
        // GLSurfaceView must be resumed for its rendering thread to draw again.
        mSurfaceView.onResume();
        Log.d(TAG, "onResume: " + _urlToStream);
        tv_title.setText(fileVideoAdapter.getDatas().get(_FileIndex).get("FileName") + "");
        // true selects portrait orientation; the surface is resized in onConfigurationChanged.
        toggleFullscreen(true);
        // Handler of Incoming Messages
        CamWrapper.getComWrapperInstance().SetViewHandler(m_FromWrapperHandler, 0);
    }

    /**
     * Tears down everything this screen started: the static download dialog, pending timer
     * callbacks, the picture-stream timer and the native player.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (m_DownloadDialog != null && m_DownloadDialog.isShowing()) {
            m_DownloadDialog.dismiss();
            m_DownloadDialog = null;
        }
        if (handler != null) {
            handler.removeCallbacks(updateTimer);
            handler.removeCallbacksAndMessages(null);
        }
        // Sends the same command stopStreaming sends on every toggle, and only when the last
        // toggle left remote playback paused.
        if (isStopVideo) {
            CamWrapper.getComWrapperInstance().GPCamSendPausePlayback();
        }
        Timer currentTimer = timer;
        if (currentTimer != null) {
            currentTimer.cancel();
        }
        ffmpegWrapper.getInstance().naStop();
    }

    /**
     * Shows the player container and hides the overlay, with a 10 s hide scheduled. A tap on the
     * container toggles the overlay and restarts the 10 s countdown, and the play/pause button is
     * wired to stopStreaming.
     */
    private void setupControls() {
        // Show the VLC player
        vlcContainer.setVisibility(View.VISIBLE);
        handlerOverlay = new Handler();
        runnableOverlay = new Runnable() {
            @Override
            public void run() {
                vlcOverlay.setVisibility(View.GONE);
            }
        };
        handlerOverlay.postDelayed(runnableOverlay, timeToDisappear);
        vlcOverlay.setVisibility(View.GONE);
        vlcContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Show overlay
                if (vlcOverlay.getVisibility() == View.VISIBLE) {
                    vlcOverlay.setVisibility(View.GONE);
                } else {
                    vlcOverlay.setVisibility(View.VISIBLE);
                }

                handlerOverlay.removeCallbacks(runnableOverlay);
                handlerOverlay.postDelayed(runnableOverlay, timeToDisappear);
            }
        });
        imgbtn_playpause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopStreaming();
            }
        });
    }

    /**
     * Streaming mode is turned off before init, and _urlToStream must already hold the local path
     * that setTextViewLine returned.
     */
    private void playLocalFile() {
        ffmpegWrapper.getInstance().naSetStreaming(false);
        ffmpegWrapper.getInstance().naInitAndPlay(_urlToStream, "");
    }

    /**
     * Built only when none exists, so repeated calls do not stack dialogs. Both Abort and cancel
     * clear the camera queue, abort _i32CommandIndex and request status; only Abort also leaves
     * the screen.
     */
    private void showStopDownloadDialog() {
        if (m_DownloadDialog == null) {
            m_DownloadDialog = new ProgressDialog(this);
            m_DownloadDialog.setMessage(getResources().getString(R.string.Downloading));
            m_DownloadDialog.setCanceledOnTouchOutside(false);
            m_DownloadDialog.setCancelable(false);
            m_DownloadDialog.setMax(100);
            m_DownloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);

            m_DownloadDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.Abort), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    m_DownloadDialog = null;

                    CamWrapper.getComWrapperInstance().GPCamClearCommandQueue();
                    CamWrapper.getComWrapperInstance().GPCamAbort(_i32CommandIndex);
                    CamWrapper.getComWrapperInstance().GPCamSendGetStatus();
                    onBackPressed();
                }
            });

            m_DownloadDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface arg0) {
                    m_DownloadDialog = null;
                    CamWrapper.getComWrapperInstance().GPCamClearCommandQueue();
                    CamWrapper.getComWrapperInstance().GPCamAbort(_i32CommandIndex);
                    CamWrapper.getComWrapperInstance().GPCamSendGetStatus();
                }
            });
            m_DownloadDialog.show();
        }
    }

    /**
     * Starts the one-second updateTimer chain; callers remove pending updateTimer callbacks when
     * the chain must restart.
     */
    private void setTimerTask() {
        handler.postDelayed(updateTimer, 1000);
    }

    /**
     * Turns the player position into whole seconds by dividing by 1,000,000 and shows "value s /
     * total s". Example: position 12,400,000 with _FileTime 30 shows "12s / 30s".
     */
    private Runnable updateTimer = new Runnable() {
        @Override
        public void run() {
            Log.e(TAG, Math.round(ffmpegWrapper.getInstance().naGetPosition() / 1000000) + " / " + _FileTime);
            int value = Math.round(ffmpegWrapper.getInstance().naGetPosition() / 1000000);
            m_tvTime.setText(value + "s" + " / " + _FileTime + "s");
            // A name shorter than 20 characters is a bare camera file name, which means remote
            // playback and gets end-of-clip detection. Longer values are local absolute paths from
            // setTextViewLine and only keep refreshing the label.
            if (_urlToStream.length() < 20) {
                // At or past the length, the label is pinned to total/total, isLoopPlay blocks
                // further toggles, every pending callback is removed and the play icon is shown.
                if (value >= _FileTime) {
                    m_tvTime.setText(_FileTime + "s" + " / " + _FileTime + "s");
                    isLoopPlay = true;
                    handler.removeCallbacks(this);
                    handler.removeCallbacksAndMessages(null);
                    imgbtn_playpause.setBackgroundResource(R.mipmap.play_play);
                    return;
                } else {
                    // Reposts before the pause check, so the label keeps refreshing while remote
                    // playback is paused.
                    handler.postDelayed(this, 1000);
                    if (isStopVideo) {
                        return;
                    }
                    isLoopPlay = false;
                    isStopVideo = false;
                }
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Sets isLoopPlay so play/pause is refused until onPostExecute clears it. Any pending
     * updateTimer is removed so that only one timer chain runs after the task reposts it.
     */
    private void playVideoStreaming() {
        isLoopPlay = true;
        m_iIndexTime = 0;
        m_iDifference = 0;
        m_bPause = false;
        handler.removeCallbacks(updateTimer);
        runningVideoTask runningVideoTask = new runningVideoTask();
        runningVideoTask.execute();
    }

    private class runningVideoTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            showLoadingDialog(FileVideoViewActivity.this, getString(R.string.brvah_loading));
            // The last record in totalRecordList with the same FileName wins; when none matches,
            // _i32CommandIndex keeps its previous value.
            for (int i = 0; i < CommonValueUtils.totalRecordList.size(); i++) {
                if (CommonValueUtils.totalRecordList.get(i).get("FileName").equals(fileVideoAdapter.getDatas().get(_FileIndex).get("FileName"))) {
                    _i32CommandIndex = i;
                }
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Runs off the main thread: stops and resumes the native player and empties the camera
            // command queue before the next clip starts.
            ffmpegWrapper.getInstance().naStop();
            ffmpegWrapper.getInstance().naResume();
            CamWrapper.getComWrapperInstance().GPCamClearCommandQueue();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            isLoopPlay = false;
            // Returns the local copy's path, or an empty string when none exists in fileNames.
            String filePath = setTextViewLine(fileNames, _urlToStream);
            Log.d(TAG, "doInBackground: " + filePath);
            // A local copy exists, so it plays from the device and labels the clip as already
            // downloaded.
            if (!filePath.isEmpty()) {
                _urlToStream = filePath;
                _bIsPause = true;
                setTimerTask();
                playLocalFile();
                tv_download.setText(getString(R.string.fileplay_downok));
                imgbtn_playpause.setBackgroundResource(R.mipmap.play_pause);
            } else {
                imgbtn_playpause.setBackgroundResource(R.mipmap.play_pause);
                tv_download.setText(getString(R.string.Download));
                // A clip the user had paused gets a pause command and any other clip gets a stop
                // command, so the camera ends its current playback before the new start.
                if (isStopVideo) {
                    CamWrapper.getComWrapperInstance().GPCamSendPausePlayback();
                } else {
                    CamWrapper.getComWrapperInstance().GPCamSendStopPlayback();
                }
                String urlToStream = "";
                if (GPStreamPlayActivity.m_bRtsp) {
                    urlToStream = String.format(CamWrapper.RTSP_STREAMING_URL, CamWrapper.COMMAND_URL);
                } else {
                    urlToStream = String.format("http://%s:8080/?action=stream", CamWrapper.COMMAND_URL);
                }
                // Waits half a second between ending and starting camera playback.
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                Log.e(TAG, "playVideoStreaming:------>urlToStream:" + urlToStream + "    _FileIndex:" + _FileIndex);
                // Camera playback is started by the totalRecordList index, and then the camera
                // stream is opened with the decoder options.
                CamWrapper.getComWrapperInstance().GPCamSendStartPlayback(_i32CommandIndex);
                ffmpegWrapper.getInstance().naInitAndPlay(urlToStream, "timeout=-1;stimeout=-1;probesize=4096");
            }
            // Restarts the label timer for both the local and the remote branch and closes the
            // loading dialog that onPreExecute opened.
            handler.postDelayed(updateTimer, 1000);
            dismissLoadingDialog();
        }

        @Override
        protected void onProgressUpdate(Void... values) {

        }
    }

    /**
     * On a background thread it picks the RTSP or HTTP stream URL, restarts camera streaming,
     * opens the stream and requests playback. On the calling thread it schedules MyTimerTask every
     * second, starting at once.
     */
    private void playPictureStreaming() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String urlToStream = "";
                if (GPStreamPlayActivity.m_bRtsp) {
                    urlToStream = String.format(CamWrapper.RTSP_STREAMING_URL, CamWrapper.COMMAND_URL);
                } else {
                    urlToStream = String.format("http://%s:8080/?action=stream", CamWrapper.COMMAND_URL);
                }
                Log.e(TAG, "playPictureStreaming:------> urlToStream:" + urlToStream);
                CamWrapper.getComWrapperInstance().GPCamClearCommandQueue();
                CamWrapper.getComWrapperInstance().GPCamSendRestartStreaming();
                ffmpegWrapper.getInstance().naInitAndPlay(urlToStream, "timeout=-1;stimeout=-1;probesize=4096");
                CamWrapper.getComWrapperInstance().GPCamSendStartPlayback(_FileIndex);
            }
        }).start();
        if (timer == null) {
            timer = new Timer(true);
        }
        timer.schedule(new MyTimerTask(), 0, 1000);
    }

    /**
     * Each second it checks the decoded frame width: 0 means nothing has arrived yet, so playback
     * is requested again. The first nonzero width cancels the timer and sets it to null, which is
     * why playPictureStreaming recreates it.
     */
    public class MyTimerTask extends TimerTask {
        @Override
        public void run() {
            int streamWidth = ffmpegWrapper.getInstance().naGetDecodeFrame().width;
            if (streamWidth == 0) {
                CamWrapper.getComWrapperInstance().GPCamSendStartPlayback(_FileIndex);
            } else {
                timer.cancel();
                timer = null;
            }
        }
    }

    //Play and pause
    private void stopStreaming() {
        // Blocked while a clip is starting or after a remote clip has finished.
        if (isLoopPlay) {
            Toast.makeText(this, getString(R.string.play_over), Toast.LENGTH_LONG).show();
            return;
        }
        Log.e(TAG, "stopStreaming: " + _urlToStream);
        // Remote clip: flips the icon and isStopVideo and sends the same pause command in both
        // directions, posted so it runs after this click finishes.
        if (_urlToStream.length() < 20) {
            if (!isStopVideo) {
                imgbtn_playpause.setBackgroundResource(R.mipmap.play_play);
            } else {
                imgbtn_playpause.setBackgroundResource(R.mipmap.play_pause);
            }
            isStopVideo = !isStopVideo;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    CamWrapper.getComWrapperInstance().GPCamSendPausePlayback();
                }
            }, 0);
        } else {
            // Local clip: the native player is paused or resumed directly, following _bIsPause.
            if (!_bIsPause) {
                ffmpegWrapper.getInstance().naResume();
                imgbtn_playpause.setBackgroundResource(R.mipmap.play_pause);
            } else {
                ffmpegWrapper.getInstance().naPause();
                imgbtn_playpause.setBackgroundResource(R.mipmap.play_play);
            }
            _bIsPause = !_bIsPause;
        }
    }

    /**
     * true requests portrait and false requests landscape; the surface is resized in
     * onConfigurationChanged.
     */
    private void toggleFullscreen(boolean fullscreen) {
        isFullscreen = fullscreen;
        if (isFullscreen) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /**
     * Portrait gives the surface a 16:9 height from the screen width. Example: 1080 px wide gives
     * (int)(1080 × 0.5625) = 607 px, centred. Landscape fills the parent and aligns it top-centre.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // 检查当前的屏幕方向
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 手机竖屏，设置宽高比为16:9
            float aspectRatio = 9f / 16f; // 视频的16:9宽高比
            int width = getResources().getDisplayMetrics().widthPixels; // 设备宽度
            int height = (int) (width * aspectRatio); // 根据设备宽度计算播放器高度
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    height

            );
            ;
            layoutParams.gravity = Gravity.CENTER;
            mSurfaceView.setLayoutParams(layoutParams);
        } else
        // 手机横屏，设置为MATCH_PARENT
        {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
            );
            layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;

            mSurfaceView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Sets up controls and the "0s / total" label, then prepares the native renderer. The
     * buffering time comes from the "Data" preferences key "SetBufferingTime", 40 if unset. Flag 2
     * starts picture streaming and hides the play button; any other flag starts video playback.
     */
    private void loadingView() {
        setupControls();
        m_tvTime.setText("0s / " + _FileTime + "s");
        imgbtn_playpause.setVisibility(View.VISIBLE);
        SharedPreferences msharedPreferences = getSharedPreferences("Data", Activity.MODE_PRIVATE);
        int bufferTime = msharedPreferences.getInt("SetBufferingTime", 40);
        ffmpegWrapper.getInstance().naInitDrawFrame();
        ffmpegWrapper.getInstance().naDrawFrame();
        ffmpegWrapper.getInstance().naSetEncodeByLocalTime(true);
        ffmpegWrapper.getInstance().naSetBufferingTime(bufferTime);
        Log.e(TAG, "_FileFlag -------->" + _FileFlag);
        if (_FileFlag == 2) {
            playPictureStreaming(); // Picture Streaming
            imgbtn_playpause.setVisibility(View.INVISIBLE);
        } else {
            setTimerTask(); // Video Streaming
            playVideoStreaming();
        }
    }

    @Override
    protected void onPause() {
        Log.e(TAG, "onPause ...");
        super.onPause();
    }

    /**
     * Returns true when less than 5000 ms have passed since the last accepted call, and only
     * accepted calls move mLastClickTime. Example: accepted at t=10000, a call at 12000 (diff
     * 2000) returns true, and a call at 16000 (diff 6000) returns false and stores 16000.
     */
    private boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        long diff = currentTime - mLastClickTime;
        if (0 < diff && diff < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        mLastClickTime = currentTime;
        return false;
    }

    /**
     * Keeps at most one dialog, held in progressd; cancelLoading dismisses it and sets it to null
     * so it can be shown again.
     */
    private void showLoading() {
        if (progressd == null) {
            progressd = new ProgressDialog(mContext);
            progressd.setCanceledOnTouchOutside(false);
            progressd.show();
        }
    }

    private void cancelLoading() {
        if (progressd != null && progressd.isShowing()) {
            progressd.dismiss();
            progressd = null;
        }
    }

    /**
     * Back never finishes at once: Finish runs 800 ms later.
     */
    @Override
    public void onBackPressed() {
        findViewById(R.id.iv_back).postDelayed(() -> Finish(), 800);
    }

    /**
     * The player is stopped and buffering time set to 0 before the fast-click check, so a repeat
     * call within 5 s still stops playback but does not finish. Camera playback is stopped only
     * when no local copy exists, which means the camera was streaming.
     */
    private void Finish() {
        Log.e(TAG, "Finish ...");
        ffmpegWrapper.getInstance().naStop();
        m_bSetPlaybackSuccess = false;
        ffmpegWrapper.getInstance().naSetBufferingTime(0);
        if (isFastClick()) return;
        CamWrapper.getComWrapperInstance().GPCamClearCommandQueue();

        if (setTextViewLine(fileNames, _urlToStream).isEmpty()) {
            Log.e(TAG, "GPCamSendStopPlayback ...");
            CamWrapper.getComWrapperInstance().GPCamSendStopPlayback();
        }
        finish();
    }

    private void stopMedia() {
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    //	************************** Java Wrapper API *********************************
    public void initStreaming() {
        ffmpegWrapper.getInstance().naStatus();
    }

//    ************************* StatusBundle(callback) ***************************

    private final Handler m_StatusHandler = new Handler(Looper.getMainLooper()) {
        // what 0 dismisses the buffering dialog and what 4 shows it, reusing one dialog; picture
        // streaming (flag 2) never shows it.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                if (m_Dialog != null && m_Dialog.isShowing()) {
                    m_Dialog.dismiss();
                    m_Dialog = null;
                }
            } else if (msg.what == 4) {
                if (_FileFlag == 2)
                    return; // Don't need to display
                if (m_Dialog == null) {
                    m_Dialog = new ProgressDialog(mContext);
                    m_Dialog.setCanceledOnTouchOutside(false);
                    m_Dialog.setMessage(getResources().getString(R.string.Buffering));
                }
                m_Dialog.show();
            }
        }
    };

    /**
     * Registered with CamWrapper in onResume; what 0 carries a status Bundle. The no-argument
     * Handler binds to the looper of the thread that creates the activity.
     */
    private Handler m_FromWrapperHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                Bundle msgBuffer = msg.getData();
                ParseGPCamStatus(msgBuffer);
            }
        }
    };

    /**
     * Unpacks the status Bundle. Type 2 is an ack, handled by mode; type 3 is an error, whose code
     * sits in the first two data bytes.
     */
    private void ParseGPCamStatus(Bundle StatusBundle) {
        int i32CMDIndex = StatusBundle.getInt("CmdIndex");
        int i32Type = StatusBundle.getInt("CmdType");
        int i32Mode = StatusBundle.getInt("CmdMode");
        int i32CMDID = StatusBundle.getInt("CmdID");
        int i32DataSize = StatusBundle.getInt("DataSize");
        byte[] btDataBuffer = StatusBundle.getByteArray("Data");

        Log.e(TAG, "i32CMDIndex = " + i32CMDIndex + ", i32Type = " + i32Type + ", i32Mode = " + i32Mode + ", i32CMDID = " + i32CMDID + ", i32DataSize = " + i32DataSize);
        Log.d(TAG, "ParseGPCamStatus: " + btDataBuffer.length);

        if (i32Type == 2) { // Ack
            switch (i32Mode) {
                case 2:
                    Log.e(TAG, "GPSOCK_MODE_CapturePicture ... ");
                    break;
                case 1:
                    Log.e(TAG, "GPSOCK_MODE_Record ... ");
                    break;
                case 3:
                    Log.e(TAG, "GPSOCK_MODE_Playback ... ");
                    // If clicking pause before setting it, return - true setting failed
                    mSurfaceView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Checked one second after the ack, so a pause tapped within that
                            // second leaves the flag false and showLastToast will not block
                            // switching.
                            if (!isStopVideo) {
                                m_bSetPlaybackSuccess = true;
                            } else {
                                m_bSetPlaybackSuccess = false;
                            }
                        }
                    }, 1000);
                    // GetRawData replies need at least two bytes: byte 0 tells progress (0) from
                    // finished (1), and for progress, byte 1 is the percentage shown in the
                    // download dialog.
                    if (i32CMDID == 5) { // GetRawData
                        _i32CommandIndex = i32CMDIndex;
                        if (btDataBuffer.length < 2) {
                            break;
                        }
                        Log.e(TAG, "GetRawData ... 0 = " + (btDataBuffer[0] & 0xff) + "   1 = " + (btDataBuffer[1] & 0xff));
                        if ((btDataBuffer[0] & 0xff) == 0) { // Progress
                            if (m_DownloadDialog != null) {
                                m_DownloadDialog.setMessage(getResources().getString(R.string.Downloading));
                                m_DownloadDialog.setProgress(btDataBuffer[1] & 0xff);
                            }
                        }
                        if ((btDataBuffer[0] & 0xff) == 1) { // Finished
                            if (m_DownloadDialog != null) {
                                m_DownloadDialog.dismiss();
                                m_DownloadDialog = null;
                            }
                            if (btDataBuffer.length < 5) {
                                return;
                            }
                            // Both fields are 16-bit little-endian. Example: bytes 1 and 2 of
                            // 0x05, 0x01 give 5 + (1 << 8) = 261.
                            final int i32Index = (btDataBuffer[1] & 0xff) + ((btDataBuffer[2] & 0xff) << 8);
                            final int i32StrSize = (btDataBuffer[3] & 0xff) + ((btDataBuffer[4] & 0xff) << 8);
                            // Rejects an empty path or a length larger than the bytes that follow
                            // the 5-byte header.
                            if (i32StrSize == 0 || btDataBuffer.length - 5 < i32StrSize) {
                                return;
                            }
                            // Each byte becomes one char, so the path is read one byte per
                            // character.
                            final char[] chrFilePath = new char[i32StrSize];
                            for (int j = 0; j < i32StrSize; j++) {
                                chrFilePath[j] = (char) (btDataBuffer[j + 5] & 0xff);
                            }
                            final String strFilePath = String.valueOf(chrFilePath);
                            // The record index comes from the reply; an index outside
                            // totalRecordList is ignored.
                            if (i32Index < CommonValueUtils.totalRecordList.size()) {
                                RecordHashMap recordHashMap = CommonValueUtils.totalRecordList.get(i32Index);
                                final String fileName = (String) recordHashMap.get("FileName");
                                if (strFilePath.isEmpty()) return;
                                // The copy runs on a new thread; UI updates go back through
                                // runOnUiThread.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Log.d(TAG, "strFilePath: " + strFilePath);
                                        String saveNewFileName = recordHashMap.getSaveNewFileName();
                                        // Writes the downloaded file both to DCIM/Camera and to
                                        // saveFileToDevicePath under the record's new save name.
                                        copyFile2(strFilePath, Environment.getExternalStorageDirectory() + "/DCIM/Camera/" + saveNewFileName, saveNewFileName);
                                        // The copy now matches in setTextViewLine, so the player
                                        // is stopped if it was found, or paused otherwise, and
                                        // resumed after 100 ms.
                                        String filePath = setTextViewLine(fileNames, _urlToStream);
                                        Log.e(TAG, "doInBackground: " + filePath);
                                        if (!filePath.isEmpty()) {
                                            ffmpegWrapper.getInstance().naStop();
                                        } else {
                                            ffmpegWrapper.getInstance().naPause();
                                        }
                                        try {
                                            Thread.sleep(100);
                                        } catch (InterruptedException e) {
                                        }
                                        ffmpegWrapper.getInstance().naResume();
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                File srcFile = new File(strFilePath);
                                                // The source file is deleted only when both copies
                                                // exist with exactly its length.
                                                if (srcFile.exists()
                                                        && new File(Environment.getExternalStorageDirectory() + "/DCIM/Camera/" + saveNewFileName).length() == srcFile.length()
                                                        && new File(CamWrapper.saveFileToDevicePath + "/" + saveNewFileName).length() == srcFile.length()) {
                                                    srcFile.delete();
                                                }
                                                // Switches to local playback of the new copy, the
                                                // same steps as the local branch of onPostExecute.
                                                String filePath = setTextViewLine(fileNames, _urlToStream);
                                                Log.d(TAG, "doInBackground: " + filePath);
                                                isLoopPlay = false;
                                                _urlToStream = filePath;
                                                _bIsPause = true;
                                                setTimerTask();
                                                playLocalFile();

                                                tv_download.setText(getString(R.string.fileplay_downok));
                                                imgbtn_playpause.setBackgroundResource(R.mipmap.play_pause);
                                                Toast.makeText(FileVideoViewActivity.this, getString(R.string.file_save_path), Toast.LENGTH_LONG).show();
                                                // Redraws the current item so the adapter can show
                                                // its new downloaded state.
                                                if (fileVideoAdapter.getDatas().size() > _FileIndex) {
                                                    fileVideoAdapter.notifyItemChanged(_FileIndex);
                                                }
                                                dismissLoadingDialog();
                                            }
                                        });
                                    }
                                }).start();
                            }
                        }
                    }
                    break;
                case 4:
                    Log.e(TAG, "GPSOCK_MODE_Menu ... ");
                    break;
                case 255:
                    Log.e(TAG, "GPSOCK_MODE_Vendor ... ");
                    break;
                case 0:
                    // CmdID 2 in mode 0 follows the capture sent from ll_camera; mode 0 is set
                    // back and a toast confirms the photo.
                    if (i32CMDID == 2) {
                        CamWrapper.getComWrapperInstance().GPCamSendSetMode(0);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.e(TAG, "GPSOCK_MODE_CapturePicture ... ");
                                Toast.makeText(FileVideoViewActivity.this, getString(R.string.photo_ove), Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                    break;
                default:
                    break;
            }

        } else if (i32Type == 3) { // Error
            // An error with under two data bytes only closes the loading dialog.
            if (btDataBuffer.length < 2) {
                dismissLoadingDialog();
                return;
            }
            // Little-endian like the download fields. Example: bytes 0xFF, 0xFF give 0xFFFF,
            // logged as server busy.
            final int i32ErrorCode = (btDataBuffer[0] & 0xff) + ((btDataBuffer[1] & 0xff) << 8);
            dismissLoadingDialog();
            switch (i32ErrorCode) {
                case 0xFFFF:
                    Log.e(TAG, "Error_ServerIsBusy ... ");
                    break;
                case 0xFFFE:
                    Log.e(TAG, "Error_InvalidCommand ... ");
                    break;
                case 0xFFFD:
                    Log.e(TAG, "Error_RequestTimeOut ... ");
                    break;
                case 0xFFFC:
                    Log.e(TAG, "Error_ModeError ... ");
                    break;
                case 0xFFFB:
                    Log.e(TAG, "Error_NoStorage ... ");
                    break;
                case 0xFFFA:
                    Log.e(TAG, "Error_WriteFail ... ");
                    break;
                case 0xFFF9:
                    Log.e(TAG, "Error_GetFileListFail ... ");
                    break;
                case 0xFFF8:
                    Log.e(TAG, "Error_GetThumbnailFail ... ");
                    break;
                case 0xFFF7:
                    Log.e(TAG, "Error_FullStorage ... ");
                    break;
                case 0xFFC0:
                    Log.e(TAG, "Error_LostConnection ...");
                    break;
                case 0xFFC1:
                    Log.e(TAG, "Error_SocketClosed ... ");
                    // A closed socket is the only error that leaves the screen.
                    FinishToMainController();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Disconnects the camera and stops the player. CLEAR_TOP with SINGLE_TOP returns to an
     * existing MainActivity and removes the activities above it.
     */
    private void FinishToMainController() {
        Log.e(TAG, "Finish ...");
        CamWrapper.getComWrapperInstance().GPCamDisconnect();
        ffmpegWrapper.getInstance().naStop();
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * Returns the first regular file in the directory whose absolute path contains strShow1's text
     * before its first "." (at a position past 0) and contains an "_". Names under 8 characters
     * never match, and a missing directory gives "". Example: "REC0012.avi" searches for
     * "REC0012", which matches ".../x_REC0012.mp4".
     */
    private String setTextViewLine(File fileNames, String strShow1) {
        if (fileNames.listFiles() != null) {
            for (File file : fileNames.listFiles()) {
                if (!file.isFile()) {
                    continue;
                }
                String absoluteFile = file.getAbsoluteFile() + "";
                if (strShow1.length() >= 8 && absoluteFile.indexOf(strShow1.substring(0, strShow1.indexOf("."))) > 0 && absoluteFile.indexOf("_") > 0) {
                    return absoluteFile;
                }
            }
        }
        return "";
    }

    /**
     * Copies oldPath into newPath and into saveFileToDevicePath/fileName in one pass with a 1 KB
     * buffer, then asks the media scanner to index newPath. Failures are only logged, so callers
     * carry on regardless.
     */
    private void copyFile2(String oldPath, String newPath, String fileName) { // Copy
        try {
            File fileRawVideo = new File(newPath);
            File fileRawVideo1 = new File(CamWrapper.saveFileToDevicePath + "/" + fileName);
            InputStream fosfrom = new FileInputStream(oldPath);
            OutputStream fosto = new FileOutputStream(newPath);
            OutputStream fosto1 = new FileOutputStream(fileRawVideo1.getAbsoluteFile());
            byte[] bt = new byte[1024];
            int c;
            while ((c = fosfrom.read(bt)) != -1) {
                fosto.write(bt, 0, c);
                fosto1.write(bt, 0, c);
            }
            fosfrom.close();
            fosto.flush();
            fosto1.flush();
            fosto.close();
            fosto1.close();
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + fileRawVideo.getAbsolutePath())));
        } catch (FileNotFoundException e) {
            Log.e(TAG, e.getMessage());
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }
}
