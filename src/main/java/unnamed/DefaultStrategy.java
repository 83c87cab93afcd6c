/*
 * Stateless marker strategy; its private constructor steers callers to the shared INSTANCE.
 */
package unnamed;

public final class DefaultStrategy implements MarkerInterface {
    private DefaultStrategy() {}

    public static final DefaultStrategy INSTANCE = new DefaultStrategy();
}
