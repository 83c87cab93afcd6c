/*
 * Decodes a QR code bit matrix into data with ZXing pieces. decodeInternal reads version, format
 * and codewords from a BitMatrixReader, splits them into blocks, Reed-Solomon corrects each block
 * and joins the data codewords for DecodedBitStreamParser2. decode tries the matrix as read. On a
 * format or checksum failure it retries once mirrored, and a successful retry is tagged with
 * ResultMetadata(true). One ReedSolomonDecoder over the QR field is reused across calls.
 */
package unnamed;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.BitMatrix;

import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.common.reedsolomon.ReedSolomonException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.Map;

public final class QrMatrixDecoder {

    public final ReedSolomonDecoder rsDecoder;

    public QrMatrixDecoder() {
        rsDecoder = new ReedSolomonDecoder(GenericGF.QR_CODE_FIELD);
    }

    //   reed-solomon纠错
    public final void correctErrors(byte[] codewordBytes, int numDataCodewords)
            throws ChecksumException {

        // Bytes are widened to unsigned ints (byte -1 becomes 255) for the field arithmetic.
        // Everything after numDataCodewords is error correction: 26 codewords with 16 data leaves
        // 10. Only the data part is copied back.
        int numCodewords = codewordBytes.length;
        int[] codewordsInts = new int[numCodewords];
        for (int i = 0; i < numCodewords; i++) {
            codewordsInts[i] = codewordBytes[i] & 0xFF;
        }
        int numECCodewords = codewordBytes.length - numDataCodewords;
        try {
            rsDecoder.decode(codewordsInts, numECCodewords);
        } catch (ReedSolomonException ignored) {
            // A failed correction is reported as ZXing's shared checksum exception.
            throw ChecksumException.getChecksumInstance();
        }
        for (int i = 0; i < numDataCodewords; i++) {
            codewordBytes[i] = (byte) codewordsInts[i];
        }
    }

    public DecoderResult decode(BitMatrix image, Map<DecodeHintType, ?> hints)
            throws FormatException, ChecksumException {
        BitMatrixReader bitMatrixReader = new BitMatrixReader(image);
        FormatException fe = null;
        ChecksumException ce = null;
        try {
            return decodeInternal(bitMatrixReader, hints);
        } catch (FormatException e) {
            fe = e;
        } catch (ChecksumException e) {
            ce = e;
        }
        try {
            // Retry on the mirrored matrix
            bitMatrixReader.remask();
            // The retry reuses the same reader: remask, enable mirroring, re-read version and
            // format, then mirror the matrix before decoding.
            bitMatrixReader.setMirror(true);
            bitMatrixReader.readVersion();
            bitMatrixReader.readFormatInformation();
            bitMatrixReader.mirror();
            DecoderResult result = decodeInternal(bitMatrixReader, hints);
            result.setOther(new ResultMetadata(true));
            return result;
        } catch (FormatException | ChecksumException ignored) {
            // Throw the exception from the non mirror attempt
            if (fe != null) {
                // When both attempts fail, the first attempt's exception is rethrown, not the
                // retry's.
                throw fe;
            } else {
                throw ce;
            }
        }
    }

    //    解码
    public final DecoderResult decodeInternal(
            BitMatrixReader rawQrcodeMatrix,
            Map<DecodeHintType, ?> hints)
            throws FormatException, ChecksumException {
        QrVersion version = rawQrcodeMatrix.readVersion();
        ErrorCorrectionLevel ecLevel = rawQrcodeMatrix.readFormatInformation().getErrorCorrectionLevel();
        // DataBlock uses the version and error correction level to split the raw codewords into
        // blocks.
        DataBlock[] dataBlocks = DataBlock.getDataBlocks(rawQrcodeMatrix.readCodewords(), version, ecLevel);

        // The output is sized to the data codewords of all blocks, so error correction codewords
        // are left out.
        int totalBytes = 0;
        for (DataBlock dataBlock : dataBlocks) {
            totalBytes += dataBlock.getNumDataCodewords();
        }
        byte[] resultBytes = new byte[totalBytes];
        int resultOffset = 0;

        for (DataBlock dataBlock : dataBlocks) {
            byte[] codewordBytes = dataBlock.getCodewords();
            int numDataCodewords = dataBlock.getNumDataCodewords();
            // Correction happens in place, before the data bytes are copied out.
            correctErrors(codewordBytes, numDataCodewords);
            for (int i = 0; i < numDataCodewords; i++) {
                resultBytes[resultOffset++] = codewordBytes[i];
            }
        }

        return DecodedBitStreamParser2.decode(resultBytes, version, ecLevel, hints);
    }
}
