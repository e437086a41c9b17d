/*
 * Holds the byte values BleCmdBuilder writes into frames: framing bytes, type codes and function
 * codes. It also holds two string identifiers equal to their own names.
 */
package tortenia.com.GPCamDemo.ble;

/**
 * Type and function codes sit in separate frame bytes, so a value such as 0x01 can appear in both
 * groups without clashing.
 */
public class BleCmdConfig {

    /**
     * 包头
     */
    public static final byte CMD_HEADER = (byte) 0x0B;

    /**
     * app命令Type
     */
    public static final byte CMD_TYPE_APP = (byte) 0x01;

    /**
     * 设备命令Type
     */
    public static final byte CMD_TYPE_DEVICES = (byte) 0x02;


    /**
     * 心跳包命令Type
     */
    public static final byte CMD_TYPE_HEARTBEAT = (byte) 0x03;

    /**
     * WIFI命令Function
     */
    public static final byte CMD_FUNCTION_WIFI = (byte) 0x01;

    /**
     * 设备主控命令Function
     */
    public static final byte CMD_FUNCTION_MASTER_CONTROL = (byte) 0x00;

    /**
     * 设备PIR命令Function
     */
    public static final byte CMD_FUNCTION_PIR_CONTROL = (byte) 0x02;


    /**
     * 包尾
     */
    public static final byte CMD_FOOTER = (byte) 0x55;

    public static final String GET_DEVICE_WIFI_INFO = "GET_DEVICE_WIFI_INFO"; // 获取设备WIFI信息

    public static final String GET_DEVICE_MASTER_CONTROL_INFO = "GET_DEVICE_MASTER_CONTROL_INFO"; // 获取设备主控信息
}
