/*
 * Formatter variant whose appendCode writes the fixed text (3103) regardless of position, and
 * whose adjustValue returns its offset unchanged.
 */
package unnamed;
import com.google.zxing.common.BitArray;

public final class StatusCodeFormatter extends NumericFormatter {
    public StatusCodeFormatter(BitArray dataText) {
        super(dataText);
    }

    @Override
    public void appendCode(StringBuilder sb, int position) {
        sb.append("(3103)");
    }

    @Override
    public int adjustValue(int headOffset) {return headOffset;}
}
