/*
 * Shows how many photos and videos are on the remote device, with a rounded thumbnail of the first
 * file in each list, and opens the matching grid screen when a button is tapped. A
 * BrowserSelectedEvent on the shared bus triggers updateMediaInfo, which cancels pending
 * MediaManager tasks and requests both lists again. The list results come back in callbacks that
 * are posted through mHandle before they touch the views. A tap passes two checks in order,
 * connection and then card status; if either fails, a toast is shown and nothing opens. The bus
 * registration and the handler last from onCreateView to onDestroyView, where the handler is
 * nulled so that late callbacks are dropped.
 */
package cn.com.syretix.gotrack.features.browser;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.syretix.gotrack.R;
import cn.com.syretix.gotrack.eventbus.BusProvider;
import cn.com.syretix.gotrack.eventbus.events.BrowserSelectedEvent;
import cn.com.syretix.gotrack.features.browser.mediamanager.MediaManager;
import cn.com.syretix.gotrack.features.browser.mediamanager.RemoteFile;
import cn.com.syretix.gotrack.features.browser.remotegridview.RemotePhotoGridActivity;
import cn.com.syretix.gotrack.features.browser.remotegridview.RemoteVideoGridActivity;
import cn.com.syretix.gotrack.features.comm.MessageCenter;
import cn.com.syretix.gotrack.features.common.BWCommonCallbacks;
import cn.com.syretix.gotrack.features.common.BWError;
import cn.com.syretix.gotrack.features.utilities.GlideImageSizeSignature;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.squareup.otto.Subscribe;

import java.util.List;

public class RemoteBrowserFragment extends Fragment {
    @BindView(R.id.browser_photo_button)
    ImageButton mPhotoButton;
    @BindView(R.id.browser_video_button)
    ImageButton mVideoButton;
    @BindView(R.id.browser_photo_number)
    TextView mPhotoNumberTextView;
    @BindView(R.id.browser_video_number)
    TextView mVideoNumberTextView;

    @BindString(R.string.media_browser_number_placeholder) String mNumberPlaceHolder;
    @BindString(R.string.media_browser_number_format) String mNumberFormat;

    @BindString(R.string.device_disconnected) String strDeviceDisconnected;
    @BindString(R.string.device_is_busy) String strDeviceIsBusy;
    @BindString(R.string.no_card_inserted) String strNoCardInserted;
    @BindString(R.string.card_not_formatted) String strCardNotFormatted;

    Unbinder mUnbinder;

    /**
     * Posts list results onto the thread that constructed the fragment; it is nulled in
     * onDestroyView, so list callbacks that arrive after that skip posting.
     */
    private Handler mHandle = new Handler();

    /**
     * Placeholder icons shown while counts load and while Glide fetches a thumbnail; they are
     * assigned in onViewCreated, so they stay null until the view exists.
     */
    Drawable mPhotoPlaceHolderDrawable;
    Drawable mVideoPlaceHolderDrawable;

    public RemoteBrowserFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_browser_remote, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        // Recreates the handler after an earlier onDestroyView nulled it, because the same
        // fragment instance can build its view again.
        if (mHandle == null) {
            mHandle = new Handler();
        }

        // Pairs with the unregister in onDestroyView, so events arrive only while the bound views
        // exist for the update methods to use.
        BusProvider.getBus().register(this);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPhotoPlaceHolderDrawable = getResources().getDrawable(R.mipmap.playback_photo);
        mVideoPlaceHolderDrawable = getResources().getDrawable(R.mipmap.playback_video);
    }

    @Override
    public void onDestroyView() {
        // Drops queued result runnables before the views are unbound; nulling the field then makes
        // later list callbacks skip posting.
        mHandle.removeCallbacksAndMessages(null);
        mHandle = null;

        BusProvider.getBus().unregister(this);

        super.onDestroyView();
        mUnbinder.unbind();
    }

    /**
     * Opens the photo grid only when both checks pass; the error argument is ignored because each
     * check calls back only on success, with null.
     */
    @OnClick(R.id.browser_photo_button)
    public void tapPhotoButton() {
        checkIfDeviceConnected(new BWCommonCallbacks.BWCompletionCallback() {
            @Override
            public void onResult(BWError error) {
                checkCardStatus(new BWCommonCallbacks.BWCompletionCallback() {
                    @Override
                    public void onResult(BWError error) {
                        getActivity().startActivity(new Intent(RemoteBrowserFragment.this.getActivity(), RemotePhotoGridActivity.class));
                    }
                });
            }
        });
    }

    /**
     * Uses the same two-step check as tapPhotoButton, ending in the video grid activity.
     */
    @OnClick(R.id.browser_video_button)
    public void tapVideoButton() {
        checkIfDeviceConnected(new BWCommonCallbacks.BWCompletionCallback() {
            @Override
            public void onResult(BWError error) {
                checkCardStatus(new BWCommonCallbacks.BWCompletionCallback() {
                    @Override
                    public void onResult(BWError error) {
                        getActivity().startActivity(new Intent(RemoteBrowserFragment.this.getActivity(), RemoteVideoGridActivity.class));
                    }
                });
            }
        });
    }

    /**
     * Runs for each BrowserSelectedEvent; pending MediaManager work is cancelled before both lists
     * are requested again, and the photo and video requests complete independently of each other.
     */
    public void updateMediaInfo() {
        MediaManager.getInstance().cancelAllTasks();

        updatePhotoInfo();
        updateVideoInfo();
    }

    private void updatePhotoInfo() {
        // Resets the count and the button image to placeholders before the request, so earlier
        // values are not shown while it runs; after a failure they stay that way because onFailure
        // does nothing.
        String text = mNumberPlaceHolder;
        mPhotoNumberTextView.setText(text);
        mPhotoButton.setImageDrawable(mPhotoPlaceHolderDrawable);

        // The result is posted through mHandle rather than applied directly, so the view updates
        // run on the handler's thread whatever thread MediaManager calls back on.
        MediaManager.getInstance().getRemoteImageFileList(true, new BWCommonCallbacks.BWCompletionCallbackWith<List<RemoteFile>>() {
            @Override
            public void onSuccess(final List<RemoteFile> remoteFileList) {
                if (RemoteBrowserFragment.this.mHandle != null) {
                    RemoteBrowserFragment.this.mHandle.post(new Runnable() {
                        public void run() {
                            // A null list keeps the placeholder count, and an empty list shows
                            // zero but keeps the placeholder image; for a list of 12 files the
                            // format string receives 12.
                            if(remoteFileList != null) {
                            /* Update actual photo number */
                                String text = String.format(RemoteBrowserFragment.this.mNumberFormat, remoteFileList.size());
                                RemoteBrowserFragment.this.mPhotoNumberTextView.setText(text);
                            }

                            if (remoteFileList != null && remoteFileList.size() > 0) {
                            /* Update top photo thumbnail */
                                RemoteFile topFile = remoteFileList.get(0);

                                // Center-crops the thumbnail and rounds its corners with a
                                // 45-pixel radius.
                                RequestOptions fileOption = new RequestOptions()
                                        .transforms(new CenterCrop(), new RoundedCorners(45));
                                // The signature built from the file size makes Glide treat a
                                // changed size at the same thumb path as a new image instead of
                                // reusing its cache; override decodes to the button's current
                                // measured width and height.
                                Glide.with(RemoteBrowserFragment.this)
                                        .load(topFile.getThumbPath())
                                        .signature(new GlideImageSizeSignature(topFile.getSize()))
                                        .placeholder(mPhotoPlaceHolderDrawable)
                                        .apply(fileOption)
                                        .override(mPhotoButton.getWidth(), mPhotoButton.getHeight())
                                        .into(RemoteBrowserFragment.this.mPhotoButton);
                            }
                        }
                    });
                }
            }

            // On failure the placeholders set at the start stay in place.
            @Override
            public void onFailure(BWError error) {

            }
        });
    }

    /**
     * Mirrors updatePhotoInfo for videos, but the runnable also checks that the bound views are
     * non-null, since unbind in onDestroyView clears them.
     */
    private void updateVideoInfo() {
        String text = mNumberPlaceHolder;
        mVideoNumberTextView.setText(text);
        mVideoButton.setImageDrawable(mVideoPlaceHolderDrawable);

        MediaManager.getInstance().getRemoteVideoFileList(true, new BWCommonCallbacks.BWCompletionCallbackWith<List<RemoteFile>>() {
            @Override
            public void onSuccess(final List<RemoteFile> remoteFileList) {
                if (RemoteBrowserFragment.this.mHandle != null) {
                    RemoteBrowserFragment.this.mHandle.post(new Runnable() {
                        public void run() {
                            if(remoteFileList != null && RemoteBrowserFragment.this.mVideoNumberTextView != null) {
                            /* Update actual video number */
                                String text = String.format(RemoteBrowserFragment.this.mNumberFormat, remoteFileList.size());
                                RemoteBrowserFragment.this.mVideoNumberTextView.setText(text);
                            }

                            if (remoteFileList != null && !remoteFileList.isEmpty()) {
                                /* Update top video thumbnail */
                                RemoteFile topFile = remoteFileList.get(0);
                                RequestOptions fileOption = new RequestOptions()
                                        .transforms(new CenterCrop(), new RoundedCorners(45));
                                if(RemoteBrowserFragment.this.mVideoButton != null) {
                                    Glide.with(RemoteBrowserFragment.this)
                                            .load(topFile.getThumbPath())
                                            .signature(new GlideImageSizeSignature(topFile.getSize()))
                                            .placeholder(mVideoPlaceHolderDrawable)
                                            .apply(fileOption)
                                            .override(mVideoButton.getWidth(), mVideoButton.getHeight())
                                            .into(RemoteBrowserFragment.this.mVideoButton);
                                }
                            }
                        }
                    });
                }
            }

            @Override
            public void onFailure(BWError error) {

            }
        });
    }

    /**
     * Calls back synchronously with null only when MessageCenter reports a connection; otherwise
     * it shows a toast and the callback never runs.
     */
    private void checkIfDeviceConnected(BWCommonCallbacks.BWCompletionCallback callback) {
        if (!MessageCenter.getInstance().isDeviceConnected()) {
            Toast.makeText(getActivity(), strDeviceDisconnected, Toast.LENGTH_SHORT).show();
        } else {
            callback.onResult(null);
        }
    }

    /**
     * Any status other than 0 or 2 passes and calls back synchronously with null.
     */
    private void checkCardStatus(BWCommonCallbacks.BWCompletionCallback callback) {
        int status = MessageCenter.getInstance().getCardStatus();
        // 0: no card inserted, 2: card not formatted
        if (status == 0)
            Toast.makeText(getActivity(), strNoCardInserted, Toast.LENGTH_SHORT).show();
        else if (status == 2)
            Toast.makeText(getActivity(), strCardNotFormatted, Toast.LENGTH_SHORT).show();
        else
            callback.onResult(null);
    }

    /**
     * Otto calls this for each BrowserSelectedEvent posted while the fragment is registered,
     * refreshing both counts and thumbnails.
     */
    @Subscribe
    public void onBrowserSelected(BrowserSelectedEvent event) {
        updateMediaInfo();
    }
}
