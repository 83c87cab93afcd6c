/*
 * Base for writers that read a number from the decoder, append it through a subclass hook, then
 * append a subclass-computed check value zero-padded to six digits.
 */
package unnamed;
import com.google.zxing.common.BitArray;
import com.google.zxing.oned.OneDimensionalCodeWriter;

public abstract class AbstractNumericBarcodeWriter extends OneDimensionalCodeWriter {

    public AbstractNumericBarcodeWriter(BitArray code) {
        super(code);
    }

    public final void appendPaddedValue(StringBuilder builder, int startIndex,int length) {
        int value = getDecoder().extractNumericValue(startIndex, length);
        appendDigit(builder, value);

        int checkDigit = computeChecksum(value);
        // Pad the value with leading zeros to six digits
        int maxDivisor = 100000;
        // Each divisor above the check value adds one zero: for 42, the divisors 100000 to 100
        // give 0 and 10 gives 4, so the output is "000042"; a check value of 0 gives "000000".
        for (int i = 0; i < 5; ++i) {
            if (checkDigit / maxDivisor == 0) {
                builder.append('0');
            }
            maxDivisor /= 10;
        }
        builder.append(checkDigit);
    }


    public abstract  void appendDigit(StringBuilder builder, int digit);

    public abstract int computeChecksum(int digit);

}
