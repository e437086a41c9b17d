// Part of the player stand-ins (ijkplayer and com.tortenia.ffmpegLib are not served): own code.
// Opens a source the way a player does before decoding: a local file must exist and hold a stream
// that Debian's ffprobe reads, and an http URL must answer; other schemes (rtsp) are not checked.
// Duration and picture size come from ffprobe when it can read them, otherwise they stay 0.
package zw.danmaku.ijk.media.player;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class StandInProbe {

    public long durationMs;
    public int width;
    public int height;
    private int streams;

    private StandInProbe() {
    }

    /** Blocks; returns null when the source cannot be opened. */
    public static StandInProbe open(String source) {
        if (source == null || source.isEmpty()) return null;
        boolean http = source.startsWith("http://") || source.startsWith("https://");
        String path = localPath(source);
        if (path != null && !new File(path).isFile()) return null;
        if (http && !answers(source)) return null;
        StandInProbe probe = new StandInProbe();
        if (path != null || http) probe.readInfo(path != null ? path : source, http);
        return path != null && probe.streams == 0 ? null : probe;
    }

    /** The file path of a local source, or null for a network URL. */
    private static String localPath(String source) {
        if (source.startsWith("file://")) return URI.create(source.replace(" ", "%20")).getPath();
        return source.contains("://") ? null : source;
    }

    private static boolean answers(String url) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setConnectTimeout(5000);
            c.setReadTimeout(5000);
            try {
                return c.getResponseCode() < 400;
            } finally {
                c.disconnect();
            }
        } catch (IOException e) {
            return false;
        }
    }

    private void readInfo(String input, boolean http) {
        List<String> cmd = new ArrayList<>(List.of("ffprobe", "-v", "error"));
        if (http) cmd.addAll(List.of("-rw_timeout", "5000000"));
        cmd.addAll(List.of("-show_entries", "format=duration:stream=index,width,height",
                "-of", "default=noprint_wrappers=1", input));
        try {
            Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start();
            // The output is a few short lines, so waiting before reading cannot fill the pipe.
            if (!p.waitFor(10, TimeUnit.SECONDS)) {
                p.destroyForcibly();
                return;
            }
            String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            for (String line : out.split("\n")) {
                String[] kv = line.trim().split("=", 2);
                if (kv.length < 2) continue;
                try {
                    if (kv[0].equals("index")) streams++;
                    else if (kv[0].equals("duration")) durationMs = (long) (Double.parseDouble(kv[1]) * 1000);
                    else if (kv[0].equals("width") && width == 0) width = Integer.parseInt(kv[1]);
                    else if (kv[0].equals("height") && height == 0) height = Integer.parseInt(kv[1]);
                } catch (NumberFormatException ignored) {
                    // "N/A": the value is unknown, e.g. for a live stream.
                }
            }
        } catch (IOException e) {
            // No ffprobe: duration and size stay unknown.
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
