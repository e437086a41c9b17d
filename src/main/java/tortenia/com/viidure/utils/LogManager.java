/*
 * Logs from any thread are queued here, and a single background thread writes them to timestamped
 * UTF-8 text files under app_logs in the app's SD path. One shared instance owns the queue, the
 * open writer and the current file, and only the consumer thread writes or rotates the file. After
 * each write the file size is checked, and a new timestamped file is opened once it passes 1 MB. A
 * separate task runs once a day and deletes files in that directory last modified more than seven
 * days ago, and shutdown stops the consumer and closes the writer.
 */
package tortenia.com.viidure.utils;

import android.content.Context;
import android.util.Log;

import tortenia.com.CamApplication;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class LogManager {
    private static final String LOG_DIR = "app_logs";
    /**
     * The size is checked only after a write, so a file can pass 1,048,576 bytes by up to one
     * entry before it rotates.
     */
    private static final int MAX_FILE_SIZE = 1024 * 1024; // 1MB
    private static final int MAX_DAYS = 7;

    private final Context context;
    private final ExecutorService executor;
    private final BlockingQueue<LogEntry> logQueue;
    private BufferedWriter writer;
    private File currentLogFile;
    /**
     * getInstance is synchronized, so only the first caller's context is used; it keeps the
     * application context rather than an Activity.
     */
    private static volatile LogManager instance;

    public static synchronized LogManager getInstance(Context context) {
        if (instance == null) {
            instance = new LogManager(context.getApplicationContext());
        }
        return instance;
    }

    private LogManager(Context context) {
        this.context = context;
        this.executor = Executors.newSingleThreadExecutor();
        // Capacity 1000; log() drops new entries once this many are waiting.
        this.logQueue = new LinkedBlockingQueue<>(1000);
        // The writer is opened before the consumer starts, so the first entry taken has a file to
        // go to.
        initLogWriter();
        startConsumer();
        scheduleCleanup();
    }

    private void initLogWriter() {
        try {
            File logDir = new File(CamApplication.getSDFilePath().getAbsolutePath(), LOG_DIR);
            if (!logDir.exists() && !logDir.mkdirs()) {
                Log.e("LogManager", "Failed to create log directory");
                return;
            }

            File logFile = new File(logDir, getCurrentLogFilename());
            // The second argument opens the file in append mode, so if a file with the same name
            // already exists, new lines go after its contents.
            OutputStream os = new FileOutputStream(logFile, true);
            writer = new BufferedWriter(new OutputStreamWriter(os, StandardCharsets.UTF_8));
            currentLogFile = logFile;
        } catch (IOException e) {
            Log.e("LogManager", "Log file init failed", e);
        }
    }

    private String getCurrentLogFilename() {
        // Names have one-second resolution, and this pattern makes them sort by when they were
        // created.
        String timeStamp = new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss", Locale.US)
                .format(new Date());
        return "log_" + timeStamp + ".txt";
    }

    private void startConsumer() {
        executor.execute(() -> {
            while (!Thread.currentThread().isInterrupted()) {
                try {
                    // take() blocks until an entry arrives. An interrupt, such as the one
                    // shutdownNow sends, puts the flag back so the while condition ends the loop;
                    // any other exception is logged and the loop goes on.
                    LogEntry entry = logQueue.take();
                    String formatted = formatEntry(entry);
                    writeToFile(formatted);
                    checkFileSize();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                } catch (Exception e) {
                    Log.e("LogManager", "Log write error", e);
                }
            }
        });
    }

    private String formatEntry(LogEntry entry) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
        // Produces one line per entry, for example "[<time to ms>] <level>/Cam: started".
        return String.format(Locale.US, "[%s] %s/%s: %s\n",
                sdf.format(new Date(entry.timestamp)),
                entry.level.name(),
                entry.tag,
                entry.message);
    }

    public void log(LogEntry.Level level, String tag, String message) {
        // offer() on a full bounded queue returns false without blocking, so a full queue never
        // stalls the caller.
        if (logQueue.remainingCapacity() == 0) {
            Log.w("LogManager", "Log queue is full, discarding message");
            return;
        }
        logQueue.offer(new LogEntry(level, tag, message));
    }

    private void checkFileSize() throws IOException {
        // Rebuilds the directory here too, in case it was deleted while the app was running.
        File logDir = new File(CamApplication.getSDFilePath().getAbsolutePath(), LOG_DIR);
        if (!logDir.exists() && !logDir.mkdirs()) {
            Log.e("LogManager", "Failed to create log directory");
            return;
        }

        // Measures the file writer has open; a missing file reports length 0.
        long length = currentLogFile != null ? currentLogFile.length() : 0;
        if (length > MAX_FILE_SIZE) {
            // Rotation closes the old writer first; initLogWriter then opens a new file named for
            // the current second.
            writer.close();
            initLogWriter();
        }
    }

    private void scheduleCleanup() {
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        scheduler.scheduleWithFixedDelay(() -> {
            File logDir = new File(CamApplication.getSDFilePath().getAbsolutePath(), LOG_DIR);
            File[] files = logDir.listFiles();
            if (files == null) {
                return;
            }

            // 7 × 86,400,000 = 604,800,000 ms. Any file in the directory older than that by
            // lastModified is deleted, whatever its name.
            long cutoff = System.currentTimeMillis() - MAX_DAYS * 86_400_000L;
            for (File file : files) {
                if (file.lastModified() < cutoff) {
                    file.delete();
                }
            }
        }, 1, 1, TimeUnit.DAYS);
    }

    public void shutdown() {
        executor.shutdown();
        try {
            // The consumer waits in take() and does not end on shutdown() alone, so this usually
            // waits the full 5 seconds before shutdownNow interrupts it.
            if (!executor.awaitTermination(5, TimeUnit.SECONDS)) {
                executor.shutdownNow();
            }
            if (writer != null) {
                writer.close();
            }
        } catch (IOException | InterruptedException e) {
            Log.e("LogManager", "Shutdown error", e);
        }
    }

    private void writeToFile(String data) {
        // Reopens lazily when an earlier open failed or a recovery left no writer.
        if (writer == null) {
            initLogWriter();
        }
        try {
            writer.write(data);
            writer.flush();
        } catch (IOException e) {
            Log.e("LogManager", "Write failed, trying to recover", e);
            // The entry that failed is not written again; recovery opens a new timestamped file
            // for later entries.
            recoverWriter();
        }
    }

    private void recoverWriter() {
        try {
            if (writer != null) {
                writer.close();
            }
            initLogWriter();
        } catch (IOException e) {
            Log.e("LogManager", "Recovery failed", e);
        }
    }
}
