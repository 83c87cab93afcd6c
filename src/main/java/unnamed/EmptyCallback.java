/*
 * Stateless singleton MarkerInterface implementation; the private constructor leaves INSTANCE as
 * the only object.
 */
package unnamed;

public final class EmptyCallback implements MarkerInterface {
    public static final EmptyCallback INSTANCE = new EmptyCallback();

    private EmptyCallback() {}
}
