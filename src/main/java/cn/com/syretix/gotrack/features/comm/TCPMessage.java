/*
 * Immutable pair of a message id and its payload bytes; the array is stored as passed and returned
 * as is, so every holder shares it.
 */
package cn.com.syretix.gotrack.features.comm;

/** One frame of the camera's control channel (see MessageCenter). */
public class TCPMessage {
    private final int mMessageId;
    private final byte[] mPayload;

    public TCPMessage(int messageId, byte[] payload) {
        mMessageId = messageId;
        mPayload = payload;
    }

    public int getMessageId() {
        return mMessageId;
    }

    public byte[] getPayload() {
        return mPayload;
    }
}
