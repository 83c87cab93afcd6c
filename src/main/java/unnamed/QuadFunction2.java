package unnamed;

/**
 * Represents a function that accepts four arguments and produces a result.
 * This is a functional interface whose functional method is {@link #apply(Object, Object, Object, Object)}.
 *
 * @param <T1> the first parameter type
 * @param <T2> the second parameter type
 * @param <T3> the third parameter type
 * @param <T4> the fourth parameter type
 * @param <R>  the output type
 */
public interface QuadFunction2<T1, T2, T3, T4, R> {
    /**
     * Unlike java.util.function types, apply may throw checked exceptions.
     */
    R apply(T1 t1, T2 t2, T3 t3, T4 t4) throws Exception;
}
