/*
 * Reads bit fields from a byte array, lowest bit first, tracking a byte index and a bit offset
 * within that byte. Every read advances through skipBits, which carries the offset and calls
 * validate to check the position.
 */
package unnamed;

public final class BitReader {
    public int bytePos;
    public int bitPos;
    public final byte[] data;
    public final int length;

    public BitReader(byte[] data) {
        this.data = data;
        this.length = data.length;
    }

    /**
     * A position is valid when bytePos is non-negative and either inside the array, or exactly at
     * its end with bitPos zero.
     */
    public final void validate() {
        boolean valid = true;
        if (this.bytePos >= 0) {
            int byteOffset = this.bytePos;
            int byteLimit = this.length;
            if (byteOffset >= byteLimit) {
                if (byteOffset != byteLimit || this.bitPos != 0) {
                    valid = false;
                }
            }
            Assertions.checkState(valid);
            return;
        }
        valid = false;
        Assertions.checkState(valid);
    }

    public int getBitPosition() {
        return (this.bytePos * 8) + this.bitPos;
    }

    public boolean readBoolean() {
        boolean returnValue = ((this.data[this.bytePos] & 255) >> this.bitPos & 1) == 1;
        skipBits(1);
        return returnValue;
    }

    public int readBits(int numBits) {
        int returnValue = 0;
        int thisByte = this.bytePos;
        int bitsLeft = Math.min(numBits, 8 - this.bitPos) + 0;
        // The first chunk takes at most the bits left in this byte; e.g. bitPos 5, numBits 6 takes
        // 3 here, then the next byte is shifted in above them.
        int returnValue2 = ((this.data[thisByte] & 255) >> this.bitPos) & (255 >> (8 - bitsLeft));
        int thisByte2 = thisByte + 1;
        while (bitsLeft < numBits) {
            returnValue2 |= (this.data[thisByte2] & 255) << bitsLeft;
            bitsLeft += 8;
            thisByte2++;
        }
        returnValue = (-1 >>> (32 - numBits)) & returnValue2;
        skipBits(numBits);
        return returnValue;
    }

    public void skipBits(int numBits) {
        this.bytePos += numBits / 8;
        // The leftover numBits mod 8 may push the offset past 7, which carries into the next byte:
        // bitPos 6 plus 3 gives bitPos 1.
        this.bitPos += numBits - ((numBits / 8) * 8);
        if (this.bitPos > 7) {
            this.bytePos++;
            this.bitPos -= 8;
        }
        validate();
    }
}
