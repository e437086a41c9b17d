/*
 * Plain holder of device fields with no logic; ints default to 0, strings to null.
 */
package tortenia.com.viidure.model;

public class CameraDeviceModel {
    public int camnum;
    public String bssid;
    public String ssid;
    public int wifireboot;
    public String hwver;
    public String softver;
    public String otaver;
    public String uuid;
    public int curcamid;
}
