/*
 * Shows files stored on a camera, photos for file flag 2 and video otherwise, by having the camera
 * stream them into an OpenGL surface that the shared ffmpeg player singleton renders. onResume
 * reads the file URL, flag, index and duration from the launching intent and highlights that entry
 * in a horizontal thumbnail strip. loadingView then starts either picture streaming or video
 * streaming. Swipes on the image view, the previous/next buttons and thumbnail taps all move
 * _FileIndex and restart picture streaming through runningImageTask, which stops camera playback
 * and the player before reopening the stream. Status replies from CamWrapper arrive on
 * m_FromWrapperHandler; they either dismiss the loading dialog or send the user back to
 * MainActivity.
 */
package tortenia.com.GPCamDemo.home;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.opengl.GLSurfaceView;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tortenia.ffmpegLib.ffmpegWrapper;

import tortenia.com.geek.ui.lingtong.GPStreamPlayActivity;
import tortenia.com.GPCamDemo.R;
import tortenia.com.GPCamDemo.adapter.FileVideoAdapter;
import tortenia.com.GPCamDemo.base.BaseActivity;
import tortenia.com.GPCamLib.CamWrapper;
import tortenia.com.geek.ui.MainActivity;
import tortenia.com.utils.CommonValueUtils;

import java.util.Timer;
import java.util.TimerTask;

public class FileImageViewController extends BaseActivity implements SurfaceHolder.Callback {

    private static String TAG = "FileImageViewController";
    private TextView tv_title;
    private GLSurfaceView mSurfaceView;
    private ImageView mImageView;
    private ImageButton imgbtn_playpause;
    private LinearLayout vlcContainer;
    private FrameLayout vlcOverlay;
    private Handler handlerOverlay;
    private Runnable runnableOverlay;
    /**
     * How long the overlay stays visible; each tap on the container in setupControls restarts this
     * countdown.
     */
    private final long timeToDisappear = 10 * 1000; // 10 seconds
    private static final int VideoSizeChanged = -1;
    private static final int SURFACE_BEST_FIT = 0;
    private static final int SURFACE_FIT_HORIZONTAL = 1;
    private static final int SURFACE_FIT_VERTICAL = 2;
    private static final int SURFACE_FILL = 3;
    private static final int SURFACE_16_9 = 4;
    private static final int SURFACE_4_3 = 5;
    private static final int SURFACE_ORIGINAL = 6;
    private static int mVideoWidth;
    private static int mVideoHeight;
    private static int mVideoVisibleWidth;
    private static int mVideoVisibleHeight;
    private static int mSarNum;
    private static int mSarDen;
    private int mCurrentSize = 0;
    private String _urlToStream;
    /**
     * Position of the selected file in CommonValueUtils.totalRecordList, which runningImageTask
     * sends with the start-playback command; it is a different index from _FileIndex, which
     * indexes the adapter's own list.
     */
    private int _i32CommandIndex;
    private static Thread PlayVLCThread;
    private static boolean _bRunVLC;
    private TextView m_tvTime;
    private boolean _bIsPause = true;
    private ProgressDialog progressd;
    protected Handler handler = new Handler();
    /**
     * Index of the current file in the adapter's data. onResume reads it from the intent, and
     * swipes, buttons and thumbnail taps move it; toNext and toPrevious keep it between 0 and size
     * minus 1.
     */
    private int _FileIndex;
    /**
     * File kind from the intent: 2 selects picture streaming and hides the time label and
     * full-screen button, and only 1 lets stopStreaming act.
     */
    private int _FileFlag;
    /**
     * Total duration shown in the time label as "0s / <value>s"; it is -1 when the intent carries
     * no FileTime.
     */
    private long _FileTime;

    private Context mContext;

    /**
     * Player position as the integer quotient of naGetPosition by 1,000,000, refreshed by
     * showLastToast; a value of 0 there blocks navigation.
     */
    private int m_iIndexTime = 0;
    private int m_iDifference = 0;

    private Boolean isFullscreen;
    private boolean m_bPause = false;
    private RecyclerView mRecyclerView;
    private FileVideoAdapter fileVideoAdapter;
    /**
     * Set by a thumbnail tap so that the image view's touch listener drops exactly one following
     * event and then clears the flag.
     */
    private boolean adapterClick = false;
    private boolean m_bSetPlaybackSuccess = false;
    private Timer timer = new Timer(true);
    /**
     * Flipped by each play/pause press while the player is not stopped; it only chooses which icon
     * is shown next.
     */
    private boolean isStopVideo;
    /**
     * Time in milliseconds of the last wait toast, so that toast appears at most once per 1000 ms.
     */
    private long lastToastTime = 0;
    private long mLastClickTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_files_vlc_player_image);

        tv_title = findViewById(R.id.tv_title);
        vlcContainer = findViewById(R.id.vlc_container);
        mSurfaceView = findViewById(R.id.vlc_surface);
        mImageView = findViewById(R.id.iv_image);
        mImageView.setOnTouchListener(new View.OnTouchListener() {
            private float startX;

            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // One event is skipped after a thumbnail tap, and false is returned so the view
                // does not start tracking a gesture from it.
                if (adapterClick) {
                    adapterClick = false;
                    return false;
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = event.getRawX();
                        // Returning true on ACTION_DOWN is what lets this view receive the
                        // matching ACTION_UP.
                        return true;

                    case MotionEvent.ACTION_UP:
                        float endX = event.getRawX();
                        float distance = endX - startX;
                        startX = 0;
                        // A positive distance means the finger moved right and pages back, and a
                        // negative one pages forward. Example: a drag from x=600 to x=300 gives
                        // -300, which calls toNext when -300 is below dip2px(-50). Drags inside
                        // both thresholds change nothing but are still consumed.
                        if (distance > dip2px(FileImageViewController.this,50)) {
                            toPrevious();
                        } else if (distance < dip2px(FileImageViewController.this,-50)) {
                            toNext();
                        }
                        return true;
                }
                return false;
            }
        });

        vlcOverlay = findViewById(R.id.vlc_overlay);
        imgbtn_playpause = findViewById(R.id.imgbtn_playpause);
        m_tvTime = findViewById(R.id.tvTime);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        initAdapter();

        // Shows a loading dialog, then finishes one second later and dismisses the dialog in the
        // same posted runnable.
        findViewById(R.id.iv_back).setOnClickListener(v -> {
                    showLoadingDialog(this,(getString(R.string.brvah_loading)));
                    findViewById(R.id.iv_back).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                            dismissLoadingDialog();
                        }
                    },1000);
                }
        );

        findViewById(R.id.iv_previous).setOnClickListener(v -> {
                    toPrevious();
                }
        );

        findViewById(R.id.iv_next).setOnClickListener(v -> {
            toNext();
        });

        findViewById(R.id.btn_full).setOnClickListener(v ->{
            setBtnfull();
        });

        // The client version must be set before setRenderer. The ffmpeg singleton is the renderer,
        // so frames from whatever stream the player has opened are drawn on this surface.
        mSurfaceView.setEGLContextClientVersion(2);
        ffmpegWrapper ffmpeg = ffmpegWrapper.getInstance();
        mSurfaceView.setRenderer(ffmpeg);
        mSurfaceView.setKeepScreenOn(true);

        // showLoading builds its ProgressDialog from this context.
        mContext = this;
    }

    /**
     * Builds the horizontal thumbnail strip over CommonValueUtils.photoList. A tap selects that
     * position, highlights and scrolls to it, sets the title as "name(n/total)", for example
     * position 2 of 10 gives "name(3/10)", and restarts picture streaming. The tap does nothing
     * when showLastToast reports that the player has not advanced.
     */
    private void initAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        fileVideoAdapter = new FileVideoAdapter(this, CommonValueUtils.photoList, false, ((position, view) -> {
            if (showLastToast())
                return;
            // Marks the tap so the image view's swipe detector ignores its next event.
            adapterClick = true;
            _FileIndex = position;
            mRecyclerView.smoothScrollToPosition(_FileIndex);
            fileVideoAdapter.setViewPosition(_FileIndex);
            String fileName = (String) fileVideoAdapter.getDatas().get(_FileIndex).get("FileName");
            tv_title.setText(fileName + "(" + (_FileIndex + 1) + "/" + fileVideoAdapter.getDatas().size() + ")");
            playPictureStreaming();
        }));

        mRecyclerView.setAdapter(fileVideoAdapter);
    }
    /**
     * Returns true, which blocks navigation, while the player position divided by 1,000,000 is 0.
     * For example, 850000 gives 0 and blocks, while 2300000 gives 2 and allows navigation. The
     * toast is rate-limited through lastToastTime, but the block applies on every call.
     */
    private boolean showLastToast(){
        ffmpegWrapper ffmpeg = ffmpegWrapper.getInstance();
        m_iIndexTime = (int) (ffmpeg.naGetPosition()/1000000);
        Log.d(TAG, "toNext: "+ m_iIndexTime);
        if (m_iIndexTime == 0){
            long currentTimeMillis = System.currentTimeMillis();
            long timeDifferenceMillis = currentTimeMillis - lastToastTime;
            // A gap of at least 1000 ms is needed before another toast, so repeated swipes do not
            // stack toasts.
            if (timeDifferenceMillis >= 1000){
                Toast.makeText(FileImageViewController.this,"请稍后",Toast.LENGTH_LONG).show();
                lastToastTime = currentTimeMillis;
            }
            return true;
        }else
            return false;
    }

    /**
     * Depends on onResume having set the boxed isFullscreen through toggleFullscreen(true). When
     * it is true (portrait), a press hides the header and thumbnail strip and switches to
     * landscape; when it is false, a press shows them again and returns to portrait.
     */
    private void setBtnfull() {
        if (isFullscreen){
            findViewById(R.id.relativeLayout).setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            toggleFullscreen(!isFullscreen);
            noFullLight(this);
        }else{
            findViewById(R.id.relativeLayout).setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
            toggleFullscreen(!isFullscreen);
            fullLightWhite(this);
        }
    }

    /**
     * Moves one file forward; at the last file it does nothing. The index, highlight, scroll and
     * title are updated before playPictureStreaming, because the task reads the new _FileIndex.
     */
    private void toNext() {
        if (showLastToast())
            return;
        if (_FileIndex < fileVideoAdapter.getDatas().size() - 1) {
            _FileIndex++;
            fileVideoAdapter.setViewPosition(_FileIndex);
            mRecyclerView.smoothScrollToPosition(_FileIndex);
            String fileName1 = (String) fileVideoAdapter.getDatas().get(_FileIndex).get("FileName");
            tv_title.setText(fileName1 + "(" + (_FileIndex + 1) + "/" + fileVideoAdapter.getDatas().size() + ")");
            playPictureStreaming();
        }
    }

    /**
     * Mirrors toNext: moves one file back and does nothing at index 0.
     */
    private void toPrevious() {
        if (showLastToast())
            return;
        if (_FileIndex > 0) {
            _FileIndex--;
            mRecyclerView.smoothScrollToPosition(_FileIndex);
            fileVideoAdapter.setViewPosition(_FileIndex);
            String fileName1 = (String) fileVideoAdapter.getDatas().get(_FileIndex).get("FileName");
            tv_title.setText(fileName1 + "(" + (_FileIndex + 1) + "/" + fileVideoAdapter.getDatas().size() + ")");
            playPictureStreaming();
        }
    }

    /**
     * Runs on every resume, not only after creation, so coming back to this screen resets
     * _FileIndex to the intent's value and restarts streaming through loadingView. The intent must
     * carry extras, and FileIndex must be a valid position in the adapter's list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        Bundle extras = getIntent().getExtras();
        _urlToStream = extras.getString("FileURL", null);
        _FileFlag = extras.getInt("FileFlag", 0);
        _FileIndex = extras.getInt("FileIndex", 0);
        _FileTime = extras.getLong("FileTime", -1);
        mRecyclerView.smoothScrollToPosition(_FileIndex);
        Log.d(TAG, "onResume: " + _urlToStream);
        fileVideoAdapter.setViewPosition(_FileIndex);
        tv_title.setText(fileVideoAdapter.getDatas().get(_FileIndex).get("FileName") + "(" + (_FileIndex + 1) + "/" + fileVideoAdapter.getDatas().size() + ")");
        // Passing true sets isFullscreen and requests portrait, which setBtnfull later relies on.
        toggleFullscreen(true);
        loadingView();
        // GLSurfaceView needs its onResume forwarded from the activity; onPause mirrors this.
        mSurfaceView.onResume();
    }

    /**
     * Clears pending callbacks on handler, then tells the camera to stop playback and stops the
     * shared player.
     */
    @Override
    protected void onDestroy(){
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        CamWrapper.getComWrapperInstance().GPCamSendStopPlayback();
        ffmpegWrapper playerWrapper = ffmpegWrapper.getInstance();
        playerWrapper.naStop();
    }

    /**
     * Called on each resume from loadingView. It shows the container, hides the overlay, makes a
     * tap on the container toggle the overlay, and routes play/pause presses to stopStreaming.
     */
    private void setupControls() {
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
                if (vlcOverlay.getVisibility() == View.VISIBLE) {
                    vlcOverlay.setVisibility(View.GONE);
                } else {
                    vlcOverlay.setVisibility(View.VISIBLE);
                }

                // Removing before reposting keeps a single pending hide, so the overlay disappears
                // 10 s after the last tap rather than the first.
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

    private void stopMedia() {

    }

    /**
     * Clears position and pause state, then a worker thread waits 500 ms and picks the RTSP URL
     * template or the HTTP URL on port 8080 of CamWrapper.COMMAND_URL, depending on
     * GPStreamPlayActivity.m_bRtsp. It stops the player, asks the camera to restart streaming and
     * start playback of _FileIndex, and only then opens the URL. The icon change below runs at
     * once on the UI thread.
     */
    private void playVideoStreaming() {
        m_iIndexTime = 0;
        m_iDifference = 0;
        m_bPause = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    // An interrupt during this wait ends the worker thread with a RuntimeException
                    // before any camera command is sent.
                    throw new RuntimeException(e);
                }
                String urlToStream;
                if (GPStreamPlayActivity.m_bRtsp) {
                    urlToStream = String.format(CamWrapper.RTSP_STREAMING_URL, CamWrapper.COMMAND_URL);
                } else {
                    urlToStream = String.format("http://%s:8080/?action=stream", CamWrapper.COMMAND_URL);
                }
                Log.e(TAG, "playVideoStreaming:------>urlToStream:"+urlToStream);
                ffmpegWrapper playerWrapper0 = ffmpegWrapper.getInstance();
                playerWrapper0.naStop();
                CamWrapper.getComWrapperInstance().GPCamSendRestartStreaming();
                CamWrapper.getComWrapperInstance().GPCamSendStartPlayback(_FileIndex);
                ffmpegWrapper playerWrapper1 = ffmpegWrapper.getInstance();
                // This path sends start-playback before opening the stream, while runningImageTask
                // opens the stream first and sends start-playback afterwards.
                playerWrapper1.naInitAndPlay(urlToStream, "timeout=-1;stimeout=-1;probesize=4096");
            }
        }).start();
        imgbtn_playpause.setBackgroundResource(R.mipmap.play_pause);
    }

    /**
     * Each call runs a new task; AsyncTask.execute uses a serial executor, so rapid navigation
     * queues restarts rather than running them in parallel.
     */
    private void playPictureStreaming() {
        new runningImageTask().execute();
    }

    /**
     * Restarts the stream for the selected picture. onPreExecute maps the adapter entry to its
     * index in the full record list on the UI thread, and doInBackground stops and reopens the
     * stream off the main thread.
     */
    private class runningImageTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            showLoadingDialog(FileImageViewController.this, (getString(R.string.brvah_loading)));
            // Compares FileName strings, so with duplicates the last match wins, and with no match
            // _i32CommandIndex keeps its previous value. Every record must have a FileName, or
            // equals is called on null.
            for (int j = 0; j < CommonValueUtils.totalRecordList.size(); j++) {
                if (CommonValueUtils.totalRecordList.get(j).get("FileName").equals(fileVideoAdapter.getDatas().get(_FileIndex).get("FileName"))) {
                    _i32CommandIndex = j;
                }
            }
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            // Repeats the search with an inequality test. Tracing matches at 3 and 7: the first
            // loop leaves 7, then i=3 sets 3 and i=7 sets 7 again, so the result is the last
            // match, and a single match is left unchanged.
            for (int i = 0; i < CommonValueUtils.totalRecordList.size(); i++) {
                if (CommonValueUtils.totalRecordList.get(i).get("FileName").equals(fileVideoAdapter.getDatas().get(_FileIndex).get("FileName")) && i!= _i32CommandIndex) {
                    _i32CommandIndex = i;
                }
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Stops camera playback and clears its command queue before stopping the player, so no
            // earlier queued command runs after the new start. It then waits 500 ms, opens the
            // same URL choice as playVideoStreaming, and sends start-playback for _i32CommandIndex
            // last.
            CamWrapper.getComWrapperInstance().GPCamSendStopPlayback();
            CamWrapper.getComWrapperInstance().GPCamClearCommandQueue();
            ffmpegWrapper playerWrapper0 = ffmpegWrapper.getInstance();
            playerWrapper0.naStop();
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            String urlToStream;
            if (GPStreamPlayActivity.m_bRtsp) {
                urlToStream = String.format(CamWrapper.RTSP_STREAMING_URL, CamWrapper.COMMAND_URL);
            } else {
                urlToStream = String.format("http://%s:8080/?action=stream", CamWrapper.COMMAND_URL);
            }
            Log.e(TAG, "playPictureStreaming:------> urlToStream:"+urlToStream);
            ffmpegWrapper playerWrapper1 = ffmpegWrapper.getInstance();
            playerWrapper1.naInitAndPlay(urlToStream, "timeout=-1;stimeout=-1;probesize=4096");
            CamWrapper.getComWrapperInstance().GPCamSendStartPlayback(_i32CommandIndex);
            return null;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }

        /**
         * Does nothing on completion; the loading dialog is dismissed later, when ParseGPCamStatus
         * receives the camera's playback-mode report.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
        }
    }

    /**
     * Acts only when _FileFlag is 1 and _urlToStream is non-empty, so _urlToStream must not be
     * null here. A stopped player restarts video streaming. Otherwise both branches send the same
     * pause command, and only the icon and isStopVideo alternate: the first press shows play_pause
     * and the next shows play_play.
     */
    private void stopStreaming() {
        if( _FileFlag == 1 && !_urlToStream.isEmpty()) {
            ffmpegWrapper pWrapper = ffmpegWrapper.getInstance();
            int i32NativeStatus = pWrapper.naStatus();
            if (i32NativeStatus == ffmpegWrapper.ePlayerStatus.E_PlayerStatus_Stoped.ordinal()) {
                _bIsPause = true;
                playVideoStreaming();
            } else {
                if (!isStopVideo){
                    imgbtn_playpause.setBackgroundResource(R.mipmap.play_pause);
                    Log.d(TAG, "stopStreaming: stop");
                    CamWrapper.getComWrapperInstance().GPCamSendPausePlayback();
                }else {
                    imgbtn_playpause.setBackgroundResource(R.mipmap.play_play);
                    Log.d(TAG, "stopStreaming: start");
                    CamWrapper.getComWrapperInstance().GPCamSendPausePlayback();
                }
                isStopVideo = !isStopVideo;
            }
        }
    }

    private void toggleFullscreen(boolean fullscreen) {
        // The assignment inside the condition stores the flag and tests it in one step: true
        // requests portrait and false requests landscape.
        if (isFullscreen = fullscreen){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }else{
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // In portrait the surface height is the screen width times 0.5625 (16:9), truncated; a
        // 1080 px width gives 607 px, centred. In landscape the surface fills its parent and is
        // aligned to the top.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 竖屏，设置上下各留出空间
            int totalHeight = (int) (getResources().getDisplayMetrics().widthPixels * 0.5625f);
            FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, totalHeight);
            frameLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
            mSurfaceView.setLayoutParams(frameLayoutParams);
        } else {
            // 横屏
            FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            frameLayoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            mSurfaceView.setLayoutParams(frameLayoutParams);
        }
    }

    /**
     * Runs from every onResume. It resets the overlay and time label, hides the play/pause button,
     * and registers m_FromWrapperHandler before any stream command is sent, so the playback-mode
     * reply that dismisses the dialog can arrive. It applies the buffering time saved under "Data"
     * (default 40), then starts picture streaming for flag 2 or video streaming otherwise.
     */
    private void loadingView(){
        setupControls();
        m_tvTime.setText("0s / "+_FileTime+"s");
        imgbtn_playpause.setVisibility(View.GONE);
        if (_FileFlag == 2){
            m_tvTime.setVisibility(View.GONE);
        }
        CamWrapper.getComWrapperInstance().SetViewHandler(m_FromWrapperHandler, 0);
        SharedPreferences sharedPreferences = getSharedPreferences("Data", Context.MODE_PRIVATE);
        int i32BufferTime = sharedPreferences.getInt("SetBufferingTime", 40);
        ffmpegWrapper.getInstance().naSetStreaming(true);
        ffmpegWrapper.getInstance().naSetBufferingTime(i32BufferTime);
        Log.e(TAG, "_FileFlag -------->" + _FileFlag);
        if (_FileFlag == 2){
            playPictureStreaming();
            findViewById(R.id.btn_full).setVisibility(View.INVISIBLE);
        }else {
            playVideoStreaming();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceholder, int format, int width,
                               int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    @Override
    protected void onPause() {
        Log.e(TAG, "onPause ...");
        super.onPause();
        // Pairs with mSurfaceView.onResume in onResume, as GLSurfaceView requires.
        mSurfaceView.onPause();
    }

    /**
     * Creates and shows a dialog only when none exists; cancelLoading dismisses it and nulls the
     * field so a later call can build a new one.
     */
    private void showLoading() {
        if(progressd==null) {
            progressd = new ProgressDialog(mContext);
            progressd.setCanceledOnTouchOutside(false);
            progressd.show();
        }
    }

    private void cancelLoading() {
        if(progressd!=null && progressd.isShowing()) {
            progressd.dismiss();
            progressd = null;
        }
    }

    /**
     * Sets the buffering time to 0, then ignores the press when isFastClick(5000L) is true.
     * Otherwise it shows the dialog and moves the blocking camera work onto a worker thread: clear
     * the queue, send stop-playback with an 800 ms wait only when _urlToStream is empty, stop the
     * player and cancel the timer.
     */
    @Override
    public void onBackPressed() {
        ffmpegWrapper.naSetBufferingTime(0);
        if (isFastClick(5000L)) {
            return;
        }
        showLoading();
        new Thread(new Runnable() {
            @Override
            public void run() {
                CamWrapper.getComWrapperInstance().GPCamClearCommandQueue();
                // _urlToStream must be non-null here, as in stopStreaming.
                if (_urlToStream.isEmpty()) {
                    Log.e(TAG, "GPCamSendStopPlayback ...");
                    CamWrapper.getComWrapperInstance().GPCamSendStopPlayback();
                    try {
                        Thread.sleep(800);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                Finish();
                if (timer != null) {
                    timer.cancel();
                }

                // Dismissing the dialog and the default back handling both touch views, so they go
                // back to the main thread after the camera calls finish.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        cancelLoading();
                        FileImageViewController.super.onBackPressed();
                    }
                });
            }
        }).start();
    }

    private void Finish() {
        Log.e(TAG, "Finish ...");
        ffmpegWrapper playerWrapper0 = ffmpegWrapper.getInstance();
        playerWrapper0.naStop();
    }


    public void initStreaming() {
        ffmpegWrapper pWrapper = ffmpegWrapper.getInstance();
        pWrapper.naStatus();
        ffmpegWrapper.ePlayerStatus.E_PlayerStatus_Playing.ordinal();
    }

    /**
     * Created during activity construction on the main thread, so handleMessage runs there. Only
     * messages with what == 0 carry a status bundle.
     */
    private Handler m_FromWrapperHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                Bundle bdl = msg.getData();
                ParseGPCamStatus(bdl);
            }
        }
    };

    /**
     * CmdType 2 is a mode report and 3 is an error report. Only mode 3, logged as playback, does
     * anything: it dismisses the loading dialog after 1.5 s, and the other modes are only logged.
     */
    private void ParseGPCamStatus(Bundle StatusBundle) {
        int i32CmdIndex = StatusBundle.getInt("CmdIndex");
        int i32CmdType = StatusBundle.getInt("CmdType");
        int i32CmdMode = StatusBundle.getInt("CmdMode");
        int i32CmdID = StatusBundle.getInt("CmdID");
        int i32DataSize = StatusBundle.getInt("DataSize");
        byte[] pData = StatusBundle.getByteArray("Data");

        if (i32CmdType == 2) {
            switch (i32CmdMode) {
                case 3:
                    Log.e(TAG, "GPSOCK_MODE_Playback ... ");
                    mSurfaceView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dismissLoadingDialog();
                        }
                    }, 1500);
                    break;
                case 2:
                    Log.e(TAG, "GPSOCK_MODE_CapturePicture ... ");
                    break;
                case 4:
                    Log.e(TAG, "GPSOCK_MODE_Menu ... ");
                    break;
                case 1:
                    Log.e(TAG, "GPSOCK_MODE_Record ... ");
                    break;
                case 255:
                    Log.e(TAG, "GPSOCK_MODE_Vendor ... ");
                    break;
            }
        } else if (i32CmdType == 3) {
            // error code is sent as a little-endian 16-bit value
            int i32ErrorCode = (pData[0] & 0x000000FF) + ((pData[1] << 8) & 0x0000FF00);
            // Data must hold at least two bytes. The mask on pData[1] removes the sign bits a
            // negative byte brings; bytes 0xC1 and 0xFF give 0xC1 + 0xFF00 = 65473, the
            // socket-closed case.
            switch (i32ErrorCode) {
                case 65534:
                    Log.e(TAG, "Error_InvalidCommand ... ");
                    break;
                case 65533:
                    Log.e(TAG, "Error_RequestTimeOut ... ");
                    break;
                case 65532:
                    Log.e(TAG, "Error_ModeError ... ");
                    break;
                case 65531:
                    Log.e(TAG, "Error_NoStorage ... ");
                    break;
                case 65530:
                    Log.e(TAG, "Error_WriteFail ... ");
                    break;
                case 65529:
                    Log.e(TAG, "Error_GetFileListFail ... ");
                    break;
                case 65528:
                    Log.e(TAG, "Error_GetThumbnailFail ... ");
                    break;
                case 65527:
                    Log.e(TAG, "Error_FullStorage ... ");
                    break;
                case 65473:
                    Log.e(TAG, "Error_SocketClosed ... ");
                    // Only a closed socket changes state, by tearing the session down; every other
                    // error code is only logged.
                    FinishToMainController();
                    break;
                case 65472:
                    Log.e(TAG, "Error_LostConnection ...");
                    break;
                case 65535:
                    Log.e(TAG, "Error_ServerIsBusy ... ");
                    break;
            }
        }
    }

    /**
     * Disconnects the camera and stops the player, then opens MainActivity with CLEAR_TOP and
     * SINGLE_TOP. An existing MainActivity in the task is reused and the activities above it are
     * removed, and finish ends this one explicitly.
     */
    private void FinishToMainController() {
        Log.e(TAG, "Finish ...");
        CamWrapper.getComWrapperInstance().GPCamDisconnect();
        ffmpegWrapper playerWrapper0 = ffmpegWrapper.getInstance();
        playerWrapper0.naStop();
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    class PlayVLCRunnable implements Runnable{
        private  int i32RepeatCount = 30 ;
        public void run(){
            int i32NativeStatus;

            _bRunVLC = true;
            if(_FileFlag == 1) {
                ffmpegWrapper playerWrapper = ffmpegWrapper.getInstance();
                try {
                    playerWrapper.naStop();
                    Thread.sleep(50);
                }
                catch (InterruptedException e) {
                    e.printStackTrace();
                }

            }
            while(_bRunVLC && i32RepeatCount >= 0) {
                ffmpegWrapper playerWrapper = ffmpegWrapper.getInstance();
                i32NativeStatus = playerWrapper.naStatus();
                if(i32NativeStatus != ffmpegWrapper.ePlayerStatus.E_PlayerStatus_Playing.ordinal()) {
                    playerWrapper.naPlay();
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                i32RepeatCount--;
            }
            PlayVLCThread = null;
        }
    }

    public class MyTimerTask extends TimerTask {
        public void run() {
            ffmpegWrapper pWrapper = ffmpegWrapper.getInstance();
            int i32Frame_width = pWrapper.naGetDecodeFrame().width;
            if (i32Frame_width == 0) {
                CamWrapper.getComWrapperInstance().GPCamSendStartPlayback(_FileIndex);
            } else {
                timer.cancel();
                timer = null;
            }
        }
    }
}
