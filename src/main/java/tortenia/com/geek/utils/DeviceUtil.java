/*
 * Classifies file names as image or video by their lower-cased extension against two fixed sets,
 * and derives .mp4 names or files from other video names. It also reads a video's length from
 * bytes in its thumbnail on the IO thread pool and delivers the result to a listener on the main
 * thread. All state is in the two static sets, which are filled once when the class loads.
 */
package tortenia.com.geek.utils;

import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

public class DeviceUtil {
    /**
     * Entries are lowercase; callers lowercase the extension before the lookup.
     */
    private static Set<String> imageExtensions = new HashSet<>();
    private static Set<String> videoExtensions = new HashSet<>();

    static {
        imageExtensions.add("jpg");
        imageExtensions.add("jpeg");
        imageExtensions.add("png");
        imageExtensions.add("gif");
        imageExtensions.add("bmp");
        imageExtensions.add("webp");

        videoExtensions.add("mp4");
        videoExtensions.add("mov");
        videoExtensions.add("avi");
        videoExtensions.add("ts");
        videoExtensions.add("mkv");
        videoExtensions.add("flv");
        videoExtensions.add("wmv");
    }

    public static boolean isImageFile(String fileName) {
        if (fileName == null || fileName.isEmpty()) {
            return false;
        }

        // Example: "clip.JPG" gives "JPG", then "jpg", which is in the set, so the result is true.
        // A name without a usable extension gives "", which matches neither set.
        String extension = getFileExtension(fileName).toLowerCase();
        return imageExtensions.contains(extension);
    }

    public static boolean isVideoFile(String fileName) {
        if (fileName == null || fileName.isEmpty()) {
            return false;
        }

        String extension = getFileExtension(fileName).toLowerCase();
        return videoExtensions.contains(extension);
    }

    private static String getFileExtension(String fileName) {
        int lastDotIndex = fileName.lastIndexOf('.');
        // The dot must be neither the first nor the last character. ".png" and "photo." both give
        // "", and "a.tar.gz" gives "gz".
        if (lastDotIndex > 0 && lastDotIndex < fileName.length() - 1) {
            return fileName.substring(lastDotIndex + 1);
        }
        return "";
    }

    public static File convertToMp4(File originalFile) {
        String originalName = originalFile.getName();
        // Case-insensitive and anchored at the end: "A.TS" becomes "A.mp4", while "a.ts.bak" is
        // left for the fallback.
        String newFileName = originalName.replaceAll("(?i)\\.ts$", ".mp4").replaceAll("(?i)\\.mov$", ".mp4").replaceAll("(?i)\\.avi$", ".mp4");

        // When no rule matched, the last extension is replaced: "a.mkv" becomes "a.mp4", "a.mp4"
        // stays "a.mp4", "clip" becomes "clip.mp4", and ".hidden" becomes ".hidden.mp4".
        if (newFileName.equals(originalName)) {
            int lastIndex = originalName.lastIndexOf('.');
            if (lastIndex > 0) {
                newFileName = originalName.substring(0, lastIndex) + ".mp4";
            } else {
                newFileName = originalName + ".mp4";
            }
        }

        // Only a path is built; nothing on disk is renamed. A bare name with no parent gives a
        // relative File.
        return new File(originalFile.getParent(), newFileName);
    }

    public static String convertToMp4FileName(String originalName) {
        // Same rules as convertToMp4. originalName must not be null, because replaceAll is called
        // on it.
        String newFileName = originalName.replaceAll("(?i)\\.ts$", ".mp4").replaceAll("(?i)\\.mov$", ".mp4").replaceAll("(?i)\\.avi$", ".mp4");

        if (newFileName.equals(originalName)) {
            int lastIndex = originalName.lastIndexOf('.');
            if (lastIndex > 0) {
                newFileName = originalName.substring(0, lastIndex) + ".mp4";
            } else {
                newFileName = originalName + ".mp4";
            }
        }

        return newFileName;
    }

    public interface OnVideoTimeListener {
        void onVideoTime(long seconds);
    }

    /**
     * Reads a GP video's length from its thumbnail, which carries "TIME" at bytes 25..28 and the
     * seconds as a little-endian 32-bit value at 29..32. The listener gets it on the main thread;
     * 0 when the file or the tag is missing.
     */
    public static void getLingtongVideoFileTimeAsync(String thumbnailPath, OnVideoTimeListener listener) {
        // Reading from disk on the IO pool keeps the caller's thread free.
        ThreadUtils.getIoPool().execute(() -> {
            long seconds = 0;
            byte[] b = new byte[33];
            try (FileInputStream in = new FileInputStream(thumbnailPath)) {
                // A short read or a missing tag leaves seconds at 0.
                if (in.read(b) == 33 && b[25] == 'T' && b[26] == 'I' && b[27] == 'M' && b[28] == 'E') {
                    // The mask with 0xffL stops sign extension, so a byte of 0xF0 adds 240 instead
                    // of filling the high bits. Example: bytes 0x2C, 0x01, 0, 0 give 0x012C, which
                    // is 300 seconds.
                    seconds = (b[29] & 0xffL) | (b[30] & 0xffL) << 8 | (b[31] & 0xffL) << 16 | (b[32] & 0xffL) << 24;
                }
            } catch (IOException e) {
                // No thumbnail yet: the length stays unknown (0).
            }
            // The lambda below needs an effectively final copy of the value.
            long result = seconds;
            ThreadUtils.runOnUiThread(() -> listener.onVideoTime(result));
        });
    }
}
