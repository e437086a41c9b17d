/*
 * Shows one locally saved file, either as a video played by PlayerManager onto a TextureView or as
 * a swipeable image gallery in a ViewPager2. onCreate reads the intent's "fileType" and
 * "playBackUrl": in video mode the player is tied to the texture's lifecycle, and in image mode a
 * path list comes from the "mData" JSON extra or a scan of the download directory. A
 * once-per-second handler task refreshes the position label while playing. Playback errors trigger
 * delayed restarts while the retry counter stays positive. Fullscreen state and the path survive
 * recreation through the saved-instance bundle.
 */
package tortenia.com.GPCamDemo.home;

import android.content.pm.ActivityInfo;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.TextureView;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.ThreadUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import tortenia.com.GPCamDemo.R;
import tortenia.com.GPCamLib.CamWrapper;
import tortenia.com.viidure.ViidureBaseActivity;
import tortenia.com.viidure.adapter.ImageAdapter;
import tortenia.com.viidure.player.PlayerManager;
import tortenia.com.viidure.utils.RemindDialogUtil;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class LocalPlayActivity extends ViidureBaseActivity {
    private static final String TAG = "LocalPlayActivity";

    private TextureView surfaceView;
    private TextView tvTime;

    private TextView tvTitle;
    private ViewPager2 vp;
    /**
     * Absolute image paths backing the pager; onCreate may replace it with the list Gson builds,
     * so other code must not keep a reference to the first instance.
     */
    private ArrayList<String> mData = new ArrayList<>();

    private PlayerManager playerManager;
    /**
     * Taken from getDuration at the first frame and printed with an "s" suffix, so the labels
     * treat it as seconds.
     */
    private long duration = 0;
    private boolean isFullscreen = false;
    private String playBackUrl;

    private Handler mHandler = new Handler();
    /**
     * Stays -1 when no path in mData contains playBackUrl, which leaves the pager on its first
     * page.
     */
    private int currentIndex = -1;
    private ViewPager2.OnPageChangeCallback vpCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels);

        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            Log.d(TAG, "onPageSelected: " + position);
            currentIndex = position;
            TextView tv_time = findViewById(R.id.tv_time);
            tv_time.setText(currentIndex + 1 + "/" + mData.size());
            String[] strs = mData.get(currentIndex).split("/");
            // A path made only of slashes, such as "/", splits to an empty array, and this check
            // keeps the title from indexing into it.
            if (strs.length > 0) {
                TextView tv_title = findViewById(R.id.tv_title);
                tv_title.setText(strs[strs.length - 1]);
            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);


        }
    };

    /**
     * Reposts itself every 1000 ms whether or not playback is running, so the chain lives until
     * onDestroy removes it; the label changes only while isPlaying is true.
     */
    private Runnable mUpdateTimeTask = new Runnable() {
        @Override
        public void run() {

            if (playerManager != null && playerManager.isPlaying()) {

                long curPosition = playerManager.getCurrentPosition();
                tvTime.setText(curPosition + "s" + " / " + duration + "s");
            }
            mHandler.postDelayed(this, 1000);
        }
    };
    private boolean isVideo = true;
    /**
     * Playback restarts left; each delayed restart in onError lowers it, and at zero the next
     * error shows the error dialog instead.
     */
    int retry = 5;



    /**
     * Clears mData first, so a Gson failure that left the old list in place still ends with only
     * the scanned files. Names are matched by substring, so "a.jpg" and "a.png" qualify. Order
     * follows listFiles. A missing or unreadable directory leaves the list empty.
     */
    void getAllPicFromDownLoadDir() {

        String saveFileToDevicePath = CamWrapper.saveFileToDevicePath;
        File file = new File(saveFileToDevicePath);
        mData.clear();
        if (file.exists()) {
            File[] listFiles = file.listFiles();
            if (listFiles == null) return;
            for (int i = 0; i < listFiles.length; i++) {
                if (listFiles[i].getName().contains("jpg") || listFiles[i].getName().contains("png"))
                    mData.add(listFiles[i].getAbsolutePath());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_local_play);

        playerManager = new PlayerManager(this);

        // A missing extra defaults to 2, so only an explicit other value selects image mode.
        isVideo = getIntent().getIntExtra("fileType", 2) == 2;
        playBackUrl = getIntent().getStringExtra("playBackUrl");
        tvTitle = findViewById(R.id.tv_title);
        Log.e(TAG, "playBackUrl: " + playBackUrl);

        ConstraintLayout cl_video = findViewById(R.id.cl_video);
        // surfaceView must be found before initViews, which sets its click listener.
        surfaceView = findViewById(R.id.surface_view);

        cl_video.setVisibility(isVideo ? View.VISIBLE : View.GONE);
        initViews();
        tvTime = findViewById(R.id.tv_time);

        if (isVideo) {

            // A restored bundle overrides the intent's path and restores the fullscreen flag after
            // recreation.
            if (savedInstanceState != null) {
                isFullscreen = savedInstanceState.getBoolean("isFullScreen");
                playBackUrl = savedInstanceState.getString("playBackUrl");
                Log.e(TAG, "playBackUrl: " + playBackUrl);
            }
            if (isFullscreen) {
                findViewById(R.id.top_bar).setVisibility(View.GONE);
                noFullLight(this);

            } else {
                fullLightWhite(this);

            }

            // The texture listener set here starts playback once the surface becomes available,
            // not at this call.
            initPlayer();
            showBasicLoading();
            refreshData();
        } else {
            vp = findViewById(R.id.vp_img);
            vp.setVisibility(View.VISIBLE);
            String stringExtra = getIntent().getStringExtra("mData");
            if (stringExtra != null && !stringExtra.isEmpty()) {
                Gson gson = new Gson();
                Type type1 = TypeToken.getParameterized(List.class, String.class).getType();
                // On a parse exception mData keeps its prior contents and is refilled from the
                // download directory.
                try {
                    mData = gson.fromJson(stringExtra, type1);
                } catch (Exception e) {
                    getAllPicFromDownLoadDir();
                    Log.e(TAG, "parse json: " + e.getMessage());
                }
            } else getAllPicFromDownLoadDir();

            // Matching is by substring and the loop does not stop, so when several paths contain
            // playBackUrl the last one wins.
            for (int i = 0; i < mData.size(); i++) {
                if (mData.get(i).contains(playBackUrl)) currentIndex = i;
            }
            vp.setAdapter(new ImageAdapter(mData));
            vp.registerOnPageChangeCallback(vpCallback);

            if (currentIndex > -1) {
                Log.d(TAG, "init: " + currentIndex);
                // false jumps straight to the page without a scroll animation.
                vp.setCurrentItem(currentIndex, false);
                TextView tv_time = findViewById(R.id.tv_time);
                tv_time.setText(currentIndex + 1 + "/" + mData.size());
            }

        }
        // The title is the last path segment in both modes.
        String[] strs = playBackUrl.split("/");
        tvTitle.setText(strs[strs.length-1]);
        // Hides the loading indicator after 10 seconds even if no first frame arrives.
        ThreadUtils.getMainHandler().postDelayed(this::dismissLoading, 10000);

    }


    @Override
    public void onBackPressed() {
        backAction();
    }

    /**
     * In fullscreen, back returns to portrait instead of closing the screen.
     */
    void backAction() {
        if (isFullscreen) {
            fullscreen();
        } else {
            finish();
        }
    }

    void initViews() {

        // A tap toggles the controls; the top bar follows them only in fullscreen, since it is
        // already hidden there and stays visible in portrait.
        surfaceView.setOnClickListener(v -> {
            int visibility = findViewById(R.id.cl_btns).getVisibility();
            findViewById(R.id.cl_btns).setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
            if (isFullscreen) {
                findViewById(R.id.top_bar).setVisibility(visibility == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        findViewById(R.id.btn_full).setOnClickListener(v -> fullscreen());

        findViewById(R.id.iv_back).setOnClickListener(v -> backAction());
        // Pause and play swap the two icons so only the next possible action is visible.
        findViewById(R.id.iv_pause).setOnClickListener(v -> {
            if (playerManager != null) {
                playerManager.pause();
                findViewById(R.id.iv_play).setVisibility(View.VISIBLE);
                findViewById(R.id.iv_pause).setVisibility(View.GONE);
            }

        });

        findViewById(R.id.iv_play).setOnClickListener(v -> {
            if (playerManager != null) {
                playerManager.resume();
                findViewById(R.id.iv_pause).setVisibility(View.VISIBLE);
                findViewById(R.id.iv_play).setVisibility(View.GONE);
            }

        });
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isFullScreen", isFullscreen);
        outState.putString("playBackUrl", playBackUrl);
    }

    /**
     * Toggles between portrait with system UI visible and landscape with the status bar hidden. If
     * the orientation change recreates the activity, onSaveInstanceState carries isFullscreen so
     * onCreate hides the top bar again.
     */
    private void fullscreen() {
        if (isFullscreen) {
            //竖屏
            isFullscreen = false;
            //设置为竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);


        } else {
            //横屏
            isFullscreen = true;
            //设置为横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

        }
    }
    void initPlayer() {
        if (playerManager == null) return;
        playerManager.init(false);

        playerManager.setListener(new PlayerManager.CameraEvent() {
            @Override
            public void firstFrame() {
                // Player callbacks do their view work through runOnUiThread so views are only
                // touched on the main thread.
                runOnUiThread(()->{

                    dismissLoading();
                    Log.e(TAG, "firstFrame ----- " );
                    duration  = playerManager.getDuration();
                    tvTime.setText("0s" + " / " + duration + "s");
                    // Starts the once-per-second label task only after a frame, when getDuration
                    // has a value to show.
                    mHandler.post(mUpdateTimeTask);
                });
            }

            @Override
            public void completion() {
                runOnUiThread(() -> {
                    // The ticker skips updates once playback stops, so completion sets the label
                    // to the full duration itself.
                    tvTime.setText(duration + "s" + " / " + duration +"s");
                });
            }

            @Override
            public void onError(int error) {
                android.util.Log.e(TAG, "onError: retry: " +retry +" --> " + error );
                runOnUiThread(() -> {
                    showBasicLoading();

                    // Starting from 5, five delayed restarts drive retry down to 0, and the error
                    // after that reaches the else branch.
                    if(retry >0){

                        // restart playback on the current surface after a short delay
                        mHandler.postDelayed(() -> {
                            if(playerManager != null) {
                                playerManager.release();
                                playerManager.init(false);
                                SurfaceTexture texture = surfaceView.getSurfaceTexture();
                                if(texture != null && !texture.isReleased())
                                    playerManager.play("file://" + playBackUrl,texture);
                            }
                            // Decremented inside the delayed task, so it drops even when
                            // playerManager was cleared meanwhile.
                            retry--;
                        },2000);
                    }
                    else{
                        dismissLoading();
                        // Final error notice; the negative button text is empty and both click
                        // callbacks do nothing.
                        RemindDialogUtil.showRemindDialog(LocalPlayActivity.this,
                                getString(R.string.act_main_recorder_open_stream_error_titile),
                                getString(R.string.act_playback_play_error_remind_content), getString(R.string.OK), "", new RemindDialogUtil.ClickCallback() {
                                    @Override
                                    public void clickNegative() {

                                    }

                                    @Override
                                    public void clickPositive() {

                                    }
                                });

                    }

                });
            }

            @Override
            public void onStopped() {
                android.util.Log.e(TAG, "播放停止处理 onStopped: " );
            }
        });
        surfaceView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {

                if(playerManager != null)
                    playerManager.play("file://" + playBackUrl,surface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                if(playerManager != null) {
                    playerManager.setWindowSize(width, height);
                }

            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Releasing the player before returning true stops rendering into a texture that
                // TextureView then releases itself.
                if(playerManager != null) {
                    playerManager.release();
                }

                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {

            }
        });
    }
    private void refreshData() {


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the label task so it no longer reposts itself after the activity is gone.
        mHandler.removeCallbacks(mUpdateTimeTask);
        // The pager is looked up and the callback registered only in image mode, so only that mode
        // unregisters.
        if (!isVideo)
            vp.unregisterOnPageChangeCallback(vpCallback);
        if (playerManager != null) {
            playerManager.release();
            // Nulling the field makes the null checks in pending listener callbacks and delayed
            // restarts skip the player.
            playerManager = null;
        }

    }
}
