/*
 * Wraps the camera's SD card status code, set once through the constructor.
 */
package tortenia.com.viidure.model;

/**
 * SD card state from the camera: 0 inserted, 2 removed, 12 full.
 */
public class CameraSDInfoModel {
    public int status;

    public CameraSDInfoModel(int status) {
        this.status = status;
    }
}
