/*
 * Reads the phone's current Wi-Fi connection and works with IPv4 text. It can get the network
 * name, which needs location services turned on and fine location granted, or the phone's own IPv4
 * address. It can also turn an address into the same subnet with its last part set to 1.
 */
package tortenia.com.geek.utils;

import com.hjq.permissions.permission.PermissionLists;

import tortenia.com.geek.permission.AppPermissionManager;

/**
 * @brief WIFI 管理工具类
 */
public class WifiUtils
{
    /**
     * 获取当前连接的 WIFI 名字
     */
    public static String getWifiName(android.content.Context context)
    {
        String ssid = "";

        /* 判断是否开启了定位功能*/
        boolean isopen = AppPermissionManager.isLocationEnabled();
        // Because of the short circuit, permission is checked only when location services are on.
        boolean granted = isopen && AppPermissionManager.isGrantedPermission(context, PermissionLists.getAccessFineLocationPermission());

        if (isopen && granted)
        {
            android.net.wifi.WifiManager wifiManager = (android.net.wifi.WifiManager) context.getApplicationContext().getSystemService(android.content.Context.WIFI_SERVICE);
            if (wifiManager != null && wifiManager.isWifiEnabled())
            {
                android.net.wifi.WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                if (wifiInfo != null)
                {
                    ssid = wifiInfo.getSSID();
                    // The platform wraps UTF-8 SSIDs in double quotes; they are removed so the
                    // bare name is returned.
                    if (ssid.startsWith("\"") && ssid.endsWith("\""))
                    {
                        ssid = ssid.substring(1, ssid.length() - 1);
                    }
                }
            }

            // The platform's <unknown ssid> placeholder, reported when the name can't be read, is
            // turned into an empty string like every other failure.
            if ("<unknown ssid>".equals(ssid) || android.text.TextUtils.isEmpty(ssid))
            {
                ssid = "";
            }
        }
        return ssid;
    }

    /**
     * 获取当前连接的 WIFI IP地址
     */
    public static String getWifiIp(android.content.Context context)
    {
        android.net.wifi.WifiManager wifiManager = (android.net.wifi.WifiManager) context.getApplicationContext().getSystemService(android.content.Context.WIFI_SERVICE);
        if (wifiManager != null && wifiManager.isWifiEnabled())
        {
            android.net.wifi.WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            // The address is packed little-endian, so the lowest byte is the first octet; when
            // there is no connection the value is 0, which prints as 0.0.0.0.
            int ipAsInt = wifiInfo.getIpAddress();
            return String.format(java.util.Locale.US, "%d.%d.%d.%d",
                    (ipAsInt & 0xFF),
                    (ipAsInt >> 8 & 0xFF),
                    (ipAsInt >> 16 & 0xFF),
                    (ipAsInt >> 24 & 0xFF));
        }
        // Null means Wi-Fi is off or the service is unavailable, which callers must tell apart
        // from an address.
        return null;
    }

    public static String replaceLastIpSegment(String ipAddress)
    {
        if (ipAddress == null || ipAddress.isEmpty())
        {
            // Null or empty input gives 0.0.0.1.
            return "0.0.0.1";
        }

        String[] segments = ipAddress.split("\\.");

        if (segments.length != 4)
        {
            // Input that doesn't split into exactly four dot-separated parts is returned
            // unchanged.
            return ipAddress;
        }

        // For a.b.c.d the result is a.b.c.1, the same subnet with its last part set to 1.
        segments[3] = "1";
        return String.join(".", segments);
    }
}
