/*
 * Plays recordings from a camera's file list, one at a time. Each file is streamed from the device
 * over RTSP or HTTP into an ffmpeg-backed GL surface, and the user can switch, pause, download or
 * delete recordings. rePlayVideo is the hub: list taps, the play button, onStart and successful
 * deletes all lead to it. It resets the timing state, raises a session counter, finds the
 * camera-side index by file name and starts the stream on a background thread. Decoder status
 * arrives on mPlayStatusHandler, which starts a once-a-second progress loop timed by elapsed real
 * time rather than stream position. Camera replies arrive on mCmdHandler, which completes
 * deletions and handles connection errors, and onStop stops device, decoder, progress loop, retry
 * timer and both handlers' queues.
 */
package tortenia.com.geek.ui.lingtong;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.tortenia.ffmpegLib.ffDecodeFrame;
import com.tortenia.ffmpegLib.ffmpegWrapper;

import tortenia.com.GPCamDemo.R;
import tortenia.com.GPCamDemo.adapter.FileVideoAdapter;
import tortenia.com.GPCamDemo.databinding.ActivityGpPlayBackBinding;
import tortenia.com.GPCamLib.CamWrapper;
import tortenia.com.geek.app.AppActivity;
import tortenia.com.geek.base.BaseDialog;
import tortenia.com.geek.bean.RecordHashMap;
import tortenia.com.geek.permission.AppPermissionManager;
import tortenia.com.geek.ui.GPDownloadActivity;
import tortenia.com.geek.ui.MainActivity;
import tortenia.com.geek.ui.dialog.MessageDialog;
import tortenia.com.geek.utils.DeviceUtil;
import tortenia.com.geek.utils.StringUtils;
import tortenia.com.utils.CommonValueUtils;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Most state here is read and written on the UI thread. The stream-start tasks read _FileCmdIndex
 * and write mPlayBackUrl on a pool thread, and MyTimerTask reads _FileCmdIndex and clears timer on
 * the Timer's own thread.
 */
public class GPVideoPlaybackActivity extends AppActivity {

    ActivityGpPlayBackBinding mBinding;

    // 图片回放时重发启动命令的 Timer
    private Timer timer = new Timer(true);
    // 是否全屏
    private boolean isFullscreen = false;
    // 是否视频
    private boolean mIsVideo = true;
    // 文件时长（秒）
    private long _FileTime;
    // 播放时 FileIndex
    private int _FileIndex, _FileFlag, _FileCmdIndex = -1;
    /** 数据相关 **/
    // 数据集合
    private ArrayList<RecordHashMap> mData = new ArrayList<>();
    /**
     * Wraps mData. Its positions are the same indices as _FileIndex and mItemClickIndex, which
     * differ from the camera-side command index kept in _FileCmdIndex.
     */
    private FileVideoAdapter mFileVideoAdapter;
    // 播放路径
    private String mPlayBackUrl;
    // 监听播放是否结束
    private boolean bPlayEnd = false;
    /**
     * Position picked from the list, or chosen after a delete. -1 means rePlayVideo keeps the
     * current _FileIndex.
     */
    private int mItemClickIndex = -1;
    // 是否暂停
    private boolean _bIsPause = false;
    // 记录最后一次 rePlayVideo 的时间（毫秒），用于节流
    private long mLastReplayMs = 0;
    /**
     * Keeps updateTimeRunnable rescheduling itself. It is cleared by rePlayVideo, onStop and the
     * end-of-file branch, and set again only by setTimerTask.
     */
    private volatile boolean mTimerActive = false;
    /**
     * False until the decoder reports its first playing status for the current session. Until then
     * the progress loop waits and shows no time.
     */
    private boolean hasStartedPlaying = false;
    private long mPlaybackSession = 0L;      // 每次 rePlayVideo 就 +1，用来隔离新旧会话
    private long mActiveTimerSession = 0L;   // 当前正在运行的计时器属于哪个 session

    /**
     * Built on first use and reused, so repeated download taps show the same confirmation.
     */
    private BaseDialog reDownloadDialog;
    // ======== 播放时长稳定累计 ========
    /** 已播放进度累计毫秒（去掉暂停时段） */
    private long mAccumulatedMs = 0L;
    /** 开始当前播放段的 elapsedRealtime（仅在播放状态有效） */
    private long mCurrentStartMs = 0L;
    /** 上一次的暂停状态（供计时循环检测状态切换） */
    private boolean mPrevPauseState = false;

    /**
     * Inflates the view binding. The view references in this class go through mBinding, so it has
     * to exist before initView runs.
     */
    @Override
    public Object setLayout() {
        mBinding = ActivityGpPlayBackBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initData() {
        // Without extras, _FileIndex keeps its field default of 0 and mData stays the empty list.
        // With extras but a missing key, FileIndex falls back to -1 and FileFlag to 0.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            _FileFlag = bundle.getInt("FileFlag", 0);
            _FileIndex = bundle.getInt("FileIndex", -1);
            // This takes the shared list itself, not a copy, so the adapter and
            // CommonValueUtils.currentSelectVideoList see the same removals.
            mData = CommonValueUtils.currentSelectVideoList;
        }
    }

    @Override
    public void initView() {
        // Sets up a GLES 2 context with the ffmpegWrapper singleton as renderer, so that shared
        // instance draws the decoded frames. Keeping the screen on stops the device sleeping
        // during playback.
        mBinding.surfaceView.setEGLContextClientVersion(2);
        mBinding.surfaceView.setRenderer(ffmpegWrapper.getInstance());
        mBinding.surfaceView.setKeepScreenOn(true);

        // 初始化时先禁止 seek
        setPlaySeekBarEnableSeek(false);

        // 初始化列表
        initAdapter();
    }

    @Override
    protected void initListener() {
        // 全屏切换
        mBinding.ivSwitchFull.setOnClickListener(v -> toggleFullscreen(!isFullscreen));
        // 下载
        mBinding.llDownload.setOnClickListener(view -> {
            handleDownloadFile();
        });
        // 删除
        mBinding.llDelete.setOnClickListener(view -> {
            handleDeleteFile();
        });
        // 播放/暂停按钮
        mBinding.ivPlayStatus.setOnClickListener(view -> {
            // 防抖
            view.setEnabled(false);
            // Re-enables the button after 1200 ms so a double tap cannot queue two toggles.
            // rePlayVideo adds its own 1600 ms throttle on top.
            postDelayed(() -> view.setEnabled(true), 1200);

            // After a file has ended, a tap restarts it through the throttled replay and hides the
            // controls a second later. Otherwise the tap toggles pause.
            if (bPlayEnd) {
                rePlayVideo(false);
                postDelayed(mHidePlayControlStatusTask, 1000);
            } else {
                startStopStreaming();
            }
        });

        // 点击视频区域切换控制条
        mBinding.flVideo.setOnClickListener(v -> {
            // Shows or hides the play button without scheduling an auto-hide, so a button opened
            // by tapping the video stays until toggled again.
            if (mIsVideo) {
                togglePlayControlsVisibility(false);
            }
        });
    }

    /**
     * 处理删除文件
     **/
    private void handleDeleteFile() {
        // Does nothing when no valid item is selected. Confirming the dialog leads to
        // requestDeleteRecord.
        if (_FileIndex < 0 || mFileVideoAdapter.getDatas().size() <= _FileIndex) return;
        new MessageDialog.Builder(this)
                .setMessage(R.string.delete_hint_dialog)
                .setListener(dialog -> requestDeleteRecord())
                .show();
    }

    /**
     * 记录当前要删除的 File Position，用于成功后更新缓存列表
     */
    private int selectedDeleteFilePosition = -1;

    /**
     * Deletes on the camera by the record's file position, not its list index.
     * selectedDeleteFilePosition holds that value until the reply reaches ParseGPCamStatus, which
     * uses it to update the cached file list.
     */
    private void requestDeleteRecord() {
        RecordHashMap map = mFileVideoAdapter.getDatas().get(_FileIndex);
        selectedDeleteFilePosition = map.getFilePosition();

        // 调试：打印删除前的文件名信息
        String fileName2 = CamWrapper.getComWrapperInstance()
                .GPCamGetFileName(selectedDeleteFilePosition);
        Log.e(TAG, "调用删除文件开始执行： " + selectedDeleteFilePosition
                + " --> " + map.getFileName()
                + " --> fileName2: " + fileName2);

        // 删除前先终止当前播放
        CamWrapper.getComWrapperInstance().GPCamClearCommandQueue();
        // The queue is cleared and playback stopped first, so the camera is not streaming the file
        // being deleted. The local decoder is then stopped with zero buffering.
        CamWrapper.getComWrapperInstance().GPCamSendStopPlayback();
        ffmpegWrapper.naSetBufferingTime(0);
        // The delete command follows 500 ms later on the UI thread, so it reaches the device after
        // the stop rather than right behind it.
        ffmpegWrapper.naStop();

        // 延迟 500ms 再发删除命令
        postDelayed(() -> CamWrapper.getComWrapperInstance()
                .GPCamSendDeleteFile(selectedDeleteFilePosition), 500);

        // The cached thumbnail is removed at once, whether or not the camera later reports
        // success. Any exception is swallowed so it cannot abort the delete.
        try {
            boolean delete = FileUtils.delete(CamWrapper.CamDefaultFolderNameThumbnail + "/Thumbnail_" + map.getFileName());
            Log.e(TAG, "删除缩略图文件结果: " + delete);
        } catch (Exception ignored) {
        }
    }

    /**
     * mData, the list the adapter was given, lost the item in deleteFileUpdateTotalFilePosition: plays
     * the item now in the same place, or the one before it when the last item was deleted.
     */
    private void handleDeleteRecordSuccess() {
        // Called from the camera reply handler. post runs the rest on the UI thread after any
        // pending work.
        post(() -> {
            toast(R.string.success);
            CommonValueUtils.deleteFileTag = true;
            // Stops the progress loop of the deleted file before choosing what to play next.
            removeCallbacks(updateTimeRunnable);

            // 从列表删除当前项，并刷新
            if (_FileIndex >= 0 && mFileVideoAdapter.getDatas().size() >= _FileIndex) {
                // 只刷新UI即可
                mFileVideoAdapter.notifyItemRemoved(_FileIndex);

                Log.e(TAG, "删除之后 size = " + mFileVideoAdapter.getDatas().size());

                // 如果后面还有，就自动播“同一个位置的新数据”；否则播前一个
                if (_FileIndex < mFileVideoAdapter.getDatas().size()) {
                    // Example: with 5 items and index 2 deleted, size is now 4, so index 2 holds
                    // the former item 3 and that item is replayed. The replay is throttled, so it
                    // is dropped if it falls within 1600 ms of the last one.
                    mItemClickIndex = _FileIndex;
                    rePlayVideo(false);
                } else if (_FileIndex > 0 && _FileIndex == mFileVideoAdapter.getDatas().size()) {
                    // 删除的是尾部，回退一个
                    mItemClickIndex = --_FileIndex;
                    // Example: deleting index 4 of 5 leaves size 4, so _FileIndex becomes 3.
                    // Deleting the only item leaves size 0 and index 0, so neither branch plays
                    // anything.
                    rePlayVideo(false);
                }
            }
        });
    }

    /**
     * 处理下载功能
     */
    private void handleDownloadFile() {
        // Works only for a valid selection. The storage permission request runs first, and its
        // callback chooses between a re-download prompt and going straight to the download screen.
        if (_FileIndex >= 0 && mFileVideoAdapter.getDatas().size() > _FileIndex) {
            AppPermissionManager.requestStorage(this, (permissions, all) -> {
                // Items already downloaded ask for confirmation before being downloaded again.
                if (mFileVideoAdapter.getDatas().get(_FileIndex).isDownloaded()) {
                    showReDownloadDialog();
                } else {
                    goDownloadActivity();
                }
            });
        }
    }

    private void goDownloadActivity() {
        CommonValueUtils.currentSelectedRecordList.clear();
        // The download screen reads CommonValueUtils.currentSelectedRecordList, so the list is
        // reset to just the current record, marked selected. The value returned by setSelected is
        // what gets added.
        CommonValueUtils.currentSelectedRecordList.add(mFileVideoAdapter.getDatas().get(_FileIndex).setSelected(true));
        CamWrapper.getComWrapperInstance().GPCamSendStopPlayback();
        startActivity(new Intent(this, GPDownloadActivity.class));
        // Leaves this screen after the download screen is started. In fullscreen, onBackPressed
        // only returns to portrait and this activity stays open.
        onBackPressed();
    }

    private void showReDownloadDialog() {
        if (reDownloadDialog == null) {
            reDownloadDialog = new MessageDialog.Builder(this)
                    .setMessage(R.string.redownload_hint)
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .setListener(dialog -> goDownloadActivity())
                    .create();
        }
        reDownloadDialog.show();
    }

    private void initAdapter() {
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Tapping a thumbnail records its position and asks for a throttled replay, so taps less
        // than 1600 ms apart switch nothing.
        mFileVideoAdapter = new FileVideoAdapter(this, mData, true, (position, itemView) -> {
            mItemClickIndex = position;
            rePlayVideo(false);
        });
        mBinding.recyclerView.setAdapter(mFileVideoAdapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // mCmdHandler is registered for camera replies, and the decoder status listener next,
        // before the forced replay. This way the new stream's first messages reach them.
        CamWrapper.getComWrapperInstance().SetViewHandler(mCmdHandler, 0);
        mBinding.tvProgressTime.setVisibility(View.VISIBLE);
        // 注册状态监听
        ffmpegWrapper.getInstance().SetViewHandler(mPlayStatusHandler);
        // Forced, so returning to the foreground restarts playback without the 1600 ms throttle.
        rePlayVideo(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded so the GL surface resumes and pauses its render thread together with the
        // activity.
        mBinding.surfaceView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mBinding.surfaceView.onPause();
    }

    @Override
    protected void onStop() {
        // Tears down in roughly the reverse of onStart. Device playback, the decoder and its
        // status listener go first, then the timing state and the scheduled playback callbacks.
        super.onStop();
        // 回到后台时停止回放并释放缓冲
        CamWrapper.getComWrapperInstance().GPCamClearCommandQueue();
        CamWrapper.getComWrapperInstance().GPCamSendStopPlayback();
        ffmpegWrapper.naSetBufferingTime(0);
        ffmpegWrapper.getInstance().SetViewHandler(null);
        ffmpegWrapper.naStop();

        // 同步累加当前仍在播放段（若未暂停）
        long now = SystemClock.elapsedRealtime();
        // Example: a segment playing since 10000 ms and stopped at 14000 ms adds 4000 to
        // mAccumulatedMs. onStart forces rePlayVideo, which zeroes the total, so this value does
        // not carry into the next session.
        if (!_bIsPause && mCurrentStartMs > 0) {
            mAccumulatedMs += (now - mCurrentStartMs);
            mCurrentStartMs = 0; // 仅停止累计，不清已累计
        }

        // 停止新状态计时
        mTimerActive = false;
        // 取消老的 Timer 逻辑
        if (null != timer) {
            // Set to null so that playPictureStreaming builds a new Timer next time, because a
            // cancelled Timer cannot be scheduled again.
            timer.cancel();
            timer = null;
        }
        removeCallbacks(updateTimeRunnable);
        // Drops queued decoder and camera messages so none of them are handled after stop.
        mPlayStatusHandler.removeCallbacksAndMessages(null);
        mCmdHandler.removeCallbacksAndMessages(null);
        mBinding.tvProgressTime.setVisibility(View.INVISIBLE);
    }

    /**
     * 切换全屏
     */
    private void toggleFullscreen(boolean fullscreen) {
        // Only asks for a new orientation. The surface size and the title bar change later, in
        // onConfigurationChanged.
        isFullscreen = fullscreen;
        if (isFullscreen) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * 控制进度条是否可拖动
     */
    private void setPlaySeekBarEnableSeek(boolean seek) {
        // A null listener restores normal dragging. The lambda returns true, which consumes each
        // touch, so the bar only displays progress.
        if (seek) {
            mBinding.playSeekBar.setOnTouchListener(null);
        } else {
            // 拦截触摸事件，禁止拖动
            mBinding.playSeekBar.setOnTouchListener((v, event) -> true);
        }
    }

    /**
     * Switches to mItemClickIndex when it is set and starts that file. The steps are: throttle,
     * timing reset, new session number, index checks, camera index lookup, title and list
     * position, duration lookup, then stream start. forceStart skips only the throttle.
     */
    private void rePlayVideo(boolean forceStart) {
        long now = SystemClock.elapsedRealtime();

        // 1) 节流：仅在非强制时限制频繁点击
        final int MIN_INTERVAL_MS = 1600;
        // Example: last replay at 5000 ms and a call at 6000 ms gives a gap of 1000, under 1600,
        // so the call logs and returns with nothing changed. mLastReplayMs moves only when a call
        // gets through.
        if (!forceStart) {
            if (now - mLastReplayMs < MIN_INTERVAL_MS) {
                Log.e("GPVideoPlayback", " 点击太快~ rePlayVideo throttled: " + (now - mLastReplayMs) + "ms since last");
                return;
            }
            mLastReplayMs = now;
        } else {
            // 强制开始，也记一次时间
            mLastReplayMs = now;
        }

        // 2) 真正切歌
        if (mItemClickIndex >= 0)
            _FileIndex = mItemClickIndex;
        // The loading view stays up until the decoder reports playing or the stream start fails.
        mBinding.loadingView.setVisibility(View.VISIBLE);

        // 设置缓冲时间 + 停止旧的回放命令
        SharedPreferences sp = getSharedPreferences("Data", MODE_PRIVATE);
        // Buffering time comes from the Data preferences, 40 ms if never set. Streaming mode is
        // switched on before the new URL is opened.
        int BuffTimeMS = sp.getInt("SetBufferingTime", 40);
        ffmpegWrapper.naSetStreaming(true);
        ffmpegWrapper.naSetBufferingTime(BuffTimeMS);

        // _FileCmdIndex is -1 before the first successful lookup, so the first replay sends no
        // stop.
        if (_FileCmdIndex >= 0) {
            CamWrapper.getComWrapperInstance().GPCamSendStopPlayback();
        }

        // ====== 关键：先停掉旧会话并切入新 session ======
        hasStartedPlaying = false;
        // These resets run before the index checks below, so even a replay that returns early has
        // stopped the old session's timing.
        mTimerActive = false;   // 让旧的计时回调立即无效
        bPlayEnd = false;
        mAccumulatedMs = 0;
        mCurrentStartMs = 0;
        mPrevPauseState = false;

        // 先取消所有尚未执行的计时回调
        removeCallbacks(updateTimeRunnable);

        // 新会话号：旧回调看到会话号变了就会自退
        mPlaybackSession++;

        // Returning here leaves the session number already raised, so any progress loop from
        // before stays ended.
        if (mFileVideoAdapter == null || mFileVideoAdapter.getDatas() == null) return;
        if (_FileIndex < 0 || _FileIndex >= mFileVideoAdapter.getDatas().size()) return;

        // Finds the camera-side index by file name. Without a match nothing is streamed and the
        // loading view stays visible.
        _FileCmdIndex = getFileCmdIndex();
        if (_FileCmdIndex < 0) return;

        RecordHashMap map = mFileVideoAdapter.getDatas().get(_FileIndex);
        if (map != null) {
            setTitle(StringUtils.getDateTime(map.getFileTime()) + "_" + map.getFileName());

            // Keeps the thumbnail strip and its highlight on the item being played.
            mBinding.recyclerView.scrollToPosition(_FileIndex);
            mFileVideoAdapter.setViewPosition(_FileIndex);
            String path = map.getThumbnailLocalFilePath();
            // The duration is read asynchronously from the local thumbnail file, so the stream may
            // start before _FileTime is known. Once the value arrives, the progress loop corrects
            // the seek-bar maximum on its next tick.
            DeviceUtil.getLingtongVideoFileTimeAsync(path, _VideoTime -> {
                Log.e(TAG, "打印视频时长信息: " + _VideoTime + " --> 路径: " + path);
                _FileTime = _VideoTime;
                // A zero or negative duration counts as unknown: the total shows --:-- and the bar
                // gets a placeholder maximum of 60.
                if (_FileTime > 0) {
                    mBinding.tvTotalTime.setText(StringUtils.secondsForTimeText((int) _FileTime));
                    mBinding.playSeekBar.setMax((int) _FileTime);
                } else {
                    mBinding.tvTotalTime.setText("--:--");
                    mBinding.playSeekBar.setMax(60);
                }
            });

            // 按文件类型启动流播放
            if (_FileFlag == 2) {
                // _FileFlag 2 takes the picture path, which adds a retry timer. Any other value
                // streams as video.
                playPictureStreaming();
            } else {
                playVideoStreaming();
            }
        }
    }


    // 默认强制播放
    private void rePlayVideo() {
        rePlayVideo(true);
    }


    private void playLocalFile() {
        ffmpegWrapper.naResume();
        ffmpegWrapper.naSetStreaming(false);
        ffmpegWrapper.naInitAndPlay(mPlayBackUrl, "");
    }

    /**
     * Returns the position in CommonValueUtils.totalRecordList whose file name equals the selected
     * adapter item's, and also stores it in _FileCmdIndex. Returns -1 for no adapter, a bad
     * _FileIndex or no match. When names repeat, the first match wins.
     */
    private int getFileCmdIndex() {
        if (mFileVideoAdapter == null || mFileVideoAdapter.getDatas() == null
                || _FileIndex < 0 || _FileIndex >= mFileVideoAdapter.getDatas().size()) {
            return -1;
        }

        // Example: if the selected item is named B and the total list is A, B, C, the result is 1,
        // which GPCamSendStartPlayback then receives.
        for (int i = 0; i < CommonValueUtils.totalRecordList.size(); i++) {
            if (CommonValueUtils.totalRecordList.get(i).getFileName()
                    .equals(mFileVideoAdapter.getDatas().get(_FileIndex).getFileName())) {
                _FileCmdIndex = i;
                Log.e(TAG, "getFileCmdIndex: " + _FileCmdIndex + " --> " + CommonValueUtils.totalRecordList.get(i).getFileName());
                return _FileCmdIndex;
            }
        }

        return -1;
    }

    private void playVideoStreaming() {
        // Runs on a single-thread pool because it sleeps, so tasks from quick successive replays
        // run one after another in order.
        ThreadUtils.getSinglePool().execute(() -> {
            try {
                // The transport follows GPStreamPlayActivity.m_bRtsp. Both URLs point at
                // CamWrapper.COMMAND_URL.
                if (GPStreamPlayActivity.m_bRtsp)
                    mPlayBackUrl = String.format(CamWrapper.RTSP_STREAMING_URL, CamWrapper.COMMAND_URL);
                else
                    mPlayBackUrl = String.format("http://%s:8080/?action=stream", CamWrapper.COMMAND_URL);

                // The order matters. The old decoder is stopped and resumed, there is a 500 ms
                // pause, the camera queue is cleared and the decoder is opened on the URL. Only
                // then is the camera told to send file _FileCmdIndex.
                ffmpegWrapper.naStop();
                ffmpegWrapper.naResume();
                SystemClock.sleep(500);
                CamWrapper.getComWrapperInstance().GPCamClearCommandQueue();
                ffmpegWrapper.naInitAndPlay(mPlayBackUrl, "timeout=-1;stimeout=-1;probesize=4096");

                CamWrapper.getComWrapperInstance().GPCamSendStartPlayback(_FileCmdIndex);
            } catch (Exception e) {
                Log.e(TAG, "playVideoStreaming error", e);
                // On failure the loading view is hidden on the UI thread and the decoder is
                // stopped. No playing status follows, so the progress loop never starts.
                post(() -> mBinding.loadingView.setVisibility(View.GONE));
                ffmpegWrapper.naStop();
            }
        });
    }

    private void playPictureStreaming() {
        // Same sequence as playVideoStreaming, but without naResume.
        ThreadUtils.getSinglePool().execute(() -> {
            try {
                if (GPStreamPlayActivity.m_bRtsp)
                    mPlayBackUrl = String.format(CamWrapper.RTSP_STREAMING_URL, CamWrapper.COMMAND_URL);
                else
                    mPlayBackUrl = String.format("http://%s:8080/?action=stream", CamWrapper.COMMAND_URL);

                ffmpegWrapper.naStop();
                SystemClock.sleep(500);
                CamWrapper.getComWrapperInstance().GPCamClearCommandQueue();
                ffmpegWrapper.naInitAndPlay(mPlayBackUrl, "timeout=-1;stimeout=-1;probesize=4096");

                CamWrapper.getComWrapperInstance().GPCamSendStartPlayback(_FileCmdIndex);
            } catch (Exception e) {
                Log.e(TAG, "playPictureStreaming error", e);
                post(() -> mBinding.loadingView.setVisibility(View.GONE));
                ffmpegWrapper.naStop();
            }
        });

        // Recreated here because onStop and MyTimerTask set the field to null after cancelling it.
        if (null == timer) timer = new Timer(true);

        // 1. 0     --->   表示立即启动这个任务
        // 2. 1000  --->   表示每隔多长时间，执行一次任务
        timer.schedule(new MyTimerTask(), 0, 1000);
    }

    /**
     * Runs every second from the first tick until a decoded frame has a width. Width 0 means
     * nothing has been decoded yet, so the start command is sent again. A real width cancels and
     * drops the timer, and a null frame only logs and waits for the next tick.
     */
    public class MyTimerTask extends TimerTask {

        @Override
        public void run() {
            ffDecodeFrame decodeFrame = ffmpegWrapper.naGetDecodeFrame();
            if (decodeFrame == null) {
                Log.e(TAG, "MyTimerTask decodeFrame == null");
                return;
            }
            if (decodeFrame.width == 0) {
                CamWrapper.getComWrapperInstance().GPCamSendStartPlayback(_FileCmdIndex);
            } else {
                timer.cancel();
                timer = null;
            }
            Log.e(TAG, "MyTimerTask width = " + decodeFrame.width + ", height = " + decodeFrame.height);
        }
    }

    /**
     * Decoder status arrives here: what 0 means playing, 4 means buffering, and other values are
     * only logged. Each playing status opens a new timed segment and restarts the progress loop.
     */
    private final Handler mPlayStatusHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) { // 播放中
                Log.e(TAG, "ffmpegWrapper.FFMPEG_STATUS_PLAYING!!!!!");
                mBinding.loadingView.setVisibility(View.GONE);
                hasStartedPlaying = true;
                long playNow = SystemClock.elapsedRealtime();
                // A repeated playing status while already playing first folds the open segment
                // into the total. Example: a segment from 2000 and a new status at 5000 adds 3000
                // and restarts the segment at 5000, so time is neither lost nor counted twice.
                if (!_bIsPause && mCurrentStartMs > 0) {
                    mAccumulatedMs += (playNow - mCurrentStartMs);
                }
                _bIsPause = false;
                // —— 开始累计：进入播放态，记录起点
                mCurrentStartMs = playNow;
                postDelayed(mHidePlayControlStatusTask, 1000); // 1秒后自动隐藏控制器
                setTimerTask();
            } else if (msg.what == 4) { // 缓冲中
                Log.e(TAG, "ffmpegWrapper.FFMPEG_STATUS_BUFFERING!!!!!");
                // Picture playback never shows the loading view for buffering.
                if (_FileFlag == 2) return;
                mBinding.loadingView.setVisibility(View.VISIBLE);
            } else {
                Log.e(TAG, "ffmpegWrapper.FFMPEG_STATUS_ 其他状态!!!!! --> " + msg.what);
            }
        }
    };

    // 隐藏全屏和播放按钮布局
    private final Runnable mHidePlayControlStatusTask = new Runnable() {
        @Override
        public void run() {
            // Removes any other queued copy of itself before hiding. Toggling from visible to gone
            // schedules nothing new.
            removeCallbacks(this);
            if (mBinding.ivPlayStatus.getVisibility() == View.VISIBLE) {
                togglePlayControlsVisibility();
            }
        }
    };

    /**
     * Ties the progress loop to the current session and runs its first tick after 800 ms. Pending
     * ticks are removed first, so a repeated playing status cannot start a second loop.
     */
    private void setTimerTask() {
        mTimerActive = true;
        bPlayEnd = false;

        // 记录当前会话号，用来防止旧的 updateTimeRunnable 继续生效
        mActiveTimerSession = mPlaybackSession;

        // 清掉可能存在的旧的计时回调（防止重复叠加）
        removeCallbacks(updateTimeRunnable);

        // 延迟启动进度更新
        postDelayed(updateTimeRunnable, 800);
    }


    // 播放进度更新
    protected Runnable updateTimeRunnable = new Runnable() {
        // Progress tick on the UI thread, about once a second. A tick from an earlier session
        // returns without rescheduling, which ends that loop.
        @Override
        public void run() {
            // 如果不是当前会话，直接丢弃回调
            if (mActiveTimerSession != mPlaybackSession) {
                return;
            }

            // Before the first playing status it only waits, checking again each second while the
            // loop is active.
            if (!hasStartedPlaying) {
                if (mTimerActive) postDelayed(this, 1000);
                return;
            }
            // The logged decoder position is for comparison only. The displayed progress comes
            // from elapsed real time below, with paused spans left out.
            Log.e(TAG, "updateTimeRunnable ----> " + " " + (int) (ffmpegWrapper.naGetPosition() / 1000000) + " / " + _FileTime);

            // =======================
            // 稳定累计逻辑
            // =======================
            long now = SystemClock.elapsedRealtime();

            // 1) 仅这里消费并比较 _bIsPause 变化
            if (_bIsPause && !mPrevPauseState) {
                // 刚刚切到“暂停”，把当前这段并入累计并清空实时段
                if (mCurrentStartMs > 0) {
                    // A pause is noticed at the tick that sees the flag, so the segment ends at
                    // this tick's time. Example: a segment from 20000 with the pause seen at 23000
                    // adds 3000.
                    mAccumulatedMs += (now - mCurrentStartMs);
                    mCurrentStartMs = 0;
                }
                mPrevPauseState = true;
            } else if (!_bIsPause && mPrevPauseState) {
                // 刚刚恢复播放，启动新的一段
                mCurrentStartMs = now;
                // On resume, a new segment starts at this tick and mPrevPauseState catches up with
                // _bIsPause.
                mPrevPauseState = false;
            }

            // 2) 计算“播放态下”的实时叠加
            long curMs = 0L;
            if (!_bIsPause && mCurrentStartMs > 0) {
                // Example: 3000 accumulated and a segment from 20000, with now at 21500, adds
                // 1500, giving 4500 ms, which is 4 whole seconds.
                curMs = now - mCurrentStartMs;
            }

            // 3) 用累计+实时 计算当前秒数
            int currentSec = (int) ((mAccumulatedMs + curMs) / 1000L);

            // 4) UI 渲染
            mBinding.tvProgressTime.setText(StringUtils.secondsForTimeText(currentSec));
            // Rescheduled before the end check; the end branch below removes the pending tick
            // again.
            if (mTimerActive) {
                postDelayed(this, 1000);
            }
            // For a known duration above 1 second, the bar maximum is kept equal to it and
            // progress is clamped to it. For example, 31 counted seconds on a 30-second file shows
            // 30.
            if (_FileTime > 1) {
                if (mBinding.playSeekBar.getMax() != _FileTime) {
                    mBinding.playSeekBar.setMax((int) _FileTime);
                }
                mBinding.playSeekBar.setProgress((int) Math.min(currentSec, _FileTime));
                mBinding.tvTotalTime.setText(StringUtils.secondsForTimeText((int) _FileTime));
            } else {
                mBinding.tvTotalTime.setText("--:--");
                // For an unknown duration the maximum only grows, staying 10 seconds ahead of
                // progress. Example: maximum 60 at 55 seconds gives 65; at 20 seconds it stays 60.
                int dynamicMax = Math.max(mBinding.playSeekBar.getMax(), currentSec + 10);
                if (dynamicMax <= 0) dynamicMax = 60;
                if (mBinding.playSeekBar.getMax() != dynamicMax)
                    mBinding.playSeekBar.setMax(dynamicMax);
                mBinding.playSeekBar.setProgress(currentSec);
            }
            // 5) 终止条件
            if (_FileTime > 0 && currentSec >= _FileTime) {
                // Example: _FileTime 30 with currentSec 30 ends playback, freezes the total at
                // 30000 ms and shows 30 seconds. bPlayEnd makes the next play tap replay the file.
                bPlayEnd = true;
                // 把累计定格到上限，避免继续增长
                mAccumulatedMs = _FileTime * 1000L;
                mCurrentStartMs = 0;
                mPrevPauseState = true; // 等同于已暂停结束

                mBinding.playSeekBar.setProgress((int) _FileTime);
                mBinding.tvProgressTime.setText(StringUtils.secondsForTimeText((int) _FileTime));

                // Shows the play button with no auto-hide, so it waits for the user.
                handlePlayEnd();
                mTimerActive = false;
                removeCallbacks(updateTimeRunnable);
            }
        }
    };

    /**
     * Pause toggle. It acts only for a valid selection with _FileFlag 1 and ignores any other
     * flag.
     */
    private void startStopStreaming() {
        Log.e(TAG, "stopStreaming 切换播放暂停!");

        if (_FileIndex < mFileVideoAdapter.getDatas().size() && _FileIndex >= 0) {
            RecordHashMap mHashMap = mFileVideoAdapter.getDatas().get(_FileIndex);
            if (mHashMap == null) {
                return;
            }

            if (_FileFlag == 1) {
                // Pauses or resumes while the file has not ended and the decoder is not stopped.
                // Otherwise it restarts the file.
                if (!bPlayEnd
                        && ffmpegWrapper.naStatus() != ffmpegWrapper.ePlayerStatus.E_PlayerStatus_Stoped.ordinal()) {
                    // The same camera command is sent in both directions; only the local decoder
                    // call differs.
                    CamWrapper.getComWrapperInstance().GPCamSendPausePlayback();
                    if (!_bIsPause) {
                        Log.e(TAG, "stopStreaming ffmpegWrapper.getInstance().naPause()!");
                        ffmpegWrapper.naPause();
                    } else {
                        Log.e(TAG, "stopStreaming ffmpegWrapper.getInstance().naResume()!");
                        ffmpegWrapper.naResume();
                    }
                    // The progress loop reads _bIsPause and closes or opens the timed segment on
                    // its next tick.
                    _bIsPause = !_bIsPause; // 取反
                } else {
                    // 播放结束后点击，重新播放
                    CamWrapper.getComWrapperInstance().GPCamSendStopPlayback();
                    bPlayEnd = false;
                    _bIsPause = false;
                    // Forced, so the 1600 ms throttle cannot drop this restart.
                    rePlayVideo();
                }
            }
        }
    }

    /**
     * Auto-hiding variant, used by mHidePlayControlStatusTask.
     */
    private void togglePlayControlsVisibility() {
        togglePlayControlsVisibility(true);
    }


    /**
     * Flips the play button between visible and gone. Any pending hide is cancelled, and a new one
     * is set 5 seconds out only when showing with autoHide.
     */
    private void togglePlayControlsVisibility(boolean autoHide) {
        int visibility = mBinding.ivPlayStatus.getVisibility() == View.VISIBLE
                ? View.GONE : View.VISIBLE;
        mBinding.ivPlayStatus.setVisibility(visibility);

        removeCallbacks(mHidePlayControlStatusTask);
        if (visibility == View.VISIBLE && autoHide) {
            postDelayed(mHidePlayControlStatusTask, 5000);
        }
    }

    // 处理播放结束
    private void handlePlayEnd() {
        // Only shows the button. An already visible button is left as it is, along with any
        // pending hide.
        if (mBinding.ivPlayStatus.getVisibility() != View.VISIBLE) {
            togglePlayControlsVisibility(false);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Portrait: the title bar is shown, the fullscreen flag is cleared and the surface takes
        // full width at a 16:9 height. Example: a width of 1080 px gives 1080*9/16 = 607.5, cast
        // to 607.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Portrait
            mBinding.titleBar.setVisibility(View.VISIBLE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            int newHeight = (int) (getResources().getDisplayMetrics().widthPixels * 9f / 16f);
            FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    newHeight
            );
            params1.gravity = Gravity.CENTER;
            mBinding.surfaceView.setLayoutParams(params1);
        } else {
            // Landscape
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

            // Landscape: the surface takes full height at a 16:9 width, placed at the top and
            // centred horizontally. Example: a height of 1080 px gives about 1920 px wide.
            int newWidthPixels = (int) (getResources().getDisplayMetrics().heightPixels * 1.7777778F);
            FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(
                    newWidthPixels,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            params1.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            mBinding.surfaceView.setLayoutParams(params1);
            mBinding.titleBar.setVisibility(View.GONE);
        }
    }

    /**
     * Receives camera replies once registered in onStart. Messages with what 0 are parsed; others
     * are passed up and ignored.
     */
    private final Handler mCmdHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                Bundle bSatatus = msg.getData();
                ParseGPCamStatus(bSatatus);
            }
        }
    };

    /**
     * Reads the reply bundle and acts on three cases. A playback-mode set reply with command 8
     * completes a delete, and an error with mode 3 and command 8 reports a failed delete. Error
     * 0xFFC1 returns to the main screen, and the rest is logged.
     */
    private void ParseGPCamStatus(Bundle StatusBundle) {
        int CmdIndex = StatusBundle.getInt("CmdIndex"); // 获取命令 index
        int CmdType = StatusBundle.getInt("CmdType"); // 获取状态类型
        int CmdMode = StatusBundle.getInt("CmdMode"); // 获取命令模式
        int CmdID = StatusBundle.getInt("CmdID"); // 获取命令 ID
        int DataSize = StatusBundle.getInt("DataSize"); // 获取数据大小
        byte[] Data = StatusBundle.getByteArray("Data"); // 获取数据

        if (CmdType == 2) /* 接收到 Set 命令回应 */ {
            switch (CmdMode) {
                case 3: // Playback 模式
                    Log.e(TAG, "GPSOCK_MODE_Playback ... ");
                    if (CmdID == 8) { // 删除文件
                        Log.e(TAG, "文件删除成功！");
                        // 删除成功后同步更新设备端缓存（纠正图标）
                        CommonValueUtils.deleteFileUpdateTotalFilePosition(selectedDeleteFilePosition);
                        // Runs after the cached list has been updated from
                        // selectedDeleteFilePosition. It then removes the row and picks the next
                        // item.
                        handleDeleteRecordSuccess();
                    }
                    break;

                case 1: // Record 模式
                    Log.e(TAG, "GPSOCK_MODE_Record ... ");
                    break;

                case 2: // CapturePicture 模式
                    Log.e(TAG, "GPSOCK_MODE_CapturePicture ... ");
                    break;

                case 4: // Menu 模式
                    Log.e(TAG, "GPSOCK_MODE_Menu ... ");
                    break;

                case 255: // Vendor 模式
                    Log.e(TAG, "GPSOCK_MODE_Vendor ... ");
                    break;
            }
        } else if (CmdType == 3) /* 接收到错误 */ {
            // Playback 模式下的删除文件命令失败
            if (CmdMode == 3 && CmdID == 8) {
                Log.e(TAG, "文件删除失败");
                toast(R.string.fail);
            }

            int Index = 0;
            // The error code is two bytes, low byte first, so Data must hold at least two.
            // Example: bytes C1 FF give 0xFFC1.
            int ErrorCode = (Data[Index++] & 0xFF) + ((Data[Index++] & 0xFF) << 8);
            switch (ErrorCode) {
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

                case 0xFFFF:
                    Log.e(TAG, "Error_ServerIsBusy ... ");
                    break;

                case 0xFFC1:
                    Log.e(TAG, "Error_SocketClosed ... ");
                    // The only error code in this switch that leaves the screen.
                    FinishToMainController();
                    break;

                case 0xFFC0:
                    Log.e(TAG, "Error_LostConnection ...");
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Disconnects the camera and returns to MainActivity. CLEAR_TOP with SINGLE_TOP reuses an
     * existing instance in the task and removes the activities above it, and finish closes this
     * one.
     */
    private void FinishToMainController() {
        Log.e(TAG, "Finish ...");
        CamWrapper.getComWrapperInstance().GPCamDisconnect();
        Intent mainIntent = new Intent(this, MainActivity.class);
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(mainIntent);
        finish();
    }

    /**
     * FileFlag and FileIndex are read back in initData. FileIndex is a position in
     * CommonValueUtils.currentSelectVideoList, which should hold the list before this is called.
     */
    public static void start(Context context, int fileFlag, int fileIndex) {
        Intent intent = new Intent(context, GPVideoPlaybackActivity.class);
        intent.putExtra("FileFlag", fileFlag);
        intent.putExtra("FileIndex", fileIndex);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // The first back press leaves fullscreen; a second one closes the screen.
        if (isFullscreen) {
            toggleFullscreen(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
