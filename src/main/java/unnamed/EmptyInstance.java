/*
 * Stateless EmptyListener shared through INSTANCE; the private constructor blocks other instances.
 */
package unnamed;

public final class EmptyInstance implements EmptyListener {
    public static final EmptyInstance INSTANCE = new EmptyInstance();

    private EmptyInstance() {
    }
}
