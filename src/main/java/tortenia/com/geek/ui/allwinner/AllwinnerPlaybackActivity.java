/*
 * Shows the files of one camera folder, either as a video player on a TextureView or as a
 * swipeable image pager, with a horizontal thumbnail strip underneath. initData reads the intent
 * extras and copies the folder's file list into mData. initView then uses mFileType to pick a
 * mode, with 2 meaning video, and either starts the player or builds the pager. mSelectIndex,
 * mCurrentCameraFileModel and mPlayBackUrl are updated together by strip clicks, the next and
 * previous buttons, and pager swipes, and the player callbacks read them back. Playback starts
 * when the surface texture becomes available; later switches go through switchPlay, which releases
 * and re-initializes the PlayerManager before playing on the same texture.
 */
package tortenia.com.geek.ui.allwinner;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.aneka.gopluscampro.R;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.jetbrains.annotations.NotNull;

import tortenia.com.GPCamDemo.databinding.ActivityAllwinnerPlayBackBinding;
import tortenia.com.GPCamLib.CamWrapper;
import tortenia.com.geek.app.AppActivity;
import tortenia.com.geek.app.ImagePreviewAdapter;
import tortenia.com.geek.permission.AppPermissionManager;
import tortenia.com.geek.utils.StringUtils;
import tortenia.com.utils.SerialDownloadManager;
import tortenia.com.viidure.album.AllwinnerDownloadActivity;
import tortenia.com.viidure.album.AllwinnerRecordFileActivity;
import tortenia.com.viidure.camera.CameraManager;
import tortenia.com.viidure.model.CameraFileModel;
import tortenia.com.viidure.model.CameraFolderModel;
import tortenia.com.viidure.player.PlayerManager;
import tortenia.com.viidure.utils.RemindDialogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AllwinnerPlaybackActivity extends AppActivity {

    private static final String TAG = "PlaybackActivity";
    private ActivityAllwinnerPlayBackBinding mBinding;
    private BaseQuickAdapter<CameraFileModel, BaseViewHolder> mAdapter;
    /**
     * This same list instance is handed to the strip adapter and the image pager adapter, so all
     * three index it the same way.
     */
    private List<CameraFileModel> mData = new ArrayList<>();
    private String mFolderName = "";
    
    private String mFileName = "";
    private String mPlayBackUrl;
    /**
     * -1 means nothing is selected; an extra that is out of range is treated the same way, because
     * initData then leaves mCurrentCameraFileModel null.
     */
    private int mSelectIndex = -1;
    /**
     * The value 2 selects video mode. Any other value selects image mode.
     */
    private int mFileType = 2;
    private PlayerManager playerManager;
    /**
     * Shared by every file played in this activity. Each delayed retry in onError lowers it by
     * one, and nothing in this class raises it again.
     */
    private int retry = 5;
    /**
     * Whole number read from the player on the first frame. It is printed with an "s" suffix in
     * tvTime.
     */
    private long mDuration = 0;
    /**
     * Tracks the orientation that was last requested, not the actual one. onBackPressed checks it
     * first.
     */
    private boolean isFullscreen = false;
    private boolean mIsVideo = true;
    private CameraFileModel mCurrentCameraFileModel = null; // 当前播放的文件模型对象
    private ImagePreviewAdapter mImagePreviewAdapter;
    
    @Override
    public Object setLayout() {
        mBinding = ActivityAllwinnerPlayBackBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }
    
    @Override
    protected void initData() {
        mFileName = getIntent().getStringExtra("fileName");
        mFileType = getIntent().getIntExtra("fileType", 2);
        mIsVideo = mFileType == 2;
        // The URL is built from the fileName extra before the folder is looked up. It is therefore
        // ready even when the selected index turns out to be invalid.
        mPlayBackUrl = CameraManager.getFilePath(mFileName);
        mFolderName = getIntent().getStringExtra("folder");
        mSelectIndex = getIntent().getIntExtra("selectIndex", -1);
        // When the folder is unknown the model is null, so mData stays empty and the strip, the
        // pager and next/previous have nothing to work with.
        CameraFolderModel cameraFolderModel = CameraManager.getCameraFolderModel(mFolderName);
        if (cameraFolderModel != null) {
            mData.addAll(cameraFolderModel.files);
        }
        // With no valid selection mCurrentCameraFileModel stays null. onSurfaceTextureAvailable
        // and switchPlay then do nothing, so no video starts.
        if (mSelectIndex > -1 && mData.size() > mSelectIndex) {
            mCurrentCameraFileModel = mData.get(mSelectIndex);
            setTitle(mCurrentCameraFileModel.getFileName());
        }
    }
    
    @SuppressLint("SetTextI18n")
    @Override
    public void initView() {
        // The keep-screen-on flag stays set for the whole visit and is cleared in onDestroy.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        playerManager = new PlayerManager(this);
        
        // Video-only controls are hidden in image mode, and the image pager is hidden in video
        // mode.
        mBinding.ivSwitchFull.setVisibility(mIsVideo ? View.VISIBLE : View.GONE);
        mBinding.tvTime.setVisibility(mIsVideo ? View.VISIBLE : View.GONE);
        mBinding.flVideo.setVisibility(mIsVideo ? View.VISIBLE : View.GONE);
        mBinding.rcyImagePager.setVisibility(!mIsVideo ? View.VISIBLE : View.GONE);
        
        mAdapter = initAdapter();
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mBinding.recyclerView.setAdapter(mAdapter);
        if (mSelectIndex >= 0) {
            mBinding.recyclerView.scrollToPosition(mSelectIndex);
        }
        if (mIsVideo) {
            // The loading dialog opened here is closed by firstFrame, or by onError once the
            // retries are used up.
            showDialog();
            initPlayer();
        }
        else {
            loadImage();
        }
    }
    
    private void loadImage() {
        mImagePreviewAdapter = new ImagePreviewAdapter(this);
        mImagePreviewAdapter.setData(mData);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mBinding.rcyImagePager.setLayoutManager(layoutManager);
        mBinding.rcyImagePager.setAdapter(mImagePreviewAdapter);
        // PagerSnapHelper settles the pager on exactly one image per page, so findSnapView below
        // always returns the single centred item.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mBinding.rcyImagePager);
        if (mSelectIndex >= 0 && mSelectIndex < mData.size()) {
            mBinding.rcyImagePager.scrollToPosition(mSelectIndex);
        }
        mBinding.rcyImagePager.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Selection is synced only when scrolling stops. Mid-swipe positions therefore
                // never change the title or the strip highlight.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View centerView = snapHelper.findSnapView(layoutManager);
                    if (centerView != null) {
                        int center = layoutManager.getPosition(centerView);
                        String filePath = mData.get(center).name;
                        mPlayBackUrl = CameraManager.getFilePath(filePath);
                        mCurrentCameraFileModel = mData.get(center);
                        // The old index is notified before mSelectIndex is overwritten. Otherwise
                        // its thumbnail would keep the highlighted border, because convert
                        // compares against mCurrentCameraFileModel, which already points at the
                        // new file.
                        mAdapter.notifyItemChanged(mSelectIndex);
                        mAdapter.notifyItemChanged(center);
                        mSelectIndex = center;
                        setTitle(mCurrentCameraFileModel.getFileName());
                        // Keeps the thumbnail strip scrolled to the image now shown in the pager.
                        mBinding.recyclerView.scrollToPosition(mSelectIndex);
                    }
                }
            }
        });
    }
    
    /**
     * 初始化监听
     */
    @Override
    protected void initListener() {
        mBinding.surfaceView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
                Log.d(TAG, "SurfaceTexture available");
                if (playerManager != null && mCurrentCameraFileModel != null) {
                    // A file that is already downloaded plays from its local copy instead of the
                    // camera URL. The same choice is made in switchPlay and in the onError retry.
                    String url = mCurrentCameraFileModel.isDownloaded() ? mCurrentCameraFileModel.getLocalSaveFilePath() : mPlayBackUrl;
                    playerManager.play(url, surface);
                }
            }
            
            @Override
            public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
                if (playerManager != null) {
                    // Passes the new texture size to the player whenever the view is resized, for
                    // example after the orientation change in onConfigurationChanged.
                    playerManager.setWindowSize(width, height);
                }
            }
            
            @Override
            public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
                if (playerManager != null) {
                    // Returning true tells TextureView the texture may be released now. The player
                    // is released first so it stops drawing to it.
                    playerManager.release();
                }
                return true;
            }
            
            @Override
            public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping the item that is already selected does nothing, so the video is not
            // restarted.
            if (mSelectIndex == position) {
                return;
            }
            mPlayBackUrl = CameraManager.getFilePath(mData.get(position).name);
            mCurrentCameraFileModel = mData.get(position);
            mAdapter.notifyItemChanged(mSelectIndex);
            mAdapter.notifyItemChanged(position);
            mSelectIndex = position;
            setTitle(mCurrentCameraFileModel.getFileName());
            // Video mode switches the stream. Image mode only scrolls the pager, and the pager's
            // scroll listener then repeats the selection update for that position.
            if (mIsVideo) {
                switchPlay(mPlayBackUrl);
            }
            else {
                if (mImagePreviewAdapter != null && mSelectIndex >= 0 && mSelectIndex < mData.size()) {
                    mBinding.rcyImagePager.scrollToPosition(mSelectIndex);
                }
            }
        });
        
        // Only the requested orientation changes here. The surface is resized in
        // onConfigurationChanged.
        mBinding.ivSwitchFull.setOnClickListener(v -> toggleFullscreen(!isFullscreen));
        mBinding.flVideo.setOnClickListener(v -> {
            if (mIsVideo) {
                togglePlayControlsVisibility();
            }
        });

        mBinding.ivPlayStatus.setOnClickListener(v -> {
            if (mIsVideo && playerManager != null) {
                // The icon reflects the action a tap will take next: play_play while paused,
                // play_pause while playing.
                if (playerManager.isPlaying()) {
                    playerManager.pause();
                    mBinding.ivPlayStatus.setImageResource(R.mipmap.play_play);
                }
                else {
                    playerManager.resume();
                    mBinding.ivPlayStatus.setImageResource(R.mipmap.play_pause);
                }
            }
        });

        mBinding.ivPlayNext.setOnClickListener(v -> {
            // The button is disabled for 1500 ms. Each call ends in switchPlay, which releases the
            // player and schedules a play 150 ms later, so rapid taps would otherwise stack these
            // restarts.
            v.setEnabled(false);
            postDelayed(() -> v.setEnabled(true), 1500);
            playNext();
        });

        mBinding.ivPlayPre.setOnClickListener(v -> {
            v.setEnabled(false);
            postDelayed(() -> v.setEnabled(true), 1500);
            playPrevious();
        });
        
        mBinding.llDelete.setOnClickListener(v -> {});
        
        mBinding.llDownload.setOnClickListener(v -> {
            // The download starts only from inside the storage-permission callback. A file marked
            // as downloaded just shows a toast.
            AppPermissionManager.requestStorage(this, (per, flag) -> {
                if (mCurrentCameraFileModel != null && mCurrentCameraFileModel.isDownloaded()) {
                    toast(R.string.fileplay_downok);
                    return;
                }
                if (mIsVideo) {
                    if (playerManager != null) {
                        // Pauses the video and sets the play icon before startDownloadWorker,
                        // which in video mode opens the download screen and finishes this
                        // activity.
                        playerManager.pause();
                        mBinding.ivPlayStatus.setImageResource(R.mipmap.play_play);
                    }
                }
                startDownloadWorker(mPlayBackUrl);
            });
        });
    }
    
    private void togglePlayControlsVisibility() {
        // The new state is taken from ivPlayStatus alone, and all three buttons are set to it, so
        // they always show and hide together.
        final int visibility = mBinding.ivPlayStatus.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        // 切换控制按钮的可见性
        mBinding.ivPlayStatus.setVisibility(visibility);
        mBinding.ivPlayPre.setVisibility(visibility);
        mBinding.ivPlayNext.setVisibility(visibility);
    }

    private void playNext() {
        if (!mIsVideo) {
            return;
        }
        if (mData == null || mData.isEmpty()) {
            return;
        }
        
        // Stops at the last file with a toast. Example: with 3 files and mSelectIndex 2, 2 + 1 ==
        // 3, so nothing changes.
        if (mSelectIndex + 1 == mData.size()) {
            toast(R.string.already_the_last_video);
            return;
        }
        
        // Pauses first so the icon shows play until firstFrame sets it back to pause for the new
        // file.
        if (playerManager != null && playerManager.isPlaying()) {
            playerManager.pause();
            mBinding.ivPlayStatus.setImageResource(R.mipmap.play_play);
        }
        
        if (mSelectIndex + 1 < mData.size()) {
            mSelectIndex++;
        }
        
        final String videoName = mData.get(mSelectIndex).name;
        mCurrentCameraFileModel = mData.get(mSelectIndex);
        mPlayBackUrl = CameraManager.getFilePath(videoName);
        // Both the new item and the one before it are rebound. Example: 3 files and mSelectIndex 0
        // becomes 1, so items 1 and 0 redraw their borders.
        mAdapter.notifyItemChanged(mSelectIndex);
        mAdapter.notifyItemChanged(mSelectIndex - 1);
        setTitle(mCurrentCameraFileModel.getFileName());
        
        switchPlay(mPlayBackUrl);
    }
    
    private void playPrevious() {
        if (!mIsVideo) {
            return;
        }
        if (mData == null || mData.isEmpty()) {
            return;
        }
        
        // mSelectIndex 0 stops here, and so does -1, which means no selection.
        if (mSelectIndex <= 0) {
            toast(R.string.already_the_first_video);
            return;
        }
        
        if (playerManager != null && playerManager.isPlaying()) {
            playerManager.pause();
            mBinding.ivPlayStatus.setImageResource(R.mipmap.play_play);
        }
        
        if (mSelectIndex - 1 >= 0) {
            mSelectIndex--;
        }
        
        final String videoName = mData.get(mSelectIndex).name;
        mCurrentCameraFileModel = mData.get(mSelectIndex);
        mPlayBackUrl = CameraManager.getFilePath(videoName);
        mAdapter.notifyItemChanged(mSelectIndex);
        mAdapter.notifyItemChanged(mSelectIndex + 1);
        setTitle(mCurrentCameraFileModel.getFileName());
        
        switchPlay(mPlayBackUrl);
    }
    
    /**
     * 初始化播放器
     */
    void initPlayer() {
        if (playerManager == null) {
            return;
        }
        
        // The listener is attached once here. Later release/init cycles in switchPlay and onError
        // reuse the same PlayerManager, and the listener is not attached again.
        playerManager.init(false);
        playerManager.setListener(new PlayerManager.CameraEvent() {
            @Override
            public void firstFrame() {
                // Each callback moves its work onto the main thread with runOnUiThread before
                // touching views.
                runOnUiThread(() -> {
                    Log.d(TAG, "First frame rendered");
                    hideDialog();
                    mBinding.ivPlayStatus.setImageResource(R.mipmap.play_pause);
                    // The duration is read only after the first frame, and the periodic time
                    // update starts at the same point.
                    mDuration = playerManager.getDuration();
                    mBinding.tvTime.setText("0s / " + mDuration + "s");
                    post(mUpdateTimeTask);
                });
            }
            
            @Override
            public void completion() {
                runOnUiThread(() -> {
                    // On completion the label is pinned to full duration, since mUpdateTimeTask
                    // only writes while the player reports playing.
                    mBinding.tvTime.setText(mDuration + "s / " + mDuration + "s");
                    mBinding.ivPlayStatus.setImageResource(R.mipmap.play_play);
                });
            }
            
            @Override
            public void onStopped() {
            }
            
            @Override
            public void onError(int what) {
                runOnUiThread(() -> {
                    Log.e(TAG, "Playback error: " + what);
                    // Retries wait 1000 ms each, then rebuild the player on the current texture.
                    // Example: starting from 5, five failures are retried and the sixth shows the
                    // error dialog.
                    if (retry > 0) {
                        Log.d(TAG, "Retrying playback, attempts left: " + retry);
                        postDelayed(() -> {
                            if (playerManager != null) {
                                playerManager.release();
                                playerManager.init(false);
                                SurfaceTexture surfaceTexture = mBinding.surfaceView.getSurfaceTexture();
                                // If the texture is gone, for instance after
                                // onSurfaceTextureDestroyed, the retry skips playback but still
                                // uses up one attempt.
                                if (surfaceTexture != null && !surfaceTexture.isReleased()) {
                                    String url = mCurrentCameraFileModel.isDownloaded() ? mCurrentCameraFileModel.getLocalSaveFilePath() : mPlayBackUrl;
                                    playerManager.play(url, surfaceTexture);
                                }
                            }
                            retry--;
                        }, 1000);
                    }
                    else {
                        // The loading dialog is closed before the error dialog appears. Both
                        // dialog buttons only dismiss it.
                        hideDialog();
                        RemindDialogUtil.showRemindDialog(AllwinnerPlaybackActivity.this,
                                getString(R.string.act_main_recorder_open_stream_error_titile),
                                getString(R.string.act_playback_play_error_remind_content),
                                getString(R.string.OK),
                                "",
                                new RemindDialogUtil.ClickCallback() {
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
     * Landscape stands for fullscreen and portrait for the normal view. No window flags change
     * here.
     */
    private void toggleFullscreen(boolean fullscreen) {
        isFullscreen = fullscreen;
        if (fullscreen) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
    
    private void switchPlay(String url) {
        if (!mIsVideo) {
            return;
        }
        // Does nothing until a file is selected. The loading dialog stays up until firstFrame or
        // onError closes it.
        if (playerManager != null && mCurrentCameraFileModel != null) {
            showDialog();
            playerManager.release();
            playerManager.init(false);
            // Playback is delayed 150 ms after release and init. The texture is fetched again
            // inside the delay, so a texture destroyed in the meantime is caught.
            postDelayed(() -> {
                SurfaceTexture surfaceTexture = mBinding.surfaceView.getSurfaceTexture();
                if (playerManager != null && surfaceTexture != null && !surfaceTexture.isReleased()) {
                    // The downloaded check is made when the delayed task runs, so the local copy
                    // is preferred even for the url passed in.
                    String realUrl = mCurrentCameraFileModel.isDownloaded() ? mCurrentCameraFileModel.getLocalSaveFilePath() : url;
                    playerManager.play(realUrl, surfaceTexture);
                }
                else {
                    Log.w(TAG, "SurfaceTexture is invalid during switch");
                    hideDialog();
                }
            }, 150);
        }
    }
    
    /**
     * Reposts itself every 1000 ms for as long as it stays scheduled. It writes the label only
     * while the player is playing, and onDestroy removes it.
     */
    private final Runnable mUpdateTimeTask = new Runnable() {
        @SuppressLint("SetTextI18n")
        @Override
        public void run() {
            if (playerManager != null && playerManager.isPlaying()) {
                long currentPosition = playerManager.getCurrentPosition();
                mBinding.tvTime.setText(currentPosition + "s / " + mDuration + "s");
            }
            postDelayed(this, 1000);
        }
    };
    
    /**
     * The thumbnail strip adapter binds over mData itself. Its highlight depends on
     * mCurrentCameraFileModel, which is why selection changes notify both the old and the new
     * item.
     */
    private BaseQuickAdapter<CameraFileModel, BaseViewHolder> initAdapter() {
        return new BaseQuickAdapter<CameraFileModel, BaseViewHolder>(R.layout.item_flie_video, mData) {
            @Override
            protected void convert(@NotNull BaseViewHolder holder, CameraFileModel item) {
                holder.setText(R.id.tv_size, StringUtils.getMemorySize(item.size));
                holder.setText(R.id.tv_time, StringUtils.getDate(item.createtimestr));
                holder.setVisible(R.id.tvDownloadStatus, item.isDownloaded());
                // The current file is matched by name, ignoring case, rather than by position. The
                // highlighted border therefore follows the file, not the slot.
                holder.setBackgroundResource(R.id.iv_video, mCurrentCameraFileModel != null &&
                        mCurrentCameraFileModel.name.equalsIgnoreCase(item.name) ? R.drawable.rectangle_border : R.drawable.rectangle_border_white);
                // Downloaded files show their local copy as the thumbnail, while others load the
                // camera's thumbnail path. Both paths fall back to the default picture.
                Glide.with(getContext())
                        .load(item.isDownloaded() ? item.getLocalSaveFilePath() : CameraManager.getThumbnailPath(item.name))
                        .placeholder(R.drawable.ic_pic_defult).error(R.drawable.ic_pic_defult).into(((ImageView) holder.getView(R.id.iv_video)));
            }
        };
    }
    
    private void startDownloadWorker(String mRootUrl) {
        // Videos are not downloaded here: the single current file is placed in
        // AllwinnerRecordFileActivity's shared selection list, the download screen opens, and this
        // activity finishes.
        if (mIsVideo) {
            AllwinnerRecordFileActivity.sCurrentSelectedRecordList.clear();
            AllwinnerRecordFileActivity.sCurrentSelectedRecordList.add(mCurrentCameraFileModel);
            startActivity(AllwinnerDownloadActivity.class);
            finish();
        }
        else {
            // The saved file is named after the last path segment of the URL. Example: a URL
            // ending in /IMG1.JPG gives IMG1.JPG.
            String fileName = mRootUrl.substring(mRootUrl.lastIndexOf("/") + 1);
            showDialog();
            // Data is written to the temporary directory and ends up under the device save path
            // with the same name.
            SerialDownloadManager.getInstance().enqueueDownload(mRootUrl,
                    new File(CamWrapper.downloadTempPath + File.separator + fileName),
                    new File(CamWrapper.saveFileToDevicePath + File.separator + fileName),
                    new SerialDownloadManager.DownloadCallback() {
                        @Override
                        public void onProgress(String url, long downloaded, long total) {
                            // Integer percentage using long arithmetic. Example: 512 of 2048 bytes
                            // gives 100 * 512 / 2048 = 25.
                            Log.d(TAG, "Download progress: " + (int) (100 * downloaded / total) + "%");
                        }
                        
                        @Override
                        public void onSuccess(String url, File savedFile) {
                            Log.d(TAG, "Download success: " + savedFile.getAbsolutePath());
                            runOnUiThread(() -> {
                                hideDialog();
                                ToastUtils.showShort(R.string.success);
                                // Rebinds the current item in both the strip and the pager so they
                                // pick up the downloaded state and the local file path.
                                mAdapter.notifyItemChanged(mSelectIndex);
                                if (mImagePreviewAdapter != null && mSelectIndex >= 0 && mSelectIndex < mData.size()) {
                                    mImagePreviewAdapter.notifyItemChanged(mSelectIndex);
                                }
                            });
                        }
                        
                        @Override
                        public void onFailure(String url, Exception e) {
                            Log.e(TAG, "Download failed: " + e.getMessage());
                            runOnUiThread(() -> {
                                // Success, failure and cancel callbacks all close the loading
                                // dialog that was opened before enqueueing.
                                hideDialog();
                                ToastUtils.showShort(R.string.fail);
                            });
                        }
                        
                        @Override
                        public void onCancelled(String url) {
                            Log.d(TAG, "Download cancelled");
                            runOnUiThread(() -> hideDialog());
                        }
                        
                        @Override
                        public void onTranscodingProgress(String jobId, int percentage, long statusCode) {
                        
                        }
                        
                        @Override
                        public void onTranscodingError(String errorMessage) {
                        
                        }
                        
                        @Override
                        public void onTranscodingCancel() {
                        
                        }
                        
                        @Override
                        public void onTranscodingSuccess(String jobId) {
                        
                        }
                    });
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        
        // 检测横竖屏切换
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // 竖屏模式
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // 设置固定高度（例如屏幕宽度的 9:16）
            int width = getResources().getDisplayMetrics().widthPixels;
            // Example: a screen 1080 px wide gives 1080 * 0.5625 = 607.5, which is truncated to a
            // 607 px tall surface.
            int height = (int) (width * 0.5625f);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height);
            params.gravity = Gravity.CENTER;
            mBinding.surfaceView.setLayoutParams(params);
        }
        else {
            // 横屏模式
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            // 设置为全屏
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            // In landscape the surface fills the parent and is anchored to the top centre.
            params.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            mBinding.surfaceView.setLayoutParams(params);
        }
    }
    
    @Override
    public void onBackPressed() {
        // The first back press only leaves fullscreen. A later press releases the player and
        // closes the screen.
        if (isFullscreen) {
            toggleFullscreen(false);
            return;
        }
        
        if (playerManager != null) {
            playerManager.release();
            // Nulling the player makes the surface callbacks and onDestroy skip it afterwards.
            playerManager = null;
        }
        
        super.onBackPressed();
    }
    
    @Override
    protected void onStop() {
        super.onStop();
        if (playerManager != null) {
            // Only released, not nulled, so the instance is reused; onRestart restarts playback
            // on the existing texture.
            playerManager.release();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Restarts the current file from the beginning through the usual release/init path. In
        // image mode switchPlay returns at once.
        switchPlay(mPlayBackUrl);
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Stops the repeating time update so it no longer runs after the activity is destroyed.
        removeCallbacks(mUpdateTimeTask);
        if (playerManager != null) {
            playerManager.release();
            playerManager = null;
        }
    }
}
