/*
 * Stateless byte helpers shared by the pen code. They cover unsigned reads, little-endian encoders
 * into fixed-length arrays, a bounded copy that lays payloads into frames, hex and text rendering
 * for logs, and page-id repair. Only copyInto changes its argument, and only logBytes has a side
 * effect beyond its return value.
 */
package com.dalrilor.bpen.common;

import android.util.Log;

import java.nio.charset.StandardCharsets;

/**
 * Byte helpers for pen frames. Multi-byte values in frames are little-endian.
 */
public class ByteCodec {

    /**
     * Masking removes sign extension, so the byte -1 gives 255.
     */
    public static int toUnsignedInt(byte b) {
        return b & 0xff;
    }

    public static int toUnsigned(byte b) {
        return b & 0xff;
    }

    /**
     * Same masking, widened to a long, so the result is always 0 to 255.
     */
    public static long toLong(byte b) {
        return b & 0xffL;
    }

    /**
     * Keeps only the low eight bits: 256 gives 0, and 300 gives 44.
     */
    public static byte toByte(int value) {
        return (byte) (value & 0xff);
    }

    // first argument is the most significant byte
    public static int bytesToInt(byte b3, byte b2, byte b1, byte b0) {
        // Each byte is masked before it is shifted; without the mask, a negative byte would set
        // every higher bit. Bytes 0x01, 0x02, 0x03, 0x04 give 0x01020304.
        return (b3 & 0xff) << 24 | (b2 & 0xff) << 16 | (b1 & 0xff) << 8 | (b0 & 0xff);
    }

    // low byte first
    public static byte[] toBytes(long value) {
        // Always eight bytes. For example, 0x0102 gives 02 01 00 00 00 00 00 00.
        byte[] bytes = new byte[8];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (value >> (8 * i));
        }
        return bytes;
    }

    public static byte[] longToBytes(long value) {
        return toBytes(value);
    }

    /**
     * Little-endian like toBytes(long), but cut to length bytes. With length 2, the value 0x12345
     * gives 45 23 and the top bits are lost.
     */
    private static byte[] toBytes(int value, int length) {
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            bytes[i] = (byte) (value >> (8 * i));
        }
        return bytes;
    }

    /**
     * The three field encoders share the same two-byte little-endian encoding and differ only by
     * name.
     */
    public static byte[] encodeLeadField(int value) {
        return toBytes(value, 2);
    }

    public static byte[] encodeMidField(int value) {
        return toBytes(value, 2);
    }

    public static byte[] encodeTailField(int value) {
        return toBytes(value, 2);
    }

    /**
     * Copies src into dst from offset on, as far as dst reaches.
     */
    public static void copyInto(byte[] dst, byte[] src, int offset) {
        // Stops at whichever array ends first, so a longer src is cut short without error.
        // buildAck relies on this to fit eight clock bytes into four slots.
        for (int i = 0; i < src.length && offset + i < dst.length; i++) {
            dst[offset + i] = src[i];
        }
    }

    /**
     * The page id is kept with its high half as sent; only a sign-extended low half (high half all
     * ones from an int conversion) is cleared back to 32 bits.
     */
    public static long convertPageId(long pageId) {
        // Example: 0xFFFFFFFF80000001 has an all-ones high half and becomes 0x80000001, while
        // 0x0000000100000002 is returned unchanged.
        if ((pageId >>> 32) == 0xffffffffL) {
            return pageId & 0xffffffffL;
        }
        return pageId;
    }

    public static String toHex(byte[] bytes) {
        if (bytes == null) {
            // A null array gives an empty string instead of an exception.
            return "";
        }
        return toHex(bytes, 0, bytes.length);
    }

    public static String toHex(byte[] bytes, int offset, int length) {
        StringBuilder sb = new StringBuilder();
        // Stops at the end of the array, so an overlong length prints only the bytes that exist.
        for (int i = offset; i < offset + length && i < bytes.length; i++) {
            sb.append(String.format("%02X", bytes[i] & 0xff));
        }
        return sb.toString();
    }

    public static String toText(byte[] bytes) {
        return toText(bytes, 0, bytes.length);
    }

    public static String toText(byte[] bytes, int offset, int length) {
        if (bytes == null || length <= 0) {
            return "";
        }
        // The length is clipped to the bytes left after offset. trim then strips leading and
        // trailing characters up to space, which includes zero padding.
        return new String(bytes, offset, Math.min(length, bytes.length - offset), StandardCharsets.UTF_8).trim();
    }

    public static void logBytes(byte[] bytes, String tag) {
        Log.d("ByteCodec", tag + toHex(bytes));
    }

    /**
     * Frames go to and come from the pen as they are; the address names the link they belong to.
     */
    public static byte[] wrap(String address, byte[] data) {
        // No copy is made, so the caller and the sender share the same array.
        return data;
    }

    public static byte[] unwrap(String address, byte[] data) {
        return data;
    }
}
