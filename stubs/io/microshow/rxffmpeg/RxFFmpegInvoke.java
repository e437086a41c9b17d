// Stand-in for RxFFmpeg io.microshow.rxffmpeg (not served): called members only, own code.
// Hands the command to Debian's ffmpeg program (found on PATH) and reads its progress from the
// "Duration:" and "time=" lines it prints. One command runs at a time; exit() stops it.
package io.microshow.rxffmpeg;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxFFmpegInvoke {

    static final int STATE_PROGRESS = 100;
    static final int STATE_CANCEL = -100;

    public interface IFFmpegListener {
        void onFinish();

        void onProgress(int progress, long progressTime);

        void onCancel();

        void onError(String message);
    }

    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    private Process mProcess;
    private boolean mCancelled;

    private RxFFmpegInvoke() {
    }

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    /**
     * Runs the command on an io thread; progress items and the end arrive on the main thread.
     * It completes on success, fails with the last ffmpeg line, and a cancelled run only sends
     * one STATE_CANCEL item.
     */
    public Flowable<RxFFmpegProgress> runCommandRxJava(String[] command) {
        return Flowable.<RxFFmpegProgress>create(emitter -> runCommand(command, new IFFmpegListener() {
            @Override
            public void onFinish() {
                emitter.onComplete();
            }

            @Override
            public void onProgress(int progress, long progressTime) {
                emitter.onNext(new RxFFmpegProgress(STATE_PROGRESS, progress, progressTime));
            }

            @Override
            public void onCancel() {
                emitter.onNext(new RxFFmpegProgress(STATE_CANCEL, 0, 0));
            }

            @Override
            public void onError(String message) {
                emitter.tryOnError(new RuntimeException(message));
            }
        }), BackpressureStrategy.BUFFER)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** Runs the command on the calling thread and reports to the listener there; returns ffmpeg's exit code. */
    public int runCommand(String[] command, IFFmpegListener listener) {
        List<String> args = new ArrayList<>(Arrays.asList("ffmpeg", "-nostdin", "-y"));
        int first = command.length > 0 && command[0].equals("ffmpeg") ? 1 : 0;
        args.addAll(Arrays.asList(command).subList(first, command.length));
        Process process;
        synchronized (this) {
            try {
                // Unlike the RxFFmpeg library, which runs its bundled native ffmpeg inside the
                // app's own process through JNI, this stub starts a separate ffmpeg program from
                // PATH, so its output and exit codes depend on the ffmpeg installed on the host.
                process = new ProcessBuilder(args).redirectErrorStream(true).start();
            } catch (IOException e) {
                listener.onError(e.getMessage());
                return -1;
            }
            mProcess = process;
            mCancelled = false;
        }
        String lastLine = "";
        long durationUs = 0;
        try (Reader in = new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8)) {
            // ffmpeg ends its progress lines with '\r', the others with '\n'.
            StringBuilder line = new StringBuilder();
            int c;
            while ((c = in.read()) != -1) {
                if (c != '\r' && c != '\n') {
                    line.append((char) c);
                    continue;
                }
                if (line.length() == 0) continue;
                lastLine = line.toString();
                line.setLength(0);
                Matcher m = DURATION.matcher(lastLine);
                if (durationUs == 0 && m.find()) durationUs = micros(m);
                m = TIME.matcher(lastLine);
                if (m.find()) {
                    long timeUs = micros(m);
                    int percent = durationUs > 0 ? (int) Math.min(100, timeUs * 100 / durationUs) : 0;
                    listener.onProgress(percent, timeUs);
                }
            }
            if (line.length() > 0) lastLine = line.toString();
        } catch (IOException e) {
            // The process was destroyed; the exit code below tells the outcome.
        }
        int code;
        try {
            code = process.waitFor();
        } catch (InterruptedException e) {
            process.destroy();
            Thread.currentThread().interrupt();
            code = -1;
        }
        boolean cancelled;
        synchronized (this) {
            cancelled = mCancelled;
            if (mProcess == process) mProcess = null;
        }
        if (cancelled) listener.onCancel();
        else if (code == 0) listener.onFinish();
        else listener.onError(lastLine);
        return code;
    }

    /** Stops the running command; its listener gets onCancel. */
    public synchronized void exit() {
        if (mProcess != null) {
            mCancelled = true;
            mProcess.destroy();
        }
    }

    private static long micros(Matcher m) {
        double seconds = Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60
                + Double.parseDouble(m.group(3));
        return (long) (seconds * 1_000_000);
    }
}
