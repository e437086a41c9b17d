/*
 * Gives camera commands a callback-style entry point by passing them to the shared MessageCenter
 * channel.
 */
package cn.com.syretix.gotrack.features.bwsocket;

import cn.com.syretix.gotrack.features.comm.MessageCenter;
import cn.com.syretix.gotrack.features.common.BWCommonCallbacks;

/** Camera commands that answer through a callback, over MessageCenter's channel. */
public class BWSocketWrapper {
    private static final BWSocketWrapper INSTANCE = new BWSocketWrapper();

    public static BWSocketWrapper getInstance() {
        return INSTANCE;
    }

    /** Asks the camera to start recording (message 6); the callback gets null on success. */
    public void startRecord(BWCommonCallbacks.BWCompletionCallback callback) {
        // Empty payload; when the channel is down the callback gets an error at once.
        MessageCenter.getInstance().sendMessage(MessageCenter.MSG_START_RECORD, new byte[0], callback);
    }
}
