/*
 * Shows one remote recording at a time, playing a video through a PlayerManager onto a TextureView
 * or loading a still image with Glide, with a horizontal strip of the other files of the same kind
 * for switching between them. initData reads the intent extras and copies the matching static list
 * from JianrongRecordFileActivity into mData, which also backs the strip's adapter. initView then
 * picks the video or photo views, builds the strip and starts loading, and initListener needs the
 * adapter that initView created. mPlayBackUrl and mCurrentRemoteFile hold the current selection
 * and are read by the player, the download button and the strip highlight. Every restart of
 * playback runs release, then init, then play on the live SurfaceTexture.
 */
package tortenia.com.gotrack;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.com.syretix.gotrack.features.browser.mediamanager.RemoteFile;

import com.aneka.gopluscampro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import tortenia.com.GPCamDemo.databinding.ActivityJianrongPlayBackBinding;
import tortenia.com.geek.app.AppActivity;
import tortenia.com.geek.permission.AppPermissionManager;
import tortenia.com.geek.utils.StringUtils;
import tortenia.com.viidure.player.PlayerManager;
import tortenia.com.viidure.utils.RemindDialogUtil;

import java.util.ArrayList;
import java.util.List;

public class JianrongPlaybackActivity extends AppActivity {
    private static final String TAG = "JianrongPlayback";
    private ActivityJianrongPlayBackBinding mBinding;
    private PlayerManager playerManager;

    private BaseQuickAdapter<RemoteFile, BaseViewHolder> mAdapter;
    /**
     * Holds references copied once from the static list in initData. The strip adapter is built on
     * this same list object.
     */
    private List<RemoteFile> mData = new ArrayList<>();

    private String mFolderName = "";
    private String mFileName = "";

    /**
     * -1 means nothing is selected. The click handler uses it to ignore a tap on the current item
     * and to redraw the old row.
     */
    private int mSelectIndex = -1;
    /**
     * Overwritten in initData from the fileType extra. Only the value 1 turns on video mode.
     */
    private int mFileType = 2;

    /**
     * Error restarts left. Starting from 5, playback is restarted up to five times, one second
     * apart, before the error dialog is shown.
     */
    private int retry = 5;
    /**
     * Length read from the player at the first frame. The time label shows it with an "s" suffix.
     */
    private long mDuration = 0;
    /**
     * Starts as the webPath extra and is replaced with the tapped item's web path on every strip
     * click.
     */
    private String mPlayBackUrl;

    private boolean isFullscreen = false;

    private boolean mIsVideo = true;

    /**
     * Stays null when selectIndex is out of range. In that case the surface callback never starts
     * playback and no strip row gets the selected border.
     */
    private RemoteFile mCurrentRemoteFile = null;

    @Nullable
    @Override
    public Object setLayout() {
        mBinding = ActivityJianrongPlayBackBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    protected void initData() {
        mFileName = getIntent().getStringExtra("fileName");
        mPlayBackUrl = getIntent().getStringExtra("webPath");

        mFileType = getIntent().getIntExtra("fileType", 0);
        // A missing extra falls back to 0, so anything other than 1 opens image mode.
        mIsVideo = mFileType == 1;

        mSelectIndex = getIntent().getIntExtra("selectIndex", -1);

        if (mIsVideo) {
            mData.addAll(JianrongRecordFileActivity.sVideoRecordList);
        } else {
            mData.addAll(JianrongRecordFileActivity.sImageRecordList);
        }

        // Bounds check: for example, selectIndex 3 with only 3 files skips this block, so the
        // title is unchanged and no file is current.
        if (mSelectIndex > -1 && mData.size() > mSelectIndex) {
            mCurrentRemoteFile = mData.get(mSelectIndex);
            setTitle(mCurrentRemoteFile.getName());
        }
    }

    @Override
    public void initView() {
        playerManager = new PlayerManager(this);

        // The fullscreen button, time label and video frame appear only for video, and the photo
        // view only for images.
        mBinding.ivSwitchFull.setVisibility(mIsVideo ? View.VISIBLE : View.GONE);
        mBinding.tvTime.setVisibility(mIsVideo ? View.VISIBLE : View.GONE);
        mBinding.flVideo.setVisibility(mIsVideo ? View.VISIBLE : View.GONE);
        mBinding.photoView.setVisibility(mIsVideo ? View.GONE : View.VISIBLE);

        mAdapter = initAdapter();
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mBinding.recyclerView.setAdapter(mAdapter);
        if (mSelectIndex >= 0)
            mBinding.recyclerView.scrollToPosition(mSelectIndex);

        if (mIsVideo) {
            // The loading dialog stays up until firstFrame hides it, or until the retries run out.
            showDialog();
            // initPlayer only prepares the player. Actual playback starts in
            // onSurfaceTextureAvailable, once the TextureView has a surface.
            initPlayer();
        } else {
            loadImage();
        }
    }

    private void loadImage() {

        // The dialog is shown only when the file has not been downloaded yet. Both Glide callbacks
        // below hide it again.
        if(!JianrongHelper.isDownload(mCurrentRemoteFile)){
            showDialog();
        }

        // 加载并显示图片
        Glide.with(this)
                .load(mPlayBackUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                .dontAnimate()
                .error(R.drawable.ic_pic_defult)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        hideDialog();
                        // Returning false lets Glide carry on with its normal handling, showing
                        // the error drawable here or the loaded image in the ready case.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        hideDialog();
                        return false;
                    }
                })
                .into(mBinding.photoView);
    }

    @Override
    protected void initListener() {
        mBinding.surfaceView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
                Log.d(TAG, "SurfaceTexture available");
                // First-time playback starts here, and only when a current file exists.
                if (playerManager != null && mCurrentRemoteFile != null) {
                    playerManager.play(mPlayBackUrl, surface);
                }
            }

            @Override
            public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
                if (playerManager != null) {
                    playerManager.setWindowSize(width, height);
                }
            }

            @Override
            public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
                if (playerManager != null) {
                    playerManager.release();
                }
                // Returning true lets the TextureView release the SurfaceTexture itself once the
                // player has been released.
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
            }
        });

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A tap on the already selected item returns early, so the current video does not
            // restart.
            if (mSelectIndex == position) return;

            String fileName = mData.get(position).getName();
            mPlayBackUrl = mData.get(position).getWebPath();

            // notifyItemChanged only schedules a rebind, so by the time convert runs,
            // mCurrentRemoteFile below already points at the new item and the borders move
            // correctly.
            mAdapter.notifyItemChanged(mSelectIndex);
            mAdapter.notifyItemChanged(position);

            mSelectIndex = position;
            mCurrentRemoteFile = mData.get(mSelectIndex);

            setTitle(fileName);

            if (mIsVideo) {
                showDialog();
                if (playerManager != null) {
                    // Same release, init, play order as the error retry. If the texture is gone,
                    // nothing plays until onSurfaceTextureAvailable runs with the new
                    // mPlayBackUrl.
                    playerManager.release();
                    playerManager.init(false);
                    SurfaceTexture surfaceTexture = mBinding.surfaceView.getSurfaceTexture();
                    if (surfaceTexture != null && !surfaceTexture.isReleased()) {
                        playerManager.play(mPlayBackUrl, surfaceTexture);
                    }
                }
            } else {
                loadImage();
            }
        });

        // This only requests a new orientation. The video is resized in onConfigurationChanged.
        mBinding.ivSwitchFull.setOnClickListener(v -> toggleFullscreen(!isFullscreen));

        mBinding.flVideo.setOnClickListener(v -> {
            if (!mIsVideo) return;
            togglePlayControlsVisibility();
        });

        mBinding.ivPlayStatus.setOnClickListener(v -> {
            if (!mIsVideo) return;

            if (playerManager != null) {
                // The icon shows the action that is now possible: play while paused, pause while
                // playing.
                if (playerManager.isPlaying()) {
                    playerManager.pause();
                    mBinding.ivPlayStatus.setImageResource(R.mipmap.play_play);
                } else {
                    playerManager.resume();
                    mBinding.ivPlayStatus.setImageResource(R.mipmap.play_pause);
                }
            }
        });

        // In video mode this button only pauses playback. In image mode it does nothing.
        mBinding.llDelete.setOnClickListener(v -> {
            if (!mIsVideo) return;

            if (playerManager != null) {
                playerManager.pause();
                mBinding.ivPlayStatus.setImageResource(R.mipmap.play_play);
            }
        });

        mBinding.llDownload.setOnClickListener(v -> {
            AppPermissionManager.requestStorage(JianrongPlaybackActivity.this, (permissions, all) -> {

                // A file that is already downloaded only gets a toast, and no new download starts.
                if (mCurrentRemoteFile != null && JianrongHelper.isDownload(mCurrentRemoteFile)) {
                    toast(R.string.fileplay_downok);
                    return;
                }

                // Video is paused and the play icon shown before the download starts.
                if (mIsVideo) {
                    if (playerManager != null) {
                        playerManager.pause();
                        mBinding.ivPlayStatus.setImageResource(R.mipmap.play_play);
                    }
                }

                startDownloadWorker(mPlayBackUrl);
            });
        });
    }

    private void togglePlayControlsVisibility() {
        // Only the play/pause button is toggled. The time label stays as it is.
        int visibility = mBinding.ivPlayStatus.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        mBinding.ivPlayStatus.setVisibility(visibility);
    }

    void initPlayer() {
        if (playerManager == null) {
            return;
        }

        playerManager.init(false);
        playerManager.setListener(new PlayerManager.CameraEvent() {
            @Override
            public void firstFrame() {
                // The listener callbacks touch views, so their work is posted to the UI thread.
                runOnUiThread(() -> {
                    Log.d(TAG, "First frame rendered");
                    hideDialog();
                    mBinding.ivPlayStatus.setImageResource(R.mipmap.play_pause);
                    mBinding.ivPlayStatus.setVisibility(View.GONE);
                    // The duration is read once here. Both the ticker and completion reuse this
                    // cached value.
                    mDuration = playerManager.getDuration();
                    mBinding.tvTime.setText("0s / " + mDuration + "s");
                    // Starts the once-per-second ticker, which keeps reposting itself until
                    // onDestroy removes it.
                    post(mUpdateTimeTask);
                });
            }

            @Override
            public void onStopped() {
            }

            @Override
            public void completion() {
                runOnUiThread(() -> {
                    // The label is set to the full length because the ticker updates it only while
                    // playing.
                    mBinding.tvTime.setText(mDuration + "s / " + mDuration + "s");
                    mBinding.ivPlayStatus.setImageResource(R.mipmap.play_play);
                    mBinding.ivPlayStatus.setVisibility(View.VISIBLE);
                });
            }

            @Override
            public void onError(int code) {
                runOnUiThread(() -> {
                    Log.e(TAG, "Playback error: " + code);
                    // The counter is decremented inside the delayed restart. With retry at 5, five
                    // errors each schedule a restart after 1000 ms and bring it down to 0, and the
                    // next error shows the dialog.
                    if (retry > 0) {
                        Log.d(TAG, "Retrying playback, attempts left: " + retry);
                        postDelayed(() -> {
                            if (playerManager != null) {
                                playerManager.release();
                                playerManager.init(false);
                                SurfaceTexture surfaceTexture = mBinding.surfaceView.getSurfaceTexture();
                                if (surfaceTexture != null && !surfaceTexture.isReleased()) {
                                    playerManager.play(mPlayBackUrl, surfaceTexture);
                                }
                            }

                            retry--;
                        }, 1000);
                    } else {
                        hideDialog();
                        // The dialog has only an OK button, and both callbacks are empty.
                        RemindDialogUtil.showRemindDialog(JianrongPlaybackActivity.this,
                                getString(R.string.act_main_recorder_open_stream_error_titile),
                                getString(R.string.act_playback_play_error_remind_content),
                                getString(R.string.OK),
                                "", new RemindDialogUtil.ClickCallback() {
                                    @Override
                                    public void clickPositive() {
                                    }

                                    @Override
                                    public void clickNegative() {
                                    }
                                });
                    }
                });
            }
        });
    }

    /**
     * Reposts itself every 1000 ms even while paused, but changes the label only while playing, so
     * a paused video keeps its last position shown.
     */
    private final Runnable mUpdateTimeTask = new Runnable() {
        @Override
        public void run() {
            if (playerManager != null && playerManager.isPlaying()) {
                long position = playerManager.getCurrentPosition();
                mBinding.tvTime.setText(position + "s / " + mDuration + "s");
            }
            postDelayed(this, 1000); // 每秒更新一次
        }
    };

    private void toggleFullscreen(boolean fullscreen) {
        isFullscreen = fullscreen;
        if (fullscreen) {
            // 设置为横屏模式
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            // 恢复为竖屏模式
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    private BaseQuickAdapter<RemoteFile, BaseViewHolder> initAdapter() {
        // The adapter shares mData, so it shows exactly the files copied in initData.
        return new BaseQuickAdapter<RemoteFile, BaseViewHolder>(R.layout.item_flie_video, mData) {

            @Override
            protected void convert(BaseViewHolder holder, RemoteFile item) {
                holder.setText(R.id.tv_size, StringUtils.getByteMemorySize(item.getSize()));
                holder.setText(R.id.tv_time, StringUtils.getDate(item.getDateTime()));

                holder.setVisible(R.id.tvDownloadStatus, JianrongHelper.isDownload(item));

                // The selected border is chosen by comparing names without regard to case, so
                // every file whose name matches the current one that way is highlighted.
                holder.setBackgroundResource(R.id.iv_video, mCurrentRemoteFile != null && mCurrentRemoteFile.getName().equalsIgnoreCase(item.getName()) ? R.drawable.rectangle_border : R.drawable.rectangle_border_white);

                String imageUrl = item.getThumbPath();

                // 加载并显示图片
                Glide.with(getContext())
                        .load(imageUrl)
                        .placeholder(R.drawable.ic_pic_defult)
                        .error(R.drawable.ic_pic_defult)
                        .into((ImageView) holder.getView(R.id.iv_video));

            }
        };
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 竖屏模式
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            // 0.5625 is 9/16. For example, a width of 1080 gives 607.5, which the cast truncates
            // to 607 px.
            int videoHeight = (int) (screenWidth * 0.5625f); // 16:9 比例
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, videoHeight);
            params.gravity = Gravity.CENTER;
            mBinding.surfaceView.setLayoutParams(params);
        } else {
            // 横屏模式
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            // In landscape the video fills the whole frame, pinned to the top and centred
            // horizontally.
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            mBinding.surfaceView.setLayoutParams(params);
        }
    }

    @Override
    public void onBackPressed() {
        // In fullscreen, back first returns to portrait instead of closing the activity.
        if (isFullscreen) {
            toggleFullscreen(false);
        } else {

            if (playerManager != null) {
                playerManager.release();
                // Nulling the player makes the later onStop and onDestroy checks skip it.
                playerManager = null;
            }

            super.onBackPressed();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (playerManager != null) {
            // The player is released but kept, so onRestart or an item click can call init
            // again later.
            playerManager.release();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-creates the player that onStop released, but only for video with a current file, and
        // plays again if the texture survived.
        if (mIsVideo && playerManager != null && mCurrentRemoteFile != null) {
            playerManager.init(false);
            SurfaceTexture surfaceTexture = mBinding.surfaceView.getSurfaceTexture();
            if (surfaceTexture != null && !surfaceTexture.isReleased()) {
                playerManager.play(mPlayBackUrl, surfaceTexture);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the ticker so it stops reposting after the activity is destroyed.
        removeCallbacks(mUpdateTimeTask);
        if (playerManager != null) {
            playerManager.release();
            playerManager = null;
        }
    }

    private void startDownloadWorker(String url) {
    }
}
