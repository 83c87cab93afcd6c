package unnamed;

/**
 * A single node in a singly linked chain.
 *
 * @param <T> the type of the value stored at this node in the chain
 */
public final class ChainNode<T> {

    /**
     * The value stored at this node in the chain.
     */
    public final T value;

    /**
     * The next node in the chain after this node, or null if no further nodes are in the chain.
     */
    public ChainNode<T> next;

    /**
     * next may be null; no check is made here.
     */
    public ChainNode(T value, ChainNode<T> next) {
        this.value = value;
        this.next = next;
    }

    /**
     * Checks if the given value is stored (by identity) in the given chain.
     *
     * @param chainNodeStart the start of the chain to check. Can be null.
     * @param node the value to search for in the chain.
     *
     * @return true if the value is found in the chain; false otherwise.
     */
    public static <ST> boolean contains(ChainNode<ST> chainNodeStart, ST node) {

        for (ChainNode<ST> next = chainNodeStart;
             next != null;
             next = next.getNext()
        ) {
            // Compares by identity, so an equal but distinct value is not found. A null value
            // matches a node holding null.
            if (next.getValue() == node) return true;
        }

        return false;
    }

    public void setNext(ChainNode<T> next) {
        // Linking is allowed only while next is null. setNext(null) on an unlinked node leaves it
        // unlinked.
        if (this.next != null) throw new IllegalStateException();
        this.next = next;
    }

    public ChainNode<T> getNext() {
        return next;
    }

    public T getValue() {
        return value;
    }
}
