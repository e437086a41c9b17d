/*
 * BleCommunicationUtils delivers the two status calls together, notify status first, on the main
 * thread.
 */
package com.fenririo.ble;

/** State of the notify and write characteristics and the raw notified bytes. */
public interface IBleCharacteristicListener {

    void onGetNotifyData(byte[] notifyData);

    void onGetWriteCharacteristicStatus(boolean isSuccess);

    void onGetNotifyCharacteristicStatus(boolean isSuccess);
}
