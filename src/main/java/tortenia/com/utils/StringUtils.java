/*
 * Turns byte arrays into hex text for log output.
 */
package tortenia.com.utils;

/**
 * String helpers for logging.
 */
public class StringUtils {

    /** Bytes as upper-case hex without spaces, e.g. {1, -1} gives "01FF"; null gives "". */
    public static String byteArrayToHex(byte[] bytes) {
        if (bytes == null) return "";
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xFF turns a negative byte such as -1 into 255, so it prints as two hex
            // digits.
            builder.append(String.format("%02X", b & 0xFF));
        }
        return builder.toString();
    }
}
