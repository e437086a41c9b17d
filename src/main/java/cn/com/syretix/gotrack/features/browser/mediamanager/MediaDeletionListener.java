/*
 * Callbacks for a delete on the camera: the start, a success or failure for each file, and the
 * outcomes for the whole run.
 */
package cn.com.syretix.gotrack.features.browser.mediamanager;

/** Progress of a delete on the camera; called off the UI thread. */
public interface MediaDeletionListener {
    void started();

    void singleCompleted(RemoteFile remoteFile);

    void singleFailed(RemoteFile remoteFile);

    /** All files were tried. */
    void completed();

    /** Cancelled through MediaManager.cancelAllTasks. */
    void aborted();

    /** The camera could not be reached. */
    void failed();
}
