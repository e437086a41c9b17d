// Stand-in for the JianRong ("GoTrack") dash cam (a device): own code, speaking the protocol of
// cn.com.syretix.gotrack.features.comm.MessageCenter and MediaManager on 127.0.0.1.
// TCP control channel: frames [u8 id][u16 big-endian length][payload]:
//   1 check connect -> 1 (empty); 2 card status -> 2 [status]; 5 time calibration (6 bytes
//   [yy-2000,MM,dd,HH,mm,ss] or 7 bytes [yy/100,yy%100,MM,dd,HH,mm,ss]) -> 5 [0 ok / 1 bad];
//   6 start record -> 6 [0]. setCardStatus also sends 2 [status] to every client.
// HTTP, serving real files from a root folder:
//   <root>/photo, <root>/video      the card's files
//   <root>/thumb/<base name>.jpg    thumbnails (a photo is its own thumbnail when none is there)
//   GET /list?type=photo|video (lines "name,size,yyyyMMddHHmmss", newest first),
//   GET /photo/NAME, /video/NAME (with "Range: bytes=a-[b]"), GET /thumb/NAME,
//   DELETE /photo/NAME, /video/NAME (deletes the file and its thumbnail).
package cn.com.syretix.gotrack.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInJianrongCamera {
    private static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-(\\d*)");

    private final File root;
    private final HttpServer http;
    private final ServerSocket control;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "jianrong-standin");
        thread.setDaemon(true);
        return thread;
    });
    private final List<Socket> clients = new CopyOnWriteArrayList<>();
    private volatile int cardStatus = 1;
    private volatile boolean recording;
    /** Camera clock minus the host clock; set by time calibration. Never set, the clock starts at 2020-01-01. */
    private volatile Duration clockOffset = Duration.between(LocalDateTime.now(), LocalDateTime.of(2020, 1, 1, 0, 0));

    /** Ports 0 pick free ports (see getTcpPort / getHttpPort). */
    public StandInJianrongCamera(File root, int tcpPort, int httpPort) throws IOException {
        this.root = root;
        InetAddress lo = InetAddress.getByName("127.0.0.1");
        http = HttpServer.create(new InetSocketAddress(lo, httpPort), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        control = new ServerSocket(tcpPort, 10, lo);
    }

    public void start() {
        http.start();
        pool.execute(() -> {
            while (!control.isClosed()) {
                try {
                    Socket client = control.accept();
                    clients.add(client);
                    pool.execute(() -> serve(client));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    public void stop() {
        http.stop(0);
        try {
            control.close();
            for (Socket s : clients) s.close();
        } catch (IOException ignored) {
        }
        clients.clear();
        pool.shutdownNow();
    }

    public int getTcpPort() {
        return control.getLocalPort();
    }

    public int getHttpPort() {
        return http.getAddress().getPort();
    }

    public int getCardStatus() {
        return cardStatus;
    }

    /** 0 no card, 1 ok, 2 not formatted; every connected app is told. */
    public void setCardStatus(int status) {
        cardStatus = status;
        for (Socket s : clients) send(s, 2, new byte[]{(byte) status});
    }

    public boolean isRecording() {
        return recording;
    }

    /** The camera's current time. */
    public LocalDateTime getClock() {
        return LocalDateTime.now().plus(clockOffset);
    }

    private void serve(Socket client) {
        try {
            DataInputStream in = new DataInputStream(new BufferedInputStream(client.getInputStream()));
            while (true) {
                int id = in.readUnsignedByte();
                byte[] payload = new byte[in.readUnsignedShort()];
                in.readFully(payload);
                switch (id) {
                    case 1:
                        send(client, 1, new byte[0]);
                        break;
                    case 2:
                        send(client, 2, new byte[]{(byte) cardStatus});
                        break;
                    case 5:
                        send(client, 5, new byte[]{(byte) (setClock(payload) ? 0 : 1)});
                        break;
                    case 6:
                        recording = true;
                        send(client, 6, new byte[]{0});
                        break;
                    default:
                        break;
                }
            }
        } catch (IOException e) {
            // The app closed the channel.
        } finally {
            clients.remove(client);
            try {
                client.close();
            } catch (IOException ignored) {
            }
        }
    }

    private boolean setClock(byte[] p) {
        int year;
        int i;
        if (p.length == 6) {
            year = 2000 + p[0];
            i = 1;
        } else if (p.length == 7) {
            year = p[0] * 100 + p[1];
            i = 2;
        } else {
            return false;
        }
        try {
            LocalDateTime time = LocalDateTime.of(year, p[i], p[i + 1], p[i + 2], p[i + 3], p[i + 4]);
            clockOffset = Duration.between(LocalDateTime.now(), time);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    private static void send(Socket client, int id, byte[] payload) {
        byte[] frame = new byte[3 + payload.length];
        frame[0] = (byte) id;
        frame[1] = (byte) (payload.length >> 8);
        frame[2] = (byte) payload.length;
        System.arraycopy(payload, 0, frame, 3, payload.length);
        try {
            synchronized (client) {
                OutputStream out = client.getOutputStream();
                out.write(frame);
                out.flush();
            }
        } catch (IOException ignored) {
            // The client is gone; its reader thread cleans up.
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (path.equals("/list")) {
                String query = ex.getRequestURI().getQuery();
                String type = query != null && query.equals("type=video") ? "video" : "photo";
                send(ex, 200, list(type).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/thumb/")) {
                sendFile(ex, thumbnail(path.substring(7)));
            } else if (path.startsWith("/photo/") || path.startsWith("/video/")) {
                File file = new File(root, path.substring(1));
                if (method.equals("DELETE")) {
                    boolean deleted = file.isFile() && file.delete();
                    if (deleted) thumbnail(file.getName()).delete();
                    send(ex, deleted ? 200 : 404, new byte[0]);
                } else {
                    sendFile(ex, file);
                }
            } else {
                send(ex, 404, new byte[0]);
            }
        } finally {
            ex.close();
        }
    }

    private String list(String type) {
        File[] all = new File(root, type).listFiles(File::isFile);
        List<File> files = all == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(all));
        files.sort((a, b) -> a.lastModified() != b.lastModified()
                ? Long.compare(b.lastModified(), a.lastModified()) : b.getName().compareTo(a.getName()));
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        StringBuilder out = new StringBuilder();
        for (File f : files) {
            out.append(f.getName()).append(',').append(f.length()).append(',')
                    .append(format.format(new Date(f.lastModified()))).append('\n');
        }
        return out.toString();
    }

    /** <root>/thumb/<base>.jpg, or the photo itself. */
    private File thumbnail(String name) {
        int dot = name.lastIndexOf('.');
        File thumb = new File(new File(root, "thumb"), (dot < 0 ? name : name.substring(0, dot)) + ".jpg");
        return thumb.isFile() ? thumb : new File(new File(root, "photo"), name);
    }

    private static void sendFile(HttpExchange ex, File f) throws IOException {
        if (!f.isFile()) {
            send(ex, 404, new byte[0]);
            return;
        }
        String n = f.getName().toLowerCase();
        String mime = n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg" : n.endsWith(".ts") ? "video/mp2t" : "video/mp4";
        ex.getResponseHeaders().set("Content-Type", mime);
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        long length = f.length();
        long start = 0;
        long end = length - 1;
        String range = ex.getRequestHeaders().getFirst("Range");
        Matcher m = range == null ? null : RANGE.matcher(range);
        if (m != null && m.matches()) {
            start = Long.parseLong(m.group(1));
            if (!m.group(2).isEmpty()) end = Math.min(end, Long.parseLong(m.group(2)));
            if (start > end) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + length);
                send(ex, 416, new byte[0]);
                return;
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + end + "/" + length);
            ex.sendResponseHeaders(206, end - start + 1);
        } else {
            ex.sendResponseHeaders(200, length == 0 ? -1 : length);
        }
        try (RandomAccessFile in = new RandomAccessFile(f, "r"); OutputStream out = ex.getResponseBody()) {
            in.seek(start);
            byte[] buffer = new byte[64 * 1024];
            long left = end - start + 1;
            while (left > 0) {
                int n2 = in.read(buffer, 0, (int) Math.min(buffer.length, left));
                if (n2 < 0) break;
                out.write(buffer, 0, n2);
                left -= n2;
            }
        }
    }

    private static void send(HttpExchange ex, int code, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "text/plain");
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
