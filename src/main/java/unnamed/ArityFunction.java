package unnamed;

/**
 * Callback5 that also reports its arity.
 */
public interface ArityFunction<R> extends Callback5<R> {
    int getArity();
}
