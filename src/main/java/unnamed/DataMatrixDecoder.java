/*
 * Decodes a Data Matrix symbol from its module grid. BitMatrixParser reads the version and the raw
 * codewords. DataBlock2 splits those codewords into blocks for that version. Each block is
 * Reed-Solomon corrected in place, and its data codewords are interleaved into one byte array.
 * That array is passed to DecodedBitStreamParser.a.
 */
package unnamed;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.BitMatrix;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.common.reedsolomon.ReedSolomonException;
import com.google.zxing.datamatrix.decoder.DecodedBitStreamParser;

public final class DataMatrixDecoder {
    public final ReedSolomonDecoder rsDecoder =
            new ReedSolomonDecoder(GaloisField.DATA_MATRIX_FIELD_256);

    /**
     * Corrects one block in place. On return only the first numDataCodewords entries of
     * codewordBytes hold corrected values; the error-correction tail is left as read.
     */
    public final void correctErrors(byte[] codewordBytes, int numDataCodewords) throws ChecksumException {
        int numCodewords = codewordBytes.length;
        int[] codewordInts = new int[numCodewords];
        for (int i = 0; i < numCodewords; i++) {
            // Java bytes are signed, so masking widens them to 0..255; byte -1 becomes 255.
            codewordInts[i] = codewordBytes[i] & 0xff;
        }
        try {
            // The error-correction codeword count is the total minus the data count; for 8
            // codewords with 5 data codewords the decoder gets 3.
            rsDecoder.decode(codewordInts, codewordBytes.length - numDataCodewords);
        } catch (ReedSolomonException ignored) {
            // A Reed-Solomon failure, meaning too many errors to correct, surfaces as
            // ChecksumException.
            throw ChecksumException.getChecksumInstance();
        }
        for (int i = 0; i < numDataCodewords; i++) {
            codewordBytes[i] = (byte) codewordInts[i];
        }
    }

    public DecoderResult decode(BitMatrix bits)
            throws FormatException, ChecksumException {
        BitMatrixParser parser = new BitMatrixParser(bits);
        FormatVersion version = parser.getVersion();
        DataBlock2[] dataBlocks =
                DataBlock2.getDataBlocks(parser.readCodewords(),
                        version);
        // The result holds only data codewords, summed over all blocks.
        int totalBytes = 0;
        for (DataBlock2 db : dataBlocks) {
            totalBytes += db.getNumDataCodewords();
        }
        byte [] resultBytes = new byte[totalBytes];
        int dataBlocksCount = dataBlocks.length;
        // correct each block and interleave its data codewords into the result
        for (int j = 0; j < dataBlocksCount; j++) {
            DataBlock2 dataBlock = dataBlocks[j];
            byte[] codewordBytes = dataBlock.getCodewords();
            int numDataCodewords = dataBlock.getNumDataCodewords();
            correctErrors(codewordBytes, numDataCodewords);
            for (int i = 0; i < numDataCodewords; i++) {
                // Data codeword i of block j goes to slot i * blockCount + j. With 2 blocks, block
                // 0 fills slots 0, 2, 4… and block 1 fills 1, 3, 5….
                resultBytes[i * dataBlocksCount + j] = codewordBytes[i];
            }
        }

        return DecodedBitStreamParser.a(resultBytes);
    }

}
