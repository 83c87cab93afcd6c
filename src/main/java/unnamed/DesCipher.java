/*
 * Decrypts Base64 text encrypted with DES under a key that is itself given as Base64, returning
 * the plaintext as a trimmed string.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public abstract class DesCipher {
    public static String decryptDes(String encoded, String key) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher instance = Cipher.getInstance("DES");
        // Mode 2 is Cipher.DECRYPT_MODE; the cipher is created fresh on every call.
        instance.init(2, buildDesKey(key));
        // The ciphertext is decoded with Base64 DEFAULT flags, and the plaintext bytes are read in
        // the platform default charset before surrounding whitespace is trimmed.
        return new String(instance.doFinal(Base64.decode(encoded, 0)), Charset.defaultCharset()).trim();
    }

    public static Key buildDesKey(String key) throws InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException {
        // DESKeySpec uses the first 8 decoded bytes and throws InvalidKeyException if fewer than 8
        // are available.
        return SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(Base64.decode(key, 0)));
    }
}
