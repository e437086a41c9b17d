/*
 * Binds the whole process to a Wi-Fi network and keeps the binding and its validation state in
 * static fields. bindToLocalWifi registers a Wi-Fi network request whose callbacks post
 * WifiConnectStatus events on the default EventBus, bind or unbind the process and keep the
 * validated flag current. unbindNetwork restores the default route, and isNetworkBound reports
 * whether a network is currently held.
 */
package tortenia.com.geek.constant;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.util.Log;

import androidx.annotation.NonNull;

import tortenia.com.geek.bean.WifiConnectStatus;

import org.greenrobot.eventbus.EventBus;

public class NetworkBindingHelper {

    private static final String TAG = "NetworkBindingHelper";
    /**
     * Starts true and is reset to true when the network is lost, so it reads false only after a
     * callback has reported the Wi-Fi network without the validated capability.
     */
    private static boolean sIsValidated = true;

    public static boolean issIsValidated() {
        return sIsValidated;
    }

    // 保存当前绑定的Network
    private static Network currentBoundNetwork;

    /**
     * 绑定到本地 WiFi 网络
     *
     * @param context 上下文
     */
    public static void bindToLocalWifi(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns without registering any request when the service cannot be obtained.
        if (connectivityManager == null) {
            return;
        }

        // 创建 NetworkRequest 用于请求 WiFi 网络
        NetworkRequest request = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI) // 指定 WiFi 网络
                .build();

        // 注册网络回调监听
        connectivityManager.requestNetwork(request, new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(@NonNull Network network) {
                // WiFi 网络可用
                Log.e(TAG, "WiFi network available. Binding to this network.");
                // The event is posted before binding, so subscribers may run before traffic is
                // routed through this network.
                EventBus.getDefault().post(new WifiConnectStatus(true));
                // 绑定到此网络
                connectivityManager.bindProcessToNetwork(network);
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                // A null capabilities result counts as not validated.
                sIsValidated = networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
                Log.e(TAG, "WiFi network available.  isValidated  : " + sIsValidated);
                // Saved after binding, so isNetworkBound turns true only once the process is
                // bound.
                currentBoundNetwork = network; // 保存当前绑定的网络
            }

            @Override
            public void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities networkCapabilities) {
                sIsValidated = networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
                Log.e(TAG, "WiFi  onCapabilitiesChanged .  isValidated  : " + sIsValidated);
            }

            @Override
            public void onUnavailable() {
                // 无可用 WiFi 网络
                Log.e(TAG, "WiFi network not available.");
                // Nothing is unbound here, because no network was bound through this request.
                EventBus.getDefault().post(new WifiConnectStatus(false));
            }

            @Override
            public void onLost(@NonNull Network network) {
                // WiFi 网络丢失
                Log.e(TAG, "WiFi network lost.");
                EventBus.getDefault().post(new WifiConnectStatus(false));
                // Clears the binding and saved network first, then resets the flag, since the lost
                // network's validation state no longer applies.
                unbindNetwork(context);
                sIsValidated = true;
            }
        });
    }

    /**
     * 解除网络绑定，恢复默认路由
     *
     * @param context 上下文
     */
    public static void unbindNetwork(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // 恢复默认路由
        connectivityManager.bindProcessToNetwork(null);
        currentBoundNetwork = null;
        Log.e(TAG, "Network unbound. Default system network restored.");
    }

    /**
     * 获取当前是否已绑定到 WiFi 网络
     */
    public static boolean isNetworkBound() {
        // True from onAvailable until unbindNetwork runs, which onLost also triggers.
        return currentBoundNetwork != null;
    }
}
