/*
 * Starts the control channel and a PlayerManager in initView, then begins playback once the
 * TextureView's surface exists. A player error rebuilds the player on the same surface and plays
 * again, 1.5 s later, up to five times. The first frame hides the wait dialog, and running out of
 * retries shows an error dialog whose button leaves the screen. The player is released on every
 * onStop and rebuilt on the next onStart.
 */
package tortenia.com.gotrack;

import android.graphics.SurfaceTexture;
import android.text.TextUtils;
import android.util.Log;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import cn.com.syretix.gotrack.config.Config;
import cn.com.syretix.gotrack.features.comm.MessageCenter;

import com.aneka.gopluscampro.R;

import tortenia.com.GPCamDemo.databinding.JianRongStreamPlayActivityBinding;
import tortenia.com.GPCamLib.CamWrapper;
import tortenia.com.geek.app.AppActivity;
import tortenia.com.geek.ui.dialog.MessageDialog;
import tortenia.com.viidure.player.PlayerManager;

/**
 * JianRong (old protocol) live view: plays the camera's RTSP stream and leads on to the camera
 * files and the camera settings. The control channel (MessageCenter) runs while this screen
 * exists, as detection stopped its own session.
 */
public class JianrongStreamPlayActivity extends AppActivity {

    private JianRongStreamPlayActivityBinding mBinding;
    private PlayerManager mPlayerManager;
    private TextureView mTextureView;
    /**
     * Shared by all errors until onStart resets it; a successful first frame does not restore it.
     */
    private int mRetry = 5;
    /**
     * Set by onStop so the next onStart restarts the stream. It is false on the first start, when
     * the surface listener begins playback instead.
     */
    private boolean isRunOnStop = false;

    /** The camera's live stream; the path is not known from the tree, "/live" is assumed. */
    private static String getStreamUrl() {
        return "rtsp://" + Config.SERVER_IP + "/live";
    }

    @Override
    public Object setLayout() {
        mBinding = JianRongStreamPlayActivityBinding.inflate(getLayoutInflater());
        return mBinding.getRoot();
    }

    @Override
    public void initView() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        MessageCenter.getInstance().start();
        if (!TextUtils.isEmpty(CamWrapper.DEVICE_NAME)) {
            setTitle(CamWrapper.DEVICE_NAME);
        }
        // No photo/record command of the camera is known, so those controls stay hidden.
        mBinding.previewActionView.setVisibility(View.GONE);
        mBinding.previewActionPhoto.setVisibility(View.GONE);
        mBinding.previewActionVideo.setVisibility(View.GONE);
        mBinding.previewSelectPhoto.setVisibility(View.GONE);
        mBinding.previewSelectVideo.setVisibility(View.GONE);

        // Created in code and sized to fill the preview container. Playback waits for its surface
        // through the listener set in initListener.
        mTextureView = new TextureView(this);
        mBinding.previewPreviewerContainer.addView(mTextureView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // This wait dialog stays until firstFrame, or until the retries run out and the error
        // dialog replaces it.
        showDialog();
        mPlayerManager = new PlayerManager(this);
        mPlayerManager.init(true);
        mPlayerManager.setListener(new PlayerManager.CameraEvent() {
            @Override
            public void onStopped() {
            }

            @Override
            public void onError(int errorCode) {
                // Errors may arrive off the main thread, so the retry count is kept on it. With
                // mRetry at 5, six errors in a row give five reloads 1.5 s apart and then the
                // dialog.
                runOnUiThread(() -> {
                    Log.e(TAG, "onError: " + errorCode + " --> retry: " + mRetry);
                    if (mRetry > 0) {
                        mRetry--;
                        postDelayed(() -> reloadStreamPlay(), 1500);
                    } else {
                        hideDialog();
                        showStreamPlayDialog();
                    }
                });
            }

            @Override
            public void completion() {
            }

            @Override
            public void firstFrame() {
                runOnUiThread(() -> hideDialog());
            }
        });
    }

    @Override
    protected void initListener() {
        mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
                // The first start plays here; later starts go through reloadStreamPlay.
                mPlayerManager.play(getStreamUrl(), surface);
            }

            @Override
            public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
                mPlayerManager.setWindowSize(width, height);
            }

            @Override
            public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
                // Returning true lets the TextureView release the SurfaceTexture itself once the
                // player has let go of it.
                mPlayerManager.release();
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
            }
        });
        mBinding.llDevFile.setOnClickListener(v -> startActivity(JianrongRecordFileActivity.class));
        mBinding.llDevSetting.setOnClickListener(v -> startActivity(JianrongSettingActivity.class));
    }

    private void showStreamPlayDialog() {
        new MessageDialog.Builder(this)
                .setMessage(getString(R.string.act_main_recorder_open_stream_error_content))
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setListener(dialog -> onBackPressed()).show();
    }

    /** Rebuilds the player and plays into the existing surface, if it is still alive. */
    private void reloadStreamPlay() {
        // A delayed retry can fire after the screen has begun to close, and it stops here once
        // isDestroying reports that.
        if (isDestroying()) {
            return;
        }
        // The old player is released before init so two players never run at once.
        mPlayerManager.release();
        mPlayerManager.init(true);
        SurfaceTexture surface = mTextureView.getSurfaceTexture();
        // With no live surface nothing plays here; onSurfaceTextureAvailable starts playback when
        // a new surface arrives.
        if (mTextureView.isAvailable() && surface != null && !surface.isReleased()) {
            mPlayerManager.play(getStreamUrl(), surface);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Back from the files or settings: the stream is started again.
        if (isRunOnStop) {
            // The restarted stream gets a fresh retry budget and its own wait dialog.
            isRunOnStop = false;
            mRetry = 5;
            showDialog();
            reloadStreamPlay();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the stream whenever the screen is hidden, for example under the files or settings
        // screens.
        isRunOnStop = true;
        mPlayerManager.release();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mPlayerManager.release();
        // The control channel ends together with the screen.
        MessageCenter.getInstance().stop();
    }
}
