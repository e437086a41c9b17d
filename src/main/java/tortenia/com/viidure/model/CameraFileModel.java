/*
 * Holds one camera file entry for a multi-type list, along with its selection state and download
 * progress. It builds a local path from the last segment of name, with ".ts" replaced by ".mp4",
 * under CamWrapper.saveFileToDevicePath. isDownloaded checks whether that file exists, and
 * getLocalSaveFilePath returns the path only when that check passes.
 */
package tortenia.com.viidure.model;

import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import tortenia.com.GPCamLib.CamWrapper;

public class CameraFileModel implements MultiItemEntity {
    public String name;
    public int size;
    public int type;
    public int duration;
    //创建时间字符串
    public String createtimestr;
    public boolean isSelected = false;
    /**
     * Starts at -1 and changes only through setDownloadProgress.
     */
    public int downloadProgress = -1;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getDownloadProgress() {
        return downloadProgress;
    }

    public void setDownloadProgress(int progress) {
        downloadProgress = progress;
    }

    /**
     * 检查文件是否已下载
     * 
     * @return 如果文件已下载返回true，否则返回false
     */
    public boolean isDownloaded() {
        // A name with no "/" would make getFileName return "", so it is treated as not downloaded.
        if (TextUtils.isEmpty(name) || !name.contains("/")) {
            return false;
        }

        // For example, name "/sd/DCIM/a.ts" gives "a.mp4", and the check looks for
        // saveFileToDevicePath + "/a.mp4".
        String fileName = getFileName().replace(".ts", ".mp4");
        String localPath = CamWrapper.saveFileToDevicePath + "/" + fileName;
        return FileUtils.isFileExists(localPath);
    }

    /**
     * 获取本地保存路径
     * 
     * @return 如果文件已下载，返回本地文件路径；否则返回空字符串
     */
    public String getLocalSaveFilePath() {
        String fileName = getFileName();
        fileName = fileName.replace(".ts", ".mp4");
        return isDownloaded() ? CamWrapper.saveFileToDevicePath + "/" + fileName : "";
    }

    public String getFileName() {
        if (!TextUtils.isEmpty(name) && name.contains("/")) {
            // Keeps the text after the last "/", e.g. "/sd/x/b.jpg" gives "b.jpg".
            return name.substring(name.lastIndexOf("/") + 1);
        }
        return "";
    }

    @Override
    public int getItemType() {
        // Returns the constant 2, so a multi-item adapter gives every file the same view type.
        return 2;
    }
}
