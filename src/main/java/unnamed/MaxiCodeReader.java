package unnamed;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.maxicode.decoder.Decoder;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.Reader;
import com.google.zxing.common.BitMatrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ResultMetadataType;

import java.util.Map;

/**
 * This implementation can detect and decode a MaxiCode in an image.
 */
public final class MaxiCodeReader implements Reader {

  /**
   * A shared empty array. No result points are reported, because decoding reads a fixed grid
   * rather than detected finder patterns.
   */
  public static final ResultPoint[] NO_POINTS = new ResultPoint[0];
  
  /**
   * One Decoder instance is reused across calls, which is why reset has nothing to clear.
   */
  public final Decoder decoder = new Decoder();

  /**
   * Locates and decodes a MaxiCode in an image.
   *
   * @return the decoded result
   * @throws NotFoundException if a MaxiCode cannot be found
   * @throws FormatException if a MaxiCode cannot be decoded
   * @throws ChecksumException if error correction fails
   */
  @Override
  public Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
    return decode(image, null);
  }

  @Override
  public Result decode(BinaryBitmap image, Map<DecodeHintType,?> hints) throws NotFoundException, ChecksumException, FormatException {

    // MaxiCode is only read in PURE_BARCODE mode
    if (hints == null || !hints.containsKey(DecodeHintType.PURE_BARCODE)) {
      // Without the PURE_BARCODE hint, this fails as not-found and does not try to detect the
      // code.
      throw NotFoundException.getNotFoundInstance();
    }

    // Sampling assumes an unrotated, unskewed code that fills its enclosing rectangle.
    BitMatrix bits = extractBits(image.getBlackMatrix());
    DecoderResult decoderResult = decoder.decode(bits, hints);
    // The result gets the empty NO_POINTS array, so callers cannot mark the code's position.
    Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), NO_POINTS, BarcodeFormat.MAXICODE);

    // The EC level is attached as metadata only when the decoder supplied one.
    String ecLevel = decoderResult.getECLevel();
    if (ecLevel != null) {
      result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }
    return result;
  }

  /**
   * The reader holds no per-decode state.
   */
  @Override
  public void reset() {
    // do nothing
  }

  /**
   * Reads the code's bits from a "pure" image -- that is, pure monochrome image
   * which contains only an unrotated, unskewed, image of a code, with some white border
   * around it.
   */
  public static BitMatrix extractBits(BitMatrix image) throws NotFoundException {
    // Null means the image had no black pixels.
    int[] enclosingRectangle = image.getEnclosingRectangle();
    if (enclosingRectangle == null) {
      throw NotFoundException.getNotFoundInstance();
    }

    // The array layout is left, top, width, height.
    int left = enclosingRectangle[0];
    int top = enclosingRectangle[1];
    int width = enclosingRectangle[2];
    int height = enclosingRectangle[3];

    // Now just read off the bits of the 30 x 33 grid
    BitMatrix bits = new BitMatrix(30, 33);
    // The grid is 30 columns by 33 rows. Each sample is taken at the middle of its cell: with
    // height 330, row 0 samples at top+5 and row 1 at top+15.
    for (int y = 0; y < 33; y++) {
      // Adding height/2 before dividing moves the sample to the cell centre rather than its top
      // edge.
      int iy = top + (y * height + height / 2) / 33;
      for (int x = 0; x < 30; x++) {
        // odd rows are shifted by half a module
        int ix = left + (x * width + width / 2 + (y & 0x01) * width / 2) / 30;
        // Only black modules are set. The new grid starts all white.
        if (image.get(ix, iy)) {
          bits.set(x, y);
        }
      }
    }
    return bits;
  }

}
