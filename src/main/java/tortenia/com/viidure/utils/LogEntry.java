/*
 * Immutable log record of level, tag, message and creation time.
 */
package tortenia.com.viidure.utils;

/**
 * One queued log line for LogManager; the time is taken when the entry is made.
 */
public class LogEntry {
    public enum Level { DEBUG, INFO, ERROR }

    public final long timestamp;
    public final Level level;
    public final String tag;
    public final String message;

    public LogEntry(Level level, String tag, String message) {
        // Wall-clock milliseconds since the epoch, read in the constructor.
        this.timestamp = System.currentTimeMillis();
        this.level = level;
        this.tag = tag;
        this.message = message;
    }
}
