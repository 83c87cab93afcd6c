/*
 * A stateless marker, reachable only through its shared INSTANCE.
 */
package unnamed;

public final class SingletonCallback implements MarkerInterface {
    public static final SingletonCallback INSTANCE = new SingletonCallback();

    private SingletonCallback() {
    }
}
