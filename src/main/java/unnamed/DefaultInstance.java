/*
 * Shared singleton InstanceSource; the private constructor allows no other instances.
 */
package unnamed;

public final class DefaultInstance implements InstanceSource {
    public static final DefaultInstance INSTANCE = new DefaultInstance();

    private DefaultInstance() {
    }
}
