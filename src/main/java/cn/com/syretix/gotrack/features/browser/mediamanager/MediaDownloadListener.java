/*
 * Callback contract for one download batch started through MediaManager: per file started,
 * transferred as bytes arrive, then singleCompleted, with the transcode callbacks between them for
 * videos. The batch ends with exactly one of completed, aborted or failed.
 */
package cn.com.syretix.gotrack.features.browser.mediamanager;

import java.io.File;

/** Progress of a download from the camera; called off the UI thread. */
public interface MediaDownloadListener {
    /** A file starts; totalByte is its size on the camera. */
    void started(String name, long totalByte);

    /**
     * byteTransferred counts from the file's start, so a resumed download begins at the size
     * already on disk.
     */
    void transferred(long byteTransferred, long totalByte);

    /** A file is saved (for videos after the transcode to .mp4). */
    void singleCompleted(File file);

    void completed();

    /** Cancelled through MediaManager.cancelDownload. */
    void aborted();

    void failed();

    /** Transcode progress in percent, and the position reached in the video. */
    void transVideoProgress(int progress, long position);

    void onTransVideoStart();
}
