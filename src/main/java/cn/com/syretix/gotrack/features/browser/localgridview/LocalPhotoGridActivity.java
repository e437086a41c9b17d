/*
 * Photo version of the local media grid. It sets the photo title and loads all local image files
 * through MediaManager, then hands the result to the grid.
 */
package cn.com.syretix.gotrack.features.browser.localgridview;

import android.os.Bundle;

import cn.com.syretix.gotrack.R;
import cn.com.syretix.gotrack.features.browser.mediamanager.LocalFile;
import cn.com.syretix.gotrack.features.browser.mediamanager.MediaManager;
import cn.com.syretix.gotrack.features.common.BWCommonCallbacks;
import cn.com.syretix.gotrack.features.common.BWError;

import java.util.List;

public class LocalPhotoGridActivity extends LocalMediaGridActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs after the base onCreate has already started reloadMediaList.
        mNavigationTitle.setText(R.string.navigation_title_browser_local_photo);
    }


    /* ---------------------------- API Call ---------------------------- */

    @Override
    public void reloadMediaList() {
        MediaManager.getInstance().getAllLocalImageFilesAsync(true, new BWCommonCallbacks.BWCompletionCallbackWith<List<LocalFile>>() {
            @Override
            public void onSuccess(List<LocalFile> data) {
                // The same list becomes both mLocalFileList and the adapter's data, so the delete
                // flow can change both at once. A failure leaves the grid as it was.
                mLocalFileList = data;
                reloadGridView(mLocalFileList);
            }

            @Override
            public void onFailure(BWError error) {
            }
        });
    }
}
