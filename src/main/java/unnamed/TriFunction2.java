package unnamed;

/**
 * Takes three arguments and returns R, while also being typed as a Callback5<R>.
 */
public interface TriFunction2<P1, P2, P3, R> extends Callback5<R> {

    R invoke(P1 p1, P2 p2, P3 p3);
}
