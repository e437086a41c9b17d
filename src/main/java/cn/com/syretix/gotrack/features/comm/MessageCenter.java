/*
 * Runs the camera's TCP control channel. start opens a new socket on its own thread, which
 * connects, sends the check and card requests and then reads frames until that socket is replaced
 * or closed. Each frame updates mConnected or mCardStatus, completes the callback waiting on that
 * id and is posted to the bus. sendMessage writes on BackgroundThread, frame writes lock the
 * socket, and stop or a dropped connection fail every waiting callback. mSocket names the current
 * connection, so a thread of an older one never changes the shared state.
 */
package cn.com.syretix.gotrack.features.comm;

import cn.com.syretix.gotrack.config.Config;
import cn.com.syretix.gotrack.eventbus.BusProvider;
import cn.com.syretix.gotrack.features.common.BWCommonCallbacks;
import cn.com.syretix.gotrack.features.common.BWError;
import cn.com.syretix.gotrack.features.common.BackgroundThread;
import cn.com.syretix.gotrack.features.common.MainThread;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The TCP control channel to the JianRong camera at Config.SERVER_IP:Config.TCP_PORT.
 *
 * Protocol: frames of [u8 message id][u16 big-endian payload length][payload], both ways.
 *   1 check connect    app: empty                              camera: empty
 *   2 card status      app: empty                              camera: [status] 0 no card, 1 ok, 2 not formatted
 *                      (the camera also sends it by itself when the card changes)
 *   5 time calibration app: [year-2000, month, day, hour, minute, second]   camera: [0 ok, 1 bad data]
 *   6 start record     app: empty                              camera: [0 ok, else failed]
 * Right after connecting the app sends 1 and 2. Files are not on this channel: they are
 * served over HTTP on Config.HTTP_PORT (see MediaManager).
 * Every frame from the camera is posted as a TCPMessage on the Otto bus, on the main thread.
 */
public class MessageCenter {
    public static final int MSG_CHECK_CONNECT = 1;
    public static final int MSG_CARD_STATUS = 2;
    public static final int MSG_START_RECORD = 6;

    /**
     * Milliseconds allowed for the TCP connect before the channel counts as down.
     */
    private static final int CONNECT_TIMEOUT = 3000;
    private static final MessageCenter INSTANCE = new MessageCenter();

    /** Called on the channel's thread when the camera answers the connection check. */
    public interface CheckConnectReceiveDataListener {
        void onCheckConnectReceiveData(TCPMessage message);
    }

    private volatile Socket mSocket;
    /**
     * Set only when the camera answers message 1; cleared by stop or when the current reading
     * thread ends.
     */
    private volatile boolean mConnected;
    private volatile int mCardStatus;
    private volatile CheckConnectReceiveDataListener mCheckConnectListener;
    /** Callbacks waiting for the camera's answer, by message id. */
    private final Map<Integer, BWCommonCallbacks.BWCompletionCallback> mReplyCallbacks = new ConcurrentHashMap<>();

    public static MessageCenter getInstance() {
        return INSTANCE;
    }

    /** Connects (again) to the camera on a background thread. */
    public void start() {
        // Any previous connection is closed first; its thread then sees mSocket changed and leaves
        // the shared state alone.
        stop();
        final Socket socket = new Socket();
        // Published before the thread starts, so the thread's mSocket == socket checks hold from
        // the beginning.
        mSocket = socket;
        Thread thread = new Thread(() -> run(socket), "MessageCenter");
        thread.setDaemon(true);
        thread.start();
    }

    public void stop() {
        Socket socket = mSocket;
        // Cleared before closing, so the reading thread's finally sees a replaced socket and does
        // not repeat the cleanup.
        mSocket = null;
        mConnected = false;
        failWaitingCallbacks();
        if (socket != null) {
            try {
                // Closing makes the blocked read throw, which ends the reading thread.
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** True once the camera has answered the connection check, until the channel closes. */
    public boolean isDeviceConnected() {
        return mConnected;
    }

    /** The card status the camera last reported: 0 no card, 1 ok, 2 not formatted. */
    public int getCardStatus() {
        return mCardStatus;
    }

    public void setCheckConnectReceiveDataListener(CheckConnectReceiveDataListener listener) {
        mCheckConnectListener = listener;
    }

    /** Sends the camera's clock (message 5); the answer comes as a TCPMessage on the bus. */
    public void sendMessageTimeCalibration(byte messageId, byte[] data) {
        sendMessage(messageId, data, null);
    }

    /**
     * Sends a message; the callback, if any, gets the camera's answer to that id (status byte 0 is
     * success) or an error when the channel is down.
     */
    public void sendMessage(int messageId, byte[] payload, BWCommonCallbacks.BWCompletionCallback callback) {
        final Socket socket = mSocket;
        // Also refuses before the camera has answered message 1, since mConnected is false until
        // then.
        if (socket == null || !mConnected) {
            if (callback != null) callback.onResult(new BWError("Device disconnected"));
            return;
        }
        // Registered before the write so a quick answer finds it; there is one callback per id, so
        // a second send of the same id replaces the first.
        if (callback != null) mReplyCallbacks.put(messageId, callback);
        BackgroundThread.post(() -> {
            try {
                write(socket, messageId, payload);
            } catch (IOException e) {
                // A failed write fails only the callback of this id.
                BWCommonCallbacks.BWCompletionCallback waiting = mReplyCallbacks.remove(messageId);
                if (waiting != null) waiting.onResult(new BWError(e.toString()));
            }
        });
    }

    private void run(Socket socket) {
        try {
            // The card answer sets mCardStatus and the check answer sets mConnected.
            socket.connect(new InetSocketAddress(Config.SERVER_IP, Config.TCP_PORT), CONNECT_TIMEOUT);
            write(socket, MSG_CHECK_CONNECT, new byte[0]);
            write(socket, MSG_CARD_STATUS, new byte[0]);
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            while (mSocket == socket) {
                int id = in.readUnsignedByte();
                // The length is two big-endian bytes, so at most 65535; readFully waits for all of
                // it or throws at end of stream.
                byte[] payload = new byte[in.readUnsignedShort()];
                in.readFully(payload);
                // A frame read after the socket was replaced is dropped.
                if (mSocket == socket) received(new TCPMessage(id, payload));
            }
        } catch (IOException | IllegalArgumentException e) {
            // Closed, refused, or no address set: the channel is down.
        } finally {
            // Only the current connection clears the state; a stale thread just closes its own
            // socket.
            if (mSocket == socket) {
                mConnected = false;
                failWaitingCallbacks();
            }
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private void received(TCPMessage message) {
        byte[] payload = message.getPayload();
        if (message.getMessageId() == MSG_CHECK_CONNECT) {
            mConnected = true;
            CheckConnectReceiveDataListener listener = mCheckConnectListener;
            if (listener != null) listener.onCheckConnectReceiveData(message);
        } else if (message.getMessageId() == MSG_CARD_STATUS && payload.length > 0) {
            // The status byte is stored as it came: 0, 1 or 2 per the protocol.
            mCardStatus = payload[0];
        }
        BWCommonCallbacks.BWCompletionCallback callback = mReplyCallbacks.remove(message.getMessageId());
        if (callback != null) {
            // Status byte 0 is success; an empty answer or another byte, such as a start-record
            // answer [1], becomes an error on the reading thread.
            boolean ok = payload.length > 0 && payload[0] == 0;
            callback.onResult(ok ? null : new BWError("Camera refused message " + message.getMessageId()));
        }
        // Posted on the main thread for every frame, including ones that also completed a
        // callback.
        MainThread.post(() -> BusProvider.getBus().post(message));
    }

    private void failWaitingCallbacks() {
        for (Integer id : mReplyCallbacks.keySet()) {
            // remove hands out each callback once, so it fails only once even when stop and the
            // reading thread's cleanup run together.
            BWCommonCallbacks.BWCompletionCallback waiting = mReplyCallbacks.remove(id);
            if (waiting != null) waiting.onResult(new BWError("Device disconnected"));
        }
    }

    private static void write(Socket socket, int messageId, byte[] payload) throws IOException {
        // Id 5 with a 6-byte payload gives the header 05 00 06; a 300-byte payload gives length
        // bytes 01 2C.
        byte[] frame = new byte[3 + payload.length];
        frame[0] = (byte) messageId;
        frame[1] = (byte) (payload.length >> 8);
        frame[2] = (byte) payload.length;
        System.arraycopy(payload, 0, frame, 3, payload.length);
        // Locking on the socket keeps frames from the reading thread and BackgroundThread from
        // interleaving on the stream.
        synchronized (socket) {
            OutputStream out = socket.getOutputStream();
            out.write(frame);
            out.flush();
        }
    }
}
