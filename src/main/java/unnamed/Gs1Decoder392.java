/*
 * Turns a bit array into text: the encodeCompressedGtin output, then "(392" plus a value from the
 * general decoder and ")", then general-purpose decoded data.
 */
package unnamed;
import com.google.zxing.common.BitArray;
import com.google.zxing.oned.OneDimensionalCodeWriter;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

public final class Gs1Decoder392 extends OneDimensionalCodeWriter {

    public Gs1Decoder392(BitArray information) {
        super(information);
    }

    @Override
    public String parseInformation() throws NotFoundException, FormatException {
        // Arrays shorter than 48 bits throw NotFoundException before anything is read.
        if (getInformation().getSize() < 48) {
            throw NotFoundException.getNotFoundInstance();
        }

        StringBuilder buf = new StringBuilder();
        encodeCompressedGtin(buf, 8);

        int lastAi = getGeneralDecoder().decodeInt(48, 2);
        buf.append("(392");
        // The decodeInt(48, 2) value is appended as decimal; a value of 3 yields "(3923)".
        buf.append(lastAi);
        buf.append(')');

        // General-purpose text is read starting at offset 50.
        DecodedChar decoded = getGeneralDecoder().decodeGeneralPurpose(50, null);
        buf.append(decoded.getValue());

        return buf.toString();
    }
}
