/*
 * Holds static checks for the JianRong screens; the private constructor prevents instances.
 */
package tortenia.com.gotrack;

import java.io.File;

import cn.com.syretix.gotrack.features.browser.mediamanager.RemoteFile;

/** Helpers of the JianRong screens. */
public final class JianrongHelper {

    private JianrongHelper() {
    }

    /** Whether the camera file has been downloaded: its saved copy exists. */
    public static boolean isDownload(RemoteFile file) {
        // A null file counts as not downloaded. So does a directory at the store path, because
        // isFile is required.
        return file != null && new File(file.getStorePath()).isFile();
    }
}
