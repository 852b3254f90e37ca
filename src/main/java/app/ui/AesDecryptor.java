/*
 * Turns a hex-encoded AES ciphertext back into a string using one fixed class-wide key.
 */
package app.ui;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesDecryptor {

    public static final byte[] key = {'R', 'E', 'P', 'L', 'A', 'C', 'E', '_', 'W', 'I', 'T', 'H', '_', 'K', 'E', 'Y'};

    // Decodes a hex string and decrypts it with AES
    public static String decrypt(String code) {
        // Each pair of hex digits becomes one byte: "ff" parses to 255, and byteValue wraps it to
        // -1, which is 0xFF. An odd final digit is ignored, and a pair that is not hex throws
        // before the try.
        byte[] dataToSend = new byte[code.length() / 2];
        for (int i = 0; i < dataToSend.length; i++) {
            int index = i * 2;
            int value = Integer.valueOf(code.substring(index, index + 2), 16).byteValue();
            dataToSend[i] = (byte) value;
        }
        // The 16-byte key selects AES-128. The cipher uses the provider's default mode and
        // padding, and the bytes are decoded with the default charset.
        Key k = new SecretKeySpec(key, "AES");

        try {
            Cipher c = Cipher.getInstance("AES");
            c.init(Cipher.DECRYPT_MODE, k);
            byte[] decryption = c.doFinal(dataToSend);
            return new String(decryption);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Rethrows any Throwable unchecked through a generic cast and never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
