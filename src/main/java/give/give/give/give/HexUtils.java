/*
 * Turns a byte array into lower-case hex, two digits a byte, so 16 bytes give 32 characters.
 */
package give.give.give.give;

public class HexUtils {

    /**
     * Two lower-case hex digits a byte.
     */
    public static String toHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
