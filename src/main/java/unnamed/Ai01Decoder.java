/*
 * Decodes a bit payload into a string that starts with "(01)". It appends the numeric value read
 * at bit position 4 with width 4 and a compressed GTIN, then decodes all remaining codes from bit
 * 48 onward.
 */
package unnamed;
import com.google.zxing.oned.OneDimensionalCodeWriter;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

/**
 * "(01)" AI로 시작하는 정보를 디코딩
 */
public final class Ai01Decoder extends OneDimensionalCodeWriter {

    public Ai01Decoder(final aga information) {
        super(information);
    }

    @Override
    public String parseInformation() throws NotFoundException, FormatException {

        StringBuilder buff = new StringBuilder();
        buff.append("(01)");
        // The length is 4 here, the index just after "(01)". It is passed with 8 to
        // appendCompressedGtin.
        int initialGtinPosition = buff.length();
        int firstGtinDigit = getGeneralDecoder().extractNumericValue(4, 4);
        buff.append(firstGtinDigit);

        appendCompressedGtin(buff, 8, initialGtinPosition);

        return getGeneralDecoder().decodeAllCodes(buff, 48);
    }
}
