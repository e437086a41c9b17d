/*
 * Download-list entry that copies a camera file's basic fields and adds a transcoding progress, so
 * it can be used as a multi-type list item.
 */
package tortenia.com.geek.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import tortenia.com.viidure.model.CameraFileModel;

public final class AllwinnerDownloadFileInfo extends CameraFileModel implements MultiItemEntity {

    public AllwinnerDownloadFileInfo() {

    }

    /**
     * Copies name, size, time string, type and download progress from the given model, which must
     * not be null.
     */
    public AllwinnerDownloadFileInfo(CameraFileModel cameraFileModel) {
        this.name = cameraFileModel.name;
        this.size = cameraFileModel.size;
        this.createtimestr = cameraFileModel.createtimestr;
        this.type = cameraFileModel.type;
        this.downloadProgress = cameraFileModel.downloadProgress;
    }


    /**
     * Holds -1 until set; the setter returns this so calls can be chained.
     */
    private int transcodingProgress = -1;

    public int getTranscodingProgress() {
        return transcodingProgress;
    }

    public AllwinnerDownloadFileInfo setTranscodingProgress(int transcodingProgress) {
        this.transcodingProgress = transcodingProgress;
        return this;
    }

}
