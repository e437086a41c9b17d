// Stand-in for the AllWinner "XTDV553" dash cam (a device): own code, written from the callers in
// HttpRequestUtil / XTDV553Camera / CameraManager / TcpClient. HTTP JSON "/app/..." API and the TCP
// push channel on 127.0.0.1, serving real files from a root folder:
//   <root>/loop, <root>/event (photos), <root>/emr, <root>/park   files (.ts/.mp4 videos, .jpg photos)
//   <root>/<folder>/thumbnails/<base name>.jpg                     video thumbnails
// File names in the lists are "/<folder>/<file>"; GET on such a path returns the file (or a byte range of it).
package tortenia.com.viidure.standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class StandInAllwinnerCamera {
    private static final String[] FOLDERS = {"loop", "event", "emr", "park"};
    // Settings the app shows (keys of XTDV553Camera's sort list): name, default value, item texts.
    // The value of item i is i.
    private static final String[][] SETTINGS = {
            {"mic", "1", "off", "on"},
            {"speaker", "2", "off", "low", "middle", "high"},
            {"rec_resolution", "0", "1080P", "720P"},
            {"rec_split_duration", "0", "1MIN", "2MIN", "3MIN"},
            {"osd", "1", "off", "on"},
            {"light_fre", "0", "50HZ", "60HZ"},
            {"back_mirror", "0", "off", "on"},
            {"gsr_sensitivity", "2", "off", "low", "middle", "high"},
            {"screen_standby", "0", "off", "1MIN", "3MIN"},
            {"key_tone", "1", "off", "on"},
            {"time_format", "1", "12H", "24H"},
            {"boot_sound", "1", "off", "on"},
            {"parking_monitor", "0", "off", "low", "middle", "high"},
            {"timelapse_rate", "0", "off", "1FPS", "2FPS", "5FPS"},
            {"park_record_time", "0", "8H", "12H", "24H"},
            {"photo_resolution", "0", "2M", "5M", "8M"},
    };
    private static final int CAMNUM = 2;
    private static final Pattern NAME_TIME = Pattern.compile("(\\d{8})_?(\\d{6})");
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

    private final File root;
    private final int rtspPort;
    private final Gson gson = new Gson();
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final ServerSocket push;
    private final List<Socket> pushClients = new CopyOnWriteArrayList<>();
    private final Map<String, Integer> values = new HashMap<>();
    private int cameraMode = 1;
    private int curCamId = 0;
    private long recStart = -1;

    /** Ports 0 pick free ports; rtspPort only goes into getmediainfo's URL. */
    public StandInAllwinnerCamera(File root, int httpPort, int pushPort, int rtspPort) throws IOException {
        this.root = root;
        this.rtspPort = rtspPort;
        InetAddress lo = InetAddress.getByName("127.0.0.1");
        http = HttpServer.create(new InetSocketAddress(lo, httpPort), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        push = new ServerSocket(pushPort, 10, lo);
        resetSettings();
    }

    public StandInAllwinnerCamera(File root) throws IOException {
        this(root, 0, 0, 8554);
    }

    public void start() {
        http.start();
        Thread t = new Thread(() -> {
            while (!push.isClosed()) {
                try {
                    pushClients.add(push.accept());
                } catch (IOException e) {
                    return;
                }
            }
        }, "allwinner-push");
        t.setDaemon(true);
        t.start();
    }

    public void stop() {
        http.stop(0);
        pool.shutdown();
        try {
            push.close();
            for (Socket s : pushClients) s.close();
        } catch (IOException ignored) {
        }
        pushClients.clear();
    }

    public int getHttpPort() {
        return http.getAddress().getPort();
    }

    public int getPushPort() {
        return push.getLocalPort();
    }

    /** Sends an SD card event to every push client (0 inserted, 2 removed, 12 full). */
    public void pushSdStatus(int status) {
        byte[] msg = ("{\"msgid\":\"sd\",\"info\":{\"status\":" + status + "}}").getBytes(StandardCharsets.UTF_8);
        for (Socket s : pushClients) {
            try {
                OutputStream out = s.getOutputStream();
                out.write(msg);
                out.flush();
            } catch (IOException e) {
                pushClients.remove(s);
            }
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/app/")) {
                Map<String, String> q = query(ex.getRequestURI().getQuery());
                synchronized (this) {
                    command(ex, path.substring(5), q);
                }
            } else {
                sendFile(ex, new File(root, path));
            }
        } finally {
            ex.close();
        }
    }

    private void command(HttpExchange ex, String cmd, Map<String, String> q) throws IOException {
        switch (cmd) {
            case "getproductinfo": {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("sp", "XT");
                m.put("model", "DV553");
                m.put("company", "");
                m.put("soc", "AllWinner");
                m.put("product", "dashcam");
                reply(ex, 0, m);
                return;
            }
            case "getmediainfo": {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("transport", "tcp");
                m.put("port", getPushPort());
                m.put("rtsp", "rtsp://127.0.0.1:" + rtspPort + "/live");
                m.put("rtsps", new String[0]);
                m.put("page", 0);
                reply(ex, 0, m);
                return;
            }
            case "getdeviceattr": {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("camnum", CAMNUM);
                m.put("curcamid", curCamId);
                m.put("ssid", "XTDV553");
                m.put("bssid", "");
                m.put("wifireboot", 0);
                m.put("hwver", "V1.0");
                m.put("softver", "2025.12.01 V1.1.40");
                m.put("otaver", "");
                m.put("uuid", "");
                reply(ex, 0, m);
                return;
            }
            case "getcameramode":
                reply(ex, 0, value("value", cameraMode));
                return;
            case "setcameramode": {
                int mode = Integer.parseInt(q.get("value"));
                if (mode == cameraMode) {
                    // Already in that mode.
                    reply(ex, 98, null);
                    return;
                }
                cameraMode = mode;
                recStart = -1;
                reply(ex, 0, null);
                return;
            }
            case "getrecduration":
                reply(ex, 0, value("duration", recStart < 0 ? 0 : (int) ((System.currentTimeMillis() - recStart) / 1000)));
                return;
            case "getparamvalue": {
                String p = q.get("param");
                if ("all".equals(p)) {
                    List<Map<String, Object>> list = new ArrayList<>();
                    for (String[] s : SETTINGS) {
                        Map<String, Object> m = value("value", values.get(s[0]));
                        m.put("name", s[0]);
                        list.add(m);
                    }
                    reply(ex, 0, list);
                } else if ("rec".equals(p)) {
                    reply(ex, 0, value("value", recStart < 0 ? 0 : 1));
                } else if (values.containsKey(p)) {
                    reply(ex, 0, value("value", values.get(p)));
                } else {
                    reply(ex, 1, null);
                }
                return;
            }
            case "getparamitems": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (String[] s : SETTINGS) {
                    String[] items = Arrays.copyOfRange(s, 2, s.length);
                    int[] index = new int[items.length];
                    for (int i = 0; i < index.length; i++) index[i] = i;
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("name", s[0]);
                    m.put("items", items);
                    m.put("index", index);
                    list.add(m);
                }
                reply(ex, 0, list);
                return;
            }
            case "setparamvalue": {
                String p = q.get("param");
                int v = Integer.parseInt(q.get("value"));
                if ("rec".equals(p)) {
                    // Starting recording only notes the time that getrecduration and getparamvalue
                    // "rec" report, and a second start keeps the first time; unlike the camera,
                    // which writes video while it records, no file is ever added to loop.
                    if (v == 1 && recStart < 0) recStart = System.currentTimeMillis();
                    if (v == 0) recStart = -1;
                } else if ("switchcam".equals(p) && v >= 0 && v < CAMNUM) {
                    curCamId = v;
                } else if (values.containsKey(p) && v >= 0 && v < setting(p).length - 2) {
                    // A setting is only stored and read back; no value changes how files are made
                    // or served (rec_resolution, for example, alters nothing), unlike the camera,
                    // which applies its settings.
                    values.put(p, v);
                } else {
                    reply(ex, 1, null);
                    return;
                }
                reply(ex, 0, null);
                return;
            }
            case "snapshot":
                snapshot();
                reply(ex, 0, null);
                return;
            case "getfilelist":
                reply(ex, 0, fileList(q.get("folder"), parse(q.get("start"), 0), parse(q.get("end"), Integer.MAX_VALUE)));
                return;
            case "getthumbnail": {
                String name = q.get("file");
                File f = new File(root, name);
                sendFile(ex, type(name) == 1 ? f : thumbnail(f));
                return;
            }
            case "deletefile": {
                File f = new File(root, q.get("file"));
                if (!f.isFile()) {
                    reply(ex, 1, null);
                    return;
                }
                f.delete();
                thumbnail(f).delete();
                reply(ex, 0, null);
                return;
            }
            case "playback":
            case "setting":
                // The camera stops recording while its files or settings are open.
                if ("enter".equals(q.get("param"))) recStart = -1;
                reply(ex, 0, null);
                return;
            case "sdformat":
                for (String folder : FOLDERS) deleteFiles(new File(root, folder));
                recStart = -1;
                reply(ex, 0, null);
                return;
            case "reset":
                resetSettings();
                reply(ex, 0, null);
                return;
            case "enterrecorder":
            case "exitrecorder":
            case "settimezone":
            case "setsystime":
                reply(ex, 0, null);
                return;
            default:
                send(ex, 404, "text/plain", new byte[0]);
        }
    }

    private void resetSettings() {
        for (String[] s : SETTINGS) values.put(s[0], Integer.parseInt(s[1]));
    }

    private String[] setting(String name) {
        for (String[] s : SETTINGS) if (s[0].equals(name)) return s;
        return null;
    }

    private List<Map<String, Object>> fileList(String folder, int start, int end) {
        File[] all = new File(root, folder).listFiles(f -> f.isFile() && type(f.getName()) != 0);
        List<File> files = all == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(all));
        files.sort((a, b) -> b.getName().compareTo(a.getName()));
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = Math.max(start, 0); i < Math.min(end, files.size()); i++) {
            File f = files.get(i);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", "/" + folder + "/" + f.getName());
            m.put("size", (f.length() + 1023) / 1024); // kilobytes, rounded up: the app reads KB, 0 as no file
            m.put("type", type(f.getName()));
            m.put("duration", type(f.getName()) == 2 ? duration(f) : 0);
            m.put("createtimestr", createTime(f));
            out.add(m);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("folder", folder);
        m.put("count", files.size());
        m.put("files", out);
        List<Map<String, Object>> list = new ArrayList<>();
        list.add(m);
        return list;
    }

    /** "yyyyMMddHHmmss" from a name like 20250101_120000_F.ts, else from the file time. */
    private static String createTime(File f) {
        Matcher m = NAME_TIME.matcher(f.getName());
        if (m.find()) return m.group(1) + m.group(2);
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(f.lastModified()));
    }

    /** Video length in whole seconds, read with ffprobe; 0 when it can't be read. */
    private static int duration(File f) {
        try {
            Process p = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "format=duration",
                    "-of", "csv=p=0", f.getAbsolutePath()).redirectErrorStream(true).start();
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim();
            p.waitFor();
            return (int) Math.round(Double.parseDouble(out));
        } catch (Exception e) {
            return 0;
        }
    }

    /** 1 photo, 2 video, 0 anything else. */
    private static int type(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return 1;
        if (n.endsWith(".ts") || n.endsWith(".mp4")) return 2;
        return 0;
    }

    private static File thumbnail(File video) {
        String n = video.getName();
        int dot = n.lastIndexOf('.');
        return new File(new File(video.getParentFile(), "thumbnails"), (dot < 0 ? n : n.substring(0, dot)) + ".jpg");
    }

    /** Takes a picture into the event folder: a JPEG drawn from the current time and camera. */
    private void snapshot() throws IOException {
        Date now = new Date();
        File dir = new File(root, "event");
        dir.mkdirs();
        File f = new File(dir, new SimpleDateFormat("yyyyMMdd_HHmmss").format(now) + (curCamId == 0 ? "_F" : "_B") + ".jpg");
        // The picture is a flat colour picked from the current second of the minute, with a dark
        // band below, not a view from a camera; curCamId only chooses the _F or _B suffix of the
        // name.
        BufferedImage img = new BufferedImage(640, 360, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.getHSBColor((now.getTime() / 1000 % 60) / 60f, 0.6f, 0.8f));
        g.fillRect(0, 0, 640, 360);
        g.setColor(Color.DARK_GRAY);
        g.fillRect(0, 240, 640, 120);
        g.dispose();
        ImageIO.write(img, "jpg", f);
    }

    private static void deleteFiles(File dir) {
        File[] files = dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            if (f.isDirectory()) deleteFiles(f);
            else f.delete();
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            if (eq > 0) q.put(part.substring(0, eq), part.substring(eq + 1));
        }
        return q;
    }

    private static int parse(String s, int def) {
        return s == null ? def : Integer.parseInt(s);
    }

    private static Map<String, Object> value(String key, Object v) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put(key, v);
        return m;
    }

    private void reply(HttpExchange ex, int result, Object info) throws IOException {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("result", result);
        if (info != null) m.put("info", info);
        send(ex, 200, "application/json", gson.toJson(m).getBytes(StandardCharsets.UTF_8));
    }

    private static void sendFile(HttpExchange ex, File f) throws IOException {
        if (!f.isFile()) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        String mime = type(f.getName()) == 1 ? "image/jpeg" : f.getName().endsWith(".ts") ? "video/mp2t" : "video/mp4";
        ex.getResponseHeaders().set("Content-Type", mime);
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        // A player asks for byte ranges to find a video's length and to seek.
        Matcher range = RANGE.matcher(String.valueOf(ex.getRequestHeaders().getFirst("Range")));
        long length = f.length();
        long start = 0;
        long end = length - 1;
        if (range.matches()) {
            start = Long.parseLong(range.group(1));
            if (!range.group(2).isEmpty()) end = Math.min(end, Long.parseLong(range.group(2)));
            if (start > end) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + length);
                ex.sendResponseHeaders(416, -1);
                return;
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + length);
            ex.sendResponseHeaders(206, end - start + 1);
        } else {
            ex.sendResponseHeaders(200, length);
        }
        try (OutputStream out = ex.getResponseBody(); InputStream in = Files.newInputStream(f.toPath())) {
            in.skipNBytes(start);
            out.write(in.readNBytes((int) (end - start + 1)));
        }
    }

    private static void send(HttpExchange ex, int code, String mime, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", mime);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
