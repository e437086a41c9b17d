/*
 * Carries the SD card status code inside a TCP push.
 */
package tortenia.com.viidure.model;

/**
 * Payload of the "sd" push message.
 */
public class TCPSdInfoModel {
    public int status;
}
