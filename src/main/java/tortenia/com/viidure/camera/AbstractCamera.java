/*
 * Declares the shared state and the command set that each camera implementation provides.
 * CameraManager picks one subclass at startup and routes every UI request through it. The public
 * fields hold cached device status: subclasses fill them and CameraManager reads them back
 * directly, as with cameraMode, isRecording and the battery, device and SD models. Most commands
 * return nothing and report their outcome later through a CameraManager.CameraCallback, so callers
 * learn a result only when the implementation calls successed, succeedButZero or failed.
 */
package tortenia.com.viidure.camera;

import android.util.Pair;

import tortenia.com.viidure.model.CameraBatteryInfoModel;
import tortenia.com.viidure.model.CameraDeviceModel;
import tortenia.com.viidure.model.CameraFolderModel;
import tortenia.com.viidure.model.CameraSDInfoModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The abstract methods are package-private, so only code in this package, such as CameraManager,
 * can call them. Each concrete camera must implement all of them.
 */
public abstract class AbstractCamera {
    /**
     * Starts with four folder entries in this order. Wrapping the Arrays.asList view in an
     * ArrayList makes the list resizable. CameraManager.getCameraFolderModel searches it by
     * case-insensitive folder name.
     */
    protected List<CameraFolderModel> folderModels = new ArrayList<>(Arrays.asList(new CameraFolderModel("loop"),new CameraFolderModel("emr"),new CameraFolderModel("event"),new CameraFolderModel("park")));
    public String TAG = "czcy-camera";
    /**
     * CameraManager getters hand these out by reference, so callers see whatever an implementation
     * later writes into them.
     */
    public CameraBatteryInfoModel batteryInfoModel = new CameraBatteryInfoModel();
    public CameraDeviceModel deviceModel = new CameraDeviceModel();
    public CameraSDInfoModel cameraSdInfoModel = new CameraSDInfoModel(2);
    /**
     * CameraManager.iscCameraRecordMode tests this field for 1. CameraManager.setCameraMode
     * overwrites it locally without sending anything to the device.
     */
    public int cameraMode = 1;  //camera current mode,0 snapshot,1 record mode
    public boolean isRecording = false; //camera is recording
    protected int currentCamera=0;  //当前camera id

    protected int currentRecordDuration = 0;  //当前录像时长

    abstract void capability(CameraManager.CameraCallback callback);
    abstract void getProductInfo(CameraManager.CameraCallback callback);
    abstract void getDeviceAttr(CameraManager.CameraCallback callback);
    abstract void setTimeZone(int timeZone, CameraManager.CameraCallback callback);
    abstract void setSysTime(String time, CameraManager.CameraCallback callback);
    abstract void getLockVideoStatus(CameraManager.CameraCallback callback);
    abstract void switchCamera(CameraManager.CameraCallback callback);
    abstract void getSdInfo(CameraManager.CameraCallback callback);
    abstract void formatStorage(CameraManager.CameraCallback callback);
    abstract void getStorageInfo(CameraManager.CameraCallback callback);
    abstract void setWifi(String ssid, String password, CameraManager.CameraCallback callback);
    abstract void exitFolderPage(CameraManager.CameraCallback callback);
    abstract void step2FolderPage(CameraManager.CameraCallback callback);
    abstract void step2SettingPage(CameraManager.CameraCallback callback);
    abstract void exitSettingPage(CameraManager.CameraCallback callback);
    abstract void step2MainRecordPage(CameraManager.CameraCallback callback);
    abstract void exitMainRecordPage(CameraManager.CameraCallback callback);
    abstract void reset(CameraManager.CameraCallback callback);
    abstract void setParamValue(String key, int button, CameraManager.CameraCallback callback);
    abstract void getFileList(String fileType,int page_start, int technicalType, CameraManager.CameraCallback callback);
    abstract void getBatteryInfo(CameraManager.CameraCallback callback);
    abstract void getMediaInfo(CameraManager.CameraCallback callback);
    abstract void setCameraMode(int mode, CameraManager.CameraCallback callback);
    abstract void requestCameraMode(CameraManager.CameraCallback callback);
    abstract void snapshot(CameraManager.CameraCallback callback);
    abstract void startRecorder(CameraManager.CameraCallback callback);
    abstract void stopRecorder(CameraManager.CameraCallback callback);
    abstract void requestRecDuration(CameraManager.CameraCallback callback);
    /**
     * Unlike most members, the path methods return synchronously. CameraManager passes 1 as
     * videoQuality when the caller gives none.
     */
    abstract String getThumbnailPath(String originalPath, int videoQuality);
    abstract String getFilePath(String originalPath);
    abstract void getRecordStatus(CameraManager.CameraCallback callback);

    /**
     * CameraManager returns these maps and the folder list unchanged, so callers receive the very
     * objects the implementation returns.
     */
    abstract Map<String, Pair<String, String>> getCameraConfigurations();
    abstract Map<String, Integer> getCameraConfigurationsSort();
    abstract Map<String, Integer> getCameraConfigurationsType();
    abstract List<Pair<String, String>> getConfigFolders();
    abstract void getAdasItems(CameraManager.CameraCallback callback);
    abstract void getAllParamValue(CameraManager.CameraCallback callback);
    abstract void getAllParamItems(CameraManager.CameraCallback callback);
    abstract void getAllAdasValue(CameraManager.CameraCallback callback);
    abstract void enterRecorder(CameraManager.CameraCallback callback);
    abstract void exitRecorder(CameraManager.CameraCallback callback);
    abstract void enterPlayback(CameraManager.CameraCallback callback);
    abstract void exitPlayback(CameraManager.CameraCallback callback);
    abstract void enterSetting(CameraManager.CameraCallback callback);
    abstract void exitSetting(CameraManager.CameraCallback callback);
    abstract void deleteFile(String filePath, CameraManager.CameraCallback callback);
    /**
     * Receives each raw TCP message from CameraManager.onMessageReceived and reports decoded
     * events through the given listener, which relays them to every registered TcpListener.
     */
    abstract void dealTCPInfo(String message, CameraManager.TcpListener tcpListener);

    abstract void sdFormat(CameraManager.CameraCallback callback);

    abstract void cardFull(CameraManager.CameraCallback callback);
    abstract void plugTfCard(CameraManager.CameraCallback callback);
    abstract void unplugTfCard(CameraManager.CameraCallback callback);

}
