package unnamed;

/**
 * A function of two arguments; R is the result type.
 */
public interface PropertyBinding<P1, P2, R> extends FunctionBase<R> {
}
