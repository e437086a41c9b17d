/*
 * Shows locally stored photos and videos as two buttons, each with a count label and a thumbnail.
 * Every BrowserSelectedEvent on the Otto bus resets both to placeholders and queries MediaManager
 * asynchronously. Results are posted to the main thread and dropped if the view is gone; otherwise
 * they set the count and load the first file into the button through Glide. Tapping a button opens
 * the matching local grid activity. The fragment listens on the bus only while its view exists.
 */
package cn.com.syretix.gotrack.features.browser;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.syretix.gotrack.R;
import cn.com.syretix.gotrack.eventbus.BusProvider;
import cn.com.syretix.gotrack.eventbus.events.BrowserSelectedEvent;
import cn.com.syretix.gotrack.features.browser.localgridview.LocalPhotoGridActivity;
import cn.com.syretix.gotrack.features.browser.localgridview.LocalVideoGridActivity;
import cn.com.syretix.gotrack.features.browser.mediamanager.LocalFile;
import cn.com.syretix.gotrack.features.browser.mediamanager.MediaManager;
import cn.com.syretix.gotrack.features.common.BWCommonCallbacks;
import cn.com.syretix.gotrack.features.common.BWError;
import cn.com.syretix.gotrack.features.common.MainThread;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.squareup.otto.Subscribe;

import java.util.List;

/**
 * 本地浏览
 */
public class LocalBrowserFragment extends Fragment {

    @BindView(R.id.browser_photo_button)
    ImageButton mPhotoButton;
    @BindView(R.id.browser_video_button)
    ImageButton mVideoButton;

    @BindView(R.id.browser_photo_number)
    TextView mPhotoNumberTextView;
    @BindView(R.id.browser_video_number)
    TextView mVideoNumberTextView;

    /**
     * Shown while a count is loading.
     */
    @BindString(R.string.media_browser_number_placeholder)
    String mNumberPlaceHolder;
    /**
     * Takes the file count as its one argument in String.format.
     */
    @BindString(R.string.media_browser_number_format)
    String mNumberFormat;

    /**
     * Loaded in onViewCreated. The placeholders are shown while loading and kept when a query
     * fails or finds no files.
     */
    Drawable mPhotoPlaceHolderDrawable;
    Drawable mVideoPlaceHolderDrawable;

    Unbinder mUnbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_browser_local, container, false);

        mUnbinder = ButterKnife.bind(this, view);
        // Registered along with the view, so events arrive only while the bound views exist;
        // paired with the unregister in onDestroyView.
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
        // Unregistered before unbinding, so no event handler runs against cleared views.
        BusProvider.getBus().unregister(this);
        super.onDestroyView();
        mUnbinder.unbind();
    }

    @OnClick(R.id.browser_photo_button)
    public void tapPhotoButton() {
        getActivity().startActivity(new Intent(getActivity(), LocalPhotoGridActivity.class));
    }

    @OnClick(R.id.browser_video_button)
    public void tapVideoButton() {
        getActivity().startActivity(new Intent(getActivity(), LocalVideoGridActivity.class));
    }

    /**
     * Called on each BrowserSelectedEvent. The photo and video queries run independently, so
     * either side may finish first.
     */
    public void updateMediaInfo() {
        updatePhotoInfo();
        updateVideoInfo();
    }

    private void updatePhotoInfo() {
        // Resets before the query, so a count or image from an earlier selection never stays on
        // screen while the new one loads.
        mPhotoNumberTextView.setText(mNumberPlaceHolder);
        mPhotoButton.setImageDrawable(mPhotoPlaceHolderDrawable);

        // 异步获取照片
        MediaManager.getInstance().getAllLocalImageFilesAsync(true, new BWCommonCallbacks.BWCompletionCallbackWith<List<LocalFile>>() {
            @Override
            public void onSuccess(List<LocalFile> localFileList) {
                MainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // The view may have gone while the query ran; the result is then dropped.
                        if (getView() == null) {
                            return;
                        }
                        if (localFileList != null) {
                            // For example, twelve files pass 12 to mNumberFormat. An empty list
                            // shows a count of zero while the placeholder image stays.
                            mPhotoNumberTextView.setText(String.format(mNumberFormat, localFileList.size()));
                        }
                        if (localFileList != null && localFileList.size() > 0) {
                            // Only the first file in the list becomes the thumbnail.
                            LocalFile file = localFileList.get(0);
                            RequestOptions options =
                                    new RequestOptions()
                                            .transforms(new CenterCrop(), new RoundedCorners(45));
                            // The request is tied to this fragment's lifecycle. A half-size
                            // thumbnail shows first, and the image is sized to the button's
                            // current pixel size.
                            Glide.with(LocalBrowserFragment.this)
                                    .load(file.getFullPath())
                                    .thumbnail(0.5f)
                                    .placeholder(mPhotoPlaceHolderDrawable)
                                    .apply(options)
                                    .override(mPhotoButton.getWidth(), mPhotoButton.getHeight())
                                    .into(mPhotoButton);
                        }
                    }
                });
            }

            @Override
            public void onFailure(BWError error) {
                return;
            }
        });
    }

    private void updateVideoInfo() {
        // Same flow as updatePhotoInfo, for videos, with their own label, button and placeholder.
        mVideoNumberTextView.setText(mNumberPlaceHolder);
        mVideoButton.setImageDrawable(mVideoPlaceHolderDrawable);

        // 异步获取视频
        MediaManager.getInstance().getAllLocalVideoFilesAsync(true, new BWCommonCallbacks.BWCompletionCallbackWith<List<LocalFile>>() {
            @Override
            public void onSuccess(List<LocalFile> localFileList) {
                MainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        // Drops a result that lands after the view was destroyed, as in the photo
                        // path.
                        if (getView() == null) {
                            return;
                        }
                        if (localFileList != null) {
                            mVideoNumberTextView.setText(String.format(mNumberFormat, localFileList.size()));
                        }
                        if (localFileList != null && localFileList.size() > 0) {
                            LocalFile file = localFileList.get(0);
                            RequestOptions options =
                                    new RequestOptions()
                                            .transforms(new CenterCrop(), new RoundedCorners(45));
                            Glide.with(LocalBrowserFragment.this)
                                    .load(file.getFullPath())
                                    .thumbnail(0.5f)
                                    .placeholder(mVideoPlaceHolderDrawable)
                                    .apply(options)
                                    .override(mVideoButton.getWidth(), mVideoButton.getHeight())
                                    .into(mVideoButton);
                        }
                    }
                });
            }

            @Override
            public void onFailure(BWError error) {
                return;
            }
        });
    }

    /**
     * Otto delivers the event to this registered fragment; each selection refreshes both counts
     * and thumbnails.
     */
    @Subscribe
    public void onBrowserSelected(BrowserSelectedEvent event) {
        updateMediaInfo();
    }

}
