/*
 * Returns the password encrypted and Base64-encoded, or unchanged when no key is set. Callers must
 * handle the checked exception thrown for a malformed key or a cipher failure.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Encrypts the login password for the server with its RSA public key (Base64 X.509), taken from
 * the system property "vallenix.password.key" or the "password_key" value of the "app.env"
 * preferences. Without a configured key the password goes as typed, which is what the local
 * stand-in server expects.
 */
public class PasswordCrypto {
    public static final String KEY_PROPERTY = "vallenix.password.key";
    public static final String KEY_PREF = "password_key";

    public static String encrypt(String password) throws Exception {
        // The system property wins; a blank property falls through to the preference.
        String key = System.getProperty(KEY_PROPERTY);
        if (StringUtils.isBlank(key)) {
            key = SharedPrefs.getString(ApiEnvironment.PREF, KEY_PREF, null);
        }
        if (StringUtils.isBlank(key)) {
            return password;
        }
        // trim drops whitespace around the stored key before decoding. Invalid Base64 or an
        // invalid key spec throws out of encrypt.
        PublicKey publicKey = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(key.trim(), Base64.DEFAULT)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        // PKCS#1 v1.5 padding limits input to the key size in bytes minus 11, so a 2048-bit key
        // takes at most 245 UTF-8 bytes. The padding is random, so the same password gives
        // different output each call.
        byte[] encrypted = cipher.doFinal(password.getBytes(StandardCharsets.UTF_8));
        // NO_WRAP keeps the encoded result on a single line.
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}
