/*
 * Every registered listener gets every event, whether or not it sent the request.
 */
package com.fenririo.ble;

/** Answers of the camera to BLE commands (see BleCommunicationUtils). */
public interface IBleCmdDataListener {

    /** Any answer frame of the camera, as received. */
    void onGetBleResponseCmdData(byte[] bytes);

    /** Data part of a heartbeat frame. */
    void onGetBleHeartBeatCmdData(byte[] heartBeatData);

    /** Camera Wi-Fi as "ssid_password". */
    void onGetDeviceWifiInfoSuccess(String strConfigInfo);

    /**
     * Called on a timeout, a failed write, when there is no session, or when an answer carries no
     * ssid/password text.
     */
    void onGetDeviceWifiInfoError();

    /** Answer to the master control command: whether the camera Wi-Fi is on. */
    void onGetMasterControlInfoSuccess(boolean isWifiEnable);

    /**
     * Same failure cases as for Wi-Fi info, but for the master control request, plus an answer
     * without any data.
     */
    void onGetMaterControlInfoFailed();

    /** The camera Wi-Fi state changed (or is reported for the first time). */
    void onGetWifiEnable(boolean isWifiEnable);
}
