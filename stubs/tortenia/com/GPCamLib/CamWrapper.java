// Stand-in for the GeneralPlus GPCam SDK class CamWrapper (a JNI library, not served): called members only,
// own code. A plain TCP client for the protocol that StandInGPCamera (the stand-in camera) speaks.
//
// Framing (both sides, see Frame): "GPSOCKET" + u16 LE type + u8 mode + u8 cmdId, then
//   type 1 (command) and type 2 (ack): u16 LE size + payload;  type 3 (nak): u16 LE error code.
// Commands are sent one at a time from a queue; each send returns a command index, and every answer is
// posted to the view handler as Message what=0 with Bundle {CmdIndex, CmdType, CmdMode, CmdID, DataSize, Data}.
package tortenia.com.GPCamLib;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class CamWrapper {
    // Camera address and the AllWinner HTTP port; callers and tests set them.
    public static String COMMAND_URL = "";
    public static String COMMAND_PORT = "80";
    // AllWinner push channel port, set from getmediainfo.
    public static int SOCKET_PORT = 0;
    public static final String RTSP_STREAMING_URL_DEFAULT = "rtsp://%s:8080/?action=stream";
    public static String RTSP_STREAMING_URL = RTSP_STREAMING_URL_DEFAULT;
    public static String DEVICE_NAME = "";
    public static String CamDefaultFolderName;
    public static String CamDefaultFolderNameThumbnail;
    // Read by the tree but never assigned there: tortenia.com.CamApplication.onCreate sets both.
    public static String saveFileToDevicePath;
    public static String downloadTempPath;
    public static boolean bIsDefault;

    private static final int NAK_SOCKET_CLOSED = 0xFFC1;

    private static CamWrapper sInstance;

    private volatile Handler mHandler;
    private volatile int mStatus; // 0 idle, 1 connecting, 2 connected, 3 disconnected, 10 socket closed
    private volatile Conn mConn;
    private final AtomicInteger mNextIndex = new AtomicInteger();
    private volatile String mDownloadPath;
    private boolean mIsNewFile;
    private boolean mSupportPWlength;
    // The camera's file list; null entries are not loaded yet.
    private final ArrayList<FileInfo> mFiles = new ArrayList<>();

    public CamWrapper() {
        sInstance = this;
    }

    public static CamWrapper getComWrapperInstance() {
        if (sInstance == null) {
            new CamWrapper();
        }
        return sInstance;
    }

    public void SetViewHandler(Handler handler, int viewType) {
        mHandler = handler;
    }

    public void SetGPCamSetDownloadPath(String path) {
        mDownloadPath = path;
    }

    public boolean getIsNewFile() {
        return mIsNewFile;
    }

    public void setIsNewFile(boolean isNewFile) {
        mIsNewFile = isNewFile;
    }

    public void setIsSupportPWlength(boolean support) {
        mSupportPWlength = support;
    }

    // ---- connection ----

    public int GPCamConnectToDevice(String ip, int port) {
        closeConn();
        mStatus = 1;
        Conn conn = new Conn(ip, port);
        mConn = conn;
        conn.start();
        return 0;
    }

    public void GPCamDisconnect() {
        closeConn();
        mStatus = 3;
    }

    public int GPCamGetStatus() {
        return mStatus;
    }

    private void closeConn() {
        Conn conn = mConn;
        mConn = null;
        if (conn != null) {
            conn.close();
        }
    }

    // ---- queue ----

    public int GPCamAbort(int cmdIndex) {
        Conn conn = mConn;
        if (conn != null) {
            conn.queue.removeIf(c -> c.index == cmdIndex);
            Cmd running = conn.running;
            if (running != null && running.index == cmdIndex) {
                running.aborted = true;
            }
        }
        return 0;
    }

    public void GPCamClearCommandQueue() {
        Conn conn = mConn;
        if (conn != null) {
            conn.queue.clear();
        }
    }

    // ---- commands (mode, id) ----

    public int GPCamSendSetMode(int mode) {
        return send(0, 0, (byte) mode);
    }

    public int GPCamSendGetStatus() {
        return send(0, 1);
    }

    // Saves the named file from the camera as CamDefaultFolderName/<name>.
    public int SetGPCamSendGetParameterFile(String name) {
        return send(0, 2, name.getBytes(StandardCharsets.ISO_8859_1));
    }

    public int GPCamSendRestartStreaming() {
        return send(0, 4);
    }

    public int GPCamCheckFileMapping() {
        return send(0, 7);
    }

    public int GPCamSendGetSetPIP(int value) {
        return send(0, 8, (byte) value);
    }

    public int GPCamSendRecordCmd() {
        return send(1, 0);
    }

    public int GPCamSendAudioOnOff(boolean on) {
        return send(1, 1, (byte) (on ? 1 : 0));
    }

    public int GPCamSendCapturePicture() {
        return send(2, 0);
    }

    public int GPCamSendStartPlayback(int fileIndex) {
        return send(3, 0, u16(fileIndex));
    }

    public int GPCamSendPausePlayback() {
        return send(3, 1);
    }

    public int GPCamSendGetFullFileList() {
        return send(3, 2);
    }

    public int GPCamSetNextPlaybackFileListIndex(int fileIndex) {
        return send(3, 3, u16(fileIndex));
    }

    public int GPCamSendGetFileThumbnail(int fileIndex) {
        return send(3, 4, u16(fileIndex));
    }

    public int GPCamSendGetFileRawdata(int fileIndex) {
        return send(3, 5, u16(fileIndex));
    }

    public int GPCamSendStopPlayback() {
        return send(3, 6);
    }

    public int GPCamSendDeleteFile(int fileIndex) {
        return send(3, 8, u16(fileIndex));
    }

    // Sends the phone's clock to the camera (vendor command).
    public int setVendorTime() {
        Calendar c = Calendar.getInstance();
        return send(255, 0, (byte) (c.get(Calendar.YEAR) - 2000), (byte) (c.get(Calendar.MONTH) + 1),
                (byte) c.get(Calendar.DAY_OF_MONTH), (byte) c.get(Calendar.HOUR_OF_DAY),
                (byte) c.get(Calendar.MINUTE), (byte) c.get(Calendar.SECOND));
    }

    // ---- file list ----

    public String GPCamGetFileName(int i) {
        FileInfo f = file(i);
        return f == null ? null : f.name;
    }

    public int GPCamGetFileSize(int i) {
        FileInfo f = file(i);
        return f == null ? 0 : f.size;
    }

    // Fills time with yy-2000, MM, dd, HH, mm, ss.
    public boolean GPCamGetFileTime(int i, byte[] time) {
        FileInfo f = file(i);
        if (f == null) {
            return false;
        }
        System.arraycopy(f.time, 0, time, 0, 6);
        return true;
    }

    public int GPCamGetFileIndex(int i) {
        return file(i) == null ? -1 : i;
    }

    // The camera sends whole file names, so no mapping is needed.
    public boolean GPCamSetFileNameMapping(String mapping) {
        return true;
    }

    private FileInfo file(int i) {
        synchronized (mFiles) {
            return i >= 0 && i < mFiles.size() ? mFiles.get(i) : null;
        }
    }

    // ---- internals ----

    private int send(int mode, int id, byte... payload) {
        Conn conn = mConn;
        if (conn == null || mStatus != 2) {
            return -1;
        }
        int index = mNextIndex.getAndIncrement();
        conn.queue.add(new Cmd(index, mode, id, payload));
        return index;
    }

    // Posts one answer to the view handler (package-private so a plain-JVM harness can override it).
    void post(int cmdIndex, int type, int mode, int id, byte[] data) {
        Handler handler = mHandler;
        if (handler == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("CmdIndex", cmdIndex);
        bundle.putInt("CmdType", type);
        bundle.putInt("CmdMode", mode);
        bundle.putInt("CmdID", id);
        bundle.putInt("DataSize", data.length);
        bundle.putByteArray("Data", data);
        Message msg = handler.obtainMessage(0);
        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    private void post(Cmd c, int type, byte[] data) {
        post(c.index, type, c.mode, c.id, data);
    }

    static byte[] u16(int v) {
        return new byte[]{(byte) v, (byte) (v >> 8)};
    }

    static ByteBuffer le(byte[] data) {
        return ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
    }

    private static final class Cmd {
        final int index, mode, id;
        final byte[] payload;
        volatile boolean aborted;

        Cmd(int index, int mode, int id, byte[] payload) {
            this.index = index;
            this.mode = mode;
            this.id = id;
            this.payload = payload;
        }
    }

    private static final class FileInfo {
        final String name;
        final int size;
        final byte[] time = new byte[6];

        FileInfo(String name, int size) {
            this.name = name;
            this.size = size;
        }
    }

    // One frame of the wire protocol. For a nak, data is the 2-byte LE error code.
    static final class Frame {
        static final byte[] MAGIC = "GPSOCKET".getBytes(StandardCharsets.US_ASCII);
        final int type, mode, id;
        final byte[] data;

        Frame(int type, int mode, int id, byte[] data) {
            this.type = type;
            this.mode = mode;
            this.id = id;
            this.data = data;
        }

        static Frame read(DataInputStream in) throws IOException {
            byte[] h = new byte[14];
            in.readFully(h);
            int type = (h[8] & 0xFF) | (h[9] & 0xFF) << 8;
            byte[] data;
            if (type == 3) {
                data = new byte[]{h[12], h[13]};
            } else {
                data = new byte[(h[12] & 0xFF) | (h[13] & 0xFF) << 8];
                in.readFully(data);
            }
            return new Frame(type, h[10] & 0xFF, h[11] & 0xFF, data);
        }

        void write(OutputStream out) throws IOException {
            ByteBuffer b = ByteBuffer.allocate(14 + (type == 3 ? 0 : data.length)).order(ByteOrder.LITTLE_ENDIAN);
            b.put(MAGIC).putShort((short) type).put((byte) mode).put((byte) id);
            if (type == 3) {
                b.put(data, 0, 2);
            } else {
                b.putShort((short) data.length).put(data);
            }
            out.write(b.array());
            out.flush();
        }
    }

    // One connection: its thread connects, then runs queued commands one by one.
    private final class Conn extends Thread {
        final String ip;
        final int port;
        final LinkedBlockingQueue<Cmd> queue = new LinkedBlockingQueue<>();
        final Socket socket = new Socket();
        volatile boolean closed;
        volatile Cmd running;
        DataInputStream in;
        OutputStream out;

        Conn(String ip, int port) {
            this.ip = ip;
            this.port = port;
            setDaemon(true);
        }

        @Override
        public void run() {
            try {
                socket.connect(new InetSocketAddress(ip, port), 3000);
                in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
                out = new BufferedOutputStream(socket.getOutputStream());
            } catch (IOException e) {
                if (mConn == this) {
                    mStatus = 3;
                }
                close();
                return;
            }
            if (mConn == this) {
                mStatus = 2;
            }
            try {
                while (!closed) {
                    running = queue.take();
                    execute(running);
                    running = null;
                }
            } catch (InterruptedException ignored) {
            } catch (IOException e) {
                if (!closed && mConn == this) {
                    mStatus = 10;
                    Cmd c = running;
                    post(c == null ? -1 : c.index, 3, c == null ? 0 : c.mode, c == null ? 0 : c.id, u16(NAK_SOCKET_CLOSED));
                }
            }
            close();
        }

        void close() {
            closed = true;
            try {
                socket.close();
            } catch (IOException ignored) {
            }
            interrupt();
        }

        Frame ask(Cmd c, byte[] payload) throws IOException {
            new Frame(1, c.mode, c.id, payload).write(out);
            return Frame.read(in);
        }

        void execute(Cmd c) throws IOException {
            if (c.mode == 3 && c.id == 2) {
                fullList(c);
            } else if (c.mode == 3 && c.id == 3) {
                names(c, le(c.payload).getShort() & 0xFFFF);
            } else if (c.mode == 3 && (c.id == 4 || c.id == 5) || c.mode == 0 && c.id == 2) {
                fetch(c);
            } else {
                Frame a = ask(c, c.payload);
                if (a.type == 2 && c.mode == 3 && c.id == 8) {
                    synchronized (mFiles) {
                        int i = le(c.payload).getShort() & 0xFFFF;
                        if (i < mFiles.size()) {
                            mFiles.remove(i);
                        }
                    }
                }
                post(c, a.type, a.data);
            }
        }

        // Count (ack [count u16]), then the names in chunks (each posted as [start u16][n u8]).
        void fullList(Cmd c) throws IOException {
            Frame a = ask(c, c.payload);
            int count = 0;
            if (a.type == 2) {
                count = le(a.data).getShort() & 0xFFFF;
                synchronized (mFiles) {
                    mFiles.clear();
                    for (int i = 0; i < count; i++) {
                        mFiles.add(null);
                    }
                }
            }
            post(c, a.type, a.data);
            int i = 0;
            while (a.type == 2 && i < count && !c.aborted) {
                int n = names(new Cmd(c.index, 3, 3, null), i);
                if (n == 0) {
                    break;
                }
                i += n;
            }
        }

        // Asks for names from start: ack [start u16][n u8] + n x ([len u8][name][size u32 KB][6 time bytes]).
        int names(Cmd c, int start) throws IOException {
            Frame a = ask(c, u16(start));
            if (a.type != 2) {
                post(c, a.type, a.data);
                return 0;
            }
            ByteBuffer b = le(a.data);
            int first = b.getShort() & 0xFFFF;
            int n = b.get() & 0xFF;
            synchronized (mFiles) {
                for (int k = 0; k < n; k++) {
                    byte[] name = new byte[b.get() & 0xFF];
                    b.get(name);
                    FileInfo f = new FileInfo(new String(name, StandardCharsets.ISO_8859_1), b.getInt());
                    b.get(f.time);
                    if (first + k < mFiles.size()) {
                        mFiles.set(first + k, f);
                    }
                }
            }
            post(c, 2, new byte[]{a.data[0], a.data[1], a.data[2]});
            return n;
        }

        // Thumbnail, raw data or parameter file, in chunks: request [offset u32] + the command's payload,
        // ack [total u32][name len u8][name][bytes].
        void fetch(Cmd c) throws IOException {
            boolean raw = c.mode == 3 && c.id == 5;
            String dir = c.mode == 0 ? CamDefaultFolderName : raw ? mDownloadPath : CamDefaultFolderNameThumbnail;
            String prefix = c.id == 4 ? "Thumbnail_" : "";
            File file = null;
            OutputStream os = null;
            long done = 0;
            long total;
            int percent = -1;
            boolean ok = false;
            try {
                do {
                    byte[] req = ByteBuffer.allocate(4 + c.payload.length).order(ByteOrder.LITTLE_ENDIAN)
                            .putInt((int) done).put(c.payload).array();
                    Frame a = ask(c, req);
                    if (a.type != 2) {
                        post(c, a.type, a.data);
                        return;
                    }
                    ByteBuffer b = le(a.data);
                    total = b.getInt() & 0xFFFFFFFFL;
                    byte[] name = new byte[b.get() & 0xFF];
                    b.get(name);
                    if (os == null) {
                        file = new File(dir, prefix + new String(name, StandardCharsets.ISO_8859_1));
                        file.getParentFile().mkdirs();
                        os = new FileOutputStream(file);
                    }
                    os.write(a.data, b.position(), b.remaining());
                    done += b.remaining();
                    if (raw && (total == 0 ? 100 : (int) (done * 100 / total)) != percent) {
                        percent = total == 0 ? 100 : (int) (done * 100 / total);
                        post(c, 2, new byte[]{0, (byte) percent});
                    }
                    if (c.aborted) {
                        return;
                    }
                } while (done < total);
                ok = true;
            } finally {
                if (os != null) {
                    os.close();
                    if (!ok) {
                        file.delete();
                    }
                }
            }
            byte[] path = file.getPath().getBytes(StandardCharsets.ISO_8859_1);
            if (c.mode == 0) {
                post(c, 2, new byte[0]);
            } else {
                // [1 only for raw data][index u16][path length u16][path]
                ByteBuffer b = ByteBuffer.allocate((raw ? 5 : 4) + path.length);
                if (raw) {
                    b.put((byte) 1);
                }
                b.put(c.payload, 0, 2).put(u16(path.length)).put(path);
                post(c, 2, b.array());
            }
        }
    }
}
