/*
 * Decodes a row as one of the UPC/EAN formats by trying per-format readers chosen from the
 * POSSIBLE_FORMATS hint. The start guard is found once per row and shared, the first reader that
 * succeeds wins, and an EAN-13 result with a leading zero is turned into UPC-A when that format is
 * allowed.
 */
package unnamed;
import com.google.zxing.oned.OneDReader;
import com.google.zxing.oned.UPCEANReader;
import com.google.zxing.common.BitArray;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

public final class MultiFormatUpcEanReader extends OneDReader {

    public final UPCEANReader[] readers;

    public MultiFormatUpcEanReader(Map<DecodeHintType,?> hints) {
        Collection<BarcodeFormat> possibleFormats = hints == null ? null :
                (Collection<BarcodeFormat>) hints.get(DecodeHintType.POSSIBLE_FORMATS);
        Collection<UPCEANReader> readers = new ArrayList<>();
        if (possibleFormats != null) {
            // EAN-13 and UPC-A are exclusive here: when both are allowed only the EAN-13 reader is
            // added, and UPC-A results come from the leading-zero conversion in decodeRow.
            if (possibleFormats.contains(BarcodeFormat.EAN_13)) {
                readers.add(new Ean13Reader());
            } else if (possibleFormats.contains(BarcodeFormat.UPC_A)) {
                readers.add(new UpcAReader());
            }
            if (possibleFormats.contains(BarcodeFormat.EAN_8)) {
                readers.add(new Ean8Reader());
            }
            if (possibleFormats.contains(BarcodeFormat.UPC_E)) {
                readers.add(new UpcEReader());
            }
        }
        // With no format hint, or none of these four formats in it, the default set is EAN-13,
        // EAN-8 and UPC-E.
        if (readers.isEmpty()) {
            readers.add(new Ean13Reader());
            readers.add(new Ean8Reader());
            readers.add(new UpcEReader());
        }
        this.readers = readers.toArray(new UPCEANReader[readers.size()]);
    }

    @Override
    public BarcodeResult decodeRow(int rowNumber,
                             BitArray row,
                             Map<DecodeHintType,?> hints) throws NotFoundException {

        // If no start guard is found, this call throws NotFoundException before any reader runs.
        int[] startGuardPattern = UPCEANReader.findStartGuardPattern(row);
        for (UPCEANReader reader : readers) {
            BarcodeResult result;
            try {
                result = reader.decodeRow(rowNumber, row, startGuardPattern, hints);
            } catch (ReaderException re) {
                // A failed reader is skipped, so reader order decides which format is tried first.
                continue;
            }
            // An EAN-13 code starting with 0 is a UPC-A code with a leading zero
            boolean ean13MayBeUPCA =
                    result.getBarcodeFormat() == BarcodeFormat.EAN_13 &&
                            result.getText().charAt(0) == '0';
            Collection<BarcodeFormat> possibleFormats =
                    hints == null ? null : (Collection<BarcodeFormat>) hints.get(DecodeHintType.POSSIBLE_FORMATS);
            boolean canReturnUPCA = possibleFormats == null || possibleFormats.contains(BarcodeFormat.UPC_A);

            // For example, EAN-13 text "0123456789012" becomes UPC-A "123456789012" with the same
            // raw bytes, points and metadata.
            if (ean13MayBeUPCA && canReturnUPCA) {
                BarcodeResult resultUPCA = new BarcodeResult(result.getText().substring(1),
                        result.getRawBytes(),
                        result.getResultPoints(),
                        BarcodeFormat.UPC_A);
                resultUPCA.putAllMetadata(result.getResultMetadata());
                return resultUPCA;
            }
            return result;
        }
        // Reached only when every reader has failed.
        throw NotFoundException.getNotFoundInstance();
    }

    @Override
    public void reset() {
        for (UPCEANReader reader : readers) {
            reader.reset();
        }
    }

}
