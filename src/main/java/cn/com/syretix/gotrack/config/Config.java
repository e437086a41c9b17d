package cn.com.syretix.gotrack.config;

/** Where the JianRong camera is. The detection (or the start) sets these before MessageCenter.start(). */
public class Config {
    /** Camera address, set by the detection / HomeFragment. */
    public static String SERVER_IP;
    /** TCP control channel (MessageCenter). */
    public static int TCP_PORT = 5000;
    /** HTTP file access (MediaManager, RemoteFile URLs). */
    public static int HTTP_PORT = 80;
}
