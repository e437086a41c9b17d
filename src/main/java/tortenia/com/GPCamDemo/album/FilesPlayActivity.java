/*
 * Plays one recorded video file, named by the intent extras "strFilePath" and "fileName", in a
 * full-screen IjkVideoView with a seek bar, a play/pause toggle, a share button and a back button.
 * onCreate reads the extras and inflates the layout, then findSHIXView wires the views and
 * configures the player through initVideoView and applyOptionsToVideoView. After that, onCreate
 * starts the SeekThread polling loop and a short-delay thread that reads the duration. onResume
 * sets the path again and starts playback, onStop stops and releases the player, and onDestroy
 * interrupts the polling thread. The UI callbacks and the polling thread share videoLength,
 * seekPosition and the seek bar.
 */
package tortenia.com.GPCamDemo.album;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import tortenia.com.GPCamDemo.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import tv.danmaku.ijk.media.widget.IjkMpOptions;
import tv.danmaku.ijk.media.widget.IjkVideoView;

public class FilesPlayActivity extends Activity {

    private static final int RECONNECT_INTERVAL = 500;
    /**
     * Both render constants are applied in initVideoView and again in onResume, so the player is
     * configured the same way after each resume.
     */
    private static final int VIDEO_VIEW_ASPECT = 5;
    private static final int VIDEO_VIEW_RENDER = 2;
    IjkVideoView mVideoView;
    private FrameLayout fr_play;
    private TextView tv_head;
    TextView tv_video;
    private ImageView im_video;
    private ImageView ivBattery;
    private TextView tv_Electricity;
    private final int MSG_BAT = 0x3E8;
    private boolean isOpenD = true;
    private boolean isLeftEr;
    private ImageView im_er;
    private TextView tv_er;
    private int batValue = 1000;
    //接收回放录像路径；
    private String strFilePath = "";
    /**
     * Copy of strFilePath that is used for playback, for reopening in onResume and for the share
     * URI.
     */
    private String mVideoPath;
    private boolean recording = false;
    private boolean isPFlag = false;
    private String TAG = "FilesPlayActivity";
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
        }
    };
    private String fileName;
    SeekBar progress;
    private Thread seekThread;
    /**
     * Player duration as reported by getDuration. Zero or negative means it is not yet known, and
     * SeekThread fills it in once playback reports a positive value. It is also the upper bound
     * for seeks in onStopTrackingTouch.
     */
    private int videoLength;
    /**
     * Latest seek bar value. It is applied to the player only when a touch is released.
     */
    private int seekPosition = 0;

    public FilesPlayActivity() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        );


        //接收回播录像路径
        strFilePath = getIntent().getStringExtra("strFilePath");
        fileName = getIntent().getStringExtra("fileName");
        Log.e(TAG, "SHIVAI strFilePath: " + strFilePath);
        setContentView(R.layout.activity_filesplay);
        // The existence check only logs; playback is attempted either way.
        File file = new File(strFilePath);
        if (file.exists()) {
            Log.e(TAG, "SHIVAI 文件存在: " + strFilePath);
        } else {
            Log.e(TAG, "SHIVAI ---文件不存在: " + strFilePath);
        }

        // This must run after setContentView, because it looks up views and also sets up the
        // player.
        findSHIXView();
        // 启动滑动条线程
        seekThread = new Thread(new SeekThread());
        seekThread.start();

        Log.e("SHIVAI length", "SHIVAI length pp:" + videoLength);
        // The delay runs on a separate thread so sleeping never blocks the UI thread; the result
        // is applied back on it through runOnUiThread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // getDuration right after setVideoPath can return 0 or -1 before the player is
                    // prepared. Waiting 500 ms gives the player time to report the real length
                    // before the bar's max is set and the bar is enabled. If it is still not
                    // known, the progress thread sets the max once playback reports it.
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        videoLength = mVideoView.getDuration();
                        progress.setMax(videoLength);
                        progress.setEnabled(true);
                    }
                });
            }
        }.start();

    }

    private void findSHIXView() {
        fr_play = (FrameLayout) findViewById(R.id.fr_play);
        tv_head = (TextView) findViewById(R.id.tv_head);
        tv_video = (TextView) findViewById(R.id.tv_video);
        im_video = (ImageView) findViewById(R.id.im_video);

        // String concatenation turns a missing fileName into the text "null" instead of throwing.
        tv_head.setText("" + fileName);

        // The screen width becomes the frame's height, which gives a square area; on a
        // 1080-pixel-wide screen the frame is full width and 1080 pixels tall.
        int fr_play_width = getResources().getDisplayMetrics().widthPixels;

        RelativeLayout.LayoutParams lp_video = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, fr_play_width);
        lp_video.addRule(RelativeLayout.CENTER_IN_PARENT);//居中
        fr_play.setLayoutParams(lp_video);

        mVideoView = (IjkVideoView) findViewById(R.id.mVideoView);
        progress = (SeekBar) findViewById(R.id.progress);
        progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // This fires for every change, including SeekThread's setProgress calls, so
                // seekPosition also follows normal playback.
                seekPosition = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

                // The seek only happens while playing. With videoLength 60000 and a release at
                // 30000, seekTo(30000) runs; while videoLength is still 0, any positive position
                // fails the range check and no seek is made.
                if (mVideoView != null && mVideoView.isPlaying()) {
                    if (seekPosition <= videoLength && seekPosition >= 0) {
                        mVideoView.seekTo(seekPosition);
                    }
                }
            }
        });


        mVideoPath = strFilePath;
        // finish() only schedules closing, so the rest of this method still runs after a failure.
        if (!initVideoView(mVideoView, mVideoPath)) {
            Log.e(TAG, "SHIVAI initVideoView fail");
            finish();
        }

        // This early value is the one the log in onCreate prints; the delayed thread and
        // SeekThread replace it later.
        videoLength = mVideoView.getDuration();
        Log.e(TAG, "SHIVAI  videoLength:" + videoLength);

//        java代码设置播放图标；
        findViewById(R.id.ll_video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
//                如果正在播放
                if (mVideoView.isPlaying()) {
                    Log.e("pause", "pause...");
                    mVideoView.pause();
                    im_video.setImageResource(R.mipmap.playfile_start);
                    tv_video.setText(R.string.fileplay_start);
                } else {
                    mVideoView.start();
                    im_video.setImageResource(R.mipmap.playfile_stop);
                    tv_video.setText(R.string.fileplay_stop);
                }
            }
        });
        findViewById(R.id.ll_pic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("audio/*");
                    // The authority must match a FileProvider declared as the package name plus
                    // ".fileProvider". If getUriForFile throws because the path is outside the
                    // provider's paths, the catch below swallows it and the tap does nothing.
                    Uri uri_mp3 = FileProvider.getUriForFile(FilesPlayActivity.this, getPackageName() + ".fileProvider", new File(mVideoPath));
                    intent.putExtra(Intent.EXTRA_STREAM, uri_mp3);
                    // setDataAndType replaces the type set by setType, so the intent's final type
                    // is "video/avi".
                    intent.setDataAndType(uri_mp3, "video/avi");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The grant lets the receiving app read the content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(Intent.createChooser(intent, getResources().getString(R.string.send_title)));
                } catch (Exception e) {
                }
            }
        });

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    // 定时同步播放进度到滑动条
    public class SeekThread implements Runnable {

        @Override
        public void run() {
            // This loop runs until the thread is interrupted, which onDestroy does.
            while (!Thread.currentThread().isInterrupted()) {
                if (mVideoView != null && mVideoView.isPlaying()) {
                    if (videoLength <= 0) {
                        // The duration is read off the UI thread and kept in a final local so the
                        // UI-thread runnable can apply it.
                        final int duration = mVideoView.getDuration();
                        if (duration > 0) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    videoLength = duration;
                                    progress.setMax(duration);
                                    progress.setEnabled(true);
                                }
                            });
                        }
                    }

                    Log.e(TAG, "SHIVAI SHIXFILEPLAY mVideoView.getCurrentPosition():" + mVideoView.getCurrentPosition() + "    ALL:" + mVideoView.getDuration());
                    progress.setProgress(mVideoView.getCurrentPosition());
                }
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    return;
                }
            }

        }
    }

    private boolean checkPermission(Context ctx, String permssion) {
        // Zero is PackageManager.PERMISSION_GRANTED. Context.checkSelfPermission needs API level
        // 23 or later.
        return ctx.checkSelfPermission(permssion) == 0;
    }

    /**
     * The positive button opens this app's settings page and closes the activity; the negative
     * button only dismisses the dialog.
     */
    private void showOpenSettingsAlertDialog(String tittle, String message) {
        new AlertDialog.Builder(this)
                .setTitle(tittle)
                .setMessage(message)
                .setNegativeButton(android.R.string.no, null)
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface arg0, int arg1) {
                        openSettings();
                        finish();
                    }
                })
                .show();
    }

    /**
     * 打开与此程序相关的系统设定画面，以便让用户开启一些权限设定
     */
    private void openSettings() {
        Context context = getApplicationContext();
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // NEW_TASK is required because the activity is started from the application context, not
        // from an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    /**
     * Returns false for a null view or a null path, and the caller then finishes the activity.
     * Render, aspect ratio, listeners and options are all applied before setVideoPath hands the
     * source to the player.
     */
    private boolean initVideoView(IjkVideoView videoView, String mVideoPath) {
        if (videoView == null)
            return false;

        videoView.setRender(VIDEO_VIEW_RENDER);
        videoView.setAspectRatio(VIDEO_VIEW_ASPECT);

        videoView.setOnErrorListener(mPlayerErrorListener);
        videoView.setOnReceivedDataListener(mReceivedDataListener);
        videoView.setOnTookPictureListener(mTookPictureListener);
        videoView.setOnRecordVideoListener(mRecordVideoListener);

        applyOptionsToVideoView(videoView);

        if (mVideoPath != null) {
            videoView.setVideoPath(mVideoPath);
        } else {
            Log.e("", "SHIXTOOL Null Data Source\n");
            return false;
        }

        return true;
    }

    /**
     * Filled by mReceivedDataListener; each stays -1 until a matching message arrives.
     */
    private int fakePhotoWidth = -1;
    private int fakePhotoHeight = -1;
    private int fakeVideoWidth = -1;
    private int fakeVideoHeight = -1;
    private int fakeWidth = -1;
    private int fakeHeight = -1;

    private final IjkVideoView.IVideoView.OnPreparedListener mPlayerPreparedListener = view -> Log.e(TAG, "SHIXTOOLS 开始连接工具UDP");

    private final IjkVideoView.IVideoView.OnErrorListener mPlayerErrorListener = (view, what, extra) -> {
        Log.e(TAG, "SHIVAI mPlayerErrorListener  extra：" + extra + "  what:" + what);
        return true;
    };

    private final IjkVideoView.IVideoView.OnReceivedRtcpSrDataListener mReceivedRtcpSrDataListener = (view, data) -> {
    };

    private final IjkVideoView.IVideoView.OnReceivedDataListener mReceivedDataListener = (view, data) -> {
        // data[0] selects the layout: mode 1 carries two 16-bit big-endian values in bytes 1 to 4,
        // and mode 2 carries four values in bytes 1 to 8. The low byte is masked because Java
        // bytes are signed; for example 0x02,0xD0 gives 512|208 = 720. The high byte is not
        // masked, so a high byte of 0x80 or more yields a negative value. Other modes leave the
        // fields unchanged, but the log still prints.
        byte mode = data[0];
        switch (mode) {
            case 1:
                fakeWidth = (data[1] << 8) | (data[2] & 0xFF);
                fakeHeight = (data[3] << 8) | (data[4] & 0xFF);
                break;
            case 2:
                fakePhotoWidth = (data[1] << 8) | (data[2] & 0xFF);
                fakePhotoHeight = (data[3] << 8) | (data[4] & 0xFF);
                fakeVideoWidth = (data[5] << 8) | (data[6] & 0xFF);
                fakeVideoHeight = (data[7] << 8) | (data[8] & 0xFF);
                break;
            default:
                break;
        }

        Log.e(TAG, "SHIXTOOLS fakeWidth:" + fakeWidth + "  fakeHeight:" + fakeHeight + "  fakePhotoWidth:" + fakePhotoWidth + "  fakePhotoHeight:" + fakePhotoHeight + "  fakeVideoWidth:" + fakeVideoWidth + "  fakeVideoHeight:" + fakeVideoHeight);
    };

    private final IjkVideoView.IVideoView.OnRecordVideoListener mRecordVideoListener = (view, type, mediaPath) -> {
    };
    private final IjkVideoView.IVideoView.OnTookPictureListener mTookPictureListener = (view, errorType, mediaPath) -> {
    };

    private void applyOptionsToVideoView(IjkVideoView videoView) {
        // Options are set by name on a default IjkMpOptions and handed to the view in one
        // setOptions call at the end.
        IjkMpOptions options = IjkMpOptions.defaultOptions();

        options.setPlayerOption("mediacodec", 0);
        options.setPlayerOption("readtimeout", 5000000);

        options.setPlayerOption("preferred-image-type", 0);
        options.setPlayerOption("image-quality-min", 2);
        options.setPlayerOption("image-quality-max", 20);

        options.setPlayerOption("preferred-video-type", 2);
        options.setPlayerOption("video-need-transcoding", 1);
        options.setPlayerOption("mjpeg-pix-fmt", 1);
        options.setPlayerOption("video-quality-min", 2);
        options.setPlayerOption("video-quality-max", 20);
        options.setPlayerOption("x264-option-preset", 0);
        options.setPlayerOption("x264-option-tune", 5);
        options.setPlayerOption("x264-option-profile", 1);
        options.setPlayerOption("x264-params", "crf=23");
        options.setPlayerOption("auto-drop-record-frame", 3);

        options.setCodecOption("err_detect", "explode");
        videoView.setOptions(options);
    }

    private String getStrDate() {
        Date date = new Date();
        // The pattern gives minute precision, with underscores instead of colons, and uses the
        // default locale.
        return new SimpleDateFormat("yyyy-MM-dd_HH_mm").format(date);
    }

    @Override
    protected void onResume() {
        // onStop released the player, so render, aspect ratio and path are set again here, and
        // playback restarts from the beginning on each resume. On first launch this sets the same
        // path that initVideoView already set.
        mVideoView.setRender(VIDEO_VIEW_RENDER);
        mVideoView.setAspectRatio(VIDEO_VIEW_ASPECT);
        mVideoView.setVideoPath(mVideoPath);
        mVideoView.start();
        Log.e(TAG, "SHIVAI initVideoView start  mVideoPath:" + mVideoPath);

        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Because the player is released here, onResume must call setVideoPath again before start.
        mVideoView.stopPlayback();
        mVideoView.release(true);
        mVideoView.stopBackgroundPlay();

    }

    @Override
    public void onDestroy() {
        if (recording) {
            mVideoView.stopRecordVideo();
        }
        // Interrupting the thread ends SeekThread's loop, either at its while check or through the
        // sleep's InterruptedException; otherwise it would keep polling after the activity is
        // destroyed.
        if (seekThread != null) {
            seekThread.interrupt();
        }
        super.onDestroy();
    }


}
