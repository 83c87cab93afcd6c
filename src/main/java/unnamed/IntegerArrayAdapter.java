/*
 * Gives a Pool4 pool, tagged IntegerArrayPool, a way to create int arrays and read their lengths,
 * counting 4 bytes per element, which is Java's int size.
 */
package unnamed;

public final class IntegerArrayAdapter implements Pool4<int[]> {

    @Override // unnamed.Pool4
    public String getTag() {
        return "IntegerArrayPool";
    }

    @Override // unnamed.Pool4
    public int getElementSizeInBytes() {
        return 4;
    }

    @Override // unnamed.Pool4
    public int[] newArray(int length) {
        return new int[length];
    }

    @Override // unnamed.Pool4
    public int getLength(int[] array) {
        return array.length;
    }
}
