package unnamed;

public interface ValueSupplier<R> extends Callback5<R> {
    /**
     * Takes no arguments and returns the supplied value.
     */
    R invoke();
}
