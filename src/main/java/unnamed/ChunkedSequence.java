/*
 * Declares a sliceable character sequence with range measurement and CharSequence conversion.
 */
package unnamed;

public interface ChunkedSequence {
    int length();

    CharSequence toCharSequence();

    ChunkedSequence subSequence(int start, int end);

    int rangeLength(int lastScannedPosition, int positionToCheckFor);
}
