// Stand-in for the GeneralPlus (LingTong) dash cam device, not for any library: a plain TCP server on
// 127.0.0.1 (port 8081 by default) that answers the protocol of the CamWrapper replacement (CamWrapper.Frame)
// and serves the photos (.jpg/.jpeg/.png) and videos (.mp4/.avi/.mov, named MOVI*/LOCK*/PARK*) of a folder.
// It keeps state: mode, recording, audio, rear camera, deleted files (kept in memory: the folder is not
// changed, except that a capture writes a new PICTnnnn.jpg into it). Thumbnails are made from the photo,
// or from a video's first frame with Debian's ffmpeg (a plain grey image if that fails); video thumbnails
// carry "TIME" at bytes 25..28 and the duration (ffprobe) as u32 LE seconds at bytes 29..32.
// Menu.xml comes from the folder if it has one, else from MENU_XML below. Raw data comes at about 4 MB/s, like a
// camera's Wi-Fi link. It answers one request at a time under its own lock: whoever holds it keeps the camera waiting.
package tortenia.com.GPCamLib;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

public class StandInGPCamera implements AutoCloseable {
    public static final int DEFAULT_PORT = 8081;
    private static final int CHUNK = 32 * 1024;
    private static final int NAMES_PER_CHUNK = 32;
    private static final int ERR_INVALID = 0xFFFE;
    private static final int ERR_THUMBNAIL = 0xFFF8;
    private static final int RAW_CHUNK_MILLIS = 8;  // one CHUNK of raw data each 8 ms

    static final String MENU_XML = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
            + "<Categories>\n"
            + " <Category><Name>Record</Name><Settings>\n"
            + "  <Setting><Name>Resolution</Name><ID>0x0000</ID><Type>0x00</Type><Reflash>0x00</Reflash><Default>0x00</Default>\n"
            + "   <Values><Value><Name>1080FHD 1920x1080</Name><ID>0x00</ID></Value><Value><Name>720P 1280x720</Name><ID>0x01</ID></Value></Values></Setting>\n"
            + " </Settings></Category>\n"
            + " <Category><Name>Capture</Name><Settings>\n"
            + "  <Setting><Name>Resolution</Name><ID>0x0100</ID><Type>0x00</Type><Reflash>0x00</Reflash><Default>0x00</Default>\n"
            + "   <Values><Value><Name>5M 2592x1944</Name><ID>0x00</ID></Value><Value><Name>3M 2048x1536</Name><ID>0x01</ID></Value></Values></Setting>\n"
            + " </Settings></Category>\n"
            + " <Category><Name>System</Name><Settings>\n"
            + "  <Setting><Name>Version</Name><ID>0x0209</ID><Type>0x02</Type><Reflash>0x00</Reflash><Default>0x00</Default>\n"
            + "   <Values><Value><Name>GPCAM_V1.0.5</Name><ID>0x00</ID></Value></Values></Setting>\n"
            + " </Settings></Category>\n"
            + "</Categories>\n";

    private final File mFolder;
    private final int mPort;
    private ServerSocket mServer;
    private final List<Socket> mClients = new ArrayList<>();

    private int mMode;            // 0 video, 1 photo, 2 playback
    private boolean mRecording;
    private long mRecordStart;
    private boolean mAudio = true;
    private boolean mRear;
    private final Set<String> mDeleted = new HashSet<>();
    private final Map<String, byte[]> mThumbnails = new HashMap<>();

    public StandInGPCamera(File folder) {
        this(folder, DEFAULT_PORT);
    }

    public StandInGPCamera(File folder, int port) {
        mFolder = folder;
        mPort = port;
    }

    public synchronized void start() throws IOException {
        mServer = new ServerSocket();
        mServer.setReuseAddress(true);
        mServer.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), mPort));
        ServerSocket server = mServer;
        Thread accept = new Thread(() -> {
            try {
                while (true) {
                    Socket s = server.accept();
                    synchronized (mClients) {
                        mClients.add(s);
                    }
                    Thread client = new Thread(() -> serve(s), "StandInGPCamera-client");
                    client.setDaemon(true);
                    client.start();
                }
            } catch (IOException ignored) {
                // server closed
            }
        }, "StandInGPCamera");
        accept.setDaemon(true);
        accept.start();
    }

    // Closes the server and every client connection (the app then sees the socket closed).
    public synchronized void stop() {
        try {
            if (mServer != null) {
                mServer.close();
            }
            synchronized (mClients) {
                for (Socket s : mClients) {
                    s.close();
                }
                mClients.clear();
            }
        } catch (IOException ignored) {
        }
    }

    @Override
    public void close() {
        stop();
    }

    private void serve(Socket s) {
        try (Socket socket = s) {
            DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
            OutputStream out = new BufferedOutputStream(socket.getOutputStream());
            while (true) {
                CamWrapper.Frame f = CamWrapper.Frame.read(in);
                answer(f.mode, f.id, CamWrapper.le(f.data)).write(out);
                if (f.mode == 3 && f.id == 5) {
                    Thread.sleep(RAW_CHUNK_MILLIS);
                }
            }
        } catch (IOException | InterruptedException ignored) {
            // client gone or camera stopped
        }
        synchronized (mClients) {
            mClients.remove(s);
        }
    }

    private synchronized CamWrapper.Frame answer(int mode, int id, ByteBuffer p) throws IOException {
        byte[] ack = new byte[0];
        int err = 0;
        List<File> files = files();
        switch (mode << 8 | id) {
            case 0x000: { // SetMode: 0 video, 1 photo, 2 playback, 7 front camera, 8 rear camera
                int m = p.get() & 0xFF;
                if (m == 7 || m == 8) {
                    mRear = m == 8;
                } else {
                    mMode = m;
                }
                break;
            }
            case 0x001: // GetStatus
                ack = status();
                break;
            case 0x002: { // GetParameterFile: [offset u32][name]
                long offset = p.getInt() & 0xFFFFFFFFL;
                String name = new String(p.array(), 4, p.remaining(), StandardCharsets.ISO_8859_1);
                File f = new File(mFolder, name);
                if (f.isFile()) {
                    ack = chunk(name, Files.readAllBytes(f.toPath()), offset);
                } else if (name.equals("Menu.xml")) {
                    ack = chunk(name, MENU_XML.getBytes(StandardCharsets.UTF_8), offset);
                } else {
                    err = ERR_INVALID;
                }
                break;
            }
            case 0x004: // RestartStreaming
            case 0x007: // CheckFileMapping
            case 0x300: // StartPlayback [index u16]
            case 0x301: // PausePlayback
            case 0x306: // StopPlayback
            case 0xFF00: // vendor: set time
                break;
            case 0x100: // Record on/off
                // Record on/off only flips the flag and restarts the clock that status reports,
                // even outside video mode, and status shows recording only in mode 0; unlike a
                // real dash cam, which records video onto its card, no video file ever appears in
                // the folder.
                mRecording = !mRecording;
                mRecordStart = System.currentTimeMillis();
                break;
            case 0x101: // Audio [0/1]
                mAudio = p.get() != 0;
                break;
            case 0x200: // Capture: a new photo in the folder
                capture();
                break;
            case 0x302: // file count
                ack = CamWrapper.u16(files.size());
                break;
            case 0x303: // names from [start u16]
                ack = names(files, p.getShort() & 0xFFFF);
                break;
            case 0x304:   // thumbnail: [offset u32][index u16]
            case 0x305: { // raw data:  [offset u32][index u16]
                long offset = p.getInt() & 0xFFFFFFFFL;
                int i = p.getShort() & 0xFFFF;
                if (i >= files.size()) {
                    err = id == 4 ? ERR_THUMBNAIL : ERR_INVALID;
                } else if (id == 4) {
                    ack = chunk(files.get(i).getName(), thumbnail(files.get(i)), offset);
                } else {
                    ack = rawChunk(files.get(i), offset);
                }
                break;
            }
            case 0x308: { // delete [index u16]
                int i = p.getShort() & 0xFFFF;
                if (i >= files.size()) {
                    err = ERR_INVALID;
                } else {
                    mDeleted.add(files.get(i).getName());
                }
                break;
            }
            default: // also GetSetPIP (0x008): this camera has no PIP
                err = ERR_INVALID;
                break;
        }
        return err == 0 ? new CamWrapper.Frame(2, mode, id, ack) : new CamWrapper.Frame(3, mode, id, CamWrapper.u16(err));
    }

    // The camera's files, sorted by name, without deleted ones.
    private List<File> files() {
        List<File> list = new ArrayList<>();
        File[] all = mFolder.listFiles();
        if (all != null) {
            for (File f : all) {
                if (f.isFile() && (isPhoto(f) || isVideo(f)) && !mDeleted.contains(f.getName())) {
                    list.add(f);
                }
            }
        }
        list.sort((a, b) -> a.getName().compareTo(b.getName()));
        return list;
    }

    private static boolean isPhoto(File f) {
        String n = f.getName().toLowerCase();
        return n.endsWith(".jpg") || n.endsWith(".jpeg") || n.endsWith(".png");
    }

    private static boolean isVideo(File f) {
        String n = f.getName().toLowerCase();
        return n.endsWith(".mp4") || n.endsWith(".avi") || n.endsWith(".mov");
    }

    private byte[] status() {
        byte[] s = new byte[32];
        s[0] = (byte) mMode;
        s[1] = (byte) ((mRecording && mMode == 0 ? 1 : 0) | (mAudio ? 2 : 0) | (mRear ? 4 : 0));
        s[2] = (byte) 0x84;        // RTSP stream (bit 7; the player stand-in does not open rtsp), battery level 4
        s[3] = (byte) 0x80;        // not charging, SD files may be deleted
        int seconds = mRecording ? (int) ((System.currentTimeMillis() - mRecordStart) / 1000) : 0;
        ByteBuffer.wrap(s, 5, 4).order(ByteOrder.LITTLE_ENDIAN).putInt(seconds);
        s[15] = 1;                 // SD card OK
        s[25] = 2;                 // two cameras
        s[26] = (byte) (mRear ? 3 : 0);
        s[27] = 0;                 // device type 0: locked and parking tabs
        return s;
    }

    // [start u16][n u8] + n x ([name len u8][name][size u32][yy-2000, MM, dd, HH, mm, ss]); the size is in
    // kilobytes, rounded up (the app reads kilobytes and takes 0 for no file)
    private static byte[] names(List<File> files, int start) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int n = Math.max(0, Math.min(NAMES_PER_CHUNK, files.size() - start));
        out.write(start);
        out.write(start >> 8);
        out.write(n);
        Calendar c = Calendar.getInstance();
        for (int i = start; i < start + n; i++) {
            File f = files.get(i);
            byte[] name = f.getName().getBytes(StandardCharsets.ISO_8859_1);
            c.setTimeInMillis(f.lastModified());
            out.write(name.length);
            out.write(name, 0, name.length);
            out.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt((int) ((f.length() + 1023) / 1024)).array(), 0, 4);
            out.write(c.get(Calendar.YEAR) - 2000);
            out.write(c.get(Calendar.MONTH) + 1);
            out.write(c.get(Calendar.DAY_OF_MONTH));
            out.write(c.get(Calendar.HOUR_OF_DAY));
            out.write(c.get(Calendar.MINUTE));
            out.write(c.get(Calendar.SECOND));
        }
        return out.toByteArray();
    }

    // [total u32][name len u8][name][bytes from offset]
    private static byte[] chunk(String name, byte[] all, long offset) {
        int n = (int) Math.max(0, Math.min(CHUNK, all.length - offset));
        return head(name, all.length, n).put(all, (int) Math.min(offset, all.length), n).array();
    }

    private static byte[] rawChunk(File f, long offset) throws IOException {
        try (RandomAccessFile raf = new RandomAccessFile(f, "r")) {
            int n = (int) Math.max(0, Math.min(CHUNK, raf.length() - offset));
            ByteBuffer b = head(f.getName(), raf.length(), n);
            raf.seek(offset);
            raf.readFully(b.array(), b.position(), n);
            return b.array();
        }
    }

    private static ByteBuffer head(String name, long total, int n) {
        byte[] nm = name.getBytes(StandardCharsets.ISO_8859_1);
        return ByteBuffer.allocate(5 + nm.length + n).order(ByteOrder.LITTLE_ENDIAN)
                .putInt((int) total).put((byte) nm.length).put(nm);
    }

    private void capture() throws IOException {
        int n = 1;
        while (new File(mFolder, String.format("PICT%04d.jpg", n)).exists()) {
            n++;
        }
        // The captured photo is always a plain grey 640x360 image, because image gets no source,
        // whereas a real camera stores a frame from its sensor.
        BufferedImage img = image(null, 640, 360);
        ImageIO.write(img, "jpg", new File(mFolder, String.format("PICT%04d.jpg", n)));
    }

    private byte[] thumbnail(File f) throws IOException {
        byte[] cached = mThumbnails.get(f.getName());
        if (cached != null) {
            return cached;
        }
        BufferedImage src = null;
        try {
            src = isPhoto(f) ? ImageIO.read(f) : ImageIO.read(new ByteArrayInputStream(run("ffmpeg", "-v", "error",
                    "-i", f.getPath(), "-frames:v", "1", "-f", "image2pipe", "-vcodec", "mjpeg", "-")));
        } catch (IOException ignored) {
            // no frame: grey thumbnail
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image(src, 160, src == null ? 90 : Math.max(1, 160 * src.getHeight() / src.getWidth())), "jpg", out);
        byte[] jpg = out.toByteArray();
        if (isVideo(f)) {
            // After SOI (2 bytes) and the 18-byte JFIF APP0 that ImageIO writes, a comment segment
            // FF FE 00 0B ' ' "TIME" u32 puts TIME at bytes 25..28 and the seconds at 29..32.
            ByteBuffer b = ByteBuffer.allocate(jpg.length + 13).order(ByteOrder.LITTLE_ENDIAN);
            b.put(jpg, 0, 20).put(new byte[]{(byte) 0xFF, (byte) 0xFE, 0, 11, ' ', 'T', 'I', 'M', 'E'})
                    .putInt(duration(f)).put(jpg, 20, jpg.length - 20);
            jpg = b.array();
        }
        mThumbnails.put(f.getName(), jpg);
        return jpg;
    }

    // The source scaled to w x h, or a plain grey image.
    private static BufferedImage image(BufferedImage src, int w, int h) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        if (src != null) {
            g.drawImage(src, 0, 0, w, h, null);
        } else {
            g.setColor(Color.GRAY);
            g.fillRect(0, 0, w, h);
        }
        g.dispose();
        return img;
    }

    private static int duration(File f) {
        try {
            String s = new String(run("ffprobe", "-v", "error", "-show_entries", "format=duration",
                    "-of", "default=nw=1:nk=1", f.getPath()), StandardCharsets.US_ASCII).trim();
            return (int) Math.round(Double.parseDouble(s));
        } catch (IOException | NumberFormatException e) {
            return 0;
        }
    }

    private static byte[] run(String... cmd) throws IOException {
        Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        byte[] out = p.getInputStream().readAllBytes();
        try {
            p.waitFor();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return out;
    }
}
