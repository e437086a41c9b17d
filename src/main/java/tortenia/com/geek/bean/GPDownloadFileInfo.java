/*
 * Mutable row with no logic of its own. Its getters and setters forward to the private record,
 * which is created with the row and never replaced. The two progress fields start at -1.
 */
package tortenia.com.geek.bean;

/**
 * One row of the GP download list (GP twin of AllwinnerDownloadFileInfo). The file facts live in a
 * RecordHashMap so the saved name and the downloaded check follow its rules.
 * Progress: -1 waiting, 0..100 percent, -2 cancelled, -3 failed.
 */
public final class GPDownloadFileInfo {
    /**
     * Private, with no getter, so the record changes only through this row's setters.
     */
    private final RecordHashMap record = new RecordHashMap();
    private int downloadProgress = -1;
    /**
     * Starts at -1 like downloadProgress but is tracked apart from it.
     */
    private int transcodingProgress = -1;

    /**
     * The row index is stored as the record's file position, so both names refer to one value.
     */
    public int getFileIndex() {
        return record.getFilePosition();
    }

    public void setFileIndex(int fileIndex) {
        record.setFilePosition(fileIndex);
    }

    public String getFileTime() {
        return record.getFileTime();
    }

    public void setFileTime(String fileTime) {
        record.setFileTime(fileTime);
    }

    public String getFileName() {
        return record.getFileName();
    }

    public void setFileName(String fileName) {
        record.setFileName(fileName);
    }

    public long getFileSize() {
        return record.getFileSize();
    }

    public void setFileSize(long fileSize) {
        record.setFileSize(fileSize);
    }

    public boolean isDownloaded() {
        return record.isDownloaded();
    }

    public boolean isPhoto() {
        return record.isPhoto();
    }

    /**
     * Read-only here: the saved name is worked out by the record, and this row has no setter for
     * it.
     */
    public String getSaveNewFileName() {
        return record.getSaveNewFileName();
    }

    public int getDownloadProgress() {
        return downloadProgress;
    }

    public void setDownloadProgress(int downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    public int getTranscodingProgress() {
        return transcodingProgress;
    }

    public void setTranscodingProgress(int transcodingProgress) {
        this.transcodingProgress = transcodingProgress;
    }
}
