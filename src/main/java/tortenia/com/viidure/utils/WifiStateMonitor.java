/*
 * Declares the listener through which Wi-Fi and network state changes are reported.
 */
package tortenia.com.viidure.utils;

import android.net.NetworkInfo;

/**
 * Wi-Fi state notices for the home screens.
 */
public class WifiStateMonitor {

    public interface WifiStateListener {
        void onWifiStateChanged(int wifiState);

        void onNetworkStateChanged(NetworkInfo networkInfo);
    }
}
