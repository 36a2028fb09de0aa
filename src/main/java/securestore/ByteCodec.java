/*
 * Static conversions with fixed widths: an int becomes 4 bytes and a long 8, most significant byte
 * first, so 1 encodes as 00 00 00 01.
 */
package securestore;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Values to bytes and back: numbers big-endian, strings UTF-8.
 */
public class ByteCodec {

    public static byte[] intToBytes(int value) {
        return ByteBuffer.allocate(4).putInt(value).array();
    }

    public static int bytesToInt(byte[] data) {
        // Reads only the first 4 bytes; a shorter array throws BufferUnderflowException.
        return ByteBuffer.wrap(data).getInt();
    }

    public static byte[] longToBytes(long value) {
        return ByteBuffer.allocate(8).putLong(value).array();
    }

    public static long bytesToLong(byte[] data) {
        return ByteBuffer.wrap(data).getLong();
    }

    public static byte[] stringToBytes(String value) {
        return value.getBytes(StandardCharsets.UTF_8);
    }

    public static String bytesToString(byte[] data) {
        return new String(data, StandardCharsets.UTF_8);
    }
}
