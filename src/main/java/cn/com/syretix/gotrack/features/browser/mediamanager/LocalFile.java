/*
 * Pairs a file with a video flag given by the caller. Path and name come from the File, and the
 * flag is not checked against the file.
 */
package cn.com.syretix.gotrack.features.browser.mediamanager;

import java.io.File;

/** A photo or video saved on the phone. */
public class LocalFile {
    private final File mFile;
    private final boolean mVideo;

    public LocalFile(File file, boolean video) {
        mFile = file;
        mVideo = video;
    }

    public String getFullPath() {
        return mFile.getAbsolutePath();
    }

    public String getName() {
        return mFile.getName();
    }

    public boolean isVideo() {
        return mVideo;
    }
}
