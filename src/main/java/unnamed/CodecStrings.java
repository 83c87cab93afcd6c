/*
 * Static helpers that build avc1 and hvc1 codec strings from header fields, prepend a four-byte
 * start code to NAL data, and read a frame size from fixed byte offsets. They also pack a boolean
 * into a one-element byte-array list, which isFlagSet reads back. The methods share no state, but
 * hevcCodecString advances the bit reader the caller passes in.
 */
package unnamed;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;

import android.util.Pair;

import java.util.Collections;
import java.util.List;

public final class CodecStrings {

    public static final byte[] START_CODE = new byte[]{0, 0, 0, 1};
    /**
     * Indexed by the 2-bit profile space, so every value from 0 to 3 falls inside it.
     */
    public static final String[] PROFILE_SPACES = new String[]{"", "A", "B", "C"};

    /**
     * Each argument becomes two uppercase hex digits; for example, (100, 0, 40) gives avc1.640028.
     */
    public static String avcCodecString(int profileIdc, int constraintSet, int levelIdc) {
        return String.format("avc1.%02X%02X%02X", profileIdc, constraintSet, levelIdc);
    }

    public static List<byte[]> encodeFlagBuffer(boolean flag) {
        byte[] data = flag ? new byte[]{1} : new byte[]{0};
        return Collections.singletonList(data);
    }

    /**
     * After skipping 24 bits it reads profile space, tier, profile, 32 compatibility bits, six
     * constraint bytes and the level. For example, space 0, low tier, profile 1, flags 6, level 93
     * and constraint bytes B0 00 00 00 00 00 give hvc1.1.6.L93.B0.
     */
    public static String hevcCodecString(ParsableNalUnitBitArray bitReader) {
        bitReader.skipBits(24);
        int profileSpace = bitReader.readBits(2);
        boolean tierFlag = bitReader.readBit();
        int profileIdc = bitReader.readBits(5);
        int generalProfileCompatibilityFlags = 0;
        
        // The first bit read lands in bit 0, so the flags come out bit-reversed relative to stream
        // order.
        for (int i = 0; i < 32; i++) {
            if (bitReader.readBit()) {
                generalProfileCompatibilityFlags |= 1 << i;
            }
        }
        
        int[] constraintBytes = new int[6];
        for (int i = 0; i < constraintBytes.length; i++) {
            constraintBytes[i] = bitReader.readBits(8);
        }
        
        int levelIdc = bitReader.readBits(8);
        StringBuilder builder = new StringBuilder(Util.formatInvariant("hvc1.%s%d.%X.%c%d", PROFILE_SPACES[profileSpace], Integer.valueOf(profileIdc), Integer.valueOf(generalProfileCompatibilityFlags), Character.valueOf(tierFlag ? 'H' : 'L'), Integer.valueOf(levelIdc)));
        
        // Trailing zero constraint bytes are omitted
        int last = constraintBytes.length;
        while (last > 0 && constraintBytes[last - 1] == 0) {
            last--;
        }
        
        for (int i = 0; i < last; i++) {
            builder.append(String.format(".%02X", constraintBytes[i]));
        }
        
        return builder.toString();
    }

    /**
     * The result is length plus four bytes long; offset and length must lie within nalData.
     */
    public static byte[] prependStartCode(byte[] nalData, int offset, int length) {
        byte[] combined = new byte[START_CODE.length + length];
        System.arraycopy(START_CODE, 0, combined, 0, START_CODE.length);
        System.arraycopy(nalData, offset, combined, START_CODE.length, length);
        return combined;
    }

    /**
     * Reads a big-endian signed short at byte 9 as the height and a four-byte int at byte 31 as
     * the width, so nal must hold at least 35 bytes.
     */
    public static Pair<Integer, Integer> parseSpsSize(byte[] nal) {
        ParsableByteArray array = new ParsableByteArray(nal);
        array.skipBytes(9);
        int height = array.readShort();
        array.skipBytes(20);
        int width = array.readInt();
        return Pair.create(Integer.valueOf(width), Integer.valueOf(height));
    }

    /**
     * True only for the exact shape encodeFlagBuffer(true) produces: a single array of length one
     * holding 1.
     */
    public static boolean isFlagSet(List<byte[]> data) {
        return data.size() == 1 && data.get(0).length == 1 && data.get(0)[0] == 1;
    }
}
