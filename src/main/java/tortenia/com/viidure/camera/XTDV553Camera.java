/*
 * Drives one camera model over HTTP commands sent to the address held in CamWrapper.COMMAND_URL
 * and COMMAND_PORT, implementing AbstractCamera's operations. Each operation pairs an
 * HttpRequestUtil request builder with a callback that maps the three response outcomes (success,
 * non-zero status, failure) onto CameraCallback's successed, succeedButZero and failed. Successful
 * reads are cached in inherited fields such as deviceModel, batteryInfoModel, isRecording and
 * folderModels, or in static fields of CameraManager and CamWrapper, where other code reads them.
 * The step2 and exit page methods run several of these requests on separate threads and use a
 * CountDownLatch, so the caller's callback fires only after every sub-request has answered.
 * dealTCPInfo takes text holding JSON messages about the storage card, refreshes the record status
 * and notifies a listener, while the trailing map and list methods supply fixed metadata for
 * settings and folders.
 */
package tortenia.com.viidure.camera;

import android.util.Log;
import android.util.Pair;

import com.aneka.gopluscampro.R;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import tortenia.com.GPCamLib.CamWrapper;
import tortenia.com.viidure.camera.CameraManager.CameraCallback;
import tortenia.com.viidure.model.CameraBatteryInfoModel;
import tortenia.com.viidure.model.CameraDeviceModel;
import tortenia.com.viidure.model.CameraFileModel;
import tortenia.com.viidure.model.CameraFolderModel;
import tortenia.com.viidure.model.CameraMediaInfoModel;
import tortenia.com.viidure.model.CameraParamValueModel;
import tortenia.com.viidure.model.CameraSDInfoModel;
import tortenia.com.viidure.model.CameraSettingModel;
import tortenia.com.viidure.model.CameraStorageInfoModel;
import tortenia.com.viidure.model.TCPInfoMsg;
import tortenia.com.viidure.model.TCPSdInfoModel;
import tortenia.com.viidure.network.HttpRequestUtil;
import tortenia.com.viidure.network.ResponseBasicTypeModel;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Declares no fields of its own. All state it reads or writes is inherited from AbstractCamera or
 * lives in static fields of CameraManager and CamWrapper, so cached data is shared through those.
 */
public class XTDV553Camera extends AbstractCamera {


    /**
     * Sends the hour offset exactly as given; step2MainRecordPage passes whole hours from the
     * device zone. The reply body is read as a plain String and ignored, so success is always
     * reported as type 0.
     */
    @Override
    void setTimeZone(int tz, CameraManager.CameraCallback callback) {
        // The command base URL is rebuilt from CamWrapper's static fields on every call, here and
        // in each method below, so a new COMMAND_URL or COMMAND_PORT applies from the next request
        // on.
        HttpRequestUtil.requestHttp(HttpRequestUtil.setTimeZone("http://" + CamWrapper.COMMAND_URL + ":" + CamWrapper.COMMAND_PORT, tz),
                new HttpRequestUtil.RequestCallBack<String>() {
                    @Override
                    public void success(String info) {
                        callback.successed(0);
                    }

                    @Override
                    public void succeedButStatusNotZero(int status) {
                        callback.succeedButZero(status);
                    }

                    @Override
                    public void failed(String err) {
                        callback.failed(err);
                    }
                }, new TypeToken<String>() {
                }.getType());
    }

    /**
     * timestr is passed through unchanged; step2MainRecordPage supplies the local time as fourteen
     * digits in yyyyMMddHHmmss order.
     */
    @Override
    void setSysTime(String timestr, CameraManager.CameraCallback callback) {
        HttpRequestUtil.requestHttp(HttpRequestUtil.setSystime("http://" + CamWrapper.COMMAND_URL + ":" + CamWrapper.COMMAND_PORT, timestr),
                new HttpRequestUtil.RequestCallBack<String>() {
                    @Override
                    public void success(String info) {
                        callback.successed(0);
                    }

                    @Override
                    public void succeedButStatusNotZero(int status) {
                        callback.succeedButZero(status);
                    }

                    @Override
                    public void failed(String err) {
                        callback.failed(err);
                    }
                }, new TypeToken<String>() {
                }.getType());
    }

    /**
     * Caches the decoded CameraDeviceModel in the inherited deviceModel; switchCamera later reads
     * camnum and curcamid from it, so that method depends on this call having succeeded at least
     * once.
     */
    @Override
    void getDeviceAttr(CameraManager.CameraCallback callback) {
        HttpRequestUtil.requestHttp(HttpRequestUtil.getDeviceAttr("http://" + CamWrapper.COMMAND_URL + ":" + CamWrapper.COMMAND_PORT),
                new HttpRequestUtil.RequestCallBack<CameraDeviceModel>() {
                    @Override
                    public void success(CameraDeviceModel data) {
                        // Replaced only on success; after a non-zero status or a failure the
                        // previous deviceModel stays in place.
                        deviceModel = data;
                        callback.successed(0);
                    }


                    @Override
                    public void succeedButStatusNotZero(int status) {
                        callback.succeedButZero(status);
                    }

                    @Override
                    public void failed(String err) {
                        callback.failed(err);
                    }
                }, new TypeToken<CameraDeviceModel>() {
                }.getType());
    }

    /**
     * Writes one setting by key. The same request builder also serves startRecorder and
     * stopRecorder with key rec and switchCamera with key switchcam.
     */
    @Override
    void setParamValue(String key, int value, CameraManager.CameraCallback callback) {

        HttpRequestUtil.requestHttp(HttpRequestUtil.setParamValue("http://" + CamWrapper.COMMAND_URL + ":" + CamWrapper.COMMAND_PORT, key, value),
                new HttpRequestUtil.RequestCallBack<String>() {
                    @Override
                    public void success(String info) {
                        callback.successed(0);
                    }

                    @Override
                    public void succeedButStatusNotZero(int status) {
                        callback.succeedButZero(status);
                    }

                    @Override
                    public void failed(String err) {
                        // Unlike most methods here, the transport's error text is dropped and
                        // replaced by the app's localized fail string, so every failure of this
                        // call shows the same message.
                        callback.failed(Utils.getApp().getString(R.string.fail));
                    }
                }, new TypeToken<String>() {
                }.getType());

    }

    /**
     * Sends SSID and key in one request. Like setParamValue, it reports failure with the localized
     * fail string rather than the transport's error text.
     */
    @Override
    void setWifi(String ssid, String key, CameraManager.CameraCallback callback) {
        HttpRequestUtil.requestHttp(HttpRequestUtil.setWifi("http://" + CamWrapper.COMMAND_URL + ":" +
                        CamWrapper.COMMAND_PORT, ssid, key),
                new HttpRequestUtil.RequestCallBack<String>() {
                    @Override
                    public void success(String info) {
                        callback.successed(0);
                    }

                    @Override
                    public void succeedButStatusNotZero(int status) {
                        callback.succeedButZero(status);
                    }

                    @Override
                    public void failed(String err) {
                        callback.failed(Utils.getApp().getString(R.string.fail));
                    }
                }, new TypeToken<String>() {
                }.getType());
    }

    /**
     * On success the stream address and socket port are published into CamWrapper's static fields
     * and the whole model into CameraManager, so code that opens the RTSP stream or the message
     * socket has to run after this succeeds.
     */
    @Override
    void getMediaInfo(CameraManager.CameraCallback callback) {
        HttpRequestUtil.requestHttp(HttpRequestUtil.getMediaInfo("http://" + CamWrapper.COMMAND_URL + ":" + CamWrapper.COMMAND_PORT),
                new HttpRequestUtil.RequestCallBack<CameraMediaInfoModel>() {
                    @Override
                    public void success(CameraMediaInfoModel info) {
                        CamWrapper.RTSP_STREAMING_URL = info.rtsp;
                        CamWrapper.SOCKET_PORT = info.port;
                        // All three statics are overwritten on every success; a non-zero status or
                        // a failure leaves the earlier values in place.
                        CameraManager.cameraMediaInfoModel = info;
                        callback.successed(0);
                    }

                    @Override
                    public void succeedButStatusNotZero(int status) {
                        callback.succeedButZero(status);
                    }


                    @Override
                    public void failed(String err) {
                        callback.failed(err);
                    }
                }, new TypeToken<CameraMediaInfoModel>() {
                }.getType());
    }

    /**
     * path goes to the request builder as given. String.class is passed as the response type here,
     * which names the same type that TypeToken<String> produces elsewhere in this class.
     */
    @Override
    void deleteFile(String path, CameraManager.CameraCallback callback) {
        HttpRequestUtil.requestHttp(HttpRequestUtil.deleteFile("http://" + CamWrapper.COMMAND_URL + ":" + CamWrapper.COMMAND_PORT, path),
                new HttpRequestUtil.RequestCallBack<String>() {
                    @Override
                    public void success(String info) {
                        callback.successed(0);
                    }

                    @Override
                    public void succeedButStatusNotZero(int status) {
                        callback.succeedButZero(status);
                    }

                    @Override
                    public void failed(String err) {
                        callback.failed(err);
                    }
                }, String.class);
    }

    /**
     * The literal all requests every parameter's current value in one list. step2SettingPage runs
     * this alongside getAllParamItems, which fills the matching list of setting descriptions.
     */
    @Override
    void getAllParamValue(CameraManager.CameraCallback callback) {
        HttpRequestUtil.requestHttp(HttpRequestUtil.getParamValue("http://" + CamWrapper.COMMAND_URL + ":" + CamWrapper.COMMAND_PORT, "all"),
                new HttpRequestUtil.RequestCallBack<List<CameraParamValueModel>>() {
                    @Override
                    public void success(List<CameraParamValueModel> data) {
                        // The new list replaces the old reference rather than merging into it, so
                        // a key missing from the reply is no longer present in the cache.
                        CameraManager.settingItemValues = data;
                        callback.successed(0);
                    }

                    @Override
                    public void succeedButStatusNotZero(int status) {
                        callback.succeedButZero(status);
                    }

                    @Override
                    public void failed(String err) {
                        callback.failed(err);
                    }
                }, new TypeToken<List<CameraParamValueModel>>() {
                }.getType());
    }

    /**
     * Fetches the descriptions of every setting (all) into CameraManager.settingItems; the current
     * values come separately from getAllParamValue.
     */
    @Override
    void getAllParamItems(CameraManager.CameraCallback callback) {
        HttpRequestUtil.requestHttp(HttpRequestUtil.getParamItems("http://" + CamWrapper.COMMAND_URL + ":" + CamWrapper.COMMAND_PORT, "all"),
                new HttpRequestUtil.RequestCallBack<List<CameraSettingModel>>() {
                    @Override
                    public void success(List<CameraSettingModel> data) {
                        CameraManager.settingItems = data;
                        callback.successed(0);
                    }

                    @Override
                    public void succeedButStatusNotZero(int status) {
                        callback.succeedButZero(status);
                    }

                    @Override
                    public void failed(String err) {
                        callback.failed(err);
                    }
                }, new TypeToken<List<CameraSettingModel>>() {
                }.getType());
    }

    /**
     * Stores the decoded list in CameraManager.cameraStorageInfoModels; a non-zero status or a
     * failure leaves the previous list untouched.
     */
    @Override
    void getStorageInfo(CameraManager.CameraCallback callback) {
        HttpRequestUtil.requestHttp(HttpRequestUtil.getStorageInfo("http://" + CamWrapper.COMMAND_URL + ":" + CamWrapper.COMMAND_PORT),
                new HttpRequestUtil.RequestCallBack<List<CameraStorageInfoModel>>() {
                    @Override
                    public void success(List<CameraStorageInfoModel> data) {
                        CameraManager.cameraStorageInfoModels = data;
                        callback.successed(0);
                    }

                    @Override
                    public void succeedButStatusNotZero(int status) {
                        callback.succeedButZero(status);
                    }

                    @Override
                    public void failed(String err) {
                        callback.failed(err);
                    }
                }, new TypeToken<List<CameraStorageInfoModel>>() {
                }.getType());
    }

    /**
     * Issues the format command with no local state change; formatStorage wraps this and forwards
     * each outcome.
     */
    @Override
    void sdFormat(CameraManager.CameraCallback callback) {
        HttpRequestUtil.requestHttp(HttpRequestUtil.sdFormat("http://" + CamWrapper.COMMAND_URL + ":" + CamWrapper.COMMAND_PORT),
                new HttpRequestUtil.RequestCallBack<String>() {
                    @Override
                    public void success(String info) {
                        callback.successed(0);
                    }

                    @Override
                    public void succeedButStatusNotZero(int status) {
                        callback.succeedButZero(status);
                    }

                    @Override
                    public void failed(String err) {
                        callback.failed(err);
                    }
                }, new TypeToken<String>() {
                }.getType());
    }

    /**
     * Sends the reset command only. Cached settings, device data and mode stay as they were until
     * they are fetched again.
     */
    @Override
    void reset(CameraManager.CameraCallback callback) {
        HttpRequestUtil.requestHttp(HttpRequestUtil.reset("http://" + CamWrapper.COMMAND_URL + ":" + CamWrapper.COMMAND_PORT),
                new HttpRequestUtil.RequestCallBack<String>() {
                    @Override
                    public void success(String info) {
                        callback.successed(0);
                    }

                    @Override
                    public void succeedButStatusNotZero(int status) {
                        callback.succeedButZero(status);
                    }

                    @Override
                    public void failed(String err) {
                        callback.failed(err);
                    }
                }, new TypeToken<String>() {
                }.getType());
    }

    /**
     * Makes no request. It replaces cameraSdInfoModel with a new model built from the constant 98,
     * then reports that model's status through successed, synchronously on the caller's thread.
     * dealTCPInfo later writes card status into this same field.
     */
    @Override
    void getSdInfo(CameraManager.CameraCallback callback) {
        cameraSdInfoModel = new CameraSDInfoModel(98);
        callback.successed(cameraSdInfoModel.status);
    }

    /**
     * Refreshes one folder's file list in the inherited folderModels. The folder's current files
     * are cleared before the request goes out, so while it is in flight, and after a failure or
     * non-zero status, that folder holds no files. start and end are forwarded without checks.
     */
    @Override
    void getFileList(String folder, int start, int end, CameraManager.CameraCallback callback) {
        // Only the first entry whose folder name equals the argument is cleared. If no entry
        // matches, nothing is cleared and the reply's files are later discarded.
        for (int i = 0; i < folderModels.size(); i++) {
            if (folderModels.get(i).folder.equals(folder)) {
                folderModels.get(i).files.clear();
                break;
            }
        }
        HttpRequestUtil.requestHttp(
                HttpRequestUtil.getFileList("http://" + CamWrapper.COMMAND_URL + ":" + CamWrapper.COMMAND_PORT, folder, start, end),
                new HttpRequestUtil.RequestCallBack<List<CameraFolderModel>>() {
                    @Override
                    public void success(List<CameraFolderModel> data) {
                        //过滤size<=0的数据
                        if (!data.isEmpty()) {
                            // The reply may list several folders. Only the first one whose name
                            // equals the requested folder is used, and the loop stops there.
                            for (int i = 0; i < data.size(); i++) {
                                if (data.get(i).folder.equals(folder)) {
                                    // Files are appended only to an entry that already exists in
                                    // folderModels; no new entry is created for an unknown folder
                                    // name.
                                    for (int i1 = 0; i1 < folderModels.size(); i1++) {
                                        if (folderModels.get(i1).folder.equals(folder)) {
                                            //过滤
                                            List<CameraFileModel> q = data.get(i).files.stream().filter((d) -> d.size > 0).collect(Collectors.toList());
                                            // q keeps only files whose size is above zero. For
                                            // example, a reply with sizes 1024, 0 and 2048 gives
                                            // q.size 2, which is what this line logs.
                                            Log.d("czcy", "success: q.size: " + q.size());
                                            // Because the list was emptied before the request,
                                            // after this append it holds just this reply's files.
                                            // sortByTimeDesc then reorders the folder's list in
                                            // place.
                                            folderModels.get(i1).files.addAll(q);
                                            folderModels.get(i1).sortByTimeDesc();
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                        // successed(0) is reported even when the reply is empty or names no
                        // matching folder, so a caller sees the same result as for a folder with
                        // no files.
                        callback.successed(0);
                    }

                    @Override
                    public void succeedButStatusNotZero(int status) {
                        callback.succeedButZero(status);
                    }

                    @Override
                    public void failed(String err) {
                        callback.failed(err);
                    }
                }, new TypeToken<List<CameraFolderModel>>() {
                }.getType());
    }

    /**
     * Caches the decoded battery model in the inherited batteryInfoModel; callers can read it once
     * successed(0) arrives.
     */
    @Override
    void getBatteryInfo(CameraManager.CameraCallback callback) {
        HttpRequestUtil.requestHttp(HttpRequestUtil.getBatteryInfo("http://" + CamWrapper.COMMAND_URL + ":" + CamWrapper.COMMAND_PORT),
                new HttpRequestUtil.RequestCallBack<CameraBatteryInfoModel>() {
                    @Override
                    public void success(CameraBatteryInfoModel info) {
                        batteryInfoModel = info;
                        callback.successed(0);
                    }

                    @Override
                    public void succeedButStatusNotZero(int status) {
                        callback.succeedButZero(status);
                    }

                    @Override
                    public void failed(String err) {
                        callback.failed(err);
                    }
                }, new TypeToken<CameraBatteryInfoModel>() {
                }.getType());
    }

    @Override
    void capability(CameraManager.CameraCallback callback) {

    }

    @Override
    void getProductInfo(CameraManager.CameraCallback callback) {

    }

    @Override
    void requestCameraMode(CameraManager.CameraCallback callback) {
        // The callback is called once, with the reported mode value, a non-zero status or the
        // error.
        HttpRequestUtil.requestHttp(HttpRequestUtil.getCameraMode("http://" + CamWrapper.COMMAND_URL + ":" +
                        CamWrapper.COMMAND_PORT),
                new HttpRequestUtil.RequestCallBack<ResponseBasicTypeModel<Integer>>() {
                    @Override
                    public void success(ResponseBasicTypeModel<Integer> info) {
                        callback.successed(info.value);
                    }

                    @Override
                    public void succeedButStatusNotZero(int status) {
                        callback.succeedButZero(status);
                    }

                    @Override
                    public void failed(String err) {
                        callback.failed(err);
                    }
                }, new TypeToken<ResponseBasicTypeModel<Integer>>() {
                }.getType());
    }

    /**
     * The inherited cameraMode is set to the requested value only after the camera accepts it. On
     * a non-zero status or a failure it keeps the old mode.
     */
    @Override
    void setCameraMode(int value, CameraManager.CameraCallback callback) {
        HttpRequestUtil.requestHttp(HttpRequestUtil.setCameraMode("http://" + CamWrapper.COMMAND_URL + ":" +
                        CamWrapper.COMMAND_PORT, value),
                new HttpRequestUtil.RequestCallBack<String>() {
                    @Override
                    public void success(String info) {
                        Log.d("setCameraMode", "requestCameraMode successed: " + value);
                        cameraMode = value;
                        callback.successed(0);
                    }

                    @Override
                    public void succeedButStatusNotZero(int status) {
                        callback.succeedButZero(status);
                    }

                    @Override
                    public void failed(String err) {
                        callback.failed(err);
                    }
                }, new TypeToken<String>() {
                }.getType());
    }

    /**
     * This is the only request here that logs every outcome at error level under TAG.
     * step2MainRecordPage chains getRecordStatus after it whatever the outcome.
     */
    @Override
    void enterRecorder(CameraManager.CameraCallback callback) {
        HttpRequestUtil.requestHttp(HttpRequestUtil.enterRecorder("http://" + CamWrapper.COMMAND_URL + ":" + CamWrapper.COMMAND_PORT),
                new HttpRequestUtil.RequestCallBack<String>() {
                    @Override
                    public void success(String info) {
                        Log.e(TAG, "enterRecorder: " + info);
                        callback.successed(0);
                    }

                    @Override
                    public void succeedButStatusNotZero(int status) {
                        Log.e(TAG, "enterRecorder   succeedButStatusNotZero : " + status);
                        callback.succeedButZero(status);
                    }

                    @Override
                    public void failed(String err) {
                        Log.e(TAG, "enterRecorder   failed : " + err);
                        callback.failed(err);
                    }
                }, new TypeToken<String>() {
                }.getType());
    }

    /**
     * Sends the exit command only; isRecording is not touched here. exitMainRecordPage waits on
     * this call before reporting.
     */
    @Override
    void exitRecorder(CameraManager.CameraCallback callback) {
        HttpRequestUtil.requestHttp(HttpRequestUtil.exitRecorder("http://" + CamWrapper.COMMAND_URL + ":" + CamWrapper.COMMAND_PORT),
                new HttpRequestUtil.RequestCallBack<String>() {
                    @Override
                    public void success(String info) {
                        callback.successed(0);
                    }

                    @Override
                    public void succeedButStatusNotZero(int status) {
                        callback.succeedButZero(status);
                    }

                    @Override
                    public void failed(String err) {
                        callback.failed(err);
                    }
                }, new TypeToken<String>() {
                }.getType());
    }

    /**
     * Unlike the other requests, success is reported with type 1 rather than 0. A reply whose
     * duration field is null goes to succeedButZero(1) instead.
     */
    @Override
    void requestRecDuration(CameraManager.CameraCallback callback) {
        HttpRequestUtil.requestHttp(HttpRequestUtil.getRecDuration("http://" + CamWrapper.COMMAND_URL + ":" +
                        CamWrapper.COMMAND_PORT),
                new HttpRequestUtil.RequestCallBack<ResponseBasicTypeModel<Integer>>() {
                    @Override
                    public void success(ResponseBasicTypeModel<Integer> info) {
                        // Only a present duration updates currentRecordDuration; otherwise the
                        // field keeps whatever value it held before.
                        if (info.duration != null) {
                            currentRecordDuration = info.duration;
                            callback.successed(1);
                        } else {
                            callback.succeedButZero(1);
                        }
                    }

                    @Override
                    public void succeedButStatusNotZero(int status) {
                        callback.succeedButZero(status);
                    }

                    @Override
                    public void failed(String err) {
                        callback.failed(err);
                    }
                }, new TypeToken<ResponseBasicTypeModel<Integer>>() {
                }.getType());
    }

    /**
     * Reads parameter rec and keeps the inherited isRecording in step with the camera.
     * CameraManager.onCameraRecUpdated receives the old and new state on every outcome, not only
     * when the state changes. unplugTfCard, plugTfCard and cardFull all delegate here.
     */
    @Override
    void getRecordStatus(CameraManager.CameraCallback callback) {
        HttpRequestUtil.requestHttp(HttpRequestUtil.getParamValue("http://" + CamWrapper.COMMAND_URL + ":" +
                        CamWrapper.COMMAND_PORT, "rec"),
                new HttpRequestUtil.RequestCallBack<ResponseBasicTypeModel<Integer>>() {
                    @Override
                    public void success(ResponseBasicTypeModel<Integer> info) {
                        // Only a value of exactly 1 counts as recording. 0, or any other number
                        // such as 2, yields false.
                        boolean isRecording = info.value == 1 ? true : false;
                        // The previous state has to be captured before the field is overwritten,
                        // otherwise both arguments to onCameraRecUpdated would be equal.
                        // XTDV553Camera.this is needed because the local isRecording shadows the
                        // field.
                        boolean lastRecordState = XTDV553Camera.this.isRecording;
                        XTDV553Camera.this.isRecording = isRecording;
                        CameraManager.onCameraRecUpdated(lastRecordState, isRecording);
                        callback.successed(0);
                    }

                    @Override
                    public void succeedButStatusNotZero(int status) {
                        // A non-zero status is treated as not recording, and so is a failure
                        // below. A camera that stops answering therefore switches the cached state
                        // to stopped.
                        boolean lastRecordState = XTDV553Camera.this.isRecording;
                        XTDV553Camera.this.isRecording = false;
                        CameraManager.onCameraRecUpdated(lastRecordState, XTDV553Camera.this.isRecording);
                        callback.succeedButZero(status);
                    }

                    @Override
                    public void failed(String err) {
                        boolean lastRecordState = XTDV553Camera.this.isRecording;
                        XTDV553Camera.this.isRecording = false;
                        CameraManager.onCameraRecUpdated(lastRecordState, XTDV553Camera.this.isRecording);
                        callback.failed(err);
                    }
                }, new TypeToken<ResponseBasicTypeModel<Integer>>() {
                }.getType());
    }

    /**
     * Entering and leaving playback share one builder, playBack, and differ only in the action
     * string. step2FolderPage uses the enter variant and exitFolderPage the exit one.
     */
    @Override
    void enterPlayback(CameraManager.CameraCallback callback) {
        HttpRequestUtil.requestHttp(HttpRequestUtil.playBack("http://" + CamWrapper.COMMAND_URL + ":" + CamWrapper.COMMAND_PORT, "enter"),
                new HttpRequestUtil.RequestCallBack<String>() {
                    @Override
                    public void success(String info) {
                        callback.successed(0);
                    }

                    @Override
                    public void succeedButStatusNotZero(int status) {
                        callback.succeedButZero(status);
                    }

                    @Override
                    public void failed(String err) {
                        callback.failed(err);
                    }
                }, new TypeToken<String>() {
                }.getType());
    }

    @Override
    void exitPlayback(CameraManager.CameraCallback callback) {
        HttpRequestUtil.requestHttp(HttpRequestUtil.playBack("http://" + CamWrapper.COMMAND_URL + ":" + CamWrapper.COMMAND_PORT, "exit"),
                new HttpRequestUtil.RequestCallBack<String>() {
                    @Override
                    public void success(String info) {
                        callback.successed(0);
                    }

                    @Override
                    public void succeedButStatusNotZero(int status) {
                        callback.succeedButZero(status);
                    }

                    @Override
                    public void failed(String err) {
                        callback.failed(err);
                    }
                }, new TypeToken<String>() {
                }.getType());
    }

    /**
     * The same enter and exit pattern applies through dealSetting. step2SettingPage sends enter
     * only after its five preparatory requests have all answered.
     */
    @Override
    void enterSetting(CameraManager.CameraCallback callback) {
        HttpRequestUtil.requestHttp(HttpRequestUtil.dealSetting("http://" + CamWrapper.COMMAND_URL + ":" + CamWrapper.COMMAND_PORT, "enter"),
                new HttpRequestUtil.RequestCallBack<String>() {
                    @Override
                    public void success(String info) {
                        callback.successed(0);
                    }

                    @Override
                    public void succeedButStatusNotZero(int status) {
                        callback.succeedButZero(status);
                    }

                    @Override
                    public void failed(String err) {
                        callback.failed(err);
                    }
                }, new TypeToken<String>() {
                }.getType());
    }

    @Override
    void exitSetting(CameraManager.CameraCallback callback) {
        HttpRequestUtil.requestHttp(HttpRequestUtil.dealSetting("http://" + CamWrapper.COMMAND_URL + ":" + CamWrapper.COMMAND_PORT, "exit"),
                new HttpRequestUtil.RequestCallBack<String>() {
                    @Override
                    public void success(String info) {
                        callback.successed(0);
                    }

                    @Override
                    public void succeedButStatusNotZero(int status) {
                        callback.succeedButZero(status);
                    }

                    @Override
                    public void failed(String err) {
                        callback.failed(err);
                    }
                }, new TypeToken<String>() {
                }.getType());
    }

    /**
     * Prepares the main recording screen in five parallel branches: set the time zone, set the
     * clock, read device attributes, read card info, and enter record mode followed by a record
     * status read. The outcomes of the branches are not inspected, so the caller gets failed only
     * if the waiting thread is interrupted, and then with an empty message.
     */
    @Override
    void step2MainRecordPage(CameraManager.CameraCallback callback) {
        // 时区
        int offsetHour = Calendar.getInstance().getTimeZone().getRawOffset() / 3600 / 1000;
        // offsetHour, computed just above, uses the zone's raw offset, which leaves out daylight
        // saving, and integer division truncates toward zero. For +5:30, 19800000 ms gives 19800 s
        // and then 5; for -3:30 the result is -3.
        long timeMillis = System.currentTimeMillis();
        Date d = new Date(timeMillis);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        String sysT = sdf.format(d);
        // Count 5 matches the five worker threads started below. Each branch counts down once, on
        // whichever of its callbacks fires, so the waiter is released only after every branch has
        // answered.
        CountDownLatch latch = new CountDownLatch(5);
        // Each request starts on its own new thread, so all five are issued concurrently and their
        // completion order is not fixed.
        new Thread(() -> {
            setTimeZone(offsetHour, new CameraCallback() {
                @Override
                public void successed(int type) {
                    Log.d(TAG, "setTimeZone: " + latch.getCount());
                    latch.countDown();
                }

                @Override
                public void succeedButZero(int type) {
                    Log.d(TAG, "setTimeZone: " + latch.getCount());
                    latch.countDown();
                }

                @Override
                public void failed(String err) {
                    Log.d(TAG, "setTimeZone: " + latch.getCount());
                    latch.countDown();
                }
            });
        }).start();
        new Thread(() -> {
            setSysTime(sysT, new CameraCallback() {
                @Override
                public void successed(int type) {
                    Log.d(TAG, "setSysTime: " + latch.getCount());
                    latch.countDown();
                }

                @Override
                public void succeedButZero(int type) {
                    Log.d(TAG, "setSysTime: " + latch.getCount());
                    latch.countDown();
                }

                @Override
                public void failed(String err) {
                    Log.d(TAG, "setSysTime: " + latch.getCount());
                    latch.countDown();
                }
            });
        }).start();
        new Thread(() -> {
            getDeviceAttr(new CameraCallback() {
                @Override
                public void successed(int type) {
                    latch.countDown();
                }

                @Override
                public void succeedButZero(int type) {
                    latch.countDown();
                }

                @Override
                public void failed(String err) {
                    latch.countDown();
                }
            });
        }).start();
        // getSdInfo answers synchronously without a request, so this branch counts down almost
        // immediately.
        new Thread(() -> {
            getSdInfo(new CameraCallback() {
                @Override
                public void successed(int type) {
                    latch.countDown();
                }

                @Override
                public void succeedButZero(int type) {
                    latch.countDown();
                }

                @Override
                public void failed(String err) {
                    latch.countDown();
                }
            });
        }).start();
        // This branch runs in sequence: getRecordStatus is sent only after enterRecorder answers,
        // on any of its three outcomes, and the latch is counted once, by the record status reply.
        new Thread(() -> {
            enterRecorder(new CameraCallback() {
                @Override
                public void successed(int type) {
                    getRecordStatus(new CameraCallback() {
                        @Override
                        public void successed(int type) {
                            latch.countDown();
                        }

                        @Override
                        public void succeedButZero(int type) {
                            latch.countDown();
                        }

                        @Override
                        public void failed(String err) {
                            latch.countDown();
                        }
                    });
                }

                @Override
                public void succeedButZero(int type) {
                    getRecordStatus(new CameraCallback() {
                        @Override
                        public void successed(int type) {
                            latch.countDown();
                        }

                        @Override
                        public void succeedButZero(int type) {
                            latch.countDown();
                        }

                        @Override
                        public void failed(String err) {
                            latch.countDown();
                        }
                    });
                }

                @Override
                public void failed(String err) {
                    getRecordStatus(new CameraCallback() {
                        @Override
                        public void successed(int type) {
                            latch.countDown();
                        }

                        @Override
                        public void succeedButZero(int type) {
                            latch.countDown();
                        }

                        @Override
                        public void failed(String err) {
                            latch.countDown();
                        }
                    });
                }
            });
        }).start();
        new Thread(() -> {
            try {
                // Blocks this helper thread, not the caller's, until the count reaches zero. The
                // caller then always receives successed(0), whatever the branches reported.
                latch.await();
                callback.successed(0);
            } catch (InterruptedException e) {
                e.printStackTrace();
                callback.failed("");
            }
        }).start();
    }

    /**
     * Stops recording and enters playback in parallel, then waits for both. Only enterPlayback
     * decides the result: if it did not succeed, its error text goes to failed, or a fixed message
     * when none was stored. stopRecorder must still answer before the waiter reports.
     */
    @Override
    void step2FolderPage(CameraManager.CameraCallback callback) {
        CountDownLatch latch = new CountDownLatch(2);
        // The atomic holders let the callback threads hand results to the waiting thread.
        // countDown and await also order those writes before the reads after await returns.
        AtomicBoolean enterPlaybackSuccess = new AtomicBoolean(false);
        AtomicReference<String> enterPlaybackError = new AtomicReference<>(null);
        AtomicBoolean stopRecorderSuccess = new AtomicBoolean(false);
        AtomicReference<String> stopRecorderError = new AtomicReference<>(null);

        new Thread(() -> {
            stopRecorder(new CameraCallback() {
                @Override
                public void successed(int type) {
                    stopRecorderSuccess.set(true);
                    latch.countDown();
                }

                @Override
                public void succeedButZero(int type) {
                    stopRecorderSuccess.set(false);
                    stopRecorderError.set("stopRecorder returned succeedButZero");
                    latch.countDown();
                }

                @Override
                public void failed(String err) {
                    stopRecorderSuccess.set(false);
                    stopRecorderError.set(err);
                    latch.countDown();
                }
            });
        }).start();

        new Thread(() -> {
            enterPlayback(new CameraCallback() {
                @Override
                public void successed(int type) {
                    enterPlaybackSuccess.set(true);
                    latch.countDown();
                }

                @Override
                public void succeedButZero(int type) {
                    enterPlaybackSuccess.set(false);
                    enterPlaybackError.set("enterPlayback returned succeedButZero");
                    latch.countDown();
                }

                @Override
                public void failed(String err) {
                    enterPlaybackSuccess.set(false);
                    enterPlaybackError.set(err);
                    latch.countDown();
                }
            });
        }).start();

        new Thread(() -> {
            try {
                latch.await();
                // For example, if enterPlayback answers with a non-zero status, the error holder
                // contains its fixed succeedButZero message, and that string reaches
                // callback.failed.
                if (!enterPlaybackSuccess.get()) {
                    String err = enterPlaybackError.get();
                    callback.failed(err != null ? err : "enterPlayback failed without reason");
                } else {
                    callback.successed(0);
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
                callback.failed("");
            }
        }).start();
    }

    /**
     * Sends the playback exit and reports successed(0) once it answers, whatever the answer. The
     * caller's callback always runs on the separate waiting thread.
     */
    @Override
    void exitFolderPage(CameraManager.CameraCallback callback) {
        CountDownLatch latch = new CountDownLatch(1);
        new Thread(() -> {
            exitPlayback(new CameraCallback() {
                @Override
                public void successed(int type) {
                    latch.countDown();
                }

                @Override
                public void succeedButZero(int type) {
                    latch.countDown();
                }

                @Override
                public void failed(String err) {
                    latch.countDown();
                }
            });
        }).start();
        new Thread(() -> {
            try {
                latch.await();
                callback.successed(0);
            } catch (InterruptedException e) {
                e.printStackTrace();
                callback.failed("");
            }
        }).start();
    }

    /**
     * Refreshes device attributes, the full setting item and value lists and the card info, and
     * stops recording, all in parallel. Once all five have answered, it sends enterSetting and
     * forwards that single result. The five outcomes are not checked, so after a failure the
     * caches keep their earlier contents.
     */
    @Override
    void step2SettingPage(CameraManager.CameraCallback callback) {
        // Five counts for five threads. enterSetting is not part of the count; it starts only
        // after await returns.
        CountDownLatch latch = new CountDownLatch(5);
        new Thread(() -> {
            getDeviceAttr(new CameraCallback() {
                @Override
                public void successed(int type) {
                    latch.countDown();
                }

                @Override
                public void succeedButZero(int type) {
                    latch.countDown();
                }

                @Override
                public void failed(String err) {
                    latch.countDown();
                }
            });
        }).start();
        new Thread(() -> {
            getAllParamItems(new CameraCallback() {
                @Override
                public void successed(int type) {
                    latch.countDown();
                }

                @Override
                public void succeedButZero(int type) {
                    latch.countDown();
                }

                @Override
                public void failed(String err) {
                    latch.countDown();
                }
            });
        }).start();
        new Thread(() -> {
            getAllParamValue(new CameraCallback() {
                @Override
                public void successed(int type) {
                    latch.countDown();
                }

                @Override
                public void succeedButZero(int type) {
                    latch.countDown();
                }

                @Override
                public void failed(String err) {
                    latch.countDown();
                }
            });
        }).start();
        new Thread(() -> {
            stopRecorder(new CameraCallback() {
                @Override
                public void successed(int type) {
                    latch.countDown();
                }

                @Override
                public void succeedButZero(int type) {
                    latch.countDown();
                }

                @Override
                public void failed(String err) {
                    latch.countDown();
                }
            });
        }).start();
        new Thread(() -> {
            getSdInfo(new CameraCallback() {
                @Override
                public void successed(int type) {
                    latch.countDown();
                }

                @Override
                public void succeedButZero(int type) {
                    latch.countDown();
                }

                @Override
                public void failed(String err) {
                    latch.countDown();
                }
            });
        }).start();
        new Thread(() -> {
            try {
                latch.await();
                // Unlike the other page methods, the result the caller gets here is enterSetting's
                // own, including its non-zero status code.
                enterSetting(new CameraCallback() {
                    @Override
                    public void successed(int type) {
                        callback.successed(0);
                    }

                    @Override
                    public void succeedButZero(int type) {
                        callback.succeedButZero(type);
                    }

                    @Override
                    public void failed(String err) {
                        callback.failed(err);
                    }
                });
            } catch (InterruptedException e) {
                e.printStackTrace();
                callback.failed("");
            }
        }).start();
    }

    /**
     * Waits for exitSetting to answer and then always reports successed(0); the camera's reply is
     * not passed on.
     */
    @Override
    void exitSettingPage(CameraCallback callback) {
        CountDownLatch latch = new CountDownLatch(1);
        new Thread(() -> {
            exitSetting(new CameraCallback() {
                @Override
                public void successed(int type) {
                    latch.countDown();
                }

                @Override
                public void succeedButZero(int type) {
                    latch.countDown();
                }

                @Override
                public void failed(String err) {
                    latch.countDown();
                }
            });
        }).start();
        new Thread(() -> {
            try {
                latch.await();
                callback.successed(0);
            } catch (InterruptedException e) {
                e.printStackTrace();
                callback.failed("");
            }
        }).start();
    }

    /**
     * Waits for exitRecorder to answer and then always reports successed(0); isRecording is not
     * changed on this path.
     */
    @Override
    void exitMainRecordPage(CameraCallback callback) {
        CountDownLatch latch = new CountDownLatch(1);
        new Thread(() -> {
            exitRecorder(new CameraCallback() {
                @Override
                public void successed(int type) {
                    latch.countDown();
                }

                @Override
                public void succeedButZero(int type) {
                    latch.countDown();
                }

                @Override
                public void failed(String err) {
                    latch.countDown();
                }
            });
        }).start();
        new Thread(() -> {
            try {
                latch.await();
                callback.successed(0);
            } catch (InterruptedException e) {
                e.printStackTrace();
                callback.failed("");
            }
        }).start();
    }

    /**
     * Forwards sdFormat's outcome. Success is reported with 0 whatever type sdFormat gave, while
     * non-zero status codes and error text pass through unchanged.
     */
    @Override
    void formatStorage(CameraCallback callback) {
        sdFormat(new CameraCallback() {
            @Override
            public void successed(int type) {
                callback.successed(0);
            }

            @Override
            public void succeedButZero(int type) {
                callback.succeedButZero(type);
            }

            @Override
            public void failed(String err) {
                callback.failed(err);
            }
        });
    }

    /**
     * Cycles to the next camera index using the deviceModel cached by getDeviceAttr. With fewer
     * than two cameras it reports success without sending anything.
     */
    @Override
    void switchCamera(CameraManager.CameraCallback callback) {
        if (deviceModel.camnum < 2) {
            callback.successed(0);
            return;
        }
        // Wraps to 0 after the last index. With camnum 3, curcamid 0 gives 1, 1 gives 2, and 2
        // gives 0.
        int targetCamera = deviceModel.curcamid + 1 >= deviceModel.camnum ? 0 :
                deviceModel.curcamid + 1;
        HttpRequestUtil.requestHttp(HttpRequestUtil.setParamValue("http://" + CamWrapper.COMMAND_URL + ":" + CamWrapper.COMMAND_PORT, "switchcam", targetCamera),
                new HttpRequestUtil.RequestCallBack<String>() {
                    @Override
                    public void success(String info) {
                        // The cached index moves only after the camera accepts the switch, so the
                        // next call computes from the camera's confirmed choice.
                        deviceModel.curcamid = targetCamera;
                        callback.successed(0);
                    }

                    @Override
                    public void succeedButStatusNotZero(int status) {
                        callback.succeedButZero(status);
                    }


                    @Override
                    public void failed(String err) {
                        callback.failed(err);
                    }
                }, String.class);
    }

    /**
     * Builds a URL string without sending a request. type is ignored for this camera, and only the
     * file path s goes to the builder.
     */
    @Override
    String getThumbnailPath(String s, int type) {
        return HttpRequestUtil.getThumbnail("http://" + CamWrapper.COMMAND_URL + ":" +
                CamWrapper.COMMAND_PORT, s);
    }

    @Override
    String getFilePath(String s) {
        return "http://" + CamWrapper.COMMAND_URL + ":" +
                CamWrapper.COMMAND_PORT + s;

    }

    /**
     * Sends the capture command only. folderModels is not updated here; it changes only through
     * getFileList.
     */
    @Override
    void snapshot(CameraCallback callback) {
        HttpRequestUtil.requestHttp(HttpRequestUtil.snapshot("http://" + CamWrapper.COMMAND_URL + ":" + CamWrapper.COMMAND_PORT),
                new HttpRequestUtil.RequestCallBack<String>() {
                    @Override
                    public void success(String info) {
                        callback.successed(0);
                    }

                    @Override
                    public void succeedButStatusNotZero(int status) {
                        callback.succeedButZero(status);
                    }

                    @Override
                    public void failed(String err) {
                        callback.failed(err);
                    }
                }, new TypeToken<String>() {
                }.getType());
    }

    /**
     * Starting recording means setting parameter rec to 1, the same key getRecordStatus reads.
     * isRecording becomes true only on success, and unlike getRecordStatus this does not call
     * onCameraRecUpdated.
     */
    @Override
    void startRecorder(CameraCallback callback) {
        HttpRequestUtil.requestHttp(HttpRequestUtil.setParamValue("http://" + CamWrapper.COMMAND_URL + ":" +
                        CamWrapper.COMMAND_PORT, "rec", 1),
                new HttpRequestUtil.RequestCallBack<String>() {
                    @Override
                    public void success(String info) {
                        isRecording = true;
                        callback.successed(0);
                    }

                    @Override
                    public void succeedButStatusNotZero(int status) {
                        callback.succeedButZero(status);
                    }

                    @Override
                    public void failed(String err) {
                        callback.failed(err);
                    }
                }, new TypeToken<String>() {
                }.getType());
    }

    /**
     * Stopping recording sets rec to 0. On a non-zero status or a failure isRecording keeps its
     * previous value, whereas getRecordStatus would force it to false.
     */
    @Override
    void stopRecorder(CameraCallback callback) {
        HttpRequestUtil.requestHttp(HttpRequestUtil.setParamValue("http://" + CamWrapper.COMMAND_URL + ":" +
                        CamWrapper.COMMAND_PORT, "rec", 0),
                new HttpRequestUtil.RequestCallBack<String>() {
                    @Override
                    public void success(String info) {
                        isRecording = false;
                        callback.successed(0);
                    }

                    @Override
                    public void succeedButStatusNotZero(int status) {
                        callback.succeedButZero(status);
                    }

                    @Override
                    public void failed(String err) {
                        callback.failed(err);
                    }
                }, new TypeToken<String>() {
                }.getType());
    }

    /**
     * Unplugging, plugging and a full card send no command of their own for this camera. Each
     * re-reads the record status through getRecordStatus and passes the caller's callback straight
     * through.
     */
    @Override
    void unplugTfCard(CameraCallback callback) {
        getRecordStatus(callback);
    }

    @Override
    void plugTfCard(CameraCallback callback) {
        getRecordStatus(callback);
    }

    /**
     * dealTCPInfo's status 12 branch notifies the listener directly and does not go through this
     * method.
     */
    @Override
    void cardFull(CameraCallback callback) {
        getRecordStatus(callback);
    }

    @Override
    void getAdasItems(CameraManager.CameraCallback callback) {

    }

    @Override
    void getAllAdasValue(CameraManager.CameraCallback callback) {

    }

    /**
     * info may carry several JSON objects back to back, with or without text around them, and each
     * object found is handled in order. Only messages whose msgid is sd are acted on. Their card
     * status is stored in cameraSdInfoModel, the field getSdInfo assigns, before any listener
     * call.
     */
    @Override
    void dealTCPInfo(String info, CameraManager.TcpListener listener) {
        // Matches a brace-delimited object whose content is plain characters, double- or
        // single-quoted strings that may themselves contain braces, or inner objects one level
        // deep. An object nested two levels deep is not matched as a whole; find moves on and may
        // match its inner objects separately.
        String regex = "\\{(?:[^{}\"']|(\"[^\"]*\"|'[^']*')|\\{(?:[^{}\"']|(\"[^\"]*\"|'[^']*'))*\\})*\\}";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(info);
        // 循环处理所有匹配到的 JSON 字符串
        while (matcher.find()) {
            String jsonData = matcher.group();
            // This first parse uses the raw TCPInfoMsg type only to read msgid. The payload is
            // parsed a second time below with its concrete info type.
            TCPInfoMsg tcpInfoMsg = new Gson().fromJson(jsonData, TCPInfoMsg.class);
            if (tcpInfoMsg.msgid.equals("sd")) {
                // The TypeToken keeps the generic argument, so Gson builds info as a
                // TCPSdInfoModel rather than a generic map.
                Type type = new TypeToken<TCPInfoMsg<TCPSdInfoModel>>() {
                }.getType();
                TCPInfoMsg<TCPSdInfoModel> tcpSdInfoMsg = new Gson().fromJson(jsonData, type);
                cameraSdInfoModel.status = tcpSdInfoMsg.info.status;
                // Status 0 and 2 first refresh the record status and call the listener once that
                // request answers, on any outcome. 12 calls the listener straight away, and any
                // other status is only stored.
                switch (cameraSdInfoModel.status) {
                    case 0:
                        plugTfCard(new CameraCallback() {
                            @Override
                            public void successed(int type) {
                                listener.onCameraTFCardBeenPlug();
                            }

                            @Override
                            public void succeedButZero(int type) {
                                listener.onCameraTFCardBeenPlug();
                            }

                            @Override
                            public void failed(String err) {
                                listener.onCameraTFCardBeenPlug();
                            }
                        });
                        break;
                    case 2:
                        unplugTfCard(new CameraCallback() {
                            @Override
                            public void successed(int type) {
                                listener.onCameraTFCardBeenUnPlug();
                            }

                            @Override
                            public void succeedButZero(int type) {
                                listener.onCameraTFCardBeenUnPlug();
                            }

                            @Override
                            public void failed(String err) {
                                listener.onCameraTFCardBeenUnPlug();
                            }
                        });
                        break;
                    case 12:
                        listener.onCameraTFCardFull();
                        break;
                }
            }

        }
    }

    @Override
    void getLockVideoStatus(CameraManager.CameraCallback callback) {

    }

    /**
     * Maps each setting key, as the camera names it, to a pair of localized title and hint text,
     * where an empty second element means no hint. The same sixteen keys appear in the sort and
     * type maps below, so a setting added here also has to be added to both of those maps.
     */
    @Override
    Map<String, Pair<String, String>> getCameraConfigurations() {
        // The double-brace form creates an anonymous HashMap subclass whose initializer fills the
        // entries. A new map is built on every call, reading strings from the app's current
        // resources.
        return new HashMap<String, Pair<String, String>>() {{
            put("mic", new Pair<>(Utils.getApp().getString(R.string.recording_sound), ""));
            put("speaker", new Pair<>(Utils.getApp().getString(R.string.speaker_volume), ""));
            put("rec_resolution", new Pair<>(Utils.getApp().getString(R.string.recording_quality), ""));
            put("rec_split_duration", new Pair<>(Utils.getApp().getString(R.string.recording_file_length),
                    Utils.getApp().getString(R.string.record_file_len_hint)));
            put("osd", new Pair<>(Utils.getApp().getString(R.string.time_watermark), ""));
            put("light_fre", new Pair<>(Utils.getApp().getString(R.string.light_source_frequency), ""));
            put("back_mirror", new Pair<>(Utils.getApp().getString(R.string.rear_mirror_image), ""));
            put("gsr_sensitivity", new Pair<>(Utils.getApp().getString(R.string.collision_sensor),
                    Utils.getApp().getString(R.string.collision_sensor_hint)));
            put("screen_standby", new Pair<>(Utils.getApp().getString(R.string.auto_screen_off_timer),
                    Utils.getApp().getString(R.string.auto_screen_off_timer_hint)));
            put("key_tone", new Pair<>(Utils.getApp().getString(R.string.key_sound), ""));
            put("time_format", new Pair<>(Utils.getApp().getString(R.string.time_format), ""));
            put("boot_sound", new Pair<>(Utils.getApp().getString(R.string.startup_sound), ""));
            put("parking_monitor", new Pair<>(Utils.getApp().getString(R.string.parking_monitoring),
                    Utils.getApp().getString(R.string.parking_monitoring_hint)));
            put("timelapse_rate", new Pair<>(Utils.getApp().getString(R.string.time_lapse_recording_frame_rate),
                    Utils.getApp().getString(R.string.time_lapse_recording_frame_rate_hint)));
            put("park_record_time", new Pair<>(Utils.getApp().getString(R.string.parkin_monitoring_recording_duration),
                    ""));
            put("photo_resolution", new Pair<>(Utils.getApp().getString(R.string.image_quality), ""));
        }};
    }

    /**
     * Gives each key a position from 1 to 16 with no gaps or repeats. HashMap keeps no order of
     * its own, so callers have to sort by these numbers.
     */
    @Override
    Map<String, Integer> getCameraConfigurationsSort() {
        return new HashMap<String, Integer>() {{
            put("mic", 1);
            put("speaker", 2);
            put("rec_resolution", 3);
            put("rec_split_duration", 4);
            put("osd", 5);
            put("light_fre", 6);
            put("back_mirror", 7);
            put("gsr_sensitivity", 8);
            put("screen_standby", 9);
            put("key_tone", 10);
            put("time_format", 11);
            put("boot_sound", 12);
            put("parking_monitor", 13);
            put("timelapse_rate", 14);
            put("park_record_time", 15);
            put("photo_resolution", 16);
        }};
    }

    /**
     * Assigns each key 1 or 2: mic, osd, back_mirror, key_tone and boot_sound get 1, and the other
     * eleven get 2.
     */
    @Override
    Map<String, Integer> getCameraConfigurationsType() {
        return new HashMap<String, Integer>() {{
            put("mic", 1);
            put("speaker", 2);
            put("rec_resolution", 2);
            put("rec_split_duration", 2);
            put("osd", 1);
            put("light_fre", 2);
            put("back_mirror", 1);
            put("gsr_sensitivity", 2);
            put("screen_standby", 2);
            put("key_tone", 1);
            put("time_format", 2);
            put("boot_sound", 1);
            put("parking_monitor", 2);
            put("timelapse_rate", 2);
            put("park_record_time", 2);
            put("photo_resolution", 2);
        }};
    }

    /**
     * Lists two folders as pairs of folder name and localized label: loop is labelled with the
     * video string and event with the photo string. Wrapping Arrays.asList in a new ArrayList
     * gives callers a list they can resize.
     */
    @Override
    List<Pair<String, String>> getConfigFolders() {
        return new ArrayList<Pair<String, String>>(Arrays.asList(new Pair<String, String>("loop", Utils.getApp().getString(R.string.main_file_video)),
                new Pair<String, String>("event", Utils.getApp().getString(R.string.main_file_photo))));
    }
}
