/*
 * Holds one camera file entry built from the /list answer, and derives from it the HTTP URLs, the
 * saved name and the temp and store paths that MediaManager uses. It also carries the grid's
 * selection flag and the resume flag set by MediaManagerHelper. Paths are worked out on each call
 * unless a setter has fixed them.
 */
package cn.com.syretix.gotrack.features.browser.mediamanager;

import cn.com.syretix.gotrack.config.Config;
import cn.com.syretix.gotrack.features.utilities.Utilities;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.Locale;

/**
 * A photo or video on the camera's card, as listed by MediaManager. Its file and thumbnail URLs
 * point at the camera's HTTP server; a video is saved as .mp4.
 */
public class RemoteFile implements MultiItemEntity {
    /**
     * Matched against the lower-cased name, so ".MOV" counts too.
     */
    private static final String[] VIDEO_EXTENSIONS = {".mp4", ".mov", ".avi", ".ts"};

    private final String mName;
    private final long mSize;
    private final String mDateTime;
    /**
     * Picks the /video/ or /photo/ URL, the .mp4 name and the video or image folder, so changing
     * it changes all three.
     */
    private boolean mVideo;
    private boolean mSelected;
    private boolean mResumeDownload;
    private String mTempPath;
    private String mStorePath;

    public RemoteFile(String name, long size, String dateTime, boolean video) {
        mName = name;
        mSize = size;
        mDateTime = dateTime;
        mVideo = video;
    }

    /** Item type of the record lists (1 is the date header). */
    @Override
    public int getItemType() {
        // Constant: every remote file has the same item type, photo or video.
        return 2;
    }

    public String getName() {
        return mName;
    }

    public long getSize() {
        return mSize;
    }

    /** Camera time of the file, "yyyyMMddHHmmss". */
    public String getDateTime() {
        return mDateTime;
    }

    public String getWebPath() {
        return baseUrl() + (mVideo ? "/video/" : "/photo/") + mName;
    }

    public String getThumbPath() {
        return baseUrl() + "/thumb/" + mName;
    }

    private static String baseUrl() {
        return "http://" + Config.SERVER_IP + ":" + Config.HTTP_PORT;
    }

    public boolean isVideo() {
        return mVideo;
    }

    public void setVideo(boolean video) {
        mVideo = video;
    }

    /** True when the name has a video extension. */
    public boolean isVideo(String name) {
        // Locale.ROOT keeps the lower-casing the same whatever the device language.
        String lower = name.toLowerCase(Locale.ROOT);
        for (String extension : VIDEO_EXTENSIONS) {
            if (lower.endsWith(extension)) return true;
        }
        return false;
    }

    /** Name of the saved copy: videos become .mp4. */
    public String getSaveFileName() {
        if (!mVideo) return mName;
        int dot = mName.lastIndexOf('.');
        // "A001.MOV" gives "A001.mp4", "clip" gives "clip.mp4", and "a.b.ts" gives "a.b.mp4" since
        // only the last dot counts.
        return (dot < 0 ? mName : mName.substring(0, dot)) + ".mp4";
    }

    /** Where the download goes first; by default the GoPlusCam/Temp folder. */
    public String getTempPath() {
        // An explicit path wins; otherwise the name is the saved name, so a video's temp file
        // already ends in .mp4 before the transcode.
        return mTempPath != null ? mTempPath
                : Utilities.getSubDir(Utilities.getHomePath(), "Temp") + "/" + getSaveFileName();
    }

    public void setTempPath(String tempPath) {
        mTempPath = tempPath;
    }

    /** Where the finished copy goes; by default the GoPlusCam Photos or Movies folder. */
    public String getStorePath() {
        if (mStorePath != null) return mStorePath;
        // Same rule as the temp path, with the folder chosen by mVideo.
        return mVideo ? Utilities.fullPathInVideoDir(getSaveFileName()) : Utilities.fullPathInImageDir(getSaveFileName());
    }

    public void setStorePath(String storePath) {
        mStorePath = storePath;
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
    }

    /** When set, a download continues the partial temp file instead of starting over. */
    public boolean isResumeDownload() {
        return mResumeDownload;
    }

    public void setResumeDownload(boolean resumeDownload) {
        mResumeDownload = resumeDownload;
    }
}
