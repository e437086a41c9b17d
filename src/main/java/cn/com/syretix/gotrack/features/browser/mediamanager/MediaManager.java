/*
 * Lists, deletes and downloads the camera's files over HTTP, and lists the saved copies on the
 * phone. List and delete jobs run on a shared cached pool through submit, whose futures sit in
 * mTasks so cancelAllTasks can interrupt them; jobs check the interrupt flag through cancelled
 * before calling back. Downloads instead run one batch on a thread of their own: download loops
 * over downloadFile, which fetches into a temp file and then moves or transcodes it.
 * cancelDownload, the download thread and transcode coordinate through mDownloadCancelled,
 * mTranscoding and the instance monitor that guards mDownloadThread and mCancelCallback.
 */
package cn.com.syretix.gotrack.features.browser.mediamanager;

import android.content.Context;
import android.media.MediaScannerConnection;

import cn.com.syretix.gotrack.config.Config;
import cn.com.syretix.gotrack.features.common.BWCommonCallbacks;
import cn.com.syretix.gotrack.features.common.BWError;
import cn.com.syretix.gotrack.features.utilities.Utilities;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The camera's files over HTTP (http://Config.SERVER_IP:Config.HTTP_PORT), and the copies on the
 * phone. All callbacks run on worker threads.
 *   GET    /list?type=photo|video  one line per file, newest first: "name,size,yyyyMMddHHmmss"
 *   GET    /photo/NAME, /video/NAME the file (a "Range: bytes=N-" request continues a download)
 *   GET    /thumb/NAME              a thumbnail
 *   DELETE /photo/NAME, /video/NAME deletes the file (200, or 404 when it is not there)
 * Downloaded videos are transcoded to .mp4 with RxFFmpeg.
 */
public class MediaManager {
    /**
     * Singleton, so all callers share the pool and the single download slot.
     */
    private static final MediaManager INSTANCE = new MediaManager();
    /**
     * Milliseconds, used as both the connect and the read timeout of every HTTP request, so a
     * silent camera makes a job fail instead of hang.
     */
    private static final int TIMEOUT = 10000;
    /**
     * Result codes of downloadFile and transcode; the batch loop stops at the first one that is
     * not DONE.
     */
    private static final int DONE = 0, ABORTED = 1, FAILED = 2;

    /**
     * Threads are made on demand and reused; daemon, so they never keep the JVM alive.
     */
    private final ExecutorService mExecutor = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "MediaManager");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * Futures of list and delete jobs, guarded by the list's own monitor, not the instance one.
     */
    private final List<Future<?>> mTasks = new ArrayList<>();

    /**
     * Non-null while a batch runs: set before the thread starts and cleared by that thread under
     * the instance monitor, which is how cancelDownload knows whether to wait.
     */
    private Thread mDownloadThread;
    /**
     * The callback of a cancelDownload made during a batch; the download thread takes it and runs
     * it after the listener's final call.
     */
    private BWCommonCallbacks.BWCompletionCallback mCancelCallback;
    /**
     * Read by the download thread between buffers and around the transcode; volatile so a flag set
     * on another thread is seen.
     */
    private volatile boolean mDownloadCancelled;
    /**
     * True while transcode is starting or waiting on RxFFmpeg, so cancelDownload knows the ffmpeg
     * run must be stopped as well.
     */
    private volatile boolean mTranscoding;

    public static MediaManager getInstance() {
        return INSTANCE;
    }

    /** Callers always pass refresh = true: the list is always asked from the camera. */
    public void getRemoteImageFileList(boolean refresh, BWCommonCallbacks.BWCompletionCallbackWith<List<RemoteFile>> callback) {
        submit(() -> remoteList("photo", false, callback));
    }

    public void getRemoteVideoFileList(boolean refresh, BWCommonCallbacks.BWCompletionCallbackWith<List<RemoteFile>> callback) {
        // The boolean marks every listed entry as a video, which picks the /video/ URL, the .mp4
        // save name and the video folder.
        submit(() -> remoteList("video", true, callback));
    }

    public void getAllLocalImageFilesAsync(boolean refresh, BWCommonCallbacks.BWCompletionCallbackWith<List<LocalFile>> callback) {
        // A null folder from Utilities is reported by localList as a failure.
        submit(() -> localList(Utilities.getImagePath(), false, callback));
    }

    public void getAllLocalVideoFilesAsync(boolean refresh, BWCommonCallbacks.BWCompletionCallbackWith<List<LocalFile>> callback) {
        submit(() -> localList(Utilities.getVideoPath(), true, callback));
    }

    /** Drops the list and delete tasks not yet run; running ones stop before their next callback. */
    public void cancelAllTasks() {
        synchronized (mTasks) {
            // A running job notices cancel(true) only at its cancelled checks, so it may finish
            // its current request first.
            for (Future<?> task : mTasks) task.cancel(true);
            mTasks.clear();
        }
    }

    public void deleteRemoteImageFiles(List<RemoteFile> files, MediaDeletionListener listener) {
        // Copied, so later changes to the caller's list do not reach the running job; each file's
        // own video flag picks its URL.
        delete(new ArrayList<>(files), listener);
    }

    public void deleteRemoteVideoFiles(List<RemoteFile> files, MediaDeletionListener listener) {
        delete(new ArrayList<>(files), listener);
    }

    public void downloadRemoteImageFiles(List<RemoteFile> files, MediaDownloadListener listener) {
        // Copied like the delete list; the image and video variants behave the same.
        download(new ArrayList<>(files), listener);
    }

    public void downloadRemoteVideoFiles(List<RemoteFile> files, MediaDownloadListener listener) {
        download(new ArrayList<>(files), listener);
    }

    /** Stops the running download (its listener gets aborted()); the callback runs once it has stopped. */
    public void cancelDownload(BWCommonCallbacks.BWCompletionCallback callback) {
        synchronized (this) {
            if (mDownloadThread != null) {
                mCancelCallback = callback;
                mDownloadCancelled = true;
                // Whichever RxFFmpeg callback then fires, transcode returns ABORTED because the
                // flag is already set.
                if (mTranscoding) RxFFmpegInvoke.getInstance().exit();
                return;
            }
        }
        // No batch running: the callback runs at once on the caller's thread.
        callback.onResult(null);
    }

    /** Tells the media store about a saved file, so it shows in the gallery. */
    public static void mediaScan(Context context, File file) {
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }

    private void submit(Runnable task) {
        synchronized (mTasks) {
            // Pruning finished futures keeps the list from growing with every request.
            mTasks.removeIf(Future::isDone);
            mTasks.add(mExecutor.submit(task));
        }
    }

    /**
     * Only the interrupt flag set by cancelAllTasks counts; jobs check it before their callback so
     * a cancelled job stays silent.
     */
    private static boolean cancelled() {
        return Thread.currentThread().isInterrupted();
    }

    private static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(TIMEOUT);
        connection.setReadTimeout(TIMEOUT);
        return connection;
    }

    private static void remoteList(String type, boolean video, BWCommonCallbacks.BWCompletionCallbackWith<List<RemoteFile>> callback) {
        List<RemoteFile> files = new ArrayList<>();
        try {
            HttpURLConnection connection = open("http://" + Config.SERVER_IP + ":" + Config.HTTP_PORT + "/list?type=" + type);
            // Any status but 200 goes to the same catch as a network error and becomes onFailure.
            if (connection.getResponseCode() != 200) throw new IOException("HTTP " + connection.getResponseCode());
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // A line "a.jpg,2048,x" gives name a.jpg, size 2048 and time string x; lines
                    // without exactly three fields are skipped, while a size that is not a number
                    // throws and fails the whole list.
                    String[] fields = line.split(",");
                    if (fields.length == 3) files.add(new RemoteFile(fields[0], Long.parseLong(fields[1]), fields[2], video));
                }
            }
        } catch (IOException | RuntimeException e) {
            if (!cancelled()) callback.onFailure(new BWError(e.toString()));
            return;
        }
        if (!cancelled()) callback.onSuccess(files);
    }

    /** The files of a folder, newest first. */
    private static void localList(String dir, boolean video, BWCommonCallbacks.BWCompletionCallbackWith<List<LocalFile>> callback) {
        // Reported as a failure even when the job was cancelled.
        if (dir == null) {
            callback.onFailure(new BWError("No storage"));
            return;
        }
        // listFiles gives null when the folder is missing or unreadable; that ends as an empty
        // list, not an error.
        File[] files = new File(dir).listFiles(File::isFile);
        List<LocalFile> list = new ArrayList<>();
        if (files != null) {
            // Larger modification time first, so the newest file leads.
            Arrays.sort(files, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
            for (File file : files) list.add(new LocalFile(file, video));
        }
        if (!cancelled()) callback.onSuccess(list);
    }

    private void delete(List<RemoteFile> files, MediaDeletionListener listener) {
        submit(() -> {
            // started always comes first; each file then gets singleCompleted or singleFailed, and
            // the job ends with one of aborted, failed or completed.
            listener.started();
            for (RemoteFile file : files) {
                // Checked between files only; a request in flight is finished first.
                if (cancelled()) {
                    listener.aborted();
                    return;
                }
                try {
                    HttpURLConnection connection = open(file.getWebPath());
                    connection.setRequestMethod("DELETE");
                    int code = connection.getResponseCode();
                    connection.disconnect();
                    // Any code but 200, such as 404 for a file already gone, fails only this file
                    // and the loop goes on.
                    if (code == 200) listener.singleCompleted(file);
                    else listener.singleFailed(file);
                } catch (IOException e) {
                    // A network error ends the whole job; the files after it are not tried.
                    listener.failed();
                    return;
                }
            }
            listener.completed();
        });
    }

    private void download(List<RemoteFile> files, MediaDownloadListener listener) {
        // A thread per batch rather than a pool task, so cancelAllTasks never touches a download.
        Thread thread = new Thread(() -> {
            int result = DONE;
            for (RemoteFile file : files) {
                try {
                    // An exception on one file becomes FAILED and stops the batch; later files are
                    // not fetched.
                    result = downloadFile(file, listener);
                } catch (IOException | InterruptedException e) {
                    result = FAILED;
                }
                if (result != DONE) break;
            }
            BWCommonCallbacks.BWCompletionCallback cancelCallback;
            // Clearing mDownloadThread and taking the cancel callback in one locked step means a
            // cancelDownload lands either before, and is answered below, or after, and is answered
            // at once.
            synchronized (this) {
                mDownloadThread = null;
                cancelCallback = mCancelCallback;
                mCancelCallback = null;
            }
            if (result == DONE) listener.completed();
            else if (result == ABORTED) listener.aborted();
            else listener.failed();
            if (cancelCallback != null) cancelCallback.onResult(null);
        }, "MediaManager-download");
        thread.setDaemon(true);
        // The flag is reset under the lock that publishes the thread, before start, so a cancel of
        // an earlier batch cannot stop this one.
        synchronized (this) {
            mDownloadCancelled = false;
            mDownloadThread = thread;
        }
        thread.start();
    }

    /**
     * Fetches one file into its temp path (continuing a partial one when marked to resume), then
     * moves a photo to its store path or transcodes a video there.
     */
    private int downloadFile(RemoteFile file, MediaDownloadListener listener) throws IOException, InterruptedException {
        File temp = new File(file.getTempPath());
        File store = new File(file.getStorePath());
        temp.getParentFile().mkdirs();
        store.getParentFile().mkdirs();
        long total = file.getSize();
        // Resumes only when the flag is set and a temp file exists: 400 of 1000 bytes on disk
        // gives done = 400 and a "Range: bytes=400-" request.
        long done = file.isResumeDownload() && temp.isFile() ? temp.length() : 0;
        listener.started(file.getName(), total);

        HttpURLConnection connection = open(file.getWebPath());
        if (done > 0) connection.setRequestProperty("Range", "bytes=" + done + "-");
        int code = connection.getResponseCode();
        if (code == 200) done = 0; // the whole file came back
        else if (code != 206) throw new IOException("HTTP " + code);
        // The append flag follows done, so a 200 answer truncates the temp file and a 206 answer
        // adds to its end.
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp, done > 0)) {
            byte[] buffer = new byte[64 * 1024];
            int n;
            // read returns -1 at end of stream; the loop also stops on 0.
            while ((n = in.read(buffer)) > 0) {
                if (mDownloadCancelled) return ABORTED; // the partial temp file stays for a resume
                out.write(buffer, 0, n);
                done += n;
                listener.transferred(done, total);
            }
        }
        // Checked again because a cancel can arrive during the last buffer; the complete temp file
        // then stays as well.
        if (mDownloadCancelled) return ABORTED;
        // The temp file is complete from here, so a later download of this entry sends no Range
        // request.
        file.setResumeDownload(false);

        if (file.isVideo()) {
            int result = transcode(temp, store, listener);
            if (result != DONE) return result;
        } else {
            // Any older copy at the store path is removed first, since renameTo may fail when the
            // target exists.
            store.delete();
            // A failed move becomes an IOException, which the batch loop turns into FAILED.
            if (!temp.renameTo(store)) throw new IOException("Cannot move " + temp + " to " + store);
        }
        listener.singleCompleted(store);
        return DONE;
    }

    /** Transcodes the downloaded video to .mp4 and waits for the end; the temp file goes on success. */
    private int transcode(File in, File out, MediaDownloadListener listener) throws InterruptedException {
        listener.onTransVideoStart();
        // An array so the anonymous listener can set it; it stays FAILED unless a callback says
        // otherwise.
        final int[] result = {FAILED};
        final CountDownLatch end = new CountDownLatch(1);
        // -y overwrites an existing output; ffmpeg picks the output format from the .mp4 name
        // given by getSaveFileName.
        String[] command = {"ffmpeg", "-y", "-i", in.getAbsolutePath(), "-preset", "superfast", out.getAbsolutePath()};
        // Set before reading the cancel flag, while cancelDownload sets the flag before reading
        // mTranscoding, so at least one side sees the other and the run is either skipped or
        // stopped.
        mTranscoding = true;
        if (mDownloadCancelled) {
            mTranscoding = false;
            return ABORTED;
        }
        RxFFmpegInvoke.getInstance().runCommand(command, new RxFFmpegInvoke.IFFmpegListener() {
            @Override
            public void onFinish() {
                result[0] = DONE;
                end.countDown();
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                // Forwarded as it comes, on RxFFmpeg's thread, not the download thread.
                listener.transVideoProgress(progress, progressTime);
            }

            @Override
            public void onCancel() {
                result[0] = ABORTED;
                end.countDown();
            }

            @Override
            public void onError(String message) {
                result[0] = FAILED;
                end.countDown();
            }
        });
        // Blocks the download thread until one of the three end callbacks counts down; an
        // interrupt throws InterruptedException, which fails the batch.
        end.await();
        mTranscoding = false;
        if (result[0] == DONE) {
            // Only success removes the downloaded temp file; on any other end the temp file stays
            // and the partial output is deleted instead.
            in.delete();
            return DONE;
        }
        out.delete();
        return mDownloadCancelled ? ABORTED : result[0];
    }
}
