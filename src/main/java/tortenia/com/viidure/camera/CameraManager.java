/*
 * Acts as a static front end that picks one camera implementation from the product info and
 * forwards UI commands to it, adding page-level behaviour such as record-status polling.
 * initCamera must run first: it builds the main-thread Handler, selects the camera and connects
 * the TCP client, and every other method dereferences the static camera field. Most commands
 * either pass the caller's CameraCallback straight through or wrap it to remap outcomes. Incoming
 * TCP messages enter through onMessageReceived, are decoded by the camera, and fan out to the
 * registered TcpListeners. Recording-state changes fan out to CameraStatusListeners.
 */
package tortenia.com.viidure.camera;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import com.aneka.gopluscampro.R;
import com.blankj.utilcode.util.Utils;

import tortenia.com.GPCamLib.CamWrapper;
import tortenia.com.utils.ThreadPoolUtil;
import tortenia.com.viidure.model.CameraBatteryInfoModel;
import tortenia.com.viidure.model.CameraDeviceModel;
import tortenia.com.viidure.model.CameraFolderModel;
import tortenia.com.viidure.model.CameraMediaInfoModel;
import tortenia.com.viidure.model.CameraParamValueModel;
import tortenia.com.viidure.model.CameraProductInfoModel;
import tortenia.com.viidure.model.CameraSDInfoModel;
import tortenia.com.viidure.model.CameraSettingModel;
import tortenia.com.viidure.model.CameraStorageInfoModel;
import tortenia.com.viidure.utils.TcpClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CameraManager {
    private static AbstractCamera camera;
    public static CameraMediaInfoModel cameraMediaInfoModel;
    public static CameraProductInfoModel productInfoModel;
    public static List<CameraStorageInfoModel> cameraStorageInfoModels;
    private static Runnable mGetSdInfoTask;
    private static Handler mHandler;
    /**
     * Runs on the main looper. It asks the camera for its record status, ignores all three
     * outcomes here, and reposts itself every 3 seconds while loopRecFlag is set.
     */
    private static Runnable mGetRecordTask = new Runnable() {
        @Override
        public void run() {
            Log.e(TAG, "mGetRecordTask --------------" );
            camera.getRecordStatus(new CameraCallback() {
                @Override
                public void successed(int count) {

                }

                @Override
                public void succeedButZero(int count) {

                }

                @Override
                public void failed(String repeatStr) {

                }
            });
            // The flag is read after the status request. Clearing it therefore stops only later
            // runs; a run that is already posted still executes once and then does not repost.
            if (loopRecFlag){
                mHandler.postDelayed(mGetRecordTask, 3*1000);
            }
        }
    };
    private static boolean loopRecFlag = false;
    public static  List<CameraSettingModel> settingItems = new ArrayList<>();
    public static List<CameraParamValueModel> settingItemValues = new ArrayList<>();

    /**
     * The single TCP connection for the process; it is opened in initCamera.
     */
    private static TcpClient tcpClient = new TcpClient();
    private static ArrayList<TcpListener> tcpListeners = new ArrayList<>();
    private static ArrayList<CameraStatusListener> cameraStatusListeners = new ArrayList<>();
    public static String TAG = "czcy-CameraManager";
    private boolean loopDurationFlag = false;

    /**
     * Precondition: productInfoModel must already be set, or building the key throws a
     * NullPointerException. The key is sp followed directly by model with no separator. Any pair
     * whose concatenation equals one of the case labels selects that class, and every other pair
     * falls back to NormalCamera. Calling this again replaces the camera and the Handler and calls
     * connect again.
     */
    public static void initCamera(){
        mHandler = new Handler(Looper.getMainLooper());
        // 获取当前SP和型号
        String currentSp = productInfoModel.sp + productInfoModel.model;
        Log.e(TAG, "initCamera: " + currentSp);
        switch (currentSp) {
            case "XTDV553":
                camera = new XTDV553Camera();
                break;
            case "AIFHCam":
                camera = new AIFHCamCamera();
                break;
            case "FHFHCam":
                camera = new FHFHCamCamera();
                break;
            case "XMna":
                camera = new XMnaCamera();
                break;
            default:
                //未定义的SP+型号,默认赋值给normalCamera
                camera = new NormalCamera();
                break;
        }

        //连接TCP服务
        tcpClient.connect(CamWrapper.COMMAND_URL, CamWrapper.SOCKET_PORT);
    }

    /**
     * On success, polling starts before the caller is notified. A succeedButZero result is not
     * forwarded, so the caller receives nothing in that case.
     */
    public static void step2MainRecordPage(CameraCallback callback) {
        camera.step2MainRecordPage(new CameraCallback() {
            @Override
            public void successed(int count) {
                startLoopKeepStream();
                callback.successed(count);
            }

            @Override
            public void succeedButZero(int count) {

            }

            @Override
            public void failed(String repeatStr) {
                callback.failed(repeatStr);
            }

        });
    }

    /**
     * A succeedButZero result is treated as failure and reported through callback.failed with an
     * empty message.
     */
    public static void step2FolderPage(CameraCallback callback) {
        camera.step2FolderPage(new CameraCallback() {
            @Override
            public void successed(int count) {
                 callback.successed(count);
            }

            @Override
            public void succeedButZero(int count) {
                callback.failed("");
            }

            @Override
            public void failed(String repeatStr) {
                callback.failed(repeatStr);
            }

        });
    }

    /**
     * Forwards all three outcomes unchanged.
     */
    public  static void exitFolderPage(CameraCallback callback) {
        camera.exitFolderPage(new CameraCallback() {
            @Override
            public void successed(int count) {
                callback.successed(count);
            }

            @Override
            public void succeedButZero(int count) {
                callback.succeedButZero(count);
            }

            @Override
            public void failed(String repeatStr) {
                callback.failed(repeatStr);
            }

        });
    }

    public static void step2SettingPage(CameraCallback callback) {
        camera.step2SettingPage(new CameraCallback() {
            @Override
            public void successed(int count) {
                callback.successed(count);
            }

            @Override
            public void succeedButZero(int count) {
                callback.succeedButZero(count);
            }

            @Override
            public void failed(String repeatStr) {
                callback.failed(repeatStr);
            }

        });
    }

    /**
     * succeedButZero is dropped, so the caller only ever hears success or failure.
     */
    public  static void exitSettingPage(CameraCallback callback) {
        camera.exitSettingPage(new CameraCallback() {
            @Override
            public void successed(int count) {
                callback.successed(count);
            }

            @Override
            public void succeedButZero(int count) {

            }

            @Override
            public void failed(String repeatStr) {
                callback.failed(repeatStr);
            }

        });
    }

    /**
     * Polling stops only after the camera confirms the exit. On failure the 3-second loop keeps
     * running.
     */
    public  static void exitMainRecordPage(CameraCallback callback) {
        Log.e(TAG, "exitMainRecordPage" );
        camera.exitMainRecordPage(new CameraCallback() {
            @Override
            public void successed(int count) {
                Log.e(TAG, "exitMainRecordPage:  exitMainRecordPage");
                stopLoopGetRecValue();
                callback.successed(count);
            }

            @Override
            public void succeedButZero(int count) {
                Log.e(TAG, "exitMainRecordPage:  succeedButZero: " + count);
            }

            @Override
            public void failed(String repeatStr) {
                callback.failed(repeatStr);
                Log.e(TAG, "exitMainRecordPage:  failed: "+ repeatStr);
            }

        });
    }

    /**
     * Uses the camera's formatStorage command, not sdFormat, and forwards every outcome unchanged.
     */
    public static void formatCamera(CameraCallback callback) {
        camera.formatStorage(new CameraCallback() {
            @Override
            public void successed(int count) {
                callback.successed(count);
            }

            @Override
            public void succeedButZero(int count) {
                callback.succeedButZero(count);
            }

            @Override
            public void failed(String repeatStr) {
                callback.failed(repeatStr);
            }

        });
    }

    /**
     * These delegates hand the caller's callback straight to the camera with no wrapping, so the
     * outcome semantics are the implementation's.
     */
    public static void resetCamera(CameraCallback callback) {
        camera.reset(callback);
    }

    public static void switchCamera(CameraCallback callback) {
        camera.switchCamera(callback);
    }

    /**
     * Only a curcamid of exactly 0 returns false; any other value, including a negative one,
     * returns true.
     */
    public static boolean isRearCamera(){
        return camera.deviceModel.curcamid != 0;
    }

    public static void setCameraParamValue(String menuCode,int itemCode,CameraCallback callback) {
        camera.setParamValue(menuCode,itemCode,callback);
    }

    public static void requestCameraFileList(String fileType,int page_start, int technicalType, CameraCallback callback) {
        camera.getFileList(fileType, page_start,technicalType,callback);
    }

     /**
      * Returns the camera's own list rather than a copy, so any change a caller makes affects
      * later lookups.
      */
     public static List<CameraFolderModel> getCameraFileList() {
         return camera.folderModels;
    }
    /**
     * Walks the folders in order and returns the first whose non-empty name equals fileType
     * ignoring case. For example, "LOOP" finds the "loop" entry. Null entries and empty names are
     * skipped, and when nothing matches the result is null.
     */
    public static CameraFolderModel getCameraFolderModel(String fileType) {
        List<CameraFolderModel> models = getCameraFileList();
        if (null != models && !models.isEmpty()) {
            for (CameraFolderModel cameraFileModel: models) {
                if (null != cameraFileModel && !TextUtils.isEmpty(cameraFileModel.folder) && cameraFileModel.folder.equalsIgnoreCase(fileType)) {
                     return cameraFileModel;
                }
            }
        }
        return null;
    }

    public static void requestCameraBatteryInfo(CameraCallback callback) {
        camera.getBatteryInfo(callback);
    }

    public static CameraBatteryInfoModel getCameraBatteryInfo() {
        return camera.batteryInfoModel;
    }

    public static CameraDeviceModel getCameraDeviceInfo() {
        return camera.deviceModel;
    }

    public static void setCameraWifi(CameraCallback cameraCallback, String ssid, String password) {
        camera.setWifi(ssid, password, cameraCallback);
    }

    /**
     * The mode numbers match AbstractCamera.cameraMode: 1 selects record mode and 0 selects
     * snapshot mode.
     */
    public static void turnCamera2RecodeMode(CameraCallback callback) {
        camera.setCameraMode(1,callback);
    }

    public static void turnCamera2SnapshotMode(CameraCallback callback) {
        camera.setCameraMode(0, callback);
    }

    public static void getCameraMode(CameraCallback callback) {
        camera.requestCameraMode(callback);
    }

    /**
     * Writes only the cached mode; no command reaches the camera.
     */
    public static void setCameraMode(int mode) {
        camera.cameraMode = mode;
    }

    public static void cameraSnapshot(CameraCallback cameraCallback) {
        camera.snapshot(cameraCallback);
    }

    public static void startCameraRecorder(CameraCallback cameraCallback) {
        camera.startRecorder(cameraCallback);
    }

    public static void stopCameraRecorder(CameraCallback cameraCallback) {
        camera.stopRecorder(cameraCallback);
    }
    public static void requestCameraRecDuration(CameraCallback cameraCallback) {
        camera.requestRecDuration(cameraCallback);
    }

    /**
     * Reads cached fields, which are only as current as the implementation's last update.
     */
    public static boolean iscCameraRecordMode(){
        return camera.cameraMode == 1;
    }
    public static boolean isCameraRecording(){
        return camera.isRecording;
    }

    public static String getThumbnailPath(String originalPath, int videoQuality) {
        return camera.getThumbnailPath(originalPath, videoQuality);
    }
    /**
     * Defaults videoQuality to 1.
     */
    public static String getThumbnailPath(String originalPath) {
        return camera.getThumbnailPath(originalPath, 1);
    }

    public static String getFilePath(String originalPath) {
        return camera.getFilePath(originalPath);
    }

    public static CameraSDInfoModel getCameraSdInfoModel() {
        return camera.cameraSdInfoModel;
    }
    public static int getCameraRecDuration(){
        return camera.currentRecordDuration;
    }

    /**
     * Deletes the paths one at a time. The next deletion starts only after the previous one
     * reports success.
     */
    public static void deleteFiles(List<String> filesPath, CameraCallback callback) {
        deleteSequentially(filesPath, 0, callback);
    }

    private static void deleteSequentially(List<String> filesPath, int index, CameraCallback callback) {
        // 如果索引超出列表大小，表示所有文件处理完成
        if (index >= filesPath.size()) {
            callback.successed(0);
            return;
        }
        String item = filesPath.get(index);

        camera.deleteFile(item, new CameraCallback() {
            @Override
            public void successed(int count) {
                Log.e(TAG, "Deleting file: " + item + ", result: success");
                deleteSequentially(filesPath, index + 1, callback);
            }
            @Override
            public void succeedButZero(int count) {
                callback.succeedButZero(count);
                Log.e(TAG, "Deleting file: " + item + ", result: succeedButZero");
            }

            @Override
            public void failed(String repeatStr) {
                callback.failed(repeatStr);
                Log.e(TAG, "Deleting file: " + item + ", result: failed");
            }
        });
    }

    public static void deleteFile(String filesPath, CameraCallback callback) {
        // Starts the camera request on a ThreadPoolUtil worker rather than the caller's thread.
        ThreadPoolUtil.getInstance().execute(()->{
            camera.deleteFile(filesPath, new CameraCallback() {
                @Override
                public void successed(int count) {
                    // The camera's count is discarded, so success is always reported as 0.
                    callback.successed(0);
                }

                @Override
                public void succeedButZero(int count) {
                    callback.succeedButZero(count);
                }

                @Override
                public void failed(String repeatStr) {
                    callback.failed(repeatStr);
                }
            });
        });
    }


    public static Map<String, Pair<String, String>> getCameraConfigurations() {
        return camera.getCameraConfigurations();
    }

    public static Map<String, Integer> getCameraConfigurationsSort() {
        return camera.getCameraConfigurationsSort();
    }

    public static Map<String, Integer> getCameraConfigurationsType() {
        return camera.getCameraConfigurationsType();
    }

    public static List<Pair<String, String>> getCameraConfigFolders() {
        return camera.getConfigFolders();
    }

    /**
     * Only the first matching branch applies, and contains checks are case-sensitive, so branch
     * order decides the result. For example, "1MIN" becomes "1分钟", while "1分钟" becomes "1 "
     * followed by the localized minute string. "30fps" has its "fps" replaced by the localized
     * frames string. "off" and "on" must match the whole string, ignoring case. "high", "middle"
     * and "low" are replaced only by substring. Anything unmatched is returned unchanged.
     */
    public static String mapParamName(String string) {
        if (string.contains("MIN")) {
            return string.replace("MIN", "分钟");
        } else if (string.contains("分钟")) {
            return string.replace("分钟", " " + Utils.getApp().getString(R.string.minute));
        } else if (string.contains("min")) {
            return string.replace("min", "分钟");
        } else if (string.contains("SEC")) {
            return string.replace("SEC", "秒");
        } else if (string.contains("sec")) {
            return string.replace("sec", "秒");
        } else if (string.contains("FPS")) {
            return string.replace("FPS", Utils.getApp().getString(R.string.frames));
        } else if (string.contains("帧")) {
            return string.replace("帧", Utils.getApp().getString(R.string.frames));
        } else if (string.contains("fps")) {
            return string.replace("fps", Utils.getApp().getString(R.string.frames));
        } else if (string.equalsIgnoreCase("off") || string.equalsIgnoreCase("关")) {
            return Utils.getApp().getString(R.string.off);
        } else if (string.equalsIgnoreCase("on") || string.equalsIgnoreCase("开")) {
            return Utils.getApp().getString(R.string.on);
        } else if (string.contains("high")) {
            return string.replace("high", "高");
        } else if (string.contains("HIGH")){
            return string.replace("HIGH", "高");
        } else if (string.contains("middle")){
            return string.replace("middle", "中");
        } else if (string.contains("MIDDLE")){
            return string.replace("MIDDLE", "中");
        } else if (string.contains("low")){
            return string.replace("low", "低");
        } else if (string.contains("LOW")){
            return string.replace("LOW", "低");
        } else {
            return string;
        }
    }

    /**
     * Requires the Handler built in initCamera. The first poll runs 1 second after this call, then
     * every 3 seconds. Each call posts one more run.
     */
    static void startLoopKeepStream() {
        loopRecFlag = true;
        mHandler.postDelayed(mGetRecordTask, 1*1000);
    }
    /**
     * Only clears the flag; a run already posted is not removed from the Handler.
     */
    static void stopLoopGetRecValue(){
        loopRecFlag = false;
    }

    /**  监听相机事件
     * tcp协议返回的相机数据
     * Camera 状态 （相机状态改变更新）
     **/
    public static void registerTcp(TcpListener listener) {
        // The contains check uses equals, so the same listener is registered once and notified
        // once per event.
        if (!tcpListeners.contains(listener)) {
            tcpListeners.add(listener);
        }
    }

    public static void unregisterTcp(TcpListener listener) {
        tcpListeners.remove(listener);
    }
    //cameraStatus
    public interface CameraStatusListener {
        void onCameraRecUpdated(boolean oldStatus,boolean newStatus);
    }

    public static void registerCameraStatus(CameraStatusListener listener) {
        if (!cameraStatusListeners.contains(listener)) {
            cameraStatusListeners.add(listener);
        }
    }
    public static void unregisterCameraStatus(CameraStatusListener listener) {
        cameraStatusListeners.remove(listener);
    }

    public static void onCameraRecUpdated(boolean oldStatus,boolean newStatus) {
        // Listeners run in registration order on the calling thread.
        cameraStatusListeners.forEach((listener) -> listener.onCameraRecUpdated(oldStatus,newStatus));
    }

    public interface TcpListener {
        public void onCameraTFCardBeenUnPlug();
        public void onCameraTFCardBeenPlug();
        public void onCameraTFCardFull();

        public void onConnectionStatusChanged(boolean isConnected);
        public void onError(String error);
    }
    /**
     * Requires initCamera. The camera decodes the message, and this anonymous listener relays each
     * decoded event to every registered TcpListener in registration order.
     */
    public static void onMessageReceived(String message) {

        camera.dealTCPInfo(message, new TcpListener() {
            @Override
            public void onCameraTFCardBeenUnPlug() {
                tcpListeners.forEach((listener) -> listener.onCameraTFCardBeenUnPlug());
            }

            @Override
            public void onCameraTFCardBeenPlug() {
                tcpListeners.forEach((listener) -> listener.onCameraTFCardBeenPlug());
            }

            @Override
            public void onCameraTFCardFull() {
                tcpListeners.forEach((listener) -> listener.onCameraTFCardFull());
            }

            @Override
            public void onConnectionStatusChanged(boolean isConnected) {
                tcpListeners.forEach((listener) -> listener.onConnectionStatusChanged(isConnected));

            }

            @Override
            public void onError(String error) {
                tcpListeners.forEach((listener) -> listener.onError(error));
            }
        });
    }

    /**
     * Relays connection changes straight to the listeners without going through the camera's
     * parser.
     */
    public static void onConnectionStatusChanged(boolean isConnected) {
        tcpListeners.forEach((listener) -> listener.onConnectionStatusChanged(isConnected));

    }

    public static void onError(String error) {
        tcpListeners.forEach((listener) -> listener.onError(error));
    }



    /**
     * Reports three outcomes: successed with a count, succeedButZero with a count, and failed with
     * a message. The wrappers above sometimes remap or drop succeedButZero, so check each call
     * site.
     */
    public interface CameraCallback {
        void successed(int count);
        void succeedButZero(int count);
        void failed(String repeatStr);
    }

}
