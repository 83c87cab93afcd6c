package unnamed;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.extractor.ExtractorInput;

import java.io.IOException;

/**
 * Sniffs the EBML header at the start of an input.
 */
public final class EbmlSniffer {
    public final ParsableByteArray scratch = new ParsableByteArray(8);

    public int position;

    /**
     * Reads an EBML variable-length integer, or returns {@link Long#MIN_VALUE} if its first byte is zero.
     */
    public final long readVarInt(ExtractorInput input) throws IOException {
        // The number of leading zero bits in the first byte gives the count of extra bytes. For
        // example, 0x42 0x86: one zero bit gives length 1, the marker is cleared to 0x02, and the
        // value is 0x0286 = 646.
        input.peekFully(scratch.getData(), 0, 1);
        int firstByte = scratch.getData()[0] & 0xFF;
        // A zero byte has no marker bit. Without this check, the loop below would never end.
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        }
        int mask = 0x80;
        int length = 0;
        while ((firstByte & mask) == 0) {
            mask >>= 1;
            length++;
        }
        firstByte &= ~mask;
        input.peekFully(scratch.getData(), 1, length);
        for (int i = 0; i < length; i++) {
            firstByte = (firstByte << 8) + (scratch.getData()[i + 1] & 0xFF);
        }
        // position counts every byte peeked: the first byte plus the extra bytes.
        position += length + 1;
        return firstByte;
    }


    /**
     * Returns whether the input holds an EBML header whose child elements end exactly at the
     * header's declared size.
     *
     * @param input The input from which to read.
     * @return Whether a valid header was found.
     * @throws IOException If reading data fails.
     */
    public boolean sniff(ExtractorInput input) throws IOException {
        //  Up to 1K bytes from file header or all file if it smaller.
        long inputLength = input.getLength();
        // Scans at most 1024 bytes, or the whole input if it is shorter. An unknown length (-1)
        // also uses 1024.
        long checkLimits = inputLength == -1 || inputLength > 1024 ? 1024 : inputLength;
        int maxBytesToRead = (int) checkLimits;
        // Find signature ID
        input.peekFully(scratch.getData(), 0, 4);
        long signatureId = scratch.readUnsignedInt();
        position = 4;
        while (signatureId != 0x1A45DFA3L) { // SIGNATURE_ID = 0x1A45DFA3
            position++;
            // Moves forward one byte per step. The scan gives up once it reaches maxBytesToRead.
            if (position == maxBytesToRead) {
                return false;
            }
            // Read one byte a time, stop until find signature.
            input.peekFully(scratch.getData(), 0, 1);
            signatureId = (signatureId << 8) & 0xFFFFFF00L | (scratch.getData()[0] & 0xFF);
        }
        long signatureSize = readVarInt(input);
        if (signatureSize == Long.MIN_VALUE) {  // signature might be wrong.
            return false;
        }
        long signatureBegin = position;
        long signatureEnd = signatureBegin + signatureSize;

        // When the length is known, a header that reaches or passes the end of the input is
        // rejected.
        if (inputLength != -1 && signatureEnd >= inputLength) {
            return false;
        }

        // Check elements.
        while (position < signatureEnd) {
            //  Read element id
            long id = readVarInt(input);
            if (id == Long.MIN_VALUE) {
                return false;
            }
            // Read element size
            long size = readVarInt(input);
            // A negative size also catches the Long.MIN_VALUE returned for a zero first byte.
            if (size < 0 || size > Integer.MAX_VALUE) {
                //  capacity of container (maxValue int)
                return false;
            }
            // An empty element skips nothing. Its id and size bytes are already counted in
            // position.
            if (size != 0) {
                int sizeInt = (int) size;
                input.advancePeekPosition(sizeInt);
                position += sizeInt;
            }
        }
        // All elements must end exactly at the header end.
        return position == signatureEnd;
    }
}
