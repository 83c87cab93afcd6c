/*
 * Computes the MD5 digest of a byte array, or of a string's bytes in the platform default charset,
 * and renders it as 32 lowercase hex characters. On any exception both methods print the stack
 * trace and return null, so a null string also gives null.
 */
package unnamed;

import java.security.MessageDigest;

public final class Md5Utils {
    public static final char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static String md5Hex(byte[] source) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(source);
            byte[] md5 = digest.digest();
            char[] toChars = new char[32];
            int k = 0;
            // Each byte fills two chars, high nibble first: 0xA3 gives 'a' then '3'. The & 15 mask
            // drops the sign bits that the shift keeps.
            for (byte byte0 : md5) {
                int k2 = k + 1;
                toChars[k] = HEX_DIGITS[(byte0 >>> 4) & 15];
                k = k2 + 1;
                toChars[k2] = HEX_DIGITS[byte0 & 15];
            }
            return new String(toChars);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String md5HexOfString(String source) {
        try {
            return md5Hex(source.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
