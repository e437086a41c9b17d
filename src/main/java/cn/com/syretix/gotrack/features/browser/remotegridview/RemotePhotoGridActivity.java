/*
 * Photo variant of the remote media grid. It sets the photo title and clears Fresco's caches on
 * creation. reloadMediaList keeps the screen on, shows a progress HUD and requests the remote
 * image list from MediaManager. On success it stores the list, redraws the grid, then redraws
 * again once MediaManagerHelper.checkRemoteFiles reports back. On failure it logs the error and
 * shows a connection alert; both paths release the screen and stop the refresh spinner.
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

public class RemotePhotoGridActivity extends RemoteMediaGridActivity {
	private final static String TAG = RemotePhotoGridActivity.class.getSimpleName();

	@BindString(R.string.media_list_connection_failed_title)
	String titleConnectionFailed;
	@BindString(R.string.media_list_connection_failed_detail)
	String detailConnectionFailed;
	/**
	 * Holds the photo-list fetching text, shown as the progress HUD title during reloadMediaList.
	 */
	@BindString(R.string.media_list_fetching_photo_list)
	String titleFetchVideoList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mNavigationTitle.setText(R.string.navigation_title_browser_remote_photo);

		// Empties Fresco's image pipeline caches, so thumbnails for this screen are loaded again
		// instead of coming from earlier cached images.
		Fresco.getImagePipeline().clearCaches();
	}

	@Override
	public void reloadMediaList() {

		// The screen stays on only while the list request is pending; both callbacks turn it back
		// off.
		Utilities.keepScreenOn(this, true);
		Fresco.getImagePipeline().clearCaches();

		// mHud is assigned before the request starts, because both callbacks dismiss it.
		mHud = ProgressHUDHelper.createIndeterminateProgressHUD(RemotePhotoGridActivity.this, titleFetchVideoList, null).show();
		MediaManager.getInstance().getRemoteImageFileList(true, new BWCommonCallbacks.BWCompletionCallbackWith<List<RemoteFile>>() {
			@Override
			public void onSuccess(List<RemoteFile> remoteFiles) {

				Utilities.keepScreenOn(RemotePhotoGridActivity.this, false);
				// The HUD and refresh spinner are changed through MainThread.post, since the
				// callback is not shown to run on the UI thread.
				MainThread.post(new Runnable() {
					@Override
					public void run() {
						ProgressHUDHelper.dismissProgressHUD(mHud);
						mSwipeRefreshLayout.setRefreshing(false);
					}
				});

				// The list is stored before the check starts; the check's callback redraws from
				// this field, so it draws whatever list the field holds at that moment.
				mRemoteMediaList = remoteFiles;
				reloadGridView(mRemoteMediaList);

				MediaManagerHelper.checkRemoteFiles(mRemoteMediaList, new BWCommonCallbacks.BWCompletionCallback() {
					@Override
					public void onResult(BWError error) {
						// The error is ignored, and the grid is redrawn whether or not the check
						// succeeded.
						reloadGridView(mRemoteMediaList);
					}
				});

			}

			@Override
			public void onFailure(BWError error) {
				// On failure mRemoteMediaList keeps its previous contents, so the grid still shows
				// the last loaded list.
				Log.e(TAG, "getRemoteImageFileList error: " + error.getDescription());

				Utilities.keepScreenOn(RemotePhotoGridActivity.this, false);
				MainThread.post(new Runnable() {
					@Override
					public void run() {
						ProgressHUDHelper.dismissProgressHUD(mHud);
						mSwipeRefreshLayout.setRefreshing(false);
						showAlertDialog(RemotePhotoGridActivity.this, titleConnectionFailed, detailConnectionFailed);
					}
				});
			}
		});
	}

}
