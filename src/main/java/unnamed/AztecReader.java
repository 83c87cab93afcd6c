/*
 * Finds an Aztec symbol with the library detector and decodes it with the library decoder. If the
 * normal detection pass fails, it retries once with detect(true), the mirrored pass. Points from
 * the successful pass go to an optional callback from the hints. The decoded text, raw bytes and
 * points become a BarcodeResult, and byte segments and the error-correction level are attached
 * when present.
 */
package unnamed;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.aztec.AztecDetectorResult;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.aztec.detector.Detector;
import com.google.zxing.BinaryBitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.aztec.decoder.Decoder;

import java.util.List;
import java.util.Map;

/**
 * This implementation can detect and decode Aztec codes in an image.
 */
public final class AztecReader implements BarcodeDecoder {

  @Override
  public BarcodeResult decode(BinaryBitmap image, Map<DecodeHintType,?> hints)
      throws NotFoundException, FormatException {
    Detector detector = new Detector(image.getBlackMatrix());
    DecoderResult decoderResult = null;
    ResultPoint[] points = null;
    FormatException dfe = null;
    NotFoundException nfe = null;

    try {
      AztecDetectorResult detectorResult = detector.detect(false);
      points = detectorResult.getPoints();
      decoderResult = new Decoder().decode(detectorResult);
    } catch (FormatException fe) {
      dfe = fe;
    } catch (NotFoundException ne) {
      nfe = ne;
    }

    // The second pass runs only if the first one failed at detection or at decoding.
    if (decoderResult == null) {
      try {
        AztecDetectorResult detectorResult = detector.detect(true);
        points = detectorResult.getPoints();
        decoderResult = new Decoder().decode(detectorResult);
      } catch (FormatException | NotFoundException e) {
        // When both passes fail, the first pass's exception wins, with NotFound before Format. The
        // second pass's own exception is thrown only if the first pass threw none.
        if (nfe != null) {
          throw nfe;
        }
        if (dfe != null) {
          throw dfe;
        }
        throw e;
      }
    }

    if (hints != null) {
      ResultPointCallback rpcb = (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
      if (rpcb != null) {
        // points is always set here, because decoderResult is assigned only after points in the
        // same pass.
        for (ResultPoint point : points) {
          rpcb.foundPossibleResultPoint(point);
        }
      }
    }

    // The result is time-stamped with the current wall-clock time.
    BarcodeResult result = new BarcodeResult(
        decoderResult.getText(),
        decoderResult.getRawBytes(),
        decoderResult.getNumBits(),
        points,
        BarcodeFormat.AZTEC,
        System.currentTimeMillis());
    List<byte[]> byteSegments = decoderResult.getByteSegments();
    if (byteSegments != null) {
      result.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
    }
    String ecLevel = decoderResult.getECLevel();
    if (ecLevel != null) {
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }
    return result;
  }

  /**
   * The reader keeps no state between calls, so there is nothing to clear.
   */
  @Override
  public void reset() {
    // do nothing
  }
}
