/*
 * Keeps small settings in two MMKV stores, one for app settings and one for devices. The app store
 * holds the sync-time switch. The device store holds the last connected SSID under a fixed key,
 * plus one entry per device name that holds that device's type as an integer code. The two static
 * maps translate between DeviceType and its code in both directions. MMKV must be initialized
 * before any of these methods runs.
 */
package tortenia.com.geek.utils;

import android.util.Log;

import com.tencent.mmkv.MMKV;

import tortenia.com.geek.devices.DeviceType;

/**
 * @brief MMKV管理类
 */
public class MMKVManager
{
    private static final String TAG = "MMKVManager";

    /* 应用相关的配置*/
    private static final String ID_APP_CONFIG = "app_config";

    /* 硬件设备相关的配置*/
    private static final String ID_DEV_CONFIG = "device_config";


    /* 是否同步设备时间*/
    private static final String KEY_SYNC_TIME_SWITCH = "sync_time_switch";

    /* 最近成功连接的设备的名称*/
    private static final String KEY_CONNECTED_SSID = "connected_ssid";

    /**
     * The two maps must be kept as exact inverses: a new DeviceType needs an entry in both, or its
     * round trip breaks.
     */
    private static final java.util.Map<Integer, DeviceType> INT_TO_DEVICE_TYPE_MAP;
    private static final java.util.Map<DeviceType, Integer> DEVICE_TYPE_TO_INT_MAP;

    static
    {
        java.util.Map<Integer, DeviceType> tempMap = new java.util.HashMap<>();
        java.util.Map<DeviceType, Integer> tempReverseMap = new java.util.HashMap<>();

        tempMap.put(0, DeviceType.UNKNOWN);
        tempMap.put(1, DeviceType.LING_TONG_JIAN_RONG);
        tempMap.put(2, DeviceType.JIAN_RONG_OLD);
        tempMap.put(3, DeviceType.ALLWINNER);

        tempReverseMap.put(DeviceType.UNKNOWN, 0);
        tempReverseMap.put(DeviceType.LING_TONG_JIAN_RONG, 1);
        tempReverseMap.put(DeviceType.JIAN_RONG_OLD, 2);
        tempReverseMap.put(DeviceType.ALLWINNER, 3);

        // Wrapped as unmodifiable so the code table cannot be changed at run time.
        INT_TO_DEVICE_TYPE_MAP = java.util.Collections.unmodifiableMap(tempMap);
        DEVICE_TYPE_TO_INT_MAP = java.util.Collections.unmodifiableMap(tempReverseMap);
    }


    public static DeviceType getInt2DeviceType(int type)
    {
        // Returns null for any code with no entry, for example the -1 that getDeviceType2Int
        // stores for a null type.
        return INT_TO_DEVICE_TYPE_MAP.get(type);
    }

    public static int getDeviceType2Int(DeviceType type)
    {
        if (type == null)
        {
            // -1 is the sentinel for a type that has no code; there is no reverse entry for it.
            return -1;
        }
        Integer value = DEVICE_TYPE_TO_INT_MAP.get(type);
        return (value != null) ? value : -1;
    }

    public static void setSyncTimeSwitch(boolean ison)
    {
        getAppConfigKV().encode(KEY_SYNC_TIME_SWITCH, ison);
    }

    public static boolean getSyncTimeSwitch()
    {
        // Reads as true when the switch has never been saved.
        return getAppConfigKV().decodeBool(KEY_SYNC_TIME_SWITCH, true);
    }

    public static void setConnectedSSID(String ssid)
    {
        // Null or empty names are ignored, so any previously stored SSID is kept.
        if (android.text.TextUtils.isEmpty(ssid))
        {
            return;
        }
        getDeviceConfigKV().encode(KEY_CONNECTED_SSID, ssid);
    }

    public static String getConnectedSSID()
    {
        // Reads as an empty string when no device has been saved yet.
        return getDeviceConfigKV().decodeString(KEY_CONNECTED_SSID, "");
    }

    /**
     * 记录与设备配对时，设备类型
     */
    public static void setDevType(String name, DeviceType type)
    {
        if (android.text.TextUtils.isEmpty(name))
        {
            return;
        }

        Log.e(TAG, String.format(java.util.Locale.getDefault(), "setDevType:  name: %s   type: %s", name, type));
        // The device name itself is the key and the type code is the value; passing a null type
        // stores -1, and reading that back gives null rather than UNKNOWN.
        MMKVManager.getDeviceConfigKV().encode(name, getDeviceType2Int(type));
        // Saving a device's type also marks that device as the most recently connected one.
        setConnectedSSID(name);
    }

    /**
     * 判断设备是否已经添加过
     */
    public static boolean isAddedDev(String name)
    {
        if (android.text.TextUtils.isEmpty(name))
        {
            return false;
        }

        // Only checks that the key exists; the stored type value is not examined.
        return getDeviceConfigKV().contains(name);
    }

    /**
     * 获取与设备配对时，设备类型
     */
    public static DeviceType getDevType(String name)
    {
        if (android.text.TextUtils.isEmpty(name))
        {
            return DeviceType.UNKNOWN;
        }

        // A name that was never saved reads as 0, which maps to UNKNOWN.
        int value = MMKVManager.getDeviceConfigKV().decodeInt(name, 0);
        DeviceType devType = getInt2DeviceType(value);

        Log.e(TAG, String.format(java.util.Locale.getDefault(), "getDevType:  name: %s   type: %s", name, devType));
        return devType;
    }

    private static MMKV getAppConfigKV()
    {
        // Looks the store up by ID on every call and does not cache it.
        return MMKV.mmkvWithID(ID_APP_CONFIG);
    }

    private static MMKV getDeviceConfigKV()
    {
        return MMKV.mmkvWithID(ID_DEV_CONFIG);
    }
}
