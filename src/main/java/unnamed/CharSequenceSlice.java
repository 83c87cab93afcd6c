/*
 * Wraps a CharSequence as a ChunkedSequence, with null becoming empty. A cut returns a new wrapper
 * around text.subSequence, and an empty or out-of-range cut gives null instead of throwing.
 */
package unnamed;

/**
 * A chunk of plain text; it can be cut at any position.
 */
public class CharSequenceSlice implements ChunkedSequence {
    public final CharSequence text;

    public CharSequenceSlice(CharSequence text) {
        this.text = text == null ? "" : text;
    }

    @Override
    public int length() {
        return text.length();
    }

    @Override
    public CharSequence toCharSequence() {
        return text;
    }

    @Override
    public ChunkedSequence subSequence(int start, int end) {
        // Converts end into a count, so start == end gives null rather than an empty slice.
        return slice(start, end - start);
    }

    /**
     * The count chars from start, or null when the range is empty or not inside this chunk.
     */
    public ChunkedSequence slice(int start, int count) {
        if (start < 0 || count <= 0 || start + count > length()) {
            return null;
        }
        return new CharSequenceSlice(text.subSequence(start, start + count));
    }

    /**
     * How many chars of this chunk, starting at lastScannedPosition, lie before positionToCheckFor.
     */
    @Override
    public int rangeLength(int lastScannedPosition, int positionToCheckFor) {
        // Clamped to the range 0 to length. With a length of 10, going from 4 to 7 gives 3, and
        // from 4 to 20 gives 10.
        return Math.max(0, Math.min(positionToCheckFor - lastScannedPosition, length()));
    }
}
