/*
 * Success or failure is reported once per join; loss comes only after a success.
 */
package com.fenririo.ble;

/** Result of joining the camera's Wi-Fi access point. */
public interface IWifiConnectStatus {

    /** Joined; ip is the phone's address on the camera network. */
    void onWifiConnectSuccess(String ip);

    void onWifiConnectFailed();

    void onWifiLost();
}
