/*
 * Checks AesDecryptor.decrypt against text the test encrypts itself with the class's key, using
 * the platform's default AES transformation.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigInteger;

import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;

public class AesDecryptorTest {

    /** Hex of AES ("AES", the class's key) decrypts back to the text; hex that is no whole AES block throws. */
    @Test
    public void decryptsItsOwnCipherTextAndThrowsOnOther() throws Exception {
        Cipher c = Cipher.getInstance("AES");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(AesDecryptor.key, "AES"));
        byte[] sealed = c.doFinal("http://config.example/ads.php".getBytes());
        // Formats the ciphertext as uppercase hex padded to two digits per byte, so leading zero
        // bytes survive the BigInteger conversion.
        String hex = String.format("%0" + sealed.length * 2 + "X", new BigInteger(1, sealed));
        assertEquals("http://config.example/ads.php", AesDecryptor.decrypt(hex));
        try {
            // Three bytes are not a multiple of the 16-byte AES block, so decryption fails with
            // IllegalBlockSizeException.
            AesDecryptor.decrypt("00FF7A");
            fail();
        } catch (Exception e) {
            assertTrue(e instanceof IllegalBlockSizeException);
        }
    }
}
