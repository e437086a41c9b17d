/*
 * Prepares a remote file list before a download by deciding, per file, whether downloadFile should
 * continue an earlier partial temp file.
 */
package cn.com.syretix.gotrack.features.browser.mediamanager;

import cn.com.syretix.gotrack.features.common.BWCommonCallbacks;
import cn.com.syretix.gotrack.features.common.BackgroundThread;

import java.io.File;
import java.util.List;

public class MediaManagerHelper {

    /**
     * Looks at the phone's copies, on a worker thread: a file with a partial temp download and no
     * saved copy is marked to resume. The callback then runs on that thread with a null error.
     */
    public static void checkRemoteFiles(final List<RemoteFile> remoteFiles, final BWCommonCallbacks.BWCompletionCallback callback) {
        BackgroundThread.post(() -> {
            for (RemoteFile file : remoteFiles) {
                File temp = new File(file.getTempPath());
                // With size 1000, a 400-byte temp file and no saved copy set the flag; a 1000-byte
                // temp file, or an existing saved copy, clears it.
                boolean partial = temp.isFile() && temp.length() < file.getSize();
                file.setResumeDownload(partial && !new File(file.getStorePath()).exists());
            }
            callback.onResult(null);
        });
    }
}
