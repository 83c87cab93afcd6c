package unnamed;

/**
 * A utility class for representing two long values as a pair
 */
public final class LongPair {
    /**
     * Both values are final, so a pair never changes after construction.
     */
    public final long first;
    public final long second;

    public LongPair(long first, long second) {
        this.first = first;
        this.second = second;
    }
}
