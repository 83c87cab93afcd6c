package unnamed;
import kotlin.Function;

/**
 * Takes three arguments and returns R, while also being typed as a Function<R>.
 */
public interface TriFunction2<P1, P2, P3, R> extends Function<R> {

    R invoke(P1 p1, P2 p2, P3 p3);
}
