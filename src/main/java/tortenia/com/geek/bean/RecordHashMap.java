/*
 * Stores a camera file record as string-keyed entries in a HashMap, with chained setters and typed
 * getters that fall back to a default when a key is missing or holds another type. From the file
 * name and time it works out the kind of file, the name a saved copy gets and whether that copy
 * exists. Selection and download progress are plain fields, not map entries, so HashMap equality
 * and hashing ignore them.
 */
package tortenia.com.geek.bean;

import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import tortenia.com.GPCamLib.CamWrapper;
import tortenia.com.geek.constant.AppStorageHelper;
import tortenia.com.geek.utils.StringUtils;

import java.util.HashMap;

/**
 *    desc   : 文件信息
 */
public final class RecordHashMap extends HashMap<String, Object> implements MultiItemEntity {

    private final String KEY_THUMBNAIL_FILE_PATH = "ThumbnailFilePath";

    private final String KEY_FILE_NAME = "FileName";
    private final String KEY_FILE_SIZE = "FileSize";
    private final String KEY_FILE_TIME = "FileTime";
    private final String KEY_FILE_STATUS = "FileStatus";
    private final String KEY_FILE_POSITION = "FilePosition";
    private final String KEY_LAYOUT_POSITION = "LayoutPosition";
    private boolean isSelected = false;
    public RecordHashMap() {
    }

    public boolean isSelected() {
        return isSelected;
    }

    public RecordHashMap setSelected(boolean selected) {
        isSelected = selected;
        return this;
    }

    public RecordHashMap setFileName(String fileName) {
        this.put(KEY_FILE_NAME, fileName);
        return this;
    }

    public boolean isDownloaded() {
        // Looks for the derived save name inside the camera library's save folder.
        String fileName = getSaveNewFileName();
        return FileUtils.isFileExists(CamWrapper.saveFileToDevicePath + "/" + fileName);
    }

    public String getSaveNewFileName() {
        String fileName = getFileName();
        String time = StringUtils.getDateTime(getFileTime());
        // Example: name "MOV_0001.avi" with formatted time t gives "MOV_0001_t.mp4", and
        // "IMG1.png" gives "IMG1_t.jpg", since photos always get jpg and everything else mp4. A
        // name whose only dot comes first, such as ".x", has index 0 and keeps the whole name:
        // ".x_t.mp4".
        int lastIndexOf = fileName.lastIndexOf('.');
        String suffix = isPhoto() ? "jpg" : "mp4";
        if (lastIndexOf > 0) {
            return fileName.substring(0, lastIndexOf) + "_" + time + "." + suffix;
        } else {
            return fileName + "_" + time + "." + suffix;
        }
    }

    public String getSaveLocalFilePath() {
        // Gives an empty string, not null, when isDownloaded is false.
        if (isDownloaded())
            return AppStorageHelper.getAppLocalFileSaveDirPath() + "/" + getSaveNewFileName();
        else
            return "";
    }

    public boolean isPhoto() {
        // The suffix tests are case-sensitive, so "A.JPG" counts as neither photo nor video.
        return getFileName().endsWith(".jpg") || getFileName().endsWith(".png");
    }

    public boolean isVideo() {
        return getFileName().endsWith(".avi") || getFileName().endsWith(".mp4") || getFileName().endsWith(".mov");
    }

    public boolean isNormalVideo() {
        // The three video groups are told apart only by a case-sensitive name prefix; a video with
        // none of these prefixes falls in no group.
        return isVideo() && getFileName().startsWith("MOV");
    }

    public boolean isLockVideo() {
        return isVideo() && getFileName().startsWith("LOCK");
    }

    public boolean isParkingVideo() {
        return isVideo() && getFileName().startsWith("PARK");
    }

    public String getFileName() {
        Object fileName = this.get(KEY_FILE_NAME);
        return fileName instanceof String ? (String) fileName : "";
    }

    public RecordHashMap setLayoutPosition(int position) {
        this.put(KEY_LAYOUT_POSITION, position);
        return this;
    }

    public int getLayoutPosition() {
        Object layoutPosition = this.get(KEY_LAYOUT_POSITION);
        return layoutPosition instanceof Integer ? (int) layoutPosition : 0;
    }

    public RecordHashMap setFileSize(long fileSize) {
        this.put(KEY_FILE_SIZE, fileSize);
        return this;
    }

    public long getFileSize() {
        Object fileSize = this.get(KEY_FILE_SIZE);
        // setFileSize stores a boxed Long; a value put under this key as an Integer would read
        // back as 0.
        return fileSize instanceof Long ? (long) fileSize : 0;
    }

    public RecordHashMap setFilePosition(int position) {
        this.put(KEY_FILE_POSITION, position);
        return this;
    }

    public int getFilePosition() {
        Object filePosition = this.get(KEY_FILE_POSITION);
        return filePosition instanceof Integer ? (int) filePosition : 0;
    }

    public RecordHashMap setThumbnailFilePath(Object thumbnailFilePath) {
        this.put(KEY_THUMBNAIL_FILE_PATH, thumbnailFilePath);
        return this;
    }

    public Object getThumbnailFilePath() {
        return this.get(KEY_THUMBNAIL_FILE_PATH);
    }

    /**
     * Where the GP camera's thumbnail of this file is saved.
     */
    public String getThumbnailLocalFilePath() {
        // Built from the name alone, so the file may not exist.
        return CamWrapper.CamDefaultFolderNameThumbnail + "/Thumbnail_" + getFileName();
    }

    public RecordHashMap setFileTime(String fileTime) {
        this.put(KEY_FILE_TIME, fileTime);
        return this;
    }

    public String getFileTime() {
        Object fileTime = this.get(KEY_FILE_TIME);
        return fileTime instanceof String ? (String) fileTime : "";
    }

    public RecordHashMap setFileStatus(int fileStatus) {
        this.put(KEY_FILE_STATUS, fileStatus);
        return this;
    }

    public int getFileStatus() {
        Object status = this.get(KEY_FILE_STATUS);
        // Falls back to the fixed value 0x000000a0 when unset, unlike the other int getters, which
        // fall back to 0.
        return status instanceof Integer ? (int) status : 0x000000a0;
    }

    @Override
    public int getItemType() {
        // Every record reports the same view type, 2, to the multi-type list adapter.
        return 2;
    }

    /**
     * Holds -1 until a progress is set.
     */
    private int downloadProgress = -1;

    public int getDownloadProgress() {
        return downloadProgress;
    }

    public RecordHashMap setDownloadProgress(int downloadProgress) {
        this.downloadProgress = downloadProgress;
        return this;
    }
}
