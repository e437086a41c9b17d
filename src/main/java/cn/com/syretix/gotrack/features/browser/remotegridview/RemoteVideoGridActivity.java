/*
 * Video variant of the remote media grid. It sets the video title and clears Fresco's caches on
 * creation. reloadMediaList keeps the screen on, shows a progress HUD and requests the remote
 * video list from MediaManager. On success it stores the list, redraws the grid, then redraws
 * again once MediaManagerHelper.checkRemoteFiles completes. On failure it logs the error and shows
 * a connection alert; both paths release the screen and stop the refresh spinner.
 */
package cn.com.syretix.gotrack.features.browser.remotegridview;

import android.os.Bundle;
import android.util.Log;

import butterknife.BindString;

import cn.com.syretix.gotrack.R;
import cn.com.syretix.gotrack.features.browser.mediamanager.MediaManager;
import cn.com.syretix.gotrack.features.browser.mediamanager.MediaManagerHelper;
import cn.com.syretix.gotrack.features.browser.mediamanager.RemoteFile;
import cn.com.syretix.gotrack.features.common.BWCommonCallbacks;
import cn.com.syretix.gotrack.features.common.BWError;
import cn.com.syretix.gotrack.features.common.MainThread;
import cn.com.syretix.gotrack.features.utilities.Utilities;
import cn.com.syretix.gotrack.helper.ProgressHUDHelper;

import com.facebook.drawee.backends.pipeline.Fresco;

import java.util.List;

public class RemoteVideoGridActivity extends RemoteMediaGridActivity {
	private final static String TAG = RemoteVideoGridActivity.class.getSimpleName();

	@BindString(R.string.media_list_connection_failed_title)
	String titleConnectionFailed;
	@BindString(R.string.media_list_connection_failed_detail)
	String detailConnectionFailed;
	/**
	 * Holds the video-list fetching text, used as the progress HUD title.
	 */
	@BindString(R.string.media_list_fetching_video_list)
	String titleFetchVideoList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mNavigationTitle.setText(R.string.navigation_title_browser_remote_video);

		// Clears Fresco's image pipeline caches, so thumbnails are fetched again rather than
		// served from earlier cached images.
		Fresco.getImagePipeline().clearCaches();
	}

	@Override
	public void reloadMediaList() {
		// Screen wake is held only for the duration of the request; each callback releases it.
		Utilities.keepScreenOn(this, true);
		Fresco.getImagePipeline().clearCaches();

		// mHud is set before the request, because both callbacks dismiss it.
		mHud = ProgressHUDHelper.createIndeterminateProgressHUD(this, titleFetchVideoList, null).show();
		MediaManager.getInstance().getRemoteVideoFileList(true, new BWCommonCallbacks.BWCompletionCallbackWith<List<RemoteFile>>() {
			@Override
			public void onSuccess(List<RemoteFile> remoteFiles) {

				Utilities.keepScreenOn(RemoteVideoGridActivity.this, false);
				// Only the HUD and refresh spinner changes are posted to the main thread.
				MainThread.post(new Runnable() {
					@Override
					public void run() {
						ProgressHUDHelper.dismissProgressHUD(mHud);
						mSwipeRefreshLayout.setRefreshing(false);
					}
				});

				// The stored list is what the later check callback redraws, so a newer list
				// assigned meanwhile is the one drawn.
				mRemoteMediaList = remoteFiles;
				reloadGridView(mRemoteMediaList);

				MediaManagerHelper.checkRemoteFiles(mRemoteMediaList, new BWCommonCallbacks.BWCompletionCallback() {
					@Override
					public void onResult(BWError error) {
						// Runs regardless of the error, so the grid is redrawn after every check.
						reloadGridView(mRemoteMediaList);
					}
				});

			}

			@Override
			public void onFailure(BWError error) {

				// The failure path leaves mRemoteMediaList as it was before this reload.
				Log.e(TAG, "getRemoteVideoFileList error: " + error.getDescription());

				Utilities.keepScreenOn(RemoteVideoGridActivity.this, false);
				MainThread.post(new Runnable() {
					@Override
					public void run() {
						ProgressHUDHelper.dismissProgressHUD(mHud);
						mSwipeRefreshLayout.setRefreshing(false);
						showAlertDialog(RemoteVideoGridActivity.this, titleConnectionFailed, detailConnectionFailed);
					}
				});
			}
		});
	}

}
