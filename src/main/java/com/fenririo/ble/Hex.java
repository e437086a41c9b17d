package com.fenririo.ble;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

public class Hex {

    private static final char[] DIGITS_LOWER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
    private static final char[] DIGITS_UPPER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * Encodes binary data to printable characters.
     *
     * @param data The data to encode. A null value is acceptable.
     * @return A character array containing the hexadecimal representation of the data, or zero length
     * character array if the data is null.
     */
    public static char[] encodeHex(byte[] data) {
        return encodeHex(data, true);
    }

    public static String encodeHexStr(byte[] data) {
        return encodeHexStr(data, true);
    }

    /**
     * Writes the low count bytes of value, least significant first; for example 0x0102 with count
     * 2 writes 02 01.
     */
    public static int LongToBytes(byte[] b, long value, int offset, int count) {
        // 按小端顺序写入 count 个字节
        for (int i = 0; i < count; i++) {
            b[offset + i] = (byte) value;
            value >>= 8;
        }
        return count;
    }

    /**
     * The loop yields big-endian bytes and the swap reverses them, so the result is little-endian
     * IEEE 754 bits.
     */
    public static byte[] float2byte(float f) {

        // 把float转换为byte[]
        int a = Float.floatToIntBits(f);

        byte[] b = new byte[4];

        for (int i = 0; i < b.length; i++) {

            b[i] = (byte) (a >> 24 - i * 8);

        }

        // 翻转数组

        int l = b.length;

        // 新建一个数组

        byte[] dest = new byte[l];
        // 将b的数据赋值给dest

        System.arraycopy(b, 0, dest, 0, l);

        byte temp;

        // 将顺位第i位与倒数第i位交换

        for (int i = 0; i < l / 2; ++i) {
            temp = dest[i];
            dest[i] = dest[l - i - 1];
            dest[l - i - 1] = temp;

        }

        return dest;

    }

    /*
     * 将四个字节（小端）转换成 float
     * */
    public static float byte2float(byte[] b, int index) {
        int l;
        l = b[index + 0];
        l &= 0xff;
        l |= ((long) b[index + 1] << 8);
        l &= 0xffff;
        l |= ((long) b[index + 2] << 16);
        l &= 0xffffff;
        l |= ((long) b[index + 3] << 24);
        return Float.intBitsToFloat(l);
    }

    /**
     * Reads four bytes big-endian as unsigned and divides by 10^7; for example 0x05F5E100 gives
     * 10.0.
     */
    public static float getLongValue(int pos, byte[] values) {
        int value = 0;
        value += Math.round((((int) values[pos + 0]) & 0xff) << 24);
        value += Math.round((((int) values[pos + 1]) & 0xff) << 16);
        value += Math.round((((int) values[pos + 2]) & 0xff) << 8);
        value += Math.round((((int) values[pos + 3]) & 0xff) << 0);
        return (float) ((float) (value < 0 ? value + Math.pow(2, 32) : value) / Math.pow(10, 7));
    }

    /**
     * Byte order within the four bytes is 1, 0, 3, 2, so each 16-bit half is little-endian with
     * the first half being the high word.
     */
    public  static float getLLValue(int pos, byte[] values) {
        int value = 0;
        value += Math.round((((int) values[pos + 1]) & 0xff) << 24);
        value += Math.round((((int) values[pos + 0]) & 0xff) << 16);
        value += Math.round((((int) values[pos + 3]) & 0xff) << 8);
        value += Math.round((((int) values[pos + 2]) & 0xff) << 0);
        return (float) ((float) (value < 0 ? value + Math.pow(2, 32) : value) / Math.pow(10, 7));
    }

    /**
     * Same 1, 0, 3, 2 byte order as getLLValue but signed, in units of 0.01; for example raw 1234
     * gives 12.34.
     */
    public static float getHeightOrSpeedOrDistance(int pos, byte[] values) {
        int value = 0;
        value += Math.round((((int) values[pos + 1]) & 0xff) << 24);
        value += Math.round((((int) values[pos + 0]) & 0xff) << 16);
        value += Math.round((((int) values[pos + 3]) & 0xff) << 8);
        value += Math.round((((int) values[pos + 2]) & 0xff) << 0);
        return (float) ((float) value / Math.pow(10, 2));
    }

    /**
     * Uses the same 1, 0, 3, 2 order. Adding 2^32 to a negative value and casting back to int
     * gives the same negative value, so the result is the signed 32-bit reading.
     */
    public static int u32ToIntHigh(int pos, byte[] values) {

        int value = 0;
        value = value + Math.round((((int) values[pos + 2]) & 0xff) << 0);
        value = value + Math.round((((int) values[pos + 3]) & 0xff) << 8);
        value = value + Math.round((((int) values[pos + 0]) & 0xff) << 16);
        value = value + Math.round((((int) values[pos + 1]) & 0xff) << 24);

        return (int) (long) (value < 0 ? value + Math.pow(2, 32) : value);

    }

    /**
     * Little-endian four bytes; values of 2^31 or more come back negative, because the result type
     * is int.
     */
    public static int u32ToInt(int pos, byte[] values) {

        int value = 0;
        for (int i = 0; i < 4; i++) {
            value = value + Math.round((((int) values[pos + i]) & 0xff) << i * 8);
        }
        return (int) (long) (value < 0 ? value + Math.pow(2, 32) : value);

    }


    /**
     * Little-endian two bytes, always in 0..65535, because both bytes are masked before the shift.
     */
    public static int u16ToInt(int pos, byte[] values) {

        int value = 0;
        for (int i = 0; i < 2; i++) {
            value = value + Math.round((((int) values[pos + i]) & 0xff) << i * 8);
        }
        if (value < 0)
            value += (int) (Math.pow(2, 16));
        return value;

    }


    /**
     * Expands an int into 32 flags, with bit 0 at index 0.
     */
    public byte[] GetStation(int length) {
        byte[] b = new byte[32];
        for (int i = 0; i < 32; i++) {
            if ((byte) (length >>> i & 1) == 1) {
                b[i] = 1;
            } else {
                b[i] = 0;
            }
        }
        return b;
    }


    /*
     * 最高位（32768）表示负数，其余部分按 0.1 的精度换算
     */
    public static float GetFloat(int length) {
        int value = 0;
        if (length >= 32768) {
            value = length - 32768;
            return (float) (value * -0.1);
        } else {
            return (float) (length * 0.1);
        }
    }


    public static float GetFloatValue(int length) {
        return (float) (length * 0.1);

    }

    /**
     * Reads two hex digits per byte, and a trailing odd character is ignored. If a pair cannot be
     * parsed, that byte and all later bytes stay 0.
     */
    public static byte[] GetByteFromStr(String str_data) {

        byte[] dst = new byte[str_data.length() / 2];
        int i;
        try {
            for (i = 0; i < str_data.length() / 2; i++) {
                dst[i] = (byte) Integer.parseInt(str_data.substring(i * 2, i * 2 + 2), 16);
            }
        } catch (Exception e) {

        }
        return dst;

    }

    public static int GetVaueByPos(int pos, byte[] bytes) {

        return bytes[pos] & 0xff;
    }


    protected static int toDigit(char ch, int index) {
        int digit = Character.digit(ch, 16);
        if (digit == -1) {
            throw new RuntimeException("Illegal hexadecimal character " + ch + " at index " + index);
        }
        return digit;
    }

    protected static String encodeHexStr(byte[] data, char[] toDigits) {
        return new String(encodeHex(data, toDigits));
    }

    public static String encodeHexStr(byte[] data, boolean toLowerCase) {
        return encodeHexStr(data, toLowerCase ? DIGITS_LOWER : DIGITS_UPPER);
    }

    /**
     * Converts an array of bytes into an array of characters representing the hexadecimal values of each byte in order.
     * The returned array will be double the length of the passed array, as it takes two characters to represent any
     * given byte.
     *
     * @param data          a byte[] to convert to Hex characters
     * @param toLowerCase <code>true</code> converts to lowercase, <code>false</code> to uppercase
     * @return A char[] containing hexadecimal characters in the selected case
     */
    public static char[] encodeHex(byte[] data, boolean toLowerCase) {
        return encodeHex(data, toLowerCase ? DIGITS_LOWER : DIGITS_UPPER);
    }

    /**
     * Two characters per byte, high nibble first; an odd length or a non-hex character throws.
     */
    public static byte[] decodeHex(char[] data) {
        int len = data.length;
        if ((len & 0x01) != 0) {
            throw new RuntimeException("Odd number of characters.");
        }

        byte[] out = new byte[len >> 1];

        // two characters form the hex value.
        for (int i = 0, j = 0; j < len; i++) {
            int f = toDigit(data[j], j) << 4;
            j++;
            f = f | toDigit(data[j], j);
            j++;
            out[i] = (byte) (f & 0xFF);
        }

        return out;
    }


    /**
     * Converts an array of bytes into an array of characters representing the hexadecimal values of each byte in order.
     * The returned array will be double the length of the passed array, as it takes two characters to represent any
     * given byte.
     *
     * @param data     a byte[] to convert to Hex characters
     * @param toDigits the output alphabet (must contain at least 16 chars)
     * @return A char[] containing the appropriate characters from the alphabet For best results, this should be either
     * upper- or lower-case hex.
     */
    protected static char[] encodeHex(byte[] data, char[] toDigits) {
        if (data == null) {
            return new char[0];
        }
        int l = data.length;
        char[] out = new char[l << 1];
        // two characters form the hex value.
        for (int i = 0, j = 0; i < l; i++) {
            out[j++] = toDigits[(0xF0 & data[i]) >>> 4];
            out[j++] = toDigits[0x0F & data[i]];
        }
        return out;
    }


    /**
     * Needs eight bytes from start; the order is big-endian unless littleEndian is true.
     */
    public static long bytesToLong(byte[] b, int start, boolean littleEndian) {
        ByteBuffer buffer = ByteBuffer.wrap(b, start, 8);
        if (littleEndian) {
            buffer.order(ByteOrder.LITTLE_ENDIAN);
        }
        return buffer.getLong();
    }

    /**
     * Little-endian two bytes read as a signed short; for example FF FF gives -1.
     */
    public static int bytetoshort(byte[] b, int position) {
        int v0 = (int) b[position] & 0xff;
        int v1 = (int) b[position + 1] & 0xff;
        return (short) (v0 | v1 << 8);
    }

    /**
     * Reads the first two bytes as a little-endian short.
     */
    public static short shortToBytes(byte[] b) {
        ByteBuffer bb = ByteBuffer.wrap(b);
        bb.order(ByteOrder.LITTLE_ENDIAN);
        ShortBuffer sb = bb.asShortBuffer();
        return sb.get();
    }

    /**
     * Maps each byte to one char directly, so bytes above 0x7F become chars from U+FF80 to U+FFFF
     * rather than Latin-1.
     */
    public static String bytetostring(byte[] bt, int length) {
        StringBuffer bu = new StringBuffer();
        char[] ch = new char[length];
        for (int i = 0; i < length; i++) {
            ch[i] = (char) bt[i];
        }
        bu.append(ch);
        return bu.toString();

    }

    /**
     * 将short按大端顺序拆成两个字节（高字节在前）
     */
    public static byte[] getBytesFromShort_2(short value) {
        byte[] b = new byte[2];
        b[1] = (byte) (value & 0xff);
        b[0] = (byte) ((value >> 8) & 0xff);
        return b;
    }

    public static byte[] getBytesFromShort_1(short value) {

        byte[] mBytes = new byte[2];
        mBytes[0] = (byte) (value & 0xFF);
        mBytes[1] = (byte) ((value >> 8) & 0xFF);

        return mBytes;
    }

    public static int byte2Int(byte b) {
        return b & 0xff;

    }

    /**
     * 字串分割
     *
     * @param src：需要分割的字符串
     * @param len ： 每个字符串长度的长度
     * @return 各部分以空格分隔的字符串
     */
    public static String printStringDivision(String src, int len) {
        int partleng = len;// 每部分字符串的长度
        StringBuffer buffer = new StringBuffer();
        int length = src.length() / partleng;
        int moresize = src.length() % partleng;
        for (int i = 0; i < length; i++) {
            String isString = src.substring(i * partleng, (i + 1) * partleng) + " ";
            buffer.append(isString);
        }
        if (moresize != 0) {
            String isString = src.substring(length * partleng, src.length()) + " ";
            buffer.append(isString);
        }
        return buffer.toString();
    }

    /**
     * Reads four little-endian bytes as an unsigned 32-bit value.
     *
     * @param samples source bytes.
     * @param pos     offset of the first byte.
     * @return the unsigned value.
     */
    public static long Byte4ToInt(byte[] samples, int pos) {
        int[] Values = new int[4];
        for (int i = 0; i < 4; i++) {
            Values[i] = samples[i + pos] & 0xff;
        }
        // The final mask keeps the value unsigned after the int shift of the fourth byte; for
        // example FF FF FF FF gives 4294967295.
        long convertSamples = ((Values[0] & 0xFF) | ((Values[1] & 0xFF) << 8)
                | ((Values[2] & 0xFF) << 16) | ((Values[3] & 0xFF) << 24))
                & 0xFFFFFFFFL;
        return convertSamples;
    }

}
