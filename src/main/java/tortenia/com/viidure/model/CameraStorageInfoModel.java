package tortenia.com.viidure.model;

/**
 * One entry of getstorageinfo; no field of it is read.
 */
public class CameraStorageInfoModel {
}
