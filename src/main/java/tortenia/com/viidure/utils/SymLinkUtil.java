/*
 * Makes a file path point at another file, either as a symbolic link or, if the link cannot be
 * made, as a byte-for-byte copy.
 */
package tortenia.com.viidure.utils;

import android.system.Os;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class SymLinkUtil {
    /**
     * 创建符号链接，失败时回退到复制文件
     * @param target 真实文件路径
     * @param link 符号链接路径
     */
    public static void createSymlink(File target, File link) {
        try {
            Os.symlink(target.getAbsolutePath(), link.getAbsolutePath());
        } catch (Exception e) {
            Log.e("Symlink", "创建失败: " + e.getMessage());
            // After this fallback the link is a separate copy, so later changes to the target do
            // not show through it.
            copyFile(target, link); // 失败时回退到复制
        }
    }

    // 文件复制方案
    private static void copyFile(File src, File dst) {
        // Overwrites dst. Read or write errors are only logged, so the caller is not told the copy
        // failed.
        try (InputStream in = new FileInputStream(src);
             OutputStream out = new FileOutputStream(dst)) {
            byte[] buf = new byte[1024];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        } catch (IOException e) {
            Log.e("Symlink", "文件复制失败: " + e.getMessage());
        }
    }
}
