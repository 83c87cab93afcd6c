/*
 * Holds the one shared MarkerInterface instance. The private constructor makes INSTANCE the only
 * one.
 */
package unnamed;

public final class SingletonObject implements MarkerInterface {

    public static final SingletonObject INSTANCE = new SingletonObject();

    private SingletonObject() {
    }

}
