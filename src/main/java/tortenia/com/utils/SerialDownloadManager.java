/*
 * Runs camera file downloads strictly one after another on a single background thread.
 * enqueueDownload queues a task that streams the URL into the temp file through download() and
 * retries on IOException. The task then either moves the temp file to the destination or hands it
 * to transcode(), which blocks the queue until ffmpeg ends. cancelCurrent can be called from any
 * thread: it works through the shared volatile fields currentCall, transcoding and cancelled,
 * which the worker reads between chunks and between steps.
 */
package tortenia.com.utils;

import android.util.Log;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import io.microshow.rxffmpeg.RxFFmpegInvoke;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import tortenia.com.geek.constant.AppStorageHelper;

/**
 * Downloads camera files one at a time: the body goes to the temp file, which then becomes the
 * destination file. A .ts download saved as .mp4 is transcoded on the way. Callbacks run on the
 * download thread; callers post to the main thread themselves.
 */
public class SerialDownloadManager {
    private static final String TAG = "SerialDownloadManager";
    private static final SerialDownloadManager INSTANCE = new SerialDownloadManager();

    /**
     * One thread means queued tasks run in the order they were enqueued and never two at once.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();
    /** Call of the running download, or null while transcoding or idle. */
    private volatile Call currentCall;
    private volatile boolean transcoding;
    /**
     * Set by cancelCurrent from any thread and read by the worker; volatile makes that write
     * visible to the worker.
     */
    private volatile boolean cancelled;

    public static SerialDownloadManager getInstance() {
        return INSTANCE;
    }

    public void enqueueDownload(String url, File tempFile, File destFile, DownloadCallback callback) {
        enqueueDownload(url, tempFile, destFile, callback, 0);
    }

    /** retries: extra attempts after a failed download. */
    public void enqueueDownload(String url, File tempFile, File destFile, DownloadCallback callback, int retries) {
        executor.execute(() -> {
            // Cleared at the start of each task, so a cancel aimed at an earlier download, or made
            // while idle, does not stop this one.
            cancelled = false;
            // Allows up to retries + 1 attempts: with retries 2, the third failed attempt reports
            // onFailure.
            for (int attempt = 0; ; attempt++) {
                try {
                    download(url, tempFile, callback);
                    break;
                } catch (IOException e) {
                    FileUtils.delete(tempFile);
                    // Checked before the retry count, so a cancelled download is never retried and
                    // reports onCancelled instead of onFailure.
                    if (cancelled) {
                        callback.onCancelled(url);
                        return;
                    }
                    if (attempt >= retries) {
                        callback.onFailure(url, e);
                        return;
                    }
                    Log.w(TAG, "retry " + url + ": " + e.getMessage());
                }
            }
            // Only a .ts body going to a .mp4 name is transcoded, e.g. clip.ts to clip.mp4; any
            // other pair is moved as it is.
            if (tempFile.getName().endsWith(".ts") && destFile.getName().endsWith(".mp4")) {
                transcode(url, tempFile, destFile, callback);
            } else if (FileUtils.move(tempFile, destFile)) {
                callback.onSuccess(url, destFile);
            } else {
                callback.onFailure(url, new IOException("cannot move to " + destFile));
            }
        });
    }

    /** Stops the running download or transcoding; queued downloads still run. */
    public void cancelCurrent() {
        // Set before the call is cancelled, so a read that still returns data sees the flag at its
        // next chunk.
        cancelled = true;
        Call call = currentCall;
        if (call != null) {
            // Cancelling makes the blocked execute or read throw IOException, which lands in the
            // catch inside enqueueDownload.
            call.cancel();
        }
        if (transcoding) {
            AppStorageHelper.cancelTranscoding();
        }
    }

    private void download(String url, File tempFile, DownloadCallback callback) throws IOException {
        FileUtils.createFileByDeleteOldFile(tempFile);
        Call call = client.newCall(new Request.Builder().url(url).build());
        // Published before execute, so a cancel that comes during connect or while waiting for
        // headers reaches this call.
        currentCall = call;
        try (Response response = call.execute()) {
            ResponseBody body = response.body();
            // A non-2xx code or a missing body counts as a failed attempt and is retried like a
            // network error.
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code());
            }
            long total = body.contentLength();
            long current = 0;
            int lastPercent = -1;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(tempFile)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    if (cancelled) throw new IOException("cancelled");
                    out.write(buffer, 0, read);
                    current += read;
                    // Reported when the whole percent changes; an unknown length gives no progress.
                    int percent = total > 0 ? (int) (current * 100 / total) : -1;
                    // Example with total 200000: after 8192 bytes the percent is 4 and after 16384
                    // bytes it is 8, so each of these chunks reports progress.
                    if (percent > lastPercent) {
                        lastPercent = percent;
                        callback.onProgress(url, current, total);
                    }
                }
            }
        } finally {
            // Cleared in finally so that a later cancelCurrent does not touch a call that has
            // finished.
            currentCall = null;
        }
    }

    /** Runs ffmpeg on the temp file into its folder, then moves the result to destFile. */
    private void transcode(String url, File tempFile, File destFile, DownloadCallback callback) {
        // ffmpeg writes next to the temp file under the destination's name: /cache/a.ts with
        // destination /movies/a.mp4 gives /cache/a.mp4.
        File outFile = new File(tempFile.getParent(), destFile.getName());
        CountDownLatch done = new CountDownLatch(1);
        // The flag is raised before the cancel check, so a cancel that arrives now is caught
        // either by the check or by cancelTranscoding in cancelCurrent.
        transcoding = true;
        if (cancelled) {
            // Cancelled between download and transcoding.
            transcoding = false;
            FileUtils.delete(tempFile);
            callback.onTranscodingCancel();
            return;
        }
        AppStorageHelper.transVideoFile(tempFile.getPath(), outFile.getName(), new RxFFmpegInvoke.IFFmpegListener() {
            @Override
            public void onFinish() {
                transcoding = false;
                FileUtils.delete(tempFile);
                // Success is reported only after the output reaches destFile; a failed move
                // reports onTranscodingError and calls neither onSuccess nor onFailure.
                if (FileUtils.move(outFile, destFile)) {
                    callback.onTranscodingSuccess(destFile.getPath());
                    callback.onSuccess(url, destFile);
                } else {
                    callback.onTranscodingError("cannot move to " + destFile);
                }
                done.countDown();
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                callback.onTranscodingProgress(tempFile.getPath(), progress, progressTime);
            }

            @Override
            public void onCancel() {
                transcoding = false;
                FileUtils.delete(tempFile);
                FileUtils.delete(outFile);
                callback.onTranscodingCancel();
                done.countDown();
            }

            @Override
            public void onError(String message) {
                transcoding = false;
                FileUtils.delete(tempFile);
                FileUtils.delete(outFile);
                callback.onTranscodingError(message);
                done.countDown();
            }
        });
        // Keeps the queue serial whether ffmpeg runs on this thread or reports from another one.
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public interface DownloadCallback {
        void onProgress(String url, long current, long total);

        void onSuccess(String url, File file);

        void onFailure(String url, Exception e);

        void onCancelled(String url);

        void onTranscodingProgress(String filePath, int progress, long progressTime);

        void onTranscodingSuccess(String filePath);

        void onTranscodingCancel();

        void onTranscodingError(String error);
    }
}
