/*
 * Single shared MarkerInterface instance; the private constructor stops other instances from being
 * made.
 */
package unnamed;

public final class Singleton implements MarkerInterface {
    public static final Singleton INSTANCE = new Singleton();

    private Singleton() {
    }
}
