/*
 * Decodes the eight digits between the EAN-8 guards. It reads four digits from the end of the
 * start guard, finds the middle guard, and reads four more from that guard's end. It returns the
 * row offset just after the last digit. After each digit, the offset moves forward by the sum of
 * the four widths that decodeDigit measured.
 */
package unnamed;
import com.google.zxing.oned.UPCEANReader;
import com.google.zxing.common.BitArray;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.NotFoundException;

/**
 * <p>Implements decoding of the EAN-8 UPC format.</p>
 */
public final class Ean8Reader extends UPCEANReader {

  /**
   * Scratch widths reused on every call instead of being allocated each time, so one instance must
   * not decode two rows at once.
   */
  public final int[] decodeMiddleCounters;

  public Ean8Reader() {
    decodeMiddleCounters = new int[4];
  }

  @Override
  public int decodeMiddle(BitArray row,
                          int[] startRange,
                          StringBuilder result) throws NotFoundException {
    int[] counters = decodeMiddleCounters;
    counters[0] = 0;
    counters[1] = 0;
    counters[2] = 0;
    counters[3] = 0;
    int end = row.getSize();
    int rowOffset = startRange[1];

    // The offset check stops reading when the row runs out, which can leave fewer than four digits
    // in this half.
    for (int x = 0; x < 4 && rowOffset < end; x++) {
      int bestMatch = decodeDigit(row, counters, rowOffset, L_PATTERNS);
      result.append((char) ('0' + bestMatch));
      for (int counter : counters) {
        rowOffset += counter;
      }
    }

    // Element 1 of the guard range is where the second half of the digits begins.
    rowOffset = findGuardPattern(row, rowOffset, true, UPCEANReader.MIDDLE_PATTERN)[1];

    for (int x = 0; x < 4 && rowOffset < end; x++) {
      int bestMatch = decodeDigit(row, counters, rowOffset, L_PATTERNS);
      result.append((char) ('0' + bestMatch));
      for (int counter : counters) {
        rowOffset += counter;
      }
    }

    return rowOffset;
  }

  @Override
  public BarcodeFormat getBarcodeFormat() {
    return BarcodeFormat.EAN_8;
  }

}
