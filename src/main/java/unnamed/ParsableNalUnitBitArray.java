/*
 * Reads bit fields and Exp-Golomb codes from a byte range of NAL unit data. Each time it crosses a
 * byte boundary it steps over a 0x03 that follows two zero bytes. All reads share byteOffset and
 * bitOffset, and every move ends in validate, so moving past end throws. hasBits and
 * hasMoreRbspData only peek, so a caller can check before a read that would fail. reset lets one
 * instance be reused across buffers.
 */
package unnamed;

/**
 * Reads bits from NAL unit data, skipping emulation prevention bytes.
 */
public final class ParsableNalUnitBitArray {

    /**
     * The array is kept as given, not copied, so later reads see any change the caller makes to
     * it.
     */
    public byte[] data;

    /**
     * bitOffset stays in 0..7, counted from the most significant bit. end is exclusive.
     */
    public int byteOffset;
    public int bitOffset;
    public int end;

    public ParsableNalUnitBitArray(byte[] data, int offset, int end) {
        this.data = data;
        this.byteOffset = offset;
        this.end = end;
        bitOffset = 0;
        validate();
    }

    /**
     * Works like the constructor, so one parser can move to a new buffer without a new object; an
     * offset that fails validate throws.
     */
    public void reset(byte[] data, int offset, int end) {
        this.data = data;
        this.byteOffset = offset;
        this.end = end;
        bitOffset = 0;
        validate();
    }

    public boolean readBit() {
        // bitOffset 0 is the most significant bit of the byte.
        boolean returnValue = (data[byteOffset] & (0x80 >> bitOffset)) != 0;
        // skipBit validates the new position, so reading the last bit before end succeeds and
        // leaves the position exactly at end.
        skipBit();
        return returnValue;
    }

    public void skipBit() {
        if (++bitOffset == 8) {
            bitOffset = 0;
            // On moving to the next byte, a 0x03 that follows two zero bytes is stepped over.
            byteOffset += isEmulationPrevention(byteOffset + 1) ? 2 : 1;
        }
        // Throws once the position is past end, or at end with bits still pending.
        validate();
    }

    public boolean hasBits(int numberOfBits) {
        // Works out the target position without moving. For example, at bit 5, asking for 12 bits
        // gives one whole byte plus 9 bits, so the target is byte +2, bit 1.
        int bytesToSkip = numberOfBits / 8;

        int targetByte = byteOffset + bytesToSkip;
        int targetBit = bitOffset + numberOfBits - bytesToSkip * 8;
        if (targetBit > 7) {
            targetByte++;
            targetBit -= 8;
        }

        // Each emulation prevention byte inside the range pushes the target one byte further.
        for (int i = byteOffset + 1; i <= targetByte && targetByte < end; i++) {
            if (isEmulationPrevention(i)) {
                targetByte++;
                // Together with the loop's i++, this resumes three bytes on. The two bytes right
                // after a 0x03 cannot be emulation bytes themselves, because the 0x03 breaks the
                // zero pair.
                i += 2;
            }
        }

        // Landing exactly on end is allowed only on a byte boundary.
        return end >= targetByte && (end != targetByte || targetBit == 0);
    }

    /**
     * numberOfBits should be 1 to 32, the width of the int result.
     */
    public int readBits(int numberOfBits) {
        int returnValue = 0;
        // bitOffset may pass 8 here. The loop takes whole bytes until 1..8 bits remain in the
        // current byte.
        bitOffset += numberOfBits;
        // Using > 8 leaves a final chunk of 1 to 8 bits for the step after the loop; for exactly
        // 8, that step shifts by 0 and takes the whole byte.
        while (bitOffset > 8) {
            bitOffset -= 8;
            // For example, reading 5 bits at bit 6 takes this byte shifted left 3, then the top 3
            // bits of the next byte. The mask below keeps the 2 low bits of the first byte.
            returnValue |= (data[byteOffset] & 0xFF) << bitOffset;
            byteOffset += isEmulationPrevention(byteOffset + 1) ? 2 : 1;
        }
        // Takes the top bitOffset bits of the current byte as the low bits of the result.
        returnValue |= (data[byteOffset] & 0xFF) >> (8 - bitOffset);
        // For 32 bits the shift is 0 and all bits are kept. readExpGolomb never calls this with 0.
        returnValue &= 0xFFFFFFFF >>> (32 - numberOfBits);
        // A read that ends exactly on a byte edge moves to the next byte, so bitOffset goes back
        // to 0..7.
        if (bitOffset == 8) {
            bitOffset = 0;
            byteOffset += isEmulationPrevention(byteOffset + 1) ? 2 : 1;
        }
        validate();
        return returnValue;
    }

    public void skipBits(int numberOfBits) {
        int oldByteOffset = byteOffset;
        // Moves first as if there were no emulation bytes, then the scan below corrects for them.
        // For example, skipping 11 bits from byte 10, bit 6 gives byte 11 and bit 9, which
        // normalises to byte 12, bit 1.
        byteOffset += numberOfBits / 8;
        bitOffset += numberOfBits - (numberOfBits / 8) * 8;
        if (bitOffset > 7) {
            byteOffset++;
            bitOffset -= 8;
        }

        // Only bytes newly passed are scanned. i += 2 jumps past the 0x03 and the byte after it.
        for (int i = oldByteOffset + 1; i <= byteOffset; i++) {
            if (isEmulationPrevention(i)) {
                // Skip the emulation prevention byte (0x03).
                byteOffset++;
                i += 2;
            }
        }
        validate();
    }

    public int readSignedExpGolomb() {
        int value = readExpGolomb();
        // Maps 0, 1, 2, 3, 4 to 0, 1, -1, 2, -2.
        int factor = value % 2 == 0 ? -1 : 1;
        return factor * ((value + 1) / 2);
    }

    public int readUnsignedExpGolomb() {
        return readExpGolomb();
    }

    public boolean hasMoreRbspData() {
        int tempByteOffset = byteOffset;
        int tempBitOffset = bitOffset;
        // Count zero bits up to the next set bit, then restore the position.
        int leadingZeroCount = 0;
        // Counts zero bits up to the next set bit. The position is then restored, so this only
        // peeks.
        while (byteOffset < end && !readBit()) {
            leadingZeroCount++;
        }
        // The position reaches end only when no set bit was found, or when the first set bit was
        // the very last bit before end. In both cases that bit is the stop bit or only zeros
        // remain, so no data is left.
        boolean moreData = byteOffset != end;
        byteOffset = tempByteOffset;
        bitOffset = tempBitOffset;
        // True only if a set bit was found before end and enough bits remain for an Exp-Golomb
        // code with that many leading zeros.
        return moreData && hasBits(leadingZeroCount * 2 + 1);
    }

    public final int readExpGolomb() {
        int leadingZeros = 0;
        // Each zero read before the first set bit adds one bit to the suffix read after it.
        while (!readBit()) {
            leadingZeros++;
        }
        // n zeros, a 1, then n bits give 2^n - 1 plus those bits. For example, 00101 gives 3 + 1 =
        // 4.
        return (1 << leadingZeros) - 1 + (leadingZeros > 0 ? readBits(leadingZeros) : 0);
    }

    public final boolean isEmulationPrevention(int offset) {
        // offset must be at least 2 to look back two bytes. Positions at or past end never count.
        return offset >= 2 && offset < end
                && data[offset] == (byte) 0x03
                && data[offset - 2] == 0x00
                && data[offset - 1] == 0x00;
    }

    public final void validate() {
        boolean validOffset = byteOffset >= 0;
        boolean validNormalOffset = byteOffset < end;
        boolean validParsableEdge = byteOffset == end && bitOffset == 0;
        // The position may equal end only at bit 0; otherwise checkState throws.
        Assertions.checkState(validOffset && (validNormalOffset || validParsableEdge));
    }

}
