// Part of the stand-in server for the app's unreachable remote services (stubs/), written for this project.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The inverse of the app's password cipher (Util.Encrypt): Base64 of AES/CBC/PKCS5Padding, with key and IV both
 * the first 16 bytes of the key string's UTF-8 bytes, zero-padded.
 */
final class Passwords {

    private Passwords() {
    }

    /** The plain password in {@code pass} (the URL-decoded Pass parameter), or null if it doesn't decrypt. */
    static String decrypt(String pass, String keyString) {
        try {
            // An unencoded '+' of the Base64 text arrives as a space; line breaks are skipped by the MIME decoder.
            byte[] cipherText = Base64.getMimeDecoder().decode(pass.trim().replace(' ', '+'));
            byte[] key = Arrays.copyOf(keyString.getBytes(StandardCharsets.UTF_8), 16);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
            return new String(cipher.doFinal(cipherText), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }
}
