/*
 * Each call derives an AES key from SHA-256 over the engine's secret and the caller's key, keeping
 * 16 bytes. It then seals the data with GCM and a fresh random IV, so equal inputs encrypt
 * differently each time. decrypt takes the IV back off the front and relies on GCM's tag check to
 * reject any mismatch.
 */
package securestore;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-GCM over the engine's secret mixed with each entry's key. The output is the random 12-byte
 * IV followed by the cipher text; a wrong secret or key, or damaged bytes, decrypt to null.
 */
public class CipherEngine {

    private static final SecureRandom random = new SecureRandom();

    private final byte[] secret;

    public CipherEngine(byte[] secret) {
        // Cloned so that later changes to the caller's array cannot alter the key.
        this.secret = secret.clone();
    }

    private SecretKeySpec keyFor(byte[] key) {
        return new SecretKeySpec(Arrays.copyOf(HashUtils.sha256(secret, key), 16), "AES");
    }

    public byte[] encrypt(byte[] data, byte[] key) {
        if (data == null) {
            return null;
        }
        try {
            byte[] iv = new byte[12];
            random.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, keyFor(key), new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(data);
            byte[] out = Arrays.copyOf(iv, iv.length + sealed.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            return out;
        } catch (GeneralSecurityException e) {
            return null;
        }
    }

    public byte[] decrypt(byte[] data, byte[] key) {
        // Twelve bytes or fewer cannot hold an IV plus data; encrypt output is always at least 12
        // + 16 bytes because the 128-bit tag is appended.
        if (data == null || data.length <= 12) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, keyFor(key), new GCMParameterSpec(128, data, 0, 12));
            return cipher.doFinal(data, 12, data.length - 12);
        } catch (GeneralSecurityException e) {
            return null;
        }
    }
}
