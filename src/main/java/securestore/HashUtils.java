/*
 * Wraps SHA-256: sha256 digests several byte arrays as one stream, deriveBytes truncates a text's
 * digest, and hash renders it as 64 lower-case hex characters.
 */
package securestore;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

/**
 * SHA-256 based hashing: storage keys as hex, key bytes of a given length.
 */
public class HashUtils {

    static byte[] sha256(byte[]... parts) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            for (byte[] part : parts) {
                digest.update(part);
            }
            return digest.digest();
        } catch (NoSuchAlgorithmException e) {
            // SHA-256 is required on every Java platform, so this is not expected; it is rethrown
            // unchecked so callers need no catch.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The first len bytes (at most 32) of the SHA-256 of the text.
     */
    public static byte[] deriveBytes(String text, int len) {
        return Arrays.copyOf(sha256(text.getBytes(StandardCharsets.UTF_8)), len);
    }

    public static String hash(String text) {
        StringBuilder hex = new StringBuilder();
        for (byte b : sha256(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
