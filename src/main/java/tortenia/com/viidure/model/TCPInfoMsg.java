/*
 * Generic envelope for camera pushes: msgid names the kind and T gives the type of info.
 */
package tortenia.com.viidure.model;

/**
 * A message pushed by the camera over TCP, e.g. {"msgid":"sd","info":{"status":0}}.
 */
public class TCPInfoMsg<T> {
    public String msgid;
    public T info;
}
