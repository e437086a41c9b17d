/*
 * Device families that the detection strategies report and the stored device type records.
 */
package tortenia.com.geek.devices;

public enum DeviceType {
    /**
     * 未知设备类型
     */
    UNKNOWN,

    /**
     * 凌通/建荣设备
     */
    LING_TONG_JIAN_RONG,

    /**
     * Allwinner设备
     */
    ALLWINNER,

    /**
     * 旧版建荣协议设备
     */
    JIAN_RONG_OLD,
}
