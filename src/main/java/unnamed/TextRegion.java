package unnamed;

/**
 * Immutable text span with its drawing position; end is derived, not passed.
 */
public final class TextRegion {
    public final int begin;
    public final int left;
    public final int top;
    public final int length;
    public final int end;

    /**
     * @param left  Left of this region
     * @param begin Index of first character of this region
     * @param length Number of characters in this region
     * @param top Top of this region
     */
    public TextRegion(int left, int begin, int length, int top) {
        this.left = left;
        this.top = top;
        this.begin = begin;
        this.length = length;
        // Exclusive end: begin 5 and length 3 give end 8, covering indices 5 to 7.
        this.end = this.begin + length;
    }

    public int getLeft() {
        return left;
    }

    public int getTop() {
        return top;
    }

    public int getEnd() {
        return end;
    }

    public int getLength() {
        return length;
    }

    public int getBegin() {
        return begin;
    }
}
