/*
 * Immutable width and height pair with value equality, a hash built from both ints, and a "WxH"
 * string form.
 */
package unnamed;

public final class Dimension {
    /**
     * Width of an element.
     */
    public final int width;
    /**
     * Height of an element.
     */
    public final int height;

    public Dimension(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public final int getHeight() {
        return height;
    }

    public final int getWidth() {
        return width;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (this == o) {
            return true;
        }
        if (o instanceof Dimension) {
            Dimension other = (Dimension) o;
            return width == other.width && height == other.height;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Packs both values into one long without sign extension.
        long t = (long) width & 0xFFFFFFFFL;
        t = t << 32;
        t = t | ((long) height & 0xFFFFFFFFL);
        // Long.hashCode folds the high half into the low half, so width 2 and height 3 pack to
        // 0x0000000200000003 and hash to 2 ^ 3 = 1.
        return Long.valueOf(t).hashCode();
    }

    @Override
    public String toString() {
        return width + "x" + height;
    }
}
