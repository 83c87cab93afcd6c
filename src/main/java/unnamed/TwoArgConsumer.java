package unnamed;

/** Represents an operation that accepts two input arguments and returns no result. */
public interface TwoArgConsumer<T1, T2> {

  /**
   * Performs this operation on the given arguments.
   *
   * @param t1 the first input argument
   * @param t2 the second input argument
   */
  void accept(T1 t1, T2 t2);
}
