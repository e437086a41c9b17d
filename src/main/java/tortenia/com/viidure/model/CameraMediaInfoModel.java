package tortenia.com.viidure.model;

/**
 * page defaults to 0 when the response does not set it.
 */
public class CameraMediaInfoModel {
    public String transport;
    public int port;
    public String rtsp;
    public String[] rtsps;
    public int page = 0;
}
