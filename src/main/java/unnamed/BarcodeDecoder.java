/*
 * Contract for decoders that turn a binarized image into a barcode result, steered by optional
 * hints, with a reset between uses.
 */
package unnamed;
import com.google.zxing.BinaryBitmap;

import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import java.util.Map;

public interface BarcodeDecoder {
    BarcodeResult decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException, ChecksumException, FormatException;

    void reset();
}
