/*
 * Reads codewords from the bit matrix and runs Reed-Solomon correction on a 20-byte header block
 * and then on a data block. It then passes the corrected data codewords, without their
 * error-correction bytes, to AztecStreamDecoder. The low nibble of the corrected header selects
 * the sizes of the data block.
 */
package unnamed;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.BitMatrix;

import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

import java.util.Map;

public final class AztecErrorCorrectingDecoder {

    public final ReedSolomonDecoder rsDecoder = new ReedSolomonDecoder(GenericGF.AZTEC_DATA_6);

    public void correctErrors(byte[] newData, int offset, int dataCodewords, int ecCodewords, int layers) throws ChecksumException {
        // With layers 0 all codewords form one block. Otherwise they are split into two
        // interleaved halves, so 84+40=124 codewords give 62 per half.
        int codewordSize = (dataCodewords + ecCodewords) / (layers == 0 ? 1 : 2);
        int[] codewordsInts = new int[codewordSize];
        for (int i = 0; i < dataCodewords + ecCodewords; i++) {
            // Layers 1 takes the even indices and layers 2 takes the odd ones. Running both over
            // the same range corrects the whole interleaved block.
            if (layers == 0 || i % 2 == layers - 1) {
                codewordsInts[i / (layers == 0 ? 1 : 2)] = newData[i + offset] & 0xFF;
            }
        }
        try {
            // The error-correction count is halved the same way, so 40 becomes 20 per interleaved
            // half.
            this.rsDecoder.decode(codewordsInts, ecCodewords / (layers == 0 ? 1 : 2));
        } catch (ReedSolomonException ex) {
            // Any decoding failure is reported as a checksum error.
            throw ChecksumException.getChecksumInstance();
        }
        // Only data codewords are written back. The error-correction bytes stay as they were read.
        for (int i = 0; i < dataCodewords; i++) {
            if (layers == 0 || i % 2 == layers - 1) {
                newData[i + offset] = (byte) codewordsInts[i / (layers == 0 ? 1 : 2)];
            }
        }
    }

    public DecoderResult decode(BitMatrix bits, Map<DecodeHintType, ?> hints) throws FormatException, ChecksumException {
        byte[] newData = new BitGridExtractor(bits).readCodewords();

        correctErrors(newData, 0, 10, 10, 0);
        // Taken from the first header byte only after the header has been corrected. Values 2 to 5
        // are accepted, and any other value is a format error.
        int numLayers = newData[0] & 0x0F;
        int newDataSize;
        if (numLayers == 2 || numLayers == 3 || numLayers == 4) {
            correctErrors(newData, 20, 84, 40, 1);
            correctErrors(newData, 20, 84, 40, 2);
            // 10 header data bytes plus 84 data codewords gives 94.
            newDataSize = 94;
        } else if (numLayers == 5) {
            correctErrors(newData, 20, 68, 56, 1);
            correctErrors(newData, 20, 68, 56, 2);
            // 10 header data bytes plus 68 data codewords gives 78.
            newDataSize = 78;
        } else {
            throw FormatException.getFormatInstance();
        }

        byte[] rawDataCodewords = new byte[newDataSize];
        System.arraycopy(newData, 0, rawDataCodewords, 0, 10);
        // Skips header bytes 10 to 19, which hold the header's error-correction codewords, and
        // appends the data codewords that start at offset 20.
        System.arraycopy(newData, 20, rawDataCodewords, 10, newDataSize - 10);

        return AztecStreamDecoder.decode(rawDataCodewords, numLayers);
    }

}
