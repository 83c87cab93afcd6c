/*
 * Converts between bytes and hexadecimal text, two characters a byte with the high nibble first;
 * encoding writes lower-case digits and decoding sends each character through toDigit.
 */
package com.vallenix.android.network.util;

/**
 * Hexadecimal text of bytes (two lower-case digits a byte) and back.
 */
public class Hex {
    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    /**
     * An odd number of digits or a character that is not a hex digit throws IllegalArgumentException.
     */
    public static byte[] decodeHex(char[] data) {
        // The length check comes first so the pairwise loop can always read data[j + 1].
        if ((data.length & 1) != 0) {
            throw new IllegalArgumentException("Odd number of characters.");
        }
        byte[] out = new byte[data.length / 2];
        for (int i = 0, j = 0; j < data.length; i++, j += 2) {
            // i counts output bytes and j input characters; "0aFF" gives the bytes 0x0A and 0xFF,
            // since Character.digit also accepts upper-case digits.
            out[i] = (byte) ((toDigit(data[j], j) << 4) | toDigit(data[j + 1], j + 1));
        }
        return out;
    }

    public static String encodeHexString(byte[] data) {
        char[] out = new char[data.length * 2];
        for (int i = 0, j = 0; i < data.length; i++) {
            // The byte is widened with sign extension, so it is masked before the shift; byte -1
            // masks to 0xF0 and shifts to 15, the digit f.
            out[j++] = DIGITS[(0xF0 & data[i]) >>> 4];
            out[j++] = DIGITS[0x0F & data[i]];
        }
        return new String(out);
    }

    private static int toDigit(char ch, int index) {
        int digit = Character.digit(ch, 16);
        // Character.digit returns -1 for any character that is not a radix-16 digit, and index is
        // that character's position in the input.
        if (digit == -1) {
            throw new IllegalArgumentException("Illegal hexadecimal character " + ch + " at index " + index);
        }
        return digit;
    }
}
